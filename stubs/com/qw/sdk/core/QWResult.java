// Stand-in for the QW SDK: the result a listener gets; code 0 is OK.
package com.qw.sdk.core;

public class QWResult {
	private final int code;

	public QWResult(int code) {
		this.code = code;
	}

	public boolean isOK() {
		return code == 0;
	}

	public int getCode() {
		return code;
	}
}
