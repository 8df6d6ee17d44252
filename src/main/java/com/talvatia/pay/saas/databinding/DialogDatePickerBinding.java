/*
 * Binds the dialog_date_picker layout to typed fields under a CardView root: three column layouts,
 * six PickerView instances and five text views. inflate creates the view tree and passes it to
 * bind, which can also wrap a tree inflated elsewhere. bind must find all fourteen ids before it
 * builds the object. The first absent id, in alphabetical order, ends the lookup with a
 * NullPointerException naming it. Every field is final and non-null once construction succeeds.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.datepicker.PickerView;

public final class DialogDatePickerBinding implements ViewBinding {
  /**
   * CardView root returned by getRoot. bind casts the supplied view to this type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout columnHour;

  @NonNull
  public final LinearLayout columnMinute;

  @NonNull
  public final LinearLayout columnSecond;

  /**
   * Declared as the app's own PickerView, so the view under this id must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final PickerView dpvDay;

  @NonNull
  public final PickerView dpvHour;

  @NonNull
  public final PickerView dpvMinute;

  @NonNull
  public final PickerView dpvMonth;

  @NonNull
  public final PickerView dpvSecond;

  @NonNull
  public final PickerView dpvYear;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHourUnit;

  @NonNull
  public final TextView tvMinuteUnit;

  @NonNull
  public final TextView tvSecondUnit;

  /**
   * Parameter order matters here. Six arguments are PickerView and five are TextView, so a swapped
   * argument would still compile but bind the wrong view.
   */
  private DialogDatePickerBinding(@NonNull CardView rootView, @NonNull LinearLayout columnHour,
      @NonNull LinearLayout columnMinute, @NonNull LinearLayout columnSecond,
      @NonNull PickerView dpvDay, @NonNull PickerView dpvHour, @NonNull PickerView dpvMinute,
      @NonNull PickerView dpvMonth, @NonNull PickerView dpvSecond, @NonNull PickerView dpvYear,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvHourUnit,
      @NonNull TextView tvMinuteUnit, @NonNull TextView tvSecondUnit) {
    this.rootView = rootView;
    this.columnHour = columnHour;
    this.columnMinute = columnMinute;
    this.columnSecond = columnSecond;
    this.dpvDay = dpvDay;
    this.dpvHour = dpvHour;
    this.dpvMinute = dpvMinute;
    this.dpvMonth = dpvMonth;
    this.dpvSecond = dpvSecond;
    this.dpvYear = dpvYear;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHourUnit = tvHourUnit;
    this.tvMinuteUnit = tvMinuteUnit;
    this.tvSecondUnit = tvSecondUnit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false. The returned root is detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always given to the inflater, and the root is attached manually afterwards. A
    // caller asking to attach with a null parent gets a NullPointerException from addView.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow alphabetical id order: column_hour first, tv_second_unit last. If both
    // dpv_month and tv_cancel are missing, id stops at R.id.dpv_month.
    missingId: {
      id = R.id.column_hour;
      LinearLayout columnHour = ViewBindings.findChildViewById(rootView, id);
      if (columnHour == null) {
        break missingId;
      }

      id = R.id.column_minute;
      LinearLayout columnMinute = ViewBindings.findChildViewById(rootView, id);
      if (columnMinute == null) {
        break missingId;
      }

      id = R.id.column_second;
      LinearLayout columnSecond = ViewBindings.findChildViewById(rootView, id);
      if (columnSecond == null) {
        break missingId;
      }

      id = R.id.dpv_day;
      // Assigning to a PickerView inserts a cast. A view of another class under this id throws
      // ClassCastException here rather than reaching the null check.
      PickerView dpvDay = ViewBindings.findChildViewById(rootView, id);
      if (dpvDay == null) {
        break missingId;
      }

      id = R.id.dpv_hour;
      PickerView dpvHour = ViewBindings.findChildViewById(rootView, id);
      if (dpvHour == null) {
        break missingId;
      }

      id = R.id.dpv_minute;
      PickerView dpvMinute = ViewBindings.findChildViewById(rootView, id);
      if (dpvMinute == null) {
        break missingId;
      }

      id = R.id.dpv_month;
      PickerView dpvMonth = ViewBindings.findChildViewById(rootView, id);
      if (dpvMonth == null) {
        break missingId;
      }

      id = R.id.dpv_second;
      PickerView dpvSecond = ViewBindings.findChildViewById(rootView, id);
      if (dpvSecond == null) {
        break missingId;
      }

      id = R.id.dpv_year;
      PickerView dpvYear = ViewBindings.findChildViewById(rootView, id);
      if (dpvYear == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hour_unit;
      TextView tvHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHourUnit == null) {
        break missingId;
      }

      id = R.id.tv_minute_unit;
      TextView tvMinuteUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteUnit == null) {
        break missingId;
      }

      id = R.id.tv_second_unit;
      TextView tvSecondUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondUnit == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups returned non-null. The cast still requires the root
      // to be a CardView.
      return new DialogDatePickerBinding((CardView) rootView, columnHour, columnMinute, columnSecond,
          dpvDay, dpvHour, dpvMinute, dpvMonth, dpvSecond, dpvYear, tvCancel, tvConfirm,
          tvHourUnit, tvMinuteUnit, tvSecondUnit);
    }
    // Reached only through a break, so id holds the first missing view's id. The resource name
    // turns it into readable text for the crash message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
