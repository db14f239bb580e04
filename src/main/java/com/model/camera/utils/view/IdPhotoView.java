/*
 * Wraps an inflated layout that holds an image and a text box; callers set the page bitmap, set
 * recognized text, and read back what the text box currently holds.
 */
package com.model.camera.utils.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.model.camera.databinding.LayoutIdPhotoViewBinding;

/**
 * 编辑页的图片区：显示当前页图片；识别或翻译得到的文字显示在可编辑的文本框里，复制时取其内容。
 */
public class IdPhotoView extends FrameLayout {

    private final LayoutIdPhotoViewBinding binding;

    public IdPhotoView(Context context) {
        this(context, null);
    }

    public IdPhotoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutIdPhotoViewBinding.inflate(LayoutInflater.from(context), this, true);
        // The text box starts hidden and appears only once setEditText gets non-empty text.
        binding.tvContent.setVisibility(View.GONE);
    }

    /**
     * 显示单张图片
     */
    public void setSingleSheet(Bitmap bitmap) {
        binding.ivSingleSheet.setImageBitmap(bitmap);
    }

    /**
     * 显示识别/翻译结果，可再编辑
     */
    public void setEditText(CharSequence text) {
        binding.tvContent.setText(text);
        binding.tvContent.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public String getEditString() {
        // Reads the box even while it is hidden; after null or empty text it yields an empty
        // string.
        return binding.tvContent.getText().toString();
    }
}
