/*
 * Shows the P2P transfer page in a WebView inside a pull-to-refresh layout. setupView injects and
 * attaches the presenter, sets the toolbar, configures the WebView and starts loading the page.
 * The refresh spinner stays on until a page finishes. Links under the url_ipay prefix stay in the
 * WebView, and all others go to UrlUtil. A main-frame load error swaps the web content for an
 * error container, whose repeat button brings the content back and reloads the start page.
 * Pull-to-refresh is enabled only while the page is scrolled to the top.
 */
package ua.norteren.android.ui.p2p;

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

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import ua.norteren.android.R;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.databinding.FragmentP2pTransferBinding;
import ua.norteren.android.network.state.ConnectionReceiver;
import ua.norteren.android.ui.attrs.ColorTheme;
import ua.norteren.android.ui.base.BaseFragment;
import ua.norteren.android.utils.UrlUtil;

public class P2PTransferFragment extends BaseFragment implements P2PTransferMvpView, SwipeRefreshLayout.OnRefreshListener {
    @Inject
    P2PTransferMvpPresenter<P2PTransferMvpView> mPresenter;

    private FragmentP2pTransferBinding binding;
    private ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener;

    /**
     * When true, onPageFinished clears the WebView's back history. Each URL passed to
     * shouldOverrideUrlLoading resets it to false.
     */
    private boolean clearHistory = false;

    public P2PTransferFragment() {
        setCategory(AppConstants.FRAGMENT_CATEGORY_P2P);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentP2pTransferBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Enabling refresh only at scroll position 0 means an upward drag on a scrolled page
        // scrolls the page instead of starting a refresh.
        mOnScrollChangedListener = () -> {
            if (binding.webView.getScrollY() == 0)
                binding.swipeRefreshLayout.setEnabled(true);
            else
                binding.swipeRefreshLayout.setEnabled(false);

        };
        binding.swipeRefreshLayout.getViewTreeObserver().addOnScrollChangedListener(mOnScrollChangedListener);
    }

    @Override
    public void onStop() {
        // Removed here because the listener reads binding. onStart adds a fresh one each time the
        // fragment starts.
        binding.swipeRefreshLayout.getViewTreeObserver().removeOnScrollChangedListener(mOnScrollChangedListener);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach(this);
        // Cleared after the presenter is detached, so binding must not be used past this point.
        binding = null;
        super.onDestroyView();
    }

    @Override
    protected void setupView(View view) {
        // Injection must come before onAttach, because mPresenter is unset until then.
        getBaseActivity().getActivityComponent().inject(this);
        mPresenter.onAttach(this);

        getBaseActivity().changeToolbar(ColorTheme.YELLOW, getString(R.string.title_p2p_transfers));

        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.green_center);

        binding.swipeRefreshLayout.setDistanceToTriggerSync(getResources().getDimensionPixelOffset(R.dimen.margin_double));
        // The spinner shows until onPageFinished for the first load.
        binding.swipeRefreshLayout.setRefreshing(true);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                clearHistory = false;

                // Returning false lets the WebView load the URL itself, with the spinner running
                // until onPageFinished. Any other URL opens through UrlUtil, and returning true
                // keeps the WebView from loading it.
                if (url != null && url.startsWith(getString(R.string.url_ipay))) {
                    binding.swipeRefreshLayout.setRefreshing(true);
                    return false;
                }

                if (url != null) UrlUtil.openURL(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (clearHistory)
                    view.clearHistory();

                binding.swipeRefreshLayout.setRefreshing(false);
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                ConnectionReceiver.checkNetworkConnection();

                // Blanking the page replaces the failed content before the layout is swapped for
                // the error container.
                view.loadUrl("about:blank");
                binding.swipeRefreshLayout.setVisibility(View.GONE);
                binding.containerLoadingError.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // Name-resolution failures and sub-resource failures are ignored here and leave the
                // view as it is. Every other main-frame error goes to the older handler.
                if (req.isForMainFrame() && !rerr.getDescription().equals("net::ERR_NAME_NOT_RESOLVED"))
                    onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        // Back with history navigates back and is reported as handled. Every other key event is
        // passed on.
        binding.webView.setOnKeyListener((view1, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack();

                        return true;
                    }
                }
            }
            return false;
        });

        // Undoes the error state set in onReceivedError. It restarts from the P2P start URL, not
        // the URL that failed.
        binding.buttonRepeat.setOnClickListener(v -> {
            binding.containerLoadingError.setVisibility(View.GONE);
            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
            binding.swipeRefreshLayout.setRefreshing(true);

            ConnectionReceiver.checkNetworkConnection();
            binding.webView.loadUrl(getString(R.string.url_p2p));
        });

        binding.webView.loadUrl(getString(R.string.url_p2p));
    }

    @Override
    public void onRefresh() {
        // Reloads the current page. The spinner started by the pull is turned off in
        // onPageFinished.
        binding.webView.reload();
    }
}
