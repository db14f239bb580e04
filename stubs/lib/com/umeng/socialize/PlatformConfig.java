/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize): the share settings; ShareAction hands files out through
 * the FileProvider authority set here.
 */
package com.umeng.socialize;

public class PlatformConfig {
    static String fileProvider;
    static String wxFileProvider;
    static String weixinAppId;

    public static void setFileProvider(String authority) {
        fileProvider = authority;
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }

    public static void setWeixin(String appId, String appSecret) {
        // This stub drops the secret, which the share SDK keeps with the app id.
        weixinAppId = appId;
    }
}
