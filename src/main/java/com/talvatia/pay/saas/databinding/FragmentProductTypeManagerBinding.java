/*
 * Looks up the views of the fragment_product_type_manager layout once and keeps them in final
 * fields, so callers reach them without repeated searches or casts. Callers start at one of the
 * inflate overloads, which inflate the layout and pass the new root to bind, or they call bind
 * directly on a view that is already inflated. bind checks each required child in a fixed order.
 * It then either builds the object through the private constructor or throws with the first ID it
 * could not find. The nested search bar is wrapped in its own IncludeSearchProductLayoutBinding,
 * so its children are reached through inclueSearch.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 商品类型管理
 */
public final class FragmentProductTypeManagerBinding implements ViewBinding {
    /**
     * Outermost view of the layout. bind casts the view it was given to RelativeLayout, so the
     * layout's top element must be that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout addProductTypeLL;

    @NonNull
    public final TextView addProductTypeTv;

    @NonNull
    public final TitleBarView includeTitleBarLayout;

    /**
     * Holds a binding object for the included search layout rather than a raw view, so its
     * children are reached through that object's own fields.
     */
    @NonNull
    public final IncludeSearchProductLayoutBinding inclueSearch;

    @NonNull
    public final NoDataView noDataIv;

    @NonNull
    public final RecyclerView productTypeRw;

    @NonNull
    public final FrameLayout searchFl;

    @NonNull
    public final TextView sortBtn;

    @NonNull
    public final SmartRefreshLayout srf;

    @NonNull
    public final RelativeLayout topRl;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked that
     * none of the arguments is null.
     */
    private FragmentProductTypeManagerBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout addProductTypeLL, @NonNull TextView addProductTypeTv,
            @NonNull TitleBarView includeTitleBarLayout,
            @NonNull IncludeSearchProductLayoutBinding inclueSearch, @NonNull NoDataView noDataIv,
            @NonNull RecyclerView productTypeRw, @NonNull FrameLayout searchFl,
            @NonNull TextView sortBtn, @NonNull SmartRefreshLayout srf,
            @NonNull RelativeLayout topRl) {
        this.rootView = rootView;
        this.addProductTypeLL = addProductTypeLL;
        this.addProductTypeTv = addProductTypeTv;
        this.includeTitleBarLayout = includeTitleBarLayout;
        this.inclueSearch = inclueSearch;
        this.noDataIv = noDataIv;
        this.productTypeRw = productTypeRw;
        this.searchFl = searchFl;
        this.sortBtn = sortBtn;
        this.srf = srf;
        this.topRl = topRl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, leaving the caller to add getRoot() to a
     * hierarchy.
     */
    @NonNull
    public static FragmentProductTypeManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductTypeManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build layout params for
        // it while still returning the inflated root. Passing true would return the parent
        // instead, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.fragment_product_type_manager, parent, false);
        // When attachToParent is true the parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductTypeManagerBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, when a lookup fails and control breaks out of the
        // labelled block, it still holds the ID that was missing. For example, if productTypeRw is
        // absent, id equals R.id.productTypeRw and the message names that resource.
        int id;
        // Each break leaves this block and skips the constructor call, so reaching the return
        // means all ten child views were found.
        missingId: {
            id = R.id.addProductTypeLL;
            // The cast assumes the view with this ID is a FrameLayout. A view of a different type
            // fails with ClassCastException rather than the missing-ID error.
            FrameLayout addProductTypeLL = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (addProductTypeLL == null) {
                break missingId;
            }

            id = R.id.addProductTypeTv;
            TextView addProductTypeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addProductTypeTv == null) {
                break missingId;
            }

            id = R.id.include_title_bar_layout;
            TitleBarView includeTitleBarLayout = (TitleBarView) ViewBindings.findChildViewById(rootView, id);
            if (includeTitleBarLayout == null) {
                break missingId;
            }

            id = R.id.inclue_search;
            // Kept as a plain View because it is passed straight to the nested binding's bind.
            View inclueSearch = ViewBindings.findChildViewById(rootView, id);
            if (inclueSearch == null) {
                break missingId;
            }
            // Built only after the null check, so the nested binding never receives a null root.
            IncludeSearchProductLayoutBinding binding_inclueSearch = IncludeSearchProductLayoutBinding.bind(inclueSearch);

            id = R.id.noDataIv;
            NoDataView noDataIv = (NoDataView) ViewBindings.findChildViewById(rootView, id);
            if (noDataIv == null) {
                break missingId;
            }

            id = R.id.productTypeRw;
            RecyclerView productTypeRw = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (productTypeRw == null) {
                break missingId;
            }

            id = R.id.searchFl;
            FrameLayout searchFl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchFl == null) {
                break missingId;
            }

            id = R.id.sortBtn;
            TextView sortBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sortBtn == null) {
                break missingId;
            }

            id = R.id.srf;
            SmartRefreshLayout srf = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (srf == null) {
                break missingId;
            }

            id = R.id.topRl;
            RelativeLayout topRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (topRl == null) {
                break missingId;
            }

            return new FragmentProductTypeManagerBinding((RelativeLayout) rootView, addProductTypeLL,
                    addProductTypeTv, includeTitleBarLayout, binding_inclueSearch, noDataIv,
                    productTypeRw, searchFl, sortBtn, srf, topRl);
        }
        // Reached only through a break. It turns the numeric ID into its resource name so the
        // message shows a readable ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
