/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize): shares a file through Android's own sharing, to WeChat
 * (its package) or to the system share sheet, with the file handed out by the FileProvider of PlatformConfig.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

public class ShareAction {
    private final Activity activity;
    private File file;
    private SHARE_MEDIA platform = SHARE_MEDIA.MORE;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withFile(File file) {
        this.file = file;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        try {
            String authority = platform == SHARE_MEDIA.WEIXIN && PlatformConfig.wxFileProvider != null
                    ? PlatformConfig.wxFileProvider : PlatformConfig.fileProvider;
            Uri uri = FileProvider.getUriForFile(activity, authority, file);
            String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            Intent send = new Intent(Intent.ACTION_SEND)
                    .setType(type == null ? "*/*" : type)
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (platform == SHARE_MEDIA.WEIXIN) {
                activity.startActivity(send.setPackage("com.tencent.mm"));
            } else {
                activity.startActivity(Intent.createChooser(send, file.getName()));
            }
            // This stub reports success as soon as the target app starts, and never reports a
            // cancel. The share SDK reports the outcome after the user returns.
            if (listener != null) {
                listener.onResult(platform);
            }
        } catch (RuntimeException e) { // no app to take it, or a file the provider does not serve
            if (listener != null) {
                listener.onError(platform, e);
            }
        }
    }
}
