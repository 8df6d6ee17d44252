/*
 * Holds one cashier shift's statistics and turns its flat totals into labelled row lists for
 * display. The payment views build five fixed rows from the cash, yfk, yhk, wechat and alipay
 * fields, plus other-payment rows. The channel views pick values out of orderChannelList by
 * channel-type string. The discount and recharge lists are built once and then cached in fields
 * that @Expose keeps out of JSON. The first getRechargeList call also adds otherRechargeTotalAmt
 * into rechargeTotalAmt, so that field reads smaller before that call than after it. parseOilData
 * must run after shiftGoodsSpecData and oliResData are set, so that the public oil fields get
 * their values.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 收银员交班统计对象
 */
public class CashierShiftStatisticsModel {
    /**
     * totalCount and totalAmt are the bases for the payment count and amount lists and for the
     * channel count and sale-amount lists. totalCount is also the divisor in getChannelAvgList.
     */
    public long totalCount;                     //交班总单数
    public long totalAmt;                       //交班总金额

    public long totalGuestsCount;               //总客数
    public long avgGuestsAmt;                   //人均
    public String loginTimeStr;
    public String logoutTimeStr;

    /**
     * getChannelOriginlAmtList uses totalOrderDisAmt as its base. getChannelDiscountList subtracts
     * totalAmt from it to get its own base.
     */
    public long totalOrderDisAmt;
    public long fullOrderDisAmt;
    public long wipeZeroAmt;                  //抹零总金额
    public long refundCount;
    public long refundAmt;
    public long rechargeTotalCount;             //充值总单数
    public long rechargeTotalAmt;               //充值总金额
    public long giftTotalCount;                 //赠送总单数
    public long giftTotalAmt;                   //赠送总金额
    /**
     * These four private fields feed only the recharge views. getRechargeList adds
     * otherRechargeTotalAmt into rechargeTotalAmt and lists the two amounts. The recharge summary
     * methods add both counts into their order total.
     */
    private long otherRechargeTotalCount;// 公众号 充值 总单数
    private long otherRechargeTotalAmt;// 公众号充值金额

    private long otherGiftTotalCount;// 公众号 赠送总单数
    private long otherGiftTotalAmt;// 公众号赠送金额
    /**
     * getDiscountList adds each of these discount amounts into discountAmt, and each gets its own
     * row there only when it is above zero.
     */
    public long couponAmt;              // 优惠券优惠金额
    public long integralDeductionAmt;    // 积分优惠金额
    public long thirdCouponAmt;          // 第三方外卖优惠金额
    public long memberDayDisAmt;        // 会员活动优惠
    /**
     * parseOilData overwrites totalOilGunAmount and the three oil totals below with values taken
     * from oliResData and shiftGoodsSpecData.
     */
    public long totalOilGunAmount;      //油枪总销售金额

    public double totalOilVarietyVolume;    //油品总销量
    public double totalOilGunVolume;        //油枪总销量
    public long totalOilVarietyAmount;      //油品总销售金额

    /**
     * Unlike the other discount sources, getDiscountList includes this whenever it is non-zero. A
     * negative value therefore lowers discountAmt and still gets a row.
     */
    public long freeConsumeAmt;          // 赠送账户消费金额
    /**
     * getNewTimecardBuyDetailData and getNewTimecardConsumeDetailData replace a null list here
     * with an empty one on this object.
     */
    public List<TimeCardModel> timesCardBuyList;      //次卡购买列表
    public List<TimeCardModel> timesCardConsumeList;    //次卡消费列表


    /**
     * These four amounts are also summed into discountAmt. packagePriceDisAmt is counted even in
     * the retail app, where its row is hidden.
     */
    public long singleGoodsDisAmt;          //单品促销折让
    public long packagePriceDisAmt;         //套餐加价/优惠
    public long memberPriceDisAmt;          //会员价优惠
    public long memberLevelDisAmt;          //会员等级折扣优惠

    public long timesCardTotalAmt;// 次卡购买总额
    public long oilCardTotalAmt;// 油卡总额
    public long memberLevelTotalAmt;// 等级总额

    /**
     * parseOilData overwrites this with getOilVarietyList, so it ends up sharing the list held by
     * shiftGoodsSpecData when that exists.
     */
    public List<SalesGoodsSpacModel> oilVarietyList;// 油品销售
    public List<SalesGoodsSpacModel> tableDataList;// 非油品商品销售

    @Expose(deserialize = false, serialize = false)
    public long discountCount = 0;              //优惠总单数
    @Expose(deserialize = false, serialize = false)
    public long discountAmt = 0;                //优惠总金额

    /**
     * When this is null, getDiscountList adds nothing and leaves discountAmt at zero. Otherwise
     * each entry's count and amount feed the totals, and blank names get a default label in place.
     */
    public List<GoodsDisStatisModel> goodsDisStatisList;    //其他优惠统计列表

    /**
     * Built on the first getDiscountList call. Later calls reuse it and only re-sort it, so inputs
     * changed afterwards do not show up in it.
     */
    @Expose(deserialize = false, serialize = false)
    private List<ShiftChangeItemModel<Long>> discountList = null;      //优惠金额列表

    /**
     * Built on the first getRechargeList call. Once it is non-null, otherRechargeTotalAmt is not
     * added into rechargeTotalAmt a second time.
     */
    @Expose(deserialize = false, serialize = false)
    private List<ShiftChangeItemModel<Long>> rechargeList = null;      //充值列表

    /**
     * Both getRechargeList and getNewRechargeDetailData replace a null list with an empty one.
     * Both also overwrite blank pay names with "CASH" in place.
     */
    public List<RechargeStatisRspModel> rechargeStatisList; //其他充值统计列表

    public long cashCount;          //现金单数
    public long cashAmt;            //现金金额
    public double cashRate;           //现金金额占比
    public long yfkCount;           //预付卡单数
    public long yfkAmt;             //预付卡金额
    public double yfkRate;            //预付卡金额占比
    public long yhkCount;           //银行卡单数
    public long yhkAmt;             //银行卡金额
    public double yhkRate;            //银行卡金额占比
    public long wechatCount;        //微信支付单数
    public long wechatAmt;          //微信支付金额
    public double wechatRate;         //微信支付金额占比
    public long alipayCount;        //支付宝支付单数
    public long alipayAmt;          //支付宝支付金额
    public double alipayRate;         //支付宝支付金额占比
    public long otherPayCount;      //其他支付单数
    public long otherPayAmt;        //其他支付金额
    public double otherPayRate;       //其他支付金额占比

    /**
     * getRateList passes this as the base for each rate. getHorizontalArrangeList shows it as the
     * rate of the closing total row.
     */
    public double totalRate;

    /**
     * When this list has entries, every payment view emits one row per entry and ignores
     * otherPayCount, otherPayAmt and otherPayRate. When it is null or empty, a single row built
     * from those three fields is used instead.
     */
    public List<OtherPayModel> otherPayList;    //其他支付方式列表

    @Expose(deserialize = false, serialize = false)
    public List<SalesGoodsSpacModel> specDataList = null;

    /**
     * Source of the oil-gun volume and amount. When it is null, or its totalNumber is null, the
     * getters return zero.
     */
    private OilResData oliResData;

    public long accountCount;           //挂账支付单数
    public long accountAmt;             //挂账支付金额

    /**
     * 渠道统计数据
     */
    public List<OrderChannelModel> orderChannelList;

    public List<ShiftTaxInfoModel> taxInfoList;

    /**
     * Reads from shiftGoodsSpecData, not from the field of the same name, and returns zero when
     * that object is absent.
     */
    public double getTotalOilVarietyVolume() {
        if (shiftGoodsSpecData != null) {
            return shiftGoodsSpecData.totalNumber;
        } else {
            return 0D;
        }
    }

    public long getTotalOilVarietyAmount() {
        if (shiftGoodsSpecData != null) {
            return shiftGoodsSpecData.totalSaleAmt;
        } else {
            return 0L;
        }
    }

    /**
     * When the source list exists, this returns that same list object, so edits to the result
     * change shiftGoodsSpecData. A missing source yields a new empty list on each call.
     */
    public List<SalesGoodsSpacModel> getOilVarietyList() {
        if (shiftGoodsSpecData != null) {
            if (shiftGoodsSpecData.specDataList != null) {
                return shiftGoodsSpecData.specDataList;
            } else {
                return new ArrayList<>();
            }
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * totalNumber is a boxed number here, so a null source and a null totalNumber both fall back
     * to 0.
     */
    public double getTotalOilGunVolume() {
        if (oliResData != null) {
            if (oliResData.totalNumber != null) {
                return oliResData.totalNumber.doubleValue();
            } else {
                return 0D;
            }
        } else {
            return 0D;
        }
    }

    public long getTotalOilGunAmount() {
        if (oliResData != null) {
            return oliResData.totalPayAmt;
        } else {
            return 0L;
        }
    }

    /**
     * Copies the five derived oil values into their public fields. Call it after
     * shiftGoodsSpecData and oliResData are filled, because nothing else refreshes these fields.
     * While a source is null, its getter gives zero or an empty list.
     */
    public void parseOilData() {
        oilVarietyList = getOilVarietyList();
        totalOilVarietyAmount = getTotalOilVarietyAmount();
        totalOilVarietyVolume = getTotalOilVarietyVolume();
        totalOilGunVolume = getTotalOilGunVolume();
        totalOilGunAmount = getTotalOilGunAmount();
    }

    public SalesGoodsStatisModel shiftGoodsSpecData;// 油品品规销售统计


    /**
     * 获取金额消息列表
     */
    public List<ShiftChangeItemModel<Long>> getAmtList() {
        // Each row carries one payment amount with totalAmt as its base.
        List<ShiftChangeItemModel<Long>> list = new ArrayList<>();

        ShiftChangeItemModel<Long> model = new ShiftChangeItemModel<Long>(I18nUtils.getString(R.string.xian_jin), cashAmt, totalAmt, 2);
        list.add(model);

        model = new ShiftChangeItemModel<Long>(I18nUtils.getString(R.string.pay_type_vip), yfkAmt, totalAmt, 2);
        list.add(model);
        model = new ShiftChangeItemModel<Long>(I18nUtils.getString(R.string.pay_type_bank_card), yhkAmt, totalAmt, 2);
        list.add(model);
        model = new ShiftChangeItemModel<Long>(I18nUtils.getString(R.string.wei_xin), wechatAmt, totalAmt, 2);
        list.add(model);
        model = new ShiftChangeItemModel<Long>(I18nUtils.getString(R.string.pay_type_alipay), alipayAmt, totalAmt, 2);
        list.add(model);


        // Adds either one row per other-payment entry or one aggregate row, never both. With two
        // entries, for example, the list holds seven rows before sorting.
        if (otherPayList != null && otherPayList.size() > 0) {
            for (int i = 0; i < otherPayList.size(); i++) {
                OtherPayModel otherPay = otherPayList.get(i);
                ShiftChangeItemModel<Long> model1 = new ShiftChangeItemModel<Long>(otherPay.payName, otherPay.totalAmt, totalAmt, 2);
                list.add(model1);
            }
        } else {
            model = new ShiftChangeItemModel<Long>(I18nUtils.getString(R.string.other_pay), otherPayAmt, totalAmt, 2);
            list.add(model);
        }

        // Collections.sort uses ShiftChangeItemModel's natural ordering, so the final row order
        // comes from that class, not from the order rows were added here.
        Collections.sort(list);
        return list;
    }

    /**
     * 获取数量列表
     */
    public List<ShiftChangeItemModel<Long>> getCountList() {
        // Mirrors getAmtList row for row, using counts against totalCount, so the two lists have
        // the same rows and size.
        List<ShiftChangeItemModel<Long>> list = new ArrayList<>();

        ShiftChangeItemModel<Long> model = new ShiftChangeItemModel<Long>(I18nUtils.getString(R.string.xian_jin), cashCount, totalCount, 1);
        list.add(model);

        model = new ShiftChangeItemModel<Long>(I18nUtils.getString(R.string.pay_type_vip), yfkCount, totalCount, 1);
        list.add(model);
        model = new ShiftChangeItemModel<Long>(I18nUtils.getString(R.string.pay_type_bank_card), yhkCount, totalCount, 1);
        list.add(model);
        model = new ShiftChangeItemModel<Long>(I18nUtils.getString(R.string.wei_xin), wechatCount, totalCount, 1);
        list.add(model);
        model = new ShiftChangeItemModel<Long>(I18nUtils.getString(R.string.pay_type_alipay), alipayCount, totalCount, 1);
        list.add(model);

        if (otherPayList != null && otherPayList.size() > 0) {
            for (int i = 0; i < otherPayList.size(); i++) {
                OtherPayModel otherPay = otherPayList.get(i);
                ShiftChangeItemModel<Long> model1 = new ShiftChangeItemModel<Long>(otherPay.payName, otherPay.totalCount, totalCount, 1);
                list.add(model1);
            }
        } else {
            model = new ShiftChangeItemModel<Long>(I18nUtils.getString(R.string.other_pay), otherPayCount, totalCount, 1);
            list.add(model);
        }

        Collections.sort(list);
        return list;
    }

    /**
     * 获取百分比列表
     */
    public List<ShiftChangeItemModel<Double>> getRateList() {
        // Rates are doubles taken as stored. Nothing here recomputes them from the amounts.
        List<ShiftChangeItemModel<Double>> list = new ArrayList<>();

        ShiftChangeItemModel<Double> model = new ShiftChangeItemModel<Double>(I18nUtils.getString(R.string.xian_jin), cashRate, totalRate, 3);
        list.add(model);

        model = new ShiftChangeItemModel<Double>(I18nUtils.getString(R.string.pay_type_vip), yfkRate, totalRate, 3);
        list.add(model);
        model = new ShiftChangeItemModel<Double>(I18nUtils.getString(R.string.pay_type_bank_card), yhkRate, totalRate, 3);
        list.add(model);
        model = new ShiftChangeItemModel<Double>(I18nUtils.getString(R.string.wei_xin), wechatRate, totalRate, 3);
        list.add(model);
        model = new ShiftChangeItemModel<Double>(I18nUtils.getString(R.string.pay_type_alipay), alipayRate, totalRate, 3);
        list.add(model);

        if (otherPayList != null && otherPayList.size() > 0) {
            for (int i = 0; i < otherPayList.size(); i++) {
                OtherPayModel otherPay = otherPayList.get(i);
                ShiftChangeItemModel<Double> model1 = new ShiftChangeItemModel<Double>(otherPay.payName, otherPay.totalRate, totalRate, 3);
                list.add(model1);
            }
        } else {
            model = new ShiftChangeItemModel<Double>(I18nUtils.getString(R.string.other_pay), otherPayRate, totalRate, 3);
            list.add(model);
        }

        Collections.sort(list);
        return list;
    }


    /**
     * Puts count, amount and rate for each payment method into one ShiftNewModel row, with the
     * same other-payment rule as the lists above.
     */
    public List<ShiftNewModel> getNewShiftData() {
        List<ShiftNewModel> list = new ArrayList<>();

        ShiftNewModel model = new ShiftNewModel(I18nUtils.getString(R.string.xian_jin), cashCount, cashAmt, cashRate);
        list.add(model);
        model = new ShiftNewModel(I18nUtils.getString(R.string.pay_type_vip), yfkCount, yfkAmt, yfkRate);
        list.add(model);
        model = new ShiftNewModel(I18nUtils.getString(R.string.pay_type_bank_card), yhkCount, yhkAmt, yhkRate);
        list.add(model);
        model = new ShiftNewModel(I18nUtils.getString(R.string.wei_xin), wechatCount, wechatAmt, wechatRate);
        list.add(model);
        model = new ShiftNewModel(I18nUtils.getString(R.string.pay_type_alipay), alipayCount, alipayAmt, alipayRate);
        list.add(model);

        if (otherPayList != null && otherPayList.size() > 0) {
            for (int i = 0; i < otherPayList.size(); i++) {
                OtherPayModel otherPay = otherPayList.get(i);
                ShiftNewModel newModel = new ShiftNewModel(otherPay.payName, otherPay.totalCount, otherPay.totalAmt, otherPay.totalRate);
                list.add(newModel);
            }
        } else {
            model = new ShiftNewModel(I18nUtils.getString(R.string.other_pay), otherPayCount, otherPayAmt, otherPayRate);
            list.add(model);
        }
        Collections.sort(list);
        return list;
    }

    /**
     * Builds one row per recognised channel entry. Repeated channel types give repeated rows here,
     * unlike the per-channel list methods below, which keep only the last value.
     */
    public List<ShiftNewModel> getNewShiftTotalData() {
        List<ShiftNewModel> list = new ArrayList<>();

        List<OrderChannelModel> modelList = orderChannelList;

        if (modelList != null) {
            for (OrderChannelModel orderChannelModel : modelList) {
                ShiftNewModel newModel = new ShiftNewModel();
                // Channel types must be non-null, because a switch on a null String throws
                // NullPointerException. Types outside these five cases, such as entries typed
                // EATIN or TAKEOUT, leave the name unset.
                switch (orderChannelModel.getChannelType()) {
                    case "EATIN_SCTE":
                        newModel.setName(I18nUtils.getString(R.string.mini_progrem_zq));
                        break;
                    case "EATIN_CASHIER":
                        newModel.setName(I18nUtils.getString(R.string.shou_yin_ji));
                        break;
                    case "TAKEOUT_ELEME":
                        newModel.setName(I18nUtils.getString(R.string.history_order_channel_ele));
                        break;
                    case "TAKEOUT_MEITUAN":
                        newModel.setName(I18nUtils.getString(R.string.const_channel_mt_take_out));
                        break;
                    case "TAKEOUT_SCTE":
                        newModel.setName(I18nUtils.getString(R.string.xiao_cheng_xu_wai_mai));
                        break;
                }
                // The name also serves as the match flag: only entries that got a label above are
                // filled in and kept.
                if (!TextUtils.isEmpty(newModel.getName())) {
                    newModel.setOriginalPrice(orderChannelModel.getTotalOrderDisAmt());
                    newModel.setCount(orderChannelModel.getTotalCount());
                    newModel.setAmt(orderChannelModel.getTotalReceivedAmt());
                    newModel.setPiecePrice(orderChannelModel.getAvgOrderAmt());
                    newModel.setDiscountPrice(orderChannelModel.getTotalDiscountAmt());
                    list.add(newModel);
                }
            }
        }
        Collections.sort(list);
        return list;
    }

    /**
     * 横向排布数据 交班用
     */
    public List<ShiftStatisticsItemModel<Long>> getHorizontalArrangeList() {
        // Same payment rows as getNewShiftData, built as ShiftStatisticsItemModel for the
        // horizontal layout.
        List<ShiftStatisticsItemModel<Long>> list = new ArrayList<>();

        ShiftStatisticsItemModel<Long> model = new ShiftStatisticsItemModel<Long>(I18nUtils.getString(R.string.xian_jin), cashCount, cashAmt, cashRate);
        list.add(model);

        model = new ShiftStatisticsItemModel<Long>(I18nUtils.getString(R.string.pay_type_vip), yfkCount, yfkAmt, yfkRate);
        list.add(model);
        model = new ShiftStatisticsItemModel<Long>(I18nUtils.getString(R.string.pay_type_bank_card), yhkCount, yhkAmt, yhkRate);
        list.add(model);
        model = new ShiftStatisticsItemModel<Long>(I18nUtils.getString(R.string.wei_xin), wechatCount, wechatAmt, wechatRate);
        list.add(model);
        model = new ShiftStatisticsItemModel<Long>(I18nUtils.getString(R.string.pay_type_alipay), alipayCount, alipayAmt, alipayRate);
        list.add(model);


        if (otherPayList != null && otherPayList.size() > 0) {
            for (int i = 0; i < otherPayList.size(); i++) {
                OtherPayModel otherPay = otherPayList.get(i);
                ShiftStatisticsItemModel<Long> newModel = new ShiftStatisticsItemModel<Long>(otherPay.payName, otherPay.totalCount, otherPay.totalAmt, otherPay.totalRate);

                list.add(newModel);
            }
        } else {
            model = new ShiftStatisticsItemModel<Long>(I18nUtils.getString(R.string.other_pay), otherPayCount, otherPayAmt, otherPayRate);
            list.add(model);
        }

        Collections.sort(list);

        // The total row is added after the sort so that it is always the last element. Adding it
        // before sorting could place it among the payment rows.
        model = new ShiftStatisticsItemModel<Long>(I18nUtils.getString(R.string.stock_total_c), totalCount, totalAmt, totalRate);
        list.add(model);

        return list;
    }

    /**
     * 将其他所有折扣转换成折扣列表
     */
    public List<ShiftChangeItemModel<Long>> getDiscountList() {
        // The whole build runs only once. discountAmt and discountCount are reset here so they
        // reflect this build alone.
        if (discountList == null) {

            discountList = new ArrayList<>();


            discountAmt = 0;
            discountCount = 0;
            // With a null goodsDisStatisList nothing below runs. The list stays empty and both
            // totals stay zero even if the scalar discount fields are set.
            if (goodsDisStatisList != null) {
                ShiftChangeItemModel<Long> model;
                // First pass: sums counts and amounts from the per-name entries. Names that
                // StringHelp.isEmpty reports empty are replaced in place with the
                // shou_yin_yuan_zhe_kou label, so the second pass has a name to label and switch
                // on.
                for (GoodsDisStatisModel disCount : goodsDisStatisList) {
                    discountCount += disCount.getTotalDisNum();
                    discountAmt += disCount.getTotalDisAmt();
                    if (StringHelp.isEmpty(disCount.getCashierDiscountName())) {
                        disCount.setCashierDiscountName(I18nUtils.getString(R.string.shou_yin_yuan_zhe_kou));
                    }
                }
                // The total is finished before any row is made, because every row uses the final
                // discountAmt as its base. Example: entries of 500 and 300 plus singleGoodsDisAmt
                // 200 and couponAmt 100 give discountAmt 1100, and each row then reports its
                // amount against 1100.
                if (singleGoodsDisAmt > 0) {
                    discountAmt += singleGoodsDisAmt;
                }
                if (packagePriceDisAmt > 0) {
                    discountAmt += packagePriceDisAmt;
                }
                if (memberPriceDisAmt > 0) {
                    discountAmt += memberPriceDisAmt;
                }
                if (memberLevelDisAmt > 0) {
                    discountAmt += memberLevelDisAmt;
                }

                if (couponAmt > 0) {
                    discountAmt += couponAmt;
                }

                if (integralDeductionAmt > 0) {
                    discountAmt += integralDeductionAmt;
                }

                if (thirdCouponAmt > 0) {
                    discountAmt += thirdCouponAmt;
                }
                if (memberDayDisAmt > 0) {
                    discountAmt += memberDayDisAmt;
                }
                // The test is non-zero, not positive, so a negative freeConsumeAmt reduces the
                // total.
                if (freeConsumeAmt != 0) {
                    discountAmt += freeConsumeAmt;
                }
                if (singleGoodsDisAmt > 0) {
                    model = new ShiftChangeItemModel<Long>(I18nUtils.getString(R.string.dan_pin_zhe_rang_jin_e), singleGoodsDisAmt, discountAmt, 2);
                    discountList.add(model);
                }
                // In the retail app the package row is left out, though its amount was already
                // added into discountAmt above.
                if (packagePriceDisAmt > 0 && !LMAppConfig.isRetailApp()) {
                    model = new ShiftChangeItemModel<Long>(I18nUtils.getString(R.string.tao_can_you_hui_jin_e), packagePriceDisAmt, discountAmt, 2);
                    discountList.add(model);
                }
                if (memberPriceDisAmt > 0) {
                    model = new ShiftChangeItemModel<Long>(I18nUtils.getString(R.string.hui_yuan_jia_you_hui_jin_e), memberPriceDisAmt, discountAmt, 2);
                    discountList.add(model);
                }
                if (memberLevelDisAmt > 0) {
                    model = new ShiftChangeItemModel<Long>(I18nUtils.getString(R.string.hui_yuan_deng_ji_you_hui_jin_e), memberLevelDisAmt, discountAmt, 2);
                    discountList.add(model);
                }
                if (couponAmt > 0) {
                    model = new ShiftChangeItemModel<Long>(I18nUtils.getString(R.string.you_hui_quan_you_hui_jin_e), couponAmt, discountAmt, 2);
                    discountList.add(model);
                }
                if (integralDeductionAmt > 0) {
                    model = new ShiftChangeItemModel<Long>(I18nUtils.getString(R.string.ji_fen_you_hui_jin_e), integralDeductionAmt, discountAmt, 2);
                    discountList.add(model);
                }
                if (thirdCouponAmt > 0) {
                    model = new ShiftChangeItemModel<Long>(I18nUtils.getString(R.string.di_san_fang_wai_mai_you_hui_jin_e), thirdCouponAmt, discountAmt, 2);
                    discountList.add(model);
                }
                if (memberDayDisAmt > 0) {
                    model = new ShiftChangeItemModel<Long>(I18nUtils.getString(R.string.hui_yuan_huo_dong_you_hui), memberDayDisAmt, discountAmt, 2);
                    discountList.add(model);
                }
                if (freeConsumeAmt != 0) {
                    model = new ShiftChangeItemModel<Long>(I18nUtils.getString(R.string.zong_hui_yuan_ka_zeng_song_zhang_hu_xiao_fei_jin_e), freeConsumeAmt, discountAmt, 2);
                    discountList.add(model);
                }


                // Second pass: one row per entry. The two literal names below get no count suffix,
                // and any other name gets one; for example, name "A" with 3 uses becomes "A(x3)".
                // Only names that match a literal exactly drop the suffix.
                for (GoodsDisStatisModel disCount : goodsDisStatisList) {

                    // 订单自定义折扣和抹零金额不显示次数
                    switch (disCount.getCashierDiscountName()) {
                        case "订单自定义折扣":
                        case "抹零金额":

                            discountList.add(new ShiftChangeItemModel<Long>(disCount.getCashierDiscountName(), disCount.getTotalDisAmt(), discountAmt, 2));
                            break;

                        default:
                            discountList.add(new ShiftChangeItemModel<Long>(disCount.getCashierDiscountName() + "(x" + disCount.getTotalDisNum() + ")", disCount.getTotalDisAmt(), discountAmt, 2));
                    }
                }
            }
        }
        // Sorts by each row's num field, largest first, on every call, including calls that reuse
        // the cached list. Collections.sort is stable, so rows with equal num keep their relative
        // order.
        Collections.sort(discountList, new Comparator<ShiftChangeItemModel<Long>>() {
            @Override
            public int compare(ShiftChangeItemModel<Long> o1, ShiftChangeItemModel<Long> o2) {
                long value = o1.num - o2.num;
                if (value > 0) {
                    return -1;
                } else if (value < 0) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        return discountList;
    }

    /**
     * Goes through getDiscountList, so it triggers the one-time build and gets the largest-first
     * order. Each row keeps only name and num, and names already carry any (xN) suffix.
     */
    public List<ShiftNewModel> getNewDisData() {
        List<ShiftChangeItemModel<Long>> list = getDiscountList();

        List<ShiftNewModel> list1 = new ArrayList<>();

        for (ShiftChangeItemModel<Long> model : list) {
            list1.add(new ShiftNewModel(model.name, model.num.longValue()));
        }
        return list1;
    }

    /**
     * 将其他所有充值转换成充值列表
     */
    public List<ShiftChangeItemModel<Long>> getRechargeList() {
        // Built only once; the change to rechargeTotalAmt below relies on this guard to happen a
        // single time per object.
        if (rechargeList == null) {

            rechargeList = new ArrayList<>();

            if (rechargeStatisList == null) {
                rechargeStatisList = new ArrayList<>();
            }
            if (rechargeStatisList != null) {
                ShiftChangeItemModel<Long> model;
                // Blank pay names become "CASH" in place before any row is labelled.
                for (RechargeStatisRspModel rechargeStatisRspModel : rechargeStatisList) {
                    if (StringHelp.isEmpty(rechargeStatisRspModel.getPayName())) {
                        rechargeStatisRspModel.setPayName("CASH");
                    }
                }
                // From here on rechargeTotalAmt includes otherRechargeTotalAmt, and every row
                // below uses that larger value as its base. Example: rechargeTotalAmt 5000 and
                // otherRechargeTotalAmt 1200 give 6200 after the first call, and it stays 6200 on
                // later calls.
                if (otherRechargeTotalAmt > 0) {
                    rechargeTotalAmt = rechargeTotalAmt + otherRechargeTotalAmt;
                }
                // 公众号充值列表
                if (otherRechargeTotalAmt > 0) {
                    model = new ShiftChangeItemModel<Long>(I18nUtils.getString(R.string.gong_zhong_hao_chong_zhi_jin_e) + "(x" + otherRechargeTotalCount + ")", otherRechargeTotalAmt, rechargeTotalAmt, 2);
                    rechargeList.add(model);
                }

                // 公众号赠送列表
                if (otherGiftTotalAmt > 0) {
                    // Gift rows are also measured against rechargeTotalAmt, and each is listed
                    // only when its amount is above zero.
                    model = new ShiftChangeItemModel<Long>(I18nUtils.getString(R.string.gong_zhong_hao_zeng_song_jin_e) + "(x" + otherGiftTotalCount + ")", otherGiftTotalAmt, rechargeTotalAmt, 2);
                    rechargeList.add(model);
                }
                // 赠送列表
                if (giftTotalAmt > 0) {
                    model = new ShiftChangeItemModel<Long>(I18nUtils.getString(R.string.chong_zhi_zeng_song_jin_e), giftTotalAmt, rechargeTotalAmt, 2);
                    rechargeList.add(model);
                }

                // Every statistics entry gets a row, even one with a zero amount, labelled with
                // its pay name and count, such as "CASH(x2)".
                for (RechargeStatisRspModel rechargeStatisRspModel : rechargeStatisList) {
                    model = new ShiftChangeItemModel<Long>(rechargeStatisRspModel.getPayName() + "(x" + rechargeStatisRspModel.getTotalCount() + ")", rechargeStatisRspModel.getTotalAmt(), rechargeTotalAmt, 2);
                    rechargeList.add(model);
                }


            }
        }
        // Largest num first, re-sorted on each call; equal values keep their relative order.
        Collections.sort(rechargeList, new Comparator<ShiftChangeItemModel<Long>>() {
            @Override
            public int compare(ShiftChangeItemModel<Long> o1, ShiftChangeItemModel<Long> o2) {
                long result = o1.num - o2.num;
                if (result > 0) {
                    return -1;
                } else if (result < 0) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        return rechargeList;
    }

    public List<ShiftNewModel> getNewRechargeData() {
        List<ShiftNewModel> list = new ArrayList<>();
        // getRechargeList adds the official-account recharge into rechargeTotalAmt once.
        getRechargeList();

        // The count total is rechargeTotalCount plus each of the three other counts that is
        // positive. Example: 10 + gift 3 + other recharge 2 + other gift 1 gives 16.
        long totalCount = rechargeTotalCount;
        // 赠送单数
        if (giftTotalCount > 0) {
            totalCount = totalCount + giftTotalCount;
        }
        // 公众号充值单数
        if (otherRechargeTotalCount > 0) {
            totalCount = totalCount + otherRechargeTotalCount;
        }
        // 公众号赠送单数
        if (otherGiftTotalCount > 0) {
            totalCount = totalCount + otherGiftTotalCount;
        }
        // The name slot holds the formatted rechargeTotalAmt, which already includes
        // otherRechargeTotalAmt. The third value is the two gift amounts combined.
        ShiftNewModel model = new ShiftNewModel("" + StringHelp.formatMoneyFen(rechargeTotalAmt), totalCount, giftTotalAmt + otherGiftTotalAmt);
        list.add(model);


        return list;
    }

    /**
     * Same totals as getNewRechargeData, but returns the single row directly and formats the
     * amount with formatSymbolMoneyFen.
     */
    public ShiftNewModel getNewRechargeOneData() {
        // getRechargeList adds the official-account recharge into rechargeTotalAmt once.
        getRechargeList();

        long totalCount = rechargeTotalCount;
        // 赠送单数
        if (giftTotalCount > 0) {
            totalCount = totalCount + giftTotalCount;
        }
        // 公众号充值单数
        if (otherRechargeTotalCount > 0) {
            totalCount = totalCount + otherRechargeTotalCount;
        }
        // 公众号赠送单数
        if (otherGiftTotalCount > 0) {
            totalCount = totalCount + otherGiftTotalCount;
        }
        ShiftNewModel model = new ShiftNewModel("" + StringHelp.formatSymbolMoneyFen(rechargeTotalAmt), totalCount, giftTotalAmt + otherGiftTotalAmt);

        return model;


    }

    /**
     * Does not use the cached recharge list or its gift and other-recharge rows. It lists only
     * rechargeStatisList entries, one row each, with no count suffix in the name.
     */
    public List<ShiftNewModel> getNewRechargeDetailData() {

        List<ShiftNewModel> list = new ArrayList<>();
        if (rechargeStatisList == null) {
            rechargeStatisList = new ArrayList<>();
        }
        if (rechargeStatisList != null) {

            for (RechargeStatisRspModel rechargeStatisRspModel : rechargeStatisList) {
                if (StringHelp.isEmpty(rechargeStatisRspModel.getPayName())) {
                    rechargeStatisRspModel.setPayName("CASH");
                }
            }

            for (RechargeStatisRspModel rechargeStatisRspModel : rechargeStatisList) {

                ShiftNewModel model = new ShiftNewModel(rechargeStatisRspModel.getPayName(), rechargeStatisRspModel.getTotalCount(), rechargeStatisRspModel.getTotalAmt());
                list.add(model);
            }
        }

        // Orders rows by amt, largest first; equal amounts keep their list order.
        Collections.sort(list, new Comparator<ShiftNewModel>() {
            @Override
            public int compare(ShiftNewModel o1, ShiftNewModel o2) {
                long result = o1.amt - o2.amt;
                if (result > 0) {
                    return -1;
                } else if (result < 0) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        return list;

    }


    /**
     * Adds one row per card entry in list order, without sorting. A null list is replaced by an
     * empty one on this object, which gives an empty result.
     */
    public List<ShiftNewModel> getNewTimecardConsumeDetailData() {

        List<ShiftNewModel> list = new ArrayList<>();
        if (timesCardConsumeList == null) {
            timesCardConsumeList = new ArrayList<>();
        }
        if (timesCardConsumeList != null && timesCardConsumeList.size() > 0) {

            for (TimeCardModel timeCardModel : timesCardConsumeList) {


                ShiftNewModel model = new ShiftNewModel(timeCardModel.cardName, timeCardModel.tradeCount, timeCardModel.tradeAmt);
                list.add(model);
            }
        }

        return list;

    }

    /**
     * Same as the consume variant, but reads timesCardBuyList.
     */
    public List<ShiftNewModel> getNewTimecardBuyDetailData() {

        List<ShiftNewModel> list = new ArrayList<>();
        if (timesCardBuyList == null) {
            timesCardBuyList = new ArrayList<>();
        }
        if (timesCardBuyList != null && timesCardBuyList.size() > 0) {

            for (TimeCardModel timeCardModel : timesCardBuyList) {


                ShiftNewModel model = new ShiftNewModel(timeCardModel.cardName, timeCardModel.tradeCount, timeCardModel.tradeAmt);
                list.add(model);
            }
        }

        return list;

    }

    /**
     * 渠道原价列表
     */
    public List<ShiftChangeItemModel<Long>> getChannelOriginlAmtList() {
        // Always returns five rows, one per channel, each against totalOrderDisAmt. A channel
        // missing from orderChannelList shows zero.
        List<ShiftChangeItemModel<Long>> channelList = new ArrayList<>();

        long eatInSale = 0;
        long mpSale = 0;
        long waiterSale = 0;
        long meituanSale = 0;
        long elemeSale = 0;
        List<OrderChannelModel> modelList = orderChannelList;
        if (modelList != null) {
            // Values are assigned, not added, so if a channel type appears twice the later entry's
            // value wins. Unknown types are ignored.
            for (OrderChannelModel orderChannelModel : modelList) {
                switch (orderChannelModel.getChannelType()) {
                    case "EATIN_SCTE":
                        mpSale = orderChannelModel.getTotalOrderDisAmt();
                        break;
                    case "EATIN_CASHIER":
                        eatInSale = orderChannelModel.getTotalOrderDisAmt();
                        break;
                    case "TAKEOUT_ELEME":
                        elemeSale = orderChannelModel.getTotalOrderDisAmt();
                        break;
                    case "TAKEOUT_MEITUAN":
                        meituanSale = orderChannelModel.getTotalOrderDisAmt();
                        break;
                    case "TAKEOUT_SCTE":
                        waiterSale = orderChannelModel.getTotalOrderDisAmt();
                        break;
                }
            }
        }
        ShiftChangeItemModel<Long> itemModel = new ShiftChangeItemModel<>(I18nUtils.getString(R.string.shou_yin_ji), eatInSale, totalOrderDisAmt, 2);
        channelList.add(itemModel);
        itemModel = new ShiftChangeItemModel<>(I18nUtils.getString(R.string.mini_progrem_zq), mpSale, totalOrderDisAmt, 2);
        channelList.add(itemModel);
        itemModel = new ShiftChangeItemModel<>(I18nUtils.getString(R.string.xiao_cheng_xu_wai_mai), waiterSale, totalOrderDisAmt, 2);
        channelList.add(itemModel);
        itemModel = new ShiftChangeItemModel<>(I18nUtils.getString(R.string.history_order_channel_ele), elemeSale, totalOrderDisAmt, 2);
        channelList.add(itemModel);
        itemModel = new ShiftChangeItemModel<>(I18nUtils.getString(R.string.const_channel_mt_take_out), meituanSale, totalOrderDisAmt, 2);
        channelList.add(itemModel);

        Collections.sort(channelList);

        return channelList;
    }

    /**
     * 渠道单数列表
     */
    public List<ShiftChangeItemModel<Long>> getChannelCountList() {
        // Same five-channel layout as getChannelOriginlAmtList, using order counts against
        // totalCount.
        List<ShiftChangeItemModel<Long>> channelList = new ArrayList<>();

        long eatInCount = 0;
        long mpCount = 0;
        long waiterCount = 0;
        long meituanCount = 0;
        long elemeCount = 0;
        List<OrderChannelModel> modelList = orderChannelList;
        if (modelList != null) {
            for (OrderChannelModel orderChannelModel : modelList) {
                switch (orderChannelModel.getChannelType()) {
                    case "EATIN_SCTE":
                        mpCount = orderChannelModel.getTotalCount();
                        break;
                    case "EATIN_CASHIER":
                        eatInCount = orderChannelModel.getTotalCount();
                        break;
                    case "TAKEOUT_ELEME":
                        elemeCount = orderChannelModel.getTotalCount();
                        break;
                    case "TAKEOUT_MEITUAN":
                        meituanCount = orderChannelModel.getTotalCount();
                        break;
                    case "TAKEOUT_SCTE":
                        waiterCount = orderChannelModel.getTotalCount();
                        break;
                }
            }
        }
        ShiftChangeItemModel<Long> itemModel = new ShiftChangeItemModel<>(I18nUtils.getString(R.string.shou_yin_ji), eatInCount, totalCount, 1);
        channelList.add(itemModel);
        itemModel = new ShiftChangeItemModel<>(I18nUtils.getString(R.string.mini_progrem_zq), mpCount, totalCount, 1);
        channelList.add(itemModel);
        itemModel = new ShiftChangeItemModel<>(I18nUtils.getString(R.string.xiao_cheng_xu_wai_mai), waiterCount, totalCount, 1);
        channelList.add(itemModel);
        itemModel = new ShiftChangeItemModel<>(I18nUtils.getString(R.string.history_order_channel_ele), elemeCount, totalCount, 1);
        channelList.add(itemModel);
        itemModel = new ShiftChangeItemModel<>(I18nUtils.getString(R.string.const_channel_mt_take_out), meituanCount, totalCount, 1);
        channelList.add(itemModel);

        Collections.sort(channelList);

        return channelList;
    }

    /**
     * 渠道销售额列表
     */
    public List<ShiftChangeItemModel<Long>> getChannelSaleAmtList() {
        // Same five-channel layout, using received amounts against totalAmt.
        List<ShiftChangeItemModel<Long>> channelList = new ArrayList<>();

        long eatInSale = 0;
        long mpSale = 0;
        long waiterSale = 0;
        long meituanSale = 0;
        long elemeSale = 0;
        List<OrderChannelModel> modelList = orderChannelList;
        if (modelList != null) {
            for (OrderChannelModel orderChannelModel : modelList) {
                switch (orderChannelModel.getChannelType()) {
                    case "EATIN_SCTE":
                        mpSale = orderChannelModel.getTotalReceivedAmt();
                        break;
                    case "EATIN_CASHIER":
                        eatInSale = orderChannelModel.getTotalReceivedAmt();
                        break;
                    case "TAKEOUT_ELEME":
                        elemeSale = orderChannelModel.getTotalReceivedAmt();
                        break;
                    case "TAKEOUT_MEITUAN":
                        meituanSale = orderChannelModel.getTotalReceivedAmt();
                        break;
                    case "TAKEOUT_SCTE":
                        waiterSale = orderChannelModel.getTotalReceivedAmt();
                        break;
                }
            }
        }
        ShiftChangeItemModel<Long> itemModel = new ShiftChangeItemModel<>(I18nUtils.getString(R.string.shou_yin_ji), eatInSale, totalAmt, 2);
        channelList.add(itemModel);
        itemModel = new ShiftChangeItemModel<>(I18nUtils.getString(R.string.mini_progrem_zq), mpSale, totalAmt, 2);
        channelList.add(itemModel);
        itemModel = new ShiftChangeItemModel<>(I18nUtils.getString(R.string.xiao_cheng_xu_wai_mai), waiterSale, totalAmt, 2);
        channelList.add(itemModel);
        itemModel = new ShiftChangeItemModel<>(I18nUtils.getString(R.string.history_order_channel_ele), elemeSale, totalAmt, 2);
        channelList.add(itemModel);
        itemModel = new ShiftChangeItemModel<>(I18nUtils.getString(R.string.const_channel_mt_take_out), meituanSale, totalAmt, 2);
        channelList.add(itemModel);

        Collections.sort(channelList);
        return channelList;
    }

    /**
     * 渠道均消列表
     */
    public List<ShiftChangeItemModel<Long>> getChannelAvgList() {
        List<ShiftChangeItemModel<Long>> channelList = new ArrayList<>();

        // Integer division of totalAmt by totalCount; for example, 10000 / 3 gives 3333. A
        // totalCount of zero throws ArithmeticException, which is caught, so the base stays 0.
        long avgAmt = 0;
        try {
            avgAmt = totalAmt / totalCount;
        } catch (Exception e) {
            e.printStackTrace();
        }


        long eatInSale = 0;
        long mpSale = 0;
        long waiterSale = 0;
        long meituanSale = 0;
        long elemeSale = 0;
        List<OrderChannelModel> modelList = orderChannelList;
        if (modelList != null) {
            // The per-channel averages come straight from each entry's getAvgOrderAmt; only the
            // base is computed in this method.
            for (OrderChannelModel orderChannelModel : modelList) {
                switch (orderChannelModel.getChannelType()) {
                    case "EATIN_SCTE":
                        mpSale = orderChannelModel.getAvgOrderAmt();
                        break;
                    case "EATIN_CASHIER":
                        eatInSale = orderChannelModel.getAvgOrderAmt();
                        break;
                    case "TAKEOUT_ELEME":
                        elemeSale = orderChannelModel.getAvgOrderAmt();
                        break;
                    case "TAKEOUT_MEITUAN":
                        meituanSale = orderChannelModel.getAvgOrderAmt();
                        break;
                    case "TAKEOUT_SCTE":
                        waiterSale = orderChannelModel.getAvgOrderAmt();
                        break;
                }
            }
        }
        ShiftChangeItemModel<Long> itemModel = new ShiftChangeItemModel<>(I18nUtils.getString(R.string.shou_yin_ji), eatInSale, avgAmt, 2);
        channelList.add(itemModel);
        itemModel = new ShiftChangeItemModel<>(I18nUtils.getString(R.string.mini_progrem_zq), mpSale, avgAmt, 2);
        channelList.add(itemModel);
        itemModel = new ShiftChangeItemModel<>(I18nUtils.getString(R.string.xiao_cheng_xu_wai_mai), waiterSale, avgAmt, 2);
        channelList.add(itemModel);
        itemModel = new ShiftChangeItemModel<>(I18nUtils.getString(R.string.history_order_channel_ele), elemeSale, avgAmt, 2);
        channelList.add(itemModel);
        itemModel = new ShiftChangeItemModel<>(I18nUtils.getString(R.string.const_channel_mt_take_out), meituanSale, avgAmt, 2);
        channelList.add(itemModel);

        Collections.sort(channelList);
        return channelList;

    }

    /**
     * 渠道优惠额列表
     */
    public List<ShiftChangeItemModel<Long>> getChannelDiscountList() {
        List<ShiftChangeItemModel<Long>> channelList = new ArrayList<>();

        long eatInSale = 0;
        long mpSale = 0;
        long waiterSale = 0;
        long meituanSale = 0;
        long elemeSale = 0;
        List<OrderChannelModel> modelList = orderChannelList;

        // The base for the channel discount rows is totalOrderDisAmt minus totalAmt; for example,
        // 12000 - 10500 gives 1500. It is negative when totalAmt is the larger value.
        long discountAmt = totalOrderDisAmt - totalAmt;
        if (modelList != null) {
            for (OrderChannelModel orderChannelModel : modelList) {
                switch (orderChannelModel.getChannelType()) {
                    case "EATIN_SCTE":
                        mpSale = orderChannelModel.getTotalDiscountAmt();
                        break;
                    case "TAKEOUT_MEITUAN":
                        meituanSale = orderChannelModel.getTotalDiscountAmt();
                        break;
                    case "EATIN_CASHIER":
                        eatInSale = orderChannelModel.getTotalDiscountAmt();
                        break;
                    case "TAKEOUT_ELEME":
                        elemeSale = orderChannelModel.getTotalDiscountAmt();
                        break;
                    case "TAKEOUT_SCTE":
                        waiterSale = orderChannelModel.getTotalDiscountAmt();
                        break;
                }
            }
        }
        ShiftChangeItemModel<Long> itemModel = new ShiftChangeItemModel<>(I18nUtils.getString(R.string.shou_yin_ji), eatInSale, discountAmt, 2);
        channelList.add(itemModel);
        itemModel = new ShiftChangeItemModel<>(I18nUtils.getString(R.string.mini_progrem_zq), mpSale, discountAmt, 2);
        channelList.add(itemModel);
        itemModel = new ShiftChangeItemModel<>(I18nUtils.getString(R.string.xiao_cheng_xu_wai_mai), waiterSale, discountAmt, 2);
        channelList.add(itemModel);
        itemModel = new ShiftChangeItemModel<>(I18nUtils.getString(R.string.history_order_channel_ele), elemeSale, discountAmt, 2);
        channelList.add(itemModel);
        itemModel = new ShiftChangeItemModel<>(I18nUtils.getString(R.string.const_channel_mt_take_out), meituanSale, discountAmt, 2);
        channelList.add(itemModel);

        Collections.sort(channelList);
        return channelList;
    }


    /**
     * Returns the first entry typed EATIN, which is the list's own object, or else a fresh
     * OrderChannelModel, so the result is never null.
     */
    public OrderChannelModel getChannelEatInModel() {
        List<OrderChannelModel> modelList = orderChannelList;
        OrderChannelModel eatInModel = new OrderChannelModel();
        if (modelList != null) {
            for (OrderChannelModel orderChannelModel : modelList) {
                switch (orderChannelModel.getChannelType()) {
                    case "EATIN":
                        return orderChannelModel;
                }
            }
        }
        return eatInModel;
    }

    /**
     * Same lookup for the first entry typed TAKEOUT, with a new default object as the fallback.
     */
    public OrderChannelModel getChannelTakeOutModel() {
        List<OrderChannelModel> modelList = orderChannelList;
        OrderChannelModel takeOutModel = new OrderChannelModel();
        if (modelList != null) {
            for (OrderChannelModel orderChannelModel : modelList) {

                switch (orderChannelModel.getChannelType()) {
                    case "TAKEOUT":
                        return orderChannelModel;
                }
            }
        }
        return takeOutModel;
    }


}
