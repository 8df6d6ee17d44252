/*
 * Represents one cart line. A line is backed by a catalogue ProductModel when it is being added
 * now, or by an OrderProductModel when it is already on a saved order. Most price, discount and
 * text getters read the product model first and the order model second, while some id and name
 * getters do the reverse. A private constructor builds label-only group header rows. A
 * CalcProductModel is created on first use and is pointed at whichever backing models are set; the
 * item-discount, coupon and member-price methods go through it. Package contents are held as child
 * CartProductModel rows built from a product's selected spec items.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.extandModel.ExtandCartModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CartProductModel extends ExtandCartModel implements Serializable {

    /**
     * Quantity as a double. setCount also updates the product and refreshes the calc model, while
     * updateProductDisData overwrites it directly from discount data.
     */
    private double count = 0;

    //是否新增菜品
    @Deprecated
    public boolean newOrder = true;

    /**
     * Non-null for lines added in this session. isNewOrder returns true exactly when this is set,
     * regardless of the deprecated newOrder flag.
     */
    private ProductModel productModel;

    //新增库存控制，记录老订单上菜品的数量
    public double oldProductCount;

    public double tranferCount;

    //每一次更改菜品的操作的生成的记录
    public int jarSort;

    //记录操作的临时记录
    public int cartSort;

    /**
     * Set only by the OrderProductModel constructor. When present, getGoodsId, getGoodsName,
     * getUuid and similar getters prefer it over productModel.
     */
    private OrderProductModel orderProductModel;

    public boolean checked = false;

    public int addIndex;

    public int showIndex;//当前批次菜品的显示顺序

    public boolean showPckProduct;

    private List<CartProductModel> pckProductList;

    private String goodsEmployeeCommission;

    private String dishCashierId;

    public String groupHeaderName;

    /**
     * Created lazily by updateCalcProductModel and re-pointed at the current backing models on
     * each call.
     */
    private CalcProductModel calcProductModel;

    public boolean isPromptionLine;

    private List<SplitFormulaModel> SplitFormulaModelList = null;

    /**
     * Tax ids this line is exempt from. Null means none, and isFreeTax treats null as not exempt.
     */
    private List<Long> freeTaxIdList = null;
    private boolean isFromDefaultProduct = false;

    //记录之前数量，于菜品数量更改
    public double befourCount;
    public Object extModel;

    //优惠券后，当前菜品应该支付的实收部分
    private long currentGoodsPayAmt;

    public GoodsBatchModel batchModel;

    public GasTermModel gasTermModel;


    /**
     * Used only by createGroupHeader, so both backing models stay null. Getters that dereference
     * productModel without a check, such as getGoodsName and getGoodsId, expect a non-null product
     * and are not for header rows.
     */
    private CartProductModel() {
    }

    public static CartProductModel createGroupHeader(String groupHeaderName) {
        CartProductModel Model = new CartProductModel();
        Model.groupHeaderName = groupHeaderName;
        return Model;
    }

    /**
     * A row is a header exactly when groupHeaderName is non-null, so an empty name still counts as
     * a header.
     */
    public boolean isGroupHeader() {
        return groupHeaderName != null;
    }

    public List<SplitFormulaModel> getSplitFormulaModelList() {
        return SplitFormulaModelList;
    }

    public void setSplitFormulaModelList(List<SplitFormulaModel> splitFormulaModelList) {
        SplitFormulaModelList = splitFormulaModelList;
    }

    public List<Long> getFreeTaxIdList() {
        return freeTaxIdList;
    }

    public void setFreeTaxIdList(List<Long> freeTaxIdList) {
        this.freeTaxIdList = freeTaxIdList;
    }

    /**
     * The long is boxed to Long for the contains lookup, so it matches stored ids by value.
     */
    public boolean isFreeTax(long tax) {
        return freeTaxIdList == null ? false : freeTaxIdList.contains(tax);
    }

    /**
     * Rebuilds a line from a saved order detail. The quantity comes from the stored goods number,
     * the calc model is bound to the detail, and a non-empty free-tax string is parsed into
     * freeTaxIdList.
     */
    public CartProductModel(OrderProductModel orderProductModel) {
        this.orderProductModel = orderProductModel;
        this.count = orderProductModel.getGoodsNumber();
        newOrder = false;
        updateCalcProductModel();
        if (!TextUtils.isEmpty(orderProductModel.getFreeTaxRateStr())) {
            freeTaxIdList = ArrayUtils.stringToArray(orderProductModel.getFreeTaxRateStr());
        }
    }

    /**
     * @param count        加菜数量
     * @param productModel 所加的菜品模型
     **/
    public CartProductModel(double count, ProductModel productModel) {
        this.count = count;
        this.productModel = productModel;
        // Snapshots the product's stock count when the line is created. The calc model is not
        // built here; later calls create it on first use.
        this.oldProductCount = productModel.getGoodsCount();
    }

    public double getCount() {
        return count;
    }

    public boolean isNewOrder() {
        return this.productModel != null;
    }

    public void setNewOrder(boolean newOrder) {
        this.newOrder = newOrder;
    }

    public double getOldProductCount() {
        return oldProductCount;
    }

    public void setOldProductCount(double oldProductCount) {
        this.oldProductCount = oldProductCount;
    }

    public void setCount(double count) {
        this.count = count;

        // Lets the catalogue product recompute its quantity-dependent practice total before the
        // calc model is refreshed. Order-backed lines skip this step.
        if (productModel != null) {
            //主产品
            productModel.updatePracticeTotalAmt(count);
        }
        updateCalcProductModel();
    }

    public ProductModel getProductModel() {
        return this.productModel;
    }

    public void setProductModel(ProductModel productModel) {
        this.productModel = productModel;
        updateCalcProductModel();
    }

    public OrderProductModel getOrderProductModel() {
        return orderProductModel;
    }


    public List<CartProductModel> getPckProductList() {
        return pckProductList;
    }

    public void setPckProductList(List<CartProductModel> pckProductList) {
        this.pckProductList = pckProductList;
    }

    public String getDishCashierId() {
        return dishCashierId;
    }

    public void setDishCashierId(String dishCashierId) {
        this.dishCashierId = dishCashierId;
    }

    public String getGoodsEmployeeCommission() {
        return goodsEmployeeCommission;
    }

    public void setGoodsEmployeeCommission(String goodsEmployeeCommission) {
        this.goodsEmployeeCommission = goodsEmployeeCommission;
    }

    //region 本次手动录入的加菜，他的入库总价
    public long calculateInStockAmt(double count) {
        // Order-backed lines and header rows have no catalogue product, so their stock value is 0.
        if (productModel == null) {
            return 0;
        }
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        // Picks the temporary stock price by whether the logged-in user is a store house user, and
        // treats a missing user as false. AmtHelps then scales the price by the given count.
        double price = productModel.getTmpStockPrice(userModel == null ? false : userModel.isStoreHouse(), 9L);
        return AmtHelps.goodsStockTotalAmt(price, count);
    }

    public int getLabelCount() {

        if (productModel == null) {
            return 0;
        }

        // A weighed item prints one label whatever its weight. Any other item rounds its quantity
        // up, so 2.3 gives 3 labels and 2.0 gives 2.
        if (productModel.isWeighGoods()) {
            return 1;
        }

        return (int) Math.ceil(count);
    }
    //endregion 本次手动录入的加菜，他的入库总价


    public void updateCalcProductModel() {
        // Keeps the existing CalcProductModel instead of replacing it and only re-points it at the
        // current backing models.
        if (calcProductModel == null) {
            calcProductModel = new CalcProductModel();
        }
        calcProductModel.setProductModel(productModel);
        calcProductModel.setOrderProductModel(orderProductModel);
    }

    public ItemDisDetailData getItemDisData() {
        // Also refreshes the models when the calc model exists but holds no discount data yet. The
        // result can still be null.
        if (calcProductModel == null || calcProductModel.getItemDisDetailData() == null) {
            updateCalcProductModel();
        }
        return calcProductModel.getItemDisDetailData();

    }

    public void loadItemDisData() {

        if (calcProductModel == null) {
            updateCalcProductModel();
        }

        calcProductModel.loadItemDisData();

        // Runs after loading so the member price is written onto the freshly loaded discount data.
        setMemberPrice();
    }

    /**
     * 初始化商品会员价 便于后续计算零售价
     */
    public void setMemberPrice() {
        // Applies only to catalogue lines, and only when multiple member prices are enabled.
        // Order-backed lines keep the prices stored with the order.
        if (LMAppConfig.isMoreMemberPrice() && productModel != null && orderProductModel == null) {
            ItemDisDetailData pd = getItemDisData();
            pd.setGoodsMemberPrice(productModel.getMemberPrice());
            pd.setGoodsMemberPoints(productModel.getMemberPoints());
        }
    }

    /**
     * 动态更新商品的会员价，积分信息
     */
    public void updateMemberPrice(int currentLevel) {
        if (!LMAppConfig.isMoreMemberPrice()) {
            return;
        }
        if (productModel == null) {
            return;
        }
        if (orderProductModel != null) {
            return;
        }
        ProductModel memberChildModel = null;
        // For a parent product, the member prices come from the selected child. A null child
        // leaves the prices unchanged.
        if (productModel.isParentProduct()) {
            memberChildModel = productModel.getSelectChindModel();
        } else {
            memberChildModel = productModel;
        }
        // Both the price list and the points list must be non-empty. Otherwise the current member
        // price and points are kept.
        if (memberChildModel == null || TextUtils.isEmpty(memberChildModel.getMemberPrices())
                || TextUtils.isEmpty(memberChildModel.getMultiMemberPoints())) {
            return;
        }
        long price = memberChildModel.getDefaultMemberPrice();
        long point = memberChildModel.getDefaultMemberPoints();
        // A level of 0 or below keeps the default member price and points.
        if (currentLevel > 0) {
            price = memberChildModel.getDiscountPrice();
            String[] arrayPrice = memberChildModel.getMemberPrices().split(",", -1);//会员价(分)，多个用逗号隔开
            String[] arrayPoint = memberChildModel.getMultiMemberPoints().split(",", -1);//会员积分倍数，多个用逗号隔开

            // Walks down from the member's level, capped by the shorter list, to the nearest level
            // with any entry. For example, prices "800,,600", points "2,,1" and level 2 give
            // position 1. Both entries there are empty, so it falls to index 0 and takes price 800
            // and points 2.
            int position = Math.min(Math.min(arrayPrice.length, arrayPoint.length), currentLevel) - 1;
            for (int i = position; i >= 0; i--) {
                String p = arrayPrice[i].trim();
                String m = arrayPoint[i].trim();
                if (!TextUtils.isEmpty(p) || !TextUtils.isEmpty(m)) {
                    price = StringHelp.stringToLong(p);
                    point = StringHelp.stringToLong(m);
                    break;
                }
                // If no level down to the first has an entry, the price stays at the discount
                // price set above and the points become 0.
                if (i == 0) {
                    point = 0;
                }
            }
        }
        // Written to both the chosen child and the line's product so that getGoodsDetailJSON
        // reports the same values.
        memberChildModel.setMemberPrice(price);
        memberChildModel.setMemberPoints(point);

        productModel.setMemberPrice(price);
        productModel.setMemberPoints(point);

    }


    /**
     * Returns null for lines without a catalogue product and when building the JSON fails.
     * Otherwise it reports the goods id and the level price and points last set on the product.
     */
    public JSONObject getGoodsDetailJSON() {
        if (productModel == null) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("goodsId", productModel.cartGoodsId());
            jsonObject.put("levelPrice", productModel.getMemberPrice());
            jsonObject.put("levelPoints", productModel.getMemberPoints());
            return jsonObject;
        } catch (JSONException e) {

        }
        return null;
    }


    public boolean isFromDefaultProduct() {
        return isFromDefaultProduct;
    }

    public void setFromDefaultProduct(boolean fromDefaultProduct) {
        isFromDefaultProduct = fromDefaultProduct;
    }

    public void updateProductDisData(ItemDisDetailData disData) {
        // Takes the quantity from the discount detail so that count and the calc model agree.
        // Expects the calc model to exist already.
        count = disData.getGoodsNumber();
        calcProductModel.updateProductDisData(disData);
    }

    /**
     * Here and in the following getters, catalogue values win over order values. A line with
     * neither model returns 0 or an empty string.
     */
    public long getGoodsSpecsPrice() {
        if (productModel != null) {
            return productModel.getGoodsSpecsPrice();
        }
        if (orderProductModel != null) {
            return orderProductModel.getGoodsPrice();
        }
        return 0;
    }

    public long getCashierDisAmt() {
        if (productModel != null) {
            return productModel.getCashierDisAmt();
        }
        if (orderProductModel != null) {
            return orderProductModel.getCashierDisPrice();
        }
        return 0;
    }

    public long getGoodsExtraDisPrice() {
        if (productModel != null) {
            return productModel.getGoodsExtraDisPrice();
        }
        if (orderProductModel != null) {
            return orderProductModel.getGoodsExtraDisPrice();
        }
        return 0;
    }

    public long getDiscountPrice() {
        if (productModel != null) {
            return productModel.getDiscountPrice();
        }
        if (orderProductModel != null) {
            return orderProductModel.getGoodsDisPrice();
        }
        return 0;
    }

    public String getProductSpecName() {
        if (productModel != null) {
            return productModel.getProductSpecName();
        }
        if (orderProductModel != null) {
            return orderProductModel.getProductSpecNameMainLanguage();
        }
        return "";
    }

    public String getDishCashierMemo() {
        if (productModel != null) {
            return productModel.getDishCashierMemo();
        }
        if (orderProductModel != null) {
            return orderProductModel.getDishCashierMemo();
        }
        return "";
    }

    public String getPackageDishMemo() {
        // Unlike the getters above, this and several later getters prefer the order detail and
        // otherwise read productModel without a null check.
        if (orderProductModel != null) {
            return orderProductModel.getPackageDishMemo();
        }
        return productModel.getPackageDishMemo();
    }

    public boolean isPackage() {
        if (productModel != null) {
            return productModel.isPackage();
        }
        if (orderProductModel != null) {
            return orderProductModel.isPackage();
        }
        return false;
    }

    public long getGoodsId() {
        if (orderProductModel != null) {
            return orderProductModel.getGoodsId();
        }
        return productModel.cartGoodsId();
    }

    public long getCouponFaceValue() {
        if (orderProductModel != null) {
            return orderProductModel.getCouponFaceValue();
        }
        return productModel.getDiscountPrice();
    }

    public String getUuid() {
        if (orderProductModel != null) {
            // For order-backed lines, the order detail number rendered as text serves as the uuid;
            // getThirdDetailNo returns the same text.
            return orderProductModel.getDetailNo() + "";
        }
        return productModel.getUuid();
    }

    public void updateCouponData() {
        if (calcProductModel == null) {
            updateCalcProductModel();
        }
        calcProductModel.updateCouponData();
    }

    /**
     * 更具已经选择的商品更新PckProductList
     */
    public boolean setPckProductListBySelectSpec(ProductModel model, boolean spceChceck) {
        // Returns false and leaves pckProductList untouched when no spec items are selected.
        if (model == null || model.getSelectSpecItems() == null || model.getSelectSpecItems().isEmpty()) {
            return false;
        }
        List<CartProductModel> cartModelList = new ArrayList<>();
        for (long id : model.getSelectSpecItems().keySet()) {
            // When the check is on, any spec group whose current count is below its required
            // selection count shows a toast and aborts. pckProductList is left unchanged in that
            // case.
            if (spceChceck) {
                ProductSpecModel productSpecModel = model.findSpecModel(id);
                if (productSpecModel.currentCount < productSpecModel.getSelectCount()) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.tao_can_shu_liang_xuan_ze_you_wu_dqing_jian_cha));
                    return false;
                }
            }

            List<SpecItemModel> specItemModels = model.getSelectSpecItems().get(id);
            if (specItemModels == null || specItemModels.isEmpty()) {
                continue;
            }

            for (SpecItemModel itemModel : specItemModels) {
                // The child quantity is the per-package number times the selected count, so 2 per
                // package with 3 selected gives 6.
                CartProductModel modelPck = new CartProductModel(AmtHelps.multiply(itemModel.getPackageNumber(), itemModel.count), itemModel.productModel);
                cartModelList.add(modelPck);
            }
        }
        // The old child list is replaced only after every group has passed the check.
        this.pckProductList = cartModelList;
        return true;
    }

    /**
     * 菜品优惠券后的实收价格
     *
     * @return
     */
    public long getCurrentGoodsPayAmt() {
        return currentGoodsPayAmt;
    }

    /**
     * 设置优惠券后菜品实收价的记录，存本地用
     *
     * @param currentGoodsPayAmt
     */
    public void setCurrentGoodsPayAmt(long currentGoodsPayAmt) {
        this.currentGoodsPayAmt = currentGoodsPayAmt;
    }

    public String getThirdDetailNo() {
        if (orderProductModel != null) {
            return orderProductModel.getDetailNo() + "";
        }
        return productModel.getThirdDetailNo();
    }

    public long getCashierDisPrice() {
        // Same lookup and fallback order as getCashierDisAmt.
        if (productModel != null) {
            return productModel.getCashierDisAmt();
        }
        if (orderProductModel != null) {
            return orderProductModel.getCashierDisPrice();
        }
        return 0;
    }

    public long getTotalAmt() {
        if (productModel != null) {
            // Line total is the spec amount times count via AmtHelps, plus the extra price. The
            // extra price is added once and is not scaled by count.
            return AmtHelps.goodsTotalAmt(productModel.getGoodsSpecsAmt(), count) + productModel.getGoodsExtraPrice();
        }
        if (orderProductModel != null) {
            return orderProductModel.getTotalAmt();
        }
        return 0;
    }

    public long getTotalDisAmt() {
        if (productModel != null) {
            // The discount total has the same shape: per-unit cashier discount times count, plus
            // the extra discount added once.
            return AmtHelps.goodsTotalAmt(productModel.getCashierDisAmt(), count) + productModel.getGoodsExtraDisPrice();
        }
        if (orderProductModel != null) {
            return orderProductModel.getTotalDisAmt();
        }
        return 0;
    }

    public long getGoodsPrice() {
        if (productModel != null) {
            return productModel.getGoodsSpecsPrice();
        }
        if (orderProductModel != null) {
            return orderProductModel.getGoodsPrice();
        }
        return 0;
    }

    public long getGoodsExtraPrice() {
        if (productModel != null) {
            return productModel.getGoodsExtraPrice();
        }
        if (orderProductModel != null) {
            return orderProductModel.getGoodsExtraPrice();
        }
        return 0;
    }

    public String getGoodsName() {
        if (orderProductModel != null) {
            return orderProductModel.getGoodsName();
        }
        return productModel.getGoodsName();
    }

    public String getStockZhUnitMainLanguage() {
        if (orderProductModel != null) {
            return orderProductModel.getStockZhUnitMainLanguage();
        }
        return productModel.getStockUnitMainLanguage();
    }

    public String getGoodsNameMainLanguage() {
        if (orderProductModel != null) {
            return orderProductModel.getGoodsNameMainLanguage();
        }
        return productModel.getGoodsNameMainLanguage();
    }
}
