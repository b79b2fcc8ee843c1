// Stand-in for the iTools pay SDK: listener for the pay view closing.
package cn.itools.paysdk;

public interface OnClosePayViewListener {
	void onClose();
}
