// Stand-in for the municipality's web service and Google's YouTube Data API: galleries and the channel's videos.
package hu.peltafen.onkormanyzatom.server

internal fun StandInServer.mediaMethods() {
    method("getGalleries") { call ->
        val from = call.long("from")
        val limit = call.params["limit"]?.asInt ?: 20
        call.list("images").map { it.asJsonObject }
            .filter { it["date"].asLong <= from }
            .sortedByDescending { it["date"].asLong }
            .take(limit)
    }
    // YouTube Data API v3 search: the channel's videos, newest first, with the fields the app reads.
    get("/youtube/v3/search") { query ->
        val youtube = data.getAsJsonObject("youtube")
        if (query["key"] != youtube["apiKey"].asString) throw StandInServer.RpcError(400, "API key not valid. Please pass a valid API key.")
        val channelId = query["channelId"] ?: throw StandInServer.RpcError(400, "No filter selected.")
        // Always newest first whatever order asks, where YouTube's search defaults to relevance;
        // maxResults has no 50 cap.
        val items = youtube.getAsJsonArray("videos").map { it.asJsonObject }
            .filter { it["channelId"].asString == channelId }
            .sortedByDescending { it["publishedAt"].asString }
            .take(query["maxResults"]?.toInt() ?: 5)
            .map { video ->
                mapOf(
                    "kind" to "youtube#searchResult",
                    "id" to mapOf("kind" to "youtube#video", "videoId" to video["videoId"].asString),
                    "snippet" to mapOf(
                        "publishedAt" to video["publishedAt"].asString,
                        "channelId" to channelId,
                        "title" to video["title"].asString,
                        "thumbnails" to mapOf("medium" to mapOf("url" to video["thumbnail"].asString))
                    )
                )
            }
        // Unlike YouTube's, this answer has no etag, pageInfo or nextPageToken.
        mapOf("kind" to "youtube#searchListResponse", "items" to items)
    }
}
