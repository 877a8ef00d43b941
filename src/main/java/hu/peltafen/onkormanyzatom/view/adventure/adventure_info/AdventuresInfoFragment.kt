/*
 * Info screen laid over the adventure list. All three of its exits close it by going back: the two
 * start buttons and the toolbar extra icon. Through ToolbarExtraProvider it supplies the filled
 * info icon for the toolbar. It also pads its root so the content clears the system's bottom
 * inset.
 */
package hu.peltafen.onkormanyzatom.view.adventure.adventure_info

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentAdventuresInfoBinding
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.getSystemBottom
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.ToolbarExtraProvider

class AdventuresInfoFragment : BaseFragment<FragmentAdventuresInfoBinding>(), ToolbarExtraProvider {

    companion object {
        const val TAG = "AdventuresInfoFragment"

        fun newInstance() = AdventuresInfoFragment()
    }

    override fun getExtraIcon(): Drawable? {
        return ContextCompat.getDrawable(requireContext(), R.drawable.ic_info_filled)
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        // The bottom padding is the system bottom inset plus getDp16. For example, a 48 px inset
        // gives 48 px plus whatever getDp16 returns.
        with(binding.root) {
            updatePadding(
                bottom = insets.getSystemBottom() + getDp16()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun setupViews() {
        // Both language buttons do the same thing. Neither stores a language choice here; each
        // just pops this screen.
        binding.startHu.setOnClickListener {
            onBackPressed()
        }
        binding.startEn.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * The filled info icon marks that the info screen is open, and tapping it closes the screen.
     */
    override fun onExtraClick() {
        onBackPressed()
    }

    override fun getLayoutResId() = R.layout.fragment_adventures_info
}
