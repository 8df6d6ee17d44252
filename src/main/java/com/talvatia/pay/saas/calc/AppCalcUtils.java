/*
 * Static helpers for checkout discount calculation: they check and read member coupon and
 * times-card results, copy coupon settings from pay types onto coupon and group-pay models,
 * rebuild per-item coupon maps through discount work objects, filter pay types by whether any
 * order line can use them, build refund prompts and assemble tax-exemption id strings. Several
 * methods read shared singletons (AppCalcManager's group-pay map and last calculation response,
 * ShopCartManager's per-item coupon map, SqliteProductManager's product-type bindings), so their
 * results depend on those holding current data. The map-filling methods clear or replace their
 * output collections in place.
 */
package com.talvatia.pay.saas.calc;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OneCouponPayModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.PayCouponListModel;
import com.talvatia.pay.saas.jarmodel.PayCouponModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.MemberBaseListModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.manager.LightCouponDisWork;
import com.talvatia.pay.saas.manager.OrderCouponDisWork;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartCouponModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DisDetailInfoModel;
import com.talvatia.pay.saas.model.OrderTaxInfoModel;
import com.talvatia.pay.saas.utils.PromotionHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.DisTimesCardInfo;
import com.talvatia.saas.order.client.data.GroupPayDetail;
import com.talvatia.saas.order.client.data.GroupPayDisInfo;
import com.talvatia.saas.order.client.data.OrderMemberDisData;
import com.talvatia.saas.order.client.data.config.ScteDiscountInfo;
import com.talvatia.saas.order.client.data.req.GroupPayRequireData;
import com.talvatia.saas.order.client.data.resp.GoodsDisTimes;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisData;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisDetailData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisDetailData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardInfo;
import com.talvatia.saas.order.client.order.GroupPayDisData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AppCalcUtils {

    /**
     * True only for non-null data whose detail list has at least one entry; parseCouponData uses
     * this as its gate before scanning.
     */
    public static boolean isCouponVaild(CouponDisData data) {
        return data != null && data.getDetailList() != null && data.getDetailList().size() > 0;
    }

    /**
     * True only for non-null data with a non-empty times-card list; parseTimeCardData relies on
     * this so it can iterate without null checks.
     */
    public static boolean isTimeCardVaild(TimesCardDisData data) {
        return data != null && data.getTimesCardList() != null && data.getTimesCardList().size() > 0;
    }

    /**
     * Marks the card for recalculation and empties its required-goods list in place; null input is
     * ignored, and a null list stays null rather than being created.
     */
    public static void resetTimeCard(TimesCardInfo it) {
        if (it == null) {
            return;
        }
        it.setNeedCaculator(true);
        if (it.getRequireGoodsDisList() != null) {
            it.getRequireGoodsDisList().clear();
        }
    }

    /**
     * Same test as the CouponDisData overload, but on the member's usable-coupon list.
     */
    public static boolean isCouponVaild(MemberInfoModel data) {
        return data != null && data.getCanUseCouponList() != null && data.getCanUseCouponList().size() > 0;
    }

    /**
     * Returns the usable list when isVaild is true, else the disabled list, exactly as the getter
     * yields it; null when data or its coupon part is missing.
     */
    public static List<CouponDisDetailData> getMemberCouponList(boolean isVaild, OrderMemberDisData data) {
        if (data != null && data.getCouponDisData() != null) {
            return isVaild ? data.getCouponDisData().getDetailList() : data.getCouponDisData().getDisableCouponList();
        }
        return null;
    }

    /**
     * Never returns null: missing data gives an empty list. Entries are wrapped with tag 4 for
     * times cards and tag 2 for coupons, and the tag is the only thing telling the two row kinds
     * apart in the result.
     */
    public static List<MemberBaseListModel> getMemberCouponAndTimeList(boolean isVaild, OrderMemberDisData data) {
        List<MemberBaseListModel> datas = new ArrayList<>();
        if (data == null) {
            return datas;
        }
        // 次卡在前，优惠券在后
        if (data.getTimesCardDisData() != null) {
            TimesCardDisData timesCard = data.getTimesCardDisData();
            List<TimesCardDisDetailData> list = isVaild ? timesCard.getTimesCardList() : timesCard.getDisableTimesCardList();
            if (list != null && !list.isEmpty()) {
                for (TimesCardDisDetailData item : list) {
                    datas.add(new MemberBaseListModel(4, item));
                }
            }
        }

        if (data.getCouponDisData() != null) {
            List<CouponDisDetailData> list = isVaild ? data.getCouponDisData().getDetailList() : data.getCouponDisData().getDisableCouponList();
            if (list != null && !list.isEmpty()) {
                for (CouponDisDetailData detailData : list) {
                    datas.add(new MemberBaseListModel(2, detailData));
                }
            }
        }

        return datas;
    }

    /**
     * Matches on goods id, or on related goods id only when it is positive. Example: item goods 10
     * relate 0 against times goods 11 relate 0 gives false, because the zero related ids are not
     * compared.
     */
    public static boolean isContains(ItemDisDetailData item, GoodsDisTimes times) {
        return item.getGoodsId() == times.getGoodsId() ||
                (item.getRelateGoodsId() > 0 && item.getRelateGoodsId() == times.getRelateGoodsId());
    }

    /**
     * Coupon type "04" is never multi-use whatever its flag; otherwise only a multiUse of exactly
     * "1" allows it, so null or other values give false.
     */
    public static boolean isCanMulit(CouponDisDetailData item) {
        if ("04".equals(item.getCouponType())) {
            return false;
        }
        return "1".equals(item.getMultiUse());
    }

    /**
     * Builds a key with priority cashier coupon id, then coupon number, then discount id. Example:
     * cashier id "A7" and second coupon id 55 give "A7_55"; empty cashier id, couponNo 0 and disId
     * 9 give "9".
     */
    public static String getGroupDetailUuid(GroupPayDetail item) {
        String uuid;
        if (!TextUtils.isEmpty(item.getCashierCouponId())) {
            uuid = item.getCashierCouponId() + "_" + item.getMetuanCouponId();
        } else if (item.getCouponNo() > 0) {
            uuid = "" + item.getCouponNo();
        } else {
            uuid = "" + item.getDisId();
        }
        return uuid;
    }

    /**
     * True as soon as any entry of the list holds a detail whose group type is in the new-coupon
     * type list; null or empty data gives false.
     */
    public static boolean hasNewCoupon(GroupPayDisData data) {
        if (data == null || data.getGroupPayDisList() == null || data.getGroupPayDisList().isEmpty()) {
            return false;
        }
        for (GroupPayDisInfo info : data.getGroupPayDisList()) {
            if (hasNewCoupon(info)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The info itself must not be null; only its detail list is checked for null or empty.
     */
    public static boolean hasNewCoupon(GroupPayDisInfo info) {
        if (info.getGroupPayDetailList() == null || info.getGroupPayDetailList().isEmpty()) {
            return false;
        }
        for (GroupPayDetail detail : info.getGroupPayDetailList()) {
            if (ProductConst.DishGroupType.NEW_COUPON_TYPE_LIST.contains(detail.getDishGroupType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * For each coupon, finds the pay type matching its third-party product id and copies goods id
     * (0 unless it is a goods coupon), group type and discount id; coupons with no match keep
     * their values.
     */
    public static void updatePayType(PayTypeModel payType, PayCouponListModel couponListModel) {
        if (payType == null || couponListModel == null || couponListModel.getList() == null) {
            return;
        }

        for (PayCouponModel couponModel : couponListModel.getList()) {
            PayTypeModel type = payType.getPayTypeWithCouponId(couponModel.getThirdProductId());
            if (type != null && type.getCouponModel() != null) {
                couponModel.setGoodsId(type.getCouponModel().isGoodsCoupon() ? type.getCouponModel().getGoodsId() : 0);
                couponModel.setDishGroupType(type.getCouponModel().getDishGroupType());
                couponModel.setCouponDiscountId(type.getCouponModel().getCouponDiscountId());
            }
        }
    }

    /**
     * Looks the pay type up by third coupon id first and falls back to the discount id only when
     * that gives nothing and the id is positive. The exclusion list is copied into a fresh
     * ArrayList so later edits on the item leave the coupon model's list untouched.
     * updateDishFaceValue runs even when no type was found.
     */
    public static void updatePayType(PayTypeModel payType, DiscountItemModel item) {
        PayTypeModel type = null;
        if (!TextUtils.isEmpty(item.getThirdCouponId())) {
            type = payType.getPayTypeWithCouponId(item.getThirdCouponId());
        }

        if (type == null && item.getCouponDiscountId() > 0) {
            type = payType.getNewGroupPayType(item.getCouponDiscountId());
        }

        if (type != null && type.getCouponModel() != null) {
            List<Long> unDiscountGoods = type.getCouponModel().getUnDiscountGoodsIdList();
            item.setUnDiscountGoodsIdList(unDiscountGoods == null ? new ArrayList<>() : new ArrayList<>(unDiscountGoods));
            item.setIsExcludeFixGoods(type.getCouponModel().getIsExcludeFixGoods());
            item.setDetailType(type.getCouponModel().getDetailType());
            item.setDishGroupType(type.getCouponModel().getDishGroupType());
        }
        item.updateDishFaceValue();
    }

    /**
     * Stamps the outer pay id on the request and on every detail; the detail list must be non-null
     * since isEmpty is called on it.
     */
    public static void updatePayType(PayTypeModel payType, GroupPayRequireData requireData) {
        requireData.setGroupPayType(payType.getPayId());
        if (requireData.getGroupPayInfoList().isEmpty()) {
            return;
        }
        for (GroupPayDetail detail : requireData.getGroupPayInfoList()) {
            detail.setGroupPayType(payType.getPayId());
        }
    }

    /**
     * Resolves the pay type as updatePayType does. With a match, the detail is copied from the
     * matched coupon model and overlaid with the item's count, codes, face value, receipts and
     * group type, and the request built from the matched type is then re-stamped with the outer
     * pay id. Without a match, the detail comes from the item itself, the request gets a
     * one-element list holding it, and its uuid is taken from getGroupDetailUuid.
     */
    public static GroupPayRequireData newGroupPayType(PayTypeModel payType, DiscountItemModel item) {
        GroupPayRequireData data;

        PayTypeModel type = null;
        if (!TextUtils.isEmpty(item.getThirdCouponId())) {
            type = payType.getPayTypeWithCouponId(item.getThirdCouponId());
        }

        if (type == null && item.getCouponDiscountId() > 0) {
            type = payType.getNewGroupPayType(item.getCouponDiscountId());
        }

        if (type != null && type.getCouponModel() != null) {
            GroupPayDetail detail = CopyBeanUtils.copyGroupBean(type.getCouponModel());
            detail.setGroupPayType(payType.getPayId());
            detail.setCashierDiscountNum(item.getSelectCount());
            detail.setCashierCouponId(item.couponCode);
            detail.setMetuanCouponId(item.getMetuanCouponId());
            detail.setFaceValue(item.getFaceValue());
            detail.setActualReceipts(item.getActualReceipts());
            detail.setDishGroupType(item.getDishGroupType());

            data = CopyBeanUtils.copyPayType(type, detail);
            updatePayType(payType, data);
        } else {
            GroupPayDetail detail = CopyBeanUtils.copyGroupBean(item);
            detail.setGroupPayType(payType.getPayId());
            detail.setDishGroupType(item.getDishGroupType());

            data = CopyBeanUtils.copyPayType(payType, detail);
            data.setGroupPayInfoList(new ArrayList<>(Arrays.asList(detail)));
            data.setUuid(getGroupDetailUuid(detail));
        }

        return data;
    }

    public static void updateCartGroupMap(HashMap<String, CartCouponModel> cartCouponMap, OrderModel orderModel) {
        // When there is no order or its group-pay map is empty, cartCouponMap is left as it was;
        // otherwise its content is replaced wholesale by the work result.
        if (orderModel == null || orderModel.getGroupPayMap().isEmpty()) {
            return;
        }

        OrderCouponDisWork work = new OrderCouponDisWork(orderModel, false);
        work.onWork();

        cartCouponMap.clear();
        cartCouponMap.putAll(work.packageDisResultData());
    }

    public static void updateLightCouponDisMap(HashMap<String, CartCouponModel> lightCouponDisMap, List<GroupPayModel> payModelList, List<CartProductModel> cartProductModels) {
        // Both outputs are cleared first, so an empty or null cart leaves the caller with an empty
        // map and list.
        lightCouponDisMap.clear();
        payModelList.clear();

        if (cartProductModels == null || cartProductModels.isEmpty()) {
            return;
        }

        // 组装数据
        for (GroupPayRequireData groupPayRequireData : AppCalcManager.getInstance().groupPayListMap.values()) {
            if (groupPayRequireData.getGroupPayInfoList() == null || groupPayRequireData.getGroupPayInfoList().isEmpty()) {
                continue;
            }

            for (GroupPayDetail detail : groupPayRequireData.getGroupPayInfoList()) {
                // Every detail of every non-empty request in the manager's group-pay map becomes
                // one pay model; this same list is both an output and the input to the
                // apportioning work below.
                payModelList.add(CopyBeanUtils.copyGroupPayBean(detail));
            }
        }

        // 通过分摊算法计算
        LightCouponDisWork work = new LightCouponDisWork(cartProductModels, payModelList);
        lightCouponDisMap.putAll(work.onWork());
    }

    /**
     * 是否圈提优惠券
     *
     * @param groupPayDetail
     * @return
     */
    public static boolean isCanRefundCoupon(GroupPayDetail groupPayDetail) {
        // Both conditions are needed: the channel must be in the third-party coupon list and the
        // second coupon id must be positive.
        return ProductConst.GroupPayChannel.THIRD_COUPON_LIST.contains(groupPayDetail.getGroupPayChannel())
                && groupPayDetail.getMetuanCouponId() > 0;
    }


    /**
     * True as soon as any group-pay entry has a total discount of zero or less; missing data or an
     * empty list gives false.
     */
    public static boolean isCouponZero(OrderDisCalcRspData orderDisCalcRspData) {
        if (orderDisCalcRspData == null ||
                orderDisCalcRspData.getGroupPayDisData() == null ||
                orderDisCalcRspData.getGroupPayDisData().getGroupPayDisList() == null) {
            return false;
        }
        for (GroupPayDisInfo item : orderDisCalcRspData.getGroupPayDisData().getGroupPayDisList()) {
            if (item.getTotalDisAmt() <= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 返回当前商品使用的券列表
     *
     * @param item
     * @param payModelList
     * @return
     */
    public static List<GroupPayModel> isCouponDishDis(CartProductModel item, List<GroupPayModel> payModelList) {
        // A null item returns every pay model. Otherwise a model is added once per discount detail
        // whose detail number, as text, equals the item's uuid, so a model with two such details
        // appears twice. An item with no entry in ShopCartManager's coupon map, or an empty one,
        // gets an empty list.
        List<GroupPayModel> models = new ArrayList<>();
        if (payModelList == null || payModelList.isEmpty()) {
            return models;
        }

        if (item == null) {
            models.addAll(payModelList);
            return models;
        }

        CartCouponModel cartCouponModel = ShopCartManager.getInstance().getCouponModel(item.getUuid());
        if (cartCouponModel == null || cartCouponModel.list.isEmpty()) {
            return models;
        }

        for (GroupPayModel payModel : payModelList) {
            if (payModel.getDisList() == null || payModel.getDisList().isEmpty()) {
                continue;
            }

            for (DisDetailInfoModel disDetailInfoModel : payModel.getDisList()) {
                String uuid = "" + disDetailInfoModel.getDetailNo();
                if (!uuid.equals(item.getUuid())) {
                    continue;
                }
                models.add(payModel);
            }

        }
        return models;
    }

    /**
     * 获取优惠券可以选择数量
     *
     * @param item
     * @return
     */

    public static long getCouponMaxCount(CouponDisDetailData item) {
        // The per-order limit applies only when positive and below the total. Example: limit 2,
        // total 5 gives 2; limit 0, total 5 gives 5; limit 7, total 5 gives 5.
        int couponSum = item.getSingleOrderUseSum();
        return couponSum > 0 && couponSum < item.getTotalSum() ? couponSum : item.getTotalSum();
    }

    public static boolean isCardMaxCount(TimesCardInfo item) {
        // True only when the limit flag is exactly "0".
        return "0".equals(item.getTimesLimitFlag());
    }

    public static boolean isCardMaxCount(TimesCardDisDetailData item) {
        // Same flag test as the TimesCardInfo overload.
        return "0".equals(item.getTimesLimitFlag());
    }

    /**
     * Keeps only selected cards with at least one required use, copied and keyed by card id; a
     * later entry with the same id overwrites an earlier one.
     */
    public static HashMap<Long, DisTimesCardInfo> parseTimeCardData(boolean isReset, TimesCardDisData data) {
        HashMap<Long, DisTimesCardInfo> map = new HashMap<>();
        if (!AppCalcUtils.isTimeCardVaild(data)) {
            return map;
        }

        DisTimesCardInfo item;
        for (TimesCardDisDetailData timesCardDisDetailData : data.getTimesCardList()) {
            if (!"1".equals(timesCardDisDetailData.getHasSelected())) { // 不是选中状态
                continue;
            }

            if (timesCardDisDetailData.getRequireTimes() < 1) {
                continue;
            }

            item = CopyBeanUtils.copyTimeCard(timesCardDisDetailData);
            map.put(item.getTimesCardId(), item);
        }
        return map;
    }

    /**
     * Maps merchant coupon id to requested count for selected coupons with a count of at least
     * one; a repeated id keeps the last count.
     */
    public static Map<Long, Long> parseCouponData(boolean isReset, CouponDisData data) {
        HashMap<Long, Long> map = new HashMap<>();
        if (!AppCalcUtils.isCouponVaild(data)) {
            return map;
        }

        for (CouponDisDetailData item : data.getDetailList()) {
            if (!"1".equals(item.getHasSelected())) { // 不是选中状态
                continue;
            }

            if (item.getRequireCouponSum() < 1) {
                continue;
            }

            map.put(item.getMchntCouponId(), item.getRequireCouponSum());
        }
        return map;
    }

    public static boolean isTimeCardPay(OrderDisCalcRspData orderDisCalcRspData) {
        // True only when the times-card discounted goods amount is positive.
        return orderDisCalcRspData != null && orderDisCalcRspData.getTimesCardDisData() != null && orderDisCalcRspData.getTimesCardDisData().getTimesCardDisGoodsAmt() > 0;
    }

    /**
     * Caps the requested uses at the discountable uses. Example: requested 5, discountable 3 gives
     * 3; requested 2 gives 2.
     */
    public static long getTimeCountSelectCount(TimesCardDisDetailData item) {
        long timesCardSum = item.getRequireTimes();
        long timeMax = item.getDisTimes();

        return timesCardSum > timeMax ? timeMax : timesCardSum;
    }

    /**
     * Sums usable uses across all related goods; a null list gives 0.
     */
    public static long getTimeCountMaxCount(TimesCardDisDetailData item) {
        long timeMax = 0;
        List<GoodsDisTimes> timesList = item.getGoodsRelateList();
        if (timesList != null) {
            for (GoodsDisTimes times : item.getGoodsRelateList()) {
                timeMax += times.getCanUseTimes();
            }
        }
        return timeMax;
    }

    /**
     * 计算优惠信息
     *
     * @param item
     * @param disGoodsIdList 购物车商品id集合
     */
    public static void updateDiscountInfoGoodsList(ScteDiscountInfo item, HashSet<Long> disGoodsIdList) {
        // 设置
        item.setUnDiscountGoodsIdList(new ArrayList<>());
        // Both lists are replaced before any check, so earlier results are dropped even when the
        // cart is empty.
        item.setOnlyDiscountGoodsIdList(new ArrayList<>());

        if (disGoodsIdList.isEmpty()) { // 购物车没有商品
            return;
        }

        // The participating list is used by default, but a non-empty non-participating list takes
        // precedence and sends the matched goods to the exclusion list instead.
        List<Long> bindTypeList = item.getParticipateGroupList(); // 包含的商品类型列表
        boolean isFilterGoods = false;
        if (!item.getNonParticipateGroupList().isEmpty()) { // 不包含的商品类型列表有数据
            bindTypeList = item.getNonParticipateGroupList();
            isFilterGoods = true;
        }

        List<Long> goodsDisList = new LinkedList<>(); // 处理有的商品列表
        if (!bindTypeList.isEmpty()) {
            List<Long> binList;
            for (long goodsId : disGoodsIdList) {
                // One database lookup per cart goods id; a goods id is kept only when it has bound
                // types and ArrayUtils.setContains accepts them against the chosen type list.
                binList = SqliteProductManager.getInstance().getBindProductTypeIdsByProductId(goodsId);
                if (binList.isEmpty()) { // 当前商品 没有关联类型
                    continue;
                }
                if (!ArrayUtils.setContains(binList, bindTypeList)) {
                    continue;
                }
                goodsDisList.add(goodsId);
            }
            // 移除过滤商品
            if (!item.getFilterTypeGoodsList().isEmpty()) {
                // Goods in the filter list are removed even if their types matched.
                goodsDisList.removeAll(item.getFilterTypeGoodsList());
            }
        }

        if (goodsDisList.isEmpty()) { // 无匹配商品时以 0 占位
            goodsDisList.add(0L);
        }

        // When both type lists are empty, no goods are matched and the inclusion list ends up as
        // just the placeholder 0.
        if (isFilterGoods) { // 不支持的商品列表
            item.getUnDiscountGoodsIdList().addAll(goodsDisList);
        } else {
            item.getOnlyDiscountGoodsIdList().addAll(goodsDisList);
        }
    }

    public static List<PayTypeModel> filterCouponList(boolean isVaildCoupon, List<PayTypeModel> list) {
        // Without a stored calculation response, or with no pay types or no order lines, an empty
        // list is returned and no errorMsg is set.
        if (AppCalcManager.getInstance().getOrderDisCalcRspData() == null) {
            return new ArrayList<>(0);
        }

        List<ItemDisDetailData> goodsDisList = AppCalcManager.getInstance().getOrderDisCalcRspData().getDetailDataList();
        if (list == null || list.isEmpty() || goodsDisList == null || goodsDisList.isEmpty()) {
            return new ArrayList<>(0);
        }

        // The copy is shallow, so errorMsg below is written onto the caller's own PayTypeModel
        // objects; it becomes null for usable coupons.
        List<PayTypeModel> vaildList = new ArrayList<>(list);
        Iterator<PayTypeModel> iterator = vaildList.iterator();
        PayTypeModel typeModel;

        List<PayTypeModel> invaildList = new ArrayList<>(list.size());
        String errorMsg;
        while (iterator.hasNext()) {
            typeModel = iterator.next();
            errorMsg = canCoupon(typeModel.getCouponModel(), goodsDisList);
            typeModel.errorMsg = errorMsg;
            if (TextUtils.isEmpty(errorMsg)) {
                continue;
            }

            iterator.remove();
            invaildList.add(typeModel);
        }

        if (!isVaildCoupon) {
            // With isVaildCoupon false, every pay type is returned with the usable ones first and
            // the unusable ones after; with true, only usable ones remain.
            vaildList.addAll(invaildList);
        }

        return vaildList;
    }

    /**
     * Returns null when the coupon can apply, else a localized reason. An unsupported coupon fails
     * at once; a goods coupon needs a line whose goods or related id equals its goods id; other
     * coupons follow the exclude flag, and any unknown flag counts as usable.
     */
    private static String canCoupon(DiscountItemModel coupon, List<ItemDisDetailData> goodsDisList) {
        if (!PromotionHelp.isDiscountItemSupport(coupon)) {
            return I18nUtils.getString(R.string.bu_zai_you_xiao_qi_fan_wei);
        }

        boolean isCan = false;
        if (coupon.isGoodsCoupon()) {
            long goodsId = coupon.getGoodsId();
            for (ItemDisDetailData item : goodsDisList) {
                if (item.getGoodsId() == goodsId || item.getRelateGoodsId() == goodsId) {
                    isCan = true;
                    break;
                }
            }
        } else {
            List<Long> unDiscountGoodsList = coupon.getUnDiscountGoodsIdList();
            // For "02" and "03" the exclusion list must be non-null. Example for "03" with list
            // [10]: a line with goods 10 fails, a following line with goods 12 and related 0
            // passes, since neither id is in the list.
            switch (coupon.getIsExcludeFixGoods()) {
                case "01": // 存在非定价商品即可用
                    for (ItemDisDetailData item : goodsDisList) {
                        if (!item.isFixedPriceGoods()) {
                            isCan = true;
                            break;
                        }
                    }
                    break;
                case "02": // 存在列表内商品即可用
                    for (ItemDisDetailData detailData : goodsDisList) {
                        if (unDiscountGoodsList.contains(detailData.getGoodsId()) ||
                                unDiscountGoodsList.contains(detailData.getRelateGoodsId())) {
                            isCan = true;
                            break;
                        }
                    }

                    break;
                case "03": // 存在列表外商品即可用
                    ItemDisDetailData data;
                    for (Iterator<ItemDisDetailData> iterator = goodsDisList.iterator(); iterator.hasNext(); ) {
                        data = iterator.next();

                        if (!unDiscountGoodsList.contains(data.getGoodsId()) &&
                                !unDiscountGoodsList.contains(data.getRelateGoodsId())) {
                            isCan = true;
                            break;
                        }
                    }
                    break;
                default:
                    isCan = true;
                    break;
            }
        }

        return isCan ? null : I18nUtils.getString(R.string.mei_you_shi_yong_de_shang_pin);
    }

    /**
     * 展销券
     *
     * @param item
     * @return
     */
    public static boolean isOneCouponPay(GroupPayDetail item) {
        // True only when the group type is exactly "3".
        if ("3".equals(item.getDishGroupType())) {
            return true;
        }
        return false;
    }

    //关联流水
    public static CharSequence getOneCouponPayRefundMsg(OneCouponPayModel oneCouponPayModel) {
        // The confirmation prompt is always first; a null model or null coupon list returns it
        // alone. Bullets come from the count map values, one per entry with title and count, and a
        // payment bullet, formatted by StringHelp.formatSymbolMoneyFen, is added only for a
        // positive amount.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(I18nUtils.getString(R.string.yi_xia_yi_jian_mai_dan_guan_lian_liu_shui_hui_tong_shi_che_xiao_dqing_que_ren_shi_fou_che_xiao_j));
        if (oneCouponPayModel == null ||
                oneCouponPayModel.getCouponList() == null) {
            return builder;
        }

        for (OneCouponPayModel.OneCouponInfo item : oneCouponPayModel.getCouponCountMap().values()) {
            builder.append("\n • " + item.getDealTitle() + "（" + item.getCount() + I18nUtils.getString(R.string.zhang_22));
        }

        if (oneCouponPayModel.getPayData() != null && oneCouponPayModel.getPayData().getPayAmt() > 0) {
            builder.append("\n • " + oneCouponPayModel.getPayData().getPayName() + "：" +
                    StringHelp.formatSymbolMoneyFen(oneCouponPayModel.getPayData().getPayAmt()) + I18nUtils.getString(R.string.yuan));
        }
        return builder;
    }


    /**
     * Collects every key whose rate list contains the exact rate string; null when inputs are
     * missing or nothing matches. Example: {1:["6%"], 2:["13%"]} with "6%" gives a list of [1].
     * Order follows HashMap iteration.
     */
    public static String calcFreeTaxRateStr(String taxRate, HashMap<Long, List<String>> freeTaxMap) {
        if (taxRate == null || freeTaxMap == null || freeTaxMap.isEmpty()) {
            return null;
        }

        List<Long> freeMap = new ArrayList<>();
        List<String> taxList;
        for (Map.Entry<Long, List<String>> entry : freeTaxMap.entrySet()) { // 根据当前税率 获取 免票类型列表
            taxList = entry.getValue();
            if (taxList == null) {
                continue;
            }

            if (!taxList.contains(taxRate)) {
                continue;
            }
            freeMap.add(entry.getKey());
        }

        if (freeMap.isEmpty()) {
            return null;
        }
        return ArrayUtils.arrayToString(freeMap);
    }


    /**
     * Collects the tax type id of each model whose detail list holds an entry with taxInfo's tax
     * type id, scanning a model only up to its first match and skipping ids already collected;
     * order follows the input list, and no match gives null.
     */
    public static String calcTaxOutFreeTaxRateStr(OrderTaxInfoModel taxInfo, List<OrderTaxInfoModel> orderTaxInfoModels) {
        if (taxInfo == null || orderTaxInfoModels == null || orderTaxInfoModels.isEmpty()) {
           return null;
        }

        List<OrderTaxInfoModel.TaxDetailInfoModel> tempList;
        List<Long> freeTaxTypeList = new ArrayList<>();
        Long taxTypeId;
        for (OrderTaxInfoModel infoModel : orderTaxInfoModels) {
            tempList = infoModel.getTaxDetailInfoList();
            if (tempList == null || tempList.isEmpty()) {
                continue;
            }

            for (OrderTaxInfoModel.TaxDetailInfoModel item : tempList) { // taxInfoModel 本身值列表 存在此项税类型的数据，就将infoModel添加至免税列表
                taxTypeId = item.getTaxTypeId();
                if (taxTypeId != null && taxTypeId == taxInfo.getTaxTypeId()) {
                    if (!freeTaxTypeList.contains(infoModel.getTaxTypeId())) {
                        freeTaxTypeList.add(infoModel.getTaxTypeId());
                    }
                    break;
                }
            }
        }
        if (freeTaxTypeList.isEmpty()) {
            return null;
        }
        return ArrayUtils.arrayToString(freeTaxTypeList);
    }

}
