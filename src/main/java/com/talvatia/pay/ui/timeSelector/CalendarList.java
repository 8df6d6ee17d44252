/*
 * Shows a date-range picker as one flat list of items: a header per month, blank cells up to the
 * month's first weekday, then one cell per day. A 7-column GridLayoutManager lets headers fill a
 * row, so every day lands in its weekday column with Sunday first. The adapter draws each row from
 * items plus startDate and endDate; a tap goes to onDayClicked, which moves the range and redraws
 * all rows. Dates are midnight values, so equals and before and after compare whole days.
 */
package com.talvatia.pay.ui.timeSelector;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.ui.R;
import com.talvatia.pay.ui.databinding.ItemCalendarBinding;
import com.talvatia.pay.ui.databinding.ItemDayBinding;
import com.talvatia.pay.ui.databinding.ItemMonthBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A scrolling month calendar for picking a date range: the last twelve months up to today, one
 * header per month and the days in a week grid. The first tap picks the start, the second the end
 * (a tap before the start begins again); days after today cannot be picked. Once both are picked,
 * OnDateSelected gets them as "yyyy-MM-dd".
 */
public class CalendarList extends FrameLayout {
    /**
     * Counts the current month, so the list spans it and the eleven before.
     */
    private static final int MONTHS = 12;
    private static final int TYPE_MONTH = 0;
    private static final int TYPE_DAY = 1;
    /**
     * Blank cell before a month's first day; it shares the day layout but cannot be tapped.
     */
    private static final int TYPE_EMPTY = 2;

    /**
     * Locale.US keeps the digits ASCII whatever the device locale is.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Read by the span lookup, the adapter and onDayClicked alike, so all three see the same
     * positions.
     */
    private final List<Item> items = new ArrayList<>();
    private final ItemCalendarBinding binding;
    private final CalendarAdapter adapter = new CalendarAdapter();
    /**
     * Set from an item's date; endDate is non-null only once a range is complete.
     */
    private Date startDate;
    private Date endDate;
    private OnDateSelected onDateSelected;

    public interface OnDateSelected {
        void selected(String startDate, String endDate);
    }

    public CalendarList(Context context) {
        this(context, null);
    }

    public CalendarList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ItemCalendarBinding.inflate(LayoutInflater.from(context), this, true);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 7);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A header takes all 7 spans, so the first cell after it starts a new row.
                return items.get(position).type == TYPE_MONTH ? 7 : 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        buildItems();
        // Open at the current month, the last one.
        binding.recyclerView.scrollToPosition(items.size() - 1);
    }

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    private void buildItems() {
        items.clear();
        // Midnight, so day.after(today) compares whole days and today itself stays pickable.
        Calendar today = truncate(Calendar.getInstance());
        Calendar month = (Calendar) today.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        // Going back 11 months from day 1 of the current month gives twelve headers ending at the
        // current one.
        month.add(Calendar.MONTH, -(MONTHS - 1));
        String monthPattern = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "yyyyMMMM");
        SimpleDateFormat monthFormat = new SimpleDateFormat(monthPattern, Locale.getDefault());
        for (int m = 0; m < MONTHS; m++) {
            items.add(new Item(TYPE_MONTH, null, monthFormat.format(month.getTime())));
            // SUNDAY is 1, so a month starting on a Wednesday (4) gets 3 blank cells; Sunday is
            // column 0 whatever the locale's first weekday.
            int leading = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            for (int i = 0; i < leading; i++) {
                items.add(new Item(TYPE_EMPTY, null, null));
            }
            // 28 to 31, leap years included.
            int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            Calendar day = (Calendar) month.clone();
            for (int d = 1; d <= days; d++) {
                day.set(Calendar.DAY_OF_MONTH, d);
                // getTime returns a new Date each call, so every item keeps its own day even
                // though day is reused.
                Item item = new Item(TYPE_DAY, day.getTime(), String.valueOf(d));
                item.enabled = !day.after(today);
                items.add(item);
            }
            // month stays on day 1, so adding a month never overflows as it could from a 31st.
            month.add(Calendar.MONTH, 1);
        }
    }

    /**
     * Changes the calendar passed in and returns that same instance.
     */
    private static Calendar truncate(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private void onDayClicked(Item item) {
        if (!item.enabled) return;
        // A new start is taken when no start exists, when a range is already complete or when the
        // tap is before the start; tapping the start itself ends a one-day range.
        if (startDate == null || endDate != null || item.date.before(startDate)) {
            startDate = item.date;
            endDate = null;
        } else {
            endDate = item.date;
            if (onDateSelected != null) {
                onDateSelected.selected(dateFormat.format(startDate), dateFormat.format(endDate));
            }
        }
        // A full redraw, since the marks of the old and new range can be anywhere in the list.
        adapter.notifyDataSetChanged();
    }

    private static class Item {
        final int type;
        final Date date;
        final String text;
        boolean enabled = true;

        Item(int type, Date date, String text) {
            this.type = type;
            this.date = date;
            this.text = text;
        }
    }

    private class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * TYPE_EMPTY and TYPE_DAY share the day layout; only headers use another.
         */
        @Override
        public int getItemViewType(int position) {
            return items.get(position).type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = viewType == TYPE_MONTH
                    ? ItemMonthBinding.inflate(inflater, parent, false).getRoot()
                    : ItemDayBinding.inflate(inflater, parent, false).getRoot();
            // An empty holder; each bind looks up its views again through bind().
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final Item item = items.get(position);
            if (item.type == TYPE_MONTH) {
                ItemMonthBinding.bind(holder.itemView).tvMonth.setText(item.text);
                return;
            }
            ItemDayBinding day = ItemDayBinding.bind(holder.itemView);
            if (item.type == TYPE_EMPTY) {
                // Recycled views can carry a day's text, colour and listener, so all of them are
                // reset.
                day.tvDay.setText("");
                day.tvCheckInCheckOut.setText("");
                holder.itemView.setBackgroundColor(Color.TRANSPARENT);
                holder.itemView.setOnClickListener(null);
                // setOnClickListener makes a view clickable even with null, so this must come
                // after it.
                holder.itemView.setClickable(false);
                return;
            }
            day.tvDay.setText(item.text);
            boolean isStart = startDate != null && startDate.equals(item.date);
            boolean isEnd = endDate != null && endDate.equals(item.date);
            // Both ends are excluded here; they get the stronger colour below.
            boolean inRange = startDate != null && endDate != null
                    && item.date.after(startDate) && item.date.before(endDate);
            // Start is checked first, so a one-day range shows only the start label.
            if (isStart) {
                day.tvCheckInCheckOut.setText(I18nUtils.getString(R.string.kai_shi));
            } else if (isEnd) {
                day.tvCheckInCheckOut.setText(I18nUtils.getString(R.string.jie_shu));
            } else {
                day.tvCheckInCheckOut.setText("");
            }
            // Disabled wins over start and end; a range cannot include such days anyway.
            int textColor = !item.enabled ? Color.LTGRAY : (isStart || isEnd) ? Color.WHITE : Color.DKGRAY;
            day.tvDay.setTextColor(textColor);
            day.tvCheckInCheckOut.setTextColor(textColor);
            if (isStart || isEnd) {
                holder.itemView.setBackgroundColor(Color.parseColor("#04BD6E"));
            } else if (inRange) {
                holder.itemView.setBackgroundColor(Color.parseColor("#D6F5E7"));
            } else {
                holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }
            // Set on disabled days too; onDayClicked returns early for them.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayClicked(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
