/*
 * Computes an order's member discount from three candidates, member level, member price and member
 * day, each delegated to its own calculator and skipped when the request's limit data forbids it.
 * needCalculate records each detail's current discounted price and decides whether member
 * discounts can apply at all. calculate fills the three amounts, takes the type the user asked
 * for, and, if that yields a positive amount, spreads it over the goods' payable amounts.
 * preCalculate fills the same amounts but, on a first query, picks the largest of them instead.
 * The chosen type and amount live in the MemberDisData held by the response data bus.
 */
package com.talvatia.saas.order.client.member;

import com.talvatia.saas.order.client.common.DisConstants;
import com.talvatia.saas.order.client.data.LimitDisTypeData;
import com.talvatia.saas.order.client.data.req.MemberRequireData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.day.MemberDayCalculator;
import com.talvatia.saas.order.client.member.level.MemberLevelCalculator;
import com.talvatia.saas.order.client.member.price.MemberPriceCalculator;
import com.talvatia.saas.order.client.service.calculator.GoodsPayAmtCalculator;
import com.talvatia.saas.order.client.service.calculator.OrderDisCalcInterface;

/**
 * 会员优惠计算器
 */
public class MemberDisCalculator implements OrderDisCalcInterface {

    /**
     * One delegate per candidate discount kind, all created in the constructor.
     */
    private MemberDayCalculator memberDayCalculator;
    private MemberLevelCalculator memberLevelCalculator;
    private MemberPriceCalculator memberPriceCalculator;

    public MemberDisCalculator() {
        this.memberDayCalculator = new MemberDayCalculator();
        this.memberLevelCalculator = new MemberLevelCalculator();
        this.memberPriceCalculator = new MemberPriceCalculator();
    }

    @Override
    public boolean needCalculate(OrderDisReqData orderDisData, OrderDisCalcRspData dataBus) {
        //初始化当前商品的优惠价金额
        initPromotionDiscountedPrice(dataBus);

        // When nothing discountable is left on the order, no member discount applies.
        if (dataBus.getCurrentDisAmt() <= 0) {
            return false;
        }
        LimitDisTypeData limitDisTypeData = orderDisData.getLimitDisTypeData();

        // Goods that already received an item-level reduction exclude member discounts only when
        // the limit data forbids combining the two.
        if (dataBus.getItemDisReduceAmt() > 0) {
            if (limitDisTypeData.isForbidItemDisMember()) {
                return false;
            }
        }

        // Returns false only when all three member kinds are limited; a single open kind is enough
        // to proceed.
        return !(limitDisTypeData.isLimitMemberDay() &&
                limitDisTypeData
                .isLimitMemberLevel() &&
                limitDisTypeData
                        .isLimitMemberPrice());
    }

    @Override
    public long calculate(OrderDisReqData orderDisData, OrderDisCalcRspData dataBus) {


        //计算各种优惠的优惠金额
        //实时计算会员等级优惠金额
        this.calcMemberLevelDisAmt(orderDisData, dataBus);

        //实时计算特价优惠金额
        this.calcMemberPriceDisAmt(orderDisData, dataBus);

        //实时计算会员日优惠金额
        this.calcMemberDayDisAmt(orderDisData, dataBus);


        //处理用户指定优惠类型
        this.handDefiniteDisType(orderDisData, dataBus);

        // Returns 0 and leaves payable amounts untouched when the chosen amount is not positive,
        // for example when no requested type matched on a fresh MemberDisData, where memberDisAmt
        // defaults to 0.
        if(!dataBus.getMemberDisData().isDiscount()){
            return 0L;
        }
        //计算商品应付金额 以及优惠分摊
        this.calcGoodsPayAmt(dataBus);

        // The value returned is the same amount that calcGoodsPayAmt distributed over the details.
        return dataBus.getMemberDisData().getMemberDisAmt();
    }

    /**
     * 初始化当前商品的促销优惠价态价格
     *
     * @param dataBus
     */
    private void initPromotionDiscountedPrice(OrderDisCalcRspData dataBus) {

        for (ItemDisDetailData orderDisDetailData : dataBus.getDetailDataList()) {
            // Records each detail's price after earlier promotions as its actual discounted price,
            // before any member check runs.
            orderDisDetailData.setActualDisPrice(orderDisDetailData.getTotalDiscountedPrice());
        }

    }

    /**
     * 预计算
     *
     * @param orderDisData
     * @param dataBus
     */
    public void preCalculate(OrderDisReqData orderDisData, OrderDisCalcRspData dataBus) {
        // Marks the request as a pre-calculation before the three amounts are computed.
        orderDisData.setPreCalcMember(true);
        //计算各种优惠的优惠金额
        //实时计算会员等级优惠金额
        this.calcMemberLevelDisAmt(orderDisData, dataBus);

        //实时计算特价优惠金额
        this.calcMemberPriceDisAmt(orderDisData, dataBus);

        //实时计算会员日优惠金额
        this.calcMemberDayDisAmt(orderDisData, dataBus);

        //如果 一次查询 则比较等级 特价 会员日 选最大
        if (orderDisData.getUserRequireDisData().getMemberRequireData().isFirstQuery()) {
            // On a first query the largest amount is chosen automatically; later queries honour
            // the user's explicit choice instead.
            this.calcBestDis(dataBus.getMemberDisData());
            orderDisData.isNotRemain();

        } else {
            //处理用户指定优惠类型
            this.handDefiniteDisType(orderDisData, dataBus);
            orderDisData.isNotRemain();
        }

    }


    /**
     * 实时计算会员日优惠金额
     *
     * @param orderDisData
     * @param dataBus
     */
    private void calcMemberDayDisAmt(OrderDisReqData orderDisData, OrderDisCalcRspData dataBus) {
        //如果没有限制会员日
        LimitDisTypeData limitDisTypeData = orderDisData.getLimitDisTypeData();

        if (!limitDisTypeData.isLimitMemberDay()) {
            // Member day, like member level, is computed only when getCurrentDisAmtOutFixed is not
            // negative; member price has no such check.
            if (dataBus.getCurrentDisAmtOutFixed() >= 0) {

                MemberDisData memberDisData = memberDayCalculator.calcMemberDayDisAmt(orderDisData, dataBus);

                dataBus.getMemberDisData().setMemberDayDisAmt(memberDisData.getMemberDisAmt());
            }
        }

    }

    /**
     * 实时计算会员等级优惠金额
     *
     * @param orderDisData
     * @param dataBus
     */
    private void calcMemberLevelDisAmt(OrderDisReqData orderDisData, OrderDisCalcRspData dataBus) {
        //如果没有限制会员等级
        LimitDisTypeData limitDisTypeData = orderDisData.getLimitDisTypeData();

        if (!limitDisTypeData.isLimitMemberLevel()) {

            
            if (dataBus.getCurrentDisAmtOutFixed() >= 0) {
                MemberDisData memberDisData = memberLevelCalculator.calcMemberLevelDisAmt(orderDisData, dataBus);
                dataBus.getMemberDisData().setMemberLevelDisAmt(memberDisData.getMemberDisAmt());

            }
        }

    }

    /**
     * 实时计算特价优惠金额
     *
     * @param orderDisData
     * @param dataBus
     */
    private void calcMemberPriceDisAmt(OrderDisReqData orderDisData, OrderDisCalcRspData dataBus) {
        //如果没有限制特价
        LimitDisTypeData limitDisTypeData = orderDisData.getLimitDisTypeData();

        if (!limitDisTypeData.isLimitMemberPrice()) {
            MemberDisData memberDisData = memberPriceCalculator.calcMemberPriceDisAmt(orderDisData, dataBus);
            dataBus.getMemberDisData().setMemberPriceDisAmt(memberDisData.getMemberDisAmt());
            // Member price also carries the member points granted by the goods.
            dataBus.getMemberDisData().setGoodsMemberPoints(memberDisData.getGoodsMemberPoints());
        }

    }

    /**
     * 计算商品应付金额
     *
     * @param dataBus
     */
    private void calcGoodsPayAmt(OrderDisCalcRspData dataBus) {
        // Type "04" is the member-price type set by calcBestDis and handDefiniteDisType. It uses
        // per-goods member discounts, while the other types hand the whole amount to
        // GoodsPayAmtCalculator to distribute.
        if ("04".equals(dataBus.getMemberDisData().getMemberDisType())) {
            this.calcGoodsPayAmt4MemberPriceDis(dataBus);
        } else {
            GoodsPayAmtCalculator.calcPayAmt(dataBus.getDetailDataList(), dataBus.getMemberDisData().getMemberDisAmt());
        }

    }

    /**
     * 以会员特价计算商品应付金额
     *
     * @param dataBus
     */
    private void calcGoodsPayAmt4MemberPriceDis(OrderDisCalcRspData dataBus) {
        for (ItemDisDetailData orderDisDetailData : dataBus.getDetailDataList()) {
            // The isAvgMemPrice flag keeps a detail from having its member discount subtracted
            // twice if this runs again.
            if (orderDisDetailData.isAvgMemPrice()) {
                continue;
            }
            // For example, a payable amount of 1000 with a member discount of 150 becomes 850.
            orderDisDetailData
                    .setCurrentGoodsPayAmt(orderDisDetailData.getCurrentGoodsPayAmt() -
                            orderDisDetailData.getGoodsMemberDisAmt());
            orderDisDetailData.setAvgMemPrice(true);
            // Only details that actually received a member reduction are marked as discounted and
            // priced at their member price.
            if (orderDisDetailData.getGoodsMemberDisAmt() > 0) {
                orderDisDetailData.setDiscountType(3);
                orderDisDetailData.setGoodsDisPrice(orderDisDetailData.getGoodsMemberPrice());
                orderDisDetailData.setDiscounted(true);
                orderDisDetailData.setPartDiscount(true);
            }
        }
    }

    /**
     * 遍历比较 会员等级 特价 会员日
     *
     * @param memberDisData
     */
    public void calcBestDis(MemberDisData memberDisData) {
        // Takes the larger of level and day, then lets price win only if it is strictly greater.
        // For example, level 300, day 200 and price 250 give 300 and type "03".
        long bestDis = 0;
        if (memberDisData.getMemberLevelDisAmt() > memberDisData.getMemberDayDisAmt()) {
            bestDis = memberDisData.getMemberLevelDisAmt();
        } else {
            bestDis = memberDisData.getMemberDayDisAmt();
        }

        if (memberDisData.getMemberPriceDisAmt() > bestDis) {
            bestDis = memberDisData.getMemberPriceDisAmt();
        }

        // When all three amounts are 0, the previous type and amount are kept unchanged.
        if (bestDis == 0) {
            return;
        }
        memberDisData.setMemberDisAmt(bestDis);

        // Ties resolve in the order level, then price, then day. For example, level 200 and price
        // 200 give type "03".
        if (memberDisData.getMemberLevelDisAmt() == bestDis) {
            memberDisData.setMemberDisType("03");
        } else if (memberDisData.getMemberPriceDisAmt() == bestDis) {
            memberDisData.setMemberDisType("04");
        } else if (memberDisData.getMemberDayDisAmt() == bestDis) {
            memberDisData.setMemberDisType("05");
        }

    }

    /**
     * 处理用户指定优惠类型
     *
     * @param orderDisData
     * @param dataBus
     */
    private void handDefiniteDisType(OrderDisReqData orderDisData, OrderDisCalcRspData dataBus) {
        MemberRequireData memberRequireData = orderDisData.getUserRequireDisData().getMemberRequireData();
        // The choice may come from either discountType or discountTypeExtra. If the two name
        // different member types, the check order "03", "04", "05" decides which one wins.
        if (this.isDefiniteDisType(memberRequireData.getDiscountType(), memberRequireData.getDiscountTypeExtra())) {
            if ("03".equals(memberRequireData.getDiscountType()) ||
                    "03".equals(memberRequireData.getDiscountTypeExtra())) {

                dataBus.getMemberDisData().setMemberDisType("03");
                dataBus.getMemberDisData().setMemberDisAmt(dataBus.getMemberDisData().getMemberLevelDisAmt());
            } else if ("04".equals(memberRequireData.getDiscountType()) ||
                    "04".equals(memberRequireData.getDiscountTypeExtra())) {

                dataBus.getMemberDisData().setMemberDisType("04");
                dataBus.getMemberDisData().setMemberDisAmt(dataBus.getMemberDisData().getMemberPriceDisAmt());
            } else if ("05".equals(memberRequireData.getDiscountType()) ||
                    "05".equals(memberRequireData.getDiscountTypeExtra())) {

                dataBus.getMemberDisData().setMemberDisType("05");
                dataBus.getMemberDisData().setMemberDisAmt(dataBus.getMemberDisData().getMemberDayDisAmt());

            }

        }
    }

    //是否特定优惠类型
    private boolean isDefiniteDisType(String discountType, String discountTypeExtra) {
        // True when either field appears in the constant set of member discount types.
        return DisConstants.MEM_CALC_DIS_TYPE.contains(discountType) ||
                DisConstants.MEM_CALC_DIS_TYPE.contains(discountTypeExtra);
    }

}
