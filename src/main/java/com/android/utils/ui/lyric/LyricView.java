/*
 * Draws a Lyric in horizontal or vertical layout and keeps it in step with a player reached
 * through IAudioPlayController. setLyric starts a daemon thread that runs run(). Every
 * refreshInterval ms it hands the view size and player position to the Lyric and calls
 * postInvalidate, but only while the playing track name matches the lyric's MusicInfo. Dragging
 * shifts the lyric by the touch distance and shows a time marker; releasing seeks the player to
 * the lyric's time. pause, start and stop steer the thread through the pause and isLoop flags and
 * the lock monitor.
 */
package com.android.utils.ui.lyric;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

public class LyricView extends View implements Runnable {
    
    
    /**
     * Lyric time is divided by 1000 for seconds and the same value is passed to seek, so positions
     * are in milliseconds.
     */
    public interface IAudioPlayController {
        long position();
        boolean isPlaying();
        String getTrackName();
        void seek(long mesc);
    }
    
    private IAudioPlayController mPlayMusicService = null;
    private Lyric       mLyric                    = null;
    private MusicInfo   mMusicInfo                = null;
    private boolean     pause                     = false;
    private boolean     isResized                 = false;
    private boolean     isPress                   = false;
    private boolean     isDrag                    = false;
    private boolean     isLoop                    = true;
    /**
     * Replaced by LyricConfig.layoutState on every draw; touch handling uses whatever the last
     * draw set.
     */
    private int         state                     = LyricConfig.LP_STATE_H;
    /**
     * Touch coordinates along the drag axis; draw passes start minus end to the Lyric as the
     * scroll offset.
     */
    private int         start, end;
    /**
     * The refresh thread waits on this monitor while paused, and start() wakes it.
     */
    private final Object lock                     = new Object();
    private Rect         tempTextRect             = new Rect();
    private Paint        mPaint                   = new Paint();
    private Thread       mThread                  = null;
    
    public LyricView(Context context){
        super(context);
        init();
    }
    
    public LyricView(Context context, AttributeSet attrs){
        super(context, attrs);
        isLoop = true;
        init();
    }
    
    /**
     * Ascent is negative, so the baseline lands above y; with ascent -22 and y 100 the text
     * baseline is at 78.
     */
    private void drawString(Canvas canvas, Paint paint, String str, int x, int y) {
        canvas.drawText(str, x, y + paint.getFontMetricsInt().ascent, paint);
    }
    
    /**
     * Draws a vertical marker down the center with short caps at top and bottom, then labels it
     * with the time.
     */
    private void drawTimeH(Canvas canvas, int second, Paint paint) {
        String time = secondToString(second);
        
        int center = getWidth() / 2;
        int height = getHeight();
        
        canvas.drawLine(center - 5, 3, center + 5, 3, paint);
        canvas.drawLine(center - 5, height - 3, center + 5, height - 3, paint);
        canvas.drawLine(center, 3, center, height - 3, paint);
        
        // The label uses a color halfway between foreground and highlight.
        paint.setColor(getColor(LyricConfig.lyricForegroundColor, LyricConfig.lyricHilightColor));
        drawString(canvas, paint, time, center, height - getStringHeight(time, paint));
    }
    
    private void drawTimeV(Canvas canvas, int second, Paint paint) {
        String time = secondToString(second);
        
        int width = getWidth();
        int height = getHeight();
        
        int center = height / 2;
        
        canvas.drawLine(3, center - 5, 3, center + 5, paint);
        canvas.drawLine(width - 3, center - 5, width - 3, center + 5, paint);
        
        canvas.drawLine(3, center, width - 3, center, paint);
        
        paint.setColor(getColor(LyricConfig.lyricForegroundColor, LyricConfig.lyricHilightColor));
        // The label is right-aligned at the view edge, just above the horizontal marker.
        drawString(canvas, paint, time, width - getStringWidth(time, paint), height / 2 - getStringHeight(time, paint));
    }
    
    private int getColor(int color1, int color2) {
        // Each RGB channel is averaged and alpha is dropped; white with (0,162,255) gives
        // (127,208,255).
        return Color.rgb((Color.red(color2) + Color.red(color1)) / 2,
                (Color.green(color2) + Color.green(color1)) / 2,
                (Color.blue(color2) + Color.blue(color1)) / 2);
    }
    
    private int getStringHeight(String str, Paint paint) {
        // Both measuring methods reuse tempTextRect to avoid allocating during drawing.
        paint.getTextBounds(str, 0, str.length(), tempTextRect);
        
        return tempTextRect.bottom - tempTextRect.top;
    }
    
    private int getStringWidth(String str, Paint paint) {
        paint.getTextBounds(str, 0, str.length(), tempTextRect);
        
        return tempTextRect.right - tempTextRect.left;
    }
    
    private void init() {
        
        mPaint.setTextSize(LyricConfig.textSize);
    }
    
    /**
     * Minutes are not wrapped to hours; 125 gives "02:05" and 6000 gives "100:00".
     */
    private String secondToString(int second) {
        DecimalFormat format = new DecimalFormat("00");
        
        StringBuilder temp = new StringBuilder();
        temp.append(format.format(second / 60))
                .append(":").append(format.format(second % 60));
        return temp.toString();
    }
    
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // With transparency off the canvas is filled with the background color, covering whatever
        // super.draw painted.
        if (!LyricConfig.isTransparency) {
            super.draw(canvas);
            canvas.drawColor(LyricConfig.lyricBackgroundColor);
        }
        
        
        if (LyricConfig.isAntiAliasing) {
            // setFlags replaces the paint's whole flag set, and nothing here clears it again.
            mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        }
        
        state = LyricConfig.layoutState;
        if (mLyric != null) {
            // The drag offset is applied before drawing, so this frame already shows the shifted
            // lyric.
            if (isPress && isDrag) {
                switch (state) {
                    case LyricConfig.LP_STATE_H:
                        mLyric.moveH(start - end, mPaint);
                        break;
                    default:
                        mLyric.moveV(start - end, mPaint);
                        break;
                }
            }
            
            switch (state) {
                case LyricConfig.LP_STATE_H:
                    mLyric.drawH(canvas, mPaint);
                    break;
                default:
                    mLyric.drawV(canvas, mPaint);
                    break;
            }
            
            // The time marker appears only during an active drag, showing where a release would
            // seek.
            if (isPress && isDrag) {
                switch (state) {
                    case LyricConfig.LP_STATE_H:
                        drawTimeH(canvas, (int) (mLyric.getTime() / 1000), mPaint);
                        break;
                    default:
                        drawTimeV(canvas, (int) (mLyric.getTime() / 1000), mPaint);
                        break;
                }
            }
        } else {
            // Without a lyric, the track name is drawn centered in the highlight color; a failing
            // controller is logged and a null name draws nothing.
            mPaint.setColor(LyricConfig.lyricHilightColor);
            if (mPlayMusicService != null){
                String displayText="";
                try {
                    displayText = mPlayMusicService.getTrackName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (displayText != null) {
                    int str_w = getStringWidth(displayText, mPaint);
                    int str_h = getStringHeight(displayText, mPaint);
                    
                    drawString(canvas, mPaint, displayText, (getWidth() - str_w) / 2,
                            (getHeight() - str_h) / 2);
                }
            }
        }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A drag starts only if the Lyric allows moving; vertical layout tracks Y, any
                // other layout tracks X.
                if (mLyric != null && mLyric.canMove()) {
                    isPress = true;
                    isDrag = false;
                    switch (state) {
                        default:
                            start = (int) event.getX();
                            break;
                        case LyricConfig.LP_STATE_V:
                            start = (int) event.getY();
                            break;
                    }
                    mLyric.startMove();
                }
            break;
            case MotionEvent.ACTION_MOVE:
                // isDrag is set only on movement, so a plain tap never seeks.
                if (mLyric != null && mLyric.canMove() && isPress) {
                    isDrag = true;
                    switch (state) {
                        default:
                            end = (int) event.getX();
                            break;
                        case LyricConfig.LP_STATE_V:
                            end = (int) event.getY();
                            break;
                    }
                }
            break;
            case MotionEvent.ACTION_UP:
                if (mLyric != null) {
                    // A missing controller makes seek throw, which the catch only logs.
                    if (mLyric.canMove() && isDrag) {
                        switch (state) {
                            default:
                                end = (int) event.getX();
                                break;
                            case LyricConfig.LP_STATE_V:
                                end = (int) event.getY();
                                break;
                        }
                        long time = mLyric.getTime();
                        
                        try {
                            mPlayMusicService.seek(time);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        
                        start = 0;
                        end = 0;
                    }
                    // stopMove runs on every release with a lyric, whether or not a drag happened.
                    mLyric.stopMove();
                }
                
                isPress = false;
                isDrag = false;
            break;
            default:
                // Other actions go to View, and their return value is passed back unchanged.
                return super.onTouchEvent(event);
        }
        return true;
    }
    
    /**
     * Takes effect after the current sleep, when the thread waits on lock until start().
     */
    public void pause() {
        pause = true;
    }
    
    @Override
    public void run() {
        if (mPlayMusicService != null){
            try {
                if (mPlayMusicService.isPlaying()){
                    isLoop = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        // Any exception ends the loop and the thread; setLyric starts a new one because the old
        // one is no longer alive.
        while (isLoop) {
            try {
                Thread.sleep(LyricConfig.refreshInterval);
                // A paused thread stays in wait until start() notifies it, even after stop().
                if (pause) {
                    synchronized (lock) {
                        lock.wait();
                    }
                } else {
                    if (mLyric != null) {
                        // Size is pushed every cycle so the Lyric follows layout changes.
                        mLyric.setHeight(getHeight());
                        mLyric.setWidth(getWidth());
                        if (mPlayMusicService != null) {
                            if (mPlayMusicService.getTrackName() != null && !"".equals(mPlayMusicService.getTrackName())) {
                                // 只有当前播放的曲目与歌词所属曲目一致时才同步进度
                                if ((mMusicInfo.displayName != null && mMusicInfo.displayName.toUpperCase().lastIndexOf(mPlayMusicService.getTrackName().toUpperCase()) > -1)
                                        || mMusicInfo.title.toUpperCase().lastIndexOf(mPlayMusicService.getTrackName().toUpperCase()) > -1) {
                                    mLyric.setTime(mPlayMusicService.position());
                                    postInvalidate();
                                }
                            } else if (mMusicInfo.displayName != null && !"".equals(mMusicInfo.displayName)) {
                                postInvalidate();
                            }
                            
                        }
                        
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                isLoop = false;
            }
        }
        
    }
    
    public void setLyric(Lyric mLyric) {
        this.mLyric = mLyric;
        // mLyric must be non-null, since its MusicInfo is read at once.
        mMusicInfo = mLyric.getMusicInfo();
        isResized = false;
        isLoop = true;
        // A new daemon thread starts only if none is running, so repeated calls reuse the live
        // thread.
        if (mThread == null || !mThread.isAlive()) {
            mThread = new Thread(this);
            mThread.setDaemon(true);
            mThread.start();
        }
    }
    
    public void setPlayMusicService(IAudioPlayController mPlayMusicService) {
        this.mPlayMusicService = mPlayMusicService;
    }
    
    /**
     * Also clears a prior stop, so a thread still waiting from a pause resumes looping after
     * notifyAll.
     */
    public void start() {
        this.pause = false;
        this.isLoop = true;
        synchronized (lock) {
            lock.notifyAll();
        }
    }
    
    public void stop() {
        // Only clears the flag; a running thread exits after its current cycle.
        this.isLoop = false;
    }
}
