/*
 * Holds typed references to the views of the activity_select_wine_position layout, so callers read
 * fields instead of looking views up by ID. The inflate methods build the view tree from that
 * layout and pass its root to bind. bind looks up eleven child views by ID, casts the root to
 * RelativeLayout and hands everything to the private constructor. The first ID bind cannot find
 * ends the lookup with a NullPointerException naming that ID, so a binding object exists only when
 * all eleven views were found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class ActivitySelectWinePositionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addPositionTv;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final LinearLayout bottomBtnLl;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView deleteTv;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final NoDataView noRecordDataView;

  @NonNull
  public final RecyclerView placeInfoRw;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RecyclerView winePlaceRw;

  private ActivitySelectWinePositionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addPositionTv, @NonNull FrameLayout backBtn,
      @NonNull LinearLayout bottomBtnLl, @NonNull LinearLayout bottomView,
      @NonNull TextView confirmBtn, @NonNull TextView deleteTv, @NonNull View line,
      @NonNull NoDataView noRecordDataView, @NonNull RecyclerView placeInfoRw,
      @NonNull RelativeLayout topLayout, @NonNull RecyclerView winePlaceRw) {
    this.rootView = rootView;
    this.addPositionTv = addPositionTv;
    this.backBtn = backBtn;
    this.bottomBtnLl = bottomBtnLl;
    this.bottomView = bottomView;
    this.confirmBtn = confirmBtn;
    this.deleteTv = deleteTv;
    this.line = line;
    this.noRecordDataView = noRecordDataView;
    this.placeInfoRw = placeInfoRw;
    this.topLayout = topLayout;
    this.winePlaceRw = winePlaceRw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectWinePositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectWinePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that suit that parent, while
    // false keeps the root detached so attaching happens below only when asked.
    View root = inflater.inflate(R.layout.activity_select_wine_position, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectWinePositionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one exit for any missing view: id is set before each lookup, so at a
    // break it still holds the ID just tried. For example, if backBtn is absent, id equals
    // R.id.backBtn and the code after the block reports that ID.
    missingId: {
      id = R.id.addPositionTv;
      TextView addPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (addPositionTv == null) {
        break missingId;
      }

      id = R.id.backBtn;
      FrameLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottomBtnLl;
      LinearLayout bottomBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLl == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.deleteTv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.noRecordDataView;
      NoDataView noRecordDataView = ViewBindings.findChildViewById(rootView, id);
      if (noRecordDataView == null) {
        break missingId;
      }

      id = R.id.placeInfoRw;
      RecyclerView placeInfoRw = ViewBindings.findChildViewById(rootView, id);
      if (placeInfoRw == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.winePlaceRw;
      RecyclerView winePlaceRw = ViewBindings.findChildViewById(rootView, id);
      if (winePlaceRw == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views.
      return new ActivitySelectWinePositionBinding((RelativeLayout) rootView, addPositionTv,
          backBtn, bottomBtnLl, bottomView, confirmBtn, deleteTv, line, noRecordDataView,
          placeInfoRw, topLayout, winePlaceRw);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
