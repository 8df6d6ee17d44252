/*
 * Binds the fragment_product_search layout: a LinearLayout root, five child views found by id, and
 * an included search layout wrapped in its own IncludeSearchLayoutBinding. bind checks the ids in
 * field order but does no lookup for productSearchLL, because the root fills that field. It passes
 * the included subtree to IncludeSearchLayoutBinding.bind before constructing the binding. A
 * missing id stops the checks and throws with that id's resource name, so every field of a built
 * instance is non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

/**
 * This is the viewbinding class for the layout file fragment_product_search.
 */
public final class FragmentProductSearchBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout dataLy;

    @NonNull
    public final TextView hideFragmentTv;

    @NonNull
    public final NoDataView noDataView;

    @NonNull
    public final TextView productAccountTv;

    /**
     * Refers to the same object that getRoot returns, not to a separate child view.
     */
    @NonNull
    public final LinearLayout productSearchLL;

    @NonNull
    public final RecyclerView productSearchRv;

    /**
     * Typed as a nested binding rather than a View, so the included layout's own views are reached
     * through the fields of searchLy.
     */
    @NonNull
    public final IncludeSearchLayoutBinding searchLy;

    private FragmentProductSearchBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout dataLy,
            @NonNull TextView hideFragmentTv,
            @NonNull NoDataView noDataView,
            @NonNull TextView productAccountTv,
            @NonNull LinearLayout productSearchLL,
            @NonNull RecyclerView productSearchRv,
            @NonNull IncludeSearchLayoutBinding searchLy) {
        this.rootView = rootView;
        this.dataLy = dataLy;
        this.hideFragmentTv = hideFragmentTv;
        this.noDataView = noDataView;
        this.productAccountTv = productAccountTv;
        this.productSearchLL = productSearchLL;
        this.productSearchRv = productSearchRv;
        this.searchLy = searchLy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means root is this layout's root and not parent. addView below requires
        // parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_product_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dataLy;
            LinearLayout dataLy = rootView.findViewById(id);
            if (dataLy == null) {
                break missingId;
            }

            id = R.id.hideFragmentTv;
            TextView hideFragmentTv = rootView.findViewById(id);
            if (hideFragmentTv == null) {
                break missingId;
            }

            id = R.id.noDataView;
            NoDataView noDataView = rootView.findViewById(id);
            if (noDataView == null) {
                break missingId;
            }

            id = R.id.productAccountTv;
            TextView productAccountTv = rootView.findViewById(id);
            if (productAccountTv == null) {
                break missingId;
            }

            // The root view itself is productSearchLL
            LinearLayout productSearchLL = (LinearLayout) rootView;

            id = R.id.productSearchRv;
            RecyclerView productSearchRv = rootView.findViewById(id);
            if (productSearchRv == null) {
                break missingId;
            }

            id = R.id.searchLy;
            // Fetched first as a plain View, so its presence is checked with the same break
            // pattern before the nested bind runs.
            View searchLy = rootView.findViewById(id);
            if (searchLy == null) {
                break missingId;
            }
            // Any exception thrown by the nested bind is not caught here and propagates to the
            // caller unchanged, so it does not pass through this method's missing-id message.
            IncludeSearchLayoutBinding binding_searchLy = IncludeSearchLayoutBinding.bind(searchLy);

            // The root is passed twice, once as rootView and once as productSearchLL, so both
            // fields refer to the same LinearLayout.
            return new FragmentProductSearchBinding((LinearLayout) rootView, dataLy, hideFragmentTv,
                    noDataView, productAccountTv, productSearchLL, productSearchRv,
                    binding_searchLy);
        }
        // On this path id holds the first missing id among dataLy, hideFragmentTv, noDataView,
        // productAccountTv, productSearchRv and searchLy.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
