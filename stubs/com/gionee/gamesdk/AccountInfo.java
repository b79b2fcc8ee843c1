// Stand-in for the Gionee game SDK: the signed-in account.
package com.gionee.gamesdk;

public class AccountInfo {
	public String mPlayerId;
	public String mToken;
}
