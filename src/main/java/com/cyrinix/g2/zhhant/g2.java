package com.cyrinix.g2.zhhant;

/**
 * Base of the Traditional-Chinese channel activities; adds nothing to com.cyrinix.g2.g2. It declares
 * no getGooglePlayKey, so each subclass keeps its own, private or protected.
 */
public class g2 extends com.cyrinix.g2.g2 {
}
