/*
 * Part of the server stand-in (see StubServer): the paths of com.model.vip's VipApiService: the membership plans,
 * the buyers' comments and order creation. An order is made for the signed-in user and a plan the server offers,
 * by one of that plan's pay methods, and answered with what the pay SDK needs (WeChat: the PayReq fields; Alipay:
 * the signed order string in "body"). No payment ever completes here: an order stays unpaid, and the user's
 * membership (type) unchanged, unless a test calls markPaid.
 * Settings: "vip.plans" (a List of plan maps as UserPaymentType.ListDTO reads them), "vip.comments" (a List of
 * comment maps: nick, avatar, score, content); the defaults are below.
 */
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class VipRoutes {
    private static final String WX_APP_ID = "YOUR_WX_APPID";

    private VipRoutes() {
    }

    public static void register(StubServer s) {
        s.route("/v2/payment.type", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", plans());
            r.ok(data);
        });
        s.route("/v2/payment.comment", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", State.settings.getOrDefault("vip.comments", defaultComments()));
            r.ok(data);
        });
        s.route("/v2/payment.order", r -> {
            State.User user = State.user(r);
            if (user == null) {
                r.error(401, "请先登录");
                return;
            }
            Map<String, Object> plan = plan(r.param("goods_id"));
            String payType = r.param("pay_type");
            if (plan == null || !"vip".equals(r.param("goods_type"))) {
                r.error(400, "商品不存在");
                return;
            }
            if (!((List<?>) plan.get("pay_method")).contains(payType)) {
                r.error(400, "不支持的支付方式");
                return;
            }
            State.Order order = new State.Order();
            order.order_id = "VIP" + System.currentTimeMillis() + UUID.randomUUID().toString().substring(0, 6);
            order.user_id = user.user_id;
            order.plan = plan;
            State.orders.put(order.order_id, order);
            Map<String, Object> data = new LinkedHashMap<>();
            if ("appwxpay".equals(payType)) {
                data.put("appid", WX_APP_ID);
                data.put("partnerid", "stub-merchant");
                data.put("prepayid", order.order_id);
                data.put("package", "Sign=WXPay");
                data.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                data.put("timestamp", System.currentTimeMillis() / 1000);
                data.put("sign", sign(data.toString()));
            } else {
                String content = "app_id=stub-alipay&method=alipay.trade.app.pay&biz_content="
                        + Request.GSON.toJson(Map.of("out_trade_no", order.order_id,
                        "total_amount", plan.get("price"), "subject", plan.get("title")));
                data.put("body", content + "&sign=" + sign(content));
            }
            r.ok(data);
        });
    }

    /** For tests: marks the order paid and makes its user a member for the plan's term (lifetime: type 99). */
    public static void markPaid(String orderId) {
        State.Order order = State.orders.get(orderId);
        State.User user = State.users.get(order.user_id);
        String unit = String.valueOf(((Map<?, ?>) order.plan).get("open_unit"));
        order.paid = true;
        if ("eternal".equals(unit)) {
            user.type = 99;
        } else {
            long days = "day".equals(unit) ? 1 : "month".equals(unit) ? 31 : 366;
            user.type = 1;
            user.vip_endtime = Math.max(user.vip_endtime, System.currentTimeMillis() / 1000) + days * 86400;
        }
        user.vip_type = String.valueOf(((Map<?, ?>) order.plan).get("title"));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> plans() {
        return (List<Map<String, Object>>) State.settings.getOrDefault("vip.plans", defaultPlans());
    }

    private static Map<String, Object> plan(String id) {
        for (Map<String, Object> plan : plans()) {
            if (String.valueOf(plan.get("id")).equals(id)) {
                return plan;
            }
        }
        return null;
    }

    /** A lifetime plan on offer (the largest), a yearly plan, and a monthly auto-renewing one. */
    public static List<Map<String, Object>> defaultPlans() {
        List<Map<String, Object>> plans = new ArrayList<>();
        Map<String, Object> eternal = plan(1, "终身VIP", "eternal", "128", "298", "128/终身", Arrays.asList("appwxpay", "appalipay"));
        eternal.put("is_max", true);
        eternal.put("max_desc", "超值推荐");
        eternal.put("discount_status", 1);
        eternal.put("discount_desc", "限时特惠，倒计时结束恢复原价");
        eternal.put("save_money", "170");
        plans.add(eternal);
        Map<String, Object> year = plan(2, "年度VIP", "year", "98", "198", "8.2/月", Arrays.asList("appalipay", "appwxpay"));
        year.put("is_economize", true);
        plans.add(year);
        plans.add(plan(3, "连续包月", "month", "19.9", "39", "19.9/月", Arrays.asList("contractalipay")));
        return plans;
    }

    private static Map<String, Object> plan(int id, String title, String unit, String price, String marketPrice,
                                            String discountPriceDesc, List<String> payMethods) {
        Map<String, Object> plan = new LinkedHashMap<>();
        plan.put("id", id);
        plan.put("title", title);
        plan.put("open_unit", unit);
        plan.put("price", price);
        plan.put("market_price", marketPrice);
        plan.put("price_desc", title + "特惠");
        plan.put("is_max", false);
        plan.put("max_desc", "");
        plan.put("is_economize", false);
        plan.put("discount_status", 0);
        plan.put("discount_price_desc", discountPriceDesc);
        plan.put("discount_desc", "");
        plan.put("save_money", "0");
        plan.put("pay_method", payMethods);
        return plan;
    }

    private static List<Map<String, Object>> defaultComments() {
        List<Map<String, Object>> comments = new ArrayList<>();
        String[][] rows = {{"小林", "5", "扫描很清晰，文字识别准确。"}, {"阿杰", "4.5", "证件照做得很方便。"},
                {"Mia", "5", "PDF 合并和压缩都很好用。"}};
        for (String[] row : rows) {
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("nick", row[0]);
            comment.put("avatar", "");
            comment.put("score", Float.parseFloat(row[1]));
            comment.put("content", row[2]);
            comments.add(comment);
        }
        return comments;
    }

    /**
     * Gives an unkeyed SHA-256 hex of the text, so the value only depends on what is signed.
     * WeChat Pay and Alipay sign with the merchant's own key (Alipay with RSA), so neither pay SDK
     * nor either host would accept these signatures.
     */
    private static String sign(String content) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
