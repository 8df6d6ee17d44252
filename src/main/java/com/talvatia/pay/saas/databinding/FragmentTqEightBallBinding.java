/*
 * Holds typed references to the views of the fragment_tq_eight_ball layout, so callers don't
 * repeat id lookups. Callers get an instance from inflate, which inflates the layout and may
 * attach it to a parent, or from bind when they already hold the inflated root. Both routes end in
 * bind, which finds every required child id under the root and passes the views to the private
 * constructor. getRoot then returns the root LinearLayout, and each public field is final and set
 * once. A layout that lacks any listed id makes bind throw rather than return a partly filled
 * binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.zztq.PlayerScoreView;

/**
 * The constructor is private, so an instance exists only after bind has found all of its views.
 */
public final class FragmentTqEightBallBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to LinearLayout, and it is exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnEndRound;

  @NonNull
  public final TextView btnHistory;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView btnSetRounds;

  @NonNull
  public final Group groupEightBall;

  @NonNull
  public final LinearLayout llPlayer1Wins;

  @NonNull
  public final LinearLayout llPlayer2Wins;

  /**
   * psv1 through psv5 are five separate PlayerScoreView children, each found by its own id.
   */
  @NonNull
  public final PlayerScoreView psv1;

  @NonNull
  public final PlayerScoreView psv2;

  @NonNull
  public final PlayerScoreView psv3;

  @NonNull
  public final PlayerScoreView psv4;

  @NonNull
  public final PlayerScoreView psv5;

  @NonNull
  public final TextView spinnerRuleType;

  @NonNull
  public final LinearLayout topMenu;

  @NonNull
  public final TextView tvPlayer1Wins;

  @NonNull
  public final TextView tvPlayer2Wins;

  @NonNull
  public final TextView tvRoundNotice;

  private FragmentTqEightBallBinding(@NonNull LinearLayout rootView, @NonNull TextView btnEndRound,
      @NonNull TextView btnHistory, @NonNull TextView btnReset, @NonNull TextView btnSetRounds,
      @NonNull Group groupEightBall, @NonNull LinearLayout llPlayer1Wins,
      @NonNull LinearLayout llPlayer2Wins, @NonNull PlayerScoreView psv1,
      @NonNull PlayerScoreView psv2, @NonNull PlayerScoreView psv3, @NonNull PlayerScoreView psv4,
      @NonNull PlayerScoreView psv5, @NonNull TextView spinnerRuleType,
      @NonNull LinearLayout topMenu, @NonNull TextView tvPlayer1Wins,
      @NonNull TextView tvPlayer2Wins, @NonNull TextView tvRoundNotice) {
    this.rootView = rootView;
    this.btnEndRound = btnEndRound;
    this.btnHistory = btnHistory;
    this.btnReset = btnReset;
    this.btnSetRounds = btnSetRounds;
    this.groupEightBall = groupEightBall;
    this.llPlayer1Wins = llPlayer1Wins;
    this.llPlayer2Wins = llPlayer2Wins;
    this.psv1 = psv1;
    this.psv2 = psv2;
    this.psv3 = psv3;
    this.psv4 = psv4;
    this.psv5 = psv5;
    this.spinnerRuleType = spinnerRuleType;
    this.topMenu = topMenu;
    this.tvPlayer1Wins = tvPlayer1Wins;
    this.tvPlayer2Wins = tvPlayer2Wins;
    this.tvRoundNotice = tvRoundNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTqEightBallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTqEightBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build the root's
    // layout params. When attaching is wanted, the add happens below, and bind runs on the root
    // either way.
    View root = inflater.inflate(R.layout.fragment_tq_eight_ball, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTqEightBallBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out of this labeled block straight to the error path below, with id
    // still set to the resource being searched for. The success path returns from inside the
    // block.
    missingId: {
      id = R.id.btnEndRound;
      // findChildViewById searches beneath the root for the id, and a null result means the layout
      // has no view with that id.
      TextView btnEndRound = ViewBindings.findChildViewById(rootView, id);
      if (btnEndRound == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      TextView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnReset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSetRounds;
      TextView btnSetRounds = ViewBindings.findChildViewById(rootView, id);
      if (btnSetRounds == null) {
        break missingId;
      }

      id = R.id.groupEightBall;
      Group groupEightBall = ViewBindings.findChildViewById(rootView, id);
      if (groupEightBall == null) {
        break missingId;
      }

      id = R.id.llPlayer1Wins;
      LinearLayout llPlayer1Wins = ViewBindings.findChildViewById(rootView, id);
      if (llPlayer1Wins == null) {
        break missingId;
      }

      id = R.id.llPlayer2Wins;
      LinearLayout llPlayer2Wins = ViewBindings.findChildViewById(rootView, id);
      if (llPlayer2Wins == null) {
        break missingId;
      }

      id = R.id.psv1;
      PlayerScoreView psv1 = ViewBindings.findChildViewById(rootView, id);
      if (psv1 == null) {
        break missingId;
      }

      id = R.id.psv2;
      PlayerScoreView psv2 = ViewBindings.findChildViewById(rootView, id);
      if (psv2 == null) {
        break missingId;
      }

      id = R.id.psv3;
      PlayerScoreView psv3 = ViewBindings.findChildViewById(rootView, id);
      if (psv3 == null) {
        break missingId;
      }

      id = R.id.psv4;
      PlayerScoreView psv4 = ViewBindings.findChildViewById(rootView, id);
      if (psv4 == null) {
        break missingId;
      }

      id = R.id.psv5;
      PlayerScoreView psv5 = ViewBindings.findChildViewById(rootView, id);
      if (psv5 == null) {
        break missingId;
      }

      id = R.id.spinnerRuleType;
      TextView spinnerRuleType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRuleType == null) {
        break missingId;
      }

      id = R.id.topMenu;
      LinearLayout topMenu = ViewBindings.findChildViewById(rootView, id);
      if (topMenu == null) {
        break missingId;
      }

      id = R.id.tvPlayer1Wins;
      TextView tvPlayer1Wins = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer1Wins == null) {
        break missingId;
      }

      id = R.id.tvPlayer2Wins;
      TextView tvPlayer2Wins = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer2Wins == null) {
        break missingId;
      }

      id = R.id.tvRoundNotice;
      TextView tvRoundNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundNotice == null) {
        break missingId;
      }

      // This is reached only after all seventeen lookups succeed. The cast assumes the layout's
      // root is a LinearLayout and throws ClassCastException otherwise.
      return new FragmentTqEightBallBinding((LinearLayout) rootView, btnEndRound, btnHistory,
          btnReset, btnSetRounds, groupEightBall, llPlayer1Wins, llPlayer2Wins, psv1, psv2, psv3,
          psv4, psv5, spinnerRuleType, topMenu, tvPlayer1Wins, tvPlayer2Wins, tvRoundNotice);
    }
    // The numeric id becomes its resource name for the message. For example, if btnHistory were
    // absent, btnEndRound would already have been found, id would hold R.id.btnHistory, and the
    // message would name that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException that names the resource, so no
    // binding is ever returned with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
