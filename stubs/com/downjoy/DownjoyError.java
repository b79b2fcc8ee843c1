// Stand-in for the Downjoy SDK: an error with its code and text.
package com.downjoy;

public class DownjoyError {
	private int mErrorCode;
	private String mErrorMessage;

	public DownjoyError(int errorCode, String errorMessage) {
		mErrorCode = errorCode;
		mErrorMessage = errorMessage;
	}

	public int getMErrorCode() {
		return mErrorCode;
	}

	public String getMErrorMessage() {
		return mErrorMessage;
	}
}
