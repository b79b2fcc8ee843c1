package com.cyrinix.g2.util;

/**
 * Receives a single AsObject result through its one method.
 */
public interface Callback {
	public void callback(AsObject result);
}
