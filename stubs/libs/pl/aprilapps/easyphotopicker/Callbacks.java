// Stand-in for EasyImage's Callbacks (pl.aprilapps.easyphotopicker; not served by Maven Central).
// It lives in stubs/libs; EasyImage.handleActivityResult reports through it.
package pl.aprilapps.easyphotopicker;

import java.io.File;
import java.util.List;

public interface Callbacks {
    void onImagePickerError(Exception e, EasyImage.ImageSource source, int type);

    void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type);

    void onCanceled(EasyImage.ImageSource source, int type);
}
