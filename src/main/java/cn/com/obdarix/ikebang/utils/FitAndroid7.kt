/*
 * Builds Uris for files and attaches them with a MIME type to an Intent. On Android 7.0 (API 24)
 * and above it uses a FileProvider content Uri, and below that a plain file Uri. The provider
 * authority is the package name plus ".android7.fileprovider", so a FileProvider with that
 * authority must be declared.
 */
package cn.com.obdarix.ikebang.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

/**
 * 获取 File 的 Uri，适配 Android 7.0 及以上
 */
fun getFileUri(context: Context, file: File): Uri {
    return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
        getFileProviderUri(context, file)
    } else {
        Uri.fromFile(file)
    }
}

fun getFileProviderUri(context: Context, file: File): Uri {
    return FileProvider.getUriForFile(context, "${context.packageName}.android7.fileprovider", file)
}

fun attachFileToIntent(context: Context, intent: Intent, type: String, file: File, tempPermission: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        intent.setDataAndType(getFileUri(context, file), type)
        // Read access is always granted for the content Uri; write access is added only when
        // tempPermission is true.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (tempPermission) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
    } else {
        intent.setDataAndType(Uri.fromFile(file), type)
    }
}
