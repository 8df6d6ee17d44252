/*
 * Binds the activity_mnh_info layout, whose root is a ConstraintLayout, to one public final field
 * per child view that has an id: text views, two EditText inputs, two Switch toggles, a
 * ConstraintLayout Group, FrameLayout containers, plain View lines, two UploadPicView instances
 * and a TitleBarView. The inflate overloads create the tree and pass its root to bind. bind
 * resolves the children one by one in a fixed order, keeping the id of the lookup in progress. It
 * then either passes all the views by position to the private constructor or throws a
 * NullPointerException naming the first id that was absent.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.saas.views.UploadPicView;

public final class ActivityMnhInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is final and assigned once in the constructor, so a binding never switches to a
   * different view; binding again means calling bind on the root once more.
   */
  @NonNull
  public final TextView busiModelTitleTv;

  @NonNull
  public final TextView busiModelTv;

  /**
   * A ConstraintLayout Group is found like any other child; changing its visibility applies to the
   * views it references in the layout, not just to itself.
   */
  @NonNull
  public final Group busiclassGp;

  @NonNull
  public final TextView busiclassTitleTv;

  @NonNull
  public final TextView busiclassTv;

  @NonNull
  public final TextView definePayHintTv;

  /**
   * The Switch fields are android.widget.Switch, so only that class's API is reachable through
   * them.
   */
  @NonNull
  public final Switch definePaySyncSw;

  @NonNull
  public final TextView definePaySyncTitleTv;

  @NonNull
  public final View definePaySyncView;

  /**
   * The line fields, definePaySyncView and noSaasOrderSyncView are bound as plain View, so using
   * any of them as a more specific class needs an explicit cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line11;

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
  public final View line8;

  @NonNull
  public final TextView mnhLogoHintTv;

  @NonNull
  public final TextView mnhLogoTitleTv;

  @NonNull
  public final TextView mnhMainInfoTitleTv;

  @NonNull
  public final TextView mnhMainTv;

  @NonNull
  public final TextView mnhNameTitleTv;

  @NonNull
  public final TextView mnhNoTitleTv;

  @NonNull
  public final TextView mnhNoTv;

  @NonNull
  public final FrameLayout mnhPicFy;

  /**
   * EditText inputs; their current text is read through getText, which returns an Editable rather
   * than a String.
   */
  @NonNull
  public final EditText mnhRemarkEt;

  @NonNull
  public final TextView mnhRemarkTitleTv;

  @NonNull
  public final TextView mnhTicketsLogoHintTv;

  @NonNull
  public final TextView mnhTicketsLogoTitleTv;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView noSaasOrderSyncHintTv;

  @NonNull
  public final Switch noSaasOrderSyncSw;

  @NonNull
  public final TextView noSaasOrderSyncTitleTv;

  @NonNull
  public final View noSaasOrderSyncView;

  @NonNull
  public final FrameLayout picFy;

  @NonNull
  public final TextView redHintTv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final UploadPicView ticketLogoPV;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final UploadPicView uploadPicV;

  /**
   * Private, so instances come only from bind. There are eleven plain View parameters and twenty
   * TextView parameters, so the argument order in bind must match this list exactly. Swapping
   * line2 and line3 there would compile and attach each field to the other's view.
   */
  private ActivityMnhInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView busiModelTitleTv, @NonNull TextView busiModelTv,
      @NonNull Group busiclassGp, @NonNull TextView busiclassTitleTv,
      @NonNull TextView busiclassTv, @NonNull TextView definePayHintTv,
      @NonNull Switch definePaySyncSw, @NonNull TextView definePaySyncTitleTv,
      @NonNull View definePaySyncView, @NonNull View line, @NonNull View line11,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull View line5,
      @NonNull View line6, @NonNull View line7, @NonNull View line8, @NonNull TextView mnhLogoHintTv,
      @NonNull TextView mnhLogoTitleTv, @NonNull TextView mnhMainInfoTitleTv,
      @NonNull TextView mnhMainTv, @NonNull TextView mnhNameTitleTv, @NonNull TextView mnhNoTitleTv,
      @NonNull TextView mnhNoTv, @NonNull FrameLayout mnhPicFy, @NonNull EditText mnhRemarkEt,
      @NonNull TextView mnhRemarkTitleTv, @NonNull TextView mnhTicketsLogoHintTv,
      @NonNull TextView mnhTicketsLogoTitleTv, @NonNull EditText nameEt,
      @NonNull TextView noSaasOrderSyncHintTv, @NonNull Switch noSaasOrderSyncSw,
      @NonNull TextView noSaasOrderSyncTitleTv, @NonNull View noSaasOrderSyncView,
      @NonNull FrameLayout picFy, @NonNull TextView redHintTv, @NonNull TextView saveTv,
      @NonNull UploadPicView ticketLogoPV, @NonNull TitleBarView titleBar,
      @NonNull UploadPicView uploadPicV) {
    this.rootView = rootView;
    this.busiModelTitleTv = busiModelTitleTv;
    this.busiModelTv = busiModelTv;
    this.busiclassGp = busiclassGp;
    this.busiclassTitleTv = busiclassTitleTv;
    this.busiclassTv = busiclassTv;
    this.definePayHintTv = definePayHintTv;
    this.definePaySyncSw = definePaySyncSw;
    this.definePaySyncTitleTv = definePaySyncTitleTv;
    this.definePaySyncView = definePaySyncView;
    this.line = line;
    this.line11 = line11;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.mnhLogoHintTv = mnhLogoHintTv;
    this.mnhLogoTitleTv = mnhLogoTitleTv;
    this.mnhMainInfoTitleTv = mnhMainInfoTitleTv;
    this.mnhMainTv = mnhMainTv;
    this.mnhNameTitleTv = mnhNameTitleTv;
    this.mnhNoTitleTv = mnhNoTitleTv;
    this.mnhNoTv = mnhNoTv;
    this.mnhPicFy = mnhPicFy;
    this.mnhRemarkEt = mnhRemarkEt;
    this.mnhRemarkTitleTv = mnhRemarkTitleTv;
    this.mnhTicketsLogoHintTv = mnhTicketsLogoHintTv;
    this.mnhTicketsLogoTitleTv = mnhTicketsLogoTitleTv;
    this.nameEt = nameEt;
    this.noSaasOrderSyncHintTv = noSaasOrderSyncHintTv;
    this.noSaasOrderSyncSw = noSaasOrderSyncSw;
    this.noSaasOrderSyncTitleTv = noSaasOrderSyncTitleTv;
    this.noSaasOrderSyncView = noSaasOrderSyncView;
    this.picFy = picFy;
    this.redHintTv = redHintTv;
    this.saveTv = saveTv;
    this.ticketLogoPV = ticketLogoPV;
    this.titleBar = titleBar;
    this.uploadPicV = uploadPicV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMnhInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not resolved;
    // the three-argument form with a parent resolves them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMnhInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only shapes the layout params,
    // and attaching happens in the next step, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_mnh_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMnhInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    // Each lookup stores its id before searching, and a break skips the return to reach the lines
    // after the block, so id holds exactly the id whose lookup came back null.
    missingId: {
      // Lookups follow the field order, which sorts names by character code with uppercase first,
      // as busiModelTv before busiclassGp shows; that order decides which id is reported when
      // several are missing.
      id = R.id.busiModelTitleTv;
      TextView busiModelTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (busiModelTitleTv == null) {
        break missingId;
      }

      id = R.id.busiModelTv;
      TextView busiModelTv = ViewBindings.findChildViewById(rootView, id);
      if (busiModelTv == null) {
        break missingId;
      }

      id = R.id.busiclassGp;
      // The type argument is inferred from this local. If the view under this id is not a Group,
      // the unchecked cast inside the lookup fails here as ClassCastException instead of reaching
      // the NullPointerException at the end.
      Group busiclassGp = ViewBindings.findChildViewById(rootView, id);
      if (busiclassGp == null) {
        break missingId;
      }

      id = R.id.busiclassTitleTv;
      TextView busiclassTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (busiclassTitleTv == null) {
        break missingId;
      }

      id = R.id.busiclassTv;
      TextView busiclassTv = ViewBindings.findChildViewById(rootView, id);
      if (busiclassTv == null) {
        break missingId;
      }

      id = R.id.definePayHintTv;
      TextView definePayHintTv = ViewBindings.findChildViewById(rootView, id);
      if (definePayHintTv == null) {
        break missingId;
      }

      id = R.id.definePaySyncSw;
      // The same rule holds for Switch: the view under definePaySyncSw must be an
      // android.widget.Switch or a subclass.
      Switch definePaySyncSw = ViewBindings.findChildViewById(rootView, id);
      if (definePaySyncSw == null) {
        break missingId;
      }

      id = R.id.definePaySyncTitleTv;
      TextView definePaySyncTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (definePaySyncTitleTv == null) {
        break missingId;
      }

      id = R.id.definePaySyncView;
      // Plain View locals accept any view class, so these lookups can fail only when the id is
      // absent.
      View definePaySyncView = ViewBindings.findChildViewById(rootView, id);
      if (definePaySyncView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line11;
      // String order puts line11 before line2, so with both missing the message names line11, as a
      // name of the form package:id/line11.
      View line11 = ViewBindings.findChildViewById(rootView, id);
      if (line11 == null) {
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

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.mnhLogoHintTv;
      TextView mnhLogoHintTv = ViewBindings.findChildViewById(rootView, id);
      if (mnhLogoHintTv == null) {
        break missingId;
      }

      id = R.id.mnhLogoTitleTv;
      TextView mnhLogoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mnhLogoTitleTv == null) {
        break missingId;
      }

      id = R.id.mnhMainInfoTitleTv;
      TextView mnhMainInfoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mnhMainInfoTitleTv == null) {
        break missingId;
      }

      id = R.id.mnhMainTv;
      TextView mnhMainTv = ViewBindings.findChildViewById(rootView, id);
      if (mnhMainTv == null) {
        break missingId;
      }

      id = R.id.mnhNameTitleTv;
      TextView mnhNameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mnhNameTitleTv == null) {
        break missingId;
      }

      id = R.id.mnhNoTitleTv;
      TextView mnhNoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mnhNoTitleTv == null) {
        break missingId;
      }

      id = R.id.mnhNoTv;
      TextView mnhNoTv = ViewBindings.findChildViewById(rootView, id);
      if (mnhNoTv == null) {
        break missingId;
      }

      id = R.id.mnhPicFy;
      // FrameLayout lookups accept that class or its subclasses; a different container type under
      // this id fails with ClassCastException.
      FrameLayout mnhPicFy = ViewBindings.findChildViewById(rootView, id);
      if (mnhPicFy == null) {
        break missingId;
      }

      id = R.id.mnhRemarkEt;
      EditText mnhRemarkEt = ViewBindings.findChildViewById(rootView, id);
      if (mnhRemarkEt == null) {
        break missingId;
      }

      id = R.id.mnhRemarkTitleTv;
      TextView mnhRemarkTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mnhRemarkTitleTv == null) {
        break missingId;
      }

      id = R.id.mnhTicketsLogoHintTv;
      TextView mnhTicketsLogoHintTv = ViewBindings.findChildViewById(rootView, id);
      if (mnhTicketsLogoHintTv == null) {
        break missingId;
      }

      id = R.id.mnhTicketsLogoTitleTv;
      TextView mnhTicketsLogoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mnhTicketsLogoTitleTv == null) {
        break missingId;
      }

      // nameEt sorts after every mnh-prefixed name, so it is checked only once those twelve
      // lookups have passed.
      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.noSaasOrderSyncHintTv;
      TextView noSaasOrderSyncHintTv = ViewBindings.findChildViewById(rootView, id);
      if (noSaasOrderSyncHintTv == null) {
        break missingId;
      }

      // The second Switch is resolved separately from definePaySyncSw; reaching a failure here
      // means every definePay, line, mnh and nameEt lookup before it already succeeded.
      id = R.id.noSaasOrderSyncSw;
      Switch noSaasOrderSyncSw = ViewBindings.findChildViewById(rootView, id);
      if (noSaasOrderSyncSw == null) {
        break missingId;
      }

      id = R.id.noSaasOrderSyncTitleTv;
      TextView noSaasOrderSyncTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (noSaasOrderSyncTitleTv == null) {
        break missingId;
      }

      id = R.id.noSaasOrderSyncView;
      View noSaasOrderSyncView = ViewBindings.findChildViewById(rootView, id);
      if (noSaasOrderSyncView == null) {
        break missingId;
      }

      id = R.id.picFy;
      FrameLayout picFy = ViewBindings.findChildViewById(rootView, id);
      if (picFy == null) {
        break missingId;
      }

      id = R.id.redHintTv;
      TextView redHintTv = ViewBindings.findChildViewById(rootView, id);
      if (redHintTv == null) {
        break missingId;
      }

      id = R.id.saveTv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.ticketLogoPV;
      // ticketLogoPV and uploadPicV share the UploadPicView type, so only their positions in the
      // constructor call below keep each field tied to its own view.
      UploadPicView ticketLogoPV = ViewBindings.findChildViewById(rootView, id);
      if (ticketLogoPV == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // titleBar is checked next to last, so it is reported only when every lookup before it
      // succeeded.
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.uploadPicV;
      UploadPicView uploadPicV = ViewBindings.findChildViewById(rootView, id);
      if (uploadPicV == null) {
        break missingId;
      }

      // All lookups succeeded; the cast requires the root of activity_mnh_info to be a
      // ConstraintLayout, and the arguments follow the constructor's declared order.
      return new ActivityMnhInfoBinding((ConstraintLayout) rootView, busiModelTitleTv, busiModelTv,
          busiclassGp, busiclassTitleTv, busiclassTv, definePayHintTv, definePaySyncSw,
          definePaySyncTitleTv, definePaySyncView, line, line11, line2, line3, line4, line5, line6,
          line7, line8, mnhLogoHintTv, mnhLogoTitleTv, mnhMainInfoTitleTv, mnhMainTv, mnhNameTitleTv,
          mnhNoTitleTv, mnhNoTv, mnhPicFy, mnhRemarkEt, mnhRemarkTitleTv, mnhTicketsLogoHintTv,
          mnhTicketsLogoTitleTv, nameEt, noSaasOrderSyncHintTv, noSaasOrderSyncSw,
          noSaasOrderSyncTitleTv, noSaasOrderSyncView, picFy, redHintTv, saveTv, ticketLogoPV,
          titleBar, uploadPicV);
    }
    // getResourceName turns the stored id into text of the form package:type/entry, for example
    // package:id/saveTv when saveTv is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
