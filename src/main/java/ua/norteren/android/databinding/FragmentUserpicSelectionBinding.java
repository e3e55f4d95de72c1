/*
 * Gives typed access to the fragment_userpic_selection layout: a photo download button, a select
 * button and a RecyclerView of images under a LinearLayout root. inflate builds the tree and calls
 * bind. bind confirms all three children exist before returning a binding, and otherwise throws
 * naming the first id not found.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;

public final class FragmentUserpicSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDownloadPhoto;

  @NonNull
  public final Button buttonSelect;

  @NonNull
  public final RecyclerView recyclerImages;

  /**
   * Only bind calls this, after each view has been found non-null.
   */
  private FragmentUserpicSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonDownloadPhoto, @NonNull Button buttonSelect,
      @NonNull RecyclerView recyclerImages) {
    this.rootView = rootView;
    this.buttonDownloadPhoto = buttonDownloadPhoto;
    this.buttonSelect = buttonSelect;
    this.recyclerImages = recyclerImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserpicSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserpicSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root. The optional attach is done
    // manually, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_userpic_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the three ids in the order download button, select button, recycler. If both buttons
   * exist but recycler_images does not, id ends as recycler_images and the message names it.
   */
  @NonNull
  public static FragmentUserpicSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_download_photo;
      Button buttonDownloadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownloadPhoto == null) {
        break missingId;
      }

      id = R.id.button_select;
      Button buttonSelect = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelect == null) {
        break missingId;
      }

      id = R.id.recycler_images;
      RecyclerView recyclerImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImages == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, checked only once every lookup has passed.
      return new FragmentUserpicSelectionBinding((LinearLayout) rootView, buttonDownloadPhoto,
          buttonSelect, recyclerImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
