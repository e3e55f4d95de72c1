/*
 * Binds the OTP input layout, whose only referenced view is its FrameLayout root. inflate builds
 * the tree without attaching it, adds it to the parent by hand when asked, and passes the root to
 * bind, which only checks it and casts it.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.norteren.android.R;

public final class LayoutOtpInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutOtpInputBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtpInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtpInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_otp_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtpInputBinding bind(@NonNull View rootView) {
    // This null test and the FrameLayout cast below are the only checks, because no child views
    // are looked up. The cast throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutOtpInputBinding((FrameLayout) rootView);
  }
}
