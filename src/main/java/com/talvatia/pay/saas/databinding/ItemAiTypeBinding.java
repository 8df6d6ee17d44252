/*
 * Binds the item_ai_type layout, whose RelativeLayout root holds six named views, including a
 * nested RecyclerView, rvSubTypeList. Callers get a binding through either inflate overload or by
 * wrapping an existing root with bind. bind checks each ID in a fixed order and throws on the
 * first missing one, so a binding exists only when all six views were found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * AI商品分类
 */
public final class ItemAiTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTypeFold;

  @NonNull
  public final LinearLayout llTypeWrap;

  /**
   * bind only locates this list; it sets no adapter or layout manager, so the caller must
   * configure it before it shows anything.
   */
  @NonNull
  public final RecyclerView rvSubTypeList;

  @NonNull
  public final ImageView selectTypeIv;

  @NonNull
  public final TextView typeNameTv;

  @NonNull
  public final View viewDivider;

  private ItemAiTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTypeFold,
      @NonNull LinearLayout llTypeWrap, @NonNull RecyclerView rvSubTypeList,
      @NonNull ImageView selectTypeIv, @NonNull TextView typeNameTv, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivTypeFold = ivTypeFold;
    this.llTypeWrap = llTypeWrap;
    this.rvSubTypeList = rvSubTypeList;
    this.selectTypeIv = selectTypeIv;
    this.typeNameTv = typeNameTv;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only with a non-null parent, because the root is added to parent
   * after inflation.
   */
  @NonNull
  public static ItemAiTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing all six IDs; a missing ID throws
   * NullPointerException naming it, and a wrong root type throws ClassCastException at the
   * constructor call.
   */
  @NonNull
  public static ItemAiTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // These resource IDs use underscores while the fields use camel case, so iv_type_fold in the
      // layout is reached as ivTypeFold; renaming the ID in the layout means changing this lookup
      // to match.
      id = R.id.iv_type_fold;
      ImageView ivTypeFold = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeFold == null) {
        break missingId;
      }

      id = R.id.ll_type_wrap;
      LinearLayout llTypeWrap = ViewBindings.findChildViewById(rootView, id);
      if (llTypeWrap == null) {
        break missingId;
      }

      id = R.id.rv_sub_type_list;
      RecyclerView rvSubTypeList = ViewBindings.findChildViewById(rootView, id);
      if (rvSubTypeList == null) {
        break missingId;
      }

      id = R.id.selectTypeIv;
      ImageView selectTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (selectTypeIv == null) {
        break missingId;
      }

      id = R.id.typeNameTv;
      TextView typeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (typeNameTv == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemAiTypeBinding((RelativeLayout) rootView, ivTypeFold, llTypeWrap, rvSubTypeList,
          selectTypeIv, typeNameTv, viewDivider);
    }
    // id still holds the ID of the first lookup that returned null, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
