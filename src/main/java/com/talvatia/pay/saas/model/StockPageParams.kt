/*
 * Carries paging, time-range, filter and plan-number parameters for a stock query; getInitParams
 * builds the default request, filling startTime and endTime from StockFilterUtil for the default
 * THIS_WEEK filter unless sceneType is 1.
 */
package com.talvatia.pay.saas.model

class StockPageParams : BaseModel {

    var sceneType:Int = 0
    // 基本分页参数
    var pageNum: Int = 1
    var pageSize: Int = 20

    // 时间相关参数
    var startTime: String = ""
    var endTime: String = ""

    // 自然周/月标识
    var filterType: StockFilterUtil.DateRangeType = StockFilterUtil.DateRangeType.THIS_WEEK

    // 可选的其他参数
    var planNo: String? = null

    constructor() : super()

    // 完整构造函数
    constructor(
        pageNum: Int,
        pageSize: Int,
        planNo: String?,
        startTime: String,
        endTime: String,
        filterType: StockFilterUtil.DateRangeType
    ) : this() {
        // Delegates to the no-arg constructor first, then overwrites the defaults; sceneType is
        // not a parameter and stays 0.
        this.pageNum = pageNum
        this.pageSize = pageSize
        this.planNo = planNo
        this.startTime = startTime
        this.endTime = endTime
        this.filterType = filterType
    }


    companion object {
        fun getInitParams(sceneType: Int = 0): StockPageParams {
            // Scene 1 leaves startTime and endTime empty, so no date range is preset.
            if (sceneType == 1) {
                val params = StockPageParams()
                params.sceneType = sceneType
                return params
            } else {
                val params = StockPageParams()
                params.startTime =
                    StockFilterUtil.getDateRange(params.filterType).first
                params.endTime =
                    StockFilterUtil.getDateRange(params.filterType).second
                return params
            }
        }
    }
}
