// Stand-in for the 37x SDK: the application class it asks the game to extend.
package com.sqwan.msdk;

import android.app.Application;

public class SQApplication extends Application {
}
