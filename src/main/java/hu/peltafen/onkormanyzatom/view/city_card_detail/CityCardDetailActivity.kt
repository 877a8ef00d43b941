package hu.peltafen.onkormanyzatom.view.city_card_detail

import hu.peltafen.onkormanyzatom.databinding.ActivityCityCardDetailBinding
import hu.peltafen.onkormanyzatom.view.base.BaseActivity

class CityCardDetailActivity : BaseActivity<ActivityCityCardDetailBinding>() {
    companion object {
        const val CITY_CARD = "city_card"
    }

    override fun getLayoutResId(): Int = TODO("Smart map of city cards, its filter and clusters, a card's detail, and the QR explorer")
}
