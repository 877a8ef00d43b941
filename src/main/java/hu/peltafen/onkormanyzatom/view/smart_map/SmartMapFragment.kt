package hu.peltafen.onkormanyzatom.view.smart_map

import hu.peltafen.onkormanyzatom.databinding.FragmentSmartMapBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class SmartMapFragment : BaseFragment<FragmentSmartMapBinding>() {
    companion object {
        fun newInstance(): SmartMapFragment = TODO("Smart map of city cards, its filter and clusters, a card's detail, and the QR explorer")
    }

    override fun getLayoutResId(): Int = TODO("Smart map of city cards, its filter and clusters, a card's detail, and the QR explorer")
}
