/*
 * Moves one cart line between the cart's ProductModel and the ItemDisDetailData record used by
 * discount calculation. Before a calculation, loadItemDisData fills the record from the
 * OrderProductModel when one is set, and otherwise from the ProductModel. After it,
 * updateProductDisData takes the calculated record, and setItemDisData copies promotion and
 * cashier values back onto the ProductModel. Both directions work on the record held in the
 * itemDisDetailData field, so replacing it changes what later loads and write-backs use.
 */
package com.talvatia.pay.saas.model;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;

public class CalcProductModel extends ItemDisDetailData {

    /**
     * Starts as an empty record, so the load methods can write into it before any calculation
     * result has been set.
     */
    private ItemDisDetailData itemDisDetailData = new ItemDisDetailData();

    private ProductModel productModel;
    private OrderProductModel orderProductModel;


    public void setProductModel(ProductModel productModel) {
        this.productModel = productModel;
    }

    public void setOrderProductModel(OrderProductModel orderProductModel) {
        this.orderProductModel = orderProductModel;
    }

    public ItemDisDetailData getItemDisDetailData() {
        return itemDisDetailData;
    }

    public void setItemDisDetailData(ItemDisDetailData itemDisDetailData) {
        this.itemDisDetailData = itemDisDetailData;
    }


    /**
     * Clears promotion fields and restores a full price (discount 100.0, type 0) before a new
     * load. Gas products keep whatever values they already had.
     */
    public void resetPromotion() {
        if (productModel != null && productModel.isGasProduct()) {
            return;
        }
        itemDisDetailData.setPromotionId(0L);
        itemDisDetailData.setGiftPromotionId(0L);
        itemDisDetailData.setPromotionName("");
        itemDisDetailData.setPromotionType("");
        itemDisDetailData.setPartDiscount(false);
        itemDisDetailData.setDiscounted(false);
        itemDisDetailData.setCanChangePromotion(false);
        itemDisDetailData.setGoodsCashierDiscount(100.0);
        itemDisDetailData.setDiscountType(0);
    }

    //加载部分优惠数据
    private void loadDiscountData() {
        itemDisDetailData.setPartDiscount(true);
        itemDisDetailData.setDiscounted(true);
        itemDisDetailData.setDiscountType(4);
        itemDisDetailData.setGoodsCashierDiscount(productModel.getCashierDiscount());
    }


    //加载菜单收银数据
    public void loadItemDisData() {
        // Reset runs first so that promotion values from an earlier load never carry into this
        // one.
        resetPromotion();
        if (orderProductModel != null) {
            loadOrderItemDisData();
            return;
        }
        // From here on productModel must be set, since it is read without a null check.
        boolean preAmtDiv = productModel.isPreAmt();
        itemDisDetailData.setThirdDetailNo(productModel.getThirdDetailNo());
        itemDisDetailData.setCurrentGoodsPayAmt(0L);
        itemDisDetailData.setGiftedGoods(productModel.isGiftedGoods());
        itemDisDetailData.setIsExchangeBuyGoods(productModel.isExchangeBuyGoods());
        itemDisDetailData.setNotJoinPromotion(productModel.isNotJoinPromotion());

        //礼品
        if (itemDisDetailData.isGiftedGoods()) {
            itemDisDetailData.setPromotionId(productModel.getPromotionId());
        }
        // Cashier-priced lines without a promotion, pre-amount lines and gas products all switch
        // to the partial-discount setting.
        if ((productModel.isCashierAmt() && productModel.getPromotionModel() == null)
                || preAmtDiv || productModel.isGasProduct()) {
            //加载部分优惠但金额的数据
            loadDiscountData();
        }

        ProductModel regularModel = productModel.getSelectChindModel();
        if (productModel.isParentProduct()) {
            // A parent product takes its ids and member prices from its selected child spec.
            // Without one the method stops here, leaving name, prices and amounts unset.
            if (regularModel == null) {
                XLog.d("异常了，子规格商品的信息为空了");
                return;
            }
            itemDisDetailData.setGoodsId(regularModel.getGoodsId());
            itemDisDetailData.setRelateGoodsId(regularModel.getRelateGoodsId());
            itemDisDetailData.setGoodsMemberPrice(regularModel.getMemberPrice());
            itemDisDetailData.setGoodsMemberPoints(regularModel.getMemberPoints());

        } else {
            itemDisDetailData.setGoodsId(productModel.cartGoodsId());
            itemDisDetailData.setRelateGoodsId(productModel.getRelateGoodsId());
            itemDisDetailData.setGoodsMemberPrice(productModel.getMemberPrice());
            itemDisDetailData.setGoodsMemberPoints(productModel.getMemberPoints());
        }
        itemDisDetailData.setFixedPriceGoods(productModel.isFixPrice());
        itemDisDetailData.setGoodsName(productModel.getGoodsName());
        itemDisDetailData.setGoodsPrice(productModel.getDiscountPrice());
        // For discounted lines the cashier amount is split so that the two parts add back up to
        // it. With a cashier amount of 1000 and a preAmt of 300, the activity price is 700 and the
        // spec extra price is 300. setItemDisData later sums them back to 1000.
        if (itemDisDetailData.isDiscounted()) {
            long preAmt = AmtHelps.preAmt(productModel.getTotalItemAmt(), productModel.getCashierDiscount()).longValue();
            itemDisDetailData.setItemActivityPrice(productModel.getCashierDisAmt() - preAmt);
            itemDisDetailData.setSpecExtraPrice(preAmt);
        } else {
            itemDisDetailData.setItemActivityPrice(productModel.getDiscountPrice());
            itemDisDetailData.setSpecExtraPrice(productModel.getTotalItemAmt());
        }
        itemDisDetailData.setGoodsDisPrice(itemDisDetailData.getItemActivityPrice());
        itemDisDetailData.setOriginalSpecPrice(productModel.getTotalItemAmt());
        itemDisDetailData.setIsPackageGoods(productModel.getIsPackageGoods());
        itemDisDetailData.setCalcModel(productModel.getCalcModel());
        itemDisDetailData.setPrePackageedAmt(productModel.getPreTotalAmt());
        itemDisDetailData.setPreDisPackageedAmt(productModel.getPreTotalDisAmt());
        itemDisDetailData.setGoodsExtraPrice(productModel.getGoodsExtraPrice());
        itemDisDetailData.setGoodsExtraDisPrice(productModel.getGoodsExtraDisPrice());
        itemDisDetailData.setIsTempGoods(productModel.getTempGoods());
        itemDisDetailData.setIsChangePrice(productModel.getIsChangePrice());
        itemDisDetailData.setSpecialGoodsType(productModel.getSpecialGoodsType());
        // A discounted price above the list price lifts the list price to it and sets the cashier
        // discount back to 100. For example, a price of 800 with a discounted price of 900 leaves
        // the list price and member price both at 900.
        if (itemDisDetailData.getGoodsDisPrice() > itemDisDetailData.getGoodsPrice()) {
            itemDisDetailData.setGoodsPrice(itemDisDetailData.getGoodsDisPrice());
            itemDisDetailData.setGoodsCashierDiscount(100.0);
            itemDisDetailData.setGoodsMemberPrice(itemDisDetailData.getGoodsDisPrice());
        }
    }


    /**
     * 更新商品优惠详情
     */
    public void updateCouponData() {
        if (productModel == null) {
            return;
        }
        itemDisDetailData.setFixedPriceGoods(productModel.isFixPrice());
    }


    /**
     * 订单商品的快餐从订单中加载数据
     */
    public void loadOrderItemDisData() {
        orderProductModel.loadItemDisData(itemDisDetailData);
    }

    /**
     * 计算回来后，更新商品的金额
     *
     * @param itemDisDetailData
     */
    public void updateProductDisData(ItemDisDetailData itemDisDetailData) {
        // The calculated record replaces the held one, so later loads and write-backs work on it.
        this.itemDisDetailData = itemDisDetailData;
        setItemDisData();
    }

    /**
     * 将优惠折扣数据设置到对应的规格商品上面
     */
    public void setItemDisData() {
        if (productModel == null) {
            return;
        }
        if (productModel.isGasProduct()) {
            return;
        }
        // Pre-amount lines only get promotion way "2" and keep their cashier values.
        boolean preAmtDiv = productModel.isPreAmt();
        if (preAmtDiv) {
            productModel.setGoodsPromotionWay("2");
            return;
        }

        // Type 4 was set by loadDiscountData, so the cashier discount already on the product is
        // not overwritten.
        if (itemDisDetailData.getDiscountType() == 4) {
            return;
        }

        productModel.setGoodsPromotionWay("");
        productModel.setCashierDisAmt(itemDisDetailData.getItemActivityPrice() + itemDisDetailData.getSpecExtraPrice());
        productModel.setCashierDiscount(itemDisDetailData.getGoodsCashierDiscount());
        productModel.setPromotionId(itemDisDetailData.getPromotionId());
        // A positive promotion id looks up the cart promotion and sets way "2" for a discounted
        // line or "1" otherwise. An id of zero or less clears the promotion model.
        if (productModel.getPromotionId() > 0L) {
            productModel.setPromotionModel(AppCalcManager.getInstance().findCartPromotionById(productModel.getPromotionId()));
            productModel.setGoodsPromotionWay(itemDisDetailData.isDiscounted() ? "2" : "1");
        } else {
            productModel.setPromotionModel(null);
        }
        productModel.setCanChangePromotion(itemDisDetailData.isCanChangePromotion());
        productModel.setNotJoinPromotion(itemDisDetailData.isNotJoinPromotion());
    }
}
