/*
 * The order request: goods_id and goods_type choose what is bought, and pay_type chooses how it is
 * paid.
 */
package com.model.vip.network.entity;

/**
 * 下单的请求体
 */
public class PaymentBody {
    public int goods_id;
    public String goods_type;
    /** "appwxpay" | "appalipay" | "contractalipay" */
    public String pay_type;
    public String pay_title;
}
