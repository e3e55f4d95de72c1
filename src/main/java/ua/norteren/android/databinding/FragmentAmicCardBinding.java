/*
 * Binds the views of the fragment_amic_card layout: a LinearLayout root and eight views below it,
 * among them an AmicCard, a SumDecorator, a ScrollView, an ImageView, a LinearLayout container,
 * two TextViews and a button. Both inflate overloads inflate the layout and pass its root to bind,
 * which finds every child by id in a fixed order and builds the binding only when all are present.
 * The root is exposed twice, through getRoot and the public field root. A missing child aborts
 * binding with a NullPointerException naming its id.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;
import ua.norteren.android.ui.view.AmicCard;
import ua.norteren.android.ui.view.SumDecorator;

public final class FragmentAmicCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AmicCard amiccardView;

  @NonNull
  public final Button buttonPayWithMyamic;

  @NonNull
  public final LinearLayout containerHideInfo;

  @NonNull
  public final ImageView imgBlur;

  /**
   * Holds the same object as rootView; bind sets it by casting the root instead of looking up an
   * id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final SumDecorator sumDecoratorBalance;

  @NonNull
  public final TextView textProductAmount;

  @NonNull
  public final TextView textWatchOperationsHistory;

  private FragmentAmicCardBinding(@NonNull LinearLayout rootView, @NonNull AmicCard amiccardView,
      @NonNull Button buttonPayWithMyamic, @NonNull LinearLayout containerHideInfo,
      @NonNull ImageView imgBlur, @NonNull LinearLayout root, @NonNull ScrollView scrollRoot,
      @NonNull SumDecorator sumDecoratorBalance, @NonNull TextView textProductAmount,
      @NonNull TextView textWatchOperationsHistory) {
    this.rootView = rootView;
    this.amiccardView = amiccardView;
    this.buttonPayWithMyamic = buttonPayWithMyamic;
    this.containerHideInfo = containerHideInfo;
    this.imgBlur = imgBlur;
    this.root = root;
    this.scrollRoot = scrollRoot;
    this.sumDecoratorBalance = sumDecoratorBalance;
    this.textProductAmount = textProductAmount;
    this.textWatchOperationsHistory = textWatchOperationsHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmicCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root rather than parent. Attaching is
    // left to addView, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_amic_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmicCardBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so a break leaves it naming the view that was not
    // found. For example, if img_blur is missing, the lookup stops there, and scroll_root and the
    // later ids are never checked.
    int id;
    missingId: {
      id = R.id.amiccard_view;
      AmicCard amiccardView = ViewBindings.findChildViewById(rootView, id);
      if (amiccardView == null) {
        break missingId;
      }

      id = R.id.button_pay_with_myamic;
      Button buttonPayWithMyamic = ViewBindings.findChildViewById(rootView, id);
      if (buttonPayWithMyamic == null) {
        break missingId;
      }

      id = R.id.container_hide_info;
      LinearLayout containerHideInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerHideInfo == null) {
        break missingId;
      }

      id = R.id.img_blur;
      ImageView imgBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgBlur == null) {
        break missingId;
      }

      // No lookup is needed for root, but this cast throws ClassCastException unless the layout
      // root is a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.scroll_root;
      ScrollView scrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollRoot == null) {
        break missingId;
      }

      id = R.id.sum_decorator_balance;
      SumDecorator sumDecoratorBalance = ViewBindings.findChildViewById(rootView, id);
      if (sumDecoratorBalance == null) {
        break missingId;
      }

      id = R.id.text_product_amount;
      TextView textProductAmount = ViewBindings.findChildViewById(rootView, id);
      if (textProductAmount == null) {
        break missingId;
      }

      id = R.id.text_watch_operations_history;
      TextView textWatchOperationsHistory = ViewBindings.findChildViewById(rootView, id);
      if (textWatchOperationsHistory == null) {
        break missingId;
      }

      return new FragmentAmicCardBinding((LinearLayout) rootView, amiccardView, buttonPayWithMyamic,
          containerHideInfo, imgBlur, root, scrollRoot, sumDecoratorBalance, textProductAmount,
          textWatchOperationsHistory);
    }
    // The message names the failed id as package:type/entry, such as one ending in
    // id/text_product_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
