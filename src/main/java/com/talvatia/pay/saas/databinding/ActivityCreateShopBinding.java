/*
 * Holds typed references to the views of the activity_create_shop layout, whose root is a
 * LinearLayout. Both inflate methods end in bind, and bind also accepts a root that was inflated
 * elsewhere. bind looks up all 31 child views by id in a fixed order and calls the private
 * constructor only after every lookup has succeeded. The finished object keeps nothing but these
 * references, so it reflects whatever state the views themselves are in.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SmsButton;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.ui.views.PhoneAreaCodeTextView;

public final class ActivityCreateShopBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete LinearLayout type, so callers get
   * layout methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and is assigned once in the constructor. bind calls the
   * constructor only after all lookups return non-null, so none of these fields is ever null.
   * Field names are the camel-case form of the layout ids.
   */
  @NonNull
  public final ImageView agreeIv;

  @NonNull
  public final RelativeLayout agreeLl;

  @NonNull
  public final TextView agreeTitleTv;

  @NonNull
  public final TextView busiModeTitleTv;

  @NonNull
  public final LinearLayout busiModelLl;

  @NonNull
  public final Spinner busiModelSp;

  @NonNull
  public final LinearLayout districtLl;

  @NonNull
  public final TextView districtTitleTv;

  @NonNull
  public final TextView districtTv;

  @NonNull
  public final EditText emailtEt;

  @NonNull
  public final ImageView flagIv;

  @NonNull
  public final TextView immediateCreateShopBtn;

  /**
   * The layout id is include_title_bar_layout; the camel-case field name is why it differs from
   * the id used in bind.
   */
  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final TextView mnNanmeTitletv;

  @NonNull
  public final EditText nmEt;

  @NonNull
  public final LinearLayout nmLl;

  @NonNull
  public final TextView noRecommendationCodeTv;

  /**
   * Unlike SmsButton and TitleBarView, this custom view class comes from the
   * com.talvatia.pay.ui.views package, so the layout and this field depend on that package.
   */
  @NonNull
  public final PhoneAreaCodeTextView phoneAreaView;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final LinearLayout phoneLl;

  @NonNull
  public final TextView phoneTitleTv;

  /**
   * Typed only as View, so callers must cast before using any widget-specific method.
   */
  @NonNull
  public final View phoneView;

  @NonNull
  public final RelativeLayout recommendLayout;

  @NonNull
  public final EditText recommendationCodeEt;

  @NonNull
  public final LinearLayout recommendationCodeLl;

  @NonNull
  public final TextView recommendationHintTv;

  @NonNull
  public final SmsButton smsCodeBtn;

  @NonNull
  public final EditText smsCodeEt;

  @NonNull
  public final LinearLayout smsCodeLl;

  @NonNull
  public final RelativeLayout smsCodeRl;

  @NonNull
  public final TextView tipsTv;

  /**
   * Many parameters share a type, such as several TextView and EditText arguments. Swapping two of
   * them in bind's call would still compile but would bind the wrong views. Keep this order and
   * bind's argument order in step.
   */
  private ActivityCreateShopBinding(@NonNull LinearLayout rootView, @NonNull ImageView agreeIv,
      @NonNull RelativeLayout agreeLl, @NonNull TextView agreeTitleTv,
      @NonNull TextView busiModeTitleTv, @NonNull LinearLayout busiModelLl,
      @NonNull Spinner busiModelSp, @NonNull LinearLayout districtLl,
      @NonNull TextView districtTitleTv, @NonNull TextView districtTv, @NonNull EditText emailtEt,
      @NonNull ImageView flagIv, @NonNull TextView immediateCreateShopBtn,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull TextView mnNanmeTitletv,
      @NonNull EditText nmEt, @NonNull LinearLayout nmLl, @NonNull TextView noRecommendationCodeTv,
      @NonNull PhoneAreaCodeTextView phoneAreaView, @NonNull EditText phoneEt,
      @NonNull LinearLayout phoneLl, @NonNull TextView phoneTitleTv, @NonNull View phoneView,
      @NonNull RelativeLayout recommendLayout, @NonNull EditText recommendationCodeEt,
      @NonNull LinearLayout recommendationCodeLl, @NonNull TextView recommendationHintTv,
      @NonNull SmsButton smsCodeBtn, @NonNull EditText smsCodeEt, @NonNull LinearLayout smsCodeLl,
      @NonNull RelativeLayout smsCodeRl, @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.agreeIv = agreeIv;
    this.agreeLl = agreeLl;
    this.agreeTitleTv = agreeTitleTv;
    this.busiModeTitleTv = busiModeTitleTv;
    this.busiModelLl = busiModelLl;
    this.busiModelSp = busiModelSp;
    this.districtLl = districtLl;
    this.districtTitleTv = districtTitleTv;
    this.districtTv = districtTv;
    this.emailtEt = emailtEt;
    this.flagIv = flagIv;
    this.immediateCreateShopBtn = immediateCreateShopBtn;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.mnNanmeTitletv = mnNanmeTitletv;
    this.nmEt = nmEt;
    this.nmLl = nmLl;
    this.noRecommendationCodeTv = noRecommendationCodeTv;
    this.phoneAreaView = phoneAreaView;
    this.phoneEt = phoneEt;
    this.phoneLl = phoneLl;
    this.phoneTitleTv = phoneTitleTv;
    this.phoneView = phoneView;
    this.recommendLayout = recommendLayout;
    this.recommendationCodeEt = recommendationCodeEt;
    this.recommendationCodeLl = recommendationCodeLl;
    this.recommendationHintTv = recommendationHintTv;
    this.smsCodeBtn = smsCodeBtn;
    this.smsCodeEt = smsCodeEt;
    this.smsCodeLl = smsCodeLl;
    this.smsCodeRl = smsCodeRl;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build LayoutParams for the root from its layout_
    // attributes until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater create LayoutParams that suit the
    // parent. It also returns the layout's own root instead of the parent, which bind needs to do
    // its lookups and its cast.
    View root = inflater.inflate(R.layout.activity_create_shop, parent, false);
    // addView is called on parent, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateShopBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The labeled block lets every failed lookup jump to the same error path below. The single
    // success path returns from inside the block.
    missingId: {
      // Each lookup first stores its id in id. Without that step, a break would report the id of
      // the view checked before it.
      id = R.id.agreeIv;
      // findChildViewById searches below rootView. Each call walks the tree again, so the cost
      // grows with the number of lookups.
      ImageView agreeIv = ViewBindings.findChildViewById(rootView, id);
      if (agreeIv == null) {
        break missingId;
      }

      id = R.id.agreeLl;
      RelativeLayout agreeLl = ViewBindings.findChildViewById(rootView, id);
      if (agreeLl == null) {
        break missingId;
      }

      id = R.id.agreeTitleTv;
      TextView agreeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTitleTv == null) {
        break missingId;
      }

      id = R.id.busiModeTitleTv;
      TextView busiModeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (busiModeTitleTv == null) {
        break missingId;
      }

      id = R.id.busiModelLl;
      LinearLayout busiModelLl = ViewBindings.findChildViewById(rootView, id);
      if (busiModelLl == null) {
        break missingId;
      }

      id = R.id.busiModelSp;
      Spinner busiModelSp = ViewBindings.findChildViewById(rootView, id);
      if (busiModelSp == null) {
        break missingId;
      }

      id = R.id.districtLl;
      LinearLayout districtLl = ViewBindings.findChildViewById(rootView, id);
      if (districtLl == null) {
        break missingId;
      }

      id = R.id.districtTitleTv;
      TextView districtTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (districtTitleTv == null) {
        break missingId;
      }

      id = R.id.districtTv;
      TextView districtTv = ViewBindings.findChildViewById(rootView, id);
      if (districtTv == null) {
        break missingId;
      }

      id = R.id.emailtEt;
      EditText emailtEt = ViewBindings.findChildViewById(rootView, id);
      if (emailtEt == null) {
        break missingId;
      }

      id = R.id.flagIv;
      ImageView flagIv = ViewBindings.findChildViewById(rootView, id);
      if (flagIv == null) {
        break missingId;
      }

      id = R.id.immediateCreateShopBtn;
      TextView immediateCreateShopBtn = ViewBindings.findChildViewById(rootView, id);
      if (immediateCreateShopBtn == null) {
        break missingId;
      }

      // This is the only id here with underscores. Its field is includeTitleBarLayout.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.mnNanmeTitletv;
      TextView mnNanmeTitletv = ViewBindings.findChildViewById(rootView, id);
      if (mnNanmeTitletv == null) {
        break missingId;
      }

      id = R.id.nmEt;
      EditText nmEt = ViewBindings.findChildViewById(rootView, id);
      if (nmEt == null) {
        break missingId;
      }

      id = R.id.nmLl;
      LinearLayout nmLl = ViewBindings.findChildViewById(rootView, id);
      if (nmLl == null) {
        break missingId;
      }

      id = R.id.noRecommendationCodeTv;
      TextView noRecommendationCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (noRecommendationCodeTv == null) {
        break missingId;
      }

      id = R.id.phoneAreaView;
      PhoneAreaCodeTextView phoneAreaView = ViewBindings.findChildViewById(rootView, id);
      if (phoneAreaView == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phoneLl;
      LinearLayout phoneLl = ViewBindings.findChildViewById(rootView, id);
      if (phoneLl == null) {
        break missingId;
      }

      id = R.id.phoneTitleTv;
      TextView phoneTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitleTv == null) {
        break missingId;
      }

      id = R.id.phoneView;
      // Found as a plain View, so any view type carrying this id passes the lookup.
      View phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.recommendLayout;
      RelativeLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.recommendationCodeEt;
      EditText recommendationCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (recommendationCodeEt == null) {
        break missingId;
      }

      id = R.id.recommendationCodeLl;
      LinearLayout recommendationCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (recommendationCodeLl == null) {
        break missingId;
      }

      id = R.id.recommendationHintTv;
      TextView recommendationHintTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendationHintTv == null) {
        break missingId;
      }

      id = R.id.smsCodeBtn;
      SmsButton smsCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeBtn == null) {
        break missingId;
      }

      id = R.id.smsCodeEt;
      EditText smsCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeEt == null) {
        break missingId;
      }

      id = R.id.smsCodeLl;
      LinearLayout smsCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeLl == null) {
        break missingId;
      }

      id = R.id.smsCodeRl;
      RelativeLayout smsCodeRl = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeRl == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // Reached only when all 31 lookups have succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout, but missing children are reported first because the cast
      // comes after the lookups.
      return new ActivityCreateShopBinding((LinearLayout) rootView, agreeIv, agreeLl, agreeTitleTv,
          busiModeTitleTv, busiModelLl, busiModelSp, districtLl, districtTitleTv, districtTv,
          emailtEt, flagIv, immediateCreateShopBtn, includeTitleBarLayout, mnNanmeTitletv, nmEt,
          nmLl, noRecommendationCodeTv, phoneAreaView, phoneEt, phoneLl, phoneTitleTv, phoneView,
          recommendLayout, recommendationCodeEt, recommendationCodeLl, recommendationHintTv,
          smsCodeBtn, smsCodeEt, smsCodeLl, smsCodeRl, tipsTv);
    }
    // getResourceName turns the numeric id into its full package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if every view up to smsCodeEt is found but smsCodeEt is absent, id still holds
    // R.id.smsCodeEt and the message ends with that resource's name. Only the first missing view
    // in lookup order is ever reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
