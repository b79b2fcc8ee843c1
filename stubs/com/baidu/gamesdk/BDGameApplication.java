// Stand-in for the Baidu game SDK: the SDK's Application class.
package com.baidu.gamesdk;

import android.app.Application;

public class BDGameApplication extends Application {
}
