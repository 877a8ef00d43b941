package hu.peltafen.onkormanyzatom.view.web

import hu.peltafen.onkormanyzatom.databinding.FragmentWebBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class WebFragment : BaseFragment<FragmentWebBinding>() {
    companion object {
        fun newInstance(title: String, url: String): WebFragment = TODO("Galleries, YouTube videos, municipality TV, radio, lunch deposit and the web page screen")
    }

    override fun getLayoutResId(): Int = TODO("Galleries, YouTube videos, municipality TV, radio, lunch deposit and the web page screen")

    val title: String
        get() = TODO("Galleries, YouTube videos, municipality TV, radio, lunch deposit and the web page screen")
}
