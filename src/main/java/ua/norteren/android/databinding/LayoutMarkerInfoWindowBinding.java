/*
 * Binds the marker info window layout: a LinearLayout root with one required TextView. inflate
 * builds the tree from layout_marker_info_window and passes it to bind. bind returns a binding
 * only if text_description is found, and otherwise throws a NullPointerException naming that id.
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

public final class LayoutMarkerInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDescription;

  /**
   * Private; bind calls it only after the text view was found.
   */
  private LayoutMarkerInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textDescription) {
    this.rootView = rootView;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkerInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkerInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this root and not the parent. attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_marker_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkerInfoWindowBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failed lookup is still in scope for the
    // error message. With a single lookup, a failure can only name text_description.
    int id;
    missingId: {
      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new LayoutMarkerInfoWindowBinding((LinearLayout) rootView, textDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
