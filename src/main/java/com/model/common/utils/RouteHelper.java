/*
 * Starts activities by class name, so this module needs no compile-time reference to them; a wrong
 * name fails only when the activity is started. Every path adds FLAG_ACTIVITY_NEW_TASK when the
 * context is not an Activity, which the platform requires when starting an activity from outside
 * one.
 */
package com.model.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.model.common.activity.WebActivity;

/**
 * 跨模块页面跳转(按类名打开,公共模块不依赖 app 的页面类)
 */
public class RouteHelper {

    private static final String HOME = "com.welmetra.js.ui.activity.MainActivity";
    private static final String USER = "com.welmetra.js.ui.activity.UserActivity";
    private static final String TOOLS = "com.welmetra.js.ui.activity.ToolActivity";

    /** 回到首页,首页已在栈中时关闭其上的页面 */
    public static void goHome(Context context, Bundle bundle) {
        Intent intent = intent(context, HOME, bundle);
        // CLEAR_TOP finishes the activities above an existing home instance, and SINGLE_TOP passes
        // it the intent through onNewIntent instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void goUserActivity(Context context, Bundle bundle) {
        go(context, USER, bundle);
    }

    public static void goToolsActivity(Context context, Bundle bundle) {
        go(context, TOOLS, bundle);
    }

    /** 网页: title, showType, content 或 url */
    public static void goWeb(Context context, Bundle bundle) {
        Intent intent = new Intent(context, WebActivity.class);
        if (bundle != null) intent.putExtras(bundle);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Public entry point for any class name; the bundle may be null.
     */
    public static void go(Context context, String className, Bundle bundle) {
        context.startActivity(intent(context, className, bundle));
    }

    private static Intent intent(Context context, String className, Bundle bundle) {
        Intent intent = new Intent();
        // The class is resolved in the context's own package.
        intent.setClassName(context, className);
        if (bundle != null) intent.putExtras(bundle);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
