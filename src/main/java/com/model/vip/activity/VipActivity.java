/*
 * Shows the VIP purchase screen. It loads the plan list and user reviews from the server, shows
 * the plans in a list, and lets the user pick a plan and a payment method before paying through
 * WeChat Pay or Alipay. The selected plan (vipItemBean) and the payType string drive the discount
 * banner, the visible payment rows and the order request. choosePayment and protocolCheck redraw
 * every checkbox from the flags, including the copies inside the exit dialog once it exists. Each
 * pay button requires the agreement, an installed payment app and, for auto-renew Alipay, the
 * renewal agreement before goPay posts the order and hands the response to PayHelper, whose result
 * arrives through success, failed or cancel. A Handler ticks a countdown to the next full hour
 * until onDestroy removes the pending message.
 */
package com.model.vip.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.login.create.LoginApplication;
import com.login.create.activity.LoginActivity;
import com.model.common.activity.WebActivity;
import com.model.common.base.activity.BaseActivity;
import com.model.common.base.basic.CommonApplication;
import com.model.common.network.GetAppConfigNet;
import com.model.common.network.entity.DevicesBean;
import com.model.common.network.url.CommonApiService;
import com.model.common.utils.common.dialog.NormalDialog;
import com.model.common.utils.image.GlideUtils;
import com.model.network.http.RetrofitHelper;
import com.model.network.mvc.NetWorkCallback;
import com.model.network.utils.SharedPreferencesUtil;
import com.model.network.utils.ToastUtils;
import com.model.vip.R;
import com.model.vip.databinding.ActivityVipBinding;
import com.model.vip.databinding.ItemVfCommentBinding;
import com.model.vip.network.entity.PaymentBean;
import com.model.vip.network.entity.PaymentBody;
import com.model.vip.network.entity.UserPaymentComment;
import com.model.vip.network.entity.UserPaymentType;
import com.model.vip.network.url.VipApiService;
import com.model.vip.pay.PayHelper;
import com.model.vip.pay.alipay.AliPay;
import com.model.vip.pay.alipay.AliPayImpl;
import com.model.vip.pay.callback.IPayCallback;
import com.model.vip.pay.wxpay.WXPay;
import com.model.vip.pay.wxpay.WXPayImpl;
import com.model.vip.utils.PaymentUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;

/**
 * 描述:VIP
 */

public class VipActivity extends BaseActivity<ActivityVipBinding> implements IPayCallback {
    /**
     * The only message code the countdown Handler handles; for any other message its callback
     * returns false, leaving the message to default handling.
     */
    private static final int MSG_UPDATE_TIME = 1;
    /**
     * Backing list shared by the adapter and the exit dialog. refreshUserPaymentType clears and
     * refills it in place, so the adapter, which holds this same instance, sees new plans after
     * notifyDataSetChanged.
     */
    private final List<UserPaymentType.ListDTO> list = new ArrayList<>();
    /**
     * These views and the three check images below belong to the exit dialog. They stay null until
     * showDialog looks them up, and choosePayment, protocolCheck and updateTime skip them while
     * they are null.
     */
    TextView hour_tv;
    TextView minute_tv;
    TextView second_tv;
    TextView millisecond_tv;
    ImageView iv_wx_check;
    ImageView iv_ali_check;
    ImageView ivProtocol_check;
    private BaseQuickAdapter<UserPaymentType.ListDTO, BaseViewHolder> adapter;
    /**
     * Currently selected plan. After loading it is the first plan with is_max, or else the first
     * plan; later it is whatever row the user taps. The adapter compares row ids against it to
     * style the selected row.
     */
    private UserPaymentType.ListDTO vipItemBean;
    /**
     * True until the first back press. That press shows the offer dialog and clears this flag, so
     * every later press leaves the screen.
     */
    private boolean firstReturn = true;
    private boolean iv_protocol_check = false;//同意单次服务协议checkbox
    private boolean iv_agreement_check = false;//同意自动续费协议checkbox
    private final String WX_PAY = "appwxpay";//微信支付
    private final String ALI_PAY = "appalipay";//支付宝支付
    private final String CONTRACT_ALI = "contractalipay";//支付宝自动续费支付
    /**
     * Payment method sent as pay_type in the order body. It holds WX_PAY, ALI_PAY, CONTRACT_ALI,
     * or the first entry of a plan's pay_method list.
     */
    private String payType = WX_PAY;//默认微信支付

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTextColorBlack(false);
    }

    @Override
    protected void initViewsAndEvents() {
        // The adapter must exist before userPaymentType's callback calls notifyDataSetChanged. The
        // plan and review requests run asynchronously, so their results may arrive in either
        // order.
        initAdapter();
        userPaymentType();
        userPaymentComment();
        refreshProtocol("终身VIP服务协议");
        choosePayment();
        protocolCheck();
        getLastTime();
        // Starts the countdown loop. The first message triggers updateTime, which keeps queueing
        // the next one.
        handler.sendEmptyMessage(MSG_UPDATE_TIME);
        //缩放动画
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                binding.layoutVipBottom.tvPay,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0.9f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0.9f, 1f));
        // Each cycle scales the pay button 1 to 0.9 to 1 over 3000 ms. REVERSE with INFINITE makes
        // it pulse with no end while the screen is shown.
        animator.setDuration(3000);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    /**
     * Rebuilds the agreement line under the plans with the given agreement title. A tap on a plan
     * passes the lifetime or the member title, depending on open_unit.
     */
    private void refreshProtocol(String title) {
        PaymentUtils.initPrivacyTv(binding.layoutProtocol.tvProtocol, title);
    }

    @Override
    public void onBackPressed() {
        // The first back press shows the offer dialog instead of leaving. showDialog clears
        // firstReturn, so the next press reaches finishShow.
        if (firstReturn) {
            showDialog();
        } else {
            finishShow();
        }
    }

    private void finishShow() {
        // When the selected plan is discounted (discount_status 1), its save_money and price are
        // stored in isCouponDialog, couponTv and endPrice before finishing. Otherwise those values
        // are left as they were.
        if (vipItemBean != null && vipItemBean.discount_status == 1) {
            isCouponDialog = true;
            couponTv = vipItemBean.save_money;
            endPrice = vipItemBean.price;
        }
        finish();
    }

    /**
     * 点击返回按钮弹窗
     */
    private void showDialog() {
        // Cleared before anything else, so the onBackPressed calls below, and the dialog's own
        // back key, go straight to finishShow instead of reopening this dialog.
        firstReturn = false;
        // With no plans loaded there is nothing to offer, so the back press simply continues on to
        // leave the screen.
        if (list.isEmpty()) {
            onBackPressed();
            return;
        }
        //寻找一个最大支持
        UserPaymentType.ListDTO vipBean = list.stream().filter(item -> item.is_max).findFirst().orElse(list.get(0));
        if (vipBean == null) {
            onBackPressed();
            return;
        }
        Dialog dialog = getDialog();
        // Stored in fields so that choosePayment, protocolCheck and the countdown also redraw the
        // dialog's copies of these views while it is open.
        ivProtocol_check = dialog.findViewById(R.id.iv_protocol_check);
        iv_ali_check = dialog.findViewById(R.id.iv_ali_check);
        iv_wx_check = dialog.findViewById(R.id.iv_wx_check);
        hour_tv = dialog.findViewById(R.id.hour_tv);
        minute_tv = dialog.findViewById(R.id.minute_tv);
        second_tv = dialog.findViewById(R.id.second_tv);
        millisecond_tv = dialog.findViewById(R.id.millisecond_tv);
        ConstraintLayout weChat = dialog.findViewById(R.id.cl_pay_wx);
        ConstraintLayout aliPay = dialog.findViewById(R.id.cl_pay_ali);
        // Preselects the plan's first payment method and reveals one row per listed method. Any
        // method other than WX_PAY reveals the Alipay row. Rows are only made visible here, never
        // hidden. With an empty list, payType keeps its previous value.
        if (!vipBean.pay_method.isEmpty()) {
            payType = vipBean.pay_method.get(0);
            choosePayment();
            for (int i = 0; i < vipBean.pay_method.size(); i++) {
                if (vipBean.pay_method.get(i).equals(WX_PAY)) {
                    weChat.setVisibility(View.VISIBLE);
                } else {
                    aliPay.setVisibility(View.VISIBLE);
                }
            }

        }
        // Syncs the dialog's agreement checkbox with the current flag, which may already be set
        // from the main screen.
        protocolCheck();
        dialog.findViewById(R.id.layout_protocol_cl).setOnClickListener(v -> {
            iv_protocol_check = !iv_protocol_check;
            protocolCheck();
        });
        PaymentUtils.initPrivacyTv(dialog.findViewById(R.id.tv_protocol), "终身VIP服务协议");
        dialog.findViewById(R.id.dialog_close).setOnClickListener(view -> {
            dialog.dismiss();
            finishShow();
        });
        // Runs the same checks as the main pay button, but for the dialog's plan rather than
        // vipItemBean: agreement checkbox, installed payment app, and the renewal agreement for
        // CONTRACT_ALI. The dialog is dismissed first, so a failed check returns to the main
        // screen with a toast.
        dialog.findViewById(R.id.tv_pay).setOnClickListener(view -> {
            dialog.dismiss();
            if (iv_protocol_check) {
                if (WX_PAY.equals(payType)) {
                    if (!WXPay.isWeChatInstalled(this)) {
                        ToastUtils.showMessage(mContext, "未安装微信客户端");
                        return;
                    }
                } else {
                    if (!AliPay.isAlipayInstalled(this)) {
                        ToastUtils.showMessage(mContext, "未安装支付宝客户端");
                        return;
                    }
                }
                //检查支付方式是否是连续包月协议，如果是，请手动点击 《自动续费协议》
                if (payType.equals(CONTRACT_ALI)) {
                    if (iv_agreement_check) {
                        goPay(vipBean);
                    } else {
                        showAgreementDialog(vipBean);
                    }
                } else {
                    goPay(vipBean);
                }
            } else {
                showProtocolDialog(vipBean);
            }
        });
        //刷新dialog内容
        TextView vip_item_name = dialog.findViewById(R.id.vip_item_name);
        vip_item_name.setTypeface(Typeface.DEFAULT_BOLD);//加粗
        vip_item_name.setText(vipBean.title);
        TextView tv_original_price = dialog.findViewById(R.id.tv_original_price);
        tv_original_price.setText("原价" + vipBean.market_price);
        tv_original_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_original_price.setActivated(true);
        // The struck-through original price shows only for the is_max plan. INVISIBLE keeps its
        // space in the layout, so the views around it do not shift.
        tv_original_price.setVisibility(vipBean.is_max ? View.VISIBLE : View.INVISIBLE);
        TextView item_vip_price = dialog.findViewById(R.id.item_vip_price);
        item_vip_price.setTypeface(Typeface.DEFAULT_BOLD);//加粗
        item_vip_price.setText(vipBean.price);
        TextView tv_top = dialog.findViewById(R.id.tv_top);
        tv_top.setText(vipBean.max_desc);
        //选择支付方式
        dialog.findViewById(R.id.cl_pay_wx).setOnClickListener(v -> {
            payType = WX_PAY;
            choosePayment();
        });
        dialog.findViewById(R.id.cl_pay_ali).setOnClickListener(v -> {
            // Chooses one-time or auto-renew Alipay from this dialog plan's methods, not from the
            // selected plan's.
            payType = aliPayType(vipBean);
            choosePayment();
        });
    }


    private Dialog getDialog() {
        // Builds and shows the non-cancelable offer dialog. Because setCancelable(false) blocks
        // normal back handling, the key listener dismisses the dialog on back and re-enters
        // onBackPressed. Since firstReturn is already false by then, that call finishes the
        // screen.
        Dialog dialog = new Dialog(this, R.style.customDialog);
        dialog.setContentView(R.layout.dialog_show_vip);
        //点击空白区域不关闭dialog
        dialog.setCanceledOnTouchOutside(false);
        //不允许取消dialog
        dialog.setCancelable(false);
        //手动设置返回键事件
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            // Consumes only the back key; returning false for other keys leaves them to the
            // dialog's default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialogInterface.dismiss();
                onBackPressed();
                return true;
            }
            return false;
        });
        dialog.show();
        return dialog;
    }

    /**
     * Loads the plans. On error it falls back to the JSON cached under the key userPaymentType by
     * an earlier load. It shows the error message only when no cache exists.
     */
    private void userPaymentType() {
        RetrofitHelper.create(VipApiService.class).userPaymentType().enqueue(this, new NetWorkCallback<UserPaymentType>(mContext) {
            @Override
            protected void onSuccess(Call<UserPaymentType> call, UserPaymentType body) {
                refreshUserPaymentType(body);
                adapter.notifyDataSetChanged();//刷新列表
            }

            @Override
            protected void onError(int code, String msg) {
                String userPaymentType = (String) SharedPreferencesUtil.getData(mContext, "userPaymentType", "");
                if (!TextUtils.isEmpty(userPaymentType)) {
                    UserPaymentType bean = GsonUtils.fromJson(userPaymentType, UserPaymentType.class);
                    refreshUserPaymentType(bean);
                    adapter.notifyDataSetChanged();//刷新列表
                } else {
                    showToast(msg);
                }
            }
        });
    }

    private void refreshUserPaymentType(UserPaymentType body) {
        // The list is changed in place rather than replaced, because the adapter was built over
        // this same list instance.
        list.clear();
        list.addAll(body.list);
        // Caches the whole response as JSON so a later failed request can rebuild the screen. When
        // called from the error path, it writes back the same cached value.
        SharedPreferencesUtil.saveData(mContext, "userPaymentType", GsonUtils.toJson(body));
        if (!list.isEmpty()) {
            //寻找一个最大支持
            vipItemBean = list.stream().filter(item -> item.is_max).findFirst().orElse(list.get(0));
            if (vipItemBean != null) {
                if (vipItemBean.discount_status == 1) {
                    //刷新顶部优惠动作
                    binding.clTop.setVisibility(View.VISIBLE);
                    String couponTv = vipItemBean.title;
                    String endPrice = vipItemBean.price;
                    String priceUnit = vipItemBean.discount_price_desc;
                    // Splits discount_price_desc at its last slash. For example, 9.9/月 gives
                    // endPrice 9.9 and couponTv 每月仅需. Without a slash, the plan's title and price
                    // are shown unchanged.
                    if (priceUnit.contains("/")) {
                        int i = priceUnit.lastIndexOf("/");
                        couponTv = "每" + priceUnit.substring(i + 1) + "仅需";
                        endPrice = priceUnit.substring(0, i);
                    }
                    binding.tvCoupon.setText(couponTv);
                    binding.tvNewPrice.setText(endPrice);
                    binding.tvOldPrice.setText("原价:¥ " + vipItemBean.market_price);
                    binding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    // The bottom pay button shows the full discount text, with the slash and unit
                    // included.
                    binding.layoutVipBottom.tvPrice.setText("立即开通(" + vipItemBean.discount_price_desc + ")");
                } else {
                    binding.clTop.setVisibility(View.GONE);
                }
            } else {
                binding.clTop.setVisibility(View.GONE);
            }
            // Rebuilds the payment rows for the chosen plan. refreshPayMethod reads vipItemBean
            // directly, so that field must be set when it runs.
            refreshPayMethod();
        }

    }

    /**
     * Requires a non-null vipItemBean. With an empty pay_method list nothing changes, and the rows
     * and payType keep their previous state.
     */
    private void refreshPayMethod() {
        if (!vipItemBean.pay_method.isEmpty()) {
            //默认选择第一个
            payType = vipItemBean.pay_method.get(0);
            binding.tvTimer.setText(vipItemBean.discount_desc);
            // All three rows are hidden first, so methods from a previously selected plan do not
            // stay visible. The loop then shows only what this plan lists.
            binding.layoutVipBottom.clPayWx.setVisibility(View.GONE);
            binding.layoutVipBottom.clPayAli.setVisibility(View.GONE);
            binding.layoutVipBottom.layoutContract.setVisibility(View.GONE);
            choosePayment();
            for (int i = 0; i < vipItemBean.pay_method.size(); i++) {
                String s = vipItemBean.pay_method.get(i);
                if (s.equals(WX_PAY)) {
                    binding.layoutVipBottom.clPayWx.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutVipBottom.clPayAli.setVisibility(View.VISIBLE);
                    if (s.equals(CONTRACT_ALI)) {
                        binding.layoutVipBottom.layoutContract.setVisibility(View.VISIBLE);
                        SpannableStringBuilder stringBuilder = getStringBuilder();
                        binding.layoutVipBottom.tvContract.setText(stringBuilder);
                        binding.layoutVipBottom.tvContract.setText(stringBuilder, TextView.BufferType.SPANNABLE);
                        // LinkMovementMethod is what makes the ClickableSpans respond to taps. The
                        // transparent highlight color stops a tapped span from flashing a
                        // background.
                        binding.layoutVipBottom.tvContract.setMovementMethod(LinkMovementMethod.getInstance());
                        binding.layoutVipBottom.tvContract.setHighlightColor(ContextCompat.getColor(this, com.model.common.R.color.colorTransparent));
                    }
                }
            }
        }
    }

    @NonNull
    private SpannableStringBuilder getStringBuilder() {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // The span offsets below are fixed character indexes into this text, counting the newline
        // as one character, with the end excluded. 23 to 29 covers 《支付协议》 and 30 to 38 covers
        // 《自动续费协议》. Editing the text means recomputing both ranges.
        stringBuilder.append("同意试用后自动续费，可随时关闭\n我已阅读并同意《支付协议》和《自动续费协议》");
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the payment agreement. requestAgreement also uses this code string to
                // choose the page title.
                requestAgreement("app_pay_protocol");
                Log.v(TAG, "支付协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Colors the link text and removes the underline that ClickableSpan draws by
                // default.
                ds.setColor(getResources().getColor(R.color.color_E25F29));
                ds.setUnderlineText(false);
            }
        }, 23, 29, 0);
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                requestAgreement("app_contractpay_protocol");
                Log.v(TAG, "自动续费协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_E25F29));
                ds.setUnderlineText(false);
            }
        }, 30, 38, 0);
        return stringBuilder;
    }

    /**
     * Fetches agreement content by code and opens WebActivity with the returned body as content
     * and showType 0. Any code other than app_pay_protocol gets the auto-renewal title. The
     * loading indicator is hidden on both success and error.
     */
    private void requestAgreement(String code) {
        showLoading("");
        RetrofitHelper.create(CommonApiService.class).queryAgreement(code).enqueue(this, new NetWorkCallback<DevicesBean>(mContext) {
            @Override
            protected void onSuccess(Call<DevicesBean> call, DevicesBean body) {
                hideLoading();
                String title = "支付协议";
                if (code.equals("app_pay_protocol")) {
                    title = "支付协议";
                } else {
                    title = "自动续费协议";
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putInt("showType", 0);
                bundle.putString("content", body.body);
                go(WebActivity.class, bundle);
            }

            @Override
            protected void onError(int code, String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    private void initAdapter() {
        // Rows are built from the shared list. Each bind recomputes the strike-through, badge,
        // unit suffix, price split and selected style, so notifyDataSetChanged is enough to
        // restyle rows after the selection changes.
        adapter = new BaseQuickAdapter<UserPaymentType.ListDTO, BaseViewHolder>(R.layout.item_vip_layout, list) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, UserPaymentType.ListDTO item) {
                TextView textView = holder.getView(R.id.tv_original_price);
                textView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                textView.setActivated(true);
                // The top badge shows for an is_max or is_economize plan. tv_top is still given
                // price_desc when it is hidden.
                holder.setVisible(R.id.tv_top, item.is_max || item.is_economize);
                //生成数据
                String item_unit = "";
                // Maps open_unit to a suffix for the bottom price. With price 68 and open_unit
                // year, the bottom reads 68/年. Any other unit leaves the suffix empty.
                switch (item.open_unit) {
                    case "day" -> item_unit = "/" + "天";
                    case "month" -> item_unit = "/" + "月";
                    case "year" -> item_unit = "/" + "年";
                    case "eternal" -> item_unit = "/" + "终身";
                }
                holder.setText(R.id.vip_item_name, item.title)
                        .setText(R.id.tv_top, item.price_desc)
                        .setText(R.id.tv_original_price, "原价" + item.market_price)
                        .setText(R.id.tv_item_bottom, item.price + item_unit);
                String priceUnit = item.title;
                String price = item.price;
                // Unlike the top banner, this keeps the slash in the unit: 9.9/月 shows price 9.9
                // and unit /月. Without a slash, the unit slot shows the plan title and the price
                // slot shows the plan price.
                if (item.discount_price_desc.contains("/")) {
                    int i = item.discount_price_desc.lastIndexOf("/");
                    priceUnit = item.discount_price_desc.substring(i);
                    price = item.discount_price_desc.substring(0, i);
                }
                holder.setText(R.id.item_vip_price, price).setText(R.id.tv_price_unit, priceUnit);
                //底部背景
                if (vipItemBean != null) {
                    if (item.id == vipItemBean.id) {
                        holder.setBackgroundResource(R.id.tv_item_bottom, R.drawable.bg_vip_item_bottom_true);
                        holder.setTextColorRes(R.id.tv_item_bottom, R.color.vip_item_bottom_true);
                    } else {
                        holder.setBackgroundResource(R.id.tv_item_bottom, R.drawable.bg_vip_item_bottom_false);
                        holder.setTextColorRes(R.id.tv_item_bottom, R.color.vip_item_bottom_false);
                    }
                }
            }
        };
        binding.vipRv.setAdapter(adapter);
    }

    @Override
    protected void addListener() {
        // All these views send their clicks to onWidgetClick through the activity. The adapter
        // must already exist, since its item listener is set here.
        binding.titleBack.setOnClickListener(this);
        binding.titleCustomer.setOnClickListener(this);
        binding.layoutVipBottom.clPayWx.setOnClickListener(this);
        binding.layoutVipBottom.clPayAli.setOnClickListener(this);
        binding.layoutVipBottom.tvPay.setOnClickListener(this);
        binding.layoutProtocolCl.setOnClickListener(this);
        binding.layoutVipBottom.layoutContract.setOnClickListener(this);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped row becomes the selected plan. The banner code below mirrors
            // refreshUserPaymentType, so a change to one should be made in both.
            vipItemBean = (UserPaymentType.ListDTO) adapter.getItem(position);
            if (vipItemBean != null) {
                if (vipItemBean.discount_status == 1) {
                    //刷新顶部优惠动作
                    binding.clTop.setVisibility(View.VISIBLE);
                    String couponTv = vipItemBean.title;
                    String endPrice = vipItemBean.price;
                    String priceUnit = vipItemBean.discount_price_desc;
                    if (priceUnit.contains("/")) {
                        int i = priceUnit.lastIndexOf("/");
                        couponTv = "每" + priceUnit.substring(i + 1) + "仅需";
                        endPrice = priceUnit.substring(0, i);
                    }
                    binding.tvCoupon.setText(couponTv);
                    binding.tvNewPrice.setText(endPrice);
                    binding.tvOldPrice.setText("原价:¥ " + vipItemBean.market_price);
                    binding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.layoutVipBottom.tvPrice.setText("立即开通(" + vipItemBean.discount_price_desc + ")");
                } else {
                    binding.clTop.setVisibility(View.GONE);
                }
                //判断是否是终身协议
                if (vipItemBean.open_unit.equals("eternal")) {
                    refreshProtocol("终身VIP服务协议");
                } else {
                    refreshProtocol("会员服务协议");
                }
            } else {
                binding.clTop.setVisibility(View.GONE);
            }
            //刷新支付方式
            refreshPayMethod();
            // A full refresh, so the previously selected row loses its highlight and the new one
            // gains it.
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void onWidgetClick(View v) {
        // Each branch is a separate if that matches by view identity, so a click matches at most
        // one of them.
        if (v == binding.titleBack) {
            this.onBackPressed();
        }
        if (v == binding.titleCustomer) {
            go(CustomerActivity.class);
        }
        //同意合同
        if (v == binding.layoutVipBottom.layoutContract) {
            if (iv_agreement_check) {
                iv_agreement_check = false;
                binding.layoutVipBottom.ivContractCheck.setImageResource(R.drawable.ic_vip_check_false);
            } else {
                iv_agreement_check = true;
                binding.layoutVipBottom.ivContractCheck.setImageResource(R.drawable.ic_vip_check_true);
            }
        }
        //已阅读并同意支付协议
        if (v == binding.layoutProtocolCl) {
            if (iv_protocol_check) {
                iv_protocol_check = false;
                binding.layoutProtocol.ivProtocolCheck.setBackground(ResourceUtils.getDrawable(R.drawable.ic_vip_check_false));
            } else {
                iv_protocol_check = true;
                binding.layoutProtocol.ivProtocolCheck.setBackground(ResourceUtils.getDrawable(R.drawable.ic_vip_check_true));
            }
        }
        //微信支付
        if (v == binding.layoutVipBottom.clPayWx) {
            payType = WX_PAY;
            choosePayment();
        }
        //支付宝支付
        if (v == binding.layoutVipBottom.clPayAli) {
            // Uses the selected plan's methods to choose between one-time and auto-renew Alipay.
            payType = aliPayType(vipItemBean);
            choosePayment();
        }
        //立即支付
        if (v == binding.layoutVipBottom.tvPay) {
            // Without the agreement checkbox, the protocol dialog asks for consent and then
            // continues this same flow. With it, the needed app must be installed, and auto-renew
            // Alipay also needs the renewal agreement. Any type other than WeChat is checked
            // against Alipay.
            if (iv_protocol_check) {
                if (WX_PAY.equals(payType)) {
                    if (!WXPay.isWeChatInstalled(this)) {
                        ToastUtils.showMessage(mContext, "未安装微信客户端");
                        return;
                    }
                } else {
                    if (!AliPay.isAlipayInstalled(this)) {
                        ToastUtils.showMessage(mContext, "未安装支付宝客户端");
                        return;
                    }
                }
                //检查支付方式是否是连续包月协议，如果是，请手动点击 《自动续费协议》
                if (payType.equals(CONTRACT_ALI)) {
                    if (iv_agreement_check) {
                        goPay(vipItemBean);
                    } else {
                        showAgreementDialog(vipItemBean);
                    }
                } else {
                    goPay(vipItemBean);
                }
            } else {
                showProtocolDialog(vipItemBean);
            }
        }

    }

    /**
     * 去支付
     *
     * @param bean 下单的套餐
     */
    private void goPay(UserPaymentType.ListDTO bean) {
        //判断是否登录
        if (!LoginApplication.isLogin()) {
            // A user who is not logged in is sent to login, and no order is created; they must tap
            // pay again after returning.
            go(LoginActivity.class);
            return;
        }
        if (bean != null) {
            // Order body: goods_id is the plan id, goods_type is fixed to vip, and pay_type is the
            // current payType.
            PaymentBody body = new PaymentBody();
            body.goods_id = bean.id;
            body.goods_type = "vip";
            body.pay_type = payType;
            body.pay_title = bean.title;
            RetrofitHelper.create(VipApiService.class).payment(body).enqueue(this, new NetWorkCallback<PaymentBean>(mContext) {
                @Override
                protected void onSuccess(Call<PaymentBean> call, PaymentBean body) {
                    // WeChat needs the structured signed fields, so the whole response goes to
                    // wxPay. Every other type, one-time or auto-renew Alipay, uses only the body
                    // string as the Alipay order form.
                    if (WX_PAY.equals(payType)) {
                        wxPay(body);
                    } else {
                        aliPay(body.body);
                    }
                }

                @Override
                protected void onError(int code, String msg) {
                    showToast(msg);
                }
            });
        } else {
            ToastUtils.showMessage(mContext, "获取订单失败");
        }
    }

    private void aliPay(String body) {
        // Wraps the server's order string for PayHelper. This activity is passed as both the host
        // and the IPayCallback, so the result comes back through success, failed or cancel.
        AliPay aliPay = new AliPay();
        AliPayImpl aliPayImpl = new AliPayImpl();
        aliPayImpl.setPayForm(body);
        PayHelper.pay(aliPay, this, aliPayImpl, this);
    }

    /**
     * 调用微信支付
     *
     * @param body 支付订单
     */
    private void wxPay(PaymentBean body) {
        WXPay instance = WXPay.get();
        WXPayImpl wxPayImpl = new WXPayImpl();
        // The timestamp is turned into a string by concatenation because this setter takes text;
        // the other fields are copied as received.
        wxPayImpl.setTimestamp(body.timestamp + "");
        wxPayImpl.setSign(body.sign);
        wxPayImpl.setPrepayid(body.prepayid);
        wxPayImpl.setPartnerid(body.partnerid);
        wxPayImpl.setAppid(body.appid);
        wxPayImpl.setNoncestr(body.noncestr);
        wxPayImpl.setPackageValue(body.packageX);
        PayHelper.pay(instance, this, wxPayImpl, this);
    }

    /** The Alipay method that the plan offers: auto-renew when it lists only that, else one-time. */
    private String aliPayType(UserPaymentType.ListDTO plan) {
        // For pay_method [appwxpay, contractalipay] it returns contractalipay. For [appalipay,
        // contractalipay], or for a null plan, it returns appalipay.
        return plan != null && plan.pay_method.contains(CONTRACT_ALI)
                && !plan.pay_method.contains(ALI_PAY) ? CONTRACT_ALI : ALI_PAY;
    }

    /**
     * Redraws both sets of WeChat and Alipay checkboxes from payType. Any value other than WX_PAY,
     * including CONTRACT_ALI, checks Alipay. The dialog's set is updated only once showDialog has
     * found its views.
     */
    private void choosePayment() {
        if (WX_PAY.equals(payType)) {
            binding.layoutVipBottom.ivWxCheck.setBackground(ResourceUtils.getDrawable(R.drawable.ic_vip_check_true));
            binding.layoutVipBottom.ivAliCheck.setBackground(ResourceUtils.getDrawable(R.drawable.ic_vip_check_false));
            if (iv_wx_check != null && iv_ali_check != null) {
                iv_wx_check.setBackground(ResourceUtils.getDrawable(R.drawable.ic_vip_check_true));
                iv_ali_check.setBackground(ResourceUtils.getDrawable(R.drawable.ic_vip_check_false));
            }
        } else {
            binding.layoutVipBottom.ivWxCheck.setBackground(ResourceUtils.getDrawable(R.drawable.ic_vip_check_false));
            binding.layoutVipBottom.ivAliCheck.setBackground(ResourceUtils.getDrawable(R.drawable.ic_vip_check_true));
            if (iv_wx_check != null && iv_ali_check != null) {
                iv_wx_check.setBackground(ResourceUtils.getDrawable(R.drawable.ic_vip_check_false));
                iv_ali_check.setBackground(ResourceUtils.getDrawable(R.drawable.ic_vip_check_true));
            }
        }
    }

    /**
     * Redraws the service-agreement checkboxes (the main one and, if present, the dialog's) and
     * the auto-renew checkbox from the two flags. Call it after changing either flag outside
     * onWidgetClick.
     */
    private void protocolCheck() {
        if (iv_protocol_check) {
            binding.layoutProtocol.ivProtocolCheck.setBackground(ResourceUtils.getDrawable(R.drawable.ic_vip_check_true));
            if (ivProtocol_check != null) {
                ivProtocol_check.setBackground(ResourceUtils.getDrawable(R.drawable.ic_vip_check_true));
            }
        } else {
            binding.layoutProtocol.ivProtocolCheck.setBackground(ResourceUtils.getDrawable(R.drawable.ic_vip_check_false));
            if (ivProtocol_check != null) {
                ivProtocol_check.setBackground(ResourceUtils.getDrawable(R.drawable.ic_vip_check_false));
            }
        }
        if (iv_agreement_check) {
            binding.layoutVipBottom.ivContractCheck.setImageResource(R.drawable.ic_vip_check_true);
        } else {
            binding.layoutVipBottom.ivContractCheck.setImageResource(R.drawable.ic_vip_check_false);
        }
    }

    private void showAgreementDialog(UserPaymentType.ListDTO bean) {
        // Consent dialog for auto-renew. Its positive button sets the agreement flag and redraws,
        // then checks again for the installed app before ordering bean.
        NormalDialog normalDialog = new NormalDialog.Builder().setDialogType(1)
                .setTitle("自动续费协议")
                .setTip(
                        "点击确定后将同意" + PaymentUtils.generateSpan("《自动续费协议》", "")
                )
                .setPositiveName("同意并支付")
                .setPositiveListener((dialog, view) -> {
                    iv_agreement_check = true;
                    protocolCheck();
                    //检测支付方式是否安装
                    if (WX_PAY.equals(payType)) {
                        if (!WXPay.isWeChatInstalled(this)) {
                            ToastUtils.showMessage(mContext, "未安装微信客户端");
                            return;
                        }
                    } else {
                        if (!AliPay.isAlipayInstalled(this)) {
                            ToastUtils.showMessage(mContext, "未安装支付宝客户端");
                            return;
                        }
                    }
                    goPay(bean);
                }).build(mContext);
        normalDialog.show();
    }

    private void showProtocolDialog(UserPaymentType.ListDTO bean) {
        // Consent dialog for the service agreement. Accepting sets the flag and continues the same
        // checks as the pay button, so an auto-renew plan can lead on to showAgreementDialog.
        NormalDialog normalDialog = new NormalDialog.Builder().setDialogType(1)
                .setTitle("确定会员服务协议")
                .setTip(
                        "点击确定后将同意" + PaymentUtils.generateSpan("《会员服务协议》", "")
                )
                .setPositiveName("同意并支付")
                .setPositiveListener((dialog, view) -> {
                    iv_protocol_check = true;
                    protocolCheck();
                    //检测支付方式是否安装
                    if (WX_PAY.equals(payType)) {
                        if (!WXPay.isWeChatInstalled(this)) {
                            ToastUtils.showMessage(mContext, "未安装微信客户端");
                            return;
                        }
                    } else {
                        if (!AliPay.isAlipayInstalled(this)) {
                            ToastUtils.showMessage(mContext, "未安装支付宝客户端");
                            return;
                        }
                    }
                    //检查支付方式是否是连续包月协议，如果是，请手动点击 《自动续费协议》
                    if (payType.equals(CONTRACT_ALI)) {
                        if (iv_agreement_check) {
                            goPay(bean);
                        } else {
                            showAgreementDialog(bean);
                        }
                    } else {
                        goPay(bean);
                    }
                }).build(mContext);
        normalDialog.show();
    }


    /**
     * Built with the callback constructor, so it runs on the looper of the thread that creates the
     * activity, the main thread, and may touch views. Each tick recomputes the remaining time from
     * the clock instead of subtracting elapsed time, so late ticks do not drift.
     */
    private final Handler handler = new Handler((Message msg) -> {
        if (msg.what == MSG_UPDATE_TIME) {
            long timeInMillis = getLastTime();
            updateTime(timeInMillis);
            return true;
        }
        return false;
    });

    //距离下一个整点的时间倒计时
    private void updateTime(long millis) {
        // 计算时、分、秒、毫秒
        long hours = millis / (60 * 60 * 1000);
        // At 14:37:12.500 the remaining time is 1,367,500 ms: 0 hours, 22 minutes (1,320,000 ms),
        // 47 seconds and 500 ms. hours is 0 except at the exact top of an hour, where it is 1.
        long minutes = (millis % (60 * 60 * 1000)) / (60 * 1000);
        long seconds = (millis % (60 * 1000)) / 1000;
        long milliseconds = millis % 1000;
        String hour_tv_text = String.format("%02d", hours);
        String minute_tv_text = String.format("%02d", minutes);
        String second_tv_text = String.format("%02d", seconds);
        // %02d pads to at least two digits, so 7 ms shows as 07 while 500 shows as 500.
        String millisecond_tv_text = String.format("%02d", milliseconds);
        // The main screen shows only minutes, seconds and milliseconds; hours appear only in the
        // dialog.
        binding.layoutVipBottom.minuteTv.setText(minute_tv_text);
        binding.layoutVipBottom.secondTv.setText(second_tv_text);
        binding.layoutVipBottom.millisecondTv.setText(millisecond_tv_text);
        if (hour_tv != null && minute_tv != null && second_tv != null && millisecond_tv != null) {
            hour_tv.setText(hour_tv_text);
            minute_tv.setText(minute_tv_text);
            second_tv.setText(second_tv_text);
            millisecond_tv.setText(millisecond_tv_text);
        }
        // The next update is queued after a short delay, so the main looper can go idle between
        // refreshes.
        handler.sendEmptyMessageDelayed(MSG_UPDATE_TIME, 50);
    }

    /**
     * Returns the milliseconds until the next full hour on the device clock in the default time
     * zone. Setting HOUR_OF_DAY to currentHour + 1 relies on Calendar's default lenient mode: at
     * 23:50 the value 24 rolls over to 00:00 the next day, giving 600,000 ms.
     */
    private long getLastTime() {
        // 假设当前时间是 currentTime
        Calendar currentTime = Calendar.getInstance();

        // 获取当前小时
        int currentHour = currentTime.get(Calendar.HOUR_OF_DAY);

        // 创建一个新的 Calendar 实例用于存储下一个整点时间
        Calendar nextHourTime = (Calendar) currentTime.clone();

        // 设置下一个整点时间的小时部分
        nextHourTime.set(Calendar.HOUR_OF_DAY, currentHour + 1);
        // 将分钟、秒和毫秒部分设置为零
        nextHourTime.set(Calendar.MINUTE, 0);
        nextHourTime.set(Calendar.SECOND, 0);
        nextHourTime.set(Calendar.MILLISECOND, 0);

        // 计算相差的毫秒数
        return nextHourTime.getTimeInMillis() - currentTime.getTimeInMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending tick. Otherwise it keeps rescheduling itself, and the queued message
        // would keep the Handler, and the activity its callback refers to, alive after
        // destruction.
        handler.removeMessages(MSG_UPDATE_TIME);
    }

    /**
     * Adds one inflated review view per entry to the ViewFlipper, or hides the flipper when the
     * list is empty. Flipping starts only with more than one child; with one child it is stopped.
     */
    private void userPaymentComment() {
        RetrofitHelper.create(VipApiService.class).userPaymentComment().enqueue(this, new NetWorkCallback<UserPaymentComment>(mContext) {
            @Override
            protected void onSuccess(Call<UserPaymentComment> call, UserPaymentComment body) {
                if (body.getList().isEmpty()) {
                    binding.vfComment.setVisibility(View.GONE);
                } else {
                    body.getList().forEach(item -> {
                        ItemVfCommentBinding itemBinding = ItemVfCommentBinding.inflate(getLayoutInflater());
                        itemBinding.itemVfName.setText(item.getNick());
                        itemBinding.itemVfRb.setRating(item.getScore());
                        itemBinding.itemVfCom.setText(item.getContent());
                        GlideUtils.circleImg(itemBinding.itemVfIc, item.getAvatar());
                        binding.vfComment.addView(itemBinding.getRoot());
                    });
                    if (binding.vfComment.getChildCount() > 1) {
                        binding.vfComment.startFlipping();
                    } else {
                        binding.vfComment.stopFlipping();
                    }
                }
            }

            @Override
            protected void onError(int code, String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    public void success() {
        showToast("支付成功");
        if (CommonApplication.getUser_2() == null) {//未登录
            goAndFinish(LoginActivity.class);
        } else {
            GetAppConfigNet.queryUserInfo(mContext);
            this.finish();
        }
    }

    @Override
    public void failed(int code, String msg) {
        ToastUtils.showMessage(mContext, "支付失败:" + code + "=" + msg);
    }

    @Override
    public void cancel() {
        ToastUtils.showMessage(mContext, "支付取消");
    }
}
