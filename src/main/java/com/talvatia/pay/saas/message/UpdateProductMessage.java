/*
 * Carries a goods count and a sync time string under MessageType.REQUEST_UPDATE_ALL_PRODUCT, both
 * stored as given with no checks.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

/********
 * <pre>
 *     desc   : 商品上传信息
 * </pre>
 */
public class UpdateProductMessage extends BaseMessage {
    public int goodsCount = 0;
    public String syncUpdateTime;
    public UpdateProductMessage(int goodsCount, String syncUpdateTime){
        this.what = MessageType.REQUEST_UPDATE_ALL_PRODUCT;
        this.goodsCount = goodsCount;
        this.syncUpdateTime = syncUpdateTime;
    }
}
