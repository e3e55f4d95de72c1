/*
 * Holds typed references to the views of the login layout, so callers can read the phone input,
 * the registration buttons and the decorator views without their own lookups. The inflate
 * overloads create the view tree and hand its root to bind. bind resolves eleven children by id
 * and turns any missing one into an exception, so a constructed instance never holds null fields.
 * getRoot and the root field return the same ConstraintLayout.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;
import ua.norteren.android.ui.view.PagerAd;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRegistration;

  @NonNull
  public final Button buttonRegistrationHaveCard;

  @NonNull
  public final LinearLayout containerDecorator;

  @NonNull
  public final FrameLayout containerDecorators;

  @NonNull
  public final TextView hintPhone;

  @NonNull
  public final ImageView imageDecorator;

  @NonNull
  public final ImageView imageDecoratorCount;

  /**
   * Declared as a plain View, so any view type carrying this id passes the lookup.
   */
  @NonNull
  public final View imageDecoratorLine;

  @NonNull
  public final AppCompatEditText inputPhone;

  /**
   * root is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScrollView scrollRoot;

  /**
   * The view found under view_pager_ad must be a PagerAd. The generic lookup result is cast on
   * assignment in bind, and another type fails there with ClassCastException.
   */
  @NonNull
  public final PagerAd viewPagerAd;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRegistration, @NonNull Button buttonRegistrationHaveCard,
      @NonNull LinearLayout containerDecorator, @NonNull FrameLayout containerDecorators,
      @NonNull TextView hintPhone, @NonNull ImageView imageDecorator,
      @NonNull ImageView imageDecoratorCount, @NonNull View imageDecoratorLine,
      @NonNull AppCompatEditText inputPhone, @NonNull ConstraintLayout root,
      @NonNull ScrollView scrollRoot, @NonNull PagerAd viewPagerAd) {
    this.rootView = rootView;
    this.buttonRegistration = buttonRegistration;
    this.buttonRegistrationHaveCard = buttonRegistrationHaveCard;
    this.containerDecorator = containerDecorator;
    this.containerDecorators = containerDecorators;
    this.hintPhone = hintPhone;
    this.imageDecorator = imageDecorator;
    this.imageDecoratorCount = imageDecoratorCount;
    this.imageDecoratorLine = imageDecoratorLine;
    this.inputPhone = inputPhone;
    this.root = root;
    this.scrollRoot = scrollRoot;
    this.viewPagerAd = viewPagerAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given a parent for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Attaching happens once, below, and a true
    // value with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value is still readable after a
    // break. That value is the identifier of the lookup that failed.
    int id;
    // The lookups run in a fixed order, and the first null result leaves the block. For example,
    // if hint_phone and input_phone were both absent, the break happens at hint_phone, and only
    // that id is reported.
    missingId: {
      id = R.id.button_registration;
      Button buttonRegistration = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegistration == null) {
        break missingId;
      }

      id = R.id.button_registration_have_card;
      Button buttonRegistrationHaveCard = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegistrationHaveCard == null) {
        break missingId;
      }

      id = R.id.container_decorator;
      LinearLayout containerDecorator = ViewBindings.findChildViewById(rootView, id);
      if (containerDecorator == null) {
        break missingId;
      }

      id = R.id.container_decorators;
      FrameLayout containerDecorators = ViewBindings.findChildViewById(rootView, id);
      if (containerDecorators == null) {
        break missingId;
      }

      id = R.id.hint_phone;
      TextView hintPhone = ViewBindings.findChildViewById(rootView, id);
      if (hintPhone == null) {
        break missingId;
      }

      id = R.id.image_decorator;
      ImageView imageDecorator = ViewBindings.findChildViewById(rootView, id);
      if (imageDecorator == null) {
        break missingId;
      }

      id = R.id.image_decorator_count;
      ImageView imageDecoratorCount = ViewBindings.findChildViewById(rootView, id);
      if (imageDecoratorCount == null) {
        break missingId;
      }

      id = R.id.image_decorator_line;
      View imageDecoratorLine = ViewBindings.findChildViewById(rootView, id);
      if (imageDecoratorLine == null) {
        break missingId;
      }

      id = R.id.input_phone;
      AppCompatEditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      // This cast runs before the scroll_root and view_pager_ad lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException before those two ids are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scroll_root;
      ScrollView scrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollRoot == null) {
        break missingId;
      }

      id = R.id.view_pager_ad;
      PagerAd viewPagerAd = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerAd == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root is passed twice, once as rootView
      // and once as root.
      return new FragmentLoginBinding((ConstraintLayout) rootView, buttonRegistration,
          buttonRegistrationHaveCard, containerDecorator, containerDecorators, hintPhone,
          imageDecorator, imageDecoratorCount, imageDecoratorLine, inputPhone, root, scrollRoot,
          viewPagerAd);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message. It is used only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
