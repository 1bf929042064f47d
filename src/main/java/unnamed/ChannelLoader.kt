package unnamed

import android.content.Context
import java.io.File

/**
 * The channel info written into the installed APK: [0] from its APK Signing Block, [1] from its zip
 * comment; each is empty when absent.
 */
object ChannelLoader {
    /** Id of the channel entry in the APK Signing Block, the same one AppInfo reads. */
    private const val CHANNEL_BLOCK_ID = -2012129793

    var initialized = false
    val channels = arrayOf("", "")

    fun load(context: Context) {
        val apk = File(context.applicationInfo.sourceDir ?: return)
        channels[0] = runCatching {
            val buffer = ApkIdValueReader.readIdValues(ApkIdValueReader.readSigningBlock(apk))[CHANNEL_BLOCK_ID]
            buffer?.let { Charsets.UTF_8.decode(it).toString() }
        }.getOrNull() ?: ""
        channels[1] = runCatching { ZipCommentReader.readZipComment(apk) }.getOrNull() ?: ""
    }
}
