/*
 * Binds the activity_credit_order layout, whose root is a RelativeLayout, to 12 typed view fields:
 * a back button, search and query controls, a SegmentTabLayout and a ViewPager. Inflating goes
 * through bind, which finds each child by id in order and builds the object only after all are
 * found. The object stores the references and has no other state.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.talvatia.pay.saas.R;

/**
 * All fields are non-null once an instance exists, because bind returns only after every lookup
 * succeeds.
 */
public final class ActivityCreditOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final RelativeLayout queryRl;

  @NonNull
  public final EditText redIntEt;

  @NonNull
  public final FrameLayout scanDishFl;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final RelativeLayout searchLayout;

  /**
   * The tab strip comes from the com.flyco.tablayout library, so this layout depends on that
   * library being present.
   */
  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Uses the androidx ViewPager from androidx.viewpager, not ViewPager2, so callers must supply
   * the matching adapter type.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor is private. Argument order must match bind's call, because the three
   * RelativeLayout, two EditText, two FrameLayout and two ImageView parameters could be swapped
   * without a compile error.
   */
  private ActivityCreditOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout backBtn, @NonNull RelativeLayout queryRl, @NonNull EditText redIntEt,
      @NonNull FrameLayout scanDishFl, @NonNull ImageView scanIv, @NonNull EditText searchEt,
      @NonNull ImageView searchIv, @NonNull RelativeLayout searchLayout,
      @NonNull SegmentTabLayout tabLayout, @NonNull TextView titleTv,
      @NonNull RelativeLayout topLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.queryRl = queryRl;
    this.redIntEt = redIntEt;
    this.scanDishFl = scanDishFl;
    this.scanIv = scanIv;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs, while still
    // using parent for LayoutParams. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_credit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditOrderBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found.
    missingId: {
      id = R.id.backBtn;
      FrameLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.queryRl;
      RelativeLayout queryRl = ViewBindings.findChildViewById(rootView, id);
      if (queryRl == null) {
        break missingId;
      }

      id = R.id.redIntEt;
      EditText redIntEt = ViewBindings.findChildViewById(rootView, id);
      if (redIntEt == null) {
        break missingId;
      }

      id = R.id.scanDishFl;
      FrameLayout scanDishFl = ViewBindings.findChildViewById(rootView, id);
      if (scanDishFl == null) {
        break missingId;
      }

      id = R.id.scanIv;
      ImageView scanIv = ViewBindings.findChildViewById(rootView, id);
      if (scanIv == null) {
        break missingId;
      }

      // The id is search_et, while the field is searchEt. Field names are the camel-case form of
      // the ids.
      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout, and it runs only after all 12 lookups
      // pass.
      return new ActivityCreditOrderBinding((RelativeLayout) rootView, backBtn, queryRl, redIntEt,
          scanDishFl, scanIv, searchEt, searchIv, searchLayout, tabLayout, titleTv, topLayout,
          viewPager);
    }
    // Only the first missing view in order is named. For example, if backBtn is present but
    // queryRl is absent, the message names queryRl's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
