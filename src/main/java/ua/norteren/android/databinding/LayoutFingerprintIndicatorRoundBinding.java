/*
 * Binds the round fingerprint indicator layout: a FrameLayout root with two ImageViews found under
 * the same ids as the other fingerprint indicator binding, and no text view. inflate builds the
 * tree from layout_fingerprint_indicator_round and passes the root to bind. bind finds both images
 * and builds the binding only if both exist. Otherwise it throws a NullPointerException naming the
 * missing id.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;

public final class LayoutFingerprintIndicatorRoundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageFingerprint;

  @NonNull
  public final ImageView imageFingerprintBack;

  /**
   * Private, so both image fields are always the non-null views found by bind.
   */
  private LayoutFingerprintIndicatorRoundBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageFingerprint, @NonNull ImageView imageFingerprintBack) {
    this.rootView = rootView;
    this.imageFingerprint = imageFingerprint;
    this.imageFingerprintBack = imageFingerprintBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFingerprintIndicatorRoundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFingerprintIndicatorRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is this root and not the parent. addView
    // then attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fingerprint_indicator_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFingerprintIndicatorRoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id left at that image's id. If both images are absent, only
    // image_fingerprint is reported, because the second lookup never runs.
    missingId: {
      id = R.id.image_fingerprint;
      ImageView imageFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (imageFingerprint == null) {
        break missingId;
      }

      id = R.id.image_fingerprint_back;
      ImageView imageFingerprintBack = ViewBindings.findChildViewById(rootView, id);
      if (imageFingerprintBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new LayoutFingerprintIndicatorRoundBinding((FrameLayout) rootView, imageFingerprint,
          imageFingerprintBack);
    }
    // Uses the id's full resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
