/*
 * Binds the od_fragment_order_type layout, a ConstraintLayout root with sixteen required views.
 * One of them, orderListLl, is an included sub-layout held as its own binding object rather than
 * as a plain view. The inflate overloads inflate the layout and pass the tree to bind. bind looks
 * up ids in field order, and at the include it builds the nested binding before checking the
 * remaining ids. The outer binding is created only after the last lookup, and any missing id ends
 * the process with a NullPointerException naming that id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class OdFragmentOrderTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView centerTv;

  @NonNull
  public final TextView dayLimitTv;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView endTimeTv;

  /**
   * A ConstraintLayout Group is a helper that controls visibility of the views it references, not
   * a container that holds them.
   */
  @NonNull
  public final Group havePerimissonGroup;

  @NonNull
  public final NoDataView noPermissionView;

  /**
   * This field holds a binding built by OdIncludeListviewBinding.bind from the view with id
   * orderListLl, not that view itself.
   */
  @NonNull
  public final OdIncludeListviewBinding orderListLl;

  @NonNull
  public final ImageView scanCodeIv;

  @NonNull
  public final TextView screenTv;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final RelativeLayout selectTimeView;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final RelativeLayout titleBaseView;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final CommonTabLayout typeTabLayout;

  /**
   * Receives the nested binding in the orderListLl slot instead of a view. bind is the only caller
   * and supplies every argument non-null.
   */
  private OdFragmentOrderTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView centerTv, @NonNull TextView dayLimitTv, @NonNull EditText editText,
      @NonNull TextView endTimeTv, @NonNull Group havePerimissonGroup,
      @NonNull NoDataView noPermissionView, @NonNull OdIncludeListviewBinding orderListLl,
      @NonNull ImageView scanCodeIv, @NonNull TextView screenTv, @NonNull ImageView searchIv,
      @NonNull RelativeLayout selectTimeView, @NonNull TextView startTimeTv,
      @NonNull RelativeLayout titleBaseView, @NonNull View topView,
      @NonNull CommonTabLayout typeTabLayout) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.centerTv = centerTv;
    this.dayLimitTv = dayLimitTv;
    this.editText = editText;
    this.endTimeTv = endTimeTv;
    this.havePerimissonGroup = havePerimissonGroup;
    this.noPermissionView = noPermissionView;
    this.orderListLl = orderListLl;
    this.scanCodeIv = scanCodeIv;
    this.screenTv = screenTv;
    this.searchIv = searchIv;
    this.selectTimeView = selectTimeView;
    this.startTimeTv = startTimeTv;
    this.titleBaseView = titleBaseView;
    this.topView = topView;
    this.typeTabLayout = typeTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OdFragmentOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OdFragmentOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout params; attaching happens
    // only in the check below.
    View root = inflater.inflate(R.layout.od_fragment_order_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OdFragmentOrderTypeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if backIv through noPermissionView resolve and orderListLl is absent, id is
    // R.id.orderListLl at the break. OdIncludeListviewBinding.bind is then never called.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.centerTv;
      TextView centerTv = ViewBindings.findChildViewById(rootView, id);
      if (centerTv == null) {
        break missingId;
      }

      id = R.id.dayLimitTv;
      TextView dayLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (dayLimitTv == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.havePerimissonGroup;
      Group havePerimissonGroup = ViewBindings.findChildViewById(rootView, id);
      if (havePerimissonGroup == null) {
        break missingId;
      }

      id = R.id.noPermissionView;
      NoDataView noPermissionView = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionView == null) {
        break missingId;
      }

      id = R.id.orderListLl;
      // The include is fetched as a plain View because only its presence is checked here; its
      // contents are resolved by the nested bind.
      View orderListLl = ViewBindings.findChildViewById(rootView, id);
      if (orderListLl == null) {
        break missingId;
      }
      // Runs before scanCodeIv and the later ids are checked. Anything it throws propagates
      // directly instead of going through the break and id reporting below.
      OdIncludeListviewBinding binding_orderListLl = OdIncludeListviewBinding.bind(orderListLl);

      id = R.id.scanCodeIv;
      ImageView scanCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeIv == null) {
        break missingId;
      }

      id = R.id.screenTv;
      TextView screenTv = ViewBindings.findChildViewById(rootView, id);
      if (screenTv == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.selectTimeView;
      RelativeLayout selectTimeView = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeView == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.titleBaseView;
      RelativeLayout titleBaseView = ViewBindings.findChildViewById(rootView, id);
      if (titleBaseView == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.typeTabLayout;
      CommonTabLayout typeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeTabLayout == null) {
        break missingId;
      }

      // binding_orderListLl, not the raw include view, fills the orderListLl slot. The cast
      // requires a ConstraintLayout root.
      return new OdFragmentOrderTypeBinding((ConstraintLayout) rootView, backIv, centerTv,
          dayLimitTv, editText, endTimeTv, havePerimissonGroup, noPermissionView,
          binding_orderListLl, scanCodeIv, screenTv, searchIv, selectTimeView, startTimeTv,
          titleBaseView, topView, typeTabLayout);
    }
    // getResourceName maps the failing numeric id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
