/*
 * Stand-in for the Umeng one-click login SDK (com.umeng.umverify): the look of the auth page, as the Builder sets it.
 * Image paths are drawable names of the app. Setters the stand-in's page has no use for are kept as given.
 */
package com.umeng.umverify.view;

import android.graphics.drawable.Drawable;

public class UMAuthUIConfig {
    public boolean lightColor;
    public int navColor;
    public String navText = "";
    public String navReturnImgPath;
    public String privacyBefore = "";
    public String privacyEnd = "";
    public boolean privacyState;
    public String[] privacyOne;
    public String[] privacyTwo;
    public int protocolGravity;
    public int protocolLayoutGravity;
    public String logBtnText = "";
    public String logBtnBackgroundPath;
    public boolean logBtnToastHidden;
    public String switchAccText = "";
    public int switchAccTextColor;
    public String logoImgPath;
    public int logoWidth;
    public int logoHeight;
    public Drawable uncheckedImgDrawable;
    public Drawable checkedImgDrawable;
    public int screenOrientation;

    public static class Builder {
        private final UMAuthUIConfig config = new UMAuthUIConfig();

        public Builder setLightColor(boolean v) {
            config.lightColor = v;
            return this;
        }

        public Builder setNavColor(int v) {
            config.navColor = v;
            return this;
        }

        public Builder setNavText(String v) {
            config.navText = v;
            return this;
        }

        public Builder setNavReturnImgPath(String v) {
            config.navReturnImgPath = v;
            return this;
        }

        public Builder setPrivacyBefore(String v) {
            config.privacyBefore = v;
            return this;
        }

        public Builder setPrivacyEnd(String v) {
            config.privacyEnd = v;
            return this;
        }

        public Builder setPrivacyState(boolean v) {
            config.privacyState = v;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            config.privacyOne = new String[]{name, url};
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            config.privacyTwo = new String[]{name, url};
            return this;
        }

        public Builder setProtocolGravity(int v) {
            config.protocolGravity = v;
            return this;
        }

        public Builder setProtocolLayoutGravity(int v) {
            config.protocolLayoutGravity = v;
            return this;
        }

        public Builder setLogBtnText(String v) {
            config.logBtnText = v;
            return this;
        }

        public Builder setLogBtnBackgroundPath(String v) {
            config.logBtnBackgroundPath = v;
            return this;
        }

        public Builder setLogBtnToastHidden(boolean v) {
            config.logBtnToastHidden = v;
            return this;
        }

        public Builder setSwitchAccText(String v) {
            config.switchAccText = v;
            return this;
        }

        public Builder setSwitchAccTextColor(int v) {
            config.switchAccTextColor = v;
            return this;
        }

        public Builder setLogoImgPath(String v) {
            config.logoImgPath = v;
            return this;
        }

        public Builder setLogoWidth(int v) {
            config.logoWidth = v;
            return this;
        }

        public Builder setLogoHeight(int v) {
            config.logoHeight = v;
            return this;
        }

        public Builder setUncheckedImgDrawable(Drawable v) {
            config.uncheckedImgDrawable = v;
            return this;
        }

        public Builder setCheckedImgDrawable(Drawable v) {
            config.checkedImgDrawable = v;
            return this;
        }

        public Builder setScreenOrientation(int v) {
            config.screenOrientation = v;
            return this;
        }

        public UMAuthUIConfig create() {
            return config;
        }
    }
}
