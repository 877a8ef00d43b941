package hu.peltafen.onkormanyzatom.view.publications

import hu.peltafen.onkormanyzatom.databinding.FragmentPublicationsBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class PublicationsFragment : BaseFragment<FragmentPublicationsBinding>() {
    companion object {
        fun newInstance(): PublicationsFragment = TODO("Publications: the list and reading a publication's PDF")
    }

    override fun getLayoutResId(): Int = TODO("Publications: the list and reading a publication's PDF")
}
