/*
 * Base fragment that shows a 3-D Secure confirmation page in a web view and extracts the bank's
 * response for subclasses to commit. setupView reads the order and 3DS parameters from the
 * arguments. It then either opens the ACS URL directly (the isGooglePayConfirmation path) or fills
 * an HTML form template and loads it as data. onPageLoaded drives a small stage machine: the first
 * load auto-submits the form, the next reads PaRes and MD through JavaScript, and a later load of
 * the term URL reads the result again. If the term URL finishes while the fragment is stopped,
 * parsing waits until onStart. Parsed data goes to commitTransfer, and cancel or missing arguments
 * close the screen.
 */
package ua.norteren.android.ui.base.payment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import im.delight.android.webview.AdvancedWebView;

import ua.norteren.android.R;
import ua.norteren.android.databinding.Fragment3dsBinding;
import ua.norteren.android.ui.MainActivity;
import ua.norteren.android.ui.attrs.ColorTheme;

public abstract class Base3dsFragment extends BaseConfrimFragment
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bundle keys under which the order and 3DS parameters arrive as fragment arguments.
     */
    protected static final String KEY_ORDER_ID = "key_order_id";
    protected static final String KEY_TERM_URL = "key_term_url";
    protected static final String KEY_ACS_URL = "key_acs_url";
    protected static final String KEY_PA_REQ = "key_pa_req";
    protected static final String KEY_MD = "key_md";
    protected static final String KEY_IS_MASTER_PASS = "key_isMasterPass";
    protected static final String KEY_IS_GOOGLE_PAY = "key_is_google_pay";
    protected static final String KEY_CARD_ALIAS = "key_card_alias";

    public static final String EMPTY_STRING = "";
    /**
     * JavaScript expressions that read the innerHTML of the PaRes and MD elements. They are
     * substituted into PARSE_3D_RESPONCE.
     */
    protected static final String RES_VALUE = "document.getElementById(\"PaRes\").innerHTML";
    public static final String OTP_VALUE = "document.getElementById(\"MD\").innerHTML";
    /**
     * A javascript: URL that clicks the Submit element. loadUrl uses it to auto-post the initial
     * form.
     */
    public static final String SUBMIT_CLICK = "javascript: (function() {document.getElementById(\"Submit\").click();void(0);}) ();";
    public static final String UTF_8 = "UTF-8";
    public static final String TEXT_HTML = "text/html";
    public static final String TERM_URL_KEY = "3dsTermUrl";
    /**
     * Separator the script puts between PaRes and MD. Results are split on it and only the first
     * part is kept. Read as a regex, its characters are all literal.
     */
    public static final String SPLIT_REGEX = "_-_-_";
    /**
     * Despite the name, this is a double quote. evaluateJavascript returns strings JSON-quoted, so
     * these quotes are stripped from results.
     */
    public static final String SLASH_STRING = "\"";
    public static final String NULL_STRING = "null";

    /**
     * The two %s placeholders are filled with RES_VALUE and OTP_VALUE, giving a function that
     * returns PaRes + separator + MD. Example: PaRes abc and MD 42 give "abc_-_-_42" (with
     * quotes), which splits into "abc and 42"; removing the quotes leaves abc.
     */
    public static final String PARSE_3D_RESPONCE =
            "(function() { return %s + \"" + SPLIT_REGEX + "\" + %s; })();";
    public static final String PARSE_3D_RESPONCE_PRE_L =
            "(function() { return %s + \"" + SPLIT_REGEX + "\" + %s; })();";
    /**
     * Reads the threedsData element of the term page. It is used only on the
     * isGooglePayConfirmation path.
     */
    public static final String THREE_D_S_DATA_VALUE =
            "(function() { return document.getElementById(\"threedsData\").innerHTML; })();";
    /**
     * Placeholder tokens in the R.string.html_3ds template that load3DSecurePage replaces with the
     * real values.
     */
    public static final String ACS_URL_VARIABLE = "acsUrlVariable";
    public static final String TERM_URL_VALUE = "TermUrlValue";
    public static final String PA_REQ_VALUE = "PaReqValue";
    public static final String MD_VALUE = "MDValue";

    private Fragment3dsBinding binding;

    /**
     * Stays None until the arguments are read, then onPageLoaded advances it on each finished page
     * of the form path.
     */
    protected Stages3DSecure mCurrentStage = Stages3DSecure.None;
    protected String mOrderId;
    private boolean isGooglePayConfirmation = false;
    protected String mAcsUrl;
    protected String mTermUrl;
    protected String mPaReq;
    protected String mMd;

    /**
     * onStop clears this flag and onStart sets it. isTermUrlLoaded records a term-URL load that
     * happened while stopped, so that onStart can parse it once.
     */
    private boolean isInForeground = true;
    private boolean isTermUrlLoaded = false;

    /**
     * Kept so that onStop removes the same listener that onStart added.
     */
    protected ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = Fragment3dsBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pull-to-refresh is enabled only while the web view is scrolled to the top, so swiping
        // down inside a scrolled page scrolls it instead of reloading.
        binding.swipeRefreshLayout.getViewTreeObserver().addOnScrollChangedListener(
                mOnScrollChangedListener = () -> {
                    if (binding.webView.getScrollY() == 0)
                        binding.swipeRefreshLayout.setEnabled(true);
                    else
                        binding.swipeRefreshLayout.setEnabled(false);
                });
        isInForeground = true;
        // Runs the parse that onPageLoaded deferred. The flag is cleared first so the parse
        // happens only once.
        if (isTermUrlLoaded) {
            isTermUrlLoaded = false;
            parseWebViewResult();
        }
    }

    @Override
    public void onStop() {
        binding.swipeRefreshLayout.getViewTreeObserver().removeOnScrollChangedListener(
                mOnScrollChangedListener);
        isInForeground = false;
        super.onStop();
    }

    @Override
    protected void setupView(View view) {
        getBaseActivity().changeToolbar(ColorTheme.YELLOW, getString(R.string.title_confirm_payment));

        // Without arguments the stage stays None and the fields stay null, so load3DSecurePage
        // calls operationFail.
        if (getArguments() != null) {
            isGooglePayConfirmation = getArguments().getBoolean(KEY_IS_GOOGLE_PAY);
            mOrderId = getArguments().getString(KEY_ORDER_ID);
            mAcsUrl = getArguments().getString(KEY_ACS_URL);
            mTermUrl = getArguments().getString(KEY_TERM_URL);
            mPaReq = getArguments().getString(KEY_PA_REQ);
            mMd = getArguments().getString(KEY_MD);
            mCurrentStage = Stages3DSecure.InitialInput;
        }

        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.green_center);
        binding.swipeRefreshLayout.setDistanceToTriggerSync(getResources()
               .getDimensionPixelOffset(R.dimen.margin_double));

        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setListener(getBaseActivity(), new AdvancedWebView.Listener() {
            @Override
            public void onPageStarted(String url, Bitmap favicon) {
                Log.d("TEST_3DS", "url - " + url);
            }

            @Override
            public void onPageFinished(String url) {
                Log.d("TEST_3DS", "url - " + url);
                // Every finished page load feeds the stage machine in onPageLoaded.
                onPageLoaded(url);
            }

            @Override
            public void onPageError(int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onDownloadRequested(String url, String suggestedFilename, String mimeType,
                                            long contentLength, String contentDisposition,
                                            String userAgent) {
            }

            @Override
            public void onExternalPageRequest(String url) {
            }
        });
        setWebViewClient(binding.webView);
        // Returning true for the back key consumes it in the web view, so it does not step back
        // through the 3DS pages; the cancel button is the way out.
        binding.webView.setOnKeyListener((v, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);

        if (isGooglePayConfirmation) {
            loadGooglePay3DSecurePage();
        } else {
            load3DSecurePage();
        }

        binding.buttonCancel.setOnClickListener(v -> operationFail());
    }

    @Override
    public void onDestroyView() {
        // The binding lives only between onCreateView and onDestroyView.
        binding = null;
        super.onDestroyView();
    }

    /**
     * Installs a chrome client whose progress callback only defers to the default. Subclasses can
     * override this to attach their own client.
     */
    protected void setWebViewClient(WebView view) {
        view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    public void onRefresh() {
        // The spinner is cleared at once rather than after the reload finishes.
        binding.webView.reload();
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    private void loadGooglePay3DSecurePage() {
        // Only the ACS and term URLs are needed here: the ACS page opens directly, and the term
        // URL is matched later in onPageLoaded.
        if (mAcsUrl != null && mTermUrl != null) {
            binding.webView.loadUrl(mAcsUrl);
            hideLoading();
        } else {
            operationFail();
        }
    }

    private void load3DSecurePage() {
        // The template's placeholder tokens are replaced by plain text substitution. All four
        // values must be present, or else the fragment closes.
        String authHtml = getString(R.string.html_3ds);
        if (mAcsUrl != null && mTermUrl != null && mPaReq != null && mMd != null) {
            authHtml = authHtml.replace(ACS_URL_VARIABLE, mAcsUrl)
                    .replace(TERM_URL_VALUE, mTermUrl)
                    .replace(PA_REQ_VALUE, mPaReq)
                    .replace(MD_VALUE, mMd);
            // When this inline page finishes loading, the stage machine moves on from
            // InitialInput.
            binding.webView.loadData(authHtml, TEXT_HTML, UTF_8);
        } else {
            operationFail();
        }
    }

    /**
     * Marked for JavaScript access. In this class it is called from the evaluateJavascript
     * callbacks and forwards the parsed response together with mMd.
     */
    @JavascriptInterface
    public void onParse3DResponse(String responseHtml) {
        commitTransfer(responseHtml, mMd);
    }

    /**
     * Subclasses submit the parsed 3DS response here; mOtp receives the MD value taken from the
     * arguments.
     */
    protected abstract void commitTransfer(String responseHtml, String mOtp);

    protected void onPageLoaded(String currentUrl) {
        if (isGooglePayConfirmation) {
            // This path has no form stages: only the term-URL load matters, and other URLs are
            // ignored.
            if (currentUrl.equals(mTermUrl)) {
                if (isInForeground)
                    parseWebViewResult();
                else
                    isTermUrlLoaded = true;
            }
        } else {
            switch (mCurrentStage) {
                // The first finished load is the filled template, so the stage advances and the
                // form is auto-submitted.
                case InitialInput: {
                    mCurrentStage = Stages3DSecure.ConfirmationInput;
                    replaceInitialWebViewFields();
                    break;
                }
                // The next load is the page reached after submitting. Its PaRes and MD are read,
                // and a non-empty PaRes is committed right away.
                case ConfirmationInput: {
                    mCurrentStage = Stages3DSecure.Result;
                    String script = String.format(PARSE_3D_RESPONCE, RES_VALUE, OTP_VALUE);
                    binding.webView.evaluateJavascript(script, result -> {
                        if (!result.equalsIgnoreCase(NULL_STRING)) {
                            // A JavaScript null comes back as the string null and is skipped.
                            // Otherwise "abc_-_-_42" yields abc.
                            String fullData = result.split(SPLIT_REGEX)[0].replace(SLASH_STRING, EMPTY_STRING);
                            if (!fullData.isEmpty())
                                onParse3DResponse(fullData);
                        }
                    });
                    hideLoading();
                    break;
                }
                // Later pages are ignored until the term URL finishes. The result is then parsed
                // now or after onStart, and the progress view covers the web view.
                case Result: {
                    if (currentUrl.equals(mTermUrl)) {
                        if (isInForeground)
                            parseWebViewResult();
                        else
                            isTermUrlLoaded = true;
                        showLoading();
                    }
                    break;
                }
            }
        }
    }

    private void parseWebViewResult() {
        if (isGooglePayConfirmation) {
            // A null or empty result closes the fragment, the string null is ignored, and anything
            // else is committed with its quotes stripped.
            binding.webView.evaluateJavascript(THREE_D_S_DATA_VALUE, result -> {
                if (result != null && !result.isEmpty()) {
                    if (!result.equalsIgnoreCase(NULL_STRING))
                        onParse3DResponse(result.replace(SLASH_STRING, EMPTY_STRING));
                } else {
                    operationFail();
                }
            });
        } else {
            // Same PaRes extraction as in the ConfirmationInput stage.
            String script = String.format(PARSE_3D_RESPONCE, RES_VALUE, OTP_VALUE);
            binding.webView.evaluateJavascript(script, result -> {
                if (!result.equalsIgnoreCase(NULL_STRING))
                    onParse3DResponse(result.split(SPLIT_REGEX)[0].replace(SLASH_STRING, EMPTY_STRING));
            });
        }
    }

    private void replaceInitialWebViewFields() {
        // Loading a javascript: URL runs the script in the current page rather than navigating
        // away.
        binding.webView.loadUrl(SUBMIT_CLICK);
    }

    /**
     * Closes by delegating to the activity's back handling, and does nothing while the fragment is
     * detached.
     */
    private void operationFail() {
        if (getBaseActivity() != null)
            getBaseActivity().onBackPressed();
    }

    @Override
    public void showLoading() {
        // The progress view and the web content swap visibility; INVISIBLE keeps their layout
        // space.
        binding.swipeRefreshLayout.setVisibility(View.INVISIBLE);
        binding.containerProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
        binding.containerProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onConfirmDialogResult(boolean completed) {
        // An OK result on MainActivity returns to the main screen. Any other case, including
        // another activity, goes back instead.
        if (getBaseActivity() != null) {
            if (completed && getBaseActivity() instanceof MainActivity)
                ((MainActivity) getBaseActivity()).goToMain();
            else
                getBaseActivity().onBackPressed();
        }
    }


    /**
     * None is the value before the arguments are read. The form path goes InitialInput, then
     * ConfirmationInput, then Result, and stays in Result.
     */
    protected enum Stages3DSecure {InitialInput, ConfirmationInput, Result, None}
}
