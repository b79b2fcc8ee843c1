/*
 * Starts the PYWPlatform SDK when the app process starts, with a config carrying the game key. It
 * registers SDKEventListener so that later login, pay, logout and exit events reach the game.
 */
package com.cyrinix.g2.pyw.fq;

import android.app.Application;

import com.pengyouwan.sdk.api.PYWPlatform;
import com.pengyouwan.sdk.api.SDKConfig;

public class g2application extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		
		SDKConfig config = new SDKConfig();

		config.setGameKey("YOUR_GAME_KEY");
		
		PYWPlatform.initSDK(this, config, new SDKEventListener(this));
	}
	
}
