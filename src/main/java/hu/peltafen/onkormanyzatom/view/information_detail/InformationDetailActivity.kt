/*
 * Shows one information item passed in the launching intent. onCreate reads the parcelable
 * InformationData stored under INFORMATION and fills the title and content views, and the back
 * button leaves the screen. Window insets become top and bottom padding on the root, so the text
 * clears the system bars.
 */
package hu.peltafen.onkormanyzatom.view.information_detail

import android.os.Bundle
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.InformationData
import hu.peltafen.onkormanyzatom.databinding.ActivityInformationDetailBinding
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.util.systemTop
import hu.peltafen.onkormanyzatom.view.base.BaseActivity

/**
 * An information item's title and content; the layout makes the content's links, phone numbers
 * and e-mail addresses tappable.
 */
class InformationDetailActivity : BaseActivity<ActivityInformationDetailBinding>() {

    companion object {
        /**
         * Intent extra key for the InformationData to show; the caller must put the item under
         * this key.
         */
        const val INFORMATION = "information"
    }

    override fun getLayoutResId() = R.layout.activity_information_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extra this is null and both text views get null text, so they stay empty.
        val information = intent.getParcelableExtra<InformationData>(INFORMATION)
        binding.title.text = information?.title
        binding.content.text = information?.content
        binding.back.setOnClickListener { onBackPressed() }
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        binding.root.updatePadding(top = insets.systemTop, bottom = insets.systemBottom)
    }
}
