/*
 * Login screen where the user enters a phone number and goes on to phone verification, with or
 * without an existing card. The screen also shows an auto-scrolling advertisement pager. The pager
 * is filled through AdMvpPresenter once the enter animation ends, and loading is retried when the
 * network comes back. Setup has a fixed order: the presenter is injected, then attached, then
 * validation is wired. The presenter is detached and the binding cleared when the view is
 * destroyed.
 */
package ua.norteren.android.ui.account.login;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ua.norteren.android.R;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.controls.PreferencesManager;
import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.databinding.FragmentLoginBinding;
import ua.norteren.android.event.NetworkStateEvent;
import ua.norteren.android.network.ad.Picture;
import ua.norteren.android.ui.account.verification.PhoneVerificationFragment;
import ua.norteren.android.ui.attrs.ColorTheme;
import ua.norteren.android.ui.base.BaseFragment;
import ua.norteren.android.utils.AnimationManager;
import ua.norteren.android.utils.DisableViewManager;
import ua.norteren.android.utils.TextFormatManager;

public class LoginFragment extends BaseFragment implements AdMvpView {

    /**
     * Package-private so the members injector in the same package can assign it.
     */
    @Inject
    AdMvpPresenter<AdMvpView> mPresenter;
    private FragmentLoginBinding binding;

    public LoginFragment() {
        super();
        setCategory(AppConstants.FRAGMENT_CATEGORY_LOGIN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    protected void setupView(View view) {
        // Injection must run before the presenter is used on the next lines, or mPresenter would
        // still be null.
        getBaseActivity().getActivityComponent().inject(this);
        getBaseActivity().changeToolbar(ColorTheme.YELLOW, getString(R.string.title_login_system));
        mPresenter.onAttach(this);
        setValidationRules();
        TextFormatManager.setPhoneInputWatcher(binding.inputPhone, 2);
        // Places the cursor at index 5, after the text the phone watcher has already put into the
        // field.
        binding.inputPhone.setSelection(5);
        binding.root.setOnClickListener((v) -> {
            hideKeyboard();
        });
        binding.buttonRegistration.setOnClickListener((v) -> {
            login(false);
        });
        binding.buttonRegistrationHaveCard.setOnClickListener((v) -> {
            login(true);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.viewPagerAd.startAutoScroll();
        // Registration is paired with onStop, so network events only reach the fragment while it
        // is started and its binding exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.viewPagerAd.stopAutoScroll();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // The binding is cleared after detaching, so delayed callbacks such as the one in setAd
        // can see the view is gone.
        mPresenter.onDetach(this);
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onFragmentAnimationEnd() {
        AnimationManager.startFromLeftSlideAnimation(binding.containerDecorator);
        // Ads are requested only after the enter animation, so the network result never competes
        // with the transition.
        mPresenter.loadAd();
    }

    /**
     * userHasCode picks which verification flow the next screen uses; both buttons share this
     * path.
     */
    private void login(boolean userHasCode) {
        hideKeyboard();
        // Clears all stored preferences before a new login begins.
        PreferencesManager.get().clear();
        SessionManager.getInstance().prepareFCMToken();
        // The session stores digits only, while the verification screen gets the formatted text.
        // For example, "(050) 123-45" is stored as "05012345".
        SessionManager.getInstance().setPhoneNumber(TextFormatManager.replaceNonDigits(binding.inputPhone.getText().toString()));
        getBaseActivity().replaceFragment(PhoneVerificationFragment.newInstance(userHasCode, binding.inputPhone.getText().toString()), true, true);
    }

    @Override
    public void setAd(List<Picture> pictures) {
        // Waits 400 ms before showing the pictures. The binding may have been cleared during that
        // delay, hence the null check.
        new Handler().postDelayed(() -> {
            if (binding != null) {
                binding.viewPagerAd.setVisibility(View.INVISIBLE);
                // This is a one-shot listener: it removes itself on the first layout after the
                // pictures are set, then scrolls the page to the bottom so the revealed pager is
                // in view.
                binding.viewPagerAd.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        binding.viewPagerAd.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        binding.scrollRoot.fullScroll(View.FOCUS_DOWN);
                    }
                });
                AnimationManager.startBottomRevealSlideAnimation(binding.viewPagerAd);
                binding.viewPagerAd.setPictures(pictures);
            }
        }, 400);
    }

    @Subscribe
    public void onNetworkStateChange(NetworkStateEvent event) {
        // A reconnect triggers a new load only while the ad pager is not VISIBLE.
        if (event.isNetworkAvailable() && binding.viewPagerAd.getVisibility() != View.VISIBLE) {
            mPresenter.loadAd();
        }
    }

    private void setValidationRules() {
        // textChanges emits the current text as soon as it is subscribed, so both buttons get
        // their enabled state right away, before any typing.
        RxTextView.textChanges(binding.inputPhone)
                .map(this::isPhoneValid)
                .subscribe((isValid) -> {
                    DisableViewManager.setViewEnable(binding.buttonRegistrationHaveCard, isValid);
                    DisableViewManager.setViewEnable(binding.buttonRegistration, isValid);
                });
    }

    /**
     * Besides returning the validity, this shows a toast, but only when the input is invalid and
     * holds exactly 12 digits. With 11 digits nothing is shown, so partial input gives no warning.
     */
    private boolean isPhoneValid(CharSequence s) {
        boolean isValid = TextFormatManager.isPhoneValid(s);
        if (!isValid && TextFormatManager.replaceNonDigits(s.toString()).length() == 12) {
            Toast.makeText(getContext(), R.string.error_phone_format, Toast.LENGTH_LONG).show();
        }
        return isValid;
    }
}
