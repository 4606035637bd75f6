/*
 * Parses an LRC file into two parallel lists, line start times and texts, sorted by time, and
 * draws them from the current play time mTime. setTime feeds mTime from playback except during a
 * drag: startMove records the start time, and moveV or moveH turn the drag distance into a new
 * mTime. Width and height must be set before drawing, and the move methods need at least one line,
 * which canMove reports.
 */
package com.android.utils.ui.lyric;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.android.utils.log.JLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 歌词: 读取MusicInfo.lyricFile的LRC歌词, 按播放时间由LyricView绘制(竖排滚动/横排单行), 拖动时按位移换算时间
 */
public class Lyric {
    private static final JLog LOG = new JLog("Lyric", true, 3);
    private static final Pattern TIME = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d+))?]");

    private final MusicInfo mMusicInfo;
    /** 按时间排序的歌词行: 时间(毫秒)与文本 */
    private final List<Long> mTimes = new ArrayList<Long>();
    private final List<String> mTexts = new ArrayList<String>();
    private long mTime;
    private long mMoveStartTime;
    private boolean isMoving;
    private int mWidth;
    private int mHeight;

    public Lyric(MusicInfo info) {
        mMusicInfo = info;
        if (info.lyricFile != null) {
            try {
                read(info.lyricFile);
            } catch (IOException e) {
                LOG.print("read lyric failed " + e);
            }
        }
    }

    private void read(File file) throws IOException {
        byte[] data = new byte[(int) file.length()];
        FileInputStream in = new FileInputStream(file);
        try {
            in.read(data);
        } finally {
            in.close();
        }
        String content;
        try {
            // Strict UTF-8 first; any decoding error makes the whole file decode as GBK.
            content = Charset.forName("UTF-8").newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(data)).toString();
        } catch (CharacterCodingException e) {
            content = new String(data, "GBK");
        }
        List<Object[]> lines = new ArrayList<Object[]>();
        for (String line : content.split("\r?\n")) {
            Matcher m = TIME.matcher(line);
            int end = 0;
            List<Long> times = new ArrayList<Long>();
            // Only tags chained from the start of the line count, so one line can carry several
            // times; tags such as [ar:...] don't match and add nothing.
            while (m.find() && m.start() == end) {
                // The fraction is padded or cut to milliseconds: .5 gives 500 and .25 gives 250,
                // so [01:02.5] is 62500 ms before the offset is subtracted.
                String fraction = m.group(3) == null ? "0" : (m.group(3) + "00").substring(0, 3);
                times.add(Long.parseLong(m.group(1)) * 60000 + Long.parseLong(m.group(2)) * 1000
                        + Long.parseLong(fraction) - mMusicInfo.offset);
                end = m.end();
            }
            // A line without a time tag produces no entries; the BOM is removed so it does not
            // reach the first line's text.
            String text = line.substring(end).replace("\uFEFF", "");
            if (LyricConfig.isCutBlankChars) {
                text = text.trim();
            }
            for (Long time : times) {
                lines.add(new Object[] { time, text });
            }
        }
        // The sort is stable, so lines with equal times keep their file order.
        Collections.sort(lines, (a, b) -> Long.compare((Long) a[0], (Long) b[0]));
        for (Object[] line : lines) {
            mTimes.add((Long) line[0]);
            mTexts.add((String) line[1]);
        }
    }

    /** 当前时间所在的行, 在第一行之前为-1 */
    private int indexOf(long time) {
        int index = -1;
        // Linear scan for the last line starting at or before time: with times 0, 5000 and 9000, a
        // time of 6000 gives 1.
        while (index + 1 < mTimes.size() && mTimes.get(index + 1) <= time) {
            index++;
        }
        return index;
    }

    /** 当前行已播放的比例 */
    private float progress(int index) {
        if (index < 0 || index + 1 >= mTimes.size()) {
            return 0;
        }
        // Math.max(1, ...) keeps two lines with the same time from dividing by zero; halfway
        // between 5000 and 9000 gives 0.5.
        return (float) (mTime - mTimes.get(index)) / Math.max(1, mTimes.get(index + 1) - mTimes.get(index));
    }

    private int lineHeight(Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        return fm.bottom - fm.top + LyricConfig.V_SPACE;
    }

    private float alignX(Paint paint, String text) {
        float w = paint.measureText(text);
        switch (LyricConfig.lyricAlignMode) {
            case LyricConfig.LYRIC_LEFT_ALIGN:
                return LyricConfig.L_SPACE;
            case LyricConfig.LYRIC_RIGHT_ALIGN:
                return mWidth - w - LyricConfig.R_SPACE;
            default:
                return (mWidth - w) / 2;
        }
    }

    /** 竖排: 当前行在中间高亮, 上下为其他行, 随进度向上滚动 */
    public void drawV(Canvas canvas, Paint paint) {
        int index = indexOf(mTime);
        int lineHeight = lineHeight(paint);
        // Puts the current line's baseline at mid-height and scrolls up by the fraction played.
        // With height 400, line height 40, index 2 and progress 0.5, top = 100 - fm.top, which is
        // below 100 because fm.top is negative.
        float top = mHeight / 2f - (Math.max(index, 0) + progress(index)) * lineHeight - paint.getFontMetricsInt().top;
        for (int i = 0; i < mTexts.size(); i++) {
            float y = top + i * lineHeight;
            // Lines more than one line height outside the view are skipped.
            if (y < -lineHeight || y > mHeight + lineHeight) {
                continue;
            }
            paint.setColor(i == index && LyricConfig.isKaraoke ? LyricConfig.lyricHilightColor : LyricConfig.lyricForegroundColor);
            canvas.drawText(mTexts.get(i), alignX(paint, mTexts.get(i)), y, paint);
        }
    }

    /** 横排: 只画当前行, 比控件宽时随进度向左移动 */
    public void drawH(Canvas canvas, Paint paint) {
        int index = indexOf(mTime);
        if (index < 0) {
            return;
        }
        String text = mTexts.get(index);
        float w = paint.measureText(text);
        // A line wider than the view slides left with progress, from L_SPACE at 0 until its right
        // edge reaches mWidth - R_SPACE at 1.
        float x = w <= mWidth ? alignX(paint, text)
                : LyricConfig.L_SPACE - (w - mWidth + LyricConfig.L_SPACE + LyricConfig.R_SPACE) * progress(index);
        paint.setColor(LyricConfig.lyricHilightColor);
        // Puts the baseline at mid-height minus the average of top and bottom, which centres the
        // glyph box vertically.
        canvas.drawText(text, x, (mHeight - paint.getFontMetricsInt().top - paint.getFontMetricsInt().bottom) / 2f, paint);
    }

    /** 竖排拖动distance像素(向上为正): 每行高对应一行歌词 */
    public void moveV(int distance, Paint paint) {
        // Integer division means each full line height dragged moves one line, so 130 px at 40 px
        // per line moves 3 lines; the result is clamped to the first and last line.
        int index = Math.max(indexOf(mMoveStartTime), 0) + distance / lineHeight(paint);
        mTime = mTimes.get(Math.max(0, Math.min(index, mTimes.size() - 1)));
    }

    /** 横排拖动distance像素(向左为正): 当前行宽度对应该行时长 */
    public void moveH(int distance, Paint paint) {
        int index = Math.max(indexOf(mMoveStartTime), 0);
        // The last line has no successor and is treated as 5000 ms long.
        long during = index + 1 < mTimes.size() ? mTimes.get(index + 1) - mTimes.get(index) : 5000;
        float w = Math.max(1, paint.measureText(mTexts.get(index)));
        mTime = Math.max(0, mMoveStartTime + (long) (during * distance / w));
    }

    public boolean canMove() {
        return !mTimes.isEmpty();
    }

    public void startMove() {
        isMoving = true;
        mMoveStartTime = mTime;
    }

    public void stopMove() {
        isMoving = false;
    }

    public long getTime() {
        return mTime;
    }

    /** 播放进度(毫秒), 拖动时不跟随 */
    public void setTime(long time) {
        // While dragging, playback updates are ignored so the dragged position stays on screen.
        if (!isMoving) {
            mTime = time;
        }
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public MusicInfo getMusicInfo() {
        return mMusicInfo;
    }
}
