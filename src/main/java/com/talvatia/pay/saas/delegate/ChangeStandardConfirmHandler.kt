/*
 * Builds and submits a meal-standard change for an open table, then sends the new dining time
 * window. invoke assembles an OrderChangeStandardParams from the current order. Existing
 * table-level lines are re-sent with a removal flag, and each selected non-normal standard with a
 * positive count is added as a new fixed-price line. The time update runs only after
 * replaceOrderStandard succeeds and stores the returned order in currentOrder. Progress and the
 * dialog's submitting state stay on across both requests and are cleared on the first failure or
 * at the end.
 */
package com.talvatia.pay.saas.delegate

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.fragment.heavyMeal.OpenTableSelectStandardFragment
import com.talvatia.pay.saas.jarmodel.DetailStandardModel
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.model.LevelProductModel
import com.talvatia.pay.saas.params.OrderChangeStandardParams
import com.talvatia.pay.saas.params.OrderParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils
import com.talvatia.pay.translate.I18nUtils
import java.util.concurrent.atomic.AtomicReference

/**
 * 更换餐标: 构造 [OrderChangeStandardParams] → 提交更换 → 更新用餐时间 → 提示
 */
internal class ChangeStandardConfirmHandler(
    private val activity: BaseActivity,
    private val desk: DeskInfoModel,
    private val currentOrder: AtomicReference<OrderModel?>,
    private val order: OrderModel
) : Function6<OpenTableSelectStandardFragment, List<LevelProductModel>, Int, Int, String, String, Unit> {

    override fun invoke(
        dialog: OpenTableSelectStandardFragment,
        levels: List<LevelProductModel>,
        unused1: Int,
        unused2: Int,
        unused3: String,
        unused4: String
    ) {
        // One timestamp serves both the dialog's end-time computation and the start time sent
        // later, so the two agree.
        val tmNow = System.currentTimeMillis()
        val changedTableLevelEatEndTime = dialog.getChangedTableLevelEatEndTime(tmNow)
        val params = OrderChangeStandardParams()
        // Requires currentOrder to hold an order; both order numbers come from it rather than from
        // order.
        params.orderNo = currentOrder.get()!!.orderNo
        params.thirdOrderNo = currentOrder.get()!!.thirdOrderNo
        params.tableTalvatiaId = desk.termId
        // "1" when any selected level is normal; the same flag is passed on to
        // updateOrderStandardTime.
        params.hasNormalStandard = if (levels.any { it.isNormal }) "1" else "0"

        // Only live table-level details are taken, and distinctBy keeps the first of any repeated
        // detailNo so each appears once; a null detailList adds no lines.
        val tableLevelDetails = (currentOrder.get()!!.detailList ?: emptyList())
            .filter { it.isTableLevel && !it.isDelete }
            .distinctBy { it.detailNo }
        for (detailModel in tableLevelDetails) {
            val param = OrderParams.ProductParam()
            param.detailNo = detailModel.detailNo
            param.setDetailType("STANDARD_GOODS")
            param.setDishState("0")
            // Existing lines are identified by detailNo, keep their original goodsNumber and carry
            // mealStdDelFlag "1".
            param.mealStdDelFlag = "1"
            param.goodsNumber = detailModel.goodsNumber

            params.detailList.add(param)
        }

        // Normal levels add no lines here, and within each other level only entries with
        // selectCount above zero do; e.g. entries with counts 2 and 0 add one line with
        // goodsNumber 2.0.
        for (model in levels.filterNot { it.isNormal }) {
            for (sub in model.userList.filter { it.selectCount > 0 }) {
                val param = OrderParams.ProductParam()
                param.setDetailType("STANDARD_GOODS")
                // The standard price fills the cashier, member and list price fields, with
                // discount 100.0.
                param.goodsCashierDiscount = 100.0
                param.cashierDisPrice = sub.standardGoodsPrice
                param.goodsMemberPrice = sub.standardGoodsPrice
                param.goodsPrice = sub.standardGoodsPrice
                param.goodsNumber = sub.selectCount.toDouble()
                param.detailStandardData = DetailStandardModel(model, sub)
                param.goodsId = model.goodsId
                param.goodsName = sub.mealStdName
                param.setIsFixedPriceGoods("1")
                param.dishPrintState = "1"

                params.detailList.add(param)
            }
        }

        // Set before the request; each exit path in the callbacks below resets both.
        dialog.setSubmitting(true)
        activity.showProgress()
        DataManager.getInstance().replaceOrderStandard(
            desk, params, OnDataListener { status ->
                if (!status.success) {
                    activity.dismissProgress()
                    dialog.setSubmitting(false)
                    AppInfoUtils.toast(status.msg)
                    return@OnDataListener
                }
                // The returned object is cast to OrderModel and becomes the shared order that the
                // time update reads.
                currentOrder.set(status.obj as OrderModel)
                DataManager.getInstance().updateOrderStandardTime(
                    desk,
                    currentOrder.get(),
                    if (changedTableLevelEatEndTime > 0) {
                        DateFormatUtils.long2Str(tmNow, true, true)
                    } else {
                        order.buffetStartTimeLimit
                    },
                    if (changedTableLevelEatEndTime > 0) {
                        DateFormatUtils.long2Str(changedTableLevelEatEndTime, true, true)
                    } else {
                        order.buffetEndTimeLimit
                    },
                    params.hasNormalStandard,
                    OnDataListener { timeStatus ->
                        activity.dismissProgress()
                        dialog.setSubmitting(false)
                        // The dialog closes only when the time update succeeds; on failure it
                        // stays open and the toast shows the server message, though the standard
                        // change has already been accepted.
                        if (timeStatus.success) {
                            dialog.dismiss()
                        } else {
                            AppInfoUtils.toast(
                                I18nUtils.getString(R.string.can_biao_updated_time_failed, timeStatus.msg)
                            )
                        }
                    }
                )
            }
        )
    }
}
