/*
 * Sets up the dialog from a Builder's settings, all in the constructor. The title and tip are
 * hidden when empty, the tip is rendered as HTML, and the dialog type decides which buttons and
 * whether the input field are shown. The single button and the positive button share the positive
 * label and listener. Every click goes through click(), which dismisses first and then calls the
 * listener with this dialog, so the listener can still read getInputText().
 */
package com.model.common.utils.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.model.common.R;
import com.model.common.databinding.DialogNormalBinding;

/**
 * 通用对话框. 类型 0: 标题 + 提示 + 单个按钮; 1: 标题 + 提示 + 取消/确定; 2: 同 1 并带输入框.
 * 点击任一按钮后对话框关闭,再回调对应的监听.
 */
public class NormalDialog extends Dialog {

    public static final int TYPE_SINGLE = 0;
    public static final int TYPE_CHOOSE = 1;
    public static final int TYPE_INPUT = 2;

    private final DialogNormalBinding binding;

    private NormalDialog(Context context, Builder builder) {
        super(context, R.style.customDialog);
        binding = DialogNormalBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        binding.txtDialogTitle.setText(builder.title);
        binding.txtDialogTitle.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
        // An empty tip is set as empty text instead of being parsed as HTML.
        binding.txtDialogTip.setText(TextUtils.isEmpty(builder.tip) ? "" : Html.fromHtml(builder.tip, Html.FROM_HTML_MODE_LEGACY));
        binding.txtDialogTip.setVisibility(TextUtils.isEmpty(builder.tip) ? View.GONE : View.VISIBLE);

        // Any type other than TYPE_SINGLE shows the cancel/confirm pair and the divider. Only
        // TYPE_INPUT also shows the input field, so unknown values behave like TYPE_CHOOSE.
        boolean single = builder.dialogType == TYPE_SINGLE;
        binding.btnCenter.setVisibility(single ? View.VISIBLE : View.GONE);
        binding.btnSelectNegative.setVisibility(single ? View.GONE : View.VISIBLE);
        binding.btnSelectPositive.setVisibility(single ? View.GONE : View.VISIBLE);
        binding.splitVertical1.setVisibility(single ? View.GONE : View.VISIBLE);
        binding.txtInput.setVisibility(builder.dialogType == TYPE_INPUT ? View.VISIBLE : View.GONE);
        // Prefill applies only to TYPE_INPUT; the selection puts the cursor after the text.
        if (builder.dialogType == TYPE_INPUT && builder.inputContent != null) {
            binding.txtInput.setText(builder.inputContent);
            binding.txtInput.setSelection(builder.inputContent.length());
        }

        binding.btnCenter.setText(builder.positiveName);
        binding.btnSelectPositive.setText(builder.positiveName);
        binding.btnSelectNegative.setText(builder.negativeName);
        binding.btnCenter.setOnClickListener(v -> click(builder.positiveListener, v));
        binding.btnSelectPositive.setOnClickListener(v -> click(builder.positiveListener, v));
        binding.btnSelectNegative.setOnClickListener(v -> click(builder.negativeListener, v));
    }

    private void click(OnClickListener listener, View view) {
        // A null listener still closes the dialog.
        dismiss();
        if (listener != null) {
            listener.onClick(this, view);
        }
    }

    /** 输入框的内容(类型 2) */
    public String getInputText() {
        // Trimmed, so input made only of whitespace reads as an empty string.
        return binding.txtInput.getText().toString().trim();
    }

    /**
     * The callback receives this dialog, so it can call getInputText() without a cast.
     */
    public interface OnClickListener {
        void onClick(NormalDialog dialog, View view);
    }

    /**
     * Defaults: TYPE_CHOOSE with confirm and cancel labels and no listeners. Every setter returns
     * the builder for chaining.
     */
    public static class Builder {
        private int dialogType = TYPE_CHOOSE;
        private String title;
        private String tip;
        private String positiveName = "确定";
        private String negativeName = "取消";
        private String inputContent;
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;

        public Builder setDialogType(int dialogType) {
            this.dialogType = dialogType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTip(String tip) {
            this.tip = tip;
            return this;
        }

        public Builder setPositiveName(String positiveName) {
            this.positiveName = positiveName;
            return this;
        }

        public Builder setNegativeName(String negativeName) {
            this.negativeName = negativeName;
            return this;
        }

        public Builder setInputContent(String inputContent) {
            this.inputContent = inputContent;
            return this;
        }

        public Builder setPositiveListener(OnClickListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        public Builder setNegativeListener(OnClickListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }

        public NormalDialog build(Context context) {
            // Reads the fields at call time, so one builder can produce several dialogs; the
            // context also supplies the dialog's theme style.
            return new NormalDialog(context, this);
        }
    }
}
