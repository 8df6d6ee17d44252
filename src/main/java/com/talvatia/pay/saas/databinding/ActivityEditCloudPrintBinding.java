/*
 * Holds typed references to the RelativeLayout root of activity_edit_cloud_print and 44 of its
 * child views, so callers reach each widget through a public final field instead of repeated
 * lookups. A caller either inflates the layout through one of the two inflate methods, which hand
 * the new root to bind, or passes an already inflated view straight to bind. bind resolves every
 * child by ID in a fixed order and constructs the object only once all of them are found;
 * otherwise it throws, naming the first absent ID. After construction the references never change,
 * and getRoot returns the top view for the caller to place on screen.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectImageView;
import com.talvatia.pay.saas.views.TitleBarView;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and every public
 * field is final and non-null from then on; callers read these widgets but never replace them.
 */
public final class ActivityEditCloudPrintBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as RelativeLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cNameTv;

  @NonNull
  public final TextView cloudPrintTypeTitleTv;

  @NonNull
  public final TextView cutTitleTv;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final TextView eTiketTitleTv;

  /**
   * A ConstraintLayout Group: setting its visibility applies the same visibility to every view it
   * references, so toggling this one field can show or hide several widgets together.
   */
  @NonNull
  public final Group extrePrintGp;

  @NonNull
  public final CheckBox extrePrintTicketCb;

  @NonNull
  public final TextView extrePrintTicketHintTv;

  /**
   * A Switch rather than a CheckBox, but both are CompoundButton subclasses with the same
   * isChecked and setChecked calls, so code can handle the toggles through that common type.
   */
  @NonNull
  public final Switch fastPayCb;

  @NonNull
  public final TextView fastPaylTitleTv;

  @NonNull
  public final LinearLayout fastPayll;

  /**
   * Another ConstraintLayout Group; its visibility propagates to each view it references.
   */
  @NonNull
  public final Group forceTakeOutPrinterGp;

  @NonNull
  public final CheckBox forceTakeOutSettingCb;

  /**
   * A ConstraintLayout Guideline is never drawn and only serves as an anchor for constraints, so
   * moving it moves every view constrained to it.
   */
  @NonNull
  public final Guideline gline;

  @NonNull
  public final ImageView hintIv;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  @NonNull
  public final TextView manufacturerNameTitleTv;

  /**
   * The four fields ending in OneCutCb are separate CheckBox references; this class puts them in
   * no group and sets no listeners on them.
   */
  @NonNull
  public final CheckBox oneBillOneCutCb;

  @NonNull
  public final CheckBox oneDishOneCutCb;

  @NonNull
  public final CheckBox oneGroupOneCutCb;

  @NonNull
  public final CheckBox oneMakeOneCutCb;

  @NonNull
  public final TextView pagerWidthTItleTv;

  @NonNull
  public final TextView pkgNameTitleTv;

  @NonNull
  public final LinearLayout pkgNamell;

  @NonNull
  public final AppCompatSpinner printTypeSpinner;

  @NonNull
  public final RecyclerView printUseRw;

  @NonNull
  public final EditText printerNameEt;

  @NonNull
  public final TextView printerNameTitleTv;

  @NonNull
  public final Switch printerPkgCb;

  @NonNull
  public final EditText printerSnEt;

  @NonNull
  public final TextView printerSnHintTv;

  @NonNull
  public final RelativeLayout printerSnRl;

  @NonNull
  public final TextView printerSnTitleTv;

  @NonNull
  public final TextView printerUseTv;

  @NonNull
  public final Switch printerVoiceCb;

  @NonNull
  public final TextView printerVoiceTitleTv;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final SelectImageView scanCodeIv;

  @NonNull
  public final TextView takeoutSettingTitleTv;

  /**
   * A third ConstraintLayout Group, again controlling the visibility of the views it references as
   * a unit.
   */
  @NonNull
  public final Group tiketGp;

  @NonNull
  public final LinearLayout voicell;

  /**
   * width58mmCb, width76mmCb and width80mmCb are three independent CheckBoxes, and nothing in this
   * class links them, so any one-of-three choice must be enforced by the code that listens to
   * them.
   */
  @NonNull
  public final CheckBox width58mmCb;

  @NonNull
  public final CheckBox width76mmCb;

  @NonNull
  public final CheckBox width80mmCb;

  /**
   * Called only at the end of bind, after every lookup has succeeded; it stores the references as
   * given and does no checks of its own. Many arguments share a type, so the parameter order must
   * match the call in bind exactly, because a swap would still compile.
   */
  private ActivityEditCloudPrintBinding(@NonNull RelativeLayout rootView, @NonNull TextView cNameTv,
      @NonNull TextView cloudPrintTypeTitleTv, @NonNull TextView cutTitleTv,
      @NonNull ImageView deleteBtn, @NonNull TextView eTiketTitleTv,
      @NonNull Group extrePrintGp, @NonNull CheckBox extrePrintTicketCb,
      @NonNull TextView extrePrintTicketHintTv, @NonNull Switch fastPayCb,
      @NonNull TextView fastPaylTitleTv, @NonNull LinearLayout fastPayll,
      @NonNull Group forceTakeOutPrinterGp, @NonNull CheckBox forceTakeOutSettingCb,
      @NonNull Guideline gline, @NonNull ImageView hintIv,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull TextView manufacturerNameTitleTv,
      @NonNull CheckBox oneBillOneCutCb, @NonNull CheckBox oneDishOneCutCb,
      @NonNull CheckBox oneGroupOneCutCb, @NonNull CheckBox oneMakeOneCutCb,
      @NonNull TextView pagerWidthTItleTv, @NonNull TextView pkgNameTitleTv,
      @NonNull LinearLayout pkgNamell, @NonNull AppCompatSpinner printTypeSpinner,
      @NonNull RecyclerView printUseRw, @NonNull EditText printerNameEt,
      @NonNull TextView printerNameTitleTv, @NonNull Switch printerPkgCb,
      @NonNull EditText printerSnEt, @NonNull TextView printerSnHintTv,
      @NonNull RelativeLayout printerSnRl, @NonNull TextView printerSnTitleTv,
      @NonNull TextView printerUseTv, @NonNull Switch printerVoiceCb,
      @NonNull TextView printerVoiceTitleTv, @NonNull TextView saveBtn,
      @NonNull SelectImageView scanCodeIv, @NonNull TextView takeoutSettingTitleTv,
      @NonNull Group tiketGp, @NonNull LinearLayout voicell, @NonNull CheckBox width58mmCb,
      @NonNull CheckBox width76mmCb, @NonNull CheckBox width80mmCb) {
    this.rootView = rootView;
    this.cNameTv = cNameTv;
    this.cloudPrintTypeTitleTv = cloudPrintTypeTitleTv;
    this.cutTitleTv = cutTitleTv;
    this.deleteBtn = deleteBtn;
    this.eTiketTitleTv = eTiketTitleTv;
    this.extrePrintGp = extrePrintGp;
    this.extrePrintTicketCb = extrePrintTicketCb;
    this.extrePrintTicketHintTv = extrePrintTicketHintTv;
    this.fastPayCb = fastPayCb;
    this.fastPaylTitleTv = fastPaylTitleTv;
    this.fastPayll = fastPayll;
    this.forceTakeOutPrinterGp = forceTakeOutPrinterGp;
    this.forceTakeOutSettingCb = forceTakeOutSettingCb;
    this.gline = gline;
    this.hintIv = hintIv;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.manufacturerNameTitleTv = manufacturerNameTitleTv;
    this.oneBillOneCutCb = oneBillOneCutCb;
    this.oneDishOneCutCb = oneDishOneCutCb;
    this.oneGroupOneCutCb = oneGroupOneCutCb;
    this.oneMakeOneCutCb = oneMakeOneCutCb;
    this.pagerWidthTItleTv = pagerWidthTItleTv;
    this.pkgNameTitleTv = pkgNameTitleTv;
    this.pkgNamell = pkgNamell;
    this.printTypeSpinner = printTypeSpinner;
    this.printUseRw = printUseRw;
    this.printerNameEt = printerNameEt;
    this.printerNameTitleTv = printerNameTitleTv;
    this.printerPkgCb = printerPkgCb;
    this.printerSnEt = printerSnEt;
    this.printerSnHintTv = printerSnHintTv;
    this.printerSnRl = printerSnRl;
    this.printerSnTitleTv = printerSnTitleTv;
    this.printerUseTv = printerUseTv;
    this.printerVoiceCb = printerVoiceCb;
    this.printerVoiceTitleTv = printerVoiceTitleTv;
    this.saveBtn = saveBtn;
    this.scanCodeIv = scanCodeIv;
    this.takeoutSettingTitleTv = takeoutSettingTitleTv;
    this.tiketGp = tiketGp;
    this.voicell = voicell;
    this.width58mmCb = width58mmCb;
    this.width76mmCb = width76mmCb;
    this.width80mmCb = width80mmCb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance that was passed to bind, already typed as RelativeLayout, so
    // callers get layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityEditCloudPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root gets no parent-derived
    // LayoutParams and is added nowhere; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCloudPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams for the root, and
    // the attach flag is always false. This is because LayoutInflater.inflate returns the parent
    // instead of the new view when it attaches, and bind needs the layout's own top view;
    // attachment is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.activity_edit_cloud_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCloudPrintBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported below.
    int id;
    // The labeled block gives one exit for every failure: each failed lookup breaks out to the
    // single throw after the block, and reaching the return means all 44 lookups succeeded.
    missingId: {
      // id is assigned before each lookup so that on a break it still holds the ID that failed.
      // For example, if cNameTv exists but cloudPrintTypeTitleTv does not, the second check breaks
      // with id equal to R.id.cloudPrintTypeTitleTv.
      id = R.id.cNameTv;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its result is
      // cast to the declared local type, so an ID found on a view of a different class fails here
      // with ClassCastException instead of the missing-view error.
      TextView cNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cNameTv == null) {
        break missingId;
      }

      id = R.id.cloudPrintTypeTitleTv;
      TextView cloudPrintTypeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cloudPrintTypeTitleTv == null) {
        break missingId;
      }

      id = R.id.cutTitleTv;
      TextView cutTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cutTitleTv == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.eTiketTitleTv;
      TextView eTiketTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (eTiketTitleTv == null) {
        break missingId;
      }

      id = R.id.extrePrintGp;
      Group extrePrintGp = ViewBindings.findChildViewById(rootView, id);
      if (extrePrintGp == null) {
        break missingId;
      }

      id = R.id.extrePrintTicketCb;
      CheckBox extrePrintTicketCb = ViewBindings.findChildViewById(rootView, id);
      if (extrePrintTicketCb == null) {
        break missingId;
      }

      id = R.id.extrePrintTicketHintTv;
      TextView extrePrintTicketHintTv = ViewBindings.findChildViewById(rootView, id);
      if (extrePrintTicketHintTv == null) {
        break missingId;
      }

      id = R.id.fastPayCb;
      Switch fastPayCb = ViewBindings.findChildViewById(rootView, id);
      if (fastPayCb == null) {
        break missingId;
      }

      id = R.id.fastPaylTitleTv;
      TextView fastPaylTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (fastPaylTitleTv == null) {
        break missingId;
      }

      id = R.id.fastPayll;
      LinearLayout fastPayll = ViewBindings.findChildViewById(rootView, id);
      if (fastPayll == null) {
        break missingId;
      }

      id = R.id.forceTakeOutPrinterGp;
      Group forceTakeOutPrinterGp = ViewBindings.findChildViewById(rootView, id);
      if (forceTakeOutPrinterGp == null) {
        break missingId;
      }

      id = R.id.forceTakeOutSettingCb;
      CheckBox forceTakeOutSettingCb = ViewBindings.findChildViewById(rootView, id);
      if (forceTakeOutSettingCb == null) {
        break missingId;
      }

      id = R.id.gline;
      Guideline gline = ViewBindings.findChildViewById(rootView, id);
      if (gline == null) {
        break missingId;
      }

      id = R.id.hintIv;
      ImageView hintIv = ViewBindings.findChildViewById(rootView, id);
      if (hintIv == null) {
        break missingId;
      }

      // This lookup uses the snake-case ID include_title_bar_layout while the field is
      // includeTitleBarLayout; only the ID matters for the lookup, so the layout must keep this
      // exact ID.
      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.manufacturerNameTitleTv;
      TextView manufacturerNameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (manufacturerNameTitleTv == null) {
        break missingId;
      }

      id = R.id.oneBillOneCutCb;
      CheckBox oneBillOneCutCb = ViewBindings.findChildViewById(rootView, id);
      if (oneBillOneCutCb == null) {
        break missingId;
      }

      id = R.id.oneDishOneCutCb;
      CheckBox oneDishOneCutCb = ViewBindings.findChildViewById(rootView, id);
      if (oneDishOneCutCb == null) {
        break missingId;
      }

      id = R.id.oneGroupOneCutCb;
      CheckBox oneGroupOneCutCb = ViewBindings.findChildViewById(rootView, id);
      if (oneGroupOneCutCb == null) {
        break missingId;
      }

      id = R.id.oneMakeOneCutCb;
      CheckBox oneMakeOneCutCb = ViewBindings.findChildViewById(rootView, id);
      if (oneMakeOneCutCb == null) {
        break missingId;
      }

      id = R.id.pagerWidthTItleTv;
      TextView pagerWidthTItleTv = ViewBindings.findChildViewById(rootView, id);
      if (pagerWidthTItleTv == null) {
        break missingId;
      }

      id = R.id.pkgNameTitleTv;
      TextView pkgNameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pkgNameTitleTv == null) {
        break missingId;
      }

      id = R.id.pkgNamell;
      LinearLayout pkgNamell = ViewBindings.findChildViewById(rootView, id);
      if (pkgNamell == null) {
        break missingId;
      }

      id = R.id.printTypeSpinner;
      AppCompatSpinner printTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (printTypeSpinner == null) {
        break missingId;
      }

      id = R.id.printUseRw;
      RecyclerView printUseRw = ViewBindings.findChildViewById(rootView, id);
      if (printUseRw == null) {
        break missingId;
      }

      id = R.id.printerNameEt;
      EditText printerNameEt = ViewBindings.findChildViewById(rootView, id);
      if (printerNameEt == null) {
        break missingId;
      }

      id = R.id.printerNameTitleTv;
      TextView printerNameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (printerNameTitleTv == null) {
        break missingId;
      }

      id = R.id.printerPkgCb;
      Switch printerPkgCb = ViewBindings.findChildViewById(rootView, id);
      if (printerPkgCb == null) {
        break missingId;
      }

      id = R.id.printerSnEt;
      EditText printerSnEt = ViewBindings.findChildViewById(rootView, id);
      if (printerSnEt == null) {
        break missingId;
      }

      id = R.id.printerSnHintTv;
      TextView printerSnHintTv = ViewBindings.findChildViewById(rootView, id);
      if (printerSnHintTv == null) {
        break missingId;
      }

      id = R.id.printerSnRl;
      RelativeLayout printerSnRl = ViewBindings.findChildViewById(rootView, id);
      if (printerSnRl == null) {
        break missingId;
      }

      id = R.id.printerSnTitleTv;
      TextView printerSnTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (printerSnTitleTv == null) {
        break missingId;
      }

      id = R.id.printerUseTv;
      TextView printerUseTv = ViewBindings.findChildViewById(rootView, id);
      if (printerUseTv == null) {
        break missingId;
      }

      id = R.id.printerVoiceCb;
      Switch printerVoiceCb = ViewBindings.findChildViewById(rootView, id);
      if (printerVoiceCb == null) {
        break missingId;
      }

      id = R.id.printerVoiceTitleTv;
      TextView printerVoiceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (printerVoiceTitleTv == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.scanCodeIv;
      SelectImageView scanCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeIv == null) {
        break missingId;
      }

      id = R.id.takeoutSettingTitleTv;
      TextView takeoutSettingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (takeoutSettingTitleTv == null) {
        break missingId;
      }

      id = R.id.tiketGp;
      Group tiketGp = ViewBindings.findChildViewById(rootView, id);
      if (tiketGp == null) {
        break missingId;
      }

      id = R.id.voicell;
      LinearLayout voicell = ViewBindings.findChildViewById(rootView, id);
      if (voicell == null) {
        break missingId;
      }

      id = R.id.width58mmCb;
      CheckBox width58mmCb = ViewBindings.findChildViewById(rootView, id);
      if (width58mmCb == null) {
        break missingId;
      }

      id = R.id.width76mmCb;
      CheckBox width76mmCb = ViewBindings.findChildViewById(rootView, id);
      if (width76mmCb == null) {
        break missingId;
      }

      id = R.id.width80mmCb;
      CheckBox width80mmCb = ViewBindings.findChildViewById(rootView, id);
      if (width80mmCb == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; a root of any other class
      // throws ClassCastException here, after all child lookups have already passed. The arguments
      // follow the constructor's parameter order one for one.
      return new ActivityEditCloudPrintBinding((RelativeLayout) rootView, cNameTv,
          cloudPrintTypeTitleTv, cutTitleTv, deleteBtn, eTiketTitleTv, extrePrintGp,
          extrePrintTicketCb, extrePrintTicketHintTv, fastPayCb, fastPaylTitleTv, fastPayll,
          forceTakeOutPrinterGp, forceTakeOutSettingCb, gline, hintIv, includeTitleBarLayout,
          manufacturerNameTitleTv, oneBillOneCutCb, oneDishOneCutCb, oneGroupOneCutCb,
          oneMakeOneCutCb, pagerWidthTItleTv, pkgNameTitleTv, pkgNamell, printTypeSpinner,
          printUseRw, printerNameEt, printerNameTitleTv, printerPkgCb, printerSnEt, printerSnHintTv,
          printerSnRl, printerSnTitleTv, printerUseTv, printerVoiceCb, printerVoiceTitleTv, saveBtn,
          scanCodeIv, takeoutSettingTitleTv, tiketGp, voicell, width58mmCb, width76mmCb,
          width80mmCb);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, such
    // as one ending in id/cNameTv, so the message points to the layout element. It can itself
    // throw Resources.NotFoundException if the number is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly built binding is ever returned; the caller gets an unchecked
    // exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
