/*
 * Shows special offers and news pages in a WebView under a tab strip, with pull-to-refresh and an
 * in-page back button. Tab position 0 loads the offers URL and any other position loads the news
 * URL, and it sets clearHistory so the next finished page wipes the WebView history. Links
 * starting with the url_amicenergy prefix stay in the WebView, and other links go to
 * UrlUtil.openURL. Each finished page stops the spinner and shows or hides the back view from
 * canGoBack. SSL errors stop the spinner and show one InfoDialogFragment describing the error.
 */
package ua.norteren.android.ui.main.news;

import android.net.http.SslError;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import ua.norteren.android.R;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.databinding.FragmentNewsSpecialOffersBinding;
import ua.norteren.android.ui.attrs.ColorTheme;
import ua.norteren.android.ui.base.BaseFragment;
import ua.norteren.android.ui.dialog.InfoDialogFragment;
import ua.norteren.android.ui.view.CustomTabView;
import ua.norteren.android.utils.UrlUtil;

public class NewsSpecialOffersFragment extends BaseFragment implements NewsSpecialOffersMvpView, SwipeRefreshLayout.OnRefreshListener, CustomTabView.OnTabSelectCallback {
    /**
     * The last SSL error dialog shown. A new error dismisses it before showing the next one, so at
     * most one is on screen.
     */
    private InfoDialogFragment infoDialogFragment;
    /**
     * Held so onStop removes the exact listener instance that onStart added.
     */
    private ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener;
    /**
     * Set by onTabSelected and reset by shouldOverrideUrlLoading. While it is true, every finished
     * page clears the WebView history.
     */
    private boolean clearHistory = false;
    /**
     * Null between onDestroyView and the next onCreateView.
     */
    private FragmentNewsSpecialOffersBinding binding;
    /**
     * Null until setupView runs inject. The injector writes it directly, so it can't be private.
     */
    @Inject
    NewsSpecialOffersMvpPresenter<NewsSpecialOffersMvpView> mPresenter;

    public NewsSpecialOffersFragment() {
        setCategory(AppConstants.FRAGMENT_CATEGORY_MAIN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNewsSpecialOffersBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pull-to-refresh is enabled only while the WebView is at its top (scrollY 0). At scrollY
        // 120, for example, a downward drag scrolls the page instead of starting a reload.
        binding.swipeRefreshLayout.getViewTreeObserver().addOnScrollChangedListener(
                mOnScrollChangedListener = () -> {
                    if (binding.webView.getScrollY() == 0) {
                        binding.swipeRefreshLayout.setEnabled(true);
                    } else {
                        binding.swipeRefreshLayout.setEnabled(false);
                    }
                });
    }

    @Override
    public void onStop() {
        // Removed on every stop so that the listener added again on the next start doesn't pile
        // up.
        binding.swipeRefreshLayout.getViewTreeObserver().removeOnScrollChangedListener(mOnScrollChangedListener);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter from this view before the binding is released.
        mPresenter.onDetach(this);
        binding = null;
        super.onDestroyView();
    }

    @Override
    protected void setupView(View view) {
        // Injection must come first, because mPresenter is null until inject fills it and onAttach
        // is called on it next.
        getBaseActivity().getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        getBaseActivity().changeToolbar(ColorTheme.YELLOW, getString(R.string.btn_text_special_offers_news));

        binding.customTab.initTabs(getResources().getStringArray(R.array.news_special_offers_tabs), this);

        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.green_center);
        binding.swipeRefreshLayout.setDistanceToTriggerSync(getResources().getDimensionPixelOffset(R.dimen.margin_double));
        // The spinner shows from the start and is turned off by onPageFinished or by an SSL error.
        binding.swipeRefreshLayout.setRefreshing(true);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any link navigation ends the post-tab history clearing, so pages reached by
                // links keep their back entries.
                clearHistory = false;
                // Returning false lets the WebView load a prefixed link itself, with the spinner
                // showing until it finishes. Returning true keeps the WebView from loading the
                // URL: non-null URLs are handed to UrlUtil.openURL and a null URL is dropped.
                if (url != null && url.startsWith(getString(R.string.url_amicenergy))) {
                    binding.swipeRefreshLayout.setRefreshing(true);
                    return false;
                } else if (url != null){
                    UrlUtil.openURL(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // After a tab switch, the finished page clears the history, so canGoBack is false
                // and the back view is hidden. After a link tap, clearHistory is false, the
                // history is kept, and the back view appears.
                if (clearHistory) {
                    view.clearHistory();
                }
                changeWebViewBackVisibility(binding.webView.canGoBack());
                binding.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // The WebViewClient default cancels the request, so the page stays unloaded and
                // only the dialog reports the error.
                super.onReceivedSslError(view, handler, error);
                binding.swipeRefreshLayout.setRefreshing(false);
                String message;
                // Maps the primary SslError code to a message. Codes not listed here fall through
                // to the unknown-error text.
                switch (error.getPrimaryError()) {
                    case SslError.SSL_NOTYETVALID:
                        message = getString(R.string.ssl_notyetvalid_error);
                        break;
                    case SslError.SSL_EXPIRED:
                        message = getString(R.string.ssl_expired_error);
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message = getString(R.string.ssl_idmismatch_error);
                        break;
                    case SslError.SSL_UNTRUSTED:
                        message = getString(R.string.ssl_untrusted_error);
                        break;
                    default:
                        message = getString(R.string.ssl_unknown_error);
                        break;
                }
                // Closes a dialog left from an earlier error. The state-loss variant also works
                // after the state has been saved.
                if (infoDialogFragment != null) {
                    infoDialogFragment.dismissAllowingStateLoss();
                }
                infoDialogFragment = new InfoDialogFragment.Builder()
                        .title(R.string.ssl_certificate_error_title)
                        .description(message)
                        .build();
                FragmentManager fragmentManager = getFragmentManager();
                // getFragmentManager returns null once the fragment is detached. In that case
                // nothing is shown, although infoDialogFragment still points to the new dialog.
                if (fragmentManager != null) {
                    infoDialogFragment.show(fragmentManager, "InfoDialogFragment");
                }
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);

            }
        });
        // Steps back only within the WebView history; with no entries the click does nothing.
        binding.backView.setOnClickListener((v) -> {
            if (binding.webView.canGoBack())
                binding.webView.goBack();
        });
    }

    private void changeWebViewBackVisibility(boolean visible) {
        // Animates the back view appearing or disappearing within the swipe layout.
        TransitionManager.beginDelayedTransition(binding.swipeRefreshLayout);
        binding.backView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onRefresh() {
        // Reloads the current page, and onPageFinished stops the spinner. A reload doesn't pass
        // through shouldOverrideUrlLoading, so clearHistory keeps its value.
        binding.webView.reload();
    }

    @Override
    public void onTabSelected(int position) {
        // The finished page drops earlier entries, so back never returns to the previous tab's
        // pages.
        clearHistory = true;
        if (position == 0) {
            binding.webView.loadUrl(getString(R.string.url_special_offers));
        } else {
            binding.webView.loadUrl(getString(R.string.url_news));
        }
    }

}
