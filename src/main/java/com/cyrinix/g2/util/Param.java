/*
 * Parses a JSON string into the wrapped object. Malformed input, such as "" or "abc", leaves it
 * empty, so every getter returns its fallback.
 */
package com.cyrinix.g2.util;

import org.json.JSONException;
import org.json.JSONObject;

public class Param extends AsObject {
	
	public Param(String value) {
		super();

		try {
			obj = new JSONObject(value);
		} catch (JSONException e) {
			e.printStackTrace();
			obj = new JSONObject();
		}
	}
}
