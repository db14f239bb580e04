package com.model.camera.network.entity;

/**
 * One beauty filter of the ID-photo editor, from the asset beauty.json: the drawable names of its
 * icon and of its selected icon.
 */
public class EditCardMakeBean {
    /**
     * Drawable resource names, looked up by name, so they must match files under res/drawable.
     */
    public String drawableName;
    public String selectDrawableName;
}
