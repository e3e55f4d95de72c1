/*
 * Pays for an order read from a QR code. A scanned code goes to the presenter.
 * showBucketInfoLoading swaps the scanner for a spinner, and onBucketInfoLoaded slides in the
 * goods list, the total and the order number, while a loading error brings the scanner back. The
 * user picks a card or Google Pay in the spinner, passes the inherited security dialog, and
 * onSecurityCheckResult sends either the Google Pay token or the selected card to confirmPayment.
 * The presenter may ask for an OTP, 3-D Secure or 3DS2, each handled by a dialog or a pushed
 * confirmation fragment. The card reload and Google Pay events are received only between onStart
 * and onStop.
 */
package ua.norteren.android.ui.main.bucket;

import android.animation.Animator;
import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import ua.norteren.android.R;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.databinding.FragmentBucketBinding;
import ua.norteren.android.event.FragmentEvent;
import ua.norteren.android.model.common.BrowserParams;
import ua.norteren.android.network.bucket.BucketGoods;
import ua.norteren.android.network.cards.Card;
import ua.norteren.android.network.refuel.PaymentResponse;
import ua.norteren.android.ui.MainActivity;
import ua.norteren.android.ui.attrs.ColorTheme;
import ua.norteren.android.ui.cards.CardsFragment;
import ua.norteren.android.ui.dialog.ResultDialogFragment;
import ua.norteren.android.ui.main.refuel.base.PaymentConfirmFragment;
import ua.norteren.android.ui.main.refuel.secure3d.Confirm3dsFragment;
import ua.norteren.android.ui.main.refuel.thee_ds_two.Confirm3ds2Fragment;
import ua.norteren.android.utils.AnimationManager;
import ua.norteren.android.utils.BrowserParamsKt;
import ua.norteren.android.utils.SnackbarManager;
import ua.norteren.android.utils.TextFormatManager;

public class BucketFragment extends PaymentConfirmFragment implements BucketMvpView, QRCodeReaderView.OnQRCodeReadListener {

    @Inject
    BucketMvpPresenter<BucketMvpView> mPresenter;

    private FragmentBucketBinding binding;

    /**
     * Cards in spinner order after the non-card entries; setCards replaces the list and ignores
     * null.
     */
    private List<Card> mCards = new ArrayList<>();
    private Card mSelectedCard;
    /**
     * Base64 Google Pay token; when present it takes priority over mSelectedCard at payment time,
     * and onCardSelected keeps the two apart.
     */
    private String mGooglePayToken;
    /**
     * Order id from requestOtp, kept until the OTP dialog returns so that confirmOtp can send both
     * together.
     */
    private String mOrderId;

    /**
     * Order total parsed from the loaded bucket; it stays 0 until then or when the total is null,
     * and it is the amount passed to Google Pay.
     */
    private long totalAmount = 0;
    private ResultDialogFragment mResultDialog;
    /**
     * Set when an OTP request arrives while the fragment is paused; onResume clears it and shows
     * the dialog then.
     */
    private boolean isShowInputDialog = false;

    public BucketFragment() {
        setCategory(AppConstants.FRAGMENT_CATEGORY_MAIN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBucketBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    protected void setupView(View view) {
        getBaseActivity().getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        getBaseActivity().changeToolbar(ColorTheme.YELLOW, getString(R.string.title_bucket_payment));
        isCommonPayment = true;
        binding.qrScanner.setQrReaderListener(this);
        binding.orderNumberDecorator.setTitle(getString(R.string.title_order));
        // The cards come back through onCardsLoaded, which stores them and starts the Google Pay
        // check; the spinner itself is rebuilt in onGooglePayEnableCheck.
        mPresenter.loadCards();
        binding.orderNumberDecorator.revealAnimationStart();
        binding.spinnerCard.getActualSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Confirm is enabled only for a real choice; position 0 is the hint entry, and
                // onCardSelected returns false for it.
                binding.buttonConfirm.setEnabled(onCardSelected(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        binding.buttonConfirm.setOnClickListener(view1 -> onContinueClick());
        binding.buttonConfirm.setOnGooglePayClickListener(view1 -> onGooglePayClick());
        binding.textHintAddCard.setOnClickListener(view12 -> {
            if (getBaseActivity() != null) {
                getBaseActivity().replaceFragmentCategory(new CardsFragment());
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause always hides the scanner, so it is restarted here only if the user was still on
        // the scan screen.
        if (binding.containerQrScanner.getVisibility() == View.VISIBLE) {
            enableQrScanner();
        }
        // The flag is reset before showing the dialog, so a later resume does not open it a second
        // time.
        if (isShowInputDialog) {
            isShowInputDialog = false;
            if (getFragmentManager() != null) {
                showOtpDialog();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.qrScanner.hideView();
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach(this);
        binding = null;
        super.onDestroyView();
    }

    @Override
    protected void onPaymentResultConfirm(boolean confirmed) {
        // After a confirmed result the user leaves the screen, to main when the host is
        // MainActivity and back otherwise; any other case re-enables Confirm for a retry.
        if (confirmed && getBaseActivity() != null) {
            if (getBaseActivity() instanceof MainActivity) {
                ((MainActivity) getBaseActivity()).goToMain();
            } else {
                getBaseActivity().onBackPressed();
            }
        } else {
            binding.buttonConfirm.setEnabled(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        hideSecurityDialog(false);
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        try {
            // Scanning is switched off first so the same code is not read again while its bucket
            // loads; any exception from the load is shown as a scan error.
            binding.qrScanner.setScanEnable(false);
            mPresenter.loadBucketInfo(text);
        } catch (Exception e) {
            SnackbarManager.showSnackBar(binding.refuelQrRoot, R.string.error_qr_scan, true);
        }
    }

    @Override
    public void onSecurityCheckResult(boolean success) {
        super.onSecurityCheckResult(success);
        if (success) {
            // The token wins when both could apply; if neither is set, a successful check sends
            // nothing.
            if (mGooglePayToken != null) {
                mPresenter.confirmPayment(mGooglePayToken);
            } else if (mSelectedCard != null) {
                mPresenter.confirmPayment(mSelectedCard);
            }
        }
    }

    private void resetBucketInfo() {
        EventBus.getDefault().post(new FragmentEvent.CancelFuelPriceLoadEvent());
        revealQrScanner();
    }

    private void enableQrScanner() {
        binding.qrScanner.startDelayedReveal();
    }

    private void hideQrScanner() {
        binding.qrScanner.hideView();
        AnimationManager.startExitAnimation(binding.containerQrScanner, AnimationManager.Direction.Left, View.INVISIBLE);
        AnimationManager.startEnterAnimation(binding.bucketRoot, AnimationManager.Direction.Right);
    }

    private void revealQrScanner() {
        binding.rootQrView.setVisibility(View.VISIBLE);
        binding.imgLoading.clearAnimation();
        binding.imgLoading.setVisibility(View.INVISIBLE);
        enableQrScanner();
        AnimationManager.startEnterAnimation(binding.containerQrScanner, AnimationManager.Direction.Left);
        AnimationManager.startExitAnimation(binding.bucketRoot, AnimationManager.Direction.Right, View.INVISIBLE);
    }

    private void showQrProgress() {
        binding.qrScanner.stopScan();
        // When the circular hide ends, the scanner view is made invisible and the loading image
        // fades in and starts rotating.
        AnimationManager.startCircularHideAnimation(binding.rootQrView, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                binding.rootQrView.setVisibility(View.INVISIBLE);
                AnimationManager.startFadeInAnimation(binding.imgLoading);
                AnimationManager.startRotateAnimation(binding.imgLoading, -1, null);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }, (binding.imgLoading.getHeight() / 2));
    }

    private void hideQrProgress() {
        AnimationManager.startFadeOutAnimation(binding.imgLoading);
        // The loading image fades out while the scanner is revealed again; scanning resumes only
        // once the reveal has finished.
        AnimationManager.startCircularRevealAnimation(binding.rootQrView, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                binding.qrScanner.startScan();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }, (binding.imgLoading.getHeight() / 2), false);
    }

    @Override
    public void showLoading() {
        binding.buttonConfirm.showProgress();
        binding.spinnerCard.setEnabled(false);
        binding.textHintAddCard.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        binding.buttonConfirm.hideProgress();
        binding.spinnerCard.setEnabled(true);
        binding.textHintAddCard.setEnabled(true);
    }

    @Override
    public void onBucketInfoLoaded(String orderNumber, List<BucketGoods> goodsList, String totalAmount) {
        // A null total becomes 0 here, yet the raw string is still passed to formatAmount for
        // display.
        this.totalAmount = totalAmount == null ? 0 : TextFormatManager.parseLong(totalAmount);
        binding.textTotalAmount.setText(getString(R.string.format_amount_uah, TextFormatManager.formatAmount(totalAmount)));

        // Rows from an earlier scan are removed so that a second bucket does not append to the
        // first.
        binding.containerGoods.removeAllViews();

        for (BucketGoods item : goodsList) {
            addBucketGoodsField(item, binding.containerGoods);
        }

        binding.orderNumberDecorator.setText("№" + orderNumber);
        // The scanner slides out to the left and the bucket view enters from the right, the
        // reverse of revealQrScanner.
        hideQrScanner();
        binding.orderNumberDecorator.showView();
    }

    private void addBucketGoodsField(BucketGoods goodsItem, ViewGroup containerView) {
        // A null item is skipped, and so is any item once the fragment has no context, so no row
        // is added.
        if (goodsItem == null) {
            return;
        }

        Context context = getContext();

        if (context == null) {
            return;
        }

        // Inflated without attaching, so the container's layout params apply; it is then added
        // explicitly at the end.
        View root = LayoutInflater.from(context).inflate(R.layout.item_bucket_goods, containerView, false);

        TextView titleView = root.findViewById(R.id.text_title);
        TextView qtyView = root.findViewById(R.id.text_quantity);
        TextView priceView = root.findViewById(R.id.text_price);

        titleView.setText(goodsItem.getProductName());
        qtyView.setText(goodsItem.getProductQuantity());
        priceView.setText(goodsItem.getProductAmount());

        containerView.addView(root);
    }

    @Override
    public void showBucketInfoLoading() {
        showQrProgress();
    }

    @Override
    public void onBucketInfoLoadingError() {
        hideQrProgress();
    }

    @Override
    public void onPaymentResult(boolean result) {
        showResultDialog(result, false, false, null);
    }

    @Override
    public void onPaymentResult(boolean result, String reason) {
        showResultDialog(result, false, false, reason);
    }

    @Override
    public void requestOtp(String orderId) {
        mOrderId = orderId;
        // While paused, a dialog cannot be shown reliably, so the request is parked in
        // isShowInputDialog for onResume.
        if (isPaused) {
            isShowInputDialog = true;
        } else {
            showOtpDialog();
        }
    }

    @Override
    public void onOtpResult(String otp) {
        // An empty OTP is treated as a cancel: loading is stopped and nothing is sent to the
        // presenter.
        if (!otp.isEmpty()) {
            mPresenter.confirmOtp(otp, mOrderId);
        } else {
            hideLoading();
        }
    }

    @Override
    public void request3dSecure(PaymentResponse paymentResponse) {
        // The 3-D Secure page replaces this fragment on the back stack, and its outcome returns
        // through the base payment flow.
        getBaseActivity().replaceFragment(Confirm3dsFragment.newInstance(paymentResponse, false, true), true, true);
    }

    @Override
    public void open3DSConfirm(String url, String payReq, String termUrl, String md, Boolean isProtocolJson) {
        getBaseActivity().replaceFragment(Confirm3ds2Fragment.newInstance(payReq, termUrl, url, md, isProtocolJson.booleanValue()), true, true);
    }

    @Override
    public BrowserParams getBrowserParams() {
        return BrowserParamsKt.getBrowserParams(getContext());
    }

    private void onContinueClick() {
        showSecurityDialog();
    }

    public void onGooglePayClick() {
        try {
            confirmGooglePayOperation(totalAmount);
        } catch (NumberFormatException err) {
        }
    }

    /**
     * Maps a spinner position to the payment source, using the layout built in prepareCards. If
     * nonCardsStackSize() is 2 with Google Pay, position 0 is the hint (returns false and clears
     * both sources), 1 is Google Pay, and 2 picks mCards.get(0). Every position except the hint
     * returns true.
     */
    private boolean onCardSelected(int position) {
        if (position <= 0) {
            mGooglePayToken = null;
            mSelectedCard = null;
            disableGooglePayMode();
            return false;
        } else if (isGooglePayEnabled && position == nonCardsStackSize() - 1) {
            mSelectedCard = null;
            enableGooglePayMode();
        } else {
            mGooglePayToken = null;
            disableGooglePayMode();
            mSelectedCard = mCards.get(position - nonCardsStackSize());
        }
        return true;
    }

    @Subscribe
    public void onCardsLoadedEvent(FragmentEvent.CardsLoadedEvent event) {
        // Another screen changed the cards, so they are reloaded and the spinner is rebuilt.
        mPresenter.loadCards();
    }

    @Override
    protected void onGooglePayEnableCheck(boolean isEnable) {
        prepareCards(isEnable);
    }

    @Override
    public void onCardsLoaded(List<Card> cardList) {
        setCards(cardList);
        checkIsGooglePayEnable();
    }

    private void setCards(List<Card> cardList) {
        if (cardList != null) {
            mCards = cardList;
        }
    }

    // Spinner items: the hint first, then Google Pay if available, then the cards
    private void prepareCards(boolean isGooglePayEnabled) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // The cards fill the slots after the hint and the optional Google Pay entry, so the array
        // holds nonCardsStackSize() entries more than there are cards.
        int size = mCards != null ? mCards.size() : 0;

        String[] elements = new String[nonCardsStackSize() + size];

        for (int i = 0; i < mCards.size(); i++) {
            elements[nonCardsStackSize() + i] = mCards.get(i).getId();
        }
        // The hint asks the user to pick when there is any option at all, cards or Google Pay, and
        // otherwise says there are no cards.
        elements[0] = context.getString((size > 0 || isGooglePayEnabled) ? R.string.hint_select_cards : R.string.hint_no_cards);

        if (isGooglePayEnabled) {
            elements[1] = context.getString(R.string.title_google_pay);
        }

        binding.spinnerCard.setSpinnerContent(elements);
        // The card last used in the session is selected again by matching its id against the
        // spinner text.
        binding.spinnerCard.setPositionByContent(SessionManager.getInstance().getLastUsedCard());
    }

    private int getCardIndexBySpinnerPosition() {
        return binding.spinnerCard.getActualSpinner().getSelectedItemPosition() - 1 - (isGooglePayEnabled ? 1 : 0);
    }

    private void enableGooglePayMode() {
        binding.buttonConfirm.setGooglePayMode();
    }

    private void disableGooglePayMode() {
        binding.buttonConfirm.setSimpleButtonMode();
    }

    //..Payment by Google Pay
    @Subscribe
    public void onGooglePayCardSelectedEvent(FragmentEvent.GooglePayCardSelectedEvent event) {
        // The card token sits at paymentMethodData.tokenizationData.token in the payment data
        // JSON; it is Base64-encoded with NO_WRAP so it has no line breaks, and a missing field
        // ends in a RuntimeException.
        String jsonToken = event.getPaymentData().toJson();

        try {
            String token = new JSONObject(jsonToken)
                    .getJSONObject("paymentMethodData")
                    .getJSONObject("tokenizationData")
                    .getString("token");
            mGooglePayToken = Base64.encodeToString
                    (token.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        } catch (JSONException e) {
            throw new RuntimeException("The selected garment cannot be parsed from the list of elements");
        }

        // From here the Google Pay path runs like the Confirm button: the security dialog opens,
        // and a successful check sends the token to confirmPayment.
        onContinueClick();
    }
}
