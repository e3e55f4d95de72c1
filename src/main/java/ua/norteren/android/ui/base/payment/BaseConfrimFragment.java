/*
 * Base for payment screens that show a result dialog and react to the result of a confirmation
 * dialog. isPaused tracks the pause state. A pending dialog, flagged by isConfirmDialogShow and
 * held in mResultDialog, is shown once on the next onResume, if a fragment manager is available.
 * onActivityResult turns the dialog's result code into a boolean for onConfirmDialogResult.
 */
package ua.norteren.android.ui.base.payment;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import ua.norteren.android.ui.base.BaseFragment;

public abstract class BaseConfrimFragment extends BaseFragment {

    protected DialogFragment mResultDialog;
    protected boolean isPaused = false;
    protected boolean isConfirmDialogShow = false;

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        // mResultDialog must be set whenever the flag is true, because it is shown without a null
        // check.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 321 is the request code of the confirm dialog
        if (requestCode == 321) {
            // RESULT_OK counts as confirmed; any other code, cancel included, gives false.
            onConfirmDialogResult(resultCode == Activity.RESULT_OK);
        }
    }

    /**
     * Show result 3DSecure dialog
     */
    protected abstract void showResultDialog(boolean isSuccess, boolean isPayOrder);

    /**
     * Handle result confirm dialog
     */
    protected abstract void onConfirmDialogResult(boolean isConfirmed);
}
