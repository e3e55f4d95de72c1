/*
 * Wraps a layout whose root is a LinearLayout with no child fields, so bind only checks and casts
 * the root. inflate creates it from the layout resource and calls bind.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.norteren.android.R;

public final class NumberPickerOverlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NumberPickerOverlayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPickerOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The returned view is the LinearLayout itself, which
    // is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.number_picker_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPickerOverlayBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only null failure. A root that is not a LinearLayout
    // throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NumberPickerOverlayBinding((LinearLayout) rootView);
  }
}
