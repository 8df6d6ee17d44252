/*
 * Binds each batch-setting row in a list that a BatchSettingFragment owns, reading and changing
 * the fragment's selectSet, mode label, user model and syncShopTipsList. When selectSet changes on
 * a tap, notifyDataSetChanged rebinds every row. The fragment's selectMoreSettingTv text picks the
 * mode: arrow rows open showSelectProductFragment for one funcId, while checkbox rows toggle
 * selectSet. BATCH_SET_PRODUCT_DELETE stands alone: choosing it over other picks first goes
 * through a confirmation dialog, and while it is selected every other row is disabled and greyed.
 */
package com.talvatia.pay.saas.activity

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

/**
 * The adapter keeps no selection state of its own; it all lives in the fragment.
 */
class BatchSettingFragmentFuncAdapter internal constructor(
    private val fragment: BatchSettingFragment,
    list: List<BatchSettingFragment.BatchSettingFunc>
) : QuickAdapter<BatchSettingFragment.BatchSettingFunc>(list) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_batch_setting
    }

    /**
     * With null data the row still gets its visibilities and a cleared tip but no click listener.
     */
    override fun convert(holder: QuickAdapter.VH?, data: BatchSettingFragment.BatchSettingFunc?, position: Int) {
        val nameTv = holder?.getView(R.id.nameTv) as TextView?
        var checkBox = holder?.getView(R.id.checkBox) as CheckBox?
        var rightIv = holder?.getView(R.id.rightIv) as ImageView?
        val tipsTv = holder?.getView(R.id.tipsTv) as TextView?
        nameTv?.text = data?.name
        //显示的哪一种
        val isSelect = fragment.MORE_SELECT_TXT == fragment.binding.selectMoreSettingTv.text
        // A label equal to MORE_SELECT_TXT gives arrow rows; any other text gives checkbox rows.
        if (isSelect) {
            //显示右箭头
            rightIv?.visibility = View.VISIBLE
            checkBox?.visibility = View.INVISIBLE
        } else {
            //显示多选框
            rightIv?.visibility = View.INVISIBLE
            checkBox?.visibility = View.VISIBLE
        }

        // Cleared first so a recycled view drops a tip left by another row.
        tipsTv?.text = ""
        // The tip shows only for multi-shop users who have is31WhiteMchntFlag or run the retail
        // app, and only for funcIds in syncShopTipsList.
        if (!fragment.mUserModel.isSingleShop) {
            if (fragment.mUserModel.is31WhiteMchntFlag || LMAppConfig.isRetailApp()) {
                if (fragment.syncShopTipsList.contains(data?.funcId)) {
                    tipsTv?.text =
                        I18nUtils.getString(R.string.bu_zhi_chi_men_dian_zhi_jie_sheng_xiao_dke_shi_yong_shang_pin_tong_bu_xia_fa_e)
                }
            }
        }

        data?.let {
            //控制多选框是否选择
            checkBox?.isChecked = fragment.selectSet.contains(it.funcId)
            nameTv?.text = it.name

            holder?.itemView?.setOnClickListener {
                // The mode comes from the checkbox visibility set during this bind, not from the
                // label.
                if (checkBox?.visibility == View.VISIBLE) {
                    //多选模式
                    if (fragment.selectSet.contains(data.funcId)) {
                        //已经选择了就去掉
                        fragment.selectSet.remove(data.funcId)
                    } else {
                        // Example: with selectSet {3, 5}, tapping the delete row opens the dialog
                        // and changes nothing here; with an empty set, the delete id is added
                        // alone.
                        if (data.funcId == DataConstants.BATCH_TYPE.BATCH_SET_PRODUCT_DELETE) {
                            //选择该项会清除其他所有选择，只保留这一个
                            if (!fragment.selectSet.isEmpty()) {
                                DialogUtil.showHintDialog(
                                    fragment.requireActivity(),
                                    "",
                                    I18nUtils.getString(R.string.gou_xuan_pi_liang_shan_chu_dhui_qing_chu_zhi_qian_de_xuan_xiang_enque_ren_gou_xuan_j),
                                    I18nUtils.getString(R.string.confirm),
                                    I18nUtils.getString(R.string.cancel),
                                    BatchSettingFragmentExclusiveFuncConfirmHandler(
                                        fragment,
                                        data,
                                        this@BatchSettingFragmentFuncAdapter
                                    )
                                )
                                // Leaves selectSet untouched and skips the rebind until the
                                // handler acts.
                                return@setOnClickListener
                            } else {
                                //如果什么都没有的话
                                fragment.selectSet.clear()
                            }
                        }
                        //选择了就添加进去
                        fragment.selectSet.add(data.funcId)
                    }
                    // A full rebind is needed because the delete selection changes the enabled
                    // state of every other row.
                    notifyDataSetChanged()
                } else {
                    //不是多选的模式
                    if (ClickUtils.isFastDoubleClick()) {
                        // Stops a quick double tap from opening the product screen twice.
                        return@setOnClickListener
                    }
                    // Only this row's funcId is passed, as a one-element int array.
                    fragment.showSelectProductFragment(listOf(data.funcId).toIntArray())
                }
            }
            // 选中 19 时只有该项可用，其余项置灰
            if (fragment.selectSet.contains(DataConstants.BATCH_TYPE.BATCH_SET_PRODUCT_DELETE)) {
                if (data.funcId == DataConstants.BATCH_TYPE.BATCH_SET_PRODUCT_DELETE) {
                    holder?.itemView?.isEnabled = true
                    (holder?.itemView as CardView).setCardBackgroundColor(FyRes.getColor(R.color.white))
                } else {
                    // Both controls are hidden so a greyed row shows no mode widget.
                    rightIv?.visibility = View.INVISIBLE
                    checkBox?.visibility = View.INVISIBLE
                    holder?.itemView?.isEnabled = false
                    (holder?.itemView as CardView).setCardBackgroundColor(FyRes.getColor(R.color.gray_5))
                }
            } else {

                // Re-enabled here because a recycled view may have been disabled by an earlier
                // bind.
                holder?.itemView?.isEnabled = true
                (holder?.itemView as CardView).setCardBackgroundColor(FyRes.getColor(R.color.white))

            }

        }

    }

}
