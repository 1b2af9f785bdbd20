/*
 * Encrypts text with AES-256 in CBC mode and Base64-encodes the result. Also hashes text with MD5
 * into lowercase hex.
 */
package cn.com.obdarix.ikebang.support.utils

import android.util.Base64
import java.security.MessageDigest
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Uses a custom getter, so each access builds a new 16-byte IV array.
 */
private val zeroIv: AlgorithmParameterSpec
    get() = IvParameterSpec(ByteArray(16))

fun encryptAes(content: String): String {
    try {
        val digest = MessageDigest.getInstance("SHA-256")
        val password = "YOUR_AES_PASSWORD".toByteArray(charset("UTF-8"))
        digest.update(password)
        val key = ByteArray(32)
        // A SHA-256 digest is exactly 32 bytes, so the whole hash becomes the 256-bit AES key.
        System.arraycopy(digest.digest(), 0, key, 0, key.size)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val secretKeySpec = SecretKeySpec(key, "AES")
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, zeroIv)
        val encryptedData = cipher.doFinal(content.toByteArray(charset("UTF-8")))
        val base64 = Base64.encode(encryptedData, Base64.NO_WRAP)
        return String(base64, charset("UTF-8"))
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Any failure in key setup or encryption is logged, and the function returns an empty string
    // instead of throwing.
    return ""
}

// 计算字符串的 MD5 哈希值并转换为十六进制字符串
fun md5(it: String): String {
    val md = MessageDigest.getInstance("MD5")
    val digest = md.digest(it.toByteArray())
    // %02x formats each byte as two lowercase hex digits, negative bytes included, which gives a
    // 32-character string.
    return digest.joinToString("") { byte -> "%02x".format(byte) }
}
