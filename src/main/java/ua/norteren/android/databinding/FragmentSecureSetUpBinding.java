/*
 * Holds typed references to the views of the fragment_secure_set_up layout: two PIN input fields,
 * the fingerprint indicator and its buttons, a PIN set-up button, and a row of decorator images.
 * Callers either call an inflate overload, which builds the view tree and hands it to bind, or
 * call bind directly on a tree they already have. bind resolves every required id and either
 * returns a fully populated binding or throws, so a returned instance never carries a null field.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;
import ua.norteren.android.ui.view.FingerprintIndicator;
import ua.norteren.android.ui.view.PinInputField;
import ua.norteren.android.ui.view.ProgressButton;

public final class FragmentSecureSetUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressButton buttonConfirmFingerprint;

  @NonNull
  public final Button buttonSetUpPin;

  @NonNull
  public final Button buttonSkipFingerprint;

  @NonNull
  public final LinearLayout containerDecorator;

  @NonNull
  public final LinearLayout containerFingerprint;

  @NonNull
  public final FingerprintIndicator fingerprintIndicator;

  @NonNull
  public final ImageView imageDecorator;

  @NonNull
  public final ImageView imageDecoratorCount;

  @NonNull
  public final View imageDecoratorLine;

  @NonNull
  public final PinInputField inputPinFirst;

  @NonNull
  public final PinInputField inputPinSecond;

  @NonNull
  public final LinearLayout root;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument in
   * the same order as these parameters.
   */
  private FragmentSecureSetUpBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton buttonConfirmFingerprint, @NonNull Button buttonSetUpPin,
      @NonNull Button buttonSkipFingerprint, @NonNull LinearLayout containerDecorator,
      @NonNull LinearLayout containerFingerprint, @NonNull FingerprintIndicator fingerprintIndicator,
      @NonNull ImageView imageDecorator, @NonNull ImageView imageDecoratorCount,
      @NonNull View imageDecoratorLine, @NonNull PinInputField inputPinFirst,
      @NonNull PinInputField inputPinSecond, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.buttonConfirmFingerprint = buttonConfirmFingerprint;
    this.buttonSetUpPin = buttonSetUpPin;
    this.buttonSkipFingerprint = buttonSkipFingerprint;
    this.containerDecorator = containerDecorator;
    this.containerFingerprint = containerFingerprint;
    this.fingerprintIndicator = fingerprintIndicator;
    this.imageDecorator = imageDecorator;
    this.imageDecoratorCount = imageDecoratorCount;
    this.imageDecoratorLine = imageDecoratorLine;
    this.inputPinFirst = inputPinFirst;
    this.inputPinSecond = inputPinSecond;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the layout root's own layout params, and the returned
   * view is left detached.
   */
  @NonNull
  public static FragmentSecureSetUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecureSetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind needs. Parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_secure_set_up, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is cast to the declared variable type, so a view with the right id but the
   * wrong class fails with ClassCastException rather than a null.
   */
  @NonNull
  public static FragmentSecureSetUpBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after the block can still read the last id
    // tried.
    int id;
    // A lookup that returns null breaks out of this block, skipping the return and falling through
    // to the throw.
    missingId: {
      id = R.id.button_confirm_fingerprint;
      ProgressButton buttonConfirmFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmFingerprint == null) {
        break missingId;
      }

      // For example, if button_confirm_fingerprint is found but button_set_up_pin is not, id is
      // set to button_set_up_pin, the lookup yields null, and the error names button_set_up_pin.
      // No later id is checked, so only the first missing view is reported.
      id = R.id.button_set_up_pin;
      Button buttonSetUpPin = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetUpPin == null) {
        break missingId;
      }

      id = R.id.button_skip_fingerprint;
      Button buttonSkipFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkipFingerprint == null) {
        break missingId;
      }

      id = R.id.container_decorator;
      LinearLayout containerDecorator = ViewBindings.findChildViewById(rootView, id);
      if (containerDecorator == null) {
        break missingId;
      }

      id = R.id.container_fingerprint;
      LinearLayout containerFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (containerFingerprint == null) {
        break missingId;
      }

      id = R.id.fingerprint_indicator;
      FingerprintIndicator fingerprintIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIndicator == null) {
        break missingId;
      }

      id = R.id.image_decorator;
      ImageView imageDecorator = ViewBindings.findChildViewById(rootView, id);
      if (imageDecorator == null) {
        break missingId;
      }

      id = R.id.image_decorator_count;
      ImageView imageDecoratorCount = ViewBindings.findChildViewById(rootView, id);
      if (imageDecoratorCount == null) {
        break missingId;
      }

      id = R.id.image_decorator_line;
      View imageDecoratorLine = ViewBindings.findChildViewById(rootView, id);
      if (imageDecoratorLine == null) {
        break missingId;
      }

      id = R.id.input_pin_first;
      PinInputField inputPinFirst = ViewBindings.findChildViewById(rootView, id);
      if (inputPinFirst == null) {
        break missingId;
      }

      id = R.id.input_pin_second;
      PinInputField inputPinSecond = ViewBindings.findChildViewById(rootView, id);
      if (inputPinSecond == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast requires the layout root itself to
      // be a LinearLayout.
      return new FragmentSecureSetUpBinding((LinearLayout) rootView, buttonConfirmFingerprint,
          buttonSetUpPin, buttonSkipFingerprint, containerDecorator, containerFingerprint,
          fingerprintIndicator, imageDecorator, imageDecoratorCount, imageDecoratorLine,
          inputPinFirst, inputPinSecond, root);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the view. It throws its own exception if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
