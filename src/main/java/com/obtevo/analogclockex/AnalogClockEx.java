/*
 * Draws an analog clock from four drawables (dial, hour, minute and second hands) and redraws it
 * once a second from a Handler loop. The constructor picks the drawables, either image files named
 * from settings values or the styled attributes. It sizes the clock from the dial's intrinsic size
 * and works out the available area and its centre. onDraw scales the dial to fit that area and
 * rotates each hand about the centre. reLoadResource swaps the drawables and can play a sweep: it
 * stops the tick loop and starts up to three named threads that step the hand angles in shared
 * fields. The last thread to finish leaves play mode and restarts the tick.
 */
package com.obtevo.analogclockex;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.launchertheme.R;
import com.fentavan.kernel.source.SettingTableKey;
import com.talterio.GlobalManage;

import java.io.File;
import java.util.Calendar;

public class AnalogClockEx extends View
{
  private static final String TAG = "AnalogClockEx";
  private Drawable mdbHour;
  private Drawable mdbMinute;
  private Drawable mdbSecond;
  private Drawable mdbDial;
  private String sTimeZoneString;
  private int mWidth;
  private int mHeigh;
  /**
   * Box used for every hand; it is always set equal to the dial's intrinsic size, so each hand
   * image is stretched to the dial's box.
   */
  private int mTempWidth;
  private int mTempHeigh;
  private Paint mPaint;
  /**
   * True when the XML gave both layout_width and layout_height in px; the area is then fixed in
   * the constructor and setLayoutParams leaves it alone.
   */
  private boolean mbExactWH;

  //LayoutParams是可用高度 而mWidth mHeigh是表盘的高度
  private int availableWidth;//可用宽度
  private int availableHeight;//可用高度
  private int centerX;
  private int centerY;

  /**
   * While true, onDraw takes the three angles below, in degrees, instead of the current time.
   */
  private boolean isPlayMode = false;
  private float hourRatePlay = 0;
  private float minuteRatePlay = 0;
  private float secondRatePlay = 0;

  /**
   * Number of sweep threads still running; 0 means the regular tick owns redraws.
   */
  private int ThreadRunningCout = 0;

  public AnalogClockEx(Context context)
  {
    this(context, null);
  }
  public AnalogClockEx(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  private Handler tickHandler;

  /**
   * Redraws and reposts itself every 1000 ms, forming the tick loop; it stops only when
   * removeCallbacks takes it off the queue.
   */
  private Runnable tickRunnable = new Runnable() {
    public void run() {
      AnalogClockEx.this.postInvalidate();
      AnalogClockEx.this.tickHandler.postDelayed(AnalogClockEx.this.tickRunnable, 1000L);
    }
  };

  private void run() {
    // A Handler made this way uses the looper of the thread running the constructor, so the tick
    // runs on that thread.
    this.tickHandler = new Handler();
    this.tickHandler.post(this.tickRunnable);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Restarts the tick on reattach unless a sweep is running; removing first keeps two copies of
    // the runnable from looping.
    if (this.tickHandler != null && this.ThreadRunningCout == 0) {
      this.tickHandler.removeCallbacks(this.tickRunnable);
      this.tickHandler.post(this.tickRunnable);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    // Stops redraws while detached; onAttachedToWindow starts them again.
    if (this.tickHandler != null)
      this.tickHandler.removeCallbacks(this.tickRunnable);
    super.onDetachedFromWindow();
  }

  /**
   * Steps one hand angle by one degree rateCount times over about one second; the thread's name,
   * HOUR, MIN or SEC, picks the field it moves.
   */
  private class DrawOne implements Runnable
  {
    private boolean isPostInvalidate = false;
    private int rateCount = 0;

    public DrawOne(boolean isPostInvalidate, int rateCount)
    {
      this.isPostInvalidate = isPostInvalidate;
      this.rateCount = rateCount;
    }

    public void run()
    {
      Log.d("AnalogClockEx", "DrawOne ThreadName=" + Thread.currentThread().getName() + " RateCount=" + this.rateCount + " isDraw=" + this.isPostInvalidate + " ThreadRunningCout=" + AnalogClockEx.this.ThreadRunningCout);
      for (int i = 0; i < this.rateCount; i++)
      {
        if ("HOUR".equals(Thread.currentThread().getName()))
        {
          AnalogClockEx.this.hourRatePlay += 1.0F;
        }
        else if ("MIN".equals(Thread.currentThread().getName()))
        {
          AnalogClockEx.this.minuteRatePlay += 1.0F;
        }
        else if ("SEC".equals(Thread.currentThread().getName()))
        {
          AnalogClockEx.this.secondRatePlay += 1.0F;
        }

        // Only the thread with the strictly largest step count redraws, so the three threads don't
        // each post invalidations; when two counts tie for largest, neither of them redraws.
        if (this.isPostInvalidate) {
          AnalogClockEx.this.postInvalidate();
        }
        try {
          // Spreads the steps over about a second: 90 steps sleep 1000/90 = 11 ms each, about 990
          // ms in all. rateCount is at least 1 because threads start only for counts above 0.
          Thread.sleep(1000 / this.rateCount);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }

      boolean end;
      // Decrement and test happen under the view's lock, so two threads finishing together cannot
      // both see zero.
      synchronized (AnalogClockEx.this) {
        AnalogClockEx.this.ThreadRunningCout -= 1;
        end = isEnd();
      }
      Log.d("AnalogClockEx", "DrawOne end ThreadName=" + Thread.currentThread().getName() + " ThreadRunningCout=" + AnalogClockEx.this.ThreadRunningCout);
      if (end)
      {
        // The last thread leaves play mode, clears the angles, redraws with the real time and
        // restarts the tick that reLoadResource stopped.
        AnalogClockEx.this.isPlayMode = false;
        AnalogClockEx.this.hourRatePlay = 0.0F;
        AnalogClockEx.this.minuteRatePlay = 0.0F;
        AnalogClockEx.this.secondRatePlay = 0.0F;

        AnalogClockEx.this.postInvalidate();

        if (AnalogClockEx.this.tickHandler != null)
          AnalogClockEx.this.tickHandler.post(AnalogClockEx.this.tickRunnable);
      }
    }

    private boolean isEnd()
    {
      return AnalogClockEx.this.ThreadRunningCout == 0;
    }
  }

  public AnalogClockEx(Context context, AttributeSet attrs, int defStyle)
  {
        super(context, attrs, defStyle);
        TypedArray a =context.obtainStyledAttributes(attrs, R.styleable.AnalogClockEx);

        String multiclockStyle = SettingTableKey.getStringValue(context.getContentResolver(), "laucnher_style");
        // An unset or empty launcher style falls back to the style "one".
        if ((multiclockStyle == null) || (multiclockStyle.length() == 0) || (TextUtils.isEmpty(multiclockStyle)))
        {
            multiclockStyle = "one";
        }

        // The view's resource entry name becomes part of the settings key and file names, so
        // clocks with different ids can load different images.
        String analogclockEx_name = getId() != View.NO_ID ? context.getResources().getResourceEntryName(getId()) : "";

        String multiclockStyleValue = "";
        // The key is style_name_loadresource, for example "one_clock1_loadresource"; only the
        // value "multiclock" switches to image files.
        String loadResource = SettingTableKey.getStringValue(context.getContentResolver(), multiclockStyle + "_" + analogclockEx_name + "_" + "loadresource", multiclockStyleValue);
        Log.d("AnalogClockEx", "laucnher_style=" + multiclockStyle + " " + multiclockStyle + "_" + analogclockEx_name + "_" + "loadresource" + "=" + loadResource);
        if ("multiclock".equals(loadResource)) {
            String strDial = multiclockStyle + "_" + analogclockEx_name + "_" + "cj_clock_bg.png";
            String strHour = multiclockStyle + "_" + analogclockEx_name + "_" + "cj_clock_h.png";
            String strMinute = multiclockStyle + "_" + analogclockEx_name + "_" + "cj_clock_m.png";
            String strSecond = multiclockStyle + "_" + analogclockEx_name + "_" + "cj_clock_s.png";
            String strPath = context.getFilesDir() + "/nwd_clock_resource/";

            strDial = strPath + strDial;
            strHour = strPath + strHour;
            strMinute = strPath + strMinute;
            strSecond = strPath + strSecond;
            // The second-hand file is not part of this check; onDraw skips any hand drawable that
            // is null.
            if ((new File(strDial).exists()) && (new File(strHour).exists()) && (new File(strMinute).exists()))
            {
                Log.d("AnalogClockEx", "load Dial=" + strDial);
                mdbDial = GlobalManage.FileToDrawable(strDial);
                Log.d("AnalogClockEx", "load Hour=" + strHour);
                mdbHour = GlobalManage.FileToDrawable(strHour);
                Log.d("AnalogClockEx", "load Minute=" + strMinute);
                mdbMinute =GlobalManage.FileToDrawable(strMinute);
                Log.d("AnalogClockEx", "load Second=" + strSecond);
                mdbSecond = GlobalManage.FileToDrawable(strSecond);
            } else {
                // Styleable indexes 0 to 3 are read as dial, hour, minute and second.
                mdbDial = a.getDrawable(0);
                mdbHour = a.getDrawable(1);
                mdbMinute = a.getDrawable(2);
                mdbSecond = a.getDrawable(3);
            }
        }else{
              mdbDial = a.getDrawable(0);
              mdbHour = a.getDrawable(1);
              mdbMinute = a.getDrawable(2);
              mdbSecond = a.getDrawable(3);
        }
        a.recycle();
        sTimeZoneString = "GMT+8:00";
        // The dial is required here: its intrinsic size is the unscaled clock size, which onDraw
        // later scales to the available area.
        mWidth = mdbDial.getIntrinsicWidth();
        mHeigh = mdbDial.getIntrinsicHeight();
        mTempWidth = mWidth;
        mTempHeigh =mHeigh;

        String width = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "layout_width");
        String height = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "layout_height");
        // Only when both sizes are in px, for example "300px", is the number parsed (300) and
        // passed through GlobalManage.calculateFixLayout; its width and height become the area.
        if (width.endsWith("px") && height.endsWith("px"))
        {
            mbExactWH = true;
            width = width.substring(0, width.length() - 2);
            height = height.substring(0, height.length() - 2);

            Rect activityRect = new Rect(0, 0, (int) Float.parseFloat(width), (int) Float.parseFloat(height));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) Float.parseFloat(width), (int) Float.parseFloat(height));
            layoutParams = GlobalManage.calculateFixLayout(context, layoutParams, activityRect);

            availableWidth = layoutParams.width;
            availableHeight = layoutParams.height;
        }
        else
        {
            mbExactWH = false;
            // Otherwise the view measures itself with unspecified zero-size specs and takes the
            // result as a first area, which setLayoutParams replaces later.
            measure(MeasureSpec.makeMeasureSpec(0, 0), MeasureSpec.makeMeasureSpec(0, 0));
            availableWidth = getMeasuredWidth();
            availableHeight = getMeasuredHeight();
        }
        Log.d(TAG, "clockBk.w=" + mWidth + " h=" + mHeigh + " aw=" + availableWidth + " ah=" + availableHeight);
        // This is the centre of the available area, not of the dial; every drawable and rotation
        // is placed around it.
        centerX = (availableWidth / 2);
        centerY = (availableHeight / 2);

        mPaint = new Paint();
        mPaint.setColor(-16776961);

        run();
    }

    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        Calendar calendar = Calendar.getInstance();
        // Calendar fields 10, 12 and 13 are HOUR (0 to 11), MINUTE and SECOND.
        int hour = calendar.get(10);
        int minute = calendar.get(12);
        int second = calendar.get(13);

        // Degrees: 30 per hour plus the minutes' share of the next hour, and 6 per minute or
        // second. At 3:30:15 this gives hour 90 + 15 = 105, minute 180 and second 90.
        float mHour = hour * 30.0F + minute / 60.0F * 30.0F;
        float mMinute = minute * 6.0F;
        float mSecond = second * 6.0F;
        if (isPlayMode)
        {
            mHour = hourRatePlay;
            mMinute = minuteRatePlay;
            mSecond = secondRatePlay;
        }

        boolean isScale = false;
        // The canvas is scaled by the smaller ratio about the centre, so the dial fits without
        // distortion; a 400x300 area and a 200x200 dial give min(2, 1.5) = 1.5.
        if ((availableWidth != mWidth) || (availableHeight != mHeigh))
        {
          isScale = true;
          float scaleWidth = (float) availableWidth / mWidth;
          float scaleHeight = (float) availableHeight / mHeigh;
          float mscale = Math.min(scaleWidth, scaleHeight);
          canvas.save();
          canvas.scale(mscale, mscale, centerX, centerY);
        }

        // The dial is centred on centerX/centerY at its own size; the scale above then fits it to
        // the area.
        mdbDial.setBounds(this.centerX - this.mWidth / 2, this.centerY - this.mHeigh / 2, this.centerX + this.mWidth / 2, this.centerY + this.mHeigh / 2);
        mdbDial.draw(canvas);

        // Each hand has its own save/restore, so its rotation does not carry over to the next
        // hand.
        canvas.save();
        canvas.rotate(mHour, centerX, centerY);
        if (mdbHour != null)
        {
          mdbHour.setBounds(this.centerX - this.mTempWidth / 2, this.centerY - this.mTempHeigh / 2, this.centerX + this.mTempWidth / 2, this.centerY + this.mTempHeigh / 2);
          mdbHour.draw(canvas);
        }
        canvas.restore();

        canvas.save();
        canvas.rotate(mMinute, centerX, centerY);
        if (mdbMinute != null)
        {
          mdbMinute.setBounds(this.centerX - this.mTempWidth / 2, this.centerY - this.mTempHeigh / 2, this.centerX + this.mTempWidth / 2, this.centerY + this.mTempHeigh / 2);
          mdbMinute.draw(canvas);
        }
        canvas.restore();

        // The second hand is drawn last with no save of its own; when scaling happened, the
        // restore below removes both this rotation and the scale.
        canvas.rotate(mSecond, centerX, centerY);
        if (mdbSecond != null)
        {
          mdbSecond.setBounds(this.centerX - this.mTempWidth / 2, this.centerY - this.mTempHeigh / 2, this.centerX + this.mTempWidth / 2, this.centerY + this.mTempHeigh / 2);
          mdbSecond.draw(canvas);
        }
        if (isScale)
          canvas.restore();
    }

  public void setLayoutParams(ViewGroup.LayoutParams params)
  {
      // Views with px sizes keep the constructor's area; others take the new params' width and
      // height as the area and re-centre.
      if (!mbExactWH)
      {
          availableWidth = params.width;
          availableHeight = params.height;

          centerX = (availableWidth / 2);
          centerY = (availableHeight / 2);
      }

      Log.d("AnalogClockEx", "setLayoutParams.w=" + params.width + " h=" + params.height);
      super.setLayoutParams(params);
  }

  public void reLoadResource(Drawable dbDial, Drawable dbHour, Drawable dbMinute, Drawable dbSecond, boolean isAnimation)
  {
      // Nothing changes unless dial, hour and minute are given; a null second hand is allowed
      // because onDraw skips it.
      if ((dbDial == null) || (dbHour == null) || (dbMinute == null))
          return;
      

      if (isAnimation) {
          // A new sweep is refused while threads from the last one still run; the tick loop is
          // stopped so it doesn't draw real time over the sweep.
          if (ThreadRunningCout > 0){
              Log.d("AnalogClockEx", "reLoadResource return Thread is running");
              return;
          }
          if (tickHandler != null){
              Log.d("AnalogClockEx", "reLoadResource removeCallbacks");
              tickHandler.removeCallbacks(tickRunnable);
          }
      }
      mdbDial = dbDial;
      mdbHour = dbHour;
      mdbMinute =dbMinute;
      mdbSecond = dbSecond;

      mWidth = mdbDial.getIntrinsicWidth();
      mHeigh = mdbDial.getIntrinsicHeight();
      mTempWidth = mWidth;
      mTempHeigh  = mHeigh;

      hourRatePlay = 0;
      minuteRatePlay = 0;
      secondRatePlay = 0;
      isPlayMode = false;
      if (isAnimation)
          ThreadRunningCout = 0;

      if (!isAnimation){
        postInvalidate();
      }else {
        Calendar calendar= Calendar.getInstance();
        int hour = calendar.get(10);
        int minute =calendar.get(12);
        int second= calendar.get(13);

        // These target angles become the step counts, since DrawOne moves one degree per step. At
        // 3:30:15 that is 105, 180 and 90 steps; the minute thread redraws, and all three finish
        // in about a second.
        float mHour = hour * 30.0F + minute / 60.0F * 30.0F;
        float mMinute = minute * 6.0F;
        float mSecond = second * 6.0F;

        int finalH = (int)(mHour);
        int finalM = (int)(mMinute);
        int finalS = (int)(mSecond);

        // A hand already at 0 degrees gets no thread, so the count matches the threads started
        // below.
        if (finalH > 0)
          ThreadRunningCout += 1;
        if (finalM > 0)
          ThreadRunningCout += 1;
        if (finalS > 0)
          ThreadRunningCout += 1;

        Log.d("AnalogClockEx", "reLoadResource " + finalH + ":" + finalM + ":" + finalS + " ThreadRunningCout=" + ThreadRunningCout);
        if (ThreadRunningCout > 0) {
            isPlayMode = true;
            if (finalH > 0)
              new Thread(new DrawOne((finalH > finalM) && (finalH > finalS), finalH), "HOUR").start();
            if (finalM > 0)
              new Thread(new DrawOne((finalM > finalH) && (finalM > finalS), finalM), "MIN").start();
            if (finalS > 0)
              new Thread(new DrawOne((finalS > finalH) && (finalS > finalM), finalS), "SEC").start();
        } else {
            // With every target at 0 there is nothing to sweep, so the view just redraws and
            // resumes the tick.
            postInvalidate();
            if (tickHandler != null)
                tickHandler.post(tickRunnable);
        }
      }
  }
}
