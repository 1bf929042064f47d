package com.bytedance.awemeopen.infra.util

import java.io.Closeable
import java.io.File
import java.security.MessageDigest

object IOUtils {
    fun readBytes(path: String) = File(path).readBytes()

    fun delete(file: File?) = file?.delete() ?: false

    fun close(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
        }
    }

    /** The file's MD5 as lower-case hex, or null when it cannot be read. */
    fun calculateMD5(file: File): String? = try {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read <= 0) break
                digest.update(buffer, 0, read)
            }
        }
        digest.digest().joinToString("") { "%02x".format(it) }
    } catch (e: Exception) {
        null
    }

    /** 0 when copied, -1 otherwise; an existing target is replaced only when overwrite is set. */
    fun copyFile(from: File, to: File, overwrite: Boolean): Int = try {
        from.copyTo(to, overwrite)
        0
    } catch (e: Exception) {
        -1
    }
}
