/*
 * Edits the nickname, prefilled from the shared user. Confirm rejects an empty name or the
 * unchanged one, otherwise sends the update. The callback stores the returned user, posts
 * LoginEvent 100 so listeners reload the profile, and closes the screen.
 */
package com.welmetra.js.ui.activity.user;

import com.login.create.LoginApplication;
import com.model.common.base.activity.BaseActivity;
import com.model.common.base.basic.CommonApplication;
import com.model.common.network.GetAppConfigNet;
import com.model.common.network.entity.event.LoginEvent;
import com.model.common.utils.common.StringUtils;
import com.welmetra.js.databinding.ActivityUpdateNickNameBinding;

import org.greenrobot.eventbus.EventBus;

public class UpdateNickNameActivity extends BaseActivity<ActivityUpdateNickNameBinding> {

    /**
     * Holds the nickname shown at start, so a submit with the same text is refused.
     */
    private String nickName = "";

    @Override
    protected void initViewsAndEvents() {
        nickName = LoginApplication.getUser().user.nick;
        binding.editNickName.setText(nickName);
    }

    @Override
    protected void addListener() {

        binding.btnSure.setOnClickListener(v -> {
            String name = StringUtils.getEditString(binding.editNickName);
            if (StringUtils.isEmpty(name)) {
                showToast("请输入昵称");
            } else if (name.equals(nickName)) {
                showToast("请输入新的昵称");
            } else {
                GetAppConfigNet.updateUserInfo(mContext,name,"",user -> {
                    showToast("修改成功");
                    CommonApplication.getUser().user=user;
                    // Posted after the shared user is replaced, so listeners that reread it on
                    // type 100 get the returned user.
                    EventBus.getDefault().post(new LoginEvent(100));
                    finish();
                });
            }
        });

    }

}
