/*
 * Hosts the report flow as a fragment stack in which every step shares one AddProblemViewModel,
 * built from the categories and coordinates in the intent. The camera step leaves the photo file
 * on this activity. The map, nearby-reports and description steps go on through the next button.
 * Sending passes the photo and the geocoder to the view model. Then, if the stored user has no
 * phone number, the activity asks for one and saves it before finishing.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.text.InputType
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.ProblemCategory
import hu.peltafen.onkormanyzatom.databinding.ActivityAddProblemBinding
import hu.peltafen.onkormanyzatom.util.getDp16
import hu.peltafen.onkormanyzatom.util.getSystemTop
import hu.peltafen.onkormanyzatom.util.invoke
import hu.peltafen.onkormanyzatom.view.add_problem_camera.AddProblemCameraFragment
import hu.peltafen.onkormanyzatom.view.add_problem_description.AddProblemDescriptionFragment
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.MapViewFragmentLifecycleCallback
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.mark_problem.MarkProblemLocationFragment
import hu.peltafen.onkormanyzatom.view.near_problems.NearProblemsFragment
import java.io.File
import java.util.Locale

/**
 * Reporting a problem step by step: photo, category, place, the reports near it, description.
 * A sent report, or one joined instead, gives RESULT_OK.
 */
class AddProblemActivity : BaseActivity<ActivityAddProblemBinding>() {

    companion object {
        /**
         * Keys for the intent extras and the saved state.
         */
        private const val CATEGORIES = "categories"
        private const val COORDINATES = "coordinates"
        private const val IMAGE = "image"

        /**
         * Both extras are required, because the view-model factory reads them with !!. An intent
         * made without them crashes the activity.
         */
        fun newIntent(context: Context, categories: List<ProblemCategory>, coordinates: LatLng): Intent =
            Intent(context, AddProblemActivity::class.java)
                .putParcelableArrayListExtra(CATEGORIES, ArrayList(categories))
                .putExtra(COORDINATES, coordinates)
    }

    private val viewModel: AddProblemViewModel by viewModels()

    /**
     * Finds the address of the marked place, for the map step and for the report.
     */
    val geocoder by lazy { Geocoder(this, Locale("hu")) }

    /**
     * The photo of the problem, once taken.
     */
    var image: File? = null

    override fun getLayoutResId() = R.layout.activity_add_problem

    override fun getFragmentContainerId() = R.id.fragment_container

    /**
     * The steps share the one AddProblemViewModel, made from the categories and the start place.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory = AddProblemViewModel.Factory(
        intent.getParcelableArrayListExtra<ProblemCategory>(CATEGORIES)!!,
        intent.getParcelableExtra<LatLng>(COORDINATES)!!
    )

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        // Pushes the back button below the status bar, by the system top inset plus getDp16().
        binding.back.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = insets.getSystemTop() + getDp16() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // true also covers fragments nested inside the ones this manager holds.
        supportFragmentManager.registerFragmentLifecycleCallbacks(MapViewFragmentLifecycleCallback, true)
        binding.back.setOnClickListener { onBackPressed() }
        binding.next.setOnClickListener { next() }
        // Only the photo path survives recreation; the file is not checked for existence here.
        image = savedInstanceState?.getString(IMAGE)?.let(::File)
        // After recreation the fragment manager restores the stack itself, so the camera step is
        // added only on a fresh start; adding it again would stack a second one.
        if (savedInstanceState == null) {
            addFragment(AddProblemCameraFragment.newInstance(), AddProblemCameraFragment.TAG, false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // With no image a null string is stored, which reads back as no image.
        outState.putString(IMAGE, image?.path)
    }

    /**
     * The photo and the category steps go on by themselves, the others with the button.
     */
    override fun onNewFragmentOnTop(fragment: BaseFragment<*>) {
        super.onNewFragmentOnTop(fragment)
        binding.next.isVisible = fragment is MarkProblemLocationFragment || fragment is NearProblemsFragment ||
                fragment is AddProblemDescriptionFragment
        // The label turns to send on the description step only.
        binding.next.setText(getString(if (fragment is AddProblemDescriptionFragment) R.string.add_problem_send else R.string.next))
    }

    private fun next() {
        when (val fragment = currentFragment) {
            is MarkProblemLocationFragment -> if (fragment.address != null) {
                replaceFragment(NearProblemsFragment.newInstance(), NearProblemsFragment.TAG)
            } else {
                showMessageDialog(this, messageRes = R.string.mark_problem_no_address)
            }
            is NearProblemsFragment -> replaceFragment(AddProblemDescriptionFragment.newInstance(), AddProblemDescriptionFragment.TAG)
            is AddProblemDescriptionFragment -> send()
        }
    }

    private fun send() {
        // The view model reads the description with !!, so an empty one stays on this step.
        if (viewModel.description().isNullOrBlank()) {
            showMessageDialog(this, messageRes = R.string.add_problem_description_missing)
            return
        }
        // The button shows loading until the callback arrives; a failure clears it and hands the
        // error to the base handler.
        binding.next.isLoading = true
        // image!! relies on the camera step having set the photo, or on its restore from saved
        // state.
        viewModel.reportProblemNew(image!!, geocoder) { result ->
            binding.next.isLoading = false
            result.onSuccess { offerPhoneNumber() }.onFailure { resolveNetworkError(it) }
        }
    }

    /**
     * A user without a phone number is asked for one, so that the municipality can call back.
     */
    private fun offerPhoneNumber() {
        // A stored, non-blank number skips the dialog and finishes at once.
        if (!UserDBHelper.getUserData().phoneNumber.isNullOrBlank()) return finishSent()
        val input = EditText(this).apply { inputType = InputType.TYPE_CLASS_PHONE }
        // The report is already sent here, so the number is extra. The dialog cannot be dismissed
        // without a choice, and cancel finishes as sent.
        AlertDialog.Builder(this)
            .setTitle(R.string.add_problem_phone_title)
            .setMessage(R.string.add_problem_phone_message)
            .setView(input)
            .setCancelable(false)
            .setPositiveButton(R.string.add_problem_phone_positive) { _, _ -> addPhoneNumber(input.text.toString().trim()) }
            .setNegativeButton(R.string.dialog_cancel) { _, _ -> finishSent() }
            .show()
    }

    private fun addPhoneNumber(phoneNumber: String) {
        // An empty entry counts as cancel.
        if (phoneNumber.isEmpty()) return finishSent()
        binding.next.isLoading = true
        viewModel.addPhoneNumber(phoneNumber) { result ->
            result.onSuccess {
                // The local user record is changed only after the server accepts. It keeps the
                // same token, and token!! expects a signed-in user.
                UserDBHelper.saveUser(UserDBHelper.token!!, UserDBHelper.getUserData().copy(phoneNumber = phoneNumber))
                finishSent()
            }.onFailure { resolveNetworkError(it) { finishSent() } }
        }
    }

    private fun finishSent() {
        // RESULT_OK tells the caller that a report went out.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
