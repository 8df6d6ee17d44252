/*
 * Binds the views of the fragment_product_type layout, including a nested binding for an included
 * search layout, to typed final fields. Both inflate overloads end in bind, which looks up each id
 * in turn and builds the object only when all are present. Otherwise it throws, naming the first
 * missing id. The object keeps no state beyond these references.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class FragmentProductTypeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView addTypeBtn;

    @NonNull
    public final CheckBox allSelectCb;

    @NonNull
    public final FrameLayout allSelectFl;

    @NonNull
    public final LinearLayout bottomLy;

    @NonNull
    public final ImageView closeIv;

    /**
     * A binding object, not a view. Its own fields reach the included layout's views, and its root
     * is the view that bind found under the include's id.
     */
    @NonNull
    public final IncludeSearchProductLayoutBinding inclueSearch;

    @NonNull
    public final View line;

    @NonNull
    public final View line1;

    /**
     * A custom NoDataView from this app's views package. bind finds it like any platform view, by
     * id and declared type.
     */
    @NonNull
    public final NoDataView noDataIv;

    @NonNull
    public final FrameLayout searchFl;

    /**
     * A ListView, so its rows come from an Adapter that the owning code sets; nothing here sets
     * one.
     */
    @NonNull
    public final ListView spinListView;

    @NonNull
    public final Button submitBtn;

    @NonNull
    public final TextView titleTv;

    /**
     * Stores views that bind has already found. It is called only after every lookup succeeded,
     * which is what keeps the fields non-null.
     */
    private FragmentProductTypeBinding(@NonNull RelativeLayout rootView, @NonNull TextView addTypeBtn,
                                       @NonNull CheckBox allSelectCb, @NonNull FrameLayout allSelectFl,
                                       @NonNull LinearLayout bottomLy, @NonNull ImageView closeIv,
                                       @NonNull IncludeSearchProductLayoutBinding inclueSearch, @NonNull View line,
                                       @NonNull View line1, @NonNull NoDataView noDataIv,
                                       @NonNull FrameLayout searchFl, @NonNull ListView spinListView,
                                       @NonNull Button submitBtn, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.addTypeBtn = addTypeBtn;
        this.allSelectCb = allSelectCb;
        this.allSelectFl = allSelectFl;
        this.bottomLy = bottomLy;
        this.closeIv = closeIv;
        this.inclueSearch = inclueSearch;
        this.line = line;
        this.line1 = line1;
        this.noDataIv = noDataIv;
        this.searchFl = searchFl;
        this.spinListView = spinListView;
        this.submitBtn = submitBtn;
        this.titleTv = titleTv;
    }

    /**
     * Covariant override returning the RelativeLayout root. bind casts the passed view to
     * RelativeLayout, so a root of another type fails with a ClassCastException.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent informs the root's layout params without attaching it. Attachment happens only
     * through addView when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static FragmentProductTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_product_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductTypeBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so a missing view can be named in the exception
        int id;
        missingId: {
            id = R.id.addTypeBtn;
            TextView addTypeBtn = ViewBindings.findChildViewById(rootView, id);
            if (addTypeBtn == null) {
                break missingId;
            }

            id = R.id.allSelectCb;
            CheckBox allSelectCb = ViewBindings.findChildViewById(rootView, id);
            if (allSelectCb == null) {
                break missingId;
            }

            id = R.id.allSelectFl;
            FrameLayout allSelectFl = ViewBindings.findChildViewById(rootView, id);
            if (allSelectFl == null) {
                break missingId;
            }

            id = R.id.bottomLy;
            LinearLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
            if (bottomLy == null) {
                break missingId;
            }

            id = R.id.closeIv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            // The lookup uses the include tag's id, so the view found is the root of the included
            // layout. A missing include breaks out like any other view.
            id = R.id.inclue_search;
            View inclueSearchView = ViewBindings.findChildViewById(rootView, id);
            if (inclueSearchView == null) {
                break missingId;
            }
            // The nested binding is built before the lookups below run. If its bind throws, line,
            // line1 and the remaining ids are never checked.
            IncludeSearchProductLayoutBinding inclueSearch = IncludeSearchProductLayoutBinding.bind(inclueSearchView);

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.noDataIv;
            NoDataView noDataIv = ViewBindings.findChildViewById(rootView, id);
            if (noDataIv == null) {
                break missingId;
            }

            id = R.id.searchFl;
            FrameLayout searchFl = ViewBindings.findChildViewById(rootView, id);
            if (searchFl == null) {
                break missingId;
            }

            id = R.id.spinListView;
            ListView spinListView = ViewBindings.findChildViewById(rootView, id);
            if (spinListView == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            Button submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Reached only when all 13 lookups succeeded, including the nested binding.
            return new FragmentProductTypeBinding((RelativeLayout) rootView, addTypeBtn, allSelectCb, allSelectFl,
                    bottomLy, closeIv, inclueSearch, line, line1, noDataIv, searchFl, spinListView, submitBtn,
                    titleTv);
        }
        // id holds the failing id, for example R.id.searchFl if that lookup returned null.
        // getResourceName turns it into its full resource name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
