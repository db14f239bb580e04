/*
 * Holds the WeChat pay parameters as strings, and WXPay copies each getter into the matching
 * PayReq field. Names follow the server's keys, except packageValue, because package is a reserved
 * word in Java.
 */
package com.model.vip.pay.wxpay;

/**
 * 微信支付参数，服务端下单后返回
 */
public class WXPayImpl {
    /**
     * Kept as text because PayReq.timeStamp is text, so a long such as 1700000000 has to be turned
     * into its decimal string.
     */
    private String timestamp;
    private String sign;
    private String prepayid;
    private String partnerid;
    private String appid;
    private String noncestr;
    private String packageValue;

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }
}
