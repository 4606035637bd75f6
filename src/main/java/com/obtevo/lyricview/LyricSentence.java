/*
 * Represents one timed lyric line: its text and its start and end times. Helpers turn elapsed time
 * into scroll distance and back, and into fade colors. Scroll distance is the line's pixel height
 * or width plus the configured spacing, scaled by the fraction of the line's span that has passed.
 * getTimeH and getTimeV go the other way, from a distance back to a time. The color helpers blend
 * RGB channels linearly.
 */
package com.obtevo.lyricview;

import android.graphics.Color;
import android.graphics.Paint;

import java.io.Serializable;

public class LyricSentence implements Serializable {
	private static final long serialVersionUID = 20071125L;
	private static final long DISAPPEAR_TIME = 1000;
	private String content;
	private long fromTime, toTime;

	public LyricSentence(String content, long fromTime, long toTime) {
		this.content = content;
		this.fromTime = fromTime;
		this.toTime = toTime;
	}

	/**
	 * The end time stays 0 until setToTime is called.
	 */
	public LyricSentence(String content, long fromTime) {
		this(content, fromTime, 0);
	}

	public LyricSentence(String content) {
		this(content, 0, 0);
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getFromTime() {
		return fromTime;
	}

	public void setFromTime(long fromTime) {
		this.fromTime = fromTime;
	}

	public long getToTime() {
		return toTime;
	}

	public void setToTime(long toTime) {
		this.toTime = toTime;
	}

	/**
	 * Both ends are inclusive.
	 */
	public boolean isInTime(long time) {
		return time >= fromTime && time <= toTime;
	}

	public String getContent() {
		return content;
	}

	/**
	 * Example: with a height of 30 and V_SPACE of 10, a quarter of the way through the span this
	 * gives (30 + 10) * 0.25 = 10.
	 */
	public int getVIncrease(Paint p, long time) {
		return (int) ((getContentHeight(p) + LyricConfig.V_SPACE)
				* (((time - fromTime)) * 1.0 / (toTime - fromTime)));
	}

	public int getHIncrease(Paint p, long time) {
		return (int) ((getContentWidth(p) + LyricConfig.H_SPACE)
				* (((time - fromTime)) * 1.0 / (toTime - fromTime)));
	}

	public int getContentWidth(Paint p) {
		return this.content != null && this.content.length() >= 1 ? (int) p
				.measureText(this.content, 0, this.content.length()) : 0;
	}

	public long getDuring() {
		return toTime - fromTime;
	}

	/**
	 * Returns 0 for empty text instead of dividing. Example: a span of 2000, a distance of 50 and
	 * a width of 200 give 2000 * 50 / 200 = 500, using integer division.
	 */
	public long getTimeH(int distance, Paint p) {
		int width = this.getContentWidth(p);
		if (width == 0)
			return 0;
		return getDuring() * (distance) / width;
	}

	public long getTimeV(int distance, Paint p) {
		return getDuring() * (distance) / this.getContentHeight(p);
	}

	/**
	 * Height is the font's full extent from top to bottom and does not depend on the text.
	 */
	public int getContentHeight(Paint p) {
		Paint.FontMetrics fm = p.getFontMetrics();
		return (int) (fm.bottom - fm.top);
	}

	/**
	 * 在句子开始的前10%时间内从otherColor渐变到myColor
	 */
	public int getBestInColor(int myColor, int otherColor, long time) {
		int c = myColor;
		// Example: with a span of 2000 and time = fromTime + 100, the ratio is 0.05, so p = 100 /
		// 200 = 0.5 and the color is halfway from otherColor to myColor. A time before fromTime
		// gives a negative p, which keeps myColor.
		if (!((time - fromTime) * 1f / getDuring() > 0.1f)) {
			float p = (time - fromTime) * 1f / (getDuring() * 0.1f);
			if (p > 1 || p < 0) {
			} else
				c = this.getGradientColor(otherColor, myColor, p);
		}
		return c;
	}

	/**
	 * 目标从myColor变到otherColor
	 */
	public int getBestOutColor(int myColor, int otherColor, long time) {
		int c = myColor;
		if (!isInTime(time)) {
			// Example: 500 ms after toTime, p is 0.5. Times before fromTime give p ≤ 0, and times
			// more than 1000 ms past the end give p > 1; both snap to otherColor.
			float p = (time - toTime) * 1f / LyricSentence.DISAPPEAR_TIME;
			if (p > 1 || p <= 0)
				c = otherColor;
			else
				c = this.getGradientColor(myColor, otherColor, p);
		}
		return c;
	}

	/**
	 * 取得渐进颜色
	 */
	public static int getGradientColor(int c1, int c2, float p) {
		// The alpha of both inputs is ignored; Color.rgb returns an opaque color.
		int red = Color.red(c2) - Color.red(c1), green = Color.green(c2)
				- Color.green(c1), blue = Color.blue(c2) - Color.blue(c1);
		return Color.rgb((int) (red * p + Color.red(c1)),
				(int) (green * p + Color.green(c1)), (int) (blue * p + Color.blue(c1)));
	}

	@Override
	public String toString() {
		return "{" + fromTime + "(" + content + ")" + toTime + "}";
	}
}
