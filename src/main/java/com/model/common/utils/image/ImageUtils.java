/*
 * Static helpers that convert images between Base64 text, files, web addresses, view snapshots and
 * other bitmaps, each returning a new Bitmap, String or File. Web addresses are read on one shared
 * background thread while the caller waits for the result. Decoding that finds no image, an
 * unreadable file and a failed download each give null.
 */
package com.model.common.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片转换: base64、文件、View 截图、背景、缩放
 */
public class ImageUtils {

    /**
     * One worker thread, so downloads run one after another; nothing in this class shuts it down,
     * and it serves the whole process.
     */
    private static final ExecutorService DOWNLOAD = Executors.newSingleThreadExecutor();

    public static Bitmap base64ToBitmap(String base64) {
        // Base64.decode throws IllegalArgumentException on malformed text, and decodeByteArray
        // returns null when the bytes are not an image it can read.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 100 keeps no alpha channel; NO_WRAP gives one line of text with no line
        // breaks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** 文件内容的 base64;读不到时为 null */
    public static String encodeFileToBase64(File file) {
        try {
            return Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 本地路径或网络地址的图片;读不到时为 null */
    public static Bitmap fileToBitmap(String path) {
        if (path == null) return null;
        if (path.startsWith("http://") || path.startsWith("https://")) {
            // Try-with-resources closes the stream whether or not decoding succeeds.
            Callable<Bitmap> download = () -> {
                try (InputStream in = new URL(path).openStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            };
            // get() blocks the calling thread until the download finishes; an exception thrown in
            // the task arrives wrapped in an ExecutionException and ends as null.
            try {
                // 网络请求不能在主线程
                return DOWNLOAD.submit(download).get();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        // Any string that is not http or https is treated as a local path; decodeFile returns null
        // when it is missing or not an image.
        return BitmapFactory.decodeFile(path);
    }

    /** 存为缓存目录下的 png 文件 */
    public static File convertBitmapToFile(Bitmap bitmap, Context context) {
        File file = new File(context.getCacheDir(), "image_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG keeps transparency and ignores the quality value.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /** View 截图,白色背景 */
    public static Bitmap view2Bitmap(View view) {
        // Bitmap.createBitmap rejects a zero size, so a view not yet laid out yields a 1×1 image
        // instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is painted first, so transparent parts of the view come out white.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /** View 截图,透明背景 */
    public static Bitmap view2BgTransparentBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** 透明处填上背景色 */
    public static Bitmap addBackgroundToBitmap(Bitmap bitmap, int color) {
        // The colour fills a new bitmap of the same size and the original is drawn over it, so
        // only its transparent and translucent pixels show the colour.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(color);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        // Stretches to exactly width×height without keeping the aspect ratio; true turns on
        // bilinear filtering for smoother results.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
