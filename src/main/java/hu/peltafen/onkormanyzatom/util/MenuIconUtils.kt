/*
 * Maps each menu module to a drawable resource id and exposes that mapping to data binding, so a
 * layout can give an ImageView a module and have that module's icon shown. Several modules share
 * one drawable, and some map to 0 instead of an icon.
 */
package hu.peltafen.onkormanyzatom.util

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.MenuModule

/**
 * The when is used as an expression over the enum with no else branch, so a new MenuModule
 * constant will not compile until it gets an entry here.
 */
fun MenuModule.getIcon(): Int = when (this) {
    MenuModule.ARTICLES -> R.drawable.ic_articles
    MenuModule.EVENTS -> R.drawable.ic_events
    MenuModule.QUESTIONNAIRES -> R.drawable.ic_questionnaires
    MenuModule.PROBLEMS -> R.drawable.ic_problems
    MenuModule.SMART_MAP -> R.drawable.ic_smart_map
    MenuModule.PUBLICATIONS -> R.drawable.ic_publications
    MenuModule.INFORMATIONS, MenuModule.INFOLINK -> R.drawable.ic_information
    MenuModule.YOUTUBE, MenuModule.MUNICIPALITY_TV, MenuModule.RADIO -> R.drawable.ic_municipality_tv
    // Settings, notifications, podcast, road info, e-card and both public utility modules return
    // 0; all of them are also in notAppearingModules.
    MenuModule.SETTINGS, MenuModule.NOTIFICATIONS -> 0
    MenuModule.PODCAST -> 0
    MenuModule.ROADINFO -> 0
    MenuModule.ECARD -> 0
    MenuModule.PUBLIC_UTILITY_REPORTS -> 0
    MenuModule.PUBLIC_UTILITIES -> 0
    MenuModule.MUNICIPALITY_COMMUNITY -> R.drawable.ic_municipality_instagram
    MenuModule.SMART_BENCH -> R.drawable.ic_smart_bench
    MenuModule.PARKING -> R.drawable.ic_parking
    MenuModule.CITY_ADVENTURER, MenuModule.EXPLORER -> R.drawable.ic_treasure_hunt
    MenuModule.GALLERIES -> R.drawable.ic_information
    MenuModule.AID -> R.drawable.ic_aid
    MenuModule.CITY_CARD -> R.drawable.ic_city_card
    MenuModule.SCHEDULES -> R.drawable.ic_schedule
    MenuModule.GAMIFICATION -> R.drawable.ic_gamification
    MenuModule.LUNCH_DEPOSIT -> R.drawable.ic_lunch_deposit
}

@BindingAdapter("bind:moduleSrc")
fun ImageView.setImageResourceFromModuleBinding(module: MenuModule?) {
    // A null module leaves whatever image the view already has.
    module?.let {
        setImageResource(module.getIcon())
    }
}
