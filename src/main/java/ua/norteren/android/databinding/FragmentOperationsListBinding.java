/*
 * Binds the fragment_operations_list layout, whose FrameLayout root contains a LinearLayout, a
 * RecyclerView and a ProgressBar. inflate creates the views and hands the root to bind; bind
 * resolves the three child ids in order and either returns the holder or throws naming the first
 * missing id. The root FrameLayout is reachable both through getRoot and through the public root
 * field.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;

public final class FragmentOperationsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerEmptyList;

  @NonNull
  public final RecyclerView listOperations;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the same FrameLayout instance as rootView; bind passes one cast view to both parameters.
   */
  @NonNull
  public final FrameLayout root;

  private FragmentOperationsListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerEmptyList, @NonNull RecyclerView listOperations,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.containerEmptyList = containerEmptyList;
    this.listOperations = listOperations;
    this.progressBar = progressBar;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOperationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_operations_list, parent, false);
    // With attachToParent true and a null parent this call throws NullPointerException, after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperationsListBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.container_empty_list;
      LinearLayout containerEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (containerEmptyList == null) {
        break missingId;
      }

      id = R.id.list_operations;
      RecyclerView listOperations = ViewBindings.findChildViewById(rootView, id);
      if (listOperations == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup is done for root: the root view itself is taken, so a root that is not a
      // FrameLayout fails here with ClassCastException rather than with the missing-view message.
      FrameLayout root = (FrameLayout) rootView;

      return new FragmentOperationsListBinding((FrameLayout) rootView, containerEmptyList,
          listOperations, progressBar, root);
    }
    // Example: if progress_bar alone is missing, the first two lookups pass, id ends as
    // R.id.progress_bar, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
