/*
 * Network print data that inherits every field from BasePrintInfoModel and exposes clone publicly.
 */
package com.talvatia.pay.saas.model

/**
 * 网络打印数据
 */
class NetPrintInfoModel : BasePrintInfoModel() {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

}
