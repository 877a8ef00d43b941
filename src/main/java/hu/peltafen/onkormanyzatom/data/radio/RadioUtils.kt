/*
 * Builds the media-browser entry and the playback metadata for a single radio stream, and picks
 * that stream's address from the build's app ID. Both builders turn the same logo drawable into an
 * android.resource URI and use the same media ID "radio", so the browsable item and the metadata
 * refer to one entry.
 */
package hu.peltafen.onkormanyzatom.data.radio

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat

import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.R

fun createRadioMediaItem(context: Context): MediaBrowserCompat.MediaItem {

    val uri = runCatching {
        Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(context.resources.getResourcePackageName(R.drawable.logo_radio))
            .appendPath(context.resources.getResourceTypeName(R.drawable.logo_radio))
            .appendPath(context.resources.getResourceEntryName(R.drawable.logo_radio))
            .build()
    }.getOrNull()

    val desc = MediaDescriptionCompat.Builder()
        .setMediaId("radio")
        .setTitle(context.getString(R.string.radio_title))
        .setIconUri(uri)
        .build()

    return MediaBrowserCompat.MediaItem(desc, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
}

fun createRadioMetaData(context: Context): MediaMetadataCompat {

    val uri = runCatching {
        Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(context.resources.getResourcePackageName(R.drawable.logo_radio))
            .appendPath(context.resources.getResourceTypeName(R.drawable.logo_radio))
            .appendPath(context.resources.getResourceEntryName(R.drawable.logo_radio))
            .build()
    }.getOrNull()

    // Title and display title both come from the same string resource, so they always match.
    val md = MediaMetadataCompat.Builder()
        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "radio")
        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, context.getString(R.string.radio_title))
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, context.getString(R.string.radio_title))

    // Art is added only when the logo URI resolved, so a failed lookup gives metadata with no art
    // key at all.
    uri?.let { md.putString(MediaMetadataCompat.METADATA_KEY_ART_URI, it.toString()) }
    return md.build()
}

/**
 * Chooses the stream by BuildConfig.MOBILE_APP_ID. Only one app ID has a stream, and every other
 * build gets an empty string rather than null.
 */
fun getRadioUrl(): String = when(BuildConfig.MOBILE_APP_ID) {
    "oroszlany" -> "http://203.0.113.10:8800/stream"
    else -> ""
}
