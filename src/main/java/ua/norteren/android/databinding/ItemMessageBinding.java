/*
 * Binds one inflated item_message row to typed fields for its date, description, time and title
 * texts. inflate always delegates to bind. bind finds each child by id and, if any is absent,
 * throws naming that id instead of returning a binding with null fields.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;

/**
 * View binding for item_message, one row of the messages list.
 */
public final class ItemMessageBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so item_message must have one as its root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so a binding can only be obtained through bind, which has already checked every view.
   */
  private ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView textDate,
      @NonNull TextView textDescription, @NonNull TextView textTime, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textDate = textDate;
    this.textDescription = textDescription;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root gets no layout params from a container.
   */
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; a given parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in the order date, description, time, title. Only descendants of rootView
   * are searched, so the root itself never matches.
   */
  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view is reported by resource name.
    int id;
    missingId: {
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

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed. The cast still fails if the root is
      // not a LinearLayout.
      return new ItemMessageBinding((LinearLayout) rootView, textDate, textDescription, textTime,
          textTitle);
    }
    // The id still holds the failed lookup. For a missing title the message ends in
    // ua.norteren.android:id/text_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
