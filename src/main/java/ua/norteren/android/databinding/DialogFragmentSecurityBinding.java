/*
 * Binds the views of the dialog_fragment_security layout: a RelativeLayout root and thirteen views
 * below it. These include two PinInputField views, a FingerprintIndicator, fingerprint hint and
 * title text, an ImageView, a CardView, two FrameLayouts, two LinearLayouts, and cancel and
 * confirm buttons. Both inflate overloads inflate the layout and hand the root to bind, which
 * resolves each child by id in a fixed order and builds the binding only when all thirteen are
 * found. A missing child stops binding with a NullPointerException naming its id. A child whose
 * actual type differs from its field type fails with a ClassCastException.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;
import ua.norteren.android.ui.view.FingerprintIndicator;
import ua.norteren.android.ui.view.PinInputField;

public final class DialogFragmentSecurityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView backgroundView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final FrameLayout containerImage;

  @NonNull
  public final LinearLayout containerPinInput;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final FingerprintIndicator fingerprintIndicator;

  @NonNull
  public final ImageView imageResult;

  @NonNull
  public final PinInputField inputPinMain;

  @NonNull
  public final PinInputField inputPinRepeat;

  /**
   * Holds the same object as rootView under a public name; bind fills it by casting the root
   * rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView textFingerprintHint;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final FrameLayout topView;

  private DialogFragmentSecurityBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView backgroundView, @NonNull Button buttonCancel,
      @NonNull Button buttonConfirm, @NonNull FrameLayout containerImage,
      @NonNull LinearLayout containerPinInput, @NonNull LinearLayout contentRoot,
      @NonNull FingerprintIndicator fingerprintIndicator, @NonNull ImageView imageResult,
      @NonNull PinInputField inputPinMain, @NonNull PinInputField inputPinRepeat,
      @NonNull RelativeLayout root, @NonNull TextView textFingerprintHint,
      @NonNull TextView textTitle, @NonNull FrameLayout topView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.containerImage = containerImage;
    this.containerPinInput = containerPinInput;
    this.contentRoot = contentRoot;
    this.fingerprintIndicator = fingerprintIndicator;
    this.imageResult = imageResult;
    this.inputPinMain = inputPinMain;
    this.inputPinRepeat = inputPinRepeat;
    this.root = root;
    this.textFingerprintHint = textFingerprintHint;
    this.textTitle = textTitle;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself. Attaching happens through addView
    // only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_fragment_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSecurityBinding bind(@NonNull View rootView) {
    // After a break, id still holds the lookup that failed, so the thrown message names that view.
    // With thirteen lookups in order, the earliest missing view is the one reported; for example,
    // a layout lacking both input_pin_repeat and top_view reports input_pin_repeat.
    int id;
    missingId: {
      id = R.id.background_view;
      CardView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.container_image;
      FrameLayout containerImage = ViewBindings.findChildViewById(rootView, id);
      if (containerImage == null) {
        break missingId;
      }

      id = R.id.container_pin_input;
      LinearLayout containerPinInput = ViewBindings.findChildViewById(rootView, id);
      if (containerPinInput == null) {
        break missingId;
      }

      id = R.id.content_root;
      LinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.fingerprint_indicator;
      FingerprintIndicator fingerprintIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIndicator == null) {
        break missingId;
      }

      id = R.id.image_result;
      ImageView imageResult = ViewBindings.findChildViewById(rootView, id);
      if (imageResult == null) {
        break missingId;
      }

      id = R.id.input_pin_main;
      // findChildViewById is generic, so a view with this id that is not a PinInputField fails
      // with ClassCastException at this assignment rather than returning null.
      PinInputField inputPinMain = ViewBindings.findChildViewById(rootView, id);
      if (inputPinMain == null) {
        break missingId;
      }

      id = R.id.input_pin_repeat;
      PinInputField inputPinRepeat = ViewBindings.findChildViewById(rootView, id);
      if (inputPinRepeat == null) {
        break missingId;
      }

      // The root field is taken from the root itself, so it has no id to check. The cast requires
      // the layout root to be a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.text_fingerprint_hint;
      TextView textFingerprintHint = ViewBindings.findChildViewById(rootView, id);
      if (textFingerprintHint == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.top_view;
      FrameLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. root and rootView receive
      // the same object.
      return new DialogFragmentSecurityBinding((RelativeLayout) rootView, backgroundView,
          buttonCancel, buttonConfirm, containerImage, containerPinInput, contentRoot,
          fingerprintIndicator, imageResult, inputPinMain, inputPinRepeat, root, textFingerprintHint,
          textTitle, topView);
    }
    // getResourceName turns id into a package:type/entry string, such as one ending in
    // id/text_fingerprint_hint when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
