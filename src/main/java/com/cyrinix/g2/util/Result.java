/*
 * Builds JSON results. The no-argument form starts with success true. The error form gives, for
 * example, Result(5,null) as {"success":false,"errorCode":5,"errorMessage":""}.
 */
package com.cyrinix.g2.util;

public class Result extends AsObject {
	public Result() {
		super();
		
		put("success", true);
	}
	
	public Result(int errorCode, String errorMessage) {
		super();
		
		put("success", false);
		put("errorCode", errorCode);
		put("errorMessage", errorMessage == null ? "" : errorMessage);
	}
	
	public int getErrorCode() {
		return getInt("errorCode");
	}
	
	public boolean isSuccess() {
		return getBoolean("success");
	}
}
