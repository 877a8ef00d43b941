/*
 * Provides a fragment base that inflates its layout through data binding once, keeps that binding
 * when the view is recreated and ties it to the view lifecycle. After the view is created it
 * installs an insets listener and replays insets cached by BaseActivity, so fragments created
 * after the first inset dispatch still get them. On each resume it reports itself to the activity,
 * and the navigation and dialog helpers hand off to the host activity.
 */
package hu.peltafen.onkormanyzatom.view.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.dialog.showNetworkErrorDialog

abstract class BaseFragment<B : ViewDataBinding> : Fragment() {

    @LayoutRes
    abstract fun getLayoutResId(): Int

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: B

    /**
     * A plain cast, so it throws when detached or hosted by another activity type; the fragment
     * helpers below use a nullable cast instead.
     */
    val parentActivity get() = activity as BaseActivity<*>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A binding kept from an earlier view is reused, so returning from the back stack gives
        // back the same root; the lifecycle owner is reset each time to the new view lifecycle.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        }
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun getDefaultViewModelProviderFactory() =
        ViewModelProvider.NewInstanceFactory()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInsetsListener()
    }

    private fun setInsetsListener() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            onWindowInsetChanged(insets)
            return@setOnApplyWindowInsetsListener insets
        }

        // Insets the activity already received are pushed to this new root now, since it may not
        // get a fresh dispatch.
        parentActivity.insets?.let {
            ViewCompat.onApplyWindowInsets(binding.root, it)
        }
    }

    open fun onWindowInsetChanged(insets: WindowInsetsCompat) {}

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the back stack also updates the recorded
        // fragment.
        parentActivity.onNewFragmentOnTop(this)
    }

    override fun onDestroyView() {
        binding.unbind()
        // The binding object stays for reuse in onCreateView; only its tie to the destroyed view
        // lifecycle is dropped.
        binding.lifecycleOwner = null
        super.onDestroyView()
    }

    /**
     * Goes through BaseActivity.onBackPressed, which checks canGoBack on the current fragment.
     */
    fun onBackPressed() = activity?.onBackPressed()

    open fun replaceFragment(fragment: Fragment, tag: String? = null, addToBackStack: Boolean = true) {
        (activity as? BaseActivity<*>)?.replaceFragment(fragment, tag, addToBackStack)
    }

    open fun addFragment(fragment: Fragment, tag: String? = null, addToBackStack: Boolean = true) {
        (activity as? BaseActivity<*>)?.addFragment(fragment, tag, addToBackStack)
    }

    open fun showSessionEndedDialog() {
        showMessageDialog(requireActivity(), R.string.session_ended_title, R.string.session_ended_message)
    }

    open fun resolveNetworkError(t: Throwable, listener: (() -> Unit)? = null) {
        showNetworkErrorDialog(requireActivity(), t, listener)
    }

    /**
     * Returning false makes BaseActivity ignore back presses that are not forced.
     */
    open fun canGoBack() = true
}
