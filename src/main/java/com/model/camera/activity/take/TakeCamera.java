/*
 * Runs a CameraX preview and still capture for the picture-taking screen and wires the screen's
 * camera controls. start must run first: it sets up the click handlers, builds the initial
 * ImageCapture and binds the camera once the provider future resolves. The setting fields (lens,
 * flash, JPEG quality, capture mode, delay) are read by buildImageCapture and bindCamera. A
 * quality change therefore rebuilds the capture use case and rebinds, while a flash change is
 * applied to the live use case. shoot optionally counts down, then capture saves a JPEG into the
 * cache directory and hands its path to the listener. Focus and zoom gestures arrive through the
 * focus view's callbacks, and showShots updates the burst thumbnail and count.
 */
package com.model.camera.activity.take;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Preview;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.model.camera.databinding.ActivityTakePicBinding;
import com.model.camera.utils.view.camera.CameraFocusView;
import com.model.camera.utils.view.camera.RecordCountDownView;
import com.model.common.utils.image.GlideUtils;
import com.model.network.utils.ToastUtils;

import java.io.File;
import java.util.List;

/**
 * TakePicActivity 与 AddTakeBookActivity 共用的相机：CameraX 预览与拍照，设置栏（闪光灯、网格线）、
 * 画质、延时拍照、前后摄像头切换、点击对焦与双指缩放，以及连拍的缩略图与张数。
 */
class TakeCamera implements CameraFocusView.OnCameraPreViewListener {

    /**
     * Receives the absolute path of a saved JPEG, on the main thread, and only while the activity
     * is not finishing.
     */
    interface OnPictureListener {
        void onPicture(String path);
    }

    private static final String TAG = "TakeCamera";
    //延时拍照可选秒数，依次切换
    private static final int[] DELAYS = {0, 3, 5, 10};

    private final AppCompatActivity activity;
    private final ActivityTakePicBinding binding;
    /**
     * Null until the provider future resolves; until then bindCamera does nothing.
     */
    private ProcessCameraProvider cameraProvider;
    /**
     * Null before the first successful bind and after a failed one, which makes focus and zoom
     * no-ops.
     */
    private Camera camera;
    /**
     * Replaced by setQuality; flash changes reach the existing instance through setFlashMode.
     */
    private ImageCapture imageCapture;
    private int lensFacing = CameraSelector.LENS_FACING_BACK;
    private int flashMode = ImageCapture.FLASH_MODE_OFF;
    /**
     * The default of 85 matches the High option that start marks as selected.
     */
    private int jpegQuality = 85;
    private int captureMode = ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY;
    /**
     * Index into DELAYS; 0 means no countdown.
     */
    private int delayIndex = 0;
    /**
     * Added to the file name, so two shots in the same millisecond still get distinct files.
     */
    private int shotIndex = 0;

    TakeCamera(AppCompatActivity activity, ActivityTakePicBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    /**
     * 设置栏、画质、延时、切换摄像头的点击，预览层的对焦，然后打开相机。
     */
    void start() {
        // Every panel starts hidden, and the click handlers below flip them with toggle.
        binding.layoutSetting.getRoot().setVisibility(View.GONE);
        binding.layoutChooseQuality.getRoot().setVisibility(View.GONE);
        binding.cardLine.setVisibility(View.GONE);
        binding.recordCount.setVisibility(View.GONE);
        binding.cameraFocus.setOnCameraPreViewListener(this);
        binding.imageSetting.setOnClickListener(v -> toggle(binding.layoutSetting.getRoot()));
        binding.layoutSetting.layoutLight.setOnClickListener(v -> {
            // Switches only between off and on; auto flash is never chosen.
            flashMode = flashMode == ImageCapture.FLASH_MODE_OFF ? ImageCapture.FLASH_MODE_ON : ImageCapture.FLASH_MODE_OFF;
            binding.layoutSetting.imageLight.setSelected(flashMode == ImageCapture.FLASH_MODE_ON);
            if (imageCapture != null) {
                imageCapture.setFlashMode(flashMode);
            }
        });
        binding.layoutSetting.layoutLine.setOnClickListener(v -> {
            // The grid view's own visibility is the only record of whether the grid is shown.
            boolean show = binding.cardLine.getVisibility() != View.VISIBLE;
            binding.cardLine.setVisibility(show ? View.VISIBLE : View.GONE);
            binding.layoutSetting.imageLine.setSelected(show);
        });
        binding.imageQuality.setOnClickListener(v -> toggle(binding.layoutChooseQuality.getRoot()));
        // Each preset pairs a JPEG quality with a capture mode: 60 and 85 favour latency, while 95
        // and 100 favour quality.
        binding.layoutChooseQuality.layoutFlow.setOnClickListener(v -> setQuality(v, 60, ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY));
        binding.layoutChooseQuality.layoutHigh.setOnClickListener(v -> setQuality(v, 85, ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY));
        binding.layoutChooseQuality.layoutUltra.setOnClickListener(v -> setQuality(v, 95, ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY));
        binding.layoutChooseQuality.layoutBig.setOnClickListener(v -> setQuality(v, 100, ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY));
        binding.layoutChooseQuality.layoutHigh.setSelected(true);
        binding.imageDelayed.setOnClickListener(v -> {
            // Cycles 0 → 3 → 5 → 10 → 0 seconds; from index 3, (3+1)%4 wraps back to 0.
            delayIndex = (delayIndex + 1) % DELAYS.length;
            binding.imageDelayed.setSelected(DELAYS[delayIndex] > 0);
            ToastUtils.showMessage(activity, DELAYS[delayIndex] > 0 ? "延时拍照：" + DELAYS[delayIndex] + "秒" : "延时拍照：关闭");
        });
        binding.turnCamera.setOnClickListener(v -> {
            // Rebinding with the other lens keeps the current capture settings.
            lensFacing = lensFacing == CameraSelector.LENS_FACING_BACK ? CameraSelector.LENS_FACING_FRONT : CameraSelector.LENS_FACING_BACK;
            bindCamera();
        });
        // Built before the provider is ready, so the first bindCamera already has a capture use
        // case to bind.
        imageCapture = buildImageCapture();
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(activity);
        // The listener runs on the main executor, so binding and the failure toast happen on the
        // UI thread.
        future.addListener(() -> {
            try {
                cameraProvider = future.get();
                bindCamera();
            } catch (Exception e) {
                Log.w(TAG, "camera provider", e);
                ToastUtils.showMessage(activity, "相机打开失败");
            }
        }, ContextCompat.getMainExecutor(activity));
    }

    private static void toggle(View view) {
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Reads the current fields, so callers must update them before calling.
     */
    private ImageCapture buildImageCapture() {
        return new ImageCapture.Builder()
                .setCaptureMode(captureMode)
                .setJpegQuality(jpegQuality)
                .setFlashMode(flashMode)
                .build();
    }

    /**
     * Clears the check on all four options, marks the clicked one, closes the panel, then rebuilds
     * and rebinds so the new quality takes effect.
     */
    private void setQuality(View selected, int quality, int mode) {
        binding.layoutChooseQuality.layoutFlow.setSelected(false);
        binding.layoutChooseQuality.layoutHigh.setSelected(false);
        binding.layoutChooseQuality.layoutUltra.setSelected(false);
        binding.layoutChooseQuality.layoutBig.setSelected(false);
        selected.setSelected(true);
        binding.layoutChooseQuality.getRoot().setVisibility(View.GONE);
        jpegQuality = quality;
        captureMode = mode;
        imageCapture = buildImageCapture();
        bindCamera();
    }

    //预览与拍照绑定到页面生命周期，页面销毁时自动释放
    private void bindCamera() {
        // Returns quietly before the provider exists or while the activity is finishing.
        if (cameraProvider == null || activity.isFinishing()) {
            return;
        }
        try {
            // Unbinds everything first, so the old preview and capture are released before a new
            // lens or a new capture use case is bound.
            cameraProvider.unbindAll();
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());
            CameraSelector selector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();
            camera = cameraProvider.bindToLifecycle(activity, selector, preview, imageCapture);
        } catch (Exception e) {
            Log.w(TAG, "bind camera", e);
            camera = null;
            ToastUtils.showMessage(activity, "未找到可用的相机");
        }
    }

    /**
     * 拍一张：设置了延时则先倒计时。倒计时中再按不响应。
     */
    void shoot(OnPictureListener listener) {
        RecordCountDownView countDown = binding.recordCount;
        // A second press during a countdown is ignored, so one countdown yields at most one
        // picture.
        if (countDown.isCountDowning()) {
            return;
        }
        int delay = DELAYS[delayIndex];
        if (delay > 0) {
            countDown.setCountDown(delay);
            // A cancelled countdown takes no picture.
            countDown.setOnCountDownListener(new RecordCountDownView.OnCountDownListener() {
                @Override
                public void onCountDownEnd() {
                    capture(listener);
                }

                @Override
                public void onCountDownCancel() {
                }
            });
            countDown.start();
        } else {
            capture(listener);
        }
    }

    private void capture(OnPictureListener listener) {
        // Prefers the external cache and falls back to internal cache when external storage is
        // unavailable.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        File folder = new File(dir, "takePic");
        // The result is ignored; an existing folder is fine.
        folder.mkdirs();
        // Produces names such as take_<millis>_3.jpg, where the counter increases with each
        // capture.
        File file = new File(folder, "take_" + System.currentTimeMillis() + "_" + (++shotIndex) + ".jpg");
        ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(file).build();
        imageCapture.takePicture(options, ContextCompat.getMainExecutor(activity), new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                // Drops the result when the page is closing, so listeners do not touch a dying
                // screen.
                if (!activity.isFinishing()) {
                    listener.onPicture(file.getAbsolutePath());
                }
            }

            @Override
            public void onError(ImageCaptureException exception) {
                // Failure only logs and shows a toast; the listener is not called.
                Log.w(TAG, "take picture", exception);
                ToastUtils.showMessage(activity, "拍照失败，请重试");
            }
        });
    }

    /**
     * 连拍：显示最后一张的缩略图和已拍张数，没有照片时隐藏。
     */
    void showShots(List<String> paths) {
        // An empty list hides the preview strip; otherwise the count is the list size and the
        // thumbnail is the last path in the list.
        if (paths.isEmpty()) {
            binding.layoutTakePicShowCl.setVisibility(View.GONE);
            return;
        }
        binding.layoutTakePicShowCl.setVisibility(View.VISIBLE);
        binding.layoutTakePicShow.showNum.setText(String.valueOf(paths.size()));
        GlideUtils.showImg(binding.layoutTakePicShow.showPhotos, paths.get(paths.size() - 1));
    }

    @Override
    public void previewFocus(float x, float y) {
        if (camera == null) {
            return;
        }
        int[] location = new int[2];
        binding.previewView.getLocationOnScreen(location);
        MeteringPoint point = binding.previewView.getMeteringPointFactory().createPoint(x - location[0], y - location[1]);
        camera.getCameraControl().startFocusAndMetering(new FocusMeteringAction.Builder(point).build());
    }

    @Override
    public void previewZoom(float scale) {
        if (camera == null) {
            return;
        }
        // The zoom state can still be null before the camera has reported it; the gesture is
        // dropped then.
        ZoomState state = camera.getCameraInfo().getZoomState().getValue();
        if (state == null) {
            return;
        }
        // Multiplies the current ratio by the pinch scale and clamps the result. With range 1–8, a
        // current 2 and scale 1.5 give 3, while a current 6 and scale 2 give 8.
        float ratio = Math.max(state.getMinZoomRatio(), Math.min(state.getMaxZoomRatio(), state.getZoomRatio() * scale));
        camera.getCameraControl().setZoomRatio(ratio);
    }
}
