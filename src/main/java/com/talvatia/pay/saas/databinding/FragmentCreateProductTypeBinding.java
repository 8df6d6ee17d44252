/*
 * Binds the views of the fragment_create_product_type layout to typed final fields so callers
 * reach them without repeated id lookups. Either inflate overload inflates the layout and hands
 * the resulting tree to bind. bind looks up every required child by id and passes them all to the
 * private constructor in a single call. As a result, bind either returns an instance whose
 * looked-up views are all non-null or throws. The root RelativeLayout is held twice: privately for
 * getRoot and publicly as rootView, both pointing to the same object passed to bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MyEditText;
import com.talvatia.pay.saas.views.SelectImageView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.saas.views.UploadPicView;

public final class FragmentCreateProductTypeBinding implements ViewBinding {
  /**
   * Root of the inflated tree exactly as passed to bind, returned by getRoot; every other field is
   * a view somewhere beneath it.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final SelectImageView addSubTypeIv;

  @NonNull
  public final RadioButton bixuanRb;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final TextView noTlTv;

  @NonNull
  public final RadioButton normalRB;

  @NonNull
  public final TextView picHintTv;

  @NonNull
  public final TextView productCountTitleTv;

  @NonNull
  public final TextView productCountTv;

  @NonNull
  public final TextView red;

  /**
   * bind fills this by casting the root itself rather than by a child lookup, so it always refers
   * to the same RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout smallAppShowLl;

  @NonNull
  public final CheckBox smallAppShowSw;

  @NonNull
  public final RecyclerView subTypeRw;

  @NonNull
  public final TextView subTypeTv;

  @NonNull
  public final TextView sumbitBtn;

  @NonNull
  public final MyEditText typeNameEt;

  @NonNull
  public final TextView typeNameTlTV;

  @NonNull
  public final TextView typePicTv;

  @NonNull
  public final RelativeLayout typeProductCountRl;

  @NonNull
  public final RadioGroup typeRg;

  @NonNull
  public final LinearLayout typeShowLl;

  @NonNull
  public final RelativeLayout typeShowRl;

  @NonNull
  public final CheckBox typeShowSw;

  @NonNull
  public final TextView typeShowTv;

  @NonNull
  public final MyEditText typeSortEt;

  @NonNull
  public final TextView typeTileTv;

  @NonNull
  public final UploadPicView uploadPicV;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so each
   * field receives a non-null view of its declared type.
   */
  private FragmentCreateProductTypeBinding(@NonNull RelativeLayout rootView_,
      @NonNull SelectImageView addSubTypeIv, @NonNull RadioButton bixuanRb,
      @NonNull LinearLayout bottomLy, @NonNull TextView deleteTv,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull TextView noTlTv,
      @NonNull RadioButton normalRB, @NonNull TextView picHintTv,
      @NonNull TextView productCountTitleTv, @NonNull TextView productCountTv,
      @NonNull TextView red, @NonNull RelativeLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout smallAppShowLl,
      @NonNull CheckBox smallAppShowSw, @NonNull RecyclerView subTypeRw,
      @NonNull TextView subTypeTv, @NonNull TextView sumbitBtn, @NonNull MyEditText typeNameEt,
      @NonNull TextView typeNameTlTV, @NonNull TextView typePicTv,
      @NonNull RelativeLayout typeProductCountRl, @NonNull RadioGroup typeRg,
      @NonNull LinearLayout typeShowLl, @NonNull RelativeLayout typeShowRl,
      @NonNull CheckBox typeShowSw, @NonNull TextView typeShowTv, @NonNull MyEditText typeSortEt,
      @NonNull TextView typeTileTv, @NonNull UploadPicView uploadPicV) {
    this.rootView_ = rootView_;
    this.addSubTypeIv = addSubTypeIv;
    this.bixuanRb = bixuanRb;
    this.bottomLy = bottomLy;
    this.deleteTv = deleteTv;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.noTlTv = noTlTv;
    this.normalRB = normalRB;
    this.picHintTv = picHintTv;
    this.productCountTitleTv = productCountTitleTv;
    this.productCountTv = productCountTv;
    this.red = red;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.smallAppShowLl = smallAppShowLl;
    this.smallAppShowSw = smallAppShowSw;
    this.subTypeRw = subTypeRw;
    this.subTypeTv = subTypeTv;
    this.sumbitBtn = sumbitBtn;
    this.typeNameEt = typeNameEt;
    this.typeNameTlTV = typeNameTlTV;
    this.typePicTv = typePicTv;
    this.typeProductCountRl = typeProductCountRl;
    this.typeRg = typeRg;
    this.typeShowLl = typeShowLl;
    this.typeShowRl = typeShowRl;
    this.typeShowSw = typeShowSw;
    this.typeShowTv = typeShowTv;
    this.typeSortEt = typeSortEt;
    this.typeTileTv = typeTileTv;
    this.uploadPicV = uploadPicV;
  }

  /**
   * Returns the root view bind received, the top of the tree rather than an inner container such
   * as the scroll view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentCreateProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes produce no
    // LayoutParams and the caller must add the view wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateProductTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true: the parent is
    // passed only so the root's layout_ attributes become LayoutParams suited to it, and attaching
    // is done by hand below so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_create_product_type, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly and a
    // null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws only once the root is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCreateProductTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that failed;
    // for example, if bixuanRb is absent, the first check passes, id becomes R.id.bixuanRb, the
    // lookup returns null and control jumps past the block with that id still set.
    missingId: {
      id = R.id.addSubTypeIv;
      // findChildViewById searches only the root's descendants, and its generic result is cast to
      // the declared type at this assignment, so a view of the wrong class under this id throws
      // ClassCastException instead of breaking out.
      SelectImageView addSubTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (addSubTypeIv == null) {
        break missingId;
      }

      id = R.id.bixuanRb;
      RadioButton bixuanRb = ViewBindings.findChildViewById(rootView, id);
      if (bixuanRb == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      LinearLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.deleteTv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.noTlTv;
      TextView noTlTv = ViewBindings.findChildViewById(rootView, id);
      if (noTlTv == null) {
        break missingId;
      }

      id = R.id.normalRB;
      RadioButton normalRB = ViewBindings.findChildViewById(rootView, id);
      if (normalRB == null) {
        break missingId;
      }

      id = R.id.picHintTv;
      TextView picHintTv = ViewBindings.findChildViewById(rootView, id);
      if (picHintTv == null) {
        break missingId;
      }

      id = R.id.productCountTitleTv;
      TextView productCountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (productCountTitleTv == null) {
        break missingId;
      }

      id = R.id.productCountTv;
      TextView productCountTv = ViewBindings.findChildViewById(rootView, id);
      if (productCountTv == null) {
        break missingId;
      }

      id = R.id.red;
      TextView red = ViewBindings.findChildViewById(rootView, id);
      if (red == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because a child lookup never returns the root
      // itself; a root that is not a RelativeLayout fails here with ClassCastException before the
      // remaining lookups run.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smallAppShowLl;
      LinearLayout smallAppShowLl = ViewBindings.findChildViewById(rootView, id);
      if (smallAppShowLl == null) {
        break missingId;
      }

      id = R.id.smallAppShowSw;
      CheckBox smallAppShowSw = ViewBindings.findChildViewById(rootView, id);
      if (smallAppShowSw == null) {
        break missingId;
      }

      id = R.id.subTypeRw;
      RecyclerView subTypeRw = ViewBindings.findChildViewById(rootView, id);
      if (subTypeRw == null) {
        break missingId;
      }

      id = R.id.subTypeTv;
      TextView subTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (subTypeTv == null) {
        break missingId;
      }

      id = R.id.sumbitBtn;
      TextView sumbitBtn = ViewBindings.findChildViewById(rootView, id);
      if (sumbitBtn == null) {
        break missingId;
      }

      id = R.id.typeNameEt;
      MyEditText typeNameEt = ViewBindings.findChildViewById(rootView, id);
      if (typeNameEt == null) {
        break missingId;
      }

      id = R.id.typeNameTlTV;
      TextView typeNameTlTV = ViewBindings.findChildViewById(rootView, id);
      if (typeNameTlTV == null) {
        break missingId;
      }

      id = R.id.typePicTv;
      TextView typePicTv = ViewBindings.findChildViewById(rootView, id);
      if (typePicTv == null) {
        break missingId;
      }

      id = R.id.typeProductCountRl;
      RelativeLayout typeProductCountRl = ViewBindings.findChildViewById(rootView, id);
      if (typeProductCountRl == null) {
        break missingId;
      }

      id = R.id.typeRg;
      RadioGroup typeRg = ViewBindings.findChildViewById(rootView, id);
      if (typeRg == null) {
        break missingId;
      }

      id = R.id.typeShowLl;
      LinearLayout typeShowLl = ViewBindings.findChildViewById(rootView, id);
      if (typeShowLl == null) {
        break missingId;
      }

      id = R.id.typeShowRl;
      RelativeLayout typeShowRl = ViewBindings.findChildViewById(rootView, id);
      if (typeShowRl == null) {
        break missingId;
      }

      id = R.id.typeShowSw;
      CheckBox typeShowSw = ViewBindings.findChildViewById(rootView, id);
      if (typeShowSw == null) {
        break missingId;
      }

      id = R.id.typeShowTv;
      TextView typeShowTv = ViewBindings.findChildViewById(rootView, id);
      if (typeShowTv == null) {
        break missingId;
      }

      id = R.id.typeSortEt;
      MyEditText typeSortEt = ViewBindings.findChildViewById(rootView, id);
      if (typeSortEt == null) {
        break missingId;
      }

      id = R.id.typeTileTv;
      TextView typeTileTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTileTv == null) {
        break missingId;
      }

      id = R.id.uploadPicV;
      UploadPicView uploadPicV = ViewBindings.findChildViewById(rootView, id);
      if (uploadPicV == null) {
        break missingId;
      }

      // Reached only when no check broke out; the arguments are positional and many share the type
      // TextView, so reordering them would silently swap views between fields, and rootView2 and
      // the cast root are the same object.
      return new FragmentCreateProductTypeBinding((RelativeLayout) rootView, addSubTypeIv, bixuanRb,
          bottomLy, deleteTv, includeTitleBarLayout, noTlTv, normalRB, picHintTv,
          productCountTitleTv, productCountTv, red, rootView2, scrollView, smallAppShowLl,
          smallAppShowSw, subTypeRw, subTypeTv, sumbitBtn, typeNameEt, typeNameTlTV, typePicTv,
          typeProductCountRl, typeRg, typeShowLl, typeShowRl, typeShowSw, typeShowTv, typeSortEt,
          typeTileTv, uploadPicV);
    }
    // Converts the numeric id into its full package:type/name resource name so the message
    // identifies the view; a missing uploadPicV, for example, gives a name ending in
    // id/uploadPicV.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view fails here immediately, so no partially bound instance is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
