/*
 * Opens a file read-only and, in the constructor, reads its ID3v1 tag from the last 128 bytes and
 * then its ID3v2 tag from the start. Because v2 is read second, its title, artist and album
 * overwrite the v1 values. Both readers also narrow mAudioStart and mAudioEnd, which Header uses
 * when it scans for frames.
 */
package com.android.utils.scanner.util;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;

/**
 * MP3文件读取: 打开时读出ID3标签(v2.2/v2.3/v2.4优先, 其次v1)的标题/歌手/专辑,
 * 并记下音频数据的范围供Header查找帧.
 */
public class BuffRandAcceFile extends RandomAccessFile {
	// ID3v1和编码0的ID3v2文本: 国内文件多为GBK(兼容ASCII)
	private static final String[] CHARSETS = { "GBK", "UTF-16", "UTF-16BE", "UTF-8" };
	private String mTitle;
	private String mArtist;
	private String mAlbum;
	/** 音频数据开始(ID3v2之后)与结束(ID3v1之前)的位置 */
	long mAudioStart = 0;
	long mAudioEnd;

	public BuffRandAcceFile(String path) throws IOException {
		super(path, "r");
		// The audio range starts as the whole file, and each tag that is found trims its own side.
		mAudioEnd = length();
		readID3v1();
		readID3v2();
	}

	private void readID3v1() throws IOException {
		if (length() < 128) {
			return;
		}
		byte[] tag = new byte[128];
		seek(length() - 128);
		readFully(tag);
		// ID3v1 fields are fixed 30-byte slots at offsets 3, 33 and 63, always decoded with
		// CHARSETS index 0.
		if (tag[0] == 'T' && tag[1] == 'A' && tag[2] == 'G') {
			mAudioEnd -= 128;
			mTitle = text(tag, 3, 30, 0);
			mArtist = text(tag, 33, 30, 0);
			mAlbum = text(tag, 63, 30, 0);
		}
	}

	private void readID3v2() throws IOException {
		byte[] head = new byte[10];
		seek(0);
		if (length() < 10 || read(head) != 10 || head[0] != 'I' || head[1] != 'D' || head[2] != '3') {
			return;
		}
		int version = head[3];
		int size = syncSafe(head, 6);
		// The tag size excludes the 10-byte header and, when flag 0x10 is set, the 10-byte footer;
		// for example, size 1000 with a footer puts the audio at 1020.
		mAudioStart = 10 + size + ((head[5] & 0x10) != 0 ? 10 : 0);
		// Capped at the bytes left after the header, so a truncated file yields a shorter tag.
		byte[] tag = new byte[(int) Math.min(size, length() - 10)];
		readFully(tag);
		// v2.2 frames have a 3-byte id and a 3-byte size (6-byte header); v2.3 uses a plain 32-bit
		// size and v2.4 a syncsafe one, both with 10-byte headers.
		int idLen = version == 2 ? 3 : 4;
		int headLen = version == 2 ? 6 : 10;
		// Stops at padding (a zero byte), at a frame of one byte or less, or at a frame that runs
		// past the tag.
		for (int pos = 0; pos + headLen <= tag.length && tag[pos] != 0;) {
			String id = new String(tag, pos, idLen, "ISO-8859-1");
			int len = version == 2 ? ((tag[pos + 3] & 0xFF) << 16) | ((tag[pos + 4] & 0xFF) << 8) | (tag[pos + 5] & 0xFF)
					: version == 4 ? syncSafe(tag, pos + 4) : bigEndian(tag, pos + 4);
			pos += headLen;
			if (len <= 1 || pos + len > tag.length) {
				break;
			}
			// The first payload byte is the text encoding, and its low two bits index CHARSETS.
			String value = text(tag, pos + 1, len - 1, tag[pos] & 3);
			if (id.equals("TIT2") || id.equals("TT2")) {
				mTitle = value;
			} else if (id.equals("TPE1") || id.equals("TP1")) {
				mArtist = value;
			} else if (id.equals("TALB") || id.equals("TAL")) {
				mAlbum = value;
			}
			pos += len;
		}
	}

	private static int syncSafe(byte[] b, int offset) {
		// Each byte carries 7 bits: bytes 00 00 02 01 give 2*128+1 = 257.
		return ((b[offset] & 0x7F) << 21) | ((b[offset + 1] & 0x7F) << 14) | ((b[offset + 2] & 0x7F) << 7) | (b[offset + 3] & 0x7F);
	}

	private static int bigEndian(byte[] b, int offset) {
		return ((b[offset] & 0xFF) << 24) | ((b[offset + 1] & 0xFF) << 16) | ((b[offset + 2] & 0xFF) << 8) | (b[offset + 3] & 0xFF);
	}

	private static String text(byte[] b, int offset, int len, int encoding) {
		String str = new String(b, offset, len, Charset.forName(CHARSETS[encoding]));
		// Text is cut at the first NUL and trimmed; an empty result becomes null, so the getters
		// return null for missing fields.
		int end = str.indexOf('\0');
		str = (end >= 0 ? str.substring(0, end) : str).trim();
		return str.length() == 0 ? null : str;
	}

	public String getAlbum() {
		return mAlbum;
	}

	public String getArtist() {
		return mArtist;
	}

	public String getTitle() {
		return mTitle;
	}

	/** 释放标签信息 */
	public void destroyID3() {
		mTitle = null;
		mArtist = null;
		mAlbum = null;
	}
}
