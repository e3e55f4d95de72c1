/*
 * Binds the gender picker layout: a LinearLayout root with three LinearLayout containers and three
 * RadioButtons, all required. inflate builds the tree from layout_gender_picker and passes its
 * root to bind. bind looks up all three containers first, then the three buttons, each in a fixed
 * order. The binding is constructed only once all six are found. At the first missing view, bind
 * throws a NullPointerException naming that id, so the private constructor never receives a null.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;

public final class LayoutGenderPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One container per option; its matching RadioButton is a separate field, and this class does
   * not link them.
   */
  @NonNull
  public final LinearLayout containerAlien;

  @NonNull
  public final LinearLayout containerFemale;

  @NonNull
  public final LinearLayout containerMale;

  @NonNull
  public final RadioButton rbtnAlien;

  @NonNull
  public final RadioButton rbtnFemale;

  @NonNull
  public final RadioButton rbtnMale;

  /**
   * Private: reached only from bind once all six lookups have returned non-null views.
   */
  private LayoutGenderPickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerAlien, @NonNull LinearLayout containerFemale,
      @NonNull LinearLayout containerMale, @NonNull RadioButton rbtnAlien,
      @NonNull RadioButton rbtnFemale, @NonNull RadioButton rbtnMale) {
    this.rootView = rootView;
    this.containerAlien = containerAlien;
    this.containerFemale = containerFemale;
    this.containerMale = containerMale;
    this.rbtnAlien = rbtnAlien;
    this.rbtnFemale = rbtnFemale;
    this.rbtnMale = rbtnMale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGenderPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGenderPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here because LayoutInflater would otherwise return the parent rather than
    // this root. The manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_gender_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGenderPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Containers are checked before buttons, so id at the break is the earliest missing view in
    // that order. Example: if only rbtn_male is absent, five lookups succeed, the sixth fails, and
    // the message names rbtn_male. If container_male is also absent, container_male is named
    // instead.
    missingId: {
      id = R.id.container_alien;
      LinearLayout containerAlien = ViewBindings.findChildViewById(rootView, id);
      if (containerAlien == null) {
        break missingId;
      }

      id = R.id.container_female;
      LinearLayout containerFemale = ViewBindings.findChildViewById(rootView, id);
      if (containerFemale == null) {
        break missingId;
      }

      id = R.id.container_male;
      LinearLayout containerMale = ViewBindings.findChildViewById(rootView, id);
      if (containerMale == null) {
        break missingId;
      }

      id = R.id.rbtn_alien;
      RadioButton rbtnAlien = ViewBindings.findChildViewById(rootView, id);
      if (rbtnAlien == null) {
        break missingId;
      }

      id = R.id.rbtn_female;
      RadioButton rbtnFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbtnFemale == null) {
        break missingId;
      }

      id = R.id.rbtn_male;
      RadioButton rbtnMale = ViewBindings.findChildViewById(rootView, id);
      if (rbtnMale == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new LayoutGenderPickerBinding((LinearLayout) rootView, containerAlien, containerFemale,
          containerMale, rbtnAlien, rbtnFemale, rbtnMale);
    }
    // The failing id is turned into its full resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
