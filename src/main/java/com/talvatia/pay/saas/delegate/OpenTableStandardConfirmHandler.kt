/*
 * Handles confirmation of the set-meal selection dialog when a table is opened. It writes the
 * chosen standards, remarks and expected end time onto the DeskInfoModel, then opens the desk
 * through HeavyActionDelegate with a StandardOpenDeskDoneHandler as the success callback.
 */
package com.talvatia.pay.saas.delegate

import com.talvatia.pay.saas.fragment.heavyMeal.OpenTableSelectStandardFragment
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.model.LevelProductModel

/**
 * 功能：选择套餐
 */
internal class OpenTableStandardConfirmHandler(
    private val model: DeskInfoModel,
    private val delegate: HeavyActionDelegate
) :
    Function6<OpenTableSelectStandardFragment,
            List<LevelProductModel>, Int, Int, String, String, Unit> {

    //确定回调
    override fun invoke(
        dialog: OpenTableSelectStandardFragment,
        selectLevels: List<LevelProductModel>,
        guessNumber: Int,
        eatMinutes: Int,
        remarkStr: String,
        openCashierId: String
    ) {
        // The value is "1" if any selected level isNormal, else "0", and an empty list gives "0".
        // eatEndTime below is set only for positive eatMinutes; for example, 90 adds 5,400,000 ms
        // to the current time.
        model.hasNormalStandard =
            if (selectLevels.any { it.isNormal() }) "1" else "0"
        //保存备注
        model.tableRemarks = remarkStr

        //就餐时间 之前的  保存
        if (eatMinutes > 0) {
            //预估就餐时长
            model?.eatEndTime = System.currentTimeMillis() + eatMinutes * 60 * 1000
        }
        //开台回调
        StandardOpenDeskDoneHandler(guessNumber, selectLevels, dialog, delegate).let { handle ->
            if (model.isFromJoinTable) {
                // Desks from a joined table open as a sub-desk and others go through
                // executeOpenDesk, both with forceOpenTable false and guessNumber as the count.
                delegate.openSubDesk(
                    model = model,
                    count = guessNumber.toLong(),
                    forceOpenTable = false,
                    openCashierId = openCashierId,
                    selectRuleOpenTablesuccessCallBack = handle
                )
            } else {
                delegate.executeOpenDesk(
                    model = model, count = guessNumber.toLong(), forceOpenTable = false,
                    openCashierId = openCashierId, selectRuleOpenTablesuccessCallBack = handle
                )
            }
        }
    }
}
