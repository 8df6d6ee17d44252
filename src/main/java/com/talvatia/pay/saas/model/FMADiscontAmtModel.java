/*
 * Pairs a discountAmount with a mobile number; both fields are public and unchecked.
 */
package com.talvatia.pay.saas.model;

public class FMADiscontAmtModel {
  public long discountAmount;
  public String mobile;
}
