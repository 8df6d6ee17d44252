/*
 * Request for recording kept wine: customer phone, country code, name, storage place, expiry
 * settings and a picture, plus one WineDetail for each stored item.
 */
package com.talvatia.pay.saas.params;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:酒水管理-记酒-记酒接口参数model
 */

public class KeepWineParams {
    public String phone = "";
    public String countryCode = "";
    public String keepPlace = "";
    /**
     * The expiry value defaults to "1" and the expiry type to "01".
     */
    public String expireValues = "1";
    public String remrak = "";
    public String expireType = "01";
    public String customerName = "";
    public String picUrl = "";
    public List<WineDetail> keepWineDetail = new ArrayList<>();


    public static class WineDetail {
        public long goodsId;
        public String goodsName;
        public String goodsUnit;
        public double keepNumber;
        public String remrak;
    }

    /**
     * Only empties the detail list; the customer fields keep their values.
     */
    public void clear() {
        keepWineDetail.clear();
    }


}
