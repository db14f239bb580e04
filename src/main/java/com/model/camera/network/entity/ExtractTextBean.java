package com.model.camera.network.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The text recognised on one page, kept with the page picture it was read from.
 */
public class ExtractTextBean implements Serializable {
    /**
     * Only the factory sets these; there are no setters.
     */
    private String imagePath;
    private List<TextInBean.LinesDTO> lines;

    public static ExtractTextBean creatorExtractTextBean(List<TextInBean.LinesDTO> lines, String imagePath) {
        ExtractTextBean bean = new ExtractTextBean();
        // The list is kept as given, not copied, so later changes to it show here.
        bean.lines = lines;
        bean.imagePath = imagePath;
        return bean;
    }

    public String getImagePath() {
        return imagePath;
    }

    public List<TextInBean.LinesDTO> getLines() {
        return lines;
    }
}
