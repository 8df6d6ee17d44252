/*
 * Builds one TagView per adapter item and adds it to the flow rows, rebuilding all tags whenever
 * the adapter reports a data change. setAdapter registers this layout as the adapter's listener
 * and builds right away. Click listeners are set on the wrapper TagViews and pass the item's
 * position on.
 */
package com.talvatia.pay.dialog.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A FlowLayout whose tags come from a TagAdapter, each wrapped in a TagView (so getChildAt(i) is
 * the TagView of tag i). A tap on a tag goes to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        if (adapter != null) {
            // From here on, the adapter's notifyDataChanged() calls onChanged() on this layout.
            adapter.setOnDataChangedListener(this);
        }
        // Runs even for a null adapter, so setting null clears every tag.
        onChanged();
    }

    /**
     * Rebuilds every tag from the adapter.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onChanged() {
        // Every wrapper is thrown away and rebuilt, so the tag count and order always follow the
        // adapter.
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final TagView tagView = new TagView(getContext());
            ViewGroup.LayoutParams lp = tag.getLayoutParams();
            // The tag's own params, margins included, go on the wrapper, because FlowLayout spaces
            // its direct children.
            tagView.setLayoutParams(lp != null ? generateLayoutParams(lp) : generateDefaultLayoutParams());
            // A view an adapter returns again may still be in an old wrapper, and it must be
            // detached before it can be added.
            if (tag.getParent() instanceof ViewGroup) {
                ((ViewGroup) tag.getParent()).removeView(tag);
            }
            tagView.addView(tag, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(tagView);
            // Each listener needs its own final copy of the loop index.
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after setAdapter still gets
                    // the clicks. The boolean it returns is not used here.
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }
}
