/*
 * Finds the first MPEG audio frame inside the file's audio range and works out the duration from
 * it. syncFrame must succeed before getDuration returns anything but 0. parse stores bitrate,
 * sample rate and samples per frame as a side effect, and the last parse call in syncFrame is the
 * accepted frame, so those fields describe mFrameStart.
 */
package com.android.utils.scanner.util;

import java.io.IOException;

/**
 * MPEG音频帧头: syncFrame()找到第一个帧, getDuration()给出时长(毫秒),
 * VBR文件按Xing/Info帧数计算, 其余按码率估算.
 */
public class Header {
	// 码率(kbps): [MPEG1 L1, L2, L3, MPEG2/2.5 L1, L2/L3][码率索引]
	private static final int[][] BITRATES = {
			{ 0, 32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448 },
			{ 0, 32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384 },
			{ 0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320 },
			{ 0, 32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256 },
			{ 0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160 } };
	private static final int[] SAMPLE_RATES = { 44100, 48000, 32000 };
	private BuffRandAcceFile mFile;
	private long mFrameStart = -1;
	private int mBitrate;
	private int mSampleRate;
	private int mSamplesPerFrame;
	private long mFrames;

	public Header(BuffRandAcceFile file) {
		mFile = file;
	}

	/** 解析4字节帧头, 返回帧长度, 不是有效帧头返回-1 */
	private int parse(byte[] h) {
		int version = (h[1] >> 3) & 3; // 3:MPEG1 2:MPEG2 0:MPEG2.5
		int layer = 4 - ((h[1] >> 1) & 3); // 1..3
		int bitrateIndex = (h[2] >> 4) & 0xF;
		int rateIndex = (h[2] >> 2) & 3;
		// Rejects a header that lacks the sync bits or uses a reserved or unusable value: version
		// 1, layer bits 00, bitrate index 0 or 15, or sample-rate index 3.
		if ((h[0] & 0xFF) != 0xFF || (h[1] & 0xE0) != 0xE0 || version == 1 || layer == 4 || bitrateIndex == 0
				|| bitrateIndex == 15 || rateIndex == 3) {
			return -1;
		}
		boolean mpeg1 = version == 3;
		// MPEG1 picks the row by layer; MPEG2 and 2.5 share row 3 for layer 1 and row 4 for layers
		// 2 and 3.
		mBitrate = BITRATES[mpeg1 ? layer - 1 : (layer == 1 ? 3 : 4)][bitrateIndex];
		// MPEG2 halves the base rate and MPEG2.5 quarters it, so index 0 gives 22050 or 11025.
		mSampleRate = SAMPLE_RATES[rateIndex] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
		mSamplesPerFrame = layer == 1 ? 384 : (layer == 3 && !mpeg1 ? 576 : 1152);
		int padding = (h[2] >> 1) & 1;
		// For MPEG1 layer 3 at 128 kbps and 44100 Hz: 1152/8*1000*128/44100 = 417 bytes, plus 1
		// with padding.
		return layer == 1 ? (12000 * mBitrate / mSampleRate + padding) * 4
				: mSamplesPerFrame / 8 * 1000 * mBitrate / mSampleRate + padding;
	}

	/** 从音频数据开始处查找第一个MPEG帧(下一帧也须有帧头) */
	public boolean syncFrame() throws IOException {
		byte[] h = new byte[4];
		byte[] next = new byte[4];
		// Scans byte by byte. A candidate counts only if the bytes at its computed length also
		// start with sync bits, unless that next header would fall past the audio end.
		for (long pos = mFile.mAudioStart; pos + 4 <= mFile.mAudioEnd; pos++) {
			mFile.seek(pos);
			mFile.readFully(h);
			int len = parse(h);
			if (len <= 0) {
				continue;
			}
			if (pos + len + 4 <= mFile.mAudioEnd) {
				mFile.seek(pos + len);
				mFile.readFully(next);
				if ((next[0] & 0xFF) != 0xFF || (next[1] & 0xE0) != 0xE0) {
					continue;
				}
			}
			mFrameStart = pos;
			readXing(h);
			return true;
		}
		return false;
	}

	private void readXing(byte[] h) throws IOException {
		boolean mono = ((h[3] >> 6) & 3) == 3;
		// The Xing/Info header sits after the side info, whose length depends on MPEG1 versus
		// later versions and on mono versus multichannel.
		int sideInfo = ((h[1] >> 3) & 3) == 3 ? (mono ? 17 : 32) : (mono ? 9 : 17);
		byte[] xing = new byte[12];
		mFile.seek(mFrameStart + 4 + sideInfo);
		if (mFile.read(xing) == 12) {
			String id = new String(xing, 0, 4, "ISO-8859-1");
			// Flag bit 0 of the 4-byte flags field means a big-endian frame count follows.
			if ((id.equals("Xing") || id.equals("Info")) && (xing[7] & 1) != 0) {
				mFrames = ((xing[8] & 0xFFL) << 24) | ((xing[9] & 0xFF) << 16) | ((xing[10] & 0xFF) << 8) | (xing[11] & 0xFF);
			}
		}
	}

	/** 时长(毫秒), syncFrame()成功后有效 */
	public long getDuration() {
		if (mFrameStart < 0) {
			return 0;
		}
		if (mFrames > 0) {
			// 10000 frames of 1152 samples at 44100 Hz give 261224 ms.
			return mFrames * mSamplesPerFrame * 1000 / mSampleRate;
		}
		// Bits divided by kbps give milliseconds: 4,000,000 bytes at 128 kbps gives 250000 ms.
		return (mFile.mAudioEnd - mFrameStart) * 8 / mBitrate;
	}
}
