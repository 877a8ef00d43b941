/*
 * Shows one statement's HTML text. The type given to newInstance travels in the arguments bundle,
 * and onViewCreated hands it to the view model. The result it gets back is either rendered in
 * compact HTML mode into the text view or passed to resolveNetworkError.
 */
package hu.peltafen.onkormanyzatom.view.statement_detail

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentStatementDetailBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

/**
 * One statement's text: accessibility, privacy, terms or ecardpolicy.
 */
class StatementDetailFragment : BaseFragment<FragmentStatementDetailBinding>() {

    companion object {
        const val TAG = "StatementDetailFragment"
        private const val STATEMENT_TYPE = "statement_type"

        fun newInstance(statementType: String) =
            StatementDetailFragment().apply { arguments = bundleOf(STATEMENT_TYPE to statementType) }
    }

    private val viewModel: StatementDetailViewModel by viewModels()

    override fun getLayoutResId() = R.layout.fragment_statement_detail

    val statementType: String?
        get() = arguments?.getString(STATEMENT_TYPE)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! relies on the fragment having been built through newInstance; one made without
        // that argument throws here.
        viewModel.load(statementType!!).observe(viewLifecycleOwner) { result ->
            result.onSuccess { binding.text.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT) }
                .onFailure { resolveNetworkError(it) }
        }
    }
}
