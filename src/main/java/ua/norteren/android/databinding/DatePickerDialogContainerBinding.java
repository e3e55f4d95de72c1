/*
 * View binding for R.layout.date_picker_dialog_container, whose LinearLayout root holds a title, a
 * container for the picker and two buttons. inflate creates the tree detached and attaches it only
 * on request. bind looks up four children in a fixed order and returns the binding only when all
 * are found. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;

public final class DatePickerDialogContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonNegative;

  @NonNull
  public final Button buttonPositive;

  @NonNull
  public final FrameLayout datePickerContainer;

  /**
   * The same object as getRoot(), because the root view carries this ID.
   */
  @NonNull
  public final LinearLayout datePickerRoot;

  @NonNull
  public final TextView textTitle;

  private DatePickerDialogContainerBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonNegative, @NonNull Button buttonPositive,
      @NonNull FrameLayout datePickerContainer, @NonNull LinearLayout datePickerRoot,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.datePickerContainer = datePickerContainer;
    this.datePickerRoot = datePickerRoot;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerDialogContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerDialogContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.date_picker_dialog_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerDialogContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so a break leaves it holding the first ID not found, in
    // the order negative button, positive button, container, title.
    missingId: {
      id = R.id.button_negative;
      Button buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.button_positive;
      Button buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.date_picker_container;
      FrameLayout datePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (datePickerContainer == null) {
        break missingId;
      }

      // The root is used directly, without a lookup; a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout datePickerRoot = (LinearLayout) rootView;

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root appears twice, as the private rootView and as datePickerRoot, so both name the
      // same view.
      return new DatePickerDialogContainerBinding((LinearLayout) rootView, buttonNegative,
          buttonPositive, datePickerContainer, datePickerRoot, textTitle);
    }
    // Reached only through a break; the message carries the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
