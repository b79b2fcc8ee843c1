// Stand-in for the 456 channel SDK: the sign-out answers.
package com.vqs.sdk.http;

public interface CancelListener {
	void CancelSuccess(String result);

	void CancelFailure(String errorID);
}
