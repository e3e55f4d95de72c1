/*
 * Binds the fragment_phone_confirmation layout, a FrameLayout root holding two ProgressButtons,
 * two TextViews, a LinearLayout, two ImageViews, a plain View, a PinInputField and an
 * AppCompatEditText, to typed final fields. inflate builds the hierarchy and passes its root to
 * bind, and bind can also be called on a hierarchy inflated elsewhere. bind looks up ten child ids
 * in a fixed order and throws a NullPointerException naming the first one not found, so a returned
 * holder has every field set.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;
import ua.norteren.android.ui.view.PinInputField;
import ua.norteren.android.ui.view.ProgressButton;

public final class FragmentPhoneConfirmationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressButton buttonNext;

  @NonNull
  public final ProgressButton buttonReceiveCode;

  @NonNull
  public final LinearLayout containerDecorator;

  @NonNull
  public final TextView hintOtpResend;

  @NonNull
  public final TextView hintPhone;

  @NonNull
  public final ImageView imageDecorator;

  @NonNull
  public final ImageView imageDecoratorCount;

  /**
   * Typed as plain View, so whatever view class carries image_decorator_line is accepted without a
   * cast failure.
   */
  @NonNull
  public final View imageDecoratorLine;

  @NonNull
  public final PinInputField inputOtpView;

  @NonNull
  public final AppCompatEditText inputPhone;

  /**
   * The root FrameLayout again, the same instance that getRoot returns.
   */
  @NonNull
  public final FrameLayout root;

  private FragmentPhoneConfirmationBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressButton buttonNext, @NonNull ProgressButton buttonReceiveCode,
      @NonNull LinearLayout containerDecorator, @NonNull TextView hintOtpResend,
      @NonNull TextView hintPhone, @NonNull ImageView imageDecorator,
      @NonNull ImageView imageDecoratorCount, @NonNull View imageDecoratorLine,
      @NonNull PinInputField inputOtpView, @NonNull AppCompatEditText inputPhone,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonReceiveCode = buttonReceiveCode;
    this.containerDecorator = containerDecorator;
    this.hintOtpResend = hintOtpResend;
    this.hintPhone = hintPhone;
    this.imageDecorator = imageDecorator;
    this.imageDecoratorCount = imageDecoratorCount;
    this.imageDecoratorLine = imageDecoratorLine;
    this.inputOtpView = inputOtpView;
    this.inputPhone = inputPhone;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout parameters are not generated from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so layout parameters can be generated for the root; attachToRoot stays
    // false so the returned value is the root itself, which the following addView attaches when
    // requested.
    View root = inflater.inflate(R.layout.fragment_phone_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneConfirmationBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id in "id".
    int id;
    missingId: {
      // Lookups run in the order the fields are declared; only the first absent id is reported,
      // even when later ones are missing too.
      id = R.id.button_next;
      ProgressButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_receive_code;
      ProgressButton buttonReceiveCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonReceiveCode == null) {
        break missingId;
      }

      id = R.id.container_decorator;
      LinearLayout containerDecorator = ViewBindings.findChildViewById(rootView, id);
      if (containerDecorator == null) {
        break missingId;
      }

      id = R.id.hint_otp_resend;
      TextView hintOtpResend = ViewBindings.findChildViewById(rootView, id);
      if (hintOtpResend == null) {
        break missingId;
      }

      id = R.id.hint_phone;
      TextView hintPhone = ViewBindings.findChildViewById(rootView, id);
      if (hintPhone == null) {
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

      id = R.id.input_otp_view;
      // The generic result is cast to PinInputField on assignment, so a different view class under
      // input_otp_view throws ClassCastException instead of taking the missing-view path.
      PinInputField inputOtpView = ViewBindings.findChildViewById(rootView, id);
      if (inputOtpView == null) {
        break missingId;
      }

      id = R.id.input_phone;
      AppCompatEditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      // The root itself needs no lookup; casting it here and again in the constructor call puts
      // one object in two fields.
      FrameLayout root = (FrameLayout) rootView;

      return new FragmentPhoneConfirmationBinding((FrameLayout) rootView, buttonNext,
          buttonReceiveCode, containerDecorator, hintOtpResend, hintPhone, imageDecorator,
          imageDecoratorCount, imageDecoratorLine, inputOtpView, inputPhone, root);
    }
    // Example: with hint_phone missing, lookups stop right after hint_otp_resend succeeds, so the
    // message names the hint_phone resource and the five later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
