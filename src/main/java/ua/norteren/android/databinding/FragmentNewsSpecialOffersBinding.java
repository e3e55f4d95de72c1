/*
 * Holds typed references to the views of the fragment_news_special_offers layout: a LinearLayout
 * root with two LinearLayout children, a CustomTabView, a SwipeRefreshLayout and a WebView. Both
 * inflate overloads end by passing the new root to bind, and bind can also wrap a hierarchy
 * inflated elsewhere. bind resolves five child ids in a fixed order and either builds the holder
 * or throws naming the first absent id, so no returned holder has a null field.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;
import ua.norteren.android.ui.view.CustomTabView;

public final class FragmentNewsSpecialOffersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final LinearLayout containerWebView;

  @NonNull
  public final CustomTabView customTab;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final WebView webView;

  private FragmentNewsSpecialOffersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backView, @NonNull LinearLayout containerWebView,
      @NonNull CustomTabView customTab, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.backView = backView;
    this.containerWebView = containerWebView;
    this.customTab = customTab;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsSpecialOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout with no parent and returns the root unattached; the caller must add it
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsSpecialOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than parent, while parent
    // still supplies layout parameters for it. With attachToParent true, parent must be non-null
    // or the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_news_special_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsSpecialOffersBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.back_view;
      LinearLayout backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.container_web_view;
      LinearLayout containerWebView = ViewBindings.findChildViewById(rootView, id);
      if (containerWebView == null) {
        break missingId;
      }

      id = R.id.custom_tab;
      CustomTabView customTab = ViewBindings.findChildViewById(rootView, id);
      if (customTab == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentNewsSpecialOffersBinding((LinearLayout) rootView, backView,
          containerWebView, customTab, swipeRefreshLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with only web_view missing, the loop of checks stops at the last lookup, id is
    // R.id.web_view, and the message ends with the full resource name that getResourceName returns
    // for it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
