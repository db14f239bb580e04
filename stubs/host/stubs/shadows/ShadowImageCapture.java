package stubs.shadows;

import android.net.Uri;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.concurrent.Executor;

/**
 * Stand-in for the camera device. The host (Robolectric) has no camera, so CameraX binds nothing;
 * this shadow of ImageCapture's file capture "takes" the picture the run supplies instead:
 * {@link #setPicture(File)} from a test, or the system property {@code stubs.camera.picture} for a
 * start. It writes that picture where the app asked and reports through the app's own callback on
 * the app's executor. With no picture supplied the shot fails as on a closed camera.
 */
@Implements(ImageCapture.class)
public class ShadowImageCapture {

    private static File picture;

    public static void setPicture(File file) {
        picture = file;
    }

    @Implementation
    protected void takePicture(ImageCapture.OutputFileOptions options, Executor executor,
                               ImageCapture.OnImageSavedCallback callback) {
        String property = System.getProperty("stubs.camera.picture");
        File source = picture != null ? picture : property != null ? new File(property) : null;
        executor.execute(() -> {
            if (source == null || !source.isFile()) {
                callback.onError(new ImageCaptureException(ImageCapture.ERROR_CAMERA_CLOSED, "no camera device in this host", null));
                return;
            }
            File file = options.getFile();
            // A MediaStore output option has neither a file nor a stream here, so it fails with
            // ERROR_FILE_IO, where CameraX would save it.
            try (OutputStream out = file != null ? new FileOutputStream(file) : options.getOutputStream()) {
                Files.copy(source.toPath(), out);
            } catch (IOException | NullPointerException e) {
                callback.onError(new ImageCaptureException(ImageCapture.ERROR_FILE_IO, "cannot write the picture", e));
                return;
            }
            callback.onImageSaved(new ImageCapture.OutputFileResults(file != null ? Uri.fromFile(file) : null));
        });
    }

    @Resetter
    public static void reset() {
        picture = null;
    }
}
