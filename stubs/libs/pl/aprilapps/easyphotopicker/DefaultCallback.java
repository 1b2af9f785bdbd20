// Stand-in for EasyImage's DefaultCallback (Callbacks with empty error and cancel handlers). It
// lives in stubs/libs; the app subclasses it in TakeCertificate/UserSettings/FullFillProfile.
package pl.aprilapps.easyphotopicker;

public abstract class DefaultCallback implements Callbacks {

    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }

    @Override
    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
