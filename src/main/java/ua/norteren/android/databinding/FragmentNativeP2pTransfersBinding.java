/*
 * Holds typed references to the views of the transfer layout: sender and receiver PaymentCard
 * views, a ProgressButton for confirmation, an agreement CheckBox with its text, a
 * ConstraintLayout of cards, and several views typed only as View. inflate builds the layout and
 * passes its root to bind, or bind can be called on an existing tree. bind checks ten children in
 * a fixed order and throws an exception naming the first absent id, so every field is non-null
 * once an instance exists. getRoot returns the FrameLayout root.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;
import ua.norteren.android.ui.view.PaymentCard;
import ua.norteren.android.ui.view.ProgressButton;

public final class FragmentNativeP2pTransfersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any view type carrying this id. The same holds for
   * the anchor, block and decorator-line fields below.
   */
  @NonNull
  public final View anchorViewBottom;

  @NonNull
  public final View anchorViewTop;

  @NonNull
  public final View blockView;

  /**
   * Must be a ProgressButton. The lookup result is cast on assignment in bind, and a different
   * view type under this id throws ClassCastException there.
   */
  @NonNull
  public final ProgressButton buttonConfirmTransfer;

  @NonNull
  public final CheckBox chbxTransfersAgreement;

  @NonNull
  public final ConstraintLayout containerCards;

  @NonNull
  public final View imageDecoratorLine;

  /**
   * The receiver and sender fields share the PaymentCard type but are found under separate ids, so
   * the layout must define both.
   */
  @NonNull
  public final PaymentCard paymentCardReceiver;

  @NonNull
  public final PaymentCard paymentCardSender;

  @NonNull
  public final TextView textUserAgreement;

  private FragmentNativeP2pTransfersBinding(@NonNull FrameLayout rootView,
      @NonNull View anchorViewBottom, @NonNull View anchorViewTop, @NonNull View blockView,
      @NonNull ProgressButton buttonConfirmTransfer, @NonNull CheckBox chbxTransfersAgreement,
      @NonNull ConstraintLayout containerCards, @NonNull View imageDecoratorLine,
      @NonNull PaymentCard paymentCardReceiver, @NonNull PaymentCard paymentCardSender,
      @NonNull TextView textUserAgreement) {
    this.rootView = rootView;
    this.anchorViewBottom = anchorViewBottom;
    this.anchorViewTop = anchorViewTop;
    this.blockView = blockView;
    this.buttonConfirmTransfer = buttonConfirmTransfer;
    this.chbxTransfersAgreement = chbxTransfersAgreement;
    this.containerCards = containerCards;
    this.imageDecoratorLine = imageDecoratorLine;
    this.paymentCardReceiver = paymentCardReceiver;
    this.paymentCardSender = paymentCardSender;
    this.textUserAgreement = textUserAgreement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNativeP2pTransfersBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNativeP2pTransfersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout parameters can be resolved
    // against it. Attaching is kept to the branch below.
    View root = inflater.inflate(R.layout.fragment_native_p2p_transfers, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNativeP2pTransfersBinding bind(@NonNull View rootView) {
    // id holds the identifier of the current lookup and keeps it after a break, which is how the
    // error below knows which view was missing.
    int id;
    // The ten lookups run from anchor_view_bottom to text_user_agreement, and the first null
    // result leaves the block. For example, if payment_card_sender and text_user_agreement were
    // both missing, the break happens at payment_card_sender, and text_user_agreement is never
    // searched.
    missingId: {
      id = R.id.anchor_view_bottom;
      View anchorViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (anchorViewBottom == null) {
        break missingId;
      }

      id = R.id.anchor_view_top;
      View anchorViewTop = ViewBindings.findChildViewById(rootView, id);
      if (anchorViewTop == null) {
        break missingId;
      }

      id = R.id.block_view;
      View blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.button_confirm_transfer;
      // A null result here means no view with this id exists. A view with this id of another type
      // fails earlier, at the cast.
      ProgressButton buttonConfirmTransfer = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmTransfer == null) {
        break missingId;
      }

      id = R.id.chbx_transfers_agreement;
      CheckBox chbxTransfersAgreement = ViewBindings.findChildViewById(rootView, id);
      if (chbxTransfersAgreement == null) {
        break missingId;
      }

      id = R.id.container_cards;
      ConstraintLayout containerCards = ViewBindings.findChildViewById(rootView, id);
      if (containerCards == null) {
        break missingId;
      }

      id = R.id.image_decorator_line;
      View imageDecoratorLine = ViewBindings.findChildViewById(rootView, id);
      if (imageDecoratorLine == null) {
        break missingId;
      }

      id = R.id.payment_card_receiver;
      PaymentCard paymentCardReceiver = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardReceiver == null) {
        break missingId;
      }

      id = R.id.payment_card_sender;
      PaymentCard paymentCardSender = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardSender == null) {
        break missingId;
      }

      id = R.id.text_user_agreement;
      TextView textUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (textUserAgreement == null) {
        break missingId;
      }

      // Reached only when all ten children were found. The root must still be a FrameLayout, or
      // the cast throws ClassCastException.
      return new FragmentNativeP2pTransfersBinding((FrameLayout) rootView, anchorViewBottom,
          anchorViewTop, blockView, buttonConfirmTransfer, chbxTransfersAgreement, containerCards,
          imageDecoratorLine, paymentCardReceiver, paymentCardSender, textUserAgreement);
    }
    // getResourceName gives the package:type/entry form of the failed id, so a missing agreement
    // checkbox yields a message ending in id/chbx_transfers_agreement.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
