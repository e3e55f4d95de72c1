/*
 * Holds typed references to the views of the cards layout: a scrolling card list with its
 * containers, a new-card item, a SwipeRefreshLayout and a WebView. inflate creates the tree and
 * passes its root to bind. bind resolves six children by id and throws on the first missing one,
 * so no field is null in a constructed instance. The root field and getRoot refer to the same
 * FrameLayout.
 */
package ua.norteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.norteren.android.R;

public final class FragmentMyCardsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView cardsList;

  @NonNull
  public final LinearLayout containerCards;

  @NonNull
  public final LinearLayout containerCardsList;

  @NonNull
  public final LinearLayout itemNewCard;

  /**
   * root is the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final WebView webView;

  private FragmentMyCardsBinding(@NonNull FrameLayout rootView, @NonNull ScrollView cardsList,
      @NonNull LinearLayout containerCards, @NonNull LinearLayout containerCardsList,
      @NonNull LinearLayout itemNewCard, @NonNull FrameLayout root,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.cardsList = cardsList;
    this.containerCards = containerCards;
    this.containerCardsList = containerCardsList;
    this.itemNewCard = itemNewCard;
    this.root = root;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is built with no parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attachment is done below, and a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_my_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCardsBinding bind(@NonNull View rootView) {
    // id carries the identifier of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Lookups run from cards_list through web_view, and the first null result ends the block. For
    // example, if swipe_refresh_layout and web_view were both missing, only swipe_refresh_layout
    // is reported.
    missingId: {
      id = R.id.cards_list;
      ScrollView cardsList = ViewBindings.findChildViewById(rootView, id);
      if (cardsList == null) {
        break missingId;
      }

      id = R.id.container_cards;
      LinearLayout containerCards = ViewBindings.findChildViewById(rootView, id);
      if (containerCards == null) {
        break missingId;
      }

      id = R.id.container_cards_list;
      LinearLayout containerCardsList = ViewBindings.findChildViewById(rootView, id);
      if (containerCardsList == null) {
        break missingId;
      }

      id = R.id.item_new_card;
      LinearLayout itemNewCard = ViewBindings.findChildViewById(rootView, id);
      if (itemNewCard == null) {
        break missingId;
      }

      // This cast comes before the swipe_refresh_layout and web_view lookups. A root that is not a
      // FrameLayout throws ClassCastException before those two ids are checked.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as root. Both fields hold the same
      // view.
      return new FragmentMyCardsBinding((FrameLayout) rootView, cardsList, containerCards,
          containerCardsList, itemNewCard, root, swipeRefreshLayout, webView);
    }
    // Converts the failed id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
