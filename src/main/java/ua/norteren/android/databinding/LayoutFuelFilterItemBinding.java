/*
 * Binds the fuel filter item layout, a FrameLayout root with two TextViews. It also exposes the
 * root itself as a public field. inflate builds the tree from layout_fuel_filter_item and hands it
 * to bind. bind casts the root, then finds the two text views and builds the binding only when
 * both exist. Otherwise it throws a NullPointerException naming the missing id.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;

public final class LayoutFuelFilterItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; it is the cast root, not a looked-up child, so its presence is never
   * checked.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView textPremium;

  @NonNull
  public final TextView textType;

  /**
   * Private: only bind supplies these arguments, after both text lookups succeed.
   */
  private LayoutFuelFilterItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
      @NonNull TextView textPremium, @NonNull TextView textType) {
    this.rootView = rootView;
    this.root = root;
    this.textPremium = textPremium;
    this.textType = textType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuelFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuelFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the root, not the parent. attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_fuel_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuelFilterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any missing text view can be reported.
      FrameLayout root = (FrameLayout) rootView;

      // Example: if text_premium and text_type are both missing, this first lookup fails and the
      // message names text_premium.
      id = R.id.text_premium;
      TextView textPremium = ViewBindings.findChildViewById(rootView, id);
      if (textPremium == null) {
        break missingId;
      }

      id = R.id.text_type;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      return new LayoutFuelFilterItemBinding((FrameLayout) rootView, root, textPremium, textType);
    }
    // The id left from the failed lookup becomes its package:type/entry name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
