/*
 * Connects the views of R.layout.activuty_main_store_wine to 35 typed public fields plus a private
 * RelativeLayout root. Control enters through inflate, which builds the tree and forwards its root
 * to bind, or through bind directly with a root inflated elsewhere. bind resolves each id in a
 * fixed order and leaves at the first lookup that returns null, throwing with that id's resource
 * name. Otherwise it passes every reference to the private constructor. The binding keeps no state
 * beyond these final references, so it reflects only the tree it was built from, and a fresh tree
 * needs a fresh call to bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

/**
 * Each public field refers to a descendant of the root and is final, so a binding cannot be
 * re-pointed at other views after construction.
 */
public final class ActivutyMainStoreWineBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts its argument to RelativeLayout, so the layout's outermost
   * element has to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as FrameLayout rather than a button class, as are newAddPositionBtn and storePositionBtn,
   * while getCheckCodeBtn is a TextView. Click handling on all of them goes through the View
   * listener methods.
   */
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final LinearLayout bottomBtnLl;

  @NonNull
  public final LinearLayout btnLl;

  @NonNull
  public final EditText checkCodeEt;

  @NonNull
  public final TextView getCheckCodeBtn;

  @NonNull
  public final TextView getWineTv;

  @NonNull
  public final TextView infoCanGetCountTv;

  @NonNull
  public final TextView infoExpireTv;

  @NonNull
  public final TextView infoOperatorTv;

  @NonNull
  public final TextView infoPhoneTv;

  @NonNull
  public final TextView infoPositionNmTv;

  @NonNull
  public final TextView infoStoreTmTv;

  @NonNull
  public final ListView leftListView;

  @NonNull
  public final FrameLayout newAddPositionBtn;

  /**
   * NoDataView is an app class. The view with this id in the layout must be of that class, or the
   * assignment in bind throws ClassCastException instead of the missing-view NullPointerException.
   */
  @NonNull
  public final NoDataView noDataView;

  @NonNull
  public final TextView queryTv;

  @NonNull
  public final LinearLayout remarkContainerLl;

  @NonNull
  public final TextView remarkContentTv;

  @NonNull
  public final TextView remarkLabelTv;

  @NonNull
  public final LinearLayout remarkLl;

  @NonNull
  public final TextView remarkTitleTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final ImageView scanWineIv;

  /**
   * The field name is camelCase but its id is R.id.search_delete_fl. The same holds for searchEt
   * and searchIvDelete, and error messages use the id name, not the field name.
   */
  @NonNull
  public final FrameLayout searchDeleteFl;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final ImageView searchIvDelete;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final FrameLayout smsCodeLl;

  @NonNull
  public final FrameLayout storePositionBtn;

  @NonNull
  public final LinearLayout sysRemarkLl;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * A RecyclerView from androidx, while leftListView is a platform ListView, so each takes its own
   * adapter type when populated.
   */
  @NonNull
  public final RecyclerView wineDetailsRw;

  @NonNull
  public final ImageView winePicIv;

  @NonNull
  public final LinearLayout wineRocardLl;

  /**
   * Argument order matches both the lookup sequence in bind and the call at its end. All 36
   * arguments are passed by position, so two neighbours of the same type swapped by mistake would
   * still compile.
   */
  private ActivutyMainStoreWineBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout backBtn, @NonNull LinearLayout bottomBtnLl,
      @NonNull LinearLayout btnLl, @NonNull EditText checkCodeEt,
      @NonNull TextView getCheckCodeBtn, @NonNull TextView getWineTv,
      @NonNull TextView infoCanGetCountTv, @NonNull TextView infoExpireTv,
      @NonNull TextView infoOperatorTv, @NonNull TextView infoPhoneTv,
      @NonNull TextView infoPositionNmTv, @NonNull TextView infoStoreTmTv,
      @NonNull ListView leftListView, @NonNull FrameLayout newAddPositionBtn,
      @NonNull NoDataView noDataView, @NonNull TextView queryTv,
      @NonNull LinearLayout remarkContainerLl, @NonNull TextView remarkContentTv,
      @NonNull TextView remarkLabelTv, @NonNull LinearLayout remarkLl,
      @NonNull TextView remarkTitleTv, @NonNull TextView remarkTv, @NonNull ImageView scanWineIv,
      @NonNull FrameLayout searchDeleteFl, @NonNull EditText searchEt, @NonNull ImageView searchIv,
      @NonNull ImageView searchIvDelete, @NonNull RelativeLayout searchLayout,
      @NonNull FrameLayout smsCodeLl, @NonNull FrameLayout storePositionBtn,
      @NonNull LinearLayout sysRemarkLl, @NonNull RelativeLayout topLayout,
      @NonNull RecyclerView wineDetailsRw, @NonNull ImageView winePicIv,
      @NonNull LinearLayout wineRocardLl) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomBtnLl = bottomBtnLl;
    this.btnLl = btnLl;
    this.checkCodeEt = checkCodeEt;
    this.getCheckCodeBtn = getCheckCodeBtn;
    this.getWineTv = getWineTv;
    this.infoCanGetCountTv = infoCanGetCountTv;
    this.infoExpireTv = infoExpireTv;
    this.infoOperatorTv = infoOperatorTv;
    this.infoPhoneTv = infoPhoneTv;
    this.infoPositionNmTv = infoPositionNmTv;
    this.infoStoreTmTv = infoStoreTmTv;
    this.leftListView = leftListView;
    this.newAddPositionBtn = newAddPositionBtn;
    this.noDataView = noDataView;
    this.queryTv = queryTv;
    this.remarkContainerLl = remarkContainerLl;
    this.remarkContentTv = remarkContentTv;
    this.remarkLabelTv = remarkLabelTv;
    this.remarkLl = remarkLl;
    this.remarkTitleTv = remarkTitleTv;
    this.remarkTv = remarkTv;
    this.scanWineIv = scanWineIv;
    this.searchDeleteFl = searchDeleteFl;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.searchIvDelete = searchIvDelete;
    this.searchLayout = searchLayout;
    this.smsCodeLl = smsCodeLl;
    this.storePositionBtn = storePositionBtn;
    this.sysRemarkLl = sysRemarkLl;
    this.topLayout = topLayout;
    this.wineDetailsRw = wineDetailsRw;
    this.winePicIv = winePicIv;
    this.wineRocardLl = wineRocardLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that bind was given, typed as RelativeLayout instead of the View
    // that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ActivutyMainStoreWineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which leaves the root unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivutyMainStoreWineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the layout's own root rather than
    // the parent. The parent only informs layout params, and attaching is left to the explicit
    // step below.
    View root = inflater.inflate(R.layout.activuty_main_store_wine, parent, false);
    // With attachToParent true, parent must be non-null, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated tree goes through the same lookups as a root
    // passed to bind directly.
    return bind(root);
  }

  /**
   * Searches below rootView with ViewBindings.findChildViewById, which returns null when rootView
   * is not a ViewGroup. A plain View root therefore fails at the first lookup, and the message
   * names backBtn.
   */
  @NonNull
  public static ActivutyMainStoreWineBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Only a break reaches the code after this block, since the success path returns inside it.
    // This keeps one throw for all 35 lookups.
    missingId: {
      // The order of lookups decides which id is reported. With both search_et and winePicIv
      // absent, the block breaks at search_et, the earlier of the two, and winePicIv is never
      // looked up.
      id = R.id.backBtn;
      FrameLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottomBtnLl;
      LinearLayout bottomBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLl == null) {
        break missingId;
      }

      id = R.id.btnLl;
      LinearLayout btnLl = ViewBindings.findChildViewById(rootView, id);
      if (btnLl == null) {
        break missingId;
      }

      id = R.id.checkCodeEt;
      EditText checkCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (checkCodeEt == null) {
        break missingId;
      }

      id = R.id.getCheckCodeBtn;
      TextView getCheckCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (getCheckCodeBtn == null) {
        break missingId;
      }

      id = R.id.getWineTv;
      TextView getWineTv = ViewBindings.findChildViewById(rootView, id);
      if (getWineTv == null) {
        break missingId;
      }

      id = R.id.infoCanGetCountTv;
      TextView infoCanGetCountTv = ViewBindings.findChildViewById(rootView, id);
      if (infoCanGetCountTv == null) {
        break missingId;
      }

      id = R.id.infoExpireTv;
      TextView infoExpireTv = ViewBindings.findChildViewById(rootView, id);
      if (infoExpireTv == null) {
        break missingId;
      }

      id = R.id.infoOperatorTv;
      TextView infoOperatorTv = ViewBindings.findChildViewById(rootView, id);
      if (infoOperatorTv == null) {
        break missingId;
      }

      id = R.id.infoPhoneTv;
      TextView infoPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (infoPhoneTv == null) {
        break missingId;
      }

      id = R.id.infoPositionNmTv;
      TextView infoPositionNmTv = ViewBindings.findChildViewById(rootView, id);
      if (infoPositionNmTv == null) {
        break missingId;
      }

      id = R.id.infoStoreTmTv;
      TextView infoStoreTmTv = ViewBindings.findChildViewById(rootView, id);
      if (infoStoreTmTv == null) {
        break missingId;
      }

      id = R.id.leftListView;
      ListView leftListView = ViewBindings.findChildViewById(rootView, id);
      if (leftListView == null) {
        break missingId;
      }

      id = R.id.newAddPositionBtn;
      FrameLayout newAddPositionBtn = ViewBindings.findChildViewById(rootView, id);
      if (newAddPositionBtn == null) {
        break missingId;
      }

      id = R.id.noDataView;
      NoDataView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.queryTv;
      TextView queryTv = ViewBindings.findChildViewById(rootView, id);
      if (queryTv == null) {
        break missingId;
      }

      id = R.id.remarkContainerLl;
      LinearLayout remarkContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (remarkContainerLl == null) {
        break missingId;
      }

      id = R.id.remarkContentTv;
      TextView remarkContentTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkContentTv == null) {
        break missingId;
      }

      id = R.id.remarkLabelTv;
      TextView remarkLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkLabelTv == null) {
        break missingId;
      }

      id = R.id.remarkLl;
      LinearLayout remarkLl = ViewBindings.findChildViewById(rootView, id);
      if (remarkLl == null) {
        break missingId;
      }

      id = R.id.remarkTitleTv;
      TextView remarkTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitleTv == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.scanWineIv;
      ImageView scanWineIv = ViewBindings.findChildViewById(rootView, id);
      if (scanWineIv == null) {
        break missingId;
      }

      id = R.id.search_delete_fl;
      FrameLayout searchDeleteFl = ViewBindings.findChildViewById(rootView, id);
      if (searchDeleteFl == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.search_iv_delete;
      ImageView searchIvDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchIvDelete == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.smsCodeLl;
      FrameLayout smsCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeLl == null) {
        break missingId;
      }

      id = R.id.storePositionBtn;
      FrameLayout storePositionBtn = ViewBindings.findChildViewById(rootView, id);
      if (storePositionBtn == null) {
        break missingId;
      }

      id = R.id.sysRemarkLl;
      LinearLayout sysRemarkLl = ViewBindings.findChildViewById(rootView, id);
      if (sysRemarkLl == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.wineDetailsRw;
      RecyclerView wineDetailsRw = ViewBindings.findChildViewById(rootView, id);
      if (wineDetailsRw == null) {
        break missingId;
      }

      id = R.id.winePicIv;
      ImageView winePicIv = ViewBindings.findChildViewById(rootView, id);
      if (winePicIv == null) {
        break missingId;
      }

      id = R.id.wineRocardLl;
      LinearLayout wineRocardLl = ViewBindings.findChildViewById(rootView, id);
      if (wineRocardLl == null) {
        break missingId;
      }

      // Reached only after all 35 lookups returned views. The cast to RelativeLayout can still
      // fail with ClassCastException if the root is another ViewGroup type that contains every id.
      return new ActivutyMainStoreWineBinding((RelativeLayout) rootView, backBtn, bottomBtnLl,
          btnLl, checkCodeEt, getCheckCodeBtn, getWineTv, infoCanGetCountTv, infoExpireTv,
          infoOperatorTv, infoPhoneTv, infoPositionNmTv, infoStoreTmTv, leftListView,
          newAddPositionBtn, noDataView, queryTv, remarkContainerLl, remarkContentTv,
          remarkLabelTv, remarkLl, remarkTitleTv, remarkTv, scanWineIv, searchDeleteFl, searchEt,
          searchIv, searchIvDelete, searchLayout, smsCodeLl, storePositionBtn, sysRemarkLl,
          topLayout, wineDetailsRw, winePicIv, wineRocardLl);
    }
    // Turns the numeric id into its qualified name, package:type/entry, so a missing search_et
    // shows up as an id/search_et entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view produces this same exception type, so a caller can tell which view is
    // absent only from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
