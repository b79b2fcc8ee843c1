// Stand-in for the xmw SDK: the answer of a login or pay call.
package com.xmwsdk.inface;

public interface XmwIDispatcherCallback {
	void onFinished(int code, String data);
}
