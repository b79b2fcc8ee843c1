// Stand-in for the Huawei game buoy SDK: the buoy's events the game listens to.
package com.huawei.gamebox.buoy.sdk;

public interface IGameCallBack {
	void onDestoryed();

	void onHidenFailed(int code);

	void onHidenSuccessed();

	void onInitFailed(int code);

	void onInitStarted();

	void onInitSuccessed();

	void onShowFailed(int code);

	void onShowSuccssed();

	void onUpdateCheckFinished(UpdateInfo info);

	void onValidFail();

	void onUpdateError(int code);
}
