/*
 * Part of the server stand-in (see StubServer): the picture work behind the camera stand-ins (CameraRoutes,
 * WebApiRoutes), computed with java.awt from the pictures they are sent. Text recognition is handed on to
 * Debian's tesseract-ocr (the `tesseract` command with its chi_sim and eng data).
 */
package stubs.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.function.IntPredicate;
import java.util.function.IntUnaryOperator;

import javax.imageio.ImageIO;

final class Pictures {
    private Pictures() {
    }

    static BufferedImage read(byte[] bytes) throws IOException {
        BufferedImage image = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        if (image == null) {
            throw new IOException("not a picture");
        }
        BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = rgb.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, rgb.getWidth(), rgb.getHeight());
        g.drawImage(image, 0, 0, null);
        g.dispose();
        return rgb;
    }

    static BufferedImage readBase64(String base64) throws IOException {
        if (base64 == null || base64.isEmpty()) {
            throw new IOException("no picture");
        }
        try {
            return read(Base64.getMimeDecoder().decode(base64));
        } catch (IllegalArgumentException notBase64) {
            throw new IOException("not base64");
        }
    }

    static byte[] write(BufferedImage image, String format) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }

    static String base64(BufferedImage image) throws IOException {
        return Base64.getEncoder().encodeToString(write(image, "jpg"));
    }

    static int luminance(int rgb) {
        return (299 * (rgb >> 16 & 255) + 587 * (rgb >> 8 & 255) + 114 * (rgb & 255)) / 1000;
    }

    static int saturation(int rgb) {
        int r = rgb >> 16 & 255, g = rgb >> 8 & 255, b = rgb & 255;
        return Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b));
    }

    static int distance(int a, int b) {
        return Math.abs((a >> 16 & 255) - (b >> 16 & 255)) + Math.abs((a >> 8 & 255) - (b >> 8 & 255)) + Math.abs((a & 255) - (b & 255));
    }

    /** Each pixel through {@code f} (on 0xRRGGBB). */
    static BufferedImage map(BufferedImage src, IntUnaryOperator f) {
        BufferedImage out = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < src.getHeight(); y++) {
            for (int x = 0; x < src.getWidth(); x++) {
                out.setRGB(x, y, f.applyAsInt(src.getRGB(x, y) & 0xFFFFFF));
            }
        }
        return out;
    }

    /** Dehaze: each channel stretched so that its 1st and 99th percentiles span 0..255. */
    static BufferedImage stretch(BufferedImage src) {
        int[][] range = new int[3][2];
        for (int c = 0; c < 3; c++) {
            int[] histogram = new int[256];
            int shift = 16 - 8 * c;
            for (int y = 0; y < src.getHeight(); y++) {
                for (int x = 0; x < src.getWidth(); x++) {
                    histogram[src.getRGB(x, y) >> shift & 255]++;
                }
            }
            int total = src.getWidth() * src.getHeight(), sum = 0, low = 0, high = 255;
            for (int v = 0; v < 256; v++) {
                sum += histogram[v];
                if (sum <= total / 100) {
                    low = v;
                }
                if (sum < total - total / 100) {
                    high = v + 1;
                }
            }
            range[c][0] = low;
            range[c][1] = Math.max(Math.min(high, 255), low + 1);
        }
        return map(src, rgb -> {
            int out = 0;
            for (int c = 0; c < 3; c++) {
                int shift = 16 - 8 * c;
                int v = (rgb >> shift & 255) - range[c][0];
                out |= Math.max(0, Math.min(255, v * 255 / (range[c][1] - range[c][0]))) << shift;
            }
            return out;
        });
    }

    /** Box blur of the given radius (moiré removal, skin smoothing). */
    static BufferedImage blur(BufferedImage src, int radius) {
        if (radius <= 0) {
            return src;
        }
        int w = src.getWidth(), h = src.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int r = 0, g = 0, b = 0, n = 0;
                for (int dy = -radius; dy <= radius; dy++) {
                    for (int dx = -radius; dx <= radius; dx++) {
                        int sx = x + dx, sy = y + dy;
                        if (sx >= 0 && sy >= 0 && sx < w && sy < h) {
                            int p = src.getRGB(sx, sy);
                            r += p >> 16 & 255;
                            g += p >> 8 & 255;
                            b += p & 255;
                            n++;
                        }
                    }
                }
                out.setRGB(x, y, (r / n) << 16 | (g / n) << 8 | b / n);
            }
        }
        return out;
    }

    /** Black-and-white to colour: the brightness laid on a warm ramp, dark brown to light cream. */
    static BufferedImage colourize(BufferedImage src) {
        return map(src, rgb -> {
            int l = luminance(rgb);
            int r = Math.min(255, l * 110 / 100 + 10), g = l, b = l * 80 / 100;
            return r << 16 | g << 8 | b;
        });
    }

    /** The mean colour of the picture's outermost pixels: its background. */
    static int background(BufferedImage src) {
        long r = 0, g = 0, b = 0, n = 0;
        int w = src.getWidth(), h = src.getHeight();
        for (int x = 0; x < w; x++) {
            for (int y : new int[]{0, h - 1}) {
                int p = src.getRGB(x, y);
                r += p >> 16 & 255;
                g += p >> 8 & 255;
                b += p & 255;
                n++;
            }
        }
        for (int y = 0; y < h; y++) {
            for (int x : new int[]{0, w - 1}) {
                int p = src.getRGB(x, y);
                r += p >> 16 & 255;
                g += p >> 8 & 255;
                b += p & 255;
                n++;
            }
        }
        return (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
    }

    /** The smallest rectangle holding every pixel unlike the background, or the whole picture. */
    static Rectangle content(BufferedImage src) {
        int bg = background(src);
        int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX = -1, maxY = -1;
        for (int y = 0; y < src.getHeight(); y++) {
            for (int x = 0; x < src.getWidth(); x++) {
                if (distance(src.getRGB(x, y) & 0xFFFFFF, bg) > 90) {
                    minX = Math.min(minX, x);
                    minY = Math.min(minY, y);
                    maxX = Math.max(maxX, x);
                    maxY = Math.max(maxY, y);
                }
            }
        }
        return maxX < 0 ? new Rectangle(0, 0, src.getWidth(), src.getHeight()) : new Rectangle(minX, minY, maxX - minX + 1, maxY - minY + 1);
    }

    static BufferedImage crop(BufferedImage src, Rectangle r) {
        BufferedImage out = new BufferedImage(r.width, r.height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(src, -r.x, -r.y, null);
        g.dispose();
        return out;
    }

    static BufferedImage scale(BufferedImage src, int width, int height) {
        BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(src, 0, 0, width, height, null);
        g.dispose();
        return out;
    }

    /**
     * The separate regions of pixels that {@code mask} accepts, found on a grid of at most 200 cells a side (a
     * cell counts by its middle pixel); regions of fewer than {@code minCells} cells are left out.
     */
    static List<Rectangle> regions(BufferedImage src, IntPredicate mask, int minCells) {
        int cell = Math.max(1, Math.max(src.getWidth(), src.getHeight()) / 200);
        int cw = src.getWidth() / cell, ch = src.getHeight() / cell;
        boolean[] on = new boolean[cw * ch];
        for (int y = 0; y < ch; y++) {
            for (int x = 0; x < cw; x++) {
                on[y * cw + x] = mask.test(src.getRGB(x * cell + cell / 2, y * cell + cell / 2) & 0xFFFFFF);
            }
        }
        List<Rectangle> found = new ArrayList<>();
        boolean[] seen = new boolean[on.length];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int start = 0; start < on.length; start++) {
            if (!on[start] || seen[start]) {
                continue;
            }
            int minX = cw, minY = ch, maxX = 0, maxY = 0, count = 0;
            seen[start] = true;
            queue.add(start);
            while (!queue.isEmpty()) {
                int i = queue.poll(), x = i % cw, y = i / cw;
                count++;
                minX = Math.min(minX, x);
                minY = Math.min(minY, y);
                maxX = Math.max(maxX, x);
                maxY = Math.max(maxY, y);
                int[] next = {x > 0 ? i - 1 : -1, x < cw - 1 ? i + 1 : -1, y > 0 ? i - cw : -1, y < ch - 1 ? i + cw : -1};
                for (int j : next) {
                    if (j >= 0 && on[j] && !seen[j]) {
                        seen[j] = true;
                        queue.add(j);
                    }
                }
            }
            if (count >= minCells) {
                found.add(new Rectangle(minX * cell, minY * cell, (maxX - minX + 1) * cell, (maxY - minY + 1) * cell));
            }
        }
        return found;
    }

    /** A colour's name, by its hue, or white, grey or black when it has little colour. */
    static String colourName(int rgb) {
        if (saturation(rgb) < 40) {
            int l = luminance(rgb);
            return l > 200 ? "白色" : l > 70 ? "灰色" : "黑色";
        }
        float hue = Color.RGBtoHSB(rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255, null)[0] * 360;
        String[] names = {"红色", "橙色", "黄色", "绿色", "青色", "蓝色", "紫色", "红色"};
        int[] limits = {15, 45, 70, 160, 200, 260, 330, 361};
        for (int i = 0; i < limits.length; i++) {
            if (hue < limits[i]) {
                return names[i];
            }
        }
        return "红色";
    }

    /** The colour name that most pixels have, with its share of the picture. */
    static Map.Entry<String, Double> mainColour(BufferedImage src) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        int step = Math.max(1, Math.max(src.getWidth(), src.getHeight()) / 100), total = 0;
        for (int y = 0; y < src.getHeight(); y += step) {
            for (int x = 0; x < src.getWidth(); x += step) {
                counts.merge(colourName(src.getRGB(x, y) & 0xFFFFFF), 1, Integer::sum);
                total++;
            }
        }
        Map.Entry<String, Integer> best = null;
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            if (best == null || e.getValue() > best.getValue()) {
                best = e;
            }
        }
        return Map.entry(best.getKey(), best.getValue() / (double) total);
    }

    /** The text on the picture as lines, each {text, area index}; areas are tesseract's paragraphs. */
    static List<Object[]> ocr(BufferedImage image) throws IOException {
        File in = File.createTempFile("ocr", ".png");
        try {
            ImageIO.write(image, "png", in);
            Process p = new ProcessBuilder("tesseract", in.getAbsolutePath(), "stdout", "-l", "chi_sim+eng", "tsv")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String tsv = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (!p.waitFor(120, TimeUnit.SECONDS) || p.exitValue() != 0) {
                throw new IOException("tesseract failed");
            }
            Map<String, StringBuilder> lines = new LinkedHashMap<>();
            Map<String, Integer> areas = new LinkedHashMap<>();
            List<Object[]> result = new ArrayList<>();
            for (String row : tsv.split("\n")) {
                String[] c = row.split("\t", -1);
                if (c.length < 12 || !"5".equals(c[0]) || c[11].trim().isEmpty()) {
                    continue;
                }
                String area = c[2] + "." + c[3];
                areas.putIfAbsent(area, areas.size());
                StringBuilder line = lines.computeIfAbsent(area + "." + c[4], k -> {
                    StringBuilder sb = new StringBuilder();
                    result.add(new Object[]{sb, areas.get(area)});
                    return sb;
                });
                String word = c[11].trim();
                if (line.length() > 0 && isLatin(line.charAt(line.length() - 1)) && isLatin(word.charAt(0))) {
                    line.append(' ');
                }
                line.append(word);
            }
            for (Object[] line : result) {
                line[0] = line[0].toString();
            }
            return result;
        } catch (InterruptedException e) {
            throw new IOException(e);
        } finally {
            Files.deleteIfExists(in.toPath());
        }
    }

    private static boolean isLatin(char c) {
        return c < 0x2E80;
    }

    /** The lines' texts joined, a new line per area. */
    static String text(List<Object[]> lines) {
        StringBuilder sb = new StringBuilder();
        Object area = null;
        for (Object[] line : lines) {
            if (sb.length() > 0) {
                sb.append(Objects.equals(area, line[1]) ? " " : "\n");
            }
            sb.append(line[0]);
            area = line[1];
        }
        return sb.toString();
    }
}
