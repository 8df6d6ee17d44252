/*
 * Binds the views of the activity_product_info_new layout to typed final fields so callers can
 * reach them without their own findViewById calls. Either inflate overload inflates the layout and
 * hands its root to bind. bind looks up 31 child views by id in a fixed order and passes them,
 * with the root, to the private constructor. The binding holds no state beyond these references,
 * which are set once and never changed. If any lookup fails, bind stops at the first missing id
 * and throws, so every field of a returned binding is non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.talvatia.pay.saas.views.TitleEditView;

/**
 * The field types follow the views' classes rather than their names, so remarkTv is a LinearLayout
 * and confirmLayout is a TextView.
 */
public final class ActivityProductInfoNewBinding implements ViewBinding {
  /**
   * The layout's root is private and reached only through getRoot. bind casts it to
   * RelativeLayout, so a root of any other class fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final LinearLayout addLy;

  @NonNull
  public final TextView amtUnitTv;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * This is an EditText, so unlike countTv its text can be edited by the user.
   */
  @NonNull
  public final EditText buyCountTv;

  @NonNull
  public final RelativeLayout closeBtn;

  @NonNull
  public final TextView confirmLayout;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TitleEditView discountAmtTe;

  @NonNull
  public final CheckBox discountCheckBox;

  @NonNull
  public final TextView discountInfoTv;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView discountPriceTv;

  @NonNull
  public final TitleEditView discountTe;

  @NonNull
  public final LinearLayout guizLl;

  @NonNull
  public final FrameLayout leftRoowLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RelativeLayout productInfoLayout;

  @NonNull
  public final TextView productNoTv;

  @NonNull
  public final RelativeLayout productPriceLayout;

  /**
   * The binding only finds this RecyclerView and sets no adapter or layout manager on it, so it
   * shows no rows until a caller attaches both.
   */
  @NonNull
  public final RecyclerView productSpecListView;

  @NonNull
  public final TextView productSpecTv;

  @NonNull
  public final TextView promotionTxtTv;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final LinearLayout remarkTv;

  @NonNull
  public final TextView remarkTxtTv;

  @NonNull
  public final TextView removeCountTv;

  @NonNull
  public final View topLineView;

  @NonNull
  public final TextView totalAmtTv;

  /**
   * The constructor is private, so bind is the only way to build a binding and every argument
   * comes from a successful lookup. It only stores references and does no checks of its own.
   */
  private ActivityProductInfoNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addCountTv, @NonNull LinearLayout addLy, @NonNull TextView amtUnitTv,
      @NonNull LinearLayout bottomLayout, @NonNull EditText buyCountTv,
      @NonNull RelativeLayout closeBtn, @NonNull TextView confirmLayout,
      @NonNull TextView countTv, @NonNull TitleEditView discountAmtTe,
      @NonNull CheckBox discountCheckBox, @NonNull TextView discountInfoTv,
      @NonNull LinearLayout discountLayout, @NonNull TextView discountPriceTv,
      @NonNull TitleEditView discountTe, @NonNull LinearLayout guizLl,
      @NonNull FrameLayout leftRoowLayout, @NonNull TextView nameTv, @NonNull ImageView picIv,
      @NonNull TextView priceTv, @NonNull RelativeLayout productInfoLayout,
      @NonNull TextView productNoTv, @NonNull RelativeLayout productPriceLayout,
      @NonNull RecyclerView productSpecListView, @NonNull TextView productSpecTv,
      @NonNull TextView promotionTxtTv, @NonNull LinearLayout remarkLayout,
      @NonNull LinearLayout remarkTv, @NonNull TextView remarkTxtTv,
      @NonNull TextView removeCountTv, @NonNull View topLineView, @NonNull TextView totalAmtTv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.addLy = addLy;
    this.amtUnitTv = amtUnitTv;
    this.bottomLayout = bottomLayout;
    this.buyCountTv = buyCountTv;
    this.closeBtn = closeBtn;
    this.confirmLayout = confirmLayout;
    this.countTv = countTv;
    this.discountAmtTe = discountAmtTe;
    this.discountCheckBox = discountCheckBox;
    this.discountInfoTv = discountInfoTv;
    this.discountLayout = discountLayout;
    this.discountPriceTv = discountPriceTv;
    this.discountTe = discountTe;
    this.guizLl = guizLl;
    this.leftRoowLayout = leftRoowLayout;
    this.nameTv = nameTv;
    this.picIv = picIv;
    this.priceTv = priceTv;
    this.productInfoLayout = productInfoLayout;
    this.productNoTv = productNoTv;
    this.productPriceLayout = productPriceLayout;
    this.productSpecListView = productSpecListView;
    this.productSpecTv = productSpecTv;
    this.promotionTxtTv = promotionTxtTv;
    this.remarkLayout = remarkLayout;
    this.remarkTv = remarkTv;
    this.remarkTxtTv = remarkTxtTv;
    this.removeCountTv = removeCountTv;
    this.topLineView = topLineView;
    this.totalAmtTv = totalAmtTv;
  }

  /**
   * Returns the root that bind received, which is the view a caller attaches to show the whole
   * layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes null and false, so the root is neither attached to a parent nor given layout params
   * from one.
   */
  @NonNull
  public static ActivityProductInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static ActivityProductInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // that suit the parent type without attaching the root. The call then returns the layout's own
    // root rather than the parent, and bind needs that root to search. Any attaching is done just
    // below.
    View root = inflater.inflate(R.layout.activity_product_info_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id in constructor-parameter order. It either returns a full binding or
   * throws NullPointerException naming the first id not found. It can also bind a root inflated
   * elsewhere, as long as that root is a RelativeLayout holding all 31 ids.
   */
  @NonNull
  public static ActivityProductInfoNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed,
    // which skips the return and lands on the throw below. The label shares its name with the
    // String declared after the block, which Java allows because labels have their own namespace.
    missingId: {
      id = R.id.addCountTv;
      // findChildViewById returns null rather than throwing when no view with this id is under the
      // root. Its generic result is cast on assignment, so a view of another class under this id
      // would fail here with a ClassCastException.
      TextView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.addLy;
      LinearLayout addLy = ViewBindings.findChildViewById(rootView, id);
      if (addLy == null) {
        break missingId;
      }

      id = R.id.amtUnitTv;
      TextView amtUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (amtUnitTv == null) {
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

      id = R.id.closeBtn;
      RelativeLayout closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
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

      id = R.id.discountAmtTe;
      TitleEditView discountAmtTe = ViewBindings.findChildViewById(rootView, id);
      if (discountAmtTe == null) {
        break missingId;
      }

      id = R.id.discountCheckBox;
      CheckBox discountCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (discountCheckBox == null) {
        break missingId;
      }

      id = R.id.discountInfoTv;
      TextView discountInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (discountInfoTv == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discountPriceTv;
      TextView discountPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTv == null) {
        break missingId;
      }

      id = R.id.discountTe;
      TitleEditView discountTe = ViewBindings.findChildViewById(rootView, id);
      if (discountTe == null) {
        break missingId;
      }

      id = R.id.guizLl;
      LinearLayout guizLl = ViewBindings.findChildViewById(rootView, id);
      if (guizLl == null) {
        break missingId;
      }

      id = R.id.leftRoowLayout;
      FrameLayout leftRoowLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftRoowLayout == null) {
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

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.productInfoLayout;
      RelativeLayout productInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.productNoTv;
      TextView productNoTv = ViewBindings.findChildViewById(rootView, id);
      if (productNoTv == null) {
        break missingId;
      }

      id = R.id.productPriceLayout;
      RelativeLayout productPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (productPriceLayout == null) {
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

      id = R.id.promotionTxtTv;
      TextView promotionTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (promotionTxtTv == null) {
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

      // Reached only when all 31 lookups succeeded. The root is cast only here, so a missing child
      // is reported before a wrong root class.
      return new ActivityProductInfoNewBinding((RelativeLayout) rootView, addCountTv, addLy,
          amtUnitTv, bottomLayout, buyCountTv, closeBtn, confirmLayout, countTv, discountAmtTe,
          discountCheckBox, discountInfoTv, discountLayout, discountPriceTv, discountTe, guizLl,
          leftRoowLayout, nameTv, picIv, priceTv, productInfoLayout, productNoTv,
          productPriceLayout, productSpecListView, productSpecTv, promotionTxtTv, remarkLayout,
          remarkTv, remarkTxtTv, removeCountTv, topLineView, totalAmtTv);
    }
    // Turns the failing numeric id into its full resource name, in the form package:id/entry, so a
    // missing addLy is reported by that entry name. getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name, so a crash log shows which id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
