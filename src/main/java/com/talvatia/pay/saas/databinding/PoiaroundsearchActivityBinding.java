/*
 * Binds the ten views of the poiaroundsearch_activity screen under a RelativeLayout root. These
 * are a title bar, a 2D map view, a RecyclerView, a ListView, a search frame, a detail panel, a
 * bottom bar and three text views. inflate builds the layout and passes it to bind. bind looks up
 * all ten ids in a fixed order and returns the binding only if every one is found; otherwise it
 * throws naming the first id missing. The fields are final, so one binding refers to one view tree
 * for its whole life.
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

import com.amap.api.maps2d.MapView;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class PoiaroundsearchActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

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

  /**
   * Private, so instances exist only after bind has found all ten views.
   */
  private PoiaroundsearchActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottom, @NonNull TextView btnSearch, @NonNull TextView cancelBtn,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull MapView mapView,
      @NonNull RelativeLayout poiDetail, @NonNull RecyclerView poiRw, @NonNull FrameLayout searcFl,
      @NonNull TextView sumbitBtn, @NonNull ListView tipsListView) {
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
  public static PoiaroundsearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiaroundsearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; the root is attached below only when
    // requested.
    View root = inflater.inflate(R.layout.poiaroundsearch_activity, parent, false);
    // A null parent with a true flag fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiaroundsearchActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow the order of the fields. A layout missing several of these ids reports only
      // the earliest, e.g. bottom before mapView.
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // Field names are camel-cased ids. btn_search becomes btnSearch, and
      // include_title_bar_layout becomes includeTitleBarLayout.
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
      // The view with this id must be a TitleBarView, or the generic assignment throws
      // ClassCastException.
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.mapView;
      // Found like any other child. The binding only stores the MapView reference and does not
      // call any of its lifecycle methods.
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

      // All ten views are present here; the root must be a RelativeLayout for the cast to succeed.
      return new PoiaroundsearchActivityBinding((RelativeLayout) rootView, bottom, btnSearch,
          cancelBtn, includeTitleBarLayout, mapView, poiDetail, poiRw, searcFl, sumbitBtn,
          tipsListView);
    }
    // Turns the numeric id into its resource name, so the message reads as a package, type and
    // entry name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
