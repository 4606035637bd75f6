package com.android.launcher2;

import android.content.ComponentName;
import android.content.Intent;

/**
 * An application shortcut on the desktop: the intent it starts.
 */
public class ShortcutInfo {
    public Intent intent;

    public ShortcutInfo(Intent intent) {
        this.intent = intent;
    }

    /**
     * Null when there is no intent or when the intent names no component.
     */
    public ComponentName getComponentName() {
        return intent != null ? intent.getComponent() : null;
    }
}
