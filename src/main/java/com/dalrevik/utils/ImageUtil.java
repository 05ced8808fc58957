package com.dalrevik.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;

import com.dalrevik.api.ApiManager;

import java.io.InputStream;
import java.net.URL;

public class ImageUtil {
    private static final String TAG = "ImageUtil";

    public interface OnImageDownloaded {
        void onImageDownloaded(Bitmap bitmap);
    }

    /**
     * Full URL of a photo the server gives as a path relative to the host; null stays null.
     */
    public static String getImageThumbnail(String url) {
        return url == null ? null : ApiManager.BASE_URL + url;
    }

    /**
     * Downloads and decodes the image off the main thread and hands the bitmap over on the main
     * looper. A failed download is only logged.
     */
    public static void imageDownload(Context context, String url, OnImageDownloaded callback) {
        Handler mainHandler = new Handler(context.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) mainHandler.post(() -> callback.onImageDownloaded(bitmap));
            } catch (Exception e) {
                Log.e(TAG, "imageDownload: " + url, e);
            }
        }).start();
    }
}
