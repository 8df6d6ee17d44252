/*
 * Binds the activity_google_poi_around_search layout under a RelativeLayout root. Its fields
 * include a Google Play services MapView, a RecyclerView, a ListView, a TitleBarView, and several
 * text and layout views. The inflate overloads lead to bind, which resolves the ten children in
 * order and either returns a complete binding or throws naming the first missing ID. The binding
 * only stores the MapView reference. It does not call any of the MapView's lifecycle methods.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;
import com.google.android.gms.maps.MapView;

public final class ActivityGooglePoiAroundSearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottom;

    @NonNull
    public final TextView btnSearch;

    @NonNull
    public final TextView cancelBtn;

    /**
     * TitleBarView is a project class, so the view under this ID must be declared as that class
     * (or a subclass). Otherwise bind throws ClassCastException.
     */
    @NonNull
    public final TitleBarView includeTitleBarLayout;

    /**
     * Typed as the play-services MapView. A layout that declares another view class under this ID
     * fails in bind with ClassCastException.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final RelativeLayout poiDetail;

    @NonNull
    public final RecyclerView poiRw;

    @NonNull
    public final FrameLayout searcFl;

    @NonNull
    public final TextView sumbitBtn;

    @NonNull
    public final ListView tipsListView;

    private ActivityGooglePoiAroundSearchBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout bottom, @NonNull TextView btnSearch, @NonNull TextView cancelBtn,
            @NonNull TitleBarView includeTitleBarLayout, @NonNull MapView mapView,
            @NonNull RelativeLayout poiDetail, @NonNull RecyclerView poiRw,
            @NonNull FrameLayout searcFl, @NonNull TextView sumbitBtn, @NonNull ListView tipsListView) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.btnSearch = btnSearch;
        this.cancelBtn = cancelBtn;
        this.includeTitleBarLayout = includeTitleBarLayout;
        this.mapView = mapView;
        this.poiDetail = poiDetail;
        this.poiRw = poiRw;
        this.searcFl = searcFl;
        this.sumbitBtn = sumbitBtn;
        this.tipsListView = tipsListView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGooglePoiAroundSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGooglePoiAroundSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent for layout params but never lets the inflater attach. Attachment is done
        // explicitly below, so the method always returns the layout's own root.
        View root = inflater.inflate(R.layout.activity_google_poi_around_search, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGooglePoiAroundSearchBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so the error message after a break refers to the
        // right view.
        int id;
        // Each null check breaks out to the exception code. Views are checked from bottom through
        // tipsListView, and only the first absent one is reported.
        missingId: {
            id = R.id.bottom;
            LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            // Several XML IDs here use underscores (btn_search, include_title_bar_layout,
            // poi_detail), while the fields use camelCase. The error message reports the
            // underscore name as it appears in the layout.
            id = R.id.btn_search;
            TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.cancelBtn;
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.include_title_bar_layout;
            TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeTitleBarLayout == null) {
                break missingId;
            }

            id = R.id.mapView;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.poi_detail;
            RelativeLayout poiDetail = ViewBindings.findChildViewById(rootView, id);
            if (poiDetail == null) {
                break missingId;
            }

            id = R.id.poiRw;
            RecyclerView poiRw = ViewBindings.findChildViewById(rootView, id);
            if (poiRw == null) {
                break missingId;
            }

            id = R.id.searcFl;
            FrameLayout searcFl = ViewBindings.findChildViewById(rootView, id);
            if (searcFl == null) {
                break missingId;
            }

            id = R.id.sumbitBtn;
            TextView sumbitBtn = ViewBindings.findChildViewById(rootView, id);
            if (sumbitBtn == null) {
                break missingId;
            }

            id = R.id.tipsListView;
            ListView tipsListView = ViewBindings.findChildViewById(rootView, id);
            if (tipsListView == null) {
                break missingId;
            }

            // Every lookup succeeded. The cast also requires the layout root to be a
            // RelativeLayout.
            return new ActivityGooglePoiAroundSearchBinding((RelativeLayout) rootView, bottom,
                    btnSearch, cancelBtn, includeTitleBarLayout, mapView, poiDetail, poiRw, searcFl,
                    sumbitBtn, tipsListView);
        }
        // Resolves the stored ID to its resource name, so the NullPointerException names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
