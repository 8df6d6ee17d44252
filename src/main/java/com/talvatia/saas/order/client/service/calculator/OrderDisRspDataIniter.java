/*
 * Builds the response object for an order discount calculation from a request, in one of three
 * ways. Each public entry point creates a new OrderDisCalcRspData, fills every discount slot with
 * an empty holder through initBaseInfo, takes the request's goods detail list, and then derives
 * order totals from that list. initRspBaseData4GoodsDis and initRspBaseData reset each line's
 * current pay amount to its discounted price and total the original amounts, and initRspBaseData
 * also totals the per-item discounts. initRspAfterMemberDis leaves the lines as they are and
 * totals their current pay amounts. No state is held between calls; only the response object
 * passes from step to step.
 */
package com.talvatia.saas.order.client.service.calculator;

import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.MemberDisData;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisData;
import com.talvatia.saas.order.client.member.integral.IntegralDisData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisData;
import com.talvatia.saas.order.client.order.GroupPayDisData;
import com.talvatia.saas.order.client.order.WholeOrderDisData;
import com.talvatia.saas.order.client.util.CollectionUtil;

/**
 * @Description: 计算响应订单数据初始化类
 * 同一笔订单中不同优惠计算, 初始化响应数据需要兼容不同优惠数据的优惠计算需要
 */
public class OrderDisRspDataIniter {

	/**
	 * 根据请求数据,初始化订单优惠响应数据(仅限折扣优惠)
	 * @param orderDisReqData
	 * @return
	 */
    public OrderDisCalcRspData initRspBaseData4GoodsDis(OrderDisReqData orderDisReqData) {
    	// Unlike initRspBaseData, this path does not total per-item discounts, so itemDisReduceAmt
    	// is not set and addDisReduceAmt is not called.
    	OrderDisCalcRspData calcRspData = new OrderDisCalcRspData();
    	//订单信息
    	initBaseInfo(orderDisReqData,calcRspData);
        //初始化商品明细
    	initDisDetailData(orderDisReqData,calcRspData);

    	//计算订单总金额
    	initOrderAmt(orderDisReqData,calcRspData);
    	return calcRspData;
    }

    /**
     * 初始化各类优惠数据
     * @param orderDisReqData
     * @param calcRspData
     */
	private void initBaseInfo(OrderDisReqData orderDisReqData, OrderDisCalcRspData calcRspData) {
		// Each call puts new, empty holders into every discount slot, so two responses never share
		// these objects.
		calcRspData.setTimesCardDisData(new TimesCardDisData());
		calcRspData.setMemberDisData(new MemberDisData());
		calcRspData.setCouponDisData(new CouponDisData());
		calcRspData.setWholeOrderDisData(new WholeOrderDisData());
		// The optimal slot uses the same type as the whole-order slot but gets its own instance.
		calcRspData.setOptimalOrderDisData(new WholeOrderDisData());
		calcRspData.setIntegralDisData(new IntegralDisData());
		calcRspData.setGroupPayDisData(new GroupPayDisData());
	}

	/**
     * 根据输入参数, 初始化订单基础数据
     *
     */
	public OrderDisCalcRspData initRspBaseData(OrderDisReqData orderDisReqData) {
		// The steps run in a fixed order: details first, then the per-item discount total read
		// from those details, then the order amounts.
		OrderDisCalcRspData calcRspData = new OrderDisCalcRspData();

		initBaseInfo(orderDisReqData,calcRspData);
        //初始化商品明细
    	initDisDetailData(orderDisReqData,calcRspData);
    	//初始化商品优惠信息,计算单品优惠总额,后续优惠使用
    	ItemDisData itemDisData = initSingGoodsDisAmt(calcRspData);
    	//计算订单总金额
    	initOrderAmt(orderDisReqData,calcRspData);
    	//初始化单品优惠总额数据
    	long itemDisReduceAmt = itemDisData.getItemDisReduceAmt();
    	// The item discount total is both stored on its own and added to the running discount
    	// total, so it counts once toward the overall reduction.
    	calcRspData.setItemDisReduceAmt(itemDisReduceAmt);
    	calcRspData.addDisReduceAmt(itemDisReduceAmt);

		return calcRspData;
	}

	/**
	 * 初始化商品数据,计算单品优惠总金额
	 * @param calcRspData
	 */
	private ItemDisData initSingGoodsDisAmt(OrderDisCalcRspData calcRspData) {
		// Reads the detail list from the response, so it must run after initDisDetailData has
		// placed the request's list there.
		ItemDisData itemDisData = new ItemDisData();
		itemDisData.setDetailDataList(calcRspData.getDetailDataList());
		itemDisData.initItemDisReduceAmt();
		return itemDisData;
	}

	/**
     * 初始化订单明细商品,初始化明细实收金额为商品折扣金额,如果无折扣,则为商品原金额
     * @param orderDisReqData
     * @param calcRspData
     */
	private void initDisDetailData(OrderDisReqData orderDisReqData, OrderDisCalcRspData calcRspData) {
		// When the list is empty, the loop is skipped and no line gets a current pay amount.
		calcRspData.setDetailDataList(orderDisReqData.getDetailDataList());
    	//初始化商品数据
    	if(CollectionUtil.isEmpty(calcRspData.getDetailDataList())) {
    		return;
    	}
    	for(ItemDisDetailData itemDisDetailData : calcRspData.getDetailDataList()) {
    		// A line whose totalDiscountedPrice is 900 starts with a currentGoodsPayAmt of 900,
    		// and any value it carried in is overwritten.
    		itemDisDetailData.setCurrentGoodsPayAmt(itemDisDetailData.getTotalDiscountedPrice());
    	}
	}

	/**
     * 初始化订单金额信息,用于优惠金额后续需要使用
     * 1. 统计原商品总金额,并初始化优惠总金额
     */
	private void initOrderAmt(OrderDisReqData orderDisReqData, OrderDisCalcRspData calcRspData) {
		long orderOriginalAmt = 0;//订单原总金额
		long orderCanUseCouponAmt = 0;//订单可用金额
		// One pass builds both sums. Lines with original totals 1000 and 500, where only the first
		// is fixed-price with a discounted total of 800, give an original amount of 1500 and a
		// fixed-price amount of 800.
		for(ItemDisDetailData itemDisDetailData : calcRspData.getDetailDataList()) {
			orderOriginalAmt = orderOriginalAmt + itemDisDetailData.getGoodsTotalOrigAmt();
			if(itemDisDetailData.isFixedPriceGoods()) {//定价商品
				orderCanUseCouponAmt = orderCanUseCouponAmt + itemDisDetailData.getGoodsTotalDisAmt();
            }
        }

		calcRspData.setOrderOriginalAmt(orderOriginalAmt);
		// The pay amount and the current discount base both start at the original total, not at
		// the discounted sum.
		calcRspData.setOrderPayAmt(orderOriginalAmt);
		calcRspData.setFixedPriceTotalAmt(orderCanUseCouponAmt);
		calcRspData.setCurrentDisAmt(orderOriginalAmt);
	}

	/**
	 * 初始化响应数据,用于抵扣金额后重新计算
	 * 1. 订单基础信息
	 * 2. 商品明细(已抵扣会员金额)
	 * @param orderDisReqData
	 * @return
	 */
	public OrderDisCalcRspData initRspAfterMemberDis(OrderDisReqData orderDisReqData) {
		OrderDisCalcRspData calcRspData = new OrderDisCalcRspData();
		//订单信息
       	initBaseInfo(orderDisReqData,calcRspData);

       	//初始化商品明细,会员金额已抵扣相对应的商品明细
       	calcRspData.setDetailDataList(orderDisReqData.getDetailDataList());
       	// Lines paying 700 and 300 after member deductions, where only the 700 line is
       	// fixed-price, give a current amount of 1000 and a fixed-price amount of 700.
       	long orderAfterDisAmt = 0;//已抵扣会员金额的订单金额
       	long orderCanUseCouponAmt = 0;//订单可用金额
       	for(ItemDisDetailData itemDisDetailData : calcRspData.getDetailDataList()) {
       		orderAfterDisAmt = orderAfterDisAmt + itemDisDetailData.getCurrentGoodsPayAmt();
       		if(itemDisDetailData.isFixedPriceGoods()) {//定价商品
       			orderCanUseCouponAmt = orderCanUseCouponAmt + itemDisDetailData.getCurrentGoodsPayAmt();
            }
       	}
       	// Only the fixed-price total and the current amount are set here. The original and pay
       	// amounts are not touched.
       	calcRspData.setFixedPriceTotalAmt(orderCanUseCouponAmt);
       	calcRspData.setCurrentDisAmt(orderAfterDisAmt);

		return calcRspData;
	}









}
