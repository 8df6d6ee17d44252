/*
 * Holds typed, final references to the thirteen child views of the fragment_edit_spec layout,
 * including a RecyclerView, a Switch, a ConstraintLayout Group and a TitleBarView, under a
 * ConstraintLayout root. The inflate overloads inflate the layout and hand the root to bind. bind
 * finds each child by id in a fixed order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException that names the first id it could not find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;

public final class FragmentEditSpecBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it must be a ConstraintLayout because bind
   * casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addSpecGoodsBtn;

  @NonNull
  public final TextView currentGoodsNameTv;

  /**
   * A Group is itself a View in the tree, so bind finds it by id and requires it like any other
   * child.
   */
  @NonNull
  public final Group noDataGrop;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final Switch shareStockCp;

  @NonNull
  public final LinearLayout shareStockTitleLl;

  @NonNull
  public final TextView shareStockTitleTv;

  @NonNull
  public final TextView sortTv;

  @NonNull
  public final RecyclerView specGoodsRw;

  @NonNull
  public final TextView testTv;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final View view;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field is set once and
   * never null.
   */
  private FragmentEditSpecBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addSpecGoodsBtn, @NonNull TextView currentGoodsNameTv,
      @NonNull Group noDataGrop, @NonNull NoDataView noDataView, @NonNull TextView saveBtn,
      @NonNull Switch shareStockCp, @NonNull LinearLayout shareStockTitleLl,
      @NonNull TextView shareStockTitleTv, @NonNull TextView sortTv,
      @NonNull RecyclerView specGoodsRw, @NonNull TextView testTv, @NonNull TitleBarView titleBar,
      @NonNull View view) {
    this.rootView = rootView;
    this.addSpecGoodsBtn = addSpecGoodsBtn;
    this.currentGoodsNameTv = currentGoodsNameTv;
    this.noDataGrop = noDataGrop;
    this.noDataView = noDataView;
    this.saveBtn = saveBtn;
    this.shareStockCp = shareStockCp;
    this.shareStockTitleLl = shareStockTitleLl;
    this.shareStockTitleTv = shareStockTitleTv;
    this.sortTv = sortTv;
    this.specGoodsRw = specGoodsRw;
    this.testTv = testTv;
    this.titleBar = titleBar;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The two-argument-free overload above passes a null parent and false, so only this overload can
   * attach the root.
   */
  @NonNull
  public static FragmentEditSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent is used only to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_edit_spec, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditSpecBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id for the error message.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view that failed. If noDataView is
      // missing, the lookups for addSpecGoodsBtn, currentGoodsNameTv and noDataGrop succeed, id
      // holds R.id.noDataView and the last nine lookups are skipped.
      id = R.id.addSpecGoodsBtn;
      // A view found under this id but of another class throws ClassCastException on this
      // assignment rather than leaving the block.
      TextView addSpecGoodsBtn = ViewBindings.findChildViewById(rootView, id);
      if (addSpecGoodsBtn == null) {
        break missingId;
      }

      id = R.id.current_goods_name_tv;
      TextView currentGoodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (currentGoodsNameTv == null) {
        break missingId;
      }

      id = R.id.noDataGrop;
      Group noDataGrop = ViewBindings.findChildViewById(rootView, id);
      if (noDataGrop == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.shareStockCp;
      Switch shareStockCp = ViewBindings.findChildViewById(rootView, id);
      if (shareStockCp == null) {
        break missingId;
      }

      id = R.id.share_stock_title_ll;
      LinearLayout shareStockTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (shareStockTitleLl == null) {
        break missingId;
      }

      id = R.id.share_stock_title_tv;
      TextView shareStockTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (shareStockTitleTv == null) {
        break missingId;
      }

      id = R.id.sort_tv;
      TextView sortTv = ViewBindings.findChildViewById(rootView, id);
      if (sortTv == null) {
        break missingId;
      }

      id = R.id.spec_goods_rw;
      RecyclerView specGoodsRw = ViewBindings.findChildViewById(rootView, id);
      if (specGoodsRw == null) {
        break missingId;
      }

      id = R.id.testTv;
      TextView testTv = ViewBindings.findChildViewById(rootView, id);
      if (testTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups succeed; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentEditSpecBinding((ConstraintLayout) rootView, addSpecGoodsBtn,
          currentGoodsNameTv, noDataGrop, noDataView, saveBtn, shareStockCp, shareStockTitleLl,
          shareStockTitleTv, sortTv, specGoodsRw, testTv, titleBar, view);
    }
    // Only a break reaches here; the resource name of the stored id, in package:id/entry form,
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
