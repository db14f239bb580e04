/*
 * Shows one image received as a BigBinder and lets the user place a text watermark on it through
 * the CropView. showWatermarkTools trims the shared bottom bar and setUpWatermarkPanel wires the
 * colour list and two seek bars to the view. The static helpers take the bindings and an onChange
 * callback as parameters, so they hold no activity state. On confirm the view's watermarked bitmap
 * is wrapped in a new BigBinder and returned.
 */
package com.model.camera.activity.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.model.camera.adapter.WatermarkAdapter;
import com.model.camera.databinding.ActivityAddWatermarkBinding;
import com.model.camera.databinding.LayoutAddWatermarkBinding;
import com.model.camera.databinding.LayoutScanBottomBinding;
import com.model.camera.utils.BigBinder;
import com.model.camera.utils.view.crop.CropView;
import com.model.common.base.activity.BaseActivity;

/**
 * 添加水印（请求码 16）：编辑文字，选颜色、透明度、字号，确定后把加好水印的图片放在
 * "watermarkPic" 的 "bigBinder" 里返回。
 */
public class AddWatermarkActivity extends BaseActivity<ActivityAddWatermarkBinding> {

    private static final String DEFAULT_TEXT = "仅供办理业务使用";

    private Bitmap bitmap;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing binder leaves bitmap null, which initViewsAndEvents turns into a toast and
        // finish.
        BigBinder picString = (BigBinder) extras.getBinder("picString");
        bitmap = picString == null ? null : picString.getBitmap();
    }

    @Override
    protected void initViewsAndEvents() {
        // Returning before any view setup keeps the panel from being wired to an absent image.
        if (bitmap == null) {
            showToast("图片获取失败,请重试");
            finish();
            return;
        }
        binding.cropImage.setImageBitmap(bitmap);
        showWatermarkTools(binding.scanBottom);
        // No onChange is passed, so panel changes here only update the CropView.
        setUpWatermarkPanel(binding.watermarkLayout, binding.cropImage, null);
    }

    /**
     * 底栏只留“编辑水印”和“确定”
     */
    public static void showWatermarkTools(LayoutScanBottomBinding bottom) {
        // Every other tool on the shared bar is hidden, leaving only edit and confirm.
        View[] hidden = {bottom.tvAddWatermark, bottom.tvCopyAll, bottom.tvDeleteWatermark, bottom.tvExtractText,
                bottom.tvGoHandwriting, bottom.tvPageAdjustment, bottom.tvPictureEdit, bottom.tvToWord};
        for (View v : hidden) {
            v.setVisibility(View.GONE);
        }
        bottom.tvEditWatermark.setVisibility(View.VISIBLE);
        bottom.btnSure.setVisibility(View.VISIBLE);
    }

    /**
     * 颜色、透明度（0-255）、字号（占图宽 2%-22%）三项设置接到水印视图上；每次改动后执行 onChange（可为 null）
     */
    public static void setUpWatermarkPanel(LayoutAddWatermarkBinding panel, CropView view, Runnable onChange) {
        // Each setup resets the text to the default, discarding any earlier text on the view.
        view.setWatermarkText(DEFAULT_TEXT);
        WatermarkAdapter adapter = new WatermarkAdapter(WatermarkAdapter.colorList);
        adapter.setOnItemSelectedListener(position -> {
            view.setWatermarkColor(WatermarkAdapter.colorList.get(position));
            changed(onChange);
        });
        panel.addWateRv.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        panel.addWateRv.setAdapter(adapter);
        // The first colour is applied directly, without onChange, so the starting colour is not
        // reported as a change.
        view.setWatermarkColor(WatermarkAdapter.colorList.get(0));

        panel.seekAlpha.setMax(255);
        panel.seekSize.setMax(100);
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar == panel.seekAlpha) {
                    view.setWatermarkAlpha(progress);
                    // Shows alpha as a whole percent: the default 128 gives 128*100/255 = 50%.
                    panel.alphaTv.setText(progress * 100 / 255 + "%");
                } else {
                    // Maps progress onto a width fraction: 0 gives 10/500 = 0.02, 100 gives
                    // 110/500 = 0.22, the default 20 gives 0.06.
                    view.setWatermarkSize((10 + progress) / 500f);
                    panel.sizeTv.setText(String.valueOf(progress));
                }
                changed(onChange);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        panel.seekAlpha.setOnSeekBarChangeListener(listener);
        panel.seekSize.setOnSeekBarChangeListener(listener);
        // Set after the listener is attached, so on a fresh bar starting at 0 both calls run
        // onProgressChanged: the view starts at alpha 128 and size 0.06, and onChange runs twice
        // during setup.
        panel.seekAlpha.setProgress(128);
        panel.seekSize.setProgress(20);
    }

    private static void changed(Runnable onChange) {
        if (onChange != null) {
            onChange.run();
        }
    }

    /**
     * 输入水印文字
     */
    public static void editWatermarkText(CropView view, Runnable onChange) {
        EditText input = new EditText(view.getContext());
        // Starts from the current text so the user edits it rather than retyping.
        input.setText(view.getWatermarkText());
        new AlertDialog.Builder(view.getContext())
                .setTitle("编辑水印")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The text is trimmed; input of only spaces sets an empty watermark.
                    view.setWatermarkText(input.getText().toString().trim());
                    changed(onChange);
                })
                .show();
    }

    @Override
    protected void addListener() {
        binding.scanBottom.tvEditWatermark.setOnClickListener(v -> editWatermarkText(binding.cropImage, null));
        binding.scanBottom.btnSure.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The rendered result goes back under "bigBinder" inside the "watermarkPic" bundle,
            // matching what the caller reads.
            bundle.putBinder("bigBinder", new BigBinder(binding.cropImage.getWatermarkBitmap()));
            Intent data = new Intent();
            data.putExtra("watermarkPic", bundle);
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
