// Stand-in for the Jinshan game login SDK: the game's listener of every SDK answer.
package com.ijinshan.ksmglogin.inteface;

public interface IKSGameSdkCallback {
	void onPayResult(boolean bSucceed);

	void onQuitGame();

	void onLoginResult(boolean isSuccess, String uid, String name, String mutk);

	void onLogout();
}
