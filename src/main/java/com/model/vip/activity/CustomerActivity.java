/*
 * Shows its bound layout as it is and sets up no views or events.
 */
package com.model.vip.activity;

import com.model.common.base.activity.BaseActivity;
import com.model.vip.databinding.ActivityCustomerBinding;

/**
 * 描述:客服
 */

public class CustomerActivity extends BaseActivity<ActivityCustomerBinding> {

    @Override
    protected void initViewsAndEvents() {
    }
}
