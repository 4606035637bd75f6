/*
 * Holds device helpers for a launcher-style app: start-up registration, screen size queries, app
 * widget binding, opening the car settings navigation page, and project and theme checks. appStart
 * records the context in a static field and passes it to KernelUtils. The other methods take their
 * inputs as arguments and keep no state of their own. checkThemeForCustomer reads three static
 * strings from MainUiNameParser, so its answer depends on those being filled before it is called.
 */
package com.android.nwd.utils;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;

import com.android.utils.log.JLog;
import com.android.utils.utils.ReflectUtil;
import com.fentavan.kernel.utils.KernelUtils;

public class NwdUtils {

    private final static JLog LOG = new JLog(NwdUtils.class.getSimpleName(), true, 3);

    /**
     * Set only by appStart, and kept for the life of the process.
     */
    private static Context mContext;

    private static final String ACTION_START_APP = "com.fentavan.action_ACTION_START_APP";

    public static final void appStart(Context context) {
        mContext = context;
        KernelUtils.appStart(mContext, 0x04);
    }

    /**
     * Fills the caller's two points in place. On API 17 and above it uses the display's own size
     * range. Otherwise both points get the current metrics, so a 1024x600 screen yields small =
     * large = (1024, 600).
     */
    public final static void getCurrentScreenSize(Display display, Point small, Point large) {
        if (osIsUpToJerryBean()) {
            display.getCurrentSizeRange(small, large);
            return;
        }

        DisplayMetrics m = new DisplayMetrics();
        display.getMetrics(m);
        int w = m.widthPixels;
        int h = m.heightPixels;

        small.x = w;
        small.y = h;

        large.x = w;
        large.y = h;
    }

    /**
     * True for SDK 17 (JELLY_BEAN_MR1) and above.
     */
    public final static boolean osIsUpToJerryBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    private static final String ALL_APP_CLASS_NAME = "com.fentavan.all.app.MainActivity";

    public final static boolean bindAppwidgetId(AppWidgetManager manager, int appWidgetId,
            ComponentName componentName) {
        return bindAppwidgetId(manager, appWidgetId, componentName, null);
    }

    /**
     * Below API 17 it calls the two-argument bindAppWidgetId through reflection and drops options.
     * Any reflection or invocation failure is printed and reported as false. From API 17 on,
     * bindAppWidgetIdIfAllowed returns false when the caller may not bind the widget.
     */
    public final static boolean bindAppwidgetId(AppWidgetManager manager, int appWidgetId,
            ComponentName componentName, Bundle options) {

        boolean isSuccess = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                ReflectUtil.getMethod(AppWidgetManager.class, "bindAppWidgetId", new Class[] {
                        int.class, ComponentName.class
                }).invoke(manager, appWidgetId, componentName);
            } catch (Exception e) {
                e.printStackTrace();
                isSuccess = false;
            }
        } else {
            isSuccess = manager.bindAppWidgetIdIfAllowed(appWidgetId, componentName, options);
        }

        LOG.print("bindAppwidgetId,component = " + componentName + " is success = " + isSuccess);

        return isSuccess;
    }

    /**
     * Matches on the component's class name only, not its package. An intent without an explicit
     * component returns false.
     */
    public final static boolean isNwdAllAppView(Intent intent) {
        ComponentName componentName = intent.getComponent();
        return null != componentName
                && ALL_APP_CLASS_NAME.equals(componentName.getClassName());
    }

    private static final String NAVIGATION_CLASS_NAME = "com.fentavan.all.app.NavigationActivity";

    /**
     * Opens the car settings app with the extra ref0 = setNaviPath. The target activity is chosen
     * from that package's launch activity. The horizontal home activity also clears its task,
     * while any other launch activity is replaced by SettingActivity.
     */
    public static void startNaviSetup(Context context) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("ref0", "setNaviPath");
        intent.putExtras(bundle);
        try {
            PackageManager mPackageManager = context.getPackageManager();
            // If the package has no launch intent, this returns null and the next line throws. The
            // empty catch then ends the method without starting anything.
            Intent carIntent = mPackageManager.getLaunchIntentForPackage("com.android.car.setting");
            String className = carIntent.getComponent().getClassName();

            LOG.print("------>carsetting className=" + className);
            if ("com.android.car.setting.home_horizontalActivity".equals(className)) {
                intent.setClassName("com.android.car.setting",
                        "com.android.car.setting.home_horizontalActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                intent.setClassName("com.android.car.setting",
                        "com.android.car.setting.SettingActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);

        } catch (Exception e) {
        }
    }

    /**
     * Requires at least three underscore-separated parts, and a third part of at least two
     * characters. Otherwise split or subSequence throws. For example, "AB_CD_S2x" gives third part
     * "S2x", which starts with S2, so the result is true.
     */
    public static boolean isNwdHaiwaiPorject(String projectName) {
        boolean isHaiwai = false;
        String projectNumber = projectName.split("_")[2];
        if (projectNumber.subSequence(0, 2).equals("S2")) {
            isHaiwai = true;
        }
        LOG.print("isNwdHaiwaiPorject====== " + isHaiwai);
        return isHaiwai;
    }

    /**
     * Returns true when none of the three MainUiNameParser lists is set. Otherwise it allows the
     * theme only when the platform check passes and at least one of two other checks passes: the
     * UI-name check or the subject check.
     */
    public static boolean checkThemeForCustomer(String mProjectVersion, String mThemeVersion) {
        boolean queryAllow = true;

        if (!TextUtils.isEmpty(MainUiNameParser.mCheckMCURestrictionUI)
                || !TextUtils.isEmpty(MainUiNameParser.mSubjectNumber)
                || !TextUtils.isEmpty(MainUiNameParser.mPlatformNumber)) {
            boolean allowManagerTheme = true;
            int allowControDaysLimit = 0;
            int limitBootCupCnt = 0;

            // A non-empty platform list is a hard gate: unless mProjectVersion contains one of its
            // comma-separated entries, the method returns false at once. An empty entry, as in
            // "a,,b", matches any version.
            if (!TextUtils.isEmpty(MainUiNameParser.mPlatformNumber)) {
                allowManagerTheme = false;
                String[] platformArray = MainUiNameParser.mPlatformNumber.split(",");
                for (String platform : platformArray) {
                    if (mProjectVersion.contains(platform)) {
                        allowManagerTheme = true;
                        break;
                    }
                }
                if (!allowManagerTheme) {
                    return allowManagerTheme;
                }

                // The UI check passes when there is no restriction list or no theme version.
                // Otherwise the part after the first "-" of the theme version must contain a
                // listed UI name. A theme version without "-" leaves the check failed.
                if (TextUtils.isEmpty(MainUiNameParser.mCheckMCURestrictionUI)
                        || TextUtils.isEmpty(mThemeVersion)) {
                    allowControDaysLimit = 1;
                } else {
                    if (null != mThemeVersion && mThemeVersion.split("-").length >= 2) {
                        String uiName = mThemeVersion.split("-")[1];
                        String[] uiStrArray = MainUiNameParser.mCheckMCURestrictionUI.split(",");
                        for (String ui : uiStrArray) {
                            if (uiName.contains(ui)) {
                                allowControDaysLimit = 1;
                                break;
                            }
                        }
                    }
                }

                // The subject check passes when there is no subject list or no project version.
                // Otherwise the project version must contain one listed subject.
                if (TextUtils.isEmpty(MainUiNameParser.mSubjectNumber)
                        || TextUtils.isEmpty(mProjectVersion)) {
                    limitBootCupCnt = 1;
                } else {
                    String[] subjectArray = MainUiNameParser.mSubjectNumber.split(",");
                    for (String subject : subjectArray) {
                        if (mProjectVersion.contains(subject)) {
                            limitBootCupCnt = 1;
                            break;
                        }
                    }
                }
            } else {

                // Same two checks as the platform branch, with the platform gate treated as
                // passed.
                if (TextUtils.isEmpty(MainUiNameParser.mCheckMCURestrictionUI)
                        || TextUtils.isEmpty(mThemeVersion)) {
                    allowControDaysLimit = 1;
                } else {
                    if (null != mThemeVersion && mThemeVersion.split("-").length >= 2) {
                        String uiName = mThemeVersion.split("-")[1];
                        String[] uiStrArray = MainUiNameParser.mCheckMCURestrictionUI.split(",");
                        for (String ui : uiStrArray) {
                            if (uiName.contains(ui)) {
                                allowControDaysLimit = 1;
                                break;
                            }
                        }
                    }
                }

                if (TextUtils.isEmpty(MainUiNameParser.mSubjectNumber)
                        || TextUtils.isEmpty(mProjectVersion)) {
                    limitBootCupCnt = 1;
                } else {
                    String[] subjectArray = MainUiNameParser.mSubjectNumber.split(",");
                    for (String subject : subjectArray) {
                        if (mProjectVersion.contains(subject)) {
                            limitBootCupCnt = 1;
                            break;
                        }
                    }
                }
            }

            // For example, restriction UI "Blue" with theme "T-Red-1", and subject "S9" with
            // project "P_S2", fails both checks, so the result is false. Making either check pass
            // makes the result true.
            if (allowManagerTheme && (allowControDaysLimit == 1 || limitBootCupCnt == 1)) {
                queryAllow = true;
            } else {
                queryAllow = false;
            }

        }

        return queryAllow;
    }

}
