package app.launcher

import okio.BufferedSink
import okio.BufferedSource

/** One line of a cache entry's text form, without its line feed; a missing line feed is an error. */
fun BufferedSource.readLine(): String = readUtf8LineStrict()

/** Writes a number as decimal text. */
fun BufferedSink.writeNumber(value: Long): BufferedSink = writeDecimalLong(value)

/** Writes text as UTF-8. */
fun BufferedSink.writeText(text: String): BufferedSink = writeUtf8(text)
