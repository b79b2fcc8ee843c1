/*
 * Application class inheriting all behaviour from QuickSdkApplication, adding nothing.
 */
package com.cyrinix.g2.quick;

import com.quicksdk.QuickSdkApplication;

public class G2Application extends QuickSdkApplication {
	
	
}
