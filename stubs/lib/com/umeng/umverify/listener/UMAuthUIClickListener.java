/*
 * Stand-in for the Umeng one-click login SDK (com.umeng.umverify): hears the auth page's controls, by event code
 * (700000 back, 700001 other number, 700002 login button, 700003 check box, 700004 agreement) with a JSON detail.
 */
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIClickListener {
    void onClick(String code, Context context, String json);
}
