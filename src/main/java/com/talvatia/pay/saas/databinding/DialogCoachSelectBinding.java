/*
 * Binds the coach selection dialog layout to a holder with ten required child views: cancel and
 * confirm text buttons, a photo ViewPager2 with its DotIndicatorView, and text views for the
 * coach's name, price, status, type, content and unit. The inflate methods build the tree from
 * R.layout.dialog_coach_select and pass it to bind. bind resolves each child in turn and throws on
 * the first one it cannot find. Callers fill the text views, give the pager an adapter and tie the
 * indicator to it, then show getRoot().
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
import androidx.viewpager2.widget.ViewPager2;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.DotIndicatorView;

/**
 * All eleven references, including the root, are final and fixed at construction; the holder never
 * looks views up again, so replacing the inflated tree requires a new bind call.
 */
public final class DialogCoachSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final DotIndicatorView indicator;

  @NonNull
  public final TextView tvCoachName;

  @NonNull
  public final TextView tvCoachPrice;

  @NonNull
  public final TextView tvCoachStatus;

  @NonNull
  public final TextView tvCoachType;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final ViewPager2 vpCoachPhotos;

  private DialogCoachSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull DotIndicatorView indicator,
      @NonNull TextView tvCoachName, @NonNull TextView tvCoachPrice, @NonNull TextView tvCoachStatus,
      @NonNull TextView tvCoachType, @NonNull TextView tvContent, @NonNull TextView tvUnit,
      @NonNull ViewPager2 vpCoachPhotos) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.indicator = indicator;
    this.tvCoachName = tvCoachName;
    this.tvCoachPrice = tvCoachPrice;
    this.tvCoachStatus = tvCoachStatus;
    this.tvCoachType = tvCoachType;
    this.tvContent = tvContent;
    this.tvUnit = tvUnit;
    this.vpCoachPhotos = vpCoachPhotos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoachSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that neither supplies a parent for layout params nor attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoachSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater apply the root's layout
    // attributes using the parent's layout params type, and still lets this method decide on
    // attaching. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_coach_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoachSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The shared id variable records which lookup is running; a break exits with it still set. For
    // instance, if the first eight views exist but tv_unit does not, id is R.id.tv_unit and
    // vp_coach_photos is never searched.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The custom indicator class is looked up like any framework view; the returned value is
      // typed by the local variable's declared type.
      DotIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_coach_name;
      TextView tvCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachName == null) {
        break missingId;
      }

      id = R.id.tv_coach_price;
      TextView tvCoachPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachPrice == null) {
        break missingId;
      }

      id = R.id.tv_coach_status;
      TextView tvCoachStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachStatus == null) {
        break missingId;
      }

      id = R.id.tv_coach_type;
      TextView tvCoachType = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachType == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.vp_coach_photos;
      ViewPager2 vpCoachPhotos = ViewBindings.findChildViewById(rootView, id);
      if (vpCoachPhotos == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top-level element must be that class
      // or binding throws ClassCastException after all lookups succeed.
      return new DialogCoachSelectBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          indicator, tvCoachName, tvCoachPrice, tvCoachStatus, tvCoachType, tvContent, tvUnit,
          vpCoachPhotos);
    }
    // The resource name replaces the bare integer ID in the exception text so the missing view can
    // be found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
