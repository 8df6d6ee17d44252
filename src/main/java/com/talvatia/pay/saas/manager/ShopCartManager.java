/*
 * Keeps one process-wide cart as three index-aligned lists (UUIDs, product ids and cart rows),
 * plus totals that notifyChange rebuilds from scratch after each change. Mutators insert, merge,
 * overwrite or remove rows and then, unless told not to post, call notifyChange. In the default
 * ordering scene, notifyChange groups new-order rows by promotion key, trims or rebalances gift,
 * exchange and quantity-discount rows, sums order, pay, discount and fixed-price amounts, and
 * posts a ShopCartMessage on the EventBus. The scene type decides how a repeated product is
 * handled and whether amounts are computed at all, so it must be set before rows are added. Saved
 * orders enter through buyOrderProduct and orderModelToCartList, which turn each detail line,
 * including package sub-items, into a cart row via addOrderProductToCart.
 */
package com.talvatia.pay.saas.manager;

import android.text.TextUtils;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.amount.ProductAmtCale;
import com.talvatia.pay.saas.calc.CopyBeanUtils;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.jarmodel.ProductPromotionModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.message.ShopCartMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.CartPromotionModel;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.MechanicModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.OrderProductModel;
import com.talvatia.pay.saas.model.OrderSpecModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.StringHelp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.talvatia.pay.saas.constants.AppConst;

/**
 * State holder reached through getInstance; every method reads and writes the same lists and
 * totals, so a change made by one caller is visible to all others.
 */
public final class ShopCartManager {
    private static final String TAG = "ShopCartManager";
    /**
     * Parallel lists: index i in productIdList, productList and productUUIDList describes the same
     * row, so every insert and removal must touch all three at the same position. Lookups search
     * one list with indexOf and then read productList at that index, as findByProductId and the
     * UUID merge in addProduct do.
     */
    private List<Long> productIdList = new ArrayList<>(30);
    private List<CartProductModel> productList = new ArrayList<>(30);
    private List<String> productUUIDList = new ArrayList<>(30);

    /**
     * These totals are derived values: notifyChange zeroes them and sums them again from
     * productList on every call, so they are stale between a direct list change and the next
     * notifyChange. Only the default ordering scene fills the amount fields; other scenes only
     * refresh productCount.
     */
    private long orderAmt;//for pay usage - total order price
    private long payAmt;//for pay usage - totle order pay price
    private long discountAmt;//折扣 for pay usage - total order discount price
    private long totalProductDisAmt;//商品折后总金额
    /**
     * canDiscountAmt and noCanDiscountAmt split payAmt by isNoCanDiscount. Every row counted in
     * payAmt adds its pay price to exactly one of them, so the two always add up to payAmt.
     */
    private long canDiscountAmt;
    private long noCanDiscountAmt;
    private long fixdAmt;//一口价金额
    /**
     * newWeightCount adds one per new-order weigh-goods row in desk business mode. newProductCount
     * sums the quantities of all newOrder rows and backs hasNewProduct.
     */
    private double newWeightCount;//新增称重商品数
    private double newProductCount;//新增商品数量
    /**
     * Summed quantity of the counted rows, where a desk-mode new weigh row counts as 1 whatever
     * its weight. getTotalCount returns this value, while getCount returns the number of rows.
     */
    private double productCount;//for pay usage - total product count

    /**
     * Rebuilt by notifyChange while the cart is unlocked. The first map holds the quantity of
     * newOrder rows per promotion key; the second groups, under each key, the rows that carry a
     * non-empty promotion way. checkPromotionMaxCount reads both, and getPromptionCount returns 0
     * for a key with no entry.
     */
    private HashMap<String, Double> productPromotionCounts = new HashMap<>(20);
    private HashMap<String, CartPromotionModel> productPromotionHashMap = new HashMap<>(20);
    private static ShopCartManager instance;
    public DeskAreaModel deskAreaModel;
    public CartProductModel cartProductModel;
    public CashierInfoModel selectCashierModel;
    /**
     * When true, notifyChange keeps the previous promotion grouping and does no trimming, and
     * buyOrderProduct returns without touching the cart.
     */
    private boolean lockCart;//是否锁定购物车

    private MechanicModel mechanicModel;

    /**
     * Scene constant from AppConst.ShopCartScenes. ORDER_PRODUCT_SCENES is the default scene, the
     * one that merges rows and computes amounts, and exitSceneType restores it.
     */
    private int sceneType = AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES;

    /**
     * Goods ids that isNoCanDiscount matches against cartGoodsId. The list is replaced through
     * setNoDiscountList, which also recalculates.
     */
    private List<Long> noDiscountList = new ArrayList<>();//不参与折扣的商品id

    /**
     * Creates the cart lazily on first call; the method lock makes concurrent first calls get the
     * same instance.
     */
    public static synchronized ShopCartManager getInstance() {
        if (instance == null) {
            instance = new ShopCartManager();
        }
        return instance;
    }

    /**
     * Returns the internal list, not a copy. Adding or removing through it bypasses the id and
     * UUID lists and breaks their alignment.
     */
    public List<CartProductModel> getProductList() {
        return productList;
    }

    /**
     * Number of rows, not total quantity; a row with count 3 counts once here.
     */
    public int getCount() {
        return productList.size();
    }

    public MechanicModel getMechanicModel() {
        return mechanicModel;
    }

    public void setMechanicModel(MechanicModel mechanicModel) {
        this.mechanicModel = mechanicModel;
    }

    public double getTotalCount() {
        return productCount;
    }

    public long getOrderAmt() {
        return orderAmt;
    }

    public long getPayAmt() {
        return payAmt;
    }

    public long getDiscountAmt() {
        return discountAmt;
    }

    public long getTotalProductDisAmt() {
        return totalProductDisAmt;
    }

    public long getFixdAmt() {
        return fixdAmt;
    }

    public long getCanDiscountAmt() {
        return canDiscountAmt;
    }

    public long getNoCanDiscountAmt() {
        return noCanDiscountAmt;
    }

    /**
     * 是否购物车是否可编辑！
     */
    public boolean isLockCart() {
        return lockCart;
    }

    /**
     * Only sets the flag; it does not recalculate or notify.
     */
    public void setLockCart(boolean lockCart) {
        this.lockCart = lockCart;
    }

    public void clearProducts() {
        clearProducts(true);
    }

    /**
     * Returns at once when the cart has no rows, so in that case the mechanic model and totals are
     * left as they were and nothing is posted. Otherwise every list, total and promotion map is
     * reset. isPost false lets a caller such as buyOrderProduct refill the cart and post a single
     * notification at the end.
     */
    public void clearProducts(boolean isPost) {
        if (productUUIDList.size() == 0) {
            return;
        }
        // The mechanic model is dropped together with the cart contents.
        mechanicModel = null;
        newWeightCount = 0;
        newProductCount = 0;
        productCount = 0;
        totalProductDisAmt = 0;
        fixdAmt = 0;
        noCanDiscountAmt = 0;
        canDiscountAmt = 0;
        discountAmt = 0;
        payAmt = 0;
        orderAmt = 0;
        productList.clear();
        productUUIDList.clear();
        productIdList.clear();
        productPromotionHashMap.clear();
        productPromotionCounts.clear();
        if (isPost) {
            notifyChange();
        }
    }

    /**
     * Default add: posts both the add message and the totals change, and inserts a new row at the
     * head.
     */
    public void addProduct(CartProductModel model) {
        addProduct(model, true, true);
    }

    public void addProduct(CartProductModel model, boolean isPost) {
        addProduct(model, isPost, true);
    }


    /**
     * 添加商品到购物车
     */
    public synchronized void addProduct(CartProductModel model, boolean isPost, boolean isTop/*添加到列表头部*/) {

        // 有此商品，更新count
        if (model != null && model.getProductModel() != null) {
            //做一个uuid 纠正！

            int index = getCartIndex(getCount(), model.getProductModel());
            // refreshUUID receives the index from getCartIndex. That index is -1 in the default
            // scene when merging of identical products is on for non-weigh goods, the current row
            // count when merging is off or for weigh goods in that scene, and -1 in every other
            // scene. The resulting UUID decides below whether this model merges with an existing
            // row.
            model.getProductModel().refreshUUID(index);
            boolean isDefault = sceneType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES;
            boolean isAdd = true;
            if (getCount() > 0) {
                if (isDefault) {
                    // Default scene: when the merge setting is on and a row with the same UUID
                    // exists, that row's count grows by the incoming count and no row is inserted.
                    // For example, an existing row of 2 plus an incoming 1 becomes 3. With the
                    // setting off, every add inserts a row.
                    if (SSAppConfig.getProductConfig().isProductSameOne()) {
                        int addIndex = productUUIDList.indexOf(model.getProductModel().getUuid());
                        // Guards against an index that productList does not cover when the lists
                        // are out of step.
                        if (addIndex >= 0 && addIndex < productList.size()) {
                            CartProductModel find = productList.get(addIndex);
                            find.setCount(find.getCount() + model.getCount());
                            isAdd = false;
                        }
                    }
                } else { //取单 消耗 不能相加，表示修改成操作
                    // Other scenes treat a repeated UUID as an edit: the existing row takes the
                    // incoming count instead of adding to it. For example, 2 followed by 5 gives
                    // 5, not 7.
                    int addIndex = productUUIDList.indexOf(model.getProductModel().getUuid());
                    if (addIndex >= 0) {
                        CartProductModel find = productList.get(addIndex);
                        // Stock and shift scenes also copy the incoming temporary stock price onto
                        // the kept row, resolved with the user's storehouse flag and the current
                        // scene.
                        if ((sceneType == AppConst.ShopCartScenes.STOCK_SCENES) || (sceneType == AppConst.ShopCartScenes.SHIFT_PRODUCT)) {
                            find.getProductModel().setTmpStockPrice(model.getProductModel().
                                    getTmpStockPrice(LoginCtrl.getInstance().getUserModel().isStoreHouse(), getSceneType()));
                            find.setCount(model.getCount());
                            isAdd = false;
                        } else if (sceneType == AppConst.ShopCartScenes.RETURN_PRODUCT) {
                            find.getProductModel().setTmpGoodsSn(model.getProductModel().getTmpGoodsSn());
                            find.setCount(model.getCount());
                            isAdd = false;
                        } else if (sceneType != AppConst.ShopCartScenes.PRE_PACKAGE_PRODUCT) {
                            find.setCount(model.getCount());
                            isAdd = false;
                        }
                    }
                }
            }
            // A new row is written to all three lists at the same position, at the head when isTop
            // and otherwise at the end, so the lists stay aligned.
            if (isAdd) {
                if (isTop) {
                    productUUIDList.add(0, model.getProductModel().getUuid());//同样添加到UUID列表
                    productIdList.add(0, model.getProductModel().getId());
                    productList.add(0, model);
                } else {
                    productUUIDList.add(model.getProductModel().getUuid());//同样添加到UUID列表
                    productIdList.add(model.getProductModel().getId());
                    productList.add(model);
                }
            }
            // The add message carries the incoming model even when it was merged into an existing
            // row, so subscribers see the added quantity, not the row total.
            if (isPost) {
                EventBus.getDefault().post(new ModelMessage<>(MessageType.ADD_CART_MODEl, model));
            }
        }
        // Totals are rebuilt, and the cart message carries the added product's goods id.
        if (isPost) {
            notifyChange(model.getProductModel().getGoodsId());
        }
    }

    /*添加商品*/
    public void addProduct(ProductModel model, double count) {
        // Null products and zero or negative counts are ignored. Otherwise the product is wrapped
        // in a new row and added with posting, at the head.
        if (model != null && count > 0) {
            CartProductModel model2 = new CartProductModel(count, model);
            addProduct(model2);
        }
    }

    /**
     * Re-keys the model with the index that getCartIndex gives for position index.
     */
    public void refreshProduct(int index, CartProductModel model) {
        int indexCa = getCartIndex(index, model.getProductModel());
        model.getProductModel().refreshUUID(indexCa);
        // An index at or past the end is treated as an add. Inside the range, only the UUID entry
        // at index is replaced; the row object and its product id entry are left as they are, and
        // then totals are rebuilt.
        if (index >= getCount()) {
            addProduct(model);
        } else {
            productUUIDList.set(index, model.getProductModel().getUuid());//同样添加到UUID列表
            notifyChange(model.getProductModel().getGoodsId());
        }
    }

    public List<Long> getProductIdList() {
        return productIdList;
    }

    /**
     * 更新商品数量
     */
    public void updateCount(CartProductModel model, int count) {
        // The new count is applied first. checkCount then removes the row when the count is below
        // 1 (for example updateCount(model, 0)) and rebuilds totals.
        if (model != null) {
            model.setCount(count);
        }
        checkCount(model);
    }

    /**
     * 增加商品一份
     */
    public void addOneCount(CartProductModel model) {
        // Rows with a count of 0 or less are not incremented: 2 becomes 3, but 0 stays 0 and is
        // then removed by checkCount.
        if (model.getCount() > 0) {
            model.setCount(model.getCount() + 1);
        }
        checkCount(model);
    }


    /**
     * Removes only the first row with this product id; any further rows of the same product stay.
     */
    public void removeProduct(long productId, boolean isPost) {
        int index = productIdList.indexOf(productId);
        if (index >= 0) {
            removeIndexProduct(index, isPost);
        }
    }

    /**
     * Matching uses equals through contains and indexOf, and this removal always posts.
     */
    public void removeProductModel(CartProductModel model) {
        if (productList.contains(model)) {
            removeIndexProduct(productList.indexOf(model));
        }
    }

    /**
     * 减商品一份
     */
    public void removeOneCount(CartProductModel model) {
        // Any count below 1 after subtracting is removed. 1 becomes 0, and a weighed 0.5 becomes
        // -0.5; both are under 1, so checkCount drops the row.
        if (model.getCount() > 0) {
            model.setCount(model.getCount() - 1);
        }
        checkCount(model);
    }

    /**
     * 删除商品通过index
     */
    public void removeIndexProduct(int index) {
        removeIndexProduct(index, true);
    }

    /**
     * 删除商品通过index
     */
    public void removeIndexProduct(int index, boolean isPost) {
        // -1 (not found by indexOf) and out-of-range indexes are ignored without any message.
        if (index == -1) return;
        if (productList.isEmpty() || index >= productList.size()) return;
        long goodsId;
        // The row and its goods id are read before removal, so the notification and the
        // DELETE_CART_MODEl message describe the row just removed.
        CartProductModel model = productList.get(index);
        goodsId = model.getProductModel().getGoodsId();
        removeIndexNoNotify(index);
        if (isPost) {
            this.notifyChange(goodsId);
            ModelMessage<CartProductModel> models = new ModelMessage<>(MessageType.DELETE_CART_MODEl, model);
            EventBus.getDefault().post(models);
        }
    }

    public boolean hasNewProduct() {
        return newProductCount > 0;
    }

    public double getNewWeightCount() {
        return newWeightCount;
    }

    /**
     * Removes position index from each list under its own bounds check, so lists of different
     * lengths do not throw. It sends no totals or messages, which lets checkPromotionMaxCount call
     * it while notifyChange is running.
     */
    private void removeIndexNoNotify(int index) {
        if (index < productUUIDList.size()) {
            productUUIDList.remove(index);
        }
        if (index < productIdList.size()) {
            productIdList.remove(index);
        }
        if (index < productList.size()) {
            productList.remove(index);
        }

    }

    /**
     * 检查商品数量，如果少于1则删除该商品条目
     */
    private void checkCount(CartProductModel model) {
        // A count below 1 removes the row through removeIndexProduct, which already rebuilds
        // totals and posts. The notifyChange that follows then runs a second time for the same
        // change.
        if (model.getCount() < 1) {
            removeIndexProduct(productList.indexOf(model));
        }
        this.notifyChange(model.getProductModel().getGoodsId());
    }

    /**
     * -1 stands for "no particular product" in the posted message.
     */
    public void notifyChange() {
        notifyChange(-1);
    }

    public void notifyChange(long productId) {
        notifyChange(productId, MessageType.SHOP_CART);
    }

    /**
     * Shared recalculation: zero the totals, recompute them from productList, then post a
     * ShopCartMessage carrying the scene, productId and notifyWhat. Every row is recomputed on
     * every call, so the cost grows with the number of rows.
     */
    public void notifyChange(long productId, int notifyWhat) {
        newWeightCount = 0;
        newProductCount = 0;
        productCount = 0;
        totalProductDisAmt = 0;
        fixdAmt = 0;
        canDiscountAmt = 0;
        noCanDiscountAmt = 0;
        payAmt = 0;
        orderAmt = 0;
        discountAmt = 0;
        // 商品价格计算
        boolean isDefault = sceneType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES;
        // Only the default ordering scene applies promotions and prices.
        if (isDefault) {
            // With the cart unlocked, the promotion maps are rebuilt from scratch; a locked cart
            // keeps the maps from the last unlocked run.
            if (!lockCart) {
                productPromotionCounts.clear();
                productPromotionHashMap.clear();
                for (CartProductModel model : productList) {
                    // Deleted and already-paid rows count toward neither promotions nor totals.
                    if (model.getProductModel().isDelete || model.getProductModel().isPayDone) continue;
                    // Only rows of the new order feed the promotion counts; rows loaded from an
                    // earlier order are priced but not regrouped. For example, two newOrder rows
                    // under one key with counts 2 and 1 give that key a count of 3.
                    if (model.newOrder) {
                        String key = model.getProductModel().getPromotionUuid();
                        double count = this.getPromptionCount(key) + model.getCount();
                        productPromotionCounts.put(key, count);

                        // Rows whose promotion way is the empty string are counted but not
                        // grouped. Any other value, including null, gets a CartPromotionModel
                        // created the first time its key is seen.
                        if (!"".equals(model.getProductModel().getGoodsPromotionWay())) {
                            CartPromotionModel ppm = productPromotionHashMap.get(key);
                            if (ppm == null) {
                                ppm = new CartPromotionModel(key, model.getProductModel().getGoodsId(),
                                        model.getProductModel().getPromotionId(),
                                        model.getProductModel().getGoodsPromotionWay());
                                productPromotionHashMap.put(key, ppm);
                            }
                            ppm.list.add(model);
                        }


                    }

                }
                // Runs before the amount loop because it can lower counts, remove rows or add
                // split rows, and the totals must reflect those changes.
                checkPromotionMaxCount();
            }

            // Desk business mode changes how weigh goods are counted below.
            boolean isDesk = LoginCtrl.getInstance().getUserModel().isDeskBusi();
            for (CartProductModel model : productList) {
                if (model.getProductModel().isDelete || model.getProductModel().isPayDone)
                    continue;
                if (model.newOrder) {
                    newProductCount += model.getCount();
                }
                boolean isPreAmt = model.getProductModel().isPreAmt();

                // In desk mode, a new-order weigh row counts as one piece, adds nothing to any
                // amount and skips the rest of the loop, unless its goods sn equals the value
                // tested here.
                if (model.getProductModel().isWeighGoods() && model.newOrder && isDesk) {
                    //称重类型，台次 时
                    if (model.getProductModel().getGoodsSn() != -3691) {
                        //称重时，按件计算
                        newWeightCount += 1;
                        productCount += 1;
                        continue;
                    }
                }
                // Order price: a pre-amount row with cashier discount 100 takes its stored total;
                // any other row uses goodsTotalAmt of the unit spec price and the count. Following
                // the comment above, unit price 1200, count 2 and extra fee 300 give 2700.
                long orderPrice;
                long price = model.getProductModel().getGoodsSpecsPrice();
                //商品原价：商品单价*商品数量+附加费
                if (isPreAmt && model.getProductModel().getCashierDiscount() == 100) {
                    orderPrice = model.getProductModel().getTotalCashierDisAmt();
                } else {
                    orderPrice = AmtHelps.goodsTotalAmt(price, model.getCount());
                }
                if (model.getProductModel().getGoodsExtraPrice() > 0) {
                    orderPrice += model.getProductModel().getGoodsExtraPrice();//加上附加费用
                }
                orderAmt += orderPrice;

                // A row already discounted at the cashier uses its discounted unit amount for the
                // pay price, while the order price keeps the spec price.
                if (model.getProductModel().isCashierAmt()) {//收银台按商品折扣完成
                    price = model.getProductModel().getCashierDisAmt();
                }
                productCount += model.getCount();
                //实付金额 单价*数量 +附加费价格
                long payPrice;
                // Pre-amount rows pay their stored total whatever the discount, so for them only
                // the extra prices can make order and pay price differ.
                if (isPreAmt) {
                    payPrice = model.getProductModel().getTotalCashierDisAmt();
                } else {
                    payPrice = AmtHelps.goodsTotalAmt(price, model.getCount());
                }

                if (model.getProductModel().getGoodsExtraDisPrice() > 0) {
                    payPrice += model.getProductModel().getGoodsExtraDisPrice();//加上附加费用
                }
                // The discount is order price minus pay price. It is negative when a row pays more
                // than its order price, for example when the discounted extra fee exceeds the
                // plain extra fee.
                discountAmt += (orderPrice - payPrice);
                payAmt += payPrice;

                // Each pay price lands in exactly one of the two buckets.
                if (isNoCanDiscount(model)) {
                    noCanDiscountAmt += payPrice;
                } else {
                    canDiscountAmt += payPrice;
                }
                // Rows that are themselves fixed-price are also counted in fixdAmt, so fixdAmt
                // overlaps noCanDiscountAmt rather than adding to it.
                if (model.getProductModel().isFixPrice()) {
                    fixdAmt += payPrice;
                }
            }

            // Once all rows are summed, the discounted product total equals the pay total.
            totalProductDisAmt = payAmt;
        } else {
            // Other scenes only need the quantity, and here every row is counted, including
            // deleted or paid ones.
            for (CartProductModel model : productList) {
                productCount += model.getCount();
            }
        }

        Log.i(TAG, "购物车通知：" + sceneType + " 商品ID  " + productId);
        // notifyWhat is SHOP_CART by default, and SHOP_CART_CALC_DISCOUNT when called from
        // setNoDiscountList or orderModelToCartList.
        ShopCartMessage shopCartMessage = new ShopCartMessage(sceneType, productId);
        shopCartMessage.what = notifyWhat;
        EventBus.getDefault().post(shopCartMessage);
    }

    /**
     * 是否是不折扣商品 true 不折
     */
    public boolean isNoCanDiscount(CartProductModel model) {

        ProductModel fModel = null;
        ProductModel product = model.getProductModel();
        // For a parent product, the chosen child decides; without a chosen child, the product
        // itself is checked.
        if (product.isParentProduct()) {
            fModel = product.getSelectChindModel();
        }
        if (fModel == null) {
            fModel = product;
        }
        // Fixed-price items never take a discount, whatever the list holds.
        if (fModel.isFixPrice()) {
            return true;
        }
        // A null list treats every item as discountable.
        return noDiscountList != null && noDiscountList.contains(fModel.cartGoodsId());
    }

    /**
     * Caps the quantity of gift or exchange rows for each promotion group, and hands
     * quantity-discount groups to goodsProductDiscount. Groups whose promotion is not found, or
     * whose list is empty, are skipped.
     */
    private void checkPromotionMaxCount() {
        XLog.i("购物车活动数量检查：checkPromotionMaxCount");
        Iterator<CartPromotionModel> iterator = productPromotionHashMap.values().iterator();
        while (iterator.hasNext()) {
            CartPromotionModel ppm = iterator.next();
            ProductPromotionModel ppModel = SqliteProductManager.getInstance().findProductPromotionById(ppm.promotionId);
            if (ppModel != null && !ppm.list.isEmpty()) {
                //活动id相同 做了活动，但是商品可能有退货，要重算！
                String pType = ppModel.getPromotionType();
                boolean isContain = false;
                String ppKey = null;
                double maxCount = 0;
                double ppGoodsCount = 0;
                switch (pType) {
                    // Type "01": the cap is (int)(base / (disStartNumber - 1)), where base is the
                    // count under goodsId_promotionId_1. For example, base 7 with disStartNumber 3
                    // gives a cap of 3.
                    case "01":
                        isContain = ppm.goodsPromotionWay.equals("2");
                        if (isContain) {
                            ppKey = ppModel.getGoodsId() + "_" + ppModel.getPromotionId() + "_2";//赠换购
                            double goodCount = this.getPromptionCount(ppModel.getGoodsId(), ppModel.getPromotionId(), "1");//基础量
                            ppGoodsCount = this.getPromptionCount(ppKey);
                            maxCount = (int) (goodCount / (ppModel.getDisStartNumber() - 1));
                        }
                        break;
                    // Type "02": the cap is (int)(base / disStartNumber) times giftGoodsNumber,
                    // with the exchanged count read under the gift goods id. For example, base 7,
                    // start 3 and gift number 2 give 2 × 2 = 4.
                    case "02":

                        isContain = ppm.goodsPromotionWay.equals("2");//商品是否有赠换购
                        if (isContain) {
                            ppKey = ppModel.getGiftGoodsId() + "_" + ppModel.getPromotionId() + "_2";//赠换购
                            double goodCount = this.getPromptionCount(ppModel.getGoodsId(),
                                    ppModel.getPromotionId(), "1");
                            ppGoodsCount = this.getPromptionCount(ppKey);
                            maxCount = (int) (goodCount / ppModel.getDisStartNumber());
                            maxCount = maxCount * ppModel.getGiftGoodsNumber();
                        }
                        break;
                    // Type "07" rebalances its counts itself and never reaches the trimming below.
                    case "07":
                        goodsProductDiscount(ppm, ppModel);
                        isContain = false;
                        break;
                    default:
                        break;
                }
                // Only a group whose way-2 count exceeds the cap is trimmed; at or below the cap
                // nothing changes.
                if (!isContain || !(ppGoodsCount > maxCount)) continue;//超出可赠换购数量才处理
                double disCount = (ppGoodsCount - maxCount);
                //此处就在删除相应的商品
                this.productPromotionCounts.put(ppKey, maxCount);
                // Rows are cut in group order. A row holding more than what is left only has its
                // count reduced; a smaller or equal row is removed and its count subtracted. With
                // 2 to remove and rows of 1 and 3, the first row is removed and the second becomes
                // 2. The return when nothing is left exits the whole method, so later groups are
                // not checked in that call.
                for (CartProductModel model : ppm.list) {
                    if (disCount <= 0) {
                        return;//无需再操作
                    }
                    double count = model.getCount();
                    if (count > disCount) {
                        model.setCount(model.getCount() - disCount);
                        break;//无需再操作
                    }
                    // Removal goes by the row's UUID position and uses the no-notify path, because
                    // this runs inside notifyChange.
                    int indexCa = productUUIDList.indexOf(model.getProductModel().getUuid());
                    if (indexCa >= 0) {
                        removeIndexNoNotify(indexCa);
                        disCount = disCount - count;
                    }

                }
            }


        }
    }

    public void doSameOne() {
        List<CartProductModel> ppModel = new ArrayList<>();
        ppModel.addAll(ppModel);
    }

    /**
     * Returns the first row with this product id, or null.
     */
    public CartProductModel findByProductId(Long productId) {
        int index = productIdList.indexOf(productId);
        if (index >= 0) {
            return productList.get(index);
        }
        return null;
    }

    public double getCountByProductId(Long productId) {
        return getCountByProductId(productId, false, false);
    }

    /**
     * 根据商品规格和属性判断此商品时候存在！
     *
     * @param productModel for cart's
     */
    public boolean hasCartProductModel(ProductModel productModel) {
        // Matches on spec name rather than UUID; an empty or null name on the searched product
        // never matches.
        String uuid = productModel.getProductSpecName();
        for (CartProductModel model : this.productList) {
            ProductModel productModel1 = model.getProductModel();
            String uuide = productModel1.getProductSpecName();
            if (!TextUtils.isEmpty(uuid) && uuid.equals(uuide)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param productId   商品ID
     * @param onlyNewProd 只算新增的
     * @return 此商品,存在此规格营销有几个！
     */
    public double getCountByProductId(Long productId, boolean onlyNewProd) {
        return getCountByProductId(productId, onlyNewProd, false);
    }


    /**
     * @param productId      商品ID
     * @param onlyNewProd    只算新增的
     * @param onlyPromotion2 只算赠换购的
     * @return 此商品,存在此规格营销有几个！
     */
    public double getCountByProductId(Long productId, boolean onlyNewProd, boolean onlyPromotion2) {
        // Scenes 9, 13 and 15 convert counts when a row's temporary unit is set and differs from
        // its stock unit.
        int what = getSceneType();
        boolean isWeigon = what == 9 ||
                what == 13
                || what == 15;
        double count = 0;
        for (int i = 0; i < productIdList.size(); i++) {
            if (productIdList.get(i).equals(productId)) {
                CartProductModel model = productList.get(i);
                ProductModel productModel = model.getProductModel();
                // In those scenes, a converted row is counted through getConverNumByMultiply with
                // the goods convert scale. It is counted even when onlyNewProd or onlyPromotion2
                // would otherwise have excluded it.
                if (isWeigon && (!productModel.getStockUnit().equals(productModel.getTmpUnit())) &&
                        !TextUtils.isEmpty(productModel.getTmpUnit())) {
                    //单位与库存单位不同时按换算比例转换
                    count += AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(model.getCount()),
                            productModel.getGoodsConvertScale()).doubleValue();
                } else if (onlyNewProd && !model.newOrder) {
                } else if (onlyPromotion2 && !("2".equals(model.getProductModel().getGoodsPromotionWay()))) {
                } else {
                    // A row passes when it is new (if onlyNewProd) and has promotion way "2" (if
                    // onlyPromotion2). The sum covers every row with this id, not just the first.
                    count += model.getCount();
                }
            }

        }
        return count;
    }

    public double getPromptionCount(ProductModel ppm) {
        return this.getPromptionCount(ppm.getPromotionUuid());
    }

    public double getPromptionCount(long gid, long pid, String way) {
        // The key is composed as goodsId_promotionId_way; for example goods 12, promotion 5 and
        // way "1" give 12_5_1.
        return this.getPromptionCount(gid + "_" + pid + "_" + way);
    }

    public double getPromptionCount(String key) {
        // A missing key reads as 0.
        Double d = productPromotionCounts.get(key);
        return d == null ? 0 : d;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public int getSceneType() {
        return sceneType;
    }

    public List<Long> getNoDiscountList() {
        return noDiscountList;
    }

    public void setNoDiscountList(List<Long> noDiscountList) {
        // When the old and new lists are both null or empty, nothing changes and no recalculation
        // is posted. Otherwise the list is replaced and totals are rebuilt with
        // SHOP_CART_CALC_DISCOUNT.
        if ((noDiscountList == null || noDiscountList.isEmpty())
                && (this.noDiscountList == null || this.noDiscountList.isEmpty())) {
            return;
        }
        this.noDiscountList = noDiscountList;
        notifyChange(-1, MessageType.SHOP_CART_CALC_DISCOUNT);
    }

    /**
     * Picks the index that refreshUUID receives. It is -1 outside the default scene. In the
     * default scene it is -1 when the merge setting is on and the goods are not weighed, and pos
     * otherwise; for example, merge on with a weighed item at pos 4 gives 4.
     */
    public int getCartIndex(int pos, ProductModel productModel) {
        int index = -1;
        if (sceneType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES) {
            boolean isCheckIndex = SSAppConfig.getProductConfig().isProductSameOne();
            index = isCheckIndex && !productModel.isWeighGoods() ? -1 : pos;
        }
        return index;
    }

    public void exitSceneType() {
        this.sceneType = AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES;
    }

    /**
     * 取单
     *
     * @param orderModel 单据
     */
    public void buyOrderProduct(OrderModel orderModel) {
        // Takes over an order: loaded rows are marked new, and rows already flagged new are
        // discarded.
        buyOrderProduct(orderModel, true, true);
    }

    /**
     * 重新加载单据，保留购物车中新增的商品
     */
    public void buyHeavyOrderProduct(OrderModel orderModel) {
        // Reloads an order with its rows marked not new, keeping the rows already flagged new.
        buyOrderProduct(orderModel, false, false);
    }

    /**
     * Same reload, but newProduct decides whether existing new rows are discarded (true) or kept
     * (false).
     */
    public void buyHeavyOrderProduct(OrderModel orderModel, boolean newProduct) {
        buyOrderProduct(orderModel, false, newProduct);
    }

    /**
     * 取单/退货
     *
     * @param orderModel 挂单或者单据
     * @param isInCart   加载的商品是否标记为新增
     * @param newProduct 为false时保留购物车中已有的新增商品
     */
    public void buyOrderProduct(OrderModel orderModel, boolean isInCart, boolean newProduct) {
        // A locked cart cannot be reloaded.
        if (lockCart) return;
        long st = System.currentTimeMillis();
        List<CartProductModel> cacheProductList = null;
        // When newProduct is false, the rows flagged new are saved before the cart is cleared, so
        // they survive the reload.
        if (!newProduct) {
            //取出新增列表来！
            cacheProductList = new ArrayList<>(10);
            for (CartProductModel model : productList) {
                if (model.newOrder) {
                    cacheProductList.add(model);
                }
            }
        }

        // Clears without posting; a single notification follows at the end.
        clearProducts(false);
        if (orderModel != null) {
            boolean isHeavyOrder = orderModel.isHeavyOrder();
            int count = cacheProductList == null ? 0 : cacheProductList.size();
            for (int i = 0; i < orderModel.getDetailList().size(); i++) {
                OrderProductModel detailModel = orderModel.getDetailList().get(i);
                // Each detail line is added at the head, so the cart lists the detail lines in
                // reverse order. Lines that addOrderProductToCart rejects are skipped.
                this.addOrderProductToCart(null, isHeavyOrder, orderModel, detailModel, isInCart, true);
            }

        }
        //把之前新增的商品重新加回购物车
        if (cacheProductList != null && (!cacheProductList.isEmpty())) {
            // Saved rows go back from last to first, each at the head, so they end up above the
            // order rows in their earlier relative order.
            for (int i = cacheProductList.size() - 1; i >= 0; i--) {
                this.addProduct(cacheProductList.get(i), false);
            }
        }
        Log.i(TAG, "加载购物车耗时：" + (System.currentTimeMillis() - st));
        // One recalculation and post covers the whole reload, and it also applies promotions to
        // any kept new rows.
        notifyChange();
    }

    /**
     * 把单据明细转成购物车商品
     */
    private CartProductModel addOrderProductToCart(CartProductModel cartProModel, boolean isHeavy,
                                                   OrderModel singleModel, OrderProductModel detailModel,
                                                   boolean newProduct, boolean isRootProduct) {
        long goodsId = detailModel.getGoodsId();
        ProductModel productModel = SqliteProductManager.getInstance().findProduct(goodsId);
        //若没找到这个商品,新建个
        if (productModel == null) {
            // Unknown goods are rebuilt from the detail line only for heavy orders; for any other
            // order the line is dropped.
            if (isHeavy) {
                productModel = new ProductModel();
                productModel.setGoodsId(detailModel.getGoodsId());
                productModel.setGoodsName(detailModel.getProductSpecName());
                productModel.setDiscountPrice(detailModel.getGoodsPrice());
            } else {
                return null;
            }

        }

        // Temporary goods take their name and units from the detail line in heavy orders and are
        // dropped otherwise.
        if (productModel.isTempGood()) {
            if (isHeavy) {
                productModel.setGoodsName(detailModel.getProductSpecName());
                productModel.setStockZhUnit(detailModel.getStockZhUnit());
                productModel.setStockUnit(detailModel.getGoodsUnit());
            } else {
                return null;
            }
        }
        productModel.setWeighGoods(detailModel.isWeighGoods());
        productModel.isDelete = detailModel.isDelete();
        // While a credit payment is pending, the row is never marked paid and both pay states read
        // "0", so notifyChange still counts it.
        boolean wait = singleModel.isCreditPayWait();
        productModel.isPayDone = !wait && (detailModel.isPayDone() || detailModel.isProductPaySuc());
        productModel.payRecordPayState = singleModel.isCreditPayWait() ? "0" : detailModel.getPayRecordPayState();
        productModel.detailPayState = singleModel.isCreditPayWait() ? "0" : detailModel.getDetailPayState();
        productModel.detailModel = detailModel.getDetailModel();
        productModel.dishPayState = detailModel.getDishPayState();

        productModel.setDetailNo(detailModel.getDetailNo());
        productModel.setThirdDetailNo(detailModel.getThirdDetailNo());


        productModel.setScteCartNo(detailModel.getScteCartNo());
        productModel.setKitchenPrint(detailModel.isKitchenPrint());
        productModel.setDishPrintState(detailModel.isDishPrintState() ? "1" : "0");
        productModel.setDishCashierMemo(detailModel.getDishCashierMemo());

        productModel.setDishHasHurried(detailModel.getDishHasHurried());
        productModel.setDishHasFinish(detailModel.getDishHasFinish());


        productModel.setCashierDisAmt(detailModel.getCashierDisPrice());
        productModel.setGoodsSpecsAmt(detailModel.getGoodsPrice());
        productModel.setProductSpecName(detailModel.getProductSpecName());
        // Spec amounts stay editable only for lines loaded from a non-heavy order.
        productModel.setCanChangeGoodsSpecsAmt(!isHeavy);
        productModel.setCashierDiscount(detailModel.getCashierDiscount());
        productModel.setIsPackageGoods(detailModel.getIsPackageGoods());//是否套餐

        productModel.setPckProduct(detailModel.isPckProduct());

        // Pre-amount lines carry their stored total and calc model, which notifyChange then uses
        // instead of price times count.
        if (detailModel.isPreAmt()) {
            productModel.setTotalCashierDisAmt(detailModel.getTotalDisAmt());
            productModel.setCalcModel(detailModel.getCalcModel());
        }

        // When there is no extra discounted price, selected spec items flagged as one-spec price
        // get both their base price and price set to 0.
        boolean plusDetailPrice = detailModel.getGoodsExtraDisPrice() > 0;
        //add details
        List<ProductSpecModel> specModels = productModel.getSpecList();
        // The selected items for each spec are reset and refilled from the detail's spec list,
        // matched by spec id and detail id; ids not found on the product are skipped.
        if (specModels != null && productModel.getSelectSpecItems() != null) {
            for (ProductSpecModel specModel : specModels) {
                List<SpecItemModel> itemModels = productModel.getSelectSpecItems().get(specModel.getSpecId());
                itemModels.clear();
                if (detailModel.getSpecList() != null && detailModel.getSpecList().size() > 0) {
                    for (OrderSpecModel detailSpecModel : detailModel.getSpecList()) {
                        if (specModel.getSpecId() == detailSpecModel.getSpecId()) {
                            SpecItemModel spModel = specModel.findItemWithItemId(detailSpecModel.getSpecDetailId());
                            if (spModel != null) {
                                if (!plusDetailPrice && spModel.isOneSpecPrice()) {
                                    //去掉规格价格!
                                    spModel.setBasePrice(0);
                                    spModel.setPrice(0);
                                }
                                itemModels.add(spModel);
                            }
                        }
                    }
                }
            }
        }
        // Promotion data is restored only for lines that are not package children; heavy orders
        // copy the promotion id and way as stored.
        if (!detailModel.isPckProduct()) {
            if (isHeavy) {
                productModel.setDishCrtTm(detailModel.getDishCrtTm());
                productModel.setPromotionId(detailModel.getPromotionId());
                productModel.setGoodsPromotionWay(detailModel.getGoodsPromotionWay());

            } else {
                // Non-heavy lines look up the promotion. Price discounts keep the stored cashier
                // amounts. For any other promotion, a way-"2" line is dropped, and every other
                // line becomes way "1" of that promotion.
                if (detailModel.getPromotionId() > 0) {
                    ProductPromotionModel ppModel = SqliteProductManager.getInstance()
                            .findProductPromotionById(detailModel.getPromotionId());
                    if (ppModel != null) {
                        if (ppModel.isPriceDiscount()) {
                            productModel.setPromotionModel(CopyBeanUtils.copyPromotionModel(ppModel));
                            productModel.setCashierDisAmt(detailModel.getCashierDisPrice());
                            productModel.setCashierDiscount(detailModel.getCashierDiscount());
                        } else {
                            boolean pp = detailModel.getGoodsPromotionWay().equals("2");
                            if (pp) {
                                return null;
                            } else {
                                productModel.setPromotionModel(CopyBeanUtils.copyPromotionModel(ppModel));
                                productModel.setPromotionId(ppModel.getPromotionId());
                                productModel.setGoodsPromotionWay("1");
                            }
                        }

                    }
                }
            }
        }


        // The count comes from the detail's goods number. newProduct sets the newOrder flag, which
        // decides whether the row counts toward promotions.
        CartProductModel cartProductModel = new CartProductModel(detailModel.getGoodsNumber(), productModel);
        cartProductModel.newOrder = newProduct;
        cartProductModel.setDishCashierId(detailModel.getDishCashierId());


        // Package lines get their sub-items built by addPackageProductModel, then a UUID with
        // index 0.
        if (detailModel.isPackage()) {//套餐操作
            if (cartProductModel.getPckProductList() == null) {
                cartProductModel.setPckProductList(new ArrayList<>(10));
            }
            addPackageProductModel(cartProductModel, detailModel);
            cartProductModel.getProductModel().refreshUUID(0);
        }
        // With a parent row, the line becomes one of its package children and is not inserted. A
        // root line goes to the cart head without posting; any other line is only returned.
        if (cartProModel != null) {//添加到套餐子产品list中
            if (cartProModel.getPckProductList() == null) {
                cartProModel.setPckProductList(new ArrayList<>(10));
            }
            cartProductModel.getProductModel().refreshUUID(0);
            cartProModel.getPckProductList().add(cartProductModel);
        } else if (isRootProduct) {
            this.addProduct(cartProductModel, false);
        }

        return cartProductModel;
    }

    /**
     * 仅仅转单，把单据转成购物车商品列表
     */
    public List<CartProductModel> orderModelToCartList(OrderModel singleModel, boolean addToCart, boolean isPost) {
        List<CartProductModel> cartList = null;
        // A null order returns null, not an empty list.
        if (singleModel != null) {
            cartList = new ArrayList<>(singleModel.getDetailList().size());
            for (int i = 0; i < singleModel.getDetailList().size(); i++) {
                OrderProductModel detailModel = singleModel.getDetailList().get(i);
                // Lines are loaded as not new; addToCart decides whether each root line also
                // enters the cart.
                CartProductModel productModel = this.addOrderProductToCart(null, singleModel.isHeavyOrder(),
                        singleModel,
                        detailModel, false, addToCart);
                if (productModel != null) {
                    // Every returned row gets a UUID with index 0.
                    productModel.getProductModel().refreshUUID(0);
                    cartList.add(productModel);
                }
            }
            // Recalculates, with the discount-recalculation message, only when requested.
            if (isPost) {
                notifyChange(-1, MessageType.SHOP_CART_CALC_DISCOUNT);
            }
        }
        return cartList;
    }

    /**
     * Overload that never posts.
     */
    public List<CartProductModel> orderModelToCartList(OrderModel singleModel, boolean addToCart) {
        return orderModelToCartList(singleModel, addToCart, false);
    }

    /**
     * Matches by goods id, not product id, and stops at the first hit.
     */
    public boolean hasThisProduct(long goodsId) {
        boolean isContain = false;
        for (CartProductModel productModel : productList) {
            if (productModel.getProductModel().getGoodsId() == goodsId) {
                isContain = true;
                break;
            }
        }
        return isContain;
    }

    /**
     * 按活动规则重算打折与原价商品的数量
     */
    private void goodsProductDiscount(CartPromotionModel ppm, ProductPromotionModel model1) {
        // Quantity discount (type "07"): every disStartNumber units in a group allow one unit at
        // way "2", the discounted way, and the rest stay at way "1". First,
        // productChangePromotionLists moves the discounted units onto the cheapest rows. Then the
        // way-2 quantity is raised or lowered to the allowed maximum.
        List<CartProductModel> list = productChangePromotionLists(ppm.list);
        List<CartProductModel> wayOneList;
        List<CartProductModel> wayTwoList;
        // Sorts by spec price from low to high, so way-2 rows are later walked from the most
        // expensive down.
        Collections.sort(list, new Comparator<CartProductModel>() {
            @Override
            public int compare(CartProductModel o1, CartProductModel o2) {
                long diff = o1.getProductModel().getGoodsSpecsPrice() - o2.getProductModel().getGoodsSpecsPrice();
                if (diff < 0)
                    return -1;
                else if (diff > 0)
                    return 1;
                else
                    return 0;
            }
        });
        wayOneList = new ArrayList<>(list.size());
        wayTwoList = new ArrayList<>(list.size());

        double wayOneCount = 0;
        double wayTwoCount = 0;
        for (CartProductModel model : list) {
            if ("1".equals(model.getProductModel().getGoodsPromotionWay())) {
                wayOneCount = wayOneCount + model.getCount();
                wayOneList.add(model);
            }
            if ("2".equals(model.getProductModel().getGoodsPromotionWay())) {
                wayTwoCount = wayTwoCount + model.getCount();
                wayTwoList.add(model);
            }
        }
        //有几个达到标准的！
        double wayTwoMax = (int) ((wayOneCount + wayTwoCount) / model1.getDisStartNumber());
        // Too many discounted units: the surplus returns to way "1", starting with the most
        // expensive way-2 row. With 3 units at way 2 and a maximum of 2, the surplus is 1.
        if (wayTwoCount > wayTwoMax) {//如果打折数量超过最大允许数量
            double dis;
            if (wayTwoList.size() > 0) {
                dis = wayTwoCount - wayTwoMax;//换购打折数量
                for (int i = wayTwoList.size() - 1; i >= 0; i--) {
                    CartProductModel goods2 = wayTwoList.get(i);
                    if (dis > 0) {
                        // When the row holds more than the surplus, it keeps the rest at way 2. A
                        // copy holding the surplus at way "1" and cashier discount 100 is merged
                        // into a row with the same UUID or added at the head, and the loop stops.
                        double goodsCount = goods2.getCount() - dis;
                        if (goodsCount > 0) {
                            double useCount;
                            useCount = goodsCount;//折扣
                            goods2.setCount(useCount);
                            ProductModel copyModel = CartHelps.copyProductAndSpec(goods2.getProductModel()).getProductModel();

                            copyModel.setPromotionModel(CopyBeanUtils.copyPromotionModel(model1));
                            copyModel.setPromotionId(model1.getPromotionId());
                            copyModel.setGoodsPromotionWay("1");//变成主销活动
                            copyModel.setCashierDiscount(100);
                            String oldUUID = goods2.getProductModel().getUuid();
                            int oldIndex = productUUIDList.indexOf(oldUUID);
                            int ia = getCartIndex(getCount(), copyModel);
                            copyModel.refreshUUID(ia);
                            //重设uuid
                            String uuid = copyModel.getUuid();
                            int index = productUUIDList.indexOf(uuid);
                            if (index >= 0) {
                                CartProductModel product = productList.get(index);
                                product.setCount(product.getCount() + dis);
                            } else {
                                addProduct(new CartProductModel(dis, copyModel), false);
                            }
                            break;

                        } else {//如果换购为空值时
                            // A row no bigger than the surplus switches to way "1" as a whole, at
                            // its discount price, and is re-keyed. It is then merged into a
                            // matching row (dropping the old one), kept in place under its new
                            // UUID, or added if it was not in the cart.
                            goods2.getProductModel().setGoodsPromotionWay("1");
                            goods2.getProductModel().setCashierDisAmt(goods2.getProductModel().getDiscountPrice());
                            goods2.getProductModel().setCashierDiscount(100);
                            //刷新商品uuid
                            String oldUUID = goods2.getProductModel().getUuid();
                            int oldIndex = productUUIDList.indexOf(oldUUID);
                            int ia = getCartIndex(getCount(), goods2.getProductModel());
                            goods2.getProductModel().refreshUUID(ia);
                            String uuid = goods2.getProductModel().getUuid();
                            //开始入列表
                            int index = productUUIDList.indexOf(uuid);
                            if (index >= 0) {
                                CartProductModel product = productList.get(index);
                                product.setCount(product.getCount() + goods2.getCount());
                                if (oldIndex >= 0) {
                                    this.removeIndexProduct(oldIndex, false);
                                }
                            } else { //开始替换列表
                                if (oldIndex >= 0) {
                                    productUUIDList.set(oldIndex, uuid);
                                } else {
                                    addProduct(goods2, false);
                                }
                            }
                        }
                        // The surplus left after this row; it cannot go below 0.
                        double newCount = dis - goods2.getCount();
                        dis = newCount < 0 ? 0 : newCount;
                    } else {
                        break;
                    }
                }
            }
        } else if (wayTwoCount <= wayTwoMax) {//打折数量不足允许最大值！
            // The room left for discounted units, filled from the cheapest way-1 rows. For
            // example, a maximum of 2 with 1 unit at way 2 leaves room for 1.
            double dis = wayTwoMax - wayTwoCount;//还可打折的数量
            for (int i = 0; i < wayOneList.size(); i++) {
                CartProductModel goods1 = wayOneList.get(i);
                if (dis <= 0) {
                    break;
                }
                // The per-unit discounted amount comes from the spec price and the promotion's
                // goods discount, computed by ProductAmtCale.
                ProductAmtCale amtCale = new ProductAmtCale();
                amtCale.setProductAmt(BigDecimal.valueOf(goods1.getProductModel().getGoodsSpecsPrice()));
                amtCale.setDiscountPct(BigDecimal.valueOf(model1.getGoodsDiscount()));

                double nowCount;
                // A row larger than the remaining room is split; a row that fits is converted
                // whole, and the room shrinks by its count.
                if (goods1.getCount() > dis) {
                    nowCount = goods1.getCount() - dis;
                } else {
                    dis = dis - goods1.getCount();
                    nowCount = 0;
                }
                // Whole conversion: switch to way "2" with the discounted amount and discount,
                // then re-key. The row is merged into a matching row or keeps its place under the
                // new UUID, and the loop moves on to the next cheapest row.
                if (nowCount <= 0) {
                    //刷新原来商品的uuid
                    goods1.getProductModel().setGoodsPromotionWay("2");
                    goods1.getProductModel().setCashierDisAmt(amtCale.getDiscountAmt().longValue());
                    goods1.getProductModel().setCashierDiscount(StringHelp.getMinDiscount(amtCale.getDiscountPctStr()));

                    String oldUUID = goods1.getProductModel().getUuid();
                    int oldIndex = productUUIDList.indexOf(oldUUID);
                    int ia = getCartIndex(getCount(), goods1.getProductModel());
                    goods1.getProductModel().refreshUUID(ia);
                    String uuid = goods1.getProductModel().getUuid();
                    //开始入列表
                    int index = productUUIDList.indexOf(uuid);
                    if (index >= 0) {
                        CartProductModel product = productList.get(index);
                        product.setCount(product.getCount() + goods1.getCount());
                        if (oldIndex >= 0) {
                            this.removeIndexProduct(oldIndex, false);
                        }
                    } else { //开始替换列表
                        if (oldIndex >= 0) {
                            productUUIDList.set(oldIndex, uuid);
                        }
                    }
                    continue;
                }
                // Partial conversion: the row keeps nowCount units at way 1, and a copy holding
                // dis units at way "2" is merged or added. For example, a row of 3 with room for 2
                // keeps 1 and adds 2 discounted. This fills the room, so the method ends.
                goods1.setCount(nowCount);
                ProductModel copyModel = CartHelps.copyProductAndSpec(goods1.getProductModel()).getProductModel();
                copyModel.setPromotionModel(CopyBeanUtils.copyPromotionModel(model1));
                copyModel.setPromotionId(model1.getPromotionId());
                copyModel.setGoodsPromotionWay("2");
                copyModel.setCashierDisAmt(amtCale.getDiscountAmt().longValue());
                copyModel.setCashierDiscount(StringHelp.getMinDiscount(amtCale.getDiscountPctStr()));

                copyModel.refreshUUID(getCartIndex(getCount(), copyModel));
                String uuid = copyModel.getUuid();
                int index = productUUIDList.indexOf(uuid);
                if (index >= 0) {
                    CartProductModel product = productList.get(index);
                    product.setCount(product.getCount() + dis);
                } else {
                    addProduct(new CartProductModel(dis, copyModel), false);
                }

                return;
            }
        }

    }

    /**
     * 按价格从低到高，把打折数量转到价格低的商品上
     *
     * @return 调整后的列表
     */
    private List<CartProductModel> productChangePromotionLists(List<CartProductModel> list) {
        // An empty group is returned unchanged.
        if (list.size() < 1) {
            return list;
        }
        // Cheapest first, so the walk below hands the discount to the lowest prices.
        Collections.sort(list, new Comparator<CartProductModel>() {
            @Override
            public int compare(CartProductModel o1, CartProductModel o2) {
                long diff = o1.getProductModel().getGoodsSpecsPrice() - o2.getProductModel().getGoodsSpecsPrice();
                if (diff < 0)
                    return -1;
                else if (diff > 0)
                    return 1;
                else
                    return 0;
            }
        });
        //cp 一个
        ArrayList<CartProductModel> cpList = new ArrayList<>(list);

        // cpList is the copy that changeAll edits and that this method returns.
        List<CartProductModel> wayOneList;
        List<CartProductModel> wayTwoList;
        wayOneList = new ArrayList<>(list.size());
        wayTwoList = new ArrayList<>(list.size());

        // The promotion of the first, cheapest row is used for the whole group.
        ProductPromotionModel proModel = SqliteProductManager.getInstance().findProductPromotionById(list.get(0).getProductModel().getPromotionId());
        double wayOneCount = 0;
        double wayTwoCount = 0;
        for (CartProductModel model : list) {
            if ("1".equals(model.getProductModel().getGoodsPromotionWay())) {
                wayOneCount = wayOneCount + model.getCount();
                wayOneList.add(model);
            }
            if ("2".equals(model.getProductModel().getGoodsPromotionWay())) {
                wayTwoCount = wayTwoCount + model.getCount();
                wayTwoList.add(model);
            }
        }
        // With no discounted rows there is nothing to move.
        if (wayTwoList.size() < 1) {
            return list;
        }
        // The number of discounted units stays the same; the loop only chooses where they sit.
        // Way-2 rows met among the cheapest already hold their share and lower the target. Way-1
        // rows met before the target is used up are converted, whole or split.
        double wayOneMax = wayTwoCount;//目标打折数量
        double wayCount = 0;//实际转换的数量
        for (CartProductModel model : list) {
            if (wayOneMax <= 0) break;
            if ("2".equals(model.getProductModel().getGoodsPromotionWay())) {
                wayOneMax = wayOneMax - model.getCount();
                continue;
            }
            boolean isAll = false;
            double nowCount = 0;
            ProductAmtCale amtCale = new ProductAmtCale();
            amtCale.setProductAmt(BigDecimal.valueOf(model.getProductModel().getGoodsSpecsPrice()));
            amtCale.setDiscountPct(BigDecimal.valueOf(proModel.getGoodsDiscount()));
            // Takes at most what is still to place; a row exactly equal to the target converts
            // whole.
            if (model.getCount() >= wayOneMax) {
                nowCount = wayOneMax;
                isAll = wayOneMax == model.getCount();
            } else {
                nowCount = model.getCount();
                isAll = true;
            }
            wayCount = wayCount + nowCount;
            wayOneMax = wayOneMax - nowCount;
            // Example: A at price 500, way 1, count 1, and B at price 800, way 2, count 1. The
            // target is 1, so A converts whole to way 2 and wayCount becomes 1.
            changeAll(cpList, model, isAll, nowCount, proModel, amtCale);
        }
        // When the cheapest rows already hold all the discounted units, nothing moves.
        if (wayCount <= 0) {
            return list;
        }

        //把转过去的数量从原打折商品中恢复成原价
        for (int i = list.size() - 1; i >= 0; i--) {
            if (wayCount <= 0) break;
            CartProductModel model = list.get(i);
            // The same number of units goes back to full price, starting with the most expensive
            // way-2 row. In the example, B returns to way 1, so A is discounted and B pays full
            // price.
            if ("2".equals(model.getProductModel().getGoodsPromotionWay())) {
                boolean isAll;
                double nowCount;
                if (model.getCount() >= wayCount) {
                    nowCount = wayCount;
                    isAll = wayCount == model.getCount();
                } else {
                    nowCount = model.getCount();
                    isAll = true;
                }
                wayCount = wayCount - nowCount;
                changeAll(cpList, model, isAll, nowCount, proModel, null);
            }
        }
        // Returns the edited copy, which goodsProductDiscount then sorts again.
        return cpList;
    }

    /**
     * 替换列表，更新数据！
     */
    private void changeAll(List<CartProductModel> allList, CartProductModel model, boolean isAll, double count, ProductPromotionModel proModel, ProductAmtCale amtCale) {
        // A non-null amtCale means converting to the discounted way "2". Null means restoring way
        // "1" at the discount price with cashier discount 100.
        boolean isDiscount = amtCale != null;
        // Whole row: the row's promotion fields change in place. It is then removed from the cart
        // and from allList, re-keyed with refreshUUID, and either merged into a row with the new
        // UUID or added back.
        if (isAll) {//换成全部商品
            //刷新原来商品的uuid
            model.getProductModel().setGoodsCount(count);
            if (isDiscount) {
                model.getProductModel().setGoodsPromotionWay("2");
                model.getProductModel().setCashierDisAmt(amtCale.getDiscountAmt().longValue());
                model.getProductModel().setCashierDiscount(StringHelp.getMinDiscount(amtCale.getDiscountPctStr()));

            } else {
                model.getProductModel().setGoodsPromotionWay("1");
                model.getProductModel().setCashierDisAmt(model.getProductModel().getDiscountPrice());
                model.getProductModel().setCashierDiscount(100);
            }

            String oldUUID = model.getProductModel().getUuid();
            // The row is removed by its old UUID before re-keying, while that UUID still finds it.
            int oldIndex = productUUIDList.indexOf(oldUUID);
            //从列表中删除此商品
            if (oldIndex >= 0) {
                this.removeIndexProduct(oldIndex, false);
                allList.remove(model);
            }

            //刷新之后相同uuid累加
            int ia = getCartIndex(getCount(), model.getProductModel());
            model.getProductModel().refreshUUID(ia);
            String uuid = model.getProductModel().getUuid();
            //开始入列表
            int index = productUUIDList.indexOf(uuid);
            // If another row already has the new UUID, the count is merged there and the model is
            // not re-added to allList.
            if (index >= 0) {
                CartProductModel product = productList.get(index);
                product.setCount(product.getCount() + model.getCount());
            } else {
                // Otherwise the model returns at the cart head. In allList it goes to the front
                // for discounted rows and to the end for restored ones.
                addProduct(model, false);
                allList.add(isDiscount ? 0 : allList.size(), model);
            }

        } else {//拆分成多个商品~
            // Part of a row: a copy with the given count and the new way is merged or added, and
            // the original keeps count fewer units; for example, 5 with count 2 leaves 3.
            ProductModel copyModel = CartHelps.copyProductAndSpec(model.getProductModel()).getProductModel();
            copyModel.setPromotionModel(CopyBeanUtils.copyPromotionModel(proModel));
            copyModel.setPromotionId(proModel.getPromotionId());

            if (isDiscount) {
                copyModel.setGoodsPromotionWay("2");
                copyModel.setCashierDisAmt(amtCale.getDiscountAmt().longValue());
                copyModel.setCashierDiscount(StringHelp.getMinDiscount(amtCale.getDiscountPctStr()));
            } else {
                copyModel.setGoodsPromotionWay("1");
                copyModel.setCashierDisAmt(model.getProductModel().getDiscountPrice());
                copyModel.setCashierDiscount(100);
            }
            copyModel.refreshUUID(getCartIndex(getCount(), copyModel));
            //刷新之后相同uuid累加
            String uuid = copyModel.getUuid();
            int index = productUUIDList.indexOf(uuid);
            if (index >= 0) {
                CartProductModel product = productList.get(index);
                product.setCount(product.getCount() + count);
            } else {
                CartProductModel product = new CartProductModel(count, copyModel);
                addProduct(product, false);
                allList.add(isDiscount ? 0 : allList.size(), product);
            }
            //拆成两个
            model.setCount(model.getCount() - count);
        }
    }

    /**
     * 添加套组的子商品信息（有一个商品选择流程）
     */
    private void addPackageProductModel(CartProductModel cartProductModel, OrderProductModel detailModel) {
        // Rebuilds a package row's children: required items at their package number, and optional
        // items chosen in the order detail, with their own options restored.
        ProductModel productModel = cartProductModel.getProductModel();
        if (productModel == null) return;
        productModel.parsePckJSON();
        productModel.getSelectSpecItems();
        // Replaces any child list the caller created.
        cartProductModel.setPckProductList(new ArrayList<>());
        if (productModel == null || productModel.getSpecList() == null) return;
        int pdetailCount = 0;
        List<SpecItemModel> specModels;
        for (ProductSpecModel specModel : productModel.getSpecList()) {
            specModels = productModel.getSelectSpecItems().get(specModel.getSpecId());
            // Optional groups start with an empty selection and a fresh chosen count; required
            // groups keep theirs.
            if (!specModel.isMust()) {
                specModels.clear();
                pdetailCount = 0;
            }
            for (SpecItemModel item : specModel.getSpecItemList()) {
                ProductModel productModel1 = item.productModel;
                if (productModel1 == null) {
                    continue;
                }
                // Required items are always added, with the item's package number as the count.
                if (item.isMust()) {//必选子商品
                    cartProductModel.getPckProductList().add(
                            new CartProductModel(item.getPackageNumber(), productModel1));
                } else if (detailModel.getPackageDetailList() == null
                        || detailModel.getPackageDetailList().isEmpty()) {
                } else {//自选子商品
                    // Optional item: each package detail line with this product id yields a fresh
                    // copy whose options are restored from that line.
                    for (OrderProductModel pmodel : detailModel.getPackageDetailList()) {
                        if (productModel1.getId() == (pmodel.getGoodsId())) {
                            SpecItemModel newItem = item.copyNewItemModel();
                            productModel1 = newItem.productModel;

                            List<ProductSpecModel> pSpecModels = productModel1.getSpecList();
                            if (pSpecModels != null && pmodel.getSpecList() != null) {
                                for (ProductSpecModel spm : pSpecModels) {
                                    if (spm.isMust()) continue;
                                    // Multiple-choice options are cleared first, so only the
                                    // stored choices remain; required options are left untouched.
                                    if (spm.isMultiChoice()) {//复选
                                        //清除已经有的选项
                                        productModel1.getSelectSpecItems().get(spm.getSpecId()).clear();
                                    }
                                    for (OrderSpecModel orderSpecModel : pmodel.getSpecList()) {
                                        // Options match by spec name and then by detail
                                        // description, not by id.
                                        if (orderSpecModel.getSpecName().equals(spm.getSpecName())) {
                                            List<SpecItemModel> lits = productModel1.getSelectSpecItems().get(spm.getSpecId());
                                            if (lits == null) {
                                                lits = new ArrayList<>();
                                            }
                                            for (SpecItemModel spitem : spm.getSpecItemList()) {
                                                if (spitem.getDetailDesc().equals(orderSpecModel.getSpecDetailDesc())) {
                                                    if (spm.isMultiChoice()) {//复选
                                                        if (!lits.contains(spitem)) {
                                                            lits.add(spitem);
                                                        }
                                                    } else if (spm.getSelectCount() > 1) {
                                                        //多个选项
                                                        if (!lits.contains(spitem)) {
                                                            // Once the fixed selection count is reached, the
                                                            // oldest choice is dropped for the new one. Below
                                                            // that count, the new choice is added.
                                                            if (lits.size() == spm.getSelectCount()) {//数量固定
                                                                lits.remove(0);
                                                            }
                                                            lits.add(spitem);
                                                        }
                                                    } else {//单选
                                                        if (!lits.contains(spitem)) {
                                                            lits.clear();
                                                            lits.add(spitem);
                                                        }
                                                    }
                                                    //只取第一个匹配的选项
                                                    break;
                                                }
                                            }


                                        }

                                    }
                                }

                            }
                            // Once the options are set, the copy is re-keyed and takes its price
                            // and description from the chosen options.
                            productModel1.refreshUUID(0);
                            newItem.setPrice(productModel1.getGoodsSpecsPrice());
                            newItem.setDetailDesc(productModel1.getProductSpecName());
                            // A chosen item equal to one already selected adds its copies to that
                            // item. A new one is selected and gets a child row of packageNumber ×
                            // copies; for example, package number 1 with 2 copies gives a child
                            // count of 2.
                            SpecItemModel same = ProductUtils.specItemsFindModel(specModels, newItem);
                            pdetailCount += pmodel.getPkgGoodsCopies();
                            if (same != null) {
                                same.count = same.count + pmodel.getPkgGoodsCopies();
                            } else {
                                newItem.count = pmodel.getPkgGoodsCopies();
                                specModels.add(newItem);
                                cartProductModel.getPckProductList().
                                        add(new CartProductModel(AmtHelps.multiply(newItem.getPackageNumber(), newItem.count), newItem.productModel));
                            }
                        }
                    }
                    // Stops scanning the group's items once the chosen copies reach the group's
                    // select count.
                    if (pdetailCount >= specModel.getSelectCount()) break;

                }
            }
        }
    }
}
