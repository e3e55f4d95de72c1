/*
 * Binds the tip-picker layout, a FrameLayout root holding an amount TextView, to typed fields.
 * inflate creates the views and passes the root to bind, which finds the text by id and constructs
 * the binding.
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

public final class LayoutTipPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, because bind assigns both from one cast.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView textAmount;

  private LayoutTipPickerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
      @NonNull TextView textAmount) {
    this.rootView = rootView;
    this.root = root;
    this.textAmount = textAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTipPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTipPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself and use parent only for layout
    // parameters. When attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.layout_tip_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTipPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // root comes from casting rootView, so text_amount is the only id that can appear in the
      // missing-view message. A non-FrameLayout root throws ClassCastException here.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      return new LayoutTipPickerBinding((FrameLayout) rootView, root, textAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
