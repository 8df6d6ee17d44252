/*
 * Holds typed references to the views of the activity_create_product_select layout, whose root is
 * a LinearLayout. The flow matches the pay-type binding: either inflate overload inflates the
 * layout and passes the root to bind. bind looks up each ID in a fixed order and throws at the
 * first absent one with its resource name. Otherwise it hands all views to the private
 * constructor, which stores them once in final fields.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.TitleBarView;

/**
 * Implements ViewBinding so the root is available through getRoot. Instances come only from bind,
 * after every lookup succeeded, so every public field refers to a real view.
 */
public final class ActivityCreateProductSelectBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so a root of any
   * other class throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiCreateProductTv;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final TitleBarView includeTitleBarLayout;

  /**
   * Held as a ConstraintLayout container rather than a widget, so changing its visibility affects
   * it together with everything inside it. bind requires that the view with this ID be of that
   * class.
   */
  @NonNull
  public final ConstraintLayout layoutAiAlert;

  /**
   * Declared as plain View, so a view of any class with this ID satisfies bind; rightLine is
   * declared the same way.
   */
  @NonNull
  public final View leftLine;

  @NonNull
  public final TextView midHintTv;

  @NonNull
  public final TextView normalProductHintTv;

  @NonNull
  public final TextView normalProductTv;

  /**
   * The pack, package, spec and weight prefixes each have a CardView, an ImageView and two
   * TextViews. Each of these is a separate ID and is required on its own by bind, so removing one
   * card from the layout means removing all four of its fields and lookups.
   */
  @NonNull
  public final CardView packCardView;

  @NonNull
  public final ImageView packImgIv;

  @NonNull
  public final TextView packProductHintTv;

  @NonNull
  public final TextView packProductTv;

  @NonNull
  public final CardView packageCardView;

  @NonNull
  public final ImageView packageImgIv;

  @NonNull
  public final TextView packageProductHintTv;

  @NonNull
  public final TextView packageProductTv;

  /**
   * pkgProductHintTv and pkgProductTv have no CardView or ImageView field of their own, unlike the
   * pack and package sets.
   */
  @NonNull
  public final TextView pkgProductHintTv;

  @NonNull
  public final TextView pkgProductTv;

  @NonNull
  public final View rightLine;

  @NonNull
  public final CardView specCardView;

  @NonNull
  public final ImageView specImgIv;

  @NonNull
  public final TextView specProductHintTv;

  @NonNull
  public final TextView specProductTv;

  /**
   * The tao prefix has only a card and an image among the fields, with no title or hint TextView.
   */
  @NonNull
  public final CardView taoCardView;

  @NonNull
  public final ImageView taoImgIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final CardView weightCardView;

  @NonNull
  public final ImageView weightImgIv;

  @NonNull
  public final TextView weightProductHintTv;

  @NonNull
  public final TextView weightProductTv;

  /**
   * Only stores references, because checking is done in bind. Adding a view means adding a field,
   * a parameter here, a lookup in bind, and the argument in the matching position of the
   * constructor call.
   */
  private ActivityCreateProductSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aiCreateProductTv, @NonNull CardView cardView, @NonNull ImageView imgIv,
      @NonNull TitleBarView includeTitleBarLayout, @NonNull ConstraintLayout layoutAiAlert,
      @NonNull View leftLine, @NonNull TextView midHintTv, @NonNull TextView normalProductHintTv,
      @NonNull TextView normalProductTv, @NonNull CardView packCardView,
      @NonNull ImageView packImgIv, @NonNull TextView packProductHintTv,
      @NonNull TextView packProductTv, @NonNull CardView packageCardView,
      @NonNull ImageView packageImgIv, @NonNull TextView packageProductHintTv,
      @NonNull TextView packageProductTv, @NonNull TextView pkgProductHintTv,
      @NonNull TextView pkgProductTv, @NonNull View rightLine, @NonNull CardView specCardView,
      @NonNull ImageView specImgIv, @NonNull TextView specProductHintTv,
      @NonNull TextView specProductTv, @NonNull CardView taoCardView, @NonNull ImageView taoImgIv,
      @NonNull TextView titleTv, @NonNull CardView weightCardView, @NonNull ImageView weightImgIv,
      @NonNull TextView weightProductHintTv, @NonNull TextView weightProductTv) {
    this.rootView = rootView;
    this.aiCreateProductTv = aiCreateProductTv;
    this.cardView = cardView;
    this.imgIv = imgIv;
    this.includeTitleBarLayout = includeTitleBarLayout;
    this.layoutAiAlert = layoutAiAlert;
    this.leftLine = leftLine;
    this.midHintTv = midHintTv;
    this.normalProductHintTv = normalProductHintTv;
    this.normalProductTv = normalProductTv;
    this.packCardView = packCardView;
    this.packImgIv = packImgIv;
    this.packProductHintTv = packProductHintTv;
    this.packProductTv = packProductTv;
    this.packageCardView = packageCardView;
    this.packageImgIv = packageImgIv;
    this.packageProductHintTv = packageProductHintTv;
    this.packageProductTv = packageProductTv;
    this.pkgProductHintTv = pkgProductHintTv;
    this.pkgProductTv = pkgProductTv;
    this.rightLine = rightLine;
    this.specCardView = specCardView;
    this.specImgIv = specImgIv;
    this.specProductHintTv = specProductHintTv;
    this.specProductTv = specProductTv;
    this.taoCardView = taoCardView;
    this.taoImgIv = taoImgIv;
    this.titleTv = titleTv;
    this.weightCardView = weightCardView;
    this.weightImgIv = weightImgIv;
    this.weightProductHintTv = weightProductHintTv;
    this.weightProductTv = weightProductTv;
  }

  /**
   * Returns the LinearLayout root, which is the view to pass to setContentView or to add to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_width and layout_height produce no layout
   * params and the view is left unattached for the caller to place.
   */
  @NonNull
  public static ActivityCreateProductSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateProductSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false even when attaching, because LayoutInflater would then return the
    // parent rather than the new root. Passing parent still lets the root's layout attributes
    // become layout params for that parent.
    View root = inflater.inflate(R.layout.activity_create_product_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root whether or not the root was added to parent, so the same
    // lookups and failure rule apply to both paths.
    return bind(root);
  }

  /**
   * Works on any view already holding this layout, such as one inflated elsewhere. Each of the
   * lookups runs among rootView's descendants, and the first ID not found ends the method with an
   * exception.
   */
  @NonNull
  public static ActivityCreateProductSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step stores its ID in id before the search, so a break leaves id pointing at the view
    // that was missing. Only that first missing ID is reported, even if later ones are also
    // absent.
    missingId: {
      id = R.id.aiCreateProductTv;
      // findChildViewById searches rootView's children and their subtrees, but not rootView
      // itself, and returns null when nothing has the ID. The result is cast to the declared type,
      // so a view of another class throws ClassCastException here instead of reaching the null
      // check.
      TextView aiCreateProductTv = ViewBindings.findChildViewById(rootView, id);
      if (aiCreateProductTv == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgIv;
      ImageView imgIv = ViewBindings.findChildViewById(rootView, id);
      if (imgIv == null) {
        break missingId;
      }

      id = R.id.include_title_bar_layout;
      TitleBarView includeTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLayout == null) {
        break missingId;
      }

      // The resource name layout_ai_alert corresponds to the field layoutAiAlert, and the view
      // found must be a ConstraintLayout.
      id = R.id.layout_ai_alert;
      ConstraintLayout layoutAiAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutAiAlert == null) {
        break missingId;
      }

      // Because the target type is View, this lookup can fail only on absence, never on class.
      id = R.id.leftLine;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.midHintTv;
      TextView midHintTv = ViewBindings.findChildViewById(rootView, id);
      if (midHintTv == null) {
        break missingId;
      }

      id = R.id.normalProductHintTv;
      TextView normalProductHintTv = ViewBindings.findChildViewById(rootView, id);
      if (normalProductHintTv == null) {
        break missingId;
      }

      id = R.id.normalProductTv;
      TextView normalProductTv = ViewBindings.findChildViewById(rootView, id);
      if (normalProductTv == null) {
        break missingId;
      }

      id = R.id.packCardView;
      CardView packCardView = ViewBindings.findChildViewById(rootView, id);
      if (packCardView == null) {
        break missingId;
      }

      id = R.id.packImgIv;
      ImageView packImgIv = ViewBindings.findChildViewById(rootView, id);
      if (packImgIv == null) {
        break missingId;
      }

      id = R.id.packProductHintTv;
      TextView packProductHintTv = ViewBindings.findChildViewById(rootView, id);
      if (packProductHintTv == null) {
        break missingId;
      }

      id = R.id.packProductTv;
      TextView packProductTv = ViewBindings.findChildViewById(rootView, id);
      if (packProductTv == null) {
        break missingId;
      }

      id = R.id.packageCardView;
      CardView packageCardView = ViewBindings.findChildViewById(rootView, id);
      if (packageCardView == null) {
        break missingId;
      }

      id = R.id.packageImgIv;
      ImageView packageImgIv = ViewBindings.findChildViewById(rootView, id);
      if (packageImgIv == null) {
        break missingId;
      }

      id = R.id.packageProductHintTv;
      TextView packageProductHintTv = ViewBindings.findChildViewById(rootView, id);
      if (packageProductHintTv == null) {
        break missingId;
      }

      id = R.id.packageProductTv;
      TextView packageProductTv = ViewBindings.findChildViewById(rootView, id);
      if (packageProductTv == null) {
        break missingId;
      }

      id = R.id.pkgProductHintTv;
      TextView pkgProductHintTv = ViewBindings.findChildViewById(rootView, id);
      if (pkgProductHintTv == null) {
        break missingId;
      }

      id = R.id.pkgProductTv;
      TextView pkgProductTv = ViewBindings.findChildViewById(rootView, id);
      if (pkgProductTv == null) {
        break missingId;
      }

      id = R.id.rightLine;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.specCardView;
      CardView specCardView = ViewBindings.findChildViewById(rootView, id);
      if (specCardView == null) {
        break missingId;
      }

      id = R.id.specImgIv;
      ImageView specImgIv = ViewBindings.findChildViewById(rootView, id);
      if (specImgIv == null) {
        break missingId;
      }

      id = R.id.specProductHintTv;
      TextView specProductHintTv = ViewBindings.findChildViewById(rootView, id);
      if (specProductHintTv == null) {
        break missingId;
      }

      id = R.id.specProductTv;
      TextView specProductTv = ViewBindings.findChildViewById(rootView, id);
      if (specProductTv == null) {
        break missingId;
      }

      id = R.id.taoCardView;
      CardView taoCardView = ViewBindings.findChildViewById(rootView, id);
      if (taoCardView == null) {
        break missingId;
      }

      id = R.id.taoImgIv;
      ImageView taoImgIv = ViewBindings.findChildViewById(rootView, id);
      if (taoImgIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.weightCardView;
      CardView weightCardView = ViewBindings.findChildViewById(rootView, id);
      if (weightCardView == null) {
        break missingId;
      }

      id = R.id.weightImgIv;
      ImageView weightImgIv = ViewBindings.findChildViewById(rootView, id);
      if (weightImgIv == null) {
        break missingId;
      }

      id = R.id.weightProductHintTv;
      TextView weightProductHintTv = ViewBindings.findChildViewById(rootView, id);
      if (weightProductHintTv == null) {
        break missingId;
      }

      id = R.id.weightProductTv;
      TextView weightProductTv = ViewBindings.findChildViewById(rootView, id);
      if (weightProductTv == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The arguments must line up with the constructor's
      // parameter order, and many are TextView or ImageView, so a swap would compile but point a
      // field at the wrong widget.
      return new ActivityCreateProductSelectBinding((LinearLayout) rootView, aiCreateProductTv,
          cardView, imgIv, includeTitleBarLayout, layoutAiAlert, leftLine, midHintTv,
          normalProductHintTv, normalProductTv, packCardView, packImgIv, packProductHintTv,
          packProductTv, packageCardView, packageImgIv, packageProductHintTv, packageProductTv,
          pkgProductHintTv, pkgProductTv, rightLine, specCardView, specImgIv, specProductHintTv,
          specProductTv, taoCardView, taoImgIv, titleTv, weightCardView, weightImgIv,
          weightProductHintTv, weightProductTv);
    }
    // getResourceName turns the numeric ID into its package:type/name string for the message. For
    // an ID with no resource name, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required view fails here at bind time, so callers never hold a binding
    // with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
