/*
 * Binds the views of the dialog_fragment_result layout: a RelativeLayout root plus nine views
 * found below it, among them a CardView, two FrameLayouts, an ImageView, a LinearLayout, two
 * TextViews, and ok and cancel buttons. Both inflate overloads inflate the layout and pass its
 * root to bind, which resolves the children by id in a fixed order and only then builds the
 * binding. The first child not found aborts binding with a NullPointerException naming its id. The
 * root is exposed twice, as the value of getRoot and as the public field root.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;

public final class DialogFragmentResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView backgroundView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final FrameLayout containerImage;

  @NonNull
  public final ImageView imageResult;

  /**
   * Refers to the same RelativeLayout object as rootView; bind takes it from the root itself
   * instead of looking it up by id.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final LinearLayout textRoot;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final FrameLayout topView;

  private DialogFragmentResultBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView backgroundView, @NonNull Button buttonCancel, @NonNull Button buttonOk,
      @NonNull FrameLayout containerImage, @NonNull ImageView imageResult,
      @NonNull RelativeLayout root, @NonNull TextView textDescription,
      @NonNull LinearLayout textRoot, @NonNull TextView textTitle, @NonNull FrameLayout topView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.containerImage = containerImage;
    this.imageResult = imageResult;
    this.root = root;
    this.textDescription = textDescription;
    this.textRoot = textRoot;
    this.textTitle = textTitle;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the call yields the layout root. If
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_fragment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null breaks to the throw with id still set to
    // that lookup. For example, if both button_ok and top_view are absent, only button_ok is
    // reported.
    missingId: {
      id = R.id.background_view;
      CardView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.container_image;
      FrameLayout containerImage = ViewBindings.findChildViewById(rootView, id);
      if (containerImage == null) {
        break missingId;
      }

      id = R.id.image_result;
      ImageView imageResult = ViewBindings.findChildViewById(rootView, id);
      if (imageResult == null) {
        break missingId;
      }

      // The root field needs no lookup because it is the root itself. This cast, like the one in
      // the return, throws ClassCastException unless the layout root is a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_root;
      LinearLayout textRoot = ViewBindings.findChildViewById(rootView, id);
      if (textRoot == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.top_view;
      FrameLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new DialogFragmentResultBinding((RelativeLayout) rootView, backgroundView, buttonCancel,
          buttonOk, containerImage, imageResult, root, textDescription, textRoot, textTitle,
          topView);
    }
    // The message reads like "Missing required view with ID: ua.norteren.android:id/top_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
