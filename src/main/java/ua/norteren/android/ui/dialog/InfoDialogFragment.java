/*
 * Shows a configurable message dialog with a title, an optional description, a confirm button and
 * an optional cancel button. The nested Builder calls protected setters on a single instance
 * before the dialog is shown. Each text can be given as a resource id or as a literal string.
 * setupView resolves the id over the string when the id is nonzero. onSaveInstanceState and
 * onCreate copy the texts and flags through a Bundle, so a recreated dialog shows the same
 * content.
 */
package ua.norteren.android.ui.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ua.norteren.android.R;
import ua.norteren.android.databinding.DialogFragmentInfoBinding;
import ua.norteren.android.ui.base.BaseDialogFragment;

public class InfoDialogFragment extends BaseDialogFragment {

    private DialogFragmentInfoBinding binding;

    /**
     * Each text has a pair of fields: a resource id, where 0 means unset, and a string. For
     * example, title(R.string.x) followed by title("Hi") still shows R.string.x, because a nonzero
     * id wins in setupView.
     */
    private int resTitle = 0;
    private String title = "";

    private int resDescription = 0;
    private String description = "";

    private int resButtonText = 0;
    private String buttonText = "";

    private int resButtonCancelText = 0;
    private String buttonCancelText = "";

    /**
     * isCenter centers the title and description, isBoldDescription bolds the description, and
     * isCancelable is passed to the dialog's cancelable setting.
     */
    private boolean isCenter = false;
    private boolean isBoldDescription = false;
    private boolean isCancelable = false;

    /**
     * A null listener means the button just dismisses the dialog.
     */
    private View.OnClickListener buttonOnPositiveClickListener;
    private View.OnClickListener buttonOnNegativeClickListener;

    /**
     * Bundle keys that link onSaveInstanceState to the restore in onCreate.
     */
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_DESCRIPTION = "key_description";
    private static final String KEY_RES_TITLE = "key_res_title";
    private static final String KEY_RES_DESCRIPTION = "key_res_description";
    private static final String KEY_RES_BUTTON_TEXT = "key_res_button_text";
    private static final String KEY_BUTTON_TEXT = "key_button_text";
    private static final String KEY_RES_BUTTON_CANCEL_TEXT = "key_res_button_cancel_text";
    private static final String KEY_BUTTON_CANCEL_TEXT = "key_button_cancel_text";
    private static final String KEY_CENTER = "key_center";
    private static final String KEY_BOLD_DESCRIPTION = "key_bold_description";
    private static final String KEY_CANCELABLE = "key_cancelable";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null on first creation, so the values set by the Builder are kept. On
        // recreation every field is overwritten from the bundle. The string defaults of "" keep
        // the restored strings non-null.
        if (savedInstanceState != null) {
            resTitle = savedInstanceState.getInt(KEY_RES_TITLE);
            title = savedInstanceState.getString(KEY_TITLE, "");
            resDescription = savedInstanceState.getInt(KEY_RES_DESCRIPTION);
            description = savedInstanceState.getString(KEY_DESCRIPTION, "");
            resButtonText = savedInstanceState.getInt(KEY_RES_BUTTON_TEXT);
            buttonText = savedInstanceState.getString(KEY_BUTTON_TEXT, "");
            resButtonCancelText = savedInstanceState.getInt(KEY_RES_BUTTON_CANCEL_TEXT);
            buttonCancelText = savedInstanceState.getString(KEY_BUTTON_CANCEL_TEXT, "");
            isCenter = savedInstanceState.getBoolean(KEY_CENTER);
            isBoldDescription = savedInstanceState.getBoolean(KEY_BOLD_DESCRIPTION);
            isCancelable = savedInstanceState.getBoolean(KEY_CANCELABLE);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the same keys that onCreate reads, so both lists must change together.
        outState.putInt(KEY_RES_TITLE, resTitle);
        outState.putString(KEY_TITLE, title);
        outState.putInt(KEY_RES_DESCRIPTION, resDescription);
        outState.putString(KEY_DESCRIPTION, description);
        outState.putInt(KEY_RES_BUTTON_TEXT, resButtonText);
        outState.putString(KEY_BUTTON_TEXT, buttonText);
        outState.putInt(KEY_RES_BUTTON_CANCEL_TEXT, resButtonCancelText);
        outState.putString(KEY_BUTTON_CANCEL_TEXT, buttonCancelText);
        outState.putBoolean(KEY_CENTER, isCenter);
        outState.putBoolean(KEY_BOLD_DESCRIPTION, isBoldDescription);
        outState.putBoolean(KEY_CANCELABLE, isCancelable);
    }

    //<editor-fold desc="View setup" >
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DialogFragmentInfoBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    protected void setupView(@NonNull View view) {
        // isCancelable is a primitive boolean, so Java picks DialogFragment.setCancelable(boolean)
        // and the flag is actually applied. The Boolean overload below only stores the field.
        setCancelable(isCancelable);
        // A resolved resource string overwrites any literal text, and resolution needs an attached
        // context, so it happens here rather than in the setters.
        if (resTitle != 0) {
            title = getString(resTitle);
        }

        if (resDescription != 0) {
            description = getString(resDescription);
        }

        if (resButtonText != 0) {
            buttonText = getString(resButtonText);
        }

        // With neither a resource nor non-empty text, the confirm button falls back to the OK
        // string. For example, positiveButtonText("") shows OK.
        if (buttonText == null || buttonText.isEmpty()) {
            buttonText = getString(R.string.btn_text_ok);
        }

        if (resButtonCancelText != 0) {
            buttonCancelText = getString(resButtonCancelText);
        }

        // The cancel button appears only when some negative text was given; otherwise it is GONE.
        if (buttonCancelText != null && !buttonCancelText.isEmpty()) {
            binding.buttonCancel.setText(buttonCancelText);
        } else {
            binding.buttonCancel.setVisibility(View.GONE);
        }

        binding.textTitle.setText(title);
        binding.textDescription.setText(description);
        binding.buttonConfirm.setText(buttonText);
        // When a custom listener is set it replaces the default dismiss, so that listener must
        // close the dialog itself. dismissAllowingStateLoss does not throw when the host state has
        // already been saved.
        binding.buttonConfirm.setOnClickListener(buttonOnPositiveClickListener == null ? v -> dismissAllowingStateLoss() : buttonOnPositiveClickListener);
        binding.buttonCancel.setOnClickListener(buttonOnNegativeClickListener == null ? v -> dismissAllowingStateLoss() : buttonOnNegativeClickListener);
        if (isCenter) {
            binding.textTitle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            binding.textDescription.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        // An empty description hides its view, so the dialog shows only the title and buttons.
        if (description.isEmpty()) {
            binding.textDescription.setVisibility(View.GONE);
        }
        if (isBoldDescription) {
            // Passing the current typeface keeps the font family and adds only the bold style.
            binding.textDescription.setTypeface(binding.textDescription.getTypeface(), Typeface.BOLD);
        }

    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }
    //</editor-fold>

    //<editor-fold desc="Builder setup" >
    private void setCenter(boolean center) {
        isCenter = center;
    }

    protected void setTitle(int resTitle) {
        this.resTitle = resTitle;
    }

    protected void setTitle(String title) {
        this.title = title;
    }

    protected void setBoldDescription(boolean isBoldDescription) {
        this.isBoldDescription = isBoldDescription;
    }

    protected void setDescription(int resDescription) {
        this.resDescription = resDescription;
    }

    protected void setDescription(String description) {
        this.description = description;
    }

    /**
     * Only stores the flag. The dialog's real cancelable state is set in setupView.
     */
    protected void setCancelable(Boolean cancelable) {
        isCancelable = cancelable;
    }

    protected void setPositiveButtonText(int resButtonText) {
        this.resButtonText = resButtonText;
    }

    protected void setPositiveButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    protected void setNegativeButtonText(int resButtonCancelText) {
        this.resButtonCancelText = resButtonCancelText;
    }

    protected void setNegativeButtonText(String buttonCancelText) {
        this.buttonCancelText = buttonCancelText;
    }

    protected void setOnPositiveClickListener(View.OnClickListener buttonOnPositiveClickListener) {
        this.buttonOnPositiveClickListener = buttonOnPositiveClickListener;
    }

    protected void setOnNegativeClickListener(View.OnClickListener buttonOnNegativeClickListener) {
        this.buttonOnNegativeClickListener = buttonOnNegativeClickListener;
    }

    /**
     * InfoDialogFragment.Builder
     */
    public static class Builder {

        /**
         * One instance is created with the Builder, and every Builder call changes it directly.
         */
        private InfoDialogFragment infoDialogFragment = new InfoDialogFragment();

        public Builder() {
        }

        public Builder title(String title) {
            infoDialogFragment.setTitle(title);
            return this;
        }

        public Builder title(int resTitle) {
            infoDialogFragment.setTitle(resTitle);
            return this;
        }

        public Builder description(String description) {
            infoDialogFragment.setDescription(description);
            return this;
        }

        public Builder setCancelable(Boolean cancelable) {
            infoDialogFragment.setCancelable(cancelable);
            return this;
        }

        public Builder description(int resDescription) {
            infoDialogFragment.setDescription(resDescription);
            return this;
        }

        public Builder setCenter(boolean center) {
            infoDialogFragment.setCenter(center);
            return this;
        }

        public Builder setBoldDescription(boolean boldDescription) {
            infoDialogFragment.setBoldDescription(boldDescription);
            return this;
        }

        public Builder positiveButtonText(String buttonText) {
            infoDialogFragment.setPositiveButtonText(buttonText);
            return this;
        }

        public Builder positiveButtonText(int resButtonText) {
            infoDialogFragment.setPositiveButtonText(resButtonText);
            return this;
        }

        public Builder negativeButtonText(String buttonCancelText) {
            infoDialogFragment.setNegativeButtonText(buttonCancelText);
            return this;
        }

        public Builder negativeButtonText(int resButtonCancelText) {
            infoDialogFragment.setNegativeButtonText(resButtonCancelText);
            return this;
        }

        /**
         * Default button on click listener: dismiss dialog
         */
        public Builder positiveOnClickListener(View.OnClickListener buttonOnPositiveClickListener) {
            infoDialogFragment.setOnPositiveClickListener(buttonOnPositiveClickListener);
            return this;
        }

        public Builder negativeOnClickListener(View.OnClickListener buttonOnNegativeClickListener) {
            infoDialogFragment.setOnNegativeClickListener(buttonOnNegativeClickListener);
            return this;
        }

        /**
         * Returns the same instance on every call, so later Builder calls still change an already
         * built dialog.
         */
        public InfoDialogFragment build() {
            return infoDialogFragment;
        }
    }
    //</editor-fold>

}
