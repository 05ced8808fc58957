// Stand-in for EasyImage: opens the camera or the gallery by intent and hands back the picked image as a file.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

public class EasyImage {
    private static final int REQ_CAMERA = 7001, REQ_GALLERY = 7002;
    private static File cameraFile;
    private static int lastType;

    public enum ImageSource { GALLERY, CAMERA }

    public static void openCameraForImage(Activity activity, int type) {
        activity.startActivityForResult(cameraIntent(activity, type), REQ_CAMERA);
    }

    public static void openCameraForImage(Fragment fragment, int type) {
        fragment.startActivityForResult(cameraIntent(fragment.requireContext(), type), REQ_CAMERA);
    }

    public static void openGallery(Activity activity, int type) {
        lastType = type;
        activity.startActivityForResult(galleryIntent(), REQ_GALLERY);
    }

    public static void openGallery(Fragment fragment, int type) {
        lastType = type;
        fragment.startActivityForResult(galleryIntent(), REQ_GALLERY);
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                            DefaultCallback callback) {
        // A camera result that is not OK only deletes the photo file, and a gallery one does
        // nothing, unlike EasyImage, which also calls the callback's onCanceled.
        if (requestCode == REQ_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                callback.onImagesPicked(Collections.singletonList(cameraFile), ImageSource.CAMERA, lastType);
            } else {
                cameraFile.delete();
            }
        } else if (requestCode == REQ_GALLERY && resultCode == Activity.RESULT_OK) {
            File file = newImageFile(activity);
            try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                callback.onImagesPicked(Collections.singletonList(file), ImageSource.GALLERY, lastType);
            } catch (IOException e) {
                callback.onImagePickerError(e, ImageSource.GALLERY, lastType);
            }
        }
    }

    // The camera app writes the photo into a new file that is handed back once it reports success.
    private static Intent cameraIntent(Context context, int type) {
        lastType = type;
        cameraFile = newImageFile(context);
        // The output is a plain file URI, whereas EasyImage hands the camera a FileProvider
        // content URI.
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
    }

    private static Intent galleryIntent() {
        return new Intent(Intent.ACTION_PICK).setType("image/*");
    }

    private static File newImageFile(Context context) {
        File dir = new File(context.getCacheDir(), "EasyImage");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".jpg");
    }
}
