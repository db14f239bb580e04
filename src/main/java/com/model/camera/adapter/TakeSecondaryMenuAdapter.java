/*
 * Binds secondary-category menu rows: the name as text, and an icon loaded through GlideUtils by
 * its drawable name.
 */
package com.model.camera.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.model.camera.R;
import com.model.camera.bean.TakePicBean;
import com.model.common.utils.image.GlideUtils;

import java.util.List;

/**
 * 拍照页二级分类菜单：图标（drawableName）和名称。
 */
public class TakeSecondaryMenuAdapter extends BaseQuickAdapter<TakePicBean.Secondary, BaseViewHolder> {

    public TakeSecondaryMenuAdapter(List<TakePicBean.Secondary> data) {
        super(R.layout.item_secondary_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TakePicBean.Secondary item) {
        holder.setText(R.id.title_tv, item.getName());
        GlideUtils.showDrawableNameImg((ImageView) holder.getView(R.id.icon_iv), item.getDrawableName());
    }
}
