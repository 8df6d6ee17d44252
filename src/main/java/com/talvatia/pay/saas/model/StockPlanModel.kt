/*
 * Holds one immutable stock plan record extending BaseModel, with two helpers: one for a localized
 * type label and one for the audit check on status.
 */
package com.talvatia.pay.saas.model

import com.talvatia.pay.saas.db.R
import com.talvatia.pay.translate.I18nUtils

/**
 * Only the six audit, create and update time fields, in raw and Str forms, may be null; every
 * other field is required at construction.
 */
data class StockPlanModel(
    val id: Int,
    val mchntCd: String,
    val shopId: Int,
    val shopName: String,
    val planNo: String,
    val planType: String,
    val planTypeName: String,
    val planTypeValue: String,
    val status: String,
    val lockStock: String,
    val planMode: String,
    val reqSys: String,
    val goodsType: String,
    val remark: String,
    val auditUser: String,
    val auditTime: String?,
    val auditTimeStr: String?,
    val createTime: String?,
    val createTimeStr: String?,
    val crtUser: String,
    val updateTime: String?,
    val updateTimeStr: String?,
    val updUser: String,
    val takeStockDate: String
) : BaseModel() {

    /**
     * Ignores planType and planTypeName, so every instance returns the same string resource,
     * resolved through I18nUtils on each call.
     */
    fun getPlanTypeText(): String {
        return I18nUtils.getString(R.string.quan_chang_pan_dian)
    }

    // status "1" marks an audited plan
    fun hasAudit() : Boolean{
        // Exact string match, so any other status value gives false.
        return status == "1"
    }

    companion object {

    }
}
