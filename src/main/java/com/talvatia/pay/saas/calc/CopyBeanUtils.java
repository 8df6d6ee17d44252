/*
 * Converts data between the app's cart, pay-type, coupon, promotion and tax models and the
 * order-client calculation types, and parses or writes a few of them as JSON. Every method is
 * static and shares no state. Each call builds a new target object and returns it, with three
 * exceptions: copyPayType with a pay type and a detail also writes the group pay type back into
 * the detail it was given, copyGroupBean with a DiscountItemModel first refreshes that item's face
 * value, and copyBean fills a request object in place. Several pairs run in opposite directions
 * and are used together, such as the coupon conversions between GroupPayModel, GroupPayDetail and
 * DiscountItemModel, the tax conversions between TaxInfo and OrderTaxInfoModel, and the times-card
 * copyTimeCardDis and copyTimeCardJson.
 */
package com.talvatia.pay.saas.calc;

import android.text.TextUtils;

import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.PayCouponListModel;
import com.talvatia.pay.saas.jarmodel.PayCouponModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.ProductPromotionModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.OrderTaxInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ServiceChargeModel;
import com.talvatia.pay.saas.params.DiscountParams;
import com.talvatia.pay.saas.params.GroupCouponCodeReqData;
import com.talvatia.pay.saas.params.GroupCouponParams;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.DateUtil;
import com.talvatia.saas.order.client.data.DisTimesCardInfo;
import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.data.GroupPayDetail;
import com.talvatia.saas.order.client.data.OrderPayData;
import com.talvatia.saas.order.client.data.config.ScteDiscountInfo;
import com.talvatia.saas.order.client.data.req.FullOrderDisRequireData;
import com.talvatia.saas.order.client.data.req.GroupPayRequireData;
import com.talvatia.saas.order.client.data.resp.GoodsDisTimes;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisDetailData;
import com.talvatia.saas.order.client.tax.model.TaxDetailInfo;
import com.talvatia.saas.order.client.tax.model.TaxInfo;
import com.talvatia.saas.order.client.tax.model.TaxRuleInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds static helpers only, so the methods can be called in any order. The one call that reaches
 * outside the objects it is given is a product lookup through SqliteProductManager, used when a
 * group coupon is built from a verify request.
 */
public class CopyBeanUtils {

    /**
     * Builds a new ItemDisDetailData and copies the source's identity, promotion, price, member
     * and flag fields one by one. Any field not set here keeps whatever a new ItemDisDetailData
     * starts with. A null source fails on its first getter.
     */
    public static ItemDisDetailData copyDetailData(ItemDisDetailData detailData) {
        ItemDisDetailData detailItem = new ItemDisDetailData();
        // The current goods pay amount is not carried over. The copy always starts at 0, whatever
        // the source held.
        detailItem.setCurrentGoodsPayAmt(0l);
        detailItem.setDetailNo(detailData.getDetailNo());
        detailItem.setThirdDetailNo(detailData.getThirdDetailNo());
        detailItem.setOriginalDetailNo(detailData.getOriginalDetailNo());
        detailItem.setNotJoinPromotion(detailData.isNotJoinPromotion());
        detailItem.setQueueNum(detailData.getQueueNum());
        detailItem.setGoodsId(detailData.getGoodsId());
        detailItem.setRelateGoodsId(detailData.getRelateGoodsId());
        detailItem.setCalcModel(detailData.getCalcModel());
        detailItem.setGoodsName(detailData.getGoodsName());
        detailItem.setIsPackageGoods(detailData.getIsPackageGoods());
        detailItem.setPromotionType(detailData.getPromotionType());
        detailItem.setPromotionName(detailData.getPromotionName());
        detailItem.setPromotionId(detailData.getPromotionId());
        detailItem.setPrePackageedAmt(detailData.getPrePackageedAmt());
        detailItem.setPreDisPackageedAmt(detailData.getPreDisPackageedAmt());
        detailItem.setGoodsMemberDisAmt(detailData.getGoodsMemberDisAmt());
        detailItem.setSingleCouponDisAmt(detailData.getSingleCouponDisAmt());
        detailItem.setItemActivityPrice(detailData.getItemActivityPrice());
        detailItem.setGoodsExtraDisPrice(detailData.getGoodsExtraDisPrice());
        detailItem.setGoodsMemberPrice(detailData.getGoodsMemberPrice());
        detailItem.setGoodsMemberPoints(detailData.getGoodsMemberPoints());
        detailItem.setSpecExtraPrice(detailData.getSpecExtraPrice());
        detailItem.setSpecExtraPrice(detailData.getSpecExtraPrice());
        detailItem.setGoodsExtraPrice(detailData.getGoodsExtraPrice());
        detailItem.setDiscountType(detailData.getDiscountType());
        detailItem.setGoodsPrice(detailData.getGoodsPrice());
        detailItem.setFixedPriceGoods(detailData.isFixedPriceGoods());
        detailItem.setDiscounted(detailData.isDiscounted());
        detailItem.setSplitGoods(detailData.isSplitGoods());
        detailItem.setGoodsCashierDiscount(detailData.getGoodsCashierDiscount());
        detailItem.setGoodsDisPrice(detailData.getGoodsDisPrice());
        detailItem.setGoodsNumber(detailData.getGoodsNumber());
        detailItem.setNotCalcGoodsDis(detailData.isNotCalcGoodsDis());
        detailItem.setIsExchangeBuyGoods(detailData.isExchangeBuyGoods());
        detailItem.setOriginalSpecPrice(detailData.getOriginalSpecPrice());
        detailItem.setGiftedGoods(detailData.isGiftedGoods());
        detailItem.setExchangeBuyGoods(detailData.isExchangeBuyGoods());
        detailItem.setIsTempGoods(detailData.getIsTempGoods());
        detailItem.setIsChangePrice(detailData.getIsChangePrice());
        detailItem.setSpecialGoodsType(detailData.getSpecialGoodsType());
        return detailItem;
    }

    /**
     * Fills a new detail by handing it to the product model's loadItemDisData, so that method
     * decides which fields are set. The caller gets a fresh object that no other model holds.
     */
    public static ItemDisDetailData copyDetailData(OrderProductModel productModel) {
        ItemDisDetailData detailData = new ItemDisDetailData();
        productModel.loadItemDisData(detailData);
        return detailData;
    }

    /**
     * Turns a detail into a fixed-price item when its discounted price is below its goods price,
     * and only when isSetFixGoods is false. For example, a price of 1000 with a discounted price
     * of 800 sets the flag, while 1000 and 1000 leaves it alone. The flag is never cleared here,
     * and a null detail is a no-op.
     */
    public static void updateItemDisDetailState(ItemDisDetailData detailData, boolean isSetFixGoods) {
        if (!isSetFixGoods && detailData != null && detailData.getGoodsDisPrice() < detailData.getGoodsPrice()) {
            detailData.setFixedPriceGoods(true);
        }
    }

    /**
     * Parses a cashier discount from its JSON form. Missing keys fall back to the optX defaults: 0
     * for numbers and "" for strings. The method throws if a non-empty startTm
     * or endTm does not parse as a yyyy-MM-dd-style date.
     */
    public static ScteDiscountInfo copyDiscountInfo(JSONObject jsonObject) throws Exception {
        ScteDiscountInfo info = new ScteDiscountInfo();
        info.setDisAmt(jsonObject.optInt("disAmt"));
        info.setDisId(jsonObject.optInt("disId"));
        info.setDisName(jsonObject.optString("disName"));
        info.setDisState(jsonObject.optString("disState"));
        info.setDisType(jsonObject.optString("disType"));
        // optDouble falls back to 0 when disPrice is missing. BigDecimal.valueOf takes the
        // double's shortest decimal form, so 0.85 becomes 0.85 and not a long binary expansion.
        info.setDisPrice(BigDecimal.valueOf(jsonObject.optDouble("disPrice", 0)));
        info.setUseInitAmt(jsonObject.optInt("useInitAmt"));
        // Each id list goes through ArrayUtils.jsonArrayToLongList. optJSONArray gives null when
        // the key is missing or is not an array, and the helper decides what a null becomes.
        info.setUnDiscountGoodsIdList(ArrayUtils.jsonArrayToLongList(jsonObject.optJSONArray("unDiscountGoodsIdList")));
        info.setOnlyDiscountGoodsIdList(ArrayUtils.jsonArrayToLongList(jsonObject.optJSONArray("onlyDiscountGoodsIdList")));
        info.setIsLimitType(jsonObject.optString("isLimitType"));
        info.setParticipateGroupList(ArrayUtils.jsonArrayToLongList(jsonObject.optJSONArray("participateGroupList")));
        info.setNonParticipateGroupList(ArrayUtils.jsonArrayToLongList(jsonObject.optJSONArray("nonParticipateGroupList")));
        info.setFilterTypeGoodsList(ArrayUtils.jsonArrayToLongList(jsonObject.optJSONArray("filterTypeGoodsList")));
        info.setIsAutoSelected(jsonObject.optString("isAutoSelected"));
        info.setDisGroup(jsonObject.optLong("disGroup"));
        info.setVipLimitType(jsonObject.optString("vipLimitType"));
        // The level list is always non-null here and starts empty. Each entry is read with optInt,
        // so a non-numeric entry becomes 0. The try swallows any exception and keeps whatever
        // entries were added before it.
        info.setLimitLevelList(new ArrayList<>());
        try {
            JSONArray array = jsonObject.optJSONArray("limitLevelList");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    info.getLimitLevelList().add(array.optInt(i));
                }
            }
        } catch (Exception e) {
            // 等级列表解析失败时忽略
        }
        // The JSON key is dayOfWeekArray, but it is stored as a single string built by
        // ArrayUtils.jsonArrayToString, the same joined form that the other converters pass on as
        // dayOfWeek.
        info.setDayOfWeek(ArrayUtils.jsonArrayToString(jsonObject.optJSONArray("dayOfWeekArray")));
        info.setHasExpire(jsonObject.optString("hasExpire"));
        info.setStartHours(jsonObject.optString("startHours"));
        info.setEndHours(jsonObject.optString("endHours"));
        info.setStartTm(jsonObject.optString("startTm"));
        info.setEndTm(jsonObject.optString("endTm"));
        info.setEffectiveTime(jsonObject.optString("effectiveTime"));
        info.setIsForever(jsonObject.optString("isForever"));
        info.setIsAvailableHoliday(jsonObject.optString("isAvailableHoliday"));
        // The Date fields are derived only after every string field is set, and only when the
        // matching string is non-empty. With an empty startTm, startTime is never set. A parse
        // failure leaves the method through its throws clause, so no partly built info is
        // returned.
        if (!TextUtils.isEmpty(info.getStartTm())) {//有效期开始日期
            info.setStartTime(DateFormatCacher.getYYYY_MM_dd().parse(info.getStartTm()));
        }
        if (!TextUtils.isEmpty(info.getEndTm())) {//有效期结束日期
            info.setEndTime(DateFormatCacher.getYYYY_MM_dd().parse(info.getEndTm()));
        }
        return info;
    }

    /**
     * Turns a parsed cashier discount config into the require data that the order calculation
     * consumes. It copies the amounts, the goods filters and the validity window, including the
     * already-parsed start and end Dates.
     */
    public static FullOrderDisRequireData copyDiscountInfo(ScteDiscountInfo info) {
        FullOrderDisRequireData disInfo = new FullOrderDisRequireData();
        disInfo.setDisId(info.getDisId());
        disInfo.setDisName(info.getDisName());
        disInfo.setDisState(info.getDisState());
        disInfo.setDisType(info.getDisType());
        disInfo.setUseInitAmt(info.getUseInitAmt());
        disInfo.setDisAmt(info.getDisAmt());
        disInfo.setDisPrice(info.getDisPrice());
        //01:部分商品可使用折扣,其它:全部
        disInfo.setIsPartGoodsDiscount(info.getIsPartGoodsDiscount());
        //部分商品可使用折扣,不参与折扣商品id列表
        disInfo.setUnDiscountGoodsIdList(info.getUnDiscountGoodsIdList());
        disInfo.setOnlyDiscountGoodsIdList(info.getOnlyDiscountGoodsIdList());
        // A discount built from the config is always counted as one use. To ask for another count,
        // copy the result with copyDiscountInfo(FullOrderDisRequireData, int).
        disInfo.setDisNum(1);

        disInfo.setDayOfWeek(info.getDayOfWeek());
        disInfo.setStartHours(info.getStartHours());
        disInfo.setEndHours(info.getEndHours());
        disInfo.setStartTm(info.getStartTm());
        disInfo.setEndTm(info.getEndTm());
        disInfo.setStartTime(info.getStartTime());
        disInfo.setEndTime(info.getEndTime());
        disInfo.setHasExpire(info.getHasExpire());
        disInfo.setIsForever(info.getIsForever());
        disInfo.setIsAvailableHoliday(info.getIsAvailableHoliday());
        disInfo.setEffectiveTime(info.getEffectiveTime());
        return disInfo;
    }

    /**
     * Shorthand for copying a require-data entry with a use count of 1.
     */
    public static FullOrderDisRequireData copyDiscountInfo(FullOrderDisRequireData info) {
        return copyDiscountInfo(info, 1);
    }

    /**
     * Copies a require-data entry field by field and replaces its count with disNum. For example,
     * copyDiscountInfo(info, 3) returns the same rule with disNum 3 and leaves info unchanged.
     * Fields not set here keep their defaults on the new object.
     */
    public static FullOrderDisRequireData copyDiscountInfo(FullOrderDisRequireData info, int disNum) {
        FullOrderDisRequireData dis = new FullOrderDisRequireData();
        dis.setDisId(info.getDisId());
        dis.setDisName(info.getDisName());
        dis.setDisState(info.getDisState());
        dis.setDisType(info.getDisType());
        dis.setUseInitAmt(info.getUseInitAmt());
        dis.setDisAmt(info.getDisAmt());
        dis.setDisPrice(info.getDisPrice());
        dis.setIsPartGoodsDiscount(info.getIsPartGoodsDiscount());
        dis.setUnDiscountGoodsIdList(info.getUnDiscountGoodsIdList());
        dis.setDisNum(disNum);
        dis.setDayOfWeek(info.getDayOfWeek());
        dis.setStartHours(info.getStartHours());
        dis.setEndHours(info.getEndHours());
        dis.setStartTm(info.getStartTm());
        dis.setEndTm(info.getEndTm());
        dis.setStartTime(info.getStartTime());
        dis.setEndTime(info.getEndTime());
        dis.setHasExpire(info.getHasExpire());
        dis.setIsForever(info.getIsForever());
        dis.setIsAvailableHoliday(info.getIsAvailableHoliday());
        dis.setEffectiveTime(info.getEffectiveTime());
        return dis;
    }

    /**
     * Converts a stored group pay model into the detail form the calculation works with.
     * cashierDiscountId becomes disId, and the other fields keep their names.
     */
    public static GroupPayDetail copyGroupBean(GroupPayModel disItemModel) {
        GroupPayDetail detail = new GroupPayDetail();
        detail.setDisId(disItemModel.getCashierDiscountId());
        detail.setFaceValue(disItemModel.getFaceValue());
        detail.setCashierDiscountName(disItemModel.getCashierDiscountName());
        detail.setActualReceipts(disItemModel.getActualReceipts());
        detail.setCashierDiscountNum(disItemModel.getCashierDiscountNum());
        detail.setCashierCouponId(disItemModel.getCashierCouponId());
        detail.setGroupPayType(disItemModel.getGroupPayType());
        detail.setGroupPayChannel(disItemModel.getGroupPayChannel());
        detail.setMetuanCouponId(disItemModel.getMetuanCouponId());
        detail.setGoodsId(disItemModel.getGoodsId());
        detail.setDishGroupType(disItemModel.getDishGroupType());
        detail.setCouponDiscountId(disItemModel.getCouponDiscountId());
        detail.setCouponNo(disItemModel.getCouponNo());
        // A zero disId falls back to couponDiscountId, so a coupon known only by its coupon
        // discount id still gets an id. For example, cashierDiscountId 0 with couponDiscountId 57
        // gives disId 57. When both are 0, disId stays 0.
        if (detail.getDisId() == 0) {
            detail.setDisId(detail.getCouponDiscountId());
        }
        return detail;
    }

    /**
     * Refreshes the item's dish face value on the source itself before anything is read, so the
     * face value copied next is the updated one. Reading first would copy the older value. No
     * group pay type or coupon number is set here; copyPayType with a detail writes the pay type
     * later.
     */
    public static GroupPayDetail copyGroupBean(DiscountItemModel disItemModel) {
        disItemModel.updateDishFaceValue();
        GroupPayDetail detail = new GroupPayDetail();
        detail.setDisId(disItemModel.getDisId());
        detail.setFaceValue(disItemModel.getFaceValue());
        detail.setCashierDiscountName(disItemModel.getDisName());
        detail.setActualReceipts(disItemModel.getActualReceipts());
        detail.setCashierDiscountNum(disItemModel.getSelectCount());
        // The coupon id comes from the item's public couponCode field, and the detail's count and
        // limit come from selectCount and oneOrderUseLimit.
        detail.setCashierCouponId(disItemModel.couponCode);
        detail.setGroupPayChannel(disItemModel.getGroupPayChannel());
        detail.setMetuanCouponId(disItemModel.getMetuanCouponId());
        detail.setGoodsId(disItemModel.getGoodsId());
        detail.setDishGroupType(disItemModel.getDishGroupType());
        detail.setCouponDiscountId(disItemModel.getCouponDiscountId());
        detail.setLimitNum(disItemModel.getOneOrderUseLimit());
        return detail;
    }

    /**
     * Field-by-field duplicate of a group pay detail, including limitNum and couponNo.
     * copyGroupPayBean uses it so that each kept detail in the copied requirement is a separate
     * object.
     */
    public static GroupPayDetail copyGroupDetailBean(GroupPayDetail srcGroup) {
        GroupPayDetail groupPayModel = new GroupPayDetail();
        groupPayModel.setDisId(srcGroup.getDisId());
        groupPayModel.setFaceValue(srcGroup.getFaceValue());
        groupPayModel.setCashierDiscountName(srcGroup.getCashierDiscountName());
        groupPayModel.setActualReceipts(srcGroup.getActualReceipts());
        groupPayModel.setCashierDiscountNum(srcGroup.getCashierDiscountNum());
        groupPayModel.setCashierCouponId(srcGroup.getCashierCouponId());
        groupPayModel.setGroupPayType(srcGroup.getGroupPayType());
        groupPayModel.setGroupPayChannel(srcGroup.getGroupPayChannel());
        groupPayModel.setMetuanCouponId(srcGroup.getMetuanCouponId());
        groupPayModel.setGoodsId(srcGroup.getGoodsId());
        groupPayModel.setDishGroupType(srcGroup.getDishGroupType());
        groupPayModel.setCouponDiscountId(srcGroup.getCouponDiscountId());
        groupPayModel.setLimitNum(srcGroup.getLimitNum());
        groupPayModel.setCouponNo(srcGroup.getCouponNo());
        return groupPayModel;
    }

    /**
     * Turns one group coupon entry from request params into a GroupPayModel. Unlike the
     * detail-based converters, it also carries the discount amount and type and the third-party
     * coupon number.
     */
    public static GroupPayModel copyGroupBean(GroupCouponParams.GroupCouponInfo groupCouponInfo) {
        GroupPayModel model = new GroupPayModel();
        model.setCouponNo(groupCouponInfo.getCouponNo());
        model.setCashierDiscountId(groupCouponInfo.getCashierDiscountId());
        model.setFaceValue(groupCouponInfo.getFaceValue());
        model.setCashierDiscountName(groupCouponInfo.getCashierDiscountName());
        model.setActualReceipts(groupCouponInfo.getActualReceipts());
        model.setCashierDiscountNum(groupCouponInfo.getCashierDiscountNum());
        model.setCashierCouponId(groupCouponInfo.getCashierCouponId());
        model.setCashierDiscountAmt(groupCouponInfo.getCashierDiscountAmt());
        model.setGroupPayChannel(groupCouponInfo.getGroupPayChannel());
        model.setMetuanCouponId(groupCouponInfo.getMetuanCouponId());
        model.setGoodsId(groupCouponInfo.getGoodsId());
        model.setDishGroupType(groupCouponInfo.getDishGroupType());
        model.setCouponDiscountId(groupCouponInfo.getCouponDiscountId());
        model.setGroupPayType(groupCouponInfo.getGroupPayType());

        model.setThirdCouponNo(groupCouponInfo.getThirdCouponNo());
        model.setCashierDiscountType(groupCouponInfo.getCashierDiscountType());
        return model;
    }

    /**
     * Returns null for a null promotion. Otherwise it maps the promotion into GoodsPromotionData
     * and converts the numeric thresholds, discount and gift count to BigDecimal with
     * BigDecimal.valueOf.
     */
    public static GoodsPromotionData copyPromotionModel(ProductPromotionModel disItemModel) {
        if (disItemModel == null) {
            return null;
        }
        GoodsPromotionData model = new GoodsPromotionData();
        model.setPromotionId(disItemModel.getPromotionId());
        model.setPromotionGroup(disItemModel.getPromotionGroup());
        model.setPromotionMemo(disItemModel.getPromotionMemo());
        model.setPromotionType(disItemModel.getPromotionType());
        model.setDiscountType(disItemModel.getDiscountType());
        model.setGoodsId(disItemModel.getGoodsId());
        model.setGoodsIdList(disItemModel.getGoodsIdList());
        model.setExchangeGoodsMap(disItemModel.getExchangeGoodsMap());
        model.setDisStartAmt(disItemModel.getDisStartAmt());
        model.setDisStartNumber(BigDecimal.valueOf(disItemModel.getDisStartNumber()));
        model.setGoodsDiscount(BigDecimal.valueOf(disItemModel.getGoodsDiscount()));
        model.setGoodsDisAmt(disItemModel.getGoodsDisAmt());
        model.setGiftGoodsId(disItemModel.getGiftGoodsId());
        model.setGiftGoodsNumber(BigDecimal.valueOf(disItemModel.getGiftGoodsNumber()));
        model.setEveryType(disItemModel.getEveryType());
        model.setPriority(disItemModel.getPriority());
        model.setVipLimitType(disItemModel.getVipLimitType());
        model.setLimitLevelList(disItemModel.getLimitLevelList());
        model.setCanEnjoyCouponDis(disItemModel.getCanEnjoyCouponDis());
        model.setCanEnjoyMemberDis(disItemModel.getCanEnjoyMemberDis());
        model.setIsAllGoods(disItemModel.getIsAllGoods());
        model.setEffectiveTime(disItemModel.getEffectiveTime());
        model.setIsForever(disItemModel.getIsForever());
        // The boolean expiry flag is stored in the string form used elsewhere in this file: "1"
        // for true and "0" for false.
        model.setHasExpire(disItemModel.isHasExpire() ? "1" : "0");

        model.setStartTm(disItemModel.getStartTm());
        // The start and end times are kept both as the raw strings and as values parsed by
        // DateUtil.getDateTime. What an empty or malformed string yields is decided by that
        // helper.
        model.setStartTmDate(DateUtil.getDateTime(disItemModel.getStartTm()));
        model.setEndTm(disItemModel.getEndTm());
        model.setEndTmDate(DateUtil.getDateTime(disItemModel.getEndTm()));

        model.setStartHours(disItemModel.getStartHours());
        model.setEndHours(disItemModel.getEndHours());
        model.setDayOfWeekArray(disItemModel.getDayOfWeekArray());
        // The day-of-week array is stored twice, as the array itself and as the single string
        // built by ArrayUtils.arrayToString.
        model.setDayOfWeek(ArrayUtils.arrayToString(disItemModel.getDayOfWeekArray()));

        model.setRecUpdTm(DateUtil.getDateTime(disItemModel.getRecUpdTm()));
        model.setIsAvailableHoliday(disItemModel.getIsAvailableHoliday());

        model.setFavRule(disItemModel.getFavRule());
        model.setCashierLimitFlag(disItemModel.getCashierLimitFlag());
        model.setCashierLimitTimes(disItemModel.getCashierLimitTimes());
        model.setTimeRule(disItemModel.getTimeRule());
        model.setDayOfMonth(disItemModel.getDayOfMonth());
        model.setPauseDateList(disItemModel.getPauseDateList());

        return model;
    }

    /**
     * Copies one payment record into the calculation's pay data. The two deposit flags are renamed
     * on the way: isDepositDisPayAmt feeds supportDeposit, and isDeposit feeds cashPledgePay.
     */
    public static OrderPayData copyOrderPayModel(OrderPayModel orderPayModel) {
        OrderPayData orderPayData = new OrderPayData();
        orderPayData.setPayAmt(orderPayModel.getPayAmt());
        orderPayData.setRefundAmt(orderPayModel.getRefundAmt());
        orderPayData.setPayName(orderPayModel.getPayName());
        orderPayData.setPayState(orderPayModel.getPayState());
        orderPayData.setPayType(orderPayModel.getPayType());
        orderPayData.setSupportDeposit(orderPayModel.isDepositDisPayAmt());
        orderPayData.setCashPledgePay(orderPayModel.isDeposit());
        return orderPayData;
    }

    /**
     * Rebuilds a cart line through CartHelps from the source's product and count, then refreshes
     * its calculation model. After that it copies back the state that rebuilding does not carry,
     * such as the cart id, the weigh, gift and exchange flags, the calc models and the promotion.
     */
    public static CartProductModel copyCartProductModel(CartProductModel cm) {
        CartProductModel newModel = CartHelps.getCartModelByProductParam(CartHelps.cartProductToParam(cm.getProductModel(),
                cm.getCount(), true), true);
        // The carried-over fields are written after updateCalcProductModel, so the source's values
        // are the ones the copy ends with, even if that call sets any of them.
        newModel.updateCalcProductModel();
        newModel.getProductModel().cartID = cm.getProductModel().cartID;
        newModel.getProductModel().setWeighGoods(cm.getProductModel().isWeighGoods());
        newModel.getProductModel().setExchangeBuyGoods(cm.getProductModel().isExchangeBuyGoods());
        newModel.getProductModel().setGiftedGoods(cm.getProductModel().isGiftedGoods());
        //菜品预打包费用
        newModel.getProductModel().setPrePackageedAmt(cm.getProductModel().getPrePackageedAmt());
        newModel.getProductModel().setBefourCalcModel(cm.getProductModel().getBefourCalcModel());

        newModel.getProductModel().setCalcModel(cm.getProductModel().getCalcModel());
        newModel.getProductModel().setGoodsSn(cm.getProductModel().getGoodsSn());

        newModel.getProductModel().fromType = cm.getProductModel().fromType;
        newModel.getProductModel().setPromotionId(cm.getProductModel().getPromotionId());
        newModel.getProductModel().setPromotionModel(cm.getProductModel().getPromotionModel());

        // The add index, the two sort keys, and the detail and queue numbers are copied so the
        // copy keeps the source's ordering and detail identity, not the defaults a newly built
        // model would get.
        newModel.addIndex = cm.addIndex;
        newModel.jarSort = cm.jarSort;
        newModel.cartSort = cm.cartSort;
        newModel.getItemDisData().setDetailNo(cm.getItemDisData().getDetailNo());
        newModel.getItemDisData().setQueueNum(cm.getItemDisData().getQueueNum());
        return newModel;
    }


    /**
     * Builds a group pay requirement in three stages. First come defaults from the pay type. If
     * the pay type has a discount list, one chosen discount item then overrides them. If a detail
     * is given, it is attached at the end. A null groupPayModel returns after the first two
     * stages. With a non-null detail, the detail's group pay type is overwritten at the end, so
     * the caller's object changes.
     */
    public static GroupPayRequireData copyPayType(PayTypeModel payTypeModel, GroupPayDetail groupPayModel) {
        GroupPayRequireData data = new GroupPayRequireData();
        data.setGroupPayName(payTypeModel.getPayName());
        data.setGroupPayType(payTypeModel.getPayId());
        // The uuid starts as the pay type id and is replaced by a detail-based uuid only when a
        // coupon detail is attached below.
        data.setUuid(data.getGroupPayType());
        //默认可以参与商品折扣
        data.setOptionalGoodsType(payTypeModel.getIsExcludeFixGoods());
        // When the pay type is a goods-list type, its goods ids are copied into a new list, so
        // later changes to the requirement's list do not reach the pay type.
        if (payTypeModel.isGroupGoodsList()) {
            data.setOptionalGoodsIdList(new ArrayList<>(payTypeModel.getUnDiscountGoodsIdList()));
        }
        //支付后是否允许 超出折扣后 找零
        data.setCanOverDis(true);
        data.setFixGoodsCanDis(true);
        if ("01".equals(payTypeModel.getIsExcludeFixGoods())) {
            data.setFixGoodsCanDis(false);
        }
        // Picks the discount item whose disId matches the given detail. With no detail or no
        // match, the first item in the list is used instead.
        if (payTypeModel.hasDiscountList()) {
            DiscountItemModel groupItem = null;
            if (groupPayModel != null) {
                for (DiscountItemModel model : payTypeModel.getDiscountList()) {
                    if (model.getDisId() == groupPayModel.getDisId()) {
                        groupItem = model;
                        break;
                    }
                }
            }
            // The chosen item counts as a coupon only when the pay type is a new coupon and a real
            // match was found. For example, with items of disId 5 and 9, a detail of disId 9 on a
            // new-coupon pay type picks item 9 with isCoupon true. A detail of disId 7 falls back
            // to item 5 with isCoupon false.
            boolean isCoupon = payTypeModel.isNewCoupon() && groupItem != null;
            if (groupItem == null) {
                groupItem = payTypeModel.getDiscountList().get(0);
            }
            // A matched coupon uses its own exclusion code, and any other case keeps the pay
            // type's code. The fixed-goods flag is then derived again from whichever code won.
            String isExcludeFixGoods = isCoupon ? groupItem.getIsExcludeFixGoods() : payTypeModel.getIsExcludeFixGoods();
            data.setOptionalGoodsType(isExcludeFixGoods);
            data.setFixGoodsCanDis(!"01".equals(isExcludeFixGoods));

            // The goods list comes from the pay type when it is a new coupon but nothing matched.
            // In every other case it comes from the chosen item. In the example above, disId 7
            // takes the pay type's list, and disId 9 takes item 9's list.
            if (DataConstants.GroupDisType.GROUP_GOODS_LIST.contains(isExcludeFixGoods)) {
                List<Long> unDiscountList = payTypeModel.isNewCoupon() && !isCoupon ? payTypeModel.getUnDiscountGoodsIdList() : groupItem.getUnDiscountGoodsIdList();
                data.setOptionalGoodsIdList(new ArrayList<>(unDiscountList));
            }
            // Excess use is allowed only when the item's isExcessUse is "1". From here on, the
            // validity window (days, hours, holiday flag and dates) all comes from the chosen
            // item.
            data.setCanOverDis("1".equals(groupItem.getIsExcessUse()));
            data.setHasExpire(groupItem.getHasExpire());
            data.setIsForever(groupItem.getIsForever());

            data.setDayOfWeek(ArrayUtils.arrayToString(groupItem.getDayOfWeekArray()));
            data.setIsAvailableHoliday(groupItem.getIsAvailableHoliday());
            data.setEffectiveTime(groupItem.getEffectiveTime());
            data.setStartHours(groupItem.getStartHours());
            data.setEndHours(groupItem.getEndHours());

            data.setEndTm(groupItem.getEndTm());
            data.setStartTm(groupItem.getStartTm());
            // Both start and end are kept as strings and as DateUtil.getDateTime results, like the
            // promotion conversion.
            data.setStartTmDate(DateUtil.getDateTime(groupItem.getStartTm()));
            data.setEndTm(groupItem.getEndTm());
            data.setEndTmDate(DateUtil.getDateTime(groupItem.getEndTm()));
        }
        // Without a detail there is nothing to attach, so the requirement is returned with the pay
        // type's uuid, and no caller object has changed.
        if (groupPayModel == null) {
            return data;
        }
        // A detail is attached only for a new-coupon pay type, a dish group type "2", or a
        // pay-group coupon. In any other case the detail only receives the group pay type.
        boolean isPayGroupCoupon = payTypeModel.isPayGroupCoupon();
        boolean isGoodsCoupon = "2".equals(groupPayModel.getDishGroupType());
        if (payTypeModel.isNewCoupon() || isGoodsCoupon || isPayGroupCoupon) {
            // A "2" detail narrows the requirement to its single goods id with option type "02"
            // and detail type "01". It also turns fixed-price goods and excess use back on,
            // whatever the chosen item said.
            if (isGoodsCoupon) {
                data.setOptionalGoodsType("02");
                data.setFixGoodsCanDis(true);
                data.setDetailType("01");
                data.setCanOverDis(true);
                data.setOptionalGoodsIdList(new ArrayList<>(Arrays.asList(groupPayModel.getGoodsId())));
            }
            // The list holds the caller's detail object itself, not a copy. The uuid is then
            // recomputed from that detail by AppCalcUtils.getGroupDetailUuid.
            data.setGroupPayInfoList(new ArrayList<>(Arrays.asList(groupPayModel)));
            data.setUuid(AppCalcUtils.getGroupDetailUuid(groupPayModel));
        }
        // A pay-group coupon always ends with hasExpire "0", replacing any value taken from the
        // discount item.
        if (isPayGroupCoupon) {
            data.setHasExpire("0");
        }
        // The write-back is what gives the detail its group pay type. Details built by
        // copyGroupBean from a DiscountItemModel do not set one themselves.
        groupPayModel.setGroupPayType(data.getGroupPayType());
        return data;
    }

    /**
     * Builds a single-coupon requirement straight from a GroupPayModel. Unlike the pay-type
     * version, it attaches a fresh detail built by copyGroupBean, so the caller's model is not
     * changed. It also always starts from hasExpire "0", option type "00" and all discounts
     * allowed.
     */
    public static GroupPayRequireData copyPayType(GroupPayModel groupPayModel) {
        GroupPayDetail groupBean = copyGroupBean(groupPayModel);
        GroupPayRequireData data = new GroupPayRequireData();
        data.setGroupPayName(groupPayModel.getCashierDiscountName());
        data.setGroupPayType(groupPayModel.getGroupPayType());
        groupBean.setGroupPayType(data.getGroupPayType());
        data.setHasExpire("0");
        //默认可以参与商品折扣
        data.setOptionalGoodsType("00");
        //支付后是否允许 超出折扣后 找零
        data.setCanOverDis(true);
        data.setFixGoodsCanDis(true);
        // A dish group type "2" narrows the requirement to the coupon's goods id with option type
        // "02" and detail type "01", as in the pay-type version.
        if ("2".equals(groupBean.getDishGroupType())) {
            data.setOptionalGoodsType("02");
            data.setDetailType("01");
            data.setOptionalGoodsIdList(new ArrayList<>(Arrays.asList(groupBean.getGoodsId())));
        }
        data.setGroupPayInfoList(new ArrayList<>(Arrays.asList(groupBean)));
        data.setUuid(AppCalcUtils.getGroupDetailUuid(groupBean));
        return data;
    }

    /**
     * Makes a new pay type from the id and name and copies the discount list into a new list, so
     * adding or removing items on the copy does not affect the source. The items themselves and
     * the coupon model are the same objects as in the source.
     */
    public static PayTypeModel copyPayType(PayTypeModel payTypeModel) {
        PayTypeModel payType = new PayTypeModel(payTypeModel.getPayId(), payTypeModel.getPayName());
        payType.setSrcThirdPay(payTypeModel.getSrcThirdPay());
        payType.setNewCoupon(payTypeModel.getNewCoupon());
        if (payTypeModel.getDiscountList() != null) {
            payType.setDiscountList(new ArrayList<>(payTypeModel.getDiscountList()));
        }
        payType.setCouponModel(payTypeModel.getCouponModel());
        payType.setIsExcludeFixGoods(payTypeModel.getIsExcludeFixGoods());
        payType.setUnDiscountGoodsIdList(new ArrayList<>(payTypeModel.getUnDiscountGoodsIdList()));
        // When a coupon model is present, its exclusion code and goods list replace the pay type's
        // own values, which were set just before.
        if (payType.getCouponModel() != null) {
            payType.setIsExcludeFixGoods(payType.getCouponModel().getIsExcludeFixGoods());
            payType.setUnDiscountGoodsIdList(new ArrayList<>(payType.getCouponModel().getUnDiscountGoodsIdList()));
        }
        return payType;
    }

    /**
     * Copies a requirement's header fields and rebuilds its detail list from fresh copies made by
     * copyGroupDetailBean. The result's detail list is never null: a null or empty source list
     * gives an empty one.
     */
    public static GroupPayRequireData copyGroupPayBean(GroupPayRequireData data) {
        GroupPayRequireData group = new GroupPayRequireData();
        group.setGroupPayName(data.getGroupPayName());
        group.setGroupPayType(data.getGroupPayType());
        group.setOptionalGoodsType(data.getOptionalGoodsType());
        group.setCanOverDis(data.isCanOverDis());

        group.setFixGoodsCanDis(data.isFixGoodsCanDis());
        group.setOptionalGoodsIdList(data.getOptionalGoodsIdList());
        group.setHasExpire(data.getHasExpire());
        group.setIsForever(data.getIsForever());

        group.setDayOfWeek(data.getDayOfWeek());
        group.setIsAvailableHoliday(data.getIsAvailableHoliday());
        group.setEffectiveTime(data.getEffectiveTime());
        group.setStartHours(data.getStartHours());
        group.setEndHours(data.getEndHours());

        group.setEndTm(data.getEndTm());
        group.setStartTm(data.getStartTm());
        group.setStartTmDate(data.getStartTmDate());
        group.setEndTm(data.getEndTm());
        group.setEndTmDate(data.getEndTmDate());

        group.setDetailType(data.getDetailType());
        group.setGroupPayInfoList(new ArrayList<>());
        group.setUuid(data.getUuid());
        if (data.getGroupPayInfoList() != null && !data.getGroupPayInfoList().isEmpty()) {
            for (GroupPayDetail srcGroup : data.getGroupPayInfoList()) {
                // Details with a count below 1 are dropped. For example, counts of 2, 0 and 1 give
                // a list of two copies.
                if (srcGroup.getCashierDiscountNum() < 1) {//排除不可用的券
                    continue;
                }
                group.getGroupPayInfoList().add(copyGroupDetailBean(srcGroup));
            }
        }
        return group;
    }

    /**
     * Copies discount params through the id and name constructor, then copies the amount, count,
     * part-goods flag and type.
     */
    public static DiscountParams copyDisCountParam(DiscountParams srcDis) {
        DiscountParams disJ = new DiscountParams(srcDis.getCashierDiscountId(), srcDis.getCashierDiscountName());
        disJ.setCashierDiscountAmt(srcDis.getCashierDiscountAmt());
        disJ.setCashierDiscountNum(srcDis.getCashierDiscountNum());
        disJ.setIsPartGoodsDiscount(srcDis.getIsPartGoodsDiscount());
        disJ.setCashierDiscountType(srcDis.getCashierDiscountType());
        return disJ;
    }

    /**
     * Converts a calculation detail back into a selectable discount item marked as a new coupon
     * ("1"). The coupon type is looked up from the channel in GROUP_PAY_CHANNEL_MAP. The count is
     * cast to int.
     */
    public static DiscountItemModel copyGroupBean(GroupPayDetail srcGroup) {
        DiscountItemModel disCount = new DiscountItemModel();
        disCount.setSelectCount((int) srcGroup.getCashierDiscountNum());
        // couponDiscountId is preferred whenever it is positive. For example, couponDiscountId 12
        // with disId 40 gives 12, and couponDiscountId 0 gives 40.
        long disId = srcGroup.getCouponDiscountId() > 0 ? srcGroup.getCouponDiscountId() : srcGroup.getDisId();
        disCount.setDisId(disId);
        disCount.setFaceValue(srcGroup.getFaceValue());
        disCount.setDisName(srcGroup.getCashierDiscountName());
        disCount.setActualReceipts(srcGroup.getActualReceipts());
        disCount.couponCode = srcGroup.getCashierCouponId();
        disCount.setCouponType(ProductConst.GroupCouponType.GROUP_PAY_CHANNEL_MAP.get(srcGroup.getGroupPayChannel()));
        disCount.setMetuanCouponId(srcGroup.getMetuanCouponId());
        disCount.setNewCoupon("1");
        disCount.setCouponId(srcGroup.getCouponDiscountId());
        // For dish group type "2", the goods id is added to the item's own goods id list, with
        // detail type "01" and exclusion code "02". Every other type gets "00" and "00".
        if ("2".equals(srcGroup.getDishGroupType())) {
            disCount.getUnDiscountGoodsIdList().add(srcGroup.getGoodsId());
            disCount.setDetailType("01");
            disCount.setIsExcludeFixGoods("02");
        } else {
            disCount.setDetailType("00");
            disCount.setIsExcludeFixGoods("00");
        }
        disCount.setCouponName(disCount.getDisName());
        return disCount;
    }

    /**
     * Builds a group pay model from a coupon verify request. It always has discount type 1 and a
     * count of 1. When a pay type is given, the coupon config matched by thirdProductId can
     * replace the discount id, dish group type, use limit and, for goods coupons, the goods id.
     * Without a pay type, the request's own payType becomes the group pay type.
     */
    public static GroupPayModel copyGroupBean(GroupCouponCodeReqData.GroupCouponInfoReq couponInfo, PayTypeModel payTypeModel) {
        GroupPayModel srcGroup = new GroupPayModel();
        srcGroup.setCashierDiscountType(1);//顶卡可以使用多张
        srcGroup.setCashierDiscountName(couponInfo.dealTitle);
        srcGroup.setFaceValue(couponInfo.dealValue);
        srcGroup.setActualReceipts(couponInfo.couponBuyPrice);
        srcGroup.setGoodsId(couponInfo.goodsId);
        srcGroup.setGroupPayChannel(ConstHelps.getGroupPayChannel(couponInfo.payType));
        // An empty dishGroupType in the request leaves the model's default. A matching coupon
        // config below replaces it either way.
        if (!TextUtils.isEmpty(couponInfo.dishGroupType)) {
            srcGroup.setDishGroupType(couponInfo.dishGroupType);
        }
        if (payTypeModel != null) {
            srcGroup.setGroupPayType(payTypeModel.getPayId());
            PayTypeModel payTypeWithCouponId = payTypeModel.getPayTypeWithCouponId(couponInfo.thirdProductId);
            if (payTypeWithCouponId != null && payTypeWithCouponId.getCouponModel() != null) {
                srcGroup.setCouponDiscountId(payTypeWithCouponId.getCouponModel().getCouponDiscountId());
                srcGroup.setDishGroupType(payTypeWithCouponId.getCouponModel().getDishGroupType());
                srcGroup.setOneOrderUseLimit(payTypeWithCouponId.getCouponModel().getOneOrderUseLimit());
                if (payTypeWithCouponId.getCouponModel().isGoodsCoupon()) {
                    srcGroup.setGoodsId(payTypeWithCouponId.getCouponModel().getGoodsId());
                    // For a goods coupon, the face value becomes the product's discount price from
                    // the local product store. This lookup runs synchronously on the calling
                    // thread. If the product is not found, the request's dealValue stays.
                    ProductModel productModel = SqliteProductManager.getInstance().findProductSimple(payTypeWithCouponId.getCouponModel().getGoodsId());
                    if (productModel != null) {
                        srcGroup.setFaceValue(productModel.getDiscountPrice());
                    }
                }
            }
        } else {
            srcGroup.setGroupPayType(couponInfo.payType);
        }
        srcGroup.setCashierDiscountNum(1);
        return srcGroup;
    }

    /**
     * Same mapping as the GroupPayDetail overload, but from a GroupPayModel. When couponDiscountId
     * is not positive it falls back to cashierDiscountId, and it also carries the dish group type
     * and the one-order use limit.
     */
    public static DiscountItemModel copyDiscountBean(GroupPayModel srcGroup) {
        DiscountItemModel disCount = new DiscountItemModel();
        disCount.setSelectCount(srcGroup.getCashierDiscountNum());
        long disId = srcGroup.getCouponDiscountId() > 0 ? srcGroup.getCouponDiscountId() : srcGroup.getCashierDiscountId();
        disCount.setDisId(disId);
        disCount.setFaceValue(srcGroup.getFaceValue());
        disCount.setDisName(srcGroup.getCashierDiscountName());
        disCount.setActualReceipts(srcGroup.getActualReceipts());
        disCount.couponCode = srcGroup.getCashierCouponId();
        disCount.setCouponType(ProductConst.GroupCouponType.GROUP_PAY_CHANNEL_MAP.get(srcGroup.getGroupPayChannel()));
        disCount.setMetuanCouponId(srcGroup.getMetuanCouponId());
        disCount.setNewCoupon("1");
        disCount.setCouponId(srcGroup.getCouponDiscountId());
        if ("2".equals(srcGroup.getDishGroupType())) {
            disCount.getUnDiscountGoodsIdList().add(srcGroup.getGoodsId());
            disCount.setDetailType("01");
            disCount.setIsExcludeFixGoods("02");
        } else {
            disCount.setDetailType("00");
            disCount.setIsExcludeFixGoods("00");
        }
        disCount.setCouponName(disCount.getDisName());
        disCount.setDishGroupType(srcGroup.getDishGroupType());
        disCount.setOneOrderUseLimit(srcGroup.getOneOrderUseLimit());
        return disCount;
    }

    /**
     * Creates a new-coupon item with disType "05" and a count of 1 from a coupon list. The
     * per-coupon info is optional. With a null info, no goods id or dish group type is applied, so
     * the item ends as detail type "00" with exclusion code "00".
     */
    public static DiscountItemModel newDiscountItemModel(PayCouponListModel payCouponList, PayCouponModel info) {
        DiscountItemModel disCount = new DiscountItemModel();
        if (info != null) {
            disCount.isTimeCard = info.isTimeCard();
            disCount.applyGoodsId(info.getGoodsId());
            disCount.setThirdCouponId(info.getThirdProductId());
            disCount.setDishGroupType(info.getDishGroupType());
        }
        disCount.setDisType("05");
        disCount.setDisName(payCouponList.getDealTitle());
        disCount.setSelectCount(1);
        disCount.setNewCoupon("1");
        disCount.setCouponType(ConstHelps.getCouponType(payCouponList.getPayType()));
        // Only dish group type "2" refreshes the dish face value. This runs after the goods id was
        // applied from info, so the refresh sees that goods id.
        if ("2".equals(disCount.getDishGroupType())) {
            disCount.setDetailType("01");
            disCount.updateDishFaceValue();
        } else {
            disCount.setDetailType("00");
        }
        // The exclusion code follows the goods id applied above: any positive id gives "02", and
        // otherwise "00".
        if (disCount.getGoodsId() > 0) {
            disCount.setIsExcludeFixGoods("02");
        } else {
            disCount.setIsExcludeFixGoods("00");
        }
        disCount.setCouponName(disCount.getDisName());
        return disCount;
    }

    /**
     * Builds a new-coupon item from a coupon JSON object. Missing keys give 0 or "" through the
     * opt getters. The coupon type comes from the item's srcThirdPay field through
     * ConstHelps.getCouponType.
     */
    public static DiscountItemModel newDiscountItemModel(JSONObject couponObj) {
        DiscountItemModel info = new DiscountItemModel();
        info.setDisName(couponObj.optString("dealTitle"));
        info.setFaceValue(couponObj.optLong("dealValue"));
        info.setActualReceipts(couponObj.optLong("couponBuyPrice"));
        info.setThirdCouponId(couponObj.optString("thirdProductId"));
        info.setMetuanCouponId(couponObj.optLong("metuanCouponId"));
        info.setDisType("05");
        info.setSelectCount(1);
        info.setNewCoupon("1");
        info.setCouponType(ConstHelps.getCouponType(info.srcThirdPay));
        // The goods-id branch reads whatever goods id the new item holds, because this method does
        // not set one from the JSON.
        if (info.getGoodsId() > 0) {
            info.setDetailType("01");
            info.setIsExcludeFixGoods("02");
        } else {
            info.setDetailType("00");
            info.setIsExcludeFixGoods("00");
        }
        info.setCouponName(info.getDisName());
        info.setOneOrderUseLimit(couponObj.optInt("oneOrderUseLimit"));
        return info;
    }

    /**
     * Converts a calculation detail into a group pay model, with disId becoming cashierDiscountId
     * and the count cast to int. couponNo is written twice, and the later write from the source's
     * couponNo is the value that stays.
     */
    public static GroupPayModel copyGroupPayBean(GroupPayDetail srcGroup) {
        GroupPayModel groupPay = new GroupPayModel();
        groupPay.setCouponNo(0L);
        groupPay.setCashierDiscountId(srcGroup.getDisId());
        groupPay.setFaceValue(srcGroup.getFaceValue());
        groupPay.setCashierDiscountName(srcGroup.getCashierDiscountName());
        groupPay.setActualReceipts(srcGroup.getActualReceipts());
        groupPay.setCashierDiscountNum((int) srcGroup.getCashierDiscountNum());
        groupPay.setCashierCouponId(srcGroup.getCashierCouponId());
        groupPay.setGroupPayChannel(srcGroup.getGroupPayChannel());
        groupPay.setMetuanCouponId(srcGroup.getMetuanCouponId());
        groupPay.setGoodsId(srcGroup.getGoodsId());
        groupPay.setDishGroupType(srcGroup.getDishGroupType());
        groupPay.setCouponDiscountId(srcGroup.getCouponDiscountId());
        groupPay.setCouponNo(srcGroup.getCouponNo());
        groupPay.setGroupPayType(srcGroup.getGroupPayType());
        return groupPay;
    }

    /**
     * Builds a coupon item from a coupon list, using only the first coupon in the list as the
     * sample for face value and buy price. When the list is non-empty, payTypeModel must not be
     * null, because the coupon config is looked up on it.
     */
    public static DiscountItemModel newDiscountItemModel(PayCouponListModel payCouponList, PayTypeModel payTypeModel) {
        DiscountItemModel disCount = new DiscountItemModel();
        PayCouponModel couponModel;
        if (payCouponList.getList() != null && !payCouponList.getList().isEmpty()) {
            couponModel = payCouponList.getList().get(0);
        } else {
            couponModel = null;
        }
        if (couponModel != null) {
            disCount.setFaceValue(couponModel.getDealValue());
            disCount.setActualReceipts(couponModel.getCouponBuyPrice());

            PayTypeModel couponPayTypeModel = payTypeModel.getPayTypeWithCouponId(couponModel.getThirdProductId());
            // A matching coupon config supplies the discount id, detail type, exclusion code, a
            // copied goods list, the use limit and dish group type, and it overrides the buy
            // price. Without a config, the same values are derived from the coupon the way the
            // PayCouponModel overload does.
            if (couponPayTypeModel != null && couponPayTypeModel.getCouponModel() != null) {
                disCount.setDisId(couponPayTypeModel.getCouponModel().getCouponDiscountId());
                disCount.setDetailType(couponPayTypeModel.getCouponModel().getDetailType());
                disCount.setIsExcludeFixGoods(couponPayTypeModel.getCouponModel().getIsExcludeFixGoods());
                disCount.setUnDiscountGoodsIdList(new ArrayList<Long>(couponPayTypeModel.getCouponModel().getUnDiscountGoodsIdList()));
                disCount.setActualReceipts(couponPayTypeModel.getCouponModel().getActualReceipts());
                // Copying newCoupon from the config here does not last: it is set to "1" further
                // down in every case.
                disCount.setNewCoupon(couponPayTypeModel.getNewCoupon());
                disCount.setOneOrderUseLimit(couponPayTypeModel.getCouponModel().getOneOrderUseLimit());
                disCount.setDishGroupType(couponPayTypeModel.getCouponModel().getDishGroupType());
            } else {
                disCount.applyGoodsId(couponModel.getGoodsId());
                disCount.setDishGroupType(couponModel.getDishGroupType());
                if ("2".equals(couponModel.getDishGroupType())) {
                    disCount.setDetailType("01");
                } else {
                    disCount.setDetailType("00");
                }
                if (couponModel.getGoodsId() > 0) {
                    disCount.setIsExcludeFixGoods("02");
                } else {
                    disCount.setIsExcludeFixGoods("00");
                }
            }
        }

        // Whatever path ran above, these fields always come from the list itself. The count is the
        // list's count, so a list for three codes selects three.
        disCount.isTimeCard = payCouponList.isTimeCard();
        disCount.setThirdCouponId(payCouponList.getThirdProductId());
        disCount.setSelectCount(payCouponList.getCount());
        disCount.setDisType("05");
        disCount.setDisName(payCouponList.getDealTitle());
        disCount.setNewCoupon("1");
        disCount.setCouponType(ConstHelps.getCouponType(payCouponList.getPayType()));
        // Only goods coupons have their dish face value refreshed, and this runs after the goods
        // id and type have been settled above.
        if (disCount.isGoodsCoupon()) {
            disCount.updateDishFaceValue();
        }
        disCount.setCouponName(disCount.getDisName());
        return disCount;
    }

    /**
     * Deep-copies each card into a new list of the same size and order, so the copies can be
     * changed without touching the source cards or their goods lists.
     */
    public static List<DisTimesCardInfo> copyTimeCard(Collection<DisTimesCardInfo> timesCardList) {
        List<DisTimesCardInfo> newList = new ArrayList<>(timesCardList.size());
        for (DisTimesCardInfo info : timesCardList) {
            newList.add(copyTimeCard(info));
        }
        return newList;
    }

    /**
     * The new map is keyed by each copied card's own timesCardId, not by the source key. If two
     * cards share an id, the one iterated last wins.
     */
    public static Map<Long, DisTimesCardInfo> copyTimeCard(Map<Long, DisTimesCardInfo> timesCardMap) {
        Map<Long, DisTimesCardInfo> map = new HashMap<>(timesCardMap.size());
        for (DisTimesCardInfo info : timesCardMap.values()) {
            map.put(info.getTimesCardId(), copyTimeCard(info));
        }
        return map;
    }

    /**
     * Copies the card id and required times, and builds a new goods list with fresh GoodsDisTimes
     * entries made by copyGoodsDisTimes.
     */
    public static DisTimesCardInfo copyTimeCard(DisTimesCardInfo srcTimeCard) {
        DisTimesCardInfo info = new DisTimesCardInfo();
        info.setTimesCardId(srcTimeCard.getTimesCardId());
        info.setRequireTimes(srcTimeCard.getRequireTimes());
        info.setRequireGoodsDisList(new ArrayList<>(srcTimeCard.getRequireGoodsDisList().size()));
        for (GoodsDisTimes srcGoodsDisTimes : srcTimeCard.getRequireGoodsDisList()) {
            info.getRequireGoodsDisList().add(copyGoodsDisTimes(srcGoodsDisTimes));
        }
        return info;
    }

    /**
     * Builds a card from discount detail data. Its goodsRelateList becomes the card's required
     * goods list, with each entry copied.
     */
    public static DisTimesCardInfo copyTimeCard(TimesCardDisDetailData srcTimeCard) {
        DisTimesCardInfo info = new DisTimesCardInfo();
        info.setTimesCardId(srcTimeCard.getTimesCardId());
        info.setRequireTimes(srcTimeCard.getRequireTimes());
        info.setRequireGoodsDisList(new ArrayList<>(srcTimeCard.getGoodsRelateList().size()));
        for (GoodsDisTimes srcGoodsDisTimes : srcTimeCard.getGoodsRelateList()) {
            info.getRequireGoodsDisList().add(copyGoodsDisTimes(srcGoodsDisTimes));
        }
        return info;
    }

    /**
     * Copies the four fields of one goods entry: use times, goods id, related goods id and name.
     */
    public static GoodsDisTimes copyGoodsDisTimes(GoodsDisTimes srcGoodsDisTimes) {
        GoodsDisTimes goodsDis = new GoodsDisTimes();
        goodsDis.setDisTimes(srcGoodsDisTimes.getDisTimes());
        goodsDis.setGoodsId(srcGoodsDisTimes.getGoodsId());
        goodsDis.setRelateGoodsId(srcGoodsDisTimes.getRelateGoodsId());
        goodsDis.setGoodsName(srcGoodsDisTimes.getGoodsName());
        return goodsDis;
    }

    /**
     * Parses one card, the counterpart of copyTimeCardJson. The goods list is always non-null and
     * starts empty, and stays empty when requireGoodsDisList is missing or empty. The entry ids
     * are read with optInt, while the card id and times are read with optLong.
     */
    public static DisTimesCardInfo copyTimeCardDis(JSONObject object) {
        DisTimesCardInfo info = new DisTimesCardInfo();
        info.setTimesCardId(object.optLong("timesCardId"));
        info.setRequireTimes(object.optLong("requireTimes"));
        info.setRequireGoodsDisList(new ArrayList<>(4));
        JSONArray array = object.optJSONArray("requireGoodsDisList");
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.optJSONObject(i);
                GoodsDisTimes goodsDis = new GoodsDisTimes();
                goodsDis.setDisTimes(o.optInt("disTimes"));
                goodsDis.setGoodsId(o.optInt("goodsId"));
                goodsDis.setRelateGoodsId(o.optInt("relateGoodsId"));
                info.getRequireGoodsDisList().add(goodsDis);
            }
        }
        return info;
    }

    /**
     * Writes the cards in the key names that copyTimeCardDis reads back, without the goods name.
     * Cards with a null or empty goods list are skipped. If a put throws, the stack trace is
     * printed and the array is returned with the cards already written.
     */
    public static JSONArray copyTimeCardJson(HashMap<Long, DisTimesCardInfo> timesCardMap) {
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray();
            for (DisTimesCardInfo info : timesCardMap.values()) {
                if (info.getRequireGoodsDisList() == null || info.getRequireGoodsDisList().isEmpty()) {
                    continue;
                }
                JSONObject object = new JSONObject();
                object.put("requireTimes", info.getRequireTimes());
                object.put("timesCardId", info.getTimesCardId());
                JSONArray array = new JSONArray();
                for (int j = 0; j < info.getRequireGoodsDisList().size(); j++) {
                    GoodsDisTimes times = info.getRequireGoodsDisList().get(j);
                    JSONObject o = new JSONObject();
                    o.put("disTimes", times.getDisTimes());
                    o.put("goodsId", times.getGoodsId());
                    o.put("relateGoodsId", times.getRelateGoodsId());
                    array.put(o);
                }
                object.put("requireGoodsDisList", array);
                jsonArray.put(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * Maps a service charge onto a tax rule. serviceId becomes rowId, goodsScope becomes
     * limitGoods, the charge goods list is copied into a new list, and the day-of-week array is
     * joined into one string.
     */
    public static TaxRuleInfo copyTaxRuleData(ServiceChargeModel srcServiceCharge) {
        TaxRuleInfo taxRule = new TaxRuleInfo();
        taxRule.setRowId(srcServiceCharge.getServiceId());
        taxRule.setServiceChargeName(srcServiceCharge.getServiceChargeName());
        taxRule.setAllowDiscount(srcServiceCharge.getAllowDiscount());
        taxRule.setChargeType(srcServiceCharge.getChargeType());
        taxRule.setIsUnitTax(srcServiceCharge.getIsUnitTax());
        taxRule.setTaxType(srcServiceCharge.getTaxType());
        taxRule.setLimitGoods(srcServiceCharge.getGoodsScope());
        taxRule.setGoodsIdList(new ArrayList<Long>(srcServiceCharge.getChargeGoodsList()));
        taxRule.setHasExpire(srcServiceCharge.getHasExpire());
        taxRule.setStartTm(srcServiceCharge.getStartTm());
        taxRule.setEndTm(srcServiceCharge.getEndTm());
        taxRule.setSellTime(srcServiceCharge.getSellTime());
        taxRule.setDayOfWeek(ArrayUtils.arrayToString(srcServiceCharge.getDayOfWeek()));
        taxRule.setIsAvailableHoliday(srcServiceCharge.getIsAvailableHoliday());
        taxRule.setIsForever(srcServiceCharge.getIsForever());

        taxRule.setZeroWipingMethod(srcServiceCharge.getZeroWipingMethod());
        taxRule.setDecimalNum(srcServiceCharge.getDecimalNum());

        taxRule.setIsCollTax(srcServiceCharge.getIsCollTax());
        return taxRule;
    }

    /**
     * Copies one tax detail line into the order tax model's nested detail type.
     */
    public static OrderTaxInfoModel.TaxDetailInfoModel copyTaxDetailInfo(TaxDetailInfo srcDetailInfo) {
        OrderTaxInfoModel.TaxDetailInfoModel detailInfo = new OrderTaxInfoModel.TaxDetailInfoModel();
        detailInfo.setDetailNo(srcDetailInfo.getDetailNo());
        detailInfo.setThirdDetailNo(srcDetailInfo.getThirdDetailNo());
        detailInfo.setGoodsId(srcDetailInfo.getGoodsId());
        detailInfo.setGoodsName(srcDetailInfo.getGoodsName());
        detailInfo.setPreTaxAmt(srcDetailInfo.getPreTaxAmt());
        detailInfo.setGoodsNumber(srcDetailInfo.getGoodsNumber());
        detailInfo.setTaxAmount(srcDetailInfo.getTaxAmount());
        detailInfo.setFreeTaxAmount(srcDetailInfo.getFreeTaxAmount());
        detailInfo.setTaxTypeId(srcDetailInfo.getTaxTypeId());
        return detailInfo;
    }

    /**
     * Converts a calculated tax into the order tax model. The rate moves from BigDecimal to
     * double, so a rate a double cannot hold exactly is rounded. copyTaxInfo turns it back with
     * BigDecimal.valueOf.
     */
    public static OrderTaxInfoModel copyOrderTaxInfo(TaxInfo srcTaxInfo) {
        OrderTaxInfoModel taxInfo = new OrderTaxInfoModel();
        /** 税费类型 01：一般纳税人，02：小规模纳税人 */
        taxInfo.setTaxType(srcTaxInfo.getTaxType());
        //税种ID
        taxInfo.setTaxTypeId(srcTaxInfo.getTaxTypeId());
        //税种名称
        taxInfo.setTaxTypeName(srcTaxInfo.getTaxTypeName());
        //税率
        taxInfo.setTaxRate(srcTaxInfo.getTaxRate().doubleValue());
        //税务代码
        taxInfo.setTaxRateCode(srcTaxInfo.getTaxRateCode());
        //税费
        taxInfo.setTaxAmount(srcTaxInfo.getTaxAmount());
        //参与税费计算的商品金额
        taxInfo.setPreTaxAmt(srcTaxInfo.getPreTaxAmt());
        //本单总金额
        taxInfo.setAfterTaxAmt(srcTaxInfo.getAfterTaxAmt());
        //抹零金额
        taxInfo.setWipeZeroAmt(srcTaxInfo.getWipeZeroAmt());

        //是否独立税
        taxInfo.setIsCollTax(srcTaxInfo.getIsCollTax());

        List<TaxDetailInfo> taxDetailInfoList = srcTaxInfo.getTaxDetailInfoList();
        // The detail list is set only when the source has details. Otherwise the model keeps its
        // default list.
        if (taxDetailInfoList != null && !taxDetailInfoList.isEmpty()) {
            List<OrderTaxInfoModel.TaxDetailInfoModel> taxDetailList = new ArrayList<>(taxDetailInfoList.size());
            for (TaxDetailInfo srcDetailInfo : taxDetailInfoList) {
                taxDetailList.add(copyTaxDetailInfo(srcDetailInfo));
            }
            taxInfo.setTaxDetailInfoList(taxDetailList);
        }
        return taxInfo;
    }

    /**
     * A null or empty input gives a new empty list, never null. Otherwise there is one converted
     * entry per tax, in the same order.
     */
    public static List<OrderTaxInfoModel> copyOrderTaxList(List<TaxInfo> srcTaxInfoList) {
        if (srcTaxInfoList == null || srcTaxInfoList.isEmpty()) {
            return new ArrayList<>(0);
        }
        List<OrderTaxInfoModel> taxInfoList = new ArrayList<>(srcTaxInfoList.size());
        for (TaxInfo srcTaxInfo : srcTaxInfoList) {
            taxInfoList.add(copyOrderTaxInfo(srcTaxInfo));
        }
        return taxInfoList;
    }

    /**
     * Reverse of copyOrderTaxInfo. The double rate becomes BigDecimal through its shortest decimal
     * form, so 0.06 returns as 0.06.
     */
    public static TaxInfo copyTaxInfo(OrderTaxInfoModel taxInfoModel) {
        TaxInfo taxInfo = new TaxInfo();
        //税种ID
        taxInfo.setTaxTypeId(taxInfoModel.getTaxTypeId());
        /** 税费类型 01：一般纳税人，02：小规模纳税人 */
        taxInfo.setTaxType(taxInfoModel.getTaxType());
        //税种名称
        taxInfo.setTaxTypeName(taxInfoModel.getTaxTypeName());
        //税务代码
        taxInfo.setTaxRateCode(taxInfoModel.getTaxRateCode());
        //税率
        taxInfo.setTaxRate(BigDecimal.valueOf(taxInfoModel.getTaxRate()));
        //抹零前金额
        taxInfo.setPreTaxAmt(taxInfoModel.getPreTaxAmt());
        //税费
        taxInfo.setTaxAmount(taxInfoModel.getTaxAmount());
        //抹零后金额
        taxInfo.setAfterTaxAmt(taxInfoModel.getAfterTaxAmt());
        //抹零金额
        taxInfo.setWipeZeroAmt(taxInfoModel.getWipeZeroAmt());

        //是否独立税
        taxInfo.setIsCollTax(taxInfoModel.getIsCollTax());

        // Unlike the forward direction, a non-null but empty detail list is still set, as an empty
        // list. This direction also carries lightThirdDetailNo on each line.
        if (taxInfoModel.getTaxDetailInfoList() != null) {
            List<TaxDetailInfo> taxDetailInfoList = new ArrayList<>(taxInfoModel.getTaxDetailInfoList().size());
            for (OrderTaxInfoModel.TaxDetailInfoModel detailModel : taxInfoModel.getTaxDetailInfoList()) {
                TaxDetailInfo srcDetailInfo = new TaxDetailInfo();
                srcDetailInfo.setDetailNo(detailModel.getDetailNo());
                srcDetailInfo.setThirdDetailNo(detailModel.getThirdDetailNo());
                srcDetailInfo.setLightThirdDetailNo(detailModel.getLightThirdDetailNo());
                srcDetailInfo.setGoodsId(detailModel.getGoodsId());
                srcDetailInfo.setGoodsName(detailModel.getGoodsName());
                srcDetailInfo.setPreTaxAmt(detailModel.getPreTaxAmt());
                srcDetailInfo.setGoodsNumber(detailModel.getGoodsNumber());
                srcDetailInfo.setTaxAmount(detailModel.getTaxAmount());
                srcDetailInfo.setFreeTaxAmount(detailModel.getFreeTaxAmount());
                srcDetailInfo.setTaxTypeId(detailModel.getTaxTypeId());
                taxDetailInfoList.add(srcDetailInfo);
            }
            taxInfo.setTaxDetailInfoList(taxDetailInfoList);
        }
        return taxInfo;
    }

    /**
     * A null or empty input gives a new empty list. Otherwise there is one TaxInfo per model, in
     * order.
     */
    public static List<TaxInfo> copyTaxInfoList(List<OrderTaxInfoModel> srcTaxInfoList) {
        if (srcTaxInfoList == null || srcTaxInfoList.isEmpty()) {
            return new ArrayList<>(0);
        }
        List<TaxInfo> taxInfoList = new ArrayList<>(srcTaxInfoList.size());
        for (OrderTaxInfoModel taxInfoModel : srcTaxInfoList) {
            taxInfoList.add(copyTaxInfo(taxInfoModel));
        }
        return taxInfoList;
    }

    /**
     * Fills the caller's verify request in place and returns nothing. Coupon-level fields come
     * from the single coupon, and payType, the verify token, the receipt channel and the extra
     * info come from the list model. The request's dealTitle, dealValue, couponBuyPrice, goodsId,
     * dishGroupType, thirdProductId and payType are the fields that copyGroupBean later reads when
     * it builds a group pay model from the request.
     */
    public static void copyBean(PayCouponListModel payCouponListModel, PayCouponModel coupon, GroupCouponCodeReqData.GroupCouponInfoReq couponInfoReq) {
        couponInfoReq.couponCode = coupon.getCouponCode();
        couponInfoReq.dealValue = coupon.getDealValue();
        couponInfoReq.couponBuyPrice = coupon.getCouponBuyPrice();
        couponInfoReq.dealTitle = coupon.getDealTitle();
        couponInfoReq.couponType = coupon.getCouponType();
        couponInfoReq.platformTitle = coupon.getPlatformTitle();
        couponInfoReq.couponOperType = coupon.getCouponOperType();
        couponInfoReq.dishGroupType = coupon.getDishGroupType();
        couponInfoReq.goodsId = coupon.getGoodsId();
        couponInfoReq.thirdProductId = coupon.getThirdProductId();
        couponInfoReq.thirdOpenId = coupon.getThirdOpenId();
        couponInfoReq.thirdOrderId = coupon.getThirdOrderId();
        couponInfoReq.thirdUserId = coupon.getThirdUserId();
        couponInfoReq.couponDiscountId = coupon.getCouponDiscountId();

        couponInfoReq.payType = payCouponListModel.getPayType();
        couponInfoReq.verifyToken = payCouponListModel.getVerifyToken();
        couponInfoReq.receiptChannel = payCouponListModel.getReceiptChannel();
        couponInfoReq.couponExtraInfo = payCouponListModel.getCouponExtraInfo();
    }

}
