/*
 * Holds the metadata of one cached response (when the request was sent, when the response arrived,
 * whether TLS was used, and its headers) and turns it to and from newline-separated text. The
 * layout is the two timestamps, a TLS flag written as 1 or 0, a header count, then one "name:
 * value" line per header. The line-reader constructor parses exactly what writeTo emits, so the
 * two must change together. The response constructor captures the same four fields from a live
 * response without any text step.
 */
package app.launcher

import android.graphics.Bitmap
import okhttp3.Headers as HeaderValues
import okhttp3.Response as CachedResponse
import okio.BufferedSink as LineSink
import okio.BufferedSource as LineSource
import app.launcher.StringUtils as StringHelpers

class CacheEntry2 {
    val sentAtMillis: Long
    val receivedAtMillis: Long
    val tlsEnabled: Boolean
    val headers: HeaderValues

    val lazyPrimary = LazyProvider(EntryFieldLoader(this, 0))
    val lazySecondary = LazyProvider(EntryFieldLoader(this, 1))

    constructor(reader: LineSource) {
        sentAtMillis = reader.readLine().toLong()
        receivedAtMillis = reader.readLine().toLong()
        // Any positive integer counts as TLS, though writeTo only ever writes 1 or 0.
        tlsEnabled = reader.readLine().toInt() > 0
        // toInt throws NumberFormatException if this line is not numeric, so a malformed entry
        // fails here rather than being read as zero headers.
        val headerCount = reader.readLine().toInt()
        val headers = ArrayList<String>(20)
        for (i in 0 until headerCount) {
            val line = reader.readLine()
            val bitmapConfigs: Array<Bitmap.Config> = BitmapConfigs.ALL
            // Splits at the first colon, so the value may contain more colons: "Date: 12:00" gives
            // the name "Date" and the value "12:00"; a line with no colon is rejected just below.
            var index = StringHelpers.indexOfChar(line, ':', 0, false, 6)
            if (index == -1) {
                throw IllegalArgumentException("Unexpected header: $line")
            }
            val name = StringHelpers.trimWhitespace(line.substring(0, index)).toString()
            // Skips the colon itself; the space after it is removed when the value is trimmed.
            index++
            val value = line.substring(index)
            HeaderChecks.checkName(name)
            // Names and values are kept flat in alternating order.
            headers += listOf<String>(name, StringHelpers.trimWhitespace(value).toString())
        }
        // headersOf takes names and values as alternating varargs, which is why the list is built
        // flat.
        this.headers = HeaderValues.headersOf(*headers.toTypedArray())
    }

    /**
     * Each field ends with byte 10, a newline, because the reading constructor takes one field per
     * line.
     */
    fun writeTo(writer: LineSink) {
        with(writer) {
            writeNumber(sentAtMillis)
            writeByte(10)
            writeNumber(receivedAtMillis)
            writeByte(10)
            writeNumber(if (tlsEnabled) 1L else 0L)
            writeByte(10)
            writeNumber(headers.size.toLong())
            writeByte(10)
            for (i in 0 until headers.size) {
                writeText(headers.name(i))
                writeText(": ")
                writeText(headers.value(i))
                writeByte(10)
            }
        }
    }

    constructor(response: CachedResponse) {
        sentAtMillis = response.sentRequestAtMillis
        receivedAtMillis = response.receivedResponseAtMillis
        // A response counts as TLS whenever it carries a handshake.
        tlsEnabled = response.handshake != null
        headers = response.headers
    }
}
