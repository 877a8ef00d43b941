package hu.peltafen.onkormanyzatom.view.questionnaires

import hu.peltafen.onkormanyzatom.databinding.FragmentQuestionnairesBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class QuestionnairesFragment : BaseFragment<FragmentQuestionnairesBinding>() {
    companion object {
        fun newInstance(): QuestionnairesFragment = TODO("Questionnaires: the list and filling one in")
        fun newInstance(id: Long): QuestionnairesFragment = TODO("Questionnaires: the list and filling one in")
    }

    override fun getLayoutResId(): Int = TODO("Questionnaires: the list and filling one in")

    fun openDetail(id: Long): Unit = TODO("Questionnaires: the list and filling one in")
}
