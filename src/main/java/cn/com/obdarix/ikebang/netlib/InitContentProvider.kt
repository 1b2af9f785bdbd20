/*
 * Runs setup when Android creates this provider, which happens before the Application's onCreate.
 * As a result, AppEnvironment is ready and the timestamp and token parameter providers are
 * registered before any request can be signed. It serves no data: every query or change returns
 * null or zero.
 */
package cn.com.obdarix.ikebang.netlib

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import cn.com.obdarix.ikebang.netlib.util.AppEnvironment
import cn.com.obdarix.ikebang.support.safeKeyStore.SafeKeyStore

/**
 *
 * 初始化App环境参数
 *
 * */
class InitContentProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        //初始化AppEnvironment
        AppEnvironment.init(context!!)
        IKeBangNetwork.registerParamProvider("timestamp") {
            IKeBangNetwork.getTimestamp()
        }
        // If no token is stored, an empty token is still sent with each signed request.
        IKeBangNetwork.registerParamProvider("token") {
            // read where StoreHelper keeps the token, so that any thread may ask
            (SafeKeyStore.get("user_token") as String?).orEmpty()
        }
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }
}
