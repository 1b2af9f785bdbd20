// Stand-in for EasyImage (pl.aprilapps.easyphotopicker; not served by Maven Central). It lives in
// stubs/libs and keeps the library's public names (openCamera, openGallery, configuration,
// clearConfiguration, handleActivityResult).
// - openGallery starts ACTION_GET_CONTENT for image/* (EXTRA_ALLOW_MULTIPLE when configured);
//   handleActivityResult copies each returned content Uri into a file under cacheDir/EasyImage.
// - openCamera starts MediaStore.ACTION_IMAGE_CAPTURE. A camera is a device this build does not
//   have, so on RESULT_OK handleActivityResult does not look for a photo: it writes a plain
//   generated picture (800x800, one colour, JPEG) into cacheDir/EasyImage and hands that back.
// The request code carries the caller's "type" in its low byte, as with the library.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EasyImage {

    public enum ImageSource {
        GALLERY, CAMERA_IMAGE
    }

    private static final int REQ_GALLERY = 0x3400;
    private static final int REQ_CAMERA = 0x3500;
    private static final int TYPE_MASK = 0xFF;
    private static final String PREFS = "easyimage_configuration";
    private static final String KEY_ALLOW_MULTIPLE = "allow_multiple";
    private static final int CAMERA_PICTURE_SIZE = 800;
    private static final int CAMERA_PICTURE_COLOR = Color.rgb(0x4C, 0x8B, 0xD6);

    private EasyImage() {
    }

    // ---- configuration ----

    public static Configuration configuration(Context context) {
        return new Configuration(context);
    }

    public static void clearConfiguration(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public static class Configuration {
        private final Context context;

        private Configuration(Context context) {
            this.context = context;
        }

        public Configuration setAllowMultiple(boolean allowMultiple) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putBoolean(KEY_ALLOW_MULTIPLE, allowMultiple).apply();
            return this;
        }
    }

    private static boolean allowMultiple(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getBoolean(KEY_ALLOW_MULTIPLE, false);
    }

    // ---- opening a source ----

    public static void openGallery(Activity activity, int type) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (allowMultiple(activity)) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        activity.startActivityForResult(intent, REQ_GALLERY | (type & TYPE_MASK));
    }

    public static void openCamera(Activity activity, int type) {
        // No EXTRA_OUTPUT is set, so the camera app is given no file to write to, unlike
        // EasyImage, which passes a FileProvider Uri for the photo.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        activity.startActivityForResult(intent, REQ_CAMERA | (type & TYPE_MASK));
    }

    // ---- results ----

    public static void handleActivityResult(int requestCode, int resultCode, Intent data,
                                            Activity activity, Callbacks callbacks) {
        int base = requestCode & ~TYPE_MASK;
        int type = requestCode & TYPE_MASK;
        ImageSource source;
        if (base == REQ_GALLERY) {
            source = ImageSource.GALLERY;
        } else if (base == REQ_CAMERA) {
            source = ImageSource.CAMERA_IMAGE;
        } else {
            return; // not ours
        }
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(source, type);
            return;
        }
        try {
            List<File> files = source == ImageSource.GALLERY
                    ? copyPicked(activity, data)
                    : new ArrayList<>(Collections.singletonList(writeCameraPicture(activity)));
            callbacks.onImagesPicked(files, source, type);
        } catch (Exception e) {
            callbacks.onImagePickerError(e, source, type);
        }
    }

    private static List<File> copyPicked(Context context, Intent data) throws IOException {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    Uri uri = clip.getItemAt(i).getUri();
                    if (uri != null) {
                        uris.add(uri);
                    }
                }
            }
            if (uris.isEmpty() && data.getData() != null) {
                uris.add(data.getData());
            }
        }
        if (uris.isEmpty()) {
            throw new IOException("No image was returned");
        }
        List<File> files = new ArrayList<>();
        for (Uri uri : uris) {
            files.add(copyToCache(context, uri));
        }
        return files;
    }

    private static File copyToCache(Context context, Uri uri) throws IOException {
        String extension = extensionOf(context, uri);
        InputStream in = "file".equals(uri.getScheme())
                ? new FileInputStream(uri.getPath())
                : context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        File file = newCacheFile(context, extension);
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return file;
    }

    private static String extensionOf(Context context, Uri uri) {
        String mime;
        try {
            mime = context.getContentResolver().getType(uri);
        } catch (RuntimeException e) {
            mime = null; // provider unknown: keep the default
        }
        if ("image/png".equals(mime)) {
            return ".png";
        }
        if ("image/webp".equals(mime)) {
            return ".webp";
        }
        if ("image/gif".equals(mime)) {
            return ".gif";
        }
        return ".jpg";
    }

    private static File writeCameraPicture(Context context) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(CAMERA_PICTURE_SIZE, CAMERA_PICTURE_SIZE, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(CAMERA_PICTURE_COLOR);
        File file = newCacheFile(context, ".jpg");
        OutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Cannot encode the picture");
            }
        } finally {
            out.close();
            bitmap.recycle();
        }
        return file;
    }

    private static File newCacheFile(Context context, String extension) throws IOException {
        File dir = new File(context.getCacheDir(), "EasyImage");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        return File.createTempFile("ei_", extension, dir);
    }
}
