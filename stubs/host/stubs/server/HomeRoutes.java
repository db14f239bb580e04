/*
 * Part of the server stand-in (see StubServer): the paths of com.welmetra.js's HomeApiService: the home page
 * (banner slides), account cancel and phone change.
 * Settings: "home.slides" (a List of slide maps as HomePageBean.SlideDTO reads them; the default is below).
 */
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HomeRoutes {

    private HomeRoutes() {
    }

    public static void register(StubServer s) {
        s.route("/v2/page.home", r -> {
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("slide", State.settings.getOrDefault("home.slides", defaultSlides(r)));
            r.ok(page);
        });
        s.route("/v2/user.cancel", r -> {
            State.User user = State.user(r);
            if (user == null) {
                r.error(401, "请先登录");
                return;
            }
            State.remove(user);
            r.ok(null);
        });
        s.route("/v2/user.replacePhone", r -> {
            State.User user = State.user(r);
            String phone = r.param("phone");
            String code = r.param("code");
            if (user == null) {
                r.error(401, "请先登录");
            } else if (phone == null || code == null || !code.equals(State.smsCodes.get(phone))) {
                r.error(400, "验证码错误");
            } else if (State.users.values().stream().anyMatch(u -> u != user && phone.equals(u.phone))) {
                r.error(400, "该手机号已被绑定");
            } else {
                State.smsCodes.remove(phone);
                user.phone = phone;
                // the session ends: the app asks to sign in again with the new number
                State.tokens.remove(user.token);
                user.token = null;
                r.ok(null);
            }
        });
    }

    /** Two slides: the VIP page, and the camera in scan mode (bid 4, sid 41). */
    public static List<Map<String, Object>> defaultSlides(Request r) {
        List<Map<String, Object>> slides = new ArrayList<>();
        slides.add(slide(1, r.url("files/banner-vip.png"), "VipActivity", null));
        Map<String, Object> param = new LinkedHashMap<>();
        param.put("bid", 4);
        param.put("sid", 41);
        slides.add(slide(2, r.url("files/banner-scan.png"), "TakePicActivity", param));
        return slides;
    }

    private static Map<String, Object> slide(int id, String thumbnail, String pagePath, Object param) {
        Map<String, Object> slide = new LinkedHashMap<>();
        slide.put("id", id);
        slide.put("title", pagePath);
        slide.put("thumbnail", thumbnail);
        slide.put("page_type", "app");
        slide.put("page_path", pagePath);
        slide.put("page_param", param == null ? new LinkedHashMap<>() : param);
        slide.put("sortrank", id);
        return slide;
    }
}
