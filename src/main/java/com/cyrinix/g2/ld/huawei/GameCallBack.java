/*
 * Receives the Huawei buoy SDK events for the InitParams built in the Huawei g2 onCreate. Every
 * callback is empty except onUpdateCheckFinished, which only logs the full UpdateInfo or a
 * no-update message.
 */
package com.cyrinix.g2.ld.huawei;

import com.huawei.gamebox.buoy.sdk.IGameCallBack;
import com.huawei.gamebox.buoy.sdk.UpdateInfo;
import com.huawei.gamebox.buoy.sdk.util.DebugConfig;

public class GameCallBack implements IGameCallBack{
    public static String TAG = GameCallBack.class.getSimpleName();


    public void onDestoryed() {
    }

    public void onHidenFailed(int code) {
    }

    public void onHidenSuccessed() {
    }

    public void onInitFailed(int code) {
    }

    public void onInitStarted() {
    }

    public void onInitSuccessed() {
    }

    public void onShowFailed(int code) {
    }

    public void onShowSuccssed() {
    }

    public void onUpdateCheckFinished(UpdateInfo info) {
        // A null info, null features or an empty features string all take the no-update branch.
        if (info != null && null != info.getNewFeatures()
                && !"".equals(info.getNewFeatures())) {
            DebugConfig.d(TAG,"IGameCallBack onUpdateCheckFinished:UpdateInfo="+ info.toString());
        } else {
            DebugConfig.d(TAG, "IGameCallBack onUpdateCheckFinished:无更新信息");
        }

    }

    public void onValidFail() {
    }

    public void onUpdateError(int code) {

    }

}
