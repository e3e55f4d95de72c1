/*
 * Three-button gender selector that stores the chosen Gender in a field and sets the buttons'
 * checked states to match. It starts on MALE, and each button's click selects its own value.
 * Callers can preset or read the choice through selectGender and getSelectedGender.
 */
package ua.norteren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import ua.norteren.android.databinding.LayoutGenderPickerBinding;
import ua.norteren.android.model.common.Gender;

public class GenderPicker extends LinearLayout {

    private LayoutGenderPickerBinding binding;
    /**
     * Starts as MALE, matching the initial selection made in setupView.
     */
    private Gender mSelectedGender = Gender.MALE;

    public GenderPicker(Context context) {
        super(context);
        init(context);
    }

    public GenderPicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GenderPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public GenderPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        binding = LayoutGenderPickerBinding.inflate(LayoutInflater.from(context), this, true);
        // Runs after inflation because setupView uses the bound buttons.
        setupView();
    }

    private void setupView() {
        // Checks the male button, so the view agrees with mSelectedGender before any click.
        selectGender(Gender.MALE);
        binding.rbtnMale.setOnClickListener(view -> {
            selectGender(Gender.MALE);
        });
        binding.rbtnFemale.setOnClickListener(view -> {
            selectGender(Gender.FEMALE);
        });
        binding.rbtnAlien.setOnClickListener(view -> {
            selectGender(Gender.NOT_DEFINED);
        });
    }

    public void selectGender(Gender selectedGender) {
        mSelectedGender = selectedGender;
        // Every branch sets all three buttons, so exactly one is checked whether the state came
        // from a click or from a direct call.
        switch (selectedGender) {
            case MALE:
                binding.rbtnMale.setChecked(true);
                binding.rbtnFemale.setChecked(false);
                binding.rbtnAlien.setChecked(false);
                break;
            case FEMALE:
                binding.rbtnMale.setChecked(false);
                binding.rbtnFemale.setChecked(true);
                binding.rbtnAlien.setChecked(false);
                break;
            case NOT_DEFINED:
            // Any value other than MALE or FEMALE is shown on the third button, while
            // mSelectedGender keeps the value that was passed in.
            default:
                binding.rbtnMale.setChecked(false);
                binding.rbtnFemale.setChecked(false);
                binding.rbtnAlien.setChecked(true);
                break;
        }
    }

    public Gender getSelectedGender() {
        return mSelectedGender;
    }
}
