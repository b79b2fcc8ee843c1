// Stand-in for the WanPuShiJi game proxy SDK: the application class it asks the game to extend.
package com.xinmei365.game.proxy;

import android.app.Application;

public class XMApplication extends Application {
}
