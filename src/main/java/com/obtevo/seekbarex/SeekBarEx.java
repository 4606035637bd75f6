/*
 * Draws a horizontal or vertical seek bar from up to three drawables (background, a clipped
 * progress highlight and a thumb), turns touch coordinates into a progress value between 0 and
 * mMax, and passes changes to a listener that forwards them as named events to the custom-control
 * listener. initViews reads the styled attributes and the unscaled margins. onMeasure converts
 * thumb size and margins through GlobalManage. onSizeChanged builds the highlight with tileify and
 * places every drawable. Touch events run through onTouchEvent: a drag moves the thumb straight to
 * the finger, while a tap is animated with a ValueAnimator on release. toPX and toProgress convert
 * between progress and pixel position along the track. mAnimationRun makes setProgress ignore
 * calls while a release-driven update runs and for 350 ms after it, and a Handler message clears
 * it.
 */
package com.obtevo.seekbarex;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.RemotableViewMethod;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.android.launchertheme.R;
import com.talterio.GlobalManage;
import com.talterio.ICustomControl;

import java.util.regex.Pattern;

/**
 * 滑动条 本控件可实现水平竖直滑动条，可通过设置“普遍样式”或“新样式” 新样式：滑动条mThumb两端不一样，可以根据mThumb形状自行选择。
 * 普遍样式：分为背景view、进度view、滑块view，根据xml描述文件进行缩放。 滑块相关
 * thumbheadshinemargin：控件左侧到滑块左侧的距离（缩放前，下同） thumbtailshinemargin:控件右侧到滑块右侧的距离
 * 高亮相关 lightheadshinemargin：控件左侧到高亮区域左侧的距离 lighttailshinemargin:控件右侧到高亮区域右侧的距离
 * 滑动条进度显示 滑动条两侧有余量，然后滑块滑至进度处，这样滑动条进度规划应以分为以下四部分
 * 1.滑动条两侧余量 100 2.滑动条本身大小 300 3.滑块两侧余量 50 4.与控件两侧余量（高亮区域） 50
 * 总共500，当进度为50时，会在上图中第二部分进行显示。这样便可保证进度与实际图像一致
 */

@SuppressLint("NewApi")
public class SeekBarEx extends View implements ICustomControl {
    /**
     * Drawable levels run from 0 to 10000, so progress is scaled by this value over mMax to get a
     * ClipDrawable level.
     */
    private static final int MAX_LEVEL = 10000;
    /**
     * Background drawable from styled attribute position 3, drawn first and bounded between the
     * highlight margins.
     */
    private Drawable mBg;
    /**
     * Raw progress drawable from attribute position 4; it is only the source that tileify turns
     * into mDrawableHight.
     */
    private Drawable mDrawable;
    /**
     * Drawable that is actually drawn for progress, built in onSizeChanged; it stays null until
     * the view has a nonzero size and mDrawable has a positive intrinsic size.
     */
    private Drawable mDrawableHight;
    /**
     * Thumb from attribute position 2; for vertical bars it is replaced by a copy rotated a
     * quarter turn when rotation succeeds.
     */
    private Drawable mThumb;
    private int progresstype;// 控件类型，0为水平进度条，1为垂直进度条
    /**
     * Divisor in every progress/pixel conversion and in the highlight level.
     */
    private int mMax = 100;
    /**
     * For vertical bars, direction 0 flips progress so that 0 sits at the bottom; for horizontal
     * bars, direction 1 flips it so that 0 sits at the right.
     */
    private int mDirection; // 进度方向，0或1，决定进度从哪一端开始

    private int headshinemargin; // 滑块头部余量
    private int tailshinemargin; // 滑块尾部余量
    private int hlheadshinemargin; // 高亮头部余量
    private int hltailshinemargin; // 高亮尾部余量

    /**
     * Unscaled attribute values kept so that onMeasure and reOnMeasure always convert from the
     * originals rather than from values they already converted.
     */
    private int mReinitHeadshinemargin;
    private int mReinitTailshinemargin;
    private int mReinitHlheadshinemargin;
    private int mReinitHltailshinemargin;
    private int mReinitMARGINLEFTOFFSET;
    /**
     * Thumb intrinsic size, captured in onMeasure before the actual thumb size is derived from it.
     */
    private int mReinitThumbWidth;
    private int mReinitThumbHeight;

    /**
     * Chosen by initAnimation from mEffect; it stays null for any effect other than 2 or 3, and
     * the animator then keeps its default interpolator.
     */
    private Interpolator mInterpolator;
    private int mProgress; // 控件进度

    /**
     * Value 0 makes a tap commit at once on release, like a drag; other values animate the tap.
     */
    private int mEffect = 2; // 滑动效果类型
    /**
     * Read from attribute position 9 and replaced in onMeasure by the height GlobalManage writes
     * into the layout params.
     */
    private int MARGINLEFTOFFSET = 0;
    private int mNewStyle = 1; // 是否为新样式

    /**
     * Thumb size in pixels after conversion in onMeasure; the thumb and highlight placement uses
     * it as the thumb's extent along and across the track.
     */
    private int mActualWidth;
    private int mActualHeight;
    /**
     * Measured view size cached by onMeasure; all track lengths are taken from these values rather
     * than from getWidth or getHeight.
     */
    private int mViewWith;
    private int mViewHeight;

    /**
     * Set when the progress drawable is a nine-patch; it selects the nine-patch branch in
     * setHightlight and the older placement formulas in setThumbPos.
     */
    private boolean mIsNine = false; // 是否为九宫图格式

    /**
     * Mirrors setEnabled so that onTouchEvent can reject events while disabled.
     */
    private boolean mbEnable = true;

    /**
     * First bitmap produced by tileify; later calls leave it unchanged.
     */
    private Bitmap mSampleTile;

    /**
     * Animator for the current tap animation; onAnimationEnd sets it back to null.
     */
    private ValueAnimator valueAnimator;

    /**
     * Message code sent to handler 350 ms after a release-driven update, to end the window in
     * which setProgress is ignored.
     */
    private final int VALUEX = 45645;

    private Context context;

    /**
     * 1 from the start of a release-driven update until the VALUEX message arrives or an animation
     * is cancelled; while it is 1, setProgress does nothing.
     */
    private int mAnimationRun;

    /**
     * 0 idle, 1 pressed, 2 dragging; on release a value of 2 commits directly instead of
     * animating.
     */
    private int mTouchStatus;
    /**
     * Press point and the number of small moves seen, used by trackTouchEvent to tell a tap from a
     * drag.
     */
    private float mTouchPressX;
    private float mTouchPressY;
    private int mTouchMoveCount;

    /**
     * Created without a Looper argument, so it delivers messages on the looper of the thread that
     * builds the view.
     */
    Handler handler = new Handler()
    {
        public void handleMessage(Message msg) {
            // Only VALUEX is handled; it reopens setProgress to outside callers.
            if (msg.what == VALUEX) {
                mAnimationRun = 0;
            }
        }
    };

    /**
     * Default listener that turns each callback into an event on mCustomControlListener under the
     * key "customctrl_attrkey"; setOnSeekBarChangeListener replaces it, and these events then
     * stop.
     */
    private OnSeekBarChangeListener mOnSeekBarChangeListener = new OnSeekBarChangeListener() {
        public void onStartTrackingTouch(SeekBarEx v) {
            if (mCustomControlListener != null)
                mCustomControlListener.sendListenerEvent((View) v, "onStartTrackingTouch", "customctrl_attrkey");

        }

        // The stop event carries the current progress as a decimal string.
        public void onStopTrackingTouch(SeekBarEx v) {
            if (mCustomControlListener != null)
                mCustomControlListener.sendListenerEvent((View) v, "onStopTrackingTouch", "customctrl_attrkey",
                        String.valueOf(getProgress()));

        }

        // Only changes with fromUser set are forwarded.
        public void onProgressChanged(SeekBarEx v, int a, boolean b) {
            if (b && mCustomControlListener != null) {
                mCustomControlListener.sendListenerEvent((View) v, "onProgressChanged", "customctrl_attrkey",
                        String.valueOf(a));
            }
        }
    };

    /**
     * All other constructors chain here; defStyleRes reaches only obtainStyledAttributes, because
     * super takes three arguments.
     */
    public SeekBarEx(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr, defStyleRes);

    }

    public SeekBarEx(Context context) {
        this(context, null);
    }

    public SeekBarEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarEx(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Keeps mbEnable in step with the View state so that onTouchEvent can drop events.
     */
    @Override
    @RemotableViewMethod
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mbEnable = enabled;
        Log.i("seekbarex", "setEnabled=" + enabled);
    }

    /**
     * Reads all attributes by their position in R.styleable.SeekBarEx and stores each margin
     * twice: the working value, which onMeasure overwrites, and the unscaled copy.
     */
    private void initViews(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        mTouchStatus = 0;
        mAnimationRun = 0;
        mLayoutResize = 0;
        // The TypedArray is recycled at the end, so every read must come before that call.
        TypedArray temp = context.obtainStyledAttributes(attrs, R.styleable.SeekBarEx, defStyleAttr, defStyleRes);
        this.context = context;

        this.MARGINLEFTOFFSET = temp.getInteger(9, MARGINLEFTOFFSET);
        this.mReinitMARGINLEFTOFFSET = MARGINLEFTOFFSET;
        this.progresstype = temp.getInteger(0, progresstype);

        mBg = temp.getDrawable(3);

        mDrawable = temp.getDrawable(4);
        // A nine-patch progress drawable is flagged here, before the margins are read.
        if (mDrawable instanceof NinePatchDrawable) {
            mIsNine = true;
        }

        mThumb = temp.getDrawable(2);

        // Rotation happens only for vertical bars; createRotateDrawable returns null for
        // non-bitmap thumbs or on failure, and the original thumb is then kept.
        if (progresstype == 1 && mThumb != null) {
            Bitmap rotated = createRotateDrawable(mThumb);
            if (rotated != null)
                mThumb = new BitmapDrawable(context.getResources(), rotated);

        }

        mDirection = temp.getInteger(1, mDirection);
        mMax = temp.getInteger(5, mMax);
        mProgress = temp.getInteger(6, mProgress);
        mNewStyle = temp.getInteger(7, mNewStyle);

        // In every branch the thumb head and tail margins come from positions 10 and 11 and are
        // saved as the unscaled copies too.
        if (mNewStyle == 1) {
            if (mIsNine) {
                this.mReinitHeadshinemargin = this.headshinemargin = temp.getInteger(10, headshinemargin);
                this.mReinitTailshinemargin = this.tailshinemargin = temp.getInteger(11, tailshinemargin);
            } else {
                this.headshinemargin = temp.getInteger(10, headshinemargin);
                this.tailshinemargin = temp.getInteger(11, tailshinemargin);

                mReinitHeadshinemargin = this.headshinemargin;
                mReinitTailshinemargin = this.tailshinemargin;

            }
        } else {
            this.mReinitHeadshinemargin = this.headshinemargin = temp.getInteger(10, headshinemargin);
            this.mReinitTailshinemargin = this.tailshinemargin = temp.getInteger(11, tailshinemargin);

        }

        // Highlight margins come from positions 12 and 13; they bound the usable track in toPX and
        // toProgress.
        this.mReinitHlheadshinemargin = this.hlheadshinemargin = temp.getInteger(12, hlheadshinemargin);
        this.mReinitHltailshinemargin = this.hltailshinemargin = temp.getInteger(13, hltailshinemargin);

        // mEffect is still at its field value here, so the interpolator follows that value.
        initAnimation();
        temp.recycle();
    }

    /**
     * Updates the highlight for a thumb position drawableMarginStart along the track. The
     * nine-patch path sets bounds directly; the other path converts the position to the thumb
     * centre and sets a ClipDrawable level. The position itself is clamped in both paths so the
     * thumb stays inside the highlight margins.
     */
    private void setHightlight(int drawableMarginStart, int layoutDrawableMargin, int newdig, int tempdig) {

        if (mIsNine) {
            if (mDrawableHight != null) {
                if (progresstype == 1) {
                    if (mDirection == 0) {

                        // nState is the thumb's leading edge; it is pulled back when the thumb
                        // would pass the tail margin and raised when it would pass the head
                        // margin.
                        int nState = drawableMarginStart - mActualHeight / 2 - headshinemargin;
                        if (mActualHeight + nState >= mViewHeight - hltailshinemargin)
                            nState = mViewHeight - hltailshinemargin - mActualHeight;
                        else if (nState <= (0 + hlheadshinemargin))
                            nState = hlheadshinemargin - headshinemargin;
                        int nl = 0;
                        int nt = nState + (mActualHeight / 2 - hlheadshinemargin / 2);
                        int nr = mViewHeight - hltailshinemargin - hltailshinemargin - headshinemargin;
                        int nb = layoutDrawableMargin;
                        mDrawableHight.setBounds(nl, nt, nb, nr); // 进度高亮条
                    } else {
                        int nState = drawableMarginStart - mActualHeight / 2 - headshinemargin;
                        if (mActualHeight + nState >= mViewHeight - hltailshinemargin)
                            nState = mViewHeight - hltailshinemargin - mActualHeight;
                        else if (nState <= (0 + hlheadshinemargin))
                            nState = hlheadshinemargin - headshinemargin;

                        int nl = 0;
                        int nt = nState + (mActualHeight / 2 - hlheadshinemargin / 2 - headshinemargin);
                        int nr = layoutDrawableMargin;
                        int nb = 0 + hlheadshinemargin + hltailshinemargin;
                        mDrawableHight.setBounds(nl, nb, nr, nt); // 进度高亮条
                    }

                } else {
                    if (mDirection == 1) {
                        int nState = drawableMarginStart - mActualWidth / 2 - headshinemargin;
                        if (mActualWidth + nState >= mViewWith - hltailshinemargin)
                            nState = mViewWith - hltailshinemargin - mActualWidth;
                        else if (nState <= (0 + hlheadshinemargin))
                            nState = hlheadshinemargin - headshinemargin;
                        int nl = nState + (mActualWidth / 2 - hlheadshinemargin / 2);
                        int nt = 0;
                        int nr = mViewWith - hltailshinemargin - hltailshinemargin - headshinemargin;
                        int nb = layoutDrawableMargin;
                        mDrawableHight.setBounds(nl, nt, nr, nb); // 进度高亮条
                    } else {
                        int nState = drawableMarginStart - mActualWidth / 2 - headshinemargin;
                        if (mActualWidth + nState >= mViewWith - hltailshinemargin)
                            nState = mViewWith - hltailshinemargin - mActualWidth / 2;
                        else if (nState <= (0 + hlheadshinemargin))
                            nState = hlheadshinemargin - headshinemargin - tailshinemargin;
                        int nl = nState + (mActualWidth / 2 - hlheadshinemargin / 2 - headshinemargin);
                        int nt = 0;
                        int nr = 0 + hlheadshinemargin + hltailshinemargin;
                        int nb = layoutDrawableMargin;

                        mDrawableHight.setBounds(nr, nt, nl, nb); // 进度高亮条
                    }
                }
            }
        } else {

            // A zero thumb size skips the remapping. Otherwise the position is squeezed into a
            // range shortened by the thumb size minus its shine margins. Example: width 500,
            // highlight margins 50 each, thumb 100, shine margins 10 each: usable 400, factor
            // (500-100-100+20)/400 = 0.8, so 250 maps to 200*0.8+40+50 = 250, 50 maps to 90 and
            // 450 maps to 410.
            if (mActualHeight != 0 && mActualWidth != 0) {
                if (progresstype == 1) {
                    drawableMarginStart = (int) ((float) (mViewHeight - (hlheadshinemargin + hltailshinemargin)
                            - mActualHeight + headshinemargin + tailshinemargin)
                            * 1.0f / (mViewHeight - (hlheadshinemargin + hltailshinemargin))
                            * (drawableMarginStart - hlheadshinemargin)) + (mActualHeight - headshinemargin
                                    - tailshinemargin) / 2 + hlheadshinemargin;
                } else {
                    drawableMarginStart = (int) ((float) (mViewWith - (hlheadshinemargin + hltailshinemargin)
                            - mActualWidth + headshinemargin + tailshinemargin)
                            * 1.0f / (mViewWith - (hlheadshinemargin + hltailshinemargin))
                            * (drawableMarginStart - hlheadshinemargin)) + (mActualWidth - headshinemargin
                                    - tailshinemargin) / 2 + hlheadshinemargin;
                }
            }

            if (mDrawableHight != null) {
                // With no thumb, the shine margins are zeroed so the clamps below use only the
                // highlight margins; onMeasure and reOnMeasure assign them again.
                if (mThumb == null) {
                    headshinemargin = 0;
                    tailshinemargin = 0;
                }

                if (progresstype == 1) {
                    // Keeps the centre within half a thumb (less its shine margins) of each
                    // highlight margin.
                    if (drawableMarginStart >= mViewHeight - hltailshinemargin)
                        drawableMarginStart = mViewHeight - hltailshinemargin
                                - (mActualHeight - headshinemargin - tailshinemargin) / 2;
                    else if (drawableMarginStart <= (0 + hlheadshinemargin))
                        drawableMarginStart = hlheadshinemargin + (mActualHeight - headshinemargin
                                - tailshinemargin) / 2;
                    if (mDrawableHight != null && mDrawableHight instanceof ClipDrawable) {
                        float ff = toProgress(drawableMarginStart);

                        // Level is progress times 10000 over mMax; for example, progress 50 of 100
                        // gives 5000.
                        mDrawableHight.setLevel(Math.round(ff * MAX_LEVEL / mMax));
                    }
                } else {

                    // With the sample numbers above, the position is clamped to the range 90..410.
                    if (drawableMarginStart >= mViewWith - hltailshinemargin
                            - (mActualWidth - headshinemargin - tailshinemargin) / 2)
                        drawableMarginStart = mViewWith - hltailshinemargin
                                - (mActualWidth - headshinemargin - tailshinemargin) / 2;
                    else if (drawableMarginStart <= hlheadshinemargin + (mActualWidth - headshinemargin
                            - tailshinemargin) / 2)
                        drawableMarginStart = hlheadshinemargin + (mActualWidth
                                - headshinemargin - tailshinemargin) / 2;
                    // With the sample numbers and direction 0, the lowest clamp 90 gives
                    // toProgress 100*40/400 = 10, so level 1000.
                    mDrawableHight.setLevel(Math.round(toProgress(drawableMarginStart) * MAX_LEVEL / mMax));
                }
            }
        }
    }

    /**
     * Rebuilds the progress drawable so a level can clip it. Layers are handled recursively, and
     * only those with the progress or secondaryProgress id are clipped; state lists and other
     * drawables come back unchanged; bitmaps are scaled to the view and wrapped in a clipped
     * ShapeDrawable.
     */
    private Drawable tileify(Drawable drawable, int nWidth, int nHeight, boolean clip) {
        Drawable ret;
        if (drawable instanceof LayerDrawable) {
            Log.i("seekbarex", "tileify a ");
            LayerDrawable orig = (LayerDrawable) drawable;
            int N = orig.getNumberOfLayers();
            Drawable[] outs = new Drawable[N];
            for (int i = 0; i < N; i++) {
                int id = orig.getId(i);
                Drawable layer = orig.getDrawable(i);
                // Each layer is tiled at its own intrinsic size, and the ids are copied onto the
                // new LayerDrawable so id lookups still find them.
                outs[i] = tileify(layer, layer.getIntrinsicWidth(), layer.getIntrinsicHeight(),
                        (id == android.R.id.progress || id == android.R.id.secondaryProgress));
            }
            LayerDrawable clone = new LayerDrawable(outs);
            for (int i = 0; i < N; i++) {
                clone.setId(i, orig.getId(i));
            }
            ret = clone;
        } else if (drawable instanceof StateListDrawable) {
            Log.i("seekbarex", "tileify b ");
            StateListDrawable bitmap = (StateListDrawable) drawable;
            ret = bitmap;
        } else if (drawable instanceof BitmapDrawable) {
            Log.i("seekbarex", "tileify cc ");
            final BitmapDrawable bitmap = (BitmapDrawable) drawable;
            final Bitmap tileBitmap = bitmap.getBitmap();

            int nMyWidth = tileBitmap.getWidth();
            int nMyHeight = tileBitmap.getHeight();

            float nWBitmapScale = 1.0f;

            // Width scale is view width over bitmap width whenever they differ, and 1.0 when they
            // match; for example, bitmap 200 in a 500-wide view gives 2.5.
            int nScaleWidth = this.mViewWith;
            if (this.progresstype == 1)
                nScaleWidth = this.mViewWith;

            if (mViewWith < nMyWidth) {
                nWBitmapScale = (float) nScaleWidth / (nMyWidth);
            } else {
                if (mViewWith > nMyWidth) {
                    nWBitmapScale = (float) nScaleWidth / (nMyWidth);
                }
            }

            Matrix matrix = new Matrix();
            Bitmap bt = null;

            // Both orientations stretch height to getHeight. When the bitmap is shorter than or as
            // tall as the view, a nWidth by nHeight region is cut from the source; when it is
            // taller, the whole bitmap is used.
            if (progresstype == 1) {
                if (nMyHeight < getHeight()) {
                    // 拉伸
                    matrix.setScale(nWBitmapScale, (float) getHeight() / nMyHeight);

                    bt = Bitmap.createBitmap(tileBitmap, 0, 0, nWidth, nHeight, matrix, false);

                } else if (nMyHeight == getHeight()) {
                    float fBitmapScale = (float) getHeight() / nMyHeight;
                    matrix.setScale(nWBitmapScale, 1.0f);
                    bt = Bitmap.createBitmap(tileBitmap, 0, 0, nWidth, nHeight, matrix, false);

                } else {
                    // 缩小
                    matrix.setScale(nWBitmapScale, (float) getHeight() / nMyHeight);
                    bt = Bitmap.createBitmap(tileBitmap, 0, 0, tileBitmap.getWidth(), tileBitmap.getHeight(), matrix,
                            false);
                }
            } else {
                if (nMyHeight < getHeight()) {
                    // 拉伸
                    matrix.setScale(nWBitmapScale, (float) getHeight() / nMyHeight);

                    bt = Bitmap.createBitmap(tileBitmap, 0, 0, nWidth, nHeight, matrix, false);

                } else if (nMyHeight == getHeight()) {

                    float fBitmapScale = (float) getHeight() / nMyHeight;
                    matrix.setScale(nWBitmapScale, 1.0f);
                    bt = Bitmap.createBitmap(tileBitmap, 0, 0, nWidth, nHeight, matrix, false);

                } else {
                    // 缩小
                    matrix.setScale(nWBitmapScale, (float) getHeight() / nMyHeight);
                    bt = Bitmap.createBitmap(tileBitmap, 0, 0, tileBitmap.getWidth(), tileBitmap.getHeight(), matrix,
                            false);

                }
            }
            if (mSampleTile == null) {
                mSampleTile = bt;
            }

            // The shape has zero corner radii, so it is a plain rectangle; CLAMP repeats the edge
            // pixels wherever the bounds extend past the bitmap.
            final ShapeDrawable shapeDrawable = new ShapeDrawable(getDrawableShape());
            ret = shapeDrawable;
            final BitmapShader bitmapShader = new BitmapShader(bt, Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(bitmapShader);
            // The clip gravity matches the progress-zero end that toPX uses: bottom or top for
            // vertical bars, left or right for horizontal ones.
            if (progresstype == 1) {
                if (mDirection == 0)
                    ret = clip ? new ClipDrawable(ret, Gravity.BOTTOM, ClipDrawable.VERTICAL) : shapeDrawable;
                else
                    ret = clip ? new ClipDrawable(ret, Gravity.TOP, ClipDrawable.VERTICAL) : ret;
            } else {
                if (mDirection == 0)
                    ret = clip ? new ClipDrawable(ret, Gravity.LEFT, ClipDrawable.HORIZONTAL) : ret;
                else
                    ret = clip ? new ClipDrawable(ret, Gravity.RIGHT, ClipDrawable.HORIZONTAL) : ret;
            }

        } else {
            // A nine-patch is shown at full level and sets mIsNine, which switches the placement
            // formulas elsewhere.
            if (drawable instanceof NinePatchDrawable) {
                Log.i("seekbarex", "tileify d ");
                mIsNine = true;

                drawable.setLevel(MAX_LEVEL);
                drawable.setDither(false);

            }

            ret = drawable;
        }
        return ret;

    }

    /**
     * Sets thumb bounds so the thumb sits at drawableMarginStart along the track and is centred
     * across it, then clamps it to the highlight margins. The new style without a nine-patch first
     * remaps the position with the same compression as setHightlight.
     */
    private void setThumbPos(int drawableMarginStart, Drawable drawable, float scale, int alpha) {
        int l = 0, r = 0, t = 0, b = 0;

        if (mNewStyle == 1 && (!mIsNine))// 新样式，以图片为依据,图片两端不一样
        {
            if (progresstype == 1) {
                int nState = drawableMarginStart;

                // The vertical path remaps only when the position lies strictly between the thumb
                // shine margins; outside them the raw position is used.
                if (drawableMarginStart > headshinemargin && drawableMarginStart < mViewHeight - tailshinemargin) {
                    nState = (int) ((float) (mViewHeight - (hlheadshinemargin + hltailshinemargin) - mActualHeight
                            + headshinemargin + tailshinemargin)
                            * 1.0f / (mViewHeight - (hlheadshinemargin + hltailshinemargin))
                            * (drawableMarginStart - hlheadshinemargin)) + (mActualHeight - headshinemargin
                                    - tailshinemargin) / 2 + hlheadshinemargin;
                }

                l = (mViewWith - mActualWidth) / 2;
                r = l + mActualWidth;
                t = nState - (mActualHeight + headshinemargin - tailshinemargin) / 2;
                if (mActualHeight + t - tailshinemargin >= mViewHeight - hltailshinemargin) {
                    t = mViewHeight - hltailshinemargin - mActualHeight + tailshinemargin;
                } else if (t <= (hlheadshinemargin - headshinemargin)) {
                    t = hlheadshinemargin - headshinemargin;
                }
                b = t + mActualHeight;

            } else {
                int nState = drawableMarginStart;

                // The horizontal path remaps only when the position lies strictly between the
                // highlight margins. Example (width 500, margins 50, thumb 100, shine 10): 250
                // stays 250 and l = 250-50 = 200; 50 is not remapped, l = 0, which is raised to
                // 50-10 = 40.
                if (drawableMarginStart > hlheadshinemargin && drawableMarginStart < mViewWith - hltailshinemargin) {
                    nState = (int) ((float) (mViewWith - (hlheadshinemargin + hltailshinemargin) - mActualWidth
                            + headshinemargin + tailshinemargin)
                            * 1.0f / (mViewWith - (hlheadshinemargin + hltailshinemargin))
                            * (drawableMarginStart - hlheadshinemargin)) + (mActualWidth - headshinemargin
                                    - tailshinemargin) / 2 + hlheadshinemargin;
                }

                t = (mViewHeight - mActualHeight) / 2;
                b = t + mActualHeight;
                l = nState - (mActualWidth + headshinemargin - tailshinemargin) / 2;
                if (mActualWidth + l - tailshinemargin >= mViewWith - hltailshinemargin) {
                    l = mViewWith - hltailshinemargin - mActualWidth + tailshinemargin;
                } else if (l < (hlheadshinemargin - headshinemargin)) {
                    l = hlheadshinemargin - headshinemargin;
                }
                r = l + mActualWidth;

            }

        } else {
            if (progresstype == 1) {
                l = (mViewWith - mActualWidth) / 2;
                r = l + mActualWidth;
                // Older placement centres the thumb on the raw position, shifted by the difference
                // of the shine margins.
                t = drawableMarginStart - (mActualHeight + headshinemargin - tailshinemargin) / 2;

                if (mActualHeight + t - tailshinemargin >= mViewHeight - hltailshinemargin) {
                    t = mViewHeight - hltailshinemargin - mActualHeight + tailshinemargin;
                } else if (t <= (hlheadshinemargin - headshinemargin)) {
                    t = hlheadshinemargin - headshinemargin;
                }

                b = t + mActualHeight;

            } else {

                t = (mViewHeight - mActualHeight) / 2;
                b = t + mActualHeight;

                // Horizontal older placement: the left edge is the position minus half the thumb
                // minus the head shine margin, with fixed 3 px adjustments at both clamps.
                l = drawableMarginStart - mActualWidth / 2 - headshinemargin;

                if (l + headshinemargin + tailshinemargin >= mViewWith - hltailshinemargin) {
                    l = mViewWith - hltailshinemargin - mActualWidth + mActualWidth / 2 - 3;
                } else if (l + mActualWidth / 2 <= (0 + hlheadshinemargin)) {
                    l = hlheadshinemargin - headshinemargin - mActualWidth / 2 + 3;
                }

                r = l + mActualWidth + tailshinemargin - headshinemargin;
            }
        }

        drawable.setBounds(l, t, r, b);
    }

    /**
     * Rotates a bitmap thumb by -90 degrees about its centre into a new bitmap. It returns null
     * for any non-bitmap drawable, and also when the copy throws or runs out of memory.
     */
    private Bitmap createRotateDrawable(Drawable src) {
        if (src instanceof BitmapDrawable) {
            Matrix matrix = null;
            try {

                Bitmap sr = ((BitmapDrawable) src).getBitmap();
                matrix = new Matrix();
                matrix.setRotate(-90, (float) (sr.getWidth() / 2.0), (float) (sr.getHeight() / 2.0));
                sr = Bitmap.createBitmap(sr, 0, 0, sr.getWidth(), sr.getHeight(), matrix, true);
                return sr;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();

            }
            catch (Exception e) {
                e.printStackTrace();

            }
        }
        return null;

    }

    /**
     * Converts progress to a pixel position inside the highlight margins. Example: width 500,
     * margins 50, max 100, progress 25 gives 400*25/100+50 = 150 for direction 0, while direction
     * 1 flips progress to 75 and gives 350.
     */
    private float toPX(int progress) {
        float fPos = 0.0f;
        if (progresstype == 1) { // 垂直
            if (mDirection == 0) // 正向
                progress = mMax - progress;
            fPos = (float) (mViewHeight - (hlheadshinemargin + hltailshinemargin)) * progress / mMax
                    + hlheadshinemargin;
        } else {
            if (mDirection == 1)
                progress = mMax - progress;
            fPos = (float) (mViewWith - (hlheadshinemargin + hltailshinemargin)) * progress / mMax
                    + hlheadshinemargin;
        }

        return fPos;
    }

    /**
     * Inverse of toPX: coordinates on or before the head margin give 0, those on or past the tail
     * margin give mMax, and the rest are linear. Example with the same numbers: 150 gives
     * 100*100/400 = 25. Callers round the float result.
     */
    private float toProgress(float fxy) {
        float fPos = 0;
        int length = 0;
        if (progresstype == 1) { // 垂直

            length = mViewHeight;

            // Vertical direction 0 measures from the bottom, so y is flipped to height minus y.
            if (mDirection == 0) // 正向
                fxy = (mViewHeight - fxy);

        } else {

            length = mViewWith;

            if (mDirection == 1) {
                fxy = (mViewWith - fxy);
            }
        }

        if (fxy <= hlheadshinemargin) {
            fPos = 0;
        } else if (fxy >= length - hltailshinemargin)
            fPos = mMax;
        else {
            fPos = mMax * (fxy - hlheadshinemargin) / (length - (hlheadshinemargin + hltailshinemargin));

        }

        return fPos;
    }

    /**
     * Pressed state goes through drawableStateChanged to a stateful highlight; the press point is
     * kept to measure later jitter.
     */
    void onStartTrackingTouch(MotionEvent nEvent) {
        setPressed(true);
        mTouchStatus = 1;
        mTouchMoveCount = 0;
        mTouchPressX = nEvent.getX();
        mTouchPressY = nEvent.getY();

        if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener.onStartTrackingTouch(this);
        }
    }

    /**
     * Moves within 16 px of the press point on both axes count as jitter until more than 10 of
     * them arrive; a larger move starts dragging at once. Once dragging, mTouchStatus stays 2 and
     * every move goes to drawProgress.
     */
    private void trackTouchEvent(MotionEvent event) {

        if (Math.abs((int) (event.getX() - mTouchPressX)) <= 16 && Math.abs((int) (event.getY() - mTouchPressY)) <= 16) {

            if (mTouchMoveCount > 10) {
                mTouchStatus = 2;
                if (progresstype == 1) {
                    drawProgress(event.getY());
                } else {
                    drawProgress(event.getX());
                }
            } else {
                mTouchMoveCount++;
            }

        } else {
            mTouchStatus = 2;
            if (progresstype == 1) {
                drawProgress(event.getY());
            } else {
                drawProgress(event.getX());
            }

        }

    }

    /**
     * After a drag (or with mEffect 0), the progress is committed straight from the release
     * coordinate and the thumb snaps to that rounded value; otherwise the tap is animated.
     */
    private void trackTouchEvent_up(MotionEvent event) {
        setPressed(false);
        if (mTouchStatus == 2 || mEffect == 0) {
            // A pending VALUEX is removed first, so an earlier one cannot end the new 350 ms
            // window early.
            handler.removeMessages(VALUEX);
            mAnimationRun = 1;
            if (progresstype == 1) {
                // Because mProgress is assigned here, the onProgressRefresh inside
                // onStopTrackingTouch sees no change and sends no onProgressChanged for this
                // value.
                mProgress = Math.round(toProgress(event.getY()));
                updateProgressBackgroud((int) (toPX(mProgress)), getWidth(), 0, 0);
            } else {

                mProgress = Math.round(toProgress(event.getX()));
                updateProgressBackgroud((int) (toPX(mProgress)), (getHeight()), 0, 0);
            }
            onStopTrackingTouch();
            handler.sendEmptyMessageDelayed(VALUEX, 350);
        } else {
            if (progresstype == 1) {
                startProgressAnimation(event.getY(), progresstype);
            } else {
                startProgressAnimation(event.getX(), progresstype);
            }
        }

    }

    /**
     * Places the thumb, then the highlight, for one pixel position along the track, then requests
     * a redraw; the last two arguments reach setHightlight only.
     */
    private void updateProgressBackgroud(int drawableMarginStart, int layoutDrawableMargin, int newdig, int tempdig) {
        if (mThumb != null) {
            setThumbPos(drawableMarginStart, mThumb, 1.0f, Integer.MAX_VALUE);
        }

        if (mDrawableHight != null) {
            setHightlight(drawableMarginStart, layoutDrawableMargin, newdig, tempdig);
        }

        invalidate();
    }

    /**
     * Sets the highlight to a width of progress pixels over the full height; mDrawableHight must
     * already exist, which requires onSizeChanged to have built it.
     */
    public void changeProgress(int progress) {

        mDrawableHight.setBounds(0, 0, progress, getHeight()); // 进度高亮条

        invalidate();

    }

    /**
     * Pushes pressed and enabled state into a stateful highlight.
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        if (mDrawableHight != null) {
            if (mDrawableHight.isStateful()) {
                int[] skin = getDrawableState();
                mDrawableHight.setState(skin);
            }

        }
        invalidate();
    }

    /**
     * All radii are zero, so tileify's ShapeDrawable has square corners.
     */
    Shape getDrawableShape() {
        final float[] roundedCorners = new float[] { 0, 0, 0, 0, 0, 0, 0, 0 };
        return new RoundRectShape(roundedCorners, null, null);
    }

    public int getMax() {
        return mMax;
    }

    public int getProgress() {
        return mProgress;
    }

    public boolean isLayoutRtl() {
        int layoutDirection = getLayoutDirection();
        return (layoutDirection == LAYOUT_DIRECTION_RTL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (mDrawableHight != null)
            mDrawableHight.setVisible(false, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBg != null)
            mBg.draw(canvas);
        if (mDrawableHight != null)
            mDrawableHight.draw(canvas);
        if (mThumb != null)
            mThumb.draw(canvas);

    }

    /**
     * 0 from initViews and 1 after onMeasure has converted sizes.
     */
    private int mLayoutResize;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mViewWith == getMeasuredWidth() && mViewHeight == getMeasuredHeight()) {
            return;
        }

        mViewWith = getMeasuredWidth();
        mViewHeight = getMeasuredHeight();

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        GlobalManage.calculateLayout(context, lp, new Rect(0, 0, 0, MARGINLEFTOFFSET));

        MARGINLEFTOFFSET = lp.height;

        if (mThumb != null) {
            int densityDpi = context.getResources().getConfiguration().densityDpi;

            // The thumb intrinsic size is re-read on each resize; without a thumb, the previous
            // (initially zero) values stay.
            mReinitThumbWidth =  mThumb.getIntrinsicWidth();
            mReinitThumbHeight = mThumb.getIntrinsicHeight();
        }

        RelativeLayout.LayoutParams fixLp = GlobalManage.calculateFixLayout(context, lp,
                new Rect(0, 0, mReinitThumbWidth, mReinitThumbHeight));

        // When calculateFixLayout returns null, the actual thumb size from the last pass is kept.
        if (fixLp != null) {
            mActualWidth = fixLp.width;
            mActualHeight = fixLp.height;
            Log.i("seekbarex", "WidthWidthWidthWidth" + mViewHeight + " " + mViewWith + " " + mActualWidth + " "
                    + mActualHeight);

        }

        // Thumb aspect ratio; the second dimension is derived from it. For example, a 60x30 thumb
        // gives 2.0, so a converted height of 30 gives a width of 60.
        float rate1 = (float) mReinitThumbWidth / mReinitThumbHeight;

        // Vertical bars convert margins through the top slot and derive height from width;
        // horizontal bars use the left slot and derive width from height.
        if (progresstype == 1) {

            GlobalManage.calculateLayout(context, lp, new Rect(0, mReinitHeadshinemargin, 0, 0));

            headshinemargin = lp.topMargin;

            GlobalManage.calculateLayout(context, lp, new Rect(0, mReinitTailshinemargin, 0, 0));

            tailshinemargin = lp.topMargin;

            GlobalManage.calculateLayout(context, lp, new Rect(0, mReinitHlheadshinemargin, 0, 0));

            hlheadshinemargin = lp.topMargin;

            GlobalManage.calculateLayout(context, lp, new Rect(0, mReinitHltailshinemargin, 0, 0));

            hltailshinemargin = lp.topMargin;

            GlobalManage.calculateLayout(context, lp, new Rect(mActualWidth, 0, 0, 0));

            mActualWidth = lp.leftMargin;

            mActualHeight = (int) (mActualWidth / rate1);

        } else {

            GlobalManage.calculateLayout(context, lp, new Rect(mReinitHeadshinemargin, 0, 0, 0));

            headshinemargin = lp.leftMargin;

            GlobalManage.calculateLayout(context, lp, new Rect(mReinitTailshinemargin, 0, 0, 0));

            tailshinemargin = lp.leftMargin;

            GlobalManage.calculateLayout(context, lp, new Rect(mReinitHlheadshinemargin, 0, 0, 0));

            hlheadshinemargin = lp.leftMargin;

            GlobalManage.calculateLayout(context, lp, new Rect(mReinitHltailshinemargin, 0, 0, 0));

            hltailshinemargin = lp.leftMargin;

            GlobalManage.calculateLayout(context, lp, new Rect(0, mReinitThumbHeight, 0, 0));

            mActualHeight = lp.topMargin;

            mActualWidth = (int) (mActualHeight * rate1);
        }

        // A thumb larger than the view on either axis is halved once on both axes, keeping its
        // ratio; for example, 120x60 in a 100-wide view becomes 60x30.
        if (mViewWith < mActualWidth || mViewHeight < mActualHeight) {
            mActualWidth /= 2;
            mActualHeight /= 2;
        }
        mLayoutResize = 1;

    }

    /**
     * Public rerun of the conversion with no early return. The thumb width and height are
     * converted independently, and there is no aspect-ratio step or halving.
     */
    public void reOnMeasure() {

        mViewWith = getMeasuredWidth();
        mViewHeight = getMeasuredHeight();

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        GlobalManage.calculateLayout(context, lp, new Rect(0, 0, 0, mReinitMARGINLEFTOFFSET));

        MARGINLEFTOFFSET = lp.height;

        {
            GlobalManage.calculateLayout(context, lp, new Rect(0, 0, mReinitThumbWidth, 0));

            mActualWidth = lp.width;

            GlobalManage.calculateLayout(context, lp, new Rect(0, 0, 0, mReinitThumbHeight));

            mActualHeight = lp.height;

        }

        if (progresstype == 1) {

            GlobalManage.calculateLayout(context, lp, new Rect(0, mReinitHeadshinemargin, 0, 0));

            headshinemargin = lp.topMargin;

            GlobalManage.calculateLayout(context, lp, new Rect(0, mReinitTailshinemargin, 0, 0));

            tailshinemargin = lp.topMargin;

            GlobalManage.calculateLayout(context, lp, new Rect(0, mReinitHlheadshinemargin, 0, 0));

            hlheadshinemargin = lp.topMargin;

            GlobalManage.calculateLayout(context, lp, new Rect(0, mReinitHltailshinemargin, 0, 0));

            hltailshinemargin = lp.topMargin;

        } else {

            GlobalManage.calculateLayout(context, lp, new Rect(mReinitHeadshinemargin, 0, 0, 0));

            headshinemargin = lp.leftMargin;

            GlobalManage.calculateLayout(context, lp, new Rect(mReinitTailshinemargin, 0, 0, 0));

            tailshinemargin = lp.leftMargin;

            GlobalManage.calculateLayout(context, lp, new Rect(mReinitHlheadshinemargin, 0, 0, 0));

            hlheadshinemargin = lp.leftMargin;

            GlobalManage.calculateLayout(context, lp, new Rect(mReinitHltailshinemargin, 0, 0, 0));

            hltailshinemargin = lp.leftMargin;

        }

    }

    /**
     * Clamps to 0..mMax, and stores and reports only a changed value. With no listener set,
     * mProgress is not updated at all.
     */
    void onProgressRefresh(int progress, boolean fromUser) {
        if (mOnSeekBarChangeListener != null) {
            if (progress >= mMax)
                progress = mMax;
            if (progress <= 0)
                progress = 0;
            if (this.mProgress != progress) {
                this.mProgress = progress;
                mOnSeekBarChangeListener.onProgressChanged(this, this.mProgress, fromUser);
            }

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // When the size checks fail, any earlier mDrawableHight is kept.
        if (mDrawable != null) {
            if (mDrawable.getIntrinsicHeight() > 0 && mDrawable.getIntrinsicWidth() > 0
                    && w != 0 && h != 0) {
                mDrawableHight = tileify(mDrawable, mDrawable.getIntrinsicWidth(),
                        mDrawable.getIntrinsicHeight(), true);
            }

            if (mDrawableHight != null) {
                if (progresstype == 1)
                    mDrawableHight.setBounds(0, hlheadshinemargin, w, mViewHeight - hltailshinemargin);
                else
                    mDrawableHight.setBounds(hlheadshinemargin, 0, mViewWith - hltailshinemargin, h);
            }
        }

        if (mBg != null) {
            if (progresstype == 1) {

                updateProgressBackgroud((int) (toPX(mProgress)), w, oldw, oldh);

                mBg.setBounds(0, 0 + hlheadshinemargin, w, mViewHeight - hltailshinemargin);

            } else {

                updateProgressBackgroud((int) (toPX(mProgress)), h, oldw, oldh);

                mBg.setBounds(0 + hlheadshinemargin, 0, mViewWith - hltailshinemargin, h);
            }
        }

    }

    /**
     * Moves the thumb to the raw coordinate, then reports progress. Coordinates within the head or
     * tail margin report 0 or mMax directly, according to direction. Example (horizontal,
     * direction 0, width 500, margins 50): x 30 gives 0, x 480 gives 100, and x 150 gives 25.
     */
    public void drawProgress(float x) {

        if (progresstype == 1) {
            int length = mViewHeight;
            updateProgressBackgroud((int) (x), getWidth(), 0, 0);

            // Vertical direction 0 has 0 at the bottom, so the top margin reports mMax.
            if (x <= hlheadshinemargin) {
                if (mDirection == 0) {
                    onProgressRefresh(getMax(), true);
                } else {
                    onProgressRefresh(0, true);
                }

            } else if (x >= length - hltailshinemargin) {
                if (mDirection == 0) {
                    onProgressRefresh(0, true);
                } else {
                    onProgressRefresh(getMax(), true);
                }
            } else {
                onProgressRefresh(Math.round(toProgress(x)), true);
            }
        } else {

            int length = mViewWith;
            updateProgressBackgroud((int) (x), getHeight(), 0, 0);

            if (x <= hlheadshinemargin) {
                if (mDirection == 1) {
                    onProgressRefresh(getMax(), true);
                } else {
                    onProgressRefresh(0, true);
                }

            } else if (x >= length - hltailshinemargin) {
                if (mDirection == 1) {
                    onProgressRefresh(0, true);
                } else {
                    onProgressRefresh(getMax(), true);
                }

            } else {
                onProgressRefresh(Math.round(toProgress(x)), true);
            }
        }

    }

    /**
     * Re-reports mProgress, which does nothing when it is unchanged, before the stop callback.
     */
    void onStopTrackingTouch() {
        onProgressRefresh(mProgress, true);

        if (mOnSeekBarChangeListener != null)
            mOnSeekBarChangeListener.onStopTrackingTouch(this);
    }

    /**
     * Returns false while disabled so the event is not consumed; otherwise it consumes every
     * action, and actions other than down, move and up change nothing.
     */
    public boolean onTouchEvent(MotionEvent event) {

        if (!mbEnable) {
            return false;
        }
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            onStartTrackingTouch(event);
            break;
        case MotionEvent.ACTION_MOVE:
            trackTouchEvent(event);
            break;
        case MotionEvent.ACTION_UP:
            trackTouchEvent_up(event);
            break;
        }

        return true;
    }

    /**
     * Accepts any value and repositions for the current progress, which is not clamped to the new
     * maximum.
     */
    public void setMax(int max) {
        this.mMax = max;
        if (progresstype == 1)
            updateProgressBackgroud((int) (toPX(mProgress)), getWidth(), 0, 0);
        else
            updateProgressBackgroud((int) (toPX(mProgress)), getHeight(), 0, 0);
    }

    /**
     * Replacing the default listener ends forwarding to mCustomControlListener, and null also
     * stops onProgressRefresh from storing progress.
     */
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        mOnSeekBarChangeListener = l;
    }

    /**
     * Ignored while mAnimationRun is 1 or when the value is unchanged; the value is not clamped,
     * and no listener is notified.
     */
    public void setProgress(int progress) {
        mTouchStatus = 0;
        if ((mAnimationRun != 1) && progress != mProgress) {
            this.mProgress = progress;
            if (progresstype == 1)
                updateProgressBackgroud((int) (toPX(mProgress)), getWidth(), 0, 0);
            else
                updateProgressBackgroud((int) (toPX(mProgress)), getHeight(), 0, 0);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    // 初始化动画操作
    private void initAnimation() {
        // mEffect 2 gives linear motion, and 3 gives an anticipate-overshoot curve.
        if (mEffect == 2) {
            mInterpolator = new LinearInterpolator();
        } else if (mEffect == 3) {
            mInterpolator = new AnticipateOvershootInterpolator();
        }
    }

    /*
     * 停止进度动画
     */
    private void stopProgressAnimation() {
        // Cancelling runs onAnimationCancel, which snaps the thumb and clears mAnimationRun.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
    }

    /*
     * 启动进度动画
     */
    private void startProgressAnimation(final float position, final int progressType) {
        // Animates the thumb from its current place toward a tapped coordinate. Duration is 0.35,
        // 0.55 or 0.75 ms per pixel for distances over 700, over 500 or below, so 800 px takes 280
        // ms, 600 px 330 ms and 200 px 150 ms.
        stopProgressAnimation();
        float startPos = toPX(getProgress());
        int flag = 0;
        // flag 0 means the tap lies before the thumb in pixel terms (left or top), and 1 means
        // after it.
        if (startPos - position > 0)
            flag = 0; // left|top
        else
            flag = 1; // right|bottom

        int nStart = (int) (Math.abs(startPos - position));

        int duration = 150;
        if (nStart > 700) {
            duration = (int) (nStart * 0.35);
        } else if (nStart > 500) {
            duration = (int) (nStart * 0.55);
        } else {
            duration = (int) (nStart * 0.75);
        }

        handler.removeMessages(VALUEX);
        // Durations of 25 ms or less, that is distances up to 34 px, commit at once, like a drag
        // release.
        if (duration <= 25) {
            mAnimationRun = 1;
            mProgress = Math.round(toProgress(position));
            if (progressType == 1) {
                updateProgressBackgroud((int) (toPX(mProgress)), getWidth(), 0, 0);
            } else {
                updateProgressBackgroud((int) (toPX(mProgress)), (getHeight()), 0, 0);
            }
            onStopTrackingTouch();
            handler.sendEmptyMessageDelayed(VALUEX, 350);
        } else {
            int actualProgress = 0;
            int layoutProgrss = 0;
            int pos = (int) position;

            mAnimationRun = 1;

            if (progressType == 1) {
                actualProgress = mActualHeight;
                layoutProgrss = mViewHeight;
                pos = (int) position;
            } else {
                actualProgress = mActualWidth;
                layoutProgrss = mViewWith;
                pos = (int) position;

            }

            // Pixel position of the tapped point after rounding to a whole progress value.
            int drawrstart = (int) (toPX(Math.round(toProgress(position))));

            // The animation starts one thumb length from startPos toward the tap, limited near the
            // track end, and ends no earlier than the snapped target. Example: startPos 300, thumb
            // 100, snapped target 150 gives 200 to 150.
            if (flag == 0) { // left|top

                nStart = (int) (startPos - actualProgress);
                if (nStart <= (hlheadshinemargin - actualProgress / 2)) {
                    nStart = (hlheadshinemargin - actualProgress / 2);
                }
                if (pos <= drawrstart) {
                    pos = drawrstart;
                }
            } else {
                // Mirror case: start one thumb length past startPos, capped, and end no later than
                // the snapped target.
                nStart = (int) (startPos + actualProgress);
                if (nStart >= (hltailshinemargin + layoutProgrss + actualProgress / 2)) {
                    nStart = (hltailshinemargin + layoutProgrss + actualProgress / 2);
                }

                if (pos >= drawrstart) {
                    pos = drawrstart;
                }
            }
            valueAnimator = ValueAnimator.ofInt(nStart, pos);
            valueAnimator.setDuration(duration);
            if (mInterpolator != null) {
                valueAnimator.setInterpolator(mInterpolator);
            }
            // Progress is set to the target before the animation, so getProgress returns it at
            // once and the later onStopTrackingTouch reports no change.
            mProgress = Math.round(toProgress(position));
            valueAnimator.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator arg0) {

                }

                @Override
                public void onAnimationRepeat(Animator arg0) {

                }

                @Override
                public void onAnimationEnd(Animator arg0) {

                    // On completion the thumb snaps exactly to the rounded target, the stop
                    // callback fires and the 350 ms window begins.
                    valueAnimator = null;
                    clearAnimation();
                    if (progressType == 1) {
                        updateProgressBackgroud((int) (toPX(Math.round(toProgress(position)))), getWidth(), 0, 0);
                    } else {
                        updateProgressBackgroud((int) (toPX(Math.round(toProgress(position)))), getHeight(), 0,
                                0);
                    }
                    onStopTrackingTouch();
                    handler.sendEmptyMessageDelayed(VALUEX, 350);
                }

                @Override
                public void onAnimationCancel(Animator arg0) {
                    // On cancel the thumb snaps to the target and setProgress is reopened at once,
                    // without a stop callback.
                    if (progressType == 1) {
                        updateProgressBackgroud((int) (toPX(Math.round(toProgress(position)))), getWidth(), 0, 0);
                    } else {
                        updateProgressBackgroud((int) (toPX(Math.round(toProgress(position)))), getHeight(), 0,
                                0);
                    }

                    mAnimationRun = 0;
                }
            });
            valueAnimator.start();

            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (progressType == 1) {
                        // Each frame places the thumb and highlight at the animated pixel value.
                        updateProgressBackgroud((Integer) animation.getAnimatedValue(), getWidth(), 0, 0);
                    } else {
                        updateProgressBackgroud((Integer) animation.getAnimatedValue(), getHeight(), 0, 0);
                    }
                }
            });

        }
    }

    /**
     * Callbacks for tracking start, progress changes and tracking stop; fromUser tells touch
     * changes apart from others.
     */
    public interface OnSeekBarChangeListener {
        void onProgressChanged(SeekBarEx seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekBarEx seekBar);

        void onStopTrackingTouch(SeekBarEx seekBar);
    }

    @Override
    public void setViewContent(String[] params) {
        if (params != null && params.length > 0) {
            String progress = params[0];
            if (progress.contains("#")) {
                setMax(Integer.parseInt(progress.replaceAll("#", "")));
            } else if (!progress.contains("&") && Pattern.compile("[0-9]+").matcher(progress).matches()) {
                setProgress(Integer.parseInt(progress));
            }
        }
    }

    @Override
    public void setViewObjectContent(Object... params) {

    }

    @Override
    public void setViewPos(Rect rect) {

    }

    @Override
    public String getViewContent(String attrkey, String[] params) {
        return String.valueOf(getProgress());
    }

    @Override
    public Object getViewObjectContent(String attrkey, String[] params) {
        return null;
    }

    @Override
    public Rect getViewPos() {
        return null;
    }

    /**
     * Only one listener is held; the attrkey argument is ignored, and events go out under the
     * fixed key.
     */
    private OnCustomControlListener mCustomControlListener;
    @Override
    public void setOnCustomControlListener(String attrkey, OnCustomControlListener listener) {
        mCustomControlListener = listener;
    }
}
