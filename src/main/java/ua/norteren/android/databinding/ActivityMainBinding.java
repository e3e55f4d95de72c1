/*
 * View binding for R.layout.activity_main, whose root is a DrawerLayout. inflate builds the view
 * tree detached and attaches it only on request, then bind finds each required child by ID and
 * stores typed references to them. The included app bar is bound as a nested AppBarMainBinding. A
 * missing ID stops binding with a NullPointerException that names that resource.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import ua.norteren.android.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarMainBinding appBarMain;

  @NonNull
  public final ImageView containerBlur;

  @NonNull
  public final FrameLayout containerNavDrawer;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarMainBinding appBarMain,
      @NonNull ImageView containerBlur, @NonNull FrameLayout containerNavDrawer,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.containerBlur = containerBlur;
    this.containerNavDrawer = containerNavDrawer;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  /**
   * Returns the same DrawerLayout that is exposed as drawerLayout, because the root view itself
   * carries that ID.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params, and adds the
    // view explicitly below; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break the code below the block reports the exact ID
    // that was missing; because the checks run in this order, the first missing view is the one
    // reported.
    missingId: {
      id = R.id.appBarMain;
      View appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }
      // Binds the included app bar in turn; a missing child inside it throws from
      // AppBarMainBinding.bind, not from here.
      AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);

      id = R.id.container_blur;
      ImageView containerBlur = ViewBindings.findChildViewById(rootView, id);
      if (containerBlur == null) {
        break missingId;
      }

      id = R.id.container_nav_drawer;
      FrameLayout containerNavDrawer = ViewBindings.findChildViewById(rootView, id);
      if (containerNavDrawer == null) {
        break missingId;
      }

      // No lookup here: the root is used as drawerLayout, and a root that is not a DrawerLayout
      // throws ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, binding_appBarMain, containerBlur,
          containerNavDrawer, drawerLayout, navView);
    }
    // Reached only through a break; getResourceName turns the int ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
