/*
 * Opens an activity in a separate settings app by explicit package and class name, passing one of
 * the MODE_ values under extra_mode. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
 */
package com.android.utils.utils;

import android.content.Context;
import android.content.Intent;

public class NewSettingsUtils {

    public static final int MODE_EQ = 0;
    public static final int MODE_WIFI = 1;
    public static final int MODE_DATE_TIME = 2;

    public static final String EXTRA_MODE = "extra_mode";

    public static void skipSettingsViewByMode(Context context,int mode) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClassName("com.android.car.setting", "com.android.car.setting.home_horizontalActivity");
        intent.putExtra(EXTRA_MODE, mode);
        context.startActivity(intent);
    }
}
