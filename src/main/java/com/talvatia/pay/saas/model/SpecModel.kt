package com.talvatia.pay.saas.model

/**
 * 规格
 */
open class SpecModel : BaseModel() {

    //临时主键
    var specTempId: Long = 0

    //规格名称
    var specName: String? = null

    //规格编号
    var specSn:Long = 0

    //详情描述
    var detailDesc: String? = null

    //多选标记，01 表示多选
    var multiChoice: String? = null

    //规格类型
    val specType: String = "02"

    //加价类型 01-无论多选单选 加多少算多少 02-多选超过一个按最高加
    var markupType: String? = null

    //小规格集合
    var specDetailTemps: List<SmallSpecDetailModel> = ArrayList()

    /**
     * 是否支持多选
     */
    fun isMoreSelect(): Boolean {
        // Only the exact value "01" enables multiple choice; null or any other value means single
        // choice.
        return "01" == multiChoice
    }

    /**
     * 是否超过1个规格按最高价
     */
    fun moreToOnPrice(): Boolean {
        // Only "02" selects charging the highest markup once more than one is chosen; null counts
        // as additive.
        return "02" == markupType
    }

}
