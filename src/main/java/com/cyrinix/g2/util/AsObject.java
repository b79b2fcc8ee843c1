/*
 * Wraps an org.json JSONObject. Every getter returns a fallback (false, 0 or "") and prints the
 * stack trace instead of throwing when a key is missing or its value can't be converted. Each put
 * returns this, so calls chain, as in result.put(...).put(...). Param fills the object from a JSON
 * string and Result from success or error fields.
 */
package com.cyrinix.g2.util;

import org.json.JSONException;
import org.json.JSONObject;

public class AsObject 
{
	protected JSONObject obj = new JSONObject();
	
	public AsObject(){}
	
	public boolean getBoolean(String name)
	{
		boolean value = false;
		try {
			value = obj.getBoolean(name);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return value;
	}
	
	public double getDouble(String name) {
		double value = 0;
		try {
			value = obj.getDouble(name);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return value;
	}
	
	public int getInt(String name) {
		int value = 0;
		try {
			value = obj.getInt(name);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return value;
	}
	
	/**
	 * Returns the live backing object, not a copy, so changes made through it show up in toString.
	 */
	public JSONObject getJSONObject() {
		return obj;
	}
	
	public long getLong(String name) {
		long value = 0;
		try {
			value = obj.getLong(name);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return value;
	}
	
	/**
	 * A missing key gives "". A number stored under the key comes back as text, for example areaId
	 * 2 gives "2".
	 */
	public String getString(String name)
	{
		String value = "";
		try {
			value = obj.getString(name);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return value;
	}
	
	public boolean hasMember(String name) {
		// opt returns null only for an absent key, so a key stored as JSON null counts as a
		// member.
		return obj.opt(name)!=null;
	}
	
	/**
	 * JSONObject rejects NaN and infinite doubles with JSONException; the exception is caught, so
	 * the key is left unchanged.
	 */
	public AsObject put(String name, double value)
	{
		try {
			obj.put(name, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return this;
	}
	
	public AsObject put(String name, int value)
	{
		try {
			obj.put(name, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return this;
	}
	
	public AsObject put(String name, long value)
	{
		try {
			obj.put(name, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return this;
	}
	
	public AsObject put(String name, Object value)
	{
		try {
			obj.put(name, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return this;
	}
	
	public AsObject put(String name, boolean value)
	{
		try {
			obj.put(name, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return this;
	}
	
	@Override
	public String toString() {
		return obj.toString();
	}
}
