package com.cyrinix.g2.ld.iuAny;

/**
 * Calls each channel activity must handle; hasLogoutOrSwitchOrNot answers NOTHING, LOGOUT or
 * SWITCH.
 */
public interface IUAnyInterface {

	public static final String NOTHING = "0";
	public static final String LOGOUT = "1";
	public static final String SWITCH = "2";

	void gameLogin(String productCode);

	void gameRegister(String productCode);

	String hasLogoutOrSwitchOrNot(String postCode);

	void switchSDK(String productCode);

	void logoutSDK(String productCode);

	void initIUAny();

	void startLoginSDK(String productCode);

	void startPaySDK(String productCode);

	void enterMainScene(String LDPassPortId);
}
