/*
 * Binds a FrameLayout that holds a plain Button and an included Google Pay button layout. The
 * included layout is bound through its own BuyWithGooglepayButtonBinding rather than kept as a
 * single view. bind finds the included root and hands it to that class's bind, takes the root
 * itself as buttonRoot, then finds the plain button; inflate builds the tree and passes it to
 * bind.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;

public final class LayoutButtonWthGooglePayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BuyWithGooglepayButtonBinding buttonGooglePay;

  /**
   * The same object as the root view, exposed both as this field and through getRoot.
   */
  @NonNull
  public final FrameLayout buttonRoot;

  @NonNull
  public final Button buttonSimple;

  private LayoutButtonWthGooglePayBinding(@NonNull FrameLayout rootView,
      @NonNull BuyWithGooglepayButtonBinding buttonGooglePay, @NonNull FrameLayout buttonRoot,
      @NonNull Button buttonSimple) {
    this.rootView = rootView;
    this.buttonGooglePay = buttonGooglePay;
    this.buttonRoot = buttonRoot;
    this.buttonSimple = buttonSimple;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonWthGooglePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonWthGooglePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_button_wth_google_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonWthGooglePayBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.button_google_pay;
      View buttonGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (buttonGooglePay == null) {
        break missingId;
      }
      // The included layout is bound before button_simple is looked up, so any exception from that
      // nested bind leaves this method before the plain button is checked.
      BuyWithGooglepayButtonBinding binding_buttonGooglePay = BuyWithGooglepayButtonBinding.bind(buttonGooglePay);

      // Not looked up by ID, because the child lookup searches only below the root; the root
      // itself is taken directly by casting.
      FrameLayout buttonRoot = (FrameLayout) rootView;

      id = R.id.button_simple;
      Button buttonSimple = ViewBindings.findChildViewById(rootView, id);
      if (buttonSimple == null) {
        break missingId;
      }

      return new LayoutButtonWthGooglePayBinding((FrameLayout) rootView,
          binding_buttonGooglePay, buttonRoot, buttonSimple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
