package com.android.launcher2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The desktop area of the Launcher2 style; NwdColorUtils redraws it when the cell colour changes.
 */
public class Workspace extends View {
    public Workspace(Context context) {
        super(context);
    }

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
