/*
 * Holds the engine activity in a static field. setActivity must run first, because every helper
 * except runOnNewThread, sleep and logMsg dereferences it. The helpers post work to the UI or GL
 * thread, show toasts, log, and manage one shared progress dialog.
 */
package com.cyrinix.g2.util;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ChannelUtil 
{
	public static Cocos2dxActivity activity;
	public static ChannelUtil instance = new ChannelUtil();
	
	// status
	private ProgressDialog pd;
	
	public static void setActivity(Cocos2dxActivity activity) {
		ChannelUtil.activity = activity;
	}
	
    /**
     * The view intent is started and then the activity is finished, so the game closes after it
     * hands the URL to another app.
     */
    public static void openURL(final String url) {
    	activity.runOnUiThread(
    		new Runnable() {
    			public void run() {
    				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    				activity.startActivity(i);
    				activity.finish();
    			}
    		}
    	);
    }
    
    public static void openURLJNI(String url) {
        openURL(url);
    }
	
	// toast
	public void showToast(final String content) {
		activity.runOnUiThread(
			new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity, content, Toast.LENGTH_SHORT).show();
				}
			}
		);
	}
	
	// thread
	public void runOnGLThread(Runnable r) {
		activity.runOnGLThread(r);
	}
	
	public void runOnNewThread(Runnable r) {
		// Each call starts a new thread; nothing keeps track of it.
		new Thread(r).start();
	}
	
	public void runOnUiThread(Runnable r) {
		activity.runOnUiThread(r);
	}
	
	public void sleep(long t) {
		try {
			// An interrupt ends the sleep early and is otherwise ignored.
			Thread.sleep(t);
		} catch (InterruptedException e) {}
	}
	
	// log
	public void logMsg(String msg) {
		Log.v(this.getClass().getName(), msg);
	}
	
	// status
	public void showWaiting() {
		// pd is only read and written on the UI thread, so repeated calls show one dialog.
		// hideWaiting sets pd to null, so the next call creates a new one.
		runOnUiThread(new Runnable(){
			public void run() {
				if (pd == null) {
					pd = ProgressDialog.show(activity, "", "加载中，请稍后……");
				}
			}
		});
		
	}
	
	public void hideWaiting() {
		runOnUiThread(new Runnable(){
			public void run() {
				if (pd != null) {
					pd.dismiss();
					pd = null;
				}
			}
		});
	}
}
