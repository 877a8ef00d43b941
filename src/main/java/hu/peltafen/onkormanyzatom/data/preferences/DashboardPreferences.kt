package hu.peltafen.onkormanyzatom.data.preferences

import android.content.Context
import androidx.core.content.edit
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.NotificationResult

/**
 * The user's dashboard: pinned modules, how often each module was opened, the premium look, the
 * kinds of push message wanted.
 */
object DashboardPreferences {
    private const val NAME = "dashboard"
    private const val PREMIUM = "premium"
    private const val PINNED_MODULES = "pinned_modules"
    private const val CLICK_COUNT = "click_count_"
    private const val NOTIFICATIONS = "notifications"

    /**
     * Module ids of the pinned slots; -1 is an empty slot. The first two are the top tiles.
     */
    private val DEFAULT_PINNED = listOf(MenuModule.ARTICLES.id, MenuModule.EVENTS.id, -1, -1)

    private fun prefs(context: Context) = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun getIsPremiumEnabled(context: Context): Boolean? =
        prefs(context).run { if (contains(PREMIUM)) getBoolean(PREMIUM, false) else null }

    fun setIsPremiumEnabled(context: Context, enabled: Boolean) = prefs(context).edit { putBoolean(PREMIUM, enabled) }

    /**
     * The kinds of push message the user last saved; all of them until then.
     */
    fun getNotifications(context: Context): NotificationResult =
        prefs(context).getString(NOTIFICATIONS, null)?.let { Executor.gson.fromJson(it, NotificationResult::class.java) }
            ?: NotificationResult(news = true, events = true, questionnaires = true, problems = true)

    fun setNotifications(context: Context, settings: NotificationResult) =
        prefs(context).edit { putString(NOTIFICATIONS, Executor.gson.toJson(settings)) }

    fun getPinnedModules(context: Context): List<MenuModule?> =
        (prefs(context).getString(PINNED_MODULES, null)?.split(",")?.map { it.toInt() } ?: DEFAULT_PINNED)
            .map { MenuModule.valueOf(it) }

    fun setPinnedModule(context: Context, slot: Int, module: MenuModule) {
        val ids = getPinnedModules(context).map { it?.id ?: -1 }.toMutableList()
        ids[slot] = module.id
        prefs(context).edit { putString(PINNED_MODULES, ids.joinToString(",")) }
    }

    fun getClickCount(context: Context, module: MenuModule): Int =
        prefs(context).getInt(CLICK_COUNT + module.id, 0)

    fun onModuleClicked(context: Context, module: MenuModule) =
        prefs(context).edit { putInt(CLICK_COUNT + module.id, getClickCount(context, module) + 1) }

    fun logout(context: Context) = prefs(context).edit { clear() }
}
