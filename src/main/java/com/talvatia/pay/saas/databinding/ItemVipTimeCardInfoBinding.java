/*
 * Wraps an inflated item_vip_time_card_info view tree so callers reach its child views through
 * typed, non-null fields instead of repeated id lookups. Both inflate overloads end in bind, which
 * looks up each child id in turn and fails on the first one absent. Only when all twelve child
 * views are found does bind call the private constructor, so every instance holds all of them plus
 * the root. The root must be a CardView, since bind casts it to one, and the stored references
 * never change after construction.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * A view binding class for the item layout R.layout.item_vip_time_card_info
 *
 * Rather than instantiating instances of this class manually, use the static {@link #inflate}
 * and {@link #bind} methods provided. These will automatically handle inflating, assigning, and binding
 * views to their properties.
 */
public final class ItemVipTimeCardInfoBinding implements ViewBinding {
  /**
   * The view handed to bind, kept private and exposed through getRoot typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Like each public view field below, this is final and assigned once by the constructor; bind
   * has already rejected null for every one, which is what backs the NonNull annotations.
   */
  @NonNull
  public final TextView moreProductRv;

  @NonNull
  public final TextView moreShopRv;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final LinearLayout supporRl;

  @NonNull
  public final TextView supportProductTitleTv;

  @NonNull
  public final TextView supportProductTv;

  @NonNull
  public final TextView supportShopTitleTv;

  @NonNull
  public final TextView supportShopTv;

  @NonNull
  public final TextView tmCardLimitTv;

  @NonNull
  public final TextView tmCardNmTv;

  @NonNull
  public final TextView validDateTv;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found; the
   * constructor itself only stores references and checks nothing.
   */
  private ItemVipTimeCardInfoBinding(@NonNull CardView rootView, @NonNull TextView moreProductRv,
      @NonNull TextView moreShopRv, @NonNull ImageView selectIv, @NonNull TextView statusTv,
      @NonNull LinearLayout supporRl, @NonNull TextView supportProductTitleTv,
      @NonNull TextView supportProductTv, @NonNull TextView supportShopTitleTv,
      @NonNull TextView supportShopTv, @NonNull TextView tmCardLimitTv,
      @NonNull TextView tmCardNmTv, @NonNull TextView validDateTv) {
    this.rootView = rootView;
    this.moreProductRv = moreProductRv;
    this.moreShopRv = moreShopRv;
    this.selectIv = selectIv;
    this.statusTv = statusTv;
    this.supporRl = supporRl;
    this.supportProductTitleTv = supportProductTitleTv;
    this.supportProductTv = supportProductTv;
    this.supportShopTitleTv = supportShopTitleTv;
    this.supportShopTv = supportShopTv;
    this.tmCardLimitTv = tmCardLimitTv;
    this.tmCardNmTv = tmCardNmTv;
    this.validDateTv = validDateTv;
  }

  /**
   * Returns the same root passed to bind, with the narrower CardView return type so callers need
   * no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result detached; with a null parent, LayoutInflater
   * cannot turn the root's layout_ attributes into layout params, so the three-argument form fits
   * better when a parent is known.
   */
  @NonNull
  public static ItemVipTimeCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipTimeCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params generated by it, but attach is always
    // false here; inflating with attach true would return the parent instead of this layout's
    // root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.item_vip_time_card_info, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, such as one already in the hierarchy; it must be a
   * CardView or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ItemVipTimeCardInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in "id".
    int id;
    // Lookups run in field order, so with several views absent the error names the earliest; for
    // example, if both statusTv and validDateTv are missing, the block exits at statusTv and that
    // id is reported.
    missingId: {
      id = R.id.moreProductRv;
      // findChildViewById searches below rootView, and its generic return takes the declared type
      // of the variable it is assigned to.
      TextView moreProductRv = ViewBindings.findChildViewById(rootView, id);
      if (moreProductRv == null) {
        break missingId;
      }

      id = R.id.moreShopRv;
      TextView moreShopRv = ViewBindings.findChildViewById(rootView, id);
      if (moreShopRv == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.supporRl;
      LinearLayout supporRl = ViewBindings.findChildViewById(rootView, id);
      if (supporRl == null) {
        break missingId;
      }

      id = R.id.supportProductTitleTv;
      TextView supportProductTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (supportProductTitleTv == null) {
        break missingId;
      }

      id = R.id.supportProductTv;
      TextView supportProductTv = ViewBindings.findChildViewById(rootView, id);
      if (supportProductTv == null) {
        break missingId;
      }

      id = R.id.supportShopTitleTv;
      TextView supportShopTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (supportShopTitleTv == null) {
        break missingId;
      }

      id = R.id.supportShopTv;
      TextView supportShopTv = ViewBindings.findChildViewById(rootView, id);
      if (supportShopTv == null) {
        break missingId;
      }

      id = R.id.tmCardLimitTv;
      TextView tmCardLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (tmCardLimitTv == null) {
        break missingId;
      }

      id = R.id.tmCardNmTv;
      TextView tmCardNmTv = ViewBindings.findChildViewById(rootView, id);
      if (tmCardNmTv == null) {
        break missingId;
      }

      id = R.id.validDateTv;
      TextView validDateTv = ViewBindings.findChildViewById(rootView, id);
      if (validDateTv == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned a view.
      return new ItemVipTimeCardInfoBinding((CardView) rootView, moreProductRv, moreShopRv,
          selectIv, statusTv, supporRl, supportProductTitleTv, supportProductTv,
          supportShopTitleTv, supportShopTv, tmCardLimitTv, tmCardNmTv, validDateTv);
    }
    // getResourceName turns the numeric id left in id into its full resource name, so the message
    // says which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null makes a layout that lacks any of these ids fail at
    // bind time instead of at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
