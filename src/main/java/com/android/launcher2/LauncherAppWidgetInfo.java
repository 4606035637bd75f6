package com.android.launcher2;

import android.content.ComponentName;

/**
 * An app widget on the desktop: the provider that draws it.
 */
public class LauncherAppWidgetInfo {
    /**
     * Left public and mutable; the constructor keeps the value it is given, null included.
     */
    public ComponentName providerName;

    public LauncherAppWidgetInfo(ComponentName providerName) {
        this.providerName = providerName;
    }

    /**
     * Same accessor name as ShortcutInfo; returns the provider, or null if none was given.
     */
    public ComponentName getComponentName() {
        return providerName;
    }
}
