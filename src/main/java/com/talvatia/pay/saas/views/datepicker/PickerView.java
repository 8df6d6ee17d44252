/*
 * Draws one wheel column from a copy of the given strings, using two values: selectedIndex marks
 * the centre row and offset is how far the rows have been dragged since that row was centred.
 * onTouchEvent adds finger movement to offset, and each time offset passes half a row it moves
 * selectedIndex one step and takes a row off offset. onDraw lays the rows out around the centre
 * from those two values. On release offset goes back to zero and the listener gets the centre
 * value; setDataList and setSelected also reset offset.
 */
package com.talvatia.pay.saas.views.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A single wheel column: the chosen value in the middle, its neighbours smaller and fainter above
 * and below. Dragging scrolls the values (round and round when loop scrolling is on); on release
 * the wheel settles on the nearest value and reports it.
 */
public class PickerView extends View {

    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int NORMAL_COLOR = 0xFF999999;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> dataList = new ArrayList<>();
    private int selectedIndex = 0;
    private float maxTextSize;
    private float minTextSize;
    private float itemHeight;
    private float lastY;
    /**
     * Pixels the rows are drawn shifted from rest, positive when dragged down; touch handling
     * keeps it between minus and plus half of itemHeight.
     */
    private float offset;
    private boolean canScroll = true;
    private boolean canScrollLoop = true;
    private boolean canShowAnim = true;
    private OnSelectListener onSelectListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = sp(18);
        minTextSize = sp(13);
        itemHeight = sp(36);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setDataList(List<String> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        // A shorter list moves the selection to its last row; an empty list leaves it at 0, which
        // getSelectedValue and onDraw check for.
        if (selectedIndex >= dataList.size()) {
            selectedIndex = Math.max(0, dataList.size() - 1);
        }
        offset = 0;
        invalidate();
    }

    public List<String> getDataList() {
        // Returns the view's own list, not a copy, so changes made to it show at the next draw.
        return dataList;
    }

    public void setSelected(int index) {
        if (index < 0 || index >= dataList.size()) {
            return;
        }
        selectedIndex = index;
        offset = 0;
        invalidate();
    }

    public void setSelected(String value) {
        // A value not in the list gives -1, which setSelected(int) ignores.
        setSelected(dataList.indexOf(value));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedValue() {
        return dataList.isEmpty() ? null : dataList.get(selectedIndex);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setCanScrollLoop(boolean canScrollLoop) {
        this.canScrollLoop = canScrollLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for room for five rows and a default width of 60sp.
        int desiredHeight = (int) (itemHeight * 5);
        int height = resolveSize(desiredHeight, heightMeasureSpec);
        int width = resolveSize((int) sp(60), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private int indexAt(int index) {
        int size = dataList.size();
        if (canScrollLoop && size > 0) {
            // Wraps in both directions: with 12 items, -1 becomes 11 and 13 becomes 1. Without
            // looping the index is returned as is, and onDraw skips rows outside the list.
            return ((index % size) + size) % size;
        }
        return index;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dataList.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // Rows drawn on each side of the centre: with a height of 180px and 36px rows, 180 / 36 /
        // 2 = 2.5 truncates to 2, and 1 more covers a partly shown row, so rows -3 to 3 are drawn.
        int visible = (int) (getHeight() / itemHeight / 2) + 1;
        for (int i = -visible; i <= visible; i++) {
            int index = indexAt(selectedIndex + i);
            if (index < 0 || index >= dataList.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + offset;
            // Scale falls from 1 at the centre to 0 at the top or bottom edge; with it the size
            // runs from maxTextSize down to minTextSize and alpha from 255 down to 80.
            float distance = Math.abs(y - centerY) / (getHeight() / 2f);
            float scale = Math.max(0f, 1f - distance);
            paint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale);
            paint.setColor(i == 0 && Math.abs(offset) < itemHeight / 2 ? SELECTED_COLOR : NORMAL_COLOR);
            paint.setAlpha((int) (80 + 175 * scale));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of ascent plus descent puts the middle of the glyphs on y rather
            // than their baseline.
            canvas.drawText(dataList.get(index), centerX, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll || dataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the drag once it starts.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Whole items dragged past the centre move the selection.
                while (offset > itemHeight / 2) {
                    // Dragging down brings earlier values to the centre. With 36px rows, an offset
                    // of 40 moves the selection back one and leaves 4; at the start of a
                    // non-looping list offset stops at 18 instead.
                    if (!step(-1)) {
                        offset = Math.min(offset, itemHeight / 2);
                        break;
                    }
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2) {
                    if (!step(1)) {
                        offset = Math.max(offset, -itemHeight / 2);
                        break;
                    }
                    offset += itemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The wheel snaps straight to the selected row, and the listener is called on each
                // release or cancel, even when the selection did not move.
                offset = 0;
                invalidate();
                if (onSelectListener != null) {
                    onSelectListener.onSelect(this, dataList.get(selectedIndex));
                }
                performClick();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Moves the selection by delta; false when the end of a non-looping list is reached.
     */
    private boolean step(int delta) {
        // With looping the step always succeeds, because indexAt wraps next into range.
        int next = selectedIndex + delta;
        if (canScrollLoop) {
            selectedIndex = indexAt(next);
            return true;
        }
        if (next < 0 || next >= dataList.size()) {
            return false;
        }
        selectedIndex = next;
        return true;
    }

    public interface OnSelectListener {
        void onSelect(View view, String selected);
    }
}
