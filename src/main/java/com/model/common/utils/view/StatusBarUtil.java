/*
 * Returns the status bar height in pixels from the platform dimension, or a 24dp estimate.
 */
package com.model.common.utils.view;

import android.annotation.SuppressLint;
import android.content.Context;

public class StatusBarUtil {

    /**
     * 状态栏高度(px),取不到时按 24dp
     */
    @SuppressLint({"InternalInsetResource", "DiscouragedApi"})
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            return context.getResources().getDimensionPixelSize(resId);
        }
        // Rounds to the nearest pixel: at density 1.33, 31.92 becomes 32.
        return (int) (24 * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
