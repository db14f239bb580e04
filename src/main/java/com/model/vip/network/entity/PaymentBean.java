/*
 * Gson fills only the fields sent back for the chosen payment type; the rest stay null or zero.
 */
package com.model.vip.network.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 下单的返回：微信支付的参数，或支付宝的订单串 body
 */
public class PaymentBean {
    /** 支付宝订单串 */
    public String body;

    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * The JSON key package is a reserved word in Java.
     */
    @SerializedName("package")
    public String packageX;
    public String noncestr;
    public long timestamp;
    public String sign;
}
