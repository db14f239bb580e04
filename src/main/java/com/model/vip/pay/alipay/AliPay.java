/*
 * Turns Alipay's resultStatus into a callback call: 9000 reports success, 6001 reports a cancel,
 * and any other status reports a failure with that number and the memo text.
 */
package com.model.vip.pay.alipay;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.model.vip.pay.IPayStrategy;
import com.model.vip.pay.callback.IPayCallback;

import java.util.Map;

/**
 * 支付宝支付：PayTask 在子线程中调起支付宝，结果回到主线程
 */
public class AliPay implements IPayStrategy<AliPayImpl> {
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";
    private static final String SUCCESS = "9000";
    private static final String CANCEL = "6001";

    /**
     * Looks up the Alipay app by package name; NameNotFoundException means it is not installed.
     */
    public static boolean isAlipayInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void pay(Activity activity, AliPayImpl payInfo, IPayCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // payV2 blocks until the payment ends, which is why it runs off the main thread.
            Map<String, String> result = new PayTask(activity).payV2(payInfo.getPayForm(), true);
            String status = result.get("resultStatus");
            main.post(() -> {
                // With a null callback the payment still runs, but its result is dropped.
                if (callback == null) {
                    return;
                }
                if (SUCCESS.equals(status)) {
                    callback.success();
                } else if (CANCEL.equals(status)) {
                    callback.cancel();
                } else {
                    // A status that is not a number, null included, becomes -1; a status such as
                    // 4000 is passed on as 4000.
                    int code;
                    try {
                        code = Integer.parseInt(status);
                    } catch (NumberFormatException e) {
                        code = -1;
                    }
                    callback.failed(code, result.get("memo"));
                }
            });
        }).start();
    }
}
