/*
 * First page of registration. It requires three non-blank fields, stores a partial
 * RegistrationParams in the activity-scoped LoginViewModel and replaces itself with page 2, which
 * reads the same view model.
 */
package hu.peltafen.onkormanyzatom.view.registration

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.service.RegistrationParams
import hu.peltafen.onkormanyzatom.databinding.FragmentRegistrationPage1Binding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.login.LoginViewModel

/**
 * Registration, first page: name, e-mail and password.
 */
class RegistrationPage1Fragment : BaseFragment<FragmentRegistrationPage1Binding>() {

    companion object {
        const val TAG = "RegistrationPage1Fragment"

        fun newInstance() = RegistrationPage1Fragment()
    }

    /**
     * Scoped to the activity, so RegistrationPage2Fragment gets the same instance and finds
     * registration set.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    override fun getLayoutResId() = R.layout.fragment_registration_page_1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.next.setOnClickListener {
            // Values are trimmed, so a field holding only spaces counts as empty.
            val fields = listOf(binding.name, binding.email, binding.password).map { it.text.toString().trim() }
            if (fields.any { it.isEmpty() }) {
                requireContext().showMessageDialog(R.string.login_empty_fields)
            } else {
                // The positions follow the list above: name, email, password. The two nulls are
                // left for page 2, which fills them by copy.
                viewModel.registration = RegistrationParams(fields[0], fields[1], fields[2], null, null)
                replaceFragment(RegistrationPage2Fragment.newInstance(), RegistrationPage2Fragment.TAG)
            }
        }
    }
}
