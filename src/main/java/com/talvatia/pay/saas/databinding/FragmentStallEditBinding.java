/*
 * Gives typed access to the fragment_stall_edit layout: a ConstraintLayout root with eleven
 * required views, among them an EditText stallNameEt, a RecyclerView rw, a NoDataView, a
 * TitleBarView and several TextViews and containers. The inflate overloads create the root and
 * pass it to bind, which looks each view up in field order and builds the binding only when all
 * are present, else throws naming the first missing ID. The public final fields then give direct
 * access to those views for the life of the binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.TitleBarView;

public final class FragmentStallEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aleardyBindCountv;

  @NonNull
  public final TextView goToBindBtn;

  @NonNull
  public final FrameLayout goToBindFl;

  @NonNull
  public final TextView inputNoticeTv;

  @NonNull
  public final TextView merchantNameTx;

  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final RecyclerView rw;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TitleBarView stallEditTitlebar;

  /**
   * stallNameEt is the one field typed as EditText, so editable-text methods are available on it
   * without a cast.
   */
  @NonNull
  public final EditText stallNameEt;

  @NonNull
  public final LinearLayout stallNameLl;

  private FragmentStallEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aleardyBindCountv, @NonNull TextView goToBindBtn,
      @NonNull FrameLayout goToBindFl, @NonNull TextView inputNoticeTv,
      @NonNull TextView merchantNameTx, @NonNull NoDataView noDataView, @NonNull RecyclerView rw,
      @NonNull TextView saveBtn, @NonNull TitleBarView stallEditTitlebar,
      @NonNull EditText stallNameEt, @NonNull LinearLayout stallNameLl) {
    this.rootView = rootView;
    this.aleardyBindCountv = aleardyBindCountv;
    this.goToBindBtn = goToBindBtn;
    this.goToBindFl = goToBindFl;
    this.inputNoticeTv = inputNoticeTv;
    this.merchantNameTx = merchantNameTx;
    this.noDataView = noDataView;
    this.rw = rw;
    this.saveBtn = saveBtn;
    this.stallEditTitlebar = stallEditTitlebar;
    this.stallNameEt = stallNameEt;
    this.stallNameLl = stallNameLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStallEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, only sets the root's layout params during inflation; the root joins parent
   * through addView when attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static FragmentStallEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stall_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStallEditBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in field order; each stores its ID in id before searching, so the first
    // null result breaks out with that ID kept. For instance, if noDataView is missing, five views
    // are found first and the sixth check breaks, so the message ends in id/noDataView.
    missingId: {
      id = R.id.aleardyBindCountv;
      TextView aleardyBindCountv = ViewBindings.findChildViewById(rootView, id);
      if (aleardyBindCountv == null) {
        break missingId;
      }

      id = R.id.goToBindBtn;
      TextView goToBindBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToBindBtn == null) {
        break missingId;
      }

      id = R.id.goToBindFl;
      FrameLayout goToBindFl = ViewBindings.findChildViewById(rootView, id);
      if (goToBindFl == null) {
        break missingId;
      }

      id = R.id.inputNoticeTv;
      TextView inputNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (inputNoticeTv == null) {
        break missingId;
      }

      id = R.id.merchantNameTx;
      TextView merchantNameTx = ViewBindings.findChildViewById(rootView, id);
      if (merchantNameTx == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.rw;
      RecyclerView rw = ViewBindings.findChildViewById(rootView, id);
      if (rw == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // This lookup uses the resource name stall_edit_titlebar while the field is
      // stallEditTitlebar, so a failure here reports the underscored name.
      id = R.id.stall_edit_titlebar;
      TitleBarView stallEditTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (stallEditTitlebar == null) {
        break missingId;
      }

      id = R.id.stallNameEt;
      EditText stallNameEt = ViewBindings.findChildViewById(rootView, id);
      if (stallNameEt == null) {
        break missingId;
      }

      id = R.id.stallNameLl;
      LinearLayout stallNameLl = ViewBindings.findChildViewById(rootView, id);
      if (stallNameLl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentStallEditBinding((ConstraintLayout) rootView, aleardyBindCountv,
          goToBindBtn, goToBindFl, inputNoticeTv, merchantNameTx, noDataView, rw, saveBtn,
          stallEditTitlebar, stallNameEt, stallNameLl);
    }
    // Reached only through a break; the ID's full resource name is appended to the fixed prefix
    // and thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
