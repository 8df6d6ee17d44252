/*
 * Describes one print terminal as a request parameter object. Binding state, function, device
 * type, paper width and print flags are kept as string codes. clone lets a caller copy the object
 * and edit the copy without changing the original's fields.
 */
package com.talvatia.pay.saas.model

import com.talvatia.pay.saas.params.BaseParams

open class BasePrintInfoModel : BaseParams(), Cloneable {

    /**
     * 设备ID
     */
    var tmTalvatiaId: String? = null

    /**
     * 设备序列号 "20000300038"
     */
    var tmSerialNo: String = ""

    /**
     * 设备型号 "4800PV"
     */
    var tmModel: String = ""

    /**
     * 设备名称
     */
    var tmNameCn: String = ""

    var tmMenuNo: String = "0"

    /**
     * 0-收银端打印；1-自助点餐；2-线上（包括外卖和网上商城）
     */
    var printType: String = ""

    /**
     * Made public so outside code can copy the object. The class implements Cloneable, so
     * super.clone succeeds and returns a shallow field copy.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * 设备状态 ▪0 未绑定 ▪1 绑定
     */
    var tmSignState: String = "0"

    /**
     * 设备功能 ▪【0】打印收银信息(附加方式:0,1,2,3)0-只打后厨 ▪【1】打印厨房信息  ▪【2】打印收银+厨房信息(附加方式:0,1,2,3) ▪【3】打印标签信息
     */
    var tmTmsParam : String = ""

    /**
     * 设备类型 1- 1T硬件 23- 2S硬件 24- 外交易终端 25- 蓝牙打印机
     */
    var tmType : String = "25"

    /**
     * 纸张宽度 ▪58 58mm ▪80 80mm
     */
    var paperWidth: String = ""

    /**
     * 是否支持打小票开关机功能▪0不支持▪1支持
     */
    var isTakePrint : String = "0"

    /**
     * 强制打印标识
     */
    var printCompulsion : String = "00"

    /**
     * 终端所绑定的手机号
     */
    var tmPhoneNo : String = ""

     /**
      * True when tmTmsParam contains the digit 0 or 2 anywhere. By the function codes above, these
      * mean cashier-only or cashier-plus-kitchen printing. An empty string gives false. Matching
      * is by substring, so a value such as "12" also counts.
      */
     fun isBackPrint():Boolean {
        if (tmTmsParam.contains("0")
            ||tmTmsParam.contains("2")) {
            return true
        }
        return false
    }
}
