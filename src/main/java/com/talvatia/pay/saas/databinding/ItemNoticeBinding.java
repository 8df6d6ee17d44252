/*
 * Binds the item_notice layout to six typed views under a ConstraintLayout root: five TextViews
 * and one ImageView. inflate creates the tree from the layout and passes the root to bind. bind
 * checks dateTv, littleRedTv, noticeContentTv, noticeIv, noticeNameTv and redHintTv in that order,
 * and stops at the first one it cannot find. The binding holds direct, final references, so
 * callers reach child views through these fields without further lookups.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView littleRedTv;

  @NonNull
  public final TextView noticeContentTv;

  @NonNull
  public final ImageView noticeIv;

  @NonNull
  public final TextView noticeNameTv;

  @NonNull
  public final TextView redHintTv;

  private ItemNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateTv,
      @NonNull TextView littleRedTv, @NonNull TextView noticeContentTv,
      @NonNull ImageView noticeIv, @NonNull TextView noticeNameTv, @NonNull TextView redHintTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.littleRedTv = littleRedTv;
    this.noticeContentTv = noticeContentTv;
    this.noticeIv = noticeIv;
    this.noticeNameTv = noticeNameTv;
    this.redHintTv = redHintTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied until the view is
    // added somewhere that supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout parameters only; adding the view is left to the check below.
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.littleRedTv;
      TextView littleRedTv = ViewBindings.findChildViewById(rootView, id);
      if (littleRedTv == null) {
        break missingId;
      }

      id = R.id.noticeContentTv;
      TextView noticeContentTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeContentTv == null) {
        break missingId;
      }

      id = R.id.noticeIv;
      ImageView noticeIv = ViewBindings.findChildViewById(rootView, id);
      if (noticeIv == null) {
        break missingId;
      }

      id = R.id.noticeNameTv;
      TextView noticeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeNameTv == null) {
        break missingId;
      }

      id = R.id.redHintTv;
      TextView redHintTv = ViewBindings.findChildViewById(rootView, id);
      if (redHintTv == null) {
        break missingId;
      }

      // Only reached when all six children are non-null, so every field of the binding is set; the
      // root must be a ConstraintLayout for the cast.
      return new ItemNoticeBinding((ConstraintLayout) rootView, dateTv, littleRedTv, noticeContentTv,
          noticeIv, noticeNameTv, redHintTv);
    }
    // Resolves the id to its resource name for the message; any unknown id here would make
    // getResourceName throw its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
