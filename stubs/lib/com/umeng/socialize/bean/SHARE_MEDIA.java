/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry here serves: the share targets the
 * app names.
 */
package com.umeng.socialize.bean;

/**
 * Only two targets here; the SDK's enum also lists QQ, Sina and others.
 */
public enum SHARE_MEDIA {
    /** WeChat (package com.tencent.mm). */
    WEIXIN,
    /** The system share sheet. */
    MORE
}
