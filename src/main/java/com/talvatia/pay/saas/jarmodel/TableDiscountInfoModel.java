/*
 * Links a stored TableCacheModel to the current order. parseData checks whether a cache entry
 * still belongs to the order and, if it does, exposes the entry's parsed JSON. packageData and
 * packageMemberInfo fill in a new entry's identity and member fields. The parsed JSON and the
 * isDiff flag stay on the instance between calls.
 */
package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.DeskInfoModel;

import org.json.JSONObject;

public class TableDiscountInfoModel {
    /**
     * Set to true when parseData finds the entry belongs to another order, and reset to false when
     * it matches.
     */
    private boolean isDiff = false;

    private JSONObject jsonObject;
    /**
     * Held only for callers; no method here reads it.
     */
    private MemberInfoModel memberInfoModel;

    public MemberInfoModel getMemberInfoModel() {
        return memberInfoModel;
    }

    public void setMemberInfoModel(MemberInfoModel memberInfoModel) {
        this.memberInfoModel = memberInfoModel;
    }

    public boolean isDiff() {
        return isDiff;
    }

    @Nullable
    public JSONObject getJsonObject() {
        return jsonObject;
    }


    /**
     * Example: table orderNo 100 with order 101, for which isVaildOrderNo() is true, sets isDiff
     * and returns without parsing. A null table leaves isDiff and jsonObject as they were, and a
     * mismatch also keeps the previous jsonObject. Malformed JSON throws out of the method.
     */
    public void parseData(@Nullable TableCacheModel table, @Nullable OrderModel order) throws Exception {
        if (table == null) {
            return;
        }
        if (order != null) {
            if (table.getOrderNo() > 0 && order.isVaildOrderNo() && order.getOrderNo() != table.getOrderNo()) {
                isDiff = true;
                return;
            }
            // A thirdOrderNo on the order that differs from the entry's counts as a mismatch even
            // when the order numbers agree.
            if (!TextUtils.isEmpty(order.getThirdOrderNo()) && !order.getThirdOrderNo().equals(table.getThirdOrderNo())) {
                isDiff = true;
                return;
            }
        }
        isDiff = false;
        if (TextUtils.isEmpty(table.getJson())) {
            return;
        }
        jsonObject = new JSONObject(table.getJson());
    }


    /**
     * Order data wins over desk data; with only a desk, its termId becomes tableTalvatiaId. json,
     * openId and phone keep their empty defaults. Returns null when both inputs are null.
     */
    public TableCacheModel packageData(@Nullable DeskInfoModel deskInfoModel, @Nullable OrderModel orderModel) {

        if (deskInfoModel == null && orderModel == null) {
            return null;
        }

        TableCacheModel model = new TableCacheModel();

        if (orderModel != null) {
            model.setOrderNo(orderModel.getOrderNo());
            model.setThirdOrderNo(orderModel.getThirdOrderNo());
            model.setTableTalvatiaId(orderModel.getTableTalvatiaId());
        } else {
            model.setOrderNo(deskInfoModel.getOrderNo());
            model.setThirdOrderNo(deskInfoModel.getThirdOrderNo());
            model.setTableTalvatiaId(deskInfoModel.getTermId());
        }
        return model;
    }


    /**
     * Copies openId and phone onto the entry; a null member leaves the entry unchanged.
     */
    public void packageMemberInfo(@Nullable TableCacheModel model, @Nullable MemberInfoModel memberInfoModel) {
        if (model == null) {
            return;
        }
        if (memberInfoModel != null) {
            model.setOpenId(memberInfoModel.getOpenId());
            model.setPhone(memberInfoModel.getPhone());
        }
    }
}
