package com.model.camera.network.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A TextIn enhancement result: the cut-out and enhanced pictures (base64), first the main one.
 */
public class TextInImage {
    /**
     * The JSON name differs from the field's, so Gson needs this annotation.
     */
    @SerializedName("image_list")
    private List<ImageListVo> imageList;

    public List<ImageListVo> getImageList() {
        return imageList;
    }

    public static class ImageListVo {
        /**
         * Base64 text, to be decoded before it is shown.
         */
        private String image;

        public String getImage() {
            return image;
        }
    }
}
