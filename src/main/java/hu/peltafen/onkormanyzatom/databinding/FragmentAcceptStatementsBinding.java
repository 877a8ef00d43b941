/*
 * Holds the views of the accept statements form: two CheckBoxes, their texts, an accessibility
 * text, a register ProgressButton and the ScrollView with its content. It also declares three
 * bindable properties: whether progress is visible, the Spannable accept text, and the
 * AcceptStatementsViewModel. The setters are left abstract for a subclass, and the getters return
 * the stored fields.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.text.Spannable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.view.accept_statements.AcceptStatementsViewModel;
import hu.peltafen.onkormanyzatom.view.custom.ProgressButton;

/**
 * Binding of the fragment_accept_statements layout.
 */
public abstract class FragmentAcceptStatementsBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox acceptCb;
  @NonNull
  public final TextView acceptTv;
  @NonNull
  public final TextView accessibilityText;
  @NonNull
  public final CheckBox contributeCb;
  @NonNull
  public final ProgressButton register;
  @NonNull
  public final LinearLayout scrollContent;
  @NonNull
  public final ScrollView scrollView;
  @NonNull
  public final TextView textView;

  /**
   * Boxed, so it can be null before setProgressVisible is called, which differs from false.
   */
  @Bindable
  protected Boolean mProgressVisible;
  /**
   * A Spannable rather than a String, so styling spans travel with the text.
   */
  @Bindable
  protected Spannable mAcceptText;
  @Bindable
  protected AcceptStatementsViewModel mViewModel;

  /**
   * Eight views are passed in the alphabetical order of their field names: acceptCb, acceptTv,
   * accessibilityText, contributeCb, register, scrollContent, scrollView, textView.
   */
  protected FragmentAcceptStatementsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox acceptCb, TextView acceptTv, TextView accessibilityText,
      CheckBox contributeCb, ProgressButton register, LinearLayout scrollContent,
      ScrollView scrollView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptCb = acceptCb;
    this.acceptTv = acceptTv;
    this.accessibilityText = accessibilityText;
    this.contributeCb = contributeCb;
    this.register = register;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.textView = textView;
  }

  public abstract void setProgressVisible(@Nullable Boolean progressVisible);

  @Nullable
  public Boolean getProgressVisible() {
    return mProgressVisible;
  }

  /**
   * Abstract, so a subclass stores the text and schedules it for the layout.
   */
  public abstract void setAcceptText(@Nullable Spannable acceptText);

  @Nullable
  public Spannable getAcceptText() {
    return mAcceptText;
  }

  public abstract void setViewModel(@Nullable AcceptStatementsViewModel viewModel);

  @Nullable
  public AcceptStatementsViewModel getViewModel() {
    return mViewModel;
  }
}
