/*
 * Binds the item_tq_match_record layout, a ConstraintLayout, to one RecyclerView and three
 * TextViews. Callers inflate through either inflate method, both of which finish in bind, or bind
 * a root inflated elsewhere. bind looks up the four children in a fixed order and throws on the
 * first one that is absent, so a built instance always has every field set; the RecyclerView is
 * exposed as is, with no adapter or layout manager attached here.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ItemTqMatchRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRoundList;

  @NonNull
  public final TextView tvMatchPoint;

  @NonNull
  public final TextView tvMatchTitle;

  @NonNull
  public final TextView tvMatchWinner;

  private ItemTqMatchRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRoundList, @NonNull TextView tvMatchPoint,
      @NonNull TextView tvMatchTitle, @NonNull TextView tvMatchWinner) {
    this.rootView = rootView;
    this.rvRoundList = rvRoundList;
    this.tvMatchPoint = tvMatchPoint;
    this.tvMatchTitle = tvMatchTitle;
    this.tvMatchWinner = tvMatchWinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTqMatchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTqMatchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters without
    // attaching; addView below attaches only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tq_match_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTqMatchRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Checks run rv_round_list, tv_match_point, tv_match_title, tv_match_winner; if the first two
    // exist and tv_match_title does not, the break leaves id at tv_match_title and the later
    // tv_match_winner lookup is never tried.
    missingId: {
      id = R.id.rv_round_list;
      RecyclerView rvRoundList = ViewBindings.findChildViewById(rootView, id);
      if (rvRoundList == null) {
        break missingId;
      }

      id = R.id.tv_match_point;
      TextView tvMatchPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchPoint == null) {
        break missingId;
      }

      id = R.id.tv_match_title;
      TextView tvMatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTitle == null) {
        break missingId;
      }

      id = R.id.tv_match_winner;
      TextView tvMatchWinner = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchWinner == null) {
        break missingId;
      }

      // Children are all resolved before the root cast, so a missing child is reported even when
      // the root type is also wrong; a root that is not a ConstraintLayout then fails here with
      // ClassCastException.
      return new ItemTqMatchRecordBinding((ConstraintLayout) rootView, rvRoundList, tvMatchPoint,
          tvMatchTitle, tvMatchWinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
