/*
 * Holds typed references to the views of the locations-list layout, so callers can reach them
 * without repeated id lookups. An instance comes from inflate, which builds the layout and passes
 * its root to bind, or from bind called directly on a view tree that already exists. bind looks up
 * every required child and throws if one is absent, so each public field is non-null once an
 * instance exists.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;

public final class FragmentLocationsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerNoGasStations;

  @NonNull
  public final RecyclerView listLocations;

  @NonNull
  public final FrameLayout root;

  private FragmentLocationsListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerNoGasStations, @NonNull RecyclerView listLocations,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.containerNoGasStations = containerNoGasStations;
    this.listLocations = listLocations;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the returned root detached and without a parent to resolve layout parameters against;
    // the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can read the root's layout parameters from it.
    // Attaching is done in the step below, so the view is added at most once.
    View root = inflater.inflate(R.layout.fragment_locations_list, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationsListBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block. At that point id still holds the identifier that
    // was just searched, so the error after the block names the first missing view in lookup
    // order.
    missingId: {
      id = R.id.container_no_gas_stations;
      LinearLayout containerNoGasStations = ViewBindings.findChildViewById(rootView, id);
      if (containerNoGasStations == null) {
        break missingId;
      }

      id = R.id.list_locations;
      RecyclerView listLocations = ViewBindings.findChildViewById(rootView, id);
      if (listLocations == null) {
        break missingId;
      }

      // root is the same object as rootView, so both fields point at one FrameLayout. A root of
      // another type throws ClassCastException here.
      FrameLayout root = (FrameLayout) rootView;

      return new FragmentLocationsListBinding((FrameLayout) rootView, containerNoGasStations,
          listLocations, root);
    }
    // getResourceName gives the package:type/entry form. For example, a missing list view yields a
    // message ending in id/list_locations.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
