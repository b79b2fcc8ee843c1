// Stand-in for the iTools pay SDK: listener for the player's logout.
package cn.itools.paysdk;

public interface OnLogoutListener {
	void onLogout();
}
