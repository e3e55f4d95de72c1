/*
 * Shows and edits the signed-in user's profile (name, surname, email, phone) and offers PIN,
 * fingerprint and email-confirmation actions. The fragment is the view half of an MVP pair: it
 * forwards taps to the injected presenter and redraws itself from callbacks such as
 * setupAccountInfo and onUserInfoChange. A preview/edit toggle, tracked in isEditMode, swaps two
 * containers with animations. Email confirmation runs as request, then OTP entry, then confirm,
 * and other controls stay locked meanwhile. Security actions open one SecurityDialogFragment at a
 * time, and its outcome comes back through onSecurityCheckResult.
 */
package ua.norteren.android.ui.account.settings.info;

import android.animation.Animator;
import android.os.Bundle;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import ua.norteren.android.R;
import ua.norteren.android.controls.AppConstants;
import ua.norteren.android.controls.SessionManager;
import ua.norteren.android.databinding.FragmentUserInfoBinding;
import ua.norteren.android.network.account.NgClubAccount;
import ua.norteren.android.ui.account.settings.avatar.UserpicSelectionFragment;
import ua.norteren.android.ui.attrs.ColorTheme;
import ua.norteren.android.ui.base.BaseFragment;
import ua.norteren.android.ui.dialog.security.SecurityDialogFragment;
import ua.norteren.android.utils.AnimationManager;
import ua.norteren.android.utils.DisableViewManager;
import ua.norteren.android.utils.SnackbarManager;
import ua.norteren.android.utils.TextFormatManager;

public class UserInfoFragment extends BaseFragment implements UserInfoMvpView {

    /**
     * Filled by injection in setupView and null until then, so nothing may call it before that
     * point.
     */
    @Inject UserInfoMvpPresenter<UserInfoMvpView> mPresenter;

    /**
     * Tracks whether the edit container is showing; setState sets it last, and onStart reads it to
     * keep the confirm-email hint hidden while editing.
     */
    private boolean isEditMode = false;
    /**
     * The account last received in setupAccountInfo; the confirm button writes the edited fields
     * into this object and sends it.
     */
    private NgClubAccount mNgClubAccount;

    /**
     * Kept so that only one security dialog is open at a time and so that onPause can dismiss it.
     */
    private SecurityDialogFragment mSecurityDialogFragment;
    /**
     * Valid only between onCreateView and onDestroyView, where it is cleared.
     */
    private FragmentUserInfoBinding binding;

    public UserInfoFragment() {
        setCategory(AppConstants.FRAGMENT_CATEGORY_MY_INFO);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUserInfoBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    protected void setupView(View view) {
        // Injection must come before onAttach and every other presenter call below, since
        // mPresenter is null until this line runs.
        getBaseActivity().getActivityComponent().inject(UserInfoFragment.this);
        mPresenter.onAttach(UserInfoFragment.this);
        getBaseActivity().changeToolbar(ColorTheme.YELLOW, getString(R.string.title_my_info));

        TextFormatManager.setPhoneInputWatcher(binding.inputPhone, 2);
        // Fills the fields through the setupAccountInfo callback when a view is attached.
        mPresenter.loadUserInfo();

        // Opens avatar selection; setState and the email-loading steps switch this off through
        // setClickable.
        binding.containerUserpic.setOnClickListener((v) -> getBaseActivity().replaceFragment(new UserpicSelectionFragment(), true, true));
        binding.imbEdit.setOnClickListener((v) -> setState(true));

        // dialog modes: 1 - change PIN, 2 - add fingerprint, 3 - delete fingerprint
        binding.buttonChangePin.setOnClickListener((v) -> showSecurityDialog(1));
        // The tag holds the Boolean set in setFingerprintOptionState; until the presenter has
        // reported the fingerprint state the tag is null and a tap does nothing.
        binding.buttonFingerprintOption.setOnClickListener((v) -> {
            if(v.getTag() != null && v.getTag() instanceof Boolean) {
                showSecurityDialog((boolean) v.getTag() ? 3 : 2);
            }
        });

        // Locks the form first, then copies the three editable fields into the cached account; the
        // phone is not copied here. The outcome of the request comes back through
        // onUserInfoChange.
        binding.buttonConfirm.setOnClickListener((v) -> {
            setUserInfoProgress(true);

            mNgClubAccount.setFirstName(binding.inputName.getText().toString());
            mNgClubAccount.setLastName(binding.inputSurname.getText().toString());
            mNgClubAccount.setEmail(binding.inputEmail.getText().toString());
            mPresenter.changeUserInfo(mNgClubAccount);
        });
        binding.buttonCancel.setOnClickListener((v) -> setState(false));

        // Starts the confirmation request and swaps the hint for a progress bar; the reply arrives
        // in onEmailConfirmRequest.
        binding.hintConfirmEmail.setOnClickListener((v) -> {
            mPresenter.startEmailConfirmation();
            showEmailLoading();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume so the fingerprint button's tag and label reflect the current
        // state each time the screen comes back.
        mPresenter.checkFingerprintStatus();
        SessionManager.getInstance().setUserPicture(getBaseActivity(), binding.imgUserpic);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The hint shows only when the session email is unconfirmed and the form is not in edit
        // mode, the same rule setState applies.
        binding.hintConfirmEmail.setVisibility(!SessionManager.getInstance().isEmailConfirmed() && !isEditMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Any IllegalStateException from the dismissal is caught and printed, so onPause still
        // completes.
        try {
            if(mSecurityDialogFragment != null)
                mSecurityDialogFragment.dismissAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Cleared so the fragment keeps no reference to the destroyed view tree.
        binding = null;
        super.onDestroyView();
    }

    /**
     * The phone is always written; the other fields and mNgClubAccount change only for a non-null
     * account, so a null account leaves the previous values in place.
     */
    @Override
    public void setupAccountInfo(NgClubAccount account, String phone) {
        binding.inputPhone.setText(phone);

        if(account != null) {
            mNgClubAccount = account;

            // Joins first and last name through the format_name_surname string resource for the
            // preview header.
            String name = String.format(getString(R.string.format_name_surname), mNgClubAccount.getFirstName(), mNgClubAccount.getLastName());
            binding.textName.setText(name);
            binding.inputEmail.setText(mNgClubAccount.getEmail());

            binding.inputName.setText(mNgClubAccount.getFirstName());
            binding.inputSurname.setText(mNgClubAccount.getLastName());
        }
    }

    /**
     * On success shows a notice and opens the OTP dialog, whose code comes back in onOtpResult; on
     * failure restores the hint and unlocks the controls.
     */
    @Override
    public void onEmailConfirmRequest(boolean success) {
        if(success) {
            SnackbarManager.showSnackBar(binding.root, R.string.msg_email_confirmation_start, false);
            showOtpDialog();
        }
        else {
            hideEmailLoading(false);
        }
    }

    /**
     * Ends the loading state, then hides the hint for good because the email is now confirmed; the
     * presenter has already marked the session.
     */
    @Override
    public void onEmailConfirmed() {
        hideEmailLoading(true);
        binding.hintConfirmEmail.setVisibility(View.GONE);

        SnackbarManager.showSnackBar(binding.root, R.string.msg_email_confirmed, false);
    }

    /* * * Security Block * * */
    private void showSecurityDialog(int mode) {

        // Any earlier dialog is dismissed first, so only the newest one stays referenced and on
        // screen.
        if(mSecurityDialogFragment != null)
            mSecurityDialogFragment.dismissAllowingStateLoss();

        // No dialog opens without a fragment manager, for example while the fragment is not
        // attached.
        if(getFragmentManager() != null) {
            mSecurityDialogFragment = SecurityDialogFragment.newInstance(mode);
            // Links the dialog back to this fragment with request code 1.
            mSecurityDialogFragment.setTargetFragment(UserInfoFragment.this, 1);
            mSecurityDialogFragment.show(getFragmentManager(), "SecurityDialogFragment");
        }
    }

    /**
     * Refreshes the fingerprint button whatever the outcome, so its tag and label follow the new
     * state; a snackbar shows only for a successful known mode. Example: mode 3 succeeds and the
     * deleted message shows; once the presenter reports no fingerprint, the tag becomes false, so
     * the next tap opens mode 2.
     */
    @Override
    public void onSecurityCheckResult(boolean result, int mode) {
        mPresenter.checkFingerprintStatus();

        if(result) {
            // Zero means no message, so an unknown mode keeps it and skips the snackbar.
            int msgRes = 0;

            switch (mode) {
                case 2:
                    msgRes = R.string.msg_fingerprint_installed;
                    break;

                case 3:
                    msgRes = R.string.msg_fingerprint_deleted;
                    break;

                case 1:
                    msgRes = R.string.msg_pin_changed;
                    break;
            }

            if(msgRes != 0)
                SnackbarManager.showSnackBar(binding.root, msgRes, true);
        }
    }

    /**
     * Sets the tag that the fingerprint button's click listener reads, with a label to match. The
     * shown code never makes the button visible again once it is hidden.
     */
    @Override
    public void setFingerprintOptionState(boolean isSupported, boolean isInstalled) {
        //hide fingerprint option if sensor not supported
        if(isSupported) {
            binding.buttonFingerprintOption.setTag(isInstalled);
            binding.buttonFingerprintOption.setText(isInstalled ? R.string.btn_text_delete_fingerprint : R.string.btn_text_add_fingerprint);
        } else {
            binding.buttonFingerprintOption.setVisibility(View.GONE);
        }
    }
    /* * * Security Block End * * */

    private void setState(boolean isEdit) {
        // Both transitions must begin before the visibility changes below so that the header and
        // email-hint containers animate them; one Slide from the right serves both.
        Slide slide = new Slide(Gravity.RIGHT);
        TransitionManager.beginDelayedTransition(binding.containerHeader, slide);
        TransitionManager.beginDelayedTransition(binding.containerEmailHints, slide);

        binding.textName.setVisibility((isEdit) ? View.GONE : View.VISIBLE);
        binding.imbEdit.setVisibility((isEdit) ? View.GONE : View.VISIBLE);
        // Same hint rule as onStart: hidden while editing or once the email is confirmed.
        binding.hintConfirmEmail.setVisibility((isEdit || SessionManager.getInstance().isEmailConfirmed()) ? View.GONE : View.VISIBLE);

        // Email can be typed only in edit mode, and the userpic is clickable only outside it.
        binding.inputEmail.setEnabled(isEdit);
        binding.containerUserpic.setClickable(!isEdit);

        // The edit container slides in from the left while the preview leaves to the right and
        // becomes GONE; leaving edit mode reverses this.
        if(isEdit) {
            AnimationManager.startEnterAnimation(binding.containerEdit, AnimationManager.Direction.Left);
            AnimationManager.startExitAnimation(binding.containerPreview, AnimationManager.Direction.Right, View.GONE);
        } else {
            AnimationManager.startEnterAnimation(binding.containerPreview, AnimationManager.Direction.Right);
            AnimationManager.startExitAnimation(binding.containerEdit, AnimationManager.Direction.Left, View.GONE);
        }

        // Recorded after the views change so onStart sees the current mode.
        isEditMode = isEdit;
    }

    /**
     * An empty code means the OTP dialog returned nothing, so the loading state is undone.
     * Otherwise the code is sent for confirmation, and the answer arrives in onEmailConfirmed or,
     * on an HTTP error, in onEmailConfirmRequest(false).
     */
    @Override
    public void onOtpResult(String code) {
        super.onOtpResult(code);

        if(code.isEmpty()) {
            hideEmailLoading(false);
        } else {
            mPresenter.confirmEmail(code);
        }
    }

    /**
     * Progress always stops. On success the fields are reloaded from the session, which the
     * presenter has just updated, and the screen returns to preview; on failure it stays in edit
     * mode and keeps the user's input.
     */
    @Override
    public void onUserInfoChange(boolean isSuccess) {
        setUserInfoProgress(false);

        if(isSuccess) {
            SnackbarManager.showSnackBar(binding.root, R.string.msg_user_info_change_success, false);

            mPresenter.loadUserInfo();
            setState(false);
        }
    }

    /**
     * While a save is in flight, the cancel button and the three inputs are disabled and the
     * confirm button shows its spinner; passing false reverses each step.
     */
    private void setUserInfoProgress(boolean isProgress) {
        DisableViewManager.setViewEnable(binding.buttonCancel, !isProgress);
        DisableViewManager.setViewEnable(binding.inputName, !isProgress);
        DisableViewManager.setViewEnable(binding.inputSurname, !isProgress);
        DisableViewManager.setViewEnable(binding.inputEmail, !isProgress);

        if(isProgress)
            binding.buttonConfirm.showProgress();
        else
            binding.buttonConfirm.hideProgress();
    }

    /**
     * Hides the confirm-email hint with a circular animation sized from half the progress bar's
     * width, then shows the bar in its place; INVISIBLE keeps the hint's layout space. The edit,
     * PIN, fingerprint and userpic controls stay locked until hideEmailLoading runs.
     */
    private void showEmailLoading() {
        AnimationManager.startCircularHideAnimation(binding.hintConfirmEmail, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.progressBarEmail.setVisibility(View.VISIBLE);
                binding.hintConfirmEmail.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }, binding.progressBarEmail.getWidth() / 2);

        DisableViewManager.setViewEnable(binding.imbEdit, false);
        DisableViewManager.setViewEnable(binding.buttonChangePin, false);
        DisableViewManager.setViewEnable(binding.buttonFingerprintOption, false);
        binding.containerUserpic.setClickable(false);
    }

    /**
     * Reverses showEmailLoading: the progress bar hides as soon as the reveal starts, and the
     * controls locked there are enabled again. It runs after a failed request, an empty OTP or a
     * completed confirmation.
     */
    private void hideEmailLoading(boolean withHide) {

        AnimationManager.startCircularRevealAnimation(binding.hintConfirmEmail, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                binding.progressBarEmail.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }, binding.progressBarEmail.getWidth() / 2, true);

        DisableViewManager.setViewEnable(binding.imbEdit, true);
        DisableViewManager.setViewEnable(binding.buttonChangePin, true);
        DisableViewManager.setViewEnable(binding.buttonFingerprintOption, true);
        binding.containerUserpic.setClickable(true);
    }
}
