/*
 * Declares the string constants naming this package's custom permissions: installing and
 * uninstalling shortcuts, preloading the workspace, and reading and writing settings, so that code
 * can refer to them without repeating the literal names.
 */
package com.android.launchertheme;

public final class Manifest {
    public static final class permission {
        public static final String INSTALL_SHORTCUT="com.android.launchertheme.permission.INSTALL_SHORTCUT";
        public static final String PRELOAD_WORKSPACE="com.android.launchertheme.permission.PRELOAD_WORKSPACE";
        public static final String READ_SETTINGS="com.android.launchertheme.permission.READ_SETTINGS";
        public static final String UNINSTALL_SHORTCUT="com.android.launchertheme.permission.UNINSTALL_SHORTCUT";
        public static final String WRITE_SETTINGS="com.android.launchertheme.permission.WRITE_SETTINGS";
    }
}
