/*
 * Passes the payment to the given strategy; T ties the payment parameters to the type that
 * strategy takes.
 */
package com.model.vip.pay;

import android.app.Activity;

import com.model.vip.pay.callback.IPayCallback;

/**
 * 发起支付
 */
public class PayHelper {

    public static <T> void pay(IPayStrategy<T> strategy, Activity activity, T payInfo, IPayCallback callback) {
        strategy.pay(activity, payInfo, callback);
    }
}
