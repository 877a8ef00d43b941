package hu.peltafen.onkormanyzatom.view.image_fullscreen

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MultiImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TODO("Galleries, YouTube videos, municipality TV, radio, lunch deposit and the web page screen")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Unit = TODO("Galleries, YouTube videos, municipality TV, radio, lunch deposit and the web page screen")
    override fun getItemCount(): Int = TODO("Galleries, YouTube videos, municipality TV, radio, lunch deposit and the web page screen")
}
