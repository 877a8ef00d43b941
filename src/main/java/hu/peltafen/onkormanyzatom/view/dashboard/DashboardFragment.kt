/*
 * Runs the dashboard screen: weather and first-article cards fed by a view model shared at
 * activity scope, two fixed top module tiles, further pinned tiles in a list, and a menu of the
 * other modules ordered by how often each was clicked. onViewCreated wires these in order: views,
 * menu, pinned modules, then LiveData observers. As the scroll view scrolls, the menu's top margin
 * is moved between 0 and -menuHeight, and each change re-crops the menu background from the window
 * root view so it matches what lies behind it. Every module tap, from a tile, the pinned list or
 * the menu, ends in openModule, which opens a fragment, asks the user to log in or shows a toast.
 */
package hu.peltafen.onkormanyzatom.view.dashboard

import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.util.Size
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.Toast
import androidx.core.animation.addListener
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.BR
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.model.Modules
import hu.peltafen.onkormanyzatom.data.model.Weather
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.data.preferences.Preferences
import hu.peltafen.onkormanyzatom.databinding.FragmentDashboardBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.append
import hu.peltafen.onkormanyzatom.util.boundTo
import hu.peltafen.onkormanyzatom.util.cropPartBg
import hu.peltafen.onkormanyzatom.util.drawDashboardBackground
import hu.peltafen.onkormanyzatom.util.getAsMenuItems
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.getGlobalVisibleRect
import hu.peltafen.onkormanyzatom.util.getMenuHeight
import hu.peltafen.onkormanyzatom.util.getWindowRootView
import hu.peltafen.onkormanyzatom.util.isModuleEnabled
import hu.peltafen.onkormanyzatom.util.notAppearingModules
import hu.peltafen.onkormanyzatom.util.set
import hu.peltafen.onkormanyzatom.util.space
import hu.peltafen.onkormanyzatom.util.RobotoBoldSpan
import hu.peltafen.onkormanyzatom.util.RobotoRegularSpan
import hu.peltafen.onkormanyzatom.view.adventure.adventures.AdventuresFragment
import hu.peltafen.onkormanyzatom.view.article_detail.ArticleDetailActivity
import hu.peltafen.onkormanyzatom.view.articles.ArticlesFragment
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.ToolbarExtraProvider
import hu.peltafen.onkormanyzatom.view.custom.ModuleView
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showActionDialog
import hu.peltafen.onkormanyzatom.view.dialog.showShouldBeLoggedInDialog
import hu.peltafen.onkormanyzatom.view.events.EventsFragment
import hu.peltafen.onkormanyzatom.view.explorer.ExplorerFragment
import hu.peltafen.onkormanyzatom.view.gallery.GalleriesFragment
import hu.peltafen.onkormanyzatom.view.information.InformationFragment
import hu.peltafen.onkormanyzatom.view.lunch_deposit.LunchDepositFragment
import hu.peltafen.onkormanyzatom.view.municipality_tv.MunicipalityTvFragment
import hu.peltafen.onkormanyzatom.view.notifications.NotificationsFragment
import hu.peltafen.onkormanyzatom.view.problems.ProblemsFragment
import hu.peltafen.onkormanyzatom.view.publications.PublicationsFragment
import hu.peltafen.onkormanyzatom.view.questionnaires.QuestionnairesFragment
import hu.peltafen.onkormanyzatom.view.radio.RadioFragment
import hu.peltafen.onkormanyzatom.view.select_module.SelectModuleFragment
import hu.peltafen.onkormanyzatom.view.settings.SettingsFragment
import hu.peltafen.onkormanyzatom.view.smart_map.SmartMapFragment
import hu.peltafen.onkormanyzatom.view.start.StartActivity
import hu.peltafen.onkormanyzatom.view.youtube.YoutubeFragment
import kotlin.math.hypot

/**
 * Acts as the click listener for the module tiles, the menu adapter and the pinned-modules
 * adapter, and supplies the toolbar's extra icon, so all module navigation passes through this one
 * class.
 */
class DashboardFragment :
    BaseFragment<FragmentDashboardBinding>(),
    ModuleView.ModuleOnClickListener,
    ToolbarExtraProvider,
    OnItemClickListener<MenuModule>,
    PinnedModulesAdapter.PinnedModuleOnClickListener {

    companion object {
        /**
         * Tag string for this fragment.
         */
        const val TAG = "DashboardFragment"

        /**
         * Takes no arguments; all state is read from preferences and the view model after the view
         * is created.
         */
        fun newInstance() = DashboardFragment()
    }

    /**
     * Read on first use from modulesProvider(); the menu adapter, enabled-module checks and the
     * toolbar icon all read this same instance.
     */
    private val modules: Modules by lazy { modulesProvider() }
    /**
     * The adapter gets the modules and this fragment, so menu taps arrive in onItemClick.
     */
    private val menuAdapter: MenuAdapter by lazy { MenuAdapter(modules, this) }
    private val menuItemDecoration by lazy { SpaceItemDecoration(getDp16()) }
    /**
     * Taps and select-mode requests from pinned tiles after the first two come back here; its
     * positions start at 0, two below the pinned-list index they show.
     */
    private val pinnedModulesAdapter: PinnedModulesAdapter by lazy { PinnedModulesAdapter(this) }
    /**
     * Gap between pinned tiles, taken from the dp_8 dimension resource.
     */
    private val pinnedModulesItemSpace by lazy { SpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.dp_8)) }
    /**
     * Pixel height of the menu; -1 means no activity was attached when it was measured, and the
     * scroll listener then leaves the menu alone.
     */
    private var menuHeight: Int = -1

    override fun getLayoutResId(): Int =
        R.layout.fragment_dashboard

    /**
     * Scoped to the activity, so the weather and article data survive this fragment being replaced
     * and brought back.
     */
    private val viewModel: DashboardViewModel by activityViewModels()

    /**
     * Keeps the end of the scroll content clear of the system bars: bottom padding is the
     * system-bar bottom inset plus getDp16(), e.g. an inset of 63 px with getDp16() = 42 gives 105
     * px. The other three paddings are kept as they are.
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        with(binding.scrollContent) {
            val bottomPadding =
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom + getDp16()
            setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
        }
    }

    /**
     * The menu height depends on the window, so it is measured again after a rotation or other
     * configuration change; this also resets the scroll position and collapse state.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setMenuHeight()
    }

    /**
     * The order matters: setupMenu measures menuHeight before any scroll can reach the collapse
     * listener, and observers are attached last, once the adapters and listeners exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupMenu()
        setupPinnedModules()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // Back from the detail screen, the first article's image slides back and its shadow returns.
        if (binding.firstArticle.imageContainer.x != 0f) doSlideAnim(0f, false)
    }

    private fun setupViews() {
        // The settings tile reports its taps through onModuleClick like any other module tile.
        binding.settings.onModuleClickListener = this

        // Reads the article at tap time rather than capturing it, so the latest value is opened;
        // openDetail ignores a null value.
        binding.firstArticleContainer.setOnClickListener { openDetail(viewModel.firstArticle.value) }

        // Pull-to-refresh only asks the view model to fetch again; the spinner is switched off in
        // the firstArticle observer.
        binding.swipeRefresh.setOnRefreshListener { viewModel.fetchDashboardData() }
        // Nested scrolling is turned off on the pinned list, both on the view and through
        // ViewCompat, so it moves with the outer scroll view instead of scrolling on its own.
        binding.pinnedModules.isNestedScrollingEnabled = false
        ViewCompat.setNestedScrollingEnabled(binding.pinnedModules, false)
        // Adapter and spacing are handed to the layout as binding variables instead of being set
        // on the RecyclerView here.
        binding.pinnedModulesAdapter = pinnedModulesAdapter
        binding.pinnedModulesSpace = pinnedModulesItemSpace

        setupBackgroundDrawing()
        setupScrollChangeCollapsing()
    }

    /**
     * Collapses the menu as the page scrolls: scrolling down moves its top margin toward
     * -menuHeight, scrolling up moves it back toward 0.
     */
    private fun setupScrollChangeCollapsing() {
        binding.scrollView.setNestedScrollingEnabled(false)
        // scrollY minus oldScrollY is positive when the content scrolls down and negative when it
        // scrolls up.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->

            val deltaY = scrollY - oldScrollY
            // The current top margin is the collapse state; when the layout params carry no
            // margins it counts as 0, fully shown.
            val currentMargin = (binding.menu.layoutParams as? MarginLayoutParams)?.topMargin ?: 0

            val atTop = currentMargin == 0
            val atBottom = currentMargin == -menuHeight

            // Skips the update when menuHeight is unknown, when scrolling up with the menu already
            // fully shown, or when scrolling down with it already fully hidden; only a change that
            // can still move the margin does work.
            if (menuHeight != -1 && (deltaY >= 0 || !atTop) && (deltaY <= 0 || !atBottom)) {
                // Worked case: menuHeight 300, margin -100, scroll down by 250 gives newMargin
                // -350, which boundTo limits with the range -300..0.
                val newMargin = currentMargin - deltaY
                val lastMargin = -menuHeight
                val boundedMargin = newMargin.boundTo(lastMargin..0)
                (binding.menu.layoutParams as? MarginLayoutParams)?.let {
                    // The params are assigned back to the view so the new margin is applied.
                    it.topMargin = boundedMargin
                    binding.menu.layoutParams = it
                }
                // The menu moved over a different part of the page, so its background bitmap is
                // cropped again from the window root view; if either the root view or the crop is
                // null, the previous background stays.
                val windowRootView = requireActivity().getWindowRootView()
                if (windowRootView != null) {
                    val partialBackground = windowRootView.cropPartBg(binding.menu)
                    if (partialBackground != null) {
                        binding.menu.background = BitmapDrawable(resources, partialBackground)
                    }
                }
            }
        })
    }

    /**
     * Runs on every layout change of the scroll content, because the generated background bitmap
     * has to match the content's current size and the weather card's position.
     */
    private fun setupBackgroundDrawing() {
        binding.scrollContent.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            val spot = if (binding.temperatureContainer.isVisible) {
                // Global rectangles of both views are compared, so the weather card's rectangle is
                // shifted into the scroll content's own coordinates before its centre is taken.
                val scrollBounds = view.getGlobalVisibleRect()
                val weatherBounds = binding.temperatureContainer.getGlobalVisibleRect()
                weatherBounds.offset(-scrollBounds.left, -scrollBounds.top)
                Point(weatherBounds.centerX(), weatherBounds.centerY())
            } else Point(0, 0)
            // The starting size is half the weather card's diagonal, e.g. 200 x 100 px gives
            // hypot(100, 50) ≈ 111.8; with the card hidden the spot is (0, 0) and the size 100.
            val startSize = if (binding.temperatureContainer.isVisible) {
                with(binding.temperatureContainer) {
                    hypot(width / 2f, height / 2f)
                }
            } else 100f
            // The bitmap is drawn at the scroll content's full width and height and set as its
            // background.
            val bitmap =
                drawDashboardBackground(requireContext(), Size(view.width, view.height), spot, startSize)
            binding.scrollContent.background = BitmapDrawable(resources, bitmap)

            // The menu's cropped background is refreshed too, since the picture behind the menu
            // has just been replaced.
            val windowRootView = requireActivity().getWindowRootView()
            if (windowRootView != null) {
                val partialBackground = windowRootView.cropPartBg(binding.menu)
                if (partialBackground != null) {
                    binding.menu.background = BitmapDrawable(resources, partialBackground)
                }
            }
        }
    }

    /**
     * Fills the menu with every module not pinned, most clicked first, and for flavors other than
     * "solymar" appends the remaining modules at the end.
     */
    private fun setupMenu() {
        binding.menuAdapter = menuAdapter
        binding.menuItemDecoration = menuItemDecoration
        setMenuHeight()

        // A null or false premium flag keeps the RecyclerView's default edge effect.
        if (DashboardPreferences.getIsPremiumEnabled(requireContext()) == true) {
            binding.menu.edgeEffectFactory = createEdgeEffectFactory()
        }

        // Pinned modules are left out here because they already appear as tiles above the menu.
        val pinnedModules = DashboardPreferences.getPinnedModules(requireContext())
        val sortedMenuByUsage = modules.getAsMenuItems()
            .filterNot { it in pinnedModules }
            .toMutableList()
        // The sort is stable, so modules with equal click counts keep the order given by
        // getAsMenuItems().
        if (sortedMenuByUsage.size > 1) {
            sortedMenuByUsage.sortByDescending { DashboardPreferences.getClickCount(requireContext(), it) }
        }
        // Appended modules follow MenuModule.values() order and skip those in notAppearingModules,
        // pinned ones and ones already listed, so no module appears twice.
        if (BuildConfig.FLAVOR != "solymar") {
            val hiddenModules = MenuModule.values().filterNot {
                it in notAppearingModules ||
                        it in pinnedModules ||
                        it in sortedMenuByUsage
            }
            sortedMenuByUsage += hiddenModules
        }
        // The view cache is sized to the whole list so every menu item view can be kept without
        // rebinding.
        binding.menu.setItemViewCacheSize(sortedMenuByUsage.size)
        // Scrolling to the first item only after the list is committed makes the most-used module
        // show first, even when the new list replaces an old one.
        menuAdapter.submitList(sortedMenuByUsage) {
            binding.menu.scrollToPosition(0)
        }
    }

    /**
     * Measures the menu and resets the collapse state: the page goes back to the top and the top
     * margin to 0, so the margin always starts inside the range 0..-menuHeight for the new height.
     */
    private fun setMenuHeight() {
        // getMenuHeight gets the resources and the activity's window manager; without an activity
        // the height falls back to -1.
        menuHeight = activity?.windowManager?.let { getMenuHeight(resources, it).toInt() } ?: -1
        binding.scrollView.scrollTo(0, 0)
        binding.menu.updateLayoutParams<MarginLayoutParams> {
            height = menuHeight
            topMargin = 0
        }
        // Cropping needs the menu's final position and size, so if it has not been laid out yet or
        // a layout is pending, the crop waits for the next layout; otherwise it is done at once.
        if (!ViewCompat.isLaidOut(binding.menu) || binding.menu.isLayoutRequested) {
            binding.menu.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // The listener removes itself first, so it crops only once per call and
                    // listeners do not pile up across configuration changes.
                    view.removeOnLayoutChangeListener(this)
                    val windowRootView = requireActivity().getWindowRootView()
                    if (windowRootView != null) {
                        val partialBackground = windowRootView.cropPartBg(binding.menu)
                        if (partialBackground != null) {
                            binding.menu.background = BitmapDrawable(resources, partialBackground)
                        }
                    }
                }
            })
        } else {
            // Same crop as in the listener, done at once because the menu's layout is already
            // current.
            val windowRootView = requireActivity().getWindowRootView()
            if (windowRootView != null) {
                val partialBackground = windowRootView.cropPartBg(binding.menu)
                if (partialBackground != null) {
                    binding.menu.background = BitmapDrawable(resources, partialBackground)
                }
            }
        }
        // offsetView is given the same height as the menu, so the two are set together.
        binding.offsetView.updateLayoutParams { height = menuHeight }
    }

    /**
     * Puts the first two pinned modules in the top-left and top-right tiles and the rest in the
     * pinned list; the stored list must hold at least two entries for the index reads below.
     */
    private fun setupPinnedModules() {
        binding.topLeftModule.onModuleClickListener = this
        binding.topRightModule.onModuleClickListener = this

        // Read again from preferences on each call, so changes from the select-module screen show
        // up when this view is recreated.
        val pinnedModules = DashboardPreferences.getPinnedModules(requireContext())

        // Binding variable ids of the top-left and top-right modules
        binding.set(BR.topLeftModule, pinnedModules[0])
        // binding.set assigns these values to the layout variables by their ids.
        binding.set(BR.topRightModule, pinnedModules[1])

        // Entries from index 2 on go to the adapter, e.g. five pinned modules give the adapter the
        // last three; with exactly two it is cleared.
        if (pinnedModules.size > 2) {
            pinnedModulesAdapter.run {
                refreshModules(pinnedModules.subList(2, pinnedModules.size))
            }
        } else {
            pinnedModulesAdapter.clear()
        }
    }

    /**
     * Both observers use viewLifecycleOwner, so they stop with this view and are attached again
     * when the view is recreated.
     */
    private fun observeData() {
        // Skips values equal to the one already bound, so an unchanged weather does not rebuild
        // the spanned texts; the first value also reveals the hidden container with a 200 ms fade
        // to full alpha.
        viewModel.weather.observe(viewLifecycleOwner) { weather ->
            if (weather != binding.weather) {
                binding.weather = weather
                composeRealFeelText(weather)
                if (binding.weatherContainer.isGone) {
                    binding.weatherContainer.isVisible = true
                    binding.weatherContainer
                        .animate()
                        .alpha(1f)
                        .setDuration(200)
                        .start()
                }
            }
        }
        // Each emission, even one carrying the same article, switches off the swipe-refresh
        // spinner; the card is rebound and faded in only when the article differs.
        viewModel.firstArticle.observe(viewLifecycleOwner) { article ->
            binding.swipeRefresh.isRefreshing = false
            val firstArticleBinding = binding.firstArticle
            if (firstArticleBinding.article != article) {
                firstArticleBinding.article = article
                if (binding.firstArticleContainer.isGone) {
                    binding.firstArticleContainer.isVisible = true
                    binding.firstArticleContainer
                        .animate()
                        .alpha(1f)
                        .setDuration(200)
                        .start()
                }
            }
        }
    }

    /**
     * Tile taps count the click, which later orders the menu, before opening; unlike onItemClick,
     * there is no enabled-module check here.
     */
    override fun onModuleClick(view: ModuleView, module: MenuModule) {
        DashboardPreferences.onModuleClicked(requireContext(), module)
        openModule(module)
    }

    /**
     * The tile's view id picks the pinned slot to replace: 0 for the top-left tile, 1 for the
     * top-right one; any other id does nothing.
     */
    override fun onSelectModuleClick(view: ModuleView) {
        when (view.id) {
            R.id.top_left_module -> {
                replaceFragment(
                    SelectModuleFragment.newInstance(0),
                    "SelectModuleFragment"
                )
            }

            R.id.top_right_module -> {
                replaceFragment(
                    SelectModuleFragment.newInstance(1),
                    "SelectModuleFragment"
                )
            }
        }
    }

    /**
     * Shifts the adapter position by the two top tiles, e.g. adapter position 2 selects pinned
     * slot 4.
     */
    override fun onSelectModuleClick(position: Int, view: ModuleView) {
        replaceFragment(
            SelectModuleFragment.newInstance(position + 2),
            "SelectModuleFragment"
        )
    }

    /**
     * Back press handling: if a tile or the pinned list is in select mode, only that first
     * selection is cleared and false keeps the screen open; true lets the back press go on.
     */
    override fun canGoBack(): Boolean {
        if (binding.topLeftModule.isInSelectMode) {
            binding.topLeftModule.clearSelection()
            return false
        } else if (binding.topRightModule.isInSelectMode) {
            binding.topRightModule.clearSelection()
            return false
        } else if (pinnedModulesAdapter.isInSelectMode()) {
            pinnedModulesAdapter.clearSelection()
            return false
        }
        return true
    }

    /**
     * Builds three two-part texts, each a regular-weight label, a space and a bold value; the felt
     * temperature is also drawn 1.5 times larger.
     */
    private fun composeRealFeelText(weather: Weather) {
        val builder = SpannableStringBuilder()
        builder.append(
            getString(R.string.dashboard_real_feel),
            RobotoRegularSpan(requireContext())
        ).space()
        builder.append(
            getString(R.string.dashboard_temperature, weather.feelsLike),
            RobotoBoldSpan(requireContext()),
            RelativeSizeSpan(1.5f)
        )
        // SpannedString copies the builder's current text and spans, so clearing and reusing the
        // builder afterwards leaves this value unchanged.
        binding.realFeel = SpannedString(builder)

        // Cleared between texts so each line starts empty while the same builder is reused.
        builder.clear()
        builder.append(
            getString(R.string.dashboard_humidity),
            RobotoRegularSpan(requireContext())
        ).space()
        builder.append(
            getString(R.string.dashboard_humidity_percent, weather.humidity),
            RobotoBoldSpan(requireContext())
        )
        binding.humidity = SpannedString(builder)

        builder.clear()
        builder.append(
            getString(R.string.dashboard_wind_speed),
            RobotoRegularSpan(requireContext())
        ).space()
        builder.append(
            getString(R.string.dashboard_wind_speed_kph, weather.windSpeed),
            RobotoBoldSpan(requireContext())
        )
        binding.windSpeed = SpannedString(builder)
    }

    /**
     * Menu taps on modules that are not enabled are ignored and not counted.
     */
    override fun onItemClick(item: MenuModule) {
        if (modules.isModuleEnabled(item)) {
            DashboardPreferences.onModuleClicked(requireContext(), item)
            openModule(item)
        }
    }

    /**
     * Dispatches a module to its screen; questionnaires, problems, notifications and the city
     * adventurer require stored user data and show the log-in dialog otherwise, and several
     * modules only show a toast.
     */
    fun openModule(module: MenuModule) {
        when (module) {
            MenuModule.ARTICLES -> {
                replaceFragment(ArticlesFragment.newInstance(), "ArticlesFragment")
            }

            MenuModule.PUBLICATIONS -> {
                replaceFragment(PublicationsFragment.newInstance(), "PublicationsFragment")
            }

            MenuModule.QUESTIONNAIRES -> {
                if (UserDBHelper.hasUserData) {
                    replaceFragment(
                        QuestionnairesFragment.newInstance(),
                        "QuestionnaireFragment"
                    )
                } else {
                    showShouldBeLoggedInDialog()
                }
            }

            MenuModule.EVENTS -> {
                replaceFragment(EventsFragment.newInstance(), "EventsFragment")
            }

            MenuModule.PROBLEMS -> {
                if (UserDBHelper.hasUserData) {
                    replaceFragment(ProblemsFragment.newInstance(), "ProblemsFragment")
                } else {
                    showShouldBeLoggedInDialog()
                }
            }

            MenuModule.YOUTUBE -> {
                replaceFragment(YoutubeFragment.newInstance(), "YoutubeFragment")
            }

            MenuModule.INFORMATIONS -> {
                replaceFragment(InformationFragment.newInstance(), "InformationFragment")
            }

            MenuModule.NOTIFICATIONS -> {
                if (UserDBHelper.hasUserData) {
                    replaceFragment(NotificationsFragment.newInstance(), "NotificationsFragment")
                } else {
                    showShouldBeLoggedInDialog()
                }
            }

            MenuModule.INFOLINK -> {
                Toast.makeText(requireContext(), R.string.dashboard_under_development, Toast.LENGTH_SHORT)
                    .show()
            }

            MenuModule.SETTINGS -> {
                replaceFragment(SettingsFragment.newInstance(), "SettingsFragment")
            }

            MenuModule.SMART_MAP -> {
                replaceFragment(SmartMapFragment.newInstance(), "SmartMapFragment")
            }

            MenuModule.MUNICIPALITY_TV -> {
                // The network usage warning appears while the preference still asks for it, except
                // in the "oroszlany" flavor, which always opens the TV screen directly.
                if (Preferences.shouldShowMunicipalityTvWarning(requireContext()) && BuildConfig.FLAVOR != "oroszlany") {
                    showMunicipalityTvWarning()
                } else {
                    replaceFragment(MunicipalityTvFragment.newInstance(), "MunicipalityTvFragment")
                }
            }

            MenuModule.SMART_BENCH -> {
                Toast.makeText(requireContext(), R.string.dashboard_under_development, Toast.LENGTH_SHORT)
                    .show()
            }

            MenuModule.PARKING -> {
                Toast.makeText(requireContext(), R.string.dashboard_under_development, Toast.LENGTH_SHORT)
                    .show()
            }

            MenuModule.AID -> {
                Toast.makeText(requireContext(), R.string.dashboard_under_development, Toast.LENGTH_SHORT)
                    .show()
            }

            MenuModule.CITY_CARD -> {
                Toast.makeText(requireContext(), R.string.dashboard_under_development, Toast.LENGTH_SHORT)
                    .show()
            }

            MenuModule.SCHEDULES -> {
                Toast.makeText(requireContext(), R.string.dashboard_under_development, Toast.LENGTH_SHORT)
                    .show()
            }

            MenuModule.CITY_ADVENTURER -> {
                if (UserDBHelper.hasUserData) {
                    replaceFragment(AdventuresFragment.newInstance(), "AdventuresFragment")
                } else {
                    showShouldBeLoggedInDialog()
                }
            }

            MenuModule.MUNICIPALITY_COMMUNITY -> {
                launchCommunity()
            }

            MenuModule.GAMIFICATION -> {
                Toast.makeText(requireContext(), R.string.dashboard_under_development, Toast.LENGTH_SHORT)
                    .show()
            }

            MenuModule.LUNCH_DEPOSIT -> {
                replaceFragment(LunchDepositFragment.newInstance(), "LunchDepositFragment")
            }

            MenuModule.RADIO -> {
                replaceFragment(RadioFragment.newInstance(), "RadioFragment")
            }

            MenuModule.GALLERIES -> {
                replaceFragment(GalleriesFragment.newInstance(), "GalleriesFragment")
            }

            MenuModule.PODCAST -> {
                Toast.makeText(requireContext(), R.string.dashboard_under_development, Toast.LENGTH_SHORT)
                    .show()
            }

            MenuModule.ROADINFO -> {
                Toast.makeText(requireContext(), R.string.dashboard_under_development, Toast.LENGTH_SHORT)
                    .show()
            }

            MenuModule.ECARD -> {
                Toast.makeText(requireContext(), R.string.dashboard_under_development, Toast.LENGTH_SHORT)
                    .show()
            }

            MenuModule.PUBLIC_UTILITY_REPORTS -> {
                Toast.makeText(requireContext(), R.string.dashboard_under_development, Toast.LENGTH_SHORT)
                    .show()
            }

            MenuModule.PUBLIC_UTILITIES -> {
                Toast.makeText(requireContext(), R.string.dashboard_under_development, Toast.LENGTH_SHORT)
                    .show()
            }

            MenuModule.EXPLORER -> {
                replaceFragment(ExplorerFragment.newInstance(), "ExplorerFragment")
            }
        }
    }

    /**
     * Shows the same toast as the modules that have no screen.
     */
    private fun launchCommunity() {
        Toast.makeText(requireContext(), R.string.dashboard_under_development, Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * A positive answer starts StartActivity with skip_splash set and finishes the current
     * activity; other answers leave the user here.
     */
    private fun showShouldBeLoggedInDialog() {
        showShouldBeLoggedInDialog(requireContext()) {
            if (it == DialogReaction.POSITIVE) {
                startActivity(
                    Intent(requireContext(), StartActivity::class.java)
                        .putExtra("skip_splash", true)
                )
                activity?.finish()
            }
        }
    }

    /**
     * Opens the TV screen only on a positive answer.
     */
    private fun showMunicipalityTvWarning() {
        showActionDialog(
            requireContext(),
            R.string.warning,
            R.string.municipality_tv_network_usage_warning,
            R.string.municipality_tv_network_usage_warning_positive,
            R.string.municipality_tv_network_usage_warning_negative
        ) {
            // The warning is switched off only for users with stored data, whichever answer they
            // give; others see it on every open.
            if (UserDBHelper.hasUserData) {
                Preferences.setShouldShowMunicipalityTvWarning(requireContext(), false)
            }
            if (it == DialogReaction.POSITIVE) {
                replaceFragment(MunicipalityTvFragment.newInstance(), "MunicipalityTvFragment")
            }
        }
    }

    /**
     * A null article does nothing; the slide animation plays only for premium with a thumbnail or
     * headline image, otherwise the detail screen opens at once.
     */
    private fun openDetail(article: Article?) {
        if (article == null) return
        if ((DashboardPreferences.getIsPremiumEnabled(requireContext()) == true) &&
            (!article.thumbnail.isNullOrEmpty() || !article.headlineImage.isNullOrEmpty())
        ) {
            // The image slides right by the card width minus the image width, e.g. 1080 - 360
            // moves it to x = 720, and the detail activity starts when the slide ends.
            val deltaX =
                binding.firstArticle.root.width - binding.firstArticle.imageContainer.width.toFloat()
            doSlideAnim(deltaX, true) {
                startActivity(
                    Intent(context, ArticleDetailActivity::class.java)
                        .putExtra("article", article)
                )
            }
        } else {
            startActivity(
                Intent(context, ArticleDetailActivity::class.java)
                    .putExtra("article", article)
            )
        }
    }

    /**
     * Animates the image's x from where it is now to the given target over 300 ms and runs
     * endAction when the animator ends; onResume calls it with 0 to slide the image back.
     */
    private fun doSlideAnim(to: Float, hideShadow: Boolean, endAction: (() -> Unit)? = null) {
        val imageContainer = binding.firstArticle.imageContainer
        val shadow = binding.firstArticle.shadow

        ValueAnimator.ofFloat(imageContainer.x, to).run {
            duration = 300
            addListener(onEnd = { endAction?.invoke() })
            addUpdateListener { imageContainer.x = it.animatedValue as Float }
            // With hideShadow the shadow fades from 1 to 0 as the slide runs, otherwise from 0 to
            // 1, whatever its alpha was before.
            addUpdateListener { shadow.alpha = if (hideShadow) 1 - it.animatedFraction else it.animatedFraction }
            start()
        }
    }

    /**
     * The toolbar shows the notification icon only when user data is stored and the notifications
     * module is on; null is returned in every other case.
     */
    override fun getExtraIcon(): Drawable? {
        return if (UserDBHelper.hasUserData && modules.notifications) {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_notification)
        } else {
            null
        }
    }

    /**
     * Opens the notifications screen directly, without the login check that openModule applies.
     */
    override fun onExtraClick() {
        replaceFragment(NotificationsFragment.newInstance(), "NotificationsFragment")
    }
}
