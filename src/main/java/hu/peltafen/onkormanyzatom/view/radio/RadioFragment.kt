package hu.peltafen.onkormanyzatom.view.radio

import hu.peltafen.onkormanyzatom.databinding.FragmentRadioBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class RadioFragment : BaseFragment<FragmentRadioBinding>() {
    companion object {
        fun newInstance(): RadioFragment = TODO("Galleries, YouTube videos, municipality TV, radio, lunch deposit and the web page screen")
    }

    override fun getLayoutResId(): Int = TODO("Galleries, YouTube videos, municipality TV, radio, lunch deposit and the web page screen")
}
