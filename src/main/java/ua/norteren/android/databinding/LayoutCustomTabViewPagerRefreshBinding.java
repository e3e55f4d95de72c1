/*
 * Binds the tabbed pager layout that adds a SwipeRefreshLayout. It has five children under a
 * RelativeLayout root: the refresh layout, tab indicator, indicator text, tabs container and
 * ViewPager. bind resolves them in that order and builds the binding only when all five exist,
 * otherwise throwing with the first missing ID. The inflate overloads build the tree from
 * R.layout.layout_custom_tab_view_pager_refresh and pass it to bind.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ua.norteren.android.R;

public final class LayoutCustomTabViewPagerRefreshBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by ID among the root's descendants, like the pager and tab views, so bind does not
   * depend on where it sits in the tree.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FrameLayout tabIndicator;

  @NonNull
  public final TextView tabIndicatorText;

  @NonNull
  public final LinearLayout tabsContainer;

  @NonNull
  public final ViewPager viewPager;

  private LayoutCustomTabViewPagerRefreshBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull FrameLayout tabIndicator,
      @NonNull TextView tabIndicatorText, @NonNull LinearLayout tabsContainer,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabIndicator = tabIndicator;
    this.tabIndicatorText = tabIndicatorText;
    this.tabsContainer = tabsContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomTabViewPagerRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomTabViewPagerRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's own root, which is what bind expects. When
    // attachToParent is true the root is added to the parent afterwards, so the parent must not be
    // null then.
    View root = inflater.inflate(R.layout.layout_custom_tab_view_pager_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomTabViewPagerRefreshBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The refresh layout is checked first, so a tree that lacks it fails at once even if every tab
    // view is present.
    missingId: {
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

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

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all five lookups, so a root of another type
      // with every child present still throws a ClassCastException here.
      return new LayoutCustomTabViewPagerRefreshBinding((RelativeLayout) rootView,
          swipeRefreshLayout, tabIndicator, tabIndicatorText, tabsContainer, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
