/*
 * Holds typed references to twelve views of the fragment_bind_table layout, among them two Switch
 * views, a RecyclerView and a TitleBarView. inflate creates the layout, attaches it to a parent
 * only when asked, and sends the root to bind. bind resolves each id in a fixed order and returns
 * an instance only once all twelve views are found. A missing view stops the lookup at once and
 * throws an exception that names that view's resource, so later fields are never checked.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class FragmentBindTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alreadyScanedTv;

  @NonNull
  public final RecyclerView bindTermRw;

  @NonNull
  public final TextView currentShopNameTitleTv;

  @NonNull
  public final TextView currentShopNameTv;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final LinearLayout sameAreaCkLl;

  @NonNull
  public final Switch sameAreaSw;

  @NonNull
  public final Switch sameZwSw;

  @NonNull
  public final LinearLayout sameZwTitleLl;

  @NonNull
  public final TextView saveAndContinueScanBtn;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView scanCountTv;

  /**
   * Private constructor; bind calls it only after every lookup has returned a non-null view.
   */
  private FragmentBindTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alreadyScanedTv, @NonNull RecyclerView bindTermRw,
      @NonNull TextView currentShopNameTitleTv, @NonNull TextView currentShopNameTv,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull LinearLayout sameAreaCkLl,
      @NonNull Switch sameAreaSw, @NonNull Switch sameZwSw, @NonNull LinearLayout sameZwTitleLl,
      @NonNull TextView saveAndContinueScanBtn, @NonNull TextView saveBtn,
      @NonNull TextView scanCountTv) {
    this.rootView = rootView;
    this.alreadyScanedTv = alreadyScanedTv;
    this.bindTermRw = bindTermRw;
    this.currentShopNameTitleTv = currentShopNameTitleTv;
    this.currentShopNameTv = currentShopNameTv;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.sameAreaCkLl = sameAreaCkLl;
    this.sameAreaSw = sameAreaSw;
    this.sameZwSw = sameZwSw;
    this.sameZwTitleLl = sameZwTitleLl;
    this.saveAndContinueScanBtn = saveAndContinueScanBtn;
    this.saveBtn = saveBtn;
    this.scanCountTv = scanCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root layout params from parent but returns the
    // root itself, which bind needs; attaching is done below.
    View root = inflater.inflate(R.layout.fragment_bind_table, parent, false);
    // A true attachToParent assumes parent is non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindTableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every lookup first stores its id, so a break leaves id at the failed one; if same_zw_sw is
    // absent, the seven lookups before it succeeded, id equals R.id.same_zw_sw and the message
    // names it.
    missingId: {
      id = R.id.alreadyScanedTv;
      // findChildViewById looks among the views under rootView, not at rootView itself.
      TextView alreadyScanedTv = ViewBindings.findChildViewById(rootView, id);
      if (alreadyScanedTv == null) {
        break missingId;
      }

      // Several ids in this layout use underscores, such as bind_term_rw, while the fields use
      // camel case; the lookup uses the id exactly as written.
      id = R.id.bind_term_rw;
      RecyclerView bindTermRw = ViewBindings.findChildViewById(rootView, id);
      if (bindTermRw == null) {
        break missingId;
      }

      id = R.id.currentShopNameTitleTv;
      TextView currentShopNameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (currentShopNameTitleTv == null) {
        break missingId;
      }

      id = R.id.currentShopNameTv;
      TextView currentShopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (currentShopNameTv == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.same_area_ck_ll;
      LinearLayout sameAreaCkLl = ViewBindings.findChildViewById(rootView, id);
      if (sameAreaCkLl == null) {
        break missingId;
      }

      id = R.id.same_area_sw;
      Switch sameAreaSw = ViewBindings.findChildViewById(rootView, id);
      if (sameAreaSw == null) {
        break missingId;
      }

      id = R.id.same_zw_sw;
      Switch sameZwSw = ViewBindings.findChildViewById(rootView, id);
      if (sameZwSw == null) {
        break missingId;
      }

      id = R.id.same_zw_title_ll;
      LinearLayout sameZwTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (sameZwTitleLl == null) {
        break missingId;
      }

      id = R.id.save_and_continue_scan_btn;
      TextView saveAndContinueScanBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveAndContinueScanBtn == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.scanCountTv;
      TextView scanCountTv = ViewBindings.findChildViewById(rootView, id);
      if (scanCountTv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentBindTableBinding((ConstraintLayout) rootView, alreadyScanedTv, bindTermRw,
          currentShopNameTitleTv, currentShopNameTv, includeTitleBarLayout, sameAreaCkLl,
          sameAreaSw, sameZwSw, sameZwTitleLl, saveAndContinueScanBtn, saveBtn, scanCountTv);
    }
    // Reached only through a break; getResourceName gives the full name of the missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
