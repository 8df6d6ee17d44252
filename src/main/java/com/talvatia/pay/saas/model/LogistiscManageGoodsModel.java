/*
 * One goods line of a stock document, held in LogisticsManageOrderModel.detailList; it carries
 * public data fields plus a shelf-life check and a log string.
 */
package com.talvatia.pay.saas.model;

/**
 * 進貨單商品明細
 */
public class LogistiscManageGoodsModel extends BaseModel {
    /**
     * 明細號
     */
    public int detailsNo;
    /**
     * 訂單號
     */
    public long orderNo;

    /**
     * 商戶id
     */
    public int shopId;

    /**
     * 商戶code
     */
    public String mchntCd;

    /**
     * 商品id
     */
    public int goodsId;

    /**
     * 商品名稱
     */
    public String goodsName;

    /**
     * 入貨收入金額
     */
    public double incomePrice;

    /**
     * 入貨數量
     */
    public double incomeCount;

    /**
     * 商品單位
     */
    public String stockUnit;

    /**
     * 創建時間
     */
    public String createTime;

    /**
     * 更新時間
     */
    public String updateTime;
    /**
     * 實際配貨數量
     */
    public double cfmOrderGoodsCount;

    /**
     * 到貨數
     */
    public double wayGoodsCount;

    /**
     * 生產日期
     */
    public String productDate;

    /**
     * 有沒有商品保質期
     */
    public String isShelfLife;

    /**
     * 批次號
     */
    public String batchSsn;

    /**
     * 商品保質期
     */
    public double shelfLife;

    public String barCode;

    /**
     * 備注1
     */
    public String reserve1;

    /**
     * 備注2
     */
    public String reserve2;

    /**
     * 備注3
     */
    public String reserve3;

    public double goodsConvertScale;

    /**
     * Count being edited for this line. In scan-in mode, any nonzero value marks the order as
     * changed. Otherwise it is checked against issueGoodsCount when the order is in state 15, and
     * against cfmOrderGoodsCount in other states.
     */
    public double tmpCfmOrderGoodsCount;
    /**
     * 原下單数量
     */
    public double issueGoodsCount;


    public String goodPurchaseType;

    public double giftCount;

    public boolean hasShelfLife() {
        // Only the exact string "1" means the goods has a shelf life; null or any other value
        // gives false.
        return "1".equals(isShelfLife);
    }

    @Override
    public String toString() {
        // The labels goodsCount and goodsUnit print incomeCount and stockUnit, so search logs by
        // those labels rather than by the field names.
        return "LogistiscManageGoodsModel{" +
                "detailsNo=" + detailsNo +
                ", orderNo=" + orderNo +
                ", shopId=" + shopId +
                ", mchntCd='" + mchntCd + '\'' +
                ", goodsId=" + goodsId +
                ", goodsName='" + goodsName + '\'' +
                ", incomePrice=" + incomePrice +
                ", goodsCount=" + incomeCount +
                ", goodsUnit='" + stockUnit + '\'' +
                ", cfmOrderGoodsCount=" + cfmOrderGoodsCount +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", reserve1='" + reserve1 + '\'' +
                ", reserve2='" + reserve2 + '\'' +
                ", reserve3='" + reserve3 + '\'' +
                ", giftCount=" + giftCount +
                '}';
    }
}
