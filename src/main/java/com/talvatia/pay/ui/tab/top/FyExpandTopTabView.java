/*
 * A header tab strip that can expand into a grid popup listing the same tabs. setData copies the
 * list into mList, builds the strip through FyTabTopLayout, and may preselect the first item. Both
 * strip and grid selections go through FyTabTopLayout.defaultSelected. tabSelectedListener,
 * registered on that layout, refreshes the grid, closes the popup and reports to
 * OnTabSelectListener. The down arrow shows only while the strip reports it needs scrolling, and
 * either arrow toggles the popup. The popup is rebuilt on each open and fills the screen below the
 * rl_tab row.
 */
package com.talvatia.pay.ui.tab.top;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.ui.R;
import com.talvatia.pay.ui.adapter.QuickAdapter;
import com.talvatia.pay.ui.tab.common.IFyTabLayout;
import com.talvatia.pay.ui.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class FyExpandTopTabView extends FrameLayout implements View.OnClickListener {

    FyTabTopLayout tabTopLayout;
    /**
     * Own copy of the tab data; the popup adapter wraps this same list, and tabSelectedListener
     * maps indexes into it.
     */
    List<FyTabTopInfo<?>> mList = new ArrayList<>();
    QuickAdapter<FyTabTopInfo<?>> adapter;
    OnTabSelectListener listener;

    String titleName = "";

    View viewDown;
    View fyExpandDown;
    View fyExpandUp;
    View rootView;

    private PopupWindow popupWindow;
    /**
     * Comes from the defaultSelect attribute and is true when the attribute is absent; when set,
     * setData selects the first item of a non-empty list.
     */
    boolean defaultSelect;

    /**
     * Position last tapped in the popup grid, or -1 for none; only popup taps change it, so a
     * second tap on the same cell clears the selection.
     */
    int selectIndex = -1;

    /**
     * Copied onto FyTabTopLayout in initView; true when the attribute is absent.
     */
    boolean supportCancel = true;

    public FyExpandTopTabView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this view itself, so the findViewById calls in initView find the layout's
        // children.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_expand_top_tab, this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FyExpandTopTabView);
        titleName = array.getString(R.styleable.FyExpandTopTabView_titleName);
        defaultSelect = array.getBoolean(R.styleable.FyExpandTopTabView_defaultSelect, true);
        supportCancel = array.getBoolean(R.styleable.FyExpandTopTabView_supportCancel, true);
        // tabSelectedListener is a field initializer, so it is already assigned when initView
        // registers it, because field initializers run before the constructor body.
        initView();
    }

    public FyExpandTopTabView(@NonNull Context context) {
        this(context, null);
    }


    public FyExpandTopTabView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {

        tabTopLayout = findViewById(R.id.tab_layout);
        tabTopLayout.supportCancel = supportCancel;
        viewDown = findViewById(R.id.rl_tab);
        fyExpandUp = findViewById(R.id.fy_expanded_up);
        fyExpandDown = findViewById(R.id.fy_expanded_down);
        tabTopLayout.addTabSelectedChangeListener(tabSelectedListener);

        // The down arrow appears only while the strip says its tabs need scrolling.
        tabTopLayout.setNeedScrollListener(new IFyTabLayout.NeedScrollListener() {
            @Override
            public void isNeedScroll(boolean isNeed) {
                if (isNeed)
                    fyExpandDown.setVisibility(VISIBLE);
                else
                    fyExpandDown.setVisibility(GONE);
            }
        });
        fyExpandUp.setOnClickListener(this);
        fyExpandDown.setOnClickListener(this);
    }


    public void setData(List<FyTabTopInfo<?>> list) {
        // A null list is ignored and the current tabs stay as they are.
        if (list == null) {
            return;
        }
        mList.clear();
        mList.addAll(list);
        // Closes any open popup before the strip is rebuilt from the new list.
        hidePopup();
        tabTopLayout.inflateInfo(list);
        if (defaultSelect && !mList.isEmpty()) {
            tabTopLayout.defaultSelected(list.get(0));
        }
    }


    /**
     * Goes through the same defaultSelected call that popup taps use; a null info is ignored.
     */
    public void selectTab(FyTabTopInfo<?> info) {
        if (info == null) {
            return;
        }
        tabTopLayout.defaultSelected(info);
    }

    /**
     * Single path for selection results. An index at or past mList.size() is dropped. Otherwise
     * the grid is redrawn so its highlight follows the new selection, and the popup closes. The
     * outer listener gets tabSelect with mList.get(index) when index > -1 and nextInfo is
     * non-null, and cancelSelect otherwise, for example when nextInfo is null.
     */
    @SuppressLint("newApi")
    IFyTabLayout.OnTabSelectedListener tabSelectedListener = (index, prevInfo, nextInfo) -> {
        if (index >= mList.size()) {
            return;
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        hidePopup();
        if (listener != null) {
            if (index > -1 && nextInfo != null) {
                listener.tabSelect(mList.get(index));
            } else {
                listener.cancelSelect();
            }
        }

    };

    /**
     * A color may be a String such as "#666666", which Color.parseColor parses, or an Integer
     * color value, which the cast unboxes.
     */
    private int getTextColor(Object object) {
        if (object instanceof String) {
            return Color.parseColor(object + "");
        }
        return (int) object;
    }

    public void setListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both arrows toggle the popup: they close it if it is showing and open it otherwise.
        if (id == R.id.fy_expanded_down || id == R.id.fy_expanded_up) {
            if (popupWindow != null && popupWindow.isShowing()) {
                hidePopup();
            } else {
                showPopup();
            }
        }
    }

    private void setRecyclerView(RecyclerView recyclerView) {
        // Three columns; each item's span depends on the length of its name, so long names get a
        // wider cell.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 动态设置每个 item 所占的列数

                if (mList.get(position).name.length() > 15) {
                    return 3;
                } else if (mList.get(position).name.length() > 10) {
                    return 2;
                } else if (mList.get(position).name.isEmpty()) {
                    return 1;
                } else {
                    return 1;
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        // A new adapter over mList is built on each popup open and stored in the field that
        // tabSelectedListener refreshes and showPopup counts rows from.
        adapter = new QuickAdapter<FyTabTopInfo<?>>(mList) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_veiw;
            }

            @Override
            public void convert(VH holder, FyTabTopInfo<?> data, int position) {

                TextView name = holder.getView(R.id.tv_name);

                name.setText(data.name);

                // The highlight uses equals, which compares names only, so any item whose name
                // matches the strip's selected tab is drawn as selected.
                FyTabTopInfo tabInfo = tabTopLayout.getSelectedInfo();
                if (tabInfo != null && data.equals(tabInfo)) {
                    name.setBackgroundResource(R.drawable.bg_sub_type_select);
                    name.setTextColor(getTextColor(data.tintColor));
                } else {
                    name.setBackgroundResource(R.drawable.bg_tab_normal);
                    name.setTextColor(getTextColor(data.defaultColor));
                }

                name.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A second tap on the same cell clears the selection through
                        // defaultSelected(null), and any other tap selects that item; the
                        // selection is applied by the strip, not here.
                        if (selectIndex == position) {
                            selectIndex = -1;
                            tabTopLayout.defaultSelected(null);
                        } else {
                            selectIndex = position;
                            tabTopLayout.defaultSelected(data);
                        }
                    }
                });


            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void showPopup() {
        // Does nothing if the popup is already open; each open inflates a fresh popup view,
        // adapter and layout manager.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }


        fyExpandUp.setVisibility(VISIBLE);
        fyExpandDown.setVisibility(GONE);
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.layout_sub_type_popup, null);

        RecyclerView recyclerView = popupView.findViewById(R.id.rw_type);
        View maskView = popupView.findViewById(R.id.maskView);
        // Status bar height comes from the platform dimension resource, or 0 if it is not found.
        @SuppressLint("DiscouragedApi") int statusBarHeightResId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = statusBarHeightResId > 0 ? getContext().getResources().getDimensionPixelSize(statusBarHeightResId) : 0;
        int screenHeight = DisplayUtil.getDisplayHeightInPx(getContext());

        // 获取 viewDown 的底部坐标
        int[] location = new int[2];
        viewDown.getLocationOnScreen(location);
        // Screen y of the bottom of the rl_tab row, minus the status bar height.
        int popupHeightOffset = location[1] + viewDown.getHeight() - statusBarHeight;

        // 动态计算 popupWindow 的高度
        int popupHeight = screenHeight - (popupHeightOffset + statusBarHeight);

        // The window's top sits at the row's bottom, and its height is the space below the row
        // plus the status bar. For example, with a status bar of 60, a row top of 200, a row
        // height of 120 and a screen of 2000, the offset is 260 and popupHeight is 1680. The
        // window is then 1740 tall and shown at y 320.
        popupWindow = new PopupWindow(popupView, viewDown.getWidth(), popupHeight + statusBarHeight, false);
        popupWindow.showAtLocation(viewDown, Gravity.TOP, location[0], popupHeightOffset + statusBarHeight);
        // The window is not focusable (the last constructor argument is false); outside touches
        // are allowed and no background drawable is set.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(null);


        // Returning false leaves touches to the popup view's normal handling and to its children.
        popupView.setOnTouchListener((view, event) -> {
            // 返回 false，不消费触摸事件
            return false;
        });


        // Must run before the cast and the row count below, because it installs the
        // GridLayoutManager and assigns adapter.
        setRecyclerView(recyclerView);

        GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

        int totalRows = calculateTotalRows(gridLayoutManager, adapter);

        // The grid grows to at most 8 rows of 42dp plus 10dp; for example, 5 rows animate to
        // 220dp, and 12 rows are capped at 8, which is 346dp.
        int maxRows = totalRows <= 8 ? totalRows : 8;
        // 设置动画
        ValueAnimator animator = ValueAnimator.ofInt(0, DisplayUtil.dp2px(maxRows * 42 + 10));
        animator.setDuration(300); // 设置动画持续时间

        // The height grows from 0 by rewriting the layout params each frame, while the mask fades
        // in over the same 300 ms.
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            params.height = value;
            recyclerView.requestLayout();
        });


        // 设置蒙版的透明度
        maskView.setAlpha(0f);
        ObjectAnimator maskAnimator = ObjectAnimator.ofFloat(maskView, "alpha", 0f, 1f);
        maskAnimator.setDuration(300);

        AnimatorSet animationSet = new AnimatorSet();

        animationSet.playTogether(animator, maskAnimator);
        animationSet.start();

        // Tapping the dimmed area closes the popup.
        maskView.setOnClickListener(v -> hidePopup());

    }

    /**
     * Ignored when nothing is showing. The arrows flip back at once, while the dismiss waits for
     * the 300 ms shrink and fade to finish.
     */
    public void hidePopup() {
        if (popupWindow != null && popupWindow.isShowing()) {

            fyExpandDown.setVisibility(VISIBLE);
            fyExpandUp.setVisibility(GONE);
            View view = popupWindow.getContentView();
            View recyclerView = view.findViewById(R.id.rw_type);
            View maskView = view.findViewById(R.id.maskView);
            // 设置动画
            ValueAnimator animator = ValueAnimator.ofInt(recyclerView.getHeight(), 0);
            animator.setDuration(300); // 设置动画持续时间

            animator.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
                params.height = value;
                recyclerView.requestLayout();
            });


            ObjectAnimator maskAnimator = ObjectAnimator.ofFloat(maskView, "alpha", 1f, 0f);
            maskAnimator.setDuration(300);

            AnimatorSet animationSet = new AnimatorSet();

            animationSet.playTogether(animator, maskAnimator);

            animationSet.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The window is dismissed only once the animation ends, so the closing motion
                    // stays visible.
                    popupWindow.dismiss();
                }
            });
            animationSet.start();

        }
    }

    /**
     * Outer callbacks: tabSelect receives the item from mList for the new index, and cancelSelect
     * runs when the selection is cleared.
     */
    public interface OnTabSelectListener {
        void tabSelect(FyTabTopInfo<?> info);

        void cancelSelect();
    }

    /**
     * 计算 GridLayoutManager 设置的项目总行数
     */
    public int calculateTotalRows(GridLayoutManager layoutManager, RecyclerView.Adapter<?> adapter) {
        // With no adapter yet there are no rows.
        if (adapter == null) {
            return 0;
        }

        int spanCount = layoutManager.getSpanCount();
        int itemCount = adapter.getItemCount();
        int currentSpan = 0;
        int rowCount = 0;

        // Fills rows greedily: an exact fill closes the row, and an overflow closes the row and
        // starts the next one with this item. For example, spans 2, 2, 1, 3 give 2; then 4 > 3
        // closes row 1 and carries 2; then 3 closes row 2; then 3 closes row 3 with nothing left
        // over.
        for (int i = 0; i < itemCount; i++) {
            int spanSize = layoutManager.getSpanSizeLookup().getSpanSize(i);
            currentSpan += spanSize;

            if (currentSpan == spanCount) {
                rowCount++;
                currentSpan = 0;
            } else if (currentSpan > spanCount) {
                rowCount++;
                currentSpan = spanSize;
            }
        }

        // 如果最后一行没有完全填满，也算作一行
        if (currentSpan > 0) {
            rowCount++;
        }

        return rowCount;
    }


}
