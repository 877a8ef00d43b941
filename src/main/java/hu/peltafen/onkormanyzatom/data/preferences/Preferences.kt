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

    private fun prefs(context: Context) = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun shouldShowAdventurerTutorial(context: Context): Boolean =
        prefs(context).getBoolean(ADVENTURER_TUTORIAL, true)

    fun setShouldShowAdventurerTutorial(context: Context, value: Boolean) =
        prefs(context).edit { putBoolean(ADVENTURER_TUTORIAL, value) }

    fun shouldShowMunicipalityTvWarning(context: Context): Boolean =
        prefs(context).getBoolean(MUNICIPALITY_TV_WARNING, true)

    fun setShouldShowMunicipalityTvWarning(context: Context, value: Boolean) =
        prefs(context).edit { putBoolean(MUNICIPALITY_TV_WARNING, value) }
}
