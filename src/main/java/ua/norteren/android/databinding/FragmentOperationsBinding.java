/*
 * Binds the fragment_operations layout, a LinearLayout root holding a CustomTabView and a
 * DateSelector, into a holder with typed final fields. Both inflate variants end in bind, which
 * looks the two ids up in order and throws on the first one absent.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;
import ua.norteren.android.ui.view.CustomTabView;
import ua.norteren.android.ui.view.DateSelector;

public final class FragmentOperationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTabView customTabs;

  @NonNull
  public final DateSelector dateSelector;

  private FragmentOperationsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTabView customTabs, @NonNull DateSelector dateSelector) {
    this.rootView = rootView;
    this.customTabs = customTabs;
    this.dateSelector = dateSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the returned root belongs to no
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the inflated root itself; adding it to parent
    // afterwards keeps that root as what bind receives, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_operations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperationsBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.custom_tabs;
      // findChildViewById is generic, so its result is cast to CustomTabView at this assignment
      // and a view of another class under this id throws ClassCastException instead of taking the
      // missing-view path.
      CustomTabView customTabs = ViewBindings.findChildViewById(rootView, id);
      if (customTabs == null) {
        break missingId;
      }

      id = R.id.date_selector;
      DateSelector dateSelector = ViewBindings.findChildViewById(rootView, id);
      if (dateSelector == null) {
        break missingId;
      }

      return new FragmentOperationsBinding((LinearLayout) rootView, customTabs, dateSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
