/*
 * Describes moving ordered dishes between tables: source detail, order and table ids, the target
 * table, optional third-party numbers, sets of removed detail numbers, and an embedded order
 * request.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.LMAppConfig;

import java.util.Set;

public class GoodChangeDeskParams {
    public double dishNumber = 0.0;
    public boolean isChangePart = false;
    public long srcDetailNo;
    public long orderNo;
    public String tableTalvatiaId;
    public String newTableTalvatiaId;
    public String thirdOrderNo = "";
    public OrderReq orderReq;
    public String srcThirdDetailNo;
    public String newThirdDetailNo;
    /**
     * 自动删除的detailNo
     */
    public Set<Long> srcDetailSet;
    /**
     * 第三方自动删除detailNo
     */
    public Set<String> srcThirdDetailSet;


    public static class OrderReq extends OrderParams {
        public String cashierId;
        /**
         * These defaults read the LMAppConfig values when each OrderReq is created, so later
         * changes to the config do not affect instances that already exist.
         */
        public String shopId = LMAppConfig.shopId;
        public String appSn = LMAppConfig.appSn;
        public String channelType = "01";
        public String mchntCd = LMAppConfig.mchntCd;
    }
}
