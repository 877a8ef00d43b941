package hu.peltafen.onkormanyzatom.view.questionnaire

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class QuestionnaireAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = TODO("Questionnaires: the list and filling one in")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Unit = TODO("Questionnaires: the list and filling one in")
    override fun getItemCount(): Int = TODO("Questionnaires: the list and filling one in")
}
