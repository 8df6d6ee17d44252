/*
 * Binds the dialog_match_records layout, a ConstraintLayout holding an ImageView, a RecyclerView
 * and a title TextView, to camel-case fields. bind looks up the three children by their
 * underscore-named ids and returns the binding. If one is absent, it throws a NullPointerException
 * naming the first id it did not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class DialogMatchRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.iv_notice_close; the field name is that id in camel case, and the same holds
   * for rvMatchList and tvTitle.
   */
  @NonNull
  public final ImageView ivNoticeClose;

  @NonNull
  public final RecyclerView rvMatchList;

  @NonNull
  public final TextView tvTitle;

  private DialogMatchRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoticeClose, @NonNull RecyclerView rvMatchList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNoticeClose = ivNoticeClose;
    this.rvMatchList = rvMatchList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the ConstraintLayout root. The parent only
    // supplies layout params, and a true attachToParent needs it non-null for addView.
    View root = inflater.inflate(R.layout.dialog_match_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatchRecordsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.iv_notice_close;
      ImageView ivNoticeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeClose == null) {
        break missingId;
      }

      id = R.id.rv_match_list;
      // bind only finds the list; it sets no adapter or layout manager on it.
      RecyclerView rvMatchList = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogMatchRecordsBinding((ConstraintLayout) rootView, ivNoticeClose, rvMatchList,
          tvTitle);
    }
    // When the ImageView is missing, id here is R.id.iv_notice_close, and the message carries that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
