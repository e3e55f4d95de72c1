/*
 * Binds one inflated item_financial_operation row to typed fields for its image and its date,
 * description, sum and time texts. Callers call inflate, or call bind on an existing view, then
 * read the public fields. bind fails fast with the name of the first missing child instead of
 * leaving a null field. The inflate overloads all end in bind.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;

/**
 * View binding for item_financial_operation, one row of the financial operations list.
 */
public final class ItemFinancialOperationBinding implements ViewBinding {
  /**
   * This is the layout's root. bind casts the view to LinearLayout, so the layout's root must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageOperation;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textSum;

  @NonNull
  public final TextView textTime;

  /**
   * Only bind calls this constructor, and it runs only after every child view has been found.
   */
  private ItemFinancialOperationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageOperation, @NonNull TextView textDate,
      @NonNull TextView textDescription, @NonNull TextView textSum, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imageOperation = imageOperation;
    this.textDate = textDate;
    this.textDescription = textDescription;
    this.textSum = textSum;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container.
   */
  @NonNull
  public static ItemFinancialOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinancialOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; a given parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.item_financial_operation, parent, false);
    // attachToParent needs a non-null parent, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches only rootView's descendants, so the root's own id
   * cannot match. The views are looked up in a fixed order, and the first one that is missing
   * stops the search.
   */
  @NonNull
  public static ItemFinancialOperationBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.image_operation;
      ImageView imageOperation = ViewBindings.findChildViewById(rootView, id);
      if (imageOperation == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_sum;
      TextView textSum = ViewBindings.findChildViewById(rootView, id);
      if (textSum == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, even if every
      // child view was found.
      return new ItemFinancialOperationBinding((LinearLayout) rootView, imageOperation, textDate,
          textDescription, textSum, textTime);
    }
    // getResourceName returns the package:type/entry form, for example
    // ua.norteren.android:id/text_sum if the sum view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
