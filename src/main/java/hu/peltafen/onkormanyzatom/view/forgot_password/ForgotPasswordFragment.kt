/*
 * Takes an e-mail address and asks LoginViewModel to start a password reset. On success, a
 * confirmation dialog closes the screen when it is dismissed. The view model is scoped to the
 * activity, so it outlives this fragment.
 */
package hu.peltafen.onkormanyzatom.view.forgot_password

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentForgotPasswordBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.login.LoginViewModel

/**
 * Asks the server to send the forgotten password's reset to the e-mail address.
 */
class ForgotPasswordFragment : BaseFragment<FragmentForgotPasswordBinding>() {

    companion object {
        const val TAG = "ForgotPasswordFragment"

        fun newInstance() = ForgotPasswordFragment()
    }

    private val viewModel: LoginViewModel by activityViewModels()

    override fun getLayoutResId() = R.layout.fragment_forgot_password

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.send.setOnClickListener {
            // The address is trimmed, so an input made only of spaces counts as empty and no call
            // is made.
            val email = binding.email.text.toString().trim()
            if (email.isEmpty()) {
                requireContext().showMessageDialog(R.string.login_empty_fields)
                return@setOnClickListener
            }
            // The button stays in its loading state until the result arrives, whether it succeeds
            // or fails.
            binding.send.isLoading = true
            viewModel.forgottenPassword(email).observe(viewLifecycleOwner) { result ->
                binding.send.isLoading = false
                // The callback runs on dismiss, so every way of closing the confirmation leads
                // back.
                result.onSuccess { requireContext().showMessageDialog(R.string.forgot_password_sent) { onBackPressed() } }
                    .onFailure { resolveNetworkError(it) }
            }
        }
    }
}
