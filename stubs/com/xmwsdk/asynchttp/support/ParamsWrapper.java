// Stand-in for the xmw SDK: request parameters.
package com.xmwsdk.asynchttp.support;

import java.util.LinkedHashMap;
import java.util.Map;

public class ParamsWrapper {
	private final Map<String, String> params = new LinkedHashMap<String, String>();

	public void put(String key, String value) {
		params.put(key, value);
	}
}
