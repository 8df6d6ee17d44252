/*
 * Finishes opening a table after standards are chosen. The guest count becomes curSeatNum. The
 * dialog then closes and the desk is selected, or createStandardOrder takes over.
 */
package com.talvatia.pay.saas.delegate

import com.talvatia.pay.saas.fragment.heavyMeal.OpenTableSelectStandardFragment
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.model.LevelProductModel

/**
 * 开台后: 全部为普通餐标时关闭弹窗并选择该台位, 否则创建餐标订单
 */
internal class StandardOpenDeskDoneHandler(
    private val guestsCount: Int,
    private val selectLevels: List<LevelProductModel>,
    private val dialog: OpenTableSelectStandardFragment,
    private val delegate: HeavyActionDelegate
) : Function1<DeskInfoModel, Unit> {
    override fun invoke(model: DeskInfoModel) {
        model.curSeatNum = guestsCount.toLong()
        // all returns true on an empty list, so an empty selection is handled like an all-normal
        // one.
        if (selectLevels.all { it.isNormal }) {
            dialog.dismiss()
            delegate.selectDeskInfo(model)
        } else {
            delegate.createStandardOrder(dialog, model, selectLevels)
        }
    }
}
