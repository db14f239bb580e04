/*
 * Part of the server stand-in (see StubServer): the paths of the app's own server that belong to no area's
 * service: the version check, the web pages of the agreement links, and the file store everyone serves from.
 * Settings (State.settings, defaults below): "version.number", "version.body", "version.is_force",
 * "page.<name>" (HTML of /h5/<name>.html). The update package is the stored file "app.apk" (see store).
 */
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AppRoutes {
    /** The version the app has (manifest versionName): by default the server offers no update. */
    public static final String APP_VERSION = "1.0.1";

    private AppRoutes() {
    }

    public static void register(StubServer s) {
        registerCommon(s);
        s.route("/v2/page.version", r -> {
            Map<String, Object> version = new LinkedHashMap<>();
            version.put("number", State.settings.getOrDefault("version.number", APP_VERSION));
            version.put("body", State.settings.getOrDefault("version.body", ""));
            version.put("apk_file", r.url("files/app.apk"));
            version.put("is_force", State.settings.getOrDefault("version.is_force", 0));
            r.ok(version);
        });
        s.route("/h5/*", r -> {
            String name = r.path.substring("/h5/".length()).replace(".html", "");
            Object page = State.settings.getOrDefault("page." + name, "<html><body><h3>" + name + "</h3></body></html>");
            r.send(200, "text/html; charset=utf-8", page.toString().getBytes(StandardCharsets.UTF_8));
        });
        s.route("/files/*", r -> {
            String key = r.path.substring("/files/".length());
            byte[] bytes = State.files.get(key);
            if (bytes == null) {
                r.send(404, "text/plain", ("no file " + key).getBytes(StandardCharsets.UTF_8));
            } else {
                r.send(200, State.fileTypes.getOrDefault(key, "application/octet-stream"), bytes);
            }
        });
    }

    /** Stores {@code bytes} under {@code key} and returns the address it is served at. */
    public static String store(String key, String type, byte[] bytes) {
        State.files.put(key, bytes);
        State.fileTypes.put(key, type);
        return "http://127.0.0.1:" + StubServer.PORT + "/files/" + key;
    }

    // ---- com.model.common (CommonApiService), written by the "common" helper ----
    // Settings: "agreement.<code>" (HTML of an agreement; defaults below for the codes the app asks for).

    /** Page visits and launches reported by registered devices, in order: {page, param, type, authorization}. */
    public static final java.util.List<String[]> pageEvents = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The one Baidu access token this server hands out (v2/baidu.token), for the Baidu stand-in to accept. */
    public static final String BAIDU_TOKEN = "stub-baidu-" + java.util.UUID.randomUUID();

    private static final Map<String, String> AGREEMENTS = new LinkedHashMap<>();

    static {
        AGREEMENTS.put("privacy_protocol", "隐私政策");
        AGREEMENTS.put("user_protocol", "用户协议");
        AGREEMENTS.put("user_service_protocol", "会员服务协议");
        AGREEMENTS.put("user_eternal_protocol", "永久会员服务协议");
        AGREEMENTS.put("user_logout_protocol", "账号注销协议");
        AGREEMENTS.put("youth_protocol", "未成年人个人信息保护规则");
        AGREEMENTS.put("app_pay_protocol", "会员服务协议");
        AGREEMENTS.put("app_contractpay_protocol", "自动续费协议");
    }

    static void registerCommon(StubServer s) {
        s.route("/v2/device.access", r -> {
            if (r.json == null) {
                r.error(400, "设备信息为空");
                return;
            }
            String authorization = java.util.UUID.randomUUID().toString();
            State.devices.put(authorization, r.json);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("authorization", authorization);
            r.ok(data);
        });
        s.route("/v2/event.page", r -> {
            if (State.device(r) == null) {
                r.error(401, "设备未授权");
                return;
            }
            pageEvents.add(new String[]{r.param("page"), r.param("param"), r.param("type"), r.header("authorization")});
            r.ok(null);
        });
        s.route("/v2/user.info", r -> {
            State.User user = State.user(r);
            if (user == null) {
                r.error(401, "请先登录");
            } else {
                r.ok(user);
            }
        });
        s.route("/v2/user.edit", r -> {
            State.User user = State.user(r);
            if (user == null) {
                r.error(401, "请先登录");
                return;
            }
            String nickname = r.param("nickname");
            String avatar = r.param("avatar");
            if (nickname != null && !nickname.isEmpty()) {
                user.nick = nickname;
            }
            if (avatar != null && !avatar.isEmpty()) {
                user.avatar = avatar;
            }
            r.ok(user);
        });
        s.route("/v2/page.agreement", r -> {
            String code = r.param("code");
            Object body = State.settings.get("agreement." + code);
            if (body == null && AGREEMENTS.containsKey(code)) {
                body = "<h3>" + AGREEMENTS.get(code) + "</h3><p>" + AGREEMENTS.get(code) + "的内容。</p>";
            }
            if (body == null) {
                r.error(404, "协议不存在");
                return;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("body", body);
            r.ok(data);
        });
        s.route("/v2/baidu.token", r -> {
            if (r.param("client_id") == null || r.param("client_id").isEmpty()) {
                r.error(400, "client_id 为空");
                return;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("access_token", BAIDU_TOKEN);
            data.put("expires_in", 2592000);
            r.ok(data);
        });
    }
}
