package hu.peltafen.onkormanyzatom.view.dashboard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class PinnedModulesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TODO("The start: the app starts from its launcher and shows the dashboard with the server's data")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Unit = TODO("The start: the app starts from its launcher and shows the dashboard with the server's data")
    override fun getItemCount(): Int = TODO("The start: the app starts from its launcher and shows the dashboard with the server's data")
}
