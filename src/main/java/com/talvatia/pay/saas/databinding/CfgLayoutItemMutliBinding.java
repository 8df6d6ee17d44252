/*
 * Inflates or wraps cfg_layout_item_mutli and exposes five EditItemView children of a LinearLayout
 * root as final fields. Both inflate overloads end in bind. bind resolves the children in a fixed
 * order (audio, period, pic, title, video) and stops at the first missing one. The thrown message
 * carries that id's resource name, so every field of a returned binding is non-null.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.EditItemView;

public final class CfgLayoutItemMutliBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditItemView itemTitleMutliAudio;

  @NonNull
  public final EditItemView itemTitleMutliPeriod;

  @NonNull
  public final EditItemView itemTitleMutliPic;

  @NonNull
  public final EditItemView itemTitleMutliTitle;

  @NonNull
  public final EditItemView itemTitleMutliVideo;

  /**
   * All five views share one type, so the argument order must match the assignments below. A swap
   * would still compile.
   */
  private CfgLayoutItemMutliBinding(@NonNull LinearLayout rootView,
      @NonNull EditItemView itemTitleMutliAudio, @NonNull EditItemView itemTitleMutliPeriod,
      @NonNull EditItemView itemTitleMutliPic, @NonNull EditItemView itemTitleMutliTitle,
      @NonNull EditItemView itemTitleMutliVideo) {
    this.rootView = rootView;
    this.itemTitleMutliAudio = itemTitleMutliAudio;
    this.itemTitleMutliPeriod = itemTitleMutliPeriod;
    this.itemTitleMutliPic = itemTitleMutliPic;
    this.itemTitleMutliTitle = itemTitleMutliTitle;
    this.itemTitleMutliVideo = itemTitleMutliVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgLayoutItemMutliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgLayoutItemMutliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build fitting layout params for the root. addView below does the
    // attaching and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.cfg_layout_item_mutli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgLayoutItemMutliBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.item_title_mutli_audio;
      EditItemView itemTitleMutliAudio = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleMutliAudio == null) {
        break missingId;
      }

      id = R.id.item_title_mutli_period;
      EditItemView itemTitleMutliPeriod = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleMutliPeriod == null) {
        break missingId;
      }

      id = R.id.item_title_mutli_pic;
      EditItemView itemTitleMutliPic = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleMutliPic == null) {
        break missingId;
      }

      id = R.id.item_title_mutli_title;
      EditItemView itemTitleMutliTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleMutliTitle == null) {
        break missingId;
      }

      id = R.id.item_title_mutli_video;
      // For example, with audio, period, pic and title present but video absent, the break leaves
      // id at R.id.item_title_mutli_video, and the four views already found are discarded.
      EditItemView itemTitleMutliVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleMutliVideo == null) {
        break missingId;
      }

      return new CfgLayoutItemMutliBinding((LinearLayout) rootView, itemTitleMutliAudio,
          itemTitleMutliPeriod, itemTitleMutliPic, itemTitleMutliTitle, itemTitleMutliVideo);
    }
    // Turns the numeric id back into its package:type/name string for the message. This line runs
    // only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
