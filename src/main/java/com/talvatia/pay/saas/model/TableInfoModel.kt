package com.talvatia.pay.saas.model

import android.text.TextUtils
import java.io.Serializable

class TableInfoModel(var tableId: Long, var tableNm: String) :
    Serializable {

    var tableState = "00"
    var areaId: Long? = null

    var tableSn: Long? = null
    var qrCodeUrl: String? = null

    var termId: String = ""

    var termType: String = ""

    var takeOutUrl = ""

    /**
     * 本地存储的快码qrCode
     */
    var quickCodeJson: String? = null

    /**
     * 快码是否来自网络，可否当做二维码桌位做功能操作
     */
    var isQuickCodeFromNet = false
    /**
     * Tables with a positive id are editable only in state "00". Others count as editable only
     * when they hold a quick code fetched from the network.
     */
    fun canEdit(): Boolean {
        return if (tableId > 0) {
            "00" == tableState //后台数据可编辑
        } else {
            isQuickCodeFromNet && !TextUtils.isEmpty(quickCodeJson) //是可用的quickcode
        }

    }

    fun isPengCode(): Boolean {
        return termType == "1"
    }

    var subTableInfoList: List<ChildTableModel>? = null

    /**
     * 默认为0
     */
    var seatNum = 0

    var picIsExist = false

    /**
     * Equality compares tableId and areaId, so different tables in the same area are not equal. Casting a
     * non-TableInfoModel argument throws ClassCastException instead of returning false.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        } else {
            val entity = other as TableInfoModel
            return if (entity.tableId == tableId && entity.areaId == areaId) {
                true
            } else {
                false
            }
        }
    }

    override fun hashCode(): Int {
        return 31 * tableId.hashCode() + (areaId?.hashCode() ?: 0)
    }
}
