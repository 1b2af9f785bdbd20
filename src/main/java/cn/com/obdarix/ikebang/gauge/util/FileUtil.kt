/*
 * Copies the content behind a Uri into a new file under the cache's Video folder. The file name is
 * a random UUID plus the extension from getFileExtension, and getVideoCacheDir creates the folder
 * if needed. copyStreamToFile then moves the bytes. The result is null only when the resolver
 * gives no stream.
 */
package cn.com.obdarix.ikebang.gauge.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.UUID

fun copyUriToCacheFile(context: Context, fileUri: Uri): File? {
    val fileInput: InputStream? = context.contentResolver.openInputStream(fileUri)
    if (fileInput != null)
        File(getVideoCacheDir(context), "${UUID.randomUUID()}.${getFileExtension(context, fileUri)}").apply {
            createNewFile()
            copyStreamToFile(fileInput, this)
            return this
        }
    else
        return null

}

private fun getFileExtension(context: Context, uri: Uri): String {
    // Content Uris use the resolver's MIME type, and other Uris use the path. An unknown type
    // gives an empty extension, so the name ends in a bare dot.
    val fileExtension: String = if (uri.scheme == ContentResolver.SCHEME_CONTENT)
        MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri)) ?: ""
    else
        MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uri.path)).toString())
    // The QuickTime extension "qt" is returned as "mov".
    return if (fileExtension == "qt")
        "mov"
    else
        fileExtension
}

private fun getVideoCacheDir(context: Context): File {
    return File(context.cacheDir, "Video").apply {
        if (!this.exists()) {
            this.mkdirs()
        }
    }
}

/**
 * Copies in 1KB chunks until read returns 0 or -1. Any exception is printed and swallowed, so the
 * caller still receives the file, possibly with partial content.
 */
private fun copyStreamToFile(inputStream: InputStream, outputFile: File) {
    try {
        val outputStream = FileOutputStream(outputFile)
        val buffer = ByteArray(1024)
        var length: Int
        while (inputStream.read(buffer).also { length = it } > 0) {
            outputStream.write(buffer, 0, length)
        }
        outputStream.close()
        inputStream.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
