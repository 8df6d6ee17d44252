/*
 * Binds the activity_edit_table_qr_code layout to a root ConstraintLayout and 26 typed children:
 * 25 views and one nested ViewTableQrCodeBinding. Either inflate overload inflates the layout and
 * hands its root to bind, or a caller can pass an existing view tree to bind directly. bind looks
 * up every child by resource ID in a fixed order and builds the object only after all of them are
 * found, so an instance never holds a null field. If a child is missing, bind throws at that point
 * and names the first absent ID.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.DotIndicatorView;
import com.talvatia.pay.saas.views.SelectImageView;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityEditTableQrCodeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner areaSp;

  @NonNull
  public final TextView areaTitleTv;

  @NonNull
  public final TextView auditStatusTitleTv;

  @NonNull
  public final TextView auditStatusTv;

  @NonNull
  public final TextView auditTipsTv;

  @NonNull
  public final SelectImageView deleteTableIv;

  @NonNull
  public final Guideline guideline;

  /**
   * Found under the include_title_bar_layout ID and typed as TitleBarView, so the element carrying
   * that ID must be that custom view.
   */
  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final DotIndicatorView indicator;

  @NonNull
  public final FrameLayout qrCodeFl;

  @NonNull
  public final TextView qrcodeTitleTv;

  @NonNull
  public final TextView reSyncMaterialsBtn;

  @NonNull
  public final TextView saveTakeOutCodeTv;

  @NonNull
  public final TextView saveToPhoneBtn;

  /**
   * Holds the binding of an included layout rather than a view. Its children are reached through
   * that binding's own fields, not through this class.
   */
  @NonNull
  public final ViewTableQrCodeBinding saveView;

  @NonNull
  public final EditText seatNmEt;

  @NonNull
  public final TextView seatTitleTv;

  @NonNull
  public final TextView simpleSaveBtn;

  @NonNull
  public final ConstraintLayout tableCodeViewCl;

  @NonNull
  public final EditText tableNameEt;

  @NonNull
  public final ConstraintLayout takeOUtLl;

  @NonNull
  public final ImageView takeOutCodeIv;

  /**
   * This field and tvBindChildCode1 come from snake_case IDs, tv_bind_child_code and
   * tv_bind_child_code1, that are mapped to camelCase field names.
   */
  @NonNull
  public final TextView tvBindChildCode;

  @NonNull
  public final TextView tvBindChildCode1;

  @NonNull
  public final CommonTabLayout typeTabLayout;

  @NonNull
  public final ViewPager2 vpQrcodes;

  /**
   * Private, so instances come only from bind, and bind calls this only after every argument has
   * been found non-null.
   */
  private ActivityEditTableQrCodeBinding(@NonNull ConstraintLayout rootView, @NonNull Spinner areaSp,
      @NonNull TextView areaTitleTv, @NonNull TextView auditStatusTitleTv,
      @NonNull TextView auditStatusTv, @NonNull TextView auditTipsTv,
      @NonNull SelectImageView deleteTableIv, @NonNull Guideline guideline,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull DotIndicatorView indicator,
      @NonNull FrameLayout qrCodeFl, @NonNull TextView qrcodeTitleTv,
      @NonNull TextView reSyncMaterialsBtn, @NonNull TextView saveTakeOutCodeTv,
      @NonNull TextView saveToPhoneBtn, @NonNull ViewTableQrCodeBinding saveView,
      @NonNull EditText seatNmEt, @NonNull TextView seatTitleTv, @NonNull TextView simpleSaveBtn,
      @NonNull ConstraintLayout tableCodeViewCl, @NonNull EditText tableNameEt,
      @NonNull ConstraintLayout takeOUtLl, @NonNull ImageView takeOutCodeIv,
      @NonNull TextView tvBindChildCode, @NonNull TextView tvBindChildCode1,
      @NonNull CommonTabLayout typeTabLayout, @NonNull ViewPager2 vpQrcodes) {
    this.rootView = rootView;
    this.areaSp = areaSp;
    this.areaTitleTv = areaTitleTv;
    this.auditStatusTitleTv = auditStatusTitleTv;
    this.auditStatusTv = auditStatusTv;
    this.auditTipsTv = auditTipsTv;
    this.deleteTableIv = deleteTableIv;
    this.guideline = guideline;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.indicator = indicator;
    this.qrCodeFl = qrCodeFl;
    this.qrcodeTitleTv = qrcodeTitleTv;
    this.reSyncMaterialsBtn = reSyncMaterialsBtn;
    this.saveTakeOutCodeTv = saveTakeOutCodeTv;
    this.saveToPhoneBtn = saveToPhoneBtn;
    this.saveView = saveView;
    this.seatNmEt = seatNmEt;
    this.seatTitleTv = seatTitleTv;
    this.simpleSaveBtn = simpleSaveBtn;
    this.tableCodeViewCl = tableCodeViewCl;
    this.tableNameEt = tableNameEt;
    this.takeOUtLl = takeOUtLl;
    this.takeOutCodeIv = takeOutCodeIv;
    this.tvBindChildCode = tvBindChildCode;
    this.tvBindChildCode1 = tvBindChildCode1;
    this.typeTabLayout = typeTabLayout;
    this.vpQrcodes = vpQrcodes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached
   * anywhere. The caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityEditTableQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTableQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it. Attaching is left
    // false and done separately below, so the returned root is always the layout's own root and
    // never the parent.
    View root = inflater.inflate(R.layout.activity_edit_table_qr_code, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is this layout's root, whether it came from inflate or from
   * elsewhere.
   */
  @NonNull
  public static ActivityEditTableQrCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    // Any break leaves the block before the return, and id then still holds the ID that failed.
    // For example, if areaSp is found but areaTitleTv is not, id equals R.id.areaTitleTv when
    // control reaches the error path, even if later views are also missing.
    missingId: {
      id = R.id.areaSp;
      Spinner areaSp = ViewBindings.findChildViewById(rootView, id);
      if (areaSp == null) {
        break missingId;
      }

      id = R.id.areaTitleTv;
      TextView areaTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTitleTv == null) {
        break missingId;
      }

      id = R.id.auditStatusTitleTv;
      TextView auditStatusTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (auditStatusTitleTv == null) {
        break missingId;
      }

      id = R.id.auditStatusTv;
      TextView auditStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (auditStatusTv == null) {
        break missingId;
      }

      id = R.id.auditTipsTv;
      TextView auditTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (auditTipsTv == null) {
        break missingId;
      }

      id = R.id.deleteTableIv;
      SelectImageView deleteTableIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTableIv == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      DotIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.qrCodeFl;
      FrameLayout qrCodeFl = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeFl == null) {
        break missingId;
      }

      id = R.id.qrcodeTitleTv;
      TextView qrcodeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeTitleTv == null) {
        break missingId;
      }

      id = R.id.reSyncMaterialsBtn;
      TextView reSyncMaterialsBtn = ViewBindings.findChildViewById(rootView, id);
      if (reSyncMaterialsBtn == null) {
        break missingId;
      }

      id = R.id.saveTakeOutCodeTv;
      TextView saveTakeOutCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTakeOutCodeTv == null) {
        break missingId;
      }

      id = R.id.saveToPhoneBtn;
      TextView saveToPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveToPhoneBtn == null) {
        break missingId;
      }

      id = R.id.saveView;
      // Looked up as a plain View because only its nested binding is stored, not the view itself.
      View saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }
      // Lookup of the included layout's children is handed to ViewTableQrCodeBinding.bind before
      // the remaining lookups in this method continue.
      ViewTableQrCodeBinding binding_saveView = ViewTableQrCodeBinding.bind(saveView);

      id = R.id.seatNmEt;
      EditText seatNmEt = ViewBindings.findChildViewById(rootView, id);
      if (seatNmEt == null) {
        break missingId;
      }

      id = R.id.seatTitleTv;
      TextView seatTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (seatTitleTv == null) {
        break missingId;
      }

      id = R.id.simpleSaveBtn;
      TextView simpleSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (simpleSaveBtn == null) {
        break missingId;
      }

      id = R.id.tableCodeViewCl;
      ConstraintLayout tableCodeViewCl = ViewBindings.findChildViewById(rootView, id);
      if (tableCodeViewCl == null) {
        break missingId;
      }

      id = R.id.tableNameEt;
      EditText tableNameEt = ViewBindings.findChildViewById(rootView, id);
      if (tableNameEt == null) {
        break missingId;
      }

      id = R.id.takeOUtLl;
      ConstraintLayout takeOUtLl = ViewBindings.findChildViewById(rootView, id);
      if (takeOUtLl == null) {
        break missingId;
      }

      id = R.id.takeOutCodeIv;
      ImageView takeOutCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (takeOutCodeIv == null) {
        break missingId;
      }

      id = R.id.tv_bind_child_code;
      TextView tvBindChildCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBindChildCode == null) {
        break missingId;
      }

      id = R.id.tv_bind_child_code1;
      TextView tvBindChildCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBindChildCode1 == null) {
        break missingId;
      }

      id = R.id.typeTabLayout;
      CommonTabLayout typeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeTabLayout == null) {
        break missingId;
      }

      id = R.id.vp_qrcodes;
      ViewPager2 vpQrcodes = ViewBindings.findChildViewById(rootView, id);
      if (vpQrcodes == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast needs the root to be a
      // ConstraintLayout.
      return new ActivityEditTableQrCodeBinding((ConstraintLayout) rootView, areaSp, areaTitleTv,
          auditStatusTitleTv, auditStatusTv, auditTipsTv, deleteTableIv, guideline,
          includeTitleBarLayout, indicator, qrCodeFl, qrcodeTitleTv, reSyncMaterialsBtn,
          saveTakeOutCodeTv, saveToPhoneBtn, binding_saveView, seatNmEt, seatTitleTv, simpleSaveBtn,
          tableCodeViewCl, tableNameEt, takeOUtLl, takeOutCodeIv, tvBindChildCode, tvBindChildCode1,
          typeTabLayout, vpQrcodes);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message reads
    // as a readable ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException because the binding contract promises non-null fields, and a
    // missing view would break that promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
