/*
 * Computes item-level discounts and buy-gift quantities for an order, mostly by changing the
 * request in place. Promotion filtering narrows its promotion list, split detail rows are merged
 * back into their source rows, and gift rows of competing promotions have their quantities set to
 * zero. calcGoodsDis runs filtering, goods-limit setup, merging, response setup and the goods
 * calculator in that order, so the response is built from merged rows. calcBuyGiftPromotion picks
 * one buy-gift promotion automatically, while appointPromotionBuyGiftProcess handles a user
 * switching promotions; both take the gift count from getCanGiftCount.
 */
package com.talvatia.saas.order.client.service;

import com.talvatia.saas.order.client.data.GiftInfo;
import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.data.req.AppointPromotionData;
import com.talvatia.saas.order.client.data.req.AppointPromotionReq;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.BuyGiftRsp;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.goods.GoodsDisCalculator;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.service.calculator.LimitDisTypeIniter;
import com.talvatia.saas.order.client.service.calculator.OrderDisRspDataIniter;
import com.talvatia.saas.order.client.util.CollectionUtil;
import com.talvatia.saas.order.client.util.LogUtil;
import com.talvatia.saas.order.client.util.MathUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 单品优惠计算入口，计算出单品优惠信息输出OrderDisCalcRspData
 */
public class GoodsDisService {

	private GoodsDisCalculator goodsDisCalculator;

	private OrderDisRspDataIniter orderDisRspDataIniter;

	private LimitDisTypeIniter limitDisTypeIniter;

	private PromotionFilterService promotionFilterService;

	public GoodsDisService() {
		super();
		this.goodsDisCalculator = new GoodsDisCalculator();
		this.orderDisRspDataIniter = new OrderDisRspDataIniter();
		this.limitDisTypeIniter = new LimitDisTypeIniter();
		this.promotionFilterService = new PromotionFilterService();
	}

	/**
	 * 计算单品优惠
	 */
	public OrderDisCalcRspData calcGoodsDis(OrderDisReqData orderDisReqData) {
		// 商品促销过滤
		promotionFilterService.filterPromotion(orderDisReqData);
		LogUtil.error("calcGoodsDis orderDisReqData:", orderDisReqData);
		limitDisTypeIniter.initLimitGoodsDisType(orderDisReqData);
		// Merging must come before initRspBaseData4GoodsDis and the calculator so that both see
		// one row per original detail, carrying the combined quantity.
		mergeDetailData(orderDisReqData);
		OrderDisCalcRspData orderDisCalcRspData = orderDisRspDataIniter.initRspBaseData4GoodsDis(orderDisReqData);
		long goodsDisAmt = this.goodsDisCalculator.calculate(orderDisReqData, orderDisCalcRspData);
		orderDisCalcRspData.addDisReduceAmt(goodsDisAmt);
		orderDisCalcRspData.setOrderTotalAmt(orderDisCalcRspData.getOrderOriginalAmt() - orderDisCalcRspData.getItemDisReduceAmt());
		LogUtil.error("calcGoodsDis orderDisCalcRspData", orderDisCalcRspData);
		return orderDisCalcRspData;
	}


	/**
	 * 计算满赠满送
	 *
	 * @return 满赠满送的赠品信息
	 */
	public BuyGiftRsp calcBuyGiftPromotion(OrderDisReqData orderDisReqData) {
		// If the added goods has an appointment with promotion id 0, or one naming a listed
		// promotion not of type "02", no automatic gift is computed and an empty response is
		// returned.
		if (hasAppointPromotion(orderDisReqData)) {
			return new BuyGiftRsp();
		} else {
			promotionFilterService.filterPromotion4calcBuyGift(orderDisReqData);
			LogUtil.error("calcBuyGiftPromotion orderDisReqData:", orderDisReqData);
			BuyGiftRsp rsp = new BuyGiftRsp();
			if (CollectionUtil.isEmpty(orderDisReqData.getPromotionList())) {
				return rsp;
			}

			if (CollectionUtil.isEmpty(orderDisReqData.getDetailDataList())) {
				return rsp;
			}

			// The first sort applies the promotions' natural order. The second sort, by
			// disStartNumber descending, is stable, so promotions with equal start numbers keep
			// their order from the first sort.
			Collections.sort(orderDisReqData.getPromotionList());
			Collections.sort(orderDisReqData.getPromotionList(), new Comparator<GoodsPromotionData>() {
				@Override
				public int compare(GoodsPromotionData goodsPromotionData1, GoodsPromotionData goodsPromotionData2) {
					return goodsPromotionData2.getDisStartNumber().compareTo(goodsPromotionData1.getDisStartNumber());
				}
			});
			GoodsPromotionData goodsPromotionData = getOverStartNumPromotion(orderDisReqData);
			initOtherGiftGoodsNum(orderDisReqData, goodsPromotionData);
			double canGiftCount = getCanGiftCount(orderDisReqData, goodsPromotionData);
			// Zero means the gifts already on the order match the entitlement. A negative value is
			// an excess, which minusGiftCount takes off existing gift rows before an empty
			// response is returned.
			if (canGiftCount == 0) {
				return rsp;
			} else if (canGiftCount < 0) {
				minusGiftCount(orderDisReqData, goodsPromotionData, canGiftCount);
				return rsp;
			}
			// Only a positive shortfall reaches here; for example, 7 bought, start 3, 2 gifts per
			// step and 1 already gifted gives floor(7/3)*2-1 = 3 more gifts.
			GiftInfo giftInfo = rsp.getGiftInfo();
			giftInfo.setGiftGoodId(goodsPromotionData.getGiftGoodsId());
			giftInfo.setGiftNum(canGiftCount);
			giftInfo.setPromotionId(goodsPromotionData.getPromotionId());
			LogUtil.error("calcBuyGiftPromotion giftInfo:", giftInfo);
			return rsp;
		}
	}

	/**
	 * Collects the ids of every promotion left in the filtered list, then zeroes each gift row
	 * belonging to one of them other than the chosen promotion, so only the chosen promotion's
	 * gifts stay; gift rows of promotions outside the list are left alone.
	 */
	private static void initOtherGiftGoodsNum(OrderDisReqData orderDisReqData, GoodsPromotionData goodsPromotionData) {
		List<Long> promotionIds = new ArrayList<>();
		for (GoodsPromotionData data : orderDisReqData.getPromotionList()) {
			promotionIds.add(data.getPromotionId());
		}

		for (ItemDisDetailData detailData : orderDisReqData.getDetailDataList()) {
			if (detailData.isGiftedGoods() && promotionIds.contains(detailData.getPromotionId())
					&& detailData.getPromotionId() != goodsPromotionData.getPromotionId().longValue()) {
				detailData.setGoodsNumber(0);
			}
		}
	}

	/**
	 * Walks the promotions in sorted order, largest start number first. It returns the first one
	 * with a positive start number whose goods appear in non-discounted, non-gift rows, since with
	 * a positive start number the ratio is above zero exactly when the counted quantity is. If
	 * none qualifies, it falls back to the list's first entry, which the caller has already
	 * checked exists.
	 */
	private static GoodsPromotionData getOverStartNumPromotion(OrderDisReqData orderDisReqData) {
		for (GoodsPromotionData goodsPromotionData : orderDisReqData.getPromotionList()) {
			if (goodsPromotionData.getDisStartNumber() == null) {
				continue;
			}
			if (goodsPromotionData.getDisStartNumber().doubleValue() <= 0) {
				continue;
			}
			double goodsCount = 0;
			for (ItemDisDetailData detailData : orderDisReqData.getDetailDataList()) {
				if (detailData.isDiscounted()) {
					continue;
				}
				if (detailData.getGoodsId() == goodsPromotionData.getGoodsId()) {
					if (!detailData.isGiftedGoods()) {
						goodsCount += detailData.getGoodsNumber();
					}
				}
			}
			if (goodsCount / goodsPromotionData.getDisStartNumber().doubleValue() > 0) {
				return goodsPromotionData;
			}
		}
		return orderDisReqData.getPromotionList().get(0);
	}

	/**
	 * 获取按商品过滤后的可用促销列表
	 */
	public List<GoodsPromotionData> getCanPromotionListByGoodsId(OrderDisReqData orderDisReqData) {
		// Returns whatever the request's promotion list holds after filterPromotion4GoodsId has
		// run on the request.
		promotionFilterService.filterPromotion4GoodsId(orderDisReqData);
		LogUtil.debug("getCanPromotionListByGoodsId orderDisReqData:", orderDisReqData);
		return orderDisReqData.getPromotionList();
	}

	/**
	 * Handles a user switching the appointed promotion. Gift rows of the original promotion are
	 * zeroed first if it is of type "02", which the code's own comments treat as the buy-gift
	 * type; then the new promotion's gift count is computed. Unlike calcBuyGiftPromotion, a zero
	 * or negative count is put into the gift info unchanged, and if both ids match, the rows just
	 * zeroed add nothing to the gifted count.
	 */
	public BuyGiftRsp appointPromotionBuyGiftProcess(OrderDisReqData orderDisReqData) {
		LogUtil.error("appointPromotionBuyGiftProcess  start orderDisReqData:", orderDisReqData);
		AppointPromotionReq appointPromotionReq = orderDisReqData.getAppointPromotionReq();
		BuyGiftRsp rsp = new BuyGiftRsp();
		// 首先将原来有赠品优惠的赠品删除，没有则跳过
		GoodsPromotionData originalPromotionData = getPromotionById(orderDisReqData, appointPromotionReq.getOriginalPromotionId());
		if (originalPromotionData != null && "02".equals(originalPromotionData.getPromotionType())) {
			removeGiftGoods(orderDisReqData, originalPromotionData);
		}

		// 取消优惠跳过
		if (appointPromotionReq.isNotDis()) {
			return rsp;
		} else {

			GoodsPromotionData promotionData = getPromotionById(orderDisReqData, appointPromotionReq.getPromotionId());
			if (promotionData == null || !"02".equals(promotionData.getPromotionType())) {
				// 非满赠满送类型不处理
				return rsp;
			} else {
				// 处理满赠满送赠品逻辑
				double canGiftCount = getCanGiftCount(orderDisReqData, promotionData);
				GiftInfo giftInfo = rsp.getGiftInfo();
				giftInfo.setGiftGoodId(promotionData.getGiftGoodsId());
				giftInfo.setGiftNum(canGiftCount);
				giftInfo.setPromotionId(promotionData.getPromotionId());
				LogUtil.error("calcBuyGiftPromotion giftInfo:", giftInfo);
				return rsp;
			}
		}
	}

	/**
	 * Applies a negative minusCount to matching non-discounted gift rows in list order. A row that
	 * can absorb the amount is reduced and the walk stops; otherwise the row is zeroed and its
	 * quantity is credited back to minusCount. Example: -3 over rows of 2 and 5 zeroes the first,
	 * leaving -1, then sets the second to 4.
	 */
	private double minusGiftCount(OrderDisReqData orderDisReqData, GoodsPromotionData promotionData, double minusCount) {
		for (ItemDisDetailData detailData : orderDisReqData.getDetailDataList()) {
			if (detailData.isDiscounted()) {
				continue;
			}
			if (detailData.isGiftedGoods() && detailData.getGoodsId() == promotionData.getGiftGoodsId()
					&& detailData.getPromotionId() == promotionData.getPromotionId().longValue()) {
				double goodsNumber = detailData.getGoodsNumber() + minusCount;
				if (goodsNumber >= 0) {
					detailData.setGoodsNumber(goodsNumber);
					break;
				} else {
					minusCount += detailData.getGoodsNumber();
					detailData.setGoodsNumber(0);
				}
			}
		}
		return minusCount;
	}

	/**
	 * Sums non-discounted, non-gift rows of the promotion's goods and non-discounted gift rows of
	 * its gift goods tied to this promotion. It returns whole steps reached times gifts per step,
	 * minus gifts already present, and a missing or non-positive start number returns 0 before any
	 * division.
	 */
	private double getCanGiftCount(OrderDisReqData orderDisReqData, GoodsPromotionData promotionData) {
		double goodsCount = 0;
		double giftedCount = 0;
		for (ItemDisDetailData detailData : orderDisReqData.getDetailDataList()) {
			if (detailData.isDiscounted()) {
				continue;
			}
			if (detailData.getGoodsId() == promotionData.getGoodsId()) {
				if (!detailData.isGiftedGoods()) {
					goodsCount += detailData.getGoodsNumber();
				}
			}
			if (detailData.getGoodsId() == promotionData.getGiftGoodsId()
					&& detailData.getPromotionId() == promotionData.getPromotionId().longValue()) {
				if (detailData.isGiftedGoods()) {
					giftedCount += detailData.getGoodsNumber();
				}
			}
		}

		if (promotionData.getDisStartNumber() == null) {
			return 0;
		}

		if (promotionData.getDisStartNumber().doubleValue() <= 0) {
			return 0;
		}

		// The long cast truncates the step count; for example, 2 bought with start 3 and 1 gift
		// present gives 0 steps minus 1, which is -1, an excess of one gift.
		return (long) (goodsCount / promotionData.getDisStartNumber().doubleValue())
				* promotionData.getGiftGoodsNumber().doubleValue() - giftedCount;
	}


	/**
	 * 关联商品合并
	 * 拆分出的明细（originalDetailNo不为0）数量并回原始明细，并移除该拆分明细；
	 * 找不到原始明细时，视为非拆分商品
	 */
	public void mergeDetailData(OrderDisReqData orderDisReqData) {
		List<ItemDisDetailData> detailDataList = orderDisReqData.getDetailDataList();

		if (CollectionUtil.isEmpty(detailDataList)) {
			return;
		}
		Iterator<ItemDisDetailData> iterator = detailDataList.iterator();
		while (iterator.hasNext()) {
			ItemDisDetailData detailData = iterator.next();
			if (detailData.getOriginalDetailNo() == 0) {
				continue;
			}
			//查找到原始记录，并新增数量
			ItemDisDetailData originalDetailData = getDetailData(detailData.getOriginalDetailNo(), detailDataList);
			if (originalDetailData == null) {
				detailData.setOriginalDetailNo(0);
				detailData.setSplitGoods(false);
			} else {
				//同一商品拆单
				double goodsCount = MathUtil.add(originalDetailData.getGoodsNumber(), detailData.getGoodsNumber(), 3)
						.doubleValue();
				originalDetailData.setGoodsNumber(goodsCount);
				// Removing through the iterator rather than through the list avoids a
				// ConcurrentModificationException on the next iteration step.
				iterator.remove();
			}
		}
	}

	/**
	 * Linear search that returns the first row with the given detailNo, or null. It only reads the
	 * list, so it can run while mergeDetailData's iterator is open.
	 */
	private ItemDisDetailData getDetailData(long detailNo, List<ItemDisDetailData> detailDataList) {
		for (ItemDisDetailData detailData : detailDataList) {
			if (detailNo == detailData.getDetailNo()) {
				return detailData;
			}
		}
		return null;
	}

	private GoodsPromotionData getPromotionById(OrderDisReqData orderDisReqData, long promotionId) {
		for (GoodsPromotionData goodsPromotionData : orderDisReqData.getPromotionList()) {
			if (promotionId == goodsPromotionData.getPromotionId().longValue()) {
				return goodsPromotionData;
			}
		}
		return null;
	}

	/**
	 * 清除该促销的买赠赠品数量
	 */
	private void removeGiftGoods(OrderDisReqData orderDisReqData, GoodsPromotionData promotionData) {
		// Unlike minusGiftCount, discounted rows are not skipped here, and matching rows stay in
		// the list with quantity 0 instead of being removed.
		for (ItemDisDetailData detailData : orderDisReqData.getDetailDataList()) {
			if (detailData.isGiftedGoods() && detailData.getPromotionId() == promotionData.getPromotionId()) {
				detailData.setGoodsNumber(0);
			}
		}
	}

	/**
	 * 判断此次请求是否是指定类型的优惠,满赠满送不参加任何其他优惠
	 */
	private boolean hasAppointPromotion(OrderDisReqData orderDisReqData) {
		// Only appointments on the added goods count; among those, an id of 0 or an id matching a
		// listed promotion not of type "02" returns true, while buy-gift promotions and ids absent
		// from the list are ignored.
		List<AppointPromotionData> appointPromotionDataList = orderDisReqData.getAppointPromotionList();
		if (appointPromotionDataList == null) {
			return false;
		}
		for (AppointPromotionData appointPromotionData : appointPromotionDataList) {
			if (orderDisReqData.getAddGoodsId() == appointPromotionData.getGoodsId()) {
				if (appointPromotionData.getPromotionId() == 0) {
					return true;
				} else {
					for (GoodsPromotionData goodsPromotionData : orderDisReqData.getPromotionList()) {
						if (goodsPromotionData.getPromotionId() == appointPromotionData.getPromotionId()) {
							if (!"02".equals(goodsPromotionData.getPromotionType())) {
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}


}
