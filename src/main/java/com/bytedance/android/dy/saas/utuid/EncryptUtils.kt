package com.bytedance.android.dy.saas.utuid

import android.util.Base64
import java.security.GeneralSecurityException
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Digests as lower-case hex, and AES with a 16-character key for the UtUid protocol, its text
 * carried in Base64.
 */
object EncryptUtils {
    fun sha1Hex(text: String) = hex("SHA-1", text)

    fun md5Hex(text: String) = hex("MD5", text)

    fun encrypt(plain: String, key: String): String =
        Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.toByteArray()), Base64.NO_WRAP)

    /** Throws IllegalArgumentException when the text is not what encrypt gives for this key. */
    fun decrypt(encrypted: String, key: String): String = try {
        String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(encrypted, Base64.NO_WRAP)))
    } catch (e: GeneralSecurityException) {
        throw IllegalArgumentException(e)
    }

    private fun hex(algorithm: String, text: String) =
        MessageDigest.getInstance(algorithm).digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun cipher(mode: Int, key: String) =
        Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(mode, SecretKeySpec(key.toByteArray(), "AES")) }
}
