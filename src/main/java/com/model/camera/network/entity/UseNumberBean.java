package com.model.camera.network.entity;

/**
 * The free uses left for one use type.
 */
public class UseNumberBean {
    /**
     * Read as a whole number for the use type that was asked about.
     */
    public int remainder;
}
