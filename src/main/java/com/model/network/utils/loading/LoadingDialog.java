/*
 * Builds the dialog the first time show is called and reuses it afterwards. Later calls only
 * change the text and the cancel settings, and dismiss hides the dialog but keeps it.
 */
package com.model.network.utils.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with an optional line of text over the screen while work runs.
 */
public class LoadingDialog {

    private final Context context;
    private Dialog dialog;
    private TextView message;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public void show(String msg, boolean cancelable) {
        // A finishing or destroyed activity can't show a window, so the call does nothing.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        if (dialog == null) {
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            // 16 dp in pixels, which is 48 px at density 3.0.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad, pad, pad);
            // The top byte is the alpha, so this is black at about 80 percent opacity.
            box.setBackgroundColor(0xCC000000);
            box.addView(new ProgressBar(context));
            message = new TextView(context);
            message.setTextColor(Color.WHITE);
            box.addView(message);
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(box);
            if (dialog.getWindow() != null) {
                // A transparent window background leaves only the dark box visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        message.setText(msg);
        // A null or empty message hides the text line, so only the spinner shows.
        message.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        // The same flag allows or blocks both the back key and a touch outside the box.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
