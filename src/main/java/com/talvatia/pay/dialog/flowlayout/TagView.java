package com.talvatia.pay.dialog.flowlayout;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talvatia.pay.dialog.R;

/**
 * The checkable frame a TagFlowLayout wraps each tag in. For discount tags (layout_discount_item:
 * msgTv check box, countTv count, cancelTv cancel) it also sets the check box, the count and the
 * count badge.
 */
public class TagView extends FrameLayout implements Checkable {
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    private boolean mChecked;

    public TagView(Context context) {
        super(context);
    }

    public View getTagView() {
        return getChildAt(0);
    }

    @Override
    public void setChecked(boolean checked) {
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) {
            mergeDrawableStates(state, CHECKED_STATE);
        }
        return state;
    }

    /**
     * Checks or clears the tag and its check box.
     */
    public void setDiscountViewChecked(boolean checked) {
        setChecked(checked);
        View msg = findViewById(R.id.msgTv);
        if (msg instanceof CompoundButton) {
            ((CompoundButton) msg).setChecked(checked);
        } else if (msg != null) {
            msg.setSelected(checked);
        }
    }

    /**
     * Enables or disables the tag and its check box.
     */
    public void setDiscountViewEnable(boolean enable) {
        setEnabled(enable);
        View msg = findViewById(R.id.msgTv);
        if (msg != null) {
            msg.setEnabled(enable);
        }
    }

    /**
     * Shows count in the count badge.
     */
    public void setCount(int count) {
        View countView = findViewById(R.id.countTv);
        if (countView instanceof TextView) {
            ((TextView) countView).setText(String.valueOf(count));
        }
    }

    /**
     * Shows or hides the count badge and the cancel button together.
     */
    public void setCountIsShow(boolean show) {
        int visibility = show ? VISIBLE : INVISIBLE;
        View countView = findViewById(R.id.countTv);
        if (countView != null) {
            countView.setVisibility(visibility);
        }
        View cancelView = findViewById(R.id.cancelTv);
        if (cancelView != null) {
            cancelView.setVisibility(visibility);
        }
    }
}
