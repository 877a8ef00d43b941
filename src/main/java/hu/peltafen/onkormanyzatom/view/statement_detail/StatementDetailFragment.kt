package hu.peltafen.onkormanyzatom.view.statement_detail

import hu.peltafen.onkormanyzatom.databinding.FragmentStatementDetailBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class StatementDetailFragment : BaseFragment<FragmentStatementDetailBinding>() {
    override fun getLayoutResId(): Int = TODO("Profile, settings, statements, notifications and push messages")

    val statementType: String?
        get() = TODO("Profile, settings, statements, notifications and push messages")
}
