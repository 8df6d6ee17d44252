/*
 * Wraps the notice-settings layout, handing callers its ConstraintLayout root and 29 child views
 * as typed final fields. The views form seven rows (colltionAmt, device, sensitiveAudit,
 * sensitiveOperate, stock, supply, turnover) plus a titleBar. Six rows each pair a RelativeLayout,
 * a title TextView, a content TextView and a Switch, while the device row has deviceNoticeTv in
 * place of a Switch. inflate builds the tree and forwards it to bind. bind resolves every view in
 * a fixed order and returns a binding only when all are present; otherwise it throws, naming the
 * first absent id.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

public final class ActivityNoticeSettingBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; its ConstraintLayout type matches the cast in bind, so the
   * layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Toggle of the colltionAmt row, which groups this Switch with colltionAmtRl, colltionAmtTitleTv
   * and colltionAmtContenTv.
   */
  @NonNull
  public final Switch colltionAmtCb;

  @NonNull
  public final TextView colltionAmtContenTv;

  @NonNull
  public final RelativeLayout colltionAmtRl;

  @NonNull
  public final TextView colltionAmtTitleTv;

  @NonNull
  public final TextView deviceContentTv;

  /**
   * Extra TextView of the device row; that row has no Switch, so this is the one field that breaks
   * the four-view pattern of the other six rows.
   */
  @NonNull
  public final TextView deviceNoticeTv;

  @NonNull
  public final RelativeLayout deviceRl;

  @NonNull
  public final TextView deviceTitleTv;

  /**
   * The Switches for sensitiveAudit, sensitiveOperate, stock, supply and turnover follow the same
   * four-view row pattern as colltionAmt.
   */
  @NonNull
  public final Switch sensitiveAuditCb;

  @NonNull
  public final TextView sensitiveAuditContentTv;

  @NonNull
  public final RelativeLayout sensitiveAuditRl;

  @NonNull
  public final TextView sensitiveAuditTitleTv;

  @NonNull
  public final Switch sensitiveOperateCb;

  @NonNull
  public final TextView sensitiveOperateContentTv;

  @NonNull
  public final RelativeLayout sensitiveOperateRl;

  @NonNull
  public final TextView sensitiveOperateTitleTv;

  @NonNull
  public final Switch stockCb;

  @NonNull
  public final TextView stockContentTv;

  @NonNull
  public final RelativeLayout stockRl;

  @NonNull
  public final TextView stockTitleTv;

  @NonNull
  public final Switch supplyCb;

  @NonNull
  public final TextView supplyContentTv;

  @NonNull
  public final RelativeLayout supplyRl;

  @NonNull
  public final TextView supplyTitleTv;

  /**
   * A single view outside the row pattern, resolved in bind by the id titleBar.
   */
  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final Switch turnoverCb;

  @NonNull
  public final TextView turnoverContentTv;

  @NonNull
  public final RelativeLayout turnoverRl;

  @NonNull
  public final TextView turnoverTitleTv;

  /**
   * Takes all 29 views in the same order as the field declarations, and bind must pass them in
   * that order. Several neighbouring parameters share a type (TextView, Switch, RelativeLayout),
   * so swapping two of the same type still compiles but wires the wrong view to a field.
   */
  private ActivityNoticeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch colltionAmtCb, @NonNull TextView colltionAmtContenTv,
      @NonNull RelativeLayout colltionAmtRl, @NonNull TextView colltionAmtTitleTv,
      @NonNull TextView deviceContentTv, @NonNull TextView deviceNoticeTv,
      @NonNull RelativeLayout deviceRl, @NonNull TextView deviceTitleTv,
      @NonNull Switch sensitiveAuditCb, @NonNull TextView sensitiveAuditContentTv,
      @NonNull RelativeLayout sensitiveAuditRl, @NonNull TextView sensitiveAuditTitleTv,
      @NonNull Switch sensitiveOperateCb, @NonNull TextView sensitiveOperateContentTv,
      @NonNull RelativeLayout sensitiveOperateRl, @NonNull TextView sensitiveOperateTitleTv,
      @NonNull Switch stockCb, @NonNull TextView stockContentTv, @NonNull RelativeLayout stockRl,
      @NonNull TextView stockTitleTv, @NonNull Switch supplyCb, @NonNull TextView supplyContentTv,
      @NonNull RelativeLayout supplyRl, @NonNull TextView supplyTitleTv,
      @NonNull TitleBarView titleBar, @NonNull Switch turnoverCb,
      @NonNull TextView turnoverContentTv, @NonNull RelativeLayout turnoverRl,
      @NonNull TextView turnoverTitleTv) {
    // Only assigns; no view is checked here, because bind has already rejected nulls before
    // calling.
    this.rootView = rootView;
    this.colltionAmtCb = colltionAmtCb;
    this.colltionAmtContenTv = colltionAmtContenTv;
    this.colltionAmtRl = colltionAmtRl;
    this.colltionAmtTitleTv = colltionAmtTitleTv;
    this.deviceContentTv = deviceContentTv;
    this.deviceNoticeTv = deviceNoticeTv;
    this.deviceRl = deviceRl;
    this.deviceTitleTv = deviceTitleTv;
    this.sensitiveAuditCb = sensitiveAuditCb;
    this.sensitiveAuditContentTv = sensitiveAuditContentTv;
    this.sensitiveAuditRl = sensitiveAuditRl;
    this.sensitiveAuditTitleTv = sensitiveAuditTitleTv;
    this.sensitiveOperateCb = sensitiveOperateCb;
    this.sensitiveOperateContentTv = sensitiveOperateContentTv;
    this.sensitiveOperateRl = sensitiveOperateRl;
    this.sensitiveOperateTitleTv = sensitiveOperateTitleTv;
    this.stockCb = stockCb;
    this.stockContentTv = stockContentTv;
    this.stockRl = stockRl;
    this.stockTitleTv = stockTitleTv;
    this.supplyCb = supplyCb;
    this.supplyContentTv = supplyContentTv;
    this.supplyRl = supplyRl;
    this.supplyTitleTv = supplyTitleTv;
    this.titleBar = titleBar;
    this.turnoverCb = turnoverCb;
    this.turnoverContentTv = turnoverContentTv;
    this.turnoverRl = turnoverRl;
    this.turnoverTitleTv = turnoverTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root gets no container layout params.
   */
  @NonNull
  public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout params;
    // attachment, when requested, is done by addView after inflation.
    View root = inflater.inflate(R.layout.activity_notice_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so the binding is built on the same root whether or not it
    // was added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeSettingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so it names the missing one on failure.
    int id;
    // Any null lookup breaks out of the block, past the return, to the throw below. If two views
    // are absent, for example stockCb and turnoverCb, only stockCb is reported, because its lookup
    // comes first.
    missingId: {
      id = R.id.colltionAmtCb;
      Switch colltionAmtCb = ViewBindings.findChildViewById(rootView, id);
      if (colltionAmtCb == null) {
        break missingId;
      }

      id = R.id.colltionAmtContenTv;
      TextView colltionAmtContenTv = ViewBindings.findChildViewById(rootView, id);
      if (colltionAmtContenTv == null) {
        break missingId;
      }

      id = R.id.colltionAmtRl;
      RelativeLayout colltionAmtRl = ViewBindings.findChildViewById(rootView, id);
      if (colltionAmtRl == null) {
        break missingId;
      }

      id = R.id.colltionAmtTitleTv;
      TextView colltionAmtTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (colltionAmtTitleTv == null) {
        break missingId;
      }

      // The device row is checked as content, notice, Rl and title, with no Switch lookup.
      id = R.id.deviceContentTv;
      TextView deviceContentTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceContentTv == null) {
        break missingId;
      }

      id = R.id.deviceNoticeTv;
      TextView deviceNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNoticeTv == null) {
        break missingId;
      }

      id = R.id.deviceRl;
      RelativeLayout deviceRl = ViewBindings.findChildViewById(rootView, id);
      if (deviceRl == null) {
        break missingId;
      }

      id = R.id.deviceTitleTv;
      TextView deviceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTitleTv == null) {
        break missingId;
      }

      id = R.id.sensitiveAuditCb;
      Switch sensitiveAuditCb = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveAuditCb == null) {
        break missingId;
      }

      id = R.id.sensitiveAuditContentTv;
      TextView sensitiveAuditContentTv = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveAuditContentTv == null) {
        break missingId;
      }

      id = R.id.sensitiveAuditRl;
      RelativeLayout sensitiveAuditRl = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveAuditRl == null) {
        break missingId;
      }

      id = R.id.sensitiveAuditTitleTv;
      TextView sensitiveAuditTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveAuditTitleTv == null) {
        break missingId;
      }

      id = R.id.sensitiveOperateCb;
      Switch sensitiveOperateCb = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveOperateCb == null) {
        break missingId;
      }

      id = R.id.sensitiveOperateContentTv;
      TextView sensitiveOperateContentTv = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveOperateContentTv == null) {
        break missingId;
      }

      id = R.id.sensitiveOperateRl;
      RelativeLayout sensitiveOperateRl = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveOperateRl == null) {
        break missingId;
      }

      id = R.id.sensitiveOperateTitleTv;
      TextView sensitiveOperateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveOperateTitleTv == null) {
        break missingId;
      }

      id = R.id.stockCb;
      Switch stockCb = ViewBindings.findChildViewById(rootView, id);
      if (stockCb == null) {
        break missingId;
      }

      id = R.id.stockContentTv;
      TextView stockContentTv = ViewBindings.findChildViewById(rootView, id);
      if (stockContentTv == null) {
        break missingId;
      }

      id = R.id.stockRl;
      RelativeLayout stockRl = ViewBindings.findChildViewById(rootView, id);
      if (stockRl == null) {
        break missingId;
      }

      id = R.id.stockTitleTv;
      TextView stockTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (stockTitleTv == null) {
        break missingId;
      }

      id = R.id.supplyCb;
      Switch supplyCb = ViewBindings.findChildViewById(rootView, id);
      if (supplyCb == null) {
        break missingId;
      }

      id = R.id.supplyContentTv;
      TextView supplyContentTv = ViewBindings.findChildViewById(rootView, id);
      if (supplyContentTv == null) {
        break missingId;
      }

      id = R.id.supplyRl;
      RelativeLayout supplyRl = ViewBindings.findChildViewById(rootView, id);
      if (supplyRl == null) {
        break missingId;
      }

      id = R.id.supplyTitleTv;
      TextView supplyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (supplyTitleTv == null) {
        break missingId;
      }

      // The lookups follow alphabetical field names, so titleBar falls between the supply and
      // turnover rows; this order decides which id the error names when several are absent.
      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.turnoverCb;
      Switch turnoverCb = ViewBindings.findChildViewById(rootView, id);
      if (turnoverCb == null) {
        break missingId;
      }

      id = R.id.turnoverContentTv;
      TextView turnoverContentTv = ViewBindings.findChildViewById(rootView, id);
      if (turnoverContentTv == null) {
        break missingId;
      }

      id = R.id.turnoverRl;
      RelativeLayout turnoverRl = ViewBindings.findChildViewById(rootView, id);
      if (turnoverRl == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 29 views were found.
      id = R.id.turnoverTitleTv;
      TextView turnoverTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (turnoverTitleTv == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; a different root type throws ClassCastException
      // rather than the missing-view error.
      return new ActivityNoticeSettingBinding((ConstraintLayout) rootView, colltionAmtCb,
          colltionAmtContenTv, colltionAmtRl, colltionAmtTitleTv, deviceContentTv, deviceNoticeTv,
          deviceRl, deviceTitleTv, sensitiveAuditCb, sensitiveAuditContentTv, sensitiveAuditRl,
          sensitiveAuditTitleTv, sensitiveOperateCb, sensitiveOperateContentTv, sensitiveOperateRl,
          sensitiveOperateTitleTv, stockCb, stockContentTv, stockRl, stockTitleTv, supplyCb,
          supplyContentTv, supplyRl, supplyTitleTv, titleBar, turnoverCb, turnoverContentTv,
          turnoverRl, turnoverTitleTv);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name, such as one ending in id/stockCb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
