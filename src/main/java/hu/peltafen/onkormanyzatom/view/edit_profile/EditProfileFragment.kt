/*
 * Shows a form prefilled from the stored user and sends either the profile fields or a password
 * change through EditProfileViewModel. Both buttons take the same path through send: the button
 * shows its loading state, the view model's LiveData is observed for the view's lifetime, and the
 * result becomes either a confirmation dialog or the base fragment's network error handling. A
 * required field left empty is rejected on the spot with a dialog, and no call is made.
 */
package hu.peltafen.onkormanyzatom.view.edit_profile

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.databinding.FragmentEditProfileBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.ProgressButton
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog

/**
 * Edits the signed-in user's name, birth date and phone number, and changes the password.
 */
class EditProfileFragment : BaseFragment<FragmentEditProfileBinding>() {

    companion object {
        const val TAG = "EditProfileFragment"

        fun newInstance() = EditProfileFragment()
    }

    private val viewModel: EditProfileViewModel by viewModels()

    override fun getLayoutResId() = R.layout.fragment_edit_profile

    /**
     * The text is trimmed, so input made only of spaces counts as empty.
     */
    private val EditText.value get() = text.toString().trim()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the fields from the stored user each time the view is created.
        UserDBHelper.getUserData().let { user ->
            binding.name.setText(user.name)
            binding.birthDate.setText(user.birthDate)
            binding.phone.setText(user.phoneNumber)
        }
        binding.save.setOnClickListener {
            if (binding.name.value.isEmpty()) {
                requireContext().showMessageDialog(R.string.login_empty_fields)
            } else {
                // The name is required. An empty birth date or phone is sent as null rather than
                // as an empty string.
                send(binding.save, viewModel.update(binding.name.value, binding.birthDate.value.ifEmpty { null },
                    binding.phone.value.ifEmpty { null }), R.string.settings_saved)
            }
        }
        binding.changePassword.setOnClickListener {
            // Both the old and the new password must be non-empty before a call is made.
            if (binding.oldPassword.value.isEmpty() || binding.newPassword.value.isEmpty()) {
                requireContext().showMessageDialog(R.string.login_empty_fields)
            } else {
                send(binding.changePassword, viewModel.changePassword(binding.oldPassword.value, binding.newPassword.value),
                    R.string.edit_profile_password_changed)
            }
        }
    }

    /**
     * Each tap gets a fresh LiveData from the view model, so each call has its own observer. The
     * loading state is cleared on the first result, whether it succeeds or fails. done is the
     * string resource shown on success.
     */
    private fun send(button: ProgressButton, call: LiveData<Result<Unit>>, done: Int) {
        button.isLoading = true
        call.observe(viewLifecycleOwner) { result ->
            button.isLoading = false
            result.onSuccess { requireContext().showMessageDialog(done) }.onFailure { resolveNetworkError(it) }
        }
    }
}
