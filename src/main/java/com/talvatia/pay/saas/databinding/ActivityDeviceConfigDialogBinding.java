/*
 * Wraps the activity_device_config_dialog layout with typed references to its root LinearLayout
 * and eleven child views: a RadioGroup, two RadioButtons, three Buttons, three ImageViews, a
 * nested LinearLayout and a TextView. The inflate overloads build the tree and pass its root to
 * bind, which finds each child by ID and only then calls the private constructor. bind throws on
 * the first missing child, so an existing instance never holds a null view. Its final fields stay
 * tied to that one tree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

public final class ActivityDeviceConfigDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup blanceRg;

  @NonNull
  public final Button finishBtn;

  @NonNull
  public final LinearLayout imageLy;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button lastBtn;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView notifyTv;

  @NonNull
  public final RadioButton serialBlanceRb;

  @NonNull
  public final ImageView serialPortIv;

  @NonNull
  public final RadioButton usbBalnceRb;

  @NonNull
  public final ImageView usbIv;

  private ActivityDeviceConfigDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup blanceRg, @NonNull Button finishBtn, @NonNull LinearLayout imageLy,
      @NonNull ImageView imageView, @NonNull Button lastBtn, @NonNull Button nextBtn,
      @NonNull TextView notifyTv, @NonNull RadioButton serialBlanceRb,
      @NonNull ImageView serialPortIv, @NonNull RadioButton usbBalnceRb, @NonNull ImageView usbIv) {
    this.rootView = rootView;
    this.blanceRg = blanceRg;
    this.finishBtn = finishBtn;
    this.imageLy = imageLy;
    this.imageView = imageView;
    this.lastBtn = lastBtn;
    this.nextBtn = nextBtn;
    this.notifyTv = notifyTv;
    this.serialBlanceRb = serialBlanceRb;
    this.serialPortIv = serialPortIv;
    this.usbBalnceRb = usbBalnceRb;
    this.usbIv = usbIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceConfigDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceConfigDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned View is this layout's root, which bind needs; the parent
    // only lends layout params.
    View root = inflater.inflate(R.layout.activity_device_config_dialog, parent, false);
    if (attachToParent) {
      // Attaching here instead of inside inflate keeps the root in hand for bind; parent must be
      // non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceConfigDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in alphabetical ID order, and the first null breaks out with id left at that ID;
    // if usbIv, the eleventh, is missing, the ten views already found are discarded and the
    // exception names usbIv.
    missingId: {
      id = R.id.blanceRg;
      RadioGroup blanceRg = ViewBindings.findChildViewById(rootView, id);
      if (blanceRg == null) {
        break missingId;
      }

      id = R.id.finishBtn;
      Button finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.imageLy;
      LinearLayout imageLy = ViewBindings.findChildViewById(rootView, id);
      if (imageLy == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lastBtn;
      Button lastBtn = ViewBindings.findChildViewById(rootView, id);
      if (lastBtn == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.notifyTv;
      TextView notifyTv = ViewBindings.findChildViewById(rootView, id);
      if (notifyTv == null) {
        break missingId;
      }

      id = R.id.serialBlanceRb;
      RadioButton serialBlanceRb = ViewBindings.findChildViewById(rootView, id);
      if (serialBlanceRb == null) {
        break missingId;
      }

      id = R.id.serialPortIv;
      ImageView serialPortIv = ViewBindings.findChildViewById(rootView, id);
      if (serialPortIv == null) {
        break missingId;
      }

      id = R.id.usbBalnceRb;
      RadioButton usbBalnceRb = ViewBindings.findChildViewById(rootView, id);
      if (usbBalnceRb == null) {
        break missingId;
      }

      id = R.id.usbIv;
      ImageView usbIv = ViewBindings.findChildViewById(rootView, id);
      if (usbIv == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; otherwise ClassCastException is thrown
      // even after all eleven lookups succeed.
      return new ActivityDeviceConfigDialogBinding((LinearLayout) rootView, blanceRg, finishBtn,
          imageLy, imageView, lastBtn, nextBtn, notifyTv, serialBlanceRb, serialPortIv, usbBalnceRb,
          usbIv);
    }
    // getResourceName gives a name such as com.talvatia.pay.saas:id/usbIv, which is clearer in the
    // message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
