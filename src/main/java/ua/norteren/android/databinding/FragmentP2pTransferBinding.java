/*
 * Binds the fragment_p2p_transfer layout: a FrameLayout root with a Button, a LinearLayout, a
 * SwipeRefreshLayout and a WebView, each held in a typed final field. Both inflate overloads end
 * in bind, which checks the four ids in a fixed order and constructs the holder only if every one
 * resolves, throwing a NullPointerException naming the first that does not.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;

public final class FragmentP2pTransferBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonRepeat;

  @NonNull
  public final LinearLayout containerLoadingError;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final WebView webView;

  private FragmentP2pTransferBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonRepeat, @NonNull LinearLayout containerLoadingError,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.buttonRepeat = buttonRepeat;
    this.containerLoadingError = containerLoadingError;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentP2pTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination that works
    // without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP2pTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the new FrameLayout rather than parent; the
    // addView below then attaches that same view when requested.
    View root = inflater.inflate(R.layout.fragment_p2p_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentP2pTransferBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id in "id".
    int id;
    // Lookups run button_repeat, container_loading_error, swipe_refresh_layout, web_view; when
    // several are absent the message names the earliest, for example button_repeat if both it and
    // web_view are missing.
    missingId: {
      id = R.id.button_repeat;
      Button buttonRepeat = ViewBindings.findChildViewById(rootView, id);
      if (buttonRepeat == null) {
        break missingId;
      }

      id = R.id.container_loading_error;
      LinearLayout containerLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (containerLoadingError == null) {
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

      // Reached only after all four lookups returned non-null views; the cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new FragmentP2pTransferBinding((FrameLayout) rootView, buttonRepeat,
          containerLoadingError, swipeRefreshLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
