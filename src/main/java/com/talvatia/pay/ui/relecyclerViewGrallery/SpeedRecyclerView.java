package com.talvatia.pay.ui.relecyclerViewGrallery;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose flings are slowed down, so a card gallery moves one card at a time rather
 * than racing past several.
 */
public class SpeedRecyclerView extends RecyclerView {
    /** Share of the fling velocity that is kept. */
    private static final float FLING_SCALE = 0.5f;
    /** Flings are never faster than this, in pixels per second. */
    private static final int FLING_MAX_VELOCITY = 8000;

    public SpeedRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SpeedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling(slow(velocityX), slow(velocityY));
    }

    private static int slow(int velocity) {
        int v = (int) (velocity * FLING_SCALE);
        return Math.max(-FLING_MAX_VELOCITY, Math.min(FLING_MAX_VELOCITY, v));
    }
}
