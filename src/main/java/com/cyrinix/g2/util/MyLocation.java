/*
 * getLocation, the shared listener and the posted timeout all end in finish. finish clears
 * locationResult before calling it, so each getLocation call reports once and later fixes or
 * timeouts are ignored. Listener updates and the timeout both run on the main looper.
 */
package com.cyrinix.g2.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Asks the GPS and network providers for a fix and reports the first that comes. When none comes
 * within WAIT_MILLIS, the last known location is reported instead (null when there is none).
 */
public class MyLocation {
	private static final long WAIT_MILLIS = 20000;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationManager locationManager;
	private LocationResult locationResult;

	private final LocationListener listener = new LocationListener() {
		public void onLocationChanged(Location location) {
			finish(location);
		}
	};

	private final Runnable timeout = new Runnable() {
		public void run() {
			finish(lastKnownLocation());
		}
	};

	public void getLocation(Context context, LocationResult result) {
		locationResult = result;
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Both providers are asked, not just the first enabled one, so either may deliver the
		// first fix.
		boolean gps = request(LocationManager.GPS_PROVIDER);
		boolean network = request(LocationManager.NETWORK_PROVIDER);
		if (gps || network) {
			handler.postDelayed(timeout, WAIT_MILLIS);
		} else {
			// With neither provider enabled, no timeout is posted and the result is reported
			// straight away, on the caller's thread.
			finish(lastKnownLocation());
		}
	}

	private boolean request(String provider) {
		try {
			if (locationManager.isProviderEnabled(provider)) {
				locationManager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
				return true;
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		return false;
	}

	private Location lastKnownLocation() {
		try {
			Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			return location != null ? location : locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		} catch (RuntimeException e) {
			return null;
		}
	}

	private void finish(Location location) {
		// Null means the result was already delivered, so a second fix or a late timeout does
		// nothing.
		if (locationResult == null) {
			return;
		}
		LocationResult result = locationResult;
		locationResult = null;
		handler.removeCallbacks(timeout);
		locationManager.removeUpdates(listener);
		result.gotLocation(location);
	}

	public static abstract class LocationResult {
		public abstract void gotLocation(Location location);
	}
}
