package com.model.camera.utils;

import android.graphics.Bitmap;
import android.os.Binder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Hands pictures and paths to the next screen through {@code Bundle.putBinder}: within one process
 * the same object comes back, so a picture is passed by reference with no size limit.
 * A single value and a list are interchangeable: the list getters wrap a single value and the
 * single getters give the list's first entry, and no getter returns a null list.
 */
public class BigBinder extends Binder {

    /**
     * Only one of these four is set, by whichever constructor was used.
     */
    private Bitmap bitmap;
    private String content;
    private List<String> contentList;
    private List<Bitmap> bitmapList;

    public BigBinder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public BigBinder(String content) {
        this.content = content;
    }

    public BigBinder(List<String> contentList) {
        this.contentList = contentList;
    }

    /**
     * @param isBitmap only tells this constructor apart from the path list one
     */
    public BigBinder(List<Bitmap> bitmapList, boolean isBitmap) {
        this.bitmapList = bitmapList;
    }

    public Bitmap getBitmap() {
        // Null when the list is empty as well.
        if (bitmap == null && bitmapList != null && !bitmapList.isEmpty()) {
            return bitmapList.get(0);
        }
        return bitmap;
    }

    public String getContent() {
        if (content == null && contentList != null && !contentList.isEmpty()) {
            return contentList.get(0);
        }
        return content;
    }

    public List<String> getContentList() {
        if (contentList != null) {
            return contentList;
        }
        // The fallback lists are not the binder's own: the empty one is new on each call and the
        // single one cannot be added to.
        return content == null ? new ArrayList<>() : Collections.singletonList(content);
    }

    public List<Bitmap> getBitmapList() {
        if (bitmapList != null) {
            return bitmapList;
        }
        return bitmap == null ? new ArrayList<>() : Collections.singletonList(bitmap);
    }
}
