/*
 * Parcelable snapshot of video playback; a new one defaults to playing from the start.
 */
package hu.peltafen.onkormanyzatom.data.model.youtube

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoState(
    val url: String,
    val isPlaying: Boolean = true,
    val currentPosition: Long = 0
) : Parcelable
