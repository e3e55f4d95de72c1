/*
 * Static factories for date pickers that open on today and forbid later days: a platform
 * DatePickerDialog with a chosen style, and a spinner DatePickerView built by the builder.
 */
package ua.norteren.android.ui.view;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

import ua.norteren.android.R;
import ua.norteren.android.ui.view.datepicker.DatePickerView;
import ua.norteren.android.ui.view.datepicker.SpinnerDatePickerDialogBuilder;

public class DatePickerHelper {

    /**
     * Uses the green picker style by default.
     */
    public static DatePickerDialog getDatePickerDialog(Context context, DatePickerDialog.OnDateSetListener listener) {
        int style = R.style.DatePickerThemeGreen;

        return getDatePickerDialog(context, listener, style);
    }

    public static DatePickerDialog getDatePickerDialog(Context context, DatePickerDialog.OnDateSetListener listener, int style) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, which is what DatePickerDialog expects.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(context, style, listener, year, month, day);
        // The max date is the current moment, so days after today cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        return datePickerDialog;
    }


    public static DatePickerView getDatePicker(Context context, DatePickerView.OnDateSetListener dateSetListener) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Default and max date are both today, so the spinner cannot move into the future.
        return new SpinnerDatePickerDialogBuilder()
                .context(context)
                .callback(dateSetListener)
                .spinnerTheme(R.style.DatePickerSpinner)
                .defaultDate(year, month, day)
                .maxDate(year, month, day)
                .build();
    }
}
