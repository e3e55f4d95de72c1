/*
 * Binds the tab layout, a FrameLayout root with one TextView, to typed fields. inflate creates the
 * views and hands the root to bind, which finds the text by id.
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

public final class LayoutTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout as rootView, so anything set on it affects the view that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout tabBackground;

  @NonNull
  public final TextView tabText;

  private LayoutTabBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout tabBackground,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabBackground = tabBackground;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the tab root itself and use parent only for layout
    // parameters. When attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.layout_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is a cast, not a lookup, so only tab_text can be reported missing. A root that is not
      // a FrameLayout throws ClassCastException.
      FrameLayout tabBackground = (FrameLayout) rootView;

      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      return new LayoutTabBinding((FrameLayout) rootView, tabBackground, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
