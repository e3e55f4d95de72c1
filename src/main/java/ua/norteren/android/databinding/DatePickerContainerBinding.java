/*
 * View binding for R.layout.date_picker_container that wraps a RelativeLayout root and one
 * required LinearLayout child with ID R.id.parent. A missing child makes bind throw a
 * NullPointerException that names the ID.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;

public final class DatePickerContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is a child view with ID R.id.parent, not the ViewGroup the layout is attached to;
   * in inflate, the parameter with the same name is that attach target.
   */
  @NonNull
  public final LinearLayout parent;

  private DatePickerContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.parent = parent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the optional ViewGroup argument, not the field; it is used only for layout
    // params and, if asked, as the container to add to.
    View root = inflater.inflate(R.layout.date_picker_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so the error path after the block reports the missing ID.
    missingId: {
      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and another root type throws ClassCastException.
      return new DatePickerContainerBinding((RelativeLayout) rootView, parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
