/*
 * Carries a sale detail number and the quantity to return.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.params.BaseParams;

public class RemoveDetail extends BaseParams {
    public long detailNo;
    public double backNumber;
}
