package com.talvatia.pay.saas.params;

import java.util.ArrayList;
import java.util.List;

/**
 * Public fields only. thirdOrderNo, tableTalvatiaId and hasNormalStandard stay null unless assigned,
 * while detailList starts empty.
 */
public class OrderChangeStandardParams extends BaseParams {

    public long orderNo;
    public String thirdOrderNo;
    public String tableTalvatiaId;
    public String hasNormalStandard;
    public List<OrderParams.ProductParam> detailList = new ArrayList<>();
}
