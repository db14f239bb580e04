package com.model.camera.network.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One group of ID-photo sizes from the asset size.json: the group name and its sizes.
 */
public class CardSizeBean implements Serializable {
    public String name;
    public List<DetailDTO> detail;

    /**
     * One size: pixel width and height, the printed size and a short note, the card type that
     * CardMakeActivity lays out by, and the background colours it may have.
     */
    public static class DetailDTO implements Serializable {
        public String name;
        public int width;
        public int height;
        public String size;
        public String small;
        /**
         * These strings must match the ones CardMakeActivity lays out by.
         */
        public String cardType;
        public List<BackgroundDTO> background;

        /**
         * A background colour name: white, red, gray or blue.
         */
        public static class BackgroundDTO implements Serializable {
            public String color;
        }
    }
}
