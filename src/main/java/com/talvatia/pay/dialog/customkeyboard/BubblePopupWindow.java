/*
 * Shows a content view inside a painted speech bubble placed next to an anchor view. Callers set
 * the content, colour and offsets, then call show(anchor). show measures the bubble within the
 * screen size, picks the side and the x position, and passes the arrow's side and x to
 * BubbleLayout. BubbleLayout moves its arrow padding to that side and draws the rounded body and
 * triangle behind the content.
 */
package com.talvatia.pay.dialog.customkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A popup drawn as a speech bubble whose arrow points at the anchor view. It opens below the
 * anchor when there is room, else above it.
 */
public class BubblePopupWindow extends PopupWindow {
    private static final String TAG = "BubblePopupWindow";

    private final Context context;
    private final BubbleLayout bubbleLayout;
    /**
     * Only turns on the position log in show().
     */
    private boolean isDebug = false;
    /** The anchor lies inside a dialog, whose window may not start at the screen's top left. */
    private boolean inDialog = false;
    /** Moves the arrow along the bubble's edge, in pixels. */
    private int bubbleOffset = 0;
    /**
     * Added to the bubble's computed x before it is clamped to the screen, so it cannot push the
     * bubble off screen.
     */
    private int axisXOffset = 0;
    /**
     * Added to the bubble's y after the above/below choice; unlike the x offset, it is not
     * clamped.
     */
    private int axisYOffset = 0;

    public BubblePopupWindow(Context context) {
        super(context);
        this.context = context;
        this.bubbleLayout = new BubbleLayout(context);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Lets the window extend past the screen edges. The transparent background means only the
        // bubble that BubbleLayout paints is visible.
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(bubbleLayout);
    }

    /**
     * The bubble's content.
     */
    public void setBubbleView(View view) {
        // A null view leaves the bubble empty.
        bubbleLayout.removeAllViews();
        if (view != null) {
            // A view can have only one parent, so it is detached from any current one first;
            // otherwise addView would throw.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            bubbleLayout.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * White bubble when true, dark when false.
     */
    public void setWhiteBg(boolean whiteBg) {
        bubbleLayout.setFillColor(whiteBg ? Color.WHITE : 0xE6333333);
    }

    public boolean isDebug() {
        return isDebug;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public void setInDialog(boolean inDialog) {
        this.inDialog = inDialog;
    }

    public void setBubbleOffset(int bubbleOffset) {
        this.bubbleOffset = bubbleOffset;
    }

    public void setAxisXOffset(int axisXOffset) {
        this.axisXOffset = axisXOffset;
    }

    public void setAxisYOffset(int axisYOffset) {
        this.axisYOffset = axisYOffset;
    }

    /**
     * Opens the bubble at the anchor: centred on it horizontally (kept on screen), below it when it
     * fits, else above it, with the arrow pointing at the anchor's centre.
     */
    public void show(View anchor) {
        if (anchor == null || anchor.getWindowToken() == null) {
            Log.w(TAG, "show: anchor is not attached");
            return;
        }
        int[] location = new int[2];
        // Window coordinates are used inside a dialog because the popup is placed relative to the
        // anchor's window there.
        if (inDialog) {
            anchor.getLocationInWindow(location);
        } else {
            anchor.getLocationOnScreen(location);
        }
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        // The bubble is measured with AT_MOST screen bounds so its size is known before it is
        // placed. The later padding swap in setArrow keeps the total height, so this measurement
        // stays valid.
        bubbleLayout.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
        int width = bubbleLayout.getMeasuredWidth();
        int height = bubbleLayout.getMeasuredHeight();

        int anchorCenterX = location[0] + anchor.getWidth() / 2;
        int x = anchorCenterX - width / 2 + axisXOffset;
        // Keeps the bubble on screen. Example: screen 1080, anchor centre 1030, width 300 gives x
        // 880, which is clamped to 780.
        x = Math.max(0, Math.min(x, screenWidth - width));

        // Below wins when it fits, and also when there is no room above (anchor top < bubble
        // height). Example: screen 1920, anchor top 1700, anchor height 100, bubble 200: 2000 >
        // 1920 and 1700 ≥ 200, so the bubble goes above at y 1500.
        boolean below = location[1] + anchor.getHeight() + height <= screenHeight
                || location[1] < height;
        int y = below ? location[1] + anchor.getHeight() : location[1] - height;
        y += axisYOffset;

        // The arrow x is relative to the bubble's left edge. In the x example it is 1030 − 780 =
        // 250.
        bubbleLayout.setArrow(below, anchorCenterX - x + bubbleOffset);
        if (isDebug) {
            Log.d(TAG, "anchor=" + location[0] + "," + location[1] + " size=" + width + "x" + height
                    + " at " + x + "," + y + (below ? " below" : " above"));
        }
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * Frame that paints a rounded bubble with an arrow on its top or bottom edge and keeps its
     * child inside the body.
     */
    static class BubbleLayout extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF body = new RectF();
        private final float radius;
        private final int arrowHeight;
        private final int arrowHalfWidth;
        /**
         * Starts pointing up, which matches the top padding set in the constructor.
         */
        private boolean arrowUp = true;
        /**
         * A negative value means unset; onDraw then centres the arrow.
         */
        private int arrowX = -1;

        BubbleLayout(Context context) {
            super(context);
            // FrameLayout skips onDraw by default; this turns drawing back on so the bubble is
            // painted.
            setWillNotDraw(false);
            radius = dp(context, 6);
            arrowHeight = (int) dp(context, 8);
            arrowHalfWidth = (int) dp(context, 8);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            int pad = (int) dp(context, 4);
            // The arrow height is added to the side the arrow is on, so the child stays inside the
            // body and clear of the arrow.
            setPadding(pad, pad + arrowHeight, pad, pad);
        }

        private static float dp(Context context, float value) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics());
        }

        void setFillColor(int color) {
            paint.setColor(color);
            invalidate();
        }

        void setArrow(boolean up, int x) {
            arrowUp = up;
            arrowX = x;
            // Reads the base padding back from the left side, which never includes the arrow
            // height.
            int pad = getPaddingLeft();
            if (up) {
                setPadding(pad, pad + arrowHeight, pad, pad);
            } else {
                setPadding(pad, pad, pad, pad + arrowHeight);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            if (arrowUp) {
                body.set(0, arrowHeight, w, h);
            } else {
                body.set(0, 0, w, h - arrowHeight);
            }
            int ax = arrowX < 0 ? w / 2 : arrowX;
            // Keeps the arrow off the rounded corners. Example at 1 px per dp: radius 6 and half
            // width 8 limit ax to [14, w − 14].
            ax = Math.max((int) radius + arrowHalfWidth, Math.min(ax, w - (int) radius - arrowHalfWidth));
            path.reset();
            path.addRoundRect(body, radius, radius, Path.Direction.CW);
            if (arrowUp) {
                path.moveTo(ax - arrowHalfWidth, arrowHeight);
                path.lineTo(ax, 0);
                path.lineTo(ax + arrowHalfWidth, arrowHeight);
            } else {
                path.moveTo(ax - arrowHalfWidth, h - arrowHeight);
                path.lineTo(ax, h);
                path.lineTo(ax + arrowHalfWidth, h - arrowHeight);
            }
            path.close();
            // The body and the triangle are filled in one draw, before super.onDraw, so the
            // content is drawn over them.
            canvas.drawPath(path, paint);
            super.onDraw(canvas);
        }
    }
}
