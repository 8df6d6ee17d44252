/*
 * Binds the fragment_operate layout: a LinearLayout root holding commonFunctionFl, the operateRw
 * RecyclerView and the refreshRl SmartRefreshLayout. Callers either inflate through inflate or
 * bind an existing tree. bind checks the three ids in that order and throws for the first one that
 * is absent; otherwise it returns a binding whose fields are all non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * This is the viewbinding class for the layout file fragment_operate.
 */
public final class FragmentOperateBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Stored as a LinearLayout, so an element of another type at this id fails in bind with
     * ClassCastException rather than the missing-id message.
     */
    @NonNull
    public final LinearLayout commonFunctionFl;

    /**
     * The binding sets no adapter or layout manager on this RecyclerView.
     */
    @NonNull
    public final RecyclerView operateRw;

    /**
     * SmartRefreshLayout from the scwang library. The binding sets no refresh or load listeners,
     * leaving them to the caller.
     */
    @NonNull
    public final SmartRefreshLayout refreshRl;

    private FragmentOperateBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout commonFunctionFl,
            @NonNull RecyclerView operateRw,
            @NonNull SmartRefreshLayout refreshRl) {
        this.rootView = rootView;
        this.commonFunctionFl = commonFunctionFl;
        this.operateRw = operateRw;
        this.refreshRl = refreshRl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOperateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOperateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater itself. Attaching happens only through
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_operate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOperateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.commonFunctionFl;
            LinearLayout commonFunctionFl = rootView.findViewById(id);
            if (commonFunctionFl == null) {
                break missingId;
            }

            id = R.id.operateRw;
            RecyclerView operateRw = rootView.findViewById(id);
            if (operateRw == null) {
                break missingId;
            }

            id = R.id.refreshRl;
            SmartRefreshLayout refreshRl = rootView.findViewById(id);
            if (refreshRl == null) {
                break missingId;
            }

            return new FragmentOperateBinding((LinearLayout) rootView, commonFunctionFl, operateRw,
                    refreshRl);
        }
        // Reached only through a break, with id naming the first missing view, so the message
        // points at that exact id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
