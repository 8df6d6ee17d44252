/*
 * Matches dish coupons against cart lines by goods id and returns, keyed by third-party detail
 * number, how many units each coupon covered. onWork runs three steps in order: a check that the
 * cart is not empty, a pass that groups coupons and positive-count cart lines by goods id and lets
 * each coupon consume line quantities greedily, and a pass that folds each coupon's deduction
 * details into CartCouponModel results. Lines that receive a deduction are marked fixed-price, and
 * lines left without one get their fixed-price flag restored from the stored product. All
 * intermediate maps and the log buffer are instance state filled during one onWork call.
 */
package com.talvatia.pay.saas.manager;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.log.DeviceLogUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.model.CartCouponModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DisDetailInfoModel;
import com.talvatia.pay.saas.model.GroupProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车商品的 菜品券 验券逻辑
 */
public class LightCouponDisWork {

    /**
     * Goods ids named by at least one dish coupon; cart lines whose goods id is outside this set
     * never enter matching.
     */
    HashSet<Long> goodsIds = new HashSet<>();

    /**
     * Dish coupons grouped by goods id; the LinkedHashMap keeps goods ids in the order first met
     * in groupList, which fixes the order in which coupons are applied.
     */
    LinkedHashMap<Long, List<GroupPayModel>> newGroupCouponMap = new LinkedHashMap<>();

    /**
     * Cart lines with a count above zero, keyed by uuid. An entry is removed when a coupon deducts
     * from its line, so whatever remains after matching goes to resetProductModel.
     */
    HashMap<String, CartProductModel> noCouponProductMap = new HashMap<>();

    //结果返回
    Map<String, CartCouponModel> couponMap = new HashMap<>();

    //购物车商品信息
    List<CartProductModel> cartList;

    //商品指定价格的 卷列表， 根据 goodsId 关联到 购物车商品数据中
    List<GroupPayModel> groupList;
    /**
     * Log text opened in the constructor and closed in onWork, whether the run ends normally or by
     * an exception.
     */
    StringBuffer logInfo = new StringBuffer();

    public LightCouponDisWork(List<CartProductModel> cartList, List<GroupPayModel> groupList) {
        this.cartList = cartList;
        this.groupList = groupList;

        DeviceLogUtils.packageLogStart(logInfo, "LightCouponDisWork 券抵扣信息");
    }


    /**
     * 开始执行
     *
     * @return 按券明细号归集的抵扣结果
     */
    public Map<String, CartCouponModel> onWork() {
        // Any exception from these steps, the empty-cart check included, is caught here, so the
        // caller gets whatever couponMap holds at that point, which is empty if packageResult was
        // never reached.
        try {
            this.initCouponInfo();

            this.checkCouponGoodsIds();

            this.packageResult();

            DeviceLogUtils.packageLogEnd(logInfo);
        } catch (Exception e) {
            DeviceLogUtils.packageLogEnd(logInfo, "异常了 " + e.getMessage());
            XLog.e("验券执行异常了", e);
        }

        return couponMap;
    }

    /**
     * 整理需要的数据
     */
    private void initCouponInfo() throws Exception {

        if (cartList == null || cartList.isEmpty()) {
            // A null or empty cart aborts the run before any coupon is touched; onWork turns this
            // into a logged failure and an empty result.
            throw new RuntimeException(I18nUtils.getString(R.string.shang_pin_xin_xi_bu_cun_zai));
        }

        DeviceLogUtils.packageLog(logInfo, "商品数量：" + cartList.size() + " 券数量：" + groupList.size());
    }

    /**
     * 依次核对 商品和券的数量
     */
    private void checkCouponGoodsIds() {
        for (GroupPayModel groupPayModel : groupList) {
            if (!groupPayModel.isDishGroup()) {
                continue;
            }

            goodsIds.add(groupPayModel.getGoodsId());

            // hasNum starts at the coupon's full discount count and goes down as cart lines
            // consume it.
            groupPayModel.hasNum = groupPayModel.getCashierDiscountNum();

            List<GroupPayModel> groupModels = newGroupCouponMap.get(groupPayModel.getGoodsId());
            if (groupModels == null) {
                groupModels = new ArrayList<>(5);
                newGroupCouponMap.put(groupPayModel.getGoodsId(), groupModels);
            }

            groupModels.add(groupPayModel);
        }

        DeviceLogUtils.packageLog(logInfo, "菜品券关联的商品 goodsIds=" + goodsIds);

        LinkedHashMap<Long,List<GroupProductModel>> noCouponCartMap = new LinkedHashMap<>();

        for (CartProductModel cartProductModel : cartList) {
            // Lines with a zero or negative count are neither matched nor reset.
            if (cartProductModel.getCount() <= 0) {
                continue;
            }
            noCouponProductMap.put(cartProductModel.getUuid(), cartProductModel);

            if (!goodsIds.contains(cartProductModel.getGoodsId())) {
                continue;
            }

            List<GroupProductModel> groupProductModels = noCouponCartMap.get(cartProductModel.getGoodsId());
            if (groupProductModels == null) {
                groupProductModels = new ArrayList<>(5);
                noCouponCartMap.put(cartProductModel.getGoodsId(), groupProductModels);
            }

            // Each matching line becomes a GroupProductModel whose remaining count starts at the
            // line's count; coupons then reduce that count.
            groupProductModels.add(new GroupProductModel(cartProductModel.getCount(), cartProductModel.getProductModel()));
        }

        // Coupons whose goods id has no matching cart line are skipped, so they keep their full
        // hasNum and add nothing to their disList.
        for (Long goodsId:newGroupCouponMap.keySet()) {
            List<GroupPayModel> groupModels = newGroupCouponMap.get(goodsId);

            List<GroupProductModel> groupProductModels = noCouponCartMap.get(goodsId);
            if (groupProductModels == null) {
                continue;
            }

            // Coupons for the same goods id are applied in list order, so earlier coupons take
            // line quantities first.
            for (GroupPayModel groupPayModel : groupModels) {
                productCouponDiscount(groupPayModel, groupProductModels);
            }
        }

        DeviceLogUtils.packageLog(logInfo,"商品关联订单商品情况：" + ObjectJsonMapper.toJson(newGroupCouponMap));


        //此处是 没有参与折扣信息的品，后续需要重新加工购物车上的信息
        for (CartProductModel cartProductModel : noCouponProductMap.values()) {
            // Runs only after all matching is done, so only lines that no coupon touched are
            // reset.
            resetProductModel(cartProductModel);
        }
    }

    /**
     * 看哪个菜参加了 此次的优惠，
     *
     * @param groupPayModel        券
     * @param groupProductModels 这份订单的商品情况
     */
    private void productCouponDiscount(GroupPayModel groupPayModel, List<GroupProductModel> groupProductModels) {
        if (groupPayModel.isOver()) {
            return;
        }
        
        for (GroupProductModel groupProductModel : groupProductModels) {
            // The coupon is checked again for each line because its hasNum changes inside this
            // loop.
            if (groupProductModel.isOver() || groupPayModel.isOver()) {
                continue;
            }

            if (groupPayModel.hasNum >= groupProductModel.hasNum) {
                // 券剩余数量足够，商品全部抵扣
                groupPayModel.getDisList().add(new DisDetailInfoModel(0L, groupProductModel, groupProductModel.hasNum, groupPayModel.getCashierDiscountNum()));
                groupPayModel.hasNum = groupPayModel.hasNum - groupProductModel.hasNum;
                groupProductModel.hasNum = 0;
            } else {
                // 券不够，用完剩余券数量
                groupPayModel.getDisList().add(new DisDetailInfoModel(0L, groupProductModel, groupPayModel.hasNum, groupPayModel.getCashierDiscountNum()));
                groupProductModel.hasNum = groupProductModel.hasNum - groupPayModel.hasNum;
                groupPayModel.hasNum = 0;
            }

            useCouponProductModel(groupProductModel);

            // The face value ends up taken from the last line this coupon deducted from.
            groupPayModel.setFaceValue(groupProductModel.getFaceValue());
        }
    }

    /**
     * 参与了优惠，需要标记为固价商品
     * @param groupProductModel 参与优惠的商品
     */
    private void useCouponProductModel(GroupProductModel groupProductModel) {
        CartProductModel cartProductModel = noCouponProductMap.get(groupProductModel.getUuid());
        // The line is removed even when its product is already fixed-price, so it is not reset
        // afterwards.
        noCouponProductMap.remove(groupProductModel.getUuid());


        ProductModel productModel = groupProductModel.productModel;
        // A product that is already fixed-price needs no marking and no cart update.
        if (productModel.isFixedPriceGoods()) {
            return;
        }

        DeviceLogUtils.packageLog(logInfo,productModel + " 标记为固价商品并参与菜品券");

        productModel.setFixedPriceGoods("1");

        if (cartProductModel != null) {
            cartProductModel.updateCouponData();
        }
    }

    /**
     * 没有参与优惠的商品有可能参加过之前的优惠，需要reset一下
     */
    private void resetProductModel(CartProductModel cartProductModel) {
        ProductModel productModel = SqliteProductManager.getInstance().findProductSimple(cartProductModel.getGoodsId());

        // If there is no stored product, or the product is a temporary good, the cart line is left
        // as it is and updateCouponData is not called.
        if (productModel == null || productModel.isTempGood()) {
            return;
        }

        // The flag is cleared only when the stored product is not fixed-price but the cart's
        // product is, which brings the cart back to the stored value.
        if (!productModel.isFixedPriceGoods() && cartProductModel.getProductModel().isFixedPriceGoods()) {
            cartProductModel.getProductModel().setFixedPriceGoods("0");
            DeviceLogUtils.packageLog(logInfo,cartProductModel.getProductModel() + " 不参与菜品券，还原固价标识");
        }

        cartProductModel.updateCouponData();
    }

    /**
     * 把每张券 每个商品对应的使用情况 整理一下
     */
    private void packageResult() {
        for (GroupPayModel groupPayModel : groupList) {
            // Non-dish coupons and coupons that deducted nothing produce no result entry.
            if (!groupPayModel.isDishGroup() || groupPayModel.getDisList().isEmpty()) {
                continue;
            }

            for (DisDetailInfoModel disDetailInfoModel : groupPayModel.getDisList()) {
                // Details from different coupons that share a third detail number are merged into
                // one CartCouponModel through apply.
                CartCouponModel cartCouponModel = couponMap.get(disDetailInfoModel.getThirdDetailNo());
                if (cartCouponModel == null) {
                    cartCouponModel = new CartCouponModel();
                    couponMap.put(disDetailInfoModel.getThirdDetailNo(), cartCouponModel);
                }

                disDetailInfoModel.setCouponName(groupPayModel.getCashierDiscountName());

                cartCouponModel.apply(disDetailInfoModel);
            }

        }
    }




}
