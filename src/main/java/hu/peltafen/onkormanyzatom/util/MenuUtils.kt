/*
 * Computes a menu height from the display width and turns a Modules flag set into the menu's
 * module list, with flavor and build type also deciding what appears. getAsMenuItems builds the
 * ordered list, isModuleEnabled answers for a single module using partly different rules, and
 * notAppearingModules names modules kept out of the menu. Because BuildConfig is fixed at build
 * time, only the Modules flags change these results while the app runs.
 */
package hu.peltafen.onkormanyzatom.util

import android.content.res.Resources
import android.graphics.Point
import android.view.WindowManager
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.model.Modules

fun getMenuHeight(resources: Resources, windowManager: WindowManager): Float {
    // The subtraction stays in integers and then becomes a float at the division; for example, a
    // width of 1080 px with dp_16 = 48 px gives (1080 - 144) / 1.75 ≈ 534.86, then × 0.6666667 ≈
    // 356.57.
    return ((windowManager.getDefaultDisplaySize().x - resources.getDimensionPixelSize(R.dimen.dp_16) * 3) / 1.75f) * 0.6666667f
}

fun WindowManager.getDefaultDisplaySize(): Point {
    // A new Point is filled with the default display's size in pixels on each call.
    val displaySize = Point()
    defaultDisplay.getSize(displaySize)
    return displaySize
}

// The municipality checks compare the build's municipality name against fixed names
fun Modules.getAsMenuItems(): List<MenuModule> {
    // The order of the adds below is the order in which the menu shows its items.
    val enabledModules = mutableListOf<MenuModule>()
    if (articles) enabledModules.add(MenuModule.ARTICLES)
    if (publications) enabledModules.add(MenuModule.PUBLICATIONS)
    if (questionnaires) enabledModules.add(MenuModule.QUESTIONNAIRES)
    if (events) enabledModules.add(MenuModule.EVENTS)
    if (problems) enabledModules.add(MenuModule.PROBLEMS)
    // BuildConfig.FLAVOR is fixed per build: in this one LUNCH_DEPOSIT is always added here and
    // RADIO never is.
    if (BuildConfig.FLAVOR == "kispest" || BuildConfig.FLAVOR == "pilisvorosvar") enabledModules.add(MenuModule.LUNCH_DEPOSIT)
    if (cityCards) enabledModules.add(MenuModule.SMART_MAP)
    // For tatabanya this adds YOUTUBE even when youtubeChannel is false, while isModuleEnabled
    // still returns only youtubeChannel for YOUTUBE.
    if (BuildConfig.FLAVOR == "tatabanya" || youtubeChannel) enabledModules.add(MenuModule.YOUTUBE)
    if (municipalityTv) enabledModules.add(MenuModule.MUNICIPALITY_TV)

    if (infoPage) enabledModules.add(MenuModule.INFORMATIONS)
    if (BuildConfig.FLAVOR == "oroszlany") enabledModules.add(MenuModule.RADIO)

    // Every build type except release adds GALLERIES; budaors builds also skip the three modules
    // that notAppearingModules lists for budaors.
    if (BuildConfig.BUILD_TYPE != "release") {
        enabledModules.add(MenuModule.GALLERIES)

        if (BuildConfig.FLAVOR != "budaors") {
            enabledModules.add(MenuModule.EXPLORER)
            enabledModules.add(MenuModule.CITY_ADVENTURER)
            enabledModules.add(MenuModule.MUNICIPALITY_COMMUNITY)
        }
    }

    return enabledModules
}

/**
 * The debug-only checks differ from the GALLERIES check: a build type named neither debug nor
 * release gets true for GALLERIES but false for EXPLORER, CITY_ADVENTURER and
 * MUNICIPALITY_COMMUNITY.
 */
fun Modules.isModuleEnabled(menuModule: MenuModule): Boolean = when (menuModule) {
    MenuModule.ARTICLES -> articles
    MenuModule.EVENTS -> events
    MenuModule.QUESTIONNAIRES -> questionnaires
    MenuModule.PROBLEMS -> problems
    MenuModule.SMART_MAP -> cityCards
    MenuModule.PUBLICATIONS -> publications
    MenuModule.INFORMATIONS -> infoPage
    MenuModule.YOUTUBE -> youtubeChannel
    MenuModule.NOTIFICATIONS -> notifications
    MenuModule.MUNICIPALITY_TV -> municipalityTv
    MenuModule.INFOLINK -> infoPage
    // None of these modules has a flag in Modules, so they always report false.
    MenuModule.SMART_BENCH, MenuModule.PARKING, MenuModule.AID,
    MenuModule.CITY_CARD, MenuModule.SCHEDULES, MenuModule.GAMIFICATION,
    MenuModule.PODCAST, MenuModule.ROADINFO, MenuModule.ECARD,
    MenuModule.PUBLIC_UTILITY_REPORTS, MenuModule.PUBLIC_UTILITIES -> false
    MenuModule.MUNICIPALITY_COMMUNITY -> BuildConfig.BUILD_TYPE == "debug"
    MenuModule.RADIO -> BuildConfig.FLAVOR == "oroszlany"
    MenuModule.GALLERIES -> BuildConfig.BUILD_TYPE != "release"
    MenuModule.EXPLORER -> BuildConfig.BUILD_TYPE == "debug"
    MenuModule.CITY_ADVENTURER -> BuildConfig.BUILD_TYPE == "debug"
    // SETTINGS and LUNCH_DEPOSIT report true whatever the flags and build say.
    MenuModule.SETTINGS, MenuModule.LUNCH_DEPOSIT -> true
}

/**
 * The getter builds a new list on every access, and EXPLORER is in that list for every flavor.
 */
val notAppearingModules: List<MenuModule> get() {
    val notAppearingModules = mutableListOf<MenuModule>()
    notAppearingModules.add(MenuModule.SETTINGS)
    notAppearingModules.add(MenuModule.NOTIFICATIONS)
    notAppearingModules.add(MenuModule.INFOLINK)
    notAppearingModules.add(MenuModule.PODCAST)
    notAppearingModules.add(MenuModule.ROADINFO)
    notAppearingModules.add(MenuModule.ECARD)
    notAppearingModules.add(MenuModule.PUBLIC_UTILITY_REPORTS)
    notAppearingModules.add(MenuModule.PUBLIC_UTILITIES)
    notAppearingModules.add(MenuModule.EXPLORER)

    if (BuildConfig.FLAVOR == "budaors") {
        notAppearingModules.add(MenuModule.CITY_ADVENTURER)
        notAppearingModules.add(MenuModule.MUNICIPALITY_COMMUNITY)
    }

    return notAppearingModules
}
