/*
 * Compresses an image file, uploads it, and emits the server's picture path and file name as a
 * pair.
 */
package cn.com.obdarix.ikebang.widget.uploadimg

import android.content.Context
import android.graphics.Bitmap

import cn.com.obdarix.ikebang.netlib.IKeBangNetwork

import com.nanchen.compresshelper.CompressHelper

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType
import okhttp3.RequestBody

fun uploadImage(context: Context, file: File): Single<Pair<String?, String?>> {

	// subscribeOn applies upstream, so compression and upload both run on the io scheduler, and
	// results arrive on the main thread. Compression caps the image at 1920x1080, JPEG quality 80.
	// A thrown error reaches the subscriber as an error.
	return Single.just(file)
		.map { CompressHelper.Builder(context)
			.setMaxWidth(1920f)
			.setMaxHeight(1080f)
			.setQuality(80)
			.setCompressFormat(Bitmap.CompressFormat.JPEG)
			.build()
			.compressToFile(it) }
		.flatMap {
			// A new service is created for each upload, and the compressed file is sent as
			// image/jpeg.
			IKeBangNetwork.createService(UploadApi::class.java)
				.uploadPicture(RequestBody.create(MediaType.parse("image/jpeg"), it))
		}.map { Pair(it.imgPath, it.imgName) }
		.subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
}
