/*
 * Shows the signed-in user's avatar, id, nickname and masked phone, and sends each tap to an edit
 * screen, the permission screen, a web page, account deletion or logout. Profile fields come from
 * the shared user in LoginApplication. They are read at start and again whenever a LoginEvent of
 * type 100 arrives on the main thread, while type 101 closes the screen. A picked avatar comes
 * back through onActivityResult and goes through an RxJava chain that gets an upload token,
 * uploads the file, saves the new avatar and refreshes user info. Logout clears the shared and
 * stored user, posts type 100 and opens the login screen.
 */
package com.welmetra.js.ui.activity.user;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import com.login.create.LoginApplication;
import com.login.create.activity.LoginActivity;
import com.login.create.utils.LoginRequestUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.model.camera.utils.PDFUtil;
import com.model.common.base.activity.BaseActivity;
import com.model.common.network.GetAppConfigNet;
import com.model.common.network.entity.event.LoginEvent;
import com.model.common.utils.RouteHelper;
import com.model.common.utils.common.CheckPermissions;
import com.model.common.utils.common.dialog.NormalDialog;
import com.model.common.utils.image.GlideUtils;
import com.model.common.utils.image.PictureUtils;
import com.model.network.base.basic.Constants;
import com.model.network.model.UserModel;
import com.model.network.utils.SaveUserTool;
import com.welmetra.js.R;
import com.welmetra.js.databinding.ActivitySettingBinding;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {


    /**
     * Returning true asks BaseActivity to bind this screen to EventBus, which the refreshUser
     * subscription below depends on.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUser(LoginEvent event){
        // Type 100 is posted after a profile edit or a logout, so the header, id, nickname and
        // phone are read again from the shared user while one is still present.
        if (100 == event.getLoginType() && LoginApplication.getUser() != null
                && LoginApplication.getUser().user != null) {
            initUser();
        }
        // UpdatePhoneActivity posts 101 after a successful phone change while it opens the login
        // screen, so this screen closes instead of keeping the old profile on the back stack.
        if (101 == event.getLoginType()) {
            finish();
        }
    }


    /**
     * Kept as a field so the click handlers inside the sheet can dismiss the same window they were
     * attached to.
     */
    private PopupWindow popupWindow;

    @Override
    protected void initViewsAndEvents() {
        initUser();
    }

    /**
     * Needs a non-null shared user with a non-null user and phone, or it throws; refreshUser
     * checks the first two before calling it.
     */
    private void initUser() {
        UserModel.UserDTO user = LoginApplication.getUser().user;
        GlideUtils.circleImg(binding.imageHeader, R.drawable.user_header_normal,user.avatar);
        binding.tvId.setText(user.user_id);
        binding.tvNickName.setText(user.nick);
        // 隐藏手机号中间四位
        String mobilePhone = user.phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        binding.tvPhone.setText(mobilePhone);
    }

    @Override
    protected void addListener() {
        binding.imageHeader.setOnClickListener(this);
        binding.loginOut.setOnClickListener(this);
        binding.accountLogout.setOnClickListener(this);
        binding.layoutNickName.setOnClickListener(this);
        binding.layoutPhone.setOnClickListener(this);
        binding.tvPermission.setOnClickListener(this);
        binding.tvUserInfo.setOnClickListener(this);
        binding.tvThirdInfo.setOnClickListener(this);
    }

    @Override
    protected void onWidgetClick(View view) {
        // Only the two web-page cases put anything in the bundle; the other cases ignore it.
        Bundle bundle=new Bundle();
        switch (view.getId()) {
            case R.id.image_header:
                // Nothing opens unless checkPicture returns true; the picked image is then
                // expected back in onActivityResult under PictureUtils.REQUEST_CODE.
                if(CheckPermissions.INSTANCE.checkPicture(mContext,view)){
                    PictureUtils.chooseSingleCropPic(mContext,1, 1);
                }
            break;
            case R.id.layout_nick_name:
                go(UpdateNickNameActivity.class);
                break;
            case R.id.layout_phone:
                go(UpdatePhoneActivity.class);
                break;
            case R.id.account_logout: //注销账号
                go(LogoutActivity.class);
                break;
            case R.id.login_out://退出登录
                new NormalDialog.Builder().setDialogType(1)
                        .setPositiveName("确认退出")
                        .setTitle("退出登录")
                        .setTip("退出登录后,无法使用完成功能,且无法查看历史文档").
                        setPositiveListener((dialog, which) -> {
                            // The in-memory user is cleared first, then the stored copies. When
                            // type 100 is posted next, refreshUser finds a null user and skips
                            // initUser instead of failing on it.
                            LoginApplication.setUser(null);
                            SaveUserTool.saveObject(null);
                            SaveUserTool.deleteUserInfo();
                            EventBus.getDefault().post(new LoginEvent(100));
                            goAndFinish(LoginActivity.class);
                        }).build(mContext).show();
                break;
            case R.id.tv_permission:
                go(PermissionActivity.class);
                break;
            case R.id.tv_user_info:
                // The title and url keys are what RouteHelper.goWeb receives for the page to load.
                bundle.putString("title","个人信息清单");
                bundle.putString("url", Constants.ProtocolValue.userInfoUrl);
                RouteHelper.goWeb(mContext,bundle);
                break;
            case R.id.tv_third_info:
                bundle.putString("title","第三方共享清单");
                bundle.putString("url",Constants.ProtocolValue.thirdInfoUrl);
                RouteHelper.goWeb(mContext,bundle);
                break;
            default:
                break;
        }
    }

    //选择图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns another result code and is ignored.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case PictureUtils.REQUEST_CODE:
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    // Only the first selected item is used; a null or empty list does nothing.
                    if(selectList!=null&&!selectList.isEmpty()){
                        LocalMedia media = selectList.get(0);
                        // 是否压缩
                        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
                        updateUserHeader(path);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each flatMap starts only after the previous step emits: the token request, then the upload
     * with that token's token and domain, then editUserInfo with the upload result. An error at
     * any step skips the rest and goes to the error handler.
     */
    private void updateUserHeader(String path) {
        showLoading("修改中...");
        Disposable disposable = Observable.just(path)
                .flatMap(path1 -> LoginRequestUtils.queryQiNiuToken(mContext))
                .flatMap(qiNiuBean -> LoginRequestUtils.upload2QiNiu(qiNiuBean.token, qiNiuBean.domain, path, ".jpg"))
                .flatMap(s -> LoginRequestUtils.editUserInfo(mContext,s,""))
                .compose(PDFUtil.applySchedulers())
                .subscribe(s -> {
                    hideLoading();
                    showToast("上传成功");
                    // The value emitted by editUserInfo is loaded as the new avatar. queryUserInfo
                    // then refreshes the shared user so other screens see the change.
                    GlideUtils.circleImg(binding.imageHeader, R.drawable.user_header_normal,s);
                    GetAppConfigNet.queryUserInfo(mContext);
                }, throwable -> {
                    hideLoading();
                    // Errors without a message close the loading dialog but show no toast.
                    if (throwable.getMessage() != null) {
                        showToast(throwable.getMessage());
                    }
                });

        // Added to BaseActivity's compositeDisposable so the chain is held with the screen's other
        // subscriptions.
        compositeDisposable.add(disposable);
    }

    /**
     * Dims the screen with lightOff; the dismiss listener calls lightOn, so every way of closing
     * the sheet restores the brightness.
     */
    private void showPopWindow() {
        lightOff();
        View popupView = View.inflate(this, R.layout.popup_change_header, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(() -> lightOn());
        // A background drawable together with focusable and outside-touchable lets a tap outside
        // the sheet dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Slides the sheet up from one parent height below (Y from 1 to 0) over 200 ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1,
                Animation.RELATIVE_TO_PARENT, 0);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        popupView.findViewById(R.id.tv_cancel).setOnClickListener(v -> popupWindow.dismiss());
        popupView.findViewById(R.id.take_picture).setOnClickListener(v -> {//拍照
            popupWindow.dismiss();
            PictureUtils.openCamera(mContext);
        });
        popupView.findViewById(R.id.choose_picture).setOnClickListener(v -> {//从相册中选择
            popupWindow.dismiss();
            PictureUtils.chooseSingleCropPic(mContext,1, 1);
        });
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            lightOn();
        }
        // Anchored to account_container at the bottom, centred horizontally.
        popupWindow.showAtLocation((View) findViewById(R.id.account_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);

    }
}
