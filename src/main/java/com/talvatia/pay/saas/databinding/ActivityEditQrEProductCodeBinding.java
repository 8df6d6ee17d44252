/*
 * Connects the views of the `activity_edit_qr_e_product_code` layout to typed fields so screen
 * code can use them without its own id lookups. Both `inflate` overloads build the view tree and
 * pass its root to `bind`. `bind` looks up each required child by id in a fixed order, wraps the
 * `saveView` subtree in its own nested binding, and then builds the instance. If any child is
 * absent it fails, naming that id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ContainsEmojiEditText;
import com.talvatia.pay.saas.views.SelectImageView;
import com.talvatia.pay.saas.views.TitleBarView;

/**
 * 电子码编辑
 */
public final class ActivityEditQrEProductCodeBinding implements ViewBinding {
  /**
   * Kept private and returned only through `getRoot`, so callers get the root typed as
   * `ConstraintLayout`.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContainsEmojiEditText codeNameEt;

  @NonNull
  public final SelectImageView deleteTableIv;

  @NonNull
  public final View frameView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final TextView productNmTv;

  @NonNull
  public final FrameLayout qrCodeFl;

  @NonNull
  public final TextView qrcodeTitleTv;

  @NonNull
  public final TextView saveToPhoneBtn;

  /**
   * Holds a nested binding for the `saveView` subtree rather than the raw view, so that subtree's
   * children are reached through this object.
   */
  @NonNull
  public final ViewTableQrCodeBinding saveView;

  @NonNull
  public final TextView seatTitleTv;

  @NonNull
  public final TextView simpleSaveBtn;

  @NonNull
  public final ImageView tableQrCodeIv;

  /**
   * Private, so the only way to get an instance is `bind` or `inflate`, after every required child
   * has been found.
   */
  private ActivityEditQrEProductCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContainsEmojiEditText codeNameEt, @NonNull SelectImageView deleteTableIv,
      @NonNull View frameView, @NonNull Guideline guideline,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull TextView productNmTv,
      @NonNull FrameLayout qrCodeFl, @NonNull TextView qrcodeTitleTv,
      @NonNull TextView saveToPhoneBtn, @NonNull ViewTableQrCodeBinding saveView,
      @NonNull TextView seatTitleTv, @NonNull TextView simpleSaveBtn,
      @NonNull ImageView tableQrCodeIv) {
    this.rootView = rootView;
    this.codeNameEt = codeNameEt;
    this.deleteTableIv = deleteTableIv;
    this.frameView = frameView;
    this.guideline = guideline;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.productNmTv = productNmTv;
    this.qrCodeFl = qrCodeFl;
    this.qrcodeTitleTv = qrcodeTitleTv;
    this.saveToPhoneBtn = saveToPhoneBtn;
    this.saveView = saveView;
    this.seatTitleTv = seatTitleTv;
    this.simpleSaveBtn = simpleSaveBtn;
    this.tableQrCodeIv = tableQrCodeIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditQrEProductCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root is built with no container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditQrEProductCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, and the root is added by hand below, so the
    // view `bind` receives is the layout's own root rather than the parent. When `attachToParent`
    // is true, `parent` must be non-null.
    View root = inflater.inflate(R.layout.activity_edit_qr_e_product_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditQrEProductCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A `break` jumps out of this labeled block to the error code after it, with `id` still
    // holding the id that was not found.
    missingId: {
      id = R.id.codeNameEt;
      // `findChildViewById` searches the descendants of `rootView` for the id and returns null
      // when no match exists.
      ContainsEmojiEditText codeNameEt = ViewBindings.findChildViewById(rootView, id);
      if (codeNameEt == null) {
        break missingId;
      }

      id = R.id.deleteTableIv;
      SelectImageView deleteTableIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTableIv == null) {
        break missingId;
      }

      id = R.id.frameView;
      View frameView = ViewBindings.findChildViewById(rootView, id);
      if (frameView == null) {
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

      id = R.id.productNmTv;
      TextView productNmTv = ViewBindings.findChildViewById(rootView, id);
      if (productNmTv == null) {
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

      id = R.id.saveToPhoneBtn;
      TextView saveToPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveToPhoneBtn == null) {
        break missingId;
      }

      id = R.id.saveView;
      View saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }
      // The nested binding is created right after `saveView` is found, before the remaining
      // lookups, so any failure in the nested `bind` surfaces at this point.
      ViewTableQrCodeBinding binding_saveView = ViewTableQrCodeBinding.bind(saveView);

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

      id = R.id.tableQrCodeIv;
      ImageView tableQrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (tableQrCodeIv == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a `ConstraintLayout`; any other root
      // type throws `ClassCastException` here, after all children were found.
      return new ActivityEditQrEProductCodeBinding((ConstraintLayout) rootView, codeNameEt,
          deleteTableIv, frameView, guideline, includeTitleBarLayout, productNmTv, qrCodeFl,
          qrcodeTitleTv, saveToPhoneBtn, binding_saveView, seatTitleTv, simpleSaveBtn,
          tableQrCodeIv);
    }
    // Reached only through a `break`. For example, if only `tableQrCodeIv` is absent, every
    // earlier lookup succeeds and `id` is `R.id.tableQrCodeIv`. `getResourceName` then turns it
    // into the full "package:type/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the lookups stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
