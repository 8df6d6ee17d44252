/*
 * Wraps the dalog_recommendation_code layout, a FrameLayout root with 22 required child views:
 * TextViews, EditTexts, LinearLayouts, an ImageView, a RelativeLayout and a PhoneAreaCodeTextView.
 * Inflation and binding follow one path: inflate creates the tree without attaching it, optionally
 * adds it to the parent, then hands it to bind. bind resolves the 22 IDs one after another and
 * constructs the binding only once all of them resolve, so every public field is non-null. The
 * fields are final, so a binding stays tied to the one view tree it was built from, and rebinding
 * means calling bind or inflate again.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.ui.views.PhoneAreaCodeTextView;

public final class DalogRecommendationCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final EditText cityEt;

  @NonNull
  public final LinearLayout cityTitleLl;

  @NonNull
  public final TextView cityTitletv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final EditText contactManEt;

  @NonNull
  public final LinearLayout contactManLl;

  @NonNull
  public final TextView contactMenTitletv;

  @NonNull
  public final TextView contactOneHintTv;

  @NonNull
  public final TextView contactOneTitle;

  @NonNull
  public final TextView contactTwoHintTv;

  @NonNull
  public final TextView contactTwoTitle;

  @NonNull
  public final RelativeLayout hintRl;

  /**
   * bind casts its lookup result to this type, so the view under that ID must be a
   * PhoneAreaCodeTextView or a subclass of it.
   */
  @NonNull
  public final PhoneAreaCodeTextView phoneAreaView;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final LinearLayout phoneLl;

  @NonNull
  public final TextView phoneTitleTv;

  @NonNull
  public final EditText shopNameEt;

  @NonNull
  public final LinearLayout shopNameLl;

  @NonNull
  public final TextView shopNameTitletv;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView title;

  /**
   * Takes the root plus the 22 children in exactly the order bind resolves them. Many adjacent
   * parameters share a type, so reordering them here without reordering the call in bind would
   * still compile but put views into the wrong fields.
   */
  private DalogRecommendationCodeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancelBtn, @NonNull EditText cityEt, @NonNull LinearLayout cityTitleLl,
      @NonNull TextView cityTitletv, @NonNull ImageView closeIv, @NonNull EditText contactManEt,
      @NonNull LinearLayout contactManLl, @NonNull TextView contactMenTitletv,
      @NonNull TextView contactOneHintTv, @NonNull TextView contactOneTitle,
      @NonNull TextView contactTwoHintTv, @NonNull TextView contactTwoTitle,
      @NonNull RelativeLayout hintRl, @NonNull PhoneAreaCodeTextView phoneAreaView,
      @NonNull EditText phoneEt, @NonNull LinearLayout phoneLl, @NonNull TextView phoneTitleTv,
      @NonNull EditText shopNameEt, @NonNull LinearLayout shopNameLl,
      @NonNull TextView shopNameTitletv, @NonNull TextView submitBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cityEt = cityEt;
    this.cityTitleLl = cityTitleLl;
    this.cityTitletv = cityTitletv;
    this.closeIv = closeIv;
    this.contactManEt = contactManEt;
    this.contactManLl = contactManLl;
    this.contactMenTitletv = contactMenTitletv;
    this.contactOneHintTv = contactOneHintTv;
    this.contactOneTitle = contactOneTitle;
    this.contactTwoHintTv = contactTwoHintTv;
    this.contactTwoTitle = contactTwoTitle;
    this.hintRl = hintRl;
    this.phoneAreaView = phoneAreaView;
    this.phoneEt = phoneEt;
    this.phoneLl = phoneLl;
    this.phoneTitleTv = phoneTitleTv;
    this.shopNameEt = shopNameEt;
    this.shopNameLl = shopNameLl;
    this.shopNameTitletv = shopNameTitletv;
    this.submitBtn = submitBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DalogRecommendationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DalogRecommendationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params that suit the
    // parent while leaving the attach decision to the flag below.
    View root = inflater.inflate(R.layout.dalog_recommendation_code, parent, false);
    // The parent must be non-null when this flag is true, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DalogRecommendationCodeBinding bind(@NonNull View rootView) {
    int id;
    // Shared exit for every failed lookup: any break skips straight to the throw after the block,
    // with id holding the resource ID that was not found.
    missingId: {
      // Assigning id before each lookup is what lets the error path report the right view. The
      // order also decides which ID is named when several are absent: if phoneEt (lookup 15) and
      // title (lookup 22) are both missing, only phoneEt is reported.
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cityEt;
      // As with every typed lookup here, the result is cast to the declared type. A view with this
      // ID that is not an EditText therefore throws ClassCastException instead of failing the null
      // check.
      EditText cityEt = ViewBindings.findChildViewById(rootView, id);
      if (cityEt == null) {
        break missingId;
      }

      id = R.id.cityTitleLl;
      LinearLayout cityTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (cityTitleLl == null) {
        break missingId;
      }

      id = R.id.cityTitletv;
      TextView cityTitletv = ViewBindings.findChildViewById(rootView, id);
      if (cityTitletv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.contactManEt;
      EditText contactManEt = ViewBindings.findChildViewById(rootView, id);
      if (contactManEt == null) {
        break missingId;
      }

      id = R.id.contactManLl;
      LinearLayout contactManLl = ViewBindings.findChildViewById(rootView, id);
      if (contactManLl == null) {
        break missingId;
      }

      id = R.id.contactMenTitletv;
      TextView contactMenTitletv = ViewBindings.findChildViewById(rootView, id);
      if (contactMenTitletv == null) {
        break missingId;
      }

      id = R.id.contactOneHintTv;
      TextView contactOneHintTv = ViewBindings.findChildViewById(rootView, id);
      if (contactOneHintTv == null) {
        break missingId;
      }

      id = R.id.contactOneTitle;
      TextView contactOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactOneTitle == null) {
        break missingId;
      }

      id = R.id.contactTwoHintTv;
      TextView contactTwoHintTv = ViewBindings.findChildViewById(rootView, id);
      if (contactTwoHintTv == null) {
        break missingId;
      }

      id = R.id.contactTwoTitle;
      TextView contactTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactTwoTitle == null) {
        break missingId;
      }

      id = R.id.hintRl;
      RelativeLayout hintRl = ViewBindings.findChildViewById(rootView, id);
      if (hintRl == null) {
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

      id = R.id.shopNameEt;
      EditText shopNameEt = ViewBindings.findChildViewById(rootView, id);
      if (shopNameEt == null) {
        break missingId;
      }

      id = R.id.shopNameLl;
      LinearLayout shopNameLl = ViewBindings.findChildViewById(rootView, id);
      if (shopNameLl == null) {
        break missingId;
      }

      id = R.id.shopNameTitletv;
      TextView shopNameTitletv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTitletv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Last of the 22 lookups; only once this passes are all required views known to be present.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a tree whose root is another ViewGroup throws
      // ClassCastException even when all 22 children are found.
      return new DalogRecommendationCodeBinding((FrameLayout) rootView, cancelBtn, cityEt,
          cityTitleLl, cityTitletv, closeIv, contactManEt, contactManLl, contactMenTitletv,
          contactOneHintTv, contactOneTitle, contactTwoHintTv, contactTwoTitle, hintRl,
          phoneAreaView, phoneEt, phoneLl, phoneTitleTv, shopNameEt, shopNameLl, shopNameTitletv,
          submitBtn, title);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its resource name, so the
    // message identifies the view by name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
