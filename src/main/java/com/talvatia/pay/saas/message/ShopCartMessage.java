/*
 * Tells MessageType.SHOP_CART receivers which goods id and scene are meant, built from either a
 * raw id or a ProductModel.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.saas.model.ProductModel;

public class ShopCartMessage extends BaseMessage {
    public int sceneType = 0;//场景 0：点餐 4：积分兑换
    public long goodsId = 0L;
    /**
     * Neither constructor sets it, so it stays 0 unless assigned.
     */
    public int index;//商品所在list位置，预留
    public ShopCartMessage(int sceneType , long goodsId){
        what = MessageType.SHOP_CART;
        this.sceneType = sceneType;
        this.goodsId = goodsId;
    }

    public ShopCartMessage(int sceneType , ProductModel tempModel){
        what = MessageType.SHOP_CART;
        this.sceneType = sceneType;
        // A null model leaves goodsId at its default of 0.
        if(tempModel != null){
            this.goodsId = tempModel.getGoodsId();
        }
    }
}
