/*
 * Runtime permission helpers for an Activity. On API 23 and later, each single-permission method
 * checks its permission. If it is missing, the method asks the system for it under its own request
 * code and returns false, so the caller must wait for the permission result callback. Below API 23
 * those methods return true, because permissions are granted at install time. The varargs helpers
 * delegate to EasyPermissions, which only learns the outcome if the activity forwards its result
 * callback through onRequestPermissionsResult.
 */
package com.dalrevik.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.dalrevik.R;

import pub.devrel.easypermissions.EasyPermissions;

public class Permissions {

    /**
     * Request codes let the result callback tell requests apart; 10 to 14 serve the per-permission
     * methods here, 123 to 126 are for callers using the EasyPermissions helpers.
     */
    public static final int REQUEST_CODE_ASK_PERMISSIONS_PHOTO = 10;
    public static final int REQUEST_CODE_ASK_PERMISSIONS_LOCATION = 11;
    private static final int REQUEST_CODE_ASK_PERMISSIONS_PHONE = 12;
    private static final int REQUEST_CODE_ASK_PERMISSIONS_CALL_PHONE = 13;
    public static final int REQUEST_CODE_ASK_PERMISSIONS_CALL_CAMERA = 14;

    public static final int RC_STORAGE_PERM = 124;
    public static final int RC_STORAGE_PERM_FACEBOOK = 125;
    public static final int RC_STORAGE_PERM_GOOGLE = 126;
    public static final int RC_CAMERA_PERM = 123;

    public static boolean requestPhotoPermissions(Activity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int storagePermission = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                // Returning false tells the caller that nothing was granted yet and that the
                // answer arrives later under code 10.
                context.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_PERMISSIONS_PHOTO);
                return false;
            }
            // At this point the permission is already granted, so the wrapper's own check fails
            // and it returns true.
            return insertDummyImageWrapper(context);
        }
        return true;
    }

    private static boolean insertDummyImageWrapper(Activity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (context.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                context.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_PERMISSIONS_PHOTO);
            } else {
                context.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_PERMISSIONS_PHOTO);
            }
            return false;
        }
        return true;
    }

    public static boolean requestLocationPermissions(Activity context) {
        // A null activity cannot check or request anything, so it is reported as not granted.
        if (context == null) return false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                context.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_ASK_PERMISSIONS_LOCATION);
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    public static void openAppSettings(Activity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            // The settings screen's return is delivered to onActivityResult under the location
            // code 11; below API 23 nothing is opened.
            context.startActivityForResult(intent, REQUEST_CODE_ASK_PERMISSIONS_LOCATION);
        }
    }

    public static boolean requestCallPermissions(Activity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                context.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_ASK_PERMISSIONS_CALL_PHONE);
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        return EasyPermissions.hasPermissions(context, permissions);
    }

    public static void requestPermissions(Activity context, int requestCode, String... permissions) {
        // EasyPermissions shows the grant_permission string as its rationale text when it decides
        // a rationale is needed.
        EasyPermissions.requestPermissions(context, context.getString(R.string.grant_permission), requestCode, permissions);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        // Must be called from the activity's own result callback, otherwise EasyPermissions never
        // reports grants or denials.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, activity);
    }

}
