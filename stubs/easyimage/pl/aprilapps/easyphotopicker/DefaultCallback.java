// Stand-in for EasyImage's DefaultCallback: what the picker hands back.
package pl.aprilapps.easyphotopicker;

import java.io.File;
import java.util.List;

public abstract class DefaultCallback {
    public abstract void onImagePickerError(Exception e, EasyImage.ImageSource source, int type);

    public abstract void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type);
}
