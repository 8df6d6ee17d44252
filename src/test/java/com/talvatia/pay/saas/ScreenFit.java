package com.talvatia.pay.saas;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * How a screen sits on a phone (the test's display): where each shown view lies and how big it is, a
 * picture of it (target/screens), and a tap made as a finger makes it, at the control's place on screen.
 */
public final class ScreenFit {
    private ScreenFit() {
    }

    /** Prints each shown view with an id (its place and size in its window) and saves a picture of the window. */
    public static void snap(String step, View root) {
        root = root.getRootView();
        StringBuilder sb = new StringBuilder("== " + step + " " + root.getWidth() + "x" + root.getHeight() + "\n");
        list(root, "  ", sb);
        System.out.print(sb);
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, step.replaceAll("\\W+", "_") + ".png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void list(View v, String indent, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.getId() != View.NO_ID) {
            Rect r = place(v);
            sb.append(indent).append(name(v)).append(' ').append(v.getClass().getSimpleName()).append(' ').append(r.toShortString())
                    .append(' ').append(r.width()).append('x').append(r.height());
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                sb.append(" \"").append(((TextView) v).getText()).append('"');
            }
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                list(((ViewGroup) v).getChildAt(i), indent + " ", sb);
            }
        }
    }

    static String name(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return String.valueOf(v.getId());
        }
    }

    /** The view's rectangle in its window. */
    static Rect place(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /**
     * Taps the control as a finger does: scrolled into view if a scrolling parent holds it, then a touch
     * at its centre on the window. Fails when it has no size, lies off its window, or another view
     * takes the touch.
     */
    public static void touch(View v) {
        if (v == null) {
            throw new AssertionError("no control to touch");
        }
        AppRun.idle();
        scrollTo(v);
        View root = v.getRootView();
        Rect r = place(v);
        Rect window = new Rect(0, 0, root.getWidth(), root.getHeight());
        String what = name(v) + " " + r.toShortString() + " in " + window.toShortString();
        if (!v.isShown() || r.width() <= 0 || r.height() <= 0) {
            throw new AssertionError("not shown or 0 px: " + what);
        }
        if (!window.contains(r.centerX(), r.centerY()) || !visible(v)) {
            throw new AssertionError("off the screen: " + what);
        }
        View target = hit(root, r.centerX(), r.centerY());
        if (target == null || !(target == v || isAncestor(target, v) || isAncestor(v, target))) {
            throw new AssertionError("a touch on " + what + " reaches " + (target == null ? "nothing" : name(target) + " " + target));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        AppRun.idle();
    }

    /** Whether the whole centre of the view lies inside each of its parents (what a scroll or a clip leaves). */
    private static boolean visible(View v) {
        Rect r = place(v);
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (!place((View) p).contains(r.centerX(), r.centerY())) {
                return false;
            }
        }
        return true;
    }

    private static void scrollTo(View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            View s = (View) p;
            if (s instanceof ScrollView || s instanceof NestedScrollView || s instanceof HorizontalScrollView
                    || s instanceof RecyclerView || s instanceof AbsListView) {
                Rect r = place(v);
                Rect box = place(s);
                int dy = r.bottom > box.bottom ? r.bottom - box.bottom : r.top < box.top ? r.top - box.top : 0;
                int dx = r.right > box.right ? r.right - box.right : r.left < box.left ? r.left - box.left : 0;
                if (dx != 0 || dy != 0) {
                    if (s instanceof AbsListView) {
                        ((AbsListView) s).scrollListBy(dy);
                    } else {
                        s.scrollBy(dx, dy);
                    }
                    AppRun.idle();
                }
            }
        }
    }

    /** The view that takes a touch at (x, y) of the window: the topmost clickable one, as dispatch finds it. */
    private static View hit(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE || !place(v).contains(x, y)) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View h = hit(g.getChildAt(i), x, y);
                if (h != null) {
                    return h;
                }
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    private static boolean isAncestor(View parent, View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == parent) {
                return true;
            }
        }
        return false;
    }
}
