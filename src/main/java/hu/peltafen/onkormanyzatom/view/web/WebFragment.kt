package hu.peltafen.onkormanyzatom.view.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentWebBinding
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

/**
 * A web page inside the app, its title in the toolbar. Back goes through the page's history
 * before it leaves the screen.
 */
class WebFragment : BaseFragment<FragmentWebBinding>() {

    companion object {
        const val TAG = "WebFragment"
        private const val TITLE = "title"
        private const val URL = "url"

        fun newInstance(title: String, url: String) = WebFragment().apply {
            arguments = bundleOf(TITLE to title, URL to url)
        }
    }

    val title: String
        get() = requireArguments().getString(TITLE, "")

    override fun getLayoutResId() = R.layout.fragment_web

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        binding.root.updatePadding(bottom = insets.systemBottom)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding outlives a view coming back from the back stack: its page stays loaded.
        with(binding.webView) {
            if (url == null) {
                settings.javaScriptEnabled = true
                webViewClient = WebViewClient()
                loadUrl(requireArguments().getString(URL, ""))
            }
        }
    }

    override fun canGoBack(): Boolean {
        if (!binding.webView.canGoBack()) return true
        binding.webView.goBack()
        return false
    }
}
