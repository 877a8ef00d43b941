/*
 * Provides a shared activity base that binds its layout through data binding, tracks window insets
 * and sends fragment navigation through one container. onCreate sets edge-to-edge window flags
 * before super.onCreate, then touches the binding, which sets the content view, and installs an
 * insets listener that caches the latest insets for fragments to replay. Adding or replacing a
 * fragment goes through addTransactionExtras for slide animations, and does nothing when no
 * container id is given. Back presses and activity results go to the fragment in the container,
 * and a BaseFragment there can block going back through canGoBack.
 */
package hu.peltafen.onkormanyzatom.view.base

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.util.setCustomKey
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.dialog.showNetworkErrorDialog

abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity() {

    @LayoutRes
    abstract fun getLayoutResId(): Int

    /**
     * The first access calls setContentView, so onCreate reading this right after super.onCreate
     * is what inflates and attaches the layout.
     */
    val binding: B by lazy { DataBindingUtil.setContentView<B>(this, getLayoutResId()) }

    /**
     * Latest insets delivered to the root view, or null before the first dispatch; BaseFragment
     * replays them onto views created later.
     */
    var insets: WindowInsetsCompat? = null

    /**
     * Zero means no container, so addFragment and replaceFragment then do nothing.
     */
    open fun getFragmentContainerId(): Int = 0

    /**
     * With NewInstanceFactory, view models from the default factory need a no-argument
     * constructor.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        ViewModelProvider.NewInstanceFactory()

    open val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(getFragmentContainerId())

    fun getFragmentByTag(tag: String) = supportFragmentManager.findFragmentByTag(tag)

    override fun onCreate(savedInstanceState: Bundle?) {
        setWindowFlags()
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this
        setInsetsListener()
    }

    private fun setWindowFlags() {
        window?.apply {
            // statusBarColor only takes effect with system bar backgrounds drawn and translucent
            // status cleared; the transparent colour lets content show under the status bar.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = Color.TRANSPARENT
        }
    }

    private fun setInsetsListener() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            onWindowInsetChanged(insets)
            this.insets = insets
            return@setOnApplyWindowInsetsListener insets
        }
    }

    open fun onWindowInsetChanged(insets: WindowInsetsCompat) {}

    open fun onNewFragmentOnTop(fragment: BaseFragment<*>) {
        // Records the tag of the last resumed fragment in crash reports; the tag may be null.
        FirebaseCrashlytics.getInstance().setCustomKey("last_fragment" to fragment.tag)
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Installed after the base context is attached, so this activity can reach code and
        // resources from split modules.
        SplitCompat.installActivity(this)
    }

    override fun onDestroy() {
        // Unbinding first stops the binding's updates; the lifecycle owner is cleared after super
        // so the binding no longer holds this activity.
        binding.unbind()
        super.onDestroy()
        binding.lifecycleOwner = null
    }

    open fun onBackPressed(force: Boolean) {
        // With force, the platform handler runs directly and skips the fragment's canGoBack check.
        if (force) super.onBackPressed() else onBackPressed()
    }

    override fun onBackPressed() {
        val fragment = currentFragment
        // When a BaseFragment returns false from canGoBack the press is swallowed; any other
        // fragment, or none, gets default handling.
        if (fragment is BaseFragment<*>) {
            if (fragment.canGoBack()) super.onBackPressed()
        } else super.onBackPressed()
    }

    open fun addFragment(fragment: Fragment, tag: String? = null, addToBackStack: Boolean = true) {
        if (getFragmentContainerId() != 0) {
            supportFragmentManager.beginTransaction().run {
                addTransactionExtras(fragment, this)
                add(getFragmentContainerId(), fragment, tag)
                // The back stack entry is named by the tag, which may be null; popping it plays
                // the pop animations in reverse.
                if (addToBackStack) addToBackStack(tag) else disallowAddToBackStack()
                commit()
            }
        }
    }

    open fun replaceFragment(fragment: Fragment, tag: String? = null, addToBackStack: Boolean = true) {
        if (getFragmentContainerId() != 0) {
            supportFragmentManager.beginTransaction().run {
                addTransactionExtras(fragment, this)
                replace(getFragmentContainerId(), fragment, tag)
                if (addToBackStack) addToBackStack(tag) else disallowAddToBackStack()
                commit()
            }
        }
    }

    /**
     * In order: enter, exit, popEnter, popExit, so forward navigation slides right to left and
     * back navigation slides the other way; the fragment argument lets subclasses choose per
     * fragment.
     */
    open fun addTransactionExtras(fragment: Fragment, transaction: FragmentTransaction): FragmentTransaction =
        transaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result goes to the container fragment after the activity's own handling.
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Checks equality with the full flag set, so the UI reads as hidden only when exactly
     * hideSystemUI's flags are set; showSystemUI's flags or any other mix count as visible.
     */
    fun isSystemUIVisible() = window.decorView.systemUiVisibility != (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN)

    open fun hideSystemUI() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    open fun showSystemUI() {
        // The layout flags stay set so content keeps its full-screen layout while the bars
        // reappear over it.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    open fun showSessionEndedDialog() {
        showMessageDialog(this, R.string.session_ended_title, R.string.session_ended_message)
    }

    open fun resolveNetworkError(t: Throwable, listener: (() -> Unit)? = null) {
        showNetworkErrorDialog(this, t, listener)
    }
}
