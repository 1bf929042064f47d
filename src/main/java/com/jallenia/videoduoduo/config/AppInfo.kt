/*
 * Works out the app's distribution channel string from its own APK file, and a channel enum from
 * the device manufacturer. loadChannelFromApk reads the APK at the application's source dir. It
 * first looks up an id-keyed value in the APK signing block, then falls back to the ZIP comment.
 * The result goes into ClassResolver.cachedChannel, so later calls skip the file reads.
 * getChannelByManufacturer is independent and only inspects Build.MANUFACTURER.
 */
package com.jallenia.videoduoduo.config

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.tencent.vasdolly.common.verify.ApkSignatureSchemeV2Verifier
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.util.Locale
import unnamed.ApkIdValueReader
import unnamed.ClassResolver
import unnamed.LogUtil
import unnamed.ZipCommentReader

/**
 * App信息
 */
object AppInfo {
    var tag: String = AppInfo::class.java.simpleName

    /**
     * 真实Channel
     */
    enum class RealChannel(private val value: String) {
        OPPO("001"),
        VIVO("002"),
        XIAOMI("003"),
        HUEWAI("004"),
        DEFAULT("000");
        fun getValue(): String {
            return value
        }
    }
    var pendingChannel = ""
    var channelInfo = ""
    var realChannel = RealChannel.DEFAULT
    var sequence = 0

    /**
     * 从apk加载渠道号
     */
    fun loadChannelFromApk(context: Context): String {

        // The cache is read again only while it holds null. A stored empty string counts as
        // resolved and is not re-read, but a null result leaves the cache null, so the next call
        // repeats the whole APK read.
        if (ClassResolver.cachedChannel == null) {
            val sourceDir: String? = try {
                context.applicationInfo?.sourceDir
            } catch (t: Throwable) {
                t.printStackTrace()
                null
            }
            val destApk = File(sourceDir)
            println("try to read channel info from apk : " + destApk.absolutePath)
            var channelByApkSchemeV2: ByteArray? = null
            // If the path is not an existing regular file, the signing-block lookup is skipped and
            // only the ZIP-comment fallback runs.
            if (destApk.exists() && destApk.isFile) {
                val idValueMap = try {
                    ApkIdValueReader.readIdValues(ApkIdValueReader.readSigningBlock(destApk))
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                } catch (e: ApkSignatureSchemeV2Verifier.SignatureNotFoundException) {
                    println("APK : " + destApk.absolutePath + " not have apk signature block")
                    null
                }
                println("getByteBufferValueById , destApk " + destApk.absolutePath + " IdValueMap = " + idValueMap)
                // id of the channel block inside the APK signing block
                val buffer = idValueMap?.get(-2012129793)
                println("getByteValueById , id = -2012129793 , value = " + buffer)
                if (buffer != null) {
                    // Copies only the buffer's visible window, from position to limit, shifted by
                    // arrayOffset into the backing array. For example, arrayOffset 4, position 0
                    // and limit 3 copy array indices 4 to 6.
                    channelByApkSchemeV2 = buffer.array().copyOfRange(
                        buffer.arrayOffset() + buffer.position(),
                        buffer.arrayOffset() + buffer.limit()
                    )
                }
            }

            var channel: String? = null
            // An empty value, or one that fails to decode, leaves channel null and so triggers the
            // ZIP-comment fallback.
            if (channelByApkSchemeV2 != null && channelByApkSchemeV2.isNotEmpty()) {
                try {
                    channel = String(channelByApkSchemeV2, charset("UTF-8"))
                } catch (ex: UnsupportedEncodingException) {
                    ex.printStackTrace()
                }
            }
            if (channel == null) {
                channel = try {
                    ZipCommentReader.readZipComment(destApk)
                } catch (e: java.lang.Exception) {
                    println("APK : " + destApk.absolutePath + " not have channel info from Zip Comment")
                    null
                }
            }
            ClassResolver.cachedChannel = channel
        }
        // Null and empty cached values both map to the fixed default "001". Any other value is
        // returned unchanged.
        return if (ClassResolver.cachedChannel == null) {
            "001"
        } else if (ClassResolver.cachedChannel!!.isEmpty()) {
            "001"
        } else {
            ClassResolver.cachedChannel!!
        }
    }


    /**
     * 利用厂商来区分包
     */
    fun getChannelByManufacturer(): RealChannel {
        var realChannel = RealChannel.DEFAULT
        var manufacturer = Build.MANUFACTURER
        manufacturer = manufacturer.lowercase(Locale.getDefault())
        // An empty manufacturer returns DEFAULT before anything is logged.
        if (TextUtils.isEmpty(manufacturer)) {
            return realChannel
        }
        LogUtil.log(Log.DEBUG, tag, manufacturer)
        // The checks run in this order and the first substring hit wins. Each probe is lowercased
        // with the same default locale as the manufacturer, so the match ignores case. A name that
        // matches none stays DEFAULT.
        if (manufacturer.contains("HUAWEI".lowercase(Locale.getDefault()))) {
            realChannel = RealChannel.HUEWAI
        } else if (manufacturer.contains("VIVO".lowercase(Locale.getDefault()))) {
            realChannel = RealChannel.VIVO
        } else if (manufacturer.contains("XIAOMI".lowercase(Locale.getDefault()))) {
            realChannel = RealChannel.XIAOMI
        } else if (manufacturer.contains("OPPO".lowercase(Locale.getDefault()))) {
            realChannel = RealChannel.OPPO
        }
        return realChannel
    }
}
