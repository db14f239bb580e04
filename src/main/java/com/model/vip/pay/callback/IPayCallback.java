/*
 * AliPay and WXPay call one of these per payment; failed carries the channel's own error code.
 */
package com.model.vip.pay.callback;

/**
 * 支付结果
 */
public interface IPayCallback {
    void success();

    void failed(int code, String msg);

    void cancel();
}
