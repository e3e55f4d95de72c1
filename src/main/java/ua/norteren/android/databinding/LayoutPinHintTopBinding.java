/*
 * Wraps the PIN layout, a LinearLayout root holding a PIN input field and three text views, and
 * exposes those views as final fields so callers need no repeated lookups. Either inflate overload
 * builds the views from the layout resource and passes the new root to bind. bind can also be
 * called on a hierarchy inflated elsewhere: it finds each child by id and constructs the instance.
 * Nothing in an instance changes after construction.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;

public final class LayoutPinHintTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText inputPin;

  @NonNull
  public final TextView textPin;

  @NonNull
  public final TextView textPinError;

  @NonNull
  public final TextView textPinHint;

  private LayoutPinHintTopBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText inputPin, @NonNull TextView textPin,
      @NonNull TextView textPinError, @NonNull TextView textPinHint) {
    this.rootView = rootView;
    this.inputPin = inputPin;
    this.textPin = textPin;
    this.textPinError = textPinError;
    this.textPinHint = textPinHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPinHintTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPinHintTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent only for layout parameters and still
    // return the layout's own root, which bind needs. Attaching is done separately below, so a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_pin_hint_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPinHintTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order input, PIN text, error text, hint text. The first null breaks out
    // with id still holding that view's id, so the message below names the earliest missing child.
    missingId: {
      id = R.id.input_pin;
      AppCompatEditText inputPin = ViewBindings.findChildViewById(rootView, id);
      if (inputPin == null) {
        break missingId;
      }

      id = R.id.text_pin;
      TextView textPin = ViewBindings.findChildViewById(rootView, id);
      if (textPin == null) {
        break missingId;
      }

      id = R.id.text_pin_error;
      TextView textPinError = ViewBindings.findChildViewById(rootView, id);
      if (textPinError == null) {
        break missingId;
      }

      id = R.id.text_pin_hint;
      TextView textPinHint = ViewBindings.findChildViewById(rootView, id);
      if (textPinHint == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException rather than
      // the missing-view error.
      return new LayoutPinHintTopBinding((LinearLayout) rootView, inputPin, textPin, textPinError,
          textPinHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
