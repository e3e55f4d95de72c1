/*
 * Holds typed references to the views of the detailed-message layout: the title, description, date
 * and time texts, the image, and the date container. An instance comes from inflate, which builds
 * the layout and passes its root to bind, or from bind on a tree that already exists. bind looks
 * up six children and throws on the first missing one, so every field is non-null afterward.
 * getRoot returns the ScrollView at the top of the layout.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;

public final class FragmentMessageDetailedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout containerDate;

  @NonNull
  public final ImageView imageMessage;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  private FragmentMessageDetailedBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout containerDate, @NonNull ImageView imageMessage,
      @NonNull TextView textDate, @NonNull TextView textDescription, @NonNull TextView textTime,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.containerDate = containerDate;
    this.imageMessage = imageMessage;
    this.textDate = textDate;
    this.textDescription = textDescription;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without a parent for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment is decided separately below, so the
    // root is never added twice.
    View root = inflater.inflate(R.layout.fragment_message_detailed, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageDetailedBinding bind(@NonNull View rootView) {
    // id keeps the most recently searched identifier, which is the one reported if the labeled
    // block is left early.
    int id;
    // The lookups run in declaration order, from container_date to text_title. For example, if
    // only text_time were missing, the first four lookups pass and the break at text_time puts
    // that id in the message.
    missingId: {
      id = R.id.container_date;
      LinearLayout containerDate = ViewBindings.findChildViewById(rootView, id);
      if (containerDate == null) {
        break missingId;
      }

      id = R.id.image_message;
      ImageView imageMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageMessage == null) {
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

      // The root must be a ScrollView, or the cast throws ClassCastException even though all six
      // children were found.
      return new FragmentMessageDetailedBinding((ScrollView) rootView, containerDate, imageMessage,
          textDate, textDescription, textTime, textTitle);
    }
    // Resolves the failing id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
