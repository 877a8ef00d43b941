/*
 * Describes an image by its size, addresses and a background color to show behind it, with
 * equality based on id only.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.graphics.Color
import hu.peltafen.onkormanyzatom.BuildConfig

data class Image(
    val id: Long,
    val width: Int,
    val height: Int,
    val url: String,
    val thumbnail: String,
    val date: Long,
    private val dominantColor: String?
) {
    /**
     * Float division, so a height of 0 gives Infinity or NaN instead of throwing.
     */
    val aspectRatio: Float get() = width.toFloat() / height
    val aspectRatioText: String get() = "$width:$height"

    /**
     * Null, empty or four-character values such as #ABC go to grey #D6D6D6 without parsing. Other
     * strings that Color.parseColor rejects are caught by runCatching and give the same grey.
     */
    val parseBgColor: Int
        get() = if (dominantColor.isNullOrEmpty() || dominantColor.length == 4)
            Color.parseColor("#D6D6D6")
        else
            dominantColor.runCatching(Color::parseColor)
                .getOrElse { Color.parseColor("#D6D6D6") }

    private fun getDefaultColor(): String {
        return if (BuildConfig.FLAVOR == "pilisvorosvar") "#FFFDD5" else "#D6D6D6"
    }

    override fun equals(other: Any?): Boolean {
        return other is Image && id == other.id
    }

    override fun hashCode(): Int = id.hashCode()


}
