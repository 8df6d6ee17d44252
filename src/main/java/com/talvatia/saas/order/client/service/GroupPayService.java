/*
 * Works out how many group-buy vouchers of each kind an order can take, and checks whether the
 * vouchers chosen at the cashier deduct more than the order allows. Both public methods first get
 * the order's payable amounts from OrderDisService, in "init" or "check" mode. The init path
 * writes a maximum deduct amount, a count and an availability flag onto each voucher detail in
 * place, then wraps the request's own lists for return. The check path replays each voucher's face
 * value against one shared GrouponCalcInfo and builds a message for the selected voucher.
 */
package com.talvatia.saas.order.client.service;

import com.talvatia.saas.order.client.data.GroupPayDetail;
import com.talvatia.saas.order.client.data.GroupPayDisInfo;
import com.talvatia.saas.order.client.data.req.GroupPayRequireData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.groupon.CheckGrouponDisResp;
import com.talvatia.saas.order.client.groupon.GrouponCalcInfo;
import com.talvatia.saas.order.client.groupon.GrouponDisCalculator;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.service.calculator.LimitDisTypeIniter;
import com.talvatia.saas.order.client.service.calculator.OrderDisRspDataIniter;
import com.talvatia.saas.order.client.util.CollectionUtil;
import com.talvatia.saas.order.client.util.DateUtils;
import com.talvatia.saas.order.client.util.LogUtil;
import com.talvatia.saas.order.client.util.MathUtil;
import com.talvatia.saas.order.client.util.StringUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupPayService {
    private OrderDisRspDataIniter orderDisRspDataIniter = new OrderDisRspDataIniter();
    private LimitDisTypeIniter limitDisTypeIniter = new LimitDisTypeIniter();
    private OrderDisService orderDisService = new OrderDisService();

    /**
     * 初始化团购券可用数据，返回数据构造
     */

    public List<GroupPayDisInfo> initGrouponInfo(OrderDisReqData orderDisReqData){
        LogUtil.error("initGrouponInfo orderDisReqData:", orderDisReqData);
        // The order calculation runs before the empty-list test below, so it happens even when no
        // vouchers were sent.
        OrderDisCalcRspData orderDisCalcRspData = orderDisService.calcGoodsPayAmt4GroupPay(orderDisReqData,"init");
        // Missing require data or an empty voucher list returns a new empty list, never null.
        if (orderDisReqData.getUserRequireDisData() == null || CollectionUtil.isEmpty(orderDisReqData.getUserRequireDisData().getGroupPayList())) {
            return new ArrayList<GroupPayDisInfo>();
        }
        List<GroupPayDisInfo> groupPayDisList = initGrouponDisCount(orderDisReqData, orderDisCalcRspData);
        LogUtil.error("initGrouponInfo groupPayDisList:",groupPayDisList);
        return groupPayDisList;
    }

    /**
     * 合并支付校验团购券是否超额抵扣
     *
     * @param orderDisReqData
     * @return
     */
    public CheckGrouponDisResp checkGroupPayDis(OrderDisReqData orderDisReqData) {
        LogUtil.info("checkGroupPayDis orderDisReqData:", orderDisReqData);
        // Passes "check" where the init path passes "init"; the result feeds both the
        // over-deduction replay and the amounts in the message.
        OrderDisCalcRspData orderDisCalcRspData = orderDisService.calcGoodsPayAmt4GroupPay(orderDisReqData,"check");

        //设置提示信息如下
        //当前实收金额为21元，券面值为100元，最多可抵扣7元
        //当前实收金额为21元，券面值为100元，排除不可用商品后最多可抵扣7元
        //当前实收金额为21元，券面值为100元，含固价商品金额5元，排除固价后最多可抵扣7元
        return checkGrouponOverDis(orderDisReqData, orderDisCalcRspData);

    }

    /**
     * 团购券整单和部分商品可用
     * 校验张数和减免功能
     */
    private List<GroupPayDisInfo> initGrouponDisCount(OrderDisReqData orderDisReqData, OrderDisCalcRspData orderDisCalcRspData) {
        Long nonFixedAmt;
        // Maps disId to the total cashier discount count already applied, summed across every
        // voucher kind, so per-id limits can be enforced below.
        Map<Long, Long> calced = new HashMap<Long, Long>();

        // 提前统计每种券已减免的张数
        for (GroupPayRequireData gprd : orderDisReqData.getUserRequireDisData().getGroupPayList()) {
            if (gprd == null || !CollectionUtil.isNotEmpty(gprd.getGroupPayInfoList())) {
                continue;
            }
            for (GroupPayDetail gpd : gprd.getGroupPayInfoList()) {
                // The same disId in several kinds adds up, e.g. counts 1 and 2 give 3.
                if(calced.containsKey(gpd.getDisId())){
                    calced.put(gpd.getDisId(),calced.get(gpd.getDisId())+gpd.getCashierDiscountNum());
                }else {
                    calced.put(gpd.getDisId(),gpd.getCashierDiscountNum());
                }

            }
        }

        long disCount;
        for (GroupPayRequireData gprd : orderDisReqData.getUserRequireDisData().getGroupPayList()) {
            // 循环每种团购券
            if (gprd == null || !CollectionUtil.isNotEmpty(gprd.getGroupPayInfoList())) {
                continue;
            }
            // 循环每种团购券内部的每张券
            for (GroupPayDetail gpd : gprd.getGroupPayInfoList()) {
                // A detail with a positive count keeps its earlier values; only details with a
                // count of zero or less get new figures.
                if(gpd.getCashierDiscountNum() > 0){
                    continue;//有减免张数的不用再次设置
                }
                if (CollectionUtil.isNotEmpty(gprd.getOptionalGoodsIdList())) {
                    // 设置了部分商品
                    Map<Long, List<ItemDisDetailData>> goodsMap = GrouponDisCalculator.getGoodsMap4Init(orderDisCalcRspData);
                    // For type "02" this sums grouponCalcAmt over goods in the optional list, and
                    // for "03" over goods outside it. Any other type leaves 0, so both the amount
                    // and the count come out 0.
                    Long selectedAmt = 0L;
                    // 可用商品
                    if ("02".equals(gprd.getOptionalGoodsType())) {
                        // 循环商品详情
                        for(Map.Entry<Long, List<ItemDisDetailData>> entry : goodsMap.entrySet()){
                            if (!gprd.getOptionalGoodsIdList().contains(entry.getKey())) {
                                continue;
                            }
                            if(CollectionUtil.isEmpty(entry.getValue())){
                                continue;
                            }
                            // 循环优惠详情
                            for (ItemDisDetailData item : entry.getValue()){
                                selectedAmt += item.getGrouponCalcAmt();
                            }
                        }
                    }else if("03".equals(gprd.getOptionalGoodsType())){
                        // 循环商品详情
                        for(Map.Entry<Long, List<ItemDisDetailData>> entry : goodsMap.entrySet()){
                            if (gprd.getOptionalGoodsIdList().contains(entry.getKey())) {
                                continue;
                            }
                            if(CollectionUtil.isEmpty(entry.getValue())){
                                continue;
                            }
                            // 循环优惠详情
                            for (ItemDisDetailData item : entry.getValue()){
                                selectedAmt += item.getGrouponCalcAmt();
                            }
                        }
                    }else {
                        selectedAmt = 0L;
                    }
                    // 可优惠金额与指定商品金额取小
                    nonFixedAmt = Math.min(orderDisCalcRspData.getGrouponCalcInfo().getDisAmt(), selectedAmt);
                } else if (gprd.isFixGoodsCanDis()) {
                    // 固价商品可抵扣
                    nonFixedAmt = orderDisCalcRspData.getGrouponCalcInfo().getDisAmt();
                } else {
                    // 固价商品不可抵扣
                    nonFixedAmt = orderDisCalcRspData.getGrouponCalcInfo().getNonFixedAmt();
                }
                // 计算最多可抵扣多少张
                disCount = getAvailableDisCount(nonFixedAmt, gpd.getFaceValue(), gprd.isCanOverDis());
                // The cap against face value times count is applied only when a limit is set.
                // Unlimited vouchers keep the uncapped amount.
                if (gpd.getLimitNum() > 0) {
                    // 按数量限制，数量受限制重新计算
                    LogUtil.info("initGrouponDisCount 限制张数重算价格和张数");
                    // 优惠张数
                    disCount = Math.min(gpd.getLimitNum(), disCount);
                    if(calced.containsKey(gpd.getDisId())){
                        Long calcCount = calced.get(gpd.getDisId());
                        // 优惠张数超过，减去张数超过部分
                        if (calcCount + disCount > gpd.getLimitNum()) {
                            // For example, a limit of 3, an already-applied count of 2 and a
                            // computed count of 3 give min(3,3)=3, then 2+3>3 trims it to 1.
                            disCount = gpd.getLimitNum() - calcCount;
                        }
                    }
                    // 优惠张数不超出面值金额总和
                    nonFixedAmt = Math.min(nonFixedAmt, gpd.getFaceValue() * disCount);
                }
                //设置用券信息
                gpd.setAvailableMaxDisAmt(nonFixedAmt);
                gpd.setAvailableDisCount(disCount);
                // 设置券的可用状态
                boolean unavailable = setGrouponAvailableState(orderDisReqData, gprd);
                gpd.setAvailable(!unavailable);
            }
        }
        // 构造返回数据
        List<GroupPayDisInfo> constructGroupPayDisList = constructDisData(orderDisReqData);

        return constructGroupPayDisList;
    }

    /**
     * 合并支付校验团购券抵扣数据是否超额
     *
     * @param orderDisReqData   请求参数
     * @param orderDisCalcRspData 订单可用优惠数据
     * @return 返回
     */
    private CheckGrouponDisResp checkGrouponOverDis(OrderDisReqData orderDisReqData, OrderDisCalcRspData orderDisCalcRspData) {
        GroupPayDetail selectedGpd = null;
        GroupPayRequireData selectedGprd = null;


        // 初始化计算数据
        GrouponCalcInfo gci = new GrouponCalcInfo(orderDisCalcRspData.getFixedPriceTotalAmt(), orderDisCalcRspData.getCurrentDisAmtOutFixed());
        // Built once and passed to setCalcInfo for each kind, which returns the goods map that
        // kind works against.
        Map<Long, List<ItemDisDetailData>> goodsMap = GrouponDisCalculator.getGoodsMap(orderDisCalcRspData);


        // 1、计算金额是否超过，循环面值，也就是减免张数
        for (GroupPayRequireData gprd : orderDisReqData.getUserRequireDisData().getGroupPayList()) {
            // 循环每种团购券
            if (!CollectionUtil.isNotEmpty(gprd.getGroupPayInfoList())) {
                continue;
            }
            // 初始化计算配置
            gci.setGrouponConfig(gprd.isFixGoodsCanDis(), gprd.isCanOverDis());
            Map<Long, List<ItemDisDetailData>> newGoodsMap = GrouponDisCalculator.setCalcInfo(gci, gprd, goodsMap);
            // 循环每种团购券内部的每张券
            for (GroupPayDetail gpd : gprd.getGroupPayInfoList()) {
                // 记录选中的券
                if (gpd.isSelected()) {
                    // If several details are selected, the last one seen wins.
                    selectedGpd = gpd;
                    selectedGprd = gprd;
                }
                // 循环面值
                if (calcOver(gci, gprd, gpd, newGoodsMap, false)) {
                    // 张数还没用完就把金额用完了
                    return new CheckGrouponDisResp(true);
                }
            }
        }

        // 都没超过，校验选中的那张券
        if(selectedGpd != null && selectedGprd != null){
            gci.setGrouponConfig(selectedGprd.isFixGoodsCanDis(), selectedGprd.isCanOverDis());
            Map<Long, List<ItemDisDetailData>> newGoodsMap = GrouponDisCalculator.setCalcInfo(gci, selectedGprd, goodsMap);
            if (calcOver(gci, selectedGprd, selectedGpd, newGoodsMap, true)) {
                return new CheckGrouponDisResp(true);
            }
        }

        // A false response means nothing over-deducted. The message fields below are filled only
        // when a voucher was selected.
        CheckGrouponDisResp resp = new CheckGrouponDisResp(false);

        //设置提示信息如下
        //当前实收金额为21元，券面值为100元，最多可抵扣7元
        //当前实收金额为21元，券面值为100元，排除不可用商品后最多可抵扣7元
        //当前实收金额为21元，券面值为100元，含固价商品金额5元，排除固价后最多可抵扣7元
        if(selectedGprd != null){
            // 2、计算最大抵扣金额
            Long disAmt = 0L;
            Long grouponAmt = 0L;
            if(CollectionUtil.isNotEmpty(selectedGprd.getGroupPayInfoList())){
                for (GroupPayDetail gpd : selectedGprd.getGroupPayInfoList()){
                    // For example, a face of 10000 with a count of 1 adds 10000. disAmt sums the
                    // cashierDiscountAmt that calcOver accumulated.
                    grouponAmt += gpd.getFaceValue() * gpd.getCashierDiscountNum();// 总面值
                    disAmt += gpd.getCashierDiscountAmt();
                }
            }

            StringBuilder desc = new StringBuilder(
                    MessageFormat.format("当前实收金额为{0}元，券面值为{1}元，",
                            MathUtil.fen2Yuan(orderDisCalcRspData.getOrderPayAmt())+"",
                            MathUtil.fen2Yuan(grouponAmt)+""
                            )
            );
            resp.setOrderPayAmt(orderDisCalcRspData.getOrderPayAmt());
            resp.setGrouponAmt(grouponAmt);
            resp.setMaxDisAmt(disAmt);
            // 指定可用，指定不可用，固价不可抵扣，固价可抵扣
            if("02".equals(selectedGprd.getOptionalGoodsType())){
                //当前实收金额为21元，券面值为100元，指定商品可用券最多可抵扣7元
                resp.setCode("800010");
                desc.append("指定商品可用券最多可抵扣" +MathUtil.fen2Yuan(disAmt) +"元");
            }else if("03".equals(selectedGprd.getOptionalGoodsType())){
                resp.setCode("800011");
                //当前实收金额为21元，券面值为100元，排除不可用商品后最多可抵扣7元
                desc.append("排除不可用商品后最多可抵扣" + MathUtil.fen2Yuan(disAmt) + "元");
            }else if(!selectedGprd.isFixGoodsCanDis()){
                //当前实收金额为21元，券面值为100元，含固价商品金额5元，排除固价后最多可抵扣7元
                resp.setCode("800013");
                resp.setFixedPriceAmt(orderDisCalcRspData.getFixedPriceTotalAmt());
                desc.append(MessageFormat.format("含固价商品金额{0}元，排除固价后最多可抵扣{1}元",
                        MathUtil.fen2Yuan(orderDisCalcRspData.getFixedPriceTotalAmt())+"",
                        MathUtil.fen2Yuan(disAmt)+""));
            }else{
                resp.setCode("800012");
                //当前实收金额为21元，券面值为100元，最多可抵扣7元
                desc.append("最多可抵扣" +  MathUtil.fen2Yuan(disAmt) + "元");
            }

            resp.setDesc(desc.toString());
        }


        return resp;
    }

    private boolean calcOver(GrouponCalcInfo gci, GroupPayRequireData gprd, GroupPayDetail gpd,
                             Map<Long, List<ItemDisDetailData>> goodsMap, boolean isCheck) {
        // For example, a count of 3 on the selected voucher gives 2 units in the first pass; the
        // check pass forces exactly 1.
        long availableDisCount = gpd.getCashierDiscountNum();
        if(gpd.isSelected()){
            availableDisCount--;//选中的券单独校验
        }
        if(isCheck){
            availableDisCount = 1;
        }
        for (long i = 0; i < availableDisCount; i++) {
            long faceValue = gpd.getFaceValue();
            // Tested before each unit, so the method reports over-deduction as soon as the
            // remaining amount cannot take another face value.
            if (checkOver(gci, faceValue)) {
                // === 超过了
                return true;
            }
            // 计算团购券优惠金额
            long preCashierDiscountAmt = gpd.getCashierDiscountAmt();
            boolean after = false;
            GrouponDisCalculator.calcDetail(gci,gprd,goodsMap,gpd,faceValue,after,null);
            // 累加抵扣金额
            gpd.setCashierDiscountAmt(preCashierDiscountAmt + gpd.getCashierDiscountAmt());
        }

        // 循环结束 没超过
        return false;
    }

    private boolean checkOver(GrouponCalcInfo gci, long faceValue) {
        // The non-fixed remaining amount is used unless fixed-price goods can be deducted. For
        // example, with 2100 left and a face of 10000, an over-deductible voucher is not over
        // (2100 > 0), while any other voucher is over (2100 < 10000).
        long checkAmt = gci.getCurNonFixedAmt();
        if (gci.isFixGoodsCanDis()) {
            checkAmt = gci.getCurDisAmt();
        }
        return (gci.isCanOverDis() ? checkAmt <= 0 : checkAmt < faceValue);
    }

    /**
     * 获得最多可抵扣多少张券
     *
     * @param nonFixPriceTotalAmt
     * @param faceValue
     * @param isCeil
     * @return
     */
    private long getAvailableDisCount(long nonFixPriceTotalAmt, long faceValue, boolean isCeil) {
        // For example, 2100 over a face of 1000 is 2.1, giving 3 with isCeil and 2 without.
        return (long) (isCeil ? Math.ceil(nonFixPriceTotalAmt * 1.0 / faceValue) :
                Math.floor(nonFixPriceTotalAmt * 1.0 / faceValue));
    }



    private List<GroupPayDisInfo> constructDisData(OrderDisReqData orderDisReqData) {
        List<GroupPayDisInfo> groupPayDisList = new ArrayList<>();
        // Adds one entry per voucher kind in request order, including kinds the loops above
        // skipped.
        for (GroupPayRequireData gprd : orderDisReqData.getUserRequireDisData().getGroupPayList()) {
            // === 组合数据
            GroupPayDisInfo groupPayDisInfo = new GroupPayDisInfo();
            groupPayDisInfo.setGroupPayType(gprd.getGroupPayType());
            groupPayDisInfo.setGroupPayName(gprd.getGroupPayName());
            groupPayDisInfo.setGroupPayDetailList(gprd.getGroupPayInfoList());

            groupPayDisList.add(groupPayDisInfo);
        }
        return groupPayDisList;

    }


    /**
     * 判断团购券是否不可用，返回true表示不可用
     */
    private boolean setGrouponAvailableState(OrderDisReqData orderDisReqData, GroupPayRequireData gprd) {

        // When hasExpire is "0", the voucher counts as available at once and none of the later
        // rules are checked.
        if ("0".equals(gprd.getHasExpire())) {
            return false;
        }

        // 节假日
        if ("0".equals(gprd.getIsAvailableHoliday()) && orderDisReqData.isHoliday()) {
            LogUtil.info("节假日不可用: " +gprd.getIsAvailableHoliday()+",当前时间点："+DateUtils.getCurrentDate());
            return true;
        }

        // 指定星期
        if (StringUtil.isNotEmpty(gprd.getDayOfWeek()) && checkWeekCannotUse(gprd)) {
            return true;
        }

        // 时间单段
        if (StringUtil.isEmpty(gprd.getEffectiveTime())) {
            if (StringUtil.isNotEmpty(gprd.getStartHours()) && StringUtil.isNotEmpty(gprd.getEndHours()) && checkHoursCannotUse(gprd)) {
                return true;
            }
        }
        // 解析多时间点字段
        if (StringUtil.isNotEmpty(gprd.getEffectiveTime()) && DateUtils.checkMoreHoursCannotUse(gprd.getEffectiveTime())) {
            LogUtil.info("多段时间点不符合："+gprd.getEffectiveTime()+",当前时间点："+new Date());
            return true;
        }

        // 比较是否永久， 0不永久，则比较日期是否生效
        if ("0".equals(gprd.getIsForever())) {
            // 比较日期
            if (StringUtil.isNotEmpty(gprd.getStartTm()) && StringUtil.isNotEmpty(gprd.getEndTm())) {
                boolean compDate = DateUtils.compDate(gprd.getStartTm(), gprd.getEndTm(), DateUtils.getCurrentDate());
                if (!compDate) {
                    LogUtil.info("日期不符合："+gprd.getStartTm()+"-"+gprd.getEndTm() +",当前日期："+DateUtils.getCurrentDate());
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检查方法，是否满足星期比较
     *
     * @param gprd
     * @return
     */
    private boolean checkWeekCannotUse(GroupPayRequireData gprd) {
        // 当前星期
        String weekDay = DateUtils.getWeekOfDate(new Date());
        // Strips the square brackets and splits on commas, e.g. "[1,2,3]" gives "1","2","3". These
        // are matched as exact strings against the current weekday value.
        List<String> list = Arrays.asList(gprd.getDayOfWeek().replaceAll("\\[|\\]", "").split(","));
        // 指定使用日期，日期不匹配
        if (!list.contains(weekDay)) {
            // 团购券不在使用星期内
            LogUtil.info("星期不符合："+gprd.getDayOfWeek()+",当前星期："+weekDay);
            return true;
        }
        return false;
    }

    /**
     * 检查方法，是否满足小时比较
     *
     * @param gprd
     * @return
     */
    private boolean checkHoursCannotUse(GroupPayRequireData gprd) {
        String[] times = new String[] { gprd.getStartHours(), gprd.getEndHours() };
        // Both hour bounds are parsed with the HHmm pattern and compared against the current time.
        boolean inTime = DateUtils.isInDate(new Date(), times, "HHmm");
        if (!inTime) {
            // 团购券不在使用小时内
            LogUtil.info("时间点不符合："+gprd.getStartHours()+"-"+gprd.getEndHours()+",当前时间点："+new Date());
            return true;
        }
        return false;
    }
}
