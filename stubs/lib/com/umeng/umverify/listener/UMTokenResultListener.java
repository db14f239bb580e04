/*
 * Stand-in for the Umeng one-click login SDK (com.umeng.umverify), a sign-in service that no registry here serves:
 * the listener of environment checks and token requests; each answer is a JSON text (see UMTokenRet).
 */
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String json);

    void onTokenFailed(String json);
}
