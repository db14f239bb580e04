package com.model.vip.network.url;

import com.model.network.mvc.CompletableCall;
import com.model.vip.network.entity.PaymentBean;
import com.model.vip.network.entity.PaymentBody;
import com.model.vip.network.entity.UserPaymentComment;
import com.model.vip.network.entity.UserPaymentType;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 会员
 */
public interface VipApiService {
    /** 会员套餐 */
    @GET("v2/payment.type")
    CompletableCall<UserPaymentType> userPaymentType();

    /** 会员评价 */
    @GET("v2/payment.comment")
    CompletableCall<UserPaymentComment> userPaymentComment();

    /** 下单 */
    @POST("v2/payment.order")
    CompletableCall<PaymentBean> payment(@Body PaymentBody body);
}
