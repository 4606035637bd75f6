/*
 * Shows the lyrics for the track an external player reports, moves them as playback goes on, and
 * lets the user drag them to seek. setLyric builds a Lyric and starts a daemon thread if none is
 * running. After each LyricConfig.refreshInterval sleep, that thread checks that the player's
 * track name matches the lyric's name or title, passes the player position to the Lyric and posts
 * an invalidate. draw then hands the canvas to the Lyric's horizontal or vertical drawing. pause
 * and start control the thread through the shared lock monitor, and touch coordinates feed moves
 * and seeks.
 */
package com.obtevo.lyricview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.launchertheme.R;
import com.talterio.GlobalManage;
import com.talterio.ICustomControl;

import java.io.File;
import java.text.DecimalFormat;

public class LyricView extends View implements ICustomControl, Runnable

{
    private IAudioPlayController mPlayMusicService = null;
    private Lyric mLyric = null;
    private LyricInfo mMusicInfo = null;
    /**
     * Read by the refresh thread after each sleep; while true, the thread blocks on lock until
     * start() calls notifyAll.
     */
    private boolean pause = false;
    private boolean isResized = false;
    private boolean isPress = false;
    private boolean isDrag = false;
    /**
     * Keeps the refresh loop running; stop(), any exception in run, or having neither a lyric nor
     * music info clears it.
     */
    private boolean isLoop = true;
    /**
     * Touch coordinates along the axis of the current layout: Y when state is 0, X otherwise; draw
     * passes start - end to the Lyric as the move distance.
     */
    private int start;
    private int end;
    // 0 = vertical layout, 1 = horizontal layout
    private int state = 1;
    private final Object lock = new Object();
    private Rect tempTextRect = new Rect();
    private Paint mPaint = new Paint();
    private Thread mRefreshThread = null;
    /**
     * Foreground colour taken from the XML attributes; a day/night colour pair replaces it only if
     * one of the pair equals this value, and an empty theme string restores it.
     */
    private int deflyricForegroundColor = Color.WHITE;

    RelativeLayout.LayoutParams fontSize;
    
    private LyricConfig lyricConfig = null;
    
    /**
     * Set by setLyric; draw skips all lyric drawing for the first 350 ms after it.
     */
    private long mLastTime;

    public LyricView(Context context)
    {
        super(context);
        if (lyricConfig == null)
        {
            lyricConfig = new LyricConfig();
        }
        init(context);
    }

    public LyricView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        if (lyricConfig == null)
        {
            lyricConfig = new LyricConfig();
        }

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.LyricView, 0, 0);
        // Attribute index 0 is the text size in pixels, with 24 when it is absent.
        lyricConfig.textSize = arr.getDimensionPixelSize(0, 24);

        // 计算字体大小（符合手机分辨率）
        fontSize = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The text size travels as the height of a rect through GlobalManage.calculateLayout, and
        // the absolute value of the resulting layout height becomes the text size the paint uses.
        GlobalManage.calculateLayout(context, fontSize, new Rect(0, 0, 0, lyricConfig.textSize));
        lyricConfig.textSize = Math.abs(fontSize.height);
        lyricConfig.lyricForegroundColor = arr.getColor(1, lyricConfig.lyricForegroundColor);
        lyricConfig.lyricHilightColor = arr.getColor(2, lyricConfig.lyricHilightColor);
        lyricConfig.lineNumber = arr.getInt(3, 5);
        lyricConfig.isKaraoke = arr.getBoolean(4, true);
        lyricConfig.isDivideLongLrcString = arr.getBoolean(5, false);
        Log.i("LyricView", "LyricConfig.isKaraoke=" + lyricConfig.isKaraoke + " isDivideLongLrcString=" + lyricConfig.isDivideLongLrcString);
        arr.recycle();

        isLoop = true;
        
		// Captured after the attribute colours are applied, so the theme comparisons use the
		// configured colour; the one-argument constructor leaves it WHITE.
		deflyricForegroundColor = lyricConfig.lyricForegroundColor;
		
		init(context);
    }

    private void init(Context context)
    {
        mPaint.setTextSize(lyricConfig.textSize);
        
        if (GlobalManage.isExistDayNightMode())
        {
			try
			{
				// The setting is expected to hold "day,night" colours; with a default of white,
				// "#FFFFFF,#000000" matches, so the day colour is used. Parse errors are caught
				// and printed.
				String curColor = Settings.System.getString(context.getContentResolver(), "key_cur_daynight_color");
				if (curColor != null && curColor.length() > 0)
				{
					String[] theme_color = curColor.split(",");
					if (theme_color != null && theme_color.length == 2)
					{
						int day_lyricForegroundColor = Color.parseColor(theme_color[0]);
						int night_lyricForegroundColor = Color.parseColor(theme_color[1]);
						if (day_lyricForegroundColor == deflyricForegroundColor || night_lyricForegroundColor == deflyricForegroundColor)
							lyricConfig.lyricForegroundColor = day_lyricForegroundColor;
					}
				}
			}
			catch (Exception e)
			{				
				e.printStackTrace();
			}
        }
    }

    public void setPlayMusicService(IAudioPlayController MusicService)
    {
        mPlayMusicService = MusicService;
    }

    /**
     * A null file or null info clears the lyric and its info. Either way, the refresh thread is
     * started only when none is running, because stop() and the end of run() null mRefreshThread.
     */
    public void setLyric(Context context, File lyricFile, LyricInfo LyricInfo)
    {
        if (lyricFile != null && LyricInfo != null)
            mLyric = new Lyric(context, lyricFile, LyricInfo, lyricConfig);
        else
        {
            // The outgoing Lyric receives a null paint before it is dropped.
            if (mLyric != null)
                mLyric.setPaint(null, getWidth(), getHeight());
            mLyric = null;
            mMusicInfo = null;
        }

        if (mLyric != null)
        {
            mMusicInfo = mLyric.getMusicInfo();
            mLyric.setPaint(mPaint, getWidth(), getHeight());
        }

        // Clears the static widget lyric that Lyric holds.
        Lyric.mWidgetLyric = null;

        isResized = false;
        isLoop = true;
		if (mRefreshThread == null)
		{
			mRefreshThread = new Thread(this);
			mRefreshThread.setDaemon(true);
			mRefreshThread.start();
		}
        mLastTime = SystemClock.elapsedRealtime();
    }

    public void pause()
    {
        // Takes effect only after the thread's current sleep, when it then blocks on lock.
        this.pause = true;
    }

    public void start()
    {
        this.pause = false;
        this.isLoop = true;
        synchronized (lock)
        {
            // Wakes a refresh thread blocked in run's wait; no thread is created here, since
            // setLyric does that.
            lock.notifyAll();
        }
    }

    public void stop()
    {
        mRefreshThread = null;
        // The loop ends once the current sleep finishes; a thread blocked in the pause wait is not
        // woken here.
        this.isLoop = false;
    }

    /**
     * receive MotionEvent and seek player
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {

        switch (event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
            // Touches are consumed but ignored when there is no lyric or it cannot move; isPress
            // then stays false, so later MOVE events are dropped too.
            if (this.mLyric == null || !this.mLyric.canMove())
            {
                return true;
            }
            this.isPress = true;
            this.isDrag = false;

            if (state == 0)
                start = (int) event.getY();
            else
                start = (int) event.getX();
            mLyric.startMove();

            break;
        case MotionEvent.ACTION_UP:
            if (mLyric != null)
            {
                if (mLyric.canMove() && isDrag)
                {
                    if (state == 0)
                        end = (int) event.getY();
                    else
                        end = (int) event.getX();

                    // The lyric's time after the drag is the seek target; exceptions from seek,
                    // including a null service, are caught and printed.
                    long msec = mLyric.getTime();
                    try
                    {
                        mPlayMusicService.seek(msec);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    start = end = 0;
                }
                // stopMove runs on every release while a lyric exists, even when no drag happened.
                mLyric.stopMove();
            }
            this.isPress = false;
            this.isDrag = false;

            break;
        case MotionEvent.ACTION_MOVE:
            if (this.mLyric == null || !this.mLyric.canMove() || !isPress)
                return true;
            isDrag = true;
            if (state == 0)
                end = (int) event.getY();
            else
                end = (int) event.getX();
            break;
        default:
            return super.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public void draw(Canvas canvas)
    {
		super.draw(canvas);
        
		long now = SystemClock.elapsedRealtime();
		long span = now - mLastTime;
		
		// Example: setLyric at 1000 ms and a draw at 1200 ms gives a span of 200, so only the base
		// view is drawn.
		if (span < 350)
			return;

		if (!lyricConfig.isTransparency)
		{
			super.draw(canvas);
			canvas.drawColor(lyricConfig.lyricBackgroundColor);
		}

		if (lyricConfig.isAntiAliasing)
			mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

		// State is read from the static config on every frame, so touch handling uses the layout
		// of the last drawn frame.
		state = LyricConfig.layoutState;

		if (mLyric != null)
		{
			// The move is the total distance from the drag start, not a per-frame delta: start 300
			// and end 200 give 100.
			if (isPress && isDrag) // drag to move
			{
				if (state == 1)
					mLyric.moveH(start - end, mPaint);
				else
					mLyric.moveV(start - end, mPaint);
			}
            
			if (state == 1)
				mLyric.drawH(canvas, mPaint);
			else
				mLyric.drawV(canvas, mPaint);

		} else
		{
			// no lyric,draw view center
			mPaint.setColor(lyricConfig.lyricHilightColor);

			if (mPlayMusicService != null && "" != null)
				drawString(canvas, mPaint, "", (getWidth() - 0) / 2, (getHeight() - 0) / 2);
		}
    }

    /**
     * Draws a horizontal marker across the vertical middle with short end ticks, then the time
     * label right-aligned above it in a blend of the foreground and highlight colours.
     */
    private void drawTimeV(Canvas canvas, int MoveHeight, Paint mPaint)
    {
        String time = secondToString(MoveHeight);
        int width = this.getWidth();
        int height = this.getHeight();
        int middle = height / 2;

        canvas.drawLine(3, middle - 5, 3, middle + 5, mPaint);

        canvas.drawLine(width - 3, middle - 5, width - 3, middle + 5, mPaint);

        canvas.drawLine(3, middle, width - 3, middle, mPaint);

        mPaint.setColor(getColor(lyricConfig.lyricForegroundColor, lyricConfig.lyricHilightColor));

        drawString(canvas, mPaint, time, width - getStringWidth(time, mPaint), this.getHeight() / 2 - getStringHeight(time, mPaint));

    }

    /**
     * Draws a vertical marker through the horizontal middle with short end ticks, then the time
     * label at the bottom, starting at the centre.
     */
    private void drawTimeH(Canvas canvas, int MoveWidth, Paint mPaint)
    {
        String time = secondToString(MoveWidth);
        int width = this.getWidth();
        int height = this.getHeight();
        int middle = width / 2;

        canvas.drawLine(middle - 5, 3, middle + 5, 3, mPaint);

        canvas.drawLine(middle - 5, height - 3, middle + 5, height - 3, mPaint);

        canvas.drawLine(middle, 3, middle, height - 3, mPaint);

        mPaint.setColor(getColor(lyricConfig.lyricForegroundColor, lyricConfig.lyricHilightColor));

        drawString(canvas, mPaint, time, middle, height - getStringHeight(time, mPaint));
    }

    private String secondToString(int MoveWidth)
    {
        DecimalFormat df = new DecimalFormat("00");
        StringBuilder sb = new StringBuilder();
        // The value is treated as seconds: 125 gives "02:05".
        sb.append(df.format(MoveWidth / 60)).append(":").append(df.format(MoveWidth % 60));

        return sb.toString();
    }

    private int getColor(int rgb1, int rgb2)
    {
        // Each channel is the average of the two colours, and the result is opaque: white and
        // black give (127,127,127).
        int r = (Color.red(rgb1) + Color.red(rgb2)) / 2;
        int g = (Color.green(rgb1) + Color.green(rgb2)) / 2;
        int b = (Color.blue(rgb1) + Color.blue(rgb2)) / 2;

        return Color.rgb(r, g, b);
    }

    private void drawString(Canvas canvas, Paint mPaint, String str, int x, int y)
    {

        // The font ascent is negative, so adding it makes y the top of the text rather than its
        // baseline.
        canvas.drawText(str, x, mPaint.getFontMetricsInt().ascent + y, mPaint);
    }

    // not support line feed
    // font Descent dont working，so set second parameter is strLen-1
    private int getStringHeight(String str, Paint mPaint)
    {
        // Measures every character except the last, so a one-character string yields a zero-size
        // rect.
        mPaint.getTextBounds(str, 0, str.length() - 1, tempTextRect);
        return tempTextRect.bottom - tempTextRect.top;
    }

    private int getStringWidth(String str, Paint mPaint)
    {
        mPaint.getTextBounds(str, 0, str.length(), tempTextRect);
        return tempTextRect.right - tempTextRect.left;
    }

    @Override
    public void run()
    {
        // If the player reports it is playing, isLoop is set before the loop starts.
        if (mPlayMusicService != null)
        {
            try
            {
                if (mPlayMusicService.isPlaying())
                    this.isLoop = true;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        
        while (this.isLoop)
        {
            try
            {
                // The thread sleeps before each check, so pause and stop take effect only after
                // the current interval.
                Thread.sleep(LyricConfig.refreshInterval);
                if (pause)
                    synchronized (lock)
                    {
                        lock.wait();
                    }
                else if (mLyric != null)
                {
                    mLyric.setHeight(getHeight());
                    mLyric.setWidth(getWidth());
                    // Skipping here also skips the invalidate, so nothing redraws until a player
                    // and music info are present.
                    if (mPlayMusicService == null || mMusicInfo == null)
                        continue;

                    // can't get current music name
                    if (mPlayMusicService.getTrackName() == null || "".equals(mPlayMusicService.getTrackName()))
                    {
                        // With no track name from the player, the view still redraws when the
                        // lyric has a display name, but the lyric time is not updated.
                        if (mMusicInfo.displayName == null || "".equals(mMusicInfo.displayName))
                            continue;
                    }
                    else
                    {
                        // compare current lyric title and music title
                        if ((mMusicInfo.displayName == null || mMusicInfo.displayName.toUpperCase().lastIndexOf(mPlayMusicService.getTrackName().toUpperCase()) <= -1)
                                && mMusicInfo.title.toUpperCase().lastIndexOf(mPlayMusicService.getTrackName().toUpperCase()) <= -1)
                            continue;
                        // Reached only on a case-insensitive substring match: track "hello" and
                        // display name "Artist - Hello" match, so the player position is applied.
                        mLyric.setTime(mPlayMusicService.position());
                    }

                    postInvalidate();
                }
                else if (mMusicInfo == null)
                {
                    // Neither a lyric nor info: one last redraw, then the loop ends.
                    postInvalidate();
                    mRefreshThread = null;
                    isLoop = false;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                mRefreshThread = null;
                isLoop = false;
            }
        }

        // Cleared so that the next setLyric starts a new thread.
        mRefreshThread = null;
    }

    /**
     * The operations the view needs from a player: the position and seek in milliseconds, the
     * playing state, and the current track name.
     */
    public interface IAudioPlayController
    {
        public long position();

        public void seek(long milliseconds);

        public boolean isPlaying();

        public String getTrackName();
    }

   	@Override  
	public void setViewObjectContent(Object... objects)
	{
		// objects[0] is the command; for "change_content_color", objects[1] is a "day,night"
		// colour string handled by the same rule as init, and a null or empty string restores the
		// default foreground.
		if (objects == null || objects.length <= 0)
			return;
		
		String command = (String) objects[0];
		if ("change_content_color".equals(command))
		{
			if (objects.length > 1)
			{
				String curColor = (String) objects[1];
				if (curColor != null && curColor.length() > 0)
				{
					String[] theme_color = curColor.split(",");
					if (theme_color != null && theme_color.length == 2)
					{
						int day_lyricForegroundColor = Color.parseColor(theme_color[0]);
						int night_lyricForegroundColor = Color.parseColor(theme_color[1]);
						if (day_lyricForegroundColor == deflyricForegroundColor || night_lyricForegroundColor == deflyricForegroundColor)
							lyricConfig.lyricForegroundColor = day_lyricForegroundColor;
					}
				}
				else
				{
					lyricConfig.lyricForegroundColor = deflyricForegroundColor;
				}
			}
		}
	}

	@Override  
    public Object getViewObjectContent(String command, String... params) 
	{  
		return null;
	}
	
	@Override  
	public void setViewContent(String... strings)
	{
	}
	
	@Override  
    public String getViewContent(String command, String... params) 
	{  
		return null;
	}
	
	@Override  
	public void setViewPos(Rect rect)
	{
	}
		    	
	@Override  
    public Rect getViewPos() 
	{
		return null;
	}
	
	private ICustomControl.OnCustomControlListener mCustomControlListener;

	@Override  
    public void setOnCustomControlListener(String commandKey, OnCustomControlListener listener) 
	{  
		// The command key is not stored; a later call replaces the listener.
		mCustomControlListener = listener;
	}
}
