/*
 * One shared instance keeps the callback from pay, which hands a signed request to WeChat, until
 * onResp, which gets WeChat's result later. onResp clears the callback before it reports, so each
 * stored callback hears at most one result.
 */
package com.model.vip.pay.wxpay;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.model.vip.pay.IPayStrategy;
import com.model.vip.pay.callback.IPayCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：把支付请求交给微信；微信的结果由 <包名>.wxapi.WXPayEntryActivity 交给 onResp
 */
public class WXPay implements IPayStrategy<WXPayImpl> {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    /**
     * A single instance lets the result handler reach the same callback that pay stored.
     */
    private static final WXPay INSTANCE = new WXPay();
    /**
     * Set only while a payment is waiting; calling pay again before a result arrives replaces it.
     */
    private IPayCallback callback;

    public static WXPay get() {
        return INSTANCE;
    }

    public static boolean isWeChatInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void pay(Activity activity, WXPayImpl payInfo, IPayCallback callback) {
        this.callback = callback;
        // The app id comes from the order response, and registering it with WeChat comes before
        // sendReq.
        IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), payInfo.getAppid(), true);
        api.registerApp(payInfo.getAppid());
        PayReq req = new PayReq();
        req.appId = payInfo.getAppid();
        req.partnerId = payInfo.getPartnerid();
        req.prepayId = payInfo.getPrepayid();
        req.packageValue = payInfo.getPackageValue();
        req.nonceStr = payInfo.getNoncestr();
        req.timeStamp = payInfo.getTimestamp();
        req.sign = payInfo.getSign();
        // sendReq returns false when the request can't be passed to WeChat; the field is cleared
        // first, so a later onResp finds nothing to report.
        if (!api.sendReq(req)) {
            this.callback = null;
            callback.failed(-1, "无法调起微信支付");
        }
    }

    /**
     * 微信支付的结果：0 成功，-2 取消，其他失败
     */
    public void onResp(int errCode, String errStr) {
        // Reading and clearing the field first turns a repeated result into a no-op.
        IPayCallback callback = this.callback;
        this.callback = null;
        if (callback == null) {
            return;
        }
        if (errCode == 0) {
            callback.success();
        } else if (errCode == -2) {
            callback.cancel();
        } else {
            callback.failed(errCode, errStr);
        }
    }
}
