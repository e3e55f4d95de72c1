/*
 * Asks the user for a line of text and hands it to the target fragment through
 * BaseFragment.onOtpResult when the dialog is dismissed. The title and hint resource ids travel in
 * the arguments. The confirm button stays disabled while the input is empty. Confirm keeps the
 * typed text, and Cancel clears it first, so the target then receives an empty string. The
 * isCallOnDismiss flag controls whether onDismiss reports, and it resets to true after each
 * dismissal.
 */
package ua.norteren.android.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.jakewharton.rxbinding2.widget.RxTextView;

import ua.norteren.android.databinding.DialogFragmentInputBinding;
import ua.norteren.android.ui.base.BaseDialogFragment;
import ua.norteren.android.ui.base.BaseFragment;
import ua.norteren.android.utils.DisableViewManager;

public class InputDialogFragment extends BaseDialogFragment {

    private DialogFragmentInputBinding binding;

    /**
     * Decides whether the next onDismiss forwards the text to the target fragment.
     */
    private boolean isCallOnDismiss = true;

    private static final String KEY_TITLE = "key_title";
    private static final String KEY_HINT = "key_hint";

    public InputDialogFragment() {
    }

    /**
     * The ids are stored in the arguments Bundle, so they survive recreation, unlike plain fields.
     */
    public static InputDialogFragment newInstance(@StringRes int titleRes, @StringRes int hintRes) {
        InputDialogFragment fragment = new InputDialogFragment();
        Bundle args = new Bundle();

        args.putInt(KEY_TITLE, titleRes);
        args.putInt(KEY_HINT, hintRes);
        fragment.setArguments(args);

        return fragment;
    }

    //<editor-fold desc="View setup">
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogFragmentInputBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    protected void setupView(@NonNull View view) {

        // Back presses and outside touches cannot close the dialog, so only the two buttons end
        // it.
        setCancelable(false);

        setValidationRules();

        if (getArguments() != null) {
            binding.textTitle.setText(getArguments().getInt(KEY_TITLE, 0));
            binding.textHint.setText(getArguments().getInt(KEY_HINT, 0));
        }

        binding.buttonConfirm.setOnClickListener(v -> {
            hideKeyboard();
            dismiss(true);
        });

        binding.buttonCancel.setOnClickListener(v -> {
            // Clearing the text before dismissing makes onDismiss report an empty string for a
            // cancel.
            binding.inputText.setText("");
            dismiss(true);
        });
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }
    //</editor-fold>

    private void setValidationRules() {
        //Check is otp field is not empty to make button enable
        RxTextView.textChanges(binding.inputText)
                .subscribe(chars -> DisableViewManager.setViewEnable(binding.buttonConfirm, chars.length() > 0));
    }

    /**
     * Passing false suppresses the target callback for this dismissal only.
     */
    public void dismiss(boolean isCallOnDismiss) {
        this.isCallOnDismiss = isCallOnDismiss;

        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The binding check skips reporting when the view is already gone, since the text lives in
        // the view.
        if (isCallOnDismiss && binding != null) {
            Fragment caller = getTargetFragment();
            if (caller instanceof BaseFragment) {
                ((BaseFragment) caller).onOtpResult(binding.inputText.getText().toString());
            }
        }
        // The reset makes every later dismissal report again unless dismiss(false) is called
        // first.
        isCallOnDismiss = true;
    }

}
