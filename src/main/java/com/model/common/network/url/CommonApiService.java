/*
 * Declares the shared server endpoints for Retrofit. Each method maps to one relative v2 path:
 * form-encoded POSTs send their arguments as fields, GETs send them as query parameters, and
 * device registration sends a request body. Device registration and the agreement query both
 * return DevicesBean, each filling a different field.
 */
package com.model.common.network.url;

import com.model.common.network.entity.BdOcrBean;
import com.model.common.network.entity.DevicesBean;
import com.model.common.network.entity.DevicesBody;
import com.model.network.model.UserModel;
import com.model.network.mvc.CompletableCall;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation from these annotations at runtime; paths without a leading
 * slash resolve against the base URL's path.
 */
public interface CommonApiService {

    /**
     * 设备注册,返回设备授权 authorization
     */
    @POST("v2/device.access")
    CompletableCall<DevicesBean> getDevicesAccess(@Body DevicesBody body);

    /**
     * 页面访问事件 type: 0 页面访问, 1 启动
     */
    @FormUrlEncoded
    @POST("v2/event.page")
    CompletableCall<Object> eventPage(@Field("page") String page, @Field("param") String param, @Field("type") int type);

    /**
     * 查询用户信息
     */
    @GET("v2/user.info")
    CompletableCall<UserModel.UserDTO> queryUserInfo();

    /**
     * 修改昵称、头像(空为不修改)
     */
    @FormUrlEncoded
    @POST("v2/user.edit")
    CompletableCall<UserModel.UserDTO> updateUserInfo(@Field("nickname") String nickname, @Field("avatar") String avatar);

    /**
     * 协议内容(html) code: privacy_protocol, user_protocol ...
     */
    @GET("v2/page.agreement")
    CompletableCall<DevicesBean> queryAgreement(@Query("code") String code);

    /**
     * 百度OCR的access_token(服务端持有密钥)
     */
    @GET("v2/baidu.token")
    CompletableCall<BdOcrBean> getAccessToken(@Query("client_id") String clientId);
}
