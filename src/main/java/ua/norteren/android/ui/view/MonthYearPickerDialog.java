/*
 * Dialog fragment with month and year number pickers that reports the chosen pair through a
 * DatePickerDialog date-set listener when its confirm button is pressed.
 */
package ua.norteren.android.ui.view;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

import ua.norteren.android.databinding.LayoutDatePickerDialogBinding;

public class MonthYearPickerDialog extends DialogFragment {

    private static final int MAX_YEAR = 2099;

    private DatePickerDialog.OnDateSetListener mListener;
    private LayoutDatePickerDialogBinding binding;

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        binding = LayoutDatePickerDialogBinding.inflate(getLayoutInflater(), container, true);

        setupViews();

        return binding.getRoot();
    }

    private void setupViews () {
        Calendar calendar = Calendar.getInstance();
        // Months run from 1 to 12 and start at 1, since no value is set. Years run from the
        // current year to MAX_YEAR and start at the current year.
        binding.pickerMonth.setMinValue(1);
        binding.pickerMonth.setMaxValue(12);
        final int currentYear = calendar.get(Calendar.YEAR);
        binding.pickerYear.setMinValue(currentYear);
        binding.pickerYear.setMaxValue(MAX_YEAR);
        binding.pickerYear.setValue(currentYear);

        binding.buttonConfirm.setOnClickListener(view -> {
            // The listener gets a null DatePicker, the year, the month as shown (1 to 12) and day
            // 0. Without a listener, the button only dismisses the dialog.
            if (mListener != null) mListener.onDateSet(null, binding.pickerYear.getValue(), binding.pickerMonth.getValue(), 0);
            dismiss();
        });
    }

    public void setListener (DatePickerDialog.OnDateSetListener listener) {
        mListener = listener;
    }
}
