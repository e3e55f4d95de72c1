/*
 * Screen where the user requests a one-time code for a phone number shown in a locked field, then
 * submits that code. Network work is delegated to an injected presenter. setupView attaches the
 * presenter and wires the clicks to presenter calls. The presenter answers through
 * setOtpSuccessfullySend, onError, reset and openNextFragment. A code-sent flag is kept in
 * isOtpSend and also pushed through mOtpSendStateObservable, where it is combined with the code
 * input to enable Next. View subscriptions are held in mViewDisposables and cleared before
 * onDestroyView drops the binding.
 */
package ua.norteren.android.ui.account.verification;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

import ua.norteren.android.R;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.databinding.FragmentPhoneConfirmationBinding;
import ua.norteren.android.ui.account.registration.SignUpFragment;
import ua.norteren.android.ui.account.secure.SecureSetupFragment;
import ua.norteren.android.ui.attrs.ColorTheme;
import ua.norteren.android.ui.base.BaseFragment;
import ua.norteren.android.utils.AnimationManager;
import ua.norteren.android.utils.DisableViewManager;
import ua.norteren.android.utils.TextFormatManager;

public class PhoneVerificationFragment
        extends BaseFragment
        implements PhoneVerificationMvpView {

    /**
     * Argument keys read back in setupView; when the phone key is absent, the session's stored
     * number is used instead.
     */
    private static final String KEY_HAS_CARD = "key_has_card";
    private static final String KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER";

    private FragmentPhoneConfirmationBinding binding;
    @Inject
    PhoneVerificationMvpPresenter<PhoneVerificationMvpView> mPresenter;

    /**
     * Feeds the code-sent flag into the Next-button rule. A PublishSubject does not replay old
     * values, so setValidationRules re-emits the flag on every code change.
     */
    Subject<Boolean> mOtpSendStateObservable = PublishSubject.create();

    private final CompositeDisposable mViewDisposables = new CompositeDisposable();

    /**
     * Mirrors the last value pushed into mOtpSendStateObservable, so onResume can restore button
     * states and each code change can re-emit it.
     */
    private boolean isOtpSend = false;
    /**
     * Passed to continueRegistration, which sends it as the clientHasCard attribute for new users.
     */
    private boolean hasCard = false;

    /**
     * The phone may be formatted: it is shown as given and stripped to digits only when a code is
     * requested.
     */
    public static PhoneVerificationFragment newInstance(boolean hasCard, String phone) {
        PhoneVerificationFragment fragment = new PhoneVerificationFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_HAS_CARD, hasCard);
        args.putString(KEY_PHONE_NUMBER, phone);
        fragment.setArguments(args);
        return fragment;
    }

    public PhoneVerificationFragment() {
        super();
        // Tags this screen with the login category on the BaseFragment side.
        setCategory(AppConstants.FRAGMENT_CATEGORY_LOGIN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPhoneConfirmationBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    protected void setupView(View view) {
        // Injection must run before onAttach and before any click handler, because mPresenter is
        // null until then.
        getBaseActivity().getActivityComponent().inject(this);
        mPresenter.onAttach(this);

        // True only when arguments exist and explicitly carry true.
        hasCard = getArguments() != null && getArguments().getBoolean(KEY_HAS_CARD, false);

        getBaseActivity().changeToolbar(ColorTheme.YELLOW, getString(R.string.title_login_system));
        binding.buttonNext.setEnabled(false);
        // Falls back to SessionManager's number when no phone argument was passed.
        String phoneFromArgs = getArguments().getString(KEY_PHONE_NUMBER,SessionManager.getInstance().getPhoneNumber());
        binding.inputPhone.setText(phoneFromArgs);
        binding.inputPhone.setEnabled(false);
        // Called after the phone text is set, so the phone-validity subscription sees that text.
        setValidationRules();

        binding.root.setOnClickListener(view1 -> hideKeyboard());

        // Locks the phone field and shows progress until the presenter answers through
        // setOtpSuccessfullySend or reset.
        binding.buttonReceiveCode.setOnClickListener(v -> {
            hideKeyboard();
            DisableViewManager.setViewEnable(binding.inputPhone, false);
            binding.buttonReceiveCode.showProgress();
            // Only digits are sent, e.g. "+1 (234) 567" becomes "1234567"; the presenter stores
            // these digits as the session phone.
            mPresenter.otpRequest(TextFormatManager.replaceNonDigits(binding.inputPhone.getText().toString()));
        });

        // Resets only the view: the hint hides, Receive Code is re-enabled and the sent flag goes
        // false, which also disables Next. The presenter's challenge stays until the next
        // otpRequest.
        binding.hintOtpResend.setOnClickListener(v -> {
            reset();
            DisableViewManager.setViewEnable(binding.inputPhone, true);
        });

        binding.buttonNext.setOnClickListener(v -> {
            binding.buttonNext.showProgress();
            // Receive Code stays disabled while verification runs, so a new request cannot reset
            // the presenter mid-flow; onError re-enables it.
            binding.buttonReceiveCode.setEnabled(false);
            mPresenter.continueRegistration(binding.inputOtpView.getText(), hasCard);
            binding.hintOtpResend.setVisibility(View.INVISIBLE);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds button and hint state from the remembered flag, and also re-emits that flag to
        // the Next rule.
        processOtpSendState(isOtpSend);
    }

    @Override
    public void onDestroyView() {
        // Subscriptions are disposed first, so none of them touches the binding after it is
        // nulled.
        mViewDisposables.clear();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onFragmentAnimationEnd() {
        AnimationManager.startFromLeftSlideAnimation(binding.imageDecorator);
    }

    private void setValidationRules() {
        Observable<CharSequence> pinInputObservable = binding.inputOtpView.getPinInputObservable();
        // Each code change re-emits the current sent flag. combineLatest therefore gets a sent
        // value even though the subject never replays.
        mViewDisposables.add(pinInputObservable.subscribe( charSequence -> mOtpSendStateObservable.onNext(isOtpSend)));

        // "Next" is enabled only when a full 4-digit code is entered and the code has been sent
        Observable<Boolean> confirmObservable = Observable.combineLatest(pinInputObservable,
                mOtpSendStateObservable,
                (otp, isOtpSent) -> otp.length() == 4 && isOtpSent );

        // With code "1234" and sent=true, Next is enabled; with "123", or with sent=false, it is
        // disabled.
        mViewDisposables.add(confirmObservable.subscribe(isConfirm -> binding.buttonNext.setEnabled(isConfirm)));

        // Receive Code is enabled only while the phone text passes TextFormatManager.isPhoneValid.
        mViewDisposables.add(RxTextView.textChanges(binding.inputPhone)
                .map(this::isPhoneValid)
                .subscribe(enable -> binding.buttonReceiveCode.setEnabled(enable)));
    }

    private boolean isPhoneValid(CharSequence phone) {
        boolean isValid = TextFormatManager.isPhoneValid(phone);
        // The toast appears only for a 12-digit number that still fails validation. A shorter
        // number is treated as incomplete and just keeps the button disabled without a message.
        if(!isValid && TextFormatManager.replaceNonDigits(phone.toString()).length() == 12) {
            Toast.makeText(getContext(), R.string.error_phone_format, Toast.LENGTH_LONG).show();
        }
        return isValid;
    }

    @Override
    public void openNextFragment(boolean isClient, boolean fromNgClub) {
        BaseFragment fragment = isClient ? new SecureSetupFragment()
                : SignUpFragment.newInstance(fromNgClub);
        getBaseActivity().replaceFragment(fragment, true, true);
    }

    @Override
    public void setOtpSuccessfullySend(boolean successfullySend) {
        // Presenter results can arrive after onDestroyView has nulled the binding; such late
        // results are ignored.
        if (binding == null) {
            return;
        }
        binding.buttonReceiveCode.hideProgress();
        processOtpSendState(successfullySend);
        if (successfullySend) {
            binding.hintOtpResend.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        if (binding == null) {
            return;
        }
        binding.hintOtpResend.setVisibility(View.INVISIBLE);
        binding.buttonReceiveCode.setEnabled(true);
        binding.buttonNext.hideProgress();
    }

    /**
     * Turns the sent flag into control state: once a code is sent, Receive Code is disabled and
     * the resend hint is shown; otherwise the reverse.
     */
    private void processOtpSendState(boolean isSend) {
        setIsOtpSend(isSend);
        binding.buttonReceiveCode.setEnabled(!isSend);
        binding.hintOtpResend.setVisibility(isSend ? View.VISIBLE : View.INVISIBLE );

    }
    private void setIsOtpSend(boolean isSend) {
        isOtpSend = isSend;
        // Always emits, so the Next rule reacts even when the value has not changed.
        mOtpSendStateObservable.onNext(isSend);
    }

    @Override
    public void reset() {
        binding.hintOtpResend.setVisibility(View.INVISIBLE);
        binding.buttonReceiveCode.setEnabled(true);
        binding.buttonNext.hideProgress();
        // Clearing the flag also disables Next through the combined rule.
        setIsOtpSend(false);
    }

    @Override
    public Context getContext() {
        // The presenter passes this context to AppConstants.getDeviceFingerprint.
        return getBaseActivity().getApplicationContext();
    }

}
