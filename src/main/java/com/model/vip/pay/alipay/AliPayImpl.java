/*
 * Holds the signed order string that AliPay passes unchanged to payV2.
 */
package com.model.vip.pay.alipay;

/**
 * 支付宝支付参数：服务端签好的订单串
 */
public class AliPayImpl {
    private String payForm;

    public String getPayForm() {
        return payForm;
    }

    public void setPayForm(String payForm) {
        this.payForm = payForm;
    }
}
