/*
 * Holds display fields for a coupon; isDiscontCoupon is true only when cuoponType equals 1.
 */
package com.talvatia.pay.saas.model;

public class FMACouponModel extends BaseModel {
  public String couponName = "--";


  public String couponCode = "--";
  public String couponLimit;
  public int cuoponType;

  public String couponRule;

  public boolean isDiscontCoupon() {
    return 1 == this.cuoponType;
  }
}
