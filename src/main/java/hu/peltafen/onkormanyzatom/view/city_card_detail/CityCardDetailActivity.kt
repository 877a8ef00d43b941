/*
 * Binds the CityCard passed under CITY_CARD and wires its buttons. The favorite toggle starts from
 * the stored favorites and writes each change to Preferences; every action button goes through
 * opens, which builds its intent only when the button's field has text.
 */
package hu.peltafen.onkormanyzatom.view.city_card_detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.CityCard
import hu.peltafen.onkormanyzatom.data.preferences.Preferences
import hu.peltafen.onkormanyzatom.databinding.ActivityCityCardDetailBinding
import hu.peltafen.onkormanyzatom.view.base.BaseActivity

/**
 * A city card: its image, title, description, opening hours and contacts. A contact button whose
 * value is missing is dimmed and does nothing; sharing sends the card's web page.
 */
class CityCardDetailActivity : BaseActivity<ActivityCityCardDetailBinding>() {

    companion object {
        const val CITY_CARD = "city_card"
    }

    /**
     * The !! makes the first access throw if the starting intent carries no card; lazy delays the
     * read until onCreate binds it.
     */
    private val cityCard by lazy { intent.getParcelableExtra<CityCard>(CITY_CARD)!! }

    override fun getLayoutResId() = R.layout.activity_city_card_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.cityCard = cityCard
        binding.back.setOnClickListener { onBackPressed() }

        binding.favorite.setChecked(cityCard.id in Preferences.getFavoriteCityCards(this))
        binding.favorite.addListener { _, checked -> Preferences.setFavoriteCityCard(this, cityCard.id, checked) }

        binding.share.opens(cityCard.webPage) {
            Intent.createChooser(
                Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, cityCard.getTitle())
                    .putExtra(Intent.EXTRA_TEXT, it),
                null
            )
        }
        binding.navigation.opens(cityCard.address) {
            // The pin is placed by the coordinates; the address is only its label, encoded so
            // spaces and brackets cannot break the URI. For 47.5, 19.04 and "Main Sq 1" this gives
            // geo:0,0?q=47.5,19.04(Main%20Sq%201).
            Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${cityCard.latitude},${cityCard.longitude}(${Uri.encode(it)})"))
        }
        binding.web.opens(cityCard.webPage) { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
        binding.phone.opens(cityCard.phoneNumber) { Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it")) }
        binding.email.opens(cityCard.email) { Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$it")) }
    }

    /**
     * The value is captured when the listener is set; a null or empty one makes the click do
     * nothing, so each intent builder receives non-empty text.
     */
    private fun View.opens(value: String?, intent: (String) -> Intent) = setOnClickListener {
        if (!value.isNullOrEmpty()) startActivity(intent(value))
    }
}
