/*
 * Holds typed references to the ad pager layout's views: two image buttons, a ViewPager and a
 * TabLayout under a RelativeLayout root. Both inflate overloads build the view tree and end in
 * bind, which finds every child by ID and calls the private constructor. Once an instance exists,
 * every public field is set and non-null.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ua.norteren.android.R;

public final class LayoutAdPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imbNext;

  @NonNull
  public final ImageButton imbPrev;

  @NonNull
  public final ViewPager pagerAd;

  @NonNull
  public final TabLayout tabIndicator;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private LayoutAdPagerBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton imbNext,
      @NonNull ImageButton imbPrev, @NonNull ViewPager pagerAd, @NonNull TabLayout tabIndicator) {
    this.rootView = rootView;
    this.imbNext = imbNext;
    this.imbPrev = imbPrev;
    this.pagerAd = pagerAd;
    this.tabIndicator = tabIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * and the view stays unattached.
   */
  @NonNull
  public static LayoutAdPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params. The root is added in the next step, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdPagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup sets id before it searches, so after a break id holds the ID of the missing
    // view. For example, if imb_next is found but imb_prev is not, the message ends in the
    // resource name for imb_prev.
    missingId: {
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

      id = R.id.pager_ad;
      ViewPager pagerAd = ViewBindings.findChildViewById(rootView, id);
      if (pagerAd == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      TabLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      return new LayoutAdPagerBinding((RelativeLayout) rootView, imbNext, imbPrev, pagerAd,
          tabIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
