/*
 * Binds the activity_test layout, whose root is a ScrollView, to typed fields. inflate builds the
 * view tree from R.layout.activity_test and passes its root to bind. bind looks up twenty-two
 * child views by id and hands them, with the root, to the private constructor. A caller either
 * uses one of the two inflate overloads or calls bind on a tree it already holds. In both cases
 * every listed view must exist, or bind throws before any binding object is made. All fields are
 * final, so a binding keeps the same views for its whole life.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.ui.amountView.AmountView;
import com.talvatia.pay.ui.tab.top.FyExpandTopTabView;
import com.talvatia.pay.ui.tab.top.FyTabTopLayout;

public final class ActivityTestBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as ScrollView rather than
   * plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AmountView amountView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btnPowerBankTest;

  @NonNull
  public final Button contScanActBtn;

  @NonNull
  public final Button contScanBtn;

  @NonNull
  public final Button deteleProductDataBtn;

  @NonNull
  public final FyExpandTopTabView expandView;

  @NonNull
  public final Button hmsScanCode;

  @NonNull
  public final Button nfcInit;

  @NonNull
  public final Button nfcPay;

  @NonNull
  public final Button nfcVoice;

  @NonNull
  public final Button orderTestBtn;

  @NonNull
  public final Button playVoiceBtn;

  @NonNull
  public final TextView scanBleTv;

  @NonNull
  public final Button selectPicBtn;

  /**
   * Typed as Button, matching the type bind uses in its lookup.
   */
  @NonNull
  public final Button startTimeTv;

  @NonNull
  public final FyTabTopLayout tabTopLayout;

  @NonNull
  public final Button testCordovaBtn;

  @NonNull
  public final Button testUseNative;

  @NonNull
  public final Button testWebView;

  @NonNull
  public final TextView textTv;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null. It stores
   * each argument without further checks.
   */
  private ActivityTestBinding(@NonNull ScrollView rootView, @NonNull AmountView amountView,
      @NonNull Button btn1, @NonNull Button btn2, @NonNull Button btnPowerBankTest,
      @NonNull Button contScanActBtn, @NonNull Button contScanBtn,
      @NonNull Button deteleProductDataBtn, @NonNull FyExpandTopTabView expandView,
      @NonNull Button hmsScanCode, @NonNull Button nfcInit, @NonNull Button nfcPay,
      @NonNull Button nfcVoice, @NonNull Button orderTestBtn, @NonNull Button playVoiceBtn,
      @NonNull TextView scanBleTv, @NonNull Button selectPicBtn, @NonNull Button startTimeTv,
      @NonNull FyTabTopLayout tabTopLayout, @NonNull Button testCordovaBtn,
      @NonNull Button testUseNative, @NonNull Button testWebView, @NonNull TextView textTv) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btnPowerBankTest = btnPowerBankTest;
    this.contScanActBtn = contScanActBtn;
    this.contScanBtn = contScanBtn;
    this.deteleProductDataBtn = deteleProductDataBtn;
    this.expandView = expandView;
    this.hmsScanCode = hmsScanCode;
    this.nfcInit = nfcInit;
    this.nfcPay = nfcPay;
    this.nfcVoice = nfcVoice;
    this.orderTestBtn = orderTestBtn;
    this.playVoiceBtn = playVoiceBtn;
    this.scanBleTv = scanBleTv;
    this.selectPicBtn = selectPicBtn;
    this.startTimeTv = startTimeTv;
    this.tabTopLayout = tabTopLayout;
    this.testCordovaBtn = testCordovaBtn;
    this.testUseNative = testUseNative;
    this.testWebView = testWebView;
    this.textTv = textTv;
  }

  /**
   * The covariant ScrollView return type spares callers a cast when they need scrolling methods.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root element's layout attributes are not turned into
   * layout params.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because a true flag reaches
   * parent.addView.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of parent, which bind needs, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      // addView places the root after any children parent already has.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere from this layout. It throws NullPointerException
   * naming the first id, in the order below, that has no view. It throws ClassCastException if a
   * view has the wrong type or the root is not a ScrollView.
   */
  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break leaves this labeled block and falls through to the error code after it. Getting past
    // every check returns from inside the block.
    missingId: {
      id = R.id.amountView;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. A view of another class fails with ClassCastException at this assignment.
      AmountView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_power_bank_test;
      Button btnPowerBankTest = ViewBindings.findChildViewById(rootView, id);
      if (btnPowerBankTest == null) {
        break missingId;
      }

      id = R.id.cont_scan_act_btn;
      Button contScanActBtn = ViewBindings.findChildViewById(rootView, id);
      if (contScanActBtn == null) {
        break missingId;
      }

      id = R.id.cont_scan_btn;
      Button contScanBtn = ViewBindings.findChildViewById(rootView, id);
      if (contScanBtn == null) {
        break missingId;
      }

      id = R.id.deteleProductDataBtn;
      Button deteleProductDataBtn = ViewBindings.findChildViewById(rootView, id);
      if (deteleProductDataBtn == null) {
        break missingId;
      }

      id = R.id.expandView;
      FyExpandTopTabView expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.hms_scan_code;
      Button hmsScanCode = ViewBindings.findChildViewById(rootView, id);
      if (hmsScanCode == null) {
        break missingId;
      }

      id = R.id.nfcInit;
      Button nfcInit = ViewBindings.findChildViewById(rootView, id);
      if (nfcInit == null) {
        break missingId;
      }

      id = R.id.nfcPay;
      Button nfcPay = ViewBindings.findChildViewById(rootView, id);
      if (nfcPay == null) {
        break missingId;
      }

      id = R.id.nfcVoice;
      Button nfcVoice = ViewBindings.findChildViewById(rootView, id);
      if (nfcVoice == null) {
        break missingId;
      }

      id = R.id.orderTestBtn;
      Button orderTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderTestBtn == null) {
        break missingId;
      }

      id = R.id.playVoiceBtn;
      Button playVoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (playVoiceBtn == null) {
        break missingId;
      }

      id = R.id.scanBleTv;
      TextView scanBleTv = ViewBindings.findChildViewById(rootView, id);
      if (scanBleTv == null) {
        break missingId;
      }

      id = R.id.selectPicBtn;
      Button selectPicBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectPicBtn == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      Button startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.tab_top_layout;
      FyTabTopLayout tabTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabTopLayout == null) {
        break missingId;
      }

      id = R.id.testCordovaBtn;
      Button testCordovaBtn = ViewBindings.findChildViewById(rootView, id);
      if (testCordovaBtn == null) {
        break missingId;
      }

      id = R.id.testUseNative;
      Button testUseNative = ViewBindings.findChildViewById(rootView, id);
      if (testUseNative == null) {
        break missingId;
      }

      id = R.id.testWebView;
      Button testWebView = ViewBindings.findChildViewById(rootView, id);
      if (testWebView == null) {
        break missingId;
      }

      id = R.id.textTv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed.
      return new ActivityTestBinding((ScrollView) rootView, amountView, btn1, btn2, btnPowerBankTest,
          contScanActBtn, contScanBtn, deteleProductDataBtn, expandView, hmsScanCode, nfcInit,
          nfcPay, nfcVoice, orderTestBtn, playVoiceBtn, scanBleTv, selectPicBtn, startTimeTv,
          tabTopLayout, testCordovaBtn, testUseNative, testWebView, textTv);
    }
    // id still holds the failed lookup's value. Example: if amountView and btn1 are found but btn2
    // is not, id is R.id.btn2 here and getResourceName gives its full package:type/entry name
    // rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type signals a missing view, not a dereferenced null, so code catching
    // NullPointerException around bind also catches this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
