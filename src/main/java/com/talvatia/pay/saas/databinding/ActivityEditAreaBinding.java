/*
 * Binds the views of an area-editing activity layout to typed fields. These are text inputs,
 * labels, a save control, a delete image, a title bar, dividers and two visibility groups. Inflate
 * builds the layout without attaching it, optionally adds it to a parent, then hands the root to
 * bind. Bind checks that each of the 26 required children exists before calling the private
 * constructor. If any is absent, nothing is constructed and the exception names that view. Views
 * are resolved once, so the binding is tied to the one view tree it was built from.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;
import com.talvatia.pay.saas.views.TitleBarView;

/**
 * Instances come only from the static factories; each field is final and non-null once
 * construction succeeds.
 */
public final class ActivityEditAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText areaNameEt;

  @NonNull
  public final TextView areaNameTitleTv;

  @NonNull
  public final TextView bidianDishTitleTv;

  @NonNull
  public final TextView bidianDishTv;

  @NonNull
  public final SelectImageView deleteIv;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so one call here
   * shows or hides several views together.
   */
  @NonNull
  public final Group deskBusiGroup;

  @NonNull
  public final TextView deskCountTitleTv;

  @NonNull
  public final TextView deskCountTv;

  @NonNull
  public final TextView groupTitleTv;

  @NonNull
  public final TextView groupTv;

  /**
   * Typed as TitleBarView, so the view with this ID must be that class or a subclass.
   */
  @NonNull
  public final TitleBarView includeTitleBarLayout;

  /**
   * Only the existence of line1 to line7 is checked; as plain View fields they accept any view
   * class.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final EditText minPayAmtEt;

  @NonNull
  public final TextView minPayAmtTitleTv;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView shopNameTitleTv;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final TextView sortTitleTv;

  /**
   * Despite its name this field is an EditText, so its content is user-editable like areaNameEt
   * and minPayAmtEt.
   */
  @NonNull
  public final EditText sortTv;

  /**
   * Like deskBusiGroup, a Group helper; toggling it changes the visibility of the views it
   * references.
   */
  @NonNull
  public final Group tableCountGroup;

  /**
   * Arguments are positional and many share a type. Swapping two TextView or View arguments here
   * or in bind would still compile but would wire fields to the wrong views.
   */
  private ActivityEditAreaBinding(@NonNull ConstraintLayout rootView, @NonNull EditText areaNameEt,
      @NonNull TextView areaNameTitleTv, @NonNull TextView bidianDishTitleTv,
      @NonNull TextView bidianDishTv, @NonNull SelectImageView deleteIv,
      @NonNull Group deskBusiGroup, @NonNull TextView deskCountTitleTv, @NonNull TextView deskCountTv,
      @NonNull TextView groupTitleTv, @NonNull TextView groupTv,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull View line6,
      @NonNull View line7, @NonNull EditText minPayAmtEt, @NonNull TextView minPayAmtTitleTv,
      @NonNull TextView saveBtn, @NonNull TextView shopNameTitleTv, @NonNull TextView shopNameTv,
      @NonNull TextView sortTitleTv, @NonNull EditText sortTv, @NonNull Group tableCountGroup) {
    this.rootView = rootView;
    this.areaNameEt = areaNameEt;
    this.areaNameTitleTv = areaNameTitleTv;
    this.bidianDishTitleTv = bidianDishTitleTv;
    this.bidianDishTv = bidianDishTv;
    this.deleteIv = deleteIv;
    this.deskBusiGroup = deskBusiGroup;
    this.deskCountTitleTv = deskCountTitleTv;
    this.deskCountTv = deskCountTv;
    this.groupTitleTv = groupTitleTv;
    this.groupTv = groupTv;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.minPayAmtEt = minPayAmtEt;
    this.minPayAmtTitleTv = minPayAmtTitleTv;
    this.saveBtn = saveBtn;
    this.shopNameTitleTv = shopNameTitleTv;
    this.shopNameTv = shopNameTv;
    this.sortTitleTv = sortTitleTv;
    this.sortTv = sortTv;
    this.tableCountGroup = tableCountGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so parent-dependent layout params are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the returned view is the layout's root, which bind requires;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_edit_area, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAreaBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return. id then holds the
    // ID that was not found, and the first absent view in this order is the one reported.
    missingId: {
      id = R.id.areaNameEt;
      EditText areaNameEt = ViewBindings.findChildViewById(rootView, id);
      if (areaNameEt == null) {
        break missingId;
      }

      id = R.id.areaNameTitleTv;
      TextView areaNameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (areaNameTitleTv == null) {
        break missingId;
      }

      id = R.id.bidianDishTitleTv;
      TextView bidianDishTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bidianDishTitleTv == null) {
        break missingId;
      }

      id = R.id.bidianDishTv;
      TextView bidianDishTv = ViewBindings.findChildViewById(rootView, id);
      if (bidianDishTv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      // findChildViewById is generic, so a view of another class under this ID causes a
      // ClassCastException at this assignment rather than a null result.
      SelectImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.deskBusiGroup;
      Group deskBusiGroup = ViewBindings.findChildViewById(rootView, id);
      if (deskBusiGroup == null) {
        break missingId;
      }

      id = R.id.deskCountTitleTv;
      TextView deskCountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (deskCountTitleTv == null) {
        break missingId;
      }

      id = R.id.deskCountTv;
      TextView deskCountTv = ViewBindings.findChildViewById(rootView, id);
      if (deskCountTv == null) {
        break missingId;
      }

      id = R.id.groupTitleTv;
      TextView groupTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleTv == null) {
        break missingId;
      }

      id = R.id.groupTv;
      TextView groupTv = ViewBindings.findChildViewById(rootView, id);
      if (groupTv == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.minPayAmtEt;
      EditText minPayAmtEt = ViewBindings.findChildViewById(rootView, id);
      if (minPayAmtEt == null) {
        break missingId;
      }

      id = R.id.minPayAmtTitleTv;
      TextView minPayAmtTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (minPayAmtTitleTv == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.shopNameTitleTv;
      TextView shopNameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTitleTv == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.sortTitleTv;
      TextView sortTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sortTitleTv == null) {
        break missingId;
      }

      id = R.id.sortTv;
      EditText sortTv = ViewBindings.findChildViewById(rootView, id);
      if (sortTv == null) {
        break missingId;
      }

      // Last required lookup. Reaching the constructor therefore means all 26 children were found.
      id = R.id.table_count_group;
      Group tableCountGroup = ViewBindings.findChildViewById(rootView, id);
      if (tableCountGroup == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. The root cast throws
      // ClassCastException when the given root is not a ConstraintLayout.
      return new ActivityEditAreaBinding((ConstraintLayout) rootView, areaNameEt, areaNameTitleTv,
          bidianDishTitleTv, bidianDishTv, deleteIv, deskBusiGroup, deskCountTitleTv, deskCountTv,
          groupTitleTv, groupTv, includeTitleBarLayout, line1, line2, line3, line4, line5, line6,
          line7, minPayAmtEt, minPayAmtTitleTv, saveBtn, shopNameTitleTv, shopNameTv, sortTitleTv,
          sortTv, tableCountGroup);
    }
    // If sortTv is the first missing view, id still holds R.id.sortTv, and the message ends with
    // that ID's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
