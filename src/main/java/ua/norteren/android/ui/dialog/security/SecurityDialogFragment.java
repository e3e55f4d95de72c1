/*
 * A modal dialog that confirms the user's identity by PIN or fingerprint and then, depending on
 * the mode given to newInstance, changes the PIN, enrolls or deletes a fingerprint, or simply
 * finishes. The presenter does the checks and answers through the view methods (onPinCheckResult,
 * onPinChange, onFingerprintDelete), while fingerprint events arrive through the helper callback
 * methods. Successful paths set isComplete to true before dismissing, and onDismiss reports
 * isComplete and the mode to the target fragment unless dismiss(false) suppressed it. setupView
 * injects and attaches the presenter before anything uses it, and onDestroyView detaches it and
 * clears the binding.
 */
package ua.norteren.android.ui.dialog.security;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import io.reactivex.Observable;

import javax.inject.Inject;

import ua.norteren.android.R;
import ua.norteren.android.databinding.DialogFragmentSecurityBinding;
import ua.norteren.android.security.FingerprintHelper;
import ua.norteren.android.ui.base.BaseDialogFragment;
import ua.norteren.android.ui.base.BaseFragment;
import ua.norteren.android.ui.view.FingerprintIndicator;
import ua.norteren.android.utils.DisableViewManager;

public class SecurityDialogFragment extends BaseDialogFragment implements SecurityDialogMvpView, FingerprintHelper.FingerprintHelperCallback {

    /**
     * Bundle key under which newInstance stores the mode in the fragment arguments, which
     * setupView reads back.
     */
    private static final String KEY_MODE = "key_mode";

    // 0 - identity check, 1 - PIN change, 2 - fingerprint add, 3 - fingerprint delete
    private int mMode;

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is valid only between those two
     * calls.
     */
    private DialogFragmentSecurityBinding binding;

    /**
     * Result reported to the target fragment in onDismiss; a Cancel before any success leaves it
     * false.
     */
    private boolean isComplete;
    /**
     * Becomes true once the PIN is verified, which switches the confirm button from checking the
     * PIN to submitting a new one.
     */
    private boolean isPinChecked;

    /**
     * When false, onDismiss skips the result report for one dismissal; onDismiss resets it to true
     * afterwards.
     */
    private boolean isCallOnDismiss = true;

    @Inject
    SecurityDialogMvpPresenter<SecurityDialogMvpView> mPresenter;

    /**
     * Any mode outside 1 to 3 falls to the identity-check branch in setupView.
     */
    public static SecurityDialogFragment newInstance(int mode) {
        SecurityDialogFragment fragment = new SecurityDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_MODE, mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogFragmentSecurityBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    protected void setupView(View view) {
        // Injection has to happen here, before mPresenter is used on the next line; the component
        // comes from the hosting base activity.
        getBaseActivity().getActivityComponent().inject(this);
        mPresenter.onAttach(this);

        // With back and outside touches blocked, the dialog closes only through the code paths
        // below, and each of them reaches onDismiss.
        setCancelable(false);

        // Missing arguments default to mode 0, the identity check.
        mMode = getArguments() != null ? getArguments().getInt(KEY_MODE, 0) : 0;

        int titleRes;
        switch (mMode) {
            case 1:
                titleRes = R.string.title_pin_change;
                break;
            case 2:
                titleRes = R.string.title_fingerprint_add;
                break;
            case 3:
                titleRes = R.string.title_fingerprint_delete;
                break;
            default:
                titleRes = R.string.title_verify_identity;
                // In mode 0 a fingerprint scan starts at once alongside PIN entry;
                // onAuthenticationSuccess then dismisses directly because the mode is 0.
                if (FingerprintHelper.isFingerprintEnable()) {
                    mPresenter.setFingerprintCallback(this);
                    mPresenter.checkFingerprint();

                    Glide.with(this)
                            .load(R.drawable.img_security_finreprint_circle)
                            .into(binding.imageResult);
                }
                break;
        }
        binding.textTitle.setText(titleRes);

        setBackgroundParams();

        // One button serves both steps. Before verification it checks the PIN; afterwards (mode 1
        // is the only mode that keeps the PIN input open) it sends the main field as the new PIN.
        // Matching with the repeat field is enforced by enabling the button in setValidationRules.
        binding.buttonConfirm.setOnClickListener(v -> {
            hideKeyboard();
            if (isPinChecked) {
                mPresenter.changePin(binding.inputPinMain.getText());
            } else {
                mPresenter.checkPin(binding.inputPinMain.getText());
            }
        });

        // Dismisses without touching isComplete, so the target usually receives false.
        binding.buttonCancel.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach(this);
        binding = null;
        super.onDestroyView();
    }

    /**
     * Makes the dialog window transparent, then after the next layout pass resizes backgroundView
     * to cover contentRoot plus topView. It is called again after each visibility change so the
     * background follows the new height.
     */
    private void setBackgroundParams() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        binding.contentRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes it run once; otherwise it would run on every
                // layout, including the one that setLayoutParams requests.
                binding.contentRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams params = binding.backgroundView.getLayoutParams();
                // For example, a contentRoot 400 px high and a topView 60 px high give a
                // background 460 px high.
                params.height = binding.contentRoot.getHeight() + binding.topView.getHeight();
                binding.backgroundView.setLayoutParams(params);
            }
        });
    }

    @Override
    public void onPinCheckResult(boolean isPinChecked) {
        this.isPinChecked = isPinChecked;
        // Cleared on both outcomes, so the user types either the new PIN or a retry into an empty
        // field.
        binding.inputPinMain.clear();
        if (isPinChecked) {
            switch (mMode) {
                case 1:
                    TransitionManager.beginDelayedTransition(binding.containerPinInput);
                    binding.inputPinMain.setPinHint(getString(R.string.hint_pin_new));
                    // Sets the message that appears when checkPins finds that the two entries
                    // differ.
                    binding.inputPinMain.setPinError(getString(R.string.error_pins_not_equal), false);
                    binding.inputPinRepeat.setVisibility(View.VISIBLE);
                    // From here on, confirm is enabled only while both fields hold the same four
                    // characters.
                    setValidationRules();
                    break;
                case 2:
                    // Mode 2 swaps the PIN screen for the fingerprint screen; confirm is hidden
                    // because completion comes from onAuthenticationSuccess.
                    binding.buttonConfirm.setVisibility(View.GONE);
                    // The helper is created only now, after the PIN is verified, with this
                    // fragment as its callback.
                    mPresenter.setFingerprintCallback(this);
                    mPresenter.checkFingerprint();

                    binding.fingerprintIndicator.setVisibility(View.VISIBLE);
                    binding.imageResult.setVisibility(View.GONE);
                    binding.containerPinInput.setVisibility(View.GONE);
                    binding.textFingerprintHint.setVisibility(View.VISIBLE);
                    hideKeyboard();
                    break;
                case 3:
                    mPresenter.deleteFingerprint();
                    // falls through: the dialog completes after deleting
                default:
                    // Mode 0 lands here too: a correct PIN alone completes the identity check.
                    isComplete = true;
                    dismiss();
                    break;
            }
        } else {
            // On a wrong PIN, isPinChecked stays false, so the next confirm checks the PIN again.
            binding.inputPinMain.setErrorVisible(true);
        }
        setBackgroundParams();
    }

    @Override
    public void onFingerprintCheckResult(boolean isComplete) {
        // A false result only records the outcome and leaves the dialog open.
        this.isComplete = isComplete;
        if (isComplete) {
            dismiss();
        }
    }

    @Override
    public void onPinChange() {
        isComplete = true;
        dismiss();
    }

    @Override
    public void onFingerprintDelete() {
        isComplete = true;
        dismiss();
    }

    /**
     * combineLatest emits once both inputs have emitted, then on every change to either, passing
     * the latest pair to checkPins; each boolean result enables or disables the confirm button.
     */
    private void setValidationRules() {
        //noinspection ResultOfMethodCallIgnored
        Observable.combineLatest(
                binding.inputPinMain.getPinInputObservable(),
                binding.inputPinRepeat.getPinInputObservable(),
                this::checkPins
        ).subscribe(is -> DisableViewManager.setViewEnable(binding.buttonConfirm, is));
    }

    /**
     * Returns true only when both values are four characters long and equal. "1234" with "1243"
     * gives false and shows both errors, while "12" with "1234" gives false and hides them, so
     * errors appear only for full-length mismatches.
     */
    private boolean checkPins(CharSequence pin, CharSequence repeat) {
        boolean is;
        if (pin.length() == 4 && repeat.length() == 4) {
            is = pin.toString().equals(repeat.toString());
            if (!is) {
                binding.inputPinMain.setErrorVisible(true);
                binding.inputPinRepeat.setErrorVisible(true);
                setBackgroundParams();
            }
        } else {
            is = false;
            binding.inputPinMain.setErrorVisible(false);
            binding.inputPinRepeat.setErrorVisible(false);
            setBackgroundParams();
        }
        return is;
    }

    @Override
    public void onSensorEnable() {
        // Only modes other than 0 drive the indicator and hint; mode 0 shows the image loaded in
        // setupView instead.
        if (mMode != 0) {
            binding.textFingerprintHint.setText(R.string.hint_fingerprint_confirm_fingerprint);
            binding.fingerprintIndicator.setFingerprintState(FingerprintIndicator.FingerprintState.NEUTRAL);
        }
    }

    @Override
    public void onAuthenticationSuccess() {
        isComplete = true;
        if (mMode != 0) {
            // Dismissal is left to the indicator's callback rather than done here, so the success
            // state is set on the indicator first.
            binding.fingerprintIndicator.setCallback(this::dismissAllowingStateLoss);
            binding.textFingerprintHint.setText(R.string.hint_fingerprint_success);
            binding.fingerprintIndicator.setFingerprintState(FingerprintIndicator.FingerprintState.SUCCESS);
        } else {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onAuthenticationError(CharSequence errorString) {
        // Mode 0 ignores fingerprint errors, and PIN entry stays available.
        if (mMode != 0) {
            binding.fingerprintIndicator.setFingerprintState(FingerprintIndicator.FingerprintState.ERROR);
            binding.textFingerprintHint.setText(errorString.toString());
            binding.buttonCancel.setVisibility(View.GONE);
            binding.buttonConfirm.setVisibility(View.VISIBLE);
            binding.buttonConfirm.setText(R.string.btn_text_ok);
            // Replaces the PIN-check listener; OK only dismisses, so isComplete keeps whatever
            // value it already had.
            binding.buttonConfirm.setOnClickListener(view -> dismissAllowingStateLoss());
            setBackgroundParams();
        }
    }

    @Override
    public void onAuthenticationCancel() {

    }

    @Override
    public void onAuthenticationFailed() {
        // Updates only the hint text; it does not change isComplete or dismiss the dialog.
        binding.textFingerprintHint.setText(R.string.hint_fingerprint_error);
        setBackgroundParams();
    }

    /**
     * Passing false suppresses the report to the target fragment for this one dismissal.
     */
    public void dismiss(boolean isCallOnDismiss) {
        this.isCallOnDismiss = isCallOnDismiss;
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The result goes only to a target fragment that is a BaseFragment; otherwise it is
        // dropped.
        if (isCallOnDismiss) {
            Fragment fragment = getTargetFragment();
            if (fragment != null) {
                if (fragment instanceof BaseFragment) {
                    ((BaseFragment) fragment).onSecurityCheckResult(isComplete, mMode);
                }
            }
        }
        // Runs on every dismissal, so a fingerprint scan does not outlive the dialog.
        mPresenter.cancelFingerprintScan();
        // Restores the default, so a dismiss(false) affects only the dismissal that requested it.
        isCallOnDismiss = true;
    }

    @Override
    public void hideKeyboard() {
        // Delegates to the target fragment and does nothing when the target is missing or is not a
        // BaseFragment.
        Fragment fragment = getTargetFragment();
        if (fragment != null) {
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).hideKeyboard();
            }
        }
    }
}
