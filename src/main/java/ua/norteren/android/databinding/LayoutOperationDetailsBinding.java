/*
 * Holds typed references to the operation details layout: a RelativeLayout root with three
 * LinearLayout containers, an ImageButton and two TextViews. Either inflate overload builds the
 * view tree and hands its root to bind, which looks up each child by id in a fixed order. Only
 * when every lookup succeeds does bind call the private constructor, so every field of a returned
 * instance is set.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;

public final class LayoutOperationDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerGoods;

  @NonNull
  public final LinearLayout containerRefuelInfo;

  @NonNull
  public final LinearLayout containerTitle;

  @NonNull
  public final ImageButton imbAgreementBack;

  @NonNull
  public final TextView textGoodsTitle;

  @NonNull
  public final TextView textTitle;

  /**
   * Only stores what bind has already resolved and does no checks of its own; since it is private,
   * bind is the only way to get an instance.
   */
  private LayoutOperationDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerGoods, @NonNull LinearLayout containerRefuelInfo,
      @NonNull LinearLayout containerTitle, @NonNull ImageButton imbAgreementBack,
      @NonNull TextView textGoodsTitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.containerGoods = containerGoods;
    this.containerRefuelInfo = containerRefuelInfo;
    this.containerTitle = containerTitle;
    this.imbAgreementBack = imbAgreementBack;
    this.textGoodsTitle = textGoodsTitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOperationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the inflated root is left unattached and has no parent to
    // take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOperationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the layout's own root rather than the
    // parent, which is the view bind needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_operation_details, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOperationDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    missingId: {
      id = R.id.container_goods;
      LinearLayout containerGoods = ViewBindings.findChildViewById(rootView, id);
      if (containerGoods == null) {
        break missingId;
      }

      id = R.id.container_refuel_info;
      LinearLayout containerRefuelInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerRefuelInfo == null) {
        break missingId;
      }

      id = R.id.container_title;
      LinearLayout containerTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
        break missingId;
      }

      id = R.id.imb_agreement_back;
      ImageButton imbAgreementBack = ViewBindings.findChildViewById(rootView, id);
      if (imbAgreementBack == null) {
        break missingId;
      }

      id = R.id.text_goods_title;
      TextView textGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textGoodsTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all six lookups have passed.
      return new LayoutOperationDetailsBinding((RelativeLayout) rootView, containerGoods,
          containerRefuelInfo, containerTitle, imbAgreementBack, textGoodsTitle, textTitle);
    }
    // id still holds the last id tried. For example, if container_refuel_info is absent, the
    // lookups stop before container_title and the message names container_refuel_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
