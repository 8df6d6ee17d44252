/*
 * Stores one table order's discount and payment selections as a single JSON text, next to the
 * order numbers, table id, openId and phone that identify it. The two updateData overloads rebuild
 * the transient jsonObject. One works from the local OrderModel and OrderDisModel and may start
 * from an earlier stored entry found through SqliteProductManager. The other works from
 * request-side collections. Only the json string is stored, so callers run updateJson after
 * updateData to add the identity fields and serialize, and parseWithJSON after loading to rebuild
 * jsonObject.
 */
package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DBBaseModel;
import com.talvatia.pay.saas.model.OrderDisModel;
import com.talvatia.saas.order.client.data.GroupPayDetail;
import com.talvatia.saas.order.client.data.req.CashierDisRequireData;
import com.talvatia.saas.order.client.data.req.FullOrderDisRequireData;
import com.talvatia.saas.order.client.data.req.GroupPayRequireData;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ObjectBox entity; TableCacheModel_ and TableCacheModelCursor describe and write the same eight
 * stored fields.
 */
@Entity
public class TableCacheModel extends DBBaseModel {
    /**
     * With assignable=true, a caller-set id is used by put, and the id the store returns is
     * written back through setId by the cursor.
     */
    @Id(assignable = true)
    private long id;

    private long orderNo = 0L;

    /**
     * String fields start as "" rather than null, so the cursor writes them unless a setter stores
     * null.
     */
    private String thirdOrderNo = "";

    private String tableTalvatiaId = "";

    private String openId = "";

    private String phone = "";

    /**
     * Defaults to true and is stored, but no method in this class reads it.
     */
    private boolean isHeavy = true;

    /**
     * The only persisted copy of the discount state; jsonObject is its parsed form.
     */
    private String json = "";

    /**
     * Not stored by ObjectBox. It is rebuilt by parseWithJSON or updateData and reaches json only
     * through updateJson.
     */
    @Transient
    private JSONObject jsonObject;

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public String getTableTalvatiaId() {
        return tableTalvatiaId;
    }

    public void setTableTalvatiaId(String tableTalvatiaId) {
        this.tableTalvatiaId = tableTalvatiaId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public boolean isHeavy() {
        return isHeavy;
    }

    public void setHeavy(boolean heavy) {
        isHeavy = heavy;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /**
     * Merges the four identity fields into the current jsonObject, overwriting same-named keys,
     * then serializes the whole object into json. jsonObject must already be set. A JSONException
     * on a put is printed and the remaining puts are skipped, but json is still rewritten from
     * what the object holds.
     */
    public void updateJson() {
        try {
            jsonObject.put("openId", this.openId);
            jsonObject.put("orderNo", this.orderNo);
            jsonObject.put("thirdOrderNo", this.thirdOrderNo);
            jsonObject.put("tableTalvatiaId", this.tableTalvatiaId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        json = jsonObject.toString();
    }

    /**
     * Fills a fresh jsonObject in this order: member types, coupons, cashier discounts, group pay,
     * times cards. When checkNeedUseLocalCache adopts a stored entry, the first three sections
     * come from that entry's JSON. groupPayList and selectTimeCardList are always rebuilt from the
     * arguments and overwrite the stored ones. orderDisModel must be non-null.
     */
    public void updateData(OrderModel orderModel,OrderDisModel orderDisModel) throws Exception {
        jsonObject = new JSONObject();
        JSONArray array = new JSONArray();

        // A true result has already replaced both jsonObject and json with the stored entry's
        // content.
        if (!checkNeedUseLocalCache( orderModel, orderDisModel)) {
            // Empty and "00" values are left out; type "A" with extra "00" gives
            // selectMemberDisTypeList ["A"].
            if (!TextUtils.isEmpty(orderDisModel.getDiscountType()) && !"00".equals(orderDisModel.getDiscountType())) {
                array.put(orderDisModel.getDiscountType());
            }

            if (!TextUtils.isEmpty(orderDisModel.getDiscountTypeExtra()) && !"00".equals(orderDisModel.getDiscountTypeExtra())) {
                array.put(orderDisModel.getDiscountTypeExtra());
            }
            jsonObject.put("selectMemberDisTypeList", array);
            array = new JSONArray();

            // Each CRM coupon becomes {id, num}, with num taken from its dis sum.
            if (orderDisModel.getCrmDisCouponList() != null && !orderDisModel.getCrmDisCouponList().isEmpty()) {
                for (OrderDisModel.OrderCouponInfoModel model : orderDisModel.getCrmDisCouponList()) {
                    JSONObject object = new JSONObject();
                    object.put("id", model.getCouponId());
                    object.put("num", model.getDisSum());
                    array.put(object);
                }
            }
            jsonObject.put("selectCouponList", array);


            array = new JSONArray();
            CashierDisRequireData cashierDisRequireData = null;
            // Each custom entry replaces cashierDisRequireData, so only the last custom entry
            // survives; non-custom entries collect as {id, num}.
            if (orderDisModel.getCashierDisList() != null && !orderDisModel.getCashierDisList().isEmpty()) {
                for (OrderDisModel.CashierOrderDisModel model : orderDisModel.getCashierDisList()) {
                    JSONObject object = null;
                    if (model.isCustomDiscount()) {
                        //自定义优惠
                        cashierDisRequireData = new CashierDisRequireData();
                        cashierDisRequireData.setDisName(model.getCashierDiscountName());
                        cashierDisRequireData.setDisAmt(model.getCashierDiscountAmt());
                        cashierDisRequireData.setFullOrderDisType("0");
                    } else {
                        object = new JSONObject();
                        object.put("id", model.getCashierDiscountId());
                        object.put("num", model.getCashierDiscountNum());
                        array.put(object);
                    }
                }
            }

            // The two keys exclude each other: for the list [custom, {id 5, num 2}], only
            // cashierDisRequireData is written and the {5, 2} entry is dropped.
            if (cashierDisRequireData != null) {
                jsonObject.put("cashierDisRequireData", ObjectJsonMapper.toJson(cashierDisRequireData));
            } else {
                jsonObject.put("selectDiscountList", array);
            }

        }

        array = new JSONArray();
        // A null order or an empty group-pay map leaves groupPayList as an empty array.
        if (orderModel == null || orderModel.getGroupPayMap() == null || orderModel.getGroupPayMap().isEmpty()) {

        } else {
            //组合支付
            for (String key : orderModel.getGroupPayMap().keySet()) {
                List<GroupPayModel> models = orderModel.getGroupPayMap().get(key);
                if (models != null && !models.isEmpty()) {
                    for (GroupPayModel model : models) {
                        JSONObject object = new JSONObject();
                        object.put("groupPayType", key);
                        object.put("cashierDiscountId", model.getCashierDiscountId());
                        object.put("cashierCouponId", model.getCashierCouponId());
                        object.put("cashierDiscountName", model.getCashierDiscountName());
                        object.put("cashierDiscountNum", model.getCashierDiscountNum());
                        object.put("actualReceipts", model.getActualReceipts());
                        object.put("faceValue", model.getFaceValue());
                        array.put(object);
                    }
                }
            }
        }
        jsonObject.put("groupPayList", array);


        array = new JSONArray();
        if (orderDisModel.getCardDisList() == null || orderDisModel.getCardDisList().isEmpty()) {

        } else {
            //次卡
            for (OrderDisModel.OrderTimeCardModel model : orderDisModel.getCardDisList()) {
                if (model.getList().isEmpty()) {
                    continue;
                }
                try {
                    JSONObject object = new JSONObject();
                    object.put("timesCardId", model.getTimesCardId());
                    JSONArray goodArray = new JSONArray();
                    // requireTimes is the sum of the goods counts: counts 2 and 3 give
                    // requireTimes 5 and two requireGoodsDisList entries, each with goodsId fixed
                    // at 0.
                    long disNum = 0;
                    for (int i = 0; i < model.getList().size(); i++) {
                        OrderDisModel.OrderTimeCardGoodsModel goodsModel = model.getList().get(i);
                        JSONObject goodObject = new JSONObject();
                        goodObject.put("disTimes", goodsModel.getCount());
                        goodObject.put("goodsId", 0);
                        goodObject.put("relateGoodsId", goodsModel.getRelateGoodsId());
                        disNum += goodsModel.getCount();
                        goodArray.put(goodObject);
                    }
                    object.put("requireTimes", disNum);
                    object.put("requireGoodsDisList", goodArray);
                    array.put(object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Always written, and empty when there are no cards.
        jsonObject.put("selectTimeCardList", array);

    }

    /**
     * Returns false, keeping the fresh object, when orderDisModel already carries a member
     * discount type other than empty or "00", any CRM coupon or any cashier discount; times cards
     * and group pay are not checked. Otherwise it looks up the stored entry by orderNo and
     * thirdOrderNo and, on success, adopts that entry's json. orderModel must be non-null once the
     * lookup is reached.
     */
    private boolean checkNeedUseLocalCache(OrderModel orderModel,OrderDisModel orderDisModel) {
        if (orderDisModel != null &&
                ((!TextUtils.isEmpty(orderDisModel.getDiscountType()) && !"00".equals(orderDisModel.getDiscountType()))
                        || (orderDisModel.getCrmDisCouponList() != null && !orderDisModel.getCrmDisCouponList().isEmpty())
                        || (orderDisModel.getCashierDisList() != null && !orderDisModel.getCashierDisList().isEmpty())
                )) {
            //已有数据
            return false;
        }
        TableCacheModel model = SqliteProductManager.getInstance().findTableCacheModel(null, orderModel.getOrderNo(), orderModel.getThirdOrderNo());
        if (model == null) {
            return false;
        }
        try {
            // json is assigned before parsing, so if parsing throws, json already holds the stored
            // text while jsonObject stays the fresh empty object.
            json = model.json;
            jsonObject = new JSONObject(json);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Builds jsonObject from request-side selections, using the same keys as the other overload
     * plus freeTaxData. selectCouponList and selectDiscountList must be non-null. For other null
     * arguments, the key is either written as an empty array or left out.
     */
    public void updateData(HashMap<Long, Long> selectCouponList,
                           JSONArray selectTimeCardList,
                           List<String> selectMemberDisTypeList,
                           CashierDisRequireData cashierDisRequireData,
                           LinkedHashMap<Long, FullOrderDisRequireData> selectDiscountList,
                           LinkedHashMap<String, GroupPayRequireData> groupPayList,
                           HashMap<Long, List<String>> freeTaxData
                           ) throws Exception {
        jsonObject = new JSONObject();
        // Unlike the other overload, cashierDisRequireData and selectDiscountList can both be
        // present.
        if (cashierDisRequireData != null) {
            jsonObject.put("cashierDisRequireData", ObjectJsonMapper.toJson(cashierDisRequireData));
        }
        JSONArray array = new JSONArray();
        if (selectMemberDisTypeList != null && selectMemberDisTypeList.size() > 0) {
            for (int i = 0; i < selectMemberDisTypeList.size(); i++) {
                if (!TextUtils.isEmpty(selectMemberDisTypeList.get(i)) && !"00".equals(selectMemberDisTypeList.get(i))) {
                    array.put(selectMemberDisTypeList.get(i));
                }
            }
        }
        jsonObject.put("selectMemberDisTypeList", array);

        array = new JSONArray();

        // Keys are coupon ids and values are counts, so {7 → 2} becomes {id 7, num 2}; entry order
        // follows HashMap iteration.
        if (selectCouponList.size() > 0) {
            for (long couponId : selectCouponList.keySet()) {
                JSONObject object = new JSONObject();
                object.put("id", couponId);
                object.put("num", selectCouponList.get(couponId));
                array.put(object);
            }
        }
        jsonObject.put("selectCouponList", array);

        array = new JSONArray();
        if (selectDiscountList.size() > 0) {
            // The map keys are ignored; each value supplies its own disId and disNum, in insertion
            // order.
            for (FullOrderDisRequireData key : selectDiscountList.values()) {
                JSONObject object = new JSONObject();
                object.put("id", key.getDisId());
                object.put("num", key.getDisNum());
                array.put(object);
            }
        }
        jsonObject.put("selectDiscountList", array);

        array = new JSONArray();
        if (groupPayList != null && groupPayList.size() > 0) {
            //组合混合支付获取信息
            for (String groupPayType : groupPayList.keySet()) {
                GroupPayRequireData groupPayInfo = groupPayList.get(groupPayType);
                if (groupPayInfo == null) {
                    continue;
                }
                // Each detail is converted by GroupPayModel.toJsonObject, and details it turns
                // into null are skipped; this loop adds no groupPayType itself.
                for (GroupPayDetail groupPayDetail : groupPayInfo.getGroupPayInfoList()) {
                    JSONObject groupPayObject = GroupPayModel.toJsonObject(groupPayDetail);
                    if (groupPayObject == null) {
                        continue;
                    }
                    array.put(groupPayObject);
                }
            }
        }
        jsonObject.put("groupPayList", array);

        // A null or empty array leaves selectTimeCardList out, whereas the other overload always
        // writes it.
        if (selectTimeCardList != null && selectTimeCardList.length() > 0) {
            jsonObject.put("selectTimeCardList", selectTimeCardList);
        }

        if (freeTaxData != null){
            jsonObject.put("freeTaxData",ObjectJsonMapper.toJson(freeTaxData));
        }
    }

    /**
     * Rebuilds the transient jsonObject after loading. Empty json leaves the current jsonObject
     * untouched, and so does a parse failure, which is printed.
     */
    @Override
    public void parseWithJSON() {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            jsonObject = new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * phone and isHeavy are left out of the text.
     */
    @Override
    public String toString() {
        return "TableCacheModel{" +
                "orderNo=" + orderNo +
                ", thirdOrderNo='" + thirdOrderNo + '\'' +
                ", tableTalvatiaId='" + tableTalvatiaId + '\'' +
                ", openId='" + openId + '\'' +
                ", json='" + json + '\'' +
                '}';
    }
}
