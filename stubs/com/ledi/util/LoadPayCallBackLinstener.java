// Stand-in for the QiTianLeDi SDK: listener for pay.
package com.ledi.util;

public interface LoadPayCallBackLinstener {
	void isloadBack(boolean isLoad);

	void isPayBack(boolean issuccess);
}
