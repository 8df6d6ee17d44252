/*
 * Holds typed references to each view in the second screen settings layout,
 * R.layout.activity_second_screen_setting_activity. inflate builds the tree unattached and passes
 * its root to bind. bind looks up each of the 27 required children by id in field order and either
 * returns a populated instance that never changes or throws a NullPointerException naming the
 * first id it cannot find. Two fields are Banner views from the com.youth.banner library and one
 * is the app's TitleBarView, so those ids must map to those classes in the layout. getRoot exposes
 * the ConstraintLayout root.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;
import com.youth.banner.Banner;

public final class ActivitySecondScreenSettingActivityBinding implements ViewBinding {
  /**
   * Private; getRoot returns it with the narrowed ConstraintLayout type, which matches the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adPicSettingTv;

  /**
   * Typed as the library's Banner, so callers can use Banner methods without casting; the layout
   * entry with this id must be a Banner or a subclass. banBanner follows the same rule.
   */
  @NonNull
  public final Banner allPicBanner;

  /**
   * Typed as plain View, so only View methods are available without a cast; bottomView, line and
   * screenAdTitleView are typed the same way.
   */
  @NonNull
  public final View allScreenAdTitleView;

  @NonNull
  public final TextView allScreenHintTv;

  @NonNull
  public final TextView alllunTitileTv;

  @NonNull
  public final TextView allpixTv;

  @NonNull
  public final TextView allscreenAdTitleTv;

  @NonNull
  public final Banner banBanner;

  @NonNull
  public final ImageView banPicIv;

  @NonNull
  public final TextView banScreenHintTv;

  @NonNull
  public final TextView banpixTv;

  @NonNull
  public final View bottomView;

  /**
   * Bound through the id include_title_bar_layout, the only snake_case id in this layout, and
   * typed as the app's TitleBarView.
   */
  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final View line;

  @NonNull
  public final TextView lunTitileTv;

  /**
   * This is android.widget.Switch, so the layout entry must be that framework class or a subclass;
   * payCodeSw has the same requirement.
   */
  @NonNull
  public final Switch openADSw;

  @NonNull
  public final RelativeLayout openAdRl;

  @NonNull
  public final Switch payCodeSw;

  @NonNull
  public final RelativeLayout payTypeRl;

  @NonNull
  public final TextView playTimeTv;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView screenAdTitleTv;

  @NonNull
  public final View screenAdTitleView;

  @NonNull
  public final TextView selectBanPicTv;

  @NonNull
  public final TextView selectFullPicTv;

  @NonNull
  public final TextView selectShopNameTv;

  @NonNull
  public final RelativeLayout speedRl;

  /**
   * Takes the root plus each bound view in field order. Only bind calls it, after every view has
   * passed its null check.
   */
  private ActivitySecondScreenSettingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adPicSettingTv, @NonNull Banner allPicBanner,
      @NonNull View allScreenAdTitleView, @NonNull TextView allScreenHintTv,
      @NonNull TextView alllunTitileTv, @NonNull TextView allpixTv,
      @NonNull TextView allscreenAdTitleTv, @NonNull Banner banBanner, @NonNull ImageView banPicIv,
      @NonNull TextView banScreenHintTv, @NonNull TextView banpixTv, @NonNull View bottomView,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull View line,
      @NonNull TextView lunTitileTv, @NonNull Switch openADSw, @NonNull RelativeLayout openAdRl,
      @NonNull Switch payCodeSw, @NonNull RelativeLayout payTypeRl, @NonNull TextView playTimeTv,
      @NonNull TextView saveBtn, @NonNull TextView screenAdTitleTv,
      @NonNull View screenAdTitleView, @NonNull TextView selectBanPicTv,
      @NonNull TextView selectFullPicTv, @NonNull TextView selectShopNameTv,
      @NonNull RelativeLayout speedRl) {
    this.rootView = rootView;
    this.adPicSettingTv = adPicSettingTv;
    this.allPicBanner = allPicBanner;
    this.allScreenAdTitleView = allScreenAdTitleView;
    this.allScreenHintTv = allScreenHintTv;
    this.alllunTitileTv = alllunTitileTv;
    this.allpixTv = allpixTv;
    this.allscreenAdTitleTv = allscreenAdTitleTv;
    this.banBanner = banBanner;
    this.banPicIv = banPicIv;
    this.banScreenHintTv = banScreenHintTv;
    this.banpixTv = banpixTv;
    this.bottomView = bottomView;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.line = line;
    this.lunTitileTv = lunTitileTv;
    this.openADSw = openADSw;
    this.openAdRl = openAdRl;
    this.payCodeSw = payCodeSw;
    this.payTypeRl = payTypeRl;
    this.playTimeTv = playTimeTv;
    this.saveBtn = saveBtn;
    this.screenAdTitleTv = screenAdTitleTv;
    this.screenAdTitleView = screenAdTitleView;
    this.selectBanPicTv = selectBanPicTv;
    this.selectFullPicTv = selectFullPicTv;
    this.selectShopNameTv = selectShopNameTv;
    this.speedRl = speedRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondScreenSettingActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondScreenSettingActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the return value is the layout root rather than the parent; the
    // parent is still used for layout params.
    View root = inflater.inflate(R.layout.activity_second_screen_setting_activity, parent, false);
    // parent must be non-null on this path, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondScreenSettingActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every required lookup follows the same steps: assign id, search, break on null. Because
    // lookups after a break are skipped, a layout missing both adPicSettingTv and speedRl reports
    // only adPicSettingTv.
    missingId: {
      id = R.id.adPicSettingTv;
      TextView adPicSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (adPicSettingTv == null) {
        break missingId;
      }

      id = R.id.allPicBanner;
      // findChildViewById returns the view cast to the local's type; if the entry with this id is
      // not a Banner, the assignment throws ClassCastException instead of reaching the missing-id
      // path.
      Banner allPicBanner = ViewBindings.findChildViewById(rootView, id);
      if (allPicBanner == null) {
        break missingId;
      }

      id = R.id.allScreenAdTitleView;
      View allScreenAdTitleView = ViewBindings.findChildViewById(rootView, id);
      if (allScreenAdTitleView == null) {
        break missingId;
      }

      id = R.id.allScreenHintTv;
      TextView allScreenHintTv = ViewBindings.findChildViewById(rootView, id);
      if (allScreenHintTv == null) {
        break missingId;
      }

      id = R.id.alllunTitileTv;
      TextView alllunTitileTv = ViewBindings.findChildViewById(rootView, id);
      if (alllunTitileTv == null) {
        break missingId;
      }

      id = R.id.allpixTv;
      TextView allpixTv = ViewBindings.findChildViewById(rootView, id);
      if (allpixTv == null) {
        break missingId;
      }

      id = R.id.allscreenAdTitleTv;
      TextView allscreenAdTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (allscreenAdTitleTv == null) {
        break missingId;
      }

      id = R.id.banBanner;
      Banner banBanner = ViewBindings.findChildViewById(rootView, id);
      if (banBanner == null) {
        break missingId;
      }

      id = R.id.banPicIv;
      ImageView banPicIv = ViewBindings.findChildViewById(rootView, id);
      if (banPicIv == null) {
        break missingId;
      }

      id = R.id.banScreenHintTv;
      TextView banScreenHintTv = ViewBindings.findChildViewById(rootView, id);
      if (banScreenHintTv == null) {
        break missingId;
      }

      id = R.id.banpixTv;
      TextView banpixTv = ViewBindings.findChildViewById(rootView, id);
      if (banpixTv == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The id is snake_case while the field is camelCase, so renaming either side means updating
      // this lookup as well.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lunTitileTv;
      TextView lunTitileTv = ViewBindings.findChildViewById(rootView, id);
      if (lunTitileTv == null) {
        break missingId;
      }

      id = R.id.openADSw;
      Switch openADSw = ViewBindings.findChildViewById(rootView, id);
      if (openADSw == null) {
        break missingId;
      }

      id = R.id.openAdRl;
      RelativeLayout openAdRl = ViewBindings.findChildViewById(rootView, id);
      if (openAdRl == null) {
        break missingId;
      }

      id = R.id.payCodeSw;
      Switch payCodeSw = ViewBindings.findChildViewById(rootView, id);
      if (payCodeSw == null) {
        break missingId;
      }

      id = R.id.payTypeRl;
      RelativeLayout payTypeRl = ViewBindings.findChildViewById(rootView, id);
      if (payTypeRl == null) {
        break missingId;
      }

      id = R.id.playTimeTv;
      TextView playTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (playTimeTv == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.screenAdTitleTv;
      TextView screenAdTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (screenAdTitleTv == null) {
        break missingId;
      }

      id = R.id.screenAdTitleView;
      View screenAdTitleView = ViewBindings.findChildViewById(rootView, id);
      if (screenAdTitleView == null) {
        break missingId;
      }

      id = R.id.selectBanPicTv;
      TextView selectBanPicTv = ViewBindings.findChildViewById(rootView, id);
      if (selectBanPicTv == null) {
        break missingId;
      }

      id = R.id.selectFullPicTv;
      TextView selectFullPicTv = ViewBindings.findChildViewById(rootView, id);
      if (selectFullPicTv == null) {
        break missingId;
      }

      id = R.id.selectShopNameTv;
      TextView selectShopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (selectShopNameTv == null) {
        break missingId;
      }

      // This is the last lookup. If it alone fails, id holds R.id.speedRl and the message names
      // speedRl, even though 26 views were already found.
      id = R.id.speedRl;
      RelativeLayout speedRl = ViewBindings.findChildViewById(rootView, id);
      if (speedRl == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; the root of a different layout type
      // throws ClassCastException here, after all lookups have succeeded.
      return new ActivitySecondScreenSettingActivityBinding((ConstraintLayout) rootView,
          adPicSettingTv, allPicBanner, allScreenAdTitleView, allScreenHintTv, alllunTitileTv,
          allpixTv, allscreenAdTitleTv, banBanner, banPicIv, banScreenHintTv, banpixTv, bottomView,
          includeTitleBarLayout, line, lunTitileTv, openADSw, openAdRl, payCodeSw, payTypeRl,
          playTimeTv, saveBtn, screenAdTitleTv, screenAdTitleView, selectBanPicTv, selectFullPicTv,
          selectShopNameTv, speedRl);
    }
    // getResourceName yields the package-qualified entry name, so the exception shows which layout
    // id is absent; if id were not in the resource table, it would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
