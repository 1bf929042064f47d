// Stand-in for VasDolly's APK Signing Block reader (com.tencent.vasdolly), which no registry here serves, under the name the app uses.
// The APK Signing Block sits just before the central directory: its size, id-value pairs, its size again and a magic.
package unnamed

import com.tencent.vasdolly.common.verify.ApkSignatureSchemeV2Verifier
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

object ApkIdValueReader {
    private const val MAGIC = "APK Sig Block 42"
    private const val FOOTER_SIZE = 24

    /** The block's id-value pairs, without its size fields and magic. */
    @Throws(IOException::class, ApkSignatureSchemeV2Verifier.SignatureNotFoundException::class)
    fun readSigningBlock(apk: File): ByteBuffer {
        RandomAccessFile(apk, "r").use { raf ->
            val centralDirectoryOffset = ZipCommentReader.findEndOfCentralDirectory(raf).getInt(16).toLong() and 0xffffffffL
            if (centralDirectoryOffset < FOOTER_SIZE) {
                throw ApkSignatureSchemeV2Verifier.SignatureNotFoundException("APK too small for APK Signing Block")
            }
            val footer = ByteArray(FOOTER_SIZE)
            raf.seek(centralDirectoryOffset - FOOTER_SIZE)
            raf.readFully(footer)
            if (String(footer, 8, 16, Charsets.US_ASCII) != MAGIC) {
                throw ApkSignatureSchemeV2Verifier.SignatureNotFoundException("No APK Signing Block before the central directory")
            }
            val blockSize = ByteBuffer.wrap(footer).order(ByteOrder.LITTLE_ENDIAN).getLong(0)
            val blockStart = centralDirectoryOffset - blockSize - 8
            if (blockSize < FOOTER_SIZE || blockStart < 0) {
                throw ApkSignatureSchemeV2Verifier.SignatureNotFoundException("APK Signing Block size out of range: $blockSize")
            }
            val block = ByteArray((blockSize + 8).toInt())
            raf.seek(blockStart)
            raf.readFully(block)
            if (ByteBuffer.wrap(block).order(ByteOrder.LITTLE_ENDIAN).getLong(0) != blockSize) {
                throw ApkSignatureSchemeV2Verifier.SignatureNotFoundException("APK Signing Block sizes differ")
            }
            return ByteBuffer.wrap(block, 8, block.size - 8 - FOOTER_SIZE).slice().order(ByteOrder.LITTLE_ENDIAN)
        }
    }

    /** Each pair is a 64-bit length, a 32-bit id and length - 4 bytes of value. */
    @Throws(IOException::class)
    fun readIdValues(pairs: ByteBuffer): Map<Int, ByteBuffer> {
        val values = LinkedHashMap<Int, ByteBuffer>()
        val buffer = pairs.duplicate().order(ByteOrder.LITTLE_ENDIAN)
        while (buffer.remaining() >= 12) {
            val length = buffer.long
            if (length < 4 || length > buffer.remaining()) throw IOException("APK Signing Block pair length out of range: $length")
            val id = buffer.int
            val value = buffer.slice()
            value.limit((length - 4).toInt())
            values[id] = value
            buffer.position(buffer.position() + (length - 4).toInt())
        }
        return values
    }
}
