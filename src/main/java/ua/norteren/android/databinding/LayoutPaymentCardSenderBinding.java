/*
 * Binds the sender's payment card layout, a ConstraintLayout with two CardViews, EditTexts for
 * card number and CVV, a TextView for the expiry date, and several background and hint views.
 * inflate builds the tree unattached, adds it to the parent when asked, and passes the root to
 * bind. bind checks 16 child ids in a fixed order and reports the first one missing by name. The
 * result exposes each view as a final field and holds the root both as rootView and as the public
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

public final class LayoutPaymentCardSenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View; backgroundCard, backgroundInput, backgroundInputCardNumber and
   * imgBackCvvBackground are too, so widget-specific calls on any of them need a cast.
   */
  @NonNull
  public final View anchorView;

  @NonNull
  public final View backgroundCard;

  @NonNull
  public final View backgroundInput;

  @NonNull
  public final View backgroundInputCardNumber;

  @NonNull
  public final CardView cardBack;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout containerExpireDate;

  @NonNull
  public final TextView hintBackCvv;

  @NonNull
  public final TextView hintCardNumber;

  @NonNull
  public final TextView hintDate;

  @NonNull
  public final View imgBackCvvBackground;

  @NonNull
  public final ImageView imgChip;

  @NonNull
  public final ImageView imgPaymentSystem;

  @NonNull
  public final EditText inputCardNumber;

  @NonNull
  public final EditText inputCvv;

  /**
   * This is a TextView even though its name starts with input. The lookup in bind uses the same
   * type, so the two must change together.
   */
  @NonNull
  public final TextView inputExpireDate;

  /**
   * This is the same object as rootView, because bind passes the single cast root for both
   * parameters.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Stores the root and the 16 resolved children unchanged. Since it is private, instances come
   * only from bind.
   */
  private LayoutPaymentCardSenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View anchorView, @NonNull View backgroundCard, @NonNull View backgroundInput,
      @NonNull View backgroundInputCardNumber, @NonNull CardView cardBack,
      @NonNull CardView cardView, @NonNull LinearLayout containerExpireDate,
      @NonNull TextView hintBackCvv, @NonNull TextView hintCardNumber, @NonNull TextView hintDate,
      @NonNull View imgBackCvvBackground, @NonNull ImageView imgChip,
      @NonNull ImageView imgPaymentSystem, @NonNull EditText inputCardNumber,
      @NonNull EditText inputCvv, @NonNull TextView inputExpireDate,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.backgroundCard = backgroundCard;
    this.backgroundInput = backgroundInput;
    this.backgroundInputCardNumber = backgroundInputCardNumber;
    this.cardBack = cardBack;
    this.cardView = cardView;
    this.containerExpireDate = containerExpireDate;
    this.hintBackCvv = hintBackCvv;
    this.hintCardNumber = hintCardNumber;
    this.hintDate = hintDate;
    this.imgBackCvvBackground = imgBackCvvBackground;
    this.imgChip = imgChip;
    this.imgPaymentSystem = imgPaymentSystem;
    this.inputCardNumber = inputCardNumber;
    this.inputCvv = inputCvv;
    this.inputExpireDate = inputExpireDate;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentCardSenderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and false, so the root is left unattached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentCardSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's ConstraintLayout root instead of the
    // parent; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_payment_card_sender, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentCardSenderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    // A break out of this block skips the return, and id keeps the failing lookup's value for the
    // error message.
    missingId: {
      id = R.id.anchor_view;
      View anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.background_card;
      View backgroundCard = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCard == null) {
        break missingId;
      }

      id = R.id.background_input;
      View backgroundInput = ViewBindings.findChildViewById(rootView, id);
      if (backgroundInput == null) {
        break missingId;
      }

      id = R.id.background_input_card_number;
      View backgroundInputCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (backgroundInputCardNumber == null) {
        break missingId;
      }

      id = R.id.card_back;
      CardView cardBack = ViewBindings.findChildViewById(rootView, id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container_expire_date;
      LinearLayout containerExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (containerExpireDate == null) {
        break missingId;
      }

      id = R.id.hint_back_cvv;
      TextView hintBackCvv = ViewBindings.findChildViewById(rootView, id);
      if (hintBackCvv == null) {
        break missingId;
      }

      id = R.id.hint_card_number;
      TextView hintCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (hintCardNumber == null) {
        break missingId;
      }

      id = R.id.hint_date;
      TextView hintDate = ViewBindings.findChildViewById(rootView, id);
      if (hintDate == null) {
        break missingId;
      }

      id = R.id.img_back_cvv_background;
      View imgBackCvvBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackCvvBackground == null) {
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

      id = R.id.input_card_number;
      EditText inputCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputCardNumber == null) {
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

      // The cast happens only after all 16 lookups succeed. A wrong root type therefore throws
      // ClassCastException rather than the missing-view NullPointerException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Several arguments share the types View, CardView or TextView, so they must keep the
      // constructor's parameter order. A swap would compile but bind the wrong views.
      return new LayoutPaymentCardSenderBinding((ConstraintLayout) rootView, anchorView, backgroundCard,
          backgroundInput, backgroundInputCardNumber, cardBack, cardView, containerExpireDate,
          hintBackCvv, hintCardNumber, hintDate, imgBackCvvBackground, imgChip, imgPaymentSystem,
          inputCardNumber, inputCvv, inputExpireDate, root);
    }
    // Worked case: if the first seven lookups succeed and hint_back_cvv, the eighth, returns null,
    // id equals R.id.hint_back_cvv. The message then carries that id's full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
