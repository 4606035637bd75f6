/*
 * Parses LRC text into time-sorted sentences, each running from its tag time to the next
 * sentence's start. They are drawn around the play position as a vertical list or a horizontal
 * strip. The caller feeds the play time through setTime. setPaint must come before drawing if long
 * lines should be split to the view width. During a drag, startMove freezes setTime, moveV or
 * moveH turn the pixel distance into a new time, and getTime reports that time for seeking.
 * stopMove lets setTime update again.
 */
package com.obtevo.lyricview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * LRC 歌词：解析 [mm:ss.xx] 时间标签为 LyricSentence 列表，按播放时间竖排(drawV)或横排(drawH)绘制，
 * 拖动时(moveV/moveH)换算出要跳转的播放时间(getTime)。
 */
public class Lyric {
	private static final String TAG = "Lyric";
	/**
	 * Matches [mm:ss], [mm:ss.xx] or [mm:ss:xx]. The optional fraction is turned into milliseconds
	 * in parse.
	 */
	private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d+))?\\]");
	private static final Pattern OFFSET_TAG = Pattern.compile("\\[offset:\\s*([+-]?\\d+)\\]", Pattern.CASE_INSENSITIVE);

	public static Lyric mWidgetLyric = null;

	private LyricInfo mMusicInfo;
	private LyricConfig mConfig;
	/**
	 * Kept sorted by start time; getIndex, move and both draw methods rely on that order.
	 */
	private List<LyricSentence> mList = new ArrayList<LyricSentence>();
	private Paint mPaint;
	private int mWidth, mHeight;
	private long mTime;
	private int mIndex;
	private boolean mbMoving;
	private long mMoveStartTime;

	public Lyric(Context context, File lyricFile, LyricInfo info, LyricConfig config) {
		mMusicInfo = info;
		mConfig = config;
		info.lyricFile = lyricFile;
		parse(readText(lyricFile), info.offset);
		Log.d(TAG, "Lyric " + lyricFile + " sentences=" + mList.size());
	}

	/**
	 * Reads the whole file and decodes it as strict UTF-8, removing BOM characters. REPORT makes
	 * invalid bytes throw, which triggers the GBK fallback. An I/O error gives an empty string,
	 * and parse then shows the title instead.
	 */
	private static String readText(File file) {
		try {
			InputStream in = new FileInputStream(file);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// read returns -1 at end of stream, which ends the loop.
			for (int n; (n = in.read(buf)) > 0; ) {
				out.write(buf, 0, n);
			}
			in.close();
			byte[] data = out.toByteArray();
			CharsetDecoder utf8 = Charset.forName("UTF-8").newDecoder()
					.onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT);
			try {
				return utf8.decode(ByteBuffer.wrap(data)).toString().replace("\uFEFF", "");
			} catch (Exception e) {
				// 非UTF-8的歌词按GBK读取
				return new String(data, "GBK");
			}
		} catch (Exception e) {
			Log.d(TAG, "readText " + e);
			return "";
		}
	}

	private void parse(String text, int infoOffset) {
		// An [offset:] tag in the text, first match only, is added to the offset from LyricInfo. A
		// positive offset moves lines earlier: a tag at 10000 with offset 500 starts at 9500.
		long offset = infoOffset;
		Matcher om = OFFSET_TAG.matcher(text);
		if (om.find()) {
			offset += Long.parseLong(om.group(1));
		}
		// Splits on CRLF, LF or a lone CR.
		for (String line : text.split("\\r?\\n|\\r")) {
			Matcher m = TIME_TAG.matcher(line);
			List<Long> times = new ArrayList<Long>();
			int end = 0;
			// Only tags packed at the start of a line count, because each match must begin where
			// the previous one ended. So [00:01.00][00:05.00]Hi gives two times, while a tag after
			// the text stays part of the content.
			while (m.find() && m.start() == end) {
				// The fraction is padded with zeros and cut to three digits, so .5 gives 500, .45
				// gives 450 and .123 gives 123. Extra digits are dropped.
				String frac = m.group(3) == null ? "0" : (m.group(3) + "00").substring(0, 3);
				times.add(Long.parseLong(m.group(1)) * 60000 + Long.parseLong(m.group(2)) * 1000
						+ Long.parseLong(frac));
				end = m.end();
			}
			// A line with no leading tag leaves times empty, so it adds no sentence.
			String content = line.substring(end);
			if (mConfig.isCutBlankChars) {
				content = content.trim();
			}
			for (long time : times) {
				// A sentence is added for each tag time. Start times are clamped at 0 so that a
				// large offset cannot make them negative.
				mList.add(new LyricSentence(content, Math.max(0, time - offset)));
			}
		}
		// Collections.sort is stable, so sentences with equal times keep their file order.
		Collections.sort(mList, new Comparator<LyricSentence>() {
			public int compare(LyricSentence a, LyricSentence b) {
				return Long.compare(a.getFromTime(), b.getFromTime());
			}
		});
		// An empty or unreadable file yields one sentence showing the title from time 0, so
		// mList.get(mIndex) always has an entry.
		if (mList.isEmpty()) {
			mList.add(new LyricSentence(mMusicInfo.title == null ? "" : mMusicInfo.title, 0));
		}
		setToTimes();
	}

	/**
	 * Each sentence ends where the next one starts. The last ends at the song duration or 5000 ms
	 * after its start, whichever is later. The +1 floor keeps each end after its start: two lines
	 * both at 3000 give the first an end of 3001.
	 */
	private void setToTimes() {
		for (int i = 0; i < mList.size(); i++) {
			LyricSentence s = mList.get(i);
			long to = i + 1 < mList.size() ? mList.get(i + 1).getFromTime()
					: Math.max(mMusicInfo.duration, s.getFromTime() + 5000);
			s.setToTime(Math.max(to, s.getFromTime() + 1));
		}
	}

	/** 按控件宽度把过长的句子拆成几句，时间按长度分配 */
	private void divideLongSentences() {
		List<LyricSentence> list = new ArrayList<LyricSentence>();
		for (LyricSentence s : mList) {
			String content = s.getContent();
			int count = mPaint.breakText(content, true, mWidth - LyricConfig.L_SPACE - LyricConfig.R_SPACE, null);
			if (count <= 0 || count >= content.length()) {
				list.add(s);
				continue;
			}
			long from = s.getFromTime();
			for (int start = 0; start < content.length(); ) {
				// At least one character per chunk, so a glyph wider than the space still moves
				// start forward.
				int n = Math.max(1, mPaint.breakText(content, start, content.length(), true,
						mWidth - LyricConfig.L_SPACE - LyricConfig.R_SPACE, null));
				list.add(new LyricSentence(content.substring(start, start + n), from));
				from += s.getDuring() * n / content.length();
				start += n;
			}
		}
		mList = list;
		// Chunk end times are rebuilt from the new neighbours.
		setToTimes();
	}

	public void setPaint(Paint paint, int width, int height) {
		mPaint = paint;
		mWidth = width;
		mHeight = height;
		// Splitting needs both a paint and a width, so lines stay whole until setPaint supplies
		// them.
		if (paint != null && width > 0 && mConfig.isDivideLongLrcString) {
			divideLongSentences();
		}
	}

	public LyricInfo getMusicInfo() {
		return mMusicInfo;
	}

	public boolean canMove() {
		// A single sentence, including the title placeholder, cannot be dragged.
		return mList.size() > 1;
	}

	public void startMove() {
		mbMoving = true;
		// move always measures from this time, so the distance passed in is the total drag so far,
		// not a step.
		mMoveStartTime = mTime;
	}

	public void stopMove() {
		mbMoving = false;
	}

	public long getTime() {
		return mTime;
	}

	public void setTime(long time) {
		// Ignored during a drag, so player updates do not overwrite the time the drag computes.
		if (!mbMoving) {
			mTime = time;
			mIndex = getIndex(time);
		}
	}

	public void setHeight(int height) {
		// Changing the size here does not split lines again; that happens only in setPaint.
		mHeight = height;
	}

	public void setWidth(int width) {
		mWidth = width;
	}

	/**
	 * Linear scan for the last sentence that starts at or before the time, which is the current
	 * line because the list is sorted. Times before the first sentence give 0.
	 */
	private int getIndex(long time) {
		int index = 0;
		for (int i = 0; i < mList.size(); i++) {
			if (mList.get(i).getFromTime() <= time) {
				index = i;
			}
		}
		return index;
	}

	/** 竖排拖动 distance 像素(向上为正)后的播放时间 */
	public void moveV(int distance, Paint paint) {
		move(distance, paint, true);
	}

	/** 横排拖动 distance 像素(向左为正)后的播放时间 */
	public void moveH(int distance, Paint paint) {
		move(distance, paint, false);
	}

	/**
	 * Turns the drag start time into a pixel position inside its line, as the elapsed fraction
	 * times the line size, then adds the distance. It walks forward or back line by line until the
	 * position falls inside one, clamped at the first and last lines. For example, a 40 px line
	 * over 1000..3000 with start 2000 and distance 50 gives pos 20 + 50 = 70. Subtracting 40
	 * leaves 30 in the next line; if that line is 40 px over 3000..4000, the time becomes 3750.
	 */
	private void move(int distance, Paint paint, boolean vertical) {
		int index = getIndex(mMoveStartTime);
		LyricSentence s = mList.get(index);
		// 拖动开始时在当前句中的位置(像素)加上拖动距离，逐句换算
		float pos = (mMoveStartTime - s.getFromTime()) * (float) lineSize(s, paint, vertical) / s.getDuring() + distance;
		while (pos >= lineSize(s, paint, vertical) && index + 1 < mList.size()) {
			pos -= lineSize(s, paint, vertical);
			s = mList.get(++index);
		}
		while (pos < 0 && index > 0) {
			s = mList.get(--index);
			pos += lineSize(s, paint, vertical);
		}
		int size = lineSize(s, paint, vertical);
		pos = Math.max(0, Math.min(pos, size));
		mTime = s.getFromTime() + (size > 0 ? Math.round(s.getDuring() * pos / size) : 0);
		mIndex = index;
	}

	/**
	 * The size in the drag direction includes the line or word spacing, matching how drawV and
	 * drawH lay lines out.
	 */
	private static int lineSize(LyricSentence s, Paint paint, boolean vertical) {
		return vertical ? s.getContentHeight(paint) + LyricConfig.V_SPACE : s.getContentWidth(paint) + LyricConfig.H_SPACE;
	}

	public void drawV(Canvas canvas, Paint paint) {
		if (mList.isEmpty()) {
			return;
		}
		// The current line is centred, and while it is playing it shifts up by getVIncrease. Other
		// lines sit at whole multiples of the current line's height. lineNumber 5 gives half 3, so
		// up to 7 lines are drawn.
		LyricSentence cur = mList.get(mIndex);
		int lineHeight = cur.getContentHeight(paint) + LyricConfig.V_SPACE;
		int top = mHeight / 2 - lineHeight / 2 - (cur.isInTime(mTime) ? cur.getVIncrease(paint, mTime) : 0);
		int half = mConfig.lineNumber / 2 + 1;
		for (int i = Math.max(0, mIndex - half); i <= Math.min(mList.size() - 1, mIndex + half); i++) {
			LyricSentence s = mList.get(i);
			int y = top + (i - mIndex) * lineHeight;
			int w = s.getContentWidth(paint);
			// x follows the align mode; any mode other than left or right centres the line.
			int x = mConfig.lyricAlignMode == LyricConfig.LYRIC_LEFT_ALIGN ? LyricConfig.L_SPACE
					: mConfig.lyricAlignMode == LyricConfig.LYRIC_RIGHT_ALIGN ? mWidth - w - LyricConfig.R_SPACE
					: (mWidth - w) / 2;
			drawSentence(canvas, paint, s, i == mIndex, x, y, w);
		}
	}

	public void drawH(Canvas canvas, Paint paint) {
		if (mList.isEmpty()) {
			return;
		}
		// The current line starts at the horizontal centre minus its scroll amount. Later lines
		// follow to the right until x passes the width, and the second loop places earlier lines
		// to the left until x reaches 0.
		LyricSentence cur = mList.get(mIndex);
		int y = (mHeight - cur.getContentHeight(paint)) / 2;
		int x = mWidth / 2 - (cur.isInTime(mTime) ? cur.getHIncrease(paint, mTime) : 0);
		for (int i = mIndex; i < mList.size() && x < mWidth; i++) {
			int w = mList.get(i).getContentWidth(paint);
			drawSentence(canvas, paint, mList.get(i), i == mIndex, x, y, w);
			x += w + LyricConfig.H_SPACE;
		}
		x = mWidth / 2 - (cur.isInTime(mTime) ? cur.getHIncrease(paint, mTime) : 0);
		for (int i = mIndex - 1; i >= 0 && x > 0; i--) {
			int w = mList.get(i).getContentWidth(paint);
			x -= w + LyricConfig.H_SPACE;
			drawSentence(canvas, paint, mList.get(i), false, x, y, w);
		}
	}

	/**
	 * The font's top metric is negative, so subtracting it turns the top y into a baseline that
	 * keeps the glyphs below top. Other lines, and the current line when karaoke is off, take
	 * their colour from LyricSentence.
	 */
	private void drawSentence(Canvas canvas, Paint paint, LyricSentence s, boolean current, int x, int top, int w) {
		float baseline = top - paint.getFontMetrics().top;
		if (!current) {
			paint.setColor(s.getBestOutColor(mConfig.lyricHilightColor, mConfig.lyricForegroundColor, mTime));
			canvas.drawText(s.getContent(), x, baseline, paint);
			return;
		}
		if (!mConfig.isKaraoke) {
			paint.setColor(s.getBestInColor(mConfig.lyricHilightColor, mConfig.lyricForegroundColor, mTime));
			canvas.drawText(s.getContent(), x, baseline, paint);
			return;
		}
		// 逐字发光：已唱部分用高亮色
		paint.setColor(mConfig.lyricForegroundColor);
		canvas.drawText(s.getContent(), x, baseline, paint);
		// The fraction sung is elapsed time over duration, clamped to 0..1. For example, 1500 ms
		// into a 3000 ms line highlights half of its width.
		float rate = Math.max(0f, Math.min(1f, (mTime - s.getFromTime()) * 1f / s.getDuring()));
		// save and restore keep the clip from affecting the lines drawn after this one.
		canvas.save();
		canvas.clipRect(x, top, x + w * rate, top + s.getContentHeight(paint));
		paint.setColor(mConfig.lyricHilightColor);
		canvas.drawText(s.getContent(), x, baseline, paint);
		canvas.restore();
	}
}
