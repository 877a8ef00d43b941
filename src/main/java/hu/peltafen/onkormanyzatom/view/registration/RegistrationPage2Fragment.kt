/*
 * Second page of registration. It completes the params from page 1 with an optional birth date and
 * phone number and sends them with register, keeping the button in its loading state meanwhile. A
 * success shows a dialog, and closing it pops the back stack back past page 1.
 */
package hu.peltafen.onkormanyzatom.view.registration

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentRegistrationPage2Binding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.login.LoginViewModel

/**
 * Registration, second page: birth date and phone number, then the account is made and the user
 * goes back to log in with it.
 */
class RegistrationPage2Fragment : BaseFragment<FragmentRegistrationPage2Binding>() {

    companion object {
        const val TAG = "RegistrationPage2Fragment"

        fun newInstance() = RegistrationPage2Fragment()
    }

    private val viewModel: LoginViewModel by activityViewModels()

    override fun getLayoutResId() = R.layout.fragment_registration_page_2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.register.setOnClickListener {
            // Page 1 has to have set registration before this page runs; a null here throws. A
            // blank field becomes null, not an empty string.
            val params = viewModel.registration!!.copy(
                birthDate = binding.birthDate.text.toString().trim().ifEmpty { null },
                phoneNumber = binding.phone.text.toString().trim().ifEmpty { null }
            )
            binding.register.isLoading = true
            // Every tap starts its own request and its own observer.
            viewModel.register(params).observe(viewLifecycleOwner) { result ->
                binding.register.isLoading = false
                result.onSuccess {
                    requireContext().showMessageDialog(R.string.registration_done) {
                        // Inclusive, so both registration pages leave and the screen under page 1
                        // shows again.
                        parentFragmentManager.popBackStack(RegistrationPage1Fragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    }
                }.onFailure { resolveNetworkError(it) }
            }
        }
    }
}
