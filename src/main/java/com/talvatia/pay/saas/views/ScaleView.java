/*
 * Image button that shrinks to 80% on touch down and returns to full size on touch up, each over
 * 80 ms, then reports the tap through OnViewClickListener. Each animator is created once and
 * reused. Each start reads the other animator's running value, so the scale continues from where
 * an interrupted animation left off instead of jumping.
 */
package com.talvatia.pay.saas.views;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ScaleView extends ImageView {
    // 动画时长
    private static final int DURATION = 80;

    public ScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleView(Context context) {
        this(context, null);
    }

    // 缩小动画
    private ObjectAnimator scaleDownAnim;
    // 放大动画
    private ObjectAnimator scaleUpAnim;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                showScaleDownAnimation();
                break;
            case MotionEvent.ACTION_UP:
                showScaleUpAnimation();
                if (mOnViewClickListener != null) {
                    mOnViewClickListener.onViewClick(ScaleView.this);
                }
                break;
            default:
                break;
        }

        // super.onTouchEvent is never called and every event is consumed, so the base click
        // handling does not run; taps arrive only through setOnClickIntent.
        return true;
    }

    // 缩小
    private void showScaleDownAnimation() {
        float startScaleX = 1f;
        float startScaleY = 1f;

        // If the grow animation is mid-run, it is ended and its current value becomes the start.
        // For example, pressing again at 0.9 shrinks from 0.9 to 0.8. The value belongs to the
        // first holder, scaleX, and both axes share it.
        if (scaleUpAnim != null && scaleUpAnim.isRunning()) {
            startScaleX = (float) scaleUpAnim.getAnimatedValue();
            startScaleY = (float) scaleUpAnim.getAnimatedValue();

            scaleUpAnim.end();
        }

        // 缩小的动画
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", startScaleX, 0.8f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", startScaleY, 0.8f);
        // Built on first use; later presses only give it new start and end values.
        if (scaleDownAnim == null) {
            scaleDownAnim = ObjectAnimator.ofPropertyValuesHolder(ScaleView.this, scaleX, scaleY)
                    .setDuration(DURATION);
        } else {
            scaleDownAnim.setValues(scaleX, scaleY);
        }
        scaleDownAnim.start();
    }

    // 放大
    private void showScaleUpAnimation() {
        float startScaleX = 0.8f;
        float startScaleY = 0.8f;

        // Mirrors the shrink case: a release during shrinking grows from the scale already
        // reached, not from 0.8.
        if (scaleDownAnim != null && scaleDownAnim.isRunning()) {
            startScaleX = (float) scaleDownAnim.getAnimatedValue();
            startScaleY = (float) scaleDownAnim.getAnimatedValue();

            scaleDownAnim.end();
        }

        // 恢复到原大小的动画
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", startScaleX, 1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", startScaleY, 1f);
        if (scaleUpAnim == null) {
            scaleUpAnim = ObjectAnimator.ofPropertyValuesHolder(ScaleView.this, scaleX, scaleY)
                    .setDuration(DURATION);
        } else {
            scaleUpAnim.setValues(scaleX, scaleY);
        }
        scaleUpAnim.start();
    }

    private OnViewClickListener mOnViewClickListener;

    public void setOnClickIntent(OnViewClickListener mOnClickIntent) {
        this.mOnViewClickListener = mOnClickIntent;
    }

    public interface OnViewClickListener {
        void onViewClick(ScaleView scaleView);
    }

}
