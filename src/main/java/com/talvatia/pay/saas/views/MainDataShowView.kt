/*
 * Shows a white card with a two-column grid of data items, a switch between two stored data types,
 * and buttons that open an edit screen and an illustration screen. setData refills the shared
 * datas list, refreshes the adapter and picks one of three visibility states. It then calls
 * updateRunTm, which fills the time line and shows or hides the radio group. The radio choice is
 * stored under "retail_app_data_type" and read back here at construction and again when the edit
 * screen is opened. A radio change reaches mCallBack only after updateRunTm has attached
 * onCheckedChangeListener.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import com.talvatia.pay.dialog.customkeyboard.BubblePopupWindow
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.DataIllustrateActivity
import com.talvatia.pay.saas.activity.EditHomeDataActivity
import com.talvatia.pay.saas.activity.webviewAc.WebViewFuncActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.databinding.ViewMainShowDataBinding
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.FuncMenuManager
import com.talvatia.pay.saas.model.DataItemModel
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.MmkvUtil
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.utils.StringUtils
import com.talvatia.pay.saas.views.recyclerview.GridItemDecoration
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.saas.constants.MenuId

class MainDataShowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : CardView(context, attrs, defStyleAttr) {
    lateinit var binding: ViewMainShowDataBinding
    var mCallBack: SelectCallBack? = null

    /**
     * setData clears and refills this same list object before notifyDataSetChanged, and this
     * object is the one passed to the adapter below, so it is changed in place and never
     * reassigned.
     */
    private val datas: MutableList<DataItemModel> = ArrayList()
    private var adapter: QuickAdapter<DataItemModel>? = null
    lateinit var onCheckedChangeListener: RadioGroup.OnCheckedChangeListener

    /**
     * Filled from the first value of setData's pair; when it is non-empty, updateRunTm shows it
     * ahead of the user's own homeShowTime.
     */
    var homeShowTime = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.view_main_show_data, this)
        binding = ViewMainShowDataBinding.bind(rootView)
        setCardBackgroundColor(Color.WHITE)
        radius = ViewHelps.dipToPx(6f).toFloat()
        cardElevation = 0f

        RecyclerViewUitl.setGrid(binding.dataRw, 2)
        binding.dataRw.addItemDecoration(GridItemDecoration(context, ContextCompat.getDrawable(context, R.drawable.data_driver_line)))
        // Restores the stored type: "02" checks the wholesale button, and any other value,
        // including the "01" default, checks retail. No listener is attached yet, so this restore
        // does not call mCallBack.
        if ("02" == MmkvUtil.get("retail_app_data_type", "01")) binding.dataTypeRg.check(binding.wholesaleRb.id)
        else binding.dataTypeRg.check(binding.retailRb.id)

        adapter = object : QuickAdapter<DataItemModel>(datas) {

            override fun getLayoutId(viewType: Int): Int = R.layout.view_data_item

            override fun convert(holder: VH?, data: DataItemModel?, position: Int) {
                val valueTitleTv: TextView? = holder?.getView(R.id.valueTitleTv)
                val valueTv: TextView? = holder?.getView(R.id.valueTv)
                val tbGroup: Group? = holder?.getView(R.id.tbGroup)
                val tbTitleTv: TextView? = holder?.getView(R.id.tbTitleTv)
                val tbValueTv: TextView? = holder?.getView(R.id.tbValueTv)
                val hbTitleTv: TextView? = holder?.getView(R.id.hbTitleTv)
                val hbValueTv: TextView? = holder?.getView(R.id.hbValueTv)
                data?.let {
                    // A non-empty fieldVal is shown as it is; otherwise amount is formatted, and
                    // the last argument is true only when "cache_home_simple_display" holds "01"
                    // (the "00" default gives false).
                    if (it.fieldVal.isNotEmpty()) valueTv?.text = it.fieldVal
                    else valueTv?.text = StringUtils.homeDataFormat(it.amount, it.isShowAmt, "01" == MmkvUtil.get("cache_home_simple_display", "00"))
                    valueTitleTv?.text = it.name
                    // The chain group appears only for items with isShowThbChain; otherwise the
                    // whole group is removed from layout with GONE.
                    if (it.isShowThbChain) {
                        tbGroup?.visibility = View.VISIBLE
                        tbTitleTv?.text = it.showTbTitle()
                        hbTitleTv?.text = it.showHbTitle()
                        it.showChainValue(it.tbChain, tbValueTv)
                        it.showChainValue(it.hbChain, hbValueTv)
                    } else tbGroup?.visibility = View.GONE
                }
                // The listener is set or cleared on every bind because holders are reused; without
                // the else branch, a row reused for an item without a link would still open the
                // previous item's link.
                if (!TextUtils.isEmpty(data?.linkUrl)) {
                    holder?.itemView?.setOnClickListener {
                        if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                        // One menu id in OEM builds opens a mini app instead of the web page. In
                        // the other branch, data!! holds because a non-empty linkUrl implies that
                        // data is non-null.
                        if (LMAppConfig.isOEMKMApp() && data != null && data.menuId == MenuId.DATA_ZUO_RI_AMT) {//快马对账进入小程序
                            FyRoute.startMiniApp(AppUtils.unwrap(context), FyRoute.WXMiniApp.KM_DUI_ZHANG)
                        } else WebViewFuncActivity.toThere(AppUtils.unwrap(context), data!!.linkUrl!!, "")
                    }
                } else holder?.itemView?.setOnClickListener(null)

                if (!TextUtils.isEmpty(data?.remark)) {
                    // Tooltip and help popup are only set up on API 26 and above; on older devices
                    // a remark is not shown at all.
                    if (Build.VERSION.SDK_INT >= 26) {
                        valueTitleTv?.tooltipText = data?.remark.toString()
                        valueTitleTv?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_small_help, 0)
                        valueTitleTv?.setOnClickListener {
                            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                            val mPopupWindow = BubblePopupWindow(context)
                            val popupView = LayoutInflater.from(context).inflate(R.layout.layout_popup_view, null) as TextView
                            popupView.text = data?.remark
                            mPopupWindow.setWhiteBg(true)
                            mPopupWindow.setBubbleOffset(20)
                            mPopupWindow.setBubbleView(popupView)
                            // The bubble is anchored to the value text, not to the tapped title.
                            mPopupWindow.show(valueTv)
                        }
                    }
                } else {
                    // Resets the icon, click handler and tooltip so that a reused row does not
                    // keep a previous item's help.
                    valueTitleTv?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    valueTitleTv?.setOnClickListener(null)
                    valueTitleTv?.isClickable = false
                    if (Build.VERSION.SDK_INT >= 26) valueTitleTv?.tooltipText = null
                }
            }
        }
        binding.dataRw.adapter = adapter!!

        binding.defineDataTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // Collects the menu ids of the current items, in display order, for the edit screen.
            val menuIDS = ArrayList<Long>()
            for (model in datas) {
                menuIDS.add(model.menuId)
            }
            // Choice of data type: stock-role users get SUPPLIER_INFO; otherwise a retail app with
            // stored "02" gets WHOLESALE_INFO; everything else keeps HOME_PAGE_DATA_SHOW. For
            // example, a retail user who is not a stock role and has "02" stored opens the edit
            // screen with WHOLESALE_INFO.
            var dataType = DataConstants.DecorationData.HOME_PAGE_DATA_SHOW
            val userModel = LoginCtrl.getInstance().userModel
            if (userModel?.isStockRole == true) {
                dataType = DataConstants.DecorationData.SUPPLIER_INFO
            } else if (LMAppConfig.isRetailApp() && "02" == MmkvUtil.get("retail_app_data_type", "01")) {
                dataType = DataConstants.DecorationData.WHOLESALE_INFO
            }
            EditHomeDataActivity.toThere(AppUtils.unwrap(context), menuIDS, dataType)
        }
        binding.illustrateIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            val intent = Intent()
            intent.setClass(AppUtils.unwrap(context), DataIllustrateActivity::class.java)
            AppUtils.unwrap(context).startActivity(intent)
        }
        // Stores the new choice before calling mCallBack, so the owner and the define-data button
        // both read the updated value.
        onCheckedChangeListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
            if (checkedId == binding.wholesaleRb.id) {//批发
                MmkvUtil.put("retail_app_data_type", "02")
            } else {//零售
                MmkvUtil.put("retail_app_data_type", "01")
            }
            mCallBack?.callBack()
        }
    }

    /**
     * The pair's first value is the time text and its second is the full list of items, which
     * replaces all current items.
     */
    fun setData(pair: Pair<String, List<DataItemModel>>) {
        datas.clear()
        datas.addAll(pair.second)
        homeShowTime = pair.first
        // Defaults are reset before the when block. With no permission, defineDataTv stays
        // INVISIBLE; the empty and filled cases show it.
        binding.noDataView.visibility = View.GONE
        binding.defineDataTv.visibility = View.INVISIBLE
        adapter?.notifyDataSetChanged()
        when {
            // The permission check comes first, so without this menu key even a non-empty list is
            // hidden behind the no-permission message.
            !FuncMenuManager.funcMap.keys.contains(MenuId.TITLE_MAIN_HOME_PAGE_DATA) -> {
                binding.noDataView.setNoDataInfo(I18nUtils.getString(R.string.zan_wu_shu_ju_gai_lan_quan_xian_dqing_dao_hou_tai_pei_zhi), R.mipmap.icon_small_no_permission)
                binding.noDataView.visibility = View.VISIBLE
                binding.dataRw.visibility = View.GONE
                binding.illustrateIv.visibility = View.GONE
            }

            // The list is empty but permission exists, so the edit button stays visible and the
            // user can choose items.
            datas.isEmpty() -> {
                binding.noDataView.setNoDataInfo(I18nUtils.getString(R.string.no_data), R.mipmap.od_no_orders)
                binding.noDataView.visibility = View.VISIBLE
                binding.dataRw.visibility = View.GONE
                binding.illustrateIv.visibility = View.GONE
                binding.defineDataTv.visibility = View.VISIBLE
            }

            else -> {
                binding.defineDataTv.visibility = View.VISIBLE
                binding.noDataView.visibility = View.GONE
                binding.illustrateIv.visibility = View.VISIBLE
                binding.dataRw.visibility = View.VISIBLE
            }
        }
        updateRunTm()
    }

    fun updateRunTm() {
        val userModel = LoginCtrl.getInstance().userModel
        // The passed-in time takes priority. A shop id alone shows the user's business time, or an
        // empty text if that time is blank. With neither, the line is made INVISIBLE, so it keeps
        // its space.
        if (!TextUtils.isEmpty(homeShowTime)) { //收银某一段时间
            binding.eatInTmTv.text = I18nUtils.getString(R.string.tong_ji_shi_jian_b) + homeShowTime
        } else if (!TextUtils.isEmpty(userModel?.shopId)) {
            binding.eatInTmTv.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(userModel?.homeShowTime)) { // 显示营业时间
                binding.eatInTmTv.text = I18nUtils.getString(R.string.ying_ye_shi_jian_b) + userModel?.homeShowTime
            } else binding.eatInTmTv.text = ""
        } else binding.eatInTmTv.visibility = View.INVISIBLE
        // isStockRole == false fails when userModel is null, so the group is hidden when no user
        // is logged in. The group is shown only with the wholesale function id, but the listener
        // is attached whether or not it is shown.
        if (LMAppConfig.isRetailApp() && userModel?.isStockRole == false) {
            if (FuncMenuManager.allFuncIDSet.contains(MenuId.FUN_WHOLESALE_DATA_ID)) { //零售 批发权限
                binding.dataTypeRg.visibility = View.VISIBLE
            } else binding.dataTypeRg.visibility = View.GONE
            binding.dataTypeRg.setOnCheckedChangeListener(onCheckedChangeListener)
        } else binding.dataTypeRg.visibility = View.GONE
    }

    /**
     * Implemented by the owner to reload data after the user switches the data type.
     */
    interface SelectCallBack {
        fun callBack()
    }
}
