/*
 * Names two network failure kinds, each with a fixed integer code that getCode and getErrorCode
 * both return.
 */
package com.calbeza.net.error;

import networkerror.HasErrorCode;

public enum NetErrorCode implements HasErrorCode {

	NetworkAPIError(1),
	NetworkConnectionError(2);

	private final int code;

	private NetErrorCode(int code) {
		this.code = code;
	}

	public final int getCode() {
		return code;
	}

	@Override
	public int getErrorCode() {
		return code;
	}

}
