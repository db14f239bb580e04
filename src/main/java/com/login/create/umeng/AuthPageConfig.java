package com.login.create.umeng;

/**
 * <pre>
 *      desc  : 一键登录授权页的UI配置
 * </pre>
 */

public interface AuthPageConfig {
    /**
     * Sets the auth page's look and its click listener on the verify helper; called before each
     * token request.
     */
    void configAuthPage();

    void onResume();

    /**
     * Drops the listeners and page configs held by the verify helper.
     */
    void release();
}
