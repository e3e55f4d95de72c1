/*
 * Binds the user-agreements layout, a RelativeLayout root with a title container, a back
 * ImageButton and a title TextView, to typed fields. The inflate overloads create the hierarchy
 * and call bind. bind finds the three children by id in turn and builds the instance only when all
 * three exist.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;

public final class LayoutUserAgreementsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerTitle;

  @NonNull
  public final ImageButton imbAgreementBack;

  @NonNull
  public final TextView textTitle;

  private LayoutUserAgreementsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerTitle, @NonNull ImageButton imbAgreementBack,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.containerTitle = containerTitle;
    this.imbAgreementBack = imbAgreementBack;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself and use parent only for layout
    // parameters. When attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.layout_user_agreements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserAgreementsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is container_title, imb_agreement_back, text_title. The first lookup that returns
    // null leaves the block with id still set, so the message names that child even if later ones
    // are also missing.
    missingId: {
      id = R.id.container_title;
      LinearLayout containerTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
        break missingId;
      }

      id = R.id.imb_agreement_back;
      ImageButton imbAgreementBack = ViewBindings.findChildViewById(rootView, id);
      if (imbAgreementBack == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all three
      // lookups have succeeded.
      return new LayoutUserAgreementsBinding((RelativeLayout) rootView, containerTitle,
          imbAgreementBack, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
