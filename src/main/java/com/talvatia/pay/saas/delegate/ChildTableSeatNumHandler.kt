/*
 * Fills in a missing seat count: a desk whose seatNum is below 1 takes deskInfoModel's seatNum as
 * its curSeatNum, and other desks are left untouched.
 */
package com.talvatia.pay.saas.delegate

import com.talvatia.pay.saas.model.DeskInfoModel

/**
 * 台位座位数小于 1 时, 沿用 [deskInfoModel] 的座位数
 */
internal class ChildTableSeatNumHandler(
    private val deskInfoModel: DeskInfoModel
) : Function1<DeskInfoModel, Unit> {
    override fun invoke(d: DeskInfoModel) {
        if (d.seatNum < 1) {
            d.curSeatNum = deskInfoModel.seatNum
        }
    }
}
