/*
 * Lists the four statements; a tap on a row replaces the current screen with
 * StatementDetailFragment for that row's statement type.
 */
package hu.peltafen.onkormanyzatom.view.statements_settings

import android.os.Bundle
import android.view.View
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentStatementsSettingsBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.statement_detail.StatementDetailFragment

/**
 * The statements; each opens its text.
 */
class StatementsSettingsFragment : BaseFragment<FragmentStatementsSettingsBinding>() {

    companion object {
        const val TAG = "StatementsSettingsFragment"

        fun newInstance() = StatementsSettingsFragment()
    }

    override fun getLayoutResId() = R.layout.fragment_statements_settings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map pairs each row view with the type string that becomes the file name, e.g.
        // privacy loads files/statements/privacy.html; a new statement needs both a row in the
        // layout and a pair here.
        binding.run { mapOf(accessibility to "accessibility", privacy to "privacy", terms to "terms", ecardpolicy to "ecardpolicy") }
            .forEach { (entry, statementType) ->
                entry.setOnClickListener {
                    replaceFragment(StatementDetailFragment.newInstance(statementType), StatementDetailFragment.TAG)
                }
            }
    }
}
