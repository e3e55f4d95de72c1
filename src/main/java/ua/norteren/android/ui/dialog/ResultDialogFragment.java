/*
 * Shows an outcome dialog whose mode picks the button color and image: a yellow warning, a green
 * success, or a red failure for any other value. The mode, title resource and description travel
 * in the arguments. OK reports RESULT_OK, or RESULT_CANCELED for a failure, to the target
 * fragment's onActivityResult with the target request code, and then dismisses. A one-shot layout
 * listener stretches the background below the top view.
 */
package ua.norteren.android.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import ua.norteren.android.R;
import ua.norteren.android.databinding.DialogFragmentResultBinding;
import ua.norteren.android.ui.base.BaseDialogFragment;

public class ResultDialogFragment extends BaseDialogFragment {

    private DialogFragmentResultBinding binding;

    /**
     * A request code constant for callers. The reply itself uses whatever getTargetRequestCode
     * returns.
     */
    public static final int REQUEST_CODE_DIALOG = 321;

    /**
     * Mode values for newInstance. Any value other than 0 or 1 is handled as a failure.
     */
    public static final int RESULT_NOZZLE_WARNING = 0;
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILURE = -1;

    /**
     * Starts true and becomes false only when setResult takes the failure branch. It decides the
     * result code that OK sends.
     */
    boolean isSuccessful = true;

    private static final String KEY_TITLE = "key_title";
    private static final String KEY_HINT = "key_hint";
    private static final String KEY_RESULT = "key_result";

    public ResultDialogFragment() {
    }

    public static ResultDialogFragment newInstance(int mode, int titleRes, String description) {
        ResultDialogFragment resultDialog = new ResultDialogFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_RESULT, mode);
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

        setCancelable(false);

        if (getArguments() != null) {
            binding.textTitle.setText(getArguments().getInt(KEY_TITLE, 0));
            binding.textDescription.setText(getArguments().getString(KEY_HINT, ""));
            // The default of -1 equals RESULT_FAILURE, so a missing mode shows the red failure
            // style.
            setResult(getArguments().getInt(KEY_RESULT, -1));
        }

        setBackgroundParams();

        binding.buttonOk.setOnClickListener(v -> {
            if (getTargetFragment() != null && getActivity() != null) {
                // Both the target and the activity must be present. The activity's own intent is
                // passed as the result data.
                getTargetFragment().onActivityResult(getTargetRequestCode(), isSuccessful ? Activity.RESULT_OK : Activity.RESULT_CANCELED, getActivity().getIntent());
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
        // Deferred until the first layout, when heights are known. The listener removes itself so
        // the background is sized only once.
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
     * Maps the mode to a button background and an image. For example, mode 1 gives green with the
     * success image and leaves isSuccessful true. Mode 5 falls to default, giving red with the
     * failure image and setting isSuccessful to false.
     */
    private void setResult(int mode) {
        int resbackground;
        int resimage;
        switch (mode) {
            case RESULT_NOZZLE_WARNING:
                resbackground = R.drawable.background_button_yellow;
                resimage = R.drawable.img_noozle_warning_circle;
                break;
            case RESULT_SUCCESS:
                resbackground = R.drawable.background_button_green;
                resimage = R.drawable.img_success_circle;
                break;
            default:
                resbackground = R.drawable.background_button_red;
                resimage = R.drawable.img_failure_circle;
                isSuccessful = false;
        }

        binding.buttonOk.setBackgroundResource(resbackground);
        // Glide loads the drawable into the image view.
        Glide.with(this)
                .load(resimage)
                .into(binding.imageResult);
    }

}
