/*
 * Binds the tab strip layout extended with a ViewPager: the tabIndicator, indicator text and
 * tabsContainer children of the plain tab view binding, plus view_pager, all under a
 * RelativeLayout root. bind finds the four children in order and hands them to the private
 * constructor. inflate builds the tree from R.layout.layout_custom_tab_view_pager and passes it to
 * bind, so the pager and the tab views come from a single inflation.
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
import androidx.viewpager.widget.ViewPager;

import ua.norteren.android.R;

public final class LayoutCustomTabViewPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout tabIndicator;

  @NonNull
  public final TextView tabIndicatorText;

  @NonNull
  public final LinearLayout tabsContainer;

  /**
   * Found among the root's descendants like the other children, so it may sit at any depth in the
   * layout.
   */
  @NonNull
  public final ViewPager viewPager;

  private LayoutCustomTabViewPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout tabIndicator, @NonNull TextView tabIndicatorText,
      @NonNull LinearLayout tabsContainer, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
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
  public static LayoutCustomTabViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomTabViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root from its layout_
    // attributes, while false keeps the root detached until the next step.
    View root = inflater.inflate(R.layout.layout_custom_tab_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomTabViewPagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Example: with tabs_container present but view_pager absent, all three tab lookups succeed,
    // the fourth sets id to R.id.view_pager and breaks, and the message names view_pager.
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

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new LayoutCustomTabViewPagerBinding((RelativeLayout) rootView, tabIndicator,
          tabIndicatorText, tabsContainer, viewPager);
    }
    // Reached only through a break, when id holds the last ID assigned before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
