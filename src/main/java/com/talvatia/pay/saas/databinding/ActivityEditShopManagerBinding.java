/*
 * Binds the views of the activity_edit_shop_manager layout to typed fields, so callers can reach
 * them without looking them up by id. The static inflate methods build the view tree from that
 * layout and hand its root to bind. bind looks up each required child by id, then either returns a
 * binding that holds all of them or throws, naming the first id it could not find. A binding
 * cannot change once built, because its fields are final and set only by the private constructor.
 * Callers therefore get instances only through inflate or bind.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MyEditText;
import com.talvatia.pay.saas.views.SelectMoreTimesView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.saas.views.UploadPicView;

/**
 * Holds one reference per required child of the layout, plus the root it was bound from;
 * implementing ViewBinding lets generic code reach that root through getRoot.
 */
public final class ActivityEditShopManagerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * RelativeLayout; bind casts the root to that type, so a root of any other class never reaches
   * this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field name is the camel-case form of its layout id, for example the id
   * rv_eat_in_times becomes rvEatInTimes and include_title_bar_layout becomes
   * includeTitleBarLayout; search the layout by the id form when changing a view.
   */
  @NonNull
  public final LinearLayout amtFormatRow;

  @NonNull
  public final TextView amtFormatTitleTv;

  @NonNull
  public final TextView amtFormatTv;

  @NonNull
  public final LinearLayout countryRow;

  @NonNull
  public final TextView countryTitleTv;

  @NonNull
  public final TextView countryTv;

  @NonNull
  public final LinearLayout currencyPositionRow;

  @NonNull
  public final TextView currencyPositionTitleTv;

  @NonNull
  public final TextView currencyPositionTv;

  @NonNull
  public final TextView eatInTimeTv;

  /**
   * Declared with the project's own view class, so the layout element with this id must be that
   * class or a subclass, or the typed lookup in bind fails with a cast error rather than a
   * missing-view error.
   */
  @NonNull
  public final SelectMoreTimesView eatIntSelectTmView;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final LinearLayout latlonRow;

  @NonNull
  public final TextView latlonTitleTv;

  @NonNull
  public final TextView latlonTv;

  @NonNull
  public final TextView openTimeTv;

  @NonNull
  public final RecyclerView rvEatInTimes;

  /**
   * The three channel CheckBoxes are separate widgets with no grouping here, so nothing in this
   * class stops more than one being checked at once.
   */
  @NonNull
  public final CheckBox sellChannelCasiherRb;

  @NonNull
  public final CheckBox sellChannelXCXTangRb;

  @NonNull
  public final CheckBox sellChannelXCXWaiMaiRb;

  @NonNull
  public final TextView sellFormatTv;

  @NonNull
  public final LinearLayout sellFotmatRb;

  @NonNull
  public final TextView shopAuthDisableTv;

  @NonNull
  public final EditText shopContractEt;

  @NonNull
  public final TextView shopContractTitleTv;

  @NonNull
  public final TextView shopLogoHintTv;

  @NonNull
  public final TextView shopLogoTv;

  /**
   * Typed as TextView, so only the TextView API is reachable through this field even though the
   * name ends in Et; changing the layout element to an EditText would still bind, but callers
   * would need a cast to use editing methods.
   */
  @NonNull
  public final TextView shopModelEt;

  @NonNull
  public final LinearLayout shopModelRow;

  @NonNull
  public final TextView shopModelTitleTv;

  /**
   * Typed as the project's MyEditText, so the layout element for shopNameRt must be that class or
   * a subclass.
   */
  @NonNull
  public final MyEditText shopNameRt;

  @NonNull
  public final TextView shopNameTitleTv;

  @NonNull
  public final EditText shopPhoneEt;

  @NonNull
  public final TextView shopPhoneTitleTv;

  @NonNull
  public final TextView shopSiteShowTv;

  @NonNull
  public final TextView shopSiteTitleTv;

  @NonNull
  public final TextView shopSiteTv;

  @NonNull
  public final Switch shopStateSw;

  @NonNull
  public final TextView shopStateTv;

  @NonNull
  public final TextView sumbitTv;

  @NonNull
  public final SelectMoreTimesView takeOutSelectTmView;

  @NonNull
  public final LinearLayout timeZoneRow;

  @NonNull
  public final TextView timeZoneTitleTv;

  @NonNull
  public final TextView timeZoneTv;

  @NonNull
  public final LinearLayout timsLl;

  @NonNull
  public final UploadPicView uploadPicV;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found in
   * the same view tree before any field is set; callers must not assume partial bindings exist.
   */
  private ActivityEditShopManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout amtFormatRow, @NonNull TextView amtFormatTitleTv,
      @NonNull TextView amtFormatTv, @NonNull LinearLayout countryRow,
      @NonNull TextView countryTitleTv, @NonNull TextView countryTv,
      @NonNull LinearLayout currencyPositionRow, @NonNull TextView currencyPositionTitleTv,
      @NonNull TextView currencyPositionTv, @NonNull TextView eatInTimeTv,
      @NonNull SelectMoreTimesView eatIntSelectTmView,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull LinearLayout latlonRow,
      @NonNull TextView latlonTitleTv, @NonNull TextView latlonTv, @NonNull TextView openTimeTv,
      @NonNull RecyclerView rvEatInTimes, @NonNull CheckBox sellChannelCasiherRb,
      @NonNull CheckBox sellChannelXCXTangRb, @NonNull CheckBox sellChannelXCXWaiMaiRb,
      @NonNull TextView sellFormatTv, @NonNull LinearLayout sellFotmatRb,
      @NonNull TextView shopAuthDisableTv, @NonNull EditText shopContractEt,
      @NonNull TextView shopContractTitleTv, @NonNull TextView shopLogoHintTv,
      @NonNull TextView shopLogoTv, @NonNull TextView shopModelEt,
      @NonNull LinearLayout shopModelRow, @NonNull TextView shopModelTitleTv,
      @NonNull MyEditText shopNameRt, @NonNull TextView shopNameTitleTv,
      @NonNull EditText shopPhoneEt, @NonNull TextView shopPhoneTitleTv,
      @NonNull TextView shopSiteShowTv, @NonNull TextView shopSiteTitleTv,
      @NonNull TextView shopSiteTv, @NonNull Switch shopStateSw, @NonNull TextView shopStateTv,
      @NonNull TextView sumbitTv, @NonNull SelectMoreTimesView takeOutSelectTmView,
      @NonNull LinearLayout timeZoneRow, @NonNull TextView timeZoneTitleTv,
      @NonNull TextView timeZoneTv, @NonNull LinearLayout timsLl,
      @NonNull UploadPicView uploadPicV) {
    // Each assignment copies a reference into its final field; the views are not cloned, so
    // changes made through a field act on the live view inside rootView.
    this.rootView = rootView;
    this.amtFormatRow = amtFormatRow;
    this.amtFormatTitleTv = amtFormatTitleTv;
    this.amtFormatTv = amtFormatTv;
    this.countryRow = countryRow;
    this.countryTitleTv = countryTitleTv;
    this.countryTv = countryTv;
    this.currencyPositionRow = currencyPositionRow;
    this.currencyPositionTitleTv = currencyPositionTitleTv;
    this.currencyPositionTv = currencyPositionTv;
    this.eatInTimeTv = eatInTimeTv;
    this.eatIntSelectTmView = eatIntSelectTmView;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.latlonRow = latlonRow;
    this.latlonTitleTv = latlonTitleTv;
    this.latlonTv = latlonTv;
    this.openTimeTv = openTimeTv;
    this.rvEatInTimes = rvEatInTimes;
    this.sellChannelCasiherRb = sellChannelCasiherRb;
    this.sellChannelXCXTangRb = sellChannelXCXTangRb;
    this.sellChannelXCXWaiMaiRb = sellChannelXCXWaiMaiRb;
    this.sellFormatTv = sellFormatTv;
    this.sellFotmatRb = sellFotmatRb;
    this.shopAuthDisableTv = shopAuthDisableTv;
    this.shopContractEt = shopContractEt;
    this.shopContractTitleTv = shopContractTitleTv;
    this.shopLogoHintTv = shopLogoHintTv;
    this.shopLogoTv = shopLogoTv;
    this.shopModelEt = shopModelEt;
    this.shopModelRow = shopModelRow;
    this.shopModelTitleTv = shopModelTitleTv;
    this.shopNameRt = shopNameRt;
    this.shopNameTitleTv = shopNameTitleTv;
    this.shopPhoneEt = shopPhoneEt;
    this.shopPhoneTitleTv = shopPhoneTitleTv;
    this.shopSiteShowTv = shopSiteShowTv;
    this.shopSiteTitleTv = shopSiteTitleTv;
    this.shopSiteTv = shopSiteTv;
    this.shopStateSw = shopStateSw;
    this.shopStateTv = shopStateTv;
    this.sumbitTv = sumbitTv;
    this.takeOutSelectTmView = takeOutSelectTmView;
    this.timeZoneRow = timeZoneRow;
    this.timeZoneTitleTv = timeZoneTitleTv;
    this.timeZoneTv = timeZoneTv;
    this.timsLl = timsLl;
    this.uploadPicV = uploadPicV;
  }

  /**
   * Returns the exact root given to bind or created by inflate, never a copy, so adding it to a
   * parent or setting it as content affects the bound tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the layout's own root layout params are not
   * resolved against any container; suited to setContentView, where the window supplies the
   * parent.
   */
  @NonNull
  public static ActivityEditShopManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which keeps the null parent from ever
    // being used by the addView step below.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be a non-null container, because the
   * method calls addView on it directly after inflating.
   */
  @NonNull
  public static ActivityEditShopManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attaching is requested; with true,
    // LayoutInflater returns the parent instead of the layout's root, and bind would then search
    // and cast the parent.
    View root = inflater.inflate(R.layout.activity_edit_shop_manager, parent, false);
    // Attaching happens after inflation so the root gets the parent's layout params from the
    // inflate call above and is added only once.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so every binding, whichever way it is built, passes the same
    // full set of required-view checks.
    return bind(root);
  }

  /**
   * Requires rootView to be the RelativeLayout root of this layout; the child lookups run first
   * and the cast to RelativeLayout happens only once all of them succeed.
   */
  @NonNull
  public static ActivityEditShopManagerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The labelled block is left either by the return after the last lookup or by a break on the
    // first null, so the code after the block runs only on failure and id still holds the failing
    // lookup's id.
    missingId: {
      // id is reassigned before every lookup so that, at a break, it names exactly the view just
      // searched for; dropping one of these assignments would report the previous view's id
      // instead.
      id = R.id.amtFormatRow;
      // findChildViewById is generic, so the result type is taken from the variable; a view with
      // this id but an incompatible class throws ClassCastException here rather than falling
      // through to the missing-view message.
      LinearLayout amtFormatRow = ViewBindings.findChildViewById(rootView, id);
      if (amtFormatRow == null) {
        break missingId;
      }

      id = R.id.amtFormatTitleTv;
      TextView amtFormatTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (amtFormatTitleTv == null) {
        break missingId;
      }

      id = R.id.amtFormatTv;
      TextView amtFormatTv = ViewBindings.findChildViewById(rootView, id);
      if (amtFormatTv == null) {
        break missingId;
      }

      id = R.id.countryRow;
      LinearLayout countryRow = ViewBindings.findChildViewById(rootView, id);
      if (countryRow == null) {
        break missingId;
      }

      id = R.id.countryTitleTv;
      TextView countryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (countryTitleTv == null) {
        break missingId;
      }

      id = R.id.countryTv;
      TextView countryTv = ViewBindings.findChildViewById(rootView, id);
      if (countryTv == null) {
        break missingId;
      }

      id = R.id.currencyPositionRow;
      LinearLayout currencyPositionRow = ViewBindings.findChildViewById(rootView, id);
      if (currencyPositionRow == null) {
        break missingId;
      }

      id = R.id.currencyPositionTitleTv;
      TextView currencyPositionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyPositionTitleTv == null) {
        break missingId;
      }

      id = R.id.currencyPositionTv;
      TextView currencyPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyPositionTv == null) {
        break missingId;
      }

      id = R.id.eatInTimeTv;
      TextView eatInTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (eatInTimeTv == null) {
        break missingId;
      }

      id = R.id.eatIntSelectTmView;
      SelectMoreTimesView eatIntSelectTmView = ViewBindings.findChildViewById(rootView, id);
      if (eatIntSelectTmView == null) {
        break missingId;
      }

      // The id spelled include_title_bar_layout maps to the TitleBarView field
      // includeTitleBarLayout; the element with that id must be a TitleBarView or subclass.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.latlonRow;
      LinearLayout latlonRow = ViewBindings.findChildViewById(rootView, id);
      if (latlonRow == null) {
        break missingId;
      }

      id = R.id.latlonTitleTv;
      TextView latlonTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (latlonTitleTv == null) {
        break missingId;
      }

      id = R.id.latlonTv;
      TextView latlonTv = ViewBindings.findChildViewById(rootView, id);
      if (latlonTv == null) {
        break missingId;
      }

      id = R.id.openTimeTv;
      TextView openTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (openTimeTv == null) {
        break missingId;
      }

      // A RecyclerView found here is only referenced; no adapter or layout manager is attached by
      // the binding, so callers set those up themselves.
      id = R.id.rv_eat_in_times;
      RecyclerView rvEatInTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvEatInTimes == null) {
        break missingId;
      }

      id = R.id.sellChannelCasiherRb;
      CheckBox sellChannelCasiherRb = ViewBindings.findChildViewById(rootView, id);
      if (sellChannelCasiherRb == null) {
        break missingId;
      }

      id = R.id.sellChannelXCXTangRb;
      CheckBox sellChannelXCXTangRb = ViewBindings.findChildViewById(rootView, id);
      if (sellChannelXCXTangRb == null) {
        break missingId;
      }

      id = R.id.sellChannelXCXWaiMaiRb;
      CheckBox sellChannelXCXWaiMaiRb = ViewBindings.findChildViewById(rootView, id);
      if (sellChannelXCXWaiMaiRb == null) {
        break missingId;
      }

      id = R.id.sellFormatTv;
      TextView sellFormatTv = ViewBindings.findChildViewById(rootView, id);
      if (sellFormatTv == null) {
        break missingId;
      }

      id = R.id.sellFotmatRb;
      LinearLayout sellFotmatRb = ViewBindings.findChildViewById(rootView, id);
      if (sellFotmatRb == null) {
        break missingId;
      }

      id = R.id.shopAuthDisableTv;
      TextView shopAuthDisableTv = ViewBindings.findChildViewById(rootView, id);
      if (shopAuthDisableTv == null) {
        break missingId;
      }

      id = R.id.shopContractEt;
      EditText shopContractEt = ViewBindings.findChildViewById(rootView, id);
      if (shopContractEt == null) {
        break missingId;
      }

      id = R.id.shopContractTitleTv;
      TextView shopContractTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (shopContractTitleTv == null) {
        break missingId;
      }

      id = R.id.shopLogoHintTv;
      TextView shopLogoHintTv = ViewBindings.findChildViewById(rootView, id);
      if (shopLogoHintTv == null) {
        break missingId;
      }

      id = R.id.shopLogoTv;
      TextView shopLogoTv = ViewBindings.findChildViewById(rootView, id);
      if (shopLogoTv == null) {
        break missingId;
      }

      id = R.id.shopModelEt;
      TextView shopModelEt = ViewBindings.findChildViewById(rootView, id);
      if (shopModelEt == null) {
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

      id = R.id.shopNameRt;
      MyEditText shopNameRt = ViewBindings.findChildViewById(rootView, id);
      if (shopNameRt == null) {
        break missingId;
      }

      id = R.id.shopNameTitleTv;
      TextView shopNameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTitleTv == null) {
        break missingId;
      }

      id = R.id.shopPhoneEt;
      EditText shopPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (shopPhoneEt == null) {
        break missingId;
      }

      id = R.id.shopPhoneTitleTv;
      TextView shopPhoneTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (shopPhoneTitleTv == null) {
        break missingId;
      }

      id = R.id.shopSiteShowTv;
      TextView shopSiteShowTv = ViewBindings.findChildViewById(rootView, id);
      if (shopSiteShowTv == null) {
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

      id = R.id.shopStateSw;
      Switch shopStateSw = ViewBindings.findChildViewById(rootView, id);
      if (shopStateSw == null) {
        break missingId;
      }

      id = R.id.shopStateTv;
      TextView shopStateTv = ViewBindings.findChildViewById(rootView, id);
      if (shopStateTv == null) {
        break missingId;
      }

      id = R.id.sumbitTv;
      TextView sumbitTv = ViewBindings.findChildViewById(rootView, id);
      if (sumbitTv == null) {
        break missingId;
      }

      id = R.id.takeOutSelectTmView;
      SelectMoreTimesView takeOutSelectTmView = ViewBindings.findChildViewById(rootView, id);
      if (takeOutSelectTmView == null) {
        break missingId;
      }

      id = R.id.timeZoneRow;
      LinearLayout timeZoneRow = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneRow == null) {
        break missingId;
      }

      id = R.id.timeZoneTitleTv;
      TextView timeZoneTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneTitleTv == null) {
        break missingId;
      }

      id = R.id.timeZoneTv;
      TextView timeZoneTv = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneTv == null) {
        break missingId;
      }

      id = R.id.timsLl;
      LinearLayout timsLl = ViewBindings.findChildViewById(rootView, id);
      if (timsLl == null) {
        break missingId;
      }

      // The 46 lookups run in this fixed order, so when several views are absent the first in
      // order is reported: if both countryTv and timeZoneTv are missing, the exception names
      // countryTv, because its check runs first and breaks before timeZoneTv is tried.
      id = R.id.uploadPicV;
      UploadPicView uploadPicV = ViewBindings.findChildViewById(rootView, id);
      if (uploadPicV == null) {
        break missingId;
      }

      // Reached only when all 46 lookups returned non-null; the cast throws ClassCastException if
      // the root is not a RelativeLayout, a different failure from a missing child.
      return new ActivityEditShopManagerBinding((RelativeLayout) rootView, amtFormatRow,
          amtFormatTitleTv, amtFormatTv, countryRow, countryTitleTv, countryTv,
          currencyPositionRow, currencyPositionTitleTv, currencyPositionTv, eatInTimeTv,
          eatIntSelectTmView, includeTitleBarLayout, latlonRow, latlonTitleTv, latlonTv,
          openTimeTv, rvEatInTimes, sellChannelCasiherRb, sellChannelXCXTangRb,
          sellChannelXCXWaiMaiRb, sellFormatTv, sellFotmatRb, shopAuthDisableTv, shopContractEt,
          shopContractTitleTv, shopLogoHintTv, shopLogoTv, shopModelEt, shopModelRow,
          shopModelTitleTv, shopNameRt, shopNameTitleTv, shopPhoneEt, shopPhoneTitleTv,
          shopSiteShowTv, shopSiteTitleTv, shopSiteTv, shopStateSw, shopStateTv, sumbitTv,
          takeOutSelectTmView, timeZoneRow, timeZoneTitleTv, timeZoneTv, timsLl, uploadPicV);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id such as countryTv instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is NullPointerException even though nothing was dereferenced; callers catching
    // a specific type for a bad layout must catch this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
