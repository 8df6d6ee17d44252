/*
 * Pairs a tax rule request with the tax info returned for it, plus a goods-name list that callers
 * fill, and classifies the response by its tax type code.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.saas.order.client.tax.model.TaxInfo;
import com.talvatia.saas.order.client.tax.model.TaxRuleInfo;

import java.util.ArrayList;
import java.util.List;

public class TaxFreeResultModel {

   public TaxRuleInfo request;

   public TaxInfo response;

   public List<String> goodsNameList = new ArrayList<>(15);

   public TaxFreeResultModel(TaxRuleInfo request, TaxInfo response) {
      this.request = request;
      this.response = response;
   }

   /**
    * True only for the exact type "01"; null or any other code gives false, and response must be
    * non-null.
    */
   public boolean isTaxIn(){
      return "01".equals(response.getTaxType());
   }

   public boolean isTaxOut(){
      return "02".equals(response.getTaxType());
   }
}
