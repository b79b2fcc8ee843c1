/*
 * Holds the channel's API key as a single constant.
 */
package com.cyrinix.g2.ledong.gionee;

public class Constants {
	public static final String API_KEY = "YOUR_API_KEY";
}
