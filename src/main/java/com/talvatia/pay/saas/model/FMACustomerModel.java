/*
 * Holds a member profile with "--" display defaults, channel and coupon lists that start empty,
 * and score counters that start at 0. Its getters turn missing values into "--" and map sexFlag to
 * localized text.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class FMACustomerModel extends BaseModel {
  public String memberName = "--";
  public String nickName = "--";
  public String mobile = "--";

  public String memberId;



  public List<FMACustomerChannel> memberChannels = new ArrayList<>();
  public List<FMACouponModel> memberCoupons = new ArrayList<>();
  public String photoUrl;
  /**
   * (String)性别（1男 2女）
   */
  public String sexFlag = "--";
  public String email = "--";

  public String idCard = "--";
  private String birthday;
  /**
   * (long)注册时间
   */
  private long registerTime = -1;
  /**
   * (long)当前积分
   */
  public long currentScore = 0;
  /**
   * (long)总积分
   */
  public long totalScore = 0;
  /**
   * (long)已使用积分
   */
  public long usedScore = 0;
  /**
   * 注册门店
   */
  private String registerStoreCode = "--";


  public boolean isGril() {
    return "2".equals(this.sexFlag);
  }

  /**
   * Maps "2" to R.string.nu and "1" to R.string.nan; null or any other code gives "--".
   */
  public String getSexTxt() {
    if ("2".equals(this.sexFlag)) {
      return I18nUtils.getString(R.string.nu);
    } else if ("1".equals(this.sexFlag)) {
      return I18nUtils.getString(R.string.nan);
    } else {
      return "--";
    }
  }

  /**
   * An empty or null registerStoreCode is replaced by "--" and stored back, so this getter changes
   * the object. getBirthday does the same.
   */
  public String getRegisterStoreCode() {
    if (TextUtils.isEmpty(this.registerStoreCode)) {
      this.registerStoreCode = "--";
    }
    return registerStoreCode;
  }

  public String getBirthday() {
    if (TextUtils.isEmpty(birthday)) {
      this.birthday = "--";
    }
    return birthday;
  }

  /**
   * A registerTime of -1 marks an unknown time and yields "--". Any other value, including 0, is
   * passed to StringHelp.formatDateSDF10.
   */
  public String getRegisterTm() {
    if (this.registerTime != -1) {
      return StringHelp.formatDateSDF10(registerTime);
    }
    return "--";
  }

}
