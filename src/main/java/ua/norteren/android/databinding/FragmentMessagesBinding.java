/*
 * Holds typed references to the views of the messages layout: a DateSelector, a progress bar, a
 * RecyclerView for the messages, and a nothing-found text. inflate builds the layout and hands the
 * root to bind, or bind can be given an existing tree directly. bind searches the four children in
 * order and raises an exception naming the first one that is absent, so each field is non-null
 * once constructed. getRoot returns the LinearLayout root.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;
import ua.norteren.android.ui.view.DateSelector;

public final class FragmentMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateSelector dateSelector;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerMessages;

  @NonNull
  public final TextView textNothingFound;

  private FragmentMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull DateSelector dateSelector, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerMessages, @NonNull TextView textNothingFound) {
    this.rootView = rootView;
    this.dateSelector = dateSelector;
    this.progressBar = progressBar;
    this.recyclerMessages = recyclerMessages;
    this.textNothingFound = textNothingFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters. Attaching happens at most once, in the branch
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    // Declared outside the block, id still names the failed lookup after a break.
    int id;
    missingId: {
      id = R.id.date_selector;
      // The generic lookup is cast to DateSelector on assignment, so a view of another type under
      // date_selector throws ClassCastException rather than breaking out.
      DateSelector dateSelector = ViewBindings.findChildViewById(rootView, id);
      if (dateSelector == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_messages;
      RecyclerView recyclerMessages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMessages == null) {
        break missingId;
      }

      id = R.id.text_nothing_found;
      // text_nothing_found is checked last. It is reported only when date_selector, progress_bar
      // and recycler_messages were all found.
      TextView textNothingFound = ViewBindings.findChildViewById(rootView, id);
      if (textNothingFound == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new FragmentMessagesBinding((LinearLayout) rootView, dateSelector, progressBar,
          recyclerMessages, textNothingFound);
    }
    // For a missing progress bar, for example, the message ends in id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
