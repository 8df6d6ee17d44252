/*
 * Inflates or wraps cfg_layout_item_title_progress and exposes a SeekBar and two TextViews under a
 * LinearLayout root. Both inflate overloads end in bind. bind resolves seekBar, title and valueTv
 * in that order and throws an exception naming the first id that is not found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class CfgLayoutItemTitleProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView valueTv;

  /**
   * title and valueTv share a type, so their argument order must match the assignments.
   */
  private CfgLayoutItemTitleProgressBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar seekBar, @NonNull TextView title, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.title = title;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfgLayoutItemTitleProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfgLayoutItemTitleProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies fitting layout params only. addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cfg_layout_item_title_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfgLayoutItemTitleProgressBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.title;
      // For example, if seekBar is found but title is absent, the break leaves id at R.id.title.
      // valueTv is never looked up, and the message names title.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new CfgLayoutItemTitleProgressBinding((LinearLayout) rootView, seekBar, title,
          valueTv);
    }
    // Converts whichever id stopped the lookups into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
