/*
 * Paged query for member top-up records, filtered by date range, free text and print status.
 */
package com.talvatia.pay.saas.params.vip;

import com.talvatia.pay.saas.params.BaseParams;

/**
 * @description: 会员充值请求Model
 */
public class VipChargeListParams extends BaseParams {
    public String beginTimeStr;//开始时间 格式：yyyy-MM-dd
    public String endTimeStr;//结束时间 格式：yyyy-MM-dd
    public String queryParam;//可输入交易流水/交易时间/订单金额/操作店员/交易渠道 ,为空全部查询
    public String printFlag;//回执打印标识,1:已打印; 2:未打印 ; 00:全部
    public int pageIndex;
    public int pageSize;

    /**
     * The defaults ask for page 1 of 20 records with empty date and text filters and printFlag
     * "1", which by the field's comment selects printed receipts only, not "00" for all.
     */
    public VipChargeListParams() {
        beginTimeStr = "";
        endTimeStr = "";
        queryParam = "";
        printFlag = "1";
        pageIndex = 1;
        pageSize = 20;
    }
}
