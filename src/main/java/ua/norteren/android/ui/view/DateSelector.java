/*
 * Shows a month label with previous and next arrows, or a full picked date, and turns the shown
 * value into a TimeRange of epoch milliseconds. The arrows shift mCalendar by a month. The
 * calendar button opens a themed date dialog whose result arrives in onDateSet. Every path goes
 * through setCurrentDate, which refreshes the label and next arrow and then reports the range to
 * the registered callback. mCalendar is the one shared state all of these read and mutate.
 */
package ua.norteren.android.ui.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import java.util.Calendar;
import java.util.Locale;

import ua.norteren.android.R;
import ua.norteren.android.databinding.LayoutCalendarViewBinding;
import ua.norteren.android.ui.attrs.ColorTheme;

public class DateSelector extends RelativeLayout implements DatePickerDialog.OnDateSetListener {


    private Calendar mCalendar;
    /**
     * Style passed to the date dialog; setTheme replaces it for the red, yellow and green themes.
     */
    private int mDatePickerTheme = R.style.DatePickerThemeYellow;
    private DateSelectCallback mDateSelectCallback;
    private LayoutCalendarViewBinding binding;
    /**
     * Set during construction through init, so it is non-null once the view exists.
     */
    private TimeRange mCurrentTimeRange;

    public DateSelector(Context context) {
        super(context);
        init(context, ColorTheme.YELLOW);
    }

    public DateSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.color_attrs, 0, 0);
        // Styleable index 0: color theme
        ColorTheme colorTheme = ColorTheme.YELLOW;
        if (a.hasValue(0)) {
            // Falls back to the yellow id if the attribute cannot be read as an int.
            int themeId = a.getInt(0, ColorTheme.YELLOW.getInt());
            colorTheme = ColorTheme.fromId(themeId);
        }
        a.recycle();

        init(context, colorTheme);
    }

    private void init(Context context, ColorTheme colorTheme) {
        binding = LayoutCalendarViewBinding.inflate(LayoutInflater.from(context), this, true);
        setTheme(colorTheme);

        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // Hour, minute, second and millisecond are zeroed.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Starts in month mode for the current month, which computes the first range before any
        // callback can be registered.
        setCurrentDate(calendar, false);


        // Mutates mCalendar in place; Calendar.add clamps the day, e.g. day 31 plus one month
        // lands on the last day of a 30-day month.
        binding.imbNext.setOnClickListener(view -> {
            mCalendar.add(Calendar.MONTH, 1);
            setCurrentDate(mCalendar, false);
        });

        binding.imbPrev.setOnClickListener(view -> {
            mCalendar.add(Calendar.MONTH, -1);
            setCurrentDate(mCalendar, false);
        });

        // The dialog reports the picked day back through this view's onDateSet.
        binding.imbCalendar.setOnClickListener(view -> {
            DatePickerHelper.getDatePickerDialog(getContext(), this, mDatePickerTheme).show();
        });
    }

    /**
     * For themes other than red, yellow or green the resource ids stay 0 and the dialog style
     * keeps its previous value.
     */
    public void setTheme(ColorTheme colorTheme) {
        int nextRes = 0;
        int prevRes = nextRes;
        int calendarRes = nextRes;
        switch (colorTheme) {
            case RED:
                mDatePickerTheme = R.style.DatePickerThemeRed;
                nextRes = R.drawable.ic_arrow_right_red;
                prevRes = R.drawable.ic_arrow_left_red;
                calendarRes = R.drawable.ic_calendar_red;
                break;
            case YELLOW:
                mDatePickerTheme = R.style.DatePickerThemeYellow;
                nextRes = R.drawable.ic_arrow_right_yellow;
                prevRes = R.drawable.ic_arrow_left_yellow;
                calendarRes = R.drawable.ic_calendar_yellow;
                break;
            case GREEN:
                mDatePickerTheme = R.style.DatePickerThemeGreen;
                nextRes = R.drawable.ic_arrow_right_green;
                prevRes = R.drawable.ic_arrow_left_green;
                calendarRes = R.drawable.ic_calendar_green;
                break;
        }
        Glide.with(this).load(nextRes).into(binding.imbNext);
        Glide.with(this).load(prevRes).into(binding.imbPrev);
        Glide.with(this).load(calendarRes).into(binding.imbCalendar);
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Hour and minute are reset, and seconds and milliseconds stay zero from init, so the
        // stored instant is midnight of the picked day.
        mCalendar.set(year, month, day, 0, 0);
        setCurrentDate(mCalendar, true);
    }

    public void setDateSelectCallback(DateSelectCallback callback) {
        mDateSelectCallback = callback;
    }

    /**
     * Keeps the caller's Calendar instance itself, so later arrow clicks change it. Hiding the
     * next arrow in the current month stops navigation past it. LLLL gives the standalone month
     * name in month mode.
     */
    private void setCurrentDate(Calendar calendar, boolean isFullDate) {
        Calendar currentCalendar = Calendar.getInstance(Locale.getDefault());
        mCalendar = calendar;
        boolean isCurrentMonth = currentCalendar.get(Calendar.YEAR) == mCalendar.get(Calendar.YEAR)
                && currentCalendar.get(Calendar.MONTH) == mCalendar.get(Calendar.MONTH);

        String dataFormat = "LLLL yyyy";
        if (isFullDate) {
            dataFormat = "dd MMMM yyyy";
        }
        String dateText = (String) DateFormat.format(dataFormat, mCalendar.getTime());

        binding.imbNext.setVisibility(isCurrentMonth ? GONE : VISIBLE);
        binding.textDate.setText(dateText);
        onDateSelected(isFullDate);
    }

    /**
     * Worked month case: for a 30-day month, start is day 1 at midnight and end is day 30 at
     * midnight plus 86,400,000 ms, the next month's first midnight. In day mode start is the
     * picked midnight.
     */
    public void onDateSelected(boolean isFullDate) {
        // A picked day covers 86,400,000 ms (24 h) from its start. A month spans from its first
        // day to the end of its last day.
        TimeRange range = new TimeRange(isFullDate ? getDate() : getDate(true),
                (isFullDate ? getDate() : getDate(false)) + 86400000L);
        // Stored before notifying, so getCurrentTimeRange matches what the callback receives.
        mCurrentTimeRange = range;
        if (mDateSelectCallback != null) {
            mDateSelectCallback.onDateSelected(range);
        }
    }


    /**
     * Works on a copy so mCalendar keeps its day, while the time of day is taken from mCalendar.
     */
    private long getDate(boolean isFirstDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mCalendar.getTime());
        calendar.set(Calendar.DAY_OF_MONTH, isFirstDay ? 1
                : getLastDayOfMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)));
        return calendar.getTimeInMillis();
    }

    public TimeRange getCurrentTimeRange() {
        return mCurrentTimeRange;
    }

    /**
     * Epoch milliseconds of mCalendar, midnight of the shown or picked day.
     */
    public long getDate() {
        return mCalendar.getTimeInMillis();
    }

    public interface DateSelectCallback {
        void onDateSelected(TimeRange timeRange);
    }

    /**
     * Starting from day 1 makes the maximum depend on year and month only, e.g. February in a leap
     * year gives 29.
     */
    private int getLastDayOfMonth(int currentYear, int currentMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(currentYear, currentMonth, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Pair of epoch milliseconds built by onDateSelected, with no setters.
     */
    public class TimeRange {
        private long mStartTime;
        private long mEndTime;

        public TimeRange(long startTime, long endTime) {
            mStartTime = startTime;
            mEndTime = endTime;
        }

        public long getFromDate() {
            return mStartTime;
        }

        public long getToDate() {
            return mEndTime;
        }
    }
}
