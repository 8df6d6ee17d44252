/*
 * Base fragment that builds its view once from contentViewId, which returns either a layout
 * resource id or a ready View, and returns that same view on later onCreateView calls. It keeps
 * the attached Context for inflation, unregisters from EventBus on detach, and offers isAlive for
 * async callbacks.
 */
package com.talvatia.pay.baselibrary.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class FyBaseFragment extends Fragment {
    public View mRootView;
    protected Context mContext;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object layout = contentViewId();
        if (mRootView == null) {
            if (layout instanceof Integer) {
                int layoutResID = (int) layout;
                // A zero id throws, and any value that is neither Integer nor View, including
                // null, throws below.
                if (layoutResID == 0) {
                    throw new RuntimeException("layoutResID==-1 have u create your layout?");
                }
                mRootView = LayoutInflater.from(mContext).inflate(layoutResID, container, false);

            } else if (layout instanceof View) {
                mRootView = (View) layout;
            } else {
                throw new RuntimeException("layoutView == Null have u create your layout?");
            }
        }
        return mRootView;
    }



    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        Log.v("fragment", this.getClass().getSimpleName() + " onAttach ");

    }
    @Override
    public void onDetach() {
        super.onDetach();
        Log.v("fragment", this.getClass().getSimpleName() + " onDetach ");
        EventBus.getDefault().unregister(this);
    }

    /**
     * 页面是否存活，用于异步调用是否刷新界面
     */
    public boolean isAlive() {
        // False once the fragment is being removed, is detached or has no host activity.
        return !isRemoving() && !isDetached() && getActivity() != null;
    }

    protected abstract Object contentViewId();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {


    }

}
