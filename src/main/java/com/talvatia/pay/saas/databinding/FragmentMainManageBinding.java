/*
 * Gives typed access to the seven required child views of fragment_main_manage, whose root is a
 * RelativeLayout. It includes two app-defined views and a SmartRefreshLayout from the scwang
 * library. inflate builds the tree and passes it to bind. bind looks up each child in the order
 * the fields are declared. Success returns a binding whose fields are all non-null. The first
 * missing id aborts with a NullPointerException that names it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MainDataShowView;
import com.talvatia.pay.saas.views.MainFuncView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMainManageBinding implements ViewBinding {
    /**
     * bind casts the root to RelativeLayout after all lookups succeed; a different root type
     * throws ClassCastException there.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as the app's MainDataShowView, so the layout element with this id must be that class
     * or a subclass.
     */
    @NonNull
    public final MainDataShowView mainDataView;

    @NonNull
    public final MainFuncView mainFuncView;

    @NonNull
    public final ImageButton noticeIv;

    /**
     * The binding only holds the reference; this class sets no entries or listener on the Spinner.
     */
    @NonNull
    public final Spinner roleSpinner;

    @NonNull
    public final TextView shopSelectTv;

    @NonNull
    public final SmartRefreshLayout srf;

    /**
     * Declared as plain View, so callers get only View methods on it, whatever element the layout
     * uses.
     */
    @NonNull
    public final View topRl;

    /**
     * Private, so instances come only from bind, which guarantees every argument is non-null.
     */
    private FragmentMainManageBinding(@NonNull RelativeLayout rootView,
            @NonNull MainDataShowView mainDataView, @NonNull MainFuncView mainFuncView,
            @NonNull ImageButton noticeIv, @NonNull Spinner roleSpinner,
            @NonNull TextView shopSelectTv, @NonNull SmartRefreshLayout srf, @NonNull View topRl) {
        this.rootView = rootView;
        this.mainDataView = mainDataView;
        this.mainFuncView = mainFuncView;
        this.noticeIv = noticeIv;
        this.roleSpinner = roleSpinner;
        this.shopSelectTv = shopSelectTv;
        this.srf = srf;
        this.topRl = topRl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainManageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root's layout_* attributes are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; parent, when given, is used only for layout
        // params.
        View root = inflater.inflate(R.layout.fragment_main_manage, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainManageBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The labelled block lets any failed lookup jump to the throw with id still set to the
        // failing view's id.
        missingId: {
            id = R.id.mainDataView;
            // findChildViewById is generic, so the cast to MainDataShowView happens at this
            // assignment; a view of another class under this id throws ClassCastException rather
            // than reaching the missing-view path.
            MainDataShowView mainDataView = ViewBindings.findChildViewById(rootView, id);
            if (mainDataView == null) {
                break missingId;
            }

            id = R.id.mainFuncView;
            MainFuncView mainFuncView = ViewBindings.findChildViewById(rootView, id);
            if (mainFuncView == null) {
                break missingId;
            }

            id = R.id.noticeIv;
            ImageButton noticeIv = ViewBindings.findChildViewById(rootView, id);
            if (noticeIv == null) {
                break missingId;
            }

            id = R.id.roleSpinner;
            Spinner roleSpinner = ViewBindings.findChildViewById(rootView, id);
            if (roleSpinner == null) {
                break missingId;
            }

            id = R.id.shopSelectTv;
            TextView shopSelectTv = ViewBindings.findChildViewById(rootView, id);
            if (shopSelectTv == null) {
                break missingId;
            }

            id = R.id.srf;
            // SmartRefreshLayout comes from the scwang library, so that library must be on the
            // classpath for this lookup to compile.
            SmartRefreshLayout srf = ViewBindings.findChildViewById(rootView, id);
            if (srf == null) {
                break missingId;
            }

            id = R.id.topRl;
            View topRl = ViewBindings.findChildViewById(rootView, id);
            if (topRl == null) {
                break missingId;
            }

            // Runs only when all seven lookups are non-null; the order of the arguments must match
            // the constructor's parameters.
            return new FragmentMainManageBinding((RelativeLayout) rootView, mainDataView,
                    mainFuncView, noticeIv, roleSpinner, shopSelectTv, srf, topRl);
        }
        // Converts the failing id to its resource name; a missing topRl, for example, produces a
        // message ending in id/topRl.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
