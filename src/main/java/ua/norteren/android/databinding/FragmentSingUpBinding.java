/*
 * Binds the fragment_sing_up layout, whose root is a CoordinatorLayout. It exposes the name,
 * surname, email and birth-day text inputs, a gender picker, the user-agreement checkbox and text,
 * a done button, an overlay view and the decorator images. inflate builds the tree and delegates
 * to bind. bind checks every listed id before constructing the binding, so callers can use every
 * field without null checks. A layout missing any of these views makes bind throw instead of
 * returning a partial binding.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;
import ua.norteren.android.ui.view.GenderPicker;
import ua.norteren.android.ui.view.ProgressButton;

public final class FragmentSingUpBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressButton buttonDone;

  @NonNull
  public final CheckBox chbxUserAgreement;

  @NonNull
  public final LinearLayout containerDecorator;

  @NonNull
  public final GenderPicker genderPicker;

  @NonNull
  public final ImageView imageDecorator;

  @NonNull
  public final ImageView imageDecoratorCount;

  /**
   * Typed as plain View, so any view class carrying this id passes the lookup. The same holds for
   * overlayView.
   */
  @NonNull
  public final View imageDecoratorLine;

  @NonNull
  public final AppCompatEditText inputBirthDay;

  @NonNull
  public final AppCompatEditText inputEmail;

  @NonNull
  public final AppCompatEditText inputName;

  @NonNull
  public final AppCompatEditText inputSurname;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView textUserAgreement;

  /**
   * Parameter order must match the argument order in bind exactly. Several parameters share a
   * type, so a swap would still compile but wire the wrong view to a field.
   */
  private FragmentSingUpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressButton buttonDone, @NonNull CheckBox chbxUserAgreement,
      @NonNull LinearLayout containerDecorator, @NonNull GenderPicker genderPicker,
      @NonNull ImageView imageDecorator, @NonNull ImageView imageDecoratorCount,
      @NonNull View imageDecoratorLine, @NonNull AppCompatEditText inputBirthDay,
      @NonNull AppCompatEditText inputEmail, @NonNull AppCompatEditText inputName,
      @NonNull AppCompatEditText inputSurname, @NonNull View overlayView,
      @NonNull TextView textUserAgreement) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.chbxUserAgreement = chbxUserAgreement;
    this.containerDecorator = containerDecorator;
    this.genderPicker = genderPicker;
    this.imageDecorator = imageDecorator;
    this.imageDecoratorCount = imageDecoratorCount;
    this.imageDecoratorLine = imageDecoratorLine;
    this.inputBirthDay = inputBirthDay;
    this.inputEmail = inputEmail;
    this.inputName = inputName;
    this.inputSurname = inputSurname;
    this.overlayView = overlayView;
    this.textUserAgreement = textUserAgreement;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent and no attaching, the usual form when the caller adds the root
   * itself.
   */
  @NonNull
  public static FragmentSingUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root. If the
    // inflater attached it, inflate would return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_sing_up, parent, false);
    // Passing true with a null parent fails here, because the parent is dereferenced without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves thirteen ids in a fixed order. The order decides only which id is reported when
   * several are absent.
   */
  @NonNull
  public static FragmentSingUpBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.button_done;
      ProgressButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      // Example: if button_done resolves but chbx_user_agreement does not, id now equals
      // chbx_user_agreement, the null check breaks out, and the exception message carries that
      // resource name.
      id = R.id.chbx_user_agreement;
      CheckBox chbxUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (chbxUserAgreement == null) {
        break missingId;
      }

      id = R.id.container_decorator;
      LinearLayout containerDecorator = ViewBindings.findChildViewById(rootView, id);
      if (containerDecorator == null) {
        break missingId;
      }

      id = R.id.gender_picker;
      GenderPicker genderPicker = ViewBindings.findChildViewById(rootView, id);
      if (genderPicker == null) {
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

      id = R.id.input_birth_day;
      AppCompatEditText inputBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (inputBirthDay == null) {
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

      id = R.id.input_surname;
      AppCompatEditText inputSurname = ViewBindings.findChildViewById(rootView, id);
      if (inputSurname == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.text_user_agreement;
      TextView textUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (textUserAgreement == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout. It runs only after every child
      // lookup has succeeded.
      return new FragmentSingUpBinding((CoordinatorLayout) rootView, buttonDone, chbxUserAgreement,
          containerDecorator, genderPicker, imageDecorator, imageDecoratorCount, imageDecoratorLine,
          inputBirthDay, inputEmail, inputName, inputSurname, overlayView, textUserAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException with the resource name appended, not as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
