/*
 * Shows the card screen: the first card's masked number, the bonus balance and the current fuel
 * discount. On start the presenter pushes cached account and refuel data through setupAccountInfo.
 * While the fragment is started, EventBus events refresh the card part and the fuel part
 * separately. Tapping the card or the pay button flips the card and toggles between info mode and
 * payment mode. In payment mode the info block is replaced by a blurred snapshot of itself. The
 * presenter is attached in setupView and detached in onDestroyView, and the binding is valid only
 * between onCreateView and onDestroyView.
 */
package ua.norteren.android.ui.main.amiccard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import jp.wasabeef.blurry.Blurry;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ua.norteren.android.R;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.databinding.FragmentAmicCardBinding;
import ua.norteren.android.event.FragmentEvent;
import ua.norteren.android.network.account.NgClubAccount;
import ua.norteren.android.network.cards.Card;
import ua.norteren.android.network.refuel.RefuelInfo;
import ua.norteren.android.ui.attrs.ColorTheme;
import ua.norteren.android.ui.base.BaseFragment;
import ua.norteren.android.ui.operations.OperationsFragment;
import ua.norteren.android.utils.AnimationManager;
import ua.norteren.android.utils.SnackbarManager;
import ua.norteren.android.utils.TextFormatManager;

public class AmicCardFragment extends BaseFragment implements AmicCardMvpView {

    @Inject
    AmicCardMvpPresenter<AmicCardMvpView> mPresenter;

    private FragmentAmicCardBinding binding;

    /**
     * True while the card shows its info side, false in payment mode; onPayWithMyAmicClick toggles
     * it on every tap, so the first tap enters payment mode.
     */
    boolean isVisible = true;


    public AmicCardFragment() {
        setCategory(AppConstants.FRAGMENT_CATEGORY_MAIN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAmicCardBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    protected void setupView(View view) {
        // Injection has to come before onAttach, because mPresenter stays null until the activity
        // component fills it.
        getBaseActivity().getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        getBaseActivity().changeToolbar(ColorTheme.GREEN, getString(R.string.title_myamic_card));
        binding.textWatchOperationsHistory.setOnClickListener(
                v -> getBaseActivity().replaceFragmentCategory(new OperationsFragment())
        );
        binding.buttonPayWithMyamic.setOnClickListener(view1 -> onPayWithMyAmicClick());
        binding.amiccardView.setOnClickListener(view1 -> onPayWithMyAmicClick());
    }

    @Override
    public void onFragmentAnimationEnd() {
        // The reveal only runs once setupFuelInfo has put content into the decorator; an empty
        // decorator is left unanimated.
        if (!binding.sumDecoratorBalance.isEmpty()) {
            binding.sumDecoratorBalance.revealAnimationStart();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter answers synchronously from session data, so the views are filled before
        // the subscription starts; later changes then arrive as events until onStop.
        mPresenter.loadAccountInfo();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the binding is cleared, so it cannot call back into a
        // view whose binding is null.
        mPresenter.onDetach(this);
        // Cleared so the async blur callback in paymentMode can tell that the view is gone and
        // stop.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void setupAccountInfo(NgClubAccount accountInfo, RefuelInfo refuelInfo) {
        setupCardInfo(accountInfo);
        setupFuelInfo(refuelInfo);
    }

    private void setupCardInfo(NgClubAccount accountInfo) {
        String format = getBaseActivity().getString(R.string.format_amount);
        if (accountInfo != null) {
            // Only the first card in the account is shown; with no cards, the card view keeps
            // whatever it showed before.
            if (accountInfo.getCardsList() != null && accountInfo.getCardsList().size() > 0) {
                Card card = accountInfo.getCardsList().get(0);
                binding.amiccardView.setCardData(card.getCardNumberMask(), card.getId());
            }
            // The bonus amount is held in hundredths, so 12345 is divided to 123.45f and then
            // formatted with format_amount.
            binding.textProductAmount.setText(String.format(format, accountInfo.getProductBonusesAmount() / 100f));
        }
    }

    private void setupFuelInfo(RefuelInfo refuelInfo) {
        // The product name is prefixed only when both the refuel info and its name exist;
        // otherwise the title is just the generic discount label.
        if (refuelInfo != null && refuelInfo.getProductName() != null) {
            binding.sumDecoratorBalance.setTitle(refuelInfo.getProductName() + " " + getString(R.string.title_instant_discount));
        } else {
            binding.sumDecoratorBalance.setTitle( getString(R.string.title_instant_discount));
        }

        // A missing refuel info or discount is shown as "0" rather than leaving the previous
        // value.
        String priceDiscount = (refuelInfo != null && refuelInfo.getProductPriceDiscount() != null) ?
                refuelInfo.getProductPriceDiscount() : "0";
        binding.sumDecoratorBalance.setText(TextFormatManager.formatAmount(priceDiscount));
    }

    @Subscribe
    public void onUserInfoLoadedEvent(FragmentEvent.UserInfoLoadedEvent event) {
        setupCardInfo(event.getUserInfo());
    }

    @Subscribe
    public void onRefuelInfoLoadedEvent(FragmentEvent.RefuelInfoLoadedEvent event) {
        setupFuelInfo(event.getRefuelInfo());
    }

    public void onPayWithMyAmicClick() {
        // The flip runs before the flag is toggled, so isVisible describes the side that the card
        // turns to.
        binding.amiccardView.flip();
        isVisible = !isVisible;
        if (!isVisible) {
            paymentMode();
        } else {
            infoMode();
        }
    }

    private void paymentMode() {
        binding.buttonPayWithMyamic.setText(getString(R.string.btn_text_cancel).toUpperCase());
        SnackbarManager.showSnackBar(binding.root, R.string.msg_scan_qr_code, true);
        // Blurry captures containerHideInfo and blurs it off the main thread with radius 25 and
        // sampling 4; the callback may fire after the view is destroyed or after the user has
        // flipped back.
        Blurry.with(getContext())
                .radius(25)
                .sampling(4)
                .async(result -> {
                    if (binding == null || binding.amiccardView == null) return;
                    // The blur is applied only if the card is still on its back; a quick second
                    // tap returns to info mode, and then the late bitmap is dropped.
                    if (!binding.amiccardView.isFront()) {
                        binding.imgBlur.setVisibility(View.VISIBLE);
                        binding.imgBlur.setImageBitmap(result.getBitmap());
                        AnimationManager.startFadeInAnimation(binding.imgBlur);
                        AnimationManager.startFadeOutAnimation(binding.containerHideInfo);
                    }
                })
                .animate()
                .capture(binding.containerHideInfo)
                .into(binding.imgBlur);
    }

    /**
     * Reverses paymentMode: the info block fades back in over the blur, and the button text
     * returns to the pay label.
     */
    private void infoMode() {
        binding.buttonPayWithMyamic.setText(R.string.btn_text_pay_with_myamic_card);
        AnimationManager.startFadeInAnimation(binding.containerHideInfo);
        AnimationManager.startFadeOutAnimation(binding.imgBlur);
    }
}
