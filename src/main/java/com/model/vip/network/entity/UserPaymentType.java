package com.model.vip.network.entity;

import java.util.List;

/**
 * 会员套餐
 */
public class UserPaymentType {

    /**
     * Null when the answer carries no list.
     */
    public List<ListDTO> list;

    public static class ListDTO {
        public int id;
        public String title;
        /** 原价 */
        public String market_price;
        /**
         * Prices stay strings as sent, so nothing here rounds or reformats them.
         */
        public String price;
        /** "day" | "month" | "year" | "eternal" */
        public String open_unit;
        public String price_desc;
        public boolean is_max;
        public String max_desc;
        public boolean is_economize;
        /** 1: a discount; the banner shows discount_price_desc ("9.9/月") and leaving offers save_money. */
        public int discount_status;
        public String discount_price_desc;
        public String discount_desc;
        public String save_money;
        /** "appwxpay" | "appalipay" | "contractalipay", the first is the default */
        public List<String> pay_method;
    }
}
