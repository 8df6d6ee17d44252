/*
 * Binds the activity_template_tools_select layout, which has a LinearLayout root, to four typed
 * view fields. inflate builds the tree and calls bind. bind checks each child in turn and either
 * returns a complete instance or throws a NullPointerException for the first missing id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityTemplateToolsSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both androidPrint and cloudPrint must be CardView instances, or their lookups throw
   * ClassCastException.
   */
  @NonNull
  public final CardView androidPrint;

  @NonNull
  public final CardView cloudPrint;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final TextView netPrintTv;

  /**
   * Only bind calls this, after all four lookups have returned views.
   */
  private ActivityTemplateToolsSelectBinding(@NonNull LinearLayout rootView,
      @NonNull CardView androidPrint, @NonNull CardView cloudPrint,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull TextView netPrintTv) {
    this.rootView = rootView;
    this.androidPrint = androidPrint;
    this.cloudPrint = cloudPrint;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.netPrintTv = netPrintTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ActivityTemplateToolsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only sets the root's LayoutParams; attaching happens through addView and
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityTemplateToolsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_template_tools_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first absent child stops the lookups and is the only one reported.
   */
  @NonNull
  public static ActivityTemplateToolsSelectBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.androidPrint;
      CardView androidPrint = ViewBindings.findChildViewById(rootView, id);
      if (androidPrint == null) {
        break missingId;
      }

      id = R.id.cloudPrint;
      CardView cloudPrint = ViewBindings.findChildViewById(rootView, id);
      if (cloudPrint == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.netPrintTv;
      TextView netPrintTv = ViewBindings.findChildViewById(rootView, id);
      if (netPrintTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityTemplateToolsSelectBinding((LinearLayout) rootView, androidPrint,
          cloudPrint, includeTitleBarLayout, netPrintTv);
    }
    // For example, a missing netPrintTv leaves id as R.id.netPrintTv, and the resulting name has
    // the form package:id/netPrintTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
