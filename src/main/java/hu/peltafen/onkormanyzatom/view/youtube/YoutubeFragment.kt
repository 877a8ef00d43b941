package hu.peltafen.onkormanyzatom.view.youtube

import hu.peltafen.onkormanyzatom.databinding.FragmentYoutubeBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class YoutubeFragment : BaseFragment<FragmentYoutubeBinding>() {
    companion object {
        fun newInstance(): YoutubeFragment = TODO("Galleries, YouTube videos, municipality TV, radio, lunch deposit and the web page screen")
    }

    override fun getLayoutResId(): Int = TODO("Galleries, YouTube videos, municipality TV, radio, lunch deposit and the web page screen")
}
