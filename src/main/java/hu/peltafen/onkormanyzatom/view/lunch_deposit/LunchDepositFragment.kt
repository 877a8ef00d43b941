/*
 * Shows a menu of three lunch-related entries. Each click opens a WebFragment with a localized
 * title and a fixed web address, handed to the base class's replaceFragment. Window insets only
 * add bottom padding, so the entries stay clear of the system bars.
 */
package hu.peltafen.onkormanyzatom.view.lunch_deposit

import android.os.Bundle
import android.view.View

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentLunchDepositBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.web.WebFragment

class LunchDepositFragment : BaseFragment<FragmentLunchDepositBinding>() {

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)

        // Only the bottom edge is padded, by the system bars' inset, so the last entry is not
        // drawn under the navigation bar. The other edges are not touched here.
        binding.root.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.highSchool.setOnClickListener {
            openLunchDeposit(getString(R.string.lunch_deposit_high_school), "https://school-lunch.example")
        }

        binding.other.setOnClickListener {
            openLunchDeposit(getString(R.string.lunch_deposit_other), "https://lunch-portal.example")
        }

        binding.menus.setOnClickListener {
            openLunchDeposit(getString(R.string.lunch_deposit_menus), "https://municipality.example/aktualis/hirdetmenyek/fozokonyha-etlapjai")
        }
    }

    /**
     * The title comes from a string resource, so it follows the app's language, while the URL
     * stays fixed. Nothing is checked about the URL; it goes to WebFragment as given.
     */
    private fun openLunchDeposit(title: String, url: String) {
        replaceFragment(WebFragment.newInstance(title, url))
    }

    override fun getLayoutResId() = R.layout.fragment_lunch_deposit

    companion object {
        const val TAG = "LunchDepositFragment"

        fun newInstance() = LunchDepositFragment()
    }
}
