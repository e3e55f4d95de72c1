/*
 * Binds the fragment_user_info layout, whose root is a FrameLayout. The layout holds a header with
 * user picture and name, a preview container, an edit container with name, surname, phone and
 * email inputs, email hint views with a progress bar, and edit and security button rows. Control
 * runs from inflate to bind. bind looks up twenty ids, takes the root field straight from the root
 * view, and either constructs the binding or throws naming the first missing id. A returned
 * binding therefore has every field set, and the root field and getRoot give back the same object.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;
import ua.norteren.android.ui.view.ProgressButton;

public final class FragmentUserInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonChangePin;

  @NonNull
  public final ProgressButton buttonConfirm;

  @NonNull
  public final Button buttonFingerprintOption;

  @NonNull
  public final LinearLayout containerEdit;

  @NonNull
  public final LinearLayout containerEditButtons;

  /**
   * A FrameLayout, so the layout entry with this id must be a FrameLayout or one of its
   * subclasses, or bind fails on the cast.
   */
  @NonNull
  public final FrameLayout containerEmailHints;

  /**
   * Typed as ConstraintLayout, which requires the constraintlayout library at runtime, like
   * CardView for containerUserpic.
   */
  @NonNull
  public final ConstraintLayout containerHeader;

  @NonNull
  public final LinearLayout containerPreview;

  @NonNull
  public final LinearLayout containerSecurityButtons;

  @NonNull
  public final CardView containerUserpic;

  @NonNull
  public final TextView hintConfirmEmail;

  @NonNull
  public final ImageButton imbEdit;

  @NonNull
  public final ImageView imgUserpic;

  @NonNull
  public final AppCompatEditText inputEmail;

  @NonNull
  public final AppCompatEditText inputName;

  @NonNull
  public final AppCompatEditText inputPhone;

  @NonNull
  public final AppCompatEditText inputSurname;

  @NonNull
  public final ProgressBar progressBarEmail;

  /**
   * Unlike the other fields, this is not looked up by id. bind casts the root view itself into it.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView textName;

  /**
   * Twenty-two parameters filled positionally from bind. rootView and root receive the same
   * instance.
   */
  private FragmentUserInfoBinding(@NonNull FrameLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonChangePin, @NonNull ProgressButton buttonConfirm,
      @NonNull Button buttonFingerprintOption, @NonNull LinearLayout containerEdit,
      @NonNull LinearLayout containerEditButtons, @NonNull FrameLayout containerEmailHints,
      @NonNull ConstraintLayout containerHeader, @NonNull LinearLayout containerPreview,
      @NonNull LinearLayout containerSecurityButtons, @NonNull CardView containerUserpic,
      @NonNull TextView hintConfirmEmail, @NonNull ImageButton imbEdit, @NonNull ImageView imgUserpic,
      @NonNull AppCompatEditText inputEmail, @NonNull AppCompatEditText inputName,
      @NonNull AppCompatEditText inputPhone, @NonNull AppCompatEditText inputSurname,
      @NonNull ProgressBar progressBarEmail, @NonNull FrameLayout root,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonChangePin = buttonChangePin;
    this.buttonConfirm = buttonConfirm;
    this.buttonFingerprintOption = buttonFingerprintOption;
    this.containerEdit = containerEdit;
    this.containerEditButtons = containerEditButtons;
    this.containerEmailHints = containerEmailHints;
    this.containerHeader = containerHeader;
    this.containerPreview = containerPreview;
    this.containerSecurityButtons = containerSecurityButtons;
    this.containerUserpic = containerUserpic;
    this.hintConfirmEmail = hintConfirmEmail;
    this.imbEdit = imbEdit;
    this.imgUserpic = imgUserpic;
    this.inputEmail = inputEmail;
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.inputSurname = inputSurname;
    this.progressBarEmail = progressBarEmail;
    this.root = root;
    this.textName = textName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent layout params. The caller is expected to add getRoot to a
   * container itself.
   */
  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflate, so the returned view is always the layout root.
    // Attaching, when asked, happens separately on the next lines.
    View root = inflater.inflate(R.layout.fragment_user_info, parent, false);
    // attachToParent true with a null parent ends in an exception from addView being called on
    // null, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id first, then searches for the view. The first null result breaks the
   * labelled block, and the shared id tells the code after the block which view was missing.
   */
  @NonNull
  public static FragmentUserInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: with button_cancel present and button_change_pin absent, id becomes
      // button_change_pin, the lookup returns null, and the message reports button_change_pin. The
      // remaining eighteen ids are never tried.
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_change_pin;
      Button buttonChangePin = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangePin == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      ProgressButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.button_fingerprint_option;
      Button buttonFingerprintOption = ViewBindings.findChildViewById(rootView, id);
      if (buttonFingerprintOption == null) {
        break missingId;
      }

      id = R.id.container_edit;
      LinearLayout containerEdit = ViewBindings.findChildViewById(rootView, id);
      if (containerEdit == null) {
        break missingId;
      }

      id = R.id.container_edit_buttons;
      LinearLayout containerEditButtons = ViewBindings.findChildViewById(rootView, id);
      if (containerEditButtons == null) {
        break missingId;
      }

      id = R.id.container_email_hints;
      FrameLayout containerEmailHints = ViewBindings.findChildViewById(rootView, id);
      if (containerEmailHints == null) {
        break missingId;
      }

      id = R.id.container_header;
      ConstraintLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = R.id.container_preview;
      LinearLayout containerPreview = ViewBindings.findChildViewById(rootView, id);
      if (containerPreview == null) {
        break missingId;
      }

      id = R.id.container_security_buttons;
      LinearLayout containerSecurityButtons = ViewBindings.findChildViewById(rootView, id);
      if (containerSecurityButtons == null) {
        break missingId;
      }

      id = R.id.container_userpic;
      CardView containerUserpic = ViewBindings.findChildViewById(rootView, id);
      if (containerUserpic == null) {
        break missingId;
      }

      id = R.id.hint_confirm_email;
      TextView hintConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (hintConfirmEmail == null) {
        break missingId;
      }

      id = R.id.imb_edit;
      ImageButton imbEdit = ViewBindings.findChildViewById(rootView, id);
      if (imbEdit == null) {
        break missingId;
      }

      id = R.id.img_userpic;
      ImageView imgUserpic = ViewBindings.findChildViewById(rootView, id);
      if (imgUserpic == null) {
        break missingId;
      }

      id = R.id.input_email;
      AppCompatEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_name;
      AppCompatEditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_phone;
      AppCompatEditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.input_surname;
      AppCompatEditText inputSurname = ViewBindings.findChildViewById(rootView, id);
      if (inputSurname == null) {
        break missingId;
      }

      id = R.id.progress_bar_email;
      ProgressBar progressBarEmail = ViewBindings.findChildViewById(rootView, id);
      if (progressBarEmail == null) {
        break missingId;
      }

      // This cast sits between the progress_bar_email and text_name lookups. A root that is not a
      // FrameLayout therefore throws ClassCastException here, even if text_name is also missing.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout a second time, which cannot fail after the cast above, so
      // both constructor arguments are the same view.
      return new FragmentUserInfoBinding((FrameLayout) rootView, buttonCancel, buttonChangePin,
          buttonConfirm, buttonFingerprintOption, containerEdit, containerEditButtons,
          containerEmailHints, containerHeader, containerPreview, containerSecurityButtons,
          containerUserpic, hintConfirmEmail, imbEdit, imgUserpic, inputEmail, inputName, inputPhone,
          inputSurname, progressBarEmail, root, textName);
    }
    // id still holds the failing id. getResourceName renders it as package:type/entry for the
    // message, and throws itself if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
