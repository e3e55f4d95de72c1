/*
 * Builds a bank-card form view in one of three roles, read from XML attributes: a common card
 * picked from a spinner of saved cards, a sender card entered by hand and centred for an entry
 * animation, or a receiver card with amount and commission fields. The role chooses which of two
 * generated bindings gets inflated, and the private getters below pick the matching view from that
 * binding. Typed card numbers and spinner picks both update the payment-system logo, and a
 * month-year picker dialog fills the expiry field. Callers supply a FragmentManager for that
 * dialog, a commission callback for the receiver amount, and the card list for the spinner.
 */
package ua.norteren.android.ui.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.widget.RxAdapterView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import ua.norteren.android.R;
import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.databinding.LayoutPaymentCardBinding;
import ua.norteren.android.databinding.LayoutPaymentCardSenderBinding;
import ua.norteren.android.network.cards.Card;
import ua.norteren.android.ui.attrs.CardRole;
import ua.norteren.android.ui.attrs.ColorTheme;
import ua.norteren.android.utils.AnimationManager;
import ua.norteren.android.utils.TextFormatManager;

public class PaymentCard extends ConstraintLayout implements DatePickerDialog.OnDateSetListener {

    /**
     * Inflated only for the COMMON and RECEIVER roles; members that read it directly, such as
     * setCards, getAmount and getAddCardView, need one of those roles.
     */
    private LayoutPaymentCardBinding binding;

    /**
     * Inflated only for the SENDER role.
     */
    private LayoutPaymentCardSenderBinding bindingSender;

    /**
     * Set from XML before init runs, because setupView decides what to inflate from it; the
     * one-argument constructor keeps COMMON.
     */
    private CardRole mCardRole = CardRole.COMMON;

    /**
     * Spinner slot n shows the card at index n - 1; slot 0 holds the hint text.
     */
    private List<Card> mCards;

    private Card mSelectedCard;

    private int mExpireMonth;
    private int mExpireYear;

    /**
     * Read right after inflation, before any layout pass, and later used as the translationX
     * target in animateSenderCard.
     */
    private float mOriginalX = 0;

    private FragmentManager mFragmentManager;

    /**
     * Shared spinner selection stream; see setupView for when it starts emitting.
     */
    private Observable<Integer> mSpinnerCardObservable;

    private CommissionCalculationCallback mCommissionCallback;

    public PaymentCard(Context context) {
        super(context);
        init(context);
    }
    public PaymentCard(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read before init so that mCardRole is set when setupView runs; index 0 is
        // the colour theme and index 1 the card role.
        TypedArray attr = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.payment_card,
                0,0);

        ColorTheme theme = ColorTheme.YELLOW;

        if(attr.hasValue(0)) {
            theme = ColorTheme.fromId(attr.getInt(0, ColorTheme.YELLOW.getInt()));
        }
        if(attr.hasValue(1)) {
            mCardRole = CardRole.fromId(attr.getInt(1, CardRole.COMMON.getInt()));
        }

        // The TypedArray has to be recycled after use; both values have already been copied out.
        attr.recycle();

        init(context, theme);
    }

    /**
     * Only the XML constructor comes through here, so the one-argument constructor applies no
     * colour theme.
     */
    private void init(Context context, ColorTheme colorTheme) {
        init(context);
        setColorTheme(colorTheme);
    }

    private void init(Context context) {
        setupView(context);

        //set format number watcher
        TextFormatManager.setCardNumberInputWatcher(getInputCardNumber());

        //change payment system img
        RxTextView.textChanges(getInputCardNumber()).subscribe(s -> {
            if(s.length() > 0) {
                // Only the first typed character decides the logo; an empty field leaves the
                // current logo.
                changePaymentSystemImg(s.charAt(0));
            }
        });
    }

    private void setupView(Context context) {
        switch (mCardRole) {
            case COMMON:
                binding = LayoutPaymentCardBinding.inflate(LayoutInflater.from(context), this, true);

                //setup card selection spinner
                mSpinnerCardObservable = RxAdapterView.itemSelections(binding.spinnerCard.getActualSpinner())
                        .publish()
                        .autoConnect(2);
                // This inner subscriber counts as the first of the two; the spinner stream does
                // not connect until an outside caller subscribes through getSpinnerCardObservable.
                mSpinnerCardObservable.subscribe(i -> {
                    // Position 0 is the hint row, so selecting it clears the selected card and
                    // resets the logo; position i maps to card i - 1.
                    if(i > 0 && mCards.size() > 0) {
                        mSelectedCard = mCards.get(i - 1);
                        changePaymentSystemImg(mSelectedCard.getFirstDigit());
                    } else {
                        mSelectedCard = null;
                        changePaymentSystemImg('0');
                    }
                });
                break;
            case SENDER:
                bindingSender = LayoutPaymentCardSenderBinding.inflate(LayoutInflater.from(context), this, true);
                mOriginalX = bindingSender.cardView.getX();

                //setup init x pos
                bindingSender.cardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed at once so the centring runs only on the first layout pass, when
                        // the widths are known.
                        bindingSender.cardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        //set card to the center of the view
                        bindingSender.cardView.setX(bindingSender.root.getWidth()/2f - bindingSender.cardView.getWidth()/2f);
                    }
                });
                break;
            case RECEIVER:
                binding = LayoutPaymentCardBinding.inflate(LayoutInflater.from(context), this, true);

                //setup pan input ui
                binding.containerCardNumberInput.setVisibility(View.VISIBLE);
                binding.containerCardNumber.setVisibility(View.GONE);
                // These fields may be absent from some layout variants, so each is null-checked
                // before use.
                if(binding.containerInfo != null) {
                    binding.containerInfo.setVisibility(View.GONE);
                }
                if(binding.containerPayment != null) {
                    binding.containerPayment.setVisibility(View.VISIBLE);

                    //set amount input field format
                    if(binding.inputAmount != null) {
                        TextFormatManager.setCurrencyInputListener(binding.inputAmount);

                        RxTextView.textChanges(binding.inputAmount).subscribe(s -> {

                            // Without a callback the commission field is not touched.
                            if(mCommissionCallback != null) {
                                float amount = 0;
                                // If stripping non-digits leaves nothing, amount stays 0 and the
                                // callback is not called.
                                if(!TextFormatManager.replaceNonDigits(s.toString()).isEmpty()) {
                                    amount = Float.parseFloat(s.toString());
                                }

                                float commission = 0;
                                if(amount > 0) {
                                    // The amount goes to the callback in hundredths: "12.5"
                                    // becomes 1250.
                                    commission = mCommissionCallback.calculateCommission(Math.round(amount*100));
                                }

                                //update commission field
                                if(binding.inputCommission != null) {
                                    // The result is treated as hundredths too: a commission of 25
                                    // shows as "0.25", and 0 or less shows "0".
                                    binding.inputCommission.setText(commission > 0?String.format(Locale.ROOT, "%.2f",commission/100):"0");
                                }
                            }
                        });
                    }
                }
                break;
        }

        //setup expire date picker
        getContainerExpireDate().setOnClickListener(view -> {
            MonthYearPickerDialog pd = new MonthYearPickerDialog();
            pd.setListener(this);
            pd.show(mFragmentManager, "MonthYearPickerDialog");
        });
    }

    private void setColorTheme(ColorTheme colorTheme) {
        // Any theme other than these three leaves the background as inflated.
        switch (colorTheme) {
            case RED:
                getBackgroundView().setBackgroundResource(R.drawable.background_card_red);
                break;
            case YELLOW:
                getBackgroundView().setBackgroundResource(R.drawable.background_card_yellow);
                break;
            case GREEN:
                getBackgroundView().setBackgroundResource(R.drawable.background_card_green);
                break;
        }
    }

    public void setCommissionCalculateCallback(CommissionCalculationCallback commissionCalculationCallback) {
        mCommissionCallback = commissionCalculationCallback;
    }

    /**
     * Reads bindingSender directly, so it only works in the SENDER role; the card slides back to
     * mOriginalX over 400 ms while the back view runs its own animation.
     */
    public void animateSenderCard() {
        getCardView().animate().translationX(mOriginalX).setDuration(400);

        AnimationManager.startCustomAnimation(bindingSender.cardBack, R.anim.enter_payment_card);
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

        // Month and year are stored as the dialog passes them, and the day is ignored; the same
        // values fill the format string.
        mExpireMonth = month;
        mExpireYear = year;

        getInputExpireDate().setText(String.format(getContext().getString(R.string.format_card_expire_date), mExpireMonth, mExpireYear));
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    public void setCardWidth(int width) {
        // This LayoutParams is ConstraintLayout's nested type, so the cast needs the parent to
        // supply that type.
        LayoutParams params = (LayoutParams) getLayoutParams();
        params.width = width;
        setLayoutParams(params);
    }

    public int getCardWidth() {
        return getCardView().getWidth();
    }

    public String getCardNumber() {
        return getInputCardNumber().getText().toString();
    }

    public void setCardNumber(String cardNumber) {
        getInputCardNumber().setText(cardNumber);
    }

    public String getExpireDate() {
        return getInputExpireDate().getText().toString();
    }

    public void setExpireDate(String expireDate) {
        getInputExpireDate().setText(expireDate);
    }

    public String getCvvCode() {
        return getInputCvv().getText().toString();
    }

    public void setCvvCode(String cvvCode) {
        getInputCvv().setText(cvvCode);
    }

    public String getAmount() {
        return binding.inputAmount != null?binding.inputAmount.getText().toString():"";
    }

    public void setAmount(String amount) {
        if(binding.inputAmount != null) binding.inputAmount.setText(amount);
    }

    public String getCommission() {
        return binding.inputCommission != null?binding.inputCommission.getText().toString():"";
    }

    public void setCommission(String commission) {
        if(binding.inputCommission != null) binding.inputCommission.setText(commission);
    }

    public int getmExpireMonth() {
        return mExpireMonth;
    }

    public int getmExpireYear() {
        return mExpireYear;
    }

    private void changePaymentSystemImg(char firstPanDigit) {
        // Any first digit other than 4 or 5 leaves res at 0.
        int res = 0;
        switch (firstPanDigit) {
            case '4':
                res = R.drawable.ic_card_visa;
                break;
            case '5':
                res = R.drawable.ic_card_mastercard;
                break;
            default:
        }

        Glide.with(getContext()).load(res).into(getImagePaymentSystem());
    }

    public void setCards(List<Card> cards) {
        // Called without context, it does nothing.
        if(getContext() == null) {
            return;
        }
        // A null argument keeps the earlier list, or starts an empty one if none was set.
        if(cards != null) mCards = cards;
        else if(mCards == null) mCards = Collections.emptyList();

        // One extra slot for the hint: 2 cards give an array of 3, with card ids in slots 1 and 2.
        String[] spinnerContent = new String[mCards.size() + 1];
        for(int i = 0; i<mCards.size(); i++) {
            spinnerContent[i+1] = mCards.get(i).getId();
        }
        // The hint depends on the argument, not mCards, so a null argument shows the no-cards hint
        // even when an earlier list is kept.
        spinnerContent[0] = getContext().getString(cards != null && cards.size() > 0 ? R.string.hint_select_cards : R.string.hint_no_cards);
        binding.spinnerCard.setSpinnerContent(spinnerContent);


        //get last used card
        String cardId = SessionManager.getInstance().getLastUsedCard();

        //set spinner position
        binding.spinnerCard.setPositionByContent(cardId);
    }

    public Observable<Integer> getSpinnerCardObservable() {
        return mSpinnerCardObservable;
    }

    public Observable<CharSequence> getReceiverCardObservable() {
        return RxTextView.textChanges(getInputCardNumber());
    }

    public Observable<CharSequence> getAmountObservable() {
        return binding.inputAmount != null? RxTextView.textChanges(binding.inputAmount):null;
    }

    public Card getSelectedCard() {
        //check selected card
        if((mSelectedCard == null || mSelectedCard.getId() == null) && mCards != null && binding.spinnerCard.getActualSpinner().getSelectedItemPosition() > 0) {
            mSelectedCard = mCards.get(binding.spinnerCard.getActualSpinner().getSelectedItemPosition() - 1);
        }
        return mSelectedCard;
    }

    public TextView getAddCardView() {
        return binding.textHintAddCard;
    }
    public void setAddCardViewListener(OnClickListener listener) {
        binding.textHintAddCard.setOnClickListener(listener);
    }


    private View getBackgroundView() {
        // Each private getter here returns the sender binding's view in the SENDER role and the
        // common binding's view for the other roles.
        return mCardRole == CardRole.SENDER? bindingSender.backgroundCard : binding.backgroundCard;
    }
    private EditText getInputCardNumber() {
        return mCardRole == CardRole.SENDER? bindingSender.inputCardNumber : binding.inputCardNumber;
    }
    private CardView getCardView() {
        return mCardRole == CardRole.SENDER? bindingSender.cardView : binding.cardView;
    }
    private TextView getInputExpireDate() {
        return mCardRole == CardRole.SENDER? bindingSender.inputExpireDate : binding.inputExpireDate;
    }
    private EditText getInputCvv() {
        return mCardRole == CardRole.SENDER? bindingSender.inputCvv : binding.inputCvv;
    }
    private ImageView getImagePaymentSystem() {
        return mCardRole == CardRole.SENDER? bindingSender.imgPaymentSystem : binding.imgPaymentSystem;
    }
    private LinearLayout getContainerExpireDate() {
        return mCardRole == CardRole.SENDER? bindingSender.containerExpireDate : binding.containerExpireDate;
    }

    public interface CommissionCalculationCallback {
        /**
         * amount is in hundredths of the entered value, and the result is read back the same way.
         */
        float calculateCommission(int amount);
    }
}
