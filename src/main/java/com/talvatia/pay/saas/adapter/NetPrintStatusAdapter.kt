/*
 * Binds each NetPrintSatusModel item to a list row for one network or cloud ticket printer,
 * showing its title, bind type, name, SN, host and paper cut mode, plus whether it can be used
 * when it is not a cloud printer. bindItemView looks up the row's views into shared fields, then
 * setData fills them and setMListener wires the click handlers. Both helpers therefore act on the
 * row bound last and must run right after the lookup. setMListener runs after setData, so the
 * visibility it sets for the unbind and cloud-setting buttons replaces what setData chose. The row
 * actions are handed to the NetPrintStatusListener supplied by the caller.
 */
package com.talvatia.pay.saas.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.talvatia.pay.baselibrary.BaseLanguage
import com.talvatia.pay.device.SSDeviceManager
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.constants.ProductConst
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.NetPrintStatusManager
import com.talvatia.pay.saas.model.NetPrintSatusModel
import com.talvatia.pay.saas.model.PrintDeviceModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.NullCheck
import com.talvatia.pay.saas.utils.TicketHelps
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter
import com.talvatia.pay.saas.views.recyclerview.BaseHolder
import com.talvatia.pay.translate.I18nUtils

/**
 * 功能描述: 网络打印机状态的适配器
 */
class NetPrintStatusAdapter(
    private val context: Context, list: List<NetPrintSatusModel?>?, layoutId: Int,
    private val netPrintStatusListener: NetPrintStatusListener
) : BaseAdapter<NetPrintSatusModel>(list, layoutId) {

    /**
     * Holds a view of the row bound most recently. bindItemView reassigns every view field below
     * on each call, so a field only matches a given row during that call.
     */
    private var netPrintStatusItemNameTv: TextView? = null ///打印机昵称
    private var netPrintStatusItemSnTv: TextView? = null ///打印机SN编号
    private var netPrintStatusItemIpTv: TextView? = null ///打印机Ip地址
    private var cloudPrintTypeTv: TextView? = null ///是否云打印

    private var cloudPrintSettingBtn: TextView? = null ///云打印设置
    private var netPrintStatusItemModifyTv: TextView? = null ///修改
    private var netPrintStatusItemTestTv: TextView? = null ///测试
    private var netPrintStatusItemIsConnectTv: TextView? = null ///是否连接
    private var netPrintStatusItemUnbindTv: TextView? = null ///解绑
    private var netPrintStatusItemTitleTv: TextView? = null ///标题
    private var printTypeTv: TextView? = null ///打印类型
    private var bindProductBtn: TextView? = null ///绑定商品
    private var cutTypeTv //切纸类型
            : TextView? = null

    /**
     * Read only in bindItemView, so changing it affects rows only when they are bound again. When
     * true, the cloud setting, bind goods and modify buttons are hidden after the normal setup.
     */
    var isDialogShow = false

    override fun bindItemView(
        position: Int,
        holder: BaseHolder<NetPrintSatusModel>,
        netPrintModel: NetPrintSatusModel
    ) {
        // These lookups must come before setData and setMListener, which read these fields rather
        // than the holder.
        netPrintStatusItemNameTv = holder.getView<TextView>(R.id.netPrintStatusItemNameTv)
        netPrintStatusItemSnTv = holder.getView<TextView>(R.id.netPrintStatusItemSnTv)
        netPrintStatusItemIpTv = holder.getView<TextView>(R.id.netPrintStatusItemIpTv)
        cloudPrintTypeTv = holder.getView<TextView>(R.id.cloudPrintTypeTv)
        cloudPrintSettingBtn = holder.getView<TextView>(R.id.cloudPrintSettingBtn)

        netPrintStatusItemModifyTv = holder.getView<TextView>(R.id.netPrintStatusItemModifyTv)
        netPrintStatusItemTestTv = holder.getView<TextView>(R.id.netPrintStatusItemTestTv)
        netPrintStatusItemIsConnectTv = holder.getView<TextView>(R.id.netPrintStatusItemIsConnectTv)
        netPrintStatusItemUnbindTv = holder.getView<TextView>(R.id.netPrintStatusItemUnbindTv)
        netPrintStatusItemTitleTv = holder.getView<TextView>(R.id.netPrintStatusItemTitleTv)
        printTypeTv = holder.getView<TextView>(R.id.printTypeTv)
        bindProductBtn = holder.getView<TextView>(R.id.bindProductBtn)
        cutTypeTv = holder.getView<TextView>(R.id.cutTypeTv)
        setData(netPrintModel)
        setMListener(netPrintModel)

        // Runs last so it overrides any VISIBLE state that setData or setMListener set for these
        // three buttons.
        if (isDialogShow) {
            //变更弹窗
            cloudPrintSettingBtn?.visibility = View.GONE
            bindProductBtn?.visibility = View.GONE
            netPrintStatusItemModifyTv?.visibility = View.GONE
        }
    }

    //设置监听
    private fun setMListener(netPrintModel: NetPrintSatusModel) {
        val printerModel: PrintDeviceModel? = netPrintModel.networkTicketPrint.printDeviceModel
        // A null printDeviceModel is treated as a non-cloud printer.
        val isCloudPrint: Boolean = printerModel?.isCloud == true

        // The handler captures this bind's printerModel and netPrintModel. With a null
        // printerModel, a tap does nothing.
        bindProductBtn?.setOnClickListener {
            // Each handler first calls ClickUtils.isFastDoubleClick and returns without any action
            // when it reports true.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            if (printerModel != null) {
                // Only bind types in ProductConst.PrintBindType.supportTypes reach the callback.
                // Any other type shows a toast instead.
                if (ProductConst.PrintBindType.supportTypes.contains(printerModel.bindType)) {
                    //零售、美业、加油站商户不支持设置该绑定类型
                    val userModel: UserModel? = LoginCtrl.getInstance().userModel
                    val isMis: Boolean = (userModel != null) && userModel.isBusiGas
                    val isRetail: Boolean = (userModel != null) && userModel.isRetailBusi
                    val isMeiye: Boolean = (userModel != null) && userModel.isMeiyeBusi
                    // A gas, retail or meiye merchant is blocked only when the printer is also
                    // flagged isParcticeBindPrinter. Every other combination falls through to
                    // bindProduct.
                    if (isMis || isRetail || isMeiye) {
                        if (printerModel.isParcticeBindPrinter) {
                            AppInfoUtils.toast(
                                I18nUtils.getString(
                                    R.string.gai_men_dian_jing_ying_mo_shi_ling_shou_dmei_ye_djia_you_zhan_dbu_zhi_chi_she_zhi_gai_bang_ding_lei_xing_e
                                )
                            )
                            return@setOnClickListener
                        }
                    }

                    netPrintStatusListener.bindProduct(netPrintModel)
                } else {
                    AppInfoUtils.toast(
                        I18nUtils.getString(
                            R.string.zan_shi_bu_zhi_chi_gai_bang_ding_lei_xing_dqing_xian_dao_spxiu_gai_i
                        )
                    )
                }
            }
        }

        //设置
        netPrintStatusItemModifyTv!!.setOnClickListener {
            // Edit is offered for every printer type, and the listener receives the whole item.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            netPrintStatusListener.edit(netPrintModel)
        }

        //测试
        netPrintStatusItemTestTv!!.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            netPrintStatusListener.testPrint(netPrintModel)
        }

        // The cloud-setting listener is attached only for cloud printers. A recycled row keeps any
        // older listener, but the else branch hides the button.
        if (isCloudPrint) {
            //云打模版设置
            cloudPrintSettingBtn?.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                if (printerModel != null) {
                    // Passes only the serial number to the listener, not the whole item.
                    netPrintStatusListener.cloudPrintSet(printerModel.tmSerialNo)
                }
            }
            netPrintStatusItemUnbindTv?.visibility = View.GONE
            cloudPrintSettingBtn?.visibility = View.VISIBLE
        } else {
            //隐藏解绑按钮和云打印设置按钮
            netPrintStatusItemUnbindTv?.visibility = View.GONE
            // Both branches hide the unbind button, so after setMListener it stays GONE whatever
            // the host check in setData chose.
            cloudPrintSettingBtn?.visibility = View.GONE

            //解除绑定
            netPrintStatusItemUnbindTv!!.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                // A row without a host has nothing to unbind, so no dialog opens.
                if (TextUtils.isEmpty(netPrintModel.networkTicketPrint.host)) return@setOnClickListener
                CommomDialog(
                    context, R.style.Dialog,
                    I18nUtils.getString(
                        R.string.wo_men_jiang_jie_bang_lao_she_bei_eshi_fou_ji_xu_j
                    )
                ) { dialog, confirm ->
                    if (!confirm) {
                        // Cancel only closes the dialog and leaves the stored host unchanged.
                        dialog.dismiss()
                        return@CommomDialog
                    }
                    // On confirm, the dialog closes first. Then the host stored for this printer's
                    // id is overwritten through SSDeviceManager, and the listener reloads the list
                    // so the row is rebuilt from fresh data.
                    dialog.dismiss()
                    //清空绑定IP
                    SSDeviceManager.getInstance().setNetTicketHost(
                        netPrintModel.networkTicketPrint.id, ""
                    )

                    netPrintStatusListener.onRefreshData()
                }
                    .setTitle(
                        BaseLanguage.tips
                    )
                    .setNegativeButton(BaseLanguage.cancel)
                    .setPositiveButton(BaseLanguage.goon)
                    .show()
            }
        }
    }

    //设置数据
    private fun setData(netPrintModel: NetPrintSatusModel) {
        // Any exception here, such as a null printDeviceModel reaching a !! or a member access, is
        // printed and the remaining steps are skipped. Views after the failing step keep whatever
        // the recycled row showed before.
        try {
            val isCloudPrint: Boolean =
                netPrintModel.networkTicketPrint.printDeviceModel.isCloud
            val printDeviceModel: PrintDeviceModel? =
                netPrintModel.networkTicketPrint.printDeviceModel

            //b.设置标题
            if (netPrintModel.isShowTitle) {
                //根据打印机类型设置标题
                val printerTypeOfSetting: String? =
                    printDeviceModel!!.newType
                // Example: newType "3" gives the desk printer title and "2" the back kitchen
                // title. Any other value, including null, falls to isBackOrDesk, which picks the
                // combined desk/kitchen title when true and the kitchen title otherwise.
                when (printerTypeOfSetting) {
                    "0", "2" -> netPrintStatusItemTitleTv!!.text =
                        I18nUtils.getString(R.string.addproduct_backprint)

                    "1", "3", "4" -> netPrintStatusItemTitleTv!!.text =
                        I18nUtils.getString(R.string.zhuo_tai_da_yin_ji)

                    else -> if (printDeviceModel.isBackOrDesk()) {
                        netPrintStatusItemTitleTv!!.text =
                            I18nUtils.getString(
                                R.string.zhuo_tai_hhou_chu_da_yin_ji
                            )
                    } else {
                        netPrintStatusItemTitleTv!!.text =
                            I18nUtils.getString(R.string.addproduct_backprint)
                    }
                }

                // isShowTitle controls only whether the title view appears. The title text is set
                // only when it is shown.
                netPrintStatusItemTitleTv!!.visibility = View.VISIBLE
            } else {
                netPrintStatusItemTitleTv!!.visibility = View.GONE
            }

            // c.设置绑定类型
            if (netPrintModel.networkTicketPrint.isBackPirnt()) {
                // Only back printers show the bind type text and the bind goods button. For other
                // printers the text is blanked and set INVISIBLE, so the view keeps its space in
                // the layout.
                printTypeTv!!.visibility = View.VISIBLE
                //支持的绑定类型显示类型名称
                if (ProductConst.PrintBindType.supportTypes.contains(
                        printDeviceModel!!
                            .bindType
                    )
                ) {
                    // A supported type inserts bindTypeName into the formatted string. An
                    // unsupported type shows a fixed message instead.
                    printTypeTv!!.text =
                        I18nUtils.getString(
                            R.string.bang_ding_lei_xing_ban_yis,
                            printDeviceModel.bindTypeName
                        )
                } else {
                    printTypeTv!!.text =
                        I18nUtils.getString(
                            R.string.bang_ding_lei_xing_bzan_bu_zhi_chi_lei_xing
                        )
                }
                bindProductBtn!!.visibility = View.VISIBLE
            } else {
                printTypeTv!!.text = ""
                bindProductBtn!!.visibility = View.GONE
                //清空数据并隐藏
                printTypeTv!!.visibility = View.INVISIBLE
            }

            //d.设置打印机名称
            //isCellPrint 的打印机在名称前显示图标
            if (netPrintModel.networkTicketPrint.printDeviceModel != null && netPrintModel.networkTicketPrint.printDeviceModel.isCellPrint) {
                // The else branch resets the left drawable to none, so a recycled row does not
                // keep an earlier printer's icon.
                netPrintStatusItemNameTv!!.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.icon_cell,
                    0,
                    0,
                    0
                )
            } else {
                netPrintStatusItemNameTv!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            val tmProducerStr: String? =
                netPrintModel.networkTicketPrint.printDeviceModel.tmProducer
            val deviceName: String? =
                netPrintModel.networkTicketPrint.printDeviceModel.tmNameCn
            // Example: producer "A" with name "B" shows "A-B", while an empty producer shows just
            // "B". Each value passes through NullCheck.getString before display.
            if (TextUtils.isEmpty(tmProducerStr)) {
                netPrintStatusItemNameTv!!.text = NullCheck.getString(deviceName)
            } else {
                netPrintStatusItemNameTv!!.text =
                    NullCheck.getString(tmProducerStr) + "-" + NullCheck.getString(deviceName)
            }


            //e.显示打印机的SN
            netPrintStatusItemSnTv!!.text =
                NullCheck.getString(
                    netPrintModel.networkTicketPrint.printDeviceModel.uuid
                )

            //f.显示IP地址
            netPrintStatusItemIpTv!!.text =
                NullCheck.getString(netPrintModel.networkTicketPrint.host)
            // This host-based choice is replaced later in setData by the unconditional VISIBLE,
            // and then again by setMListener.
            if (TextUtils.isEmpty(netPrintModel.networkTicketPrint.host)) {
                netPrintStatusItemUnbindTv!!.visibility = View.GONE
            } else {
                netPrintStatusItemUnbindTv!!.visibility = View.VISIBLE
            }


            //连接成功还是失败
            if (isCloudPrint) {
                // Cloud printers show the cloud label in place of the host and connection status.
                cloudPrintTypeTv?.visibility = View.VISIBLE
                netPrintStatusItemIsConnectTv?.visibility = View.GONE
                netPrintStatusItemIpTv?.visibility = View.GONE
            } else {
                cloudPrintTypeTv?.visibility = View.GONE
                netPrintStatusItemIpTv?.visibility = View.VISIBLE
                netPrintStatusItemIsConnectTv?.visibility = View.VISIBLE
                //检查打印机能否使用
                val isUsed: Boolean =
                    NetPrintStatusManager.getInstance().getPrintCanUse(
                        netPrintModel.networkTicketPrint
                    )
                // When NetPrintStatusManager.getPrintCanUse returns true, the row shows the
                // connected text in green. When it returns false, the row shows the not-connected
                // text in red. Both colors are resolved through the adapter's context.
                if (isUsed) {
                    //连接成功
                    netPrintStatusItemIsConnectTv!!.text =
                        I18nUtils.getString(R.string.yi_lian_jie_1)
                    netPrintStatusItemIsConnectTv!!.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.green
                        )
                    )
                } else {
                    netPrintStatusItemIsConnectTv!!.text = I18nUtils.getString(R.string.wei_lian_jie)
                    netPrintStatusItemIsConnectTv!!.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.red
                        )
                    )
                }
            }

            // 设置切纸-出纸类型(走纸方式)
            cutTypeTv!!.text =
                TicketHelps.getTicketPrintTypeStr(netPrintModel.networkTicketPrint.printDeviceModel)

            //默认都是可以操作
            netPrintStatusItemUnbindTv!!.visibility = View.VISIBLE
            // The modify button is always shown. The connection text stays hidden for cloud
            // printers, as chosen above.
            netPrintStatusItemModifyTv!!.visibility = View.VISIBLE
            // Reapplies the cloud choice from above, so the connection view keeps it after the
            // block of default visibilities.
            netPrintStatusItemIsConnectTv!!.visibility =
                if (isCloudPrint) View.GONE else View.VISIBLE
        } catch (e: java.lang.Exception) {
            // The error is only printed. The row stays as far as setData got, and setMListener
            // still runs afterwards.
            e.printStackTrace()
        }
    }

    /**
     * Callbacks for the row actions. The adapter calls them but does none of the work itself,
     * except overwriting the host on unbind, which happens before onRefreshData.
     */
    interface NetPrintStatusListener {

        /**
         * 数据更新
         */
        fun onRefreshData()

        /**
         * 编辑
         *
         * @param netPrintSatusModel
         */
        fun edit(netPrintSatusModel: NetPrintSatusModel?)

        /**
         * 测试打印
         *
         * @param netPrintSatusModel
         */
        fun testPrint(netPrintSatusModel: NetPrintSatusModel)

        /**
         * 绑定商品
         *
         * @param netPrintSatusModel
         */
        fun bindProduct(netPrintSatusModel: NetPrintSatusModel?)

        /**
         * 云打印设置
         *
         * @param tmSerialNo
         */
        fun cloudPrintSet(tmSerialNo: String)
    }
}
