/*
 * Binds the views of layout R.layout.activty_change_vip_info to typed fields. Either inflate
 * builds the view tree and hands its root to bind, or a caller passes an already inflated root
 * straight to bind. bind looks up 24 child views by id in a fixed order, stops at the first one it
 * cannot find and throws. Only when every lookup succeeds does it call the private constructor,
 * which stores each reference. The object then holds no other state, and getRoot returns the same
 * root that bind received.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

/**
 * Instances come only from inflate or bind, because the constructor is private. Every public field
 * is final and set once, so the references stay tied to the tree that was bound.
 */
public final class ActivtyChangeVipInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to LinearLayout, so the layout's
   * top-level element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTextview;

  @NonNull
  public final EditText cardNoEt;

  @NonNull
  public final TextView cashierTv;

  @NonNull
  public final EditText confirmPwdEt;

  @NonNull
  public final LinearLayout confirmPwdLL;

  @NonNull
  public final TextView confirmPwdTitleTv;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final LinearLayout emailLl;

  /**
   * Declared as TextView rather than EditText, as is nameEt, so callers get only TextView methods
   * from these two fields unless they cast.
   */
  @NonNull
  public final TextView firstNameEt;

  @NonNull
  public final LinearLayout firstNameLl;

  @NonNull
  public final TextView forgetPwdTv;

  @NonNull
  public final TextView nameEt;

  @NonNull
  public final LinearLayout nameLl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final EditText newPwdEt;

  @NonNull
  public final LinearLayout newPwdLL;

  @NonNull
  public final TextView newPwdTitleTv;

  @NonNull
  public final EditText originPwdEt;

  /**
   * A RelativeLayout, while the other password rows are LinearLayout fields; changing its type in
   * the layout also means changing it here.
   */
  @NonNull
  public final RelativeLayout originPwdLL;

  @NonNull
  public final TextView originPwdTitleTv;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final LinearLayout reserveFieldContainer;

  @NonNull
  public final TextView subitTextView;

  /**
   * Uses the app's TitleBarView class. If the view under this id has a different class, the
   * assignment in bind fails with ClassCastException rather than the NullPointerException used for
   * a missing id.
   */
  @NonNull
  public final TitleBarView titleBaseView;

  /**
   * Parameters follow the order of the lookups in bind and of its constructor call, so adding or
   * reordering a view means editing all three places together.
   */
  private ActivtyChangeVipInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTextview, @NonNull EditText cardNoEt, @NonNull TextView cashierTv,
      @NonNull EditText confirmPwdEt, @NonNull LinearLayout confirmPwdLL,
      @NonNull TextView confirmPwdTitleTv, @NonNull EditText emailEt,
      @NonNull LinearLayout emailLl, @NonNull TextView firstNameEt,
      @NonNull LinearLayout firstNameLl, @NonNull TextView forgetPwdTv, @NonNull TextView nameEt,
      @NonNull LinearLayout nameLl, @NonNull TextView nameTv, @NonNull EditText newPwdEt,
      @NonNull LinearLayout newPwdLL, @NonNull TextView newPwdTitleTv,
      @NonNull EditText originPwdEt, @NonNull RelativeLayout originPwdLL,
      @NonNull TextView originPwdTitleTv, @NonNull EditText phoneEt,
      @NonNull LinearLayout reserveFieldContainer, @NonNull TextView subitTextView,
      @NonNull TitleBarView titleBaseView) {
    this.rootView = rootView;
    this.cancelTextview = cancelTextview;
    this.cardNoEt = cardNoEt;
    this.cashierTv = cashierTv;
    this.confirmPwdEt = confirmPwdEt;
    this.confirmPwdLL = confirmPwdLL;
    this.confirmPwdTitleTv = confirmPwdTitleTv;
    this.emailEt = emailEt;
    this.emailLl = emailLl;
    this.firstNameEt = firstNameEt;
    this.firstNameLl = firstNameLl;
    this.forgetPwdTv = forgetPwdTv;
    this.nameEt = nameEt;
    this.nameLl = nameLl;
    this.nameTv = nameTv;
    this.newPwdEt = newPwdEt;
    this.newPwdLL = newPwdLL;
    this.newPwdTitleTv = newPwdTitleTv;
    this.originPwdEt = originPwdEt;
    this.originPwdLL = originPwdLL;
    this.originPwdTitleTv = originPwdTitleTv;
    this.phoneEt = phoneEt;
    this.reserveFieldContainer = reserveFieldContainer;
    this.subitTextView = subitTextView;
    this.titleBaseView = titleBaseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtyChangeVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtyChangeVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is always false here, and attaching is done below by hand.
    View root = inflater.inflate(R.layout.activty_change_vip_info, parent, false);
    // When attachToParent is true, the caller must supply a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing itself; it takes a root that is already inflated, such as the one from the
   * inflate methods above.
   */
  @NonNull
  public static ActivtyChangeVipInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A labeled block keeps a single error path. The code after the block runs only after a break,
    // because the success path returns from inside.
    missingId: {
      // Lookups run in declaration order, so when several ids are absent only the first is
      // reported. For example, if cardNoEt and phoneEt were both missing, id would stay at
      // R.id.cardNoEt and the message would name cardNoEt.
      id = R.id.cancelTextview;
      TextView cancelTextview = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextview == null) {
        break missingId;
      }

      id = R.id.cardNoEt;
      EditText cardNoEt = ViewBindings.findChildViewById(rootView, id);
      if (cardNoEt == null) {
        break missingId;
      }

      id = R.id.cashierTv;
      TextView cashierTv = ViewBindings.findChildViewById(rootView, id);
      if (cashierTv == null) {
        break missingId;
      }

      id = R.id.confirmPwdEt;
      EditText confirmPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (confirmPwdEt == null) {
        break missingId;
      }

      id = R.id.confirmPwdLL;
      LinearLayout confirmPwdLL = ViewBindings.findChildViewById(rootView, id);
      if (confirmPwdLL == null) {
        break missingId;
      }

      id = R.id.confirmPwdTitleTv;
      TextView confirmPwdTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmPwdTitleTv == null) {
        break missingId;
      }

      id = R.id.emailEt;
      EditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.emailLl;
      LinearLayout emailLl = ViewBindings.findChildViewById(rootView, id);
      if (emailLl == null) {
        break missingId;
      }

      id = R.id.firstNameEt;
      TextView firstNameEt = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEt == null) {
        break missingId;
      }

      id = R.id.firstNameLl;
      LinearLayout firstNameLl = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLl == null) {
        break missingId;
      }

      id = R.id.forgetPwdTv;
      TextView forgetPwdTv = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdTv == null) {
        break missingId;
      }

      id = R.id.nameEt;
      TextView nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.nameLl;
      LinearLayout nameLl = ViewBindings.findChildViewById(rootView, id);
      if (nameLl == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.newPwdEt;
      EditText newPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (newPwdEt == null) {
        break missingId;
      }

      id = R.id.newPwdLL;
      LinearLayout newPwdLL = ViewBindings.findChildViewById(rootView, id);
      if (newPwdLL == null) {
        break missingId;
      }

      id = R.id.newPwdTitleTv;
      TextView newPwdTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newPwdTitleTv == null) {
        break missingId;
      }

      id = R.id.originPwdEt;
      EditText originPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (originPwdEt == null) {
        break missingId;
      }

      id = R.id.originPwdLL;
      RelativeLayout originPwdLL = ViewBindings.findChildViewById(rootView, id);
      if (originPwdLL == null) {
        break missingId;
      }

      id = R.id.originPwdTitleTv;
      TextView originPwdTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (originPwdTitleTv == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.reserveFieldContainer;
      LinearLayout reserveFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (reserveFieldContainer == null) {
        break missingId;
      }

      id = R.id.subitTextView;
      TextView subitTextView = ViewBindings.findChildViewById(rootView, id);
      if (subitTextView == null) {
        break missingId;
      }

      id = R.id.titleBaseView;
      TitleBarView titleBaseView = ViewBindings.findChildViewById(rootView, id);
      if (titleBaseView == null) {
        break missingId;
      }

      // The cast runs only after all 24 lookups succeed. A root that is some other ViewGroup
      // holding every id passes the lookups and then fails here with ClassCastException.
      return new ActivtyChangeVipInfoBinding((LinearLayout) rootView, cancelTextview, cardNoEt,
          cashierTv, confirmPwdEt, confirmPwdLL, confirmPwdTitleTv, emailEt, emailLl, firstNameEt,
          firstNameLl, forgetPwdTv, nameEt, nameLl, nameTv, newPwdEt, newPwdLL, newPwdTitleTv,
          originPwdEt, originPwdLL, originPwdTitleTv, phoneEt, reserveFieldContainer, subitTextView,
          titleBaseView);
    }
    // getResourceName gives the qualified form package:type/entry, so a missing cardNoEt is
    // reported with an id/cardNoEt entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
