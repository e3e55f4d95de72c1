/*
 * Wraps a layout that is a single ImageButton with no children to find, so bind only checks and
 * casts the root. inflate creates the button from the layout resource and passes it to bind.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.norteren.android.R;

public final class LayoutRateItemBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  private LayoutRateItemBinding(@NonNull ImageButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The returned view is the button itself, which is
    // added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRateItemBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is the only missing-view error. A root
    // that is not an ImageButton fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutRateItemBinding((ImageButton) rootView);
  }
}
