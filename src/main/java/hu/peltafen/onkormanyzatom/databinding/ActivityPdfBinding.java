/*
 * Holds the PDF viewer and the progress bar of the PDF screen as final fields. It declares no
 * bindable variables.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Binding of the activity_pdf layout.
 */
public abstract class ActivityPdfBinding extends ViewDataBinding {

  @NonNull
  public final PDFView pdfViewer;
  @NonNull
  public final ProgressBar progress;

  /**
   * Both views are set once here, and because the fields are final they stay fixed for the life of
   * the binding.
   */
  protected ActivityPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PDFView pdfViewer, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfViewer = pdfViewer;
    this.progress = progress;
  }
}
