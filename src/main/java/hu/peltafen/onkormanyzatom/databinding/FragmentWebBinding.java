/*
 * Exposes the WebView of the web layout as webView, set once by the subclass constructor after the
 * view walk.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_web layout.
 */
public abstract class FragmentWebBinding extends ViewDataBinding {

  @NonNull
  public final WebView webView;

  /**
   * Receives the view found at slot 1 through R.id.web_view.
   */
  protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
