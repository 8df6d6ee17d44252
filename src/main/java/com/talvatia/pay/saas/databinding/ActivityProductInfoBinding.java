/*
 * Wraps the activity_product_info layout in typed references under a FrameLayout root. inflate
 * builds the tree and passes it to bind. bind looks up twenty-two children one by one in a fixed
 * order: image views, text views, two RecyclerViews, two ConstraintLayouts, a ConstraintLayout
 * Group, a SegmentTabLayout, a ProductPracticeView and a plain View. bind either returns a binding
 * with every field set or throws naming the first id it could not find. The root FrameLayout is
 * reachable both through getRoot and through the public rootView field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ProductPracticeView;

public final class ActivityProductInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in rootView, so the two never differ.
   */
  @NonNull
  private final FrameLayout rootView1;

  /**
   * Declared as ImageView, so the layout must hold an ImageView under addCountTv; any other widget
   * there fails with ClassCastException at the lookup's assignment.
   */
  @NonNull
  public final ImageView addCountTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView decCountTv;

  /**
   * Typed as plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View foregroundTran;

  @NonNull
  public final TextView goodsCountTv;

  @NonNull
  public final ImageView goodsImageIv;

  @NonNull
  public final TextView goodsNameTv;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility or elevation applies to
   * the views it references by id.
   */
  @NonNull
  public final Group groupCountAmount;

  @NonNull
  public final TextView manualDisTv;

  @NonNull
  public final TextView memberPriceTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ProductPracticeView productPracticeView;

  @NonNull
  public final SegmentTabLayout productTabLayout;

  @NonNull
  public final TextView remarkExpand;

  @NonNull
  public final TextView remarkLayoutTitle;

  @NonNull
  public final RecyclerView remarkRecycler;

  /**
   * Same FrameLayout object as rootView1, set from the cast in bind and not from a lookup.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView selectedTextTv;

  @NonNull
  public final RecyclerView specRecycler;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView totalPriceTv;

  /**
   * Private and called only from bind; the root arrives twice, first as rootView1 and again as
   * rootView.
   */
  private ActivityProductInfoBinding(@NonNull FrameLayout rootView1, @NonNull ImageView addCountTv,
      @NonNull ImageView closeIv, @NonNull ConstraintLayout contentView,
      @NonNull ImageView decCountTv, @NonNull View foregroundTran, @NonNull TextView goodsCountTv,
      @NonNull ImageView goodsImageIv, @NonNull TextView goodsNameTv,
      @NonNull Group groupCountAmount, @NonNull TextView manualDisTv,
      @NonNull TextView memberPriceTv, @NonNull TextView priceTv,
      @NonNull ProductPracticeView productPracticeView, @NonNull SegmentTabLayout productTabLayout,
      @NonNull TextView remarkExpand, @NonNull TextView remarkLayoutTitle,
      @NonNull RecyclerView remarkRecycler, @NonNull FrameLayout rootView,
      @NonNull TextView selectedTextTv, @NonNull RecyclerView specRecycler,
      @NonNull TextView submitTv, @NonNull ConstraintLayout topLayout,
      @NonNull TextView totalPriceTv) {
    this.rootView1 = rootView1;
    this.addCountTv = addCountTv;
    this.closeIv = closeIv;
    this.contentView = contentView;
    this.decCountTv = decCountTv;
    this.foregroundTran = foregroundTran;
    this.goodsCountTv = goodsCountTv;
    this.goodsImageIv = goodsImageIv;
    this.goodsNameTv = goodsNameTv;
    this.groupCountAmount = groupCountAmount;
    this.manualDisTv = manualDisTv;
    this.memberPriceTv = memberPriceTv;
    this.priceTv = priceTv;
    this.productPracticeView = productPracticeView;
    this.productTabLayout = productTabLayout;
    this.remarkExpand = remarkExpand;
    this.remarkLayoutTitle = remarkLayoutTitle;
    this.remarkRecycler = remarkRecycler;
    this.rootView = rootView;
    this.selectedTextTv = selectedTextTv;
    this.specRecycler = specRecycler;
    this.submitTv = submitTv;
    this.topLayout = topLayout;
    this.totalPriceTv = totalPriceTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView1;
  }

  @NonNull
  public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so attaching getRoot() to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a non-null parent is attached just below, and a null parent
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductInfoBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.addCountTv;
      // Lookups follow field order from here on. If both closeIv and totalPriceTv are missing, the
      // exception names closeIv because it is reached first.
      ImageView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.decCountTv;
      ImageView decCountTv = ViewBindings.findChildViewById(rootView, id);
      if (decCountTv == null) {
        break missingId;
      }

      id = R.id.foreground_tran;
      // Any view class under this id passes, since the target type is View itself.
      View foregroundTran = ViewBindings.findChildViewById(rootView, id);
      if (foregroundTran == null) {
        break missingId;
      }

      id = R.id.goodsCountTv;
      TextView goodsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsCountTv == null) {
        break missingId;
      }

      id = R.id.goodsImageIv;
      ImageView goodsImageIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsImageIv == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.group_count_amount;
      // The Group must be found under the root like the visible views; a missing Group stops bind
      // with its id.
      Group groupCountAmount = ViewBindings.findChildViewById(rootView, id);
      if (groupCountAmount == null) {
        break missingId;
      }

      id = R.id.manualDisTv;
      TextView manualDisTv = ViewBindings.findChildViewById(rootView, id);
      if (manualDisTv == null) {
        break missingId;
      }

      id = R.id.memberPriceTv;
      TextView memberPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (memberPriceTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productPracticeView;
      // Custom views are matched by type too. The layout must declare a ProductPracticeView or a
      // subclass here, or the assignment throws ClassCastException.
      ProductPracticeView productPracticeView = ViewBindings.findChildViewById(rootView, id);
      if (productPracticeView == null) {
        break missingId;
      }

      id = R.id.productTabLayout;
      // SegmentTabLayout comes from the FlycoTabLayout library; the same type rule applies as for
      // the platform widgets.
      SegmentTabLayout productTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (productTabLayout == null) {
        break missingId;
      }

      id = R.id.remarkExpand;
      TextView remarkExpand = ViewBindings.findChildViewById(rootView, id);
      if (remarkExpand == null) {
        break missingId;
      }

      id = R.id.remarkLayoutTitle;
      TextView remarkLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayoutTitle == null) {
        break missingId;
      }

      id = R.id.remarkRecycler;
      RecyclerView remarkRecycler = ViewBindings.findChildViewById(rootView, id);
      if (remarkRecycler == null) {
        break missingId;
      }

      // The root is cast midway through the lookups. A root that is not a FrameLayout throws
      // ClassCastException here, before selectedTextTv and the later views are searched.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.selectedTextTv;
      TextView selectedTextTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedTextTv == null) {
        break missingId;
      }

      id = R.id.specRecycler;
      RecyclerView specRecycler = ViewBindings.findChildViewById(rootView, id);
      if (specRecycler == null) {
        break missingId;
      }

      id = R.id.submitTv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.totalPriceTv;
      TextView totalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTv == null) {
        break missingId;
      }

      // The root is cast again for rootView1, and rootView_ fills rootView, so both arguments name
      // the same object.
      return new ActivityProductInfoBinding((FrameLayout) rootView, addCountTv, closeIv,
          contentView, decCountTv, foregroundTran, goodsCountTv, goodsImageIv, goodsNameTv,
          groupCountAmount, manualDisTv, memberPriceTv, priceTv, productPracticeView,
          productTabLayout, remarkExpand, remarkLayoutTitle, remarkRecycler, rootView_,
          selectedTextTv, specRecycler, submitTv, topLayout, totalPriceTv);
    }
    // Reached only after a failed child lookup; the resource name of the last id assigned is the
    // one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
