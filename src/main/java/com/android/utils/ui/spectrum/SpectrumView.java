/*
 * Draws a live audio spectrum of the global output mix as vertical bars, each topped by a small
 * falling peak marker. Attaching to a window creates a Visualizer if none exists and enables it.
 * Its FFT callback stores the newest frame in mBytes and asks for a redraw. onDraw turns that
 * shared buffer into bar lines, using the size that onSizeChanged recorded. Detaching only
 * disables capture; release() frees the Visualizer, so a later attach builds a new one.
 */
package com.android.utils.ui.spectrum;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class SpectrumView extends View {

    /**
     * Created on the first attach and kept across detaches until release().
     */
    private Visualizer mVisualizer = null;

    private byte[] mBytes;
    private float[] mPoints;
    /**
     * True while onDraw runs; the capture callback skips postInvalidate during that time.
     */
    private boolean mIsDrawing = false;

    /**
     * Per-bin y of the peak markers, which sink mDecayStep pixels per frame toward mHeight.
     */
    private float[] mDecaydb = null;

    private float mDecayStep = 4.0f;

    /**
     * Per-bin y of the smoothed bar tops: a bar rises at once but drops at most mSpectrumDecayStep
     * pixels per frame.
     */
    private float[] mSpectrumDecaydb = null;

    private float mSpectrumDecayStep = 8.0f;

    /**
     * Width and height stay -1 until onSizeChanged; mColumnWidth is the horizontal spacing between
     * bars in pixels.
     */
    private int mWidth = -1, mHeight = -1, mColumnWidth = 5;
    private boolean mIsFFT = true;

    private int mSpectrumColor = 0xFF0080FF;
    private int mSpectrumDecayColor = 0xFFFFFFFF;
    private static final int DEFAULT_SPECTRUM_COLOR = Color.rgb(0, 128, 255);
    private static final int DEFAULT_SPECTRUM_DECAY_COLOR = 0xFFFFFFFF;

    private Paint mForePaint = null;

    public SpectrumView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mForePaint = new Paint();
        mForePaint.setStrokeWidth(4f);
        mForePaint.setAntiAlias(true);
        mForePaint.setColor(DEFAULT_SPECTRUM_COLOR);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d("SpectrumView", "ACME DEV onAttachedToWindow......");

        if (null == mVisualizer) {
            // Audio session 0 is the global output mix; capture size is set to the largest allowed
            // value, and this must happen while the Visualizer is still disabled.
            mVisualizer = new Visualizer(0);
            mVisualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
            // Registered at half the maximum capture rate with waveform capture off and FFT
            // capture on, so only onFftDataCapture receives data.
            mVisualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
                public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
                }

                // Keeps only the newest frame. A frame arriving during a draw replaces mBytes
                // without a new redraw request, and postInvalidate may be called off the UI
                // thread.
                public void onFftDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
                    mBytes = bytes;//spectrum
                    mIsFFT = true;
                    if (!mIsDrawing) {
                        postInvalidate();
                    }
                }
            }, Visualizer.getMaxCaptureRate() / 2, false, true);
        }
        mVisualizer.setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.d("SpectrumView", "ACME DEV onDetachedFromWindow......");

        if (null != mVisualizer) {
            // Disabling stops callbacks but keeps the instance for the next attach.
            mVisualizer.setEnabled(false);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (null != mBytes) {
            mIsDrawing = true;

            if (!mIsFFT) {
                // Four floats per segment from sample i to i+1. Adding 128 and casting back to
                // byte recentres unsigned samples: a raw 0 gives y = 0 and a raw 0x80 gives y =
                // mHeight/2.
                if (null == mPoints || mPoints.length < mBytes.length * 4) {
                    mPoints = new float[mBytes.length * 4];
                }

                for (int i = 0; i < mBytes.length - 1; i++) {
                    mPoints[i * 4] = mWidth * i / (mBytes.length - 1);
                    mPoints[i * 4 + 1] = mHeight / 2 + ((byte) (mBytes[i] + 128)) * (mHeight / 2) / 128;
                    mPoints[i * 4 + 2] = mWidth * (i + 1) / (mBytes.length - 1);
                    mPoints[i * 4 + 3] = mHeight / 2 + ((byte) (mBytes[i + 1] + 128)) * (mHeight / 2) / 128;
                }

                canvas.drawLines(mPoints, mForePaint);
            } else {
                // Sized once for the fixed capture size: len/2 bins times four floats gives len*2.
                // Both decay arrays start at mHeight, the floor.
                if (null == mPoints || mPoints.length < mBytes.length * 2) {
                    mPoints = new float[mBytes.length * 2];
                    mDecaydb = new float[mBytes.length / 2];
                    mSpectrumDecaydb = new float[mBytes.length / 2];
                    for (int i = 0; i < mDecaydb.length; i++) {
                        mDecaydb[i] = mHeight;
                        mSpectrumDecaydb[i] = mHeight;
                    }
                }

                mForePaint.setColor(mSpectrumDecayColor);

                // Bin 0 is skipped because bytes 0 and 1 hold the DC and Nyquist real parts. From
                // bin 1 on, bytes 2i and 2i+1 are the real and imaginary parts, and the first four
                // floats of mPoints stay 0.
                for (int i = 1; i < mBytes.length / 2; i++) {
                    mPoints[i * 4] = mColumnWidth * i;
                    mPoints[i * 4 + 1] = mHeight;
                    mPoints[i * 4 + 2] = mColumnWidth * i;
                    byte rfk = mBytes[i * 2];
                    byte ifk = mBytes[i * 2 + 1];
                    float magnitude = (rfk * rfk + ifk * ifk);
                    // Scaled at 6 px per dB. Real 3 and imaginary 4 give 25, about 14 dB, so the
                    // top sits about 84 px above the bottom. Zero power gives a top of +Infinity,
                    // which the decay step below replaces.
                    float dbValue = (float) (10 * Math.log10(magnitude));
                    mPoints[i * 4 + 3] = mHeight - (dbValue * 6);

                    // Smaller y means a taller bar. A top above stored+step is taken as is;
                    // otherwise the bar sinks by the step, capped at mHeight. For example, stored
                    // 100, new 150 and step 8 give 108.
                    if (mPoints[i * 4 + 3] < mSpectrumDecaydb[i] + mSpectrumDecayStep) {
                        mSpectrumDecaydb[i] = mPoints[i * 4 + 3];
                    } else {
                        mSpectrumDecaydb[i] += mSpectrumDecayStep;
                        if (mSpectrumDecaydb[i] > mHeight) {
                            mSpectrumDecaydb[i] = mHeight;
                        }
                        mPoints[i * 4 + 3] = mSpectrumDecaydb[i];
                    }

                    // The peak marker follows the already smoothed bar top, not the raw value.
                    if (mPoints[i * 4 + 3] < mDecaydb[i] + mDecayStep) {
                        mDecaydb[i] = mPoints[i * 4 + 3];
                    } else {
                        mDecaydb[i] += mDecayStep;
                        if (mDecaydb[i] > mHeight) {
                            mDecaydb[i] = mHeight;
                        }
                    }

                    // The marker is a 4 px stroke just above the peak, drawn in the decay colour
                    // before the bars.
                    canvas.drawLine(mColumnWidth * i, mDecaydb[i], mColumnWidth * i, mDecaydb[i] - 4f, mForePaint);
                }

                // Colours are applied each frame, so the setters take effect on the next draw.
                mForePaint.setColor(mSpectrumColor);
                canvas.drawLines(mPoints, mForePaint);
            }

            mIsDrawing = false;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mWidth = w;
        mHeight = h;
    }

    public void release() {
        if (null != mVisualizer) {
            mVisualizer.release();
            mVisualizer = null;
        }
    }

    public void setSpectrumColor(int color) {
        mSpectrumColor = color;
    }

    public void setSpectrumDecayColor(int color) {
        mSpectrumDecayColor = color;
    }

    /**
     * Changes only the paint stroke width; bar spacing stays at mColumnWidth.
     */
    public void setSpectrumColumnWidth(int width) {
        mForePaint.setStrokeWidth((float) width);
    }
}
