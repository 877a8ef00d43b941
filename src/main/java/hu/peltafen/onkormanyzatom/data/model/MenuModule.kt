/*
 * Lists the app's menu modules, each tied to a numeric id, a string resource for its title and a
 * drawable resource for its picture. The ids do not follow the declaration order and leave gaps,
 * so lookups go through the companion valueOf(Int), which maps an id back to its entry or to null.
 */
package hu.peltafen.onkormanyzatom.data.model

import hu.peltafen.onkormanyzatom.R

/**
 * id is the key used by valueOf(Int) and is unrelated to ordinal; text and image hold resource ids
 * from R.
 */
public enum class MenuModule(val id: Int, val text: Int, val image: Int) {

    SETTINGS(0, R.string.settings_title, R.drawable.module_img_settings),
    ARTICLES(1, R.string.articles_title, R.drawable.module_img_articles),
    EVENTS(2, R.string.events_title, R.drawable.module_img_events),
    QUESTIONNAIRES(3, R.string.questionnaires_title, R.drawable.module_img_questionnaires),
    PROBLEMS(4, R.string.problems_title, R.drawable.module_img_problems),
    SMART_MAP(5, R.string.smart_map_title, R.drawable.module_img_smart_map),
    PUBLICATIONS(6, R.string.publications_title, R.drawable.module_img_publications),
    INFORMATIONS(7, R.string.informations_title, R.drawable.module_img_information),
    YOUTUBE(8, R.string.youtube_title, R.drawable.module_img_youtube),
    /**
     * An image of 0 means no drawable, since 0 is never a valid Android resource id.
     */
    NOTIFICATIONS(9, R.string.notifications_title, 0),
    /**
     * Ids jump from 9 to 13 here, so MUNICIPALITY_TV has id 13 but ordinal 10.
     */
    MUNICIPALITY_TV(13, R.string.municipality_tv_title, R.drawable.module_img_municipality_tv),
    INFOLINK(14, R.string.infolink_title, R.drawable.module_img_information),
    SMART_BENCH(16, R.string.smart_bench_title, R.drawable.module_img_smart_bench),
    PARKING(17, R.string.parking_title, R.drawable.module_img_parking),
    AID(18, R.string.aid_title, R.drawable.module_img_aid),
    CITY_CARD(19, R.string.city_card_title, R.drawable.module_img_city_card),
    SCHEDULES(20, R.string.schedules_title, R.drawable.module_img_schedules),
    CITY_ADVENTURER(21, R.string.city_adventurer_title, R.drawable.module_img_city_adventurer),
    MUNICIPALITY_COMMUNITY(22, R.string.municipality_community_title, R.drawable.module_img_municipality_community),
    GAMIFICATION(23, R.string.gamification_title, R.drawable.module_img_gamification),
    LUNCH_DEPOSIT(24, R.string.lunch_deposit_title, R.drawable.module_img_lunch_deposit),
    RADIO(25, R.string.radio_title, R.drawable.module_img_radio),
    GALLERIES(26, R.string.galleries_title, R.drawable.module_img_galleries),
    PODCAST(27, R.string.podcast_title, R.drawable.module_img_settings),
    ROADINFO(28, R.string.road_info_title, R.drawable.module_img_settings),
    ECARD(29, R.string.ecard_title, R.drawable.module_img_settings),
    PUBLIC_UTILITY_REPORTS(30, R.string.public_utility_reports_title, R.drawable.module_img_settings),
    PUBLIC_UTILITIES(31, R.string.public_utilities_title, R.drawable.module_img_settings),
    EXPLORER(32, R.string.explorer_title, R.drawable.module_img_explorer)
    ;

    companion object {
        /**
         * Scans every entry in declaration order and returns the first whose id matches. -1 skips
         * the scan, and any id with no entry, such as 10 or 15, also yields null. This overload
         * takes an Int, so the enum's built-in valueOf(String) remains available alongside it.
         */
        fun valueOf(type: Int): MenuModule? {
            if (type != -1) {
                for (module in values()) {
                    if (module.id == type) {
                        return module
                    }
                }
            }
            return null
        }
    }

}
