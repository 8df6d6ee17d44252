// Stand-in for zhy flowlayout (not served): a FlowLayout whose tags come from a TagAdapter. Tapping
// a tag toggles its selection (at most setMaxSelectCount tags, -1 = any number, 1 = single choice,
// 0 = none), tells the adapter (onSelected/unSelected) and the OnSelectListener, then calls the
// OnTagClickListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mTagAdapter;
    private int mSelectedMax = -1;
    private final Set<Integer> mSelected = new TreeSet<>();
    private OnSelectListener mOnSelectListener;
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

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelected);
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(this);
        }
        onChanged();
    }

    /** Rebuilds every tag; the selection restarts from the adapter's setSelectedList. */
    @Override
    @SuppressWarnings("unchecked")
    public void onChanged() {
        removeAllViews();
        mSelected.clear();
        TagAdapter adapter = mTagAdapter;
        if (adapter == null) {
            return;
        }
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final TagView tagView = new TagView(getContext());
            ViewGroup.LayoutParams lp = tag.getLayoutParams();
            tagView.setLayoutParams(lp != null ? generateLayoutParams(lp) : generateDefaultLayoutParams());
            tagView.addView(tag, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(tagView);
            if (preChecked.contains(i)) {
                select(tagView, i);
            }
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped(tagView, position);
                }
            });
        }
    }

    private void onTagTapped(TagView tagView, int position) {
        if (mSelectedMax != 0) {
            boolean changed = false;
            if (tagView.isChecked()) {
                unselect(tagView, position);
                changed = true;
            } else if (mSelectedMax == 1 && mSelected.size() == 1) {
                int old = mSelected.iterator().next();
                unselect((TagView) getChildAt(old), old);
                select(tagView, position);
                changed = true;
            } else if (mSelectedMax < 0 || mSelected.size() < mSelectedMax) {
                select(tagView, position);
                changed = true;
            }
            if (changed && mOnSelectListener != null) {
                mOnSelectListener.onSelected(new HashSet<>(mSelected));
            }
        }
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick(tagView, position, this);
        }
    }

    private void select(TagView tagView, int position) {
        tagView.setChecked(true);
        mSelected.add(position);
        mTagAdapter.onSelected(position, tagView.getTagView());
    }

    private void unselect(TagView tagView, int position) {
        tagView.setChecked(false);
        mSelected.remove(position);
        mTagAdapter.unSelected(position, tagView.getTagView());
    }
}
