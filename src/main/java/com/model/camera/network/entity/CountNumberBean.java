package com.model.camera.network.entity;

/**
 * A counting result: how many objects were found, the usual size of one in pixels (the size of a
 * mark added by hand), and the address of the picture with the found objects marked.
 */
public class CountNumberBean {
    public int len;
    public int target_width;
    public int target_height;
    /**
     * Fetched into the cache before the caller gets this bean.
     */
    public String url;
}
