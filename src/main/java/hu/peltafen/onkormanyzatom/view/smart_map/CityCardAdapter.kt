package hu.peltafen.onkormanyzatom.view.smart_map

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class CityCardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TODO("Smart map of city cards, its filter and clusters, a card's detail, and the QR explorer")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Unit = TODO("Smart map of city cards, its filter and clusters, a card's detail, and the QR explorer")
    override fun getItemCount(): Int = TODO("Smart map of city cards, its filter and clusters, a card's detail, and the QR explorer")
}
