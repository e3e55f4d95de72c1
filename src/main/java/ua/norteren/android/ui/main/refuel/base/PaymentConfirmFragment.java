/*
 * Shows the final payment result in a dialog and turns the dialog's result into a callback for
 * subclasses. showResultDialog picks the status, title and text from the request outcome and the
 * common-payment, friend and nozzle flags. It replaces any earlier dialog and sets this fragment
 * as the target, so the dialog's result returns through onActivityResult, which forwards it to
 * onPaymentResultConfirm. While the fragment is paused the new dialog is only stored, and onResume
 * shows it later. isPaused, isConfirmDialogShow and mResultDialog carry that hand-off between the
 * lifecycle callbacks.
 */
package ua.norteren.android.ui.main.refuel.base;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

import javax.annotation.Nullable;

import ua.norteren.android.R;
import ua.norteren.android.ui.dialog.ResultDialogFragment;

public abstract class PaymentConfirmFragment extends GooglePayFragment {

    /**
     * Identifies results coming back from the result dialog through setTargetFragment;
     * onActivityResult here ignores every other request code.
     */
    private static final int RESULT_DIALOG_REQUEST_CODE = 321;

    // Result dialog statuses
    private static final int DIALOG_SUCCESS = 1;
    private static final int DIALOG_WARNING = 0;
    private static final int DIALOG_ERROR = -1;

    /**
     * Set in onPause and cleared in onResume; decides whether showResultDialog may show the dialog
     * now or must defer it.
     */
    protected boolean isPaused = false;
    /**
     * When true, a successful request always gets the bucket payment text, ahead of the friend and
     * nozzle branches.
     */
    protected boolean isCommonPayment = false;
    /**
     * Marks a dialog built while paused that is still waiting for onResume to show it.
     */
    protected boolean isConfirmDialogShow = false;

    protected DialogFragment mResultDialog;

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        // Shows the deferred dialog once the fragment is back in the foreground, where showing it
        // no longer risks a state-loss error from the fragment manager.
        if (isConfirmDialogShow && getFragmentManager() != null) {
            isConfirmDialogShow = false;
            mResultDialog.show(getFragmentManager(), "ResultDialogFragment");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    protected void showResultDialog(boolean isSuccessRequest, boolean refuelByFriend,
                                 boolean isNozzleTankReady) {

        // A null message keeps the text chosen from the flags.
        showResultDialog(isSuccessRequest, refuelByFriend, isNozzleTankReady, null);
    }

    protected void showResultDialog(boolean isSuccessRequest, boolean refuelByFriend,
                                 boolean isNozzleTankReady, @Nullable String message) {

        int dialogStatus;
        @StringRes int title;
        String mDialogMessage;

        // Example: success with isCommonPayment, refuelByFriend and isNozzleTankReady all false
        // falls to the last branch and gives a warning status with the nozzle warning title and
        // text instead of a success dialog.
        if (isSuccessRequest) {
            dialogStatus = DIALOG_SUCCESS;
            title = R.string.title_request_successful;
            if (isCommonPayment) {
                mDialogMessage = getString(R.string.description_bucket_payment_successful);
            } else if (refuelByFriend) {
                mDialogMessage = getString(R.string.description_friend_request_successful);
            } else if (isNozzleTankReady) {
                title = R.string.title_payment_successful;
                mDialogMessage = getString(R.string.description_refuel_payment_successful);
            } else {
                title = R.string.title_payment_nozzle_warning;
                dialogStatus = DIALOG_WARNING;
                mDialogMessage = getString(R.string.description_refuel_nozzle_warning);
            }
        } else {
            dialogStatus = DIALOG_ERROR;
            title = R.string.title_payment_failure;
            mDialogMessage = getString(R.string.description_refuel_payment_failure);
        }

        // A caller-supplied message replaces the chosen text, but the status and title still come
        // from the flags.
        mDialogMessage = message != null ? message : mDialogMessage;

        // The earlier dialog is dismissed with state loss allowed, so it can be closed even after
        // state was saved and at most one result dialog remains.
        if (mResultDialog != null) {
            mResultDialog.dismissAllowingStateLoss();
        }
        // Without a fragment manager no dialog is created, but loading is still hidden below.
        if (getFragmentManager() != null) {
            mResultDialog = ResultDialogFragment.newInstance(dialogStatus, title, mDialogMessage);
            mResultDialog.setTargetFragment(this, RESULT_DIALOG_REQUEST_CODE);
            if (isPaused) {
                isConfirmDialogShow = true;
            } else {
                mResultDialog.show(getFragmentManager(), "ResultDialogFragment");
            }
        }
        hideLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RESULT_DIALOG_REQUEST_CODE) {
            // RESULT_OK maps to true and any other result code to false.
            onPaymentResultConfirm(resultCode == Activity.RESULT_OK);
        }
    }

    protected abstract void onPaymentResultConfirm(boolean isSuccess);
}
