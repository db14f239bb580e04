/*
 * One payment channel: pay starts a payment and reports the result through the callback.
 */
package com.model.vip.pay;

import android.app.Activity;

import com.model.vip.pay.callback.IPayCallback;

/**
 * 一种支付方式；T 是它的支付参数
 */
public interface IPayStrategy<T> {
    void pay(Activity activity, T payInfo, IPayCallback callback);
}
