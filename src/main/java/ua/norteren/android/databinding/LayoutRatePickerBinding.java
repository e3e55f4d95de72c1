/*
 * Binds the rate-picker layout, a LinearLayout root with an inner LinearLayout container and a
 * title TextView, into typed fields. inflate creates the hierarchy and passes its root to bind.
 * bind resolves both children by id in a fixed order and fails on the first one that is absent.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;

public final class LayoutRatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerRate;

  @NonNull
  public final TextView textTitle;

  private LayoutRatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerRate, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.containerRate = containerRate;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root instead of parent, as bind
    // requires. Attaching happens afterwards only when asked, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_rate_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // container_rate is checked before text_title. Because id keeps the last attempted id, a
    // layout missing both reports container_rate.
    missingId: {
      id = R.id.container_rate;
      LinearLayout containerRate = ViewBindings.findChildViewById(rootView, id);
      if (containerRate == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException even though
      // both lookups succeeded.
      return new LayoutRatePickerBinding((LinearLayout) rootView, containerRate, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
