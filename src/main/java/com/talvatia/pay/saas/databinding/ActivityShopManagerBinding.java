/*
 * Gives typed access to the 27 child views of the activity_shop_manager layout, among them a
 * TitleBarView, a FlexboxLayout and a Switch, under a RelativeLayout root. inflate builds the view
 * tree from that layout and passes its root to bind. bind looks up the children one at a time in a
 * fixed order and hands them to the private constructor only when all are present. A missing child
 * stops the lookup at once and raises a NullPointerException carrying that child's resource name,
 * so no partly filled binding is ever returned.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;
import com.google.android.flexbox.FlexboxLayout;

public final class ActivityShopManagerBinding implements ViewBinding {
  /**
   * The inflated root itself, not one of the looked-up children; bind casts it to RelativeLayout
   * and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout eatInLl;

  @NonNull
  public final TextView editShopTv;

  /**
   * Looked up through R.id.include_title_bar_layout; the field name is the camel-case form of that
   * ID.
   */
  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final TextView sellChannelCasiherTv;

  /**
   * Declared as FlexboxLayout from the flexbox library, so the layout must use that class or a
   * subclass at this ID.
   */
  @NonNull
  public final FlexboxLayout sellChannelRl;

  @NonNull
  public final TextView sellChannelXCXTangTv;

  @NonNull
  public final TextView sellChannelXCXWaiMaiTv;

  @NonNull
  public final TextView shopContractTitleTv;

  @NonNull
  public final TextView shopContracterTv;

  @NonNull
  public final ImageView shopImgIv;

  @NonNull
  public final LinearLayout shopModelRow;

  @NonNull
  public final TextView shopModelTitleTv;

  @NonNull
  public final TextView shopModelTv;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final TextView shopPermissionTv;

  @NonNull
  public final TextView shopPhoneTitleTv;

  @NonNull
  public final TextView shopPhoneTv;

  /**
   * Typed as the platform android.widget.Switch, so the view declared at R.id.shopRunSw must be
   * that class or a subclass.
   */
  @NonNull
  public final Switch shopRunSw;

  @NonNull
  public final TextView shopRunTitleTv;

  @NonNull
  public final TextView shopRunTv;

  @NonNull
  public final TextView shopSiteTitleTv;

  @NonNull
  public final TextView shopSiteTv;

  @NonNull
  public final LinearLayout takeOutLl;

  @NonNull
  public final LinearLayout tangshiRl;

  @NonNull
  public final TextView tangshiTitleTv;

  @NonNull
  public final LinearLayout waiMaiRl;

  @NonNull
  public final TextView waiMaiTitleTv;

  /**
   * Private and called only from bind once all 28 references are known to be non-null. The
   * argument order in bind must match this parameter list exactly: many neighbouring parameters
   * share the TextView type, so a swapped pair would still compile and would silently bind the
   * wrong views.
   */
  private ActivityShopManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout eatInLl, @NonNull TextView editShopTv,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull TextView sellChannelCasiherTv,
      @NonNull FlexboxLayout sellChannelRl, @NonNull TextView sellChannelXCXTangTv,
      @NonNull TextView sellChannelXCXWaiMaiTv, @NonNull TextView shopContractTitleTv,
      @NonNull TextView shopContracterTv, @NonNull ImageView shopImgIv,
      @NonNull LinearLayout shopModelRow, @NonNull TextView shopModelTitleTv,
      @NonNull TextView shopModelTv, @NonNull TextView shopNameTv,
      @NonNull TextView shopPermissionTv, @NonNull TextView shopPhoneTitleTv,
      @NonNull TextView shopPhoneTv, @NonNull Switch shopRunSw, @NonNull TextView shopRunTitleTv,
      @NonNull TextView shopRunTv, @NonNull TextView shopSiteTitleTv, @NonNull TextView shopSiteTv,
      @NonNull LinearLayout takeOutLl, @NonNull LinearLayout tangshiRl,
      @NonNull TextView tangshiTitleTv, @NonNull LinearLayout waiMaiRl,
      @NonNull TextView waiMaiTitleTv) {
    this.rootView = rootView;
    this.eatInLl = eatInLl;
    this.editShopTv = editShopTv;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.sellChannelCasiherTv = sellChannelCasiherTv;
    this.sellChannelRl = sellChannelRl;
    this.sellChannelXCXTangTv = sellChannelXCXTangTv;
    this.sellChannelXCXWaiMaiTv = sellChannelXCXWaiMaiTv;
    this.shopContractTitleTv = shopContractTitleTv;
    this.shopContracterTv = shopContracterTv;
    this.shopImgIv = shopImgIv;
    this.shopModelRow = shopModelRow;
    this.shopModelTitleTv = shopModelTitleTv;
    this.shopModelTv = shopModelTv;
    this.shopNameTv = shopNameTv;
    this.shopPermissionTv = shopPermissionTv;
    this.shopPhoneTitleTv = shopPhoneTitleTv;
    this.shopPhoneTv = shopPhoneTv;
    this.shopRunSw = shopRunSw;
    this.shopRunTitleTv = shopRunTitleTv;
    this.shopRunTv = shopRunTv;
    this.shopSiteTitleTv = shopSiteTitleTv;
    this.shopSiteTv = shopSiteTv;
    this.takeOutLl = takeOutLl;
    this.tangshiRl = tangshiRl;
    this.tangshiTitleTv = tangshiTitleTv;
    this.waiMaiRl = waiMaiRl;
    this.waiMaiTitleTv = waiMaiTitleTv;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a parent and is left unattached.
   */
  @NonNull
  public static ActivityShopManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so it can build the root's layout params; attaching is
    // done by hand in the next step.
    View root = inflater.inflate(R.layout.activity_shop_manager, parent, false);
    // attachToParent set to true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below, and id is set before each one, so at a break id names the
    // first child that was not found. For example, if both shopImgIv and shopRunSw are absent, the
    // message names shopImgIv's ID, because that lookup comes first.
    missingId: {
      id = R.id.eatInLl;
      LinearLayout eatInLl = ViewBindings.findChildViewById(rootView, id);
      if (eatInLl == null) {
        break missingId;
      }

      id = R.id.editShopTv;
      TextView editShopTv = ViewBindings.findChildViewById(rootView, id);
      if (editShopTv == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.sellChannelCasiherTv;
      TextView sellChannelCasiherTv = ViewBindings.findChildViewById(rootView, id);
      if (sellChannelCasiherTv == null) {
        break missingId;
      }

      id = R.id.sellChannelRl;
      // The lookup result is cast to the declared type on assignment, so a view of another class
      // at this ID throws ClassCastException here rather than the missing-view exception.
      FlexboxLayout sellChannelRl = ViewBindings.findChildViewById(rootView, id);
      if (sellChannelRl == null) {
        break missingId;
      }

      id = R.id.sellChannelXCXTangTv;
      TextView sellChannelXCXTangTv = ViewBindings.findChildViewById(rootView, id);
      if (sellChannelXCXTangTv == null) {
        break missingId;
      }

      id = R.id.sellChannelXCXWaiMaiTv;
      TextView sellChannelXCXWaiMaiTv = ViewBindings.findChildViewById(rootView, id);
      if (sellChannelXCXWaiMaiTv == null) {
        break missingId;
      }

      id = R.id.shopContractTitleTv;
      TextView shopContractTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (shopContractTitleTv == null) {
        break missingId;
      }

      id = R.id.shopContracterTv;
      TextView shopContracterTv = ViewBindings.findChildViewById(rootView, id);
      if (shopContracterTv == null) {
        break missingId;
      }

      id = R.id.shopImgIv;
      ImageView shopImgIv = ViewBindings.findChildViewById(rootView, id);
      if (shopImgIv == null) {
        break missingId;
      }

      id = R.id.shopModelRow;
      LinearLayout shopModelRow = ViewBindings.findChildViewById(rootView, id);
      if (shopModelRow == null) {
        break missingId;
      }

      id = R.id.shopModelTitleTv;
      TextView shopModelTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (shopModelTitleTv == null) {
        break missingId;
      }

      id = R.id.shopModelTv;
      TextView shopModelTv = ViewBindings.findChildViewById(rootView, id);
      if (shopModelTv == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.shopPermissionTv;
      TextView shopPermissionTv = ViewBindings.findChildViewById(rootView, id);
      if (shopPermissionTv == null) {
        break missingId;
      }

      id = R.id.shopPhoneTitleTv;
      TextView shopPhoneTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (shopPhoneTitleTv == null) {
        break missingId;
      }

      id = R.id.shopPhoneTv;
      TextView shopPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (shopPhoneTv == null) {
        break missingId;
      }

      id = R.id.shopRunSw;
      // Same rule as the other typed lookups: the view at this ID must be a Switch, or the
      // assignment throws ClassCastException.
      Switch shopRunSw = ViewBindings.findChildViewById(rootView, id);
      if (shopRunSw == null) {
        break missingId;
      }

      id = R.id.shopRunTitleTv;
      TextView shopRunTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (shopRunTitleTv == null) {
        break missingId;
      }

      id = R.id.shopRunTv;
      TextView shopRunTv = ViewBindings.findChildViewById(rootView, id);
      if (shopRunTv == null) {
        break missingId;
      }

      id = R.id.shopSiteTitleTv;
      TextView shopSiteTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (shopSiteTitleTv == null) {
        break missingId;
      }

      id = R.id.shopSiteTv;
      TextView shopSiteTv = ViewBindings.findChildViewById(rootView, id);
      if (shopSiteTv == null) {
        break missingId;
      }

      id = R.id.takeOutLl;
      LinearLayout takeOutLl = ViewBindings.findChildViewById(rootView, id);
      if (takeOutLl == null) {
        break missingId;
      }

      id = R.id.tangshiRl;
      LinearLayout tangshiRl = ViewBindings.findChildViewById(rootView, id);
      if (tangshiRl == null) {
        break missingId;
      }

      id = R.id.tangshiTitleTv;
      TextView tangshiTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tangshiTitleTv == null) {
        break missingId;
      }

      id = R.id.waiMaiRl;
      LinearLayout waiMaiRl = ViewBindings.findChildViewById(rootView, id);
      if (waiMaiRl == null) {
        break missingId;
      }

      id = R.id.waiMaiTitleTv;
      TextView waiMaiTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (waiMaiTitleTv == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed; the arguments follow the constructor's
      // parameter order.
      return new ActivityShopManagerBinding((RelativeLayout) rootView, eatInLl, editShopTv,
          includeTitleBarLayout, sellChannelCasiherTv, sellChannelRl, sellChannelXCXTangTv,
          sellChannelXCXWaiMaiTv, shopContractTitleTv, shopContracterTv, shopImgIv, shopModelRow,
          shopModelTitleTv, shopModelTv, shopNameTv, shopPermissionTv, shopPhoneTitleTv,
          shopPhoneTv, shopRunSw, shopRunTitleTv, shopRunTv, shopSiteTitleTv, shopSiteTv,
          takeOutLl, tangshiRl, tangshiTitleTv, waiMaiRl, waiMaiTitleTv);
    }
    // Uses rootView's resources to turn the int ID into its full name, in the package:type/entry
    // form, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
