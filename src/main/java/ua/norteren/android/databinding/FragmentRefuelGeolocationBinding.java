/*
 * Binds the refuel-geolocation layout, whose root is a ScrollView, to two typed FrameLayout
 * fields. inflate reads the layout and passes its root to bind. bind finds both containers below
 * the root and either constructs the binding or throws a NullPointerException naming the first id
 * it could not find.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;

public final class FragmentRefuelGeolocationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout containerMap;

  @NonNull
  public final FrameLayout containerRefuelInfo;

  private FragmentRefuelGeolocationBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout containerMap, @NonNull FrameLayout containerRefuelInfo) {
    this.rootView = rootView;
    this.containerMap = containerMap;
    this.containerRefuelInfo = containerRefuelInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefuelGeolocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefuelGeolocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens below through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_refuel_geolocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefuelGeolocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order with container_map first, so if both children are absent the
    // message names container_map.
    missingId: {
      id = R.id.container_map;
      FrameLayout containerMap = ViewBindings.findChildViewById(rootView, id);
      if (containerMap == null) {
        break missingId;
      }

      id = R.id.container_refuel_info;
      FrameLayout containerRefuelInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerRefuelInfo == null) {
        break missingId;
      }

      // The cast runs only after both children were found. A root that is not a ScrollView throws
      // ClassCastException here rather than the NullPointerException below.
      return new FragmentRefuelGeolocationBinding((ScrollView) rootView, containerMap,
          containerRefuelInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
