package hu.peltafen.onkormanyzatom.util

import androidx.recyclerview.widget.RecyclerView

class PagingScrollListener(threshold: Int, onNextPage: () -> Unit) : RecyclerView.OnScrollListener() {
    var loading: Boolean
        get() = TODO("Galleries, YouTube videos, municipality TV, radio, lunch deposit and the web page screen")
        set(value) = TODO("Galleries, YouTube videos, municipality TV, radio, lunch deposit and the web page screen")

    fun reset(): Unit = TODO("Galleries, YouTube videos, municipality TV, radio, lunch deposit and the web page screen")
    fun noMoreItems(): Unit = TODO("Galleries, YouTube videos, municipality TV, radio, lunch deposit and the web page screen")
}
