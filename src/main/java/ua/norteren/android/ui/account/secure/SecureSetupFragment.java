/*
 * Runs first-time security setup: the user enters a PIN twice, may confirm a fingerprint, and then
 * goes to the home screen. Taps go to the presenter, which saves the PIN or starts the fingerprint
 * sensor, and results come back through onPinSet and the FingerprintHelper callbacks. Those
 * results are pushed into two PublishSubjects. Their subscriptions update the shared flags and
 * decide when openNextFragment runs. The finish can happen whichever step completes last, or when
 * the user presses skip after the PIN is saved.
 */
package ua.norteren.android.ui.account.secure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

import ua.norteren.android.R;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.databinding.FragmentSecureSetUpBinding;
import ua.norteren.android.security.FingerprintHelper;
import ua.norteren.android.ui.attrs.ColorTheme;
import ua.norteren.android.ui.base.BaseFragment;
import ua.norteren.android.ui.main.home.HomeFragment;
import ua.norteren.android.ui.view.FingerprintIndicator;
import ua.norteren.android.utils.AnimationManager;
import ua.norteren.android.utils.DisableViewManager;

public class SecureSetupFragment extends BaseFragment implements SecureSetupMvpView, FingerprintHelper.FingerprintHelperCallback {
    @Inject
    SecureSetupMvpPresenter<SecureSetupMvpView> mPresenter;

    private FragmentSecureSetUpBinding binding;

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * PublishSubjects deliver only to current subscribers, so setValidationRules must subscribe
     * before any PIN or fingerprint result arrives; earlier emissions are lost.
     */
    Subject<Boolean> mPinStateObservable = PublishSubject.create();
    Subject<Boolean> mFingerprintObservable = PublishSubject.create();

    /**
     * Shared between both subscriptions: a result from one step is judged against the recorded
     * state of the other to decide whether setup is finished.
     */
    private boolean isPinSet = false;
    private boolean isFingerprintEnabled = false;
    private boolean isFingerprintSet = false;
    private boolean isFingerprintBlocked = false;

    public SecureSetupFragment() {
        setCategory(AppConstants.FRAGMENT_CATEGORY_LOGIN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSecureSetUpBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    protected void setupView(View view) {
        // Injection must come before onAttach, since mPresenter is null until the activity
        // component fills it.
        getBaseActivity().getActivityComponent().inject(this);
        mPresenter.onAttach(this);

        getBaseActivity().changeToolbar(ColorTheme.GREEN, getString(R.string.title_security_set_up));

        // When no fingerprint is supported the whole fingerprint block is hidden, and the PIN
        // subscription later navigates as soon as the PIN is saved.
        isFingerprintEnabled = mPresenter.isFingerprintAvailable(getContext());
        binding.containerFingerprint.setVisibility(isFingerprintEnabled ? View.VISIBLE : View.GONE);

        // Skip stays disabled until a PIN is saved, so the user cannot leave without a PIN.
        DisableViewManager.setViewEnable(binding.buttonSkipFingerprint, false);

        setValidationRules();

        binding.buttonConfirmFingerprint.setOnClickListener(v -> mPresenter.setFingerprint(getContext(), this));
        binding.buttonSkipFingerprint.setOnClickListener(v -> openNextFragment());
        binding.root.setOnClickListener(v -> hideKeyboard());
        binding.buttonSetUpPin.setOnClickListener(v -> {
            hideKeyboard();
            mPresenter.savePin(binding.inputPinFirst.getText());
        });
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach(this);
        // clear() disposes the subscriptions but leaves the container reusable, so a recreated
        // view can add new ones in setupView; it runs before binding is nulled so no subscriber
        // touches a null binding.
        mDisposables.clear();
        binding = null;
        super.onDestroyView();
    }

    private void setValidationRules() {
        // combineLatest emits only after both PIN inputs have produced a value, then on every
        // change of either; the set button is enabled only while checkPins returns true.
        mDisposables.add(Observable.combineLatest(binding.inputPinFirst.getPinInputObservable(), binding.inputPinSecond.getPinInputObservable(),
                this::checkPins)
                .subscribe(isFilled -> DisableViewManager.setViewEnable(binding.buttonSetUpPin, isFilled)));

        // After a successful save, skip is enabled only if a fingerprint step is still possible
        // (supported, not done, not blocked); otherwise setup is complete and the screen moves on.
        // A failed save only records false.
        mDisposables.add(mPinStateObservable.subscribe(isSet -> {
            isPinSet = isSet;
            if (isSet) {
                if (!isFingerprintSet && !isFingerprintBlocked && isFingerprintEnabled) {
                    DisableViewManager.setViewEnable(binding.buttonSkipFingerprint, true);
                } else {
                    openNextFragment();
                }
            }
        }));

        // Reached on fingerprint success or error; it navigates only if the PIN is already saved,
        // otherwise the later PIN result makes that choice.
        mDisposables.add(mFingerprintObservable.subscribe(isSet -> {
            isFingerprintSet = isSet;
            if (isPinSet) {
                openNextFragment();
            }
        }));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any sensor session and hides the progress when the screen leaves the foreground.
        mPresenter.cancelFingerprintSensor();
    }

    @Override
    public void onFragmentAnimationEnd() {
        AnimationManager.startFromLeftSlideAnimation(binding.containerDecorator);
    }

    @Override
    public void openNextFragment() {
        // Marks the user registered and signed in before swapping to HomeFragment.
        getBaseActivity().setCurrentFragmentCategory(AppConstants.FRAGMENT_CATEGORY_MAIN);
        SessionManager.getInstance().setUserRegistered();
        getBaseActivity().onSignIn();
        getBaseActivity().replaceFragment(new HomeFragment(), true, true);
    }

    @Override
    public void onPinSet(boolean isSuccess) {
        // Emitted before the inputs are locked; on failure the inputs stay editable so the user
        // can retry.
        mPinStateObservable.onNext(isSuccess);

        if (isSuccess) {
            binding.inputPinFirst.setEnabled(false);
            binding.inputPinSecond.setEnabled(false);
            DisableViewManager.setViewEnable(binding.buttonSetUpPin, false);
        }

        showMessage(isSuccess ? R.string.hint_pin_setting_success : R.string.error_pint_setting);
    }

    /**
     * Returns true only when both PINs are 4 characters and equal, and toggles error marks as a
     * side effect. Example: "1234"/"1243" shows errors and returns false; "123"/"1234" hides
     * errors and returns false.
     */
    private boolean checkPins(CharSequence firstPin, CharSequence secondPin) {
        boolean valid = false;

        // Both PINs must be complete (4 digits) before they are compared
        if (firstPin.length() == 4 && secondPin.length() == 4) {
            if (firstPin.toString().equals(secondPin.toString()))
                valid = true;
            else {
                binding.inputPinFirst.setErrorVisible(true);
                binding.inputPinSecond.setErrorVisible(true);
            }
        } else {
            binding.inputPinFirst.setErrorVisible(false);
            binding.inputPinSecond.setErrorVisible(false);
        }
        return valid;
    }

    @Override
    public void onSensorEnable() {
        binding.fingerprintIndicator.setFingerprintHint(R.string.hint_fingerprint_confirm_fingerprint);
    }

    @Override
    public void onAuthenticationSuccess() {
        binding.fingerprintIndicator.setFingerprintState(FingerprintIndicator.FingerprintState.SUCCESS);
        binding.fingerprintIndicator.setFingerprintHint(R.string.hint_fingerprint_success);
        hideLoading();
        binding.buttonConfirmFingerprint.setEnabled(false);
        mFingerprintObservable.onNext(true);
        binding.buttonSkipFingerprint.setVisibility(View.GONE);
    }

    @Override
    public void onAuthenticationError(CharSequence errString) {
        binding.fingerprintIndicator.setFingerprintState(FingerprintIndicator.FingerprintState.ERROR);
        binding.fingerprintIndicator.setFingerprintHint(errString.toString());

        hideLoading();
        binding.buttonConfirmFingerprint.setEnabled(false);
        // Blocking keeps a later PIN save from re-enabling skip; it navigates directly instead.
        isFingerprintBlocked = true;
        mFingerprintObservable.onNext(false);
    }

    @Override
    public void onAuthenticationCancel() {
        binding.fingerprintIndicator.setFingerprintState(FingerprintIndicator.FingerprintState.NEUTRAL);
        // Resets the indicator without touching the flags, so the user can press confirm again.
        binding.fingerprintIndicator.hideHint();
    }

    @Override
    public void onAuthenticationFailed() {
        binding.fingerprintIndicator.setFingerprintHint(R.string.hint_fingerprint_error);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Progress is also shown on the confirm button, which setFingerprint triggers through the
        // presenter.
        binding.buttonConfirmFingerprint.showProgress();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        binding.buttonConfirmFingerprint.hideProgress();
    }
}
