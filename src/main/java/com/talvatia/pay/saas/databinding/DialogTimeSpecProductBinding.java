/*
 * Wraps the inflated dialog_time_spec_product layout, whose root is a LinearLayout, and exposes
 * that root and its required child views as public final fields so callers need not look each one
 * up. Either inflate overload builds the view tree and hands it to bind. bind looks up every child
 * id in a fixed order and passes the results to the private constructor. If any id is absent, bind
 * throws before an object exists, so a returned binding never holds a null field. The fields refer
 * to the same view objects as the tree reachable from getRoot().
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ProductPracticeView;

/**
 * Instances are created only through bind, because the constructor is private; both inflate
 * overloads end in bind.
 */
public final class DialogTimeSpecProductBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot; it is the same object as the public rootView
   * field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final LinearLayout addLy;

  @NonNull
  public final RelativeLayout backIv;

  @NonNull
  public final RelativeLayout balanceInfoLy;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final EditText buyCountTv;

  @NonNull
  public final TextView confirmLayout;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final LinearLayout guizLl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final EditText priceEt;

  @NonNull
  public final RelativeLayout productInfo;

  @NonNull
  public final RelativeLayout productInfoLayout;

  @NonNull
  public final ProductPracticeView productPracticeView;

  @NonNull
  public final RecyclerView productSpecListView;

  @NonNull
  public final TextView productSpecTv;

  @NonNull
  public final SegmentTabLayout productTabLayout;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final LinearLayout remarkTv;

  @NonNull
  public final TextView remarkTxtTv;

  @NonNull
  public final TextView removeCountTv;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * Public alias of the root: bind passes the same cast root both here and to rootView_, so the
   * two fields refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View topLineView;

  @NonNull
  public final TextView totalAmtTv;

  /**
   * Parameters are positional and many share a type, so the argument order in bind must match this
   * list exactly; swapping two TextView arguments would still compile but attach fields to the
   * wrong views.
   */
  private DialogTimeSpecProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addCountTv, @NonNull LinearLayout addLy, @NonNull RelativeLayout backIv,
      @NonNull RelativeLayout balanceInfoLy, @NonNull LinearLayout bottomLayout,
      @NonNull EditText buyCountTv, @NonNull TextView confirmLayout, @NonNull TextView countTv,
      @NonNull LinearLayout guizLl, @NonNull TextView nameTv, @NonNull ImageView picIv,
      @NonNull EditText priceEt, @NonNull RelativeLayout productInfo,
      @NonNull RelativeLayout productInfoLayout, @NonNull ProductPracticeView productPracticeView,
      @NonNull RecyclerView productSpecListView, @NonNull TextView productSpecTv,
      @NonNull SegmentTabLayout productTabLayout, @NonNull LinearLayout remarkLayout,
      @NonNull LinearLayout remarkTv, @NonNull TextView remarkTxtTv, @NonNull TextView removeCountTv,
      @NonNull LinearLayout rightLayout, @NonNull LinearLayout rootView2, @NonNull View topLineView,
      @NonNull TextView totalAmtTv) {
    this.rootView_ = rootView;
    this.addCountTv = addCountTv;
    this.addLy = addLy;
    this.backIv = backIv;
    this.balanceInfoLy = balanceInfoLy;
    this.bottomLayout = bottomLayout;
    this.buyCountTv = buyCountTv;
    this.confirmLayout = confirmLayout;
    this.countTv = countTv;
    this.guizLl = guizLl;
    this.nameTv = nameTv;
    this.picIv = picIv;
    this.priceEt = priceEt;
    this.productInfo = productInfo;
    this.productInfoLayout = productInfoLayout;
    this.productPracticeView = productPracticeView;
    this.productSpecListView = productSpecListView;
    this.productSpecTv = productSpecTv;
    this.productTabLayout = productTabLayout;
    this.remarkLayout = remarkLayout;
    this.remarkTv = remarkTv;
    this.remarkTxtTv = remarkTxtTv;
    this.removeCountTv = removeCountTv;
    this.rightLayout = rightLayout;
    // rootView2 is the same object bind passes as the first argument, so this field and rootView_
    // alias each other.
    this.rootView = rootView2;
    this.topLineView = topLineView;
    this.totalAmtTv = totalAmtTv;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent LayoutParams and the
   * view is left detached; the caller must add getRoot() to a window or container.
   */
  @NonNull
  public static DialogTimeSpecProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies LayoutParams for the root even when attachToParent is false;
   * attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static DialogTimeSpecProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps the layout's own root as the
    // returned view; inflating with attach true would return the parent instead, and bind would
    // then search from the wrong root.
    View root = inflater.inflate(R.layout.dialog_time_spec_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when attachToParent is true and an id is missing, the
    // exception is thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, but the root itself must be a
   * LinearLayout or the casts below throw ClassCastException. Ids are checked in declaration
   * order, so when several are missing only the first is named in the exception.
   */
  @NonNull
  public static DialogTimeSpecProductBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the throw below
    // while id still holds the resource id that failed.
    missingId: {
      id = R.id.addCountTv;
      // The lookup's generic return type is inferred from the variable, so a view with this id but
      // of another class fails here with ClassCastException rather than with the missing-view
      // error.
      TextView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.addLy;
      LinearLayout addLy = ViewBindings.findChildViewById(rootView, id);
      if (addLy == null) {
        break missingId;
      }

      id = R.id.backIv;
      RelativeLayout backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.balanceInfoLy;
      RelativeLayout balanceInfoLy = ViewBindings.findChildViewById(rootView, id);
      if (balanceInfoLy == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.buyCountTv;
      EditText buyCountTv = ViewBindings.findChildViewById(rootView, id);
      if (buyCountTv == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      TextView confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.guizLl;
      LinearLayout guizLl = ViewBindings.findChildViewById(rootView, id);
      if (guizLl == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.picIv;
      ImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.priceEt;
      EditText priceEt = ViewBindings.findChildViewById(rootView, id);
      if (priceEt == null) {
        break missingId;
      }

      id = R.id.productInfo;
      RelativeLayout productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.productInfoLayout;
      RelativeLayout productInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.productPracticeView;
      ProductPracticeView productPracticeView = ViewBindings.findChildViewById(rootView, id);
      if (productPracticeView == null) {
        break missingId;
      }

      id = R.id.productSpecListView;
      RecyclerView productSpecListView = ViewBindings.findChildViewById(rootView, id);
      if (productSpecListView == null) {
        break missingId;
      }

      id = R.id.productSpecTv;
      TextView productSpecTv = ViewBindings.findChildViewById(rootView, id);
      if (productSpecTv == null) {
        break missingId;
      }

      id = R.id.productTabLayout;
      SegmentTabLayout productTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (productTabLayout == null) {
        break missingId;
      }

      id = R.id.remarkLayout;
      LinearLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      LinearLayout remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.remarkTxtTv;
      TextView remarkTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTxtTv == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (removeCountTv == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // The root is taken by cast rather than by id lookup; this cast runs before topLineView and
      // totalAmtTv are checked, so a root that is not a LinearLayout raises ClassCastException
      // even if those ids are also missing.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.topLineView;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmtTv == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast again here for
      // rootView_, giving the same object as rootView2.
      return new DialogTimeSpecProductBinding((LinearLayout) rootView, addCountTv, addLy, backIv,
          balanceInfoLy, bottomLayout, buyCountTv, confirmLayout, countTv, guizLl, nameTv, picIv,
          priceEt, productInfo, productInfoLayout, productPracticeView, productSpecListView,
          productSpecTv, productTabLayout, remarkLayout, remarkTv, remarkTxtTv, removeCountTv,
          rightLayout, rootView2, topLineView, totalAmtTv);
    }
    // id still holds the value set just before the failed lookup, so if every view but the last is
    // found, the name resolved here ends in id/totalAmtTv.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between layout and binding surfaces as an unchecked NullPointerException carrying
    // the full resource name; no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
