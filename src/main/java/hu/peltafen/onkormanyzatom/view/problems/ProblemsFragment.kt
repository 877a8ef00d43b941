package hu.peltafen.onkormanyzatom.view.problems

import hu.peltafen.onkormanyzatom.databinding.FragmentProblemsBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class ProblemsFragment : BaseFragment<FragmentProblemsBinding>() {
    companion object {
        fun newInstance(): ProblemsFragment = TODO("Problem reports: my reports, reports nearby, a report's detail, and reporting a new problem")
        fun newInstance(id: Long): ProblemsFragment = TODO("Problem reports: my reports, reports nearby, a report's detail, and reporting a new problem")
    }

    override fun getLayoutResId(): Int = TODO("Problem reports: my reports, reports nearby, a report's detail, and reporting a new problem")

    fun openDetail(id: Long): Unit = TODO("Problem reports: my reports, reports nearby, a report's detail, and reporting a new problem")
}
