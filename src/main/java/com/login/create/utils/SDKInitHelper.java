package com.login.create.utils;

import android.content.Context;

import com.model.common.base.basic.CommonApplication;
import com.model.network.utils.SharedPreferencesUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * <pre>
 *      desc  : 第三方sdk初始化
 * </pre>
 * Called on every start and again when the privacy policy is accepted: nothing is set up before
 * consent, and each SDK only once.
 */

public class SDKInitHelper {

    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static IWXAPI wxApi;

    /**
     * synchronized so a start-up call and the consent call cannot both see wxApi as null and
     * register twice.
     */
    public static synchronized void initSdk() {
        // If context is not set yet, nothing happens; a later call does the setup.
        Context context = CommonApplication.context;
        // "isNewApp" stays "false" until the privacy dialog is confirmed.
        if (context == null || "false".equals(SharedPreferencesUtil.getData(context, "isNewApp", "false"))) {
            return;
        }
        // wxApi being non-null is the marker that WeChat is already registered.
        if (wxApi == null) {
            //微信注册
            wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), WX_APP_ID, true);
            wxApi.registerApp(WX_APP_ID);
        }
    }
}
