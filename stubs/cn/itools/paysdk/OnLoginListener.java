// Stand-in for the iTools pay SDK: listener for the sign-in answer.
package cn.itools.paysdk;

public interface OnLoginListener {
	void onLogin(LoginRetCode loginRetCode);
}
