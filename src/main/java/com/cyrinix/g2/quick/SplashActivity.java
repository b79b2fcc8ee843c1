/*
 * Splash screen on the Quick SDK splash base: white background, then it starts the game activity
 * and finishes itself.
 */
package com.cyrinix.g2.quick;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

/**
 * 用户启动游戏时显示开发商或产品标志的Activity。
 */

public class SplashActivity extends QuickSdkSplashActivity{
	@Override
	public int getBackgroundColor(){
		return  Color.WHITE;
	}

	@Override
	public void onSplashStop(){
		Intent intent = new Intent(this, g2.class);
		startActivity(intent);
		finish();
	}
}
