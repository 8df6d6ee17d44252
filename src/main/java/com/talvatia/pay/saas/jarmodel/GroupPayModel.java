/*
 * Stores one group-buy or coupon payment line of an order as a database row. Cashier fields are
 * plain columns, while channel, coupon ids, goods id, dish group type and the third-party detail
 * list travel inside the extJson string. packageExtJson writes those extra fields into extJson
 * before storage, and parseExtJson reads them back through parseWithExtJson. parseWithJSON fills
 * both the plain and the extra fields from one flat object, such as one made by toJsonObject.
 * getUuid and getCalcUuid cache their key on the first call, so the fields they read must be set
 * before then.
 */
package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.model.DBBaseModel;
import com.talvatia.pay.saas.model.DisDetailInfoModel;
import com.talvatia.saas.order.client.data.GroupPayDetail;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 团购数据
 */

public class GroupPayModel extends DBBaseModel {
    private long couponNo = 0;
    private long cashierDiscountId;
    private String cashierDiscountName;
    private int cashierDiscountNum;
    private long cashierDiscountAmt;
    private String cashierCouponId;
    private int cashierDiscountType;
    private long faceValue;//面值
    private long actualReceipts;//实收
    private String groupPayType;//团购来源 （01 wx，02 ali 03 fy 05 jd）
    private String thirdCouponNo;
    private String extJson;// 拓展字段用作json
    /**
     * isOver is true only when this is exactly 0, which is also its starting value.
     */
    public int hasNum = 0;//一单限用剩余数量

    //----拓展json字段-------
    private String groupPayChannel = "";//金额券来源
    private long metuanCouponId;//券的id 模型中的值会被 uuid 取代
    private long goodsId;//商品Id
    /**
     * isDishGroup treats "2" as goods-bound; parseWithExtJson overwrites this default with "" when
     * the key is absent.
     */
    private String dishGroupType = "0";//商品券类型
    private long couponDiscountId;//优惠劵id
    /**
     * parseWithExtJson clears this before refilling, so repeated parsing does not add entries
     * twice.
     */
    private List<DisDetailInfoModel> disList = new ArrayList<>();//三方流水
    private int oneOrderUseLimit = 0;//一单限用
    private String thirdOrderNo = "";
    //---------------------------------
    private long tableId;//用作数据库Id
    private String uuid;//唯一值
    private String calcUuid;// 用于计算的唯一值 团购 做下区分
    @Override
    public long getId() {
        return tableId;
    }

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public long getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(long couponNo) {
        this.couponNo = couponNo;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public long getCashierDiscountId() {
        return cashierDiscountId;
    }

    public void setCashierDiscountId(long cashierDiscountId) {
        this.cashierDiscountId = cashierDiscountId;
    }

    public String getCashierDiscountName() {
        return cashierDiscountName;
    }

    public void setCashierDiscountName(String cashierDiscountName) {
        this.cashierDiscountName = cashierDiscountName;
    }

    public long getCashierDiscountAmt() {
        return cashierDiscountAmt;
    }

    public void setCashierDiscountAmt(long cashierDiscountAmt) {
        this.cashierDiscountAmt = cashierDiscountAmt;
    }

    public int getCashierDiscountNum() {
        return cashierDiscountNum;
    }

    public void setCashierDiscountNum(int cashierDiscountNum) {
        this.cashierDiscountNum = cashierDiscountNum;
    }

    public long getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(long faceValue) {
        this.faceValue = faceValue;
    }

    public long getActualReceipts() {
        return actualReceipts;
    }

    public void setActualReceipts(long actualReceipts) {
        this.actualReceipts = actualReceipts;
    }

    public String getCashierCouponId() {
        return cashierCouponId;
    }

    public void setCashierCouponId(String cashierCouponId) {
        this.cashierCouponId = cashierCouponId;
    }

    public int getCashierDiscountType() {
        return cashierDiscountType;
    }

    public void setCashierDiscountType(int cashierDiscountType) {
        this.cashierDiscountType = cashierDiscountType;
    }

    public String getGroupPayType() {
        return groupPayType;
    }

    public void setGroupPayType(String groupPayType) {
        this.groupPayType = groupPayType;
    }

    public String getThirdCouponNo() {
        return thirdCouponNo;
    }

    public void setThirdCouponNo(String thirdCouponNo) {
        this.thirdCouponNo = thirdCouponNo;
    }

    public String getExtJson() {
        return extJson;
    }

    public void setExtJson(String extJson) {
        this.extJson = extJson;
    }

    public String getGroupPayChannel() {
        return groupPayChannel;
    }

    public void setGroupPayChannel(String groupPayChannel) {
        this.groupPayChannel = groupPayChannel;
    }

    public long getMetuanCouponId() {
        return metuanCouponId;
    }

    public void setMetuanCouponId(long metuanCouponId) {
        this.metuanCouponId = metuanCouponId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getDishGroupType() {
        return dishGroupType;
    }

    public void setDishGroupType(String dishGroupType) {
        this.dishGroupType = dishGroupType;
    }

    public long getCouponDiscountId() {
        return couponDiscountId;
    }

    public void setCouponDiscountId(long couponDiscountId) {
        this.couponDiscountId = couponDiscountId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public List<DisDetailInfoModel> getDisList() {
        return disList;
    }

    public void setDisList(List<DisDetailInfoModel> disList) {
        this.disList = disList;
    }

    /**
     * Exactly zero remaining uses counts as used up; negative counts do not.
     */
    public boolean isOver() {
        return hasNum == 0;
    }

    /**
     * Joins six fields with no separator and keeps the result, so later field changes do not alter
     * it; setUuid replaces it. For example, id 12, num 1, coupon "A9", type "01", goods 0 and
     * discount 0 give "121A90100", and a null coupon id appears as "null".
     */
    public String getUuid() {
        if (uuid == null) {
            uuid = "" + cashierDiscountId + cashierDiscountNum + cashierCouponId + groupPayType + goodsId + couponDiscountId;
        }
        return uuid;
    }

    /**
     * Prefers a non-empty cashierCouponId; otherwise it uses couponDiscountId when positive, else
     * cashierDiscountId. The result is cached on the first call.
     */
    public String getCalcUuid() {
        if (calcUuid == null) {
            if (!TextUtils.isEmpty(cashierCouponId)) {
                calcUuid = cashierCouponId;
            } else {
                long disId = couponDiscountId > 0 ? couponDiscountId : cashierDiscountId;
                calcUuid = disId + "";
            }
        }
        return calcUuid;
    }

    public int getOneOrderUseLimit() {
        return oneOrderUseLimit;
    }

    public void setOneOrderUseLimit(int oneOrderUseLimit) {
        this.oneOrderUseLimit = oneOrderUseLimit;
    }

    /**
     * Empty or null extJson changes nothing. If the text is not valid JSON, the parse exception is
     * caught and printed and all fields stay as they were.
     */
    public void parseExtJson() {
        if (TextUtils.isEmpty(extJson)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(extJson);
            parseWithExtJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the extra-field object, stores its text in extJson and returns it. If a step throws,
     * extJson keeps its previous value and that value is returned.
     */
    public String packageExtJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("groupPayChannel", groupPayChannel);
            object.put("metuanCouponId", metuanCouponId);
            object.put("goodsId", goodsId);
            object.put("dishGroupType", dishGroupType);
            object.put("couponDiscountId", couponDiscountId);
            JSONArray array = new JSONArray();
            if (!disList.isEmpty()) {
                for (DisDetailInfoModel detailInfo : disList) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("thirdDetailNo", detailInfo.getThirdDetailNo());//美团详情id
                    jsonObject.put("detailNo", detailInfo.getDetailNo());//详情id
                    jsonObject.put("isFixedPriceGoods", detailInfo.getIsFixedPriceGoods());//是否指定商品
                    jsonObject.put("goodsPrice", detailInfo.getGoodsPrice());
                    jsonObject.put("disNum", detailInfo.getDisNum());
                    jsonObject.put("goodsDisNum", detailInfo.getGoodsDisNum());
                    array.put(jsonObject);
                }
            }
            // Always written, as an empty array when there are no details, so parseWithExtJson
            // finds the key.
            object.put("disList", array);
            extJson = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return extJson;
    }

    /**
     * Uses the same keys that parseWithJSON and parseWithExtJson read, so the result can be parsed
     * back into a model; note that payDetail's disId goes to cashierDiscountId. If a put fails,
     * the error is logged and the object built so far is returned.
     */
    public static JSONObject toJsonObject(GroupPayDetail payDetail) {
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put("groupPayType", payDetail.getGroupPayType());//团购类型
            object.put("cashierDiscountId", payDetail.getDisId());//优惠Id
            object.put("cashierCouponId", payDetail.getCashierCouponId());//优惠卷单号
            object.put("cashierDiscountName", payDetail.getCashierDiscountName());//优惠名称
            object.put("cashierDiscountNum", payDetail.getCashierDiscountNum());//一单限用数量
            object.put("actualReceipts", payDetail.getActualReceipts());//实收
            object.put("faceValue", payDetail.getFaceValue());//面值
            object.put("groupPayChannel", payDetail.getGroupPayChannel());//wx ali
            object.put("metuanCouponId", payDetail.getMetuanCouponId());// 金额券 用作核销
            object.put("goodsId", payDetail.getGoodsId());//金额券 指定商品 用作核销
            object.put("dishGroupType", payDetail.getDishGroupType());//是否指定商品
            object.put("couponDiscountId", payDetail.getCouponDiscountId());//优惠卷具体ID
        } catch (Exception e) {
            XLog.e("处理数据错误");
        }
        return object;
    }

    /**
     * Same choice of key as getCalcUuid, but recomputed on every call instead of cached.
     */
    public String getItemKey(){
        if (!TextUtils.isEmpty(cashierCouponId)) {
            return cashierCouponId;
        }
        long disId = couponDiscountId > 0 ? couponDiscountId : cashierDiscountId;
        return disId + "";
    }

    /**
     * 解析具体的核销券数据
     *
     * @param object consume detail 中 consumers
     */
    public void parseWithConsumeJSON(JSONObject object) {
        // Fills only these five fields from a consume record. Under org.json's opt methods,
        // missing keys give "" or 0.
        cashierCouponId = object.optString("originCode");//交易流水
        actualReceipts = object.optLong("couponBuyPrice");//预约付款额
        faceValue = object.optLong("dealValue");//团购卷原始价格
        metuanCouponId = object.optLong("metuanCouponId"); //金额券ID 核销的时候用到
        cashierDiscountName = object.optString("dealTitle");//商品名称
    }

    /**
     * Absent keys reset fields to "" or 0 rather than keeping the current values.
     */
    private void parseWithExtJson(JSONObject object) {
        groupPayChannel = object.optString("groupPayChannel");
        metuanCouponId = object.optLong("metuanCouponId");
        goodsId = object.optLong("goodsId");
        dishGroupType = object.optString("dishGroupType");
        couponDiscountId = object.optLong("couponDiscountId");
        disList.clear();
        JSONArray array = object.optJSONArray("disList");
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject itemJson = array.optJSONObject(i);
                DisDetailInfoModel detailInfo = new DisDetailInfoModel();
                detailInfo.parseWithJSON(itemJson);
                disList.add(detailInfo);
            }
        }
    }

    /**
     * Reads plain columns, then extra fields from the same flat object, not from an extJson
     * string; thirdOrderNo and oneOrderUseLimit are not read.
     */
    public void parseWithJSON(JSONObject data) {
        couponNo = data.optLong("couponNo");
        cashierDiscountId = data.optLong("cashierDiscountId");
        cashierDiscountName = data.optString("cashierDiscountName");
        groupPayType = data.optString("groupPayType");
        thirdCouponNo = data.optString("thirdCouponNo");
        cashierDiscountNum = data.optInt("cashierDiscountNum");
        cashierDiscountAmt = data.optLong("cashierDiscountAmt");
        faceValue = data.optLong("faceValue");
        actualReceipts = data.optLong("actualReceipts");
        cashierCouponId = data.optString("cashierCouponId");
        cashierDiscountType = data.optInt("cashierDiscountType");
        parseWithExtJson(data);
    }

    public boolean isDishGroup() {
        // Only "2" counts; "1", "" and the default "0" all give false.
        return "2".equals(dishGroupType);//1 非指定商品，2 指定商品，（空：老数据）
    }

    public boolean isThirdCoupon() {
        // Membership check of the channel code in THIRD_COUPON_LIST; the default "" channel
        // matches only if that list holds "".
        return ProductConst.GroupPayChannel.THIRD_COUPON_LIST.contains(groupPayChannel);
    }
}
