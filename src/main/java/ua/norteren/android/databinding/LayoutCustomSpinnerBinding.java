/*
 * Binds the custom spinner layout, a LinearLayout root holding an expand-icon container and the
 * app's ObservableSpinner. Either inflate overload builds the tree and calls bind. bind finds the
 * two children by ID, throws naming the first one missing, and otherwise wraps them with the root.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;
import ua.norteren.android.ui.view.ObservableSpinner;

public final class LayoutCustomSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout icExpand;

  /**
   * Typed as the app's ObservableSpinner, so the lookup in bind casts to it. A view with this ID
   * of another type throws a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ObservableSpinner spinner;

  private LayoutCustomSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout icExpand, @NonNull ObservableSpinner spinner) {
    this.rootView = rootView;
    this.icExpand = icExpand;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomSpinnerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The icon is checked first, so a layout missing both children reports ic_expand.
    missingId: {
      id = R.id.ic_expand;
      FrameLayout icExpand = ViewBindings.findChildViewById(rootView, id);
      if (icExpand == null) {
        break missingId;
      }

      id = R.id.spinner;
      ObservableSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new LayoutCustomSpinnerBinding((LinearLayout) rootView, icExpand, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing NullPointerException, so a lookup result of null is
    // never returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
