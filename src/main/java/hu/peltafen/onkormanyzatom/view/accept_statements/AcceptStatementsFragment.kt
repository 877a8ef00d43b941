/*
 * Shows the statements a signed-in user must accept, with a text whose titles open each
 * statement's detail. The register button sends the acceptance through this screen's view model.
 * That send uses the pending sign-in held by the activity-scoped login view model. Success opens
 * the dashboard, and a failure goes to the base class's network error handling.
 */
package hu.peltafen.onkormanyzatom.view.accept_statements

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentAcceptStatementsBinding
import hu.peltafen.onkormanyzatom.util.append
import hu.peltafen.onkormanyzatom.util.clickableSpan
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.login.LoginViewModel
import hu.peltafen.onkormanyzatom.view.login.openDashboard
import hu.peltafen.onkormanyzatom.view.statement_detail.StatementDetailFragment

/**
 * The statements a signed-in user must accept before going on; their titles open them.
 */
class AcceptStatementsFragment : BaseFragment<FragmentAcceptStatementsBinding>() {

    companion object {
        const val TAG = "AcceptStatementsFragment"

        fun newInstance() = AcceptStatementsFragment()
    }

    /**
     * Activity-scoped so it shares state with the login screens. pending is read with !!, so it
     * must hold a sign-in by the time register is pressed.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()
    private val viewModel: AcceptStatementsViewModel by viewModels()

    override fun getLayoutResId() = R.layout.fragment_accept_statements

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Each title is appended with its own clickable span, which opens the statement of that
        // type.
        binding.acceptText = SpannableStringBuilder(getString(R.string.accept_statements_accept_text))
            .append(getString(R.string.statement_detail_terms_title), clickableSpan { open("terms") })
            .append(", ")
            .append(getString(R.string.statement_detail_privacy_title), clickableSpan { open("privacy") })
        // Without LinkMovementMethod the clickable spans would not receive taps.
        binding.acceptTv.movementMethod = LinkMovementMethod.getInstance()
        binding.register.setOnClickListener {
            // Only the terms box is required; the contribution consent stays optional and is sent
            // as it stands.
            if (!viewModel.termsAccepted.get()) {
                requireContext().showMessageDialog(R.string.accept_statements_required)
                return@setOnClickListener
            }
            // The progress indicator stays until the LiveData delivers its single result.
            binding.progressVisible = true
            // Observed with the view lifecycle, so a result that arrives after the view is gone is
            // not delivered.
            viewModel.accept(loginViewModel.pending!!).observe(viewLifecycleOwner) { result ->
                binding.progressVisible = false
                result.onSuccess { openDashboard() }.onFailure { resolveNetworkError(it) }
            }
        }
    }

    /**
     * The statement type string selects which statement the detail screen shows.
     */
    private fun open(statementType: String) =
        replaceFragment(StatementDetailFragment.newInstance(statementType), StatementDetailFragment.TAG)
}
