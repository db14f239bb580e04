/*
 * Immutable carrier of one int login-state code, set in the constructor and read through its
 * getter.
 */
package com.model.common.network.entity.event;

/**
 * 登录状态事件: 100 用户信息已刷新/退出登录, 101 账号已失效(注销、换绑手机)
 */
public class LoginEvent {

    private final int loginType;

    public LoginEvent(int loginType) {
        this.loginType = loginType;
    }

    public int getLoginType() {
        return loginType;
    }
}
