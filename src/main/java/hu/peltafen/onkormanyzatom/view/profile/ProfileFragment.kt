/*
 * Shows the signed-in user's stored data and leads from there to editing it, logging out or
 * deleting the profile; it also adds two Fragment extensions for leaving to the sign-in screen.
 * The profile is read from UserDBHelper when the view is made. A confirmed delete goes through
 * ProfileViewModel, and on success it reuses logOut, so local data is cleared the same way as on a
 * normal logout. logOut clears the stored user and the dashboard settings before openSignIn starts
 * StartActivity and finishes the current activity.
 */
package hu.peltafen.onkormanyzatom.view.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.databinding.FragmentProfileBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showActionDialog
import hu.peltafen.onkormanyzatom.view.edit_profile.EditProfileFragment
import hu.peltafen.onkormanyzatom.view.start.StartActivity

/**
 * The signed-in user's data; from here to editing it, logging out or deleting the profile.
 */
class ProfileFragment : BaseFragment<FragmentProfileBinding>() {

    companion object {
        const val TAG = "ProfileFragment"

        fun newInstance() = ProfileFragment()
    }

    private val viewModel: ProfileViewModel by viewModels()

    override fun getLayoutResId() = R.layout.fragment_profile

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The data is read once per view, so edits made elsewhere show here only when the view is
        // created again.
        UserDBHelper.getUserData().let { user ->
            binding.name.text = user.name
            binding.email.text = user.email
            binding.birthDate.text = user.birthDate
            binding.phone.text = user.phoneNumber
        }
        binding.edit.setOnClickListener { replaceFragment(EditProfileFragment.newInstance(), EditProfileFragment.TAG) }
        binding.logout.setOnClickListener { logOut() }
        binding.delete.setOnClickListener {
            requireContext().showActionDialog(
                R.string.profile_delete, R.string.profile_delete_question, R.string.profile_delete, R.string.dialog_cancel
            ) { reaction ->
                if (reaction == DialogReaction.POSITIVE) {
                    // The result is observed with the view's lifecycle, so a result arriving after
                    // the view is destroyed is not delivered to it.
                    viewModel.deleteProfile().observe(viewLifecycleOwner) { result ->
                        result.onSuccess { logOut() }.onFailure { resolveNetworkError(it) }
                    }
                }
            }
        }
    }
}

/**
 * Leaves for the sign-in screen.
 */
fun Fragment.openSignIn() {
    startActivity(Intent(requireContext(), StartActivity::class.java).putExtra(StartActivity.SKIP_SPLASH, true))
    // Finishing the host after starting StartActivity means back cannot return to the signed-in
    // screens.
    requireActivity().finish()
}

/**
 * Forgets the signed-in user and the dashboard's settings, then leaves for the sign-in screen.
 */
fun Fragment.logOut() {
    // Local data is cleared before the screen changes, because openSignIn finishes the activity
    // right away.
    UserDBHelper.clear()
    DashboardPreferences.logout(requireContext())
    openSignIn()
}
