/*
 * Pairs a hit test against a text field's window rectangle with a call that hides the soft
 * keyboard for a view's window.
 */
package com.model.common.utils.common;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 点击输入框以外区域时收起软键盘
 */
public class KeyboardsUtils {

    /**
     * 焦点在输入框上,且这次按下落在输入框之外时为 true
     */
    public static boolean isShouldHideKeyBord(View v, MotionEvent ev) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1];
            int right = left + v.getWidth(), bottom = top + v.getHeight();
            // Compares the field's window coordinates with the event's coordinates, so the event
            // must be relative to the same window. The bounds are strict, so a touch exactly on
            // the edge counts as outside.
            return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    /**
     * 收起软键盘
     */
    public static void hintKeyBoards(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
