/*
 * Recomputes dish-coupon allocation for one order. It gathers the order's group-buy coupons and
 * spreads each dish coupon's remaining count over matching order lines. Lines that receive a
 * coupon are marked fixed-price, and lines that no longer take part have that flag cleared. onWork
 * runs the steps in a fixed order, each reading collections the previous one filled, then finishes
 * with a server re-query or an optional upload. Collections are filled but never cleared, so an
 * instance serves a single run.
 */
package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.log.DeviceLogUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.calc.CopyBeanUtils;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.model.CartCouponModel;
import com.talvatia.pay.saas.model.DisDetailInfoModel;
import com.talvatia.pay.saas.model.GroupProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.params.GroupCouponParams;
import com.talvatia.pay.saas.utils.OrderUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderCouponDisWork {
    /**
     * Set only by the coupon-sync constructor; when present, its coupon list replaces the order's
     * own coupons in initCouponInfo.
     */
    GroupCouponParams reqData;
    /**
     * Collects log text for the whole run; notifyResult closes and emits it.
     */
    StringBuffer logInfo;
    /**
     * Request body for the server sync calls; packageGroupParams fills its coupon list, and
     * checkCouponGoodsIds writes allocations into those same entries.
     */
    GroupCouponParams groupCouponParams = new GroupCouponParams();
    /**
     * 推算出 菜品券关联的 商品列表
     */
    HashSet<Long> goodsIds = new HashSet<>();
    /**
     * Coupons passing isCouponProduct, grouped by goodsId in coupon order; checkCouponGoodsIds
     * walks this map to allocate.
     */
    LinkedHashMap<Long, List<GroupCouponParams.GroupCouponInfo>> newGroupCouponMap = new LinkedHashMap<>();
    /**
     * Dish-group coupons grouped by goodsId, filled in packageGroupParams.
     */
    LinkedHashMap<Long, List<GroupCouponParams.GroupCouponInfo>> oldGroupCouponMap = new LinkedHashMap<>();

    /**
     * Coupon entries by uuid, letting updateGroupBindList copy each allocation back onto its
     * GroupPayModel.
     */
    LinkedHashMap<String, GroupCouponParams.GroupCouponInfo> groupCouponMap = new LinkedHashMap<>();

    List<GroupPayModel> groupList = new ArrayList<>();
    /**
     * Starts with every live order line; lines that receive a coupon are removed, and whatever
     * remains has its fixed-price flag restored.
     */
    List<OrderProductModel> noCouponProductList = new LinkedList<>();
    /**
     * Order lines whose fixed-price flag or cashier price changed; in the isSyncOrder path a
     * non-empty set triggers the pad upload.
     */
    HashSet<OrderProductModel> changeProductList = new HashSet<>();
    private OrderModel orderModel;
    /**
     * True only for the GroupCouponParams constructor; selects server coupon sync and the final
     * order re-query.
     */
    private boolean isSyncCoupon = false;
    private boolean isSyncOrder = false;

    public OrderCouponDisWork(OrderModel order, boolean isSyncOrder) {
        logInfo = new StringBuffer();
        this.isSyncOrder = isSyncOrder;
        this.orderModel = order;
        if (isSyncOrder){
            //同步优惠信息
            DeviceLogUtils.packageLogStart(logInfo, "OrderCouponDisWork 更新订单信息并同步券信息" + orderModel);
        }else{
            DeviceLogUtils.packageLogStart(logInfo, "OrderCouponDisWork 重餐更新菜品券" + orderModel);
        }
    }

    public OrderCouponDisWork(GroupCouponParams reqData) {
        logInfo = new StringBuffer();
        this.reqData = reqData;
        this.isSyncCoupon = true;
        // The order is loaded from local storage by its number; if none is found, initCouponInfo
        // throws and the run fails.
        orderModel = SqliteProductManager.getInstance().findOrder("" + reqData.getOrderNo());
        DeviceLogUtils.packageLogStart(logInfo, "OrderCouponDisWork 重餐券同步" + orderModel);
    }

    /**
     * Blocking variant: runs every step on the caller's thread and returns the status notifyResult
     * stored, since every path, including the catch, reaches notifyResult before returning.
     */
    public HttpStatus<OrderModel> onWork() {
        try {
            initCouponInfo();
            packageGroupParams();
            checkCouponGoodsIds();
            syncGroupList();
            if (isSyncCoupon) {
                queryOrderInfo();
            } else {
                syncOrderInfo();
            }
        } catch (Exception e) {
            XLog.e(getClass().getSimpleName() + " 处理错误", e);
            // Any step failure, including a rejected server sync, is reported as code -1 with a
            // generic message; the exception text only goes to the log.
            notifyResult(new HttpStatus<>("-1", "处理数据错误"));
        }
        return httpResult;
    }

    /**
     * Asynchronous variant: the same steps on a new thread, with the result reaching callBack
     * through the handler post in notifyResult.
     */
    public void onWork(OnDataListener<OrderModel> callBack) {
        this.onCallback = callBack;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    initCouponInfo();
                    packageGroupParams();
                    checkCouponGoodsIds();
                    syncGroupList();
                    if (isSyncCoupon) {
                        queryOrderInfo();
                    } else {
                        syncOrderInfo();
                    }
                } catch (Exception e) {
                    XLog.e(getClass().getSimpleName() + " 处理错误", e);
                    notifyResult(new HttpStatus<>("-1", "处理数据错误"));
                }
            }
        }).start();
    }

    HttpStatus<OrderModel> httpResult;
    OnDataListener<OrderModel> onCallback;

    /**
     * Flushes the log and keeps the status for the blocking onWork. It then posts delivery to the
     * callback on ActivityManager's handler; with no callback set, the posted task does nothing.
     */
    private void notifyResult(HttpStatus httpResult) {
        DeviceLogUtils.packageLogEnd(logInfo);  ///打包输出日志信息
        this.httpResult = httpResult;
        ActivityManager.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (onCallback != null) {
                    onCallback.callBack(OrderCouponDisWork.this.httpResult);
                }
            }
        });
    }

    /**
     * When reqData exists, builds groupList from the request's coupons, converting each with
     * CopyBeanUtils and carrying over the delete list. Otherwise it takes every list in the
     * order's group pay map.
     */
    private void initCouponInfo() throws Exception {
        if (orderModel == null) {
            throw new Exception("订单信息不存在");
        }
        if (reqData != null) {
            if (reqData.getGroupPayList() != null && !reqData.getGroupPayList().isEmpty()) {
                for (GroupCouponParams.GroupCouponInfo groupCouponInfo : reqData.getGroupPayList()) {
                    GroupPayModel disParam = CopyBeanUtils.copyGroupBean(groupCouponInfo);
                    groupList.add(disParam);
                }
            }
            groupCouponParams.setShouldDelGroupPayList(reqData.getShouldDelGroupPayList());
        } else {
            for (String key : orderModel.getGroupPayMap().keySet()) {
                groupList.addAll(orderModel.getGroupPayMap().get(key));
            }
        }
        DeviceLogUtils.packageLog(logInfo, "券信息：\n" + ObjectJsonMapper.toJson(groupList));
    }

    /**
     * Mirrors each GroupPayModel into a GroupCouponInfo in groupCouponParams, in groupList order,
     * so the request and the later allocation both work on these copies.
     */
    private void packageGroupParams() {
        groupCouponParams.setOrderNo(orderModel.getOrderNo());
        groupCouponParams.setThirdOrderNo(orderModel.getThirdOrderNo());
        for (GroupPayModel groupPay : groupList) {
            GroupCouponParams.GroupCouponInfo couponParam = new GroupCouponParams.GroupCouponInfo();
            couponParam.copyBean(groupPay);
            groupCouponParams.getGroupPayList().add(couponParam);
            if (!groupPay.isDishGroup()) continue;
            List<GroupCouponParams.GroupCouponInfo> groupLists = oldGroupCouponMap.get(groupPay.getGoodsId());
            if (groupLists == null) {
                groupLists = new ArrayList<>();
                oldGroupCouponMap.put(groupPay.getGoodsId(), groupLists);
            }
            groupLists.add(couponParam);
        }
    }

    private void queryOrderInfo() {
        DeviceLogUtils.packageLog(logInfo, "商品变化情况 changeProductList.size=" + changeProductList.size());
        notifyResult(DataManager.getInstance().getOrderInfo(orderModel.getOrderNoStr()));
    }

    /**
     * Writes the computed bindings back to the local order first, so the local copy is current
     * even when no server sync follows.
     */
    private void syncGroupList() throws Exception {
        /**
         * 修改本地的 券绑定信息
         */
        updateGroupBindList();
        DeviceLogUtils.packageLog(logInfo, "券是否需要同步 isSyncCoupon=" + isSyncCoupon);
        if (!isSyncCoupon) return;
        /**
         * 同步本地的券绑定信息
         */
        HttpStatus objectHttpStatus = AppCouponManager.getInstance().groupCouponSync(groupCouponParams);
        if (objectHttpStatus.success) {
            try {
                // On success obj is read as a JSONObject holding groupPayList; the server's list
                // updates the order, which is then queued for OrderDisManager recalculation.
                JSONArray groupJsonList = ((JSONObject) objectHttpStatus.obj).getJSONArray("groupPayList");
                OrderUtils.updateOrderGroupList(true, orderModel, groupJsonList);
                OrderDisManager.getInstance().addWork(orderModel);
                // A count mismatch between sent and returned coupons is only logged, and the run
                // continues.
                if (groupJsonList.length() != groupCouponParams.getGroupPayList().size()) {
                    XLog.e("团购券同步后数量不一致，本地优惠券数量%d,服务端优惠券数量%d,订单号%s", groupCouponParams.getGroupPayList().size(),
                            groupJsonList.length(), "" + groupCouponParams.getOrderNo());
                }
            } catch (Exception e) {
                // Parse or update errors here are logged but not rethrown, so the run still
                // proceeds to queryOrderInfo.
                e.printStackTrace();
                XLog.e("团购券同步异常" + orderModel);
            }
        } else {
            // A rejected sync aborts the run through onWork's catch.
            throw new Exception(objectHttpStatus.msg);
        }
    }


    private void syncOrderInfo() throws Exception {
        DeviceLogUtils.packageLog(logInfo, "商品变化情况 changeProductList.size=" + changeProductList.size());
        // The pad upload happens only when the caller asked for order sync and at least one line
        // changed; otherwise success is reported with the local order as payload.
        if (isSyncOrder && !changeProductList.isEmpty()) {
            HttpStatus httpStatus = AppCouponManager.getInstance().padGroupCouponSync(groupCouponParams);
            notifyResult(httpStatus);
        } else {
            HttpStatus<OrderModel> httpStatus = new HttpStatus<>("000000", BaseLanguage.success);
            httpStatus.success = true;
            httpStatus.obj = orderModel;
            notifyResult(httpStatus);
        }
    }

    /**
     * 解析计算 菜品券关联商品。
     */
    private void checkCouponGoodsIds() {
        // Only coupons passing isCouponProduct take part, and each is indexed both by goodsId and
        // by uuid.
        for (GroupCouponParams.GroupCouponInfo groupPay : groupCouponParams.getGroupPayList()) {
            if (!groupPay.isCouponProduct()) continue;
            goodsIds.add(groupPay.getGoodsId());
            groupCouponMap.put(groupPay.getUuid(), groupPay);
            List<GroupCouponParams.GroupCouponInfo> groupLists = newGroupCouponMap.get(groupPay.getGoodsId());
            if (groupLists == null) {
                groupLists = new ArrayList<>(5);
                newGroupCouponMap.put(groupPay.getGoodsId(), groupLists);
            }
            groupLists.add(groupPay);
        }

        DeviceLogUtils.packageLog(logInfo, "菜品券关联的商品 goodsIds=" + goodsIds);
        LinkedHashMap<Long, List<GroupProductModel>> productMap = new LinkedHashMap<>();

        // Iterates over a copy of the detail list. Deleted lines and lines with zero or negative
        // quantity are ignored entirely, being neither allocated nor reset.
        ArrayList<OrderProductModel> orderProductList = new ArrayList<>(orderModel.getDetailList());
        for (OrderProductModel product : orderProductList) {
            if (product.isDelete()) continue;
            if (product.getGoodsNumber() <= 0) continue;
            /**
             * 不参与的商品必须还原
             */
            noCouponProductList.add(product);
            // Lines whose goods no coupon targets stay in noCouponProductList and are reset at the
            // end.
            if (!goodsIds.contains(product.getGoodsId())) continue;
            List<GroupProductModel> groupList = productMap.get(product.getGoodsId());
            if (groupList == null) {
                groupList = new ArrayList<>(5);
                productMap.put(product.getGoodsId(), groupList);
            }
            groupList.add(new GroupProductModel(product));
        }

        // Coupons for the same goods share one product list, so quantity a coupon leaves on a line
        // is available to the next coupon in order.
        for (Long goodsId : newGroupCouponMap.keySet()) {
            List<GroupCouponParams.GroupCouponInfo> couponList = newGroupCouponMap.get(goodsId);
            List<GroupProductModel> productList = productMap.get(goodsId);
            // Coupons whose goods has no live order line get no allocation.
            if (productList == null) continue;
            for (GroupCouponParams.GroupCouponInfo coupon : couponList) {
                productCouponDiscount(coupon, productList);
            }
        }
        DeviceLogUtils.packageLog(logInfo, "商品关联订单商品情况：" + ObjectJsonMapper.toJson(newGroupCouponMap));
        /**
         * 还原不参与的 还原菜品优惠
         */
        for (OrderProductModel product : noCouponProductList) {
            resetProductModel(product);
        }
    }

    /**
     * @param coupon
     * @param productList
     * @return 是否应用成功
     */
    @Deprecated
    private boolean productCouponBestDiscount(GroupCouponParams.GroupCouponInfo coupon, List<GroupProductModel> productList) {
        // First pass looks for a line whose remaining count equals the coupon's and consumes both
        // fully.
        for (GroupProductModel product : productList) {
            if (product.isOver()) continue;
            if (coupon.hasNum == product.hasNum) {
                coupon.getDisList().add(new DisDetailInfoModel(orderModel.getOrderNo(), product, product.hasNum,
                        coupon.getCashierDiscountNum()));
                coupon.hasNum = 0;
                product.hasNum = 0;
                useCouponProductModel(product);
                return true;
            }
        }
        // Without an exact match, consumes the first line holding fewer remaining units than the
        // coupon.
        for (GroupProductModel product : productList) {
            if (product.isOver()) continue;
            if (coupon.hasNum > product.hasNum) {
                coupon.getDisList().add(new DisDetailInfoModel(orderModel.getOrderNo(), product, product.hasNum,
                        coupon.getCashierDiscountNum()));
                coupon.hasNum -= product.hasNum;
                product.hasNum = 0;
                useCouponProductModel(product);
                break;
            }
        }
        return false;
    }

    private void productCouponDiscount(GroupCouponParams.GroupCouponInfo coupon, List<GroupProductModel> productList) {
        if (coupon.isOver()) return;
        for (GroupProductModel product : productList) {
            if (product.isOver()) continue;
            if (coupon.isOver()) break;
            if (coupon.hasNum >= product.hasNum) {
                coupon.getDisList().add(new DisDetailInfoModel(orderModel.getOrderNo(), product, product.hasNum,
                        coupon.getCashierDiscountNum()));
                coupon.hasNum -= product.hasNum;
                product.hasNum = 0;
            } else {
                coupon.getDisList().add(new DisDetailInfoModel(orderModel.getOrderNo(), product, coupon.hasNum,
                        coupon.getCashierDiscountNum()));
                product.hasNum = product.hasNum - coupon.hasNum;
                coupon.hasNum = 0;
            }
            useCouponProductModel(product);
            // The face value is overwritten for each line touched, so the coupon ends with the
            // last line's value.
            coupon.setFaceValue(product.getFaceValue());
        }
    }

    /**
     * 使用菜品券标识商品
     *
     * @param product
     */
    private void useCouponProductModel(GroupProductModel product) {
        // Removing the line keeps resetProductModel from undoing the coupon's pricing.
        OrderProductModel orderProduct = product.orderProductModel;
        noCouponProductList.remove(orderProduct);
        // A line already fixed-price at full list price with discount 100 needs no change and is
        // not recorded as changed.
        if (orderProduct.isFixedPriceGoods() && orderProduct.getGoodsCashierDiscount() == 100
                && orderProduct.getCashierDisPrice() == orderProduct.getGoodsPrice()) {
            return;
        }
        DeviceLogUtils.packageLog(logInfo, orderProduct + " 标记为固价商品并参与菜品券");
        // Marks the line fixed-price at its list price and records it as changed.
        orderProduct.setIsFixedPriceGoods("1");
        orderProduct.setCashierDisPrice(orderProduct.getGoodsPrice());
        changeProductList.add(orderProduct);
    }

    /**
     * 数量不足用，还原原来未菜品券 产生优惠的数据
     *
     * @param product
     */
    private void resetProductModel(OrderProductModel product) {
        // Lines are left untouched when the catalog product can't be found or is temporary, or
        // when the line's detail type is in PRODUCT_EXT_AMT_LIST.
        ProductModel productModel = SqliteProductManager.getInstance().findProductSimple(product.getGoodsId());
        if (productModel == null || productModel.isTempGood()) return;
        if (!TextUtils.isEmpty(product.getDetailType()) && ProductConst.PRODUCT_EXT_AMT_LIST.contains(product.getDetailType())) {
            return;
        }
        /**
         * 解除 固价标识
         */
        if (!productModel.isFixedPriceGoods() && product.isFixedPriceGoods()) {
            product.setIsFixedPriceGoods("0");
            changeProductList.add(product);
            DeviceLogUtils.packageLog(logInfo, product + " 不参与菜品券，还原固价标识");
        }
    }

    /**
     * Clears every coupon's detail list, then refills dish-group coupons from their computed
     * GroupCouponInfo by uuid before handing the whole list to the order.
     */
    private void updateGroupBindList() {
        if (!groupList.isEmpty()) {
            for (GroupPayModel groupPay : groupList) {
                groupPay.getDisList().clear();
                if (!groupPay.isDishGroup()) continue;
                GroupCouponParams.GroupCouponInfo tempGroupInfo = groupCouponMap.get(groupPay.getUuid());
                groupPay.setFaceValue(tempGroupInfo.getFaceValue());
                groupPay.getDisList().addAll(tempGroupInfo.getDisList());
            }
        }
        orderModel.updateGroupPayList(groupList);
    }

    /**
     * Groups the dish coupons' allocations by order-line detail number, merging several coupons on
     * one line into a single CartCouponModel. It reads groupList, so it gives results only after
     * onWork has run.
     */
    public Map<String, CartCouponModel> packageDisResultData(){
        Map<String, CartCouponModel> refreshDetailMap = new HashMap<>();
        for (GroupPayModel pay : groupList) {
            if (!pay.isDishGroup() || pay.getDisList().isEmpty()) continue;
            for (DisDetailInfoModel disInfo : pay.getDisList()) {
                CartCouponModel cartInfo = refreshDetailMap.get(disInfo.getDetailNo() + "");
                if (cartInfo == null) {
                    cartInfo = new CartCouponModel();
                    refreshDetailMap.put(disInfo.getDetailNo() + "", cartInfo);
                }
                disInfo.setCouponName(pay.getCashierDiscountName());
                cartInfo.apply(disInfo);
            }
        }
        return refreshDetailMap;
    }
}
