/*
 * Bottom-anchored dialog with wheels for year, month, day, weekday, hour and minute. Each year,
 * month and day item is a number followed by a unit string, and parsing strips only the last
 * character, so the unit must be one character long. minDateParts and maxDateParts bound the
 * ranges as {year, 1-based month, day}. refreshYears, refreshMonths and refreshDays must run in
 * that order, because each reads the list and selection left by the one before. setDate stores
 * selections and marks the lists dirty, and show rebuilds them. Confirm builds a Calendar and
 * hands it to the listener, which must be an AppTrafficItemBinder, to update the start or end of a
 * history query.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.pellenor.manager.charging.R;
import com.pellenor.manager.charging.business.assay.DTAssayHistoryActivityView;
import com.pellenor.manager.charging.widget.time.WheelView;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.assay.ui.AppTrafficItemBinder;

import app.util.AppSettings;

import app.web.ContainerDialog;

import text.StringFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class DateTimePickerDialog extends ContainerDialog implements View.OnClickListener {
    public static final int MODE_NONE = 0;

    /**
     * Pads only values below 10. For example, 7 gives "07", while 12 and 2024 are returned
     * unchanged.
     */
    public static String padTwoDigits(int str) {
        if ( str < 10 ) {
            return StringFormatter.concat("0", str);
        }
        return String.valueOf(str);
    }

    public LineFillFormatter listener;
    public TextView cancelView;
    public ImageView closeButton;
    public TextView confirmView;
    /**
     * Expected to hold seven weekday labels starting with Monday, since setDate maps Monday to
     * index 0 and Sunday to index 6.
     */
    public List weekItems;

    public SimpleDateFormat dateFormat;
    /**
     * Set by setDate and cleared by show once the year, month and day lists have been rebuilt.
     */
    public boolean dirty;
    public boolean dismissOnConfirm;
    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayWheel;
    public WheelView weekWheel;
    public WheelView hourWheel;
    public WheelView minuteWheel;
    public ArrayList yearItems;
    public ArrayList monthItems;
    public ArrayList dayItems;
    public ArrayList hourItems;
    public ArrayList minuteItems;
    /**
     * Index 0 holds the year, 1 the 1-based month and 2 the day. The refresh methods compare these
     * with parsed wheel values.
     */
    public int[] minDateParts;
    public int[] maxDateParts;

    /**
     * The selected fields hold full display strings, unit included, because setCurrentItem matches
     * them against the wheel items.
     */
    public String selectedYear;
    public String selectedMonth;
    public String selectedDay;
    public String selectedWeek;
    public String selectedHour;
    public String selectedMinute;

    public Group yearGroup;
    public Group monthGroup;
    public Group dayGroup;
    public Group weekGroup;
    public boolean showYear;
    public boolean showMonth;
    public boolean showDay;
    public ConstraintLayout pickerContainer;
    public TextView headerLabel;
    public TextView footerLabel;
    public TextView titleView;
    public TextView noEndTimeView;
    public MaterialCheckBox noEndTimeCheck;
    public TextView noEndTimeHint;
    public TextView hintLabel;

    public DateTimePickerDialog(Context context) {
        super(context);
    }

    /**
     * Falls back in this order: the selected year, then the first listed year, then the current
     * year. Any parse failure also yields the current year. For example, a selection of "2024"
     * plus a one-character unit parses to 2024.
     */
    public final int getYearValue() {
        int year = Calendar.getInstance().get(1);
        ArrayList yearItems;
        try {
            yearItems = this.yearItems;
            if ( !TextUtils.isEmpty(this.selectedYear) ) {
                String selectedYear = this.selectedYear;
                return Integer.parseInt(selectedYear.substring(0, selectedYear.length() - 1));
            }
            if ( yearItems.isEmpty() ) {
                return year;
            }
            String firstItem = (String) yearItems.get(0);
            return Integer.parseInt(firstItem.substring(0, firstItem.length() - 1));
        } catch ( Exception e ) {
            return year;
        }
    }

    /**
     * Rebuilds the day list for the chosen year and month, from 1 to the month's actual length,
     * narrowed at the bounds. For example, February 2024 gives 01 to 29, and with minDateParts
     * {2024, 2, 10} the list starts at 10. If either the year or month list is empty, the wheel
     * gets an empty list.
     */
    public final void refreshDays() {
        this.dayItems.clear();
        if ( !this.yearItems.isEmpty() && !this.monthItems.isEmpty() ) {
            int month;
            Calendar calendar = Calendar.getInstance();
            int yearValue = getYearValue();
            try {
                if ( !TextUtils.isEmpty(this.selectedMonth) ) {
                    String selectedMonth = this.selectedMonth;
                    month = Integer.parseInt(selectedMonth.substring(0, selectedMonth.length() - 1));
                } else {
                    if ( this.monthItems.isEmpty() ) {
                        month = Calendar.getInstance().get(2) + 1;
                    } else {
                        String firstItem = (String) this.monthItems.get(0);
                        month = Integer.parseInt(firstItem.substring(0, firstItem.length() - 1));
                    }
                }
            } catch ( Exception e ) {
                month = Calendar.getInstance().get(2) + 1;
            }

            // Field 1 is YEAR and 2 is the zero-based MONTH, hence month - 1. Field 5, read next,
            // is DAY_OF_MONTH.
            calendar.set(1, yearValue);
            calendar.set(2, month - 1);
            int maxDays = calendar.getActualMaximum(5);
            int minDays = 1;

            int minDay = minDateParts[0];
            int minMonth = minDateParts[1];
            // The day is narrowed only when both year and month equal the bound; in a bound year's
            // other months, the full range is kept.
            if ( yearValue == minDay && month == minMonth ) {
                minDays = minDateParts[2];
            }
            int maxDay = maxDateParts[0];
            int maxMonth = maxDateParts[1];
            if ( yearValue == maxDay && month == maxMonth ) {
                maxDays = maxDateParts[2];
            }
            while ( minDays <= maxDays ) {
                this.dayItems.add(padTwoDigits(minDays) + getContext().getString(R.string.cnllgx_app_mw_time_unit_days_ri));
                minDays++;
            }
        }
        this.dayWheel.setDataList(this.dayItems);
        this.dayWheel.setCurrentItem(this.selectedDay);
    }

    /**
     * Months run from 1 to 12, cut to the bound month only in a bound year. For example, with a
     * minimum of {2023, 5} and a maximum of {2024, 3}, year 2023 lists 05 to 12 and 2024 lists 01
     * to 03.
     */
    public final void refreshMonths() {
        this.monthItems.clear();
        if ( !this.yearItems.isEmpty() ) {
            int month;
            Calendar calendar = Calendar.getInstance();
            int year = getYearValue();

            calendar.set(1, year);
            int minMonth = 1;
            int maxMonth = 12;

            int minYear = minDateParts[0];
            int minMonthDate = minDateParts[1];
            if ( year == minYear ) {
                minMonth = minMonthDate;
            }

            int maxYear = maxDateParts[0];
            int maxMonthDate = maxDateParts[1];
            if ( year == maxYear ) {
                maxMonth = maxMonthDate;
            }

            month = minMonth;
            while ( month <= maxMonth ) {
                this.monthItems.add(padTwoDigits(month) + getContext().getString(R.string.cnllgx_app_mw_time_unit_month));
                month++;
            }
        }
        this.monthWheel.setDataList(this.monthItems);
        this.monthWheel.setCurrentItem(this.selectedMonth);
    }

    /**
     * Lists every year from the minimum to the maximum, inclusive. If the minimum exceeds the
     * maximum, the list is empty, and refreshMonths and refreshDays then leave their lists empty
     * too.
     */
    public final void refreshYears() {
        this.yearItems.clear();
        int minYear = this.minDateParts[0];
        int maxYear = this.maxDateParts[0];
        int year = minYear;
        while ( year <= maxYear ) {
            this.yearItems.add(padTwoDigits(year) + getContext().getString(R.string.cnllgx_app_mw_time_unit_year));
            year++;
        }
        this.yearWheel.setDataList(this.yearItems);
        this.yearWheel.setCurrentItem(this.selectedYear);
    }

    public final void setDate(Calendar calendar) {
        Calendar dateToSet = calendar;
        // A Calendar at epoch 0 is treated as unset and replaced with the current time.
        if ( calendar.getTimeInMillis() == 0 ) {
            dateToSet = Calendar.getInstance();
        }
        int year = dateToSet.get(Calendar.YEAR);
        int month = dateToSet.get(Calendar.MONTH) + 1;
        int day = dateToSet.get(Calendar.DAY_OF_MONTH);
        int weekday = dateToSet.get(Calendar.DAY_OF_WEEK);
        int hour = dateToSet.get(Calendar.HOUR_OF_DAY);
        int minute = dateToSet.get(Calendar.MINUTE);

        this.selectedYear = padTwoDigits(year) + getContext().getString(R.string.cnllgx_app_mw_time_unit_year);
        this.selectedMonth = padTwoDigits(month) + getContext().getString(R.string.cnllgx_app_mw_time_unit_month);
        this.selectedDay = padTwoDigits(day) + getContext().getString(R.string.cnllgx_app_mw_time_unit_days_ri);
        // Calendar.SUNDAY is 1, MONDAY is 2, ..., SATURDAY is 7
        if ( weekday == Calendar.SUNDAY ) {
            this.selectedWeek = (String) this.weekItems.get(6);
        } else {
            // Monday (2) maps to index 0 and Saturday (7) to index 5.
            this.selectedWeek = (String) this.weekItems.get(weekday - 2);
        }
        this.selectedHour = padTwoDigits(hour);
        this.selectedMinute = padTwoDigits(minute);

        // Wheels that are still null get only the stored strings; the refresh methods apply them
        // later through setCurrentItem.
        if ( this.yearWheel != null ) {
            this.yearWheel.setCurrentItem(this.selectedYear);
        }
        if ( this.monthWheel != null ) {
            this.monthWheel.setCurrentItem(this.selectedMonth);
        }
        if ( this.dayWheel != null ) {
            this.dayWheel.setCurrentItem(this.selectedDay);
        }
        if ( this.weekWheel != null ) {
            this.weekWheel.setCurrentItem(this.selectedWeek);
        }
        if ( this.hourWheel != null ) {
            this.hourWheel.setCurrentItem(this.selectedHour);
        }
        if ( this.minuteWheel != null ) {
            this.minuteWheel.setCurrentItem(this.selectedMinute);
        }

        // Forces the next show to rebuild the lists, so the new selection is validated against the
        // bounds.
        this.dirty = true;
    }

    @Override
    public final void setTitle(int resId) {
        if ( this.titleView != null ) {
            this.titleView.setText(resId);
        }
    }

    /**
     * Any exception during rebuild or showing is only logged, so the dialog may silently not
     * appear.
     */
    @Override
    public final void show() {
        try {
            if ( this.dirty ) {
                refreshYears();
                refreshMonths();
                refreshDays();
                this.dirty = false;
            }

            Window window = getWindow();
            window.setGravity(Gravity.BOTTOM);
            super.show();
        } catch ( Exception e ) {
            Log.e("@dev", "e:" + e.getMessage());
        }
    }

    /**
     * Reads the date from the wheels' current indices, then re-selects the stored weekday string
     * on the week wheel. It relies on the year, month and day lists being populated.
     */
    public final void syncWeekWheel() {
        String yearString = (String) this.yearItems.get(this.yearWheel.getCurrentIndex());
        int year = Integer.parseInt(yearString.substring(0, yearString.length() - 1));

        String monthString = (String) this.monthItems.get(this.monthWheel.getCurrentIndex());
        int month = Integer.parseInt(monthString.substring(0, monthString.length() - 1));

        String dayString = (String) this.dayItems.get(this.dayWheel.getCurrentIndex());
        int day = Integer.parseInt(dayString.substring(0, dayString.length() - 1));

        Calendar calendar = Calendar.getInstance();
        calendar.set(1, year);
        calendar.set(2, month - 1);
        calendar.set(5, day);

        calendar.get(7);

        this.weekWheel.setCurrentItem(this.selectedWeek);
    }

    @Override
    public final void onClick(View view) {
        if ( view == this.cancelView || view == this.closeButton ) {
            dismiss();
        } else if ( view == this.confirmView ) {

            if ( this.listener != null ) {
                String yearString = (String) this.yearItems.get(this.yearWheel.getCurrentIndex());
                int year = Integer.parseInt(yearString.substring(0, yearString.length() - 1));

                String monthString = (String) this.monthItems.get(this.monthWheel.getCurrentIndex());
                int month = Integer.parseInt(monthString.substring(0, monthString.length() - 1));

                String dayString = (String) this.dayItems.get(this.dayWheel.getCurrentIndex());
                int day = Integer.parseInt(dayString.substring(0, dayString.length() - 1));

                Calendar calendar = Calendar.getInstance();
                calendar.set(1, year);
                calendar.set(2, month - 1);
                calendar.set(5, day);
                // Hour and minute wheels are read only when the format includes "HH:mm". Date-only
                // formats fix the time at 23:59.
                if ( this.dateFormat.toPattern().contains("HH:mm") ) {
                    int hour = Integer.parseInt((String) this.hourItems.get(this.hourWheel.getCurrentIndex()));
                    int minute = Integer.parseInt((String) this.minuteItems.get(this.minuteWheel.getCurrentIndex()));

                    // Fields 11, 12, 13 and 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. A
                    // date-only pick of 5 March 2024 becomes 2024-03-05 23:59:59.000.
                    calendar.set(11, hour);
                    calendar.set(12, minute);
                } else {
                    calendar.set(11, 23);
                    calendar.set(12, 59);
                }
                calendar.set(13, 59);
                calendar.set(14, 0);

                final LineFillFormatter lineFillFormatter = this.listener;
                final Date date = calendar.getTime();
                String formattedDate = this.dateFormat.format(calendar.getTime());

                // The listener must be an AppTrafficItemBinder, otherwise this cast throws.
                AppTrafficItemBinder binder = (AppTrafficItemBinder) lineFillFormatter;
                int mode = binder.type;
                Dialog dialog = binder.dialog;
                DTAssayHistoryActivityView dtActivity = binder.activityView;
                // mode 0 picks the start date, any other mode the end date
                switch ( mode ) {
                    case 0: {
                        // The start is moved to the beginning of the chosen day: 2024-03-05
                        // 23:59:59 becomes 2024-03-05 00:00:00.000, since milliseconds were
                        // already zeroed.
                        Calendar startCalendar = Calendar.getInstance();
                        startCalendar.setTimeInMillis(date != null ? date.getTime() : 0L);
                        startCalendar.set(11, 0);
                        startCalendar.set(12, 0);
                        startCalendar.set(13, 0);
                        // An unchanged start only closes the binder's dialog, with no refresh.
                        if ( dtActivity.startTime == startCalendar.getTimeInMillis() ) {
                            dialog.dismiss();
                            break;
                        }
                        dtActivity.startTime = startCalendar.getTimeInMillis();
                        dtActivity.getBinding().startDateText.setText(AppSettings.formatDate(date != null ? date.getTime() : 0L));
                        long currentTimeMillis = System.currentTimeMillis();
                        // keep the end date within a month after the new start date
                        if ( !AppSettings.isWithinMonth(dtActivity.startTime, dtActivity.endTime) || dtActivity.startTime > dtActivity.endTime ) {
                            // If now is within a month of the new start, the end becomes now.
                            // Otherwise it becomes the last day of the start's month at 00:00:00,
                            // reusing startCalendar. For example, a start of 2024-01-10 gives an
                            // end of 2024-01-31 00:00:00.
                            if ( !AppSettings.isWithinMonth(dtActivity.startTime, currentTimeMillis) ) {
                                long start = dtActivity.startTime;
                                Calendar monthCalendar = Calendar.getInstance();
                                monthCalendar.setTimeInMillis(start);
                                startCalendar.set(5, monthCalendar.getActualMaximum(5));
                                currentTimeMillis = startCalendar.getTimeInMillis();
                            }
                            dtActivity.endTime = currentTimeMillis;
                            dtActivity.getBinding().endDateText.setText(AppSettings.formatDate(dtActivity.endTime));
                        }
                        // The activity's mode is set to 2 before the tab shown in the view pager
                        // is reloaded.
                        dtActivity.mode = 2;
                        DTAssayHistoryActivityView.refreshTabData(dtActivity, dtActivity.getBinding().viewPager.getCurrentItem());
                        dialog.dismiss();
                        break;
                    }
                    default: {
                        // For date-only formats the end is the chosen day at 23:59:59. The two
                        // error branches show a toast and keep the binder's dialog open.
                        long selectedTime = date == null ? 0L : date.getTime();
                        long startTime = dtActivity.startTime;
                        if ( selectedTime < startTime ) {
                            Toast.makeText(dtActivity.getActivity(), R.string.cnllgx_app_query_time_select_error, 0).show();
                        } else if ( !AppSettings.isWithinMonth(startTime, selectedTime) ) {
                            Toast.makeText(dtActivity.getActivity(), R.string.cnllgx_app_query_time_not_a_month, 0).show();
                        } else if ( dtActivity.endTime == selectedTime ) {//时间没变化
                            dialog.dismiss();
                        } else {
                            dtActivity.endTime = selectedTime;
                            dtActivity.getBinding().endDateText.setText(AppSettings.formatDate(dtActivity.endTime));
                            dtActivity.mode = 2;
                            DTAssayHistoryActivityView.refreshTabData(dtActivity, dtActivity.getBinding().viewPager.getCurrentItem());
                            dialog.dismiss();
                        }
                        break;
                    }
                }
            }
            // Runs whatever the listener did, including the error-toast branches.
            if ( this.dismissOnConfirm ) {
                dismiss();
            }
        }
    }
}
