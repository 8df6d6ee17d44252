/*
 * Base of the price list rows; each subclass reports one of the type constants, 0 to 5, through
 * getType.
 */
package com.talvatia.pay.saas.model;

/**
 * 物品或服务的价格信息
 *
 */
public abstract class PriceModel extends BaseModel {
	/**
	 * 标题
	 */
	public final static int TYPE_TITLE = 0;
	/**
	 * 价格
	 */
	public final static int TYPE_PRICE = 1;

	/**
	 * 优惠
	 */
	public final static int TYPE_OFFER = 2;

	/**
	 * 小票退款，只在小票的汇总时展示
	 */
	public final static int SMALL_ORDER_REFUNDE = 3;

	/**
	 * 订单明细
	 */
	public final static int ORDER_ITEM = 4;

	/**
	 * 交易方式
	 */
	public final static int TYPE_PAY_TYPE = 5;

	
	/**
	 * One more than the highest type value, 5, so it counts the six types and must grow when one
	 * is added.
	 */
	public final static int MAX_TYPE_COUNT = 6;
	
	/**
	 * 
	 * @return 价格类型
	 */
	public abstract int getType();
	
	
	
}
