/*
 * Keeps one-time flags and favourite city cards in a private preferences file. The adventurer
 * tutorial flag and the municipality TV warning flag read true until they are stored as false. The
 * favourites are kept as a string set of ids, which getFavoriteCityCards parses back into Longs.
 */
package hu.peltafen.onkormanyzatom.data.preferences

import android.content.Context
import androidx.core.content.edit

/**
 * One-time flags of the app.
 */
object Preferences {
    private const val NAME = "preferences"
    private const val ADVENTURER_TUTORIAL = "adventurer_tutorial"
    private const val MUNICIPALITY_TV_WARNING = "municipality_tv_warning"
    private const val FAVORITE_CITY_CARDS = "favorite_city_cards"

    private fun prefs(context: Context) = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun shouldShowAdventurerTutorial(context: Context): Boolean =
        prefs(context).getBoolean(ADVENTURER_TUTORIAL, true)

    fun setShouldShowAdventurerTutorial(context: Context, value: Boolean) =
        prefs(context).edit { putBoolean(ADVENTURER_TUTORIAL, value) }

    fun shouldShowMunicipalityTvWarning(context: Context): Boolean =
        prefs(context).getBoolean(MUNICIPALITY_TV_WARNING, true)

    fun setShouldShowMunicipalityTvWarning(context: Context, value: Boolean) =
        prefs(context).edit { putBoolean(MUNICIPALITY_TV_WARNING, value) }

    /** The ids of the city cards the user marked as favourite. */
    fun getFavoriteCityCards(context: Context): Set<Long> =
        prefs(context).getStringSet(FAVORITE_CITY_CARDS, null).orEmpty().map { it.toLong() }.toSet()

    /**
     * Builds a new set instead of editing the stored one. For example, from {3,5}, id 7 with
     * favorite true stores {"3","5","7"}, and id 5 with false stores {"3"}.
     */
    fun setFavoriteCityCard(context: Context, id: Long, favorite: Boolean) = prefs(context).edit {
        val ids = getFavoriteCityCards(context).let { if (favorite) it + id else it - id }
        putStringSet(FAVORITE_CITY_CARDS, ids.map { it.toString() }.toSet())
    }
}
