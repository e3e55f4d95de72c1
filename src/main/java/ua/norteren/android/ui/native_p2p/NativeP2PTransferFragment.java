/*
 * Drives the screen for sending money from one of the user's saved cards to another card number,
 * acting as the view for the injected presenter. A combined Rx validation keeps the sender card,
 * the receiver number and the amount in hundredths up to date, and it enables the confirm button
 * only when all four inputs pass. Confirming runs a security check, after which the presenter is
 * asked to execute the transfer. The presenter answers with an OTP request, a 3-D Secure hand-off
 * or a result, and the result dialog then either leaves the screen or resets it. Card list changes
 * arrive over EventBus while the fragment is started.
 */
package ua.norteren.android.ui.native_p2p;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.jakewharton.rxbinding2.widget.RxCompoundButton;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ua.norteren.android.R;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.databinding.FragmentNativeP2pTransfersBinding;
import ua.norteren.android.event.FragmentEvent;
import ua.norteren.android.network.cards.Card;
import ua.norteren.android.network.p2p.P2pResponse;
import ua.norteren.android.ui.MainActivity;
import ua.norteren.android.ui.attrs.ColorTheme;
import ua.norteren.android.ui.base.payment.BaseConfrimFragment;
import ua.norteren.android.ui.cards.CardsFragment;
import ua.norteren.android.ui.dialog.ResultDialogFragment;
import ua.norteren.android.ui.native_p2p.secure.P2p3dsFragment;
import ua.norteren.android.ui.view.PaymentCard;
import ua.norteren.android.utils.TextFormatManager;

public class NativeP2PTransferFragment extends BaseConfrimFragment implements NativeP2PTransferMvpView,
        PaymentCard.CommissionCalculationCallback {
    @Inject
    NativeP2PTransferMvpPresenter<NativeP2PTransferMvpView> mPresenter;

    private FragmentNativeP2pTransfersBinding binding;
    /**
     * Read once in onResume, which clears it before opening the OTP dialog.
     */
    private boolean                           isShowInputDialog = false;

    /**
     * Set by requestOtp and sent back with the OTP in onOtpResult.
     */
    private String mOperationId;
    private String mReceiverCard;
    /**
     * Amount in hundredths, refreshed by every validation pass.
     */
    private int    mAmount;
    private Card   mSelectedCard;

    DialogFragment mInputDialogFragment;

    public NativeP2PTransferFragment() {
        mSelectedCard = new Card();
        setCategory(AppConstants.FRAGMENT_CATEGORY_P2P);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is valid only until onDestroyView clears it, so nothing may touch binding
        // after that.
        binding = FragmentNativeP2pTransfersBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    protected void setupView(View view) {
        // Injection must come before onAttach, since mPresenter stays null until the injector sets
        // it.
        getBaseActivity().getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        getBaseActivity().changeToolbar(ColorTheme.YELLOW,
                getString(R.string.title_p2p_transfers));
        setValidationRules();

        // The receiver component asks this fragment for the commission through
        // calculateCommission.
        binding.paymentCardReceiver.setCommissionCalculateCallback(this);

        // The presenter calls back into onCardsLoaded within this call, which fills the sender
        // spinner.
        mPresenter.loadCards();
        // Pressing confirm sends nothing itself; the transfer starts only in onSecurityCheckResult
        // when confirmation is required.
        binding.buttonConfirmTransfer.setOnClickListener(v -> showSecurityDialog());

        // Add card view listeners
        binding.paymentCardSender.getAddCardView().setOnClickListener(v -> {
            if (getBaseActivity() != null) {
                getBaseActivity().replaceFragmentCategory(new CardsFragment());
            }
        });

        // Both the add-card view's own click and the sender component's add-card listener open the
        // cards screen; the null check skips navigation when the fragment has no activity.
        binding.paymentCardSender.setAddCardViewListener(v -> {
            if (getBaseActivity() != null) {
                getBaseActivity().replaceFragmentCategory(new CardsFragment());
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only while the fragment is started, so CardsLoadedEvent is handled
        // only then; onStop balances it by unregistering.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first so the OTP dialog opens at most once for each time the flag is
        // set, and only when a fragment manager exists.
        if (isShowInputDialog) {
            isShowInputDialog = false;
            if (getFragmentManager() != null) {
                showOtpDialog();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the binding is cleared.
        mPresenter.onDetach(this);
        binding = null;
        super.onDestroyView();
    }

    /**
     * Combines the sender spinner position, the receiver card text, the amount text and the
     * agreement checkbox. As a side effect, each emission also refreshes mSelectedCard,
     * mReceiverCard and mAmount, so onSecurityCheckResult uses the values from the last validation
     * pass.
     */
    private void setValidationRules() {

        Observable<Boolean> validations = Observable.combineLatest(binding.paymentCardSender.getSpinnerCardObservable(),
                binding.paymentCardReceiver.getReceiverCardObservable(),
                binding.paymentCardReceiver.getAmountObservable(), RxCompoundButton.checkedChanges(binding.chbxTransfersAgreement),
                (spinnerPosition, receiverCardText, amountText, agreementChecked) -> {
                    if (binding.paymentCardSender != null) {
                        mSelectedCard = binding.paymentCardSender.getSelectedCard();
                    }
                    mReceiverCard = TextFormatManager.replaceNonDigits(receiverCardText.toString());
                    // Rounds to hundredths: if parseFloat returns 12.34 the result is 1234, while
                    // 0.004 becomes 0.4 and rounds to 0, which keeps the button disabled.
                    mAmount = Math.round(TextFormatManager.parseFloat(amountText.toString()) * 100);

                    // Spinner position 0 never enables the button, so a card must be picked; the
                    // receiver number must also pass the card check and the amount must be
                    // positive.
                    return spinnerPosition > 0
                            && TextFormatManager.checkCardNumber(mReceiverCard)
                            && mAmount > 0
                            && agreementChecked;
                });

        validations.subscribe(enabled -> binding.buttonConfirmTransfer.setEnabled(enabled));
    }

    @Override
    public void onCardsLoaded(List<Card> cardList) {
        binding.paymentCardSender.setCards(cardList);
    }

    @Override
    public void onSecurityCheckResult(boolean needConfirmation) {
        super.onSecurityCheckResult(needConfirmation);
        // Without a required confirmation, nothing is sent.
        if (!needConfirmation) {
            return;
        }
        // Falls back to the spinner's current card if validation never stored a card with an id.
        if (mSelectedCard == null || mSelectedCard.getId() == null || mSelectedCard.getId().isEmpty()) {
            mSelectedCard = binding.paymentCardSender.getSelectedCard();
        }
        // mReceiverCard holds digits only and mAmount holds hundredths, both taken from the last
        // validation pass.
        mPresenter.executeTransfer(mSelectedCard.getId(), mReceiverCard, mAmount);
    }

    @Override
    public void requestOtp(String operationId) {
        mOperationId = operationId;
        showOtpDialog();
    }

    @Override
    public void onOtpResult(String otp) {
        // An empty OTP counts as a cancel and resets the screen instead of confirming.
        if (!otp.isEmpty()) {
            mPresenter.confirmTransfer(mOperationId, otp);
        }
        else {
            reset();
        }
    }

    @Override
    public void onTransferResult(boolean isSuccess) {
        showResultDialog(isSuccess, false);
    }

    @Override
    public void request3dSecure(P2pResponse response) {
        // Hands the presenter's response to the 3-D Secure screen, which replaces this fragment.
        getBaseActivity().replaceFragment(P2p3dsFragment.newInstance(response), true, true);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        hideKeyboard();
        binding.buttonConfirmTransfer.showProgress();
        binding.blockView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        binding.buttonConfirmTransfer.hideProgress();
        binding.blockView.setVisibility(View.GONE);
    }

    @Override
    protected void showResultDialog(final boolean isSuccess, boolean force) {
        String message;
        // level is 1 for success and -1 for failure; title is a string resource id.
        int level, title;
        if (isSuccess) {
            message = getString(R.string.description_p2p_payment_successful);
            level = 1;
            title = R.string.title_payment_successful;
        }
        else {
            message = getString(R.string.description_p2p_payment_failure);
            level = -1;
            title = R.string.title_payment_failure;
        }

        // Any earlier result dialog is dismissed first, so only one is ever shown.
        if (mResultDialog != null) {
            mResultDialog.dismissAllowingStateLoss();
        }

        if (getFragmentManager() != null) {
            mResultDialog = ResultDialogFragment.newInstance(level, title, message);
            // The dialog reports back to this fragment with request code 321.
            mResultDialog.setTargetFragment(NativeP2PTransferFragment.this, 321);
            // While paused, the dialog is not shown; isConfirmDialogShow marks it as pending
            // instead.
            if (isPaused) {
                isConfirmDialogShow = true;
            }
            else {
                mResultDialog.show(getFragmentManager(), "ResultDialogFragment");
            }
        }

        // Loading is hidden on both outcomes. This includes a non-CREATED reply, where the
        // presenter reports failure without hiding loading itself.
        hideLoading();
    }

    /**
     * Listener for confirmation dialog
     *
     * @param isPositiveButtonClicked {@code true} if the positive button was clicked
     */
    @Override
    protected void onConfirmDialogResult(boolean isPositiveButtonClicked) {
        // A positive answer leaves the screen, going to the main screen in MainActivity or back
        // otherwise; any other answer resets the form and cancels the pending transfer.
        if (isPositiveButtonClicked && getBaseActivity() != null) {
            if (getBaseActivity() instanceof MainActivity) {
                ((MainActivity) getBaseActivity()).goToMain();
            }
            else {
                getBaseActivity().onBackPressed();
            }
        }
        else {
            reset();
        }
    }

    /**
     * Also tells the presenter to drop the running request and any confirmation in progress.
     */
    public void reset() {
        hideLoading();
        hideSecurityDialog(false);
        mPresenter.cancelTransfer();
    }

    @Subscribe
    public void onCardsLoadedEvent(FragmentEvent.CardsLoadedEvent event) {
        mPresenter.loadCards();
    }

    @Override
    public float calculateCommission(int amount) {
        // The fee is one hundredth of amount plus 500: an amount of 10000 gives 100 + 500 = 600.
        return (amount / 100f) * 1.0f + 500.0f;
    }
}
