/*
 * A bottom dialog whose wheels are rebuilt after every pick so that only times between the bounds
 * can be chosen. The constructor builds the dialog only when there is a context and begin is not
 * after end. show seeds mSelectedTime, clamps it and fills the wheels. Each wheel pick goes
 * through onPicked, which updates mSelectedTime, clamps it again and refills the wheels. The
 * precise-time and seconds flags are read by show, when the text is parsed and visibility is
 * applied, so they must be set before it.
 */
package com.talvatia.pay.saas.views.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.databinding.DialogDatePickerBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A bottom dialog for picking a date, optionally with hour and minute (and second), between a
 * begin and an end time. Each wheel only offers values that keep the time within those bounds.
 * Confirming reports the chosen time in milliseconds.
 */
public class CustomDatePicker {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private final Context mContext;
    private final Callback mCallback;
    private final Calendar mBeginTime = Calendar.getInstance();
    private final Calendar mEndTime = Calendar.getInstance();
    private final Calendar mSelectedTime = Calendar.getInstance();
    private Dialog mPickerDialog;
    private DialogDatePickerBinding binding;
    private boolean mCanShowPreciseTime = false;
    private boolean mCanShowSecond = false;
    private boolean mScrollLoop = true;
    private boolean mCanShowAnim = true;
    private boolean mCanDialogShow;

    /**
     * Bounds as text in any of the forms DateFormatUtils reads.
     */
    public CustomDatePicker(Context context, Callback callback, String beginDateStr, String endDateStr) {
        this(context, callback, beginDateStr, endDateStr, false);
    }

    /**
     * withSecond: the bounds carry seconds (the seconds wheel is still turned on with
     * setCanShowSecondTime).
     */
    public CustomDatePicker(Context context, Callback callback, String beginDateStr, String endDateStr, boolean withSecond) {
        this(context, callback, DateFormatUtils.str2Long(beginDateStr, true, withSecond),
                DateFormatUtils.str2Long(endDateStr, true, withSecond));
    }

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        mContext = context;
        mCallback = callback;
        mBeginTime.setTimeInMillis(beginTimestamp);
        // A reversed end is lifted to begin, but such bounds also leave mCanDialogShow false, so
        // no dialog is built.
        mEndTime.setTimeInMillis(Math.max(beginTimestamp, endTimestamp));
        // Without a dialog, show and setCancelable do nothing.
        mCanDialogShow = context != null && beginTimestamp <= endTimestamp;
        if (mCanDialogShow) {
            initView();
        }
    }

    private void initView() {
        mPickerDialog = new Dialog(mContext, R.style.Dialog);
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogDatePickerBinding.inflate(LayoutInflater.from(mContext));
        mPickerDialog.setContentView(binding.getRoot());
        Window window = mPickerDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.tvCancel.setOnClickListener(v -> mPickerDialog.dismiss());
        binding.tvConfirm.setOnClickListener(v -> {
            if (mCallback != null) {
                // Without precise time the hour and minute are zeroed, so a day picked while the
                // clock shows 14:35 is reported at 00:00 of that day.
                if (!mCanShowPreciseTime) {
                    mSelectedTime.set(Calendar.HOUR_OF_DAY, 0);
                    mSelectedTime.set(Calendar.MINUTE, 0);
                }
                if (!mCanShowSecond) {
                    mSelectedTime.set(Calendar.SECOND, 0);
                }
                // Milliseconds are always zeroed, and seconds too unless the seconds wheel is on.
                mSelectedTime.set(Calendar.MILLISECOND, 0);
                mCallback.onTimeSelected(mSelectedTime.getTimeInMillis());
            }
            // The dialog closes whether or not a callback was given.
            mPickerDialog.dismiss();
        });
        binding.dpvYear.setOnSelectListener((view, selected) -> onPicked(Calendar.YEAR, selected));
        binding.dpvMonth.setOnSelectListener((view, selected) -> onPicked(Calendar.MONTH, selected));
        binding.dpvDay.setOnSelectListener((view, selected) -> onPicked(Calendar.DAY_OF_MONTH, selected));
        binding.dpvHour.setOnSelectListener((view, selected) -> onPicked(Calendar.HOUR_OF_DAY, selected));
        binding.dpvMinute.setOnSelectListener((view, selected) -> onPicked(Calendar.MINUTE, selected));
        binding.dpvSecond.setOnSelectListener((view, selected) -> onPicked(Calendar.SECOND, selected));
    }

    private void onPicked(int field, String selected) {
        // Wheel entries are two-digit strings; the month wheel shows 1 to 12 while Calendar counts
        // months from 0.
        int value = Integer.parseInt(selected);
        if (field == Calendar.MONTH) {
            value -= 1;
        }
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // Keep the day within the new month.
            mSelectedTime.set(Calendar.DAY_OF_MONTH, 1);
            mSelectedTime.set(field, value);
            // Example: day 31 moving to a 30-day month becomes min(30, 31) = 30; starting the
            // change from day 1 keeps Calendar from rolling into the next month first.
            int maxDay = mSelectedTime.getActualMaximum(Calendar.DAY_OF_MONTH);
            mSelectedTime.set(Calendar.DAY_OF_MONTH, Math.min(maxDay, mDayBeforeChange));
        } else {
            mSelectedTime.set(field, value);
        }
        // Taken before clamping, so a later month change tries to restore the day the user chose,
        // not one forced by a bound.
        mDayBeforeChange = mSelectedTime.get(Calendar.DAY_OF_MONTH);
        // Clamping before the refill makes every wheel's selected value lie inside its refilled
        // range.
        clampSelected();
        refreshColumns();
    }

    /**
     * Shared by show and onPicked; only year and month changes read it.
     */
    private int mDayBeforeChange = 1;

    private void clampSelected() {
        if (mSelectedTime.before(mBeginTime)) {
            mSelectedTime.setTimeInMillis(mBeginTime.getTimeInMillis());
        } else if (mSelectedTime.after(mEndTime)) {
            mSelectedTime.setTimeInMillis(mEndTime.getTimeInMillis());
        }
    }

    /**
     * Inclusive at both ends, with add shifting only the labels: range(0, 11, 1) gives "01" to
     * "12".
     */
    private static List<String> range(int from, int to, int add) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format(Locale.getDefault(), "%02d", i + add));
        }
        return list;
    }

    /**
     * True when a and b agree on every field from YEAR down to field. A field not in the order,
     * such as SECOND, compares all five.
     */
    private static boolean sameUpTo(Calendar a, Calendar b, int field) {
        int[] order = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        for (int f : order) {
            if (a.get(f) != b.get(f)) {
                return false;
            }
            if (f == field) {
                return true;
            }
        }
        return true;
    }

    /**
     * Refills each wheel with the values allowed for the current choice of the wheels before it.
     */
    private void refreshColumns() {
        Calendar s = mSelectedTime;
        fill(binding.dpvYear, mBeginTime.get(Calendar.YEAR), mEndTime.get(Calendar.YEAR), 0, s.get(Calendar.YEAR));

        // Example: if the begin time is in March of the selected year, MONTH 2 is the first entry,
        // labelled "03"; in other years the wheel starts at January.
        int monthMin = sameUpTo(s, mBeginTime, Calendar.YEAR) ? mBeginTime.get(Calendar.MONTH) : 0;
        int monthMax = sameUpTo(s, mEndTime, Calendar.YEAR) ? mEndTime.get(Calendar.MONTH) : 11;
        fill(binding.dpvMonth, monthMin, monthMax, 1, s.get(Calendar.MONTH));

        int dayMin = sameUpTo(s, mBeginTime, Calendar.MONTH) ? mBeginTime.get(Calendar.DAY_OF_MONTH) : 1;
        // Away from the end bound the day wheel offers every day of the selected month, such as 29
        // for a leap February.
        int dayMax = sameUpTo(s, mEndTime, Calendar.MONTH) ? mEndTime.get(Calendar.DAY_OF_MONTH)
                : s.getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(binding.dpvDay, dayMin, dayMax, 0, s.get(Calendar.DAY_OF_MONTH));

        int hourMin = sameUpTo(s, mBeginTime, Calendar.DAY_OF_MONTH) ? mBeginTime.get(Calendar.HOUR_OF_DAY) : 0;
        int hourMax = sameUpTo(s, mEndTime, Calendar.DAY_OF_MONTH) ? mEndTime.get(Calendar.HOUR_OF_DAY) : 23;
        fill(binding.dpvHour, hourMin, hourMax, 0, s.get(Calendar.HOUR_OF_DAY));

        int minuteMin = sameUpTo(s, mBeginTime, Calendar.HOUR_OF_DAY) ? mBeginTime.get(Calendar.MINUTE) : 0;
        int minuteMax = sameUpTo(s, mEndTime, Calendar.HOUR_OF_DAY) ? mEndTime.get(Calendar.MINUTE) : 59;
        fill(binding.dpvMinute, minuteMin, minuteMax, 0, s.get(Calendar.MINUTE));

        // Seconds are narrowed only when the selection matches a bound down to the minute.
        int secondMin = sameUpTo(s, mBeginTime, Calendar.MINUTE) ? mBeginTime.get(Calendar.SECOND) : 0;
        int secondMax = sameUpTo(s, mEndTime, Calendar.MINUTE) ? mEndTime.get(Calendar.SECOND) : 59;
        fill(binding.dpvSecond, secondMin, secondMax, 0, s.get(Calendar.SECOND));
    }

    private void fill(PickerView view, int from, int to, int add, int selected) {
        // Looping needs at least three values; a single value also turns scrolling off below.
        view.setCanScrollLoop(mScrollLoop && to - from > 1);
        view.setCanShowAnim(mCanShowAnim);
        view.setDataList(range(from, to, add));
        // The selection is formatted with the same add as the list, so it matches one of its
        // entries.
        view.setSelected(String.format(Locale.getDefault(), "%02d", selected + add));
        view.setCanScroll(to > from);
    }

    private void applyVisibility() {
        int precise = mCanShowPreciseTime ? View.VISIBLE : View.GONE;
        binding.columnHour.setVisibility(precise);
        binding.columnMinute.setVisibility(precise);
        // The seconds wheel needs both flags, so seconds alone never show without hour and minute.
        binding.columnSecond.setVisibility(mCanShowPreciseTime && mCanShowSecond ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the picker on the given time (text), kept within the bounds.
     */
    public void show(String dateStr) {
        // The text is parsed with the current flags, so the setters must run before this call.
        show(DateFormatUtils.str2Long(dateStr, mCanShowPreciseTime, mCanShowSecond));
    }

    public void show(long timestamp) {
        if (!mCanDialogShow || mPickerDialog == null) {
            return;
        }
        // A zero or negative time opens the picker on the current time.
        mSelectedTime.setTimeInMillis(timestamp <= 0 ? System.currentTimeMillis() : timestamp);
        clampSelected();
        // Resets the remembered day so an earlier session's day does not carry over.
        mDayBeforeChange = mSelectedTime.get(Calendar.DAY_OF_MONTH);
        applyVisibility();
        refreshColumns();
        mPickerDialog.show();
    }

    public void setCancelable(boolean cancelable) {
        if (mPickerDialog != null) {
            mPickerDialog.setCancelable(cancelable);
        }
    }

    /**
     * Takes effect at the next show, where visibility and the confirm rounding read it.
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        mCanShowPreciseTime = canShowPreciseTime;
    }

    public void setCanShowSecondTime(boolean canShowSecond) {
        mCanShowSecond = canShowSecond;
    }

    public void setScrollLoop(boolean canLoop) {
        mScrollLoop = canLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        mCanShowAnim = canShowAnim;
    }

    /**
     * After this, show returns at once because the dialog is gone.
     */
    public void onDestroy() {
        if (mPickerDialog != null) {
            mPickerDialog.dismiss();
            mPickerDialog = null;
        }
    }
}
