/*
 * Binds the fragment_refuel_car layout, a ConstraintLayout root with two Buttons, a LinearLayout,
 * an ImageView, a plain View and a PagerAd, to typed final fields. inflate produces the hierarchy
 * and calls bind; bind finds six child ids in order and throws a NullPointerException naming the
 * first that is absent. The root ConstraintLayout is exposed both by getRoot and by the public
 * root field.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;
import ua.norteren.android.ui.view.PagerAd;

public final class FragmentRefuelCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonByGeolocation;

  @NonNull
  public final Button buttonByQr;

  @NonNull
  public final LinearLayout containerDecorator;

  @NonNull
  public final ImageView imageDecorator;

  @NonNull
  public final View imageDecoratorLine;

  /**
   * Refers to the same ConstraintLayout instance as rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final PagerAd viewPagerAd;

  private FragmentRefuelCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonByGeolocation, @NonNull Button buttonByQr,
      @NonNull LinearLayout containerDecorator, @NonNull ImageView imageDecorator,
      @NonNull View imageDecoratorLine, @NonNull ConstraintLayout root,
      @NonNull PagerAd viewPagerAd) {
    this.rootView = rootView;
    this.buttonByGeolocation = buttonByGeolocation;
    this.buttonByQr = buttonByQr;
    this.containerDecorator = containerDecorator;
    this.imageDecorator = imageDecorator;
    this.imageDecoratorLine = imageDecoratorLine;
    this.root = root;
    this.viewPagerAd = viewPagerAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefuelCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefuelCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the ConstraintLayout itself; a true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_refuel_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefuelCarBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.button_by_geolocation;
      Button buttonByGeolocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonByGeolocation == null) {
        break missingId;
      }

      id = R.id.button_by_qr;
      Button buttonByQr = ViewBindings.findChildViewById(rootView, id);
      if (buttonByQr == null) {
        break missingId;
      }

      id = R.id.container_decorator;
      LinearLayout containerDecorator = ViewBindings.findChildViewById(rootView, id);
      if (containerDecorator == null) {
        break missingId;
      }

      id = R.id.image_decorator;
      ImageView imageDecorator = ViewBindings.findChildViewById(rootView, id);
      if (imageDecorator == null) {
        break missingId;
      }

      id = R.id.image_decorator_line;
      View imageDecoratorLine = ViewBindings.findChildViewById(rootView, id);
      if (imageDecoratorLine == null) {
        break missingId;
      }

      // The root cast sits between lookups: a root that is not a ConstraintLayout throws
      // ClassCastException here, before view_pager_ad is looked up, while a missing earlier id
      // still exits first with the missing-view message.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.view_pager_ad;
      PagerAd viewPagerAd = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerAd == null) {
        break missingId;
      }

      // Casts rootView a second time; both casts give the same object, so rootView and root end up
      // identical.
      return new FragmentRefuelCarBinding((ConstraintLayout) rootView, buttonByGeolocation,
          buttonByQr, containerDecorator, imageDecorator, imageDecoratorLine, root, viewPagerAd);
    }
    // Example: with only view_pager_ad absent, the five earlier lookups and the root cast succeed,
    // id is left as R.id.view_pager_ad, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
