/*
 * A refund list header for one payment group. Its title is the pay names of the group's payMap
 * joined with " + ", for example "A + B". The constructor builds this title at once and it is
 * cached afterwards. setPayTypeStr replaces the cached text.
 */
package com.talvatia.pay.saas.model.refund;

import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.model.OrderPayGroupModel;

public class RefundTitleModel extends RefundBaseModel<OrderPayGroupModel> {

    private String payTypeStr =null;

    public RefundTitleModel(OrderPayGroupModel model) {
        super(model);
        getPayTypeStr();
    }

    public void setPayTypeStr(String str){
        payTypeStr = str;
    }

    /**
     * 支付方式标题在这里获取
     * @return
     */
    public String getPayTypeStr(){

        // The title is rebuilt only while the cache is null. An empty payMap caches an empty
        // string, and an empty string is not rebuilt later. Passing null to setPayTypeStr makes
        // the next call rebuild the title.
        if(payTypeStr==null) {
            StringBuilder builder = new StringBuilder();
            int index = 0;
            for (String key : model.payMap.keySet()) {
                OrderPayModel payModel = model.payMap.get(key);

                // The separator goes before every name except the first, so it never leads or
                // trails.
                if (index > 0) {
                    builder.append(" + ");
                }

                builder.append(payModel.getPayName());
                index++;
            }
            payTypeStr = builder.toString();
        }
        return payTypeStr;
    }

    public String getPayBatchNo(){
        return model.payBatchNo;
    }

    @Override
    public int getType() {
        return TYPE_TITLE;
    }
}
