/*
 * Binds the item_tq_round_record layout, a ConstraintLayout, to eight children: a divider typed as
 * a plain View and seven TextViews for round number, two player names and scores, a gap and a
 * winner name. Both inflate methods build the view and pass it to bind, which callers may also
 * invoke on an existing root. bind resolves the eight children one by one and throws on the first
 * absent id, so a returned instance never holds a null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemTqRoundRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvGap;

  @NonNull
  public final TextView tvPlayer1Name;

  @NonNull
  public final TextView tvPlayer1Score;

  @NonNull
  public final TextView tvPlayer2Name;

  @NonNull
  public final TextView tvPlayer2Score;

  @NonNull
  public final TextView tvRoundNum;

  @NonNull
  public final TextView tvWinName;

  private ItemTqRoundRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvGap, @NonNull TextView tvPlayer1Name, @NonNull TextView tvPlayer1Score,
      @NonNull TextView tvPlayer2Name, @NonNull TextView tvPlayer2Score,
      @NonNull TextView tvRoundNum, @NonNull TextView tvWinName) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvGap = tvGap;
    this.tvPlayer1Name = tvPlayer1Name;
    this.tvPlayer1Score = tvPlayer1Score;
    this.tvPlayer2Name = tvPlayer2Name;
    this.tvPlayer2Score = tvPlayer2Score;
    this.tvRoundNum = tvRoundNum;
    this.tvWinName = tvWinName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTqRoundRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTqRoundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters; attachment happens through addView below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tq_round_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTqRoundRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss; for example, with divider, tv_gap and tv_player1_name
    // present but tv_player1_score absent, id ends as tv_player1_score, that name is thrown, and
    // the player 2, round and winner lookups are skipped.
    missingId: {
      id = R.id.divider;
      // Typed as View, this lookup accepts a child of any view class under this id, while the
      // TextView lookups below fail with ClassCastException if the child under their id is not a
      // TextView.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_gap;
      TextView tvGap = ViewBindings.findChildViewById(rootView, id);
      if (tvGap == null) {
        break missingId;
      }

      id = R.id.tv_player1_name;
      TextView tvPlayer1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer1Name == null) {
        break missingId;
      }

      id = R.id.tv_player1_score;
      TextView tvPlayer1Score = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer1Score == null) {
        break missingId;
      }

      id = R.id.tv_player2_name;
      TextView tvPlayer2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer2Name == null) {
        break missingId;
      }

      id = R.id.tv_player2_score;
      TextView tvPlayer2Score = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayer2Score == null) {
        break missingId;
      }

      id = R.id.tv_round_num;
      TextView tvRoundNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundNum == null) {
        break missingId;
      }

      id = R.id.tv_win_name;
      TextView tvWinName = ViewBindings.findChildViewById(rootView, id);
      if (tvWinName == null) {
        break missingId;
      }

      // The constructor argument order must match the field list exactly, since most parameters
      // share the TextView type and a swap would still compile; the root must be a
      // ConstraintLayout or the cast throws.
      return new ItemTqRoundRecordBinding((ConstraintLayout) rootView, divider, tvGap,
          tvPlayer1Name, tvPlayer1Score, tvPlayer2Name, tvPlayer2Score, tvRoundNum, tvWinName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
