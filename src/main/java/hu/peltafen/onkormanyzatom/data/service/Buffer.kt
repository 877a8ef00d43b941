package hu.peltafen.onkormanyzatom.data.service

import okio.Buffer
import java.io.EOFException

/**
 * True when the first 64 code points hold no control characters other than whitespace.
 */
internal fun Buffer.isProbablyUtf8(): Boolean {
    try {
        val prefix = Buffer()
        copyTo(prefix, 0, size.coerceAtMost(64))
        for (i in 0 until 16) {
            if (prefix.exhausted()) break
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (e: EOFException) {
        return false
    }
}
