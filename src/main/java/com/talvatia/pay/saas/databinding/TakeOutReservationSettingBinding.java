/*
 * Binds the take_out_reservation_setting layout to typed fields, so callers reach its seventeen
 * child views without repeated lookups. inflate builds the view tree and hands its root to bind.
 * bind looks up each required child by id in a fixed order and throws with the resource name of
 * the first id it cannot find. Every field is final and set once in the private constructor, and
 * getRoot returns the FrameLayout the tree hangs from.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.SelectTimesView;

public final class TakeOutReservationSettingBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; typed as FrameLayout because bind casts the
   * layout root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so those
   * views are shown or hidden together.
   */
  @NonNull
  public final Group advanceGroup;

  @NonNull
  public final TextView advanceTimeTitleTv;

  @NonNull
  public final Spinner advanceUintSp;

  @NonNull
  public final EditText advancetimeEt;

  /**
   * Looked up by R.id.day0_notice; the field name is spelled differently from the id, so search
   * the layout for day0_notice when editing it.
   */
  @NonNull
  public final TextView day0Notice;

  @NonNull
  public final Switch defineWdTimeCb;

  @NonNull
  public final RelativeLayout defineWdTimeTitleTv;

  @NonNull
  public final RadioButton everyTimeRb;

  @NonNull
  public final EditText maxReservationDayEt;

  @NonNull
  public final TextView maxReservationDayTitleTv;

  @NonNull
  public final TextView maxReservationDayUintTv;

  @NonNull
  public final RadioButton needAdvanceRb;

  @NonNull
  public final RadioButton noNeedAdvanceRb;

  @NonNull
  public final TextView pickedUpTimeLimitTv;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final SelectTimesView selectTimeView;

  @NonNull
  public final TextView takeOutTitleTv;

  /**
   * Private so that instances come only from bind, which passes views it has already checked to be
   * non-null.
   */
  private TakeOutReservationSettingBinding(@NonNull FrameLayout rootView,
      @NonNull Group advanceGroup, @NonNull TextView advanceTimeTitleTv,
      @NonNull Spinner advanceUintSp, @NonNull EditText advancetimeEt, @NonNull TextView day0Notice,
      @NonNull Switch defineWdTimeCb, @NonNull RelativeLayout defineWdTimeTitleTv,
      @NonNull RadioButton everyTimeRb, @NonNull EditText maxReservationDayEt,
      @NonNull TextView maxReservationDayTitleTv, @NonNull TextView maxReservationDayUintTv,
      @NonNull RadioButton needAdvanceRb, @NonNull RadioButton noNeedAdvanceRb,
      @NonNull TextView pickedUpTimeLimitTv, @NonNull RadioGroup rg,
      @NonNull SelectTimesView selectTimeView, @NonNull TextView takeOutTitleTv) {
    this.rootView = rootView;
    this.advanceGroup = advanceGroup;
    this.advanceTimeTitleTv = advanceTimeTitleTv;
    this.advanceUintSp = advanceUintSp;
    this.advancetimeEt = advancetimeEt;
    this.day0Notice = day0Notice;
    this.defineWdTimeCb = defineWdTimeCb;
    this.defineWdTimeTitleTv = defineWdTimeTitleTv;
    this.everyTimeRb = everyTimeRb;
    this.maxReservationDayEt = maxReservationDayEt;
    this.maxReservationDayTitleTv = maxReservationDayTitleTv;
    this.maxReservationDayUintTv = maxReservationDayUintTv;
    this.needAdvanceRb = needAdvanceRb;
    this.noNeedAdvanceRb = noNeedAdvanceRb;
    this.pickedUpTimeLimitTv = pickedUpTimeLimitTv;
    this.rg = rg;
    this.selectTimeView = selectTimeView;
    this.takeOutTitleTv = takeOutTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to generate layout params from, so the root's
   * layout_ attributes take effect only once a caller adds it to a container.
   */
  @NonNull
  public static TakeOutReservationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakeOutReservationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params of the parent's type, but attach is always
    // false; attaching here would make inflate return parent instead of the layout root, and bind
    // would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.take_out_reservation_setting, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout. rootView must be a FrameLayout, otherwise the
   * cast at the return throws ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static TakeOutReservationSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Each break skips the return and falls to the error path. id is assigned before each lookup,
    // so it still holds the id that failed. For example, if advanceGroup and advanceTimeTitleTv
    // resolve but advanceUintSp does not, id equals R.id.advanceUintSp and the later lookups never
    // run.
    missingId: {
      id = R.id.advanceGroup;
      // findChildViewById returns a generic type, so the cast to Group happens at this assignment;
      // a view of another class under this id throws ClassCastException here instead of breaking
      // out.
      Group advanceGroup = ViewBindings.findChildViewById(rootView, id);
      if (advanceGroup == null) {
        break missingId;
      }

      id = R.id.advanceTimeTitleTv;
      TextView advanceTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (advanceTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.advanceUintSp;
      Spinner advanceUintSp = ViewBindings.findChildViewById(rootView, id);
      if (advanceUintSp == null) {
        break missingId;
      }

      id = R.id.advancetimeEt;
      EditText advancetimeEt = ViewBindings.findChildViewById(rootView, id);
      if (advancetimeEt == null) {
        break missingId;
      }

      id = R.id.day0_notice;
      TextView day0Notice = ViewBindings.findChildViewById(rootView, id);
      if (day0Notice == null) {
        break missingId;
      }

      id = R.id.defineWdTimeCb;
      Switch defineWdTimeCb = ViewBindings.findChildViewById(rootView, id);
      if (defineWdTimeCb == null) {
        break missingId;
      }

      id = R.id.defineWdTimeTitleTv;
      RelativeLayout defineWdTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (defineWdTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.everyTimeRb;
      RadioButton everyTimeRb = ViewBindings.findChildViewById(rootView, id);
      if (everyTimeRb == null) {
        break missingId;
      }

      id = R.id.maxReservationDayEt;
      EditText maxReservationDayEt = ViewBindings.findChildViewById(rootView, id);
      if (maxReservationDayEt == null) {
        break missingId;
      }

      id = R.id.maxReservationDayTitleTv;
      TextView maxReservationDayTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (maxReservationDayTitleTv == null) {
        break missingId;
      }

      id = R.id.maxReservationDayUintTv;
      TextView maxReservationDayUintTv = ViewBindings.findChildViewById(rootView, id);
      if (maxReservationDayUintTv == null) {
        break missingId;
      }

      id = R.id.needAdvanceRb;
      RadioButton needAdvanceRb = ViewBindings.findChildViewById(rootView, id);
      if (needAdvanceRb == null) {
        break missingId;
      }

      id = R.id.noNeedAdvanceRb;
      RadioButton noNeedAdvanceRb = ViewBindings.findChildViewById(rootView, id);
      if (noNeedAdvanceRb == null) {
        break missingId;
      }

      id = R.id.pickedUpTimeLimitTv;
      TextView pickedUpTimeLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (pickedUpTimeLimitTv == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.selectTimeView;
      SelectTimesView selectTimeView = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeView == null) {
        break missingId;
      }

      id = R.id.takeOutTitleTv;
      TextView takeOutTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (takeOutTitleTv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views.
      return new TakeOutReservationSettingBinding((FrameLayout) rootView, advanceGroup,
          advanceTimeTitleTv, advanceUintSp, advancetimeEt, day0Notice, defineWdTimeCb,
          defineWdTimeTitleTv, everyTimeRb, maxReservationDayEt, maxReservationDayTitleTv,
          maxReservationDayUintTv, needAdvanceRb, noNeedAdvanceRb, pickedUpTimeLimitTv, rg,
          selectTimeView, takeOutTitleTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the view; it throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
