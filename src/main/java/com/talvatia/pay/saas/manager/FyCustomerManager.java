/*
 * Binds a member to a table by storing the member and its discount request as JSON rows through
 * SqliteProductManager, reads them back, and computes the member discount amounts for an order.
 * calcMemberDiscountAmt is the main entry: it resets the request and member, runs the member
 * price, level, member day and points calculators, which each write their result onto
 * MemberInfoModel, then copies into the request only the amounts whose codes match the request's
 * discount types. Other methods rebuild a combined payment type from an order's group pay map,
 * check a chosen pay type against the member's flags, and move coupons that do not fit the order
 * into the member's unusable list. The single eagerly created instance holds no changing fields;
 * all state lives on the models passed in.
 */
package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.log.DeviceLogUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.jarmodel.member.StairCouponInfo;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.TableCustomerModel;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

//设置餐台绑定的会员
public class FyCustomerManager {
    private static final String TAG = "FyCustomerManager";

    /**
     * Created once when the class loads; the private constructor below keeps other code from
     * making more.
     */
    private static FyCustomerManager instance = new FyCustomerManager();

    public static FyCustomerManager getInstance() {
        return instance;
    }

    private FyCustomerManager(){

    }

    // 绑定餐台与会员
    public void tableBindCustomer(DeskInfoModel deskModel,OrderModel orderModel, MemberInfoModel memberModel, OrderParams.OrderMemberDisReqData disCountModel) {
        // packageTableCustomerModel returns null when the member is null or both desk and order
        // are null, and that result is passed on to the store unchanged.
        TableCustomerModel model = packageTableCustomerModel(deskModel,orderModel,memberModel,disCountModel);
        SqliteProductManager.getInstance().saveOrUpdateTableCustomerModel(model);
    }

    public void checkCustomer(OrderModel orderModel){
        if(orderModel == null){
            return;
        }
        // Looks up the stored binding by table id only; the openid argument is null.
        TableCustomerModel customerModel =SqliteProductManager.getInstance().findTableCustomerModel(orderModel.getTableTalvatiaId(),null);
        if(customerModel == null){
            return;
        }
        // A stored binding whose order number differs from the current order belongs to an earlier
        // order on the same table, so the table's binding is deleted.
        if(customerModel.getOrderNo() != orderModel.getOrderNo()){
            clearCustomerInfo(orderModel.getTableTalvatiaId());
        }
    }

    // 绑定餐台与会员
    public void tableBindCustomer(OrderModel orderModel, MemberInfoModel memberModel, OrderParams.OrderMemberDisReqData disCountModel) {
        // Both order and member are required; without either nothing is saved.
        if(orderModel == null || memberModel == null){
            return;
        }
        // A missing request is replaced by an empty one so updateCustomerDis can fill it and a
        // disJson is always stored on this path.
        if(disCountModel == null){
            disCountModel = new OrderParams.OrderMemberDisReqData();
        }
        // Copies the order's discount types and member openid into the request before it is
        // serialized, so the stored disJson matches the order.
        updateCustomerDis(orderModel,disCountModel);
        // No desk is passed, so the table id and order number come from the order.
        TableCustomerModel model = packageTableCustomerModel(null,orderModel,memberModel,disCountModel);
        SqliteProductManager.getInstance().saveOrUpdateTableCustomerModel(model);
    }

    /**
     * Overwrites the request's two discount type codes and openid with the order's values; both
     * arguments must be non-null.
     */
    public void updateCustomerDis(OrderModel order, OrderParams.OrderMemberDisReqData disCountModel)  {
        disCountModel.setDiscountType(order.getDiscountType());
        disCountModel.setDiscountTypeExtra(order.getDiscountTypeExtra());
        disCountModel.setMemberOpenId(order.getMemberOpenId());
    }

    /**
     * Returns null when no row exists for the table, its JSON is empty, or parsing fails.
     */
    public MemberInfoModel findCustomerByTableId(String tableId){
        TableCustomerModel model = SqliteProductManager.getInstance().findTableCustomerModel(tableId,null);
        return parseCustomerModel(model);
    }

    /**
     * An empty openid returns null without querying; otherwise the row is looked up by openid with
     * a null table id.
     */
    public MemberInfoModel findCustomerByOpenId(String openid){
        if(TextUtils.isEmpty(openid)){
            return null;
        }
        TableCustomerModel model = SqliteProductManager.getInstance().findTableCustomerModel(null,openid);
        return parseCustomerModel(model);
    }

    public MemberInfoModel parseCustomerModel(TableCustomerModel model){
        MemberInfoModel memberModel =null;
        // Parse errors are printed and swallowed, so the caller gets null exactly as if no member
        // were bound.
        if (model != null && !TextUtils.isEmpty(model.getJson())) {
            try {
                memberModel = ObjectJsonMapper.parseJsonObject(model.getJson(), MemberInfoModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return memberModel;
    }

    public OrderParams.OrderMemberDisReqData parseCustomerDisModel(TableCustomerModel model){
        OrderParams.OrderMemberDisReqData disModel =null;
        // Same contract as parseCustomerModel, but for the stored discount request JSON.
        if (model != null && !TextUtils.isEmpty(model.getDisJson())) {
            try {
                disModel = ObjectJsonMapper.parseJsonObject(model.getDisJson(), OrderParams.OrderMemberDisReqData.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return disModel;
    }


    private TableCustomerModel packageTableCustomerModel(DeskInfoModel deskModel, OrderModel orderModel, MemberInfoModel memberModel, OrderParams.OrderMemberDisReqData disCountModel) {
        // Needs a member and at least one of desk or order to build a row.
        if ((deskModel == null && orderModel == null )|| memberModel == null) {
            return null;
        }
        TableCustomerModel tableCustomerModel = new TableCustomerModel();
        if(orderModel != null){
            tableCustomerModel.setTableTalvatiaId(orderModel.getTableTalvatiaId());
            tableCustomerModel.setOrderNo(orderModel.getOrderNo());
        }
        // When both desk and order are given, the desk's term id and order number win because they
        // are applied second.
        if(deskModel != null){
            tableCustomerModel.setTableTalvatiaId(deskModel.getTermId());
            tableCustomerModel.setOrderNo(deskModel.getOrderNo());
        }
        //会员优惠信息
        if (disCountModel != null) {
            // With no request the disJson field is left unset.
            tableCustomerModel.setDisJson(ObjectJsonMapper.toJson(disCountModel));
        }
        tableCustomerModel.setOpenId(memberModel.getOpenId());
        tableCustomerModel.setPhone(memberModel.getPhone());

        // The whole member is serialized so parseCustomerModel can rebuild it later.
        tableCustomerModel.setJson(ObjectJsonMapper.toJson(memberModel));
        return tableCustomerModel;
    }

    /**
     * 计算会员优惠的所有金额
     * @param orderModel
     * @param memberModel
     * @param disCountModel
     * @param isShowDisInfo
     */
    public synchronized void calcMemberDiscountAmt(OrderModel orderModel, MemberInfoModel memberModel, OrderParams.OrderMemberDisReqData disCountModel, boolean isShowDisInfo) {
        // Amounts from any earlier calculation are cleared on both objects first, so every path
        // below starts from zero; disCountModel must not be null.
        disCountModel.resetAmt(isShowDisInfo);
        if(memberModel != null){
            memberModel.resetDiscount();
        }
        // With no order or member the request is fully reset and nothing is calculated.
        if(orderModel == null || memberModel == null){
            disCountModel.reset();
            return;
        }
        disCountModel.setMemberOpenId(memberModel.getOpenId());
        StringBuffer bufferLog = new StringBuffer();
        // One buffer gathers the log lines of all four calculators between this start and the end
        // call; each calculator reads the order's detail list on its own, and the points step uses
        // the order's cashier discount amount, not the other results.
        DeviceLogUtils.packageLogStart(bufferLog,"订单号="+orderModel.getOrderNo()+"（流水号="+orderModel.getThirdOrderNo()+"）"+"计算会员价情况");
        //商品会员价计算
        getMemberPriceDisAmt(bufferLog,orderModel,memberModel);
        //订单会员等级优惠计算
        getMemberLevelDisAmt(bufferLog,orderModel,memberModel);
        //会员日优惠计算
        getMemberDayDisAmt(bufferLog,orderModel,memberModel);
        //积分抵扣计算
        getPointDecutAmt(bufferLog,orderModel,memberModel);
        DeviceLogUtils.packageLogEnd(bufferLog);

        // All four amounts now sit on the member, but only those named by the main and extra
        // discount types reach the request; e.g. types "03" and "01" copy the level amount and the
        // points amount and points, leaving member price and member day at their reset values.
        addDiscountTypeAmt(memberModel,disCountModel,disCountModel.getDiscountType());
        addDiscountTypeAmt(memberModel,disCountModel,disCountModel.getDiscountTypeExtra());
    }

    private void addDiscountTypeAmt(MemberInfoModel memberModel,OrderParams.OrderMemberDisReqData disCountModel,String dicountType){
        // An empty code copies nothing; "02" and any code not listed also copy nothing here.
        if(TextUtils.isEmpty(dicountType)){
            return;
        }
        // 01=积分、02=优惠券、03=会员等级、04=会员价、05=会员日
        // 当前优惠类型为积分时设置积分相关参数
        switch (dicountType){
            // Member price also carries the points that the member price needs.
            case "04"://商品会员价
                disCountModel.setMemberPriceDisAmt(memberModel.getMemberPriceDisAmt());
                disCountModel.setMemberPoints(memberModel.getMemberPoints());
                break;
            case "01"://积分抵扣
                disCountModel.setIntegralDeductionAmt(memberModel.getDecutAmt());
                disCountModel.setIntegral(memberModel.getDecutPoint());
                break;
            case "03"://会员等级优惠
                disCountModel.setMemberLevelDisAmt(memberModel.getMemberLevelDisAmt());
                break;
            case "05"://会员日优惠
                disCountModel.setMemberDayDisAmt(memberModel.getMemberDayDisAmt());
                break;
            case "02"://优惠券
                break;
        }
    }

    /**
     * 判断商品是否参与会员金额优惠
     * @param productModel
     * @return
     */
    private boolean isCanMemberDiscount(OrderProductModel productModel){
        // A line takes part only when it is not deleted, not a pre-amount line, confirmed, not
        // fixed-price, and either not limited to product discounts or the logged-in user allows
        // single share discounts; the login user model must be present.
        return !productModel.isDelete() && !productModel.isPreAmt() && productModel.isDishConfirm() && !productModel.isFixedPriceGoods() && !(productModel.isOnlyProductDis() && !LoginCtrl.getInstance().getUserModel().isCanSingleShareDiscount());
    }

    /**
     * 计算商品会员价优惠
     * @param buffer
     * @param orderModel
     * @param memberModel
     */
    public void getMemberPriceDisAmt(StringBuffer buffer,OrderModel orderModel,MemberInfoModel memberModel){
        // Zeroed first so each early return below leaves no member price amount or points.
        memberModel.setMemberPriceDisAmt(0);
        memberModel.setMemberPoints(0);
        // Store-wide switch on the logged-in user; when off, no line gets a member price.
        if(!LoginCtrl.getInstance().getUserModel().isShowMemberPrice()){
            DeviceLogUtils.packageLog(buffer,"计算商品会员价优惠："+" isMemberDiscount="+"0,不允许参与会员优惠");
            return;
        }
        if(!memberModel.isCanMemberPrice()){
            DeviceLogUtils.packageLog(buffer,"计算商品会员价优惠："+" isCanMemberPrice=false,不允许参与会员优惠");
            return;
        }
        long amt = 0;
        long points = 0;
        for (OrderProductModel detailModel:orderModel.getDetailList()) {
            if(!isCanMemberDiscount(detailModel)){
                continue;
            }
            // 套餐和团购商品也按会员价进行优惠折扣
             if (!detailModel.isGoodsDiscount() && detailModel.getGoodsMemberPrice() < detailModel.getGoodsPrice()) {
                amt += AmtHelps.goodsTotalAmt(detailModel.getGoodsPrice() - detailModel.getGoodsMemberPrice(),detailModel.getGoodsNumber());
                points += AmtHelps.goodsTotalAmt(detailModel.getGoodsMemberPoints(),detailModel.getGoodsNumber());
            }
        }
        DeviceLogUtils.packageLog(buffer,"计算商品会员价优惠："+"amt="+amt+" point="+points);
        // All or nothing: if the member's total points are below the points the lines need, no
        // member price applies and both values stay zero.
        if(memberModel.getTotalPoint() < points){
            DeviceLogUtils.packageLog(buffer," 会员价所需积分 "+points+" 会员剩余积分="+memberModel.getTotalPoint()+" 会员价不可用");
        }else {
            memberModel.setMemberPriceDisAmt(amt);
            memberModel.setMemberPoints(points);
        }
    }

    /**
     * 计算订单会员等级优惠
     * @param buffer
     * @param orderModel
     * @param memberModel
     */
    public void getMemberLevelDisAmt(StringBuffer buffer,OrderModel orderModel,MemberInfoModel memberModel){
        // Reset first so a member without level discount ends with zero.
        memberModel.setMemberLevelDisAmt(0);
        if(!memberModel.isCanMemberLevel()){
            DeviceLogUtils.packageLog(buffer,"计算会员等级优惠："+"不可使用会员等级优惠"+" getMemberLevelDisFlag="+memberModel.getMemberLevelDisFlag());
            return;
        }
        // The base is the sum of getTotalDisAmt over qualifying lines, i.e. the lines' amounts
        // after their existing discounts.
        long detailAmt = 0;
        for (OrderProductModel detailModel:orderModel.getDetailList()) {
            if(!isCanMemberDiscount(detailModel)){
                continue;
            }
            //如果可按金额优惠,将原有折扣计算后金额按等级规则进行优惠
            detailAmt += detailModel.getTotalDisAmt();

        }
        // Only a negative base stops here; a zero base continues and gives zero.
        if(detailAmt < 0){
            DeviceLogUtils.packageLog(buffer,"计计算会员等级优惠：" + "订单金额<="+"0,不支持会员等级优惠");
            return;
        }
        // Type "00" is a percentage: (100 - lDist) * base / 100 rounded down, e.g. lDist 88 and
        // base 12345 give 148140 / 100 = 1481. Any other type takes the fixed lDisAmt capped at
        // the base.
        boolean isDist = "00".equals(memberModel.getLcType());
        long levelDisAmt = 0;
        if(isDist){
            //折扣
            levelDisAmt =  BigDecimal.valueOf((100-memberModel.getLDist())*detailAmt).divide(BigDecimal.valueOf(100)).setScale(0, RoundingMode.DOWN).longValue();
        } else {
            //优惠金额不能大于订单金额
            levelDisAmt = memberModel.getLDisAmt();
            if(levelDisAmt > detailAmt){
                levelDisAmt = detailAmt;
            }
        }
        //如果等级金额优惠超过了最大限制金额，取最大限制金额
        if(memberModel.getLevelMaxDisAmt() > 0 && levelDisAmt > memberModel.getLevelMaxDisAmt()){
            levelDisAmt = memberModel.getLevelMaxDisAmt();
        }
        memberModel.setMemberLevelDisAmt(levelDisAmt);
        DeviceLogUtils.packageLog(buffer,"计算会员等级优惠：" + "可参与优惠订单金额="+detailAmt+" memberLevelDisAmt="+levelDisAmt+" 折扣类型："+(isDist ? "折扣" :"减免"));
    }

    /**
     * 计算会员日优惠
     * @param buffer
     * @param orderModel
     * @param memberModel
     */
    public void getMemberDayDisAmt(StringBuffer buffer,OrderModel orderModel,MemberInfoModel memberModel){
        // Reset first so a member without member day discount ends with zero.
        memberModel.setMemberDayDisAmt(0);
        if(!memberModel.isCanMemberDay()){
            DeviceLogUtils.packageLog(buffer,"计计算会员日优惠："+"不支持会员等级优惠"+" getMemberDayFlag="+memberModel.getMemberDayFlag());
            return;
        }
        // Same base as the level discount: qualifying lines' amounts after their existing
        // discounts.
        long detailAmt = 0;
        for (OrderProductModel detailModel:orderModel.getDetailList()) {
            if(!isCanMemberDiscount(detailModel)){
                continue;
            }
            //如果可按金额优惠,将原有折扣计算后金额按等级规则进行优惠
            detailAmt += detailModel.getTotalDisAmt();

        }
        // Here a zero base also stops the calculation.
        if(detailAmt <= 0){
            DeviceLogUtils.packageLog(buffer,"计计算会员日优惠：" + "订单金额<="+"0,不支持会员日优惠");
            return;
        }
        // Type "01" is a percentage: fixedDiscount 90 and base 5000 give 10 * 5000 / 100 = 500.
        // Otherwise the fixed amount is capped at the base; there is no further maximum.
        boolean isDist = "01".equals(memberModel.getMemberDayFixDisType());
        long memberDayDisAmt = 0;
        if(isDist){
            //折扣
            memberDayDisAmt =  BigDecimal.valueOf((100-memberModel.getFixedDiscount())*detailAmt).divide(BigDecimal.valueOf(100)).setScale(0, RoundingMode.DOWN).longValue();
        } else {
            //优惠金额不能大于订单金额
            memberDayDisAmt = memberModel.getMemberDayFixDisAmt();
            if(memberDayDisAmt > detailAmt){
                memberDayDisAmt = detailAmt;
            }
        }
        memberModel.setMemberDayDisAmt(memberDayDisAmt);
        DeviceLogUtils.packageLog(buffer,"计算会员日优惠：" + "可参与优惠订单金额="+detailAmt+" memberLevelDisAmt="+memberDayDisAmt+" 折扣类型："+(isDist ? "折扣" :"减免"));
    }

    public void getMemberLCouponDisAmt(StringBuffer buffer,OrderModel orderModel,MemberInfoModel memberModel){
    }

    /**
     * 计算积分抵扣优惠
     * @param buffer
     * @param orderModel
     * @param memberModel
     */
    public void getPointDecutAmt(StringBuffer buffer,OrderModel orderModel,MemberInfoModel memberModel){
        // Uses the order's cashier discount amount as the payable amount, no pre amount or
        // reserve, the order's fixed amount and no request.
        getPointDecutAmt(buffer,orderModel.getCashierDisAmt(),0,0,orderModel.getFixdAmt(),null,memberModel);
    }

    public void getPointDecutAmtOld(StringBuffer buffer, long payOrderAmt, long preAmt, long reserveAmt, long fixdAmt, OrderParams.OrderMemberDisReqData disCountModel, MemberInfoModel memberModel){
        // Reset first so every early return leaves no points deduction.
        memberModel.setDecutAmt(0);
        memberModel.setDecutPoint(0);

        // A pre amount is taken off the fixed amount, floored at zero, e.g. fixed 300 and pre 500
        // give 0.
        if(preAmt > 0 && fixdAmt > 0){
            fixdAmt = fixdAmt - preAmt;
            if(fixdAmt < 0){
                fixdAmt = 0;
            }
        }
        long orderAmt  = payOrderAmt - fixdAmt;
        if( orderAmt > 0 && memberModel.getDecutRuleItg() > 0){
            //兑换比例
            BigDecimal decutPr = BigDecimal.valueOf(memberModel.getDecutRuleAmt()).divide(BigDecimal.valueOf(memberModel.getDecutRuleItg()),2,RoundingMode.HALF_DOWN);
            //可用积分
            long totalUsablePoint = memberModel.getTotalPoint() - memberModel.getLockPoint();
            //所有积分可折扣金额
            long decutAmt = decutPr.multiply(BigDecimal.valueOf(totalUsablePoint)).longValue();
            //如果可折扣金额大于可参与优惠商品金额则取商品金额
            if(decutAmt > orderAmt){
                decutAmt = orderAmt;
            }
            if(decutAmt <= 0){
                DeviceLogUtils.packageLog(buffer,"计算会员积分优惠："+"不支持,积分最大可抵扣金额<=0");
                return;
            }
            //当前抵扣可使用积分，根据抵扣率反算
            long decutPoint = BigDecimal.valueOf(decutAmt).divide(decutPr,0,RoundingMode.DOWN).longValue();
            //是否有积分限制
            if(memberModel.isLimitPoint()){
                if(decutPoint > memberModel.getMaxUseItg()){
                    decutPoint = memberModel.getMaxUseItg();
                    //所有积分可折扣金额
                    decutAmt = decutPr.multiply(BigDecimal.valueOf(decutPoint)).longValue();
                }
            } else if(memberModel.isLimitAmt()){
                //计算可使用最大折扣比例
                long maxCutAmt = (long) Math.floor(BigDecimal.valueOf(orderAmt).multiply( BigDecimal.valueOf(memberModel.getItgMaxCutPer()).divide(BigDecimal.valueOf(100)).setScale(2,RoundingMode.HALF_DOWN)).doubleValue());
                //如果折扣金额大于最大折扣比例金额则按最大折扣金额计算
                if(decutAmt > maxCutAmt){
                    decutPoint = BigDecimal.valueOf(maxCutAmt).divide(decutPr,2,RoundingMode.HALF_DOWN).longValue();
                    decutAmt = maxCutAmt;
                }
            }
            memberModel.setDecutAmt(decutAmt);
            memberModel.setDecutPoint(decutPoint);
            DeviceLogUtils.packageLog(buffer,"计算会员积分优惠："+"可参与优惠订单金额="+orderAmt+" 可用积分="+ totalUsablePoint
                    +" 金额/积分抵扣比例="+memberModel.getDecutRuleAmt()+"/"+memberModel.getDecutRuleItg()+"="+decutPr+" 可抵扣金额："+decutAmt+" 可抵扣积分："+decutPoint);

        } else {
            DeviceLogUtils.packageLog(buffer,"计算会员积分优惠："+"不支持， 订单可参与优惠金额="+orderAmt+" payAmt="+payOrderAmt+" fixAmt="+fixdAmt+ " decutRuleItg="+memberModel.getDecutRuleItg());
        }
    }

    public void getPointDecutAmt(StringBuffer buffer, long payOrderAmt, long preAmt, long reserveAmt, long fixdAmt, OrderParams.OrderMemberDisReqData disCountModel, MemberInfoModel memberModel){
        // Reset first so every early return leaves no points deduction.
        memberModel.setDecutAmt(0);
        memberModel.setDecutPoint(0);

        // A pre amount reduces the fixed amount, floored at zero; the base is what remains of the
        // payable amount after the fixed amount.
        if(preAmt > 0 && fixdAmt > 0){
            fixdAmt = fixdAmt - preAmt;
            if(fixdAmt < 0){
                fixdAmt = 0;
            }
        }
        // 订单可参与优惠金额
        long orderAmt = payOrderAmt - fixdAmt;
        // 用户可用积分
        long useMaxPoint = memberModel.getTotalPoint() - memberModel.getLockPoint();
        // 积分抵扣规则，几积分抵扣几块
        long decutRuleItg = memberModel.getDecutRuleItg();
        // No deduction when the base, the rule's point count or the usable points (total minus
        // locked) is zero or negative.
        if(orderAmt <= 0 || decutRuleItg <= 0 || useMaxPoint <=0){
            DeviceLogUtils.packageLog(buffer,"计算会员积分优惠："+"不支持， 订单可参与优惠金额="+orderAmt+" payAmt="+payOrderAmt+" fixAmt="+fixdAmt+" useMaxPoint="+useMaxPoint+ " decutRuleItg="+decutRuleItg);
            return;
        }

        // 可用积分抵扣最大倍数，比如说积分抵扣规则是100积分抵扣20块钱，用户有5000积分，最大抵扣为50倍
        long orderPointNum = useMaxPoint / decutRuleItg;
        // Points are used only in whole multiples of the rule; e.g. rule 100 points for 2000 and
        // 5050 usable points give 50 multiples, so at most 50 * 2000 = 100000.
        if(orderPointNum <=0){
            DeviceLogUtils.packageLog(buffer,"计算会员积分优惠："+"不支持,积分最大可抵扣金额orderPointNum<=0");
            return;
        }
        // 最大积分抵扣金额
        long decutAmt = memberModel.getDecutRuleAmt() * orderPointNum;
        // 积分抵扣金额比例，1分值多少钱，比如说，100积分抵扣20块钱，那么1分值0.2块
        BigDecimal decutPr = BigDecimal.valueOf(memberModel.getDecutRuleAmt()).divide(BigDecimal.valueOf(decutRuleItg),2,RoundingMode.HALF_DOWN);
        // 抵扣金额不能超过订单可参与优惠金额
        if (decutAmt > orderAmt) {
            // Cap at the base: with base 30000 the 100000 above drops to 30000, which converts
            // back to 30000 * 100 / 2000 = 1500 points for the point-limit check. decutPr only
            // feeds the log; the amounts use the integer rule directly.
            decutAmt = orderAmt;
        }
        // 可抵扣积分
        long decutPoint = BigDecimal.valueOf(decutAmt).multiply(BigDecimal.valueOf(decutRuleItg)).divide(BigDecimal.valueOf(memberModel.getDecutRuleAmt()),0,RoundingMode.DOWN).longValue();
        // 抵扣上限策略
        if(memberModel.isLimitPoint()){
            // 积分限制策略，如果可抵扣积分超过抵扣上限，则取抵扣上限积分
            if(decutPoint > memberModel.getMaxUseItg()){
                // 按系统限制积分上限再次计算抵扣金额
                decutAmt = BigDecimal.valueOf(memberModel.getDecutRuleAmt()).multiply(BigDecimal.valueOf(memberModel.getMaxUseItg())).divide(BigDecimal.valueOf(decutRuleItg),0,RoundingMode.DOWN).longValue();
            }
        } else if(memberModel.isLimitAmt()){
            //计算可使用最大折扣比例
            // 点餐金额 * 积分抵扣上限
            long maxCutAmt = (long) Math.floor(BigDecimal.valueOf(orderAmt).multiply( BigDecimal.valueOf(memberModel.getItgMaxCutPer()).divide(BigDecimal.valueOf(100)).setScale(2,RoundingMode.HALF_DOWN)).doubleValue());
            //如果折扣金额大于最大折扣比例金额则按最大折扣金额计算
            if(decutAmt > maxCutAmt){
                // Only one limit applies: the point limit is checked first and, when points exceed
                // maxUseItg, the amount is recomputed from maxUseItg rounded down. The amount
                // limit caps at base * itgMaxCutPer / 100, e.g. 30000 at 30 gives 9000.
                decutAmt = maxCutAmt;
            }
        }

        // 最大可抵扣积分
        decutPoint = BigDecimal.valueOf(decutAmt).multiply(BigDecimal.valueOf(decutRuleItg)).divide(BigDecimal.valueOf(memberModel.getDecutRuleAmt()),2,RoundingMode.HALF_DOWN).longValue();
        // 不能整除判断，积分需按抵扣规则的整数倍使用
        if( (decutPoint % decutRuleItg ) != 0){
            // 完整的积分倍数
            long point_num = decutPoint / decutRuleItg;
            // Points are re-derived from the final amount; 9000 gives 450 points, not a multiple
            // of 100, so point_num is 4. With isOutPoint the points round up to 500 while the
            // amount stays 9000.
            if(memberModel.isOutPoint()){
                // 按照超出积分策略，向上取整
                decutPoint = (point_num + 1) * decutRuleItg;
            }else{
                // 按照不超过积分策略，按照向下取整策略
                 decutAmt = point_num * memberModel.getDecutRuleAmt();
                 // Otherwise both round down to whole multiples: amount 4 * 2000 = 8000 and points
                 // 400.
                 decutPoint = point_num * decutRuleItg;
            }
            // Only refreshed for the log line below.
            orderPointNum = decutPoint / decutRuleItg;
        }

        // Stored on the member; calcMemberDiscountAmt copies them into the request when a discount
        // type is "01".
        memberModel.setDecutAmt(decutAmt);
        memberModel.setDecutPoint(decutPoint);
        DeviceLogUtils.packageLog(buffer,"计算会员积分优惠："+"可参与优惠订单金额="+orderAmt+" 可用积分="+ useMaxPoint +" 可用积分倍数=" + orderPointNum
                +" 金额/积分抵扣比例="+memberModel.getDecutRuleAmt()+"/"+decutRuleItg+"="+decutPr+" 可抵扣金额："+decutAmt+" 可抵扣积分："+decutPoint);

    }

    //组合支付中使用，针对于合并支付，后续几种支付方式使用
    public PayTypeModel getGruoupPayTyeModel(OrderModel orderModel, List<PayTypeModel> payTypeModels){
        // Null order, empty group pay map or empty pay type list return null; payTypeModels itself
        // must not be null.
        if(orderModel ==null || orderModel.getGroupPayMap().size() == 0 ||  payTypeModels.size() == 0){
            return null;
        }
        // Returns on the first pay id, in the map's key order, that has entries and a matching pay
        // type; later ids are not looked at.
        Iterator<String> it = orderModel.getGroupPayMap().keySet().iterator();
        String payId;
        while (it.hasNext()){
            payId = it.next();
            List<GroupPayModel> muliPays = orderModel.getGroupPayMap().get(payId);
            if (muliPays.size() == 0){
                continue;
            }
            PayTypeModel payTypeModel =null;

            for(PayTypeModel item:payTypeModels){
                if(payId.equals(item.getPayId())){
                    payTypeModel = item;
                    break;
                }
            }
            if(payTypeModel == null){
                continue;
            }
            // The matched pay type from the caller's list is changed in place, its selected list
            // rebuilt from the group pay entries.
            payTypeModel.getSelectDiscountList().clear();
            boolean isGroupCoupon = payTypeModel.isPayGroupCoupon();
            for (GroupPayModel muli:muliPays){
                DiscountItemModel payDiscountTypeModel =null;
                // For a non group-coupon type the first entry always gets a new item; later
                // entries reuse the item in getDiscountList with the same id, updating that item
                // in place, and fall back to a new item when none matches.
                if(!isGroupCoupon && payTypeModel.getSelectDiscountList().size() > 0 ){
                    //不是团购，品牌只有一个，第一个可跟换金额，后续都是单独加到优惠中
                    for(DiscountItemModel item:payTypeModel.getDiscountList()){
                        if(muli.getCashierDiscountId() == item.getDisId()){
                            payDiscountTypeModel = item;
                            break;
                        }
                    }
                }
                if(payDiscountTypeModel == null){
                    payDiscountTypeModel = new DiscountItemModel();
                }
                payDiscountTypeModel.setDisId(muli.getCashierDiscountId());
                payDiscountTypeModel.setDisName(muli.getCashierDiscountName());
                payDiscountTypeModel.setSelectCount(muli.getCashierDiscountNum());
                payDiscountTypeModel.setActualReceipts(muli.getActualReceipts());
                payDiscountTypeModel.setDisType(muli.getGroupPayType());
                payDiscountTypeModel.setFaceValue(muli.getFaceValue());
                payDiscountTypeModel.couponCode=muli.getCashierCouponId();
                payTypeModel.getSelectDiscountList().add(payDiscountTypeModel);
            }
            // The returned object is the same instance held in payTypeModels.
            return payTypeModel;
        }
        return  null;
    }

    public void saveGroupPayTypeModel(OrderModel orderModel, PayTypeModel groupPayTypeModel){
    }

    /**
     * 保存组合支付信息到本地缓存，为空时删除缓存
     * @param orderModel
     * @param groupPayTypeModel
     */
    private void saveGroupPayTypeModelLocal(OrderModel orderModel, PayTypeModel groupPayTypeModel){
        try {
            // The key uses the order number when it is valid, else the third-party order number; a
            // null model removes the entry, otherwise its JSON is stored, and any exception is
            // printed and ignored.
            String key = orderModel.isVaildOrderNo() ? "groupPay_"+orderModel.getOrderNoStr() : "groupPay_"+orderModel.getThirdOrderNo();
            if(groupPayTypeModel == null){
                MmkvUtil.remove(key);
            } else {
                String value = ObjectJsonMapper.toJson(groupPayTypeModel);
                MmkvUtil.put(key, value);
            }
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    public void clearCustomerInfo(String tableId) {
        // An empty table id deletes nothing.
        if(TextUtils.isEmpty(tableId)){
            return;
        }
        SqliteProductManager.getInstance().deleteTableCustomerModelByTableId(tableId);
    }

    public boolean checkCustomerPayType(long payOrderAmt, String selectPayType,MemberInfoModel memberModel, OrderParams.OrderMemberDisReqData disCountModel){
        // No member, no request or a non-positive payable amount means the pay type is allowed.
        if(memberModel == null || disCountModel == null){
            return  true;
        }
        if(payOrderAmt <= 0){
            return true;
        }
        // Pay types other than "YFK" need the member's flag for using discounts with those
        // payments, then each discount amount above zero needs its own flag equal to "1"; the
        // first failing rule shows a toast and returns false.
        if (!"YFK".equals(selectPayType)){
            //微信 和支付宝使用优惠检查
            if (!memberModel.isWeiChatAliUseCoupon()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shi_yong_hui_yuan_ka_zhi_fu_ihuo_tong_guo_shang_hu_guan_li_ping_tai_xiu_gai_ci_she_zhi));
                return false;
            }
            if (disCountModel.getIntegralDeductionAmt() > 0 && !"1".equals(memberModel.getPointDisFlag())) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shi_yong_hui_yuan_ka_zhi_fu_ibu_ke_shi_yong_ji_fen_di_kou));
                return false;
            }
            if (disCountModel.getCouponAmt() > 0 && !"1".equals(memberModel.getCouponDisFlag())) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shi_yong_hui_yuan_ka_zhi_fu_ibu_ke_shi_yong_you_hui_quan_di_kou));
                return false;
            }
            if (disCountModel.getMemberPriceDisAmt() > 0 && !"1".equals(memberModel.getMemPriceDisFlag())) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shi_yong_hui_yuan_ka_zhi_fu_ibu_ke_shi_yong_hui_yuan_jia_di_kou));
                return false;
            }
            if (disCountModel.getMemberLevelDisAmt() > 0 && !"1".equals(memberModel.getLevelDisFlag())) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shi_yong_hui_yuan_ka_zhi_fu_ibu_ke_shi_yong_hui_yuan_deng_ji_you_hui_di_kou));
                return false;
            }
            if (disCountModel.getMemberDayDisAmt() > 0 && !"1".equals(memberModel.getMemActivityDisFlag())) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shi_yong_hui_yuan_ka_zhi_fu_ibu_ke_shi_yong_hui_yuan_huo_dong_di_kou));
                return false;
            }
        } else {
            // 会员卡支付使用优惠检查
            if (!memberModel.isCanUseCoupon()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.hui_yuan_ka_zhi_fu_bu_neng_xiang_shou_hui_yuan_you_hui_qing_qu_xiao_you_hui_dhuo_tong_guo_shang_hu_guan_li_ping_tai_xiu_gai_ci_she_zhi));
                return false;
            }
        }
        return true;
    }

    public void setMemberDiscountInfo(OrderModel order,MemberInfoModel memberModel,OrderParams.OrderMemberDisReqData disCountModel){
        if(disCountModel != null && order != null){
            // The request is cleared even when no member is given, so it is left empty in that
            // case.
            disCountModel.reset();
            if(memberModel == null){
                return ;
            }
            // Rebuilds the request from amounts already on the order instead of recalculating
            // them.
            disCountModel.setMemberOpenId(order.getMemberOpenId());
            addDiscountType(order,disCountModel,order.getDiscountType());
            addDiscountType(order,disCountModel,order.getDiscountTypeExtra());
        }
    }

    private void addDiscountType(OrderModel order,OrderParams.OrderMemberDisReqData disCountModel,String dicountType){
        // Empty and "00" copy nothing. Unlike addDiscountTypeAmt, "02" copies the coupon amount
        // and "04" copies no points.
        if(TextUtils.isEmpty(dicountType) || "00".equals(dicountType)){
            return;
        }
        // 01=积分、02=优惠券、03=会员等级、04=会员价、05=会员日
        // 当前优惠类型为积分时设置积分相关参数
        switch (dicountType){
            case "04":
                disCountModel.setMemberPriceDisAmt(order.getMemberPriceDisAmt());
                break;
            case "05":
                disCountModel.setMemberDayDisAmt(order.getMemberDayDisAmt());
                break;
            case "03":
                disCountModel.setMemberLevelDisAmt(order.getMemberLevelDisAmt());
                break;
            case "01":
                disCountModel.setIntegralDeductionAmt(order.getIntegralDeductionAmt());
                break;
            case "02":
                disCountModel.setCouponAmt(order.getCouponAmt());
                break;
        }
    }


//点餐阶段,去除 不满足  使用规则的优惠卷
    public void checkCuoponList(OrderModel order, MemberInfoModel memberModel) {
        // The base for coupon rules is the order's goods amount after discounts.
        long orderAmt = order.getGoodsDisAmt();
        // The id set holds every line's goods id plus the related goods id from the local product
        // table; the found product is also attached to the line.
        Set<Long> orderGoodsIds = new HashSet<>(order.getDetailList().size());
        for(OrderProductModel item:order.getDetailList()){
            orderGoodsIds.add(item.getGoodsId());
            ProductModel tmpModel = SqliteProductManager.getInstance().findProductTable(item.getGoodsId());
            if(tmpModel != null){
                item.productModell = tmpModel;
                orderGoodsIds.add(tmpModel.getRelateGoodsId());
            }
        }
        // Coupons that fail are removed from the usable list through the iterator and collected in
        // cannotUseList.
        if (memberModel.getCanUseCouponList() != null && memberModel.getCanUseCouponList().size() > 0) {
            List<MemberCouponInfo> cannotUseList = new ArrayList<>(memberModel.getCanUseCouponList().size());
            Iterator<MemberCouponInfo> it = memberModel.getCanUseCouponList().iterator();
            while (it.hasNext()) {
                MemberCouponInfo next = it.next();
                // A product-limited coupon is dropped unless ArrayUtils.setContains holds for the
                // order's ids and the coupon's ids.
                if (next.isLimitProductToUse()) {
                    //商品券、商品折扣券
                    Set<Long> couponProdutIds = next.getGoodsIdSet();
                    if (!ArrayUtils.setContains(orderGoodsIds, couponProdutIds)) {
                        cannotUseList.add(next);
                        it.remove();
                        continue;
                    }
                } else {
                    // For type "03" the stairs are sorted by their own ordering and the first
                    // whose threshold does not exceed the base sets the coupon's fee and order
                    // amount; with no match the coupon keeps its earlier values.
                    if("03".equals(next.favbType)){
                        List<StairCouponInfo> stairPayInfoList = next.getStairInfoList();
                        Collections.sort(stairPayInfoList);
                        for(StairCouponInfo item:stairPayInfoList){
                            if(orderAmt < item.stairCreatePer){
                                continue;
                            }
                            next.setCouponFee(item.stairCouponFee);
                            next.setOrderAmt(item.stairCreatePer);
                            break;
                        }
                    } else if("02".equals(next.favbType)){
                        //指定商品
                        if(!ArrayUtils.setContains(orderGoodsIds, next.getGoodsIdSet())) {
                            // A type "02" coupon is dropped unless ArrayUtils.setContains holds
                            // for the order's ids and the coupon's goods ids.
                            cannotUseList.add(next);
                            it.remove();
                            continue;
                        }
                    }
                }
                // 校验是否满足优惠券使用条件
                if (!ProductUtils.isCanCustomerCoupon(orderAmt, next)) {
                    // Any coupon still left must also pass ProductUtils.isCanCustomerCoupon
                    // against the base amount.
                    cannotUseList.add(next);
                    it.remove();
                }
            }
            // The dropped coupons are appended to an existing unusable list, or become that list
            // when there is none.
            if(memberModel.getCannotUseCouponList() == null){
                memberModel.setCannotUseCouponList(cannotUseList);
            } else {
                memberModel.getCannotUseCouponList().addAll(cannotUseList);
            }
        }
    }

}
