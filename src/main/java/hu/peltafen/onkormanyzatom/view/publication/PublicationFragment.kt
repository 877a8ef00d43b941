/*
 * Shows one publication's PDF. The fragment reads a Publication from its arguments and asks the
 * view model for a local PDF file in the publications directory. It then renders that file in the
 * PDF viewer and hides the progress bar once loading finishes. A missing publication or a failed
 * load shows an error dialog whose button goes back. Sensor orientation holds while the view
 * exists, and portrait returns when the view is destroyed.
 */
package hu.peltafen.onkormanyzatom.view.publication

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Publication
import hu.peltafen.onkormanyzatom.util.getSystemBottom
import hu.peltafen.onkormanyzatom.util.publicationsDirectory
import hu.peltafen.onkormanyzatom.util.remove
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import java.io.File
import hu.peltafen.onkormanyzatom.databinding.FragmentPdfBinding

class PublicationFragment : BaseFragment<FragmentPdfBinding>() {

    companion object {
        const val TAG = "PublicationFragment"
        private const val PUBLICATION = "publication"

        /**
         * Stores the publication in the arguments under the key that the lazy publication property
         * reads back.
         */
        fun newInstance(publication: Publication) = PublicationFragment().apply {
            arguments = bundleOf(PUBLICATION to publication)
        }
    }

    /**
     * Null when the arguments hold no publication under that key; onViewCreated checks for this
     * before downloadPdf uses the value with !!.
     */
    val publication by lazy { requireArguments().getParcelable<Publication>(PUBLICATION) }

    val title: String by lazy {
        // Empty string when there is no publication.
        publication?.title ?: ""
    }

    /**
     * The factory takes the publications directory from requireContext(), so the view model must
     * first be accessed after the fragment is attached.
     */
    private val viewModel: PublicationViewModel by viewModels { publicationsDirectory(requireContext()).let(PublicationViewModel::Factory) }

    override fun getLayoutResId() = R.layout.fragment_pdf

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        val root = binding.root
        // Only the bottom padding follows the system bottom inset; the other sides keep their
        // current padding.
        root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, insets.getSystemBottom())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (publication == null) {
            requireContext().showMessageDialog(
                messageStringRes = R.string.pdf_error_loading,
                positiveButtonCallback = { activity?.onBackPressed() }
            )
            return
        }
        downloadPdf()
    }

    private fun downloadPdf() {
        // The callback receives a Result: a failure goes to resolveNetworkError and a success goes
        // to loadPdf, so only one branch runs.
        viewModel.requirePdf(viewModel.parentFile, publication!!) {
            it.exceptionOrNull()?.let(::resolveNetworkError)
            it.onSuccess(::loadPdf)
        }
    }

    private fun loadPdf(pdf: File) {
        binding.pdfViewer.fromFile(pdf)
            .onLoad {
                // Loading can finish after the fragment is detached, so the UI is touched only
                // while a context exists.
                if (context != null) {
                    binding.pdfViewer.alpha = 1f
                    binding.progressBar.visibility = View.GONE
                    binding.progressBar.remove()
                }
            }
            .onError {
                if (context != null) {
                    requireContext().showMessageDialog(
                        messageStringRes = R.string.pdf_error_loading,
                        positiveButtonCallback = { activity?.onBackPressed() }
                    )
                }
            }
            .load()
    }

    override fun onDestroyView() {
        // Restores the portrait orientation replaced in onCreateView and releases the viewer
        // before the base class handles view teardown.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding.pdfViewer.recycle()
        super.onDestroyView()
    }

}
