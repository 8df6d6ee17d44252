/*
 * Wraps the view tree of the fragment_desk_order_product layout and holds direct references to its
 * child views, so callers read fields instead of searching by id. Both inflate methods turn the
 * layout resource into a View tree and pass it to bind. bind looks up every required child by id,
 * in declaration order, and hands the results to the private constructor. It throws as soon as one
 * id is absent, so an instance is only ever built with every field set. The object keeps no state
 * beyond these final references and does no work after construction.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.vip.VipSimpleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding, whose only required method is getRoot. Every other field is public and
 * final, assigned once in the constructor, and is non-null in any instance that bind returns.
 */
public final class FragmentDeskOrderProductBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout because bind casts the view it receives to that type.
   * Callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child found under the R.id entry of the same name. Renaming an id
   * in the layout means renaming it here, in the constructor parameter and assignment, and in the
   * matching lookup in bind.
   */
  @NonNull
  public final Button addProductBtn;

  @NonNull
  public final LinearLayout amtLayout;

  @NonNull
  public final LinearLayout amtLl;

  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final ConstraintLayout backLayout;

  @NonNull
  public final CardView butRl;

  @NonNull
  public final ListView cartListView;

  @NonNull
  public final Button clearDeskBtn;

  @NonNull
  public final TextView couponConsumeTv;

  @NonNull
  public final LinearLayout czrLl;

  @NonNull
  public final TextView czrTitleTv;

  @NonNull
  public final TextView czrTv;

  @NonNull
  public final TextView deskNameTv;

  @NonNull
  public final TextView discountAmtTv;

  @NonNull
  public final TextView faxFeeAmtTv;

  @NonNull
  public final LinearLayout faxFeeLayout;

  @NonNull
  public final TextView faxStr;

  @NonNull
  public final ImageView handIv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ImageView ktIv;

  @NonNull
  public final TextView ktTv;

  @NonNull
  public final LinearLayout ktrLl;

  @NonNull
  public final TextView ktrTitleTv;

  @NonNull
  public final TextView ktrTv;

  /**
   * VipSimpleView is a custom view from this app's views.vip package. The layout must use that
   * class or a subclass at this id, or bind fails with a ClassCastException instead of returning.
   */
  @NonNull
  public final VipSimpleView memberInfoView;

  @NonNull
  public final LinearLayout minPayAmtLayout;

  @NonNull
  public final TextView minPayAmtStr;

  @NonNull
  public final TextView minPayAmtTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView orderRemarkTv;

  @NonNull
  public final TextView payAmtTv;

  @NonNull
  public final Button payBtn;

  @NonNull
  public final TextView payTotalAmtTv;

  @NonNull
  public final FrameLayout printCustomFl;

  @NonNull
  public final TextView printCustomTv;

  @NonNull
  public final Button refreshOrderBtn;

  @NonNull
  public final LinearLayout serviceFeeLayout;

  @NonNull
  public final TextView serviceFeeStr;

  @NonNull
  public final TextView serviceNoticeTv;

  /**
   * SmartRefreshLayout comes from the com.scwang.smartrefresh library and follows the same type
   * rule. Replacing that container in the layout with another class means changing this field, its
   * constructor parameter and its lookup together.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView totalAmtTv;

  @NonNull
  public final LinearLayout userCountLl;

  @NonNull
  public final TextView userCountTitleTv;

  @NonNull
  public final TextView userCountTv;

  @NonNull
  public final TextView wxNotPayAmtTv;

  @NonNull
  public final ImageView xdIv;

  @NonNull
  public final TextView xdTv;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null. Parameters are positional and many share a type, such as TextView or
   * LinearLayout. A reordered argument list therefore still compiles but silently swaps views, so
   * field order, parameter order, lookup order and the argument list in bind must stay aligned
   * when a view is added or removed.
   */
  private FragmentDeskOrderProductBinding(@NonNull LinearLayout rootView,
      @NonNull Button addProductBtn, @NonNull LinearLayout amtLayout, @NonNull LinearLayout amtLl,
      @NonNull LinearLayout backBtn, @NonNull ConstraintLayout backLayout, @NonNull CardView butRl,
      @NonNull ListView cartListView, @NonNull Button clearDeskBtn,
      @NonNull TextView couponConsumeTv, @NonNull LinearLayout czrLl,
      @NonNull TextView czrTitleTv, @NonNull TextView czrTv, @NonNull TextView deskNameTv,
      @NonNull TextView discountAmtTv, @NonNull TextView faxFeeAmtTv,
      @NonNull LinearLayout faxFeeLayout, @NonNull TextView faxStr, @NonNull ImageView handIv,
      @NonNull ImageView iconIv, @NonNull ImageView ktIv, @NonNull TextView ktTv,
      @NonNull LinearLayout ktrLl, @NonNull TextView ktrTitleTv, @NonNull TextView ktrTv,
      @NonNull VipSimpleView memberInfoView, @NonNull LinearLayout minPayAmtLayout,
      @NonNull TextView minPayAmtStr, @NonNull TextView minPayAmtTv, @NonNull TextView orderNoTv,
      @NonNull TextView orderRemarkTv, @NonNull TextView payAmtTv, @NonNull Button payBtn,
      @NonNull TextView payTotalAmtTv, @NonNull FrameLayout printCustomFl,
      @NonNull TextView printCustomTv, @NonNull Button refreshOrderBtn,
      @NonNull LinearLayout serviceFeeLayout, @NonNull TextView serviceFeeStr,
      @NonNull TextView serviceNoticeTv, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull RelativeLayout topRl, @NonNull TextView totalAmtTv, @NonNull LinearLayout userCountLl,
      @NonNull TextView userCountTitleTv, @NonNull TextView userCountTv,
      @NonNull TextView wxNotPayAmtTv, @NonNull ImageView xdIv, @NonNull TextView xdTv) {
    // Each reference is copied once and never reassigned, so every field keeps pointing into the
    // single tree that was passed to bind.
    this.rootView = rootView;
    this.addProductBtn = addProductBtn;
    this.amtLayout = amtLayout;
    this.amtLl = amtLl;
    this.backBtn = backBtn;
    this.backLayout = backLayout;
    this.butRl = butRl;
    this.cartListView = cartListView;
    this.clearDeskBtn = clearDeskBtn;
    this.couponConsumeTv = couponConsumeTv;
    this.czrLl = czrLl;
    this.czrTitleTv = czrTitleTv;
    this.czrTv = czrTv;
    this.deskNameTv = deskNameTv;
    this.discountAmtTv = discountAmtTv;
    this.faxFeeAmtTv = faxFeeAmtTv;
    this.faxFeeLayout = faxFeeLayout;
    this.faxStr = faxStr;
    this.handIv = handIv;
    this.iconIv = iconIv;
    this.ktIv = ktIv;
    this.ktTv = ktTv;
    this.ktrLl = ktrLl;
    this.ktrTitleTv = ktrTitleTv;
    this.ktrTv = ktrTv;
    this.memberInfoView = memberInfoView;
    this.minPayAmtLayout = minPayAmtLayout;
    this.minPayAmtStr = minPayAmtStr;
    this.minPayAmtTv = minPayAmtTv;
    this.orderNoTv = orderNoTv;
    this.orderRemarkTv = orderRemarkTv;
    this.payAmtTv = payAmtTv;
    this.payBtn = payBtn;
    this.payTotalAmtTv = payTotalAmtTv;
    this.printCustomFl = printCustomFl;
    this.printCustomTv = printCustomTv;
    this.refreshOrderBtn = refreshOrderBtn;
    this.serviceFeeLayout = serviceFeeLayout;
    this.serviceFeeStr = serviceFeeStr;
    this.serviceNoticeTv = serviceNoticeTv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topRl = topRl;
    this.totalAmtTv = totalAmtTv;
    this.userCountLl = userCountLl;
    this.userCountTitleTv = userCountTitleTv;
    this.userCountTv = userCountTv;
    this.wxNotPayAmtTv = wxNotPayAmtTv;
    this.xdIv = xdIv;
    this.xdTv = xdTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, cast to LinearLayout. The layout's top element must
    // therefore be a LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentDeskOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no container to build LayoutParams from. The
    // layout_width and layout_height set on the top element are dropped until the caller adds the
    // root to a parent.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because addView is called on it
   * directly. With false, parent may be null and only influences the root's LayoutParams.
   */
  @NonNull
  public static FragmentDeskOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater create LayoutParams for the
    // root from the parent's type without adding it yet. With true, LayoutInflater would return
    // parent instead of the layout's own top view, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_desk_order_product, parent, false);
    // Attaching is done here by hand so that root still refers to the inflated top view after it
    // joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment. If a required view is missing, the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any inflated view whose tree matches this layout, not only the output of inflate. Each
   * lookup uses ViewBindings.findChildViewById, which searches the descendants of rootView. The
   * method either returns a fully populated binding or throws; it never returns null.
   */
  @NonNull
  public static FragmentDeskOrderProductBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    // The labeled block avoids deep nesting. Each failed lookup breaks out with id still holding
    // the id just tried. Code after the block runs only through a break, because the success path
    // returns from inside it.
    missingId: {
      // id is set before each lookup, not after, so that on a break it names the view that was not
      // found. For example, if amtLayout is missing, the addProductBtn check has already passed,
      // id equals R.id.amtLayout, and the message names that resource.
      id = R.id.addProductBtn;
      // Assigning to a typed local performs an unchecked cast of the result. A view of another
      // class at this id throws ClassCastException at this point instead of the missing-view
      // NullPointerException.
      Button addProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (addProductBtn == null) {
        break missingId;
      }

      id = R.id.amtLayout;
      LinearLayout amtLayout = ViewBindings.findChildViewById(rootView, id);
      if (amtLayout == null) {
        break missingId;
      }

      id = R.id.amtLl;
      LinearLayout amtLl = ViewBindings.findChildViewById(rootView, id);
      if (amtLl == null) {
        break missingId;
      }

      id = R.id.backBtn;
      LinearLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.backLayout;
      ConstraintLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.butRl;
      CardView butRl = ViewBindings.findChildViewById(rootView, id);
      if (butRl == null) {
        break missingId;
      }

      id = R.id.cartListView;
      ListView cartListView = ViewBindings.findChildViewById(rootView, id);
      if (cartListView == null) {
        break missingId;
      }

      id = R.id.clearDeskBtn;
      Button clearDeskBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearDeskBtn == null) {
        break missingId;
      }

      id = R.id.couponConsumeTv;
      TextView couponConsumeTv = ViewBindings.findChildViewById(rootView, id);
      if (couponConsumeTv == null) {
        break missingId;
      }

      id = R.id.czrLl;
      LinearLayout czrLl = ViewBindings.findChildViewById(rootView, id);
      if (czrLl == null) {
        break missingId;
      }

      id = R.id.czrTitleTv;
      TextView czrTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (czrTitleTv == null) {
        break missingId;
      }

      id = R.id.czrTv;
      TextView czrTv = ViewBindings.findChildViewById(rootView, id);
      if (czrTv == null) {
        break missingId;
      }

      id = R.id.deskNameTv;
      TextView deskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deskNameTv == null) {
        break missingId;
      }

      id = R.id.discountAmtTv;
      TextView discountAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (discountAmtTv == null) {
        break missingId;
      }

      id = R.id.faxFeeAmtTv;
      TextView faxFeeAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (faxFeeAmtTv == null) {
        break missingId;
      }

      id = R.id.faxFeeLayout;
      LinearLayout faxFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (faxFeeLayout == null) {
        break missingId;
      }

      id = R.id.faxStr;
      TextView faxStr = ViewBindings.findChildViewById(rootView, id);
      if (faxStr == null) {
        break missingId;
      }

      id = R.id.handIv;
      ImageView handIv = ViewBindings.findChildViewById(rootView, id);
      if (handIv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.ktIv;
      ImageView ktIv = ViewBindings.findChildViewById(rootView, id);
      if (ktIv == null) {
        break missingId;
      }

      id = R.id.ktTv;
      TextView ktTv = ViewBindings.findChildViewById(rootView, id);
      if (ktTv == null) {
        break missingId;
      }

      id = R.id.ktrLl;
      LinearLayout ktrLl = ViewBindings.findChildViewById(rootView, id);
      if (ktrLl == null) {
        break missingId;
      }

      id = R.id.ktrTitleTv;
      TextView ktrTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ktrTitleTv == null) {
        break missingId;
      }

      id = R.id.ktrTv;
      TextView ktrTv = ViewBindings.findChildViewById(rootView, id);
      if (ktrTv == null) {
        break missingId;
      }

      // Lookups follow the field declaration order. A missing memberInfoView breaks out here, and
      // none of the later ids are looked up.
      id = R.id.memberInfoView;
      VipSimpleView memberInfoView = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoView == null) {
        break missingId;
      }

      id = R.id.minPayAmtLayout;
      LinearLayout minPayAmtLayout = ViewBindings.findChildViewById(rootView, id);
      if (minPayAmtLayout == null) {
        break missingId;
      }

      id = R.id.minPayAmtStr;
      TextView minPayAmtStr = ViewBindings.findChildViewById(rootView, id);
      if (minPayAmtStr == null) {
        break missingId;
      }

      id = R.id.minPayAmtTv;
      TextView minPayAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (minPayAmtTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.orderRemarkTv;
      TextView orderRemarkTv = ViewBindings.findChildViewById(rootView, id);
      if (orderRemarkTv == null) {
        break missingId;
      }

      id = R.id.payAmtTv;
      TextView payAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmtTv == null) {
        break missingId;
      }

      id = R.id.payBtn;
      Button payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.payTotalAmtTv;
      TextView payTotalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (payTotalAmtTv == null) {
        break missingId;
      }

      id = R.id.printCustomFl;
      FrameLayout printCustomFl = ViewBindings.findChildViewById(rootView, id);
      if (printCustomFl == null) {
        break missingId;
      }

      id = R.id.printCustomTv;
      TextView printCustomTv = ViewBindings.findChildViewById(rootView, id);
      if (printCustomTv == null) {
        break missingId;
      }

      id = R.id.refreshOrderBtn;
      Button refreshOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshOrderBtn == null) {
        break missingId;
      }

      id = R.id.serviceFeeLayout;
      LinearLayout serviceFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeLayout == null) {
        break missingId;
      }

      id = R.id.serviceFeeStr;
      TextView serviceFeeStr = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeStr == null) {
        break missingId;
      }

      id = R.id.serviceNoticeTv;
      TextView serviceNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceNoticeTv == null) {
        break missingId;
      }

      // Lookups are independent of one another, and finding this container does not stop the later
      // ids from being searched from rootView as well.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topRl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.totalAmtTv;
      TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmtTv == null) {
        break missingId;
      }

      id = R.id.userCountLl;
      LinearLayout userCountLl = ViewBindings.findChildViewById(rootView, id);
      if (userCountLl == null) {
        break missingId;
      }

      id = R.id.userCountTitleTv;
      TextView userCountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (userCountTitleTv == null) {
        break missingId;
      }

      id = R.id.userCountTv;
      TextView userCountTv = ViewBindings.findChildViewById(rootView, id);
      if (userCountTv == null) {
        break missingId;
      }

      id = R.id.wxNotPayAmtTv;
      TextView wxNotPayAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (wxNotPayAmtTv == null) {
        break missingId;
      }

      id = R.id.xdIv;
      ImageView xdIv = ViewBindings.findChildViewById(rootView, id);
      if (xdIv == null) {
        break missingId;
      }

      // This is the last of the 48 lookups. Reaching the return below means every required child
      // was found.
      id = R.id.xdTv;
      TextView xdTv = ViewBindings.findChildViewById(rootView, id);
      if (xdTv == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after all lookups. A root of
      // another type therefore fails with ClassCastException only once every child has been found.
      // The argument order must match the constructor's parameter order exactly.
      return new FragmentDeskOrderProductBinding((LinearLayout) rootView, addProductBtn,
          amtLayout, amtLl, backBtn, backLayout, butRl, cartListView, clearDeskBtn,
          couponConsumeTv, czrLl, czrTitleTv, czrTv, deskNameTv, discountAmtTv, faxFeeAmtTv,
          faxFeeLayout, faxStr, handIv, iconIv, ktIv, ktTv, ktrLl, ktrTitleTv, ktrTv, memberInfoView,
          minPayAmtLayout, minPayAmtStr, minPayAmtTv, orderNoTv, orderRemarkTv, payAmtTv, payBtn,
          payTotalAmtTv, printCustomFl, printCustomTv, refreshOrderBtn, serviceFeeLayout,
          serviceFeeStr, serviceNoticeTv, smartRefreshLayout, topRl, totalAmtTv, userCountLl,
          userCountTitleTv, userCountTv, wxNotPayAmtTv, xdIv, xdTv);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name for a readable message, using the Resources of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and is not caught here. A layout missing any required view makes
    // the caller's inflate or bind call fail, rather than return a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
