/*
 * Base fragment for P2P screens that shows a success or failure dialog after a transfer and hands
 * the dialog's answer back to subclasses. showResultDialog builds the dialog with this fragment as
 * its target. If the fragment is paused, it only sets isConfirmDialogShow, and onResume shows the
 * dialog later. When the dialog reports back through onActivityResult with request code 321,
 * onTransferConfirm receives whether the result was RESULT_OK.
 */
package ua.norteren.android.ui.native_p2p.base;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import ua.norteren.android.R;
import ua.norteren.android.ui.base.BaseFragment;
import ua.norteren.android.ui.dialog.ResultDialogFragment;

public abstract class P2pConfrimFragment extends BaseFragment {

    /**
     * True between onPause and onResume; protected so subclasses can defer their own dialogs the
     * same way.
     */
    protected boolean isPaused = false;
    /**
     * Marks a built dialog that still has to be shown on the next resume.
     */
    private boolean isConfirmDialogShow = false;
    /**
     * Latest result dialog, package-private; it is replaced on each showResultDialog call.
     */
    DialogFragment mResultDialog;

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        // The flag is cleared before showing so a later resume does not show the dialog twice;
        // with no fragment manager the flag stays set for a later resume.
        if(isConfirmDialogShow && getFragmentManager() != null) {
            isConfirmDialogShow = false;
            mResultDialog.show(getFragmentManager(), "ResultDialogFragment");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    protected abstract void onTransferConfirm(boolean isSuccess);

    public void showResultDialog(boolean isSuccess) {
        int code;
        int title;
        String description;
        // Success uses dialog code 1 and the P2P success text; failure uses code -1.
        if(isSuccess) {
            description = getString(R.string.description_p2p_payment_successful);
            code = 1;
            title = R.string.title_payment_successful;
        } else {
            description = getString(R.string.description_refuel_payment_failure);
            code = -1;
            title = R.string.title_payment_failure;
        }
        // Dismisses any previous dialog so results never stack; allowing state loss avoids an
        // exception if state is already saved.
        if(mResultDialog != null) {
            mResultDialog.dismissAllowingStateLoss();
        }
        // When detached there is no fragment manager, so the result is dropped, but loading is
        // still hidden below.
        if(getFragmentManager() != null) {
            mResultDialog = ResultDialogFragment.newInstance(code, title, description);
            // Request code 321 routes the dialog's result to onActivityResult below.
            mResultDialog.setTargetFragment(this, 321);
            if(isPaused) {
                isConfirmDialogShow = true;
            } else {
                mResultDialog.show(getFragmentManager(), "ResultDialogFragment");
            }
        }
        hideLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Other request codes are ignored and super is not called for them.
        if(requestCode == 321) {
            onTransferConfirm(resultCode == Activity.RESULT_OK);
        }
    }
}
