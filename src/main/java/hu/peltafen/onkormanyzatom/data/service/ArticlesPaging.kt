package hu.peltafen.onkormanyzatom.data.service

/**
 * A page of the news; categoryId narrows it to one category, null gives all of them.
 */
class ArticlesPaging(offset: Int, val categoryId: Int?) : Paging(offset)
