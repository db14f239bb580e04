/*
 * Stand-in for the Umeng one-click login SDK (com.umeng.umverify), a sign-in service that no registry here serves.
 * On a phone the SDK asks the carrier for the SIM's number and hands the app a token that the app's server trades
 * for that number. Here the phone's own number (TelephonyManager.getLine1Number) is what the carrier would know:
 * the environment check passes when the phone reports one; the auth page is a full-screen dialog over the calling
 * activity, showing the number masked, the login button, the switch to another number and the agreement check
 * box, and reporting each tap to the UI click listener; the token is Base64 of "umverify:" + the number, which the
 * server stand-in accepts at /v2/passport.login as type "umeng". Answers arrive on the main thread, as JSON.
 */
package com.umeng.umverify;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.umverify.listener.UMAuthUIClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class UMVerifyHelper {
    private static UMVerifyHelper instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private UMTokenResultListener authListener;
    private UMPreLoginResultListener preLoginListener;
    private UMAuthUIClickListener uiClickListener;
    private UMAuthUIConfig uiConfig = new UMAuthUIConfig.Builder().create();
    private Dialog authPage;
    private TextView loginButton;
    private boolean checked;

    private UMVerifyHelper() {
    }

    /** The one helper; {@code listener} hears what is asked next. */
    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper();
        }
        instance.context = context.getApplicationContext();
        instance.authListener = listener;
        return instance;
    }

    public void setLoggerEnable(boolean enable) {
        // the stand-in logs nothing
    }

    public void setAuthSDKInfo(String info) {
        // the stand-in has no service account to check the key against
    }

    public void setAuthListener(UMTokenResultListener listener) {
        authListener = listener;
    }

    public void setUIClickListener(UMAuthUIClickListener listener) {
        uiClickListener = listener;
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        uiConfig = config;
    }

    public void keepAuthPageLandscapeFullScreen(boolean keep) {
        // the stand-in's page is a dialog over the caller and keeps its orientation
    }

    public void removeAuthRegisterViewConfig() {
        // the stand-in's page takes no custom views
    }

    public void removeAuthRegisterXmlConfig() {
        // the stand-in's page takes no custom layouts
    }

    /** Answers the listener of the moment: 600024 when the phone knows its number, else 600007. */
    public void checkEnvAvailable(int type) {
        UMTokenResultListener listener = authListener;
        boolean available = number() != null;
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (available) {
                listener.onTokenSuccess(ret("600024", "终端支持认证", null));
            } else {
                listener.onTokenFailed(ret("600007", "未检测到sim卡", null));
            }
        });
    }

    public void accelerateLoginPage(int timeout, UMPreLoginResultListener listener) {
        preLoginListener = listener;
        String vendor = vendor();
        boolean available = number() != null;
        main.post(() -> {
            if (preLoginListener == null) {
                return;
            }
            if (available) {
                preLoginListener.onTokenSuccess(vendor);
            } else {
                preLoginListener.onTokenFailed(vendor, "未检测到sim卡");
            }
        });
    }

    public void releasePreLoginResultListener() {
        preLoginListener = null;
    }

    /** Opens the auth page over {@code activity} (600001), or fails with 600007 when the phone has no number. */
    public void getLoginToken(Context activity, int timeout) {
        String number = number();
        if (number == null || !(activity instanceof Activity)) {
            main.post(() -> failed(ret("600007", "未检测到sim卡", null)));
            return;
        }
        showAuthPage((Activity) activity, number);
        main.post(() -> {
            if (authListener != null) {
                authListener.onTokenSuccess(ret("600001", "唤起授权页成功", null));
            }
        });
    }

    public void hideLoginLoading() {
        if (loginButton != null) {
            loginButton.setEnabled(true);
            loginButton.setText(uiConfig.logBtnText);
        }
    }

    public void quitLoginPage() {
        if (authPage != null) {
            authPage.dismiss();
            authPage = null;
            loginButton = null;
        }
    }

    private void showAuthPage(Activity activity, String number) {
        quitLoginPage();
        UMAuthUIConfig c = uiConfig;
        checked = c.privacyState;
        float dp = activity.getResources().getDisplayMetrics().density;
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        page.setBackgroundColor(0xFFFFFFFF);
        int pad = (int) (16 * dp);
        page.setPadding(pad, pad, pad, pad);

        ImageView back = new ImageView(activity);
        back.setImageResource(drawable(c.navReturnImgPath));
        back.setContentDescription("返回");
        back.setOnClickListener(v -> back());
        page.addView(back, new LinearLayout.LayoutParams((int) (40 * dp), (int) (40 * dp)));
        page.addView(text(activity, c.navText));

        ImageView logo = new ImageView(activity);
        logo.setImageResource(drawable(c.logoImgPath));
        page.addView(logo, new LinearLayout.LayoutParams((int) (c.logoWidth * dp), (int) (c.logoHeight * dp)));
        page.addView(text(activity, number.length() >= 11
                ? number.substring(0, 3) + "****" + number.substring(number.length() - 4) : number));

        loginButton = text(activity, c.logBtnText);
        loginButton.setBackgroundResource(drawable(c.logBtnBackgroundPath));
        loginButton.setGravity(Gravity.CENTER);
        loginButton.setOnClickListener(v -> login(activity, number));
        page.addView(loginButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * dp)));

        TextView other = text(activity, c.switchAccText);
        other.setTextColor(c.switchAccTextColor);
        other.setOnClickListener(v -> {
            click("700001", new JSONObject());
            failed(ret("700001", "用户切换其他登录方式", null));
        });
        page.addView(other);

        LinearLayout privacy = new LinearLayout(activity);
        privacy.setGravity(Gravity.CENTER_VERTICAL | c.protocolLayoutGravity);
        ImageView box = new ImageView(activity);
        box.setImageDrawable(checked ? c.checkedImgDrawable : c.uncheckedImgDrawable);
        box.setContentDescription("同意协议");
        box.setOnClickListener(v -> {
            checked = !checked;
            box.setImageDrawable(checked ? c.checkedImgDrawable : c.uncheckedImgDrawable);
            click("700003", json("isChecked", checked));
        });
        privacy.addView(box, new LinearLayout.LayoutParams((int) (20 * dp), (int) (20 * dp)));
        privacy.addView(text(activity, c.privacyBefore));
        for (String[] agreement : new String[][]{c.privacyOne, c.privacyTwo}) {
            if (agreement != null) {
                TextView link = text(activity, "《" + agreement[0] + "》");
                link.setOnClickListener(v -> {
                    JSONObject detail = json("name", agreement[0]);
                    try {
                        detail.put("url", agreement[1]);
                    } catch (JSONException ignored) {
                        // a String value always fits
                    }
                    click("700004", detail);
                });
                privacy.addView(link);
            }
        }
        privacy.addView(text(activity, c.privacyEnd));
        page.addView(privacy);

        authPage = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        authPage.setContentView(page);
        authPage.setCancelable(false);
        authPage.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                back();
            }
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        authPage.show();
    }

    private void login(Activity activity, String number) {
        click("700002", json("isChecked", checked));
        if (!checked) {
            if (!uiConfig.logBtnToastHidden) {
                Toast.makeText(activity, "请先同意服务条款", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        loginButton.setEnabled(false);
        loginButton.setText("登录中...");
        String token = Base64.encodeToString(("umverify:" + number).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        main.post(() -> {
            if (authListener != null) {
                authListener.onTokenSuccess(ret("600000", "获取token成功", token));
            }
        });
    }

    private void back() {
        click("700000", new JSONObject());
        failed(ret("700000", "用户取消登录", null));
    }

    private void click(String code, JSONObject detail) {
        if (uiClickListener != null) {
            uiClickListener.onClick(code, context, detail.toString());
        }
    }

    private void failed(String json) {
        if (authListener != null) {
            authListener.onTokenFailed(json);
        }
    }

    /** The phone's own number, or null when it has none or may not tell it. */
    private String number() {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = tm == null ? null : tm.getLine1Number();
            return number == null || number.isEmpty() ? null : number;
        } catch (SecurityException e) {
            return null;
        }
    }

    private String vendor() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getSimOperatorName();
    }

    private int drawable(String name) {
        return name == null ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    private static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(0xFF333333);
        return view;
    }

    private static JSONObject json(String key, Object value) {
        JSONObject object = new JSONObject();
        try {
            object.put(key, value);
        } catch (JSONException ignored) {
            // a String or boolean value always fits
        }
        return object;
    }

    private static String ret(String code, String msg, String token) {
        JSONObject object = json("code", code);
        try {
            object.put("msg", msg);
            if (token != null) {
                object.put("token", token);
            }
        } catch (JSONException ignored) {
            // String values always fit
        }
        return object.toString();
    }
}
