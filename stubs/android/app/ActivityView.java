package android.app;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.ViewGroup;

/**
 * Stand-in for the hidden framework view android.app.ActivityView (removed from the framework; the head
 * unit's ROM keeps it), which shows another app's Activity inside a view. SmallWindow extends it.
 * Here it holds one child SurfaceView that fills it; startActivity hands the intent to the context
 * (the activity is not embedded), release() does nothing.
 */
public class ActivityView extends ViewGroup {
    private final SurfaceView mSurfaceView;

    public ActivityView(Context context) {
        this(context, null);
    }

    public ActivityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mSurfaceView = new SurfaceView(context);
        addView(mSurfaceView);
    }

    public SurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    public void startActivity(Intent intent) {
        getContext().startActivity(intent);
    }

    public void release() {
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mSurfaceView.layout(0, 0, r - l, b - t);
    }
}
