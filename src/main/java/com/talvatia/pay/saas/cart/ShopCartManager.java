/*
 * Keeps the cashier cart state as one shared instance. Lines added in this session live in
 * newProductList; lines of an already placed order are loaded into orderProductList by
 * buyHeavyOrderProduct. Add, remove and count changes edit newProductList and then call
 * notifyChange. In the order-product scene, notifyChange runs the item discount calculation
 * through AppCalcManager, rebuilds newProductList from the returned detail lines and sums the
 * totals; other scenes only copy the lines and add up counts. Each notifyChange ends by posting a
 * ShopCartMessage through EventBusHelp, and buy-gift and exchange-buy promotions are applied
 * around these calls.
 */
package com.talvatia.pay.saas.cart;

import android.text.TextUtils;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.log.DeviceLogUtils;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.calc.AppCalcUtils;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.ProductPromotionModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.message.ShopCartMessage;
import com.talvatia.pay.saas.model.CartCouponModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.BuyGiftRsp;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.exchange.ExchangeBuyActivityData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import com.talvatia.pay.saas.constants.AppConst;

/**
 * A single eager instance, reached through getInstance, holds all cart state. Only the
 * three-argument addProduct and notifyChange are synchronized; every other method reads and writes
 * the same lists without locking.
 */
public final class ShopCartManager {

    /**
     * 全部数据对象
     */
    private List<CartProductModel> productList = new ArrayList<>(30);
    /**
     * Keyed by third detail number. Only updateCurrentPayAmt rebuilds it, so
     * getCartProductByThirdDetailNo reflects productList as it stood at the last
     * updateCurrentPayAmt call.
     */
    private Map<String, CartProductModel> productListMap = new HashMap<>(30);

    /**
     * The editable list of lines added in this session, and the source from which notifyChange
     * rebuilds productList, productIdList and productUUIDList. In the normal scene, updateCartList
     * replaces its whole content with the lines returned by the discount calculation.
     */
    private List<CartProductModel> newProductList = new ArrayList<>(30);

    /**
     * 已下订单商品
     */
    private List<CartProductModel> orderProductList = new ArrayList<>(30);

    /**
     * 购物车
     */
    public CartProductModel cartProductModel;

    /**
     * 是否菜小板商品
     */
    public boolean isCellProduct;

    /**
     * 购物车商品UUID
     */
    private List<String> productUUIDList = new ArrayList<>(30);

    /**
     * 普通商品数据ID
     */
    private List<Long> productIdList = new ArrayList<>(30);
    /**
     * Coupon data keyed by product UUID, as getCouponNoDisNum looks it up. AppCalcUtils fills it
     * from an order in buyHeavyOrderProduct and from the new lines in updateLightCouponDisMap.
     * resetOrderData clears it.
     */
    private HashMap<String, CartCouponModel> productCouponMap = new HashMap<>();

    /**
     * Passed to AppCalcUtils.updateLightCouponDisMap together with productCouponMap and exposed
     * through getLightGroupPayList; no reset path in this class clears it.
     */
    private List<GroupPayModel> groupPayList = new ArrayList<>();

    /**
     * SORT_MAX is the first detail number handed out and the placeholder jarSort given to a
     * freshly indexed line until updateCartList assigns its real position.
     */
    private static final int SORT_MAX=99999,SORT_MIN=0;

    /**
     * 不返回明细
     */
    private static final long NONE_DETAIL_NO = -1;

    /**
     * 不返回索引
     */
    private static final int NONE_INDEX = -1;

    /**
     * TAG is a compile-time constant, so this instance initializer can use it even though its
     * declaration comes later in the class.
     */
    private Logger Log = XLog.tag(TAG).build();

    private static final String TAG="ShopCartManager";

    /**
     * The next detail number that addNewUpdateIndex hands out. It starts at SORT_MAX and grows by
     * one per line, so the first line added after a deep reset gets 99999 and the second gets
     * 100000. Only resetNewData(true) resets it. Detail numbers are the key that matches
     * calculation results back to cart lines.
     */
    private int detailNoIndex = SORT_MAX;
    /**
     * The position in newProductList of the line whose detail number equals editDetailNo, or
     * NONE_INDEX. checkEditIndex recomputes it after every normal-scene notify, because sorting
     * moves lines.
     */
    private int editCartIndex;

    /**
     * The last discount calculation response, read from AppCalcManager after calcGoodsDis.
     * calcProductTotal takes the new-line amounts from it and getBuyActivityData reads the
     * exchange-buy activity from it. It stays null until the first calculation, and in that case
     * the amounts count as 0.
     */
    private OrderDisCalcRspData orderDisCalcRspData;

    public static ShopCartManager getInstance() {
        return instance;
    }

    private static final ShopCartManager instance = new ShopCartManager();

    public List<CartProductModel> getProductList() {
        return productList;
    }

    /**
     * 获取商品列表不包含食材商品
     */
    public List<CartProductModel> getProductNoExtList() {
        // When the list is empty this returns productList itself; otherwise it returns a new
        // filtered list.
        if (productList.isEmpty()) {
            return productList;
        }
        return getProductNoExtList(productList);
    }

    public List<CartProductModel> getNewProductList() {
        return newProductList;
    }

    public List<CartProductModel> getOrderProductList() {
        return orderProductList;
    }


    public List<CartProductModel> getOrderProductNoExtList() {
        if (orderProductList.isEmpty()) {
            return orderProductList;
        }
        return getProductNoExtList(orderProductList);
    }

    /**
     * Works on a copy, so the source list is not changed. A line is dropped only when it has an
     * order product model flagged as an ext free product, so new lines, which have no order
     * product model, are always kept.
     */
    private List<CartProductModel> getProductNoExtList(List<CartProductModel> list) {
        List<CartProductModel> tmpList = new ArrayList<>(list);
        for (Iterator<CartProductModel> iterator = tmpList.iterator(); iterator.hasNext(); ) {
            CartProductModel next = iterator.next();
            if (next.getOrderProductModel() != null && next.getOrderProductModel().isExtFreeProduct()) {
                iterator.remove();
            }
        }
        return tmpList;
    }


    /**
     * 获取购物车商品UUID列表
     *
     * @return
     */
    public List<String> getProductUUIDList() {
        return productUUIDList;
    }

    /**
     * Only stored, queried and cleared through the methods below. clearProducts and resetAll do
     * not touch it.
     */
    private OrderModel lightOrderModel;

    public OrderModel getLightOrderModel() {
        return lightOrderModel;
    }

    public void setLightOrderModel(OrderModel lightOrderModel) {
        this.lightOrderModel = lightOrderModel;
    }

    public boolean hasLightOrderModel() {
        return lightOrderModel != null;
    }

    public void clearLightOrderModel() {
        lightOrderModel = null;
    }

    /**
     * 获取商品总数量
     *
     * @return
     */
    public int getCount() {
        // Counts lines, not quantities. After a normal-scene notify, productList holds the new
        // lines followed by the ordered lines; in other scenes it holds only the new lines.
        return productList.size();
    }

    //=====================普通收银计算金额数据=============================
    private double totalCount;
    /**
     * Set in calcProductTotal to orderAmt + newAmt.
     */
    private long totalAmt;
    /**
     * Set in calcProductTotal to newDisAmt + orderDisAmt, which is the sum of post-discount
     * amounts of new and ordered lines.
     */
    private long totalDisAmt;
    /**
     * Set in calcProductTotal to singleGoodsDisAmt from the loaded order plus the item discount
     * reduction reported by the calculation.
     */
    private long totalSingleDisAmt;
    //=====================新商品计算金额数据=============================
    private double newProductCount;
    /**
     * newAmt is the calculation's original amount plus the practice totals of the new lines;
     * newDisAmt is the calculation's pay amount plus the same practice totals. For example,
     * original 2000, pay 1800 and practice 300 give newAmt 2300 and newDisAmt 2100.
     */
    private long newAmt, newDisAmt;
    /**
     * A value of -1 follows every reset. calcProductTotal sets it to 0, adds the member-spec
     * amount of each line times its count, and then adds the practice total.
     */
    private long newTotalGoodsMemberAmt = -1;
    /**
     * Grows by 1.0 per line, not by weight, for each weighed line that is not pre-priced and not
     * using a weight count, and only for a desk-business user.
     */
    private double newWeightCount = 0;
    //=====================已下订单计算金额数据=============================
    private double orderCount;
    /**
     * 已支付金额
     */
    private long orderTotalPayAmt;
    /**
     * Copied in buyHeavyOrderProduct: orderAmt takes orderModel.getOrderDisAmt() and orderDisAmt
     * takes orderModel.getGoodsDisAmt().
     */
    private long orderAmt, orderDisAmt;
    private long singleGoodsDisAmt;
    /**
     * The order-product scene is the normal cashier scene that every isNormalScene check compares
     * against. exitSceneType restores it.
     */
    private int sceneType = AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES;


    /**
     * When true, getCartIndex always returns a cart ID, so the UUID no longer matches an existing
     * line and addProduct appends instead of merging.
     */
    public boolean ignoreSameProduct = false;

    /**
     * Only stored here; resetNewData(true) sets it back to true.
     */
    private boolean showBuyActivity=true;
    public void setShowBuyActivity(boolean showBuyActivity){
        this.showBuyActivity=showBuyActivity;
    }
    public boolean isShowBuyActivity(){
        return showBuyActivity;
    }

    /**
     * 购物车商品总数量
     *
     * @return
     */
    public double getTotalCount() {
        return totalCount;
    }

    /**
     * 购物车商品总金额
     *
     * @return
     */
    public long getTotalAmt() {
        return totalAmt;
    }

    /**
     * 购物车优惠总金额
     *
     * @return
     */
    public long getTotalTotalDisAmtDisAmt() {
        // Returns totalDisAmt, the post-discount sum described at its field, and not a reduction
        // amount.
        return totalDisAmt;
    }


    public long getTotalSingleDisAmt() {
        return totalSingleDisAmt;
    }

    public double getNewProductCount() {
        return newProductCount;
    }

    /**
     * 获取所有新增商品原始总金额
     *
     * @return
     */
    public long getNewAmt() {
        return newAmt;
    }

    /**
     * 获取所有新增商品活动金额/会员优惠金额
     *
     * @return
     */
    public long getNewDisAmt() {
        return newDisAmt;
    }

    /**
     * 购物车新增商品会员总金额
     *
     * @return
     */
    public long getNewTotalGoodsMemberAmt() {
        return newTotalGoodsMemberAmt;
    }

    /**
     * 已下订单商品数量
     *
     * @return
     */
    public double getOrderCount() {
        return orderCount;
    }

    /**
     * 获取已下订单总实付金额
     *
     * @return
     */
    public long getOrderTotalPayAmt() {
        return orderTotalPayAmt;
    }

    /**
     * 已下订单总金额
     *
     * @return
     */
    public long getOrderAmt() {
        return orderAmt;
    }

    /**
     * 已下订单优惠总金额
     *
     * @return
     */
    public long getOrderDisAmt() {
        return orderDisAmt;
    }


    public long getSingleGoodsDisAmt() {
        return singleGoodsDisAmt;
    }

    /**
     * 新商品称重商品重数量
     *
     * @return
     */
    public double getNewWeightCount() {
        return newWeightCount;
    }

    /**
     * Only stored and read here; resetNewData(true) sets it back to false.
     */
    private boolean lockCart;

    public boolean isLockCart() {
        return lockCart;
    }

    /**
     * 锁住商品，购物车中不允许新增商品
     *
     * @param lockCart
     */
    public void setLockCart(boolean lockCart) {
        this.lockCart = lockCart;
        XLog.d("购物车锁定操作：" + lockCart);
    }

    public void clearProducts() {
        // Notifies by default, so listeners receive a recalculated, empty cart.
        clearProducts(true);
    }

    /**
     * 清空商品
     */
    public void clearProducts(boolean notify) {
        Log.d("清空购物车 notify=" + notify);
        // Clears the totals, the ordered lines and the new lines, including the promotion and sort
        // counters. With notify true, the normal scene then runs the discount calculation on an
        // empty list, which refreshes orderDisCalcRspData.
        resetAll();
        if (notify) {
            notifyChange();
        }
    }

    /**
     * Calls resetTotalData, resetOrderData and resetNewData(true) in that order.
     */
    private void resetAll() {
        resetTotalData();
        resetOrderData();
        resetNewData(true);
    }

    /**
     * 重置总计数据
     */
    private void resetTotalData() {
        // 购物车商品
        productList.clear();
        productUUIDList.clear();
        productIdList.clear();

        // 购物车数量、金额数据
        totalCount = 0;
        totalSingleDisAmt = 0;
        totalDisAmt = 0;
        totalAmt = 0;
    }

    /**
     * 重置新商品数据
     */
    private void resetNewData(boolean deepClear) {
        // A deep reset also drops chosen promotions, unlocks the member discount type, empties
        // newProductList and restarts the numbering counters. A shallow reset, as used by
        // notifyChange, clears only the derived new-line totals, which notifyChange recomputes
        // straight after.
        if (deepClear) {
            AppCalcManager.getInstance().clearAppointPromotionList();
            AppCalcManager.getInstance().setLockMemberDiscountType(false);
            newProductList.clear();
            // 是 jar 的排序 和 明细号的开始位置
            queueNumIndex = 0;
            // Restarting these counters is safe only because newProductList was just emptied;
            // otherwise new lines could reuse detail numbers that existing lines still hold.
            detailNoIndex = SORT_MAX;
            cartSortIndex = 1000;
            cartSortAddIndex = 5000;

            lockCart = false;
            showBuyActivity = true;
            editDetailNo = NONE_DETAIL_NO;
        }

        // 新商品数据清空
        newTotalGoodsMemberAmt = -1;
        newWeightCount = 0;
        newProductCount = 0;
        newDisAmt = 0;
    }

    /**
     * 重置已下订单商品数据
     */
    private void resetOrderData() {
        // Zeroes the ordered-line amounts and counts and empties orderProductList and
        // productCouponMap. buyHeavyOrderProduct calls it before every reload.
        orderCount = 0;
        singleGoodsDisAmt = 0;
        orderDisAmt = 0;
        orderAmt = 0;
        orderTotalPayAmt = 0;
        orderProductList.clear();
        productCouponMap.clear();
    }

    /**
     * The detail number of the line being edited, or NONE_DETAIL_NO. checkEditIndex resets it when
     * that line no longer exists.
     */
    private long editDetailNo = NONE_DETAIL_NO;

    public void setEditDetailNo(long detailNo) {
        this.editDetailNo = detailNo;
    }

    public long getEditDetailNo() {
        return editDetailNo;
    }

    public int getEditCartIndex() {
        return editCartIndex;
    }

    /**
     * 添加商品数据
     *
     * @param model
     * @return
     */
    public int addProduct(CartProductModel model) {
        // Notifies and prepends the line by default.
        return addProduct(model, true, true);
    }

    /**
     * 添加商品数据
     *
     * @param model
     * @return
     */
    public int addProduct(CartProductModel model, boolean notify) {
        return addProduct(model, notify, true);
    }

    /**
     * Returns NONE_INDEX for a null model or a model without a product; the existing line's index
     * when the new line merges into it; 0 when it is prepended; and newProductList.size() after an
     * append. For example, appending to 3 lines returns 4 while the new line sits at position 3.
     */
    public synchronized int addProduct(CartProductModel model, boolean notify, boolean appendFirst) {
        if (model == null || model.getProductModel() == null) {
            return NONE_INDEX;
        }
        XLog.d(TAG + " 新增商品" + model.getProductModel());
        // The UUID is refreshed before the duplicate check. A mergeable product gets a null cart
        // index from getCartIndex, so same-goods adds share a UUID and can be found below.
        model.getProductModel().refreshUUID(getCartIndex(productUUIDList.size(), model.getProductModel()));
        boolean isNormalScene = sceneType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES;
        boolean add = true;
        int sameIndex = NONE_INDEX;
        int index = 0;
        if (getCount() > 0) {
            // 是否已存在
            if (isNormalScene) {
                // The merge needs the term config flag and a product that is not pre-priced. It
                // relies on productUUIDList and productList being index-aligned, which holds for
                // the new lines that calcProductTotal puts first. The counts are added, and plate
                // UUIDs are appended when the new line comes from a plate and the old line already
                // has a plate list.
                if (SSAppConfig.getTermInfoConfig().isProductSameOne() && !model.getProductModel().isPreAmt()) {
                    //UUID 相同不新增而合并数量
                    sameIndex = productUUIDList.indexOf(model.getProductModel().getUuid());
                    CartProductModel oldModel = findCartProductModel(sameIndex);
                    if (oldModel != null) {
                        oldModel.setCount(oldModel.getCount() + model.getCount());
                        add = false;
                        if (model.getProductModel().fromPlate()) {
                            if (oldModel.getProductModel().plateUUIDList != null) {
                                oldModel.getProductModel().plateUUIDList.addAll(model.getProductModel().plateUUIDList);
                            }
                        }
                    }
                }
            } else {
                // Outside the normal scene, lines match by goods ID and the count is replaced, not
                // added. Stock and shift scenes also copy the temporary stock price chosen by the
                // user's store-house flag; the return scene copies the temporary goods serial
                // number.
                CartProductModel oldModel = findByProductId(model.getProductModel().getGoodsId());
                if (oldModel != null) {
                    if (sceneType == AppConst.ShopCartScenes.STOCK_SCENES || sceneType == AppConst.ShopCartScenes.SHIFT_PRODUCT) {
                        oldModel.getProductModel().setTmpStockPrice(model.getProductModel().getTmpStockPrice(LoginCtrl.getInstance().getUserModel().isStoreHouse(), sceneType));
                        oldModel.setCount(model.getCount());
                    } else if (sceneType == AppConst.ShopCartScenes.RETURN_PRODUCT) {
                        oldModel.getProductModel().setTmpGoodsSn(model.getProductModel().getTmpGoodsSn());
                        oldModel.setCount(model.getCount());
                    } else {
                        oldModel.setCount(model.getCount());
                    }
                    add = false;
                }
            }
        }

        if (add) {
            // A third detail number is given only when missing; updateCurrentPayAmt uses it later
            // as the key.
            if (TextUtils.isEmpty(model.getProductModel().getThirdDetailNo())) {
                model.getProductModel().setThirdDetailNo(CartHelps.newThirdDetailNo(I18nUtils.getString(R.string.tian_jia_shang_pin)));
            }
            if (isNormalScene) {
                // Only normal-scene lines receive detail, queue and sort numbers, because only
                // that scene sends lines to the discount calculation.
                addNewUpdateIndex(model);
                if (appendFirst) {
                    newProductList.add(0, model);
                } else {
                    newProductList.add(model);
                    index = newProductList.size();
                }
            } else {
                newProductList.add(0, model);
            }
        } else {
            index = sameIndex;
        }
        // Runs even when the line was merged, since the summed count can trigger a buy-gift rule.
        // Outside the normal scene it returns at once.
        calcBuyGiftPromotion(model.getProductModel());
        if (notify) {
            EventBusHelp.post(new ModelMessage(MessageType.ADD_CART_MODEl, model));
            // notifyChange recalculates the totals and rebuilds the lists before the SHOP_CART
            // message is posted.
            notifyChange(index, model.getProductModel(), MessageType.SHOP_CART);
        }
        return index;
    }

    /**
     * The order in which lines are sent to the calculation; jarSortList sorts by it, so lines go
     * out in the order they were indexed.
     */
    private int queueNumIndex;
    /**
     * Counts down from 1000 and becomes each line's addIndex, which is then copied to cartSort.
     * cartSortList sorts ascending, so a line added later shows first: the first add gets 1000 and
     * the second 999. Promotion cashier lines instead get cartSort values from 99999 upward and so
     * sort after them.
     */
    private int cartSortIndex = 1000;
    private int cartSortAddIndex = 5000;
    private boolean isActionAddProduct = false;

    /**
     * 添加jar计算
     *
     * @param model
     */
    private void addNewUpdateIndex(CartProductModel model) {
        // Sets jarSort to the SORT_MAX placeholder and takes the next addIndex, detail number and
        // queue number. Each counter moves on every call, so detail numbers stay unique between
        // deep resets.
        model.updateCalcProductModel();
        // 用于计算jar数据对应购物车里的商品
        model.jarSort = SORT_MAX;
        model.addIndex = cartSortIndex--;
        model.getItemDisData().setDetailNo(detailNoIndex++);
        model.getItemDisData().setQueueNum(queueNumIndex++);
    }


    /**
     * A bounds-checked lookup in productList that returns null for a negative or too-large index,
     * such as the -1 that indexOf returns.
     */
    private CartProductModel findCartProductModel(int index) {
        if (index >= 0 && index < productList.size()) {
            return productList.get(index);
        }
        return null;
    }

    /**
     * 添加商品
     *
     * @param model
     * @param count
     */
    public void addProduct(ProductModel model, double count) {
        // Ignores a null product or a count of zero or less.
        if (model != null && count > 0) {
            CartProductModel orderProductModel = new CartProductModel(count, model);
            addProduct(orderProductModel);
        }
    }

    public void refreshProduct(int index, CartProductModel model) {
        // 清除原jar
        model.getItemDisData().setOriginalDetailNo(0);
        model.getItemDisData().setSplitGoods(false);
        // An index past the end of newProductList means the line is not in the cart yet, so it
        // goes through the full add path.
        if (index >= newProductList.size()) {
            addProduct(model);
            return;
        }
        calcBuyGiftPromotion(model.getProductModel());
        notifyChange(index, model.getProductModel(), MessageType.SHOP_CART);
    }


    /**
     * 修改商品数量
     *
     * @param index
     * @param model
     */
    public void changeProductCount(int index, CartProductModel model) {
        changeProductCount(index, model, true);
    }

    /**
     * 修改商品数量
     *
     * @param index
     * @param model
     */
    public void changeProductCount(int index, CartProductModel model, boolean notify) {
        // The gift calculation runs first, so a promotion can still change counts before the view
        // updates. A count of 0 only flags the product as deleted; the line stays in
        // newProductList.
        calcBuyGiftPromotion(model.getProductModel());
        if (model.getCount() == 0) {
            model.getProductModel().isDelete = true;
        }
        if (notify) {
            // NONE_INDEX tells listeners that no single position changed.
            notifyChange(NONE_INDEX, model.getProductModel(), MessageType.SHOP_CART);
        }
    }

    /**
     * 获取商品ID数据
     *
     * @return
     */
    public List<Long> getProductIdList() {
        return productIdList;
    }


    /**
     * 更新购物车数量
     *
     * @param count
     */
    public void updateCount(CartProductModel productModel, int count) {
        if (productModel != null) {
            productModel.setCount(count);
        }
        checkCount(productModel);
    }

    /**
     * 增加1一下商品数量
     */
    public void addOneCount(CartProductModel productModel) {
        // Increments only a positive count, so a line already at 0 stays there and is removed by
        // checkCount.
        if (productModel.getCount() > 0) {
            productModel.setCount(productModel.getCount() + 1);
        }
        checkCount(productModel);
    }

    public int indexOfProductUUID(String uuid) {
        return productUUIDList.indexOf(uuid);
    }

    public String productUUIDWithIndex(int index) {
        if (index >= 0 && index < productUUIDList.size()) {
            return productUUIDList.get(index);
        }
        return null;
    }

    /**
     * 获取商品数据
     *
     * @return
     */
    public CartProductModel findCartProductModel(long detailNo) {
        // A negative detail number, including NONE_DETAIL_NO, returns null at once. The first line
        // whose discount data carries the number wins.
        if (detailNo < 0) return null;
        CartProductModel cartProductModel = null;
        for (CartProductModel model : newProductList) {
            if (model.getItemDisData() == null) {
                continue;
            }
            if (model.getItemDisData().getDetailNo() == detailNo) {
                cartProductModel = model;
                break;
            }
        }
        return cartProductModel;
    }

    /**
     * 删除商品
     *
     * @param productId
     */
    public void removeProduct(long productId, boolean notify) {
        // The index found in productIdList is used as a position in newProductList, which holds
        // because notifyChange builds the ID list in newProductList's order.
        int index = productIdList.indexOf(productId);
        if (index >= 0) {
            removeIndexProduct(index, notify);
        }
    }

    public void removeProduct(String productUUID, boolean notify) {
        int index = productUUIDList.indexOf(productUUID);
        if (index >= 0) {
            removeIndexProduct(index, notify);
        }
    }

    /**
     * 减少一个商品数量
     */
    public void removeOneCount(CartProductModel productModel) {
        if (productModel.getCount() > 0) {
            productModel.setCount(productModel.getCount() - 1);
        }

        checkCount(productModel);
    }

    /**
     * 删除商品，刷新界面
     *
     * @param index
     */
    public void removeIndexProduct(int index) {
        removeIndexProduct(index, true);
    }

    /**
     * 删除商品，刷新界面
     *
     * @param index
     */
    public void removeIndexProduct(int index, boolean notify) {
        // The index is a position in newProductList. Removing the same position from the UUID and
        // ID lists keeps them aligned until the next notify. Only with notify true is the product
        // flagged as deleted and the DELETE_CART_MODEl event posted.
        if (index != NONE_INDEX && !newProductList.isEmpty() && index < newProductList.size()) {
            CartProductModel productModel = newProductList.get(index);

            removeIndexNoNotify(index);
            calcBuyGiftPromotion(productModel.getProductModel());
            if (notify) {
                productModel.getProductModel().isDelete = true;
                notifyChange(productModel.getProductModel());
                EventBusHelp.post(new ModelMessage(MessageType.DELETE_CART_MODEl, productModel));
            }
        }
    }

    /**
     * 判断是否有新商品
     *
     * @return
     */
    public boolean hasNewProduct() {
        return newProductList.size() > 0;
    }

    /**
     * 删除商品不更新
     *
     * @param index
     */
    private void removeIndexNoNotify(int index) {
        // Each list is checked on its own, since the three lists can differ in length.
        if (index < productUUIDList.size()) {
            productUUIDList.remove(index);
        }
        if (index < productIdList.size()) {
            productIdList.remove(index);
        }
        if (index < newProductList.size()) {
            newProductList.remove(index);
        }
    }

    /**
     * A count below 1 removes the line. Its position is taken from productList and used in
     * newProductList, which matches because calcProductTotal puts the new lines first in the same
     * order. When the line is not found, indexOf gives -1 and removeIndexProduct ignores it.
     */
    private void checkCount(CartProductModel model) {
        if (model.getCount() < 1) {
            int index = productList.indexOf(model);
            removeIndexProduct(index);
        }
        notifyChange(model.getProductModel());
    }

    public void showProductInfo(ProductModel product) {
        ShopCartMessage msg = new ShopCartMessage(sceneType, product);
        msg.what = MessageType.SHOW_PRODUCT_INFO;
        EventBusHelp.post(msg);
    }

    public void notifyChange() {
        // The cast picks the ProductModel overload; a null model means no particular line changed.
        notifyChange((ProductModel) null);
    }

    public void notifyChange(ProductModel model) {
        notifyChange(model, MessageType.SHOP_CART);
    }

    public void notifyChange(ProductModel model, int what) {
        // Index 0 is posted as the changed position.
        notifyChange(0, model, what);
    }

    /**
     * 更新界面
     *
     * @param model
     */
    public synchronized void notifyChange(int index, ProductModel model, int what) {
        // Both totals and new-line totals are zeroed first, so every figure posted below is
        // rebuilt from the current lists.
        boolean isNormalScene = sceneType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES;
        long calcStartTime = System.currentTimeMillis();
        resetTotalData();
        resetNewData(false);
        StringBuffer logBuilder = new StringBuffer();
        if (isNormalScene) {
            // 更新餐盒费商品
            updateCellBoxInfo();
            updateMemberLevelPrice(AppCalcManager.getInstance().getMemberLevel());
            // 计算运营活动
            calcProductDisList(logBuilder);
            calcProductTotal(logBuilder);

            // Runs after calcProductTotal has re-sorted newProductList, so the edit index points
            // at the line's new position.
            checkEditIndex();

            updateLightCouponDisMap();
            debugInfo(I18nUtils.getString(R.string.ji_suan_qi_jie_shu), logBuilder, newProductList);
        } else {
            // Non-normal scenes skip the discount calculation; the id and UUID lists are built in
            // the same order as newProductList.
            productUUIDList.clear();
            productIdList.clear();
            productList.clear();
            for (CartProductModel orderProductModel : newProductList) {
                totalCount += orderProductModel.getCount();
                productUUIDList.add(orderProductModel.getProductModel().getUuid());
                productIdList.add(orderProductModel.getProductModel().getId());
            }
            productList.addAll(newProductList);
            DeviceLogUtils.packageLogStart(logBuilder, "新下单信息");
            DeviceLogUtils.packageLog(logBuilder, "总数量=" + newProductCount + " 折前金额=" + newAmt + " 单品折后总金额=" + newDisAmt);
        }

        DeviceLogUtils.packageLog(logBuilder, "购物车通知：" + sceneType + " 耗时：" + (System.currentTimeMillis() - calcStartTime));
        DeviceLogUtils.packageLogEnd(logBuilder);
        ShopCartMessage msg = new ShopCartMessage(sceneType, model);
        msg.what = what;
        msg.index = index;
        // Every path ends with one message carrying the scene, the changed product, the message
        // type and the index.
        EventBusHelp.post(msg);
    }

    /**
     * Scans newProductList for the edited detail number. When no line has it, editDetailNo is
     * cleared as well, so an edit on a deleted line does not come back.
     */
    private void checkEditIndex() {
        if (editDetailNo == NONE_DETAIL_NO) {
            editCartIndex = NONE_INDEX;
            return;
        }
        editCartIndex = NONE_INDEX;
        for (int i = 0; i < newProductList.size(); i++) {
            CartProductModel cartProductModel = newProductList.get(i);
            if (cartProductModel.getItemDisData() == null) {
                continue;
            }
            if (cartProductModel.getItemDisData().getDetailNo() == editDetailNo) {
                editCartIndex = i;
                break;
            }
        }
        // 未找到编辑的商品则清空
        if (editCartIndex == NONE_INDEX) {
            editDetailNo = NONE_DETAIL_NO;
        }
    }

    /**
     * Sorts ascending by queue number, so the calculation receives lines in the order they were
     * indexed.
     */
    private void jarSortList() {
        // 用 jar 返回的排序整理，方便更新
        Collections.sort(newProductList, new Comparator<CartProductModel>() {
            @Override
            public int compare(CartProductModel o1, CartProductModel o2) {
                if (o1.getItemDisData().getQueueNum() < o2.getItemDisData().getQueueNum()) {
                    return -1;
                }
                return 1;
            }
        });
    }

    /**
     * Sorts ascending by cartSort, which gives the display order used by calcProductTotal.
     */
    private void cartSortList() {
        Collections.sort(newProductList, new Comparator<CartProductModel>() {
            @Override
            public int compare(CartProductModel o1, CartProductModel o2) {
                if (o1.cartSort < o2.cartSort) {
                    return -1;
                }
                return 1;
            }
        });

    }

    private void debugInfo(String title, StringBuffer logBuilder, Collection<CartProductModel> list) {
        list.size();
    }

    /**
     * Set by giftProgressBefour and read by checkPromotionResult to log how long the gift
     * calculation took.
     */
    private long startTime;

    /**
     * Sorts the lines by queue number, copies each line's count into its discount data, keys the
     * lines by detail number and sends the list to calcGoodsDis. updateCartList then rebuilds the
     * cart from the response. An empty cart still calls the calculation, so orderDisCalcRspData
     * reflects an empty order. Exceptions are logged and not rethrown, so notifyChange goes on
     * with whatever state the lists are in.
     */
    public void calcProductDisList(StringBuffer logBuilder) {
        long calcStartTime = 0;
        try {
            calcStartTime = System.currentTimeMillis();
            DeviceLogUtils.packageLogStart(logBuilder, "calcGoodsDis 单品营销活动计算");
            if (newProductList.size() > 1) {
                jarSortList();
            }
            List<CartProductModel> cartList = newProductList;
            DeviceLogUtils.packageLog(logBuilder, "购物车商品数量：" + cartList.size());
            List<ItemDisDetailData> cartItemList = new ArrayList<>(cartList.size());
            HashMap<Long, CartProductModel> cartItemHashMap = new HashMap<>(cartItemList.size());
            debugInfo("cartList data", logBuilder, cartList);
            if (cartList.size() > 0) {
                for (CartProductModel cartModel : cartList) {
                    // The discount data is reloaded from the model before the count is set, so the
                    // calculation works on current product data.
                    cartModel.loadItemDisData();
                    ItemDisDetailData calcData = cartModel.getItemDisData();
                    calcData.setGoodsNumber(cartModel.getCount());
                    cartItemList.add(calcData);
                    // Detail numbers must be unique for this map; addNewUpdateIndex keeps them
                    // unique by only ever incrementing.
                    cartItemHashMap.put(calcData.getDetailNo(), cartModel);
                    // 套餐组名
                    cartModel.getProductModel().refreshPackageChildNames(cartModel.getCount());
                }

                debugInfo("map data", logBuilder, cartItemHashMap.values());
                DeviceLogUtils.packageLog(logBuilder, "jar计算前耗时：" + (System.currentTimeMillis() - calcStartTime));
                long jarStartTime = System.currentTimeMillis();

                AppCalcManager.getInstance().calcGoodsDis(logBuilder, cartItemList);

                DeviceLogUtils.packageLog(logBuilder, "jar计算耗时：" + (System.currentTimeMillis() - jarStartTime));
                long updateStartTime = System.currentTimeMillis();

                updateCartList(logBuilder, cartItemHashMap);

                DeviceLogUtils.packageLog(logBuilder, "赋值耗时：" + (System.currentTimeMillis() - updateStartTime));
            } else {
                AppCalcManager.getInstance().calcGoodsDis(logBuilder, cartItemList);
                orderDisCalcRspData = AppCalcManager.getInstance().getCartDisCalcRspData();
                DeviceLogUtils.packageLog(logBuilder, "购物车商品为空，耗时：" + (System.currentTimeMillis() - calcStartTime));
            }
        } catch (Exception e) {
            DeviceLogUtils.packageLog(logBuilder, "异常：" + e.getMessage());
            XLog.e("calcProductDisList 出现异常", e);
        }
        DeviceLogUtils.packageLog(logBuilder, "最终总耗时：" + (System.currentTimeMillis() - calcStartTime));
    }

    /**
     * 更新购物车列表
     * 特别注意 jar 根据数组计算的，所以增加商品时此 key 则可能会变为其它商品
     *
     * @param logBuilder
     * @param cartItemHashMap
     */
    private void updateCartList(StringBuffer logBuilder, HashMap<Long, CartProductModel> cartItemHashMap) {
        // Removes exchange lines from the match map when the activity is invalid. It then walks
        // the returned detail lines in calculation order and rebuilds newProductList from them.
        // Known detail numbers update their line, unknown ones become split lines, and lines with
        // a zero count are dropped. Each line gets a jarSort and cartSort and its UUID is
        // refreshed.
        orderDisCalcRspData = AppCalcManager.getInstance().getCartDisCalcRspData();
        // 清除加购活动
        boolean isRemoveBuyActivity = removeBuyActivityData(cartItemHashMap);
        debugInfo("map removeBuyActivityData ", logBuilder, cartItemHashMap.values());
        // 遍历更新 跟踪 detailNo
        List<ItemDisDetailData> cartList = orderDisCalcRspData.getDetailDataList();

        DeviceLogUtils.packageLog(logBuilder, "jar 返回数量 count=" + cartList.size() + " 购物车商品总优惠：" + orderDisCalcRspData.getItemDisReduceAmt());
        int jarSort = 0;
        Iterator<ItemDisDetailData> iterator = cartList.iterator();
        Map<Long, ProductModel> oldProductMap = new HashMap<>();
        // The list is rebuilt only from returned detail lines, so any cart line that the response
        // leaves out, or that was taken out of the map above, is dropped.
        newProductList.clear();
        int promosJarIndex=1000;
        int promsCartSort=99999;
        while (iterator.hasNext()) {
            ItemDisDetailData item = iterator.next();
            // Removing each item as it is read empties the response's detail list; the remaining
            // count logged after the loop shows any items left over.
            iterator.remove();
            if (item.getGoodsNumber() <= 0) {
                DeviceLogUtils.packageLogStart(logBuilder, "【异常情况】返回的商品数量为0 goodsId=" + item.getGoodsId() + " " + item.getGoodsName());
                continue;
            }
            CartProductModel cartModel = cartItemHashMap.get(item.getDetailNo());
            if (cartModel == null) {
                // 购物车新增商品.数组中不为拆分商品则不处理
                cartModel = cartAddNewProductModel(logBuilder, item, oldProductMap);
                if (cartModel == null) continue;
            } else {
                // Known lines are recorded by detail number, so a split line that comes later in
                // the response can copy its original product.
                oldProductMap.put(item.getDetailNo(), cartModel.getProductModel());
                cartModel.updateProductDisData(item);
            }
            ProductModel model = cartModel.getProductModel();
            // Promotion cashier lines use their own counters, jarSort from 1000 and cartSort from
            // 99999, so they sort after regular lines. Regular lines take jarSort 0, 1, 2 and so
            // on and keep their addIndex as cartSort.
            if(model.isPromptionCashier()){
                cartModel.jarSort=promosJarIndex;
                cartModel.cartSort=promsCartSort;
                promsCartSort++;
                promosJarIndex++;
            }else {
                cartModel.jarSort = jarSort;
                cartModel.cartSort=cartModel.addIndex;
                jarSort++;
            }
            model.refreshUUID(getCartIndex(cartModel.jarSort, model));
            newProductList.add(cartModel);
        }
        debugInfo("newProductList ", logBuilder, newProductList);
        DeviceLogUtils.packageLogStart(logBuilder, "购物车原数据更新完剩余：" + cartList.size());
        margeProductList();
        debugInfo("margeProductList ", logBuilder, newProductList);
        if (isRemoveBuyActivity) {
            //清除加购商品，自动通知，重新刷新数据
            DeviceLogUtils.packageLogStart(logBuilder, "removeBuyActivityData 清除加购商品");
            DeviceLogUtils.packageLogEnd(logBuilder);
            // The exchange lines were dropped, so the whole calculation runs again through a
            // nested notifyChange. The lock is reentrant, and when this call returns, the outer
            // notifyChange goes on to calcProductTotal.
            notifyChange();
        } else {
            if (orderDisCalcRspData.getExchangeBuyActivityData() != null) {
                DeviceLogUtils.packageLogStart(logBuilder, "加价购/满赠活动数据");
                DeviceLogUtils.packageLog(
                        logBuilder,
                        "promotionId=" + orderDisCalcRspData.getExchangeBuyActivityData().getPromotionId() + " name="
                                + orderDisCalcRspData.getExchangeBuyActivityData().getExchangeBuyName() + I18nUtils.getString(R.string.shu_liang_30)
                                + orderDisCalcRspData.getExchangeBuyActivityData().getRemainExchangeGoodsNum() + "/"
                                + orderDisCalcRspData.getExchangeBuyActivityData().getTotalExchangeGoodsNum());
                DeviceLogUtils.packageLogStart(logBuilder, "换购总金额=" + orderDisCalcRspData.getExchangeBuyActivityData().getTotalExchangeAmt());
            } else {
                DeviceLogUtils.packageLogStart(logBuilder, "不包含 加价购/满赠活动数据");
            }
        }
    }

    /**
     * 增加一个拆分的商品在购物车里
     *
     * @param logBuilder
     * @param item
     * @param oldProductMap
     * @return
     */
    private CartProductModel cartAddNewProductModel(StringBuffer logBuilder, ItemDisDetailData item, Map<Long, ProductModel> oldProductMap) {
        // Only a line flagged as split goods whose original detail number was already seen earlier
        // in this response can become a new cart line; otherwise null is returned and the item is
        // skipped.
        if (!item.isSplitGoods()) {
            DeviceLogUtils.packageLogStart(logBuilder, "【异常情况】拆出来的商品splitGoods=false goodsId=" + item.getGoodsId() + " " + item.getGoodsName());
            return null;
        }
        ProductModel oldProduct = oldProductMap.get(item.getOriginalDetailNo());
        if (oldProduct == null) {
            DeviceLogUtils.packageLogStart(logBuilder, "【异常情况】 拆出来的商品未找到原商品 originalDetailNo=" + item.getOriginalDetailNo() +
                    " goodsId=" + item.getGoodsId() + " " + item.getGoodsName());
            return null;
        }
        CartProductModel newCartModel = CartHelps.copyProductAndSpec(oldProduct);
        newCartModel.getProductModel().setCartSplitGoods(item.isSplitGoods());
        // 清除备注
        newCartModel.getProductModel().setDishCashierMemo("");
        // 新增则清除规格
        newCartModel.getProductModel().setSelectSpecItems(null);
        newCartModel.getProductModel().getSelectSpecItems();

        newCartModel.setCount(item.getGoodsNumber());
        // addNewUpdateIndex gives the copy a fresh addIndex and queue number. Its detail number is
        // then overwritten with the calculation's own detail number, so later results match this
        // line.
        addNewUpdateIndex(newCartModel);
        newCartModel.getItemDisData().setDetailNo(item.getDetailNo());
        newCartModel.getItemDisData().setOriginalDetailNo(item.getOriginalDetailNo());
        newCartModel.updateProductDisData(item);
        DeviceLogUtils.packageLog(logBuilder,
                "【购物车新增商品】：detailNo=" + newCartModel.getItemDisData().getDetailNo() + " " + item.getGoodsName() + " goodsId=" + item.getGoodsId()
                        + " count=" + newCartModel.getCount() +
                        " discountPrice=" + item.getItemActivityPrice() + " specExtraPrice=" + item.getSpecExtraPrice()
        );
        return newCartModel;
    }

    private void margeProductList() {
        newProductList.size();
    }

    /**
     * 计算购物车商品活动总金额
     *
     * @param logBuilder
     */
    private void calcProductTotal(StringBuffer logBuilder) {
        // Sorts newProductList for display, rebuilds productList as new lines followed by ordered
        // lines, and rebuilds the ID and UUID lists for the new lines only. A weighed line counts
        // as 1, so a 2.5 kg weighed line plus a 3-unit line gives newProductCount 4.0. Only the
        // first promotion cashier line gets isPromptionLine set.
        newProductCount = 0;
        newWeightCount = 0;
        productList.clear();
        productIdList.clear();
        productUUIDList.clear();
        cartSortList();
        int showIndex=0;
        boolean havePromotionLine=false;
        for (CartProductModel productModel : newProductList) {
            ProductModel model = productModel.getProductModel();
            newProductCount += model.isWeighGoods() ? 1.0 : productModel.getCount();
            productModel.showIndex=showIndex;
            productIdList.add(model.getGoodsId());
            productUUIDList.add(model.getUuid());
            if (LoginCtrl.getInstance().getUserModel().isDeskBusi() && model.isWeighGoods() && !model.isPreAmt() && !model.isUseWeightNum()) {
                newWeightCount += 1.0;
            }
            if(!havePromotionLine&&productModel.getProductModel().isPromptionCashier()){
                havePromotionLine=true;
                productModel.isPromptionLine=true;
            }else {
                productModel.isPromptionLine=false;
            }
            showIndex++;
        }
        productList.addAll(newProductList);
        if (orderProductList.size() > 0) {
            productList.addAll(orderProductList);
        }

        long totalAmt = 0, disAmt = 0, payAmt = 0;
        newTotalGoodsMemberAmt = 0;
        long practiceAmount=0;
        for (CartProductModel model : newProductList) {
            if (model.getProductModel() == null) {
                continue;
            }
            // 会员价
            newTotalGoodsMemberAmt += AmtHelps.goodsTotalAmt(model.getProductModel().getMemberSpecsAmt(), model.getCount());
            // Practice totals are summed here, apart from the calculation's amounts, and added to
            // newAmt, newDisAmt and the member amount below.
            practiceAmount+=model.getProductModel().getPracticeTotalAmt();
        }
        if (orderDisCalcRspData != null) {
            totalAmt = orderDisCalcRspData.getOrderOriginalAmt();
            payAmt = orderDisCalcRspData.getOrderPayAmt();
            disAmt = orderDisCalcRspData.getItemDisReduceAmt();
        } else {
            DeviceLogUtils.packageLog(logBuilder, "orderDisCalcRspData 为空，金额按0处理，请检查 jar 计算是否异常");
        }
        // 新下单金额
        newAmt = totalAmt+practiceAmount;
        newTotalGoodsMemberAmt+=practiceAmount;
        newDisAmt = payAmt+practiceAmount;

        // 购物车总金额
        totalCount = newProductCount + orderCount;
        // The cart totals join the figures loaded from the placed order with the amounts just
        // computed for the new lines.
        this.totalAmt = this.orderAmt + newAmt;
        totalDisAmt = newDisAmt + this.orderDisAmt;
        totalSingleDisAmt = singleGoodsDisAmt + disAmt;

        DeviceLogUtils.packageLogStart(logBuilder, "已下单信息");
        DeviceLogUtils.packageLog(logBuilder, "总数量=" + orderCount + " 折前金额=" + orderAmt + " 单品折后总金额=" + orderDisAmt
                + " 单品总优惠=" + singleGoodsDisAmt + " 已支付=" + orderTotalPayAmt);
        DeviceLogUtils.packageLogStart(logBuilder, "新下单信息");
        DeviceLogUtils.packageLog(logBuilder, "总数量=" + newProductCount + " 折前金额=" + newAmt + " 单品折后总金额=" + newDisAmt);
    }

    //===================================================================================================================

    public ExchangeBuyActivityData getBuyActivityData() {
        // Null when no calculation has run yet.
        return orderDisCalcRspData == null ? null : orderDisCalcRspData.getExchangeBuyActivityData();
    }

    public void updateCartUI() {

        // Posts a message with a null model and no recalculation, so listeners redraw from the
        // current lists and totals.
        EventBusHelp.post(new ShopCartMessage(sceneType, null));
    }

    public void doSameOne() {
        List<String> olds = new ArrayList<>();
        olds.addAll(olds);

    }

    //========================商品数量检测========================================================================
    public CartProductModel findByProductId(Long goodsId) {
        // Searches productList as it stood at the last notify, so lines added since then are not
        // found until notifyChange runs.
        for (CartProductModel product : productList) {
            if ((product != null && product.getProductModel() != null)
                    && (product.getProductModel().getGoodsId() == goodsId)) {
                return product;
            }
        }
        return null;
    }

    /**
     * 根据商品id查询购物车中商品数量
     *
     * @param productId
     * @return
     */
    public double getCountByProductId(long productId) {
        return getCountByProductId(productId, false, false);
    }

    /**
     * 根据商品id查询购物车中商品数量
     *
     * @param productId
     * @return
     */
    public double getCountByProductId(long productId, boolean isSeach) {
        return getCountByProductId(productId, isSeach, false);
    }

    /**
     * 根据商品id查询购物车中商品数量
     *
     * @param productId
     * @param isSeach   是否是查询面板
     * @return
     */
    public double getCountByProductId(long productId, boolean isSeach, boolean isAdd) {
        // Adds up the counts of new lines with the goods ID. In stock, shift and book scenes, a
        // line whose temporary unit differs from its stock unit is first converted through
        // AppCalcHelps-style scaling with getConverNumByMultiply and the goods convert scale.
        // Ordered lines that are not deleted add their goods number. The search and add flags do
        // not change the result.
        double count = 0;
        int sceneType = getSceneType();
        boolean isConvert = sceneType == AppConst.ShopCartScenes.STOCK_SCENES || sceneType == AppConst.ShopCartScenes.SHIFT_PRODUCT || sceneType == AppConst.ShopCartScenes.BOOK_PRODUCT;
        for (int i = 0; i < newProductList.size(); i++) {
            CartProductModel product = newProductList.get(i);
            ProductModel model = product.getProductModel();
            if (product != null && (productId == product.getGoodsId())) {
                if (model != null && isConvert && !TextUtils.isEmpty(model.getTmpUnit()) && !model.getStockUnit().equals(model.getTmpUnit())) {
                    count += AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(product.getCount()), model.getGoodsConvertScale()).doubleValue();
                } else {
                    count += product.getCount();
                }
            }
        }
        for (CartProductModel product : orderProductList) {
            if (product.getOrderProductModel() != null && !product.getOrderProductModel().isDelete()) {
                if (productId == product.getOrderProductModel().getGoodsId()) {
                    count += product.getOrderProductModel().getGoodsNumber();
                }
            }
        }
        return count;
    }

    /**
     * 获取点餐列表教练数量
     *
     * @param cashierId
     * @return
     */
    public double getCartCoachCount(String cashierId) {
        // Counts lines, not quantities, whose cashier ID equals the one given.
        double count = 0;
        for (int i = 0; i < newProductList.size(); i++) {
            CartProductModel product = newProductList.get(i);
            if (product.getDishCashierId() != null && product.getDishCashierId().equals(cashierId))
                count += 1;
        }
        return count;
    }
    //===========点单界面=============================================================

    /**
     * 设置商品显示界面
     *
     * @param sceneType
     */
    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public int getSceneType() {
        return sceneType;
    }

    /**
     * 新增时更新购物车索引
     *
     * @param index
     * @return
     */
    public String getCartIndex(int index, ProductModel model) {
        // In the normal scene, returns null for a mergeable product: no extra discount price,
        // merging not turned off, the same-one config on, not weighed and not pre-priced. Any
        // other product gets a cart ID built once from the current time in milliseconds followed
        // by the index digits, for example time t and index 3 give t's digits then "3". The ID is
        // reused on later calls for the same product model. Other scenes always return null.
        if (sceneType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES) {
            // 可合并的商品不生成独立索引
            if (model.getGoodsExtraDisPrice() <= 0
                    && !ignoreSameProduct
                    && SSAppConfig.getTermInfoConfig().isProductSameOne()
                    && !model.isWeighGoods()
                    && !model.isPreAmt()
                    ) {
                return null;
            }
            if (model.cartID == null) {
                model.cartID = System.currentTimeMillis() + "" + index;
            }
            return model.cartID;
        }
        return null;
    }

    /**
     * 退出购物车操作
     */
    public void exitSceneType() {
        sceneType = AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES;
    }

    public void buyHeavyOrderProduct(OrderModel orderModel) {
        buyHeavyOrderProduct(orderModel, true, true);
    }
    //=======================================重单购物车管理===========================================

    /**
     * 重单购物车添加商品
     *
     * @param orderModel
     */
    public void buyHeavyOrderProduct(OrderModel orderModel, boolean resetNew, boolean notify) {
        // A reload always clears the ordered data, and only a heavy order fills it. The final
        // order is non-deleted ext lines, then the table-charge line, then valid detail lines,
        // then unconfirmed lines, and deleted lines last; each prepended group comes out reversed.
        // The order amounts are copied from the order model. AppCalcManager.refreshOrderPayList is
        // called even for a null or non-heavy order.
        long start = System.currentTimeMillis();

        if (resetNew) {
            resetNewData(true);
        }
        resetOrderData();
        if (orderModel != null && orderModel.isHeavyOrder()) {
            List<CartProductModel> extProductList = new ArrayList<>();
            // 把已下单，未确认的菜 放在第一个 显示
            if (orderModel.getNoConfirmDetailList().size() > 0) {
                for (OrderProductModel productModel : orderModel.getNoConfirmDetailList()) {
                    CartProductModel product = new CartProductModel(productModel);
                    // 把菜添加到列表的第一个位置
                    orderProductList.add(0, product);
                    // A weighed line counts as 1 whatever its weight; table-charge and ext lines
                    // are not counted.
                    orderCount += productModel.isWeighGoods() ? 1 : product.getCount();
                }
            }

            CartProductModel tableChargeModel = null;
            // 把 有效 的菜单放到已下单的位置
            for (OrderProductModel productModel : orderModel.getDetailList()) {
                CartProductModel product = new CartProductModel(productModel);
                if (productModel.isDelete()) {
                    extProductList.add(product);
                    continue;
                }
                if (productModel.isTableChargeProduct()) {
                    tableChargeModel = product;
                    continue;
                }
                orderCount += productModel.isWeighGoods() ? 1 : product.getCount();
                // 把菜添加到列表的第一个位置
                orderProductList.add(0, product);
            }
            if (tableChargeModel != null) {
                orderProductList.add(0, tableChargeModel);
            }
            // Works on a copy of the ext list, so the order model's list is not changed while this
            // runs.
            List<OrderProductModel> extList = new ArrayList<>(orderModel.getExtProductList());
            for (OrderProductModel productModel : extList) {
                CartProductModel product = new CartProductModel(productModel);
                if (productModel.isDelete()) {
                    extProductList.add(product);
                    continue;
                }
                // 把菜添加到列表的第一个位置
                orderProductList.add(0, product);
            }
            orderProductList.addAll(extProductList);

            // 设置金额
            orderTotalPayAmt = orderModel.getMultiTotalPayAmt();
            orderDisAmt = orderModel.getGoodsDisAmt();
            singleGoodsDisAmt = orderModel.getSingleGoodsDisAmt();
            orderAmt = orderModel.getOrderDisAmt();

            //刷新团购数据
            AppCalcUtils.updateCartGroupMap(productCouponMap, orderModel);
        }
        AppCalcManager.getInstance().refreshOrderPayList(orderModel);
        Log.i("加载购物车耗时：" + (System.currentTimeMillis() - start));
        if (notify) {
            notifyChange();
        }
    }


    //===================================gas 数据=================================
    public boolean isAllNewProductWaitCall() {
        // Returns true for an empty list or when every line with a product is waiting to be
        // called.
        boolean isWaitCall = true;
        for (CartProductModel model : newProductList) {
            if (model.getProductModel() == null) {
                continue;
            }
            if (!model.getProductModel().isWaitCall()) {
                isWaitCall = false;
            }
        }
        return isWaitCall;
    }

    /**
     * Removes gas lines from newProductList and their entries from the ID and UUID lists without
     * notifying. Long.valueOf makes remove match by value instead of by position.
     */
    public void removeGasProducts() {
        for (Iterator<CartProductModel> iterator = newProductList.iterator(); iterator.hasNext(); ) {
            CartProductModel model = iterator.next();
            if (model.getProductModel() == null) {
                continue;
            }
            if (model.getProductModel().isGasProduct()) {
                iterator.remove();
                productIdList.remove(Long.valueOf(model.getProductModel().getId()));
                productUUIDList.remove(model.getProductModel().getUuid());
            }
        }
    }
    //=================================临时商品==============================================

    public void removeTempProduct(long goodsId, String name) {
        // Removes every new line whose goods ID matches and whose name matches with case ignored,
        // together with its ID and UUID entries, without notifying.
        for (Iterator<CartProductModel> iterator = newProductList.iterator(); iterator.hasNext(); ) {
            CartProductModel model = iterator.next();
            if (model.getProductModel() == null) {
                continue;
            }
            if (model.getProductModel().getGoodsId() == goodsId && model.getProductModel().getGoodsName().equalsIgnoreCase(name)) {
                iterator.remove();
                productIdList.remove(Long.valueOf(model.getProductModel().getId()));
                productUUIDList.remove(model.getProductModel().getUuid());
            }
        }
    }
//=========================================多等级处理

    public void updateMemberLevelPrice(int memberLevel) {
        // Does nothing unless multiple member prices are enabled; otherwise every new line is
        // re-priced for the given level.
        if (!LMAppConfig.isMoreMemberPrice()) {
            return;
        }
        for (CartProductModel model : newProductList) {
            model.updateMemberPrice(memberLevel);
            model.setMemberPrice();
        }
    }

    //=========================================更新餐盒信息
    public long tempGoodId = 0;

    /**
     * Runs only when tempGoodId is 1 or more and a new line with that goods ID and the fixed
     * box-fee name exists. Its count is raised to at least 1, and its cashier discount, discount
     * price and member price are reset to 0 before the calculation runs.
     */
    public void updateCellBoxInfo() {
        if (tempGoodId < 1) {
            return;
        }
        CartProductModel oldProduct = hasTempProduct(tempGoodId, "餐盒费");
        if (oldProduct == null) {
            return;
        }
        double count = oldProduct.getCount();
        oldProduct.getProductModel().useBoxProduct(false);
        oldProduct.setCount(count < 1 ? 1 : count);
        oldProduct.getProductModel().setCashierDisAmt(0);
        oldProduct.getProductModel().setDiscountPrice(0);
        oldProduct.getProductModel().setMemberPrice(0);
    }

    /**
     * Has no early exit, so when several lines match, the last one is returned.
     */
    public CartProductModel hasTempProduct(long goodsId, String name) {
        CartProductModel oldProduct = null;
        for (CartProductModel model : newProductList) {
            if (model.getProductModel() == null) {
                continue;
            }
            if (model.getProductModel().getGoodsId() == goodsId && model.getProductModel().getGoodsName().equalsIgnoreCase(name)) {
                oldProduct = model;
            }
        }
        return oldProduct;
    }

    /**
     * Adds up each new line's stock amount for its current count.
     */
    public long getInStockTotalAmt() {
        long totalAmt = 0;
        for (CartProductModel model : newProductList) {
            totalAmt += model.calculateInStockAmt(model.getCount());
        }
        return totalAmt;
    }

    /**
     * 购物车中是否已经存在此商品
     *
     * @param goodsId
     * @return
     */
    public boolean hasThisProduct(long goodsId) {
        // Checks the ID list built by the last notify; in the normal scene it holds goods IDs.
        return productIdList.contains(goodsId);
    }

    /**
     * Scratch state shared between giftProgressBefour and checkPromotionResult. The gift
     * calculation may change the goods numbers in tempItemList, and cartMap maps each item back to
     * its line by detail number.
     */
    List<ItemDisDetailData> tempItemList = new LinkedList<>();
    private Map<Long, CartProductModel> cartMap = new HashMap<>();

    /**
     * Records the start time and refills the scratch list and map from newProductList, with each
     * item's goods number set to its line's current count.
     */
    private void giftProgressBefour() {
        startTime = System.currentTimeMillis();
        cartMap.clear();
        tempItemList.clear();
        for (CartProductModel model : newProductList) {
            model.loadItemDisData();
            ItemDisDetailData data = model.getItemDisData();
            data.setGoodsNumber(model.getCount());
            tempItemList.add(data);
            cartMap.put(data.getDetailNo(), model);
        }
    }

    /**
     * Runs only in the normal scene and only on a non-empty cart. It sends the current lines and
     * the product's cart goods ID to the buy-gift calculation, then applies the result to the cart
     * without notifying.
     */
    public void calcBuyGiftPromotion(ProductModel product) {
        //非收银界面无需执行
        if (sceneType != AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES) {
            return;
        }
        long addGoodsId = product.cartGoodsId();
        StringBuffer logBuilder = new StringBuffer();
        DeviceLogUtils.packageLogStart(logBuilder, "calcBuyGiftPromotion 判断买赠商品 addGoodsId=" + addGoodsId);
        if (newProductList == null || newProductList.size() == 0) {
            DeviceLogUtils.packageLogEnd(logBuilder, "商品信息为空！");
            return;
        }
        giftProgressBefour();
        BuyGiftRsp rsp = AppCalcManager.getInstance().calcBuyGiftPromotion(logBuilder, addGoodsId, tempItemList);
        checkPromotionResult(logBuilder, rsp);
    }

    public void appointPromotionBuyGiftProcess(CartProductModel model, GoodsPromotionData promotion) {
        StringBuffer logBuilder = new StringBuffer();
        // A null promotion marks the product as not taking part, so choosing no promotion opts the
        // line out.
        model.getProductModel().setNotJoinPromotion(promotion == null);
        giftProgressBefour();
        DeviceLogUtils.packageLogStart(logBuilder, "appointPromotionBuyGiftProcess 切换营销活动 addGoodsId=" + model.getItemDisData().getGoodsId() + " 原promotionId=" + model.getProductModel().getPromotionId());
        BuyGiftRsp rsp = AppCalcManager.getInstance().appointPromotionBuyGiftProcess(logBuilder, model, promotion, tempItemList);
        checkPromotionResult(logBuilder, rsp);
        notifyChange();
    }

    /**
     * Applies the gift calculation to the cart: an item with a goods number of 0 or less removes
     * its line, and a changed number updates the count. When a gift goods ID is given and the
     * local product exists and is on sale, a gift line is appended with that quantity and
     * promotion.
     */
    private void checkPromotionResult(StringBuffer logBuilder, BuyGiftRsp rsp) {
        DeviceLogUtils.packageLog(logBuilder, "计算完成 耗时：" + (System.currentTimeMillis() - startTime));
        // 更新购物车列表数量
        for (ItemDisDetailData dis : tempItemList) {
            CartProductModel model = cartMap.get(dis.getDetailNo());
            if (dis.getGoodsNumber() <= 0) {
                newProductList.remove(model);
                DeviceLogUtils.packageLog(logBuilder, "【删除商品】goodsId=" + dis.getGoodsId() + " goodsName=" + dis.getGoodsName());
            } else if (dis.getGoodsNumber() != model.getCount()) {
                DeviceLogUtils.packageLog(logBuilder, "【修改商品数量】goodsId=" + dis.getGoodsId() + " goodsName=" + dis.getGoodsName() + " 原数量="+model.getCount() +" 新数量=" + dis.getGoodsNumber());
                model.setCount(dis.getGoodsNumber());
            }
        }
        // 增加 赠送的商品
        if (rsp == null || rsp.getGiftInfo() == null || rsp.getGiftInfo().getGiftGoodId() == 0) {
            DeviceLogUtils.packageLog(logBuilder, "【赠送商品】：没有赠送信息");
            DeviceLogUtils.packageLogEnd(logBuilder);
            return;
        }
        DeviceLogUtils.packageLog(logBuilder, "赠送商品信息：goodsId=" + rsp.getGiftInfo().getGiftGoodId() + " num="
                + rsp.getGiftInfo().getGiftNum() + " promotionId=" + rsp.getGiftInfo().getPromotionId());
        ProductModel giftModel = SqliteProductManager.getInstance().findProduct(rsp.getGiftInfo().getGiftGoodId());
        if (giftModel == null || giftModel.isNotSell()) {
            DeviceLogUtils.packageLog(logBuilder, "本地数据库没有赠品商品或已沽清");
            DeviceLogUtils.packageLogEnd(logBuilder);
            return;
        }
        giftModel.setThirdDetailNo(CartHelps.newThirdDetailNo(I18nUtils.getString(R.string.mai_zeng_de_tian_jia_shang_pin)));
        giftModel.setPromotionId(rsp.getGiftInfo().getPromotionId());
        giftModel.setPromotionModel(AppCalcManager.getInstance().findCartPromotionById(giftModel.getPromotionId()));
        giftModel.setGiftedGoods(true);
        CartProductModel newModel = new CartProductModel(rsp.getGiftInfo().getGiftNum(), giftModel);
        addNewUpdateIndex(newModel);
        // After addNewUpdateIndex, jarSort holds the SORT_MAX placeholder, so that is the index
        // passed to getCartIndex.
        giftModel.refreshUUID(getCartIndex(newModel.jarSort, giftModel));
        newProductList.add(newModel);
        DeviceLogUtils.packageLogEnd(logBuilder);
    }

    /**
     * 获取已选择买赠商品的数量
     *
     * @return
     */
    public Map<Long, Double> getBuyActivitySelectCount() {
        // Maps goods ID to count for exchange-buy lines; when two lines share a goods ID, the
        // later one wins.
        Map<Long, Double> map = new HashMap<>();

        if (newProductList.size() == 0)
            return map;

        for (CartProductModel product : newProductList) {
            if (!product.getProductModel().isExchangeBuyGoods()) {
                continue;
            }
            map.put(product.getProductModel().getGoodsId(), product.getCount());
        }
        return map;
    }

    /**
     * An empty or null list removes every exchange line. Otherwise existing exchange lines take
     * the count of the entry with the same goods ID or are removed, and entries left over are
     * flagged as exchange goods, indexed and appended. It then notifies; when two entries share a
     * goods ID, the later one is used.
     */
    public void updateBuyActivityData(List<CartProductModel> dataList) {
        if (dataList == null || dataList.size() == 0) {
            removeAllBuyActivityData(true);
            return;
        }
        HashMap<Long, CartProductModel> dataMap = new HashMap<>(dataList.size());
        for (CartProductModel temp : dataList) {
            dataMap.put(temp.getProductModel().getGoodsId(), temp);
        }
        for (Iterator<CartProductModel> iterator = newProductList.iterator(); iterator.hasNext(); ) {
            CartProductModel model = iterator.next();
            if (!model.getProductModel().isExchangeBuyGoods()) {
                continue;
            }
            CartProductModel newModel = dataMap.get(model.getProductModel().getGoodsId());
            if (newModel == null) {
                // 清除换购商品
                iterator.remove();
                continue;
            }
            model.setCount(newModel.getCount());
            dataMap.remove(model.getProductModel().getGoodsId());
        }
        if (dataMap.size() > 0) {
            for (CartProductModel model : dataMap.values()) {
                model.getProductModel().setExchangeBuyGoods(true);
                addNewUpdateIndex(model);
                // The UUID is refreshed straight from the SORT_MAX jarSort and not through
                // getCartIndex.
                model.getProductModel().refreshUUID(model.jarSort);
                newProductList.add(model);
            }
        }
        notifyChange();
    }

    /**
     * Removes only lines flagged as exchange-buy goods.
     */
    public void removeAllBuyActivityData(boolean isNotify) {
        for (Iterator<CartProductModel> iterator = newProductList.iterator(); iterator.hasNext(); ) {
            CartProductModel model = iterator.next();
            if (!model.getProductModel().isExchangeBuyGoods()) {
                continue;
            }
            iterator.remove();
        }
        if (isNotify) {
            notifyChange();
        }
    }


    /**
     * 清除加购商品
     *
     * @param cartItemHashMap
     */
    public boolean removeBuyActivityData(HashMap<Long, CartProductModel> cartItemHashMap) {
        // Acts only when the activity is missing, has a total of 0, or has a negative remainder.
        // It then removes exchange lines from the match map and sets the remainder to 0. Iterating
        // over a copy of the keys allows removing from the map during the loop. Returns whether
        // any line was removed.
        ExchangeBuyActivityData activityData = getBuyActivityData();
        boolean isExist = false;
        if (activityData == null || activityData.getTotalExchangeGoodsNum() == 0 || activityData.getRemainExchangeGoodsNum() < 0) {
            Iterator<Long> iterator = new ArrayList<>(cartItemHashMap.keySet()).iterator();
            while (iterator.hasNext()) {
                long detailNo = iterator.next();
                CartProductModel model = cartItemHashMap.get(detailNo);
                if (!model.getProductModel().isExchangeBuyGoods()) {
                    continue;
                }
                cartItemHashMap.remove(detailNo);
                isExist = true;
            }
            if (activityData != null) {
                activityData.setRemainExchangeGoodsNum(0);
            }

        }
        return isExist;
    }


    /**
     * Clears the not-join-promotion flag on every new line.
     */
    public void clearExitMember() {
        for (CartProductModel model : newProductList) {
            model.getProductModel().setNotJoinPromotion(false);
        }
    }

    /**
     * Numbers a custom product one above the highest number already used for the same goods ID.
     * Both custom-name prefixes are stripped and the rest is parsed as a number, so existing
     * suffixes 1 and 3 make the new product 4. The product gets a fixed price, a large stock,
     * cashier discount 100 and its discount price as cashier amount, and is prepended with a
     * notify.
     */
    public void addFastTempProduct(boolean isWeight, String defaultUnit, ProductModel productModel) {
        long index = 0;
        for (CartProductModel model : newProductList) {
            if (model.getProductModel().getGoodsId() != productModel.getGoodsId()) continue;
            ProductModel pd = model.getProductModel();
            String goodsName = pd.getGoodsName()
                    .replace(I18nUtils.getString(R.string.zi_ding_yi_cheng_zhong_shang_pin), "")
                    .replace(I18nUtils.getString(R.string.zi_ding_yi_shang_pin), "");
            long temp = StringHelp.stringToLong(goodsName);
            if (temp > index) {
                index = temp;
            }
        }
        index++;

        CartProductModel cartModel = new CartProductModel(1.0, productModel);
        productModel.setFixedPriceGoods("1");
        productModel.setGoodsCount(999999);
        productModel.setCashierDiscount(100);
        productModel.setCashierDisAmt(productModel.getDiscountPrice());
        if (isWeight) {
            productModel.setStockUnit(defaultUnit);
            productModel.setWeighGoods(true);
            productModel.useWeightNum();
            productModel.setGoodsName(I18nUtils.getString(R.string.zi_ding_yi_cheng_zhong_shang_pin) + index);
        } else {
            productModel.setStockUnit("");
            productModel.setGoodsName(I18nUtils.getString(R.string.zi_ding_yi_shang_pin) + index);
        }
        productModel.setProductSpecName(productModel.getGoodsName());
        ShopCartManager.getInstance().addProduct(cartModel, true, true);
    }


    /**
     * 获取团购优惠数据
     *
     * @param mtUUID
     * @return
     */
    public CartCouponModel getCouponModel(String mtUUID) {
        return productCouponMap.get(mtUUID);
    }

    /**
     * 获取没有优惠的商品数量
     *
     * @param newProductModel 是否是新下单
     * @param productModel
     * @return
     */
    public int getCouponNoDisNum(boolean newProductModel, CartProductModel productModel) {
        // A new line, one without an order product, returns 0. Otherwise the count is rounded up
        // and the coupon's maximum discount number is taken off: a count of 2.3 gives 3, and
        // maxDisNum 1 leaves 2. Without a coupon the rounded count is returned.
        if (newProductModel && productModel.getOrderProductModel() == null) {
            return 0;
        }
        // 数量向上取整
        int count = (int) Math.ceil(productModel.getCount());
        CartCouponModel couponModel = productCouponMap.get(productModel.getUuid());
        if (couponModel == null) {
            return count;
        }
        return count - couponModel.maxDisNum;
    }

    /**
     * 更新轻联盟优惠的列表
     */
    public void updateLightCouponDisMap() {
        // Skipped for desk-business users; otherwise the coupon map and group pay list are rebuilt
        // from the new lines.
        if (LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
            return;
        }
        AppCalcUtils.updateLightCouponDisMap(productCouponMap, groupPayList, newProductList);
    }

    public List<GroupPayModel> getLightGroupPayList() {
        return groupPayList;
    }

    private boolean preCalculatedGoodsPayAmtChanged = false;

    /**
     * Does nothing for a null or empty request. It rebuilds the third-detail-number map from
     * productList, resets each line's current pay amount to 0, and then sets each matched line to
     * the item's current goods pay amount plus its other actual amount. Items with no matching
     * line are logged and skipped.
     */
    public void updateCurrentPayAmt(OrderDisReqData requestData) {
        if (requestData == null || requestData.getDetailDataList() == null || requestData.getDetailDataList().isEmpty()) {
            return;
        }
        productListMap.clear();
        for (CartProductModel model : productList) {
            model.setCurrentGoodsPayAmt(0);
            productListMap.put(model.getThirdDetailNo(), model);
        }
        for (ItemDisDetailData detailData : requestData.getDetailDataList()) {
            CartProductModel cartProductModel = productListMap.get(detailData.getThirdDetailNo());
            if (cartProductModel == null) {
                XLog.d("【异常情况】updateCurrentPayAmt " + detailData.getThirdDetailNo() + " 获取的商品对象为空了");
                continue;
            }
            long goodsPayAmt = detailData.getCurrentGoodsPayAmt();
            goodsPayAmt += detailData.getOtherActualAmt();

            if (goodsPayAmt != cartProductModel.getCurrentGoodsPayAmt()) {
                // The flag is only ever set here, never cleared, until
                // setPreCalculatedGoodsPayAmtChanged is called.
                preCalculatedGoodsPayAmtChanged = true;
            }
            cartProductModel.setCurrentGoodsPayAmt(goodsPayAmt);
        }
    }

    public boolean isPreCalculatedGoodsPayAmtChanged() {
        return preCalculatedGoodsPayAmtChanged;
    }

    public void setPreCalculatedGoodsPayAmtChanged(boolean preCalculatedGoodsPayAmtChanged) {
        this.preCalculatedGoodsPayAmtChanged = preCalculatedGoodsPayAmtChanged;
    }

    /**
     * Reads the map that updateCurrentPayAmt last built.
     */
    public CartProductModel getCartProductByThirdDetailNo(String thirdDetailNum) {
        return productListMap.get(thirdDetailNum);
    }


    public ProductPromotionModel findLastPromotionModel(long goodsId) {
        return null;
    }

}
