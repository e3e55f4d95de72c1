/*
 * Shows a yellow warning dialog with a title resource, a description string, and OK and Cancel
 * buttons. Each button calls the matching NozzleDialogCallback method when a callback is present,
 * then dismisses. The title and description travel in the arguments Bundle. The callback is handed
 * to a private constructor by newInstance and is held only in a field. A one-shot layout listener
 * resizes the background view once the dialog has been measured.
 */
package ua.norteren.android.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import ua.norteren.android.R;
import ua.norteren.android.databinding.DialogFragmentResultBinding;
import ua.norteren.android.ui.base.BaseDialogFragment;

public class NozzleDialogFragment extends BaseDialogFragment {

    private DialogFragmentResultBinding binding;

    boolean isSuccessful = true;

    /**
     * May be null, which is why each button checks it before calling it.
     */
    private NozzleDialogCallback mNozzleDialogCallback;

    private static final String KEY_TITLE = "key_title";
    private static final String KEY_HINT = "key_hint";
    private static final String KEY_RESULT = "key_result";

    public NozzleDialogFragment() {
    }

    /**
     * Only newInstance uses this constructor; the public no-argument constructor leaves the
     * callback null.
     */
    private NozzleDialogFragment(NozzleDialogCallback NozzleDialogCallback) {
        this.mNozzleDialogCallback = NozzleDialogCallback;
    }

    public static NozzleDialogFragment newInstance(@StringRes int titleRes, String description, NozzleDialogCallback NozzleDialogCallback) {
        NozzleDialogFragment resultDialog = new NozzleDialogFragment(NozzleDialogCallback);
        Bundle args = new Bundle();
        args.putInt(KEY_TITLE, titleRes);
        args.putString(KEY_HINT, description);
        resultDialog.setArguments(args);
        return resultDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogFragmentResultBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    protected void setupView(@NonNull View view) {

        // Back and outside touches cannot dismiss the dialog, so the callback sees only the two
        // button choices.
        setCancelable(false);

        // The text, the yellow styling and the warning image are applied only when arguments
        // exist.
        if (getArguments() != null) {
            binding.textTitle.setText(getArguments().getInt(KEY_TITLE, 0));
            binding.textDescription.setText(getArguments().getString(KEY_HINT, ""));
            binding.buttonOk.setText(R.string.btn_text_ok);
            binding.buttonOk.setBackgroundResource(R.drawable.background_button_yellow);
            binding.buttonCancel.setTextColor(ContextCompat.getColor(view.getContext(), R.color.yellow_center));
            Glide.with(this)
                    .load(R.drawable.img_noozle_warning_circle)
                    .into(binding.imageResult);
        }

        setBackgroundParams();

        binding.buttonOk.setOnClickListener(v -> {
            // The callback runs before the dialog dismisses itself.
            if (mNozzleDialogCallback != null) {
                mNozzleDialogCallback.onConfirmClick();
            }
            dismissAllowingStateLoss();
        });
        binding.buttonCancel.setOnClickListener(v -> {
            if (mNozzleDialogCallback != null) {
                mNozzleDialogCallback.onCancelClick();
            }
            dismissAllowingStateLoss();
        });

    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    /**
     * Stretch the background view to fill the space below the top view once the layout is measured
     */
    private void setBackgroundParams() {
        // View heights are 0 until layout, so the calculation waits for the first global layout.
        // The listener removes itself first so it runs only once. For example, a root of 800 px
        // and a top view of 300 px give the background a height of 500 px.
        binding.topView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        binding.topView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        ViewGroup.LayoutParams backgroundParams = binding.backgroundView.getLayoutParams();
                        backgroundParams.height = binding.root.getHeight() - binding.topView.getHeight();
                        binding.backgroundView.setLayoutParams(backgroundParams);
                    }
                });
    }

    /**
     * Lets the caller react to OK through onConfirmClick and to Cancel through onCancelClick.
     */
    public interface NozzleDialogCallback {
        void onConfirmClick();

        void onCancelClick();
    }
}
