package com.model.camera.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * One page of an editor: the file it was loaded from, the picture on screen and, for a book scan,
 * whether the picture holds two pages side by side. Passed on as Serializable, so the picture is
 * not: the receiver decodes the path again. A bean with no path is the "add page" tile.
 */
public class IdentifyRangeBean implements Serializable {

    private String path;
    /**
     * Transient, so this is null after deserialization. The receiver has to decode the picture
     * from path again.
     */
    private transient Bitmap bitmap;
    /**
     * Set only for book scans, where one picture can hold two pages.
     */
    private boolean doubleYet;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isDoubleYet() {
        return doubleYet;
    }

    public void setDoubleYet(boolean doubleYet) {
        this.doubleYet = doubleYet;
    }
}
