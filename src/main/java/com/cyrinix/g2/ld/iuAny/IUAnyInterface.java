/*
 * Declares the calls that IUAnyManager's JNI methods forward to the activity. NOTHING, LOGOUT and
 * SWITCH are the answers hasLogoutOrSwitchOrNot can return.
 */
package com.cyrinix.g2.ld.iuAny;

public interface IUAnyInterface {

	public static final String NOTHING = "0";
	public static final String LOGOUT = "1";
	public static final String SWITCH = "2";

	void gameLogin(String param);

	void gameRegister(String param);

	String hasLogoutOrSwitchOrNot(String param);

	void switchSDK(String param);

	void logoutSDK(String param);

	void initIUAny();

	void startLoginSDK(String param);

	void startPaySDK(String param);

	void enterMainScene(String param);
}
