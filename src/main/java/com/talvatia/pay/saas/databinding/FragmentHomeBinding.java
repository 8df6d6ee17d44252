/*
 * Gives typed access to the views of the fragment_home layout: a ConstraintLayout root with an
 * ImageView, two SelectImageViews, a RecyclerView, a SmartRefreshLayout, a TextHintView and a
 * LinearLayout. inflate builds the tree and passes it to bind. bind resolves all seven children by
 * id before calling the private constructor, so a returned instance never holds a null view. The
 * first missing id is reported in a NullPointerException.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;
import com.talvatia.pay.saas.views.TextHintView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView customerCareIv;

    /**
     * immediateOrderIv and queryVipIv share the SelectImageView type but are separate ids, each
     * looked up and null-checked on its own.
     */
    @NonNull
    public final SelectImageView immediateOrderIv;

    @NonNull
    public final RecyclerView menuRw;

    @NonNull
    public final SelectImageView queryVipIv;

    @NonNull
    public final SmartRefreshLayout refreshRl;

    @NonNull
    public final TextHintView textHintView;

    @NonNull
    public final LinearLayout topLl;

    private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView customerCareIv,
            @NonNull SelectImageView immediateOrderIv, @NonNull RecyclerView menuRw,
            @NonNull SelectImageView queryVipIv, @NonNull SmartRefreshLayout refreshRl,
            @NonNull TextHintView textHintView, @NonNull LinearLayout topLl) {
        this.rootView = rootView;
        this.customerCareIv = customerCareIv;
        this.immediateOrderIv = immediateOrderIv;
        this.menuRw = menuRw;
        this.queryVipIv = queryVipIv;
        this.refreshRl = refreshRl;
        this.textHintView = textHintView;
        this.topLl = topLl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the inflated root, not parent, is what gets bound;
        // parent only supplies LayoutParams.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // parent.addView runs only when asked, and throws NullPointerException if parent is null
        // in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            // Order matters only for the error: with both customerCareIv and topLl missing, the
            // message names customerCareIv, because the first break ends the search.
            id = R.id.customerCareIv;
            ImageView customerCareIv = ViewBindings.findChildViewById(rootView, id);
            if (customerCareIv == null) {
                break missingId;
            }

            id = R.id.immediateOrderIv;
            // A view under this id of another class fails the implicit cast here with
            // ClassCastException rather than the missing-view error.
            SelectImageView immediateOrderIv = ViewBindings.findChildViewById(rootView, id);
            if (immediateOrderIv == null) {
                break missingId;
            }

            id = R.id.menuRw;
            RecyclerView menuRw = ViewBindings.findChildViewById(rootView, id);
            if (menuRw == null) {
                break missingId;
            }

            id = R.id.queryVipIv;
            SelectImageView queryVipIv = ViewBindings.findChildViewById(rootView, id);
            if (queryVipIv == null) {
                break missingId;
            }

            id = R.id.refreshRl;
            SmartRefreshLayout refreshRl = ViewBindings.findChildViewById(rootView, id);
            if (refreshRl == null) {
                break missingId;
            }

            id = R.id.textHintView;
            TextHintView textHintView = ViewBindings.findChildViewById(rootView, id);
            if (textHintView == null) {
                break missingId;
            }

            id = R.id.topLl;
            LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
            if (topLl == null) {
                break missingId;
            }

            // The cast to ConstraintLayout fails with ClassCastException if the layout's root is
            // any other type, even when all children were found.
            return new FragmentHomeBinding((ConstraintLayout) rootView, customerCareIv, immediateOrderIv,
                    menuRw, queryVipIv, refreshRl, textHintView, topLl);
        }
        // getResourceName turns the int id into its package:type/entry name for the message, and
        // throws Resources.NotFoundException if the id is not in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
