package hu.peltafen.onkormanyzatom.view.smart_map

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.data.model.CityCard
import hu.peltafen.onkormanyzatom.util.OnItemClickListener

class CityCardAdapter(listener: OnItemClickListener<CityCard>) : ListAdapter<CityCard, RecyclerView.ViewHolder>(TODO("Smart map of city cards, its filter and clusters, a card's detail, and the QR explorer") as DiffUtil.ItemCallback<CityCard>) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TODO("Smart map of city cards, its filter and clusters, a card's detail, and the QR explorer")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Unit = TODO("Smart map of city cards, its filter and clusters, a card's detail, and the QR explorer")
}
