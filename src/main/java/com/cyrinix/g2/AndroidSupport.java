/*
 * Bridges calls into native code, either directly on the caller's thread or queued through
 * g2.activity to the GL thread.
 */
package com.cyrinix.g2;

public class AndroidSupport
{
	static private native String nativeCallback(String strTag, String strJSON);
	
	static public void callbackOnCurrentThread(final String tag, final String param)
	{
		AndroidSupport.nativeCallback(tag, param);
	}
	
	static public void callbackOnGLThread(final String tag, final String param)
	{
		g2.activity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				AndroidSupport.nativeCallback(tag, param);
			}		
		});
	}}
