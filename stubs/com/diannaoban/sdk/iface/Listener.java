// Stand-in for the Qike channel SDK: the answer listener and its missing-listener error.
package com.diannaoban.sdk.iface;

public class Listener {
	public interface QikeCallbackListener<T> {
		void callback(int code, T data);
	}

	public static class QikeCallbackListenerNullException extends Exception {
	}
}
