// Stand-in for SmartRefreshLayout 1.x (not served): the classic pull-down header (plain view).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.ClassicsBase;

/**
 * Texts here are fixed English literals, while the library's classic header reads them from string
 * resources and also shows a last-update time line, which this stub lacks.
 */
public class ClassicsHeader extends ClassicsBase implements RefreshHeader {
    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        super.onFinish(refreshLayout, success);
        mTitleText.setText(success ? "Refresh complete" : "Refresh failed");
        return 500;
    }

    @Override
    protected CharSequence textFor(RefreshState state) {
        switch (state) {
            case None:
            case PullDownToRefresh:
                return "Pull down to refresh";
            case ReleaseToRefresh:
                return "Release to refresh";
            case Refreshing:
                return "Refreshing...";
            default:
                return null;
        }
    }
}
