/*
 * Shows a bottom-anchored popup with a two-column grid of options and reports the tapped option's
 * position through a caller-supplied callback. The host window dims while the popup is open and is
 * restored when it is dismissed, whether by cancel, an outside tap, or a selection. The popup, its
 * view, animation and adapter are built on the first show and reused afterward. Each show replaces
 * the callback.
 */
package com.welmetra.js.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.model.common.utils.image.GlideUtils;
import com.welmetra.js.R;
import com.welmetra.js.network.entity.PopupSelectBean;

import java.util.List;

public class SelectPopupWindow {
    private final Context mContext;
    private final Activity currentActivity;
    /**
     * Id of a view in the host activity that the popup is shown against.
     */
    private final int parentId;
    /**
     * Stored by reference and handed to the adapter, so changes made by the caller appear the next
     * time the grid binds.
     */
    private final List<PopupSelectBean> data;
    private BaseQuickAdapter<PopupSelectBean, BaseViewHolder> mAdapter;
    private PopupWindow popupWindow;
    private ChooseInterface chooseInterface;
    private View popupView;
    private TranslateAnimation animation;

    public SelectPopupWindow(Context mContext, Activity activity, int parentId, List<PopupSelectBean> data) {
        this.mContext = mContext;
        this.currentActivity = activity;
        this.parentId = parentId;
        this.data = data;
    }

    public interface ChooseInterface {
        void choose(int position);
    }

    public void showPopupWindow(ChooseInterface chooseInterface) {
        // Dims first, so the window is darkened before the popup appears; the dismiss listener set
        // below restores it.
        lightOff();
        this.chooseInterface = chooseInterface;
        if (null == popupWindow) {
            popupView = View.inflate(mContext, R.layout.popup_list_select, null);
            popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable combined with focusable and outside-touchable lets taps
            // outside the popup or the back key dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // Slides the view from one full parent height below its place up to its final
            // position, accelerating over 200ms.
            animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0,
                    TranslateAnimation.RELATIVE_TO_PARENT, 1,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(200);
            popupView.findViewById(R.id.tv_cancel).setOnClickListener(view -> popupWindow.dismiss());
            RecyclerView recyclerView = popupView.findViewById(R.id.recycler_view);
            initAdapter(recyclerView);
        }
        // Registered on every show so each dismissal, however it happens, brings the window back
        // to full brightness.
        popupWindow.setOnDismissListener(this::lightOn);
        popupWindow.showAtLocation((View) currentActivity.findViewById(parentId), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);
    }

    private void initAdapter(RecyclerView recyclerView) {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new BaseQuickAdapter<PopupSelectBean, BaseViewHolder>(R.layout.item_choose_popup_type, data) {
            @Override
            protected void convert(BaseViewHolder helper, PopupSelectBean item) {
                GlideUtils.showDrawableNameImg(helper.getView(R.id.item_image), item.drawableName);
                helper.setText(R.id.item_name, item.name);
            }
        };
        recyclerView.setAdapter(mAdapter);
        // With a null callback a tap does nothing and the popup stays open; otherwise the callback
        // runs before dismissal.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (null != chooseInterface) {
                chooseInterface.choose(position);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 设置窗口背景变暗
     */
    protected void lightOff() {
        WindowManager.LayoutParams lp = currentActivity.getWindow().getAttributes();
        // Alpha applies to the whole activity window, so at 0.3 everything behind the popup is
        // shown at 30% opacity.
        lp.alpha = 0.3f;
        currentActivity.getWindow().setAttributes(lp);
    }

    /**
     * 恢复亮度
     */
    protected void lightOn() {
        WindowManager.LayoutParams lp = currentActivity.getWindow().getAttributes();
        lp.alpha = 1f;
        currentActivity.getWindow().setAttributes(lp);
    }

}
