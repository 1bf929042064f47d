// Stand-in for VasDolly's channel reader (com.tencent.vasdolly), which no registry here serves, under the name the app uses.
// Reads the comment at the end of a zip file's End of Central Directory record.
package unnamed

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

object ZipCommentReader {
    private const val EOCD_SIGNATURE = 0x06054b50
    private const val EOCD_SIZE = 22

    /** The comment as text, or null when the zip has none. */
    fun readZipComment(file: File): String? {
        RandomAccessFile(file, "r").use { raf ->
            val eocd = findEndOfCentralDirectory(raf)
            val length = eocd.getShort(20).toInt() and 0xffff
            if (length == 0) return null
            val comment = ByteArray(length)
            eocd.position(EOCD_SIZE)
            eocd.get(comment)
            return String(comment, Charsets.UTF_8).trim()
        }
    }

    /** The End of Central Directory record and its comment, little-endian, positioned at 0. */
    fun findEndOfCentralDirectory(raf: RandomAccessFile): ByteBuffer {
        val fileSize = raf.length()
        if (fileSize < EOCD_SIZE) throw IOException("not a zip file: too short")
        val tailSize = minOf(fileSize, (EOCD_SIZE + 0xffff).toLong()).toInt()
        val tail = ByteArray(tailSize)
        raf.seek(fileSize - tailSize)
        raf.readFully(tail)
        val buffer = ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN)
        // The comment length field must reach exactly to the end of the file.
        for (start in tailSize - EOCD_SIZE downTo 0) {
            if (buffer.getInt(start) == EOCD_SIGNATURE &&
                start + EOCD_SIZE + (buffer.getShort(start + 20).toInt() and 0xffff) == tailSize
            ) {
                return ByteBuffer.wrap(tail, start, tailSize - start).slice().order(ByteOrder.LITTLE_ENDIAN)
            }
        }
        throw IOException("not a zip file: no End of Central Directory record")
    }
}
