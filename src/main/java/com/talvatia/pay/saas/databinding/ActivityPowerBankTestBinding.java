/*
 * Exposes the activity_power_bank_test layout, rooted in a LinearLayout, as a holder with fourteen
 * Buttons, one ScrollView and eight TextViews in public fields. inflate builds the tree and
 * delegates to bind. bind resolves the twenty-three ids one after another; it stops at the first
 * absent one and throws with its resource name, and otherwise passes all of them to the private
 * constructor. The holder keeps no state beyond these references, so a screen reads and writes the
 * views directly through the fields after binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * All twenty-four fields are final and set once in the constructor, so a holder always describes
 * the tree it was bound to; binding another tree means calling bind again.
 */
public final class ActivityPowerBankTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClearLog;

  @NonNull
  public final Button btnCloseBoth;

  @NonNull
  public final Button btnCloseLeft;

  @NonNull
  public final Button btnClosePort;

  @NonNull
  public final Button btnCloseRight;

  @NonNull
  public final Button btnHeartbeat;

  @NonNull
  public final Button btnKeepaliveCloseBoth;

  @NonNull
  public final Button btnKeepaliveOpenBoth;

  @NonNull
  public final Button btnOpenBoth;

  @NonNull
  public final Button btnOpenLeft;

  @NonNull
  public final Button btnOpenPort;

  @NonNull
  public final Button btnOpenRight;

  @NonNull
  public final Button btnResetKeepaliveLeft;

  @NonNull
  public final Button btnResetKeepaliveRight;

  @NonNull
  public final ScrollView svLog;

  @NonNull
  public final TextView tvLeftCharging;

  @NonNull
  public final TextView tvLeftConnected;

  @NonNull
  public final TextView tvLeftHeartbeat;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvPortStatus;

  @NonNull
  public final TextView tvRightCharging;

  @NonNull
  public final TextView tvRightConnected;

  @NonNull
  public final TextView tvRightHeartbeat;

  /**
   * Parameters follow the same order as the fields, and runs of same-typed Button and TextView
   * parameters mean the argument order in bind is the only thing tying each parameter to its id.
   */
  private ActivityPowerBankTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnClearLog,
      @NonNull Button btnCloseBoth, @NonNull Button btnCloseLeft, @NonNull Button btnClosePort,
      @NonNull Button btnCloseRight, @NonNull Button btnHeartbeat,
      @NonNull Button btnKeepaliveCloseBoth, @NonNull Button btnKeepaliveOpenBoth,
      @NonNull Button btnOpenBoth, @NonNull Button btnOpenLeft, @NonNull Button btnOpenPort,
      @NonNull Button btnOpenRight, @NonNull Button btnResetKeepaliveLeft,
      @NonNull Button btnResetKeepaliveRight, @NonNull ScrollView svLog,
      @NonNull TextView tvLeftCharging, @NonNull TextView tvLeftConnected,
      @NonNull TextView tvLeftHeartbeat, @NonNull TextView tvLog, @NonNull TextView tvPortStatus,
      @NonNull TextView tvRightCharging, @NonNull TextView tvRightConnected,
      @NonNull TextView tvRightHeartbeat) {
    this.rootView = rootView;
    this.btnClearLog = btnClearLog;
    this.btnCloseBoth = btnCloseBoth;
    this.btnCloseLeft = btnCloseLeft;
    this.btnClosePort = btnClosePort;
    this.btnCloseRight = btnCloseRight;
    this.btnHeartbeat = btnHeartbeat;
    this.btnKeepaliveCloseBoth = btnKeepaliveCloseBoth;
    this.btnKeepaliveOpenBoth = btnKeepaliveOpenBoth;
    this.btnOpenBoth = btnOpenBoth;
    this.btnOpenLeft = btnOpenLeft;
    this.btnOpenPort = btnOpenPort;
    this.btnOpenRight = btnOpenRight;
    this.btnResetKeepaliveLeft = btnResetKeepaliveLeft;
    this.btnResetKeepaliveRight = btnResetKeepaliveRight;
    this.svLog = svLog;
    this.tvLeftCharging = tvLeftCharging;
    this.tvLeftConnected = tvLeftConnected;
    this.tvLeftHeartbeat = tvLeftHeartbeat;
    this.tvLog = tvLog;
    this.tvPortStatus = tvPortStatus;
    this.tvRightCharging = tvRightCharging;
    this.tvRightConnected = tvRightConnected;
    this.tvRightHeartbeat = tvRightHeartbeat;
  }

  /**
   * Returns the LinearLayout type rather than View, so callers get the root's layout type without
   * casting; it is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPowerBankTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: the returned root is unattached and has no layout parameters from a
    // parent, so the caller must place it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerBankTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is what bind expects as its argument.
    View root = inflater.inflate(R.layout.activity_power_bank_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerBankTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters; with the full layout present,
      // all twenty-three calls succeed before the holder is built.
      id = R.id.btn_clear_log;
      Button btnClearLog = ViewBindings.findChildViewById(rootView, id);
      if (btnClearLog == null) {
        break missingId;
      }

      id = R.id.btn_close_both;
      Button btnCloseBoth = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseBoth == null) {
        break missingId;
      }

      id = R.id.btn_close_left;
      Button btnCloseLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseLeft == null) {
        break missingId;
      }

      id = R.id.btn_close_port;
      Button btnClosePort = ViewBindings.findChildViewById(rootView, id);
      if (btnClosePort == null) {
        break missingId;
      }

      id = R.id.btn_close_right;
      Button btnCloseRight = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseRight == null) {
        break missingId;
      }

      // A missing btn_heartbeat, for example, leaves id set to R.id.btn_heartbeat, skips the
      // remaining seventeen lookups and goes straight to the error path.
      id = R.id.btn_heartbeat;
      Button btnHeartbeat = ViewBindings.findChildViewById(rootView, id);
      if (btnHeartbeat == null) {
        break missingId;
      }

      id = R.id.btn_keepalive_close_both;
      Button btnKeepaliveCloseBoth = ViewBindings.findChildViewById(rootView, id);
      if (btnKeepaliveCloseBoth == null) {
        break missingId;
      }

      id = R.id.btn_keepalive_open_both;
      Button btnKeepaliveOpenBoth = ViewBindings.findChildViewById(rootView, id);
      if (btnKeepaliveOpenBoth == null) {
        break missingId;
      }

      id = R.id.btn_open_both;
      Button btnOpenBoth = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenBoth == null) {
        break missingId;
      }

      id = R.id.btn_open_left;
      Button btnOpenLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenLeft == null) {
        break missingId;
      }

      id = R.id.btn_open_port;
      Button btnOpenPort = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenPort == null) {
        break missingId;
      }

      id = R.id.btn_open_right;
      Button btnOpenRight = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenRight == null) {
        break missingId;
      }

      id = R.id.btn_reset_keepalive_left;
      Button btnResetKeepaliveLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnResetKeepaliveLeft == null) {
        break missingId;
      }

      id = R.id.btn_reset_keepalive_right;
      Button btnResetKeepaliveRight = ViewBindings.findChildViewById(rootView, id);
      if (btnResetKeepaliveRight == null) {
        break missingId;
      }

      // The only ScrollView in the holder; a view of another class under sv_log throws
      // ClassCastException at this assignment instead of the missing-view exception.
      id = R.id.sv_log;
      ScrollView svLog = ViewBindings.findChildViewById(rootView, id);
      if (svLog == null) {
        break missingId;
      }

      id = R.id.tv_left_charging;
      TextView tvLeftCharging = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCharging == null) {
        break missingId;
      }

      id = R.id.tv_left_connected;
      TextView tvLeftConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftConnected == null) {
        break missingId;
      }

      id = R.id.tv_left_heartbeat;
      TextView tvLeftHeartbeat = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftHeartbeat == null) {
        break missingId;
      }

      id = R.id.tv_log;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.tv_port_status;
      TextView tvPortStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPortStatus == null) {
        break missingId;
      }

      id = R.id.tv_right_charging;
      TextView tvRightCharging = ViewBindings.findChildViewById(rootView, id);
      if (tvRightCharging == null) {
        break missingId;
      }

      id = R.id.tv_right_connected;
      TextView tvRightConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvRightConnected == null) {
        break missingId;
      }

      id = R.id.tv_right_heartbeat;
      TextView tvRightHeartbeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRightHeartbeat == null) {
        break missingId;
      }

      // Here the root is cast to LinearLayout; if the layout's root were another type, every
      // lookup would still pass and the failure would surface as ClassCastException at this cast.
      return new ActivityPowerBankTestBinding((LinearLayout) rootView, btnClearLog, btnCloseBoth,
          btnCloseLeft, btnClosePort, btnCloseRight, btnHeartbeat, btnKeepaliveCloseBoth,
          btnKeepaliveOpenBoth, btnOpenBoth, btnOpenLeft, btnOpenPort, btnOpenRight,
          btnResetKeepaliveLeft, btnResetKeepaliveRight, svLog, tvLeftCharging, tvLeftConnected,
          tvLeftHeartbeat, tvLog, tvPortStatus, tvRightCharging, tvRightConnected,
          tvRightHeartbeat);
    }
    // Builds the message from the id that caused the break; a missing tv_port_status, for example,
    // yields the fixed text followed by its full package:id/tv_port_status name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
