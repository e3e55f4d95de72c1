/*
 * Binds the PIN hint layout: a LinearLayout root with an AppCompatEditText and three TextViews.
 * Either inflate overload builds the tree and passes its root to bind. bind checks the four child
 * ids in order and creates an instance only after all are found.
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

public final class LayoutPinHintBotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatEditText, so the view under input_pin must be that class or a subclass of
   * it; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText inputPin;

  @NonNull
  public final TextView textPin;

  @NonNull
  public final TextView textPinError;

  @NonNull
  public final TextView textPinHint;

  private LayoutPinHintBotBinding(@NonNull LinearLayout rootView,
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
  public static LayoutPinHintBotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and false, so the LinearLayout root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPinHintBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the layout's own root, which bind casts.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pin_hint_bot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPinHintBotBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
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

      // The LinearLayout cast runs only after all four lookups pass; any other root type throws
      // ClassCastException here.
      return new LayoutPinHintBotBinding((LinearLayout) rootView, inputPin, textPin, textPinError,
          textPinHint);
    }
    // For example, if input_pin and text_pin are found but text_pin_error is not, id is left at
    // R.id.text_pin_error, and that id's full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
