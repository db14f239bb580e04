/*
 * Builds the agreement sentence for the payment screens, plus an HTML variant for dialogs. In the
 * sentence only the bracketed title can be tapped, and a tap loads the agreement text before
 * opening it in WebActivity.
 */
package com.model.vip.utils;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.model.common.activity.WebActivity;
import com.model.common.network.GetAppConfigNet;
import com.model.vip.R;

/**
 * 支付页的协议文字
 */
public class PaymentUtils {

    /**
     * "我已阅读并同意《title》"; a tap on the title fetches that membership agreement and shows it.
     */
    public static void initPrivacyTv(TextView tv, String title) {
        SpannableStringBuilder text = new SpannableStringBuilder("我已阅读并同意");
        // The span begins after the seven-character prefix, so for the title VIP it covers 《VIP》
        // from index 7 to 12.
        int start = text.length();
        text.append("《").append(title).append("》");
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Context context = widget.getContext();
                // Only the exact lifetime-agreement title asks for the eternal text; every other
                // title asks for other.
                String type = "终身VIP服务协议".equals(title) ? "eternal" : "other";
                // WebActivity is started from the query's callback, with the fetched text passed
                // as content and showType set to 0.
                GetAppConfigNet.queryVipProtocol(context, type, content -> {
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("showType", 0);
                    intent.putExtra("content", content);
                    context.startActivity(intent);
                });
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The accent colour with no underline replaces the default link look.
                ds.setColor(ContextCompat.getColor(tv.getContext(), R.color.color_E25F29));
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(text);
        // Without LinkMovementMethod the ClickableSpan gets no taps; the transparent highlight
        // hides the flash when it is pressed.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setHighlightColor(ContextCompat.getColor(tv.getContext(), com.model.common.R.color.colorTransparent));
    }

    /**
     * The text coloured, as HTML for dialogs that render their tip as HTML; a link when url is given.
     */
    public static String generateSpan(String text, String url) {
        // Text and url are both HTML-escaped, so a < in the text shows up as a character and not
        // as a tag; a null or empty url gives only the coloured text.
        String coloured = "<font color=\"#E25F29\">" + TextUtils.htmlEncode(text) + "</font>";
        return TextUtils.isEmpty(url) ? coloured : "<a href=\"" + TextUtils.htmlEncode(url) + "\">" + coloured + "</a>";
    }
}
