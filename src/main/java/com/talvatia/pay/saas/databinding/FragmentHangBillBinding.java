/*
 * Gives typed access to the views of the fragment_hang_bill layout: a LinearLayout root with four
 * TextViews, a RecyclerView, a NoDataView, a SmartRefreshLayout and a RelativeLayout. inflate
 * creates the tree and hands it to bind. bind finds all eight children by id and then builds the
 * instance, or throws a NullPointerException naming the first id it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHangBillBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView beginTimeTv;

    @NonNull
    public final TextView endTimeTv;

    @NonNull
    public final TextView line;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final NoDataView noDataViewListView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TextView srceenPropleTv;

    @NonNull
    public final RelativeLayout topLy;

    private FragmentHangBillBinding(@NonNull LinearLayout rootView,
            @NonNull TextView beginTimeTv, @NonNull TextView endTimeTv, @NonNull TextView line,
            @NonNull RecyclerView listView, @NonNull NoDataView noDataViewListView,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView srceenPropleTv,
            @NonNull RelativeLayout topLy) {
        this.rootView = rootView;
        this.beginTimeTv = beginTimeTv;
        this.endTimeTv = endTimeTv;
        this.line = line;
        this.listView = listView;
        this.noDataViewListView = noDataViewListView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.srceenPropleTv = srceenPropleTv;
        this.topLy = topLy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHangBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHangBillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root LayoutParams from parent without
        // adding it. The next step adds it only on request, and the returned root is always the
        // inflated LinearLayout.
        View root = inflater.inflate(R.layout.fragment_hang_bill, parent, false);
        // parent must be non-null when attachToParent is true; inflate(inflater) passes false, so
        // its null parent is never used here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHangBillBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            // Checked first, so if both beginTimeTv and topLy are missing, the message names
            // beginTimeTv and stops there.
            id = R.id.beginTimeTv;
            TextView beginTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (beginTimeTv == null) {
                break missingId;
            }

            id = R.id.endTimeTv;
            TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (endTimeTv == null) {
                break missingId;
            }

            id = R.id.line;
            TextView line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.noDataViewListView;
            // NoDataView is the project's own view class, so the type under this id must match it
            // exactly or a subclass, or the assignment throws ClassCastException.
            NoDataView noDataViewListView = ViewBindings.findChildViewById(rootView, id);
            if (noDataViewListView == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.srceenPropleTv;
            TextView srceenPropleTv = ViewBindings.findChildViewById(rootView, id);
            if (srceenPropleTv == null) {
                break missingId;
            }

            id = R.id.topLy;
            RelativeLayout topLy = ViewBindings.findChildViewById(rootView, id);
            if (topLy == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout; any other root type throws
            // ClassCastException after all the lookups have passed.
            return new FragmentHangBillBinding((LinearLayout) rootView, beginTimeTv, endTimeTv,
                    line, listView, noDataViewListView, smartRefreshLayout, srceenPropleTv, topLy);
        }
        // id holds the value set just before the failed lookup, so the name reported is always the
        // first missing view in the order above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
