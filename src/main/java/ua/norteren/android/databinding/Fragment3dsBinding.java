/*
 * Binds the views of the fragment_3ds layout: a FrameLayout root and six children found below it,
 * namely an AdvancedWebView, a SwipeRefreshLayout, two LinearLayout containers, and cancel and
 * repeat buttons. Either inflate overload inflates the layout and passes the root to bind. bind
 * looks up each child by id in a fixed order and builds the binding only if all six exist. The
 * first child not found stops binding with a NullPointerException that carries its resource name.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.delight.android.webview.AdvancedWebView;

import ua.norteren.android.R;

public final class Fragment3dsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonRepeat;

  @NonNull
  public final LinearLayout containerLoadingError;

  @NonNull
  public final LinearLayout containerProgress;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AdvancedWebView webView;

  private Fragment3dsBinding(@NonNull FrameLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonRepeat, @NonNull LinearLayout containerLoadingError,
      @NonNull LinearLayout containerProgress, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonRepeat = buttonRepeat;
    this.containerLoadingError = containerLoadingError;
    this.containerProgress = containerProgress;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment3dsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment3dsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is the layout root. addView then
    // attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_3ds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment3dsBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so when a null check breaks out of the labeled block, the
    // throw below reports exactly that view. For example, a missing container_progress is reported
    // even if swipe_refresh_layout is missing too.
    int id;
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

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

      id = R.id.container_progress;
      LinearLayout containerProgress = ViewBindings.findChildViewById(rootView, id);
      if (containerProgress == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      // Because findChildViewById is generic, a view with this id of another type raises
      // ClassCastException here instead of reaching the null check.
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout, matching the return type of getRoot.
      return new Fragment3dsBinding((FrameLayout) rootView, buttonCancel, buttonRepeat,
          containerLoadingError, containerProgress, swipeRefreshLayout, webView);
    }
    // The message reads like "Missing required view with ID: ua.norteren.android:id/web_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
