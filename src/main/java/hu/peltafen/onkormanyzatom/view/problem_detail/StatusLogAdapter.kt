package hu.peltafen.onkormanyzatom.view.problem_detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class StatusLogAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TODO("Problem reports: my reports, reports nearby, a report's detail, and reporting a new problem")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Unit = TODO("Problem reports: my reports, reports nearby, a report's detail, and reporting a new problem")
    override fun getItemCount(): Int = TODO("Problem reports: my reports, reports nearby, a report's detail, and reporting a new problem")
}
