/*
 * Works out how a member's selected coupons split an order's payable amount across its product
 * lines, and keeps the chosen coupons in one map per coupon type. handleOrderData builds an
 * OrderProduct for each product line and takes out fixed-price goods and any member discount. It
 * groups the products by goods id and saves a cloned snapshot of them, which resetData copies back
 * to undo coupon deductions. checkCoupon decides which coupons to apply again and queues them for
 * a worker on a single-thread executor, which runs calculateCouponTest on each one. That method
 * subtracts coupon amounts from the products and from canOrderTotalAmt, records the selection, and
 * tells the UI through handler messages 1 and 2. initData must be called first, because
 * handleOrderData and checkCoupon both read vipModel and orderModel.
 */
package com.talvatia.pay.saas.views.vip;

import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.LongSparseArray;

import com.talvatia.pay.log.DeviceLogUtils;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.vip.OrderProduct;
import com.talvatia.pay.saas.params.VipPayParams;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Its state is changed both on the caller's thread and on the executor thread; only checkCoupon
 * and calculateCouponTest are synchronized on this instance.
 */
public class CouponActionDelegate implements HandleCouponAction {

    /**
     * Set when a coupon that cannot be combined gave a discount, so that the next combinable
     * coupon chosen in checkCoupon first clears everything.
     */
    boolean hasNotMultiUseCoupon = false;

    /**
     * Member discount type used by the last full rebuild; for codes "05", "04" and "03",
     * handleOrderData returns early when it gets the same type again, which keeps the current
     * split and selection.
     */
    public String currentDisCountType = "";

    /**
     * After handleOrderData it holds the sum of every listed product's handle amount; each coupon
     * that gives a discount subtracts its total from it.
     */
    public long canOrderTotalAmt = 0;    //待用于被优惠券拆分的订单金额

    /**
     * Snapshot of canOrderTotalAmt taken at the end of handleOrderData; resetData copies it back.
     */
    public long originOrderTotalAmt = 0;

    public long fixProductTotalAmt = 0;  //固价商品总额

    public long excludingProductTotalAmt = 0;   //不参与优惠券的优惠商品总额

    /**
     * Fixed-price products and excluded single-discount products are inserted at the front and the
     * rest are appended, so the last entry is one that takes part in the member discount split.
     */
    public List<OrderProduct> orderProductList = new ArrayList<>();

    /**
     * Scratch map that getSelectedCoupons rebuilds on each call from the four maps below.
     */
    private LinkedHashMap<Long, VipPayParams.CouponParam> selectCouponList = new LinkedHashMap<>();

    /**
     * Selection maps keyed by coupon id, one per favbType in addSelectedCoupons: "02" here, "00"
     * in fullDesc, "01" in dis and "03" in stair.
     */
    private LinkedHashMap<Long, VipPayParams.CouponParam> singleSelectedCoupons = new LinkedHashMap<>();

    private LinkedHashMap<Long, VipPayParams.CouponParam> fullDescSelectedCoupons = new LinkedHashMap<>();

    private LinkedHashMap<Long, VipPayParams.CouponParam> disSelectedCoupons = new LinkedHashMap<>();

    private LinkedHashMap<Long, VipPayParams.CouponParam> stairSelectedCoupons = new LinkedHashMap<>();

    /**
     * Stamped into handleIndex of each coupon that gives a discount and then increased; it is
     * never reset here, so it records the order in which coupons were applied across calls.
     */
    private int index = 0;

    /**
     * Runs the worker; exit calls shutdownNow, which interrupts the worker's blocking take.
     */
    public ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * 商品列表  key为真实可处理商品id
     */
    public ArrayMap<Long, List<OrderProduct>> goodsIdMap = new ArrayMap<>();
    /**
     * Cloned copy of goodsIdMap, taken after the member discount split, which resetData clones
     * back into goodsIdMap.
     */
    public ArrayMap<Long, List<OrderProduct>> originGoodsIdMap = new ArrayMap<>();
    /**
     * Created lazily by checkCoupon and set to null by exit.
     */
    CalculateCouponWorker worker;
    SelectCouponsView view;
    OrderModel orderModel;
    /**
     * Gets what=1 after the order data is rebuilt and what=2 when coupon results change.
     */
    private Handler mHandler;
    private MemberInfoModel vipModel;

    public CouponActionDelegate(SelectCouponsView view, Handler handler) {
        this.view = view;
        mHandler = handler;
    }

    @Override
    public void handleOrderData(String currentDisCountType) {
        // Member discount to subtract before coupons; it stays 0 for an empty type, for code "01"
        // (index 3) and for unknown codes, since no branch below handles them.
        long vipExtraDisAmt = 0;
        boolean hasVipPrice = false;
        if (!TextUtils.isEmpty(currentDisCountType)) {
            int disTypeInt = -1;
            switch (currentDisCountType) {
                case "05": //日折扣
                    disTypeInt = 0;
                    break;
                case "04": //会员价
                    disTypeInt = 1;
                    break;
                case "03": //等级折扣
                    disTypeInt = 2;
                    break;
                case "01":
                    disTypeInt = 3;
                    break;
                default:
            }
            if (disTypeInt == 0) {
                vipExtraDisAmt = vipModel.getMemberDayDisAmt();
                // Same type as the last rebuild: return without clearing, so the coupons already
                // applied and the amounts they left stay in place.
                if (currentDisCountType.equals(this.currentDisCountType))
                    return;
            } else if (disTypeInt == 1) {
                // Member price counts only when hasMemberPiceUsePoints is false; hasVipPrice then
                // goes to every getOrderProductModel call and turns off the proportional split
                // loop below.
                hasVipPrice = !vipModel.hasMemberPiceUsePoints();
                if (hasVipPrice)
                    vipExtraDisAmt = vipModel.getMemberPriceDisAmt();
                if (currentDisCountType.equals(this.currentDisCountType))
                    return;
            } else {
                if (disTypeInt == 2) {
                    vipExtraDisAmt = vipModel.getMemberLevelDisAmt();
                    if (currentDisCountType.equals(this.currentDisCountType))
                        return;
                }
            }
        }

        // Drops queued coupon calculations, because the product amounts they would work on are
        // about to be rebuilt.
        if (worker != null)
            worker.calculateCouponModels.clear();
        this.currentDisCountType = currentDisCountType;

        fixProductTotalAmt = 0;
        excludingProductTotalAmt = 0; //不参与优惠券的优惠商品总额

        goodsIdMap.clear();


        originOrderTotalAmt = 0;
        canOrderTotalAmt = 0;
        //每次通用优惠劵可用金额都会减少，所以在初始化优惠券前进行置0,用于重置计算可用优惠券后的真实可用总金额
        originGoodsIdMap.clear();

        orderProductList.clear();

        // When this is false, goods with a single-product discount are kept out of coupon sharing,
        // like fixed-price goods.
        boolean canSingleGoodShare = LoginCtrl.getInstance().getUserModel().isCanSingleShareDiscount();

        boolean isMorePay = orderModel.isMorePay();//是否有收银台组合支付

        long scanPay = orderModel.getScanPay();
        StringBuffer stringBuffer = new StringBuffer();
        DeviceLogUtils.packageLogStart(stringBuffer, "会员优惠劵 handleOrderData ");
        DeviceLogUtils.packageLog(stringBuffer, " 订单信息 ： " + orderModel.getOrderNoStr() + "  ScanPay : " + scanPay + "  PayAmtExtr : " + orderModel.getPayAmtExtra() + "  displayPayAmt : " + orderModel.displayPayAmt() + "  OrderDisAmt : " + orderModel.getOrderDisAmt());
        // Stays 1.0 unless there is a combined payment. Then it is scanPay over cashierDisAmt, for
        // example 6000 / 10000 = 0.6, which is passed to each getOrderProductModel call and later
        // scales fixProductTotalAmt.
        double calculateScale = 1.0d;
        if (isMorePay)
            calculateScale = scanPay / (orderModel.getCashierDisAmt() * 1.0d);


        DeviceLogUtils.packageLog(stringBuffer, " 是否有收银台组合支付     " + isMorePay + " 扫码支付占比  calculateScale : " + calculateScale);


        long noFixProductOrderPayAmt = 0;

        List<OrderProductModel> orderProducts = orderModel.getDetailList();
        // Skips deleted lines and adds getLoacelHandleAmt of every kept product to
        // noFixProductOrderPayAmt, fixed-price ones included; that sum is the denominator of the
        // proportional split.
        for (OrderProductModel model : orderProducts) {
            if (model.isDelete())
                continue;
            OrderProduct orderProduct = null;
            // The last argument is false for fixed-price and excluded single-discount goods and
            // true for the rest; add(0, …) puts the first two kinds at the front of the list.
            if (model.isFixedPriceGoods()) {
                fixProductTotalAmt += model.getGoodsPayAmt();
                DeviceLogUtils.packageLog(stringBuffer, " 固价商品 ： " + model.getGoodsName() + "  固价商品金额 goodPayAmt  : " + model.getGoodsPayAmt());
                orderProduct = OrderProduct.getOrderProductModel(model, orderModel, calculateScale, hasVipPrice, false);
                orderProductList.add(0, orderProduct);
            } else if (!canSingleGoodShare && model.isOnlyProductDis()) {
                DeviceLogUtils.packageLog(stringBuffer, "单品折扣不参与会员优惠，整单打折" + "  单品折扣商品 ： " + model.getGoodsName() + "  单品折扣商品金额 goodPayAmt  : " + model.getGoodsPayAmt());
                orderProduct = OrderProduct.getOrderProductModel(model, orderModel, calculateScale, hasVipPrice, false);
                orderProductList.add(0, orderProduct);
            } else {
                orderProduct = OrderProduct.getOrderProductModel(model, orderModel, calculateScale, hasVipPrice, true);
                orderProductList.add(orderProduct);
            }
            noFixProductOrderPayAmt += orderProduct.getLoacelHandleAmt();
        }

        goodsIdMap.clear();

        if (isMorePay) {
            // The BigDecimal product is cut toward zero by longValue, for example 0.6 × 2599 =
            // 1559.4 becomes 1559.
            fixProductTotalAmt = BigDecimal.valueOf(calculateScale).multiply(BigDecimal.valueOf(fixProductTotalAmt)).longValue();
            DeviceLogUtils.packageLog(stringBuffer, " 收银台组合支付  固价总额重新计算 ： " + fixProductTotalAmt);
        }

        // For example scanPay 10000, fixed 2000 and member discount 500 leave 7500 for coupons; a
        // negative result is clamped to 0 just below.
        canOrderTotalAmt = scanPay - fixProductTotalAmt - vipExtraDisAmt;
        DeviceLogUtils.packageLog(stringBuffer, " 订单处理 剔除固价 和 会员优惠 的可供优惠券抵扣的金额 canOrderTotalAmt： " + canOrderTotalAmt + " 收银台组合支付 要重新计算  ");

        if (canOrderTotalAmt < 0)
            canOrderTotalAmt = 0;
        // Sign of the member discount; only a positive value makes the loop below spread it over
        // the products.
        int flag = vipExtraDisAmt < 0 ? -1 : (vipExtraDisAmt == 0 ? 0 : 1);
        if (flag > 0)
            DeviceLogUtils.packageLog(stringBuffer, "  选了会员优惠  vipExtraDisAmt： " + vipExtraDisAmt + "  canOrderDisAmt 减去会员优惠后金额 ： " + canOrderTotalAmt + "  会员优惠类型 ： " + currentDisCountType);

        DeviceLogUtils.packageLog(stringBuffer, " 用于计算分摊的金额 noFixProductOrderPayAmt ： " + noFixProductOrderPayAmt);
        long noFixProductAmt = 0;
        long totalProductRemainAmt = 0;
        long orderAmt = 0;
        for (int i = 0; i < orderProductList.size(); i++) {

            OrderProduct productModel = orderProductList.get(i);

            // Spreads the member discount only when it is positive, something is left for coupons,
            // member price is not in use and the product is not fixed-price.
            if (flag > 0 && canOrderTotalAmt > 0 && !hasVipPrice && !productModel.isFixPrice) {

                DeviceLogUtils.packageLog(stringBuffer, " 订单处理 ===== 商品 ：" + productModel.goodName + "   均摊前的金额  : " + productModel.getLoacelHandleAmt());

                // Without a combined payment, the last product takes canOrderTotalAmt minus what
                // the earlier products now hold, so the rounding remainder lands here; for example
                // 7500 − 4999 = 2501.
                if (i == orderProductList.size() - 1 && !isMorePay) {
                    DeviceLogUtils.packageLog(stringBuffer, "  最后一个商品 ： canOrderTotalAmt：" + canOrderTotalAmt + " size_2_amt ：" + noFixProductAmt);
                    totalProductRemainAmt = canOrderTotalAmt - noFixProductAmt;
                    productModel.changleCanDisAmt(totalProductRemainAmt);
                    DeviceLogUtils.packageLog(stringBuffer, "  -订单处理 ===== &&&& 最后一个 磨平金额的商品商品 ：" + productModel.goodName);
                } else {

                    // Gives each product a share of the member discount by its ratio to
                    // noFixProductOrderPayAmt; a 3000 product with ratio 0.3 and a 500 discount
                    // keeps 3000 − 150 = 2850. noFixProductAmt then adds the reduced amount for
                    // the last-product remainder.
                    BigDecimal bigDecimal = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(productModel.getLoacelHandleAmt()), BigDecimal.valueOf(noFixProductOrderPayAmt));
                    long currentCanUseDisAmt = productModel.getLoacelHandleAmt() - bigDecimal.multiply(BigDecimal.valueOf(vipExtraDisAmt)).longValue();
                    productModel.changleCanDisAmt(currentCanUseDisAmt);
                    noFixProductAmt += productModel.getLoacelHandleAmt();
                }
                DeviceLogUtils.packageLog(stringBuffer, "  订单处理 ===== 选了会员优惠 订单摊后金额 currentCanUseDisAmt : " + productModel.getLoacelHandleAmt() + "  商品名称 ： " + productModel.goodName + " goodId : " + productModel.goodsId);
            }

            DeviceLogUtils.packageLog(stringBuffer, " 订单 ===== OVER 商品 : " + productModel.toString());

            // Groups product lines by goodsId, so one goods item on several lines shares a single
            // list.
            List<OrderProduct> productModels;
            if (goodsIdMap.containsKey(productModel.goodsId))
                productModels = goodsIdMap.get(productModel.goodsId);
            else
                productModels = new ArrayList<>();

            productModels.add(productModel);
            orderAmt += productModel.getLoacelHandleAmt();
            goodsIdMap.put(productModel.goodsId, productModels);

        }

        DeviceLogUtils.packageLog(stringBuffer, " 收银台组合支付  固价总额重新计算 ： 真实 ： " + orderAmt);
        // A rebuilt order starts with no coupons. Removing a pending message 1 before sending a
        // new one 100 ms later merges quick repeated rebuilds into one notice.
        clearSelectedCoupon();
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, 100);

        // The snapshot is taken only after the member discount split, so resetData restores
        // amounts that already include it.
        copy(goodsIdMap, originGoodsIdMap);
        // Replaces the clamped figure with the actual sum of the products' handle amounts,
        // fixed-price ones included.
        canOrderTotalAmt = orderAmt;
        DeviceLogUtils.packageLog(stringBuffer, " -订单处理 结束 goodsIdMap :  " + goodsIdMap.toString());
        DeviceLogUtils.packageLogEnd(stringBuffer);
        originOrderTotalAmt = canOrderTotalAmt;
    }

    /**
     * Deep copy: clears originMap, then fills it with new lists of cloned products, so coupon
     * changes to one map do not reach the other. A product whose clone throws is left out, and
     * nothing happens if either map is null.
     */
    private void copy(ArrayMap<Long, List<OrderProduct>> map, ArrayMap<Long, List<OrderProduct>> originMap) {

        if (map != null && originMap != null) {
            originMap.clear();
            for (Long key : map.keySet()) {
                List<OrderProduct> models = new ArrayList<>();
                List<OrderProduct> list = map.get(key);
                for (OrderProduct model : list) {
                    try {
                        OrderProduct productModel = model.clone();
                        models.add(productModel);
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
                originMap.put(key, models);
            }
        }
    }

    @Override
    public void initData(MemberInfoModel vipModel, OrderModel orderModel) {
        this.vipModel = vipModel;
        this.orderModel = orderModel;
    }

    @Override
    public LinkedHashMap<Long, VipPayParams.CouponParam> getSelectedCoupons() {
        selectCouponList.clear();
        selectCouponList.putAll(singleSelectedCoupons);
        selectCouponList.putAll(disSelectedCoupons);
        selectCouponList.putAll(fullDescSelectedCoupons);
        selectCouponList.putAll(stairSelectedCoupons);
        return selectCouponList;
    }

    @Override
    public void clearSelectedCoupon() {
        fullDescSelectedCoupons.clear();
        stairSelectedCoupons.clear();
        singleSelectedCoupons.clear();
        disSelectedCoupons.clear();
    }

    @Override
    public void removeTheCoupon(long couponId) {
        fullDescSelectedCoupons.remove(couponId);
        stairSelectedCoupons.remove(couponId);
        singleSelectedCoupons.remove(couponId);
        disSelectedCoupons.remove(couponId);
    }

    /**
     * 用于计算将优惠劵平摊到每个商品使用
     */
    @Override
    public LongSparseArray<Long> getGoodsIdMap() {
        // Maps each product's detialNo to getOverDisAmt; if two products share a detialNo, the one
        // read later overwrites the other.
        LongSparseArray<Long> longSparseArray = new LongSparseArray<>();

        Collection<List<OrderProduct>> list = goodsIdMap.values();
        for (List<OrderProduct> orderProductsList : list) {
            for (OrderProduct productModel : orderProductsList) {
                longSparseArray.put(productModel.detialNo, productModel.getOverDisAmt());
            }
        }
        return longSparseArray;
    }

    @Override
    public void resetData(boolean resetUseCount) {
        hasNotMultiUseCoupon = false;
        if (resetUseCount)
            view.resetUseCount();
        clearSelectedCoupon();
        canOrderTotalAmt = originOrderTotalAmt;
        copy(originGoodsIdMap, goodsIdMap);
    }

    @Override
    public void addSelectedCoupons(MemberCouponInfo couponModel_, long totalDisAmt) {

        if (couponModel_ == null) return;
        switch (couponModel_.favbType) {
            case "00":
                if (couponModel_.currentUseCount <= 0) {
                    fullDescSelectedCoupons.remove(couponModel_.getCouponId());
                    return;
                }
                VipPayParams.CouponParam couponParam = fullDescSelectedCoupons.get(couponModel_.getCouponId());
                if (couponParam == null)
                    couponParam = new VipPayParams.CouponParam(couponModel_.getRealCouponId(), totalDisAmt, couponModel_.currentUseCount, couponModel_.getMchntCouponId() + "", couponModel_.handleIndex);
                fullDescSelectedCoupons.put(couponModel_.getCouponId(), couponParam);
                break;
            case "01":
                if (couponModel_.currentUseCount <= 0) {
                    disSelectedCoupons.remove(couponModel_.getCouponId());
                    return;
                }
                couponParam = disSelectedCoupons.get(couponModel_.getCouponId());
                if (couponParam == null)
                    couponParam = new VipPayParams.CouponParam(couponModel_.getRealCouponId(), totalDisAmt, couponModel_.currentUseCount, couponModel_.getMchntCouponId() + "", couponModel_.handleIndex);
                disSelectedCoupons.put(couponModel_.getCouponId(), couponParam);
                break;
            case "02":
                if (couponModel_.currentUseCount <= 0) {
                    singleSelectedCoupons.remove(couponModel_.getCouponId());
                    return;
                }
                couponParam = singleSelectedCoupons.get(couponModel_.getCouponId());
                if (couponParam == null)
                    couponParam = new VipPayParams.CouponParam(couponModel_.getRealCouponId(), totalDisAmt, couponModel_.currentUseCount, couponModel_.getMchntCouponId() + "", couponModel_.handleIndex);
                singleSelectedCoupons.put(couponModel_.getCouponId(), couponParam);
                break;
            case "03":
                if (couponModel_.currentUseCount <= 0) {
                    stairSelectedCoupons.remove(couponModel_.getCouponId());
                    return;
                }
                couponParam = stairSelectedCoupons.get(couponModel_.getCouponId());
                if (couponParam == null)
                    couponParam = new VipPayParams.CouponParam(couponModel_.getRealCouponId(), totalDisAmt, couponModel_.currentUseCount, couponModel_.getMchntCouponId() + "", couponModel_.handleIndex);
                stairSelectedCoupons.put(couponModel_.getCouponId(), couponParam);
                break;
            default:

        }
    }

    @Override
    public synchronized void checkCoupon(MemberCouponInfo mCouponModel, long nextCouponCount) {
        if (mCouponModel == null) return;
        if (worker == null)
            worker = new CalculateCouponWorker();
        // isRunning becomes false when the worker is interrupted, so a later call submits it
        // again.
        if (!worker.isRunning())
            worker.start();

        StringBuffer stringBuffer = new StringBuffer();
        DeviceLogUtils.packageLogStart(stringBuffer, "会员优惠劵 checkCoupon ");
        // The queue empties when the worker takes an item, not when it finishes, so a tap during
        // the last calculation still gets through; taps while items are still queued are only
        // logged.
        if (worker.isEmptyTask()) {
            if (mCouponModel != null) {
                DeviceLogUtils.packageLog(stringBuffer, " 选择的优惠券 ： " + mCouponModel);
            }

            if (isHasTheCoupon(mCouponModel.getCouponId())) {
                DeviceLogUtils.packageLog(stringBuffer, " 取消勾选优惠券 ：" + mCouponModel.getCouponName() + "     canOrderTotalAmt ： " + canOrderTotalAmt);

                // && binds tighter than ||: rebuild when the coupon is combinable and either has a
                // positive count with a total above 1, or the selection does not hold exactly one
                // coupon.
                if (mCouponModel.currentUseCount > 0 && mCouponModel.isCanMultiUse() && mCouponModel.getTotalSum() > 1
                        || mCouponModel.isCanMultiUse() && getSelectedCoupons().size() != 1) {
                    long couponId = mCouponModel.getCouponId();
                    // A snapshot of the selection is taken before resetData, and the loop goes
                    // over it in insertion order, so the coupons are applied again in their old
                    // order.
                    LinkedHashMap<Long, VipPayParams.CouponParam> selectedCoupon = (LinkedHashMap<Long, VipPayParams.CouponParam>) getSelectedCoupons().clone();
                    resetData(false);
                    Iterator iterator = selectedCoupon.keySet().iterator();
                    while (iterator.hasNext()) {
                        long key = (long) iterator.next();
                        MemberCouponInfo model = vipModel.getTheCoupon(key);
                        if (model != null) {
                            if (model.getCouponId() != couponId) {
                                worker.put(model);
                            } else if (nextCouponCount > 0 && mCouponModel.isCanMultiUse() && mCouponModel.getTotalSum() > 1) {
                                mCouponModel.currentUseCount = nextCouponCount;
                                worker.put(mCouponModel);
                            }
                        }
                    }
                } else {
                    // Nothing is left to apply, so it resets the counts and data and tells the UI
                    // at once with message 2.
                    resetData(true);
                    DeviceLogUtils.packageLogEnd(stringBuffer);
                    mHandler.sendEmptyMessage(2);
                    return;
                }
            } else {
                // A coupon that cannot be combined replaces any selection: it resets, drops queued
                // work and queues this coupon alone with the requested count.
                if (!mCouponModel.isCanMultiUse()) {
                    resetData(true);
                    worker.calculateCouponModels.clear();
                    mCouponModel.currentUseCount = nextCouponCount;
                    worker.put(mCouponModel);
                } else {

                    // A combinable coupon after one that cannot be combined starts from a clean
                    // state instead of stacking on it.
                    if (hasNotMultiUseCoupon) {
                        resetData(true);
                        hasNotMultiUseCoupon = false;
                        worker.calculateCouponModels.clear();
                    }

                    mCouponModel.currentUseCount = nextCouponCount;
                    // Adds a placeholder entry with a zero amount so the coupon is part of the
                    // snapshot; after resetData every coupon in it is queued to be worked out
                    // again in selection order.
                    addSelectedCoupons(mCouponModel, 0);
                    LinkedHashMap<Long, VipPayParams.CouponParam> select = (LinkedHashMap<Long, VipPayParams.CouponParam>) getSelectedCoupons().clone();
                    Iterator iterator = select.keySet().iterator();
                    resetData(false);
                    while (iterator.hasNext()) {
                        long couponId = (long) iterator.next();
                        MemberCouponInfo model = vipModel.getTheCoupon(couponId);
                        if (model != null)
                            worker.put(model);
                    }
                }

            }
        } else {
            DeviceLogUtils.packageLog(stringBuffer, " 正在执行任务  ");
        }
        DeviceLogUtils.packageLogEnd(stringBuffer);
    }

    @Override
    public void exit() {
        if (worker != null) {
            worker.calculateCouponModels.clear();
            worker = null;
        }
        EXECUTOR.shutdownNow();
    }

    @Override
    public boolean isHasTheCoupon(long couponId) {
        return disSelectedCoupons.containsKey(couponId) || singleSelectedCoupons.containsKey(couponId) ||
                stairSelectedCoupons.containsKey(couponId) || fullDescSelectedCoupons.containsKey(couponId);
    }

    /**
     * Runs on the worker thread. It repeats for currentUseCount sheets, and each pass picks
     * eligible products from their current amounts, so a later sheet works on what earlier ones
     * left. A pass that gives no discount ends the loop.
     */
    private synchronized void calculateCouponTest(MemberCouponInfo couponModel_, boolean isUpdate) {
        if (couponModel_ == null) {
            return;
        }

        StringBuffer stringBuffer = new StringBuffer();
        DeviceLogUtils.packageLogStart(stringBuffer, "会员优惠劵 handleSelectCoupon ");
        DeviceLogUtils.packageLog(stringBuffer, "正在处理的优惠券 ： " + couponModel_.getCouponName() + "   张数 ： " + couponModel_.currentUseCount);

        long totalDisAmt = 0;
        int cuponHas = 0;
        for (int i = 0; i < couponModel_.currentUseCount; i++) {
            DeviceLogUtils.packageLogStart(stringBuffer, "会员优惠劵 计算 第 " + i + "张券");

            double canUseCouponDisacmt = couponModel_.getDisNum();
            long couponFee = couponModel_.getCouponFee();
            long totalCanUseCouponAmt = 0;
            List<OrderProduct> can_use_orderProductModels = new ArrayList<>();
            // A coupon that cannot be combined resets all data on each pass; its count is saved
            // and put back around resetData(true), which calls view.resetUseCount.
            if (!couponModel_.isCanMultiUse()) {
                long useCount = couponModel_.currentUseCount;
                resetData(true);
                couponModel_.currentUseCount = useCount;
            }
            couponModel_.discountDetailNoMap.clear();

            if (couponModel_.isLimitProductToUse()) {

                // For type "02" with no discount quantity left, it returns before anything is
                // recorded or any message is sent.
                if ("02".equals(couponModel_.favbType) && canUseCouponDisacmt <= 0) {
                    DeviceLogUtils.packageLogEnd(stringBuffer, "会员优惠券 单品优惠券 ： " + couponModel_.getCouponName() + " 抵扣完了   " + canUseCouponDisacmt);
                    return;
                }
                // Only goods named by the coupon and present in the order count; fixed-price lines
                // and lines with a zero amount are skipped.
                for (Long goodId : couponModel_.getGoodsIdSet()) {
                    if (goodsIdMap.containsKey(goodId)) {

                        List<OrderProduct> productModels = goodsIdMap.get(goodId);
                        for (OrderProduct productModel : productModels) {

                            if (productModel.isFixPrice)
                                continue;
                            if (!couponModel_.isCanMultiUse())
                                productModel.clear();
                            if (productModel.getLoacelHandleAmt() != 0) {
                                can_use_orderProductModels.add(productModel);
                                totalCanUseCouponAmt += productModel.getLoacelHandleAmt();
                            }
                        }
                    }
                }
            } else {

                Collection<List<OrderProduct>> lists = goodsIdMap.values();
                for (List<OrderProduct> list : lists) {
                    for (OrderProduct productModel : list) {

                        if (productModel.isFixPrice)
                            continue;
                        if (!couponModel_.isCanMultiUse())
                            productModel.clear();
                        if (productModel.getLoacelHandleAmt() != 0) {
                            can_use_orderProductModels.add(productModel);
                            totalCanUseCouponAmt += productModel.getLoacelHandleAmt();
                        }

                    }
                }
            }

            boolean thisTimeMatching = false;
            // For type "01" the cap is what the discount takes off the eligible total, limited by
            // getCouponFee. Other types flag a full match when the fee covers everything, for
            // example eligible 3000 and fee 5000 give a cap of 3000, and each product is then
            // discounted in full.
            if ("01".equals(couponModel_.favbType)) {
                BigDecimal bigDecimal = AmtHelps.preCouponAmt(BigDecimal.valueOf(totalCanUseCouponAmt), BigDecimal.valueOf(couponModel_.getDiscount()));
                long coupon_remain = totalCanUseCouponAmt - bigDecimal.longValue();   //优惠后，商品剩余金额
                couponFee = Math.min(coupon_remain, couponFee);
            } else {
                if (totalCanUseCouponAmt <= couponFee) {
                    couponFee = totalCanUseCouponAmt;
                    thisTimeMatching = true;
                }
            }

            DeviceLogUtils.packageLog(stringBuffer, "计算当前此优惠券最大优惠金额==============couponCanFeeAmt ： " + couponFee);
            long couponDisFee = 0;
            long tmpDisAmt = 0;
            for (int j = 0; j < can_use_orderProductModels.size(); j++) {
                OrderProduct productModel = can_use_orderProductModels.get(j);

                DeviceLogUtils.packageLog(stringBuffer, "商品 计算前 商品model ： " + productModel.toString());
                if (!couponModel_.isCanMultiUse()) {
                    productModel.clear();
                }
                if (productModel.getLoacelHandleAmt() > 0) {
                    // Single-product coupons use a budget from getDisNum, used up in list order. A
                    // product whose getSingleCouponDisCount fits is fully discounted; otherwise,
                    // with budget 1, discountNum 2 and amount 3000, count = floor(3000 / 2) = 1500
                    // and the discount is 1500 × 1 = 1500, after which the budget is 0.
                    if (couponModel_.isSingleProductCoupon()) {
                        if (canUseCouponDisacmt <= 0)
                            continue;
                        double discountNum = productModel.getSingleCouponDisCount();
                        if (canUseCouponDisacmt >= discountNum) {
                            tmpDisAmt = productModel.getLoacelHandleAmt();
                            productModel.addUsedSingleCoupon(couponModel_.getCouponId(), tmpDisAmt, discountNum);
                            canUseCouponDisacmt -= discountNum;
                        } else {
                            long count = (long) Math.floor(productModel.getLoacelHandleAmt() / discountNum);

                            tmpDisAmt = (long) (count * canUseCouponDisacmt);
                            productModel.addUsedSingleCoupon(couponModel_.getCouponId(), tmpDisAmt, canUseCouponDisacmt);
                            canUseCouponDisacmt = 0;
                        }

                        couponDisFee += tmpDisAmt;
                        couponModel_.discountDetailNoMap.put(productModel.detialNo, tmpDisAmt);
                        DeviceLogUtils.packageLog(stringBuffer, "---单品券 计算后 ¥¥¥¥¥¥  商品 ：" + productModel.toString());
                        DeviceLogUtils.packageLog(stringBuffer, " maxNum ：" + canUseCouponDisacmt);
                    } else {

                        if (thisTimeMatching) {
                            tmpDisAmt = productModel.getLoacelHandleAmt();
                        } else {
                            // The last of several products takes the fee minus what the earlier
                            // ones got, so the shares add up to the fee; for type "01" with
                            // nothing given yet, it falls back to its proportional share.
                            if (j == can_use_orderProductModels.size() - 1 && can_use_orderProductModels.size() > 1) {
                                if (couponDisFee == 0 && "01".equals(couponModel_.favbType)) {
                                    double proportion =  productModel.getLoacelHandleAmt() * 100 / (totalCanUseCouponAmt * 1.0d);
                                    tmpDisAmt = AmtHelps.preCouponAmt(BigDecimal.valueOf(couponFee), BigDecimal.valueOf( proportion)).longValue();

                                } else
                                    tmpDisAmt = couponFee - couponDisFee;
                            } else {
                                // The proportion is a percentage: 3000 out of 12000 gives 25.0,
                                // which preCouponAmt applies to the fee.
                                double proportion = productModel.getLoacelHandleAmt() * 100 / (totalCanUseCouponAmt * 1.0d);
                                tmpDisAmt = AmtHelps.preCouponAmt(BigDecimal.valueOf(couponFee), BigDecimal.valueOf(proportion)).longValue();
                            }

                            DeviceLogUtils.packageLog(stringBuffer, " 限制商品 券 \n 计算11111 ¥¥¥¥¥¥  商品 ：tmpDisAmt " + tmpDisAmt + "  totalCanUseCouponAmt :  " + totalCanUseCouponAmt + "  couponCanFeeAmt : " + couponFee);
                            // Clamping keeps each share between 0 and the product's current
                            // amount, so a product never goes negative.
                            if (tmpDisAmt < 0) tmpDisAmt = 0;
                            if (tmpDisAmt > productModel.getLoacelHandleAmt())
                                tmpDisAmt = productModel.getLoacelHandleAmt();
                        }
                        couponDisFee += tmpDisAmt;
                        couponModel_.discountDetailNoMap.put(productModel.detialNo, tmpDisAmt);
                        productModel.addUsedCoupon(couponModel_.getCouponId(), tmpDisAmt);
                        DeviceLogUtils.packageLog(stringBuffer, " 限制商品 券 计算后 ¥¥¥¥¥¥  商品：detialNo=" + productModel.detialNo + " 优惠劵抵扣=" + tmpDisAmt + " " + productModel);
                    }
                }
            }
            DeviceLogUtils.packageLog(stringBuffer, " 第" + i + "张 优惠券抵扣金额 " + couponDisFee);
            totalDisAmt += couponDisFee;
            // A pass that takes nothing ends the remaining sheets; cuponHas counts the passes that
            // gave a discount and is only logged.
            if (couponDisFee <= 0)
                break;
            cuponHas++;
        }

        DeviceLogUtils.packageLog(stringBuffer, " 最终 ： 此优惠券抵扣金额 " + totalDisAmt + " 选择券数 ： " + couponModel_.currentUseCount + "   最后使用张数 ： " + cuponHas);

        // A positive total stamps the apply order, flags a coupon that cannot be combined, lowers
        // canOrderTotalAmt and records the coupon. Otherwise its count is set to 0 and it is
        // removed, and in both cases message 2 tells the UI.
        if (totalDisAmt > 0) {
            couponModel_.handleIndex = index;
            index++;
            if (!couponModel_.isCanMultiUse())
                hasNotMultiUseCoupon = true;
            canOrderTotalAmt -= totalDisAmt;
            DeviceLogUtils.packageLog(stringBuffer, "会员优惠券 订单剩余可被优惠券抵扣金额 canOrderTotalAmt : " + canOrderTotalAmt + "  couponModel.handleIndex :  " + couponModel_.handleIndex);
            couponModel_.setRealDisAmt(totalDisAmt);
            addSelectedCoupons(couponModel_, totalDisAmt);
            if (isUpdate)
                mHandler.sendEmptyMessageDelayed(2, 100);
        } else {
            DeviceLogUtils.packageLog(stringBuffer, " theCouponDisAmt = 0 删除");
            couponModel_.currentUseCount = 0;
            removeTheCoupon(couponModel_.getCouponId());
            mHandler.sendEmptyMessageDelayed(2, 100);
        }
        DeviceLogUtils.packageLogEnd(stringBuffer);
    }

    /**
     * Takes coupons from its queue and prices them one by one through calculateCouponTest.
     */
    private class CalculateCouponWorker implements Runnable {
        private volatile boolean isRunning;
        /**
         * Unbounded FIFO queue; if put is interrupted, that coupon is lost after the stack trace
         * is printed.
         */
        private BlockingQueue<MemberCouponInfo> calculateCouponModels = new LinkedBlockingQueue<>();


        boolean isEmptyTask() {
            return calculateCouponModels.isEmpty();
        }

        void put(MemberCouponInfo couponModel_) {
            try {
                this.calculateCouponModels.put(couponModel_);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        boolean isRunning() {
            synchronized (this) {
                return isRunning;
            }
        }

        /**
         * The flag is set under the same lock that isRunning reads, so a caller that sees false
         * submits the task only once per check.
         */
        void start() {
            synchronized (this) {
                EXECUTOR.execute(this);
                isRunning = true;
            }
        }

        @Override
        public void run() {
            try {
                // Runs until exit interrupts it, on the single EXECUTOR thread, and prices coupons
                // one at a time in queue order; with one thread, coupons queued together are always
                // applied in sequence against the amounts the previous one left behind.
                while (true) {
                    MemberCouponInfo couponModel_ = calculateCouponModels.take();
                    calculateCouponTest(couponModel_, true);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                synchronized (this) {
                    isRunning = false;
                    this.calculateCouponModels.clear();
                }
            }
        }
    }
}
