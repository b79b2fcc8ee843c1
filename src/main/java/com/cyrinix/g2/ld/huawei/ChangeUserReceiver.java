/*
 * Listens for the Huawei change-user broadcast and reads the flag from its extra bundle. When the
 * flag is 1, it shows a short toast and starts the Huawei g2 class in a new task. Other actions
 * and values are only logged or ignored.
 */
package com.cyrinix.g2.ld.huawei;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.huawei.gamebox.buoy.sdk.util.DebugConfig;

public class ChangeUserReceiver extends BroadcastReceiver{
    private static final String TAG = ChangeUserReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        DebugConfig.d(TAG,"onReceive action="+action);
        if ("com.huawei.gamebox.changeUserLogin".equals(action)) {//取监听对象中的值
            Bundle bundle = intent.getBundleExtra("gamebox_extra_data");
            int value = bundle.getInt("gamebox_changeUserLogin");
            DebugConfig.d(TAG,"onReceive value="+value);
            if (1 == value) {
                Toast.makeText(context,"即将跳转到首页",Toast.LENGTH_SHORT).show();
                Intent main = new Intent(context, g2.class);
                // Starting an activity from a Context that is not an activity, as a receiver's
                // usually is not, needs FLAG_ACTIVITY_NEW_TASK.
                main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(main);
            }
        }
    }
}
