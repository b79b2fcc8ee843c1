// Stand-in for the TalkingData game analytics SDK: the player's account.
package com.tendcloud.tenddata;

public class TDGAAccount {
	public enum AccountType { ANONYMOUS, REGISTERED }

	private final String accountId;

	private TDGAAccount(String accountId) {
		this.accountId = accountId;
	}

	/**
	 * Only records here, unlike TalkingData's SDK, which reports the account to its servers.
	 */
	public static TDGAAccount setAccount(String accountId) {
		TalkingDataGA.record("setAccount " + accountId);
		return new TDGAAccount(accountId);
	}

	public void setAccountType(AccountType type) {
		TalkingDataGA.record("setAccountType " + accountId + " " + type);
	}

	public void setAccountName(String name) {
		TalkingDataGA.record("setAccountName " + accountId + " " + name);
	}

	public void setLevel(int level) {
		TalkingDataGA.record("setLevel " + accountId + " " + level);
	}

	public void setGameServer(String gameServer) {
		TalkingDataGA.record("setGameServer " + accountId + " " + gameServer);
	}
}
