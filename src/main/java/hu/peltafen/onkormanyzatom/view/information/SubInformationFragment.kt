package hu.peltafen.onkormanyzatom.view.information

import hu.peltafen.onkormanyzatom.databinding.FragmentSubInformationBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class SubInformationFragment : BaseFragment<FragmentSubInformationBinding>() {
    override fun getLayoutResId(): Int = TODO("Information: the list, sub-pages and an item's detail")

    val title: String
        get() = TODO("Information: the list, sub-pages and an item's detail")
}
