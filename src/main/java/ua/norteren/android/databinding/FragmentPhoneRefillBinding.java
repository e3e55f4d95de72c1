/*
 * Binds the fragment_phone_refill layout, whose root is a ScrollView, to nine typed child views: a
 * ProgressButton, a Button, two AppCompatEditText inputs, a CustomSpinner and four TextViews.
 * inflate creates the hierarchy, optionally adds it to a parent, then hands the root to bind. bind
 * checks each id in a fixed order, throws a NullPointerException naming the first missing id, and
 * otherwise returns a holder whose fields are all non-null.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;
import ua.norteren.android.ui.view.CustomSpinner;
import ua.norteren.android.ui.view.ProgressButton;

public final class FragmentPhoneRefillBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; no public field refers to the root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressButton buttonConfirm;

  @NonNull
  public final Button buttonPickContact;

  @NonNull
  public final TextView hintPhone;

  @NonNull
  public final AppCompatEditText inputPhone;

  @NonNull
  public final AppCompatEditText inputSumToPay;

  @NonNull
  public final CustomSpinner spinnerCard;

  @NonNull
  public final TextView textHintAddCard;

  @NonNull
  public final TextView textHintPaymentMethod;

  @NonNull
  public final TextView textHintSumToPay;

  private FragmentPhoneRefillBinding(@NonNull ScrollView rootView,
      @NonNull ProgressButton buttonConfirm, @NonNull Button buttonPickContact,
      @NonNull TextView hintPhone, @NonNull AppCompatEditText inputPhone,
      @NonNull AppCompatEditText inputSumToPay, @NonNull CustomSpinner spinnerCard,
      @NonNull TextView textHintAddCard, @NonNull TextView textHintPaymentMethod,
      @NonNull TextView textHintSumToPay) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.buttonPickContact = buttonPickContact;
    this.hintPhone = hintPhone;
    this.inputPhone = inputPhone;
    this.inputSumToPay = inputSumToPay;
    this.spinnerCard = spinnerCard;
    this.textHintAddCard = textHintAddCard;
    this.textHintPaymentMethod = textHintPaymentMethod;
    this.textHintSumToPay = textHintSumToPay;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneRefillBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation: parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneRefillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the ScrollView; when attachToParent is
    // true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_phone_refill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneRefillBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id in "id".
    int id;
    missingId: {
      // Nine lookups follow, one per field; a later id is reached only if every earlier one
      // resolved.
      id = R.id.button_confirm;
      ProgressButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.button_pick_contact;
      Button buttonPickContact = ViewBindings.findChildViewById(rootView, id);
      if (buttonPickContact == null) {
        break missingId;
      }

      id = R.id.hint_phone;
      TextView hintPhone = ViewBindings.findChildViewById(rootView, id);
      if (hintPhone == null) {
        break missingId;
      }

      id = R.id.input_phone;
      AppCompatEditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.input_sum_to_pay;
      AppCompatEditText inputSumToPay = ViewBindings.findChildViewById(rootView, id);
      if (inputSumToPay == null) {
        break missingId;
      }

      id = R.id.spinner_card;
      // CustomSpinner is assigned from the generic lookup, so a view of another class at
      // spinner_card throws ClassCastException, not the missing-view exception.
      CustomSpinner spinnerCard = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCard == null) {
        break missingId;
      }

      id = R.id.text_hint_add_card;
      TextView textHintAddCard = ViewBindings.findChildViewById(rootView, id);
      if (textHintAddCard == null) {
        break missingId;
      }

      id = R.id.text_hint_payment_method;
      TextView textHintPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textHintPaymentMethod == null) {
        break missingId;
      }

      id = R.id.text_hint_sum_to_pay;
      TextView textHintSumToPay = ViewBindings.findChildViewById(rootView, id);
      if (textHintSumToPay == null) {
        break missingId;
      }

      // Casting the root to ScrollView happens only here, after every child was found; a root of
      // any other type throws ClassCastException.
      return new FragmentPhoneRefillBinding((ScrollView) rootView, buttonConfirm, buttonPickContact,
          hintPhone, inputPhone, inputSumToPay, spinnerCard, textHintAddCard,
          textHintPaymentMethod, textHintSumToPay);
    }
    // Example: if input_sum_to_pay and text_hint_add_card are both missing, the block exits at
    // input_sum_to_pay, so only that resource name follows the fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
