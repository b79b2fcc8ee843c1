/*
 * Holds one lazily created shared instance with channel settings, product tables and the
 * registered IUAnyInterface. Native code calls the static *JNI methods, each taking and returning
 * a String. Getter-style ones return stored settings. Action-style ones forward to the registered
 * activity and return "". setIUAnyActivity must be called before any forwarding method, or
 * getIUAnyActivity() returns null and the call fails. Product lookups map a readableID's eighth
 * character to an index into the parallel name and id arrays.
 */
package com.cyrinix.g2.ld.iuAny;

import com.cyrinix.g2.util.Param;

public class IUAnyManager {

	private IUAnyInterface IUAnyActivity;
	private static IUAnyManager iuAnyManager;

	/**
	 * Defaults to "androidTMP" until setChannelID runs. LDChannelID and
	 * ServerListRequestChannelType stay null until they are set, and LDAppID stays "".
	 */
	private String ChannelID = "androidTMP";
	private String LDChannelID;

	private String ServerListRequestChannelType;
	private String LDAppID = "";

	private String[] ProductNameArr = null;
	private String[] LDProductIDArr = null;

	/**
	 * Creates the instance on first use and returns that same instance on every later call.
	 */
	public static IUAnyManager sharedManager() {
		if (iuAnyManager == null) {
			iuAnyManager = new IUAnyManager();
		}
		return iuAnyManager;
	}

	public IUAnyInterface getIUAnyActivity() {

		System.out.println("java   getIUAnyActivity() ");

		return IUAnyActivity;
	}

	public void setIUAnyActivity(IUAnyInterface iuAnyActivity) {
		IUAnyActivity = iuAnyActivity;
	}

	public String getChannelID() {
		System.out.println("java   getChannelID() = " + ChannelID);
		return ChannelID;
	}

	public void setChannelID(String mChannelID) {
		ChannelID = mChannelID;
	}

	public String getLDAppID() {
		return LDAppID;
	}

	public void setLDAppID(String lDAppID) {
		LDAppID = lDAppID;
	}

	public String getLDChannelID() {
		return LDChannelID;
	}

	public void setLDChannelID(String lDChannelID) {
		LDChannelID = lDChannelID;
	}

	public void setServerListRequestChannelType(
			String mServerListRequestChannelType) {
		ServerListRequestChannelType = mServerListRequestChannelType;
	}

	public String getServerListRequestChannelType() {
		return ServerListRequestChannelType;
	}

	public static String gameRegisterJNI(String param) {

		System.out.println("java   gameRegisterJNI() ....");

		sharedManager().getIUAnyActivity().gameRegister(param);

		return "";
	}

	public static String gameLoginJNI(String param) {
		System.out.println("java   gameLoginJNI() ....");

		sharedManager().getIUAnyActivity().gameLogin(param);

		return "";
	}

	public static String getChannelIDJNI(String param) {

		System.out.println("java   getChannelIDJNI() ....");

		return sharedManager().getChannelID();
	}

	public static String getLDChannelIDJNI(String param) {
		System.out.println("java   getLDChannelIDJNI() ....");

		return sharedManager().getLDChannelID();
	}

	public static String getServerListRequestChannelTypeJNI(String param) {
		System.out.println("java   getServerListRequestChannelTypeJNI() ....");

		return sharedManager().getServerListRequestChannelType();
	}

	/**
	 * A null answer from the activity is turned into NOTHING, so native code always receives a
	 * string.
	 */
	public static String hasLogoutOrSwitchOrNotJNI(String param) {

		System.out.println("java   gameRegisterJNI() ....");

		String answer = sharedManager().getIUAnyActivity()
				.hasLogoutOrSwitchOrNot(param);

		// A null answer is mapped to NOTHING.
		if (answer == null) {
			answer = IUAnyInterface.NOTHING;
		}
		return answer;
	}

	public static String switchJNI(String param) {

		System.out.println("java   switchJNI() ....");

		sharedManager().getIUAnyActivity().switchSDK(param);

		return "";
	}

	public static String logoutJNI(String param) {

		System.out.println("java   startLoginJNI() ....");

		sharedManager().getIUAnyActivity().logoutSDK(param);

		return "";
	}

	public static String startLoginJNI(String param) {

		System.out.println("java   startLoginJNI() ....");

		sharedManager().getIUAnyActivity().startLoginSDK(param);

		return "";
	}

	public static String getLDAppIDJNI(String param) {

		System.out.println("java   getLDAppIDJNI() ....");

		return sharedManager().getLDAppID();
	}

	/**
	 * Returns null when no names are configured. Otherwise it takes the eighth character of
	 * readableID (charAt(7)) as a digit and subtracts 1 to get the index. For example, if that
	 * character is '3', the index is 2 and the third name is returned. The character must be a
	 * digit from 1 to the array's length; a shorter readableID, a non-digit or '0' throws.
	 */
	public static String getProductNameJNI(String param) {

		String name = null;

		if (sharedManager().ProductNameArr == null) {
			return name;
		}

		Param aEntity = new Param(param);

		String readableID = aEntity.getString("readableID");

		String digit = readableID.charAt(7) + "";

		int index = Integer.parseInt(digit) - 1;

		name = sharedManager().ProductNameArr[index];

		System.out.println("java   getProductNameJNI() ....index = " + index
				+ ",name = " + name);

		return name;
	}

	public void setProductNameArr(String[] productArr) {
		ProductNameArr = productArr;
	}

	/**
	 * Uses the same index rule as getProductNameJNI on the id array. For example, an eighth
	 * character of '7' gives index 6, which is the seventh id, so the two lookups stay paired.
	 */
	public static String getLDProductIdJNI(String param) {

		String id = null;

		if (sharedManager().LDProductIDArr == null) {
			return id;
		}

		Param aEntity = new Param(param);

		String readableID = aEntity.getString("readableID");

		String digit = readableID.charAt(7) + "";

		int index = Integer.parseInt(digit) - 1;

		id = sharedManager().LDProductIDArr[index];

		System.out.println("java   getLDProductIdJNI() ....index = " + index
				+ ",id = " + id);

		return id;
	}

	public void setLDProductIDArr(String[] RealIdArr) {
		LDProductIDArr = RealIdArr;
	}

	/**
	 * The activity carries out the payment asynchronously on its UI thread, so the "" returned
	 * here says nothing about whether the payment succeeded.
	 */
	public static String startPayJNI(String param) {

		System.out.println("java   startPayJNI() ....");

		sharedManager().getIUAnyActivity().startPaySDK(param);

		return "";
	}

	public static String enterMainSceneJNI(String param) {

		System.out.println("java   enterMainSceneJNI() ....");

		sharedManager().getIUAnyActivity().enterMainScene(param);

		return "";
	}
}
