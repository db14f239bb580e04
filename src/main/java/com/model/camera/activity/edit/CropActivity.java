/*
 * Crops one image passed as a BigBinder in "picString". The CropView handles corners and automatic
 * detection, while this activity keeps the current bitmap so rotation can replace it.
 * getCallingActivity picks the exit: started for a result, it returns the crop in a bundle;
 * otherwise goEdit saves it to a file and opens IdentifyRangeActivity with the category ids,
 * toType and isTake received here.
 */
package com.model.camera.activity.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.model.camera.R;
import com.model.camera.databinding.ActivityCropBinding;
import com.model.camera.utils.BigBinder;
import com.model.camera.utils.BitmapUtils;
import com.model.common.base.activity.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 裁剪：拖动四角、自动识别、整图、旋转。编辑页等待结果时（请求码 69）把裁好的图放在
 * "croppedPic" 的 "bigBinder" 里返回；从 PDF 导入直接打开时，保存裁好的图后按分类进入编辑页。
 */
public class CropActivity extends BaseActivity<ActivityCropBinding> {

    private BigBinder picString;
    private Bitmap bitmap;
    private String toType;
    private int isTake;
    private int bottomListID;
    private int secondaryListID;

    @Override
    protected void getBundleExtras(Bundle extras) {
        picString = (BigBinder) extras.getBinder("picString");
        toType = extras.getString("toType");
        // -1 marks an id or flag that was not passed; goEdit forwards the ids unchanged.
        isTake = extras.getInt("isTake", -1);
        bottomListID = extras.getInt("bottomListID", -1);
        secondaryListID = extras.getInt("secondaryListID", -1);
    }

    @Override
    protected void initViewsAndEvents() {
        bitmap = picString == null ? null : picString.getBitmap();
        if (bitmap == null) {
            showToast("图片获取失败,请重试");
            finish();
            return;
        }
        binding.ivCrop.setImageToCrop(bitmap);
    }

    @Override
    protected void addListener() {
        binding.btnSure.setOnClickListener(this);
        binding.tvAuto.setOnClickListener(this);
        binding.tvAllScope.setOnClickListener(this);
        binding.tvRotate.setOnClickListener(this);
    }

    @Override
    protected void onWidgetClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_auto) {
            binding.ivCrop.setAutoScanCrop();
        } else if (id == R.id.tv_all_scope) {
            binding.ivCrop.setFullImgCrop();
        } else if (id == R.id.tv_rotate) {
            // The rotated bitmap replaces the field, so taps add up: four taps return to the
            // starting orientation.
            bitmap = BitmapUtils.rotateBitmap(bitmap, 90);
            binding.ivCrop.setImageToCrop(bitmap);
        } else if (id == R.id.btn_sure) {
            Bitmap cropped = binding.ivCrop.crop();
            // getCallingActivity is non-null only when this screen was started for a result, which
            // tells the editor's request apart from a plain start.
            if (getCallingActivity() != null) {
                Bundle bundle = new Bundle();
                bundle.putBinder("bigBinder", new BigBinder(cropped));
                Intent data = new Intent();
                data.putExtra("croppedPic", bundle);
                setResult(RESULT_OK, data);
                finish();
            } else {
                goEdit(cropped);
            }
        }
    }

    /**
     * 从 PDF 导入：裁好的页存成文件，带上分类交给编辑页；拍照页导入的（isTake 为 1）按拍照处理
     */
    private void goEdit(Bitmap cropped) {
        File file = BitmapUtils.convertBitmapToFile(mContext, cropped, "crop.jpg");
        // A null file means saving failed; the user stays on this screen with the crop to try
        // again.
        if (file == null) {
            showToast("图片保存失败,请重试");
            return;
        }
        List<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        Bundle bundle = new Bundle();
        // The editor takes a list of paths; here it holds the single cropped page.
        bundle.putBinder("picString", new BigBinder(paths));
        bundle.putInt("bottomListID", bottomListID);
        bundle.putInt("secondaryListID", secondaryListID);
        bundle.putString("toType", toType);
        if (isTake == 1) {
            bundle.putString("isFrom", "take");
        }
        goAndFinish(IdentifyRangeActivity.class, bundle);
    }
}
