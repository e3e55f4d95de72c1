/*
 * Binds the fingerprint indicator layout: a LinearLayout root holding two ImageViews and a
 * TextView. inflate creates the tree from layout_fingerprint_indicator and hands the root to bind.
 * bind finds the three children by id in declaration order and creates the binding only when none
 * is missing. Otherwise it throws a NullPointerException naming the first id not found, so callers
 * never see a binding with a null view.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;

public final class LayoutFingerprintIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageFingerprint;

  @NonNull
  public final ImageView imageFingerprintBack;

  @NonNull
  public final TextView textFingerprintIndicator;

  /**
   * Private: instances come only from bind, after all three lookups succeed.
   */
  private LayoutFingerprintIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageFingerprint, @NonNull ImageView imageFingerprintBack,
      @NonNull TextView textFingerprintIndicator) {
    this.rootView = rootView;
    this.imageFingerprint = imageFingerprint;
    this.imageFingerprintBack = imageFingerprintBack;
    this.textFingerprintIndicator = textFingerprintIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFingerprintIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFingerprintIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached because LayoutInflater's attach mode would return the parent instead of
    // this root. Attaching through addView afterwards keeps bind working on the new view. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_fingerprint_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFingerprintIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // On a failed lookup control leaves the block with id at that child's id. Example: if
    // image_fingerprint_back and text_fingerprint_indicator are both missing, the second lookup
    // fails first, so the message names image_fingerprint_back.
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

      id = R.id.text_fingerprint_indicator;
      TextView textFingerprintIndicator = ViewBindings.findChildViewById(rootView, id);
      if (textFingerprintIndicator == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new LayoutFingerprintIndicatorBinding((LinearLayout) rootView, imageFingerprint,
          imageFingerprintBack, textFingerprintIndicator);
    }
    // The id is turned into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
