/*
 * Runs the mobile top-up screen: the user enters a recipient phone number and an amount, picks a
 * saved card or Google Pay in a spinner, and confirms. The confirm button is enabled only while
 * the number, the amount and the spinner choice are all valid. The same checks also record which
 * card or Google Pay is selected. Confirming opens a security dialog, and a positive result starts
 * the presenter's card or Google Pay refill. The presenter then drives the loading state, the
 * result dialog or the 3-D Secure screen. Between onStart and onStop, EventBus events deliver card
 * reloads, picked contacts and Google Pay selections.
 */
package ua.norteren.android.ui.payment.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jakewharton.rxbinding2.widget.RxAdapterView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import ua.norteren.android.R;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.databinding.FragmentPhoneRefillBinding;
import ua.norteren.android.event.FragmentEvent;
import ua.norteren.android.model.common.BrowserParams;
import ua.norteren.android.network.cards.Card;
import ua.norteren.android.network.payment.Confirm3dsRequest;
import ua.norteren.android.ui.MainActivity;
import ua.norteren.android.ui.cards.CardsFragment;
import ua.norteren.android.ui.dialog.ResultDialogFragment;
import ua.norteren.android.ui.main.refuel.base.GooglePayFragment;
import ua.norteren.android.ui.main.refuel.thee_ds_two.Confirm3ds2Fragment;
import ua.norteren.android.utils.BrowserParamsKt;
import ua.norteren.android.utils.DisableViewManager;
import ua.norteren.android.utils.TextFormatManager;

public class PhoneRefillFragment extends GooglePayFragment implements PhoneRefillMvpView {

    @Inject
    PhoneRefillMvpPresenter<PhoneRefillMvpView> mPresenter;

    /**
     * Card ids fill the spinner after the non-card entries, in this list's order.
     */
    private List<Card> mCards = new ArrayList<>();
    /**
     * Kept so a newer result can dismiss the old dialog, and so onResume can show a dialog that
     * was held back.
     */
    private ResultDialogFragment mResultDialog;

    /**
     * Holds the saved card picked in the spinner; it is null while the hint or Google Pay is
     * selected.
     */
    private Card mSelectedCard;
    /**
     * Holds the Base64 Google Pay token. When it is non-null, a passed security check pays with
     * Google Pay instead of a card.
     */
    private String mGooglePayToken;

    /**
     * If a result arrives while isPaused is set, isDialogShow is raised and onResume shows the
     * dialog.
     */
    private boolean isPaused = false;
    private boolean isDialogShow = false;

    private FragmentPhoneRefillBinding binding;

    public PhoneRefillFragment() {
        setCategory(AppConstants.FRAGMENT_CATEGORY_PAYMENTS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPhoneRefillBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    protected void setupView(View view) {
        // Injection must come before onAttach, because mPresenter is only filled by the activity
        // component.
        getBaseActivity().getActivityComponent().inject(this);
        mPresenter.onAttach(this);

        // The formatters are attached before the session phone is set, so the prefilled number is
        // formatted too.
        TextFormatManager.setPhoneInputWatcher(binding.inputPhone, 2);
        binding.inputSumToPay.addTextChangedListener(TextFormatManager.getCurrencyInputListener(4));
        binding.inputPhone.setText(SessionManager.getInstance().getPhoneNumber());
        binding.buttonConfirm.setOnClickListener(c -> onConfirmClick());
        binding.buttonConfirm.setOnGooglePayClickListener(c -> onGooglePayClick());
        // Runs after the prefill, so the first validation already sees the session phone.
        setValidationRules();

        binding.textHintAddCard.setOnClickListener(v -> {
            if (getBaseActivity() != null) {
                getBaseActivity().replaceFragmentCategory(new CardsFragment());
            }
        });

        binding.buttonPickContact.setOnClickListener(v -> {
            if (getBaseActivity() != null) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                // The activity starts the picker, so it receives the result with code 112, not
                // this fragment; the picked contact's URI reaches onContactPickEvent.
                getBaseActivity().startActivityForResult(intent, 112);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus eventBus = EventBus.getDefault();
        eventBus.register(this);
        // A leftover sticky contact pick clears every sticky event, not only events of that type.
        if (eventBus.getStickyEvent(FragmentEvent.ContactPickEvent.class) != null) {
            eventBus.removeAllStickyEvents();
        }
        // Reloads on every start, because card changes posted while unregistered were missed.
        mPresenter.loadCards();
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        // The flag is cleared before showing, so a held-back dialog is shown once.
        if (isDialogShow && getFragmentManager() != null) {
            isDialogShow = false;
            mResultDialog.show(getFragmentManager(), "ResultDialogFragment");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach(this);
        binding = null;
        super.onDestroyView();
    }

    private void setValidationRules() {
        // combineLatest waits until each source has emitted once, and the RxBinding streams emit
        // their current value on subscribe. The button state is therefore set at once, and again
        // after every edit or selection.
        Observable.combineLatest(
                RxTextView.textChanges(binding.inputPhone),
                RxTextView.textChanges(binding.inputSumToPay),
                RxAdapterView.itemSelections(binding.spinnerCard.getActualSpinner()),
                // every check runs, since each of them has side effects
                (charSequence, charSequence2, integer) ->
                        isPhoneValid(charSequence) & isAmountValid(charSequence2) & isCardValid(integer))
                .subscribe(b -> binding.buttonConfirm.setEnabled(b));
    }

    private void onConfirmClick() {
        // Both payment paths go through the security dialog, and its outcome arrives in
        // onSecurityCheckResult.
        showSecurityDialog();
    }

    private void onGooglePayClick() {
        // Converts to minor units: "12.34" times 100 is about 1234.0, and rounding gives 1234.
        Double amount = Double.parseDouble(binding.inputSumToPay.getText().toString()) * 100;
        confirmGooglePayOperation(Math.round(amount));
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        binding.inputPhone.setText(phoneNumber);
    }

    @Override
    public void onCardsLoaded(List<Card> cardList) {
        setCards(cardList);
        // The spinner is built in onGooglePayEnableCheck, once Google Pay availability is known.
        checkIsGooglePayEnable();
    }

    @Override
    protected void onGooglePayEnableCheck(boolean isEnable) {
        prepareCards(isEnable);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onCardsLoadedEvent(FragmentEvent.CardsLoadedEvent event) {
        mPresenter.loadCards();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onContactPickEvent(FragmentEvent.ContactPickEvent event) {
        if (event != null) {
            mPresenter.parseContact(event.getContactUri());
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onGooglePayCardSelectedEvent(FragmentEvent.GooglePayCardSelectedEvent event) {
        String json = event.getPaymentData().toJson();
        try {
            JSONObject card = new JSONObject(json);
            // Reads paymentMethodData.tokenizationData.token from the PaymentData JSON, then
            // Base64-encodes its UTF-8 bytes without line breaks.
            mGooglePayToken = card.getJSONObject("paymentMethodData").getJSONObject("tokenizationData").getString("token");
            mGooglePayToken = Base64.encodeToString(mGooglePayToken.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            // Reuses the card confirm path; the non-null token is what sends the payment to Google
            // Pay.
            onConfirmClick();
        } catch (JSONException e) {
            throw new RuntimeException("The selected garment cannot be parsed from the list of elements");
        }
    }

    @Override
    public void onSecurityCheckResult(boolean isSpec) {
        super.onSecurityCheckResult(isSpec);
        if (isSpec) {
            if (mGooglePayToken != null) {
                mPresenter.refillPhoneWithGooglePay(
                        binding.inputPhone.getText().toString(),
                        binding.inputSumToPay.getText().toString(),
                        mGooglePayToken);
            } else {
                // With no card id held, falls back to the card at the spinner's current position,
                // then reselects the last used card.
                if (mSelectedCard == null || mSelectedCard.getId() == null || mSelectedCard.getId().isEmpty()) {
                    mSelectedCard = mCards.get(getCardIndexBySpinnerPosition());
                    binding.spinnerCard.setPositionByContent(SessionManager.getInstance().getLastUsedCard());
                }
                mPresenter.refillPhone(
                        binding.inputPhone.getText().toString(),
                        binding.inputSumToPay.getText().toString(),
                        mSelectedCard.getId());
            }

        }
    }

    private int getCardIndexBySpinnerPosition() {
        // For example, with two non-card entries, spinner position 3 maps to mCards index 1.
        return binding.spinnerCard.getActualSpinner().getSelectedItemPosition() - nonCardsStackSize();
    }

    @Override
    public void onPhoneRefillComplete(boolean isSuccess) {
        showResultDialog(isSuccess);
    }

    @Override
    public void onFragmentAnimationEnd() {
    }

    @Override
    public BrowserParams getBrowserParams() {
        return BrowserParamsKt.getBrowserParams(getContext());
    }

    @Override
    public void open3DSConfirm(String redirectUrl, String mp3Url, Confirm3dsRequest initRequest) {
        getBaseActivity().replaceFragmentCategory(Confirm3ds2Fragment.newInstance(
                redirectUrl,
                mp3Url,
                initRequest));
    }

    private void enableGooglePayMode(){
        binding.buttonConfirm.setGooglePayMode();
    }

    private void disableGooglePayMode(){
        binding.buttonConfirm.setSimpleButtonMode();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Locks the inputs while a request runs, and hideLoading unlocks them.
        setViewsEnabled(false);
        binding.buttonConfirm.showProgress();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        setViewsEnabled(true);
        binding.buttonConfirm.hideProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 321 is the request code set on the result dialog as its target. RESULT_OK leaves the
        // screen: in MainActivity it goes to the main screen, and in any other activity it goes
        // back.
        if (requestCode == 321 && resultCode == Activity.RESULT_OK) {
            if (getBaseActivity() != null) {
                if (getBaseActivity() instanceof MainActivity) ((MainActivity) getBaseActivity()).goToMain();
                else getBaseActivity().onBackPressed();
            }
        }
    }

    protected void showResultDialog(boolean isSuccess) {
        String description;
        int resultCode;
        int title;
        if (isSuccess) {
            description = getString(R.string.description_phone_refill_successful);
            resultCode = 1;
            title = R.string.title_payment_successful;
        } else {
            description = getString(R.string.description_phone_refill_failure);
            resultCode = -1;
            title = R.string.title_payment_failure;
        }
        if (mResultDialog != null) {
            // dismissAllowingStateLoss also works after the state has been saved.
            mResultDialog.dismissAllowingStateLoss();
        }
        if (getFragmentManager() != null) {
            mResultDialog = ResultDialogFragment.newInstance(resultCode, title, description);
            mResultDialog.setTargetFragment(this, 321);
            // A dialog fragment shown after the state is saved throws, so the dialog is held back
            // until onResume.
            if (isPaused) {
                isDialogShow = true;
            } else {
                mResultDialog.show(getFragmentManager(), "ResultDialogFragment");
            }
        }
    }

    public void setCards(List<Card> cards) {
        // A null list keeps the previous cards.
        if (cards != null) mCards = cards;
    }

    /**
     * Slot 0 holds a hint, slot 1 holds the Google Pay title when Google Pay is enabled, and card
     * ids start at nonCardsStackSize(). The hint asks the user to select a card when any card or
     * Google Pay exists, and says there are no cards otherwise. For example, two cards with Google
     * Pay and an offset of 2 give [hint, Google Pay, id1, id2].
     */
    private void prepareCards(boolean isGooglePayEnable) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        int cardsSize = 0;
        if (mCards != null) {
            cardsSize = mCards.size();
        }

        String[] cards = new String[cardsSize + nonCardsStackSize()];
        for (int i = 0; i < mCards.size(); i++) {
            cards[nonCardsStackSize() + i] = mCards.get(i).getId();
        }
        cards[0] = context.getString(cardsSize > 0 || isGooglePayEnable ? R.string.hint_select_cards : R.string.hint_no_cards);
        if (isGooglePayEnable) {
            cards[1] = context.getString(R.string.title_google_pay);
        }

        binding.spinnerCard.setSpinnerContent(cards);
        // The presenter stores the last used card on every refill.
        binding.spinnerCard.setPositionByContent(SessionManager.getInstance().getLastUsedCard());
    }

    private void setViewsEnabled(boolean enabled) {
        DisableViewManager.setViewEnable(binding.inputPhone, enabled);
        DisableViewManager.setViewEnable(binding.buttonPickContact, enabled);
        DisableViewManager.setViewEnable(binding.inputSumToPay, enabled);
        DisableViewManager.setViewEnable(binding.spinnerCard, enabled);
        DisableViewManager.setViewEnable(binding.textHintAddCard, enabled);
    }

    private boolean isAmountValid(CharSequence sumCharSequence) {
        String sum = sumCharSequence.toString();
        // An amount of zero or less keeps confirm disabled.
        return TextFormatManager.parseFloat(sum) > 0;
    }

    private boolean isCardValid(int cardPositionInSpinner) {
        // Position 0 is the hint, and a negative position means nothing is selected. Both cases
        // clear the card and the token.
        if (cardPositionInSpinner <= 0) {
            mGooglePayToken = null;
            mSelectedCard = null;
            disableGooglePayMode();
            return false;
        }
        // The token is kept here, so retyping the phone or amount does not lose a Google Pay
        // selection already made.
        if (isGooglePayEnabled && cardPositionInSpinner == nonCardsStackSize() - 1) {
            mSelectedCard = null;
            enableGooglePayMode();
        } else {
            // Picking a card drops any Google Pay token, so the card path is used.
            mGooglePayToken = null;
            disableGooglePayMode();
            mSelectedCard = mCards.get(cardPositionInSpinner - nonCardsStackSize());
        }
        return true;
    }

    private boolean isPhoneValid(CharSequence phoneCharSequence) {
        String phone = phoneCharSequence.toString();
        boolean isValid = TextFormatManager.isPhoneValid(phoneCharSequence);
        if (!isValid) {
            // A 12-digit number in the wrong format shows a toast on each change. Shorter input
            // fails quietly while the user types.
            if (TextFormatManager.replaceNonDigits(phone).length() == 12) {
                Toast.makeText(getContext(), R.string.error_phone_format, Toast.LENGTH_LONG).show();
            }
        }
        return isValid;
    }

}
