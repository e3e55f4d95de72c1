/*
 * Binds the map filter layout: a CardView root holding two LinearLayout containers for fuel types
 * and service types. inflate builds the tree from layout_map_filter and passes its root to bind.
 * bind finds both containers and builds the binding only when both exist. Otherwise it throws a
 * NullPointerException naming the missing id.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;

public final class LayoutMapFilterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Exposed as a LinearLayout so callers can add or remove child views in it directly.
   */
  @NonNull
  public final LinearLayout containerFuelTypes;

  @NonNull
  public final LinearLayout containerServiceTypes;

  /**
   * Private, so both containers are always views already found by bind.
   */
  private LayoutMapFilterBinding(@NonNull CardView rootView,
      @NonNull LinearLayout containerFuelTypes, @NonNull LinearLayout containerServiceTypes) {
    this.rootView = rootView;
    this.containerFuelTypes = containerFuelTypes;
    this.containerServiceTypes = containerServiceTypes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is inflated with no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that this root, not the parent, is what bind receives. A true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_map_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup leaves the block with id at that container's id. If both are missing,
    // container_fuel_types is reported because it is checked first.
    missingId: {
      id = R.id.container_fuel_types;
      LinearLayout containerFuelTypes = ViewBindings.findChildViewById(rootView, id);
      if (containerFuelTypes == null) {
        break missingId;
      }

      id = R.id.container_service_types;
      LinearLayout containerServiceTypes = ViewBindings.findChildViewById(rootView, id);
      if (containerServiceTypes == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new LayoutMapFilterBinding((CardView) rootView, containerFuelTypes,
          containerServiceTypes);
    }
    // The remembered id becomes its package:type/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
