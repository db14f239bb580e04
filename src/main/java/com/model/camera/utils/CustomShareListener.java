/*
 * Turns share results into toasts on the given activity, holding it only weakly so this listener
 * doesn't keep the activity alive.
 */
package com.model.camera.utils;

import android.app.Activity;

import com.model.network.utils.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

/**
 * 分享结果提示;只弱引用页面,页面关闭后不再提示
 */
public class CustomShareListener implements UMShareListener {
    private final WeakReference<Activity> activity;

    public CustomShareListener(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        show("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // The error's message follows a colon only when a throwable with a non-null message is
        // passed.
        show("分享失败" + (t != null && t.getMessage() != null ? ":" + t.getMessage() : ""));
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        show("分享已取消");
    }

    private void show(String msg) {
        Activity a = activity.get();
        // A cleared reference or a finishing activity skips the toast.
        if (a != null && !a.isFinishing()) {
            ToastUtils.showMessage(a, msg);
        }
    }
}
