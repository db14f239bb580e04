/*
 * Part of the server stand-in (see StubServer): the paths of com.login.create's LoginApiService. SMS codes are
 * issued per phone (State.smsCodes: the code a real server would text; tests read it there as the user reads the
 * SMS) and used up by the login; a login by phone and code, or by a one-click token, signs the phone's user in
 * (made on first sign-in) and answers a fresh token. The one-click token is what the Umeng verify stand-in
 * (stubs/lib/com/umeng/umverify) hands out: Base64 of "umverify:" + the phone's number; the real server would
 * trade the carrier's token for the number with Umeng.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class LoginRoutes {
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final SecureRandom RANDOM = new SecureRandom();

    private LoginRoutes() {
    }

    public static void register(StubServer s) {
        s.route("/v2/passport.smscode", r -> {
            String phone = r.param("phone");
            if (phone == null || !PHONE.matcher(phone).matches()) {
                r.error(400, "手机号格式不正确");
                return;
            }
            State.smsCodes.put(phone, String.format("%06d", RANDOM.nextInt(1_000_000)));
            r.ok(null);
        });
        s.route("/v2/passport.login", r -> {
            JsonObject code = r.json != null && r.json.has("code") && r.json.get("code").isJsonObject()
                    ? r.json.getAsJsonObject("code") : new JsonObject();
            String phone = null;
            if ("phone".equals(r.param("type"))) {
                String number = text(code, "phone");
                String given = text(code, "code");
                if (number == null || given == null || !State.smsCodes.remove(number, given)) {
                    r.error(400, "验证码错误");
                    return;
                }
                phone = number;
            } else if ("umeng".equals(r.param("type"))) {
                phone = numberOf(text(code, "token"));
                if (phone == null) {
                    r.error(400, "一键登录验证失败");
                    return;
                }
            } else {
                r.error(400, "不支持的登录方式");
                return;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", State.signIn(phone).token);
            r.ok(data);
        });
    }

    /** The phone number a one-click token stands for, or null for a token the verify stand-in did not make. */
    private static String numberOf(String token) {
        try {
            String text = new String(Base64.getDecoder().decode(token), StandardCharsets.UTF_8);
            String number = text.startsWith("umverify:") ? text.substring("umverify:".length()) : null;
            return number != null && PHONE.matcher(number).matches() ? number : null;
        } catch (IllegalArgumentException | NullPointerException e) {
            return null;
        }
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) && object.get(key).isJsonPrimitive() ? object.get(key).getAsString() : null;
    }
}
