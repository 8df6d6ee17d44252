/*
 * Binds the views of the fragment_vip_register layout to typed fields, so callers can reach each
 * child without doing their own lookups. Callers start with one of the two inflate methods, which
 * inflate the layout and pass its root to bind. They can also call bind directly on a root that is
 * already inflated. bind finds each child field's view by resource id and builds the binding
 * through the private constructor only when all of them are present; the first absent id stops the
 * lookups with a NullPointerException. The finished instance only holds these view references,
 * which are set once and never change.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.ui.views.PhoneAreaCodeTextView;

/**
 * Instances come only from bind, because the class is final and its constructor is private; the
 * getRoot contract of ViewBinding is met by returning the same root that bind received.
 */
public final class FragmentVipRegisterBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the passed root to RelativeLayout, so a root of any
   * other type fails with ClassCastException, but only after every child lookup has passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView birdTipTv;

  @NonNull
  public final TextView birdayTextView;

  @NonNull
  public final ImageView boyIv;

  @NonNull
  public final LinearLayout boyLinearL;

  @NonNull
  public final TextView cancelTextview;

  @NonNull
  public final EditText cardNoEditText;

  @NonNull
  public final TextView cardNoTipTv;

  @NonNull
  public final TextView compwdTipTv;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final EditText cpwdEditText;

  @NonNull
  public final LinearLayout defineFieldLl;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final RelativeLayout emailLl;

  @NonNull
  public final TextView emailTipTv;

  @NonNull
  public final EditText experienceEt;

  @NonNull
  public final TextView experienceTv;

  /**
   * Typed as TextView rather than EditText, so code using this field gets only TextView methods
   * unless it casts.
   */
  @NonNull
  public final TextView firstNameEditText;

  @NonNull
  public final RelativeLayout firstNameLl;

  @NonNull
  public final TextView firstNameTipTv;

  @NonNull
  public final ImageView girlIv;

  @NonNull
  public final LinearLayout girlLinearL;

  @NonNull
  public final RelativeLayout labelRl;

  @NonNull
  public final RelativeLayout levelLl;

  @NonNull
  public final TextView levelTitleTv;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final TextView markTitleTv;

  @NonNull
  public final TextView markTv;

  /**
   * Also typed as TextView. Any view under this id that is a TextView or one of its subclasses
   * satisfies the assignment in bind.
   */
  @NonNull
  public final TextView nameEditText;

  @NonNull
  public final RelativeLayout nameLl;

  @NonNull
  public final TextView nameTipTv;

  /**
   * Held with its own project type, so the view under this id must be that class or a subclass;
   * otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PhoneAreaCodeTextView phoneAreaView;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final TextView phoneTipTv;

  @NonNull
  public final RelativeLayout promoterRl;

  @NonNull
  public final TextView promoterTitleTv;

  @NonNull
  public final TextView promoterTv;

  @NonNull
  public final EditText pwdEditText;

  @NonNull
  public final TextView sexTipTv;

  @NonNull
  public final TextView subitTextView;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleCenterTv;

  @NonNull
  public final ImageView titleLeftIv;

  @NonNull
  public final TextView zfpwdTipTv;

  /**
   * Only stores the references that bind found. It does no lookups or checks of its own and relies
   * on bind to have confirmed that none of them is null.
   */
  private FragmentVipRegisterBinding(@NonNull RelativeLayout rootView, @NonNull TextView birdTipTv,
      @NonNull TextView birdayTextView, @NonNull ImageView boyIv,
      @NonNull LinearLayout boyLinearL, @NonNull TextView cancelTextview,
      @NonNull EditText cardNoEditText, @NonNull TextView cardNoTipTv,
      @NonNull TextView compwdTipTv, @NonNull LinearLayout contentLl,
      @NonNull EditText cpwdEditText, @NonNull LinearLayout defineFieldLl,
      @NonNull EditText emailEditText, @NonNull RelativeLayout emailLl,
      @NonNull TextView emailTipTv, @NonNull EditText experienceEt,
      @NonNull TextView experienceTv, @NonNull TextView firstNameEditText,
      @NonNull RelativeLayout firstNameLl, @NonNull TextView firstNameTipTv,
      @NonNull ImageView girlIv, @NonNull LinearLayout girlLinearL,
      @NonNull RelativeLayout labelRl, @NonNull RelativeLayout levelLl,
      @NonNull TextView levelTitleTv, @NonNull TextView levelTv, @NonNull TextView markTitleTv,
      @NonNull TextView markTv, @NonNull TextView nameEditText, @NonNull RelativeLayout nameLl,
      @NonNull TextView nameTipTv, @NonNull PhoneAreaCodeTextView phoneAreaView,
      @NonNull EditText phoneEditText, @NonNull TextView phoneTipTv,
      @NonNull RelativeLayout promoterRl, @NonNull TextView promoterTitleTv,
      @NonNull TextView promoterTv, @NonNull EditText pwdEditText, @NonNull TextView sexTipTv,
      @NonNull TextView subitTextView, @NonNull RelativeLayout title,
      @NonNull TextView titleCenterTv, @NonNull ImageView titleLeftIv,
      @NonNull TextView zfpwdTipTv) {
    this.rootView = rootView;
    this.birdTipTv = birdTipTv;
    this.birdayTextView = birdayTextView;
    this.boyIv = boyIv;
    this.boyLinearL = boyLinearL;
    this.cancelTextview = cancelTextview;
    this.cardNoEditText = cardNoEditText;
    this.cardNoTipTv = cardNoTipTv;
    this.compwdTipTv = compwdTipTv;
    this.contentLl = contentLl;
    this.cpwdEditText = cpwdEditText;
    this.defineFieldLl = defineFieldLl;
    this.emailEditText = emailEditText;
    this.emailLl = emailLl;
    this.emailTipTv = emailTipTv;
    this.experienceEt = experienceEt;
    this.experienceTv = experienceTv;
    this.firstNameEditText = firstNameEditText;
    this.firstNameLl = firstNameLl;
    this.firstNameTipTv = firstNameTipTv;
    this.girlIv = girlIv;
    this.girlLinearL = girlLinearL;
    this.labelRl = labelRl;
    this.levelLl = levelLl;
    this.levelTitleTv = levelTitleTv;
    this.levelTv = levelTv;
    this.markTitleTv = markTitleTv;
    this.markTv = markTv;
    this.nameEditText = nameEditText;
    this.nameLl = nameLl;
    this.nameTipTv = nameTipTv;
    this.phoneAreaView = phoneAreaView;
    this.phoneEditText = phoneEditText;
    this.phoneTipTv = phoneTipTv;
    this.promoterRl = promoterRl;
    this.promoterTitleTv = promoterTitleTv;
    this.promoterTv = promoterTv;
    this.pwdEditText = pwdEditText;
    this.sexTipTv = sexTipTv;
    this.subitTextView = subitTextView;
    this.title = title;
    this.titleCenterTv = titleCenterTv;
    this.titleLeftIv = titleLeftIv;
    this.zfpwdTipTv = zfpwdTipTv;
  }

  /**
   * Returns the very object passed to bind, so adding this root to a hierarchy or removing it
   * moves the same views that the fields point at.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout width and height attributes are not applied until the caller adds the root somewhere.
   */
  @NonNull
  public static FragmentVipRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, because with true the inflater returns the parent rather than the new
    // view, and bind must search under the inflated root. Passing the parent still lets it supply
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_vip_register, parent, false);
    // The view is attached by hand here instead. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is already inside parent before bind runs. A missing
    // child therefore throws after the view has been added.
    return bind(root);
  }

  /**
   * Runs the lookups in field order, and each found view is assigned to a local of its field's
   * type. If a view of an incompatible class sits under a matching id, the assignment throws
   * ClassCastException there rather than yielding null.
   */
  @NonNull
  public static FragmentVipRegisterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A labeled block. Every failed check breaks out of it and skips the return, so control falls
    // through to the exception while id still holds the id being searched for.
    missingId: {
      id = R.id.birdTipTv;
      TextView birdTipTv = ViewBindings.findChildViewById(rootView, id);
      if (birdTipTv == null) {
        break missingId;
      }

      id = R.id.birdayTextView;
      TextView birdayTextView = ViewBindings.findChildViewById(rootView, id);
      if (birdayTextView == null) {
        break missingId;
      }

      id = R.id.boyIv;
      ImageView boyIv = ViewBindings.findChildViewById(rootView, id);
      if (boyIv == null) {
        break missingId;
      }

      id = R.id.boyLinearL;
      LinearLayout boyLinearL = ViewBindings.findChildViewById(rootView, id);
      if (boyLinearL == null) {
        break missingId;
      }

      id = R.id.cancelTextview;
      TextView cancelTextview = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextview == null) {
        break missingId;
      }

      id = R.id.cardNoEditText;
      EditText cardNoEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardNoEditText == null) {
        break missingId;
      }

      id = R.id.cardNoTipTv;
      TextView cardNoTipTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNoTipTv == null) {
        break missingId;
      }

      id = R.id.compwdTipTv;
      TextView compwdTipTv = ViewBindings.findChildViewById(rootView, id);
      if (compwdTipTv == null) {
        break missingId;
      }

      id = R.id.contentLl;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.cpwdEditText;
      EditText cpwdEditText = ViewBindings.findChildViewById(rootView, id);
      if (cpwdEditText == null) {
        break missingId;
      }

      id = R.id.defineFieldLl;
      LinearLayout defineFieldLl = ViewBindings.findChildViewById(rootView, id);
      if (defineFieldLl == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailLl;
      RelativeLayout emailLl = ViewBindings.findChildViewById(rootView, id);
      if (emailLl == null) {
        break missingId;
      }

      id = R.id.emailTipTv;
      TextView emailTipTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTipTv == null) {
        break missingId;
      }

      id = R.id.experienceEt;
      EditText experienceEt = ViewBindings.findChildViewById(rootView, id);
      if (experienceEt == null) {
        break missingId;
      }

      id = R.id.experienceTv;
      TextView experienceTv = ViewBindings.findChildViewById(rootView, id);
      if (experienceTv == null) {
        break missingId;
      }

      // Example: if firstNameEditText is absent, the sixteen lookups before it succeed. id is left
      // at R.id.firstNameEditText, and the break passes that id on to the error message below.
      id = R.id.firstNameEditText;
      TextView firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstNameLl;
      RelativeLayout firstNameLl = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLl == null) {
        break missingId;
      }

      id = R.id.firstNameTipTv;
      TextView firstNameTipTv = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTipTv == null) {
        break missingId;
      }

      id = R.id.girlIv;
      ImageView girlIv = ViewBindings.findChildViewById(rootView, id);
      if (girlIv == null) {
        break missingId;
      }

      id = R.id.girlLinearL;
      LinearLayout girlLinearL = ViewBindings.findChildViewById(rootView, id);
      if (girlLinearL == null) {
        break missingId;
      }

      id = R.id.labelRl;
      RelativeLayout labelRl = ViewBindings.findChildViewById(rootView, id);
      if (labelRl == null) {
        break missingId;
      }

      id = R.id.levelLl;
      RelativeLayout levelLl = ViewBindings.findChildViewById(rootView, id);
      if (levelLl == null) {
        break missingId;
      }

      id = R.id.levelTitleTv;
      TextView levelTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTitleTv == null) {
        break missingId;
      }

      id = R.id.levelTv;
      TextView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.markTitleTv;
      TextView markTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (markTitleTv == null) {
        break missingId;
      }

      id = R.id.markTv;
      TextView markTv = ViewBindings.findChildViewById(rootView, id);
      if (markTv == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      TextView nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameLl;
      RelativeLayout nameLl = ViewBindings.findChildViewById(rootView, id);
      if (nameLl == null) {
        break missingId;
      }

      id = R.id.nameTipTv;
      TextView nameTipTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTipTv == null) {
        break missingId;
      }

      id = R.id.phoneAreaView;
      PhoneAreaCodeTextView phoneAreaView = ViewBindings.findChildViewById(rootView, id);
      if (phoneAreaView == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneTipTv;
      TextView phoneTipTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTipTv == null) {
        break missingId;
      }

      id = R.id.promoterRl;
      RelativeLayout promoterRl = ViewBindings.findChildViewById(rootView, id);
      if (promoterRl == null) {
        break missingId;
      }

      id = R.id.promoterTitleTv;
      TextView promoterTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (promoterTitleTv == null) {
        break missingId;
      }

      id = R.id.promoterTv;
      TextView promoterTv = ViewBindings.findChildViewById(rootView, id);
      if (promoterTv == null) {
        break missingId;
      }

      id = R.id.pwdEditText;
      EditText pwdEditText = ViewBindings.findChildViewById(rootView, id);
      if (pwdEditText == null) {
        break missingId;
      }

      id = R.id.sexTipTv;
      TextView sexTipTv = ViewBindings.findChildViewById(rootView, id);
      if (sexTipTv == null) {
        break missingId;
      }

      id = R.id.subitTextView;
      TextView subitTextView = ViewBindings.findChildViewById(rootView, id);
      if (subitTextView == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleCenterTv;
      TextView titleCenterTv = ViewBindings.findChildViewById(rootView, id);
      if (titleCenterTv == null) {
        break missingId;
      }

      id = R.id.titleLeftIv;
      ImageView titleLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftIv == null) {
        break missingId;
      }

      id = R.id.zfpwdTipTv;
      TextView zfpwdTipTv = ViewBindings.findChildViewById(rootView, id);
      if (zfpwdTipTv == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so each constructor argument is non-null. The
      // cast of rootView comes last and is the only check of the root's type.
      return new FragmentVipRegisterBinding((RelativeLayout) rootView, birdTipTv, birdayTextView,
          boyIv, boyLinearL, cancelTextview, cardNoEditText, cardNoTipTv, compwdTipTv, contentLl,
          cpwdEditText, defineFieldLl, emailEditText, emailLl, emailTipTv, experienceEt,
          experienceTv, firstNameEditText, firstNameLl, firstNameTipTv, girlIv, girlLinearL,
          labelRl, levelLl, levelTitleTv, levelTv, markTitleTv, markTv, nameEditText, nameLl,
          nameTipTv, phoneAreaView, phoneEditText, phoneTipTv, promoterRl, promoterTitleTv,
          promoterTv, pwdEditText, sexTipTv, subitTextView, title, titleCenterTv, titleLeftIv,
          zfpwdTipTv);
    }
    // getResourceName turns the numeric id into its package, type and entry name, which makes the
    // message readable. An id with no resource entry would throw Resources.NotFoundException here
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that must survive a layout lacking one of these
    // views has to catch that type around inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
