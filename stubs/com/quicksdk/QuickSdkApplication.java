// Stand-in for the Quick channel SDK: the application class that the game's own extends.
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
}
