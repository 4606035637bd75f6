/*
 * Hand-written binder interface for the factory settings service: Stub decodes incoming
 * transactions and calls the implementation, and Proxy encodes calls on the client side. Each call
 * sends the interface token and its arguments as one Parcel array. The reply carries an exception
 * status followed by one value, which is null for void methods. The transaction number is
 * FIRST_CALL_TRANSACTION plus the method's index, and both sides must agree on that index.
 */
package com.fentavan.factory.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** 工厂设置服务接口 (FactorySettingService 返回的 binder) */
public interface FactoryFeature extends IInterface {
	/**
	 * Declaration order matches the indexes 0 to 36 used by Stub's switch and Proxy's call; adding
	 * or moving a method means changing both, plus the upper bound in onTransact.
	 */
	String QueryFactoryInfo(String key) throws RemoteException;
	void SendFactoryCommand(String[] params) throws RemoteException;
	String exportConfig() throws RemoteException;
	boolean importConfig(String path) throws RemoteException;
	boolean factoryReset() throws RemoteException;
	void saveSetting() throws RemoteException;
	void reboot() throws RemoteException;
	void requestRefreshLauncher() throws RemoteException;
	/**
	 * Callbacks travel as their binder and are rebuilt with FactoryCallback.Stub.asInterface on
	 * the service side.
	 */
	void registFactoryCallback(FactoryCallback callback) throws RemoteException;
	void unregistFactoryCallback(FactoryCallback callback) throws RemoteException;
	void sendHbsProtocolData(byte[] data) throws RemoteException;
	int getAudioGain(int index) throws RemoteException;
	void setAudioGain(int index, int value) throws RemoteException;
	byte getTvModuleStyle() throws RemoteException;
	void setTvModuleStyle(byte style) throws RemoteException;
	byte getDTvModuleStyle() throws RemoteException;
	void setDTvModuleStyle(byte style) throws RemoteException;
	byte getDVRModuleStyle() throws RemoteException;
	void setDVRModuleStyle(byte style) throws RemoteException;
	byte getRadioModuleStyle() throws RemoteException;
	void setRadioModuleStyle(byte style) throws RemoteException;
	byte getRadioSensitivity() throws RemoteException;
	void setRadioSensitivity(byte value) throws RemoteException;
	byte getRadioAMSensitivity() throws RemoteException;
	void setRadioAMSensitivity(byte value) throws RemoteException;
	byte getRadioLightSensitivity() throws RemoteException;
	void setRadioLightSensitivity(byte value) throws RemoteException;
	String getPanelType() throws RemoteException;
	void setPanelType(String type) throws RemoteException;
	String getSteerwheelType() throws RemoteException;
	void setSteerwheelType(String type) throws RemoteException;
	int getThreeLampSettingState() throws RemoteException;
	void setThreeLampSettingState(int state) throws RemoteException;
	boolean getTurbineKey(int index) throws RemoteException;
	void setTurbineKey(int index, boolean onOff) throws RemoteException;
	int getVoiceAnalyzeState() throws RemoteException;
	void setVoiceAnalyzeState(int state) throws RemoteException;

	public static abstract class Stub extends Binder implements FactoryFeature {
		/**
		 * Written by Proxy and checked by Stub, so the token must be identical in both processes.
		 */
		private static final String DESCRIPTOR = "com.fentavan.factory.service.FactoryFeature";
		/**
		 * Class loader for readArray and readValue when unmarshalling arguments and results.
		 */
		private static final ClassLoader LOADER = FactoryFeature.class.getClassLoader();

		public Stub() {
			// Registers this object as the local implementation, which lets asInterface skip the
			// Proxy within the same process.
			attachInterface(this, DESCRIPTOR);
		}

		public static FactoryFeature asInterface(IBinder obj) {
			if (obj == null) {return null;}
			// In the same process the binder is the Stub itself and is returned without any
			// parceling; otherwise calls go through a Proxy. A null binder gives null.
			IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
			if (iface != null && iface instanceof FactoryFeature) {
				return (FactoryFeature)iface;
			}
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		/** 每个方法的参数按顺序放入一个数组, 结果作为一个值返回; 方法号即上面的声明顺序 */
		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			if (code == INTERFACE_TRANSACTION) {
				// Answers the standard descriptor query.
				reply.writeString(DESCRIPTOR);
				return true;
			}
			// Codes outside the 37 methods go to Binder's default handling.
			if (code < FIRST_CALL_TRANSACTION || code > FIRST_CALL_TRANSACTION + 36) {
				return super.onTransact(code, data, reply, flags);
			}
			// Throws SecurityException when the caller's interface token differs.
			data.enforceInterface(DESCRIPTOR);
			// Arguments arrive in call order; for example, setTurbineKey(2, true) gives [2, true],
			// boxed as Integer and Boolean.
			Object[] a = data.readArray(LOADER);
			Object r = null;
			// Getters put their result in r; setters leave it null.
			switch (code - FIRST_CALL_TRANSACTION) {
			case 0: r = QueryFactoryInfo((String) a[0]); break;
			case 1: SendFactoryCommand((String[]) a[0]); break;
			case 2: r = exportConfig(); break;
			case 3: r = importConfig((String) a[0]); break;
			case 4: r = factoryReset(); break;
			case 5: saveSetting(); break;
			case 6: reboot(); break;
			case 7: requestRefreshLauncher(); break;
			// The binder is wrapped as a FactoryCallback before it reaches the implementation.
			case 8: registFactoryCallback(FactoryCallback.Stub.asInterface((IBinder) a[0])); break;
			case 9: unregistFactoryCallback(FactoryCallback.Stub.asInterface((IBinder) a[0])); break;
			case 10: sendHbsProtocolData((byte[]) a[0]); break;
			// Boxed arguments are unboxed by the casts, so a missing or wrong-typed argument
			// throws inside onTransact.
			case 11: r = getAudioGain((Integer) a[0]); break;
			case 12: setAudioGain((Integer) a[0], (Integer) a[1]); break;
			case 13: r = getTvModuleStyle(); break;
			case 14: setTvModuleStyle((Byte) a[0]); break;
			case 15: r = getDTvModuleStyle(); break;
			case 16: setDTvModuleStyle((Byte) a[0]); break;
			case 17: r = getDVRModuleStyle(); break;
			case 18: setDVRModuleStyle((Byte) a[0]); break;
			case 19: r = getRadioModuleStyle(); break;
			case 20: setRadioModuleStyle((Byte) a[0]); break;
			case 21: r = getRadioSensitivity(); break;
			case 22: setRadioSensitivity((Byte) a[0]); break;
			case 23: r = getRadioAMSensitivity(); break;
			case 24: setRadioAMSensitivity((Byte) a[0]); break;
			case 25: r = getRadioLightSensitivity(); break;
			case 26: setRadioLightSensitivity((Byte) a[0]); break;
			case 27: r = getPanelType(); break;
			case 28: setPanelType((String) a[0]); break;
			case 29: r = getSteerwheelType(); break;
			case 30: setSteerwheelType((String) a[0]); break;
			case 31: r = getThreeLampSettingState(); break;
			case 32: setThreeLampSettingState((Integer) a[0]); break;
			case 33: r = getTurbineKey((Integer) a[0]); break;
			case 34: setTurbineKey((Integer) a[0], (Boolean) a[1]); break;
			case 35: r = getVoiceAnalyzeState(); break;
			// Only index 36 reaches here because of the range check above.
			default: setVoiceAnalyzeState((Integer) a[0]); break;
			}
			// The exception status is written before the value, which is the order Proxy reads
			// them in.
			reply.writeNoException();
			reply.writeValue(r);
			return true;
		}

		/**
		 * Client side: each method forwards to call with its index and arguments, then casts the
		 * returned value.
		 */
		private static class Proxy implements FactoryFeature {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			public IBinder asBinder() {
				return mRemote;
			}

			/**
			 * Runs one synchronous transaction and returns the single value from the reply.
			 */
			private Object call(int method, Object... args) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeArray(args);
					// Flags 0 means a two-way call that blocks until the service replies.
					mRemote.transact(FIRST_CALL_TRANSACTION + method, data, reply, 0);
					// Rethrows an exception that the service wrote into the reply.
					reply.readException();
					return reply.readValue(LOADER);
				} finally {
					// Both parcels are recycled even when the transaction throws.
					reply.recycle();
					data.recycle();
				}
			}

			public String QueryFactoryInfo(String key) throws RemoteException { return (String) call(0, key); }
			/**
			 * The Object cast keeps the String[] as one argument; without it, varargs would spread
			 * its elements as separate arguments.
			 */
			public void SendFactoryCommand(String[] params) throws RemoteException { call(1, (Object) params); }
			public String exportConfig() throws RemoteException { return (String) call(2); }
			/**
			 * The Boolean from the reply is unboxed, so the service must return a non-null value.
			 */
			public boolean importConfig(String path) throws RemoteException { return (Boolean) call(3, path); }
			public boolean factoryReset() throws RemoteException { return (Boolean) call(4); }
			public void saveSetting() throws RemoteException { call(5); }
			public void reboot() throws RemoteException { call(6); }
			public void requestRefreshLauncher() throws RemoteException { call(7); }
			/**
			 * Only the callback's binder crosses the process boundary; null stays null.
			 */
			public void registFactoryCallback(FactoryCallback c) throws RemoteException { call(8, c != null ? c.asBinder() : null); }
			public void unregistFactoryCallback(FactoryCallback c) throws RemoteException { call(9, c != null ? c.asBinder() : null); }
			/**
			 * Cast the same way; a byte[] would be wrapped as one argument anyway.
			 */
			public void sendHbsProtocolData(byte[] data) throws RemoteException { call(10, (Object) data); }
			public int getAudioGain(int index) throws RemoteException { return (Integer) call(11, index); }
			public void setAudioGain(int index, int value) throws RemoteException { call(12, index, value); }
			/**
			 * Byte results come back through readValue and are unboxed here.
			 */
			public byte getTvModuleStyle() throws RemoteException { return (Byte) call(13); }
			public void setTvModuleStyle(byte style) throws RemoteException { call(14, style); }
			public byte getDTvModuleStyle() throws RemoteException { return (Byte) call(15); }
			public void setDTvModuleStyle(byte style) throws RemoteException { call(16, style); }
			public byte getDVRModuleStyle() throws RemoteException { return (Byte) call(17); }
			public void setDVRModuleStyle(byte style) throws RemoteException { call(18, style); }
			public byte getRadioModuleStyle() throws RemoteException { return (Byte) call(19); }
			public void setRadioModuleStyle(byte style) throws RemoteException { call(20, style); }
			public byte getRadioSensitivity() throws RemoteException { return (Byte) call(21); }
			public void setRadioSensitivity(byte value) throws RemoteException { call(22, value); }
			public byte getRadioAMSensitivity() throws RemoteException { return (Byte) call(23); }
			public void setRadioAMSensitivity(byte value) throws RemoteException { call(24, value); }
			public byte getRadioLightSensitivity() throws RemoteException { return (Byte) call(25); }
			public void setRadioLightSensitivity(byte value) throws RemoteException { call(26, value); }
			public String getPanelType() throws RemoteException { return (String) call(27); }
			public void setPanelType(String type) throws RemoteException { call(28, type); }
			public String getSteerwheelType() throws RemoteException { return (String) call(29); }
			public void setSteerwheelType(String type) throws RemoteException { call(30, type); }
			public int getThreeLampSettingState() throws RemoteException { return (Integer) call(31); }
			public void setThreeLampSettingState(int state) throws RemoteException { call(32, state); }
			public boolean getTurbineKey(int index) throws RemoteException { return (Boolean) call(33, index); }
			public void setTurbineKey(int index, boolean onOff) throws RemoteException { call(34, index, onOff); }
			public int getVoiceAnalyzeState() throws RemoteException { return (Integer) call(35); }
			public void setVoiceAnalyzeState(int state) throws RemoteException { call(36, state); }
		}
	}
}
