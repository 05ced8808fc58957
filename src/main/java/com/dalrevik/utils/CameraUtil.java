package com.dalrevik.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds the Uri of the last cropped image and decodes it.
 */
public class CameraUtil {
    private static final String TAG = "CameraUtil";

    private final Context context;
    private Uri imageUri;

    public CameraUtil(Context context) {
        this.context = context;
    }

    public void setImageUri(Uri uri) {
        imageUri = uri;
    }

    /**
     * Null when no image is set or it can't be read.
     */
    public Bitmap setImageFromPath() {
        if (imageUri == null) return null;
        try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e(TAG, "setImageFromPath: " + imageUri, e);
            return null;
        }
    }
}
