/*
 * Builds tappable agreement titles for the login screens. Each public method hands span() a title
 * and a GetAppConfigNet query, and span() wraps the bracketed title in a ClickableSpan. A tap runs
 * the query; only when its callback delivers the content is WebActivity opened with the title and
 * that content, so nothing appears until the server answers.
 */
package com.login.create.utils;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.model.common.activity.WebActivity;
import com.model.common.base.basic.CommonApplication;
import com.model.common.network.GetAppConfigNet;
import com.model.vip.R;

/**
 * <pre>
 *      desc  : 协议的点击文字
 * </pre>
 * Each span reads "《name》"; a tap fetches that agreement from the server and shows it in
 * WebActivity. The TextView needs LinkMovementMethod for the taps to arrive.
 */

public class ProtocolUtils {

    /**
     * Gives the three GetAppConfigNet queries one shape so they can be passed as method
     * references.
     */
    private interface Query {
        void fetch(Context context, GetAppConfigNet.CallBackUrl callBack);
    }

    public static CharSequence userAgreementSpan() {
        return span("用户协议", GetAppConfigNet::queryProtocol);
    }

    public static CharSequence privacyPolicySpan() {
        return span("隐私政策", GetAppConfigNet::queryConceal);
    }

    public static CharSequence youngstersProtocolSpan() {
        return span("未成年人保护协议", GetAppConfigNet::queryYoungstersUrl);
    }

    private static CharSequence span(String title, Query query) {
        SpannableString text = new SpannableString("《" + title + "》");
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The tapped view's context both runs the query and starts WebActivity; no
                // new-task flag is added, so it must be a context that can start an activity
                // without one.
                Context context = widget.getContext();
                query.fetch(context, content -> {
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("showType", 0);
                    intent.putExtra("content", content);
                    context.startActivity(intent);
                });
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Replaces the default link look: the main colour, read through the application
                // context, and no underline.
                ds.setColor(ContextCompat.getColor(CommonApplication.context, R.color.colorMain));
                ds.setUnderlineText(false);
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
