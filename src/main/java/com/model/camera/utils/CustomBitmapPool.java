/*
 * Reuses page bitmaps: get returns a pooled bitmap of exactly the requested width, height and
 * config, or a new one, and put gives it back. A bitmap taken by get leaves the list, so the
 * caller owns it until it is put back. All three methods are synchronized on the pool instance.
 */
package com.model.camera.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面位图复用池:取出的位图大小与请求一致,并已擦成白色(PdfRenderer 在已有像素上绘制,
 * 透明处存成 JPEG 会变黑,复用的位图也会留着上一页)
 */
public class CustomBitmapPool {
    private final int maxSize;
    private final List<Bitmap> pool = new ArrayList<>();

    public CustomBitmapPool(int maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized Bitmap get(int width, int height, Bitmap.Config config) {
        Bitmap bitmap = null;
        for (int i = 0; i < pool.size(); i++) {
            Bitmap candidate = pool.get(i);
            if (candidate.getWidth() == width && candidate.getHeight() == height && candidate.getConfig() == config) {
                bitmap = pool.remove(i);
                break;
            }
        }
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, config);
        }
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }

    public synchronized void put(Bitmap bitmap) {
        // Only live, mutable bitmaps enter, since eraseColor needs a mutable bitmap; one already
        // pooled is not added a second time.
        if (bitmap.isRecycled() || !bitmap.isMutable() || pool.contains(bitmap)) {
            return;
        }
        if (pool.size() >= maxSize) {
            // When the pool is full, the oldest entry is recycled to make room.
            pool.remove(0).recycle();
        }
        pool.add(bitmap);
    }

    public synchronized void clear() {
        for (Bitmap bitmap : pool) {
            bitmap.recycle();
        }
        pool.clear();
    }
}
