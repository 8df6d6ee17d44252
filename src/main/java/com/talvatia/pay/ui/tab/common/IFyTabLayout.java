/*
 * Contract for a tab container: it builds tabs from a data list, looks them up, selects one, and
 * tells listeners about selection changes and whether the tabs need scrolling.
 */
package com.talvatia.pay.ui.tab.common;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * 公用tab 处理
 */
public interface IFyTabLayout<Tab extends ViewGroup, D> {

    Tab findTab(@NonNull D data);

    void addTabSelectedChangeListener(OnTabSelectedListener<D> listener);

    void defaultSelected(@Nullable D defaultInfo);


    void inflateInfo(List<D> infos);

    interface OnTabSelectedListener<D> {
        /**
         * A null prevInfo or nextInfo stands for "nothing selected" on that side of the change.
         */
        void onTabSelectedChange(int index, @Nullable D prevInfo, @Nullable D nextInfo);
    }


    interface NeedScrollListener<D> {

        void isNeedScroll(boolean isNeed);
    }
}
