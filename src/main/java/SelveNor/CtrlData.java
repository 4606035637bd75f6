/*
 * Holds one control's layout and display settings: its position (left, top), its size (width,
 * height), a visible flag, a hold-rate flag and a font size. All of them are read and written
 * through plain getters and setters, and the class is Serializable.
 */
package SelveNor;

import java.io.Serializable;

public class CtrlData implements Serializable {

	private int Height;
	private int width;
	private int left;
	private int Top;
	private boolean bVisable;
	private boolean bHoldRate;
	private int fontsize;

	public CtrlData() {
	};

	/**
	 * Sets only the size; position and font size stay 0 and both flags stay false.
	 */
	public CtrlData(int Height, int width) {
		this.Height = Height;
		this.width = width;
	}

	/**
	 * The parameters come in the order left, top, width, height, which differs from the order of
	 * the fields, so callers must pass the width before the height.
	 */
	public CtrlData(int left, int Top, int width, int Height, boolean bVisable,boolean bHoldRate, int fontsize) {
		this.Height = Height;
		this.width = width;
		this.left = left;
		this.Top = Top;
		this.bVisable = bVisable;
        this.bHoldRate=bHoldRate;
		this.fontsize = fontsize;
	}

	public int getHeight() {
		return Height;
	}

	public void setHeight(int Height) {
		this.Height = Height;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getleft() {
		return left;
	}

	public void setleft(int left) {
		this.left = left;
	}

	public int getTop() {
		return Top;
	}

	public void setTop(int Top) {
		this.Top = Top;
	}

	public boolean getVisable() {
		return bVisable;
	}

	public void setVisable(boolean bVisable) {
		this.bVisable = bVisable;
	}
	
	public boolean getHoldRate() {
		return bHoldRate;
	}

	public void setHoldRate(boolean bHoldRate) {
		this.bHoldRate = bHoldRate;
	}

	public int getFontSize() {
		return fontsize;
	}

	public void setFontSize(int fontsize) {
		this.fontsize = fontsize;
	}

}
