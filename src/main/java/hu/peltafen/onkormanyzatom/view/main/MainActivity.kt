/*
 * Hosts a flow in which one toolbar serves many screens, all shown as fragments in a single
 * container. Each time a fragment comes on top, onNewFragmentOnTop retitles the toolbar, switches
 * between the back button and the municipality logo, and shows or hides the fragment's extra
 * action icon. Start-up either adds a splash fragment in its own container or goes straight to the
 * dashboard. In both cases handleIntent runs only once the splash is gone, and it routes intents
 * by their "type" and "id" extras to the matching screen. The premium flag read from
 * DashboardPreferences decides whether toolbar changes are animated or applied at once.
 */
package hu.peltafen.onkormanyzatom.view.main

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.data.radio.RadioHandler
import hu.peltafen.onkormanyzatom.data.radio.RadioOwner
import hu.peltafen.onkormanyzatom.databinding.ActivityMainBinding
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.getSystemTop
import hu.peltafen.onkormanyzatom.util.remove
import hu.peltafen.onkormanyzatom.view.adventure.adventures.AdventuresFragment
import hu.peltafen.onkormanyzatom.view.article_category_filter.ArticleCategoryFilterFragment
import hu.peltafen.onkormanyzatom.view.articles.ArticlesFragment
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.MapViewFragmentLifecycleCallback
import hu.peltafen.onkormanyzatom.view.base.SplashContainer
import hu.peltafen.onkormanyzatom.view.base.ToolbarExtraOwner
import hu.peltafen.onkormanyzatom.view.base.ToolbarExtraProvider
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showShouldBeLoggedInDialog
import hu.peltafen.onkormanyzatom.view.edit_profile.EditProfileFragment
import hu.peltafen.onkormanyzatom.view.events.EventsFragment
import hu.peltafen.onkormanyzatom.view.explorer.ExplorerFragment
import hu.peltafen.onkormanyzatom.view.gallery.GalleriesFragment
import hu.peltafen.onkormanyzatom.view.information.InformationFragment
import hu.peltafen.onkormanyzatom.view.information.SubInformationFragment
import hu.peltafen.onkormanyzatom.view.lunch_deposit.LunchDepositFragment
import hu.peltafen.onkormanyzatom.view.municipality_tv.MunicipalityTvFragment
import hu.peltafen.onkormanyzatom.view.notification_settings.NotificationSettingsFragment
import hu.peltafen.onkormanyzatom.view.notifications.NotificationsFragment
import hu.peltafen.onkormanyzatom.view.problems.ProblemsFragment
import hu.peltafen.onkormanyzatom.view.profile.ProfileFragment
import hu.peltafen.onkormanyzatom.view.publication.PublicationFragment
import hu.peltafen.onkormanyzatom.view.publications.PublicationsFragment
import hu.peltafen.onkormanyzatom.view.questionnaires.QuestionnairesFragment
import hu.peltafen.onkormanyzatom.view.radio.RadioFragment
import hu.peltafen.onkormanyzatom.view.select_module.SelectModuleFragment
import hu.peltafen.onkormanyzatom.view.settings.SettingsFragment
import hu.peltafen.onkormanyzatom.view.smart_map.SmartMapFragment
import hu.peltafen.onkormanyzatom.view.smart_map_cluster.SmartMapClusterFragment
import hu.peltafen.onkormanyzatom.view.smart_map_filter.SmartMapFilterFragment
import hu.peltafen.onkormanyzatom.view.splash.SplashFragment
import hu.peltafen.onkormanyzatom.view.start.StartActivity
import hu.peltafen.onkormanyzatom.view.statement_detail.StatementDetailFragment
import hu.peltafen.onkormanyzatom.view.statements_settings.StatementsSettingsFragment
import hu.peltafen.onkormanyzatom.view.system_settings.SystemSettingsFragment
import hu.peltafen.onkormanyzatom.view.web.WebFragment
import hu.peltafen.onkormanyzatom.view.youtube.YoutubeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class MainActivity : BaseActivity<ActivityMainBinding>(), ToolbarExtraOwner, SplashContainer, RadioOwner {

    /**
     * Keeps the toolbar below the system bar area. Its top margin becomes the top inset from
     * getSystemTop plus getDp16(). For example, an inset of 72 px and a getDp16() of 48 px give a
     * margin of 120 px. Assigning layoutParams back to the view is what makes it request a layout
     * with the changed margin.
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        val toolbar = binding.toolbar
        val params = toolbar.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = insets.getSystemTop() + getDp16()
        toolbar.layoutParams = params

    }

    /**
     * Records whether the toolbar was last set to show the municipality logo rather than the back
     * button. animateToolbar compares against it to skip the cross-fade when nothing changes, and
     * it updates the field in both of its branches. Because it starts true, a first premium-mode
     * call with true leaves both views as the layout set them.
     */
    protected var municipalityLogoShown = true

    /**
     * Created only on the first getRadioHandler call; the same instance is then returned for the
     * life of this activity.
     */
    private val radio by lazy {
        RadioHandler(this)
    }

    override fun getRadioHandler() = radio

    override fun getFragmentContainerId() = R.id.fragment_container

    override fun getLayoutResId() = R.layout.activity_main

    /**
     * The starter fragments are queued first. setupViews then sets the default dashboard title and
     * the toolbar click handlers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addStarterFragments()
        setupViews()
    }

    /**
     * Runs only when the activity handles the configuration change itself instead of being
     * recreated. The toolbar is hidden only in landscape with PublicationFragment or
     * MunicipalityTvFragment on top. Every other combination, including portrait with those
     * screens, makes it visible again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val toolbar = binding.toolbar
        toolbar.visibility = if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
            && (currentFragment is PublicationFragment || currentFragment is MunicipalityTvFragment)
        ) View.GONE else View.VISIBLE
    }

    private fun setupRadio() {
    }

    fun setupViews() {

        binding.let {
            it.title = getString(R.string.dashboard_title)

            // The back arrow does nothing while the back stack is empty, as on the dashboard.
            // Otherwise it calls onBackPressed, passing whether a WebFragment is the current
            // screen.
            it.back.setOnClickListener {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    onBackPressed(currentFragment is WebFragment)
                }
            }

            // Clicks are forwarded only when the current fragment implements ToolbarExtraProvider;
            // on any other screen the click is ignored.
            it.toolbarExtra.setOnClickListener {
                (currentFragment as? ToolbarExtraProvider)?.onExtraClick()
            }
        }
    }

    private fun addStarterFragments() {

        // Registered with the recursive flag set to true, so fragments nested inside other
        // fragments are reported to MapViewFragmentLifecycleCallback too. onDestroy unregisters
        // it.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            MapViewFragmentLifecycleCallback,
            true
        )

        // With START_SPLASH true, only the splash is added here. The dashboard comes later through
        // addUnderlyingFragment, and intent routing waits for removeSplashContainer. Without the
        // extra, the splash container is removed at once and the dashboard and intent routing
        // start immediately.
        if (intent.getBooleanExtra(START_SPLASH, false)) {
            supportFragmentManager.commit {
                add(R.id.splash_container, SplashFragment.newInstance(), "SplashFragment")
                // Marks the splash transaction as one that may never be put on the back stack, so
                // back navigation cannot return to the splash.
                disallowAddToBackStack()
            }
        } else {
            binding.splashContainer.remove()
            // This is the same call as in addUnderlyingFragment, so the dashboard is set up
            // identically whether or not a splash was shown.
            replaceFragment(DashboardFragment.newInstance(), "DashboardFragment", false)
            handleIntent()
        }
    }

    /**
     * Puts the dashboard into the fragment container while the splash still covers it. Unlike the
     * no-splash path, it does not call handleIntent.
     */
    override fun addUnderlyingFragment() {
        replaceFragment(DashboardFragment.newInstance(), "DashboardFragment", false)
    }

    /**
     * The splash container is hidden and removed before handleIntent runs, so a screen requested
     * by the intent opens only after the splash is gone.
     */
    override fun removeSplashContainer() {
        binding.splashContainer.apply {
            visibility = View.GONE
            remove()
        }
        handleIntent()
    }

    /**
     * Storing the new intent is required because handleIntent reads the activity's intent property
     * when it finally runs. Without this line, a later intent would be routed with the extras of
     * the launch intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        this.intent = intent
        handleIntent()
    }

    private fun handleIntent() {
        // Launches on the main thread and suspends in whenResumed until the activity is resumed.
        // Fragment transactions are therefore committed only while resumed, never while stopped or
        // after state was saved. An intent arriving in onNewIntent before onResume is handled
        // right after resuming, and both the intent and the current fragment are read only at that
        // point.
        lifecycleScope.launch(Dispatchers.Main) {
            lifecycle.whenResumed {
                // Without a "type" extra nothing happens. As an example, take type "Event" with id
                // "42" while the dashboard is on top. The id parses to 42 and the fragment is not
                // an EventsFragment, so the back stack is cleared and
                // EventsFragment.newInstance(42) replaces it. Had EventsFragment already been on
                // top, getDetailById(42) would have run instead.
                intent?.let { intent ->
                    intent.getStringExtra("type")?.let { type ->
                        val fragment = currentFragment
                        when (type) {
                            "News" -> {
                                // For News, Event, Questionnaire and Problem, a missing id or one
                                // that is not a whole Long, such as "abc" or "4.2", makes the
                                // intent do nothing at all, not even open notifications. Each
                                // branch reuses the screen when it is on top; otherwise it clears
                                // earlier navigation before showing the new screen.
                                intent.getStringExtra("id")?.let { id ->
                                    id.toLongOrNull()?.let { id ->
                                        if (fragment is ArticlesFragment) {
                                            fragment.getDetailById(id)
                                        } else {
                                            clearBackStack()
                                            replaceFragment(ArticlesFragment.newInstance(id))
                                        }
                                    }
                                }
                            }
                            "Event" -> {
                                intent.getStringExtra("id")?.let { id ->
                                    id.toLongOrNull()?.let { id ->
                                        if (fragment is EventsFragment) {
                                            fragment.getDetailById(id)
                                        } else {
                                            clearBackStack()
                                            replaceFragment(EventsFragment.newInstance(id))
                                        }
                                    }
                                }
                            }
                            "Questionnaire" -> {
                                intent.getStringExtra("id")?.let { id ->
                                    id.toLongOrNull()?.let { id ->
                                        if (fragment is QuestionnairesFragment) {
                                            fragment.openDetail(id)
                                        } else {
                                            clearBackStack()
                                            replaceFragment(QuestionnairesFragment.newInstance(id))
                                        }
                                    }
                                }
                            }
                            "Problem" -> {
                                intent.getStringExtra("id")?.let { id ->
                                    id.toLongOrNull()?.let { id ->
                                        if (fragment is ProblemsFragment) {
                                            fragment.openDetail(id)
                                        } else {
                                            clearBackStack()
                                            replaceFragment(ProblemsFragment.newInstance(id))
                                        }
                                    }
                                }
                            }
                            "Radio" -> {
                                // Radio carries no id. When the radio screen is already on top,
                                // the intent is ignored.
                                if (fragment !is RadioFragment) {
                                    clearBackStack()
                                    replaceFragment(RadioFragment.newInstance())
                                }
                            }
                            else -> {
                                // Every other type value, including an unrecognised one, lands
                                // here. The notifications screen reloads if it is already shown;
                                // otherwise it is opened over a cleared back stack.
                                if (fragment is NotificationsFragment) {
                                    fragment.reload()
                                } else {
                                    clearBackStack()
                                    replaceFragment(NotificationsFragment.newInstance())
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onNewFragmentOnTop(fragment: BaseFragment<*>) {

        // The splash is skipped, so neither the extra icon nor the title changes while the splash
        // is the top fragment.
        if (fragment is SplashFragment) {
            return
        }

        // The extra icon is updated for every non-splash screen, even those without a title case
        // below. A fragment that is not a ToolbarExtraProvider passes null, which hides the icon.
        handleToolbarExtra(fragment as? ToolbarExtraProvider)

        // Only the dashboard passes true, so it is the only screen that shows the municipality
        // logo; every other case shows the back button. Screens without a case here keep the
        // previous title and logo state. SubInformationFragment, WebFragment and
        // PublicationFragment supply their own title.
        when (fragment) {
            is DashboardFragment -> {
                animateToolbar(getString(R.string.dashboard_title), true)
            }
            is SelectModuleFragment -> {
                animateToolbar(getString(R.string.select_module_title))
            }
            is NotificationsFragment -> {
                animateToolbar(getString(R.string.notifications_title))
            }
            is ArticlesFragment -> {
                animateToolbar(getString(R.string.articles_title))
            }
            is ArticleCategoryFilterFragment -> {
                animateToolbar(getString(R.string.article_categories_title))
            }
            is PublicationsFragment -> {
                animateToolbar(getString(R.string.publications_title))
            }
            is EventsFragment -> {
                animateToolbar(getString(R.string.events_title))
            }
            is InformationFragment -> {
                animateToolbar(getString(R.string.informations_title))
            }
            is SubInformationFragment -> {
                animateToolbar(fragment.title)
            }
            is QuestionnairesFragment -> {
                animateToolbar(getString(R.string.questionnaires_title))
            }
            is SmartMapFragment, is SmartMapFilterFragment, is SmartMapClusterFragment -> {
                animateToolbar(getString(R.string.smart_map_title))
            }
            is ProblemsFragment -> {
                animateToolbar(getString(R.string.problems_title))
            }
            is SettingsFragment -> {
                animateToolbar(getString(R.string.settings_title))
            }
            is ProfileFragment -> {
                animateToolbar(getString(R.string.profile_title))
            }
            is EditProfileFragment -> {
                animateToolbar(getString(R.string.edit_profile_title))
            }
            is NotificationSettingsFragment -> {
                animateToolbar(getString(R.string.notification_settings_title))
            }
            is StatementsSettingsFragment -> {
                animateToolbar(getString(R.string.statements_settings_title))
            }
            is SystemSettingsFragment -> {
                animateToolbar(getString(R.string.system_settings_title))
            }
            is YoutubeFragment -> {
                animateToolbar(getString(R.string.youtube_title))
            }
            is LunchDepositFragment -> {
                animateToolbar(getString(R.string.lunch_deposit_title))
            }
            is RadioFragment -> {
                animateToolbar(getString(R.string.radio_title))
            }
            is GalleriesFragment -> {
                animateToolbar(getString(R.string.galleries_title))
            }
            is MunicipalityTvFragment -> {
                animateToolbar(getString(R.string.municipality_tv_title))
            }
            is WebFragment -> {
                animateToolbar(fragment.title)
            }
            is PublicationFragment -> {
                animateToolbar(fragment.title)
            }
            is ExplorerFragment -> {
                animateToolbar(getString(R.string.explorer_title))
            }
            is AdventuresFragment -> {
                animateToolbar(getString(R.string.city_adventurer_title))
            }
            is StatementDetailFragment -> {
                // A statementType other than the four listed leaves the previous title in place.
                when (fragment.statementType) {
                    "accessibility" -> {
                        animateToolbar(getString(R.string.statement_detail_accessibility_title))
                    }
                    "privacy" -> {
                        animateToolbar(getString(R.string.statement_detail_privacy_title))
                    }
                    "terms" -> {
                        animateToolbar(getString(R.string.statement_detail_terms_title))
                    }
                    "ecardpolicy" -> {
                        animateToolbar(getString(R.string.statement_detail_ecary_privacy_title))
                    }
                }
            }
        }
    }

    /**
     * Decides by the provider's icon: a provider whose getExtraIcon() returns null is treated like
     * no provider. With the premium flag true the change is animated; any other flag value applies
     * it instantly. The icon is read again inside the listeners, so the drawable shown is whatever
     * the provider returns when the animation reaches that point.
     */
    private fun handleToolbarExtra(provider: ToolbarExtraProvider?) {

        if (provider?.getExtraIcon() != null) {
            if (DashboardPreferences.getIsPremiumEnabled(this) == true) {
                // When the container is not yet visible, it fades in over 300 ms. The icon and
                // VISIBLE are set in onAnimationStart, so the container appears only as the fade
                // begins.
                if (binding.toolbarExtraContainer.visibility != View.VISIBLE) {
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = 300L
                        addListener(object: Animator.AnimatorListener {

                            override fun onAnimationStart(animation: Animator) {
                                binding.toolbarExtra.setImageDrawable(provider.getExtraIcon())
                                binding.toolbarExtraContainer.visibility = View.VISIBLE
                            }

                            override fun onAnimationEnd(animation: Animator) {}

                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                        addUpdateListener {
                            binding.toolbarExtraContainer.alpha = it.animatedValue as Float
                        }
                    }.start()
                } else {
                    // Fade out, swap the icon at the turning point, then fade back in
                    ValueAnimator.ofFloat(1f, 0f).apply {
                        // A 150 ms run with one reversed repeat goes from 1 to 0 and back to 1,
                        // taking 300 ms in all, the same as the other fades.
                        duration = 150L
                        repeatCount = 1
                        repeatMode = ValueAnimator.REVERSE
                        addUpdateListener {
                            binding.toolbarExtraContainer.alpha = it.animatedValue as Float
                        }
                        addListener(object: Animator.AnimatorListener {

                            override fun onAnimationStart(animation: Animator) {}

                            override fun onAnimationEnd(animation: Animator) {}

                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationRepeat(animation: Animator) {
                                binding.toolbarExtra.setImageDrawable(provider.getExtraIcon())
                            }
                        })
                    }.start()
                }
            } else {
                // Without premium, the icon is swapped and shown with no fade, and alpha is not
                // touched.
                binding.let {
                    it.toolbarExtra.setImageDrawable(provider.getExtraIcon())
                    it.toolbarExtraContainer.visibility = View.VISIBLE
                }
            }
        } else {
            if (DashboardPreferences.getIsPremiumEnabled(this) == true) {
                // Fades from 1 to 0 over 300 ms. Only at the end is the container set to GONE and
                // its drawable cleared, so the icon stays visible while it fades. Alpha is left at
                // 0, which is where the fade-in branch starts anyway.
                ValueAnimator.ofFloat(1f, 0f).apply {
                    duration = 300L
                    addListener(object: Animator.AnimatorListener {

                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            binding.let {
                                it.toolbarExtraContainer.visibility = View.GONE
                                it.toolbarExtra.setImageDrawable(null)
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    addUpdateListener {
                        binding.toolbarExtraContainer.alpha = it.animatedValue as Float
                    }
                }.start()
            } else {
                binding.let {
                    it.toolbarExtraContainer.visibility = View.GONE
                    it.toolbarExtra.setImageDrawable(null)
                }
            }
        }
    }

    /**
     * Always sets the title; only the logo and back-button switch depends on the premium flag. In
     * premium mode a change cross-fades: the animated value is the logo's alpha and the back
     * button gets 1 minus it, so 0.25 gives the logo 0.25 and the back button 0.75. The appearing
     * view is made visible at the start and the disappearing one is hidden at the end, so both are
     * visible during the 300 ms.
     */
    protected open fun animateToolbar(title: String, showMunicipalityLogo: Boolean = false) {
        binding.let {
            it.title = title
            if (DashboardPreferences.getIsPremiumEnabled(this) == true) {
                if (municipalityLogoShown != showMunicipalityLogo) {
                    ValueAnimator.ofFloat(
                        if (showMunicipalityLogo) 0f else 1f,
                        if (showMunicipalityLogo) 1f else 0f
                    ).apply {
                        duration = 300L
                        addListener(object: Animator.AnimatorListener {

                            override fun onAnimationStart(animation: Animator) {
                                if (showMunicipalityLogo) {
                                    binding.municipalityLogo.visibility = View.VISIBLE
                                } else {
                                    binding.back.visibility = View.VISIBLE
                                }
                            }

                            override fun onAnimationEnd(animation: Animator) {}

                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                        addListener(object: Animator.AnimatorListener {

                            override fun onAnimationStart(animation: Animator) {}

                            override fun onAnimationEnd(animation: Animator) {
                                if (showMunicipalityLogo) {
                                    binding.back.visibility = View.GONE
                                } else {
                                    binding.municipalityLogo.visibility = View.GONE
                                }
                            }

                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                        addUpdateListener {
                            val progress = it.animatedValue as Float
                            binding.municipalityLogo.alpha = progress
                            binding.back.alpha = 1f - progress
                        }
                    }.start()
                }
            } else {
                // Without premium, the two views swap visibility at once with no animation.
                binding.municipalityLogo.visibility = if (showMunicipalityLogo) View.VISIBLE else View.GONE
                binding.back.visibility = if (showMunicipalityLogo) View.GONE else View.VISIBLE
            }
            // Set immediately rather than when the animation ends, so a call made during a
            // cross-fade compares against the new target state.
            municipalityLogoShown = showMunicipalityLogo
        }
    }

    private fun showShouldBeLoggedInDialog() {

        showShouldBeLoggedInDialog(this) { reaction ->
            if (reaction == DialogReaction.POSITIVE) {
                startActivity(Intent(this, StartActivity::class.java).apply {
                    putExtra(StartActivity.SKIP_SPLASH, true)
                })
                finish()
            }
        }
    }

    /**
     * Lets the fragment already on top change or remove its extra icon without a new fragment
     * being pushed. It follows the same fade rules as a screen change.
     */
    override fun onToolbarExtraChanged(provider: ToolbarExtraProvider) {
        handleToolbarExtra(provider)
    }

    /**
     * The listed screens get a fade for all four transaction directions: enter and exit, plus the
     * pop enter and pop exit used when going back. Every other fragment keeps whatever the base
     * activity adds.
     */
    override fun addTransactionExtras(fragment: Fragment, transaction: FragmentTransaction) = when (fragment) {
        is ArticlesFragment,
        is PublicationsFragment,
        is QuestionnairesFragment,
        is EventsFragment,
        is ProblemsFragment,
        is InformationFragment,
        is NotificationsFragment,
        is SettingsFragment,
        is SelectModuleFragment,
        is SmartMapFragment,
        is SmartMapFilterFragment,
        is SmartMapClusterFragment,
        is LunchDepositFragment -> transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
        else -> super.addTransactionExtras(fragment, transaction)
    }

    fun clearBackStack() {
        // Does nothing once the activity is finishing or the fragment manager is destroyed. It
        // also does nothing when the back stack is already empty.
        if (!isFinishing && !supportFragmentManager.isDestroyed) {
            if (supportFragmentManager.backStackEntryCount > 0) {
                // The pop is queued at once, ahead of the caller's next transaction, so a screen
                // pushed right after it stays on top. Callers run while resumed (handleIntent
                // waits for it), never after the fragment state has been saved.
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, leaving only
                // fragments that were added without the back stack, such as the dashboard.
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }

    override fun onDestroy() {
        // Unregisters the callback registered in addStarterFragments, before super.onDestroy runs.
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(
            MapViewFragmentLifecycleCallback
        )
        // On each destroy of this activity, DashboardPreferences.logout runs whenever UserDBHelper
        // reports no user data.
        if (!UserDBHelper.hasUserData) {
            DashboardPreferences.logout(this)
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Key of the boolean intent extra read in addStarterFragments. An absent extra reads as
         * false, so the splash is shown only when the starting intent sets it to true.
         */
        const val START_SPLASH = "start_splash"
    }
}
