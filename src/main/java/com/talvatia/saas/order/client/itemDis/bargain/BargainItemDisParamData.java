/*
 * Parameters for a special price on a single goods item, used by BargainSaleDisCalculator: one
 * goods id, the special amount written as each line's discount price, and the cashier-limit flag
 * and count. It extends ItemDisBaseParam directly rather than AbstractBargainParamData, so it has
 * no start quantity.
 */
package com.talvatia.saas.order.client.itemDis.bargain;

import com.talvatia.saas.order.client.itemDis.ItemDisBaseParam;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 特价
 */
public class BargainItemDisParamData extends ItemDisBaseParam {

	/**
	 * 商品ID
	 */
	private long goodsId;

	/**
	 * 特价金额
	 */
	private long goodsDisAmt;

    /**
     * 是否启动收银员权限
     */
    private boolean openCashierLimit;
    /**
     * 允许收银员允许优惠的次数
     */
    private long cashierLimitTimes;

	public long getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(long goodsId) {
		this.goodsId = goodsId;
	}

	public long getGoodsDisAmt() {
		return goodsDisAmt;
	}

	public void setGoodsDisAmt(long goodsDisAmt) {
		this.goodsDisAmt = goodsDisAmt;
	}

	/**
	 * Builds a new one-element list on every call, so changing the returned list does not affect
	 * goodsId.
	 */
	@Override
	public List<Long> getGoodsIdList() {
		ArrayList<Long> list = new ArrayList<>();
		list.add(goodsId);
		return list;
	}

    public boolean isOpenCashierLimit() {
        return openCashierLimit;
    }

    public boolean getOpenCashierLimit() {
        return openCashierLimit;
    }

    public void setOpenCashierLimit(boolean openCashierLimit) {
        this.openCashierLimit = openCashierLimit;
    }

    public long getCashierLimitTimes() {
        return cashierLimitTimes;
    }

    public void setCashierLimitTimes(long cashierLimitTimes) {
        this.cashierLimitTimes = cashierLimitTimes;
    }

    /**
     * Returns a fixed promotion type code for this parameter kind; CrossBargainSaleParamData
     * returns a different code.
     */
    @Override
	public String getPromotionType() {
		return "04";
	}
}
