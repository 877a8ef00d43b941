package hu.peltafen.onkormanyzatom.data.model.youtube

import java.util.Date

/**
 * A search page of the YouTube Data API: the channel's videos, with the fields the list shows.
 */
data class YoutubeVideos(val items: List<Item>?) {

    data class Item(val id: Id, val snippet: Snippet)

    data class Id(val videoId: String)

    data class Snippet(val title: String?, val publishedAt: Date?, val thumbnails: Map<String, Thumbnail>?)

    data class Thumbnail(val url: String?)
}
