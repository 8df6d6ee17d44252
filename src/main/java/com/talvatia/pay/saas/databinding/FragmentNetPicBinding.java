/*
 * Binds the fragment_net_pic layout, whose RelativeLayout root holds a button row with two
 * buttons, a refreshable picture list, a NoDataView, a title and an embedded search layout. bind
 * finds ten required children in a fixed order. The search layout is an included layout, so its
 * root view is passed to IncludeSearchProductLayoutBinding.bind, and the resulting nested binding,
 * not the raw view, is stored. The first null lookup ends the block and a NullPointerException
 * names that id; otherwise the private constructor receives every view at once.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

public final class FragmentNetPicBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLy;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final View line3;

  @NonNull
  public final NoDataView noDataIv;

  @NonNull
  public final RecyclerView picRw;

  @NonNull
  public final FrameLayout searchFl;

  /**
   * Nested binding for the included search layout; callers reach that layout's own views through
   * this object's fields.
   */
  @NonNull
  public final IncludeSearchProductLayoutBinding searchLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView titleTv;

  private FragmentNetPicBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnLy,
      @NonNull Button cancelBtn, @NonNull View line3, @NonNull NoDataView noDataIv,
      @NonNull RecyclerView picRw, @NonNull FrameLayout searchFl,
      @NonNull IncludeSearchProductLayoutBinding searchLayout,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull Button submitBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnLy = btnLy;
    this.cancelBtn = cancelBtn;
    this.line3 = line3;
    this.noDataIv = noDataIv;
    this.picRw = picRw;
    this.searchFl = searchFl;
    this.searchLayout = searchLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; addView below attaches the root only when
    // attachToParent is true, so a non-null parent is needed then.
    View root = inflater.inflate(R.layout.fragment_net_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetPicBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnLy;
      LinearLayout btnLy = ViewBindings.findChildViewById(rootView, id);
      if (btnLy == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.noDataIv;
      NoDataView noDataIv = ViewBindings.findChildViewById(rootView, id);
      if (noDataIv == null) {
        break missingId;
      }

      id = R.id.picRw;
      RecyclerView picRw = ViewBindings.findChildViewById(rootView, id);
      if (picRw == null) {
        break missingId;
      }

      id = R.id.searchFl;
      FrameLayout searchFl = ViewBindings.findChildViewById(rootView, id);
      if (searchFl == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      // Held as a plain View first, because its own binding class, not this one, knows the
      // included layout's root type.
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // Wraps the include root after its null check and before the later lookups, so a tree
      // missing searchLayout fails on that id without this call being reached.
      IncludeSearchProductLayoutBinding binding_searchLayout = IncludeSearchProductLayoutBinding.bind(searchLayout);

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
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

      // binding_searchLayout goes into the searchLayout field. The root cast requires a
      // RelativeLayout, or a ClassCastException is thrown.
      return new FragmentNetPicBinding((RelativeLayout) rootView, btnLy, cancelBtn, line3, noDataIv,
          picRw, searchFl, binding_searchLayout, smartRefreshLayout, submitBtn, titleTv);
    }
    // For example, a tree with every view except submitBtn and titleTv breaks at submitBtn, since
    // it is checked first, and the message names submitBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
