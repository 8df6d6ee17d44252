/*
 * Wraps the dialog_change_desk_new layout, rooted in a LinearLayout, in an object exposing twelve
 * typed children: five TextViews, two LinearLayouts, two RecyclerViews, an EditText, a CheckBox
 * and a NoDataView. Callers either inflate the layout, optionally attaching it to a parent, or
 * bind a view tree inflated elsewhere. Both routes meet in bind, which checks every child before
 * the private constructor runs. The result is all or nothing: either every field is set, or a
 * NullPointerException names the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class DialogChangeDeskNewBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot. The children are public final, so callers
   * read them directly and cannot reassign them.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCountTv;

  @NonNull
  public final LinearLayout addLy;

  @NonNull
  public final EditText countEt;

  @NonNull
  public final RecyclerView deskGridView;

  @NonNull
  public final RecyclerView deskTypeListView;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final CheckBox printCb;

  @NonNull
  public final LinearLayout printCheckLl;

  @NonNull
  public final TextView removeCountTv;

  @NonNull
  public final TextView sumbitBtn;

  @NonNull
  public final TextView tvCancel;

  private DialogChangeDeskNewBinding(@NonNull LinearLayout rootView, @NonNull TextView addCountTv,
      @NonNull LinearLayout addLy, @NonNull EditText countEt, @NonNull RecyclerView deskGridView,
      @NonNull RecyclerView deskTypeListView, @NonNull TextView goodsNameTv,
      @NonNull NoDataView noDataView, @NonNull CheckBox printCb,
      @NonNull LinearLayout printCheckLl, @NonNull TextView removeCountTv,
      @NonNull TextView sumbitBtn, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.addLy = addLy;
    this.countEt = countEt;
    this.deskGridView = deskGridView;
    this.deskTypeListView = deskTypeListView;
    this.goodsNameTv = goodsNameTv;
    this.noDataView = noDataView;
    this.printCb = printCb;
    this.printCheckLl = printCheckLl;
    this.removeCountTv = removeCountTv;
    this.sumbitBtn = sumbitBtn;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeDeskNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeDeskNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. Attaching
    // happens just below, and with attachToParent true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_change_desk_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeDeskNewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in alphabetical order of id name, so when several children are absent the error
    // names the earliest one, for example addCountTv rather than tvCancel.
    missingId: {
      id = R.id.addCountTv;
      TextView addCountTv = ViewBindings.findChildViewById(rootView, id);
      if (addCountTv == null) {
        break missingId;
      }

      id = R.id.addLy;
      LinearLayout addLy = ViewBindings.findChildViewById(rootView, id);
      if (addLy == null) {
        break missingId;
      }

      id = R.id.countEt;
      EditText countEt = ViewBindings.findChildViewById(rootView, id);
      if (countEt == null) {
        break missingId;
      }

      id = R.id.deskGridView;
      RecyclerView deskGridView = ViewBindings.findChildViewById(rootView, id);
      if (deskGridView == null) {
        break missingId;
      }

      id = R.id.deskTypeListView;
      RecyclerView deskTypeListView = ViewBindings.findChildViewById(rootView, id);
      if (deskTypeListView == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.noDataView;
      // The lookup's result type comes from the assignment. A view with this id but a class other
      // than NoDataView therefore fails with ClassCastException at this line, not with the
      // missing-view error.
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.printCb;
      CheckBox printCb = ViewBindings.findChildViewById(rootView, id);
      if (printCb == null) {
        break missingId;
      }

      id = R.id.printCheckLl;
      LinearLayout printCheckLl = ViewBindings.findChildViewById(rootView, id);
      if (printCheckLl == null) {
        break missingId;
      }

      id = R.id.removeCountTv;
      TextView removeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (removeCountTv == null) {
        break missingId;
      }

      id = R.id.sumbitBtn;
      TextView sumbitBtn = ViewBindings.findChildViewById(rootView, id);
      if (sumbitBtn == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, so binding a tree with any other root
      // type fails here with ClassCastException even when all twelve children were found.
      return new DialogChangeDeskNewBinding((LinearLayout) rootView, addCountTv, addLy, countEt,
          deskGridView, deskTypeListView, goodsNameTv, noDataView, printCb, printCheckLl,
          removeCountTv, sumbitBtn, tvCancel);
    }
    // Reached only by a break, so id is the last value assigned before the lookup that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
