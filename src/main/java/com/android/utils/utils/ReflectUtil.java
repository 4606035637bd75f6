/*
 * Reflection helpers: one reads numeric IDs of framework-internal resources by field name, and the
 * others find a method by name and parameter types and call it, even when it is private. getMethod
 * searches the class and then its superclasses. invoke and invokeStatic build on it and wrap any
 * failure in a RuntimeException; a method that is not found only gets a log line and a null
 * result.
 */
package com.android.utils.utils;

import android.util.Log;

import java.lang.reflect.Method;

public class ReflectUtil {

	private static String TAG = ReflectUtil.class.getSimpleName();

	/**
	 * Selects which R nested class getInternalResource reads; TYPE_ATTR has no case there, so it
	 * falls to default and yields -1.
	 */
	public interface ResourceType {
		public static int TYPE_ID = 0;
		public static int TYPE_LAYOUT = 1;
		public static int TYPE_DRAWABLE = 2;
		public static int TYPE_STRING = 3;
		public static int TYPE_ANIM = 4;
		public static int TYPE_STYLE = 5;
		public static int TYPE_ARRAY = 6;
		public static int TYPE_ATTR = 7;
		public static int TYPE_BOOL = 8;
		public static int TYPE_DIMEN = 9;
		public static int TYPE_COLOR = 10;
	}

	/**
	 * Reads the int field named name from the chosen com.android.internal.R class; for a static
	 * field, the instance passed to getInt is ignored. An unknown MODE, a missing field or any
	 * reflection error leaves the result at -1.
	 */
	public static final int getInternalResource(int MODE, String name) {
		int resId = -1;
		switch (MODE) {
		case ResourceType.TYPE_ID:
			try {
				resId = com.android.internal.R.id.class.getField(name).getInt(
						new com.android.internal.R.id());
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case ResourceType.TYPE_LAYOUT:
			try {
				resId = com.android.internal.R.layout.class.getField(name)
						.getInt(new com.android.internal.R.layout());
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case ResourceType.TYPE_DRAWABLE:
			try {
				resId = com.android.internal.R.drawable.class.getField(name)
						.getInt(new com.android.internal.R.drawable());
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case ResourceType.TYPE_STRING:
			try {
				resId = com.android.internal.R.string.class.getField(name)
						.getInt(new com.android.internal.R.string());
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case ResourceType.TYPE_ANIM:
			try {
				resId = com.android.internal.R.anim.class.getField(name)
						.getInt(new com.android.internal.R.anim());
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case ResourceType.TYPE_STYLE:
			try {
				resId = com.android.internal.R.style.class.getField(name)
						.getInt(new com.android.internal.R.style());
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case ResourceType.TYPE_ARRAY:
			try {
				resId = com.android.internal.R.array.class.getField(name)
						.getInt(new com.android.internal.R.array());
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case ResourceType.TYPE_BOOL:
			try {
				resId = com.android.internal.R.bool.class.getField(name)
						.getInt(new com.android.internal.R.bool());
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case ResourceType.TYPE_DIMEN:
			try {
				resId = com.android.internal.R.dimen.class.getField(name)
						.getInt(new com.android.internal.R.dimen());
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case ResourceType.TYPE_COLOR:
			try {
				resId = com.android.internal.R.color.class.getField(name)
						.getInt(new com.android.internal.R.color());
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
		// Logged with an empty tag for every lookup, failed ones (-1) included.
		Log.d("", "Resource ID = " + resId);
		return resId;
	}

	/**
	 * Tries getDeclaredMethod first, which finds any access level but only on cls itself, then
	 * getMethod, which finds public methods including inherited ones, then repeats on the
	 * superclass. Returns null once the chain reaches a class with no superclass, such as Object.
	 * parameterTypes must match exactly.
	 */
	public static Method getMethod(Class cls, String methodName,
			Class[] parameterTypes) throws Exception {
		Method method = null;
		try {
			method = cls.getDeclaredMethod(methodName, parameterTypes);
		} catch (NoSuchMethodException e) {
			try {
				method = cls.getMethod(methodName, parameterTypes);
			} catch (NoSuchMethodException e2) {
				if (cls.getSuperclass() != null) {
					method = getMethod(cls.getSuperclass(), methodName,
							parameterTypes);
				}
			}
		}
		return method;
	}

	public static Object invoke(Object classObject, String methodName) {
		return invoke(classObject, methodName, new Class[] {},
				new Object[] {});
	}

	/**
	 * Passes an empty argument array, so this only succeeds when parameterTypes is empty too;
	 * otherwise Method.invoke throws and the wrapper rethrows it.
	 */
	public static Object invoke(Object classObject, String methodName,
			Class[] parameterTypes) {
		return invoke(classObject, methodName, parameterTypes, new Object[] {});
	}

	/**
	 * Looks the method up on the runtime class of classObject and calls it with params. A null
	 * classObject, wrong arguments or an exception inside the called method all surface as a
	 * RuntimeException; a void method or one that is not found returns null.
	 */
	public static Object invoke(Object classObject, String methodName,
			Class[] parameterTypes, Object[] params) {
		try {
			Object result = null;
			Class cls = classObject.getClass();
			Method method = getMethod(cls, methodName, parameterTypes);
			if (method != null) {
				// Needed to call private or package-private methods that getMethod found through
				// getDeclaredMethod.
				method.setAccessible(true);
				result = method.invoke(classObject, params);
			} else {
				Log.d(TAG, "Can't find " + methodName + " interface");
			}
			return result;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same as invoke but with a null receiver, so the found method must be static; an instance
	 * method makes Method.invoke throw, and that is rethrown wrapped.
	 */
	public static Object invokeStatic(Class cls, String methodName,
			Class[] parameterTypes, Object[] params) {
		try {
			Object result = null;
			Method method = getMethod(cls, methodName, parameterTypes);
			if (method != null) {
				method.setAccessible(true);
				result = method.invoke(null, params);
			} else {
				Log.d(TAG, "Can't find " + methodName + " interface");
			}
			return result;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Exercises invoke with one String argument and with none.
	 */
	public static void main(String[] args) {
		invoke(new B(), "printlnA", new Class[] { String.class },
				new Object[] { "test" });
		invoke(new B(), "printlnB");
	}
	
}
