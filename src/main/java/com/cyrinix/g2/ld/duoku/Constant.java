/*
 * Holds the Baidu game SDK credentials; initBDGameSDK in the duoku g2 class reads the id and key.
 */
package com.cyrinix.g2.ld.duoku;

public class Constant {
    // 替换为分配给应用的 AppId、AppKey、AppSecret
    public static final int appId_Dk = 0;
    public static final String appKey_Dk = "YOUR_APP_KEY";
    public static final String appSecret_Dk = "YOUR_APP_SECRET";
}
