package hu.peltafen.onkormanyzatom.view.information

import hu.peltafen.onkormanyzatom.databinding.FragmentInformationBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class InformationFragment : BaseFragment<FragmentInformationBinding>() {
    companion object {
        fun newInstance(): InformationFragment = TODO("Information: the list, sub-pages and an item's detail")
    }

    override fun getLayoutResId(): Int = TODO("Information: the list, sub-pages and an item's detail")
}
