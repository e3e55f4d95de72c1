/*
 * Binds a tab strip layout: a RelativeLayout root with a FrameLayout tabIndicator, a text view for
 * it and a LinearLayout tabsContainer. bind looks up these three children in order and builds the
 * instance only when all of them exist. The inflate overloads build the tree from
 * R.layout.layout_custom_tab_view and pass its root to bind.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;

public final class LayoutCustomTabViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A FrameLayout here, while the ad pager binding types R.id.tab_indicator as a TabLayout. Each
   * binding casts the shared ID to the type its own layout uses.
   */
  @NonNull
  public final FrameLayout tabIndicator;

  @NonNull
  public final TextView tabIndicatorText;

  @NonNull
  public final LinearLayout tabsContainer;

  private LayoutCustomTabViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout tabIndicator, @NonNull TextView tabIndicatorText,
      @NonNull LinearLayout tabsContainer) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.tabIndicatorText = tabIndicatorText;
    this.tabsContainer = tabsContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomTabViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tab_indicator;
      FrameLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tab_indicator_text;
      TextView tabIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicatorText == null) {
        break missingId;
      }

      id = R.id.tabs_container;
      LinearLayout tabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabsContainer == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new LayoutCustomTabViewBinding((RelativeLayout) rootView, tabIndicator,
          tabIndicatorText, tabsContainer);
    }
    // getResourceName throws Resources.NotFoundException if the ID has no entry in the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
