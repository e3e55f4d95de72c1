/*
 * Binds the progress-button layout, a ConstraintLayout holding a ButtonWithGooglePay and a
 * ProgressBar, into typed final fields. The inflate overloads create the hierarchy and pass its
 * root to bind, which finds both children by id before constructing the instance.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;
import ua.norteren.android.ui.view.ButtonWithGooglePay;

public final class LayoutProgressButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonWithGooglePay button;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is the same object as rootView, because bind passes the one cast root for both, so
   * getRoot and this field can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout root;

  private LayoutProgressButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonWithGooglePay button, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.button = button;
    this.progressBar = progressBar;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's own root rather than parent, and bind requires
    // that root. When attachToParent is true the root is added afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_progress_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The button is looked up before the progress bar. When either lookup yields null, the block
    // is left with id set to that child, and the resource name of that id goes into the exception
    // message.
    missingId: {
      id = R.id.button;
      ButtonWithGooglePay button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // root is only a cast of rootView, not a lookup, so it can never be reported missing. A root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new LayoutProgressButtonBinding((ConstraintLayout) rootView, button, progressBar, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
