/*
 * Builds a day, month and year picker from three NumberPickers and keeps their ranges in step with
 * the calendar and a maximum date. A change of month or year reruns updateRanges, and so do
 * setMaxDate and init. updateRanges caps the months in the maximum year and the days in the chosen
 * month. init sets year, month and day in that order and recomputes the ranges between them, so
 * each column's range is already fixed before its value is set.
 */
package ua.norteren.android.ui.view.datepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

import ua.norteren.android.databinding.DatePickerContainerBinding;
import ua.norteren.android.databinding.NumberPickerDateBinding;
import ua.norteren.android.databinding.NumberPickerOverlayBinding;

/**
 * Spinner date picker: day, month and year NumberPickers (number_picker_date) side by side in
 * date_picker_container, with number_picker_overlay on top of them. The pickers take the theme of
 * the context. Month is zero-based; no date after the maximum date can be chosen.
 */
public class DatePicker extends FrameLayout {

    /**
     * Only the year has a lower bound besides the fixed day 1 and January.
     */
    private static final int MIN_YEAR = 1900;

    private final NumberPicker mDayPicker;
    private final NumberPicker mMonthPicker;
    private final NumberPicker mYearPicker;

    /**
     * These defaults put the limit at 31 December 2100 until setMaxDate is called.
     */
    private int mMaxYear = 2100;
    private int mMaxMonth = Calendar.DECEMBER;
    private int mMaxDay = 31;

    public DatePicker(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        DatePickerContainerBinding binding = DatePickerContainerBinding.inflate(inflater, this, true);
        mDayPicker = NumberPickerDateBinding.inflate(inflater, binding.parent, true).numberPicker;
        mMonthPicker = NumberPickerDateBinding.inflate(inflater, binding.parent, true).numberPicker;
        mYearPicker = NumberPickerDateBinding.inflate(inflater, binding.parent, true).numberPicker;
        NumberPickerOverlayBinding.inflate(inflater, binding.getRoot(), true);

        mDayPicker.setMinValue(1);
        mMonthPicker.setMinValue(Calendar.JANUARY);
        mMonthPicker.setMaxValue(Calendar.DECEMBER);
        // getShortMonths returns a 13-element array, so it is cut to 12 to give one label for each
        // value from January (0) to December (11).
        mMonthPicker.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12));
        mYearPicker.setMinValue(MIN_YEAR);

        // The day needs no listener, because its value limits no other column.
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> updateRanges();
        mMonthPicker.setOnValueChangedListener(listener);
        mYearPicker.setOnValueChangedListener(listener);
        updateRanges();
    }

    public void setMaxDate(int year, int monthOfYear, int dayOfMonth) {
        mMaxYear = year;
        mMaxMonth = monthOfYear;
        mMaxDay = dayOfMonth;
        updateRanges();
    }

    public void init(int year, int monthOfYear, int dayOfMonth) {
        mYearPicker.setMaxValue(mMaxYear);
        // The maximum is set first, so the year is placed within the range it must keep.
        mYearPicker.setValue(year);
        updateRanges();
        mMonthPicker.setValue(monthOfYear);
        updateRanges();
        mDayPicker.setValue(dayOfMonth);
    }

    public int getYear() {
        return mYearPicker.getValue();
    }

    public int getMonth() {
        return mMonthPicker.getValue();
    }

    public int getDayOfMonth() {
        return mDayPicker.getValue();
    }

    // Limits the months of the maximum year and the days of the chosen month; values are clamped.
    private void updateRanges() {
        mYearPicker.setMaxValue(mMaxYear);
        int year = mYearPicker.getValue();
        // For example, with a maximum of 2024, March (2), 15, choosing 2024 limits the months to
        // 0..2, while 2023 allows 0..11.
        mMonthPicker.setMaxValue(year == mMaxYear ? mMaxMonth : Calendar.DECEMBER);
        int month = mMonthPicker.getValue();

        Calendar calendar = Calendar.getInstance();
        // clear drops the current time fields, and day 1 keeps set from rolling into the next
        // month, for example when today is the 31st and February is chosen.
        calendar.clear();
        calendar.set(year, month, 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Continuing the example, 2024 with March gives min(31, 15) = 15 days, while 2023 with
        // February gives 28.
        if (year == mMaxYear && month == mMaxMonth) {
            maxDay = Math.min(maxDay, mMaxDay);
        }
        mDayPicker.setMaxValue(maxDay);
    }
}
