/*
 * Part of the server stand-in (see StubServer): the paths of com.welmetra.js's HomeApiService: the home page
 * (banner slides), account cancel and phone change.
 * Settings: "home.slides" (a List of slide maps as HomePageBean.SlideDTO reads them; the default is below).
 * The default slides' pictures are plain placeholders, one solid colour each, that the server stores and serves.
 */
package stubs.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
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
    public static List<Map<String, Object>> defaultSlides(Request r) throws IOException {
        List<Map<String, Object>> slides = new ArrayList<>();
        slides.add(slide(1, placeholder(r, "banner-vip.png", new Color(0xF5A623)), "VipActivity", null));
        Map<String, Object> param = new LinkedHashMap<>();
        param.put("bid", 4);
        param.put("sid", 41);
        slides.add(slide(2, placeholder(r, "banner-scan.png", new Color(0x3CB371)), "TakePicActivity", param));
        return slides;
    }

    /** Stores a small picture of one solid colour under {@code key}, once, and returns its address. */
    private static String placeholder(Request r, String key, Color color) throws IOException {
        if (!State.files.containsKey(key)) {
            BufferedImage image = new BufferedImage(345, 80, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(color);
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            g.dispose();
            AppRoutes.store(key, "image/png", Pictures.write(image, "png"));
        }
        return r.url("files/" + key);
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
