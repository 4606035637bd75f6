/*
 * Checked exception that carries only a detail message.
 */
package com.fentavan.can.sdk.outer;

public class CanException extends Exception {

	private static final long serialVersionUID = 1L;

	public CanException(String detailMessage) {
		super(detailMessage);
	}

}
