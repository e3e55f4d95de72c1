/*
 * Wraps a layout whose root is itself a NumberPicker. inflate creates it and bind casts it, so the
 * picker is reachable both through getRoot and through the numberPicker field.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.norteren.android.R;

public final class NumberPickerDateBinding implements ViewBinding {
  @NonNull
  private final NumberPicker rootView;

  /**
   * The same NumberPicker as rootView, since bind fills both from one cast.
   */
  @NonNull
  public final NumberPicker numberPicker;

  private NumberPickerDateBinding(@NonNull NumberPicker rootView,
      @NonNull NumberPicker numberPicker) {
    this.rootView = rootView;
    this.numberPicker = numberPicker;
  }

  @Override
  @NonNull
  public NumberPicker getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPickerDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The returned view is the picker itself, which is
    // added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.number_picker_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPickerDateBinding bind(@NonNull View rootView) {
    // No lookups are made, so a null root is the only case that throws NullPointerException. A
    // view that is not a NumberPicker throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    NumberPicker numberPicker = (NumberPicker) rootView;

    return new NumberPickerDateBinding((NumberPicker) rootView, numberPicker);
  }
}
