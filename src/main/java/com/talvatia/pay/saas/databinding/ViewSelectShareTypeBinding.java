/*
 * Binds the view_select_share_type layout, whose root is a LinearLayout, to one TextView and three
 * LinearLayout children held in final fields. The inflate overloads create the root and hand it to
 * bind, which resolves the four IDs in order. bind throws on the first ID that no child carries,
 * so a returned binding always has every field set.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ViewSelectShareTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  /**
   * Though named with a tv prefix, this field and the next two are LinearLayouts, as the lookups
   * in bind require.
   */
  @NonNull
  public final LinearLayout tvShareSaveImage;

  @NonNull
  public final LinearLayout tvShareWxFriend;

  @NonNull
  public final LinearLayout tvShareWxMoments;

  private ViewSelectShareTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull LinearLayout tvShareSaveImage, @NonNull LinearLayout tvShareWxFriend,
      @NonNull LinearLayout tvShareWxMoments) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.tvShareSaveImage = tvShareSaveImage;
    this.tvShareWxFriend = tvShareWxFriend;
    this.tvShareWxMoments = tvShareWxMoments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectShareTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectShareTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root here because attachToRoot is false; attaching is done
    // separately, so the same path serves both attach choices.
    View root = inflater.inflate(R.layout.view_select_share_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectShareTypeBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its ID can be reported.
    int id;
    // Checks run in the order cancelTv, tvShareSaveImage, tvShareWxFriend, tvShareWxMoments; a
    // layout lacking tvShareWxFriend reports that ID and never looks for tvShareWxMoments.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.tvShareSaveImage;
      LinearLayout tvShareSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (tvShareSaveImage == null) {
        break missingId;
      }

      id = R.id.tvShareWxFriend;
      LinearLayout tvShareWxFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWxFriend == null) {
        break missingId;
      }

      id = R.id.tvShareWxMoments;
      LinearLayout tvShareWxMoments = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWxMoments == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new ViewSelectShareTypeBinding((LinearLayout) rootView, cancelTv, tvShareSaveImage,
          tvShareWxFriend, tvShareWxMoments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
