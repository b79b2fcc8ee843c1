package com.cyrinix.g2.ld.iuAny;

import static org.junit.Assert.assertTrue;

import com.cyrinix.g2.GameHost;

/** What the IUAny channels' tests share: the game's IUAnyManager calls and the checks on them. */
public abstract class IUAnyChannel {
	public static String m(String line) throws Exception {
		return GameHost.run("com.cyrinix.g2.ld.iuAny.IUAnyManager." + line);
	}

	public static String has(String out, String... parts) {
		for (String part : parts) {
			assertTrue(out, out.contains(part));
		}
		return out;
	}

	/** Sign-in as the game asks for it, with stub.login set to mode (null: success). */
	public static String login(String mode) throws Exception {
		if (mode != null) {
			System.setProperty("stub.login", mode);
		}
		try {
			return m("startLoginJNI {}");
		} finally {
			System.clearProperty("stub.login");
		}
	}

	/** The channel's values, names and ids picked by the 8th character of readableID. */
	public static void values(String channel, String ld, String id7, String logout) throws Exception {
		has(m("getChannelIDJNI") + m("getLDChannelIDJNI {}") + m("getServerListRequestChannelTypeJNI {}")
				+ m("getProductNameJNI {\"readableID\":\"rxdota_3\"}") + m("getLDProductIdJNI {\"readableID\":\"rxdota_7\"}")
				+ m("hasLogoutOrSwitchOrNotJNI {}"), "answer " + channel + "\n", "answer " + ld + "\n",
				"answer android91\n", "answer 680符石\n", "answer " + id7 + "\n", "answer " + logout + "\n");
	}
}
