// Stand-in for the 456 channel SDK: the payment answers.
package com.vqs.sdk.http;

public interface PayListener {
	void PayFailure(String errorID);

	void PayCanle(String errorID);

	void PaySuccess(String result);
}
