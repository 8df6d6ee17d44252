/*
 * Works out how the chosen member coupons change an order and writes the result into the order
 * discount response. It records per-line coupon entries, the coupon total and the lowered pay
 * amounts on the response's item details. The build methods read coupons that a calculator has
 * already priced, and they copy every coupon into the response through SplitUserCouponService.
 * getNeedCaclGoodsAmt runs earlier in the flow: it sums the pay amount of the lines a
 * goods-specific coupon covers and adds zero-amount detail entries for those lines to the coupon.
 */
package com.talvatia.saas.order.client.member.coupon;

import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.coupon.data.CaculatorCouponParam;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisData;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisDetailData;
import com.talvatia.saas.order.client.member.coupon.data.DisDetailInfo;
import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;
import com.talvatia.saas.order.client.service.calculator.GoodsPayAmtCalculator;
import com.talvatia.saas.order.client.util.CollectionUtil;
import com.talvatia.saas.order.client.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuildInfoService {


	private SplitUserCouponService splitUserCouponService = new SplitUserCouponService();

	/**
	 * Applies only the first coupon in hasDisCoupon, and only when its discount is positive, but
	 * lists every coupon in the response detail list.
	 */
	public void buildRespCouponDisData(List<UserCouponInfo> hasDisCoupon, OrderDisCalcRspData calcRspData, CaculatorCouponParam couponCalculatorParam) {
		CouponDisData couponDisData = calcRspData.getCouponDisData();
		// The new CouponDisData is attached to the response only at the end, so an empty coupon
		// list leaves a null CouponDisData untouched.
		if (couponDisData == null) {
			couponDisData = new CouponDisData();
		}
		if (CollectionUtil.isEmpty(hasDisCoupon)) {
			return;
		}
		List<CouponDisDetailData> detailList = couponDisData.getDetailList();
		if (detailList == null) {
			detailList = new ArrayList<>();
		}

		UserCouponInfo resultCoupon = hasDisCoupon.get(0);

		// A coupon with zero discount is still cloned into the list below but stays unselected and
		// changes no amounts.
		if (resultCoupon.getDisAmt() > 0) {
			resultCoupon.setHasSelected("1");

			couponDisData.setCouponTotalDisAmt(resultCoupon.getDisAmt());
			// Per-line coupon entries are written before pay amounts are reduced, and both read
			// the same disDetailList.
			setDetailDisCoupon(resultCoupon, calcRspData);
            calcPayAmt(resultCoupon, calcRspData, couponCalculatorParam);
		}

		detailList.addAll(splitUserCouponService.cloneCouponResp(hasDisCoupon));
		couponDisData.setDetailList(detailList);
		calcRspData.setCouponDisData(couponDisData);
	}

	/**
	 * Expects getCouponDisData to be non-null, which CouponCalculator.initData ensures before any
	 * calculation.
	 */
	public void buildDisableCouponDisData(OrderDisCalcRspData calcRspData, CaculatorCouponParam couponCalculatorParam) {

		if (CollectionUtil.isEmpty(couponCalculatorParam.getDisableCouponList())) {
			return;
		}

		calcRspData.getCouponDisData().setDisableCouponList(splitUserCouponService.cloneCouponResp(couponCalculatorParam.getDisableCouponList()));
	}
    /**
     * Lowers pay amounts by the coupon's discount, either spread over a set of lines or, for type
     * "02", line by line from the coupon's detail list.
     */
    private void calcPayAmt(UserCouponInfo resultCoupon, OrderDisCalcRspData calcRspData, CaculatorCouponParam couponCalculatorParam) {
		// When member discounts are auto-selected, pay amounts are left unchanged here.
		if (couponCalculatorParam.isNeedAutoSelectMemberDis()) {
			return;
		}
		// With no restricted detail numbers, the whole discount is spread over every order line.
		if (CollectionUtil.isEmpty(resultCoupon.getDisDetailNoList())) {
			GoodsPayAmtCalculator.calcPayAmt(calcRspData.getDetailDataList(), resultCoupon.getDisAmt());
			return;
		}

		List<ItemDisDetailData> resultDetailDatas = new ArrayList<>();
		for (ItemDisDetailData detailData : calcRspData.getDetailDataList()) {

			if (!resultCoupon.getDisDetailNoList().contains(detailData.getDetailNo())) {
				continue;
			}

			resultDetailDatas.add(detailData);
		}

		// For types other than "02", the discount is spread only over the lines named in
		// disDetailNoList.
		if (!"02".equals(resultCoupon.getFavbType())) {
			GoodsPayAmtCalculator.calcPayAmt(resultDetailDatas, resultCoupon.getDisAmt());
			return;
		}

		long disAmt = 0;
		// Each line is reduced by its own amount, and the amounts of fixed-price goods are summed
		// so the fixed-price total can drop by the same sum.
		for (DisDetailInfo disDetailInfo : resultCoupon.getDisDetailList()) {

			if (disDetailInfo.isFixedPriceGoods()) {
				disAmt += disDetailInfo.getDisAmt();
			}

			ItemDisDetailData detailData = getItemDetailData(disDetailInfo.getDetailNo(), calcRspData.getDetailDataList());

			if (detailData != null) {
				GoodsPayAmtCalculator.calcPayAmt4Detail(detailData, disDetailInfo.getDisAmt());
			}
		}
		calcRspData.setFixedPriceTotalAmt(calcRspData.getFixedPriceTotalAmt() - disAmt);
    }
    /**
     * Linear search that returns the first line with the given detail number, or null, so an
     * unknown detail number is skipped by the caller.
     */
    private ItemDisDetailData getItemDetailData(long detailNo, List<ItemDisDetailData> itemDisDetailDatas) {

		for (ItemDisDetailData detailData : itemDisDetailDatas) {
			if (detailNo == detailData.getDetailNo()) {
				return detailData;
			}
		}

		return null;
	}

	/**
	 * For each order line that the coupon touches, adds the coupon's amount to the line's running
	 * coupon discount and records one coupon entry on that line.
	 */
	private void setDetailDisCoupon(UserCouponInfo resultCoupon, OrderDisCalcRspData calcRspData) {

		List<DisDetailInfo> disDetailList = resultCoupon.getDisDetailList();

		if (CollectionUtil.isEmpty(disDetailList)) {
			return;
		}

		Map<Long, DisDetailInfo> disDetailInfoMap = getDetailDisMap(disDetailList);

		List<ItemDisDetailData> detailDatas = calcRspData.getDetailDataList();
		for (ItemDisDetailData detailData : detailDatas) {

			DisDetailInfo disDetailInfo = disDetailInfoMap.get(detailData.getDetailNo());
			if (disDetailInfo == null) {
				continue;
			}

			detailData.setSingleCouponDisAmt(detailData.getSingleCouponDisAmt() + disDetailInfo.getDisAmt());
			List<CouponDisDetailData> disCouponList = detailData.getDisCouponList();
			if (disCouponList == null) {
				disCouponList = new ArrayList<>();
			}
			CouponDisDetailData detailDisCoupon = new CouponDisDetailData();
			detailDisCoupon.setCouponDisAmt(disDetailInfo.getDisAmt());
			detailDisCoupon.setCouponType(resultCoupon.getFavbType());
			detailDisCoupon.setMchntCouponId(resultCoupon.getMchntCouponId());
			detailDisCoupon.setDisNum(disDetailInfo.getDisGoodsNum());
			detailDisCoupon.setDisSum(1L);
			if (StringUtil.isNotEmpty(resultCoupon.getGoodsId())) {
				detailDisCoupon.setGoodsCouponFlag("1");
			}

			// Inserting at index 0 puts this coupon ahead of entries that earlier coupons already
			// placed on the line.
			disCouponList.add(0, detailDisCoupon);

			detailData.setDisCouponList(disCouponList);
		}
	}


	/**
	 * Merges entries by detail number, for example two entries for detail 5 worth 100 and 50
	 * become one entry worth 150.
	 */
	private Map<Long, DisDetailInfo> getDetailDisMap(List<DisDetailInfo> disDetailList) {

		Map<Long, DisDetailInfo> disDetailMap = new HashMap<>();

		for (DisDetailInfo disDetail : disDetailList) {
			DisDetailInfo lastDisDetailInfo = disDetailMap.get(disDetail.getDetailNo());
			if (lastDisDetailInfo == null) {
				disDetailMap.put(disDetail.getDetailNo(), disDetail);
				continue;
			}

			// The sums are written into the first entry object, which is also in the coupon's own
			// list, so that entry changes in place.
			lastDisDetailInfo.setDisAmt(lastDisDetailInfo.getDisAmt() + disDetail.getDisAmt());
			lastDisDetailInfo.setDisGoodsNum(lastDisDetailInfo.getDisGoodsNum() + disDetail.getDisGoodsNum());
			disDetailMap.put(disDetail.getDetailNo(), lastDisDetailInfo);
		}

		return disDetailMap;
	}

	/**
	 * Used for coupons the user asked for: every coupon that has a nonzero discount and is marked
	 * selected adds to the total and writes its per-line entries.
	 */
	public void buildRequireCouponDisData(List<UserCouponInfo> couponInfoList, OrderDisCalcRspData calcRspData) {

        CouponDisData couponDisData = calcRspData.getCouponDisData();
		if (couponDisData == null) {
			couponDisData = new CouponDisData();
		}
		if (CollectionUtil.isEmpty(couponInfoList)) {
			return;
		}

		List<CouponDisDetailData> detailList = couponDisData.getDetailList();
		if (detailList == null) {
			detailList = new ArrayList<>();
		}

		long disAmt = 0L;

		for (UserCouponInfo userCoupon : couponInfoList) {
			if (userCoupon.getDisAmt() == 0) {
				continue;
			}
			if ("1".equals(userCoupon.getHasSelected())) {
				disAmt += userCoupon.getDisAmt();
				setDetailDisCoupon(userCoupon, calcRspData);
			}
		}

		couponDisData.setCouponTotalDisAmt(disAmt);
		// Every coupon is cloned into the response, selected or not.
		detailList.addAll(splitUserCouponService.cloneRequireCouponResp(couponInfoList));
		couponDisData.setDetailList(detailList);
		calcRspData.setCouponDisData(couponDisData);

	}

	/**
	 *  获取优惠券指定商品的可优惠金额
	 *
	 * @param handlerCoupon
	 */
	public long getNeedCaclGoodsAmt(UserCouponInfo handlerCoupon, OrderDisCalcRspData calcRspData, boolean hasSelected) {
		// Example: goodsId "12,30" with lines for goods 12, 123 and 30 paying 500, 200 and 300
		// gives 800.
		long  goodsAmt = 0L;

        for (ItemDisDetailData detailData : calcRspData.getDetailDataList()) {
            // Matching compares whole comma-separated ids, so an id inside a longer id does not
            // match.
            if (StringUtil.isEmpty(handlerCoupon.getGoodsId()) ||
                    !Arrays.asList(handlerCoupon.getGoodsId().split(",")).contains(String.valueOf(detailData.getGoodsId()))) {
                continue;
            }
            goodsAmt += detailData.getCurrentGoodsPayAmt();

            // Each matching line gets a placeholder detail with zero amount and count, so its
            // detail number is known before the discount is split.
            DisDetailInfo disDetailInfo = new DisDetailInfo();
            disDetailInfo.setDetailNo(detailData.getDetailNo());
            disDetailInfo.setDisAmt(0L);
            disDetailInfo.setDisGoodsNum(0L);
			// hasSelected is set only when at least one line matches.
			if (hasSelected) {
                handlerCoupon.setHasSelected("1");
			}
            handlerCoupon.setDisDetailList(disDetailInfo);
        }
		return goodsAmt;
	}

}
