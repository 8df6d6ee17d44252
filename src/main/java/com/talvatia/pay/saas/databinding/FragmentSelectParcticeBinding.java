/*
 * Binds the fragment_select_parctice layout to fourteen typed view fields plus its
 * ConstraintLayout root. Both inflate overloads pass the inflated root to bind. bind looks up each
 * id in declaration order and either builds the binding or throws a NullPointerException for the
 * first id that is absent. Its field set and lookup order match
 * FragmentSelectProductPropertiesBinding exactly; only the layout resource differs.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

/**
 * Only bind creates instances, so a binding that exists always holds all fourteen views.
 */
public final class FragmentSelectParcticeBinding implements ViewBinding {
  /**
   * Exposed through getRoot rather than as a public field; bind casts to ConstraintLayout, so the
   * layout's root element must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox allSelectCb;

  @NonNull
  public final FrameLayout allSelectFl;

  @NonNull
  public final TextView alreadySelectCountTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final CardView bottomLy;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final View line;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RecyclerView propertBigRw;

  @NonNull
  public final RecyclerView propertiesRw;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView textSw;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout topLl;

  /**
   * Takes the views in the same order bind finds them; it does no null checks of its own.
   */
  private FragmentSelectParcticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox allSelectCb, @NonNull FrameLayout allSelectFl,
      @NonNull TextView alreadySelectCountTv, @NonNull ImageView backIv,
      @NonNull CardView bottomLy, @NonNull TextView countTv, @NonNull View line,
      @NonNull NoDataView noDataView, @NonNull RecyclerView propertBigRw,
      @NonNull RecyclerView propertiesRw, @NonNull Button submitBtn, @NonNull TextView textSw,
      @NonNull TextView titleTv, @NonNull LinearLayout topLl) {
    this.rootView = rootView;
    this.allSelectCb = allSelectCb;
    this.allSelectFl = allSelectFl;
    this.alreadySelectCountTv = alreadySelectCountTv;
    this.backIv = backIv;
    this.bottomLy = bottomLy;
    this.countTv = countTv;
    this.line = line;
    this.noDataView = noDataView;
    this.propertBigRw = propertBigRw;
    this.propertiesRw = propertiesRw;
    this.submitBtn = submitBtn;
    this.textSw = textSw;
    this.titleTv = titleTv;
    this.topLl = topLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached root; the caller is responsible for adding getRoot to a container.
   */
  @NonNull
  public static FragmentSelectParcticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectParcticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which bind
    // needs. The parent is still used to create matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_select_parctice, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, so parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectParcticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the checks decides the error. For example, if both back_iv and countTv were
    // missing, only back_iv would be reported, because the block is left at the first failure.
    missingId: {
      id = R.id.allSelectCb;
      CheckBox allSelectCb = ViewBindings.findChildViewById(rootView, id);
      if (allSelectCb == null) {
        break missingId;
      }

      id = R.id.allSelectFl;
      FrameLayout allSelectFl = ViewBindings.findChildViewById(rootView, id);
      if (allSelectFl == null) {
        break missingId;
      }

      id = R.id.alreadySelectCountTv;
      TextView alreadySelectCountTv = ViewBindings.findChildViewById(rootView, id);
      if (alreadySelectCountTv == null) {
        break missingId;
      }

      // The id here is back_iv while the field is backIv, so the layout must keep that exact id
      // for this lookup to succeed.
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottomLy;
      CardView bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.propertBigRw;
      RecyclerView propertBigRw = ViewBindings.findChildViewById(rootView, id);
      if (propertBigRw == null) {
        break missingId;
      }

      id = R.id.propertiesRw;
      RecyclerView propertiesRw = ViewBindings.findChildViewById(rootView, id);
      if (propertiesRw == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      // The declared Button type acts as a cast on the lookup result; a view with this id that is
      // only a TextView would throw ClassCastException, not take the missing-id path.
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.textSw;
      TextView textSw = ViewBindings.findChildViewById(rootView, id);
      if (textSw == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topLl;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed.
      return new FragmentSelectParcticeBinding((ConstraintLayout) rootView, allSelectCb,
          allSelectFl, alreadySelectCountTv, backIv, bottomLy, countTv, line, noDataView,
          propertBigRw, propertiesRw, submitBtn, textSw, titleTv, topLl);
    }
    // getResourceName turns the numeric id into a readable name for the message. It needs the id
    // to exist in the resources, which holds for any R.id constant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
