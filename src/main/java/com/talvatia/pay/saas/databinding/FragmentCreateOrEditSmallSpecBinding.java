/*
 * Wraps an inflated fragment_create_or_edit_small_spec layout, holding typed, non-null references
 * to twenty-three child views and its ConstraintLayout root. The inflate overloads inflate the
 * layout and hand the resulting tree to bind, and bind can also be called on an existing tree.
 * bind resolves every id, in field order, before the private constructor is called, so an instance
 * exists only when all twenty-three views were found; otherwise a NullPointerException naming the
 * first missing id is thrown. Several fields are typed as plain View, so for those ids any view
 * class satisfies the lookup.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.saas.views.UploadPicView;

public final class FragmentCreateOrEditSmallSpecBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout, so the layout's top-level
   * element must be one or binding fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bigSpcTitleTv;

  @NonNull
  public final TextView bigSpecNameTv;

  @NonNull
  public final TextView bindProductCountTv;

  @NonNull
  public final TextView bindProductTitleTv;

  /**
   * Typed as View, so bind accepts any view class under this id and callers get only View methods
   * without a cast; the same holds for picView, sellStatusView, view1 and view2.
   */
  @NonNull
  public final View bindProductView;

  @NonNull
  public final RadioButton canSellRb;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final RadioButton notSellRb;

  @NonNull
  public final TextView picTitleTv;

  @NonNull
  public final View picView;

  @NonNull
  public final EditText priceEt;

  @NonNull
  public final TextView redTv;

  /**
   * The view under this id must be a Button or a subclass of it; any other class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Button saveTv;

  @NonNull
  public final TextView sellStateTitleTv;

  @NonNull
  public final RadioGroup sellStatusRg;

  @NonNull
  public final View sellStatusView;

  @NonNull
  public final EditText smallSpecNameEt;

  @NonNull
  public final TextView smallSpecNameTitleTv;

  @NonNull
  public final TextView smallSpecPriceTitleTv;

  @NonNull
  public final TitleBarView titleBaseView;

  @NonNull
  public final UploadPicView uploadPicView;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private FragmentCreateOrEditSmallSpecBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bigSpcTitleTv, @NonNull TextView bigSpecNameTv,
      @NonNull TextView bindProductCountTv, @NonNull TextView bindProductTitleTv,
      @NonNull View bindProductView, @NonNull RadioButton canSellRb, @NonNull ImageView deleteIv,
      @NonNull RadioButton notSellRb, @NonNull TextView picTitleTv, @NonNull View picView,
      @NonNull EditText priceEt, @NonNull TextView redTv, @NonNull Button saveTv,
      @NonNull TextView sellStateTitleTv, @NonNull RadioGroup sellStatusRg,
      @NonNull View sellStatusView, @NonNull EditText smallSpecNameEt,
      @NonNull TextView smallSpecNameTitleTv, @NonNull TextView smallSpecPriceTitleTv,
      @NonNull TitleBarView titleBaseView, @NonNull UploadPicView uploadPicView, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.bigSpcTitleTv = bigSpcTitleTv;
    this.bigSpecNameTv = bigSpecNameTv;
    this.bindProductCountTv = bindProductCountTv;
    this.bindProductTitleTv = bindProductTitleTv;
    this.bindProductView = bindProductView;
    this.canSellRb = canSellRb;
    this.deleteIv = deleteIv;
    this.notSellRb = notSellRb;
    this.picTitleTv = picTitleTv;
    this.picView = picView;
    this.priceEt = priceEt;
    this.redTv = redTv;
    this.saveTv = saveTv;
    this.sellStateTitleTv = sellStateTitleTv;
    this.sellStatusRg = sellStatusRg;
    this.sellStatusView = sellStatusView;
    this.smallSpecNameEt = smallSpecNameEt;
    this.smallSpecNameTitleTv = smallSpecNameTitleTv;
    this.smallSpecPriceTitleTv = smallSpecPriceTitleTv;
    this.titleBaseView = titleBaseView;
    this.uploadPicView = uploadPicView;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateOrEditSmallSpecBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() into a
    // container itself; layout params from the XML root are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateOrEditSmallSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root for bind;
    // the parent argument only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_create_or_edit_small_spec, parent, false);
    // Manual attach after inflation; passing true with a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateOrEditSmallSpecBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id being searched; for example, if priceEt and saveTv are both missing, the
    // checks stop at priceEt and only that id appears in the message.
    missingId: {
      id = R.id.bigSpcTitleTv;
      TextView bigSpcTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bigSpcTitleTv == null) {
        break missingId;
      }

      id = R.id.bigSpecNameTv;
      TextView bigSpecNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bigSpecNameTv == null) {
        break missingId;
      }

      id = R.id.bindProductCountTv;
      TextView bindProductCountTv = ViewBindings.findChildViewById(rootView, id);
      if (bindProductCountTv == null) {
        break missingId;
      }

      id = R.id.bindProductTitleTv;
      TextView bindProductTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bindProductTitleTv == null) {
        break missingId;
      }

      id = R.id.bindProductView;
      View bindProductView = ViewBindings.findChildViewById(rootView, id);
      if (bindProductView == null) {
        break missingId;
      }

      id = R.id.canSellRb;
      RadioButton canSellRb = ViewBindings.findChildViewById(rootView, id);
      if (canSellRb == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.notSellRb;
      RadioButton notSellRb = ViewBindings.findChildViewById(rootView, id);
      if (notSellRb == null) {
        break missingId;
      }

      id = R.id.picTitleTv;
      TextView picTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (picTitleTv == null) {
        break missingId;
      }

      id = R.id.picView;
      View picView = ViewBindings.findChildViewById(rootView, id);
      if (picView == null) {
        break missingId;
      }

      id = R.id.priceEt;
      EditText priceEt = ViewBindings.findChildViewById(rootView, id);
      if (priceEt == null) {
        break missingId;
      }

      id = R.id.redTv;
      TextView redTv = ViewBindings.findChildViewById(rootView, id);
      if (redTv == null) {
        break missingId;
      }

      id = R.id.saveTv;
      Button saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.sellStateTitleTv;
      TextView sellStateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sellStateTitleTv == null) {
        break missingId;
      }

      id = R.id.sellStatusRg;
      RadioGroup sellStatusRg = ViewBindings.findChildViewById(rootView, id);
      if (sellStatusRg == null) {
        break missingId;
      }

      id = R.id.sellStatusView;
      View sellStatusView = ViewBindings.findChildViewById(rootView, id);
      if (sellStatusView == null) {
        break missingId;
      }

      id = R.id.smallSpecNameEt;
      EditText smallSpecNameEt = ViewBindings.findChildViewById(rootView, id);
      if (smallSpecNameEt == null) {
        break missingId;
      }

      id = R.id.smallSpecNameTitleTv;
      TextView smallSpecNameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (smallSpecNameTitleTv == null) {
        break missingId;
      }

      id = R.id.smallSpecPriceTitleTv;
      TextView smallSpecPriceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (smallSpecPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.titleBaseView;
      TitleBarView titleBaseView = ViewBindings.findChildViewById(rootView, id);
      if (titleBaseView == null) {
        break missingId;
      }

      id = R.id.uploadPicView;
      UploadPicView uploadPicView = ViewBindings.findChildViewById(rootView, id);
      if (uploadPicView == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null; the cast to ConstraintLayout
      // is the last check, so a wrong root type is reported only after every child was found.
      return new FragmentCreateOrEditSmallSpecBinding((ConstraintLayout) rootView, bigSpcTitleTv,
          bigSpecNameTv, bindProductCountTv, bindProductTitleTv, bindProductView, canSellRb,
          deleteIv, notSellRb, picTitleTv, picView, priceEt, redTv, saveTv, sellStateTitleTv,
          sellStatusRg, sellStatusView, smallSpecNameEt, smallSpecNameTitleTv,
          smallSpecPriceTitleTv, titleBaseView, uploadPicView, view1, view2);
    }
    // Converts the failing numeric id to its full resource name, in package:type/entry form, for
    // the exception message; getResourceName itself throws if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view is reported as NullPointerException rather than as a
    // partial binding; the message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
