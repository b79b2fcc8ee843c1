/*
 * Collects constants and small helpers for the Huawei integration. These are the plugin names, a
 * map from each plugin name to its display label, a blank-string check and a null-safe TextView
 * setter. It also holds the partner credentials that the Huawei g2 class reads into InitParams.
 */
package com.cyrinix.g2.ld.huawei;

import android.widget.TextView;

import java.util.HashMap;

public class HwUtil {

    /**
     * HWID外置插件名称
     */
    public static final String HWID_PLUS_NAME = "hwIDOpenSDK";

    /**
     * HMS支付外置插件名称
     */
    public static final String HuaweiPayPlugin = "HuaweiPaySDK";

    /**
     * HMS统计外置插件名称
     */
    public static final String HiAnalyticsSDKPlugin = "HiAnalytics";

    /**
     * 游戏浮标外置插件名称
     */
    public static final String BuoyOpenSDKPlugin = "BuoyOpenSDK";

    /**
     * An anonymous HashMap subclass whose initializer adds four entries, one keyed by each plugin
     * constant above.
     */
    public static final HashMap<String, String> allPluginName = new HashMap<String, String>(){{
        put(HWID_PLUS_NAME, "华为帐号");
        put(BuoyOpenSDKPlugin, "游戏浮标");
        put(HuaweiPayPlugin, "华为支付");
        put(HiAnalyticsSDKPlugin, "华为统计");
    }};

    /**
     * 判定输入内容是不是为空
     * @param string 输入内容
     * @return 是否为空
     */
    public static boolean isNull(String string) {
        // Trims before measuring, so text of only whitespace counts as empty: "  " gives true,
        // while " a " gives false.
        return string == null || string.trim().length() == 0;
    }

    public static void setNoticeText(TextView textView, String text){
        // A null view is skipped without any error.
        if(textView != null){
            textView.setText(text);
        }
    }

    /**
     * Interface fields are implicitly public static final, so these act as constants; the Huawei
     * g2 class reads applicationID, cpId and BUOY_PRIVATEKEY.
     */
    public interface  PartnerConfig{

        /**
         * 安全信息
         */
        String cpId = "YOUR_CP_ID";//此处填开发者联盟的CPID
        String userID ="YOUR_USER_ID"; //此处填senderId,即开发者联盟中的客户网站应用ID（渠道ID）
        String applicationID ="YOUR_APP_ID";//此处填appID
        String RSA_PUBLIC = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAI5V4HFJxmh8jiew5+VymPdbtN7FMJrNS1TPRETNyf/wIif+Kn+LQn+YR5DwiRkKo9fskjZT3oP2HNu9Oa68vlcCAwEAAQ==";

        String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";

        String BUOY_PRIVATEKEY ="YOUR_BUOY_PRIVATE_KEY";

    }
}
