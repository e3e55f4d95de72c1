/*
 * Binds the right digit decorator layout, a ConstraintLayout root with five required children: two
 * held as plain View and three TextViews. These use the same id names as the left decorator
 * binding. inflate builds the tree from layout_digit_decorator_right and passes its root to bind.
 * bind resolves the five children in a fixed order and builds the binding only when all are
 * present. Lookups are limited to the given root, so a matching id in another tree is never picked
 * up. An absent child ends in a NullPointerException naming its id.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;

public final class LayoutDigitDecoratorRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as plain View; callers must cast to use anything beyond View methods.
   */
  @NonNull
  public final View coordinator;

  @NonNull
  public final View imgLineDecorator;

  @NonNull
  public final TextView textDecorator;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleTinyMode;

  /**
   * Private, so every instance comes from bind with all five views already resolved.
   */
  private LayoutDigitDecoratorRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull View coordinator, @NonNull View imgLineDecorator, @NonNull TextView textDecorator,
      @NonNull TextView textTitle, @NonNull TextView textTitleTinyMode) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.imgLineDecorator = imgLineDecorator;
    this.textDecorator = textDecorator;
    this.textTitle = textTitle;
    this.textTitleTinyMode = textTitleTinyMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDigitDecoratorRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the view is inflated with no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDigitDecoratorRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach false and calls addView itself, since LayoutInflater's own attach would return
    // the parent rather than this root. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_digit_decorator_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDigitDecoratorRightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out leaves id set to the first child that was not found. Example: with only
    // img_line_decorator absent, the coordinator lookup succeeds, the second fails, and the
    // message names img_line_decorator.
    missingId: {
      id = R.id.coordinator;
      View coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.img_line_decorator;
      View imgLineDecorator = ViewBindings.findChildViewById(rootView, id);
      if (imgLineDecorator == null) {
        break missingId;
      }

      id = R.id.text_decorator;
      TextView textDecorator = ViewBindings.findChildViewById(rootView, id);
      if (textDecorator == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_title_tiny_mode;
      TextView textTitleTinyMode = ViewBindings.findChildViewById(rootView, id);
      if (textTitleTinyMode == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new LayoutDigitDecoratorRightBinding((ConstraintLayout) rootView, coordinator,
          imgLineDecorator, textDecorator, textTitle, textTitleTinyMode);
    }
    // Resolves the numeric id to its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
