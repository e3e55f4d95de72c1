/*
 * Binds the payment card layout, a ConstraintLayout whose children include EditTexts for card
 * number, CVV, amount and commission, two ImageViews, a CustomSpinner and several hint TextViews.
 * inflate builds the tree and passes its root to bind. bind resolves 23 child ids one after
 * another and gives up at the first that is absent. Only after all 23 are found does it call the
 * private constructor. The root is exposed twice: as rootView through getRoot and as the public
 * field root.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;
import ua.norteren.android.ui.view.CustomSpinner;

public final class LayoutPaymentCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so no widget-specific methods are available on it without a cast. The
   * same holds for backgroundInputCardNumber.
   */
  @NonNull
  public final View backgroundCard;

  @NonNull
  public final View backgroundInputCardNumber;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout containerCardNumber;

  @NonNull
  public final LinearLayout containerCardNumberInput;

  @NonNull
  public final LinearLayout containerCvv;

  @NonNull
  public final LinearLayout containerExpireDate;

  @NonNull
  public final LinearLayout containerInfo;

  @NonNull
  public final LinearLayout containerPayment;

  @NonNull
  public final TextView hintAmount;

  @NonNull
  public final TextView hintCardNumber;

  @NonNull
  public final TextView hintCvv;

  @NonNull
  public final TextView hintDate;

  @NonNull
  public final ImageView imgChip;

  @NonNull
  public final ImageView imgPaymentSystem;

  @NonNull
  public final EditText inputAmount;

  @NonNull
  public final EditText inputCardNumber;

  @NonNull
  public final EditText inputCommission;

  @NonNull
  public final EditText inputCvv;

  /**
   * Although its name starts with input, this is a TextView and not an EditText. bind also looks
   * it up as a TextView, so the field type and the lookup type must change together.
   */
  @NonNull
  public final TextView inputExpireDate;

  /**
   * This is the same object as rootView, because bind casts the view passed in and passes that one
   * object for both parameters.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * bind looks this up with the same type, so the view under spinner_card must be a CustomSpinner
   * or a subclass of it. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomSpinner spinnerCard;

  @NonNull
  public final TextView textHintAddCard;

  @NonNull
  public final TextView textHintPaymentMethod;

  /**
   * Takes the root and then the resolved children in field order and stores them unchanged. Since
   * it is private, bind is its only caller.
   */
  private LayoutPaymentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundCard, @NonNull View backgroundInputCardNumber,
      @NonNull CardView cardView, @NonNull LinearLayout containerCardNumber,
      @NonNull LinearLayout containerCardNumberInput, @NonNull LinearLayout containerCvv,
      @NonNull LinearLayout containerExpireDate, @NonNull LinearLayout containerInfo,
      @NonNull LinearLayout containerPayment, @NonNull TextView hintAmount,
      @NonNull TextView hintCardNumber, @NonNull TextView hintCvv, @NonNull TextView hintDate,
      @NonNull ImageView imgChip, @NonNull ImageView imgPaymentSystem,
      @NonNull EditText inputAmount, @NonNull EditText inputCardNumber,
      @NonNull EditText inputCommission, @NonNull EditText inputCvv,
      @NonNull TextView inputExpireDate, @NonNull ConstraintLayout root,
      @NonNull CustomSpinner spinnerCard, @NonNull TextView textHintAddCard,
      @NonNull TextView textHintPaymentMethod) {
    this.rootView = rootView;
    this.backgroundCard = backgroundCard;
    this.backgroundInputCardNumber = backgroundInputCardNumber;
    this.cardView = cardView;
    this.containerCardNumber = containerCardNumber;
    this.containerCardNumberInput = containerCardNumberInput;
    this.containerCvv = containerCvv;
    this.containerExpireDate = containerExpireDate;
    this.containerInfo = containerInfo;
    this.containerPayment = containerPayment;
    this.hintAmount = hintAmount;
    this.hintCardNumber = hintCardNumber;
    this.hintCvv = hintCvv;
    this.hintDate = hintDate;
    this.imgChip = imgChip;
    this.imgPaymentSystem = imgPaymentSystem;
    this.inputAmount = inputAmount;
    this.inputCardNumber = inputCardNumber;
    this.inputCommission = inputCommission;
    this.inputCvv = inputCvv;
    this.inputExpireDate = inputExpireDate;
    this.root = root;
    this.spinnerCard = spinnerCard;
    this.textHintAddCard = textHintAddCard;
    this.textHintPaymentMethod = textHintPaymentMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is not attached and no parent supplies its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the ConstraintLayout root itself rather
    // than the parent. bind needs that root to cast and search, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.layout_payment_card, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the one-argument inflate never
      // takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    // Each break here jumps past the return to the error lines after the block, leaving id set to
    // the lookup that failed.
    missingId: {
      id = R.id.background_card;
      View backgroundCard = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCard == null) {
        break missingId;
      }

      id = R.id.background_input_card_number;
      View backgroundInputCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (backgroundInputCardNumber == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container_card_number;
      LinearLayout containerCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerCardNumber == null) {
        break missingId;
      }

      id = R.id.container_card_number_input;
      LinearLayout containerCardNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (containerCardNumberInput == null) {
        break missingId;
      }

      id = R.id.container_cvv;
      LinearLayout containerCvv = ViewBindings.findChildViewById(rootView, id);
      if (containerCvv == null) {
        break missingId;
      }

      id = R.id.container_expire_date;
      LinearLayout containerExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (containerExpireDate == null) {
        break missingId;
      }

      id = R.id.container_info;
      LinearLayout containerInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerInfo == null) {
        break missingId;
      }

      id = R.id.container_payment;
      LinearLayout containerPayment = ViewBindings.findChildViewById(rootView, id);
      if (containerPayment == null) {
        break missingId;
      }

      id = R.id.hint_amount;
      TextView hintAmount = ViewBindings.findChildViewById(rootView, id);
      if (hintAmount == null) {
        break missingId;
      }

      id = R.id.hint_card_number;
      TextView hintCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (hintCardNumber == null) {
        break missingId;
      }

      id = R.id.hint_cvv;
      TextView hintCvv = ViewBindings.findChildViewById(rootView, id);
      if (hintCvv == null) {
        break missingId;
      }

      id = R.id.hint_date;
      TextView hintDate = ViewBindings.findChildViewById(rootView, id);
      if (hintDate == null) {
        break missingId;
      }

      id = R.id.img_chip;
      ImageView imgChip = ViewBindings.findChildViewById(rootView, id);
      if (imgChip == null) {
        break missingId;
      }

      id = R.id.img_payment_system;
      ImageView imgPaymentSystem = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentSystem == null) {
        break missingId;
      }

      id = R.id.input_amount;
      EditText inputAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.input_card_number;
      EditText inputCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputCardNumber == null) {
        break missingId;
      }

      id = R.id.input_commission;
      EditText inputCommission = ViewBindings.findChildViewById(rootView, id);
      if (inputCommission == null) {
        break missingId;
      }

      id = R.id.input_cvv;
      EditText inputCvv = ViewBindings.findChildViewById(rootView, id);
      if (inputCvv == null) {
        break missingId;
      }

      id = R.id.input_expire_date;
      TextView inputExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (inputExpireDate == null) {
        break missingId;
      }

      // This cast does not change id, so a failure in the three later lookups still names the
      // right view. A root that is not a ConstraintLayout throws ClassCastException here, after 20
      // lookups have passed.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.spinner_card;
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

      // Many parameters share a type, so the arguments must follow the constructor's parameter
      // order exactly. For example, swapping hintCvv and hintDate would still compile but bind the
      // wrong views.
      return new LayoutPaymentCardBinding((ConstraintLayout) rootView, backgroundCard,
          backgroundInputCardNumber, cardView, containerCardNumber, containerCardNumberInput,
          containerCvv, containerExpireDate, containerInfo, containerPayment, hintAmount,
          hintCardNumber, hintCvv, hintDate, imgChip, imgPaymentSystem, inputAmount, inputCardNumber,
          inputCommission, inputCvv, inputExpireDate, root, spinnerCard, textHintAddCard,
          textHintPaymentMethod);
    }
    // Worked case: if hint_amount and hint_card_number are found but hint_cvv, the twelfth lookup,
    // returns null, id still equals R.id.hint_cvv. getResourceName then gives its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
