// Stand-in for the municipality's web service: the news calls.
package hu.peltafen.onkormanyzatom.server

internal fun StandInServer.newsMethods() {
    method("getAllArticles") { call ->
        val offset = call.params["offset"]?.asInt ?: 0
        val limit = call.params["limit"]?.asInt ?: 20
        val category = call.params["categoryId"]?.asInt
        call.list("articles").map { it.asJsonObject }
            .filter { category == null || it["article_category_id"].asInt == category }
            .sortedByDescending { it["created"].asString }
            .drop(offset).take(limit)
    }
    method("getArticleById") { call ->
        val id = call.long("id")
        call.list("articles").firstOrNull { it.asJsonObject["id"].asLong == id } ?: throw StandInServer.RpcError(-32004, "Nincs ilyen hír: $id")
    }
    method("getArticleCategories") { it.list("articleCategories") }
}
