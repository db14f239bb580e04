package com.model.camera.network.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A TextIn result: the corrected picture (base64) of a correction, or the recognised lines of a
 * text recognition, each with the index of the text area (paragraph) it belongs to.
 */
public class TextInBean implements Serializable {
    public String image;
    public List<LinesDTO> lines;

    public static class LinesDTO implements Serializable {
        public String text;
        /**
         * Lines with the same area_index belong to one paragraph, so joining by it rebuilds
         * paragraphs.
         */
        public int area_index;
    }
}
