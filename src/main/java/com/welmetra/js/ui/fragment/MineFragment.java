/*
 * Renders the "mine" screen: a user header and membership card whose content depends on login and
 * VIP state, a horizontal strip of membership tips read from a bundled JSON asset, and menu
 * entries that open other screens. Setup runs initUser, then initAdapter, then queryJson, because
 * queryJson refreshes the adapter that initAdapter creates. initUser also reruns on the main
 * thread whenever a matching LoginEvent arrives, so the header follows login changes. The tips
 * list is one shared instance that the adapter displays and queryJson refills.
 */
package com.welmetra.js.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.login.create.LoginApplication;
import com.login.create.activity.LoginActivity;
import com.model.common.network.entity.event.LoginEvent;
import com.model.common.utils.image.GlideUtils;
import com.model.common.utils.view.StatusBarUtil;
import com.model.network.model.UserModel;
import com.model.network.utils.ToastUtils;
import com.model.vip.activity.CustomerActivity;
import com.model.vip.activity.VipActivity;
import com.model.vip.pay.wxpay.WXPay;
import com.welmetra.js.R;
import com.welmetra.js.base.BaseDialogFragment;
import com.welmetra.js.databinding.FragmentMineBinding;
import com.welmetra.js.network.entity.HomePageBean;
import com.welmetra.js.ui.activity.FileActivity;
import com.welmetra.js.ui.activity.user.AboutActivity;
import com.welmetra.js.ui.activity.user.SettingActivity;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseDialogFragment<FragmentMineBinding> {
    private BaseQuickAdapter<HomePageBean, BaseViewHolder> tipAdapter;
    /**
     * The adapter is built on this same list instance, so queryJson can refill it in place and
     * only needs to notify the adapter.
     */
    private final List<HomePageBean> tips = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkVip(LoginEvent event) {
        // Only these two login types trigger a redraw; every other event type is ignored.
        if (event.getLoginType() == 100 || event.getLoginType() == 101) initUser();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        FragmentActivity mContext = getActivity();
        if (mContext != null) {
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
            System.out.println("========statusBarHeight1:" + statusBarHeight);
            // Top padding is the status bar height plus 16dp in pixels, truncated by the cast; for
            // example, a 72px status bar at density 3.0 gives 72 + 48 = 120px.
            binding.statusBarSpace.setPadding(0, (int) (statusBarHeight + dp2px(mContext, 16f)), 0, 0);
        }
        initUser();
        initAdapter();
        // Must run after initAdapter: queryJson calls tipAdapter.notifyDataSetChanged, and with a
        // null adapter the exception would be caught and only logged, leaving the strip empty.
        queryJson();
    }

    /**
     * Scales by display density without rounding, so 16dp at density 2.75 returns 44.0.
     */
    public static float dp2px(Context context, float dpVal) {
        float scale = context.getResources().getDisplayMetrics().density;
        return dpVal * scale;
    }

    /**
     * Picks one of four header layouts: guest, logged-in non-VIP, VIP with type 99, and any other
     * VIP. Each branch sets the views it needs, so rerunning it after a login event overwrites the
     * earlier state.
     */
    private void initUser() {
        if (LoginApplication.isLogin()) {
            UserModel.UserDTO user = LoginApplication.getUser_2().user;
            GlideUtils.circleImg(binding.userHeader, R.drawable.change_header_normal, user.avatar);
            binding.userName.setText(user.nick);
            if (LoginApplication.isVip()) {
                binding.tvToBuy.setVisibility(View.GONE);
                // Type 99 gets the all-features badge and no buy button. Any other VIP type shows
                // a renewal button and the expiry time.
                if (user.type == 99) {
                    binding.imageVipType.setVisibility(View.VISIBLE);
                    binding.imageVipType.setImageResource(R.drawable.ic_vip_all);
                    binding.superVip.setText(user.getVip_type());
                    binding.vipLogo.setImageResource(R.drawable.vip_ext_all);
                    binding.tvUnlock.setText("已解锁所有会员功能");
                } else {
                    binding.superVip.setText(user.getVip_type());
                    binding.tvToBuy.setVisibility(View.VISIBLE);
                    binding.tvToBuy.setText("立即续费");
                    // vip_endtime is in seconds and is scaled to milliseconds; the long literal
                    // keeps the product from overflowing int, e.g. 86400 becomes 86,400,000.
                    binding.tvUnlock.setText("有效期至" + TimeUtils.millis2String(user.vip_endtime * 1000L));
                    binding.imageVipType.setVisibility(View.VISIBLE);
                    binding.imageVipType.setImageResource(R.drawable.ic_vip_member);
                    binding.vipLogo.setImageResource(R.drawable.vip_ext_3);
                }
            } else {
                binding.recyclerFunction.setVisibility(View.VISIBLE);
                binding.tvToBuy.setVisibility(View.VISIBLE);
                binding.tvToBuy.setText("立即开通");
                binding.tvUnlock.setText("解锁所有会员功能");
                binding.vipLogo.setImageResource(R.drawable.ic_member_vip);
                binding.imageVipType.setVisibility(View.GONE);
            }
        } else {
            GlideUtils.circleImg(binding.userHeader, R.drawable.change_header_normal);
            binding.userName.setText("游客模式");
            binding.recyclerFunction.setVisibility(View.VISIBLE);
            binding.tvToBuy.setVisibility(View.VISIBLE);
            binding.imageVipType.setVisibility(View.GONE);
        }
    }

    @Override
    protected void addListener() {
        // These views route to onWidgetClick through the fragment acting as the listener; the back
        // button below is handled on its own.
        binding.userHeader.setOnClickListener(this);
        binding.userName.setOnClickListener(this);
        binding.tvToBuy.setOnClickListener(this);
        binding.tvMember.setOnClickListener(this);
        binding.tvFile.setOnClickListener(this);
        binding.tvSetting.setOnClickListener(this);
        binding.tvServer.setOnClickListener(this);
        binding.tvAbout.setOnClickListener(this);
        binding.next.setOnClickListener(this);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentActivity mContext = getActivity();
                // Finishes the host activity directly; a detached fragment (null activity) does
                // nothing.
                if (mContext != null) mContext.finish();
            }
        });
    }

    @Override
    protected void onWidgetClick(View v) {
        switch (v.getId()) {
            // Four entry points share one path: guests are sent to login, logged-in users to
            // settings.
            case R.id.next:
            case R.id.tv_setting:
            case R.id.user_header:
            case R.id.user_name:
                if (!LoginApplication.isLogin()) {
                    go(LoginActivity.class);
                } else {
                    go(SettingActivity.class);
                }
                break;
            case R.id.tv_member:
                // VIP members see their membership dialog with the current user; everyone else,
                // guests included, is sent to the purchase screen.
                if (LoginApplication.isVip()) showVipDialog(LoginApplication.getUser_2().user);
                else go(VipActivity.class);
                break;
            case R.id.tv_file:
                if (!LoginApplication.isLogin()) {
                    go(LoginActivity.class);
                } else {
                    go(FileActivity.class);
                }
                break;
            case R.id.tv_about:
                go(AboutActivity.class);
                break;
            case R.id.tv_server:
                go(CustomerActivity.class);
                break;
            case R.id.tv_to_buy:
                // Always opens the purchase screen, which also serves as renewal for non-99 VIPs.
                go(VipActivity.class);
                break;
            default:
                break;
        }
    }

    private void showDialog() {
        // The dialog cannot be closed by the back key or an outside tap, so image_close and
        // layout_call are the only ways out.
        Dialog dialog = new Dialog(mContext, R.style.customDialog);
        dialog.setContentView(R.layout.dialog_server);
        dialog.setCanceledOnTouchOutside(false);//外部点击不消失
        dialog.setCancelable(false);//返回键不消失
        dialog.show();
        dialog.findViewById(R.id.image_close).setOnClickListener(view -> dialog.dismiss());
        dialog.findViewById(R.id.layout_call).setOnClickListener((view -> {
            // The dialog is dismissed before the WeChat checks, so it closes even when a toast
            // follows.
            dialog.dismiss();
            if (!WXPay.isWeChatInstalled(mContext)) {
                ToastUtils.showMessage(mContext, "未安装微信客户端");
            } else {
                //走客服模式
                IWXAPI wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                int wxSupportApi = wxApi.getWXAppSupportAPI();
                // The customer-service request is sent only when the installed WeChat reports a
                // supported API level at or above this threshold; lower levels get an upgrade
                // toast instead.
                if (wxSupportApi >= 671090490) {
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = "YOUR_CORP_ID";
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                    wxApi.sendReq(req);
                } else {
                    showToast("请升级到最新版的微信客户端~");
                }
            }
        }));
    }


    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Horizontal orientation makes the tips scroll sideways in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerFunction.setLayoutManager(layoutManager);
        tipAdapter = new BaseQuickAdapter<HomePageBean, BaseViewHolder>(R.layout.item_mine_vip_tips, tips) {
            @Override
            protected void convert(BaseViewHolder helper, HomePageBean item) {
                GlideUtils.showDrawableNameImg(helper.getView(R.id.item_image), item.drawableName);
                helper.setText(R.id.item_tips, item.name);
            }
        };
        binding.recyclerFunction.setAdapter(tipAdapter);
    }

    /**
     * 解析json数据
     */
    private void queryJson() {
        try {
            // The charset is passed by name; String.valueOf on the UTF_8 constant yields "UTF-8".
            String json = ResourceUtils.readAssets2String("vip.json", String.valueOf(StandardCharsets.UTF_8));
            // An empty or missing asset leaves the current tips and adapter untouched.
            if (!TextUtils.isEmpty(json)) {
                List<HomePageBean> beans = GsonUtils.fromJson(json, GsonUtils.getListType(HomePageBean.class));
                // Parsing happens before the clear, so a parse exception leaves the previous tips
                // in place.
                tips.clear();
                if (!beans.isEmpty()) tips.addAll(beans);
                tipAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Any failure is only logged at verbose level; the screen keeps whatever tips it
            // already had.
            Log.v(TAG, "出现错误：" + e);
        }
    }


}
