/*
 * Shows the user's saved payment cards, or a WebView page for adding a card or registering, and
 * slides between the two views. User actions go to the injected presenter: pull to refresh, add,
 * delete, and page navigation through checkUrl. Lists, URLs and results come back through the
 * CardsMvpView callbacks. onSecurityCheckResult decides what a check result means: with a card id
 * pending it deletes that card on pass, otherwise it loads the list or leaves the screen.
 */
package ua.norteren.android.ui.cards;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;

import java.util.List;

import javax.inject.Inject;

import ua.norteren.android.R;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.databinding.FragmentMyCardsBinding;
import ua.norteren.android.network.cards.Card;
import ua.norteren.android.ui.attrs.ColorTheme;
import ua.norteren.android.ui.base.BaseFragment;
import ua.norteren.android.ui.dialog.InfoDialogFragment;
import ua.norteren.android.utils.AnimationManager;
import ua.norteren.android.utils.SnackbarManager;
import ua.norteren.android.utils.TextFormatManager;
import ua.norteren.android.utils.UrlUtil;

public class CardsFragment extends BaseFragment implements CardsMvpView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled by the inject call in setupView, which must run before anything here uses the
     * presenter, including the detach in onDestroyView.
     */
    @Inject
    CardsMvpPresenter<CardsMvpView> mPresenter;

    /**
     * Set in onCreateView and cleared in onDestroyView; listeners and presenter callbacks read it,
     * so they must run only while the view exists.
     */
    private FragmentMyCardsBinding binding;
    /**
     * Kept so that a newer blocked-account dialog can close the previous one, and so that its own
     * positive button can close it.
     */
    private InfoDialogFragment infoDialogFragment;
    private ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener;
    /**
     * Id of the card whose delete button was pressed; while it is non-null, the next security
     * result decides that deletion instead of loading the list.
     */
    private String mCurrentCardId;
    /**
     * Set when adding a card begins, so the first page that finishes loading wipes the WebView
     * history and canGoBack starts out false.
     */
    private boolean clearHistory = false;

    public CardsFragment() {
        setCategory(AppConstants.FRAGMENT_CATEGORY_CARDS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyCardsBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Asks for the security check on every start with no card pending, so returning to the
        // screen asks again.
        showSecurityDialog();
        // Pull to refresh is allowed only while the list shows or the page is scrolled to its top;
        // otherwise pulling down inside a scrolled page would refresh it instead of scrolling up.
        mOnScrollChangedListener = () -> {
            if (binding.webView.getVisibility() == View.VISIBLE && binding.webView.getScrollY() != 0) {
                binding.swipeRefreshLayout.setEnabled(false);
            } else {
                binding.swipeRefreshLayout.setEnabled(true);
            }
        };
        binding.swipeRefreshLayout.getViewTreeObserver().addOnScrollChangedListener(mOnScrollChangedListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dropping the pending id on pause forgets an unfinished delete, so the check asked for on
        // the next start is treated as a list load.
        mCurrentCardId = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        hideSecurityDialog(false);
        binding.containerCardsList.removeAllViews();
        binding.swipeRefreshLayout.getViewTreeObserver().removeOnScrollChangedListener(mOnScrollChangedListener);
    }

    @Override
    public void onDestroyView() {
        // Detaches first, so presenter callbacks guarded by getMvpView() stop before binding is
        // set to null.
        mPresenter.onDetach(this);
        binding = null;
        super.onDestroyView();
    }

    @Override
    protected void setupView(View view) {
        getBaseActivity().getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        getBaseActivity().changeToolbar(ColorTheme.YELLOW, getString(R.string.title_menu_cards));
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.green_center);
        binding.swipeRefreshLayout.setDistanceToTriggerSync(getResources().getDimensionPixelOffset(R.dimen.margin_double));
        binding.webView.getSettings().setJavaScriptEnabled(true);

        binding.itemNewCard.setOnClickListener(v -> {
            // Marks the first page of this flow so that onPageFinished clears the history once it
            // loads.
            clearHistory = true;
            mPresenter.addNewCard();
        });

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Only navigations in the visible WebView are reported; checkUrl calls onUrlCheck
                // back only for one of the presenter's four result URLs.
                if (webView.getVisibility() == View.VISIBLE) {
                    mPresenter.checkUrl(url);
                }

                // Returning false lets the WebView load every URL itself, including the result
                // URLs it has just reported.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                binding.swipeRefreshLayout.setRefreshing(false);

                // чистим history, если открыт первый URL
                if (clearHistory) {
                    clearHistory = false;
                    // Done after the page finishes, so the new page stays current while everything
                    // before it is dropped.
                    view.clearHistory();
                }
                changeWebViewBackVisibility(binding.webView.canGoBack());
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }
        });

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        binding.webView.setFocusable(true);
        binding.webView.setFocusableInTouchMode(true);
        // While the WebView is visible, Back hides it and returns false, leaving the event
        // unconsumed. Other Back key events are consumed; all other keys reach the page.
        binding.webView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }

            if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.getVisibility() == View.VISIBLE) {
                changeWebViewVisibility(false);
                return false;
            }
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
    }

    @Override
    public void onRefresh() {
        if (binding.webView.getVisibility() == View.VISIBLE) {
            binding.webView.reload();
        } else {
            mPresenter.getCardList();
        }
    }

    @Override
    public void setupRegistration() {
        // do nothing
    }

    @Override
    public void showCards(List<Card> cardsList) {
        changeWebViewVisibility(false);

        // Rows are rebuilt from scratch on every call; an empty list leaves the container with no
        // rows.
        binding.containerCardsList.removeAllViews();
        for (Card card : cardsList) {
            View cardItemView = getLayoutInflater().inflate(R.layout.item_card, binding.containerCardsList, false);

            ImageView imgPaymentSystem = cardItemView.findViewById(R.id.img_payment_system);
            TextView tvCardName = cardItemView.findViewById(R.id.text_card_name);
            TextView tvCardNumber = cardItemView.findViewById(R.id.text_card_number);
            ImageButton imbDelete = cardItemView.findViewById(R.id.imb_delete);

            // A mask starting with 4 gets the Visa icon; one starting with 5, or with anything
            // else, gets the Mastercard icon.
            Glide.with(cardItemView)
                    .load(card.getCardNumberMask().charAt(0) == '4' ? R.drawable.ic_card_visa : R.drawable.ic_card_mastercard)
                    .into(imgPaymentSystem);
            tvCardName.setText(card.getId());
            tvCardNumber.setText(TextFormatManager.formatCardNumber(card.getCardNumberMask()));

            binding.containerCardsList.addView(cardItemView);

            imbDelete.setOnClickListener(v -> {
                // Delete only records the id and asks for the security check; deleteCard is called
                // from onSecurityCheckResult once the check passes.
                mCurrentCardId = card.getId();
                showSecurityDialog();
            });
        }
    }

    @Override
    public void openUrl(String url) {
        // The WebView is shown before loading, because shouldOverrideUrlLoading reports URLs only
        // while it is visible.
        changeWebViewVisibility(true);
        binding.webView.loadUrl(url);
    }

    @Override
    public void onUrlCheck(boolean isSuccess, boolean isRegistration) {
        // The WebView is hidden first, so refresh and the security result treat the screen as the
        // list from here on.
        changeWebViewVisibility(false);

        if (isSuccess) {
            if (isRegistration) {
                mPresenter.registerMasterpass();
                SnackbarManager.showSnackBar(binding.getRoot(), "Загрузка может занять какое-то время, пожалуйста подождите", true);
            } else {
                mPresenter.getCardList();
            }
        } else {
            String errorString = getString(isRegistration ? R.string.error_registration : R.string.error_adding_card);
            SnackbarManager.showSnackBar(binding.getRoot(), errorString, true);
        }
    }

    @Override
    public void onCardDelete(boolean isSuccess) {
        String messageString = getString(isSuccess ? R.string.msg_card_deleted : R.string.error_card_delete);
        SnackbarManager.showSnackBar(binding.getRoot(), messageString, true);

        // The list is reloaded whether or not the delete worked, so the rows show the server's
        // state either way.
        mPresenter.getCardList();
    }

    @Override
    public void onMasterpassAccountBlocked() {
        // Closing the old dialog first keeps at most one blocked-account dialog on screen when
        // several loads report the block.
        if (infoDialogFragment != null) {
            infoDialogFragment.dismissAllowingStateLoss();
        }

        infoDialogFragment = new InfoDialogFragment.Builder()
                .title(R.string.title_attention)
                .description(R.string.error_masterpass_blocked)
                .positiveButtonText(R.string.btn_text_go_to_masterpass)
                .negativeButtonText(R.string.btn_text_ok)
                .positiveOnClickListener(dialog -> {
                    infoDialogFragment.dismissAllowingStateLoss();
                    UrlUtil.openURL(getString(R.string.mastercard_password_recover_url));
                })
                .build();
        FragmentManager fragmentManager = getFragmentManager();
        // getFragmentManager returns null once the fragment is detached; the dialog is then built
        // but not shown.
        if (fragmentManager != null) {
            infoDialogFragment.show(fragmentManager, "InfoDialogFragment");
        }
    }

    @Override
    public void onSecurityCheckResult(boolean isPassed) {
        // A pending id means this result answers a delete request; the id is cleared on pass or
        // fail, so a failed check cancels only that one delete.
        if (mCurrentCardId != null) {
            // удаляем карту
            if (isPassed) {
                mPresenter.deleteCard(mCurrentCardId);
            }
            mCurrentCardId = null;
        } else {
            // или получаем карты, или закрываем экран
            if (binding.webView.getVisibility() != View.VISIBLE) {
                if (isPassed) {
                    mPresenter.getCardList();
                } else {
                    getBaseActivity().onBackPressed();
                }
            }
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();

        if (!binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();

        if (binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void changeWebViewVisibility(boolean isVisible) {
        // Each branch acts only on a real change, so showCards calling this with false while the
        // list already shows moves nothing.
        if (isVisible && binding.webView.getVisibility() != View.VISIBLE) {
            AnimationManager.startExitAnimation(binding.containerCards, AnimationManager.Direction.Left, View.GONE);
            AnimationManager.startEnterAnimation(binding.webView, AnimationManager.Direction.Right);
            binding.webView.requestFocus();
        } else if (!isVisible && binding.webView.getVisibility() == View.VISIBLE) {
            AnimationManager.startExitAnimation(binding.webView, AnimationManager.Direction.Right, View.GONE);
            AnimationManager.startEnterAnimation(binding.containerCards, AnimationManager.Direction.Left);
        }
    }

    private void changeWebViewBackVisibility(boolean isVisible) {

    }
}
