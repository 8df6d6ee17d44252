/*
 * Adapts a list of key labels to a GridView, making one centred 56dp text cell per label. It holds
 * the list by reference, and the labels are its only data.
 */
package com.talvatia.pay.dialog.customkeyboard;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The keys of the number grid: one cell per key text. Cells are plain text views, so a tap goes
 * to the GridView's item click listener.
 */
public class MyKeyBoardAdapter extends BaseAdapter {
    private static final int KEY_HEIGHT_DP = 56;
    private final Context mContext;
    private final List<String> mKeys;

    public MyKeyBoardAdapter(Context context, List<String> keys) {
        this.mContext = context;
        this.mKeys = keys;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid rather than an error.
        return mKeys == null ? 0 : mKeys.size();
    }

    @Override
    public String getItem(int position) {
        // An out-of-range position throws from List.get.
        return mKeys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView key;
        // Recycled cells already carry their size and style, so only their text is reset below.
        // New cells are styled once.
        if (convertView instanceof TextView) {
            key = (TextView) convertView;
        } else {
            key = new TextView(mContext);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, KEY_HEIGHT_DP,
                    mContext.getResources().getDisplayMetrics());
            // AbsListView params are needed because GridView expects its children to use them. The
            // fixed height keeps rows even.
            key.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            key.setGravity(Gravity.CENTER);
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            key.setTextColor(Color.BLACK);
            key.setBackgroundColor(Color.WHITE);
        }
        key.setText(getItem(position));
        return key;
    }
}
