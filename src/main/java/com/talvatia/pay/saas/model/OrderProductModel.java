/*
 * Holds one order line parsed from an order-detail JSON object, with money in cents, and works out
 * its totals, its discount rate and its display strings. parseWithJSON is the entry point: it
 * reads the raw fields and keeps the raw JSON text, then derives totalAmt, cashierDisPrice,
 * totalDisAmt and totalDiscount in that order, and builds the spec list, the nested package lines
 * and the joined spec name. Package lines are OrderProductModel instances parsed recursively, with
 * isPckProduct set before their parse. applyOrderProductModel folds another line's totals into
 * this one, and resetApplyOrderProduct rebuilds the line from the kept JSON.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderProductModel extends PriceModel implements Comparable<OrderProductModel> {

    @Expose(deserialize = false, serialize = false)
    public boolean select;
    @Expose(deserialize = false, serialize = false)
    public boolean isConfirmDelete;
    @Expose(deserialize = false, serialize = false)
    public ProductModel productModell;
    /**
     * getActionId uses this as the line's identity unless an offline third-party detail number
     * applies.
     */
    private long detailNo = 0;
    private String thirdDetailNo="";//第三方订单明细编号(微信小程序)
    private String scteCartNo="";//秒付宝订单编号(分站版小程序)
    //商品的规格
    private List<OrderSpecModel> specList;
    @Expose(deserialize = false, serialize = false)
    private String specNames;//规格名称 和 规格值名称 字符串拼接
    private double goodsNumber = 0;//商品数量。是会计价单位的数量！！
    /**
     * parseWithJSON sets this equal to goodsNumber, and only applyOrderProductModel raises it;
     * merges never change goodsNumber itself.
     */
    private double totalGoodsNumber = 0;//商品数量。是会计价单位的数量！！如果存在赠送商品的数量，则是总的商品数量
    private double pkgGoodsCopies = 0;//套餐商品的数量 例如一份盖饭，是份数量是1， 例如一份生菜，他的份数量是0.5
    private long pkgGoodsExtraPrice = 0;//套餐商品换份金额

    private long goodsId;
    private String goodsName;
    private Long goodsBasePrice;//规格基础价格:单位分。
    private long goodsPrice;//商品销售单价:满足动态调价的需求，在下单时获取到当前的商品单价！单位分。

    /**
     * Numerator of totalDiscount and the base that caleTotalRefundGoodsAmt prorates.
     */
    private long goodsPayAmt;//商品支付的总额 计算反算用的

    private String markPrint;//（1：出品商品，0：非出品商品）
    /**
     * After parsing this stays true only for a weighed line whose quantity is still zero or below.
     */
    @Expose(deserialize = false, serialize = false)
    private boolean isWeighGoods;//称重商品
    private boolean isGoodsDiscount = false;//（1：参与折扣,0：不参与打折）

    /**
     * Not read from JSON, so setPayDone must run before parseWithJSON for the member-price branch
     * of the parse to apply.
     */
    private boolean isPayDone;//是否已支付
    private String payRecordPayState="";//支付流水下单状态 支持微信小程序点菜拆单支付
    private String detailPaySsn="";//明细所在订单支付流水号，明细与订单一一对应，空字符串表示暂未支付
    private long cashierDisPrice;//商品收银员给到的折后单价（单位：分）。如果未做收银员折扣，返回0。
    /**
     * Parsing sets isGoodsDiscount to true whenever this rate is anything other than exactly 100.
     */
    private double cashierDiscount;//商品收银员的折扣率。如果未做收银员折扣，返回100
    @Expose(deserialize = false, serialize = false)
    private String dishState;//(1:正常，0:已删除)
    @Expose(deserialize = false, serialize = false)
    private String dishUserMemo;//备注信息,会返回
    @Expose(deserialize = false, serialize = false)
    private String dishCancelReason;//取消原因
    @Expose(deserialize = false, serialize = false)
    private String dishCashierMemo;
    @Expose(deserialize = false, serialize = false)
    private boolean isDishConfirm;
    @Expose(deserialize = false, serialize = false)
    private boolean isOprByPad;
    @Expose(deserialize = false, serialize = false)
    private String dishPrintState = "";//打印状态(0:未打印，1:已打印，2:排队中)

    @Expose(deserialize = false, serialize = false)
    private String addDishChannel="01";//加菜渠道(00:小程序，01:pos)
    private String dishTalvatiaId;
    private String printSerialNo="";//打印批次号，逗号分隔
    private String dishCashierId="";//收银员id
    private String dishUserId = "";
    @Expose(deserialize = false, serialize = false)
    private String dishCrtTm="";
    @Expose(deserialize = false, serialize = false)
    private String dishUpdTm = ""; //商品删除时间
    @Expose(deserialize = false, serialize = false)
    private String dishHasHurried;
    @Expose(deserialize = false, serialize = false)
    private String dishHasFinish;//服务员划菜参数,1表示已完结，0表示还没完结
    @Expose(deserialize = false, serialize = false)
    private long goodsMemberPrice;//商品会员价:单位分。
    private long goodsMemberPoints;
    private Long specExtraPrice;//-规格加价:单位分。
    @Expose(deserialize = false, serialize = false)
    private String goodsDisType;//商品折扣类型  (1:商品折扣,2:会员价)
    @Expose(deserialize = false, serialize = false)
    private String goodsBasket;//商品篮子  (编号)
    @Expose(deserialize = false, serialize = false)
    private String isPackageGoods;//是否本地套餐商品（1：是，0：否）
    @Expose(deserialize = false, serialize = false)
    private List<OrderProductModel> packageDetailList = new ArrayList<>();//套餐包含的商品 长度大于0 代表为套餐
    @Expose(deserialize = false, serialize = false)
    private boolean isPckProduct;//是否套餐商品 通过编辑类型实现区分 减少代码冗余
    private String packageName = ""; //套餐商品名 在打印和菜单详情会用到存放商品套餐名字
    /**
     * isPreAmt checks this against PRE_AMT_LIST, and isPreDiscountAmt checks for "3"; together
     * they choose how totals are computed.
     */
    private String calcModel = "0"; // 0：固定价，1：重量价，2：计时（单位数量价），3：议价
    /**
     * For pre-amount models that are not "3", this value becomes both totalAmt and totalDisAmt.
     */
    private long prePackageedAmt; //事前收银规定的总价（商品维度的总价  会有小数尾差） 不封装原始数据格式
    private long goodsExtraPrice; //商品附加费
    @Expose(deserialize = false, serialize = false)
    private long goodsExtraDisPrice; //商品附加折扣费
    @Expose(deserialize = false, serialize = false)
    private String uuid = "";
    @Expose(deserialize = false, serialize = false)
    private long totalAmt;//计算金额
    @Expose(deserialize = false, serialize = false)
    private long totalDisAmt;//计算折扣金额
    @Expose(deserialize = false, serialize = false)
    private double totalDiscount = 100;//计算折扣
    @Expose(deserialize = false, serialize = false)
    private String goodsUnit = "";//商品单位
    @Expose(deserialize = false, serialize = false)
    private String stockZhUnit;//商品进货单位
    @Expose(deserialize = false, serialize = false)
    private boolean kitchenPrint = true;
    @Expose(deserialize = false, serialize = false)
    private long promotionId; //是否为促销商品，大于0表示为促销商品
    @Expose(deserialize = false, serialize = false)
    private String goodsPromotionWay = "2"; //促销方式(1:不参与，0:直接折扣)
    private String detailPayState = "";//参数说明:状态说明(0未支付,1已支付,9已退款),充值订单没有该参数
    private String dishPayState = "";
    private String detailModel = "";//（1：事前收银，0：事后收银）
    private String isFixedPriceGoods = "0";//是否一口价商品（1：是，0：否）

    @Expose(deserialize = false, serialize = false)
    public String remakeProductOrderOne = null;

    @Expose(deserialize = false, serialize = false)
    private double tmpCount = -1;
    @Expose(deserialize = false, serialize = false)
    public Object tmpObject = null;

    /**
     * Copies goodsNumber on the first read while unset. After that, later changes to goodsNumber
     * are not seen unless setTmpCount(-1) is called again.
     */
    public double getTmpCount() {
        if (tmpCount == -1){
            tmpCount = goodsNumber;
        }
        return tmpCount;
    }

    public void setTmpCount(double tmpCount) {
        this.tmpCount = tmpCount;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public Long getSpecExtraPrice() {
        return specExtraPrice;
    }

    public void setSpecExtraPrice(Long specExtraPrice) {
        this.specExtraPrice = specExtraPrice;
    }

    public Long getGoodsBasePrice() {
        return goodsBasePrice;
    }

    public void setGoodsBasePrice(Long goodsBasePrice) {
        this.goodsBasePrice = goodsBasePrice;
    }

    public double getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(double goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public double getTotalGoodsNumber() {
        return totalGoodsNumber;
    }

    public List<OrderSpecModel> getSpecList() {
        return specList;
    }

    public void setSpecList(List<OrderSpecModel> specList) {
        this.specList = specList;
    }

    public long getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(long goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getThirdDetailNo() {
        return thirdDetailNo;
    }

    public void setThirdDetailNo(String thirdDetailNo) {
        this.thirdDetailNo = thirdDetailNo;
    }

    public String getScteCartNo() {
        return scteCartNo;
    }

    public void setScteCartNo(String scteCartNo) {
        this.scteCartNo = scteCartNo;
    }

    /**
     * Replaces a null name with "" and stores it, so later reads and getProductSpecName never get
     * null from here.
     */
    public String getGoodsName() {
        if (goodsName == null) {
            goodsName = "";
        }
        return goodsName;
    }

    public String getDishUserId() {
        return dishUserId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getMarkPrint() {
        return markPrint;
    }

    public void setMarkPrint(String markPrint) {
        this.markPrint = markPrint;
    }

    public long getTotalAmt() {
        return totalAmt;
    }

    public long getCashierDisPrice() {
        return cashierDisPrice;
    }

    public void setCashierDisPrice(long cashierDisPrice) {
        this.cashierDisPrice = cashierDisPrice;
    }

    public double getCashierDiscount() {
        return cashierDiscount;
    }

    public long getTotalDisAmt() {
        return totalDisAmt;
    }

    public boolean isGoodsDiscount() {
        return isGoodsDiscount;
    }

    public String getDishCrtTm() {
        return dishCrtTm;
    }

    public String getDishHasHurried() {
        return dishHasHurried;
    }

    /**
     * Both this and isDishWaitTime read dishHasHurried, so at most one of them is true at a time.
     */
    public boolean isDishHurried(){//加急状态
        return "1".equals(dishHasHurried);
    }

    public boolean isDishWaitTime(){//上菜等待时间
        return "2".equals(dishHasHurried);
    }

    public void setDishHasHurried(String dishHasHurried) {
        this.dishHasHurried = dishHasHurried;
    }

    public String getDishHasFinish() {
        return dishHasFinish;
    }

    public void setDishHasFinish(String dishHasFinish) {
        this.dishHasFinish = dishHasFinish;
    }

    public long getGoodsMemberPrice() {
        return goodsMemberPrice;
    }

    public boolean isPayDone() {
        return isPayDone;
    }

    public void setPayDone(boolean payDone) {
        isPayDone = payDone;
    }

    public String getGoodsDisType() {
        return goodsDisType;
    }

    public void setGoodsDisType(String goodsDisType) {
        this.goodsDisType = goodsDisType;
    }

    public String getIsPackageGoods() {
        return isPackageGoods;
    }

    public List<OrderProductModel> getPackageDetailList() {
        return packageDetailList;
    }
    public boolean isPckProduct() {
        return isPckProduct;
    }
    public long getGoodsPayAmt() {
        return goodsPayAmt;
    }

    public void setGoodsPayAmt(long goodsPayAmt) {

        this.goodsPayAmt = goodsPayAmt;
    }

    public String getGoodsBasket() {
        return goodsBasket;
    }

    public String getDetailPaySsn() {
        return detailPaySsn;
    }

    public void setDetailPaySsn(String detailPaySsn) {
        this.detailPaySsn = detailPaySsn;
    }

    public String getPayRecordPayState() {
        return payRecordPayState;
    }

    public void setPayRecordPayState(String payRecordPayState) {
        this.payRecordPayState = payRecordPayState;
    }

    public boolean isKitchenPrint() {
        return kitchenPrint;
    }

    public String getPrintSerialNo() {
        return printSerialNo;
    }

    public long getGoodsExtraPrice() {
        return goodsExtraPrice;
    }
    public long getGoodsExtraDisPrice() {
        return goodsExtraDisPrice;
    }

    public String getDishPayState() {
        return dishPayState;
    }

    public void setDishPayState(String dishPayState) {
        this.dishPayState = dishPayState;
    }

    public String getDetailModel() {
        return detailModel;
    }

    public void setDetailModel(String detailModel) {
        this.detailModel = detailModel;
    }

    /**
     * Returns null, not an empty array, when there is no batch number, so callers must check for
     * null; "a,b" gives two entries.
     */
    public String[] getPrintSerialNos(){
        if (TextUtils.isEmpty(printSerialNo)){
            return null;
        }
        return printSerialNo.split(",");
    }
    public String getPackageName() {
        return packageName;
    }

    public long getGoodsMemberPoints() {
        return goodsMemberPoints;
    }

    /**
     * Empty gives "默认篮子", a one-character code gets "号篮子" added (for example "3" becomes "3号篮子"),
     * and longer codes are returned as they are.
     */
    public String getGoodsBasketName() {
        String goodsBasketName = goodsBasket;

        if (TextUtils.isEmpty(goodsBasket)){
            goodsBasketName = "默认篮子";
        }else if (goodsBasket.length()<2){
            goodsBasketName += "号篮子";
        }
        return goodsBasketName;
    }

    /**
     * Overwrites almost every field from jo and then recomputes the derived amounts, so calling it
     * twice on one instance gives the second object's values. Fields that are not in the JSON
     * (isPayDone, isPckProduct, select and others) keep what they had.
     */
    public void parseWithJSON(JSONObject jo) {
        // Kept for toJarModel and resetApplyOrderProduct, which parse this text again.
        this.optJSONObjectJSON = jo.toString();
        this.detailNo = jo.optLong("detailNo");
        this.thirdDetailNo = jo.optString("thirdDetailNo");
        this.scteCartNo = jo.optString("scteCartNo");
        this.goodsId = jo.optLong("goodsId");

        this.goodsPayAmt = jo.optLong("goodsPayAmt");
        // optLong returns 0 for a missing key, so this Long field and goodsBasePrice are non-null
        // after a parse.
        this.specExtraPrice = jo.optLong("specExtraPrice");
        this.goodsMemberPoints = jo.optLong("goodsMemberPoints");

        this.calcModel = jo.optString("calcModel","0");
        this.prePackageedAmt = jo.optLong("prePackageedAmt");
        this.goodsBasePrice = jo.optLong("goodsBasePrice");
        this.goodsName = jo.optString("goodsName");
        this.dishUserId = jo.optString("dishUserId");
        this.goodsNumber = jo.optDouble("goodsNumber");
        // Resetting here throws away any totals added earlier by applyOrderProductModel.
        this.totalGoodsNumber = goodsNumber;
        this.pkgGoodsCopies = jo.optDouble("pkgGoodsCopies");
        this.pkgGoodsExtraPrice = jo.optLong("pkgGoodsExtraPrice");
        this.goodsPrice = jo.optLong("goodsPrice");
        this.markPrint = jo.optString("markPrint");
        this.isWeighGoods = "1".equals(jo.optString("isWeighGoods"));
        this.isGoodsDiscount = jo.optBoolean("isGoodsDiscount");
        this.cashierDisPrice = jo.optLong("cashierDisPrice");
        this.cashierDiscount = jo.optDouble("goodsCashierDiscount");
        this.dishState = jo.optString("dishState");
        this.dishUserMemo  = jo.optString("dishUserMemo");
        this.dishCancelReason  = jo.optString("dishCancelReason");
        this.dishCashierMemo  = jo.optString("dishCashierMemo");
        this.addDishChannel  = jo.optString("addDishChannel");
        this.dishTalvatiaId  = jo.optString("dishTalvatiaId");
        this.printSerialNo  = jo.optString("printSerialNo");
        this.dishCashierId  = jo.optString("dishCashierId");
        this.dishCrtTm  = jo.optString("dishCrtTm");
        this.isFixedPriceGoods = jo.optString("isFixedPriceGoods");
        this.goodsDisType  = jo.optString("goodsDisType");
        this.dishHasFinish  = jo.optString("dishHasFinish");
        this.promotionId  = jo.optLong("promotionId");
        this.goodsPromotionWay  = jo.optString("goodsPromotionWay");
        this.goodsMemberPrice  = jo.optLong("goodsMemberPrice");
        this.goodsUnit = jo.optString("goodsUnit");
        this.goodsExtraPrice  = jo.optLong("goodsExtraPrice");
        this.goodsExtraDisPrice  = jo.optLong("goodsExtraDisPrice");
        // goodsUnit comes from optString and so is never null here. Gram and kilogram units force
        // the stock unit to the same value.
        if (this.goodsUnit.equalsIgnoreCase("g") || this.goodsUnit.equalsIgnoreCase("kg")){
            this.stockZhUnit = goodsUnit;
        }else {
            this.stockZhUnit  = jo.optString("stockZhUnit");
        }
        this.isPackageGoods  = jo.optString("isPackageGoods");
        this.goodsBasket  = jo.optString("goodsBasket");
        this.dishPrintState  = jo.optString("dishPrintState");
        isDishConfirm = "1".equals(jo.optString("isDishConfirm"));
        isOprByPad = "1".equals(jo.optString("isOprByPad"));
        this.kitchenPrint = "1".equals(jo.optString("kitchenPrint"));

        this.detailPayState = jo.optString("detailPayState");
        this.dishPayState = jo.optString("dishPayState");
        this.detailModel = jo.optString("detailModel");
        this.detailPaySsn = jo.optString("detailPaySsn");

        if (!isPckProduct){
            this.dishHasHurried  = jo.optString("dishHasHurried");
        }
        // For example, a rate of 88 marks the line as discounted, and 100 does not.
        this.isGoodsDiscount = this.cashierDiscount != 100;
        // The pre-agreed total applies only to pre-amount models that are either undiscounted or
        // bargained ("3"). Every other case is unit price times quantity through AmtHelps, plus
        // the goods extra charge.
        totalAmt = isPreAmt() && (!isGoodsDiscount
                || isPreDiscountAmt()) ? prePackageedAmt : AmtHelps.goodsTotalAmt(goodsPrice, goodsNumber) + goodsExtraPrice ;
        // An undiscounted line still needs an effective unit price for caleTotalGoodsAmt below:
        // the member price when the line is paid and marked as member-priced, otherwise the list
        // price.
        if(!isGoodsDiscount){
            if (isPayDone && isMemberPrice()){//下单付款的 会员价是收银员标记的
                cashierDisPrice = goodsMemberPrice;
            }else {
                cashierDisPrice = goodsPrice;
            }
        }
        // Clears the weighed flag once a positive weight exists, so getLabelCount then prints one
        // label per unit.
        if (!isWeighNoConfirm()){//没有确认称重的
            isWeighGoods = false;
        }
        // Must follow the cashierDisPrice and totalAmt assignments above, because
        // caleTotalGoodsAmt and calcTotalDiscount read those values.
        caleTotalGoodsAmt();
        calcTotalDiscount();

        JSONArray specArray;
        // Package child lines carry their specs under a different key, which is why isPckProduct
        // has to be set before the parse.
        if(isPckProduct){
            specArray = jo.optJSONArray("pkgSpecList");//套餐商品的 规格 key 和普通商品不同
        }else {
            specArray = jo.optJSONArray("specList");
        }
        // An absent or empty array leaves any existing specList unchanged; only a non-empty array
        // replaces its contents.
        boolean hasSpec = specArray != null && specArray.length() > 0;// 没有规格 规格id 和 name 都返回0 或""
        if (hasSpec) {// 数据组装
            if (specList == null) {
                specList = new ArrayList<>();
            } else {
                specList.clear();
            }
            for (int i = 0; i < specArray.length(); i++) {
                JSONObject joSpec = specArray.optJSONObject(i);
                OrderSpecModel specModel = new OrderSpecModel();
                specModel.parseWithJSON(joSpec);
                specList.add(specModel);
            }
        }

        // Cleared first so that parsing again does not add package children twice.
        packageDetailList.clear();
        JSONArray packageDetailListArray = jo.optJSONArray("packageDetailList");
        if (packageDetailListArray != null && packageDetailListArray.length() > 0){
            for (int i = 0; i < packageDetailListArray.length(); i++) {
                JSONObject joPackageDetail = packageDetailListArray.optJSONObject(i);
                OrderProductModel orderProductModel = new OrderProductModel();
                // Set before the child's parse so that it reads pkgSpecList and skips its own
                // dishHasHurried.
                orderProductModel.isPckProduct = true;
                orderProductModel.parseWithJSON(joPackageDetail);
                orderProductModel.dishHasHurried = dishHasHurried;
                orderProductModel.packageName = goodsName;
                orderProductModel.uuid = this.getActionId();
                packageDetailList.add(orderProductModel);
            }
        }
        // Joins the displayable spec descriptions with "/". For example, "大份" and "微辣" give
        // "大份/微辣", and descriptions that equal an entry of NO_SPEC_NAME are left out.
        StringBuffer specNamesBf = new StringBuffer("");
        if (specList != null && specList.size() > 0) {
            for (OrderSpecModel specModel : specList) {
                boolean isNoSpecName = false;
                for (String nSpec : DataConstants.Texts.NO_SPEC_NAME) {// 不显示的规格名称
                    if (specModel.getSpecDetailDesc().equals(nSpec)) {
                        isNoSpecName = true;
                        break;
                    }
                }
                if (!isNoSpecName) {
                    if (specNamesBf.length() > 0) {
                        specNamesBf.append("/");
                    }
                    specNamesBf.append(specModel.getSpecDetailDesc());
                }
            }

        }
        // Always set, to "" when no spec is displayable, and getProductSpecName then returns the
        // plain name.
        specNames = specNamesBf.toString();
    }

    /**
     * 计算商品总金额(计算金额)
     */
    public void caleTotalGoodsAmt(){
        // Quantity times cashierDisPrice plus the extra discount charge, except for pre-amount
        // models that are not bargained, which take prePackageedAmt. parseWithJSON calls this
        // after cashierDisPrice is final.
        if (!isPreAmt() || isPreDiscountAmt()){
            totalDisAmt = AmtHelps.goodsTotalAmt(cashierDisPrice, goodsNumber) + goodsExtraDisPrice;
        }else {
            totalDisAmt = prePackageedAmt;
        }
    }

    /**
     * 是否为赠送商品
     * @return
     */
    public boolean isFreeProduct() {
        // A zero-quantity line or a zero-price line also counts as free here.
        return totalDisAmt == 0;
    }


    /**
     * Skipped for non-bargained pre-amount lines, which keep their earlier value (100 by default).
     * For example, totalAmt 2000 and goodsPayAmt 1500 give 75, and a goodsPayAmt of 0 gives 0.
     */
    private void calcTotalDiscount() {
        if (isPreAmt() && !isPreDiscountAmt()){
            return;
        }
        // A zero totalAmt is treated as 100, so the division below never divides by zero.
        if (totalAmt == goodsPayAmt || totalAmt==0){
            totalDiscount = 100;
        }else {
            if (goodsPayAmt == 0){
                totalDiscount = 0;
            }else{
                // The division is done in float, so results such as 1000/3000 carry float rounding
                // (about 33.33).
                totalDiscount = goodsPayAmt*1.0f/(totalAmt*1.0f)*100;
            }
        }
    }

    public boolean isMemberPrice() {
        // Member pricing needs all three conditions, and isGoodsDiscount is set during parsing
        // before this is read.
        return !isGoodsDiscount && isPayDone && "2".equals(goodsDisType);
    }

    public boolean isOnlyProductDis() {
        return "1".equals(goodsDisType);
    }

    public String getUuid() {
        return uuid;
    }

    public long getGoodsDisPrice() {
        // A discounted line gives the cashier's unit price, and any other line gives the list
        // price.
        return isGoodsDiscount ? cashierDisPrice : goodsPrice;
    }

    public long getDetailNo() {
        return detailNo;
    }

    public String getDishState() {
        return dishState;
    }

    public void setDishState(String dishState) {
        this.dishState = dishState;
    }

    public String getDishUserMemo() {
        if (dishUserMemo == null) {
            dishUserMemo = "";
        }
        return dishUserMemo;
    }

    public String getDishCancelReason() {
        return dishCancelReason;
    }

    public String getDishCashierMemo() {
        if (dishCashierMemo == null) {
            dishCashierMemo = "";
        }
        return dishCashierMemo;
    }

    public void setDishCashierMemo(String dishCashierMemo) {
        this.dishCashierMemo = dishCashierMemo;
    }

    public String getAddDishChannel() {
        return addDishChannel;
    }

    public void setAddDishChannel(String addDishChannel) {
        this.addDishChannel = addDishChannel;
    }

    public String getDishTalvatiaId() {
        if (dishTalvatiaId == null) {
            dishTalvatiaId = "";
        }
        return dishTalvatiaId;
    }

    public void setDetailPayState(String detailPayState) {
        this.detailPayState = detailPayState;
    }

    public String getDetailPayState() {
        return detailPayState;
    }

    public long getPromotionId() {
        return promotionId;
    }

    public String getGoodsPromotionWay() {
        return goodsPromotionWay;
    }

    public void setGoodsPromotionWay(String goodsPromotionWay) {
        this.goodsPromotionWay = goodsPromotionWay;
    }

    public long getPrePackageedAmt() {
        return prePackageedAmt;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public String getStockZhUnit() {
        return stockZhUnit;
    }

    public double getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public double getPkgGoodsCopies() {
        return pkgGoodsCopies;
    }

    public long getPkgGoodsExtraPrice() {
        return pkgGoodsExtraPrice;
    }

    public String getDishCashierId() {
        return dishCashierId;
    }

    public String getDishPrintState() {
        return dishPrintState;
    }

    public boolean isTotalDiscount() {
        // True for any rate below 100, which includes 0 for an unpaid line.
        return totalDiscount < 100;
    }

    public String getProductSpecName(){
        // For example, a name "Rice" with specNames "大份" gives "Rice/大份".
        if(TextUtils.isEmpty(specNames)){
            return goodsName;
        }else
            return goodsName+"/"+specNames;
    }

    public String getSpecNames() {
        return specNames;
    }

    public boolean isPrintProduct() {
        return "1".equals(markPrint);
    }

    public boolean isPromotion() {
        return promotionId > 0;
    }

    public boolean isDelete() {
        return "0".equals(dishState);
    }

    public boolean isPackage() {
        return "1".equals(isPackageGoods);
    }

    public boolean isDishPrintState(){
        return "1".equals(dishPrintState);
    }

    public boolean isDishConfirm() {
        return isDishConfirm;
    }

    public boolean isWeighGoods(){
        return isWeighGoods;
    }

    public boolean isFinshStateDish() {
        return "1".equals(dishHasFinish);
    }

    public boolean isWeighNoConfirm() {
        // The weighed flag together with no positive quantity yet means the weight still has to be
        // confirmed.
        return isWeighGoods && goodsNumber <= 0;
    }

    public boolean isOprByPad() {
        return isOprByPad;
    }

    public boolean isPreAmt(){
        // The list in DataConstants decides which calcModel codes count as pre-amount.
        return DataConstants.ProductAmtCalc.PRE_AMT_LIST.contains(calcModel);
    }
    public boolean isFixedPriceGoods() {
        return "1".equals(isFixedPriceGoods);
    }

    public String  getIsFixedPriceGoods() {
        return isFixedPriceGoods;
    }

    public boolean isPreDiscountAmt(){//议价销售
        return "3".equals(calcModel);
    }

    public String getCalcModel() {
        return calcModel;
    }

    @Expose(deserialize = false, serialize = false)
    private String optJSONObjectJSON;

    /**
     * This line as a jarmodel OrderProductModel, parsed from the JSON it was last parsed from; an
     * empty model when there is none or it cannot be read.
     */
    public com.talvatia.pay.saas.jarmodel.OrderProductModel toJarModel() {
        com.talvatia.pay.saas.jarmodel.OrderProductModel jarModel = new com.talvatia.pay.saas.jarmodel.OrderProductModel();
        if (!TextUtils.isEmpty(optJSONObjectJSON)) {
            try {
                jarModel.parseWithJSON(new JSONObject(optJSONObjectJSON));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jarModel;
    }
    /**
     * Parses the saved JSON again, which drops totals merged in by applyOrderProductModel and
     * recomputes the derived amounts; isPayDone and isPckProduct stay as they were.
     */
    public void resetApplyOrderProduct() {
        try {
            JSONObject jsonObject = new JSONObject(optJSONObjectJSON);
            parseWithJSON(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Amount to refund: pre-amount lines that are not bargained always refund prePackageedAmt, and
     * other lines refund goodsPayAmt.
     */
    public long caleTotalRefundGoodsAmt() {
        if (!isPreAmt() || isPreDiscountAmt()) {
            long goodsPayAmt = this.goodsPayAmt;
            // Prorates only when tmpCount is below goodsNumber: it takes a per-unit amount from
            // goodsPayAmt over goodsNumber and multiplies it by tmpCount, both through AmtHelps.
            if (goodsNumber > getTmpCount()){
                double disPrice = AmtHelps.divide(this.goodsPayAmt,goodsNumber);
                goodsPayAmt = AmtHelps.goodsTotalAmt(disPrice,getTmpCount());
            }
            return goodsPayAmt;
        }else {
            return prePackageedAmt;
        }
    }
    /**
     * goodsNumber is left unchanged and the amounts are added, so totalDiscount is recomputed from
     * the sums. For example, two lines with totalAmt 1000 and goodsPayAmt 800 each merge into 2000
     * and 1600, which gives 80.
     */
    public void applyOrderProductModel(OrderProductModel applyConvert) {
        //合并两个商品 合并商品数量 总金额
        totalGoodsNumber += applyConvert.getGoodsNumber();
        totalAmt += applyConvert.getTotalAmt();
        totalDisAmt += applyConvert.getTotalDisAmt();
        goodsPayAmt += applyConvert.getGoodsPayAmt();
        calcTotalDiscount();
    }

    /**
     * Lines are sorted by goodsSn in descending order. Lines without a productModell sort before
     * those with one, and compare equal to each other.
     */
    @Override
    public int compareTo(OrderProductModel o) {
        if (productModell == null){
            return o.productModell == null ? 0 : -1;
        }else if (o.productModell == null){
            return 1;
        }else if (productModell.getGoodsSn() < o.productModell.getGoodsSn()){
            return 1;
        }else if (productModell.getGoodsSn() == o.productModell.getGoodsSn()){
            return 0;
        }
        return -1;
    }
    @Override
    public int getType() {
        return 1;
    }
    public int getLabelCount() {
        // A weighed line prints one label; any other line rounds up, so 2.5 gives 3 and 2 gives 2.
        if (isWeighGoods()){
            return 1;
        }else {
            return (int) Math.ceil(getGoodsNumber());
        }
    }

    public String getActionId() {
        // In offline mode with a third-party detail number, that number is the identity; otherwise
        // detailNo as text, for example "0" when it was absent.
        if (!TextUtils.isEmpty(thirdDetailNo) && DBConstHelps.isIsOfflineMode()) {
            return thirdDetailNo;
        }
        return detailNo+"";
    }

    public boolean isCellPackagePrice() {
        // Matched only by this exact goods name.
        return !TextUtils.isEmpty(goodsName) && goodsName.equals("餐盒费");
    }

    public long getBefourPayTotalAmt() {
        // Member-priced lines report the undiscounted total, and all other lines report the total
        // at the effective price.
        if (isMemberPrice()){
            return getTotalAmt();
        }else {
            return getTotalDisAmt();
        }
    }

    public boolean isExpressPrice() {
        return !TextUtils.isEmpty(goodsName) && goodsName.equals("配送费");
    }

    public boolean isProductPaySuc() {
        return "1".equals(detailPayState);
    }

    public boolean isProductRefund(){
        return "9".equals(detailPayState);
    }
    public boolean isProductNotPay() {
        // An empty state counts as unpaid, as does "0".
        return TextUtils.isEmpty(detailPayState) || "0".equals(detailPayState);
    }
    public boolean isDishPay() {
        return "1".equals(dishPayState);
    }
    public boolean isBefourPay() {
        return "1".equals(detailModel);
    }
    //是否可以打印
    public boolean isCanPrint() {
        // Lines collected before the meal ("1") print only after the dish is paid; all other lines
        // can always print.
        if (isBefourPay()){
            return isDishPay();
        }else {
            return true;
        }
    }
    //小程序订单 且事前收银 显示到厨房打印、和换菜 状态
    public boolean isMiniAppNotPay() {
        // True for lines added through channel "00" that are collected before the meal and whose
        // dish is not yet paid.
        return isWxAddChannel() && isBefourPay() && !isDishPay();
    }
    public boolean isWxAddChannel() {
        return "00".equals(addDishChannel);
    }

}
