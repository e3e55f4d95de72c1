package ua.norteren.android.ui.view.datepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import ua.norteren.android.databinding.DatePickerDialogContainerBinding;

/**
 * Panel of date_picker_dialog_container holding a DatePicker: the positive button reports the
 * chosen date to the OnDateSetListener, the negative button runs the listener set with
 * setOnNegativeClick.
 */
public class DatePickerView extends FrameLayout {

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    private final DatePickerDialogContainerBinding binding;

    public DatePickerView(Context context, DatePicker datePicker, OnDateSetListener callback) {
        super(context);
        binding = DatePickerDialogContainerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.datePickerContainer.addView(datePicker);
        binding.buttonPositive.setOnClickListener(v -> {
            // Commits a value typed into a picker before it is read.
            datePicker.clearFocus();
            callback.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        });
    }

    public void setOnNegativeClick(View.OnClickListener listener) {
        binding.buttonNegative.setOnClickListener(listener);
    }
}
