// Stand-in for the Qike channel SDK: init, sign-in, sign-out, payment, role data and exit.
package com.diannaoban.sdk;

import android.app.Activity;

import com.diannaoban.sdk.bean.GameParamInfo;
import com.diannaoban.sdk.bean.GameRoleDto;
import com.diannaoban.sdk.iface.Listener.QikeCallbackListener;
import com.diannaoban.sdk.iface.Listener.QikeCallbackListenerNullException;
import com.diannaoban.sdk.operate.CancleLoginListener;
import com.diannaoban.sdk.pay.bean.PayArgs;

public class QikeGameSDK {
	private static final QikeGameSDK sdk = new QikeGameSDK();

	/** The last order handed to pay and role to submitExtendData; paid (false) is for tests only. */
	public static PayArgs lastOrder;
	public static GameRoleDto lastRole;
	public static boolean paid;

	/** The last listener given to login. */
	public static QikeCallbackListener<String> loginListener;

	private String userid, sid;
	private QikeCallbackListener<String> logoutCallbackListener, logoutNotifyListener;
	private CancleLoginListener cancleLoginListener;

	public static QikeGameSDK defaultSDK() {
		return sdk;
	}

	public void initSDK(Activity activity, GameParamInfo param, QikeCallbackListener<String> listener)
			throws QikeCallbackListenerNullException {
		if (listener == null) {
			throw new QikeCallbackListenerNullException();
		}
		listener.callback(0, "init success");
	}

	public void setLogoutCallbackListener(QikeCallbackListener<String> listener) {
		logoutCallbackListener = listener;
	}

	public void setLogoutNotifyListener(QikeCallbackListener<String> listener) {
		logoutNotifyListener = listener;
	}

	public void setCancleLoginListener(CancleLoginListener listener) {
		cancleLoginListener = listener;
	}

	public void login(Activity activity, QikeCallbackListener<String> listener) {
		loginListener = listener;
		// The Qike SDK shows its sign-in page, but this stub shows nothing. The stub.* system
		// properties decide the answer, and cancel goes to the cancel listener.
		String login = System.getProperty("stub.login", "");
		if (login.equals("cancel")) {
			cancleLoginListener.onCancleLoginListener();
		} else if (login.equals("fail")) {
			listener.callback(-600, "login failed");
		} else {
			userid = System.getProperty("stub.user", "player");
			sid = System.getProperty("stub.token", "token-" + userid);
			listener.callback(0, "login success");
		}
	}

	public String getUserid(Activity activity) {
		return userid;
	}

	public String getSid(Activity activity) {
		return sid;
	}

	public void logout(Activity activity, QikeCallbackListener<String> listener)
			throws QikeCallbackListenerNullException {
		if (listener == null) {
			throw new QikeCallbackListenerNullException();
		}
		userid = sid = null;
		listener.callback(4, "logout success");
	}

	public void release() {
		System.out.println("Qike release");
	}

	public void pay(Activity activity, PayArgs args, QikeCallbackListener<PayArgs> listener)
			throws QikeCallbackListenerNullException {
		if (listener == null) {
			throw new QikeCallbackListenerNullException();
		}
		lastOrder = args;
		System.out.println("Qike pay " + args);
		// No payment page is shown. The answer is -500 unless a test sets paid.
		listener.callback(paid ? 0 : -500, args);
	}

	public void submitExtendData(Activity activity, GameRoleDto role) {
		lastRole = role;
		System.out.println("Qike role " + role);
	}

	public void exitSDK(Activity activity, QikeCallbackListener<String> listener) {
		listener.callback(-702, "exit");
	}
}
