/*
 * Looks up localized text in a JSON table that setLang parses. XLLocalized returns the key itself
 * when there is no table, the key is missing or the value is empty; for example, an unmapped "OK"
 * returns "OK".
 */
package com.cyrinix.g2.util;

public class Lang 
{
	public static Param lang;
	
	public static String XLLocalized(String key)
	{
		if (lang!=null && lang.hasMember(key)) {
			String value = lang.getString(key);
			if (value != null && !"".equals(value))
				return value;
		}
		
		return key;
	}
	
	public static String setLang(final String value)
	{
		lang = new Param(value);
		
		return "";
	}
}
