// Stand-in for SmartRefreshLayout 1.x (not served): the classic pull-up footer (plain view).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.ClassicsBase;
import com.scwang.smartrefresh.layout.util.SmartUtil;

/**
 * Texts here are fixed English literals, while the library's classic footer reads its texts from
 * string resources, so there they follow the device locale.
 */
public class ClassicsFooter extends ClassicsBase implements RefreshFooter {
    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Size of the spinner, in dp. */
    public ClassicsFooter setDrawableSize(float dp) {
        setDrawableSizePx(SmartUtil.dp2px(dp));
        return this;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            mTitleText.setText(noMoreData ? "No more data" : textFor(RefreshState.None));
        }
        return true;
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        super.onFinish(refreshLayout, success);
        if (!noMoreData) {
            mTitleText.setText(success ? "Load complete" : "Load failed");
        }
        return 500;
    }

    @Override
    protected CharSequence textFor(RefreshState state) {
        if (noMoreData) {
            return null;
        }
        switch (state) {
            case None:
            case PullUpToLoad:
                return "Pull up to load more";
            case ReleaseToLoad:
                return "Release to load more";
            case Loading:
                return "Loading...";
            default:
                return null;
        }
    }
}
