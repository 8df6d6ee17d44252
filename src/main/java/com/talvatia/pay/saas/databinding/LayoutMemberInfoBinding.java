/*
 * Holds typed references to the seventeen child views of the layout_member_info layout, with the
 * root exposed as a LinearLayout through getRoot. The inflate overloads create the view tree and
 * route it through bind. bind looks up every child by id in a fixed order and only then calls the
 * private constructor. If any one of the ids is absent beneath the root, no binding is returned;
 * bind throws a NullPointerException naming that id instead.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.EditItemView;

public final class LayoutMemberInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Eleven of the fields are the project's EditItemView. Their types must match the layout's
   * elements, because bind assigns each lookup result to a typed local, and a mismatched element
   * fails with ClassCastException.
   */
  @NonNull
  public final EditItemView balanceEI;

  @NonNull
  public final ScrollView bottomSv;

  @NonNull
  public final EditItemView brightEI;

  @NonNull
  public final EditItemView cardNoEI;

  @NonNull
  public final EditItemView couponCountEi;

  @NonNull
  public final EditItemView emailEi;

  @NonNull
  public final LinearLayout markLL;

  /**
   * markRw is a RecyclerView, and this class only stores the reference; nothing here sets an
   * adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView markRw;

  @NonNull
  public final EditItemView phoneEi;

  @NonNull
  public final EditItemView pointEI;

  @NonNull
  public final EditItemView registDateEi;

  @NonNull
  public final EditItemView registSiteEI;

  @NonNull
  public final LinearLayout rmkInfoContainer;

  @NonNull
  public final EditItemView sourceShopNameEi;

  @NonNull
  public final EditItemView timeCardEi;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final FrameLayout topRl;

  private LayoutMemberInfoBinding(@NonNull LinearLayout rootView, @NonNull EditItemView balanceEI,
      @NonNull ScrollView bottomSv, @NonNull EditItemView brightEI,
      @NonNull EditItemView cardNoEI, @NonNull EditItemView couponCountEi,
      @NonNull EditItemView emailEi, @NonNull LinearLayout markLL, @NonNull RecyclerView markRw,
      @NonNull EditItemView phoneEi, @NonNull EditItemView pointEI,
      @NonNull EditItemView registDateEi, @NonNull EditItemView registSiteEI,
      @NonNull LinearLayout rmkInfoContainer, @NonNull EditItemView sourceShopNameEi,
      @NonNull EditItemView timeCardEi, @NonNull TextView titleTv, @NonNull FrameLayout topRl) {
    this.rootView = rootView;
    this.balanceEI = balanceEI;
    this.bottomSv = bottomSv;
    this.brightEI = brightEI;
    this.cardNoEI = cardNoEI;
    this.couponCountEi = couponCountEi;
    this.emailEi = emailEi;
    this.markLL = markLL;
    this.markRw = markRw;
    this.phoneEi = phoneEi;
    this.pointEI = pointEI;
    this.registDateEi = registDateEi;
    this.registSiteEI = registSiteEI;
    this.rmkInfoContainer = rmkInfoContainer;
    this.sourceShopNameEi = sourceShopNameEi;
    this.timeCardEi = timeCardEi;
    this.titleTv = titleTv;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater skips the root's layout attributes that need a container, so
    // code that later adds getRoot to a container gets default params unless it uses the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_member_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups follow the order of the fields, and id is overwritten just before each search. A
    // layout missing both emailEi and topRl therefore reports emailEi, the earlier of the two.
    missingId: {
      id = R.id.balanceEI;
      EditItemView balanceEI = ViewBindings.findChildViewById(rootView, id);
      if (balanceEI == null) {
        break missingId;
      }

      id = R.id.bottomSv;
      ScrollView bottomSv = ViewBindings.findChildViewById(rootView, id);
      if (bottomSv == null) {
        break missingId;
      }

      id = R.id.brightEI;
      EditItemView brightEI = ViewBindings.findChildViewById(rootView, id);
      if (brightEI == null) {
        break missingId;
      }

      id = R.id.cardNoEI;
      EditItemView cardNoEI = ViewBindings.findChildViewById(rootView, id);
      if (cardNoEI == null) {
        break missingId;
      }

      id = R.id.couponCountEi;
      EditItemView couponCountEi = ViewBindings.findChildViewById(rootView, id);
      if (couponCountEi == null) {
        break missingId;
      }

      id = R.id.emailEi;
      EditItemView emailEi = ViewBindings.findChildViewById(rootView, id);
      if (emailEi == null) {
        break missingId;
      }

      id = R.id.markLL;
      LinearLayout markLL = ViewBindings.findChildViewById(rootView, id);
      if (markLL == null) {
        break missingId;
      }

      id = R.id.markRw;
      RecyclerView markRw = ViewBindings.findChildViewById(rootView, id);
      if (markRw == null) {
        break missingId;
      }

      id = R.id.phoneEi;
      EditItemView phoneEi = ViewBindings.findChildViewById(rootView, id);
      if (phoneEi == null) {
        break missingId;
      }

      id = R.id.pointEI;
      EditItemView pointEI = ViewBindings.findChildViewById(rootView, id);
      if (pointEI == null) {
        break missingId;
      }

      id = R.id.registDateEi;
      EditItemView registDateEi = ViewBindings.findChildViewById(rootView, id);
      if (registDateEi == null) {
        break missingId;
      }

      id = R.id.registSiteEI;
      EditItemView registSiteEI = ViewBindings.findChildViewById(rootView, id);
      if (registSiteEI == null) {
        break missingId;
      }

      id = R.id.rmkInfoContainer;
      LinearLayout rmkInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (rmkInfoContainer == null) {
        break missingId;
      }

      id = R.id.sourceShopNameEi;
      EditItemView sourceShopNameEi = ViewBindings.findChildViewById(rootView, id);
      if (sourceShopNameEi == null) {
        break missingId;
      }

      id = R.id.timeCardEi;
      EditItemView timeCardEi = ViewBindings.findChildViewById(rootView, id);
      if (timeCardEi == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topRl;
      FrameLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type fails here with
      // ClassCastException even when every child was found.
      return new LayoutMemberInfoBinding((LinearLayout) rootView, balanceEI, bottomSv, brightEI,
          cardNoEI, couponCountEi, emailEi, markLL, markRw, phoneEi, pointEI, registDateEi,
          registSiteEI, rmkInfoContainer, sourceShopNameEi, timeCardEi, titleTv, topRl);
    }
    // getResourceName turns the numeric id into a package:type/entry name. The message therefore
    // reads like "Missing required view with ID: <package>:id/markRw" when markRw is the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
