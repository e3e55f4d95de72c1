/*
 * Gathers a context, a date callback, a spinner theme and optional default and maximum dates, then
 * build assembles the picker panel. Unset values fall back to 1 January 1980 as the initial date
 * and 31 December 2100 as the limit.
 */
package ua.norteren.android.ui.view.datepicker;

import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * Builds a DatePickerView. Months are zero-based. The spinner theme styles the NumberPickers.
 */
public class SpinnerDatePickerDialogBuilder {

    private Context context;
    private DatePickerView.OnDateSetListener callBack;
    private int spinnerTheme;
    private int defaultYear = 1980;
    private int defaultMonth = 0;
    private int defaultDay = 1;
    private int maxYear = 2100;
    private int maxMonth = 11;
    private int maxDay = 31;

    public SpinnerDatePickerDialogBuilder context(Context context) {
        this.context = context;
        return this;
    }

    public SpinnerDatePickerDialogBuilder callback(DatePickerView.OnDateSetListener callBack) {
        this.callBack = callBack;
        return this;
    }

    public SpinnerDatePickerDialogBuilder spinnerTheme(int spinnerTheme) {
        this.spinnerTheme = spinnerTheme;
        return this;
    }

    public SpinnerDatePickerDialogBuilder defaultDate(int year, int monthOfYear, int dayOfMonth) {
        defaultYear = year;
        defaultMonth = monthOfYear;
        defaultDay = dayOfMonth;
        return this;
    }

    public SpinnerDatePickerDialogBuilder maxDate(int year, int monthOfYear, int dayOfMonth) {
        maxYear = year;
        maxMonth = monthOfYear;
        maxDay = dayOfMonth;
        return this;
    }

    public DatePickerView build() {
        // Only the picker gets the themed context, while the DatePickerView around it uses the
        // plain context.
        DatePicker datePicker = new DatePicker(new ContextThemeWrapper(context, spinnerTheme));
        // The maximum goes in before init, so the initial date is set against ranges that already
        // reflect the limit.
        datePicker.setMaxDate(maxYear, maxMonth, maxDay);
        datePicker.init(defaultYear, defaultMonth, defaultDay);
        // The callback is passed on as given, and the positive button calls it.
        return new DatePickerView(context, datePicker, callBack);
    }
}
