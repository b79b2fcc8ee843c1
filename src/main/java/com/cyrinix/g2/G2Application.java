/*
 * Application subclass with only an empty constructor and no behaviour of its own.
 */
package com.cyrinix.g2;

import android.app.Application;

public class G2Application extends Application {
	public G2Application() {	}
}
