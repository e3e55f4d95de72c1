/*
 * View binding for R.layout.app_bar_main, whose root is a FrameLayout. It is used directly or
 * bound as a nested binding from ActivityMainBinding.bind. bind finds six children by ID in a
 * fixed order and throws a NullPointerException naming the first ID not found. On success, every
 * field holds a view.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;
import ua.norteren.android.ui.view.CustomToolbar;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerContent;

  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final FrameLayout containerPreloader;

  @NonNull
  public final ImageView imagePreloader;

  /**
   * The same object as getRoot(), because the root view carries this ID.
   */
  @NonNull
  public final FrameLayout mainActivityRoot;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final CardView viewNoConnection;

  private AppBarMainBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerContent, @NonNull FrameLayout containerFragment,
      @NonNull FrameLayout containerPreloader, @NonNull ImageView imagePreloader,
      @NonNull FrameLayout mainActivityRoot, @NonNull CustomToolbar toolbar,
      @NonNull CardView viewNoConnection) {
    this.rootView = rootView;
    this.containerContent = containerContent;
    this.containerFragment = containerFragment;
    this.containerPreloader = containerPreloader;
    this.imagePreloader = imagePreloader;
    this.mainActivityRoot = mainActivityRoot;
    this.toolbar = toolbar;
    this.viewNoConnection = viewNoConnection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached only when asked; a null parent with attachToParent true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump to the error path while id still holds the
    // missing view's ID.
    missingId: {
      id = R.id.container_content;
      LinearLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.container_fragment;
      FrameLayout containerFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerFragment == null) {
        break missingId;
      }

      id = R.id.container_preloader;
      FrameLayout containerPreloader = ViewBindings.findChildViewById(rootView, id);
      if (containerPreloader == null) {
        break missingId;
      }

      id = R.id.image_preloader;
      ImageView imagePreloader = ViewBindings.findChildViewById(rootView, id);
      if (imagePreloader == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout mainActivityRoot = (FrameLayout) rootView;

      id = R.id.toolbar;
      // The result is assigned as CustomToolbar, so a toolbar declared with another view class
      // throws ClassCastException here.
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_no_connection;
      CardView viewNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (viewNoConnection == null) {
        break missingId;
      }

      return new AppBarMainBinding((FrameLayout) rootView, containerContent, containerFragment,
          containerPreloader, imagePreloader, mainActivityRoot, toolbar, viewNoConnection);
    }
    // Reached only through a break, and names the first missing ID in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
