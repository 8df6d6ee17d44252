/*
 * Describes a cloud printer on top of BasePrintInfoModel, turning the codes stored in tmReserve1
 * and bindType into localized labels and giving display fallbacks for name and model. clone builds
 * a fresh instance by copying fields. The nested BindDetialModel is a bindable item with child
 * spec entries; its equality and hash depend on id alone, so sets and list lookups treat items
 * with the same id as one.
 */
package com.talvatia.pay.saas.model

import android.text.TextUtils

import com.talvatia.pay.saas.R
import com.talvatia.pay.translate.I18nUtils

class CloudPrinterInfoModel : BasePrintInfoModel() {
    fun isTicketPrinterType(): Boolean {
        return "0" == this.tmReserve1
    }

    fun getPrinterTypeStr():String{
        // "0" gives the ticket label; any other tmReserve1 value, including the default empty
        // string, gives the other label.
        return if ("0" == this.tmReserve1) {
            I18nUtils.getString(R.string.piao_ju)
        } else {
            I18nUtils.getString(R.string.biao_qian)
        }
    }

    fun isBindParcticeType(): Boolean {
        return "03" == this.bindType
    }

    fun getBindTypeName():String{
        // Unknown bindType values yield an empty string rather than a label.
        return when ( this.bindType) {
            "00" -> I18nUtils.getString(R.string.product)
            "01" -> I18nUtils.getString(R.string.fen_zu)
            "02" -> I18nUtils.getString(R.string.dang_kou)
            "03" -> I18nUtils.getString(R.string.product_add_make_way)
            else -> ""
        }
    }

    var oldUserCd: String? = null//老商户号
    var status: String? = null//蓝牙开关状态
    var tmReserve2: String? = null//打印机型号 21
    var tmTypeStr: String? = null//接口协议类型描述（R：后台文件、T：终端轮询）
    var userCd: String? = null//服务商或商户号 15
    var tmReserve1: String = ""//使用方式，小票打印机还是标签打印机或者后厨打印机  12
    var psamIssuer: String = ""//打印机PSAM
    var tmBatchNo: String = "0"//该硬件已分配物料的批次号 10
    var bindType:String = "00" //11

    fun getShowName(): String? {
        // Both a null and an empty tmNameCn are shown as "--".
        return if (TextUtils.isEmpty(tmNameCn)) {
            "--"
        } else tmNameCn
    }

    fun getDeviceModel(): String {
        // The !! is reached only after isEmpty has ruled out null, so it does not throw here.
        return if (TextUtils.isEmpty(this.tmReserve2)) {
            ""
        } else tmReserve2!!
    }

    /**
     * Copies only the fields listed here; status, tmTypeStr and tmBatchNo
     * keep their default values in the copy.
     */
    public override fun clone(): CloudPrinterInfoModel {
        val model = CloudPrinterInfoModel()
        model.tmSerialNo = tmSerialNo
        model.tmModel = tmModel
        model.tmNameCn = tmNameCn
        model.tmReserve2 = tmReserve2 //21
        model.userCd = userCd //15
        model.tmTmsParam = tmTmsParam //61
        model.psamIssuer = psamIssuer //打印机PSAM 13
        model.tmReserve1 = tmReserve1 //12
        model.bindType = bindType //11

        model.tmType = tmType //设备类型，00蓝牙，01 前置机
        model.oldUserCd = oldUserCd//老商户号原始绑定商户
        model.tmTalvatiaId = tmTalvatiaId
        return model
    }

    class BindDetialModel {
        var id: Long = 0
        var parentId: Long = 0
        var name: String = ""
        var type: String = "0"//0本地分组 1线下品牌 2生活号
        var parentName: String = "0"
        var isSpecGoods:String = "0"
        var localSpecModels:List<BindDetialModel> = ArrayList()

        fun isDefineParctice(): Boolean {
            return "0" == type
        }

        /**
         * Collects child ids in localSpecModels order; an empty child list yields an empty list.
         */
        fun getSpecGoodsIds():List<Long>{
            val list: MutableList<Long> = ArrayList()
            for (model in localSpecModels) {
                list.add(model.id)
            }
             return list
        }

        fun specSubName() :String{
            val spceNames = StringBuilder()
            for (model in localSpecModels) {
                // A comma is added only when the builder already holds text, so a child whose
                // stripped name is empty adds nothing and gets no separator.
                if (!TextUtils.isEmpty(spceNames.toString())) {
                    spceNames.append(",")
                }
                // Removes every occurrence of the parent name from each child name; parent "Latte"
                // with children "Latte Large" and "Latte Small" gives " Large, Small".
                spceNames.append(model.name.replace(this.name, ""))
            }
            return spceNames.toString()
        }

        fun isSpecProduct(): Boolean {
            return "1" == isSpecGoods
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requires the exact same runtime class, so a subclass instance never compares equal
            // to this one.
            if (javaClass != other?.javaClass) return false
            other as BindDetialModel

            // Only id is compared; name, type and children are ignored.
            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            // Hashes id alone to stay consistent with equals.
            return id.hashCode()
        }

    }
}
