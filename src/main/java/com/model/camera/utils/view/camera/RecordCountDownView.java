/*
 * Counts down on screen before a delayed shot. start shows the full count at once; then tick runs
 * every second, lowering remain and showing it until it reaches 0, when the view hides and
 * onCountDownEnd is called. cancel stops a running count and calls onCountDownCancel, and
 * countDowning tracks whether a count is running.
 */
package com.model.camera.utils.view.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 延时拍照的倒计时：每秒显示剩余秒数，数到 0 时隐藏并通知监听。
 */
public class RecordCountDownView extends AppCompatTextView {

    public interface OnCountDownListener {
        void onCountDownEnd();

        void onCountDownCancel();
    }

    private int countDown = 3;
    private int remain = 0;
    private boolean countDowning = false;
    private OnCountDownListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // With the default of 3 the view shows 3, then 2 and 1 a second apart, and ends 3
            // seconds after start; a count of 0 or 1 ends after one second.
            remain--;
            if (remain > 0) {
                setText(String.valueOf(remain));
                postDelayed(this, 1000);
            } else {
                countDowning = false;
                setVisibility(View.GONE);
                if (listener != null) {
                    listener.onCountDownEnd();
                }
            }
        }
    };

    public RecordCountDownView(Context context) {
        super(context);
    }

    public RecordCountDownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordCountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //设置倒计时秒数
    public void setCountDown(int seconds) {
        this.countDown = seconds;
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        this.listener = listener;
    }

    public boolean isCountDowning() {
        return countDowning;
    }

    public void start() {
        // Dropping any pending tick lets start restart a running count without a second chain of
        // ticks.
        removeCallbacks(tick);
        countDowning = true;
        remain = countDown;
        setText(String.valueOf(remain));
        setVisibility(View.VISIBLE);
        postDelayed(tick, 1000);
    }

    public void cancel() {
        // Nothing happens, and no callback fires, when no count is running.
        if (!countDowning) {
            return;
        }
        removeCallbacks(tick);
        countDowning = false;
        setVisibility(View.GONE);
        if (listener != null) {
            listener.onCountDownCancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the count silently: no listener method is called and visibility is left as it was.
        removeCallbacks(tick);
        countDowning = false;
        super.onDetachedFromWindow();
    }
}
