/*
 * Stand-in for the Umeng push SDK (com.umeng.message) with the API the app calls, which no registry here serves:
 * one push message as the handlers get it.
 */
package com.umeng.message.entity;

public class UMessage {
    public String title;
    public String text;
    public String ticker;
    /** The payload of a custom message or a custom click action. */
    public String custom;
    /** Which notification style the app asked for. */
    public int builder_id;
    /** The page a click opens (openUrl) and the activity it starts (openActivity). */
    public String url;
    public String activity;
}
