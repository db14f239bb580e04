package com.model.common.network.entity;

/**
 * 设备注册(authorization)与协议查询(body)共用的返回
 */
public class DevicesBean {

    /** 设备授权,之后的请求都带上 */
    public String authorization;
    /** 协议内容(html) */
    public String body;
}
