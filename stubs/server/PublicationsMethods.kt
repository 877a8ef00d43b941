// Stand-in for the municipality's web service: the publications' list, page by page.
package hu.peltafen.onkormanyzatom.server

internal fun StandInServer.publicationsMethods() {
    method("getAllPublications") { call ->
        val offset = call.params["offset"]?.asInt ?: 0
        val limit = call.params["limit"]?.asInt ?: 20
        call.list("publications").map { it.asJsonObject }
            .sortedByDescending { it["created"].asString }
            .drop(offset).take(limit)
    }
}
