/*
 * Binds the views of the dialog_fragment_input layout: a CardView root with a title, a hint, an
 * EditText, a LinearLayout container, and cancel and confirm buttons. Both inflate overloads
 * inflate the layout and hand its root to bind. bind looks up six children by id in a fixed order
 * and builds the binding only if every one is found. A missing child ends the lookup early and is
 * reported by its resource name through a NullPointerException.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;

public final class DialogFragmentInputBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final LinearLayout containerPinInput;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textTitle;

  private DialogFragmentInputBinding(@NonNull CardView rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonConfirm, @NonNull LinearLayout containerPinInput,
      @NonNull EditText inputText, @NonNull TextView textHint, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.containerPinInput = containerPinInput;
    this.inputText = inputText;
    this.textHint = textHint;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself. The manual addView then
    // attaches it only when asked, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.dialog_fragment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentInputBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out of this labeled block, skipping the return and landing on the
    // throw below. Because lookups stop at the first failure, only one missing id is reported per
    // call.
    missingId: {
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

      id = R.id.container_pin_input;
      LinearLayout containerPinInput = ViewBindings.findChildViewById(rootView, id);
      if (containerPinInput == null) {
        break missingId;
      }

      id = R.id.input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView, matching the return type of getRoot.
      return new DialogFragmentInputBinding((CardView) rootView, buttonCancel, buttonConfirm,
          containerPinInput, inputText, textHint, textTitle);
    }
    // id still holds the id of the failed lookup here; for example, a missing input_text view
    // yields a message ending in id/input_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
