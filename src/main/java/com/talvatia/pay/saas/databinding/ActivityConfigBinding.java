/*
 * Gives typed access to the views of the activity_config layout. Its root is a ConstraintLayout
 * holding a title bar, a tab row, a list, an edit field, a desk-type row and three text controls
 * for submitting and syncing. inflate creates the layout and hands the root to bind. bind requires
 * all eight child views before calling the private constructor, so every public field of a
 * returned binding refers to a view in that one tree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.ui.tab.top.FyTabTopLayout;

public final class ActivityConfigBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It has the ConstraintLayout type that bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These ids are already in camel case, such as configRw and titleTabLy, so each field name is
   * the same as its id.
   */
  @NonNull
  public final RecyclerView configRw;

  @NonNull
  public final RelativeLayout deskTypeRl;

  @NonNull
  public final EditText editEt;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView syncDataTv;

  @NonNull
  public final TextView syncProductBtn;

  @NonNull
  public final FyTabTopLayout titleTabLy;

  /**
   * Private, so bind is the only way to create an instance, and that happens only after all eight
   * lookups find their views.
   */
  private ActivityConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView configRw, @NonNull RelativeLayout deskTypeRl,
      @NonNull EditText editEt, @NonNull TitleBarView includeTitleBarLayout,
      @NonNull TextView submitBtn, @NonNull TextView syncDataTv, @NonNull TextView syncProductBtn,
      @NonNull FyTabTopLayout titleTabLy) {
    this.rootView = rootView;
    this.configRw = configRw;
    this.deskTypeRl = deskTypeRl;
    this.editEt = editEt;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.submitBtn = submitBtn;
    this.syncDataTv = syncDataTv;
    this.syncProductBtn = syncProductBtn;
    this.titleTabLy = titleTabLy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. With false, the parent only supplies layout
    // params, and the layout root is what gets returned and bound.
    View root = inflater.inflate(R.layout.activity_config, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent, or this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block. id still holds that lookup's id, so the code after
    // the block can report which view was missing.
    missingId: {
      id = R.id.configRw;
      RecyclerView configRw = ViewBindings.findChildViewById(rootView, id);
      if (configRw == null) {
        break missingId;
      }

      id = R.id.deskTypeRl;
      RelativeLayout deskTypeRl = ViewBindings.findChildViewById(rootView, id);
      if (deskTypeRl == null) {
        break missingId;
      }

      id = R.id.editEt;
      EditText editEt = ViewBindings.findChildViewById(rootView, id);
      if (editEt == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.syncDataTv;
      TextView syncDataTv = ViewBindings.findChildViewById(rootView, id);
      if (syncDataTv == null) {
        break missingId;
      }

      id = R.id.syncProductBtn;
      TextView syncProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (syncProductBtn == null) {
        break missingId;
      }

      id = R.id.titleTabLy;
      FyTabTopLayout titleTabLy = ViewBindings.findChildViewById(rootView, id);
      if (titleTabLy == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ActivityConfigBinding((ConstraintLayout) rootView, configRw, deskTypeRl, editEt,
          includeTitleBarLayout, submitBtn, syncDataTv, syncProductBtn, titleTabLy);
    }
    // Builds the message from the failing id's package:id/name string. For example, if editEt is
    // absent, configRw and deskTypeRl are found first, and the message ends in :id/editEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
