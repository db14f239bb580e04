/*
 * Stand-in for the Umeng one-click login SDK (com.umeng.umverify): the listener of the number pre-fetch.
 */
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String error);
}
