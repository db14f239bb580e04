/*
 * Part of the server stand-in (see StubServer): what the server remembers, shared by every area's routes. All in
 * memory, for this JVM; tests that need a clean server call reset().
 *
 *  devices   authorization -> the DevicesBody fields the device registered with (JSON object). The app keeps the
 *            authorization (pref "authorization") and sends it on every request as header "authorization".
 *  users     user_id -> User; tokens: login token -> User. The app sends the token as header "token";
 *            user(request) finds the signed-in user, device(request) the registered device.
 *  smsCodes  phone -> the last code issued.
 *  files     key -> bytes of an upload (fileTypes: key -> content type); served back by whoever stores them.
 *  quotas    "<user_id or authorization>/<use_type>" -> uses left.
 *  orders    order id -> Order; paid stays false unless a test marks it (no payment ever completes here).
 *  settings  the server's own values (version, agreements, ...), editable by tests.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class State {
    public static final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    public static final Map<String, User> users = new ConcurrentHashMap<>();
    public static final Map<String, User> tokens = new ConcurrentHashMap<>();
    public static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    public static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public static final Map<String, String> fileTypes = new ConcurrentHashMap<>();
    public static final Map<String, Integer> quotas = new ConcurrentHashMap<>();
    public static final Map<String, Order> orders = new ConcurrentHashMap<>();
    public static final Map<String, Object> settings = new ConcurrentHashMap<>();
    private static final AtomicInteger nextId = new AtomicInteger(10001);

    /** A user as the app reads it (UserModel.UserDTO's fields) plus the login token. */
    public static final class User {
        public String user_id;
        public String phone;
        public String nick;
        public String avatar = "";
        /** 0 = not a member, 1 = member until vip_endtime (seconds), 99 = lifetime. */
        public int type;
        public String vip_type = "";
        public long vip_endtime;
        public transient String token;
    }

    /** A payment order; paid only when a test says so. */
    public static final class Order {
        public String order_id;
        public String user_id;
        public Object plan;
        public boolean paid;
    }

    private State() {
    }

    /** The user of phone {@code phone}, made on first sign-in, with a fresh token. */
    public static User signIn(String phone) {
        User user = null;
        for (User u : users.values()) {
            if (phone.equals(u.phone)) {
                user = u;
            }
        }
        if (user == null) {
            user = new User();
            user.user_id = String.valueOf(nextId.getAndIncrement());
            user.phone = phone;
            user.nick = "用户" + user.user_id;
            users.put(user.user_id, user);
        }
        if (user.token != null) {
            tokens.remove(user.token);
        }
        user.token = UUID.randomUUID().toString();
        tokens.put(user.token, user);
        return user;
    }

    /** Removes a user and their session (account cancel). */
    public static void remove(User user) {
        users.remove(user.user_id);
        if (user.token != null) {
            tokens.remove(user.token);
        }
    }

    /** The user whose token the request carries, or null. */
    public static User user(Request request) {
        String token = request.header("token");
        return token == null ? null : tokens.get(token);
    }

    /** The registered device whose authorization the request carries, or null. */
    public static JsonObject device(Request request) {
        String authorization = request.header("authorization");
        return authorization == null ? null : devices.get(authorization);
    }

    /** Forgets everything. */
    public static void reset() {
        devices.clear();
        users.clear();
        tokens.clear();
        smsCodes.clear();
        files.clear();
        fileTypes.clear();
        quotas.clear();
        orders.clear();
        settings.clear();
    }
}
