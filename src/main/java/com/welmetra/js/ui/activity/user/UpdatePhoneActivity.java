/*
 * Shows the masked bound phone and changes it from a bottom sheet where the user enters a new
 * number, requests a code and submits both. Requesting a code starts a 60-second countdown. A
 * Runnable posted to the code button every second draws it, and the Handler lowers the count and
 * resets the button once it drops below zero. A successful change clears the in-memory and stored
 * user, posts LoginEvent 101 so SettingActivity closes, and opens the login screen.
 */
package com.welmetra.js.ui.activity.user;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.login.create.LoginApplication;
import com.login.create.activity.LoginActivity;
import com.login.create.network.url.LoginApiService;
import com.model.common.base.activity.BaseActivity;
import com.model.common.network.entity.event.LoginEvent;
import com.model.common.utils.common.StringUtils;
import com.model.common.utils.view.ClearEditText;
import com.model.network.http.RetrofitHelper;
import com.model.network.mvc.NetWorkCallback;
import com.model.network.utils.SaveUserTool;
import com.welmetra.js.R;
import com.welmetra.js.databinding.ActivityUpdatePhoneBinding;
import com.welmetra.js.network.url.HomeApiService;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class UpdatePhoneActivity extends BaseActivity<ActivityUpdatePhoneBinding> {

    private PopupWindow popupWindow;


    @Override
    protected void initViewsAndEvents() {
        initUser();
    }


    private void initUser() {
        String phone = LoginApplication.getUser().user.phone;
        // 隐藏手机号中间四位
        String mobilePhone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        binding.tvBindPhone.setText(mobilePhone);
    }

    @Override
    protected void addListener() {
        binding.changePhone.setOnClickListener(v -> showPopWindow());
    }


    /**
     * The code button of the sheet shown most recently; each showPopWindow call reassigns it and
     * the countdown Runnable.
     */
    private TextView getCode;
    private final int COUNTDOWN = 0x100;
    private final int RESET = 0x110;
    /**
     * Seconds left. The Runnable reads it, and only the Handler, startCountdown and reset write
     * it, all on the main thread.
     */
    private int timeCount;
    private Runnable countdownRunnable;

    /**
     * Built without a Looper argument, so it uses the looper of the thread that creates the
     * activity, the main thread.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case COUNTDOWN:
                    timeCount--;
                    break;
                case RESET:
                    reset();
                    break;
                default:
                    break;
            }
        }
    };


    private void showPopWindow() {
        lightOff();
        View popupView = View.inflate(this, R.layout.popup_change_phone, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(() -> lightOn());
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(
                PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1,
                Animation.RELATIVE_TO_PARENT, 0);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);

        getCode = popupView.findViewById(R.id.get_code);
        // Trace from 60: each run shows the count, sends COUNTDOWN (60 becomes 59) and posts
        // itself again 1000 ms later. After the run that shows 0 the count becomes -1. The next
        // run sends RESET instead of reposting, which ends the loop about 61 seconds after it
        // started.
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                getCode.setText(String.format("重新发送 | %ds", timeCount));

                if (timeCount < 0) {
                    handler.sendEmptyMessage(RESET);
                } else {
                    handler.sendEmptyMessage(COUNTDOWN);
                    getCode.postDelayed(this, 1000);
                }
            }
        };
        final ClearEditText editPhone = popupView.findViewById(R.id.edit_phone);
        final ClearEditText editCode = popupView.findViewById(R.id.edit_code);

        // A one-element array lets both click lambdas write the number, since a captured local
        // must stay effectively final.
        final String[] phone = new String[1];
        getCode.setOnClickListener(v -> {
            phone[0] = StringUtils.getEditString(editPhone);
            if (!StringUtils.isValidatedPhone(phone[0])) {
                showToast("请输入正确的手机号");
            } else {
                // The countdown starts before the request returns, so the button stays locked even
                // if sending the code fails.
                startCountdown();
                //获取验证码
                getCode(phone[0]);
            }
        });

        popupView.findViewById(R.id.btn_change).setOnClickListener(v -> {//更换手机号
            phone[0] = StringUtils.getEditString(editPhone);
            String code = StringUtils.getEditString(editCode);
            if (!StringUtils.isValidatedPhone(phone[0])) {
                showToast("请输入正确的手机号");
            } else if (StringUtils.isEmpty(code)) {
                showToast("请输入验证码");
            } else {
                changePhone(phone[0], code);
            }

        });
        popupView.findViewById(R.id.tv_cancel).setOnClickListener(v -> popupWindow.dismiss());
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            lightOn();
            if (countdownRunnable != null) {
                getCode.removeCallbacks(countdownRunnable);
            }
        }
        popupWindow.showAtLocation((View) findViewById(R.id.change_phone_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);

    }

    /**
     * On success the user is cleared before the popup is dismissed and 101 is posted. goAndFinish
     * then replaces this screen with the login screen. On error only a toast is shown and the
     * sheet stays open for another try.
     */
    private void changePhone(String phone, String code) {
        RetrofitHelper.create(HomeApiService.class).changePhone(phone, code).
                enqueue(this, new NetWorkCallback<Object>(mContext) {
                    @Override
                    protected void onSuccess(Call<Object> call, Object data) {
                        showToast("修改成功,请重新登录");
                        LoginApplication.setUser(null);
                        SaveUserTool.saveObject(null);
                        SaveUserTool.deleteUserInfo();
                        popupWindow.dismiss();
                        EventBus.getDefault().post(new LoginEvent(101));
                        goAndFinish(LoginActivity.class);
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * Only shows a toast for the result; the countdown runs on its own, whatever the request
     * returns.
     */
    private void getCode(String phone) {
        RetrofitHelper.create(LoginApiService.class).getCode(phone).
                enqueue(this, new NetWorkCallback<Object>(mContext) {
                    @Override
                    protected void onSuccess(Call<Object> call, Object data) {
                        showToast("验证码已发送");
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        showToast(msg);
                    }
                });

    }

    /**
     * Making the button unclickable blocks repeat requests until reset; post schedules the first
     * tick without waiting a second.
     */
    private void startCountdown() {
        timeCount = 60;
        getCode.setClickable(false);
        getCode.setTextColor(getResources().getColor(R.color.colorMain));
        getCode.post(countdownRunnable);
    }

    /**
     * Called through the Handler's RESET message; it restores clicking and the original label and
     * sets the count to 0.
     */
    private void reset() {
        getCode.setClickable(true);
        getCode.setTextColor(getResources().getColor(R.color.colorMain));
        timeCount = 0;
        getCode.setText("获取验证码");
    }
}
