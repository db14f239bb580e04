package com.model.camera.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Picture adjustments of the editors, worked on the bitmap's pixels. Each returns a new bitmap
 * and leaves its input as it is.
 */
public class BitmapUtils {

    private interface PixelOp {
        int apply(int r, int g, int b);
    }

    private static int clamp(double v) {
        // Rounds to the nearest and clips to 0..255, e.g. 127.5 gives 128, -3 gives 0 and 300
        // gives 255.
        return v <= 0 ? 0 : v >= 255 ? 255 : (int) (v + 0.5);
    }

    private static int[] pixels(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        // One int per pixel: a 4000 x 3000 picture takes 12 million ints, about 48 MB, on top of
        // the source and the new bitmap.
        int[] p = new int[w * h];
        src.getPixels(p, 0, w, 0, 0, w, h);
        return p;
    }

    private static Bitmap create(int[] p, int w, int h) {
        // Always ARGB_8888, whatever the source's config.
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(p, 0, w, 0, 0, w, h);
        return out;
    }

    private static Bitmap map(Bitmap src, PixelOp op) {
        int[] p = pixels(src);
        for (int i = 0; i < p.length; i++) {
            int c = p[i];
            // Alpha is kept from the source; the op only gives the colour, and the mask keeps it
            // to 24 bits.
            p[i] = (c & 0xFF000000) | (op.apply(Color.red(c), Color.green(c), Color.blue(c)) & 0xFFFFFF);
        }
        return create(p, src.getWidth(), src.getHeight());
    }

    private static int rgb(double r, double g, double b) {
        return (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }

    /**
     * 对比度: spreads each channel away from the middle grey, factor 1 keeps the picture.
     */
    public static Bitmap ContrastPicture(Bitmap src, double factor) {
        // e.g. factor 1.5 turns 200 into 236 and 50 into 11.
        return map(src, (r, g, b) -> rgb((r - 128) * factor + 128, (g - 128) * factor + 128, (b - 128) * factor + 128));
    }

    /**
     * 亮度: scales each channel, factor 1 keeps the picture.
     */
    public static Bitmap IncreaseBrightness(Bitmap src, float factor) {
        // e.g. factor 1.2 turns 100 into 120 and 230 into 255 after clipping.
        return map(src, (r, g, b) -> rgb(r * factor, g * factor, b * factor));
    }

    /**
     * 饱和度: moves each channel away from the pixel's luminance, 0 gives grey, 1 keeps the picture.
     */
    public static Bitmap editChangeBitmap(Bitmap src, float saturation) {
        return map(src, (r, g, b) -> {
            // The weights add up to 1, so a grey pixel stays as it is at any saturation.
            double lum = 0.213 * r + 0.715 * g + 0.072 * b;
            return rgb(lum + (r - lum) * saturation, lum + (g - lum) * saturation, lum + (b - lum) * saturation);
        });
    }

    /**
     * 色调: turns the hue by the given degrees around the grey axis, keeping the luminance.
     */
    public static Bitmap adjustTint(Bitmap src, float degrees) {
        double rad = Math.toRadians(degrees), cos = Math.cos(rad), sin = Math.sin(rad);
        // Each row adds up to 1 at any angle, so greys are kept; at 0 degrees this is the
        // identity.
        double[] m = {
                0.213 + cos * 0.787 - sin * 0.213, 0.715 - cos * 0.715 - sin * 0.715, 0.072 - cos * 0.072 + sin * 0.928,
                0.213 - cos * 0.213 + sin * 0.143, 0.715 + cos * 0.285 + sin * 0.140, 0.072 - cos * 0.072 - sin * 0.283,
                0.213 - cos * 0.213 - sin * 0.787, 0.715 - cos * 0.715 + sin * 0.715, 0.072 + cos * 0.928 + sin * 0.072};
        return map(src, (r, g, b) -> rgb(m[0] * r + m[1] * g + m[2] * b, m[3] * r + m[4] * g + m[5] * b,
                m[6] * r + m[7] * g + m[8] * b));
    }

    /**
     * 锐化: adds the Laplacian (the pixel against its eight neighbours) at level / 10 strength.
     */
    public static Bitmap sharpenImageAmeliorate(Bitmap src, int level) {
        int w = src.getWidth(), h = src.getHeight();
        // Reads from p and writes to out, so sharpened pixels never feed their neighbours.
        int[] p = pixels(src), out = new int[p.length];
        // e.g. level 5 gives 0.5; level 0 returns an unchanged copy.
        double amount = level / 10.0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int sr = 0, sg = 0, sb = 0;
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        if (dx == 0 && dy == 0) continue;
                        // Neighbours past the edge repeat the edge pixel, so border pixels also
                        // get eight samples.
                        int c = p[Math.min(h - 1, Math.max(0, y + dy)) * w + Math.min(w - 1, Math.max(0, x + dx))];
                        sr += Color.red(c);
                        sg += Color.green(c);
                        sb += Color.blue(c);
                    }
                }
                int c = p[y * w + x];
                // e.g. amount 0.5, a channel of 100 and neighbours adding to 720: 100 + 0.5 x (800
                // - 720) gives 140.
                out[y * w + x] = (c & 0xFF000000) | rgb(
                        Color.red(c) + amount * (8 * Color.red(c) - sr),
                        Color.green(c) + amount * (8 * Color.green(c) - sg),
                        Color.blue(c) + amount * (8 * Color.blue(c) - sb));
            }
        }
        return create(out, w, h);
    }

    /**
     * 去噪: mean of the (2 radius + 1) square around each pixel.
     */
    public static Bitmap blur(Bitmap src, int radius) {
        // radius must be 0 or more; 0 returns an unchanged copy, and border pixels average fewer
        // samples.
        int w = src.getWidth(), h = src.getHeight();
        int[] p = pixels(src);
        int[][] ch = split(p);
        for (int[] c : ch) {
            boxBlur(c, w, h, radius);
        }
        for (int i = 0; i < p.length; i++) {
            // Averages stay within 0..255, so the channels go back without clipping.
            p[i] = (p[i] & 0xFF000000) | (ch[0][i] << 16) | (ch[1][i] << 8) | ch[2][i];
        }
        return create(p, w, h);
    }

    /**
     * 去阴影: divides each channel by the paper's own brightness around it, so shaded paper comes
     * out as white as lit paper and the writing keeps its contrast.
     */
    public static Bitmap removeShadow(Bitmap src) {
        return create(flatten(src), src.getWidth(), src.getHeight());
    }

    /**
     * 文字增强: removes the shadows, then turns light paper white and darkens the writing.
     */
    public static Bitmap ReduceBackGround(Bitmap src) {
        int[] p = flatten(src);
        for (int i = 0; i < p.length; i++) {
            int c = p[i];
            // Takes 60 to black and 220 to white, stretching what lies between, e.g. 140 gives
            // 127.5, so 128.
            p[i] = (c & 0xFF000000) | rgb((Color.red(c) - 60) * 255 / 160.0,
                    (Color.green(c) - 60) * 255 / 160.0, (Color.blue(c) - 60) * 255 / 160.0);
        }
        return create(p, src.getWidth(), src.getHeight());
    }

    /**
     * The paper's brightness is taken from a small copy: the brightest pixel near each point (so
     * writing is left out), smoothed, then read back at full size.
     */
    private static int[] flatten(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        // The longest side is cut to 128 at most, e.g. 4000 x 3000 becomes 128 x 96; smaller
        // pictures keep their size.
        float k = Math.min(1f, 128f / Math.max(w, h));
        int sw = Math.max(1, Math.round(w * k)), sh = Math.max(1, Math.round(h * k));
        int[][] bg = split(pixels(Bitmap.createScaledBitmap(src, sw, sh, true)));
        for (int[] c : bg) {
            // The max filter first puts the paper around dark writing in its place, then the blur
            // smooths its blocky result.
            maxFilter(c, sw, sh, 3);
            boxBlur(c, sw, sh, 3);
        }
        int[] p = pixels(src);
        for (int y = 0; y < h; y++) {
            // Maps pixel centres onto the small copy, clipped to its edges, for bilinear reading.
            float fy = Math.min(sh - 1f, Math.max(0f, (y + 0.5f) * sh / h - 0.5f));
            int y0 = (int) fy, y1 = Math.min(sh - 1, y0 + 1);
            float ty = fy - y0;
            for (int x = 0; x < w; x++) {
                float fx = Math.min(sw - 1f, Math.max(0f, (x + 0.5f) * sw / w - 0.5f));
                int x0 = (int) fx, x1 = Math.min(sw - 1, x0 + 1);
                float tx = fx - x0;
                int c = p[y * w + x];
                int[] v = {Color.red(c), Color.green(c), Color.blue(c)};
                double[] o = new double[3];
                for (int i = 0; i < 3; i++) {
                    int[] b = bg[i];
                    double top = b[y0 * sw + x0] * (1 - tx) + b[y0 * sw + x1] * tx;
                    double bottom = b[y1 * sw + x0] * (1 - tx) + b[y1 * sw + x1] * tx;
                    // e.g. paper at 180 under a shadow becomes 255; the floor of 1 keeps a black
                    // background from dividing by zero.
                    o[i] = v[i] * 255.0 / Math.max(1.0, top * (1 - ty) + bottom * ty);
                }
                p[y * w + x] = (c & 0xFF000000) | rgb(o[0], o[1], o[2]);
            }
        }
        return p;
    }

    private static int[][] split(int[] p) {
        int[][] ch = new int[3][p.length];
        for (int i = 0; i < p.length; i++) {
            ch[0][i] = Color.red(p[i]);
            ch[1][i] = Color.green(p[i]);
            ch[2][i] = Color.blue(p[i]);
        }
        return ch;
    }

    /**
     * In place, rows then columns; the window is cut at the picture's edges.
     */
    private static void boxBlur(int[] c, int w, int h, int r) {
        filter(c, w, h, r, false);
    }

    private static void maxFilter(int[] c, int w, int h, int r) {
        filter(c, w, h, r, true);
    }

    private static void filter(int[] c, int w, int h, int r, boolean max) {
        // One row or column of results, so this line's window is read before any of it is
        // overwritten; sized for the longer side since both passes share it.
        int[] tmp = new int[Math.max(w, h)];
        for (int pass = 0; pass < 2; pass++) {
            int lines = pass == 0 ? h : w, len = pass == 0 ? w : h;
            for (int l = 0; l < lines; l++) {
                for (int i = 0; i < len; i++) {
                    int acc = 0, n = 0;
                    for (int j = Math.max(0, i - r); j <= Math.min(len - 1, i + r); j++) {
                        int v = c[pass == 0 ? l * w + j : j * w + l];
                        // Starting at 0, at or below any channel, also serves as the start of the
                        // max.
                        acc = max ? Math.max(acc, v) : acc + v;
                        n++;
                    }
                    // Integer division truncates, e.g. 7 / 2 gives 3.
                    tmp[i] = max ? acc : acc / n;
                }
                for (int i = 0; i < len; i++) {
                    c[pass == 0 ? l * w + i : i * w + l] = tmp[i];
                }
            }
        }
    }

    public static Bitmap rotateBitmap(Bitmap src, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Filtering smooths angles other than multiples of 90; the result grows to hold the turned
        // picture.
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    public static Bitmap clip(Bitmap src, int x, int y, int width, int height) {
        // The rectangle must lie inside src, or createBitmap throws.
        return Bitmap.createBitmap(src, x, y, width, height);
    }

    /**
     * 长图: the pictures one below the other on white, as wide as the widest.
     */
    public static Bitmap mergeImages(List<Bitmap> bitmaps) {
        // An empty list gives 0 x 0, which createBitmap rejects, so the list must hold a picture.
        int w = 0, h = 0;
        for (Bitmap b : bitmaps) {
            w = Math.max(w, b.getWidth());
            h += b.getHeight();
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // White fills the space right of pictures narrower than the widest.
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Bitmap b : bitmaps) {
            // Each is drawn at its own size against the left edge.
            canvas.drawBitmap(b, 0, top, null);
            top += b.getHeight();
        }
        return out;
    }

    /**
     * Saves into the app's cache folder under the given name, numbered when that name is taken,
     * so each page keeps its own file. PNG for a ".png" name, else JPEG. Null when it fails.
     */
    public static File convertBitmapToFile(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return null;
        }
        File file = FileUtils.getUniqueFileName(new File(FileUtils.getCacheFile(context), fileName));
        // Only a lower-case ".png" gives PNG; ".PNG" gets JPEG.
        Bitmap.CompressFormat format = fileName.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 95 counts only for JPEG; a failed compress may still leave a file behind
            // while null is returned.
            return bitmap.compress(format, 95, out) ? file : null;
        } catch (Exception e) {
            return null;
        }
    }
}
