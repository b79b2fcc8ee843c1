// Stand-in for the iTools pay SDK: listener for the splash closing.
package cn.itools.paysdk;

public interface OnCloseSplashViewListener {
	void onClose();
}
