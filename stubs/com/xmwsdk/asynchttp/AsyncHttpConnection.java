// Stand-in for the xmw SDK: its HTTP client (sends nothing here).
package com.xmwsdk.asynchttp;

public class AsyncHttpConnection {
	private static AsyncHttpConnection instance;

	public static AsyncHttpConnection getInstance() {
		if (instance == null) {
			instance = new AsyncHttpConnection();
		}
		return instance;
	}
}
