/*
 * Binds an attribute layout rooted in a LinearLayout and exposes twenty-three views. These are
 * three Switches, two CheckBoxes, a RadioGroup, two EditTexts, five TextViews, seven layout
 * containers, an ImageView, a RecyclerView and a plain View. Either inflate overload produces the
 * tree and defers to bind. bind looks every id up in the same alphabetical order as the fields and
 * constructs the binding only when all twenty-three are found. The fields are final references
 * into that one tree, so reading them gives the live widget state.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class LayoutAddAttributeNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attriSpinnerTx;

  @NonNull
  public final RelativeLayout bdianLl;

  /**
   * Typed as Switch, as are feedingMoreChoicCb and mulChoicCb, while numLimitCb and numNoLimitCb
   * are CheckBox. The layout must declare matching classes under these ids, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final Switch bidianCb;

  @NonNull
  public final LinearLayout conentLL;

  @NonNull
  public final Switch feedingMoreChoicCb;

  @NonNull
  public final RelativeLayout feedingMoreSelectRl;

  @NonNull
  public final TextView feedingTitleTv;

  /**
   * Typed only as View, so a widget of any class under this id satisfies bind and no cast can fail
   * for it. Callers get only View methods.
   */
  @NonNull
  public final View hengTv;

  @NonNull
  public final LinearLayout inputLL;

  /**
   * The binding only holds this EditText; it neither reads nor validates its text, so parsing the
   * entered value falls to callers.
   */
  @NonNull
  public final EditText maxLimintEt;

  @NonNull
  public final EditText minLimintEt;

  @NonNull
  public final TextView moreSelectTv;

  @NonNull
  public final ImageView moveDelTx;

  @NonNull
  public final Switch mulChoicCb;

  @NonNull
  public final CheckBox numLimitCb;

  /**
   * The binding sets no checked state on this RadioGroup or on the two CheckBox fields, so they
   * start in whatever state the layout declares.
   */
  @NonNull
  public final RadioGroup numLimitRg;

  @NonNull
  public final RelativeLayout numLimitView;

  @NonNull
  public final CheckBox numNoLimitCb;

  @NonNull
  public final TextView sourceTypeTv;

  @NonNull
  public final RecyclerView specItemListview;

  @NonNull
  public final RelativeLayout supportMoreSelectLl;

  @NonNull
  public final TextView unintFenTv;

  @NonNull
  public final RelativeLayout upLl;

  /**
   * Takes all twenty-three views by position. Several share a type (five RelativeLayouts, five
   * TextViews, three Switches), so swapping two arguments of the same type here or in bind would
   * still compile but wire fields to the wrong widgets.
   */
  private LayoutAddAttributeNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attriSpinnerTx, @NonNull RelativeLayout bdianLl, @NonNull Switch bidianCb,
      @NonNull LinearLayout conentLL, @NonNull Switch feedingMoreChoicCb,
      @NonNull RelativeLayout feedingMoreSelectRl, @NonNull TextView feedingTitleTv,
      @NonNull View hengTv, @NonNull LinearLayout inputLL, @NonNull EditText maxLimintEt,
      @NonNull EditText minLimintEt, @NonNull TextView moreSelectTv, @NonNull ImageView moveDelTx,
      @NonNull Switch mulChoicCb, @NonNull CheckBox numLimitCb, @NonNull RadioGroup numLimitRg,
      @NonNull RelativeLayout numLimitView, @NonNull CheckBox numNoLimitCb,
      @NonNull TextView sourceTypeTv, @NonNull RecyclerView specItemListview,
      @NonNull RelativeLayout supportMoreSelectLl, @NonNull TextView unintFenTv,
      @NonNull RelativeLayout upLl) {
    this.rootView = rootView;
    this.attriSpinnerTx = attriSpinnerTx;
    this.bdianLl = bdianLl;
    this.bidianCb = bidianCb;
    this.conentLL = conentLL;
    this.feedingMoreChoicCb = feedingMoreChoicCb;
    this.feedingMoreSelectRl = feedingMoreSelectRl;
    this.feedingTitleTv = feedingTitleTv;
    this.hengTv = hengTv;
    this.inputLL = inputLL;
    this.maxLimintEt = maxLimintEt;
    this.minLimintEt = minLimintEt;
    this.moreSelectTv = moreSelectTv;
    this.moveDelTx = moveDelTx;
    this.mulChoicCb = mulChoicCb;
    this.numLimitCb = numLimitCb;
    this.numLimitRg = numLimitRg;
    this.numLimitView = numLimitView;
    this.numNoLimitCb = numNoLimitCb;
    this.sourceTypeTv = sourceTypeTv;
    this.specItemListview = specItemListview;
    this.supportMoreSelectLl = supportMoreSelectLl;
    this.unintFenTv = unintFenTv;
    this.upLl = upLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddAttributeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddAttributeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. When attachToParent is true the view is added
    // afterwards, so bind gets the inflated root rather than the parent that inflate returns when
    // it attaches.
    View root = inflater.inflate(R.layout.layout_add_attribute_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddAttributeNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that was not
    // found. Only the first absent view in this order is reported. For example, if both inputLL
    // and upLl are missing, the exception names inputLL, and upLl surfaces only on a later run.
    missingId: {
      id = R.id.attriSpinnerTx;
      TextView attriSpinnerTx = ViewBindings.findChildViewById(rootView, id);
      if (attriSpinnerTx == null) {
        break missingId;
      }

      id = R.id.bdianLl;
      RelativeLayout bdianLl = ViewBindings.findChildViewById(rootView, id);
      if (bdianLl == null) {
        break missingId;
      }

      id = R.id.bidianCb;
      Switch bidianCb = ViewBindings.findChildViewById(rootView, id);
      if (bidianCb == null) {
        break missingId;
      }

      id = R.id.conentLL;
      LinearLayout conentLL = ViewBindings.findChildViewById(rootView, id);
      if (conentLL == null) {
        break missingId;
      }

      id = R.id.feedingMoreChoicCb;
      Switch feedingMoreChoicCb = ViewBindings.findChildViewById(rootView, id);
      if (feedingMoreChoicCb == null) {
        break missingId;
      }

      id = R.id.feedingMoreSelectRl;
      RelativeLayout feedingMoreSelectRl = ViewBindings.findChildViewById(rootView, id);
      if (feedingMoreSelectRl == null) {
        break missingId;
      }

      id = R.id.feedingTitleTv;
      TextView feedingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (feedingTitleTv == null) {
        break missingId;
      }

      id = R.id.hengTv;
      View hengTv = ViewBindings.findChildViewById(rootView, id);
      if (hengTv == null) {
        break missingId;
      }

      id = R.id.inputLL;
      LinearLayout inputLL = ViewBindings.findChildViewById(rootView, id);
      if (inputLL == null) {
        break missingId;
      }

      id = R.id.maxLimintEt;
      // The EditText type is inferred from the assignment. A view found under this id that is not
      // an EditText throws ClassCastException here instead of taking the missing-view path.
      EditText maxLimintEt = ViewBindings.findChildViewById(rootView, id);
      if (maxLimintEt == null) {
        break missingId;
      }

      id = R.id.minLimintEt;
      EditText minLimintEt = ViewBindings.findChildViewById(rootView, id);
      if (minLimintEt == null) {
        break missingId;
      }

      id = R.id.moreSelectTv;
      TextView moreSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (moreSelectTv == null) {
        break missingId;
      }

      id = R.id.moveDelTx;
      ImageView moveDelTx = ViewBindings.findChildViewById(rootView, id);
      if (moveDelTx == null) {
        break missingId;
      }

      id = R.id.mulChoicCb;
      Switch mulChoicCb = ViewBindings.findChildViewById(rootView, id);
      if (mulChoicCb == null) {
        break missingId;
      }

      id = R.id.numLimitCb;
      CheckBox numLimitCb = ViewBindings.findChildViewById(rootView, id);
      if (numLimitCb == null) {
        break missingId;
      }

      id = R.id.numLimitRg;
      RadioGroup numLimitRg = ViewBindings.findChildViewById(rootView, id);
      if (numLimitRg == null) {
        break missingId;
      }

      id = R.id.numLimitView;
      RelativeLayout numLimitView = ViewBindings.findChildViewById(rootView, id);
      if (numLimitView == null) {
        break missingId;
      }

      id = R.id.numNoLimitCb;
      CheckBox numNoLimitCb = ViewBindings.findChildViewById(rootView, id);
      if (numNoLimitCb == null) {
        break missingId;
      }

      id = R.id.sourceTypeTv;
      TextView sourceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (sourceTypeTv == null) {
        break missingId;
      }

      id = R.id.specItemListview;
      RecyclerView specItemListview = ViewBindings.findChildViewById(rootView, id);
      if (specItemListview == null) {
        break missingId;
      }

      id = R.id.supportMoreSelectLl;
      RelativeLayout supportMoreSelectLl = ViewBindings.findChildViewById(rootView, id);
      if (supportMoreSelectLl == null) {
        break missingId;
      }

      id = R.id.unintFenTv;
      TextView unintFenTv = ViewBindings.findChildViewById(rootView, id);
      if (unintFenTv == null) {
        break missingId;
      }

      id = R.id.upLl;
      RelativeLayout upLl = ViewBindings.findChildViewById(rootView, id);
      if (upLl == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the cast requires the layout's top
      // element to be a LinearLayout.
      return new LayoutAddAttributeNewBinding((LinearLayout) rootView, attriSpinnerTx, bdianLl,
          bidianCb, conentLL, feedingMoreChoicCb, feedingMoreSelectRl, feedingTitleTv, hengTv,
          inputLL, maxLimintEt, minLimintEt, moreSelectTv, moveDelTx, mulChoicCb, numLimitCb,
          numLimitRg, numLimitView, numNoLimitCb, sourceTypeTv, specItemListview, supportMoreSelectLl,
          unintFenTv, upLl);
    }
    // id holds the identifier that ended the block, and its resource name goes into the message so
    // the failure points at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
