/*
 * Part of the server stand-in (see StubServer): the app's own server paths of the camera screens.
 *  v2/user.uploadToken      a token for one upload to the upload host (WebApiRoutes), and the host's address.
 *  v2/countpt.prod          counts the objects on an uploaded picture (regions unlike its background), answers
 *                           the count, an object's usual size and the picture with each one framed.
 *  v2/photo.card            the ID-photo maker: the uploaded picture cut to the card's shape and pixel size, its
 *                           background (the colour at its edges) replaced by the asked colour, lightened by
 *                           "whitening" and smoothed by "buffing".
 *  v2/event.consume         free uses of paid features: GET the uses left, POST spends them; members spend none;
 *                           a user without uses left gets code 100. Free uses per use type: setting
 *                           "freeUses" (State.settings, default 2).
 *  v1/baiduOcr.imgInpainting the repair of a picture area (rectangle {top, left, width, height}): the area filled
 *                           with the colour around it.
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class CameraRoutes {

    private CameraRoutes() {
    }

    public static void register(StubServer s) {
        s.route("/v2/user.uploadToken", r -> {
            String token = UUID.randomUUID().toString();
            WebApiRoutes.uploadTokens.add(token);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", r.url("upload/"));
            data.put("token", token);
            data.put("domain", r.url("upload"));
            r.ok(data);
        });
        s.route("/v2/countpt.prod", CameraRoutes::count);
        s.route("/v2/photo.card", CameraRoutes::photoCard);
        s.route("/v2/event.consume", CameraRoutes::consume);
        s.route("/v1/baiduOcr.imgInpainting", CameraRoutes::inpaint);
    }

    /** The uploaded picture at {@code url} (an address of the upload host), or null. */
    private static BufferedImage uploaded(String url) {
        int at = url == null ? -1 : url.indexOf("/upload/");
        byte[] bytes = at < 0 ? null : State.files.get(url.substring(at + "/upload/".length()));
        try {
            return bytes == null ? null : Pictures.read(bytes);
        } catch (IOException notPicture) {
            return null;
        }
    }

    private static String store(Request r, String prefix, BufferedImage image) throws IOException {
        String key = prefix + "_" + UUID.randomUUID() + ".png";
        State.files.put(key, Pictures.write(image, "png"));
        State.fileTypes.put(key, "image/png");
        return WebApiRoutes.uploadUrl(r, key);
    }

    private static void count(Request r) throws IOException {
        BufferedImage image = uploaded(r.param("url"));
        if (image == null) {
            r.error(404, "图片不存在,请重新上传");
            return;
        }
        int bg = Pictures.background(image);
        List<Rectangle> objects = Pictures.regions(image, p -> Pictures.distance(p, bg) > 90, 4);
        List<Integer> widths = new ArrayList<>();
        List<Integer> heights = new ArrayList<>();
        Graphics2D g = image.createGraphics();
        g.setColor(Color.RED);
        g.setStroke(new BasicStroke(Math.max(2, image.getWidth() / 200f)));
        for (Rectangle o : objects) {
            g.drawRect(o.x, o.y, o.width, o.height);
            widths.add(o.width);
            heights.add(o.height);
        }
        g.dispose();
        Collections.sort(widths);
        Collections.sort(heights);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("len", objects.size());
        data.put("target_width", widths.isEmpty() ? 0 : widths.get(widths.size() / 2));
        data.put("target_height", heights.isEmpty() ? 0 : heights.get(heights.size() / 2));
        data.put("pt", r.param("pt"));
        data.put("url", store(r, "count", image));
        r.ok(data);
    }

    private static void photoCard(Request r) throws IOException {
        BufferedImage image = uploaded(r.param("url"));
        int width = number(r, "width"), height = number(r, "height");
        if (image == null || width <= 0 || height <= 0) {
            r.error(400, "照片或尺寸有误");
            return;
        }
        // the largest part of the picture with the card's shape, centred, at the card's pixel size
        double shape = width / (double) height;
        int cw = Math.min(image.getWidth(), (int) (image.getHeight() * shape));
        int ch = Math.min(image.getHeight(), (int) (cw / shape));
        BufferedImage card = Pictures.scale(Pictures.crop(image,
                new Rectangle((image.getWidth() - cw) / 2, (image.getHeight() - ch) / 2, cw, ch)), width, height);
        card = Pictures.blur(card, number(r, "buffing") / 25);
        int bg = Pictures.background(card);
        int newBg = Color.decode(r.param("background") == null ? "#FFFFFF" : r.param("background")).getRGB() & 0xFFFFFF;
        int lighten = number(r, "whitening") * 60 / 100;
        card = Pictures.map(card, p -> {
            if (Pictures.distance(p, bg) < 90) {
                return newBg;
            }
            int red = Math.min(255, (p >> 16 & 255) + lighten), green = Math.min(255, (p >> 8 & 255) + lighten),
                    blue = Math.min(255, (p & 255) + lighten);
            return red << 16 | green << 8 | blue;
        });
        r.ok(Collections.singletonMap("url", store(r, "card", card)));
    }

    private static int number(Request r, String name) {
        try {
            return r.param(name) == null ? 0 : (int) Float.parseFloat(r.param(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void consume(Request r) throws IOException {
        State.User user = State.user(r);
        if (user == null) {
            r.error(401, "请先登录");
            return;
        }
        String key = user.user_id + "/" + r.param("use_type");
        int left = State.quotas.computeIfAbsent(key, k -> ((Number) State.settings.getOrDefault("freeUses", 2)).intValue());
        if ("GET".equals(r.method)) {
            r.ok(Collections.singletonMap("remainder", left));
            return;
        }
        boolean member = user.type == 99 || (user.type != 0 && user.vip_endtime * 1000 > System.currentTimeMillis());
        int number = Math.max(1, number(r, "number"));
        if (member) {
            r.ok(null);
        } else if (left >= number) {
            State.quotas.put(key, left - number);
            r.ok(Collections.singletonMap("remainder", left - number));
        } else {
            r.error(100, "免费次数已用完,开通会员无限使用");
        }
    }

    private static void inpaint(Request r) throws IOException {
        BufferedImage image;
        JsonObject area;
        try {
            image = Pictures.readBase64(r.param("image"));
            area = JsonParser.parseString(r.param("rectangle")).getAsJsonObject();
        } catch (IOException | RuntimeException badInput) {
            r.error(400, "图片或修复区域有误");
            return;
        }
        Rectangle hole = new Rectangle(area.get("left").getAsInt(), area.get("top").getAsInt(),
                area.get("width").getAsInt(), area.get("height").getAsInt()).intersection(new Rectangle(0, 0, image.getWidth(), image.getHeight()));
        // the colour around the area: the mean of the ring of pixels just outside it
        long red = 0, green = 0, blue = 0, n = 0;
        for (int y = hole.y - 1; y <= hole.y + hole.height; y++) {
            for (int x = hole.x - 1; x <= hole.x + hole.width; x++) {
                if (x >= 0 && y >= 0 && x < image.getWidth() && y < image.getHeight() && !hole.contains(x, y)) {
                    int p = image.getRGB(x, y);
                    red += p >> 16 & 255;
                    green += p >> 8 & 255;
                    blue += p & 255;
                    n++;
                }
            }
        }
        if (n > 0) {
            int fill = (int) (red / n) << 16 | (int) (green / n) << 8 | (int) (blue / n);
            for (int y = hole.y; y < hole.y + hole.height; y++) {
                for (int x = hole.x; x < hole.x + hole.width; x++) {
                    image.setRGB(x, y, fill);
                }
            }
        }
        r.ok(Collections.singletonMap("image", Pictures.base64(image)));
    }
}
