/*
 * Binds the calendar header layout: a RelativeLayout root with a calendar button, next and
 * previous buttons and a date text. inflate builds the tree from R.layout.layout_calendar_view and
 * passes it to bind. bind finds the four children in order and returns them through the private
 * constructor, or throws, naming the first one that is absent.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;

public final class LayoutCalendarViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imbCalendar;

  @NonNull
  public final ImageButton imbNext;

  @NonNull
  public final ImageButton imbPrev;

  @NonNull
  public final TextView textDate;

  /**
   * Only bind calls this, so each argument has already been checked for null.
   */
  private LayoutCalendarViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton imbCalendar, @NonNull ImageButton imbNext, @NonNull ImageButton imbPrev,
      @NonNull TextView textDate) {
    this.rootView = rootView;
    this.imbCalendar = imbCalendar;
    this.imbNext = imbNext;
    this.imbPrev = imbPrev;
    this.textDate = textDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the returned view the layout root. Attaching it to the parent
    // happens afterwards, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Example: for a root holding imb_calendar and imb_next but not imb_prev, the search breaks at
    // the third lookup with id set to R.id.imb_prev, and text_date is never searched.
    missingId: {
      id = R.id.imb_calendar;
      ImageButton imbCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imbCalendar == null) {
        break missingId;
      }

      id = R.id.imb_next;
      ImageButton imbNext = ViewBindings.findChildViewById(rootView, id);
      if (imbNext == null) {
        break missingId;
      }

      id = R.id.imb_prev;
      ImageButton imbPrev = ViewBindings.findChildViewById(rootView, id);
      if (imbPrev == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws a ClassCastException even
      // though all four views were found.
      return new LayoutCalendarViewBinding((RelativeLayout) rootView, imbCalendar, imbNext, imbPrev,
          textDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
