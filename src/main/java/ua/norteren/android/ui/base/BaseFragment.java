package ua.norteren.android.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import ua.norteren.android.R;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.network.ServerErrorManager;
import ua.norteren.android.ui.dialog.InputDialogFragment;
import ua.norteren.android.ui.dialog.security.SecurityDialogFragment;
import ua.norteren.android.utils.SnackbarManager;

/**
 * A screen of BaseActivity. setupView runs once the view exists, onFragmentAnimationEnd once the
 * enter animation has ended (or right after setupView when there is none). The category tells
 * BaseActivity and MainActivity which part of the app the screen belongs to.
 */
public abstract class BaseFragment extends Fragment implements MvpView {

    private static final int REQUEST_CODE_SECURITY = 1;
    private static final int REQUEST_CODE_OTP = 2;

    private BaseActivity mActivity;
    private String mCategory = AppConstants.FRAGMENT_CATEGORY_MAIN;
    private boolean isEnterAnimationRunning;
    private SecurityDialogFragment mSecurityDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
        onAttached();
    }

    /**
     * Runs when the fragment is attached to its activity, before any view exists.
     */
    public void onAttached() {
    }

    @Override
    public void onDetach() {
        mActivity = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isEnterAnimationRunning = false;
        setupView(view);
        // The enter animation, if any, is created right after this in the same transaction.
        view.post(() -> {
            if (!isEnterAnimationRunning && getView() != null) {
                onFragmentAnimationEnd();
            }
        });
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (!enter || nextAnim == 0) {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
        Animation animation = AnimationUtils.loadAnimation(requireContext(), nextAnim);
        isEnterAnimationRunning = true;
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isEnterAnimationRunning = false;
                if (getView() != null) {
                    onFragmentAnimationEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return animation;
    }

    protected abstract void setupView(View view);

    public void onFragmentAnimationEnd() {
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String category) {
        mCategory = category;
    }

    //<editor-fold desc="MvpView">
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onError(@StringRes int resId) {
        if (isAdded()) {
            onError(getString(resId));
        }
    }

    /**
     * message is a server error key or a text; ServerErrorManager turns a known key into its text.
     */
    @Override
    public void onError(String message) {
        if (isAdded()) {
            showSnackBar(message != null ? ServerErrorManager.parseErrorKey(requireContext(), message)
                    : getString(R.string.error_general_error), true);
        }
    }

    @Override
    public void showMessage(@StringRes int resId) {
        if (isAdded()) {
            showMessage(getString(resId));
        }
    }

    @Override
    public void showMessage(String message) {
        showSnackBar(message, false);
    }

    private void showSnackBar(String message, boolean isError) {
        if (getView() != null) {
            SnackbarManager.showSnackBar(getView(), message, isError);
        }
    }
    //</editor-fold>

    public void hideKeyboard() {
        View view = getActivity() != null ? getActivity().getCurrentFocus() : null;
        if (view == null) {
            view = getView();
        }
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    //<editor-fold desc="Security check and OTP input">

    /**
     * Asks for the PIN or fingerprint; the outcome comes back in onSecurityCheckResult.
     */
    protected void showSecurityDialog() {
        hideSecurityDialog(false);
        if (getFragmentManager() != null) {
            mSecurityDialog = SecurityDialogFragment.newInstance(0);
            mSecurityDialog.setTargetFragment(this, REQUEST_CODE_SECURITY);
            mSecurityDialog.show(getFragmentManager(), "SecurityDialogFragment");
        }
    }

    /**
     * Closes the security dialog; isCallOnDismiss false closes it without reporting a result.
     */
    protected void hideSecurityDialog(boolean isCallOnDismiss) {
        if (mSecurityDialog != null) {
            mSecurityDialog.dismiss(isCallOnDismiss);
            mSecurityDialog = null;
        }
    }

    public void onSecurityCheckResult(boolean isComplete, int mode) {
        onSecurityCheckResult(isComplete);
    }

    public void onSecurityCheckResult(boolean isComplete) {
    }

    /**
     * Asks for the confirmation code; it comes back in onOtpResult, empty when cancelled.
     */
    protected void showOtpDialog() {
        if (getFragmentManager() != null) {
            InputDialogFragment dialog = InputDialogFragment.newInstance(
                    R.string.title_enter_confirmation_code, R.string.hint_confirmation_code);
            dialog.setTargetFragment(this, REQUEST_CODE_OTP);
            dialog.show(getFragmentManager(), "InputDialogFragment");
        }
    }

    public void onOtpResult(String otp) {
    }
    //</editor-fold>
}
