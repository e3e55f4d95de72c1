/*
 * Binds the card layout: a FrameLayout root with front and back containers, three LinearLayout
 * sections, front and back skin images, a SquareImageView and two text views. bind resolves all
 * ten children in a fixed order and passes them to the private constructor. The inflate overloads
 * build the tree from R.layout.layout_amic_card and pass it to bind, so an instance exists only
 * when every view was found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;
import ua.norteren.android.ui.view.SquareImageView;

public final class LayoutAmicCardBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot, which returns it as a FrameLayout rather
   * than a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerBack;

  @NonNull
  public final LinearLayout containerBonus;

  @NonNull
  public final FrameLayout containerFront;

  @NonNull
  public final LinearLayout containerFuel;

  @NonNull
  public final LinearLayout containerMarket;

  @NonNull
  public final ImageView imgCardSkin;

  @NonNull
  public final ImageView imgCardSkinBack;

  /**
   * Declared as the app's SquareImageView type, so callers get it from this field without a cast.
   */
  @NonNull
  public final SquareImageView imgQr;

  @NonNull
  public final TextView textCardNumber;

  @NonNull
  public final TextView textTitle;

  /**
   * Private; bind is the only caller, and it passes the views in the order the fields are
   * declared.
   */
  private LayoutAmicCardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerBack,
      @NonNull LinearLayout containerBonus, @NonNull FrameLayout containerFront,
      @NonNull LinearLayout containerFuel, @NonNull LinearLayout containerMarket,
      @NonNull ImageView imgCardSkin, @NonNull ImageView imgCardSkinBack,
      @NonNull SquareImageView imgQr, @NonNull TextView textCardNumber,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.containerBack = containerBack;
    this.containerBonus = containerBonus;
    this.containerFront = containerFront;
    this.containerFuel = containerFuel;
    this.containerMarket = containerMarket;
    this.imgCardSkin = imgCardSkin;
    this.imgCardSkinBack = imgCardSkinBack;
    this.imgQr = imgQr;
    this.textCardNumber = textCardNumber;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAmicCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against and are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAmicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_amic_card, parent, false);
    if (attachToParent) {
      // The root is added by hand after inflating with false, so the inflater returns the layout
      // root rather than the parent and bind always receives the card's FrameLayout.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAmicCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The order of the lookups below decides which ID is reported when several are absent. For
    // example, with both container_fuel and img_qr missing, the search breaks at container_fuel
    // and only that name appears in the message.
    missingId: {
      id = R.id.container_back;
      FrameLayout containerBack = ViewBindings.findChildViewById(rootView, id);
      if (containerBack == null) {
        break missingId;
      }

      id = R.id.container_bonus;
      LinearLayout containerBonus = ViewBindings.findChildViewById(rootView, id);
      if (containerBonus == null) {
        break missingId;
      }

      id = R.id.container_front;
      FrameLayout containerFront = ViewBindings.findChildViewById(rootView, id);
      if (containerFront == null) {
        break missingId;
      }

      id = R.id.container_fuel;
      LinearLayout containerFuel = ViewBindings.findChildViewById(rootView, id);
      if (containerFuel == null) {
        break missingId;
      }

      id = R.id.container_market;
      LinearLayout containerMarket = ViewBindings.findChildViewById(rootView, id);
      if (containerMarket == null) {
        break missingId;
      }

      id = R.id.img_card_skin;
      ImageView imgCardSkin = ViewBindings.findChildViewById(rootView, id);
      if (imgCardSkin == null) {
        break missingId;
      }

      id = R.id.img_card_skin_back;
      ImageView imgCardSkinBack = ViewBindings.findChildViewById(rootView, id);
      if (imgCardSkinBack == null) {
        break missingId;
      }

      id = R.id.img_qr;
      // The lookup's result type is inferred from this variable, so a view with this ID that is
      // not a SquareImageView throws a ClassCastException rather than the missing-view error.
      SquareImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.text_card_number;
      TextView textCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textCardNumber == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new LayoutAmicCardBinding((FrameLayout) rootView, containerBack, containerBonus,
          containerFront, containerFuel, containerMarket, imgCardSkin, imgCardSkinBack, imgQr,
          textCardNumber, textTitle);
    }
    // Turns the numeric ID held at the break into its resource name for the message. This is
    // reached only after a break, because a full match returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
