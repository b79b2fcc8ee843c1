/*
 * Sets up a GamePlatform SDK session when the activity is created. It initialises the platform
 * with Constants.API_KEY, builds a payer and a pay callback, and passes all three to
 * AndroidJinLiUtil.setValue. It then forwards resume and destroy to the payer.
 */
package com.cyrinix.g2.ledong.am;

import android.os.Bundle;

import com.gionee.gamesdk.GamePayer;
import com.gionee.gamesdk.GamePlatform;
import com.cyrinix.g2.channel.AndroidJinLiUtil;
import com.cyrinix.g2.ledong.gionee.Constants;

public class g2 extends com.cyrinix.g2.g2 {

    /**
     * Creates an instance with new on first use; onCreate is not called on it and util is not
     * assigned anywhere else, so the fields set in onCreate are null on this object.
     */
    public static g2 sharedUtil() {
        if (util == null) {
            util = new g2();
        }
        return util;
    }

    public static g2 util;

    protected GamePlatform mGamePlatform;
    private GamePayer mGamePayer;
    private GamePayer.GamePayCallback mGamePayCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGamePlatform = GamePlatform.getInstance(this);
        mGamePayer = new GamePayer(this);

        mGamePlatform.init(Constants.API_KEY);

        // The callback is an inner class of the payer, so mGamePayer must exist first; all three
        // handlers are empty, so pay results trigger nothing here.
        mGamePayCallback = mGamePayer.new GamePayCallback() {
            @Override
            public void onPaySuccess() {

            }

            @Override
            public void onPayCancel() {

            }

            @Override
            public void onPayFail(String arg0) {

            }
        };

        // Called only after init and callback creation, so the values handed over are fully set
        // up.
        AndroidJinLiUtil.setValue(mGamePlatform, mGamePayCallback, mGamePayer);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mGamePayer.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mGamePayer.onResume();
    }
}
