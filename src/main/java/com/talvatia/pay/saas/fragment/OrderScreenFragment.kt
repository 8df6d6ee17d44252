/*
 * Shows a centered dialog where the user narrows an order list by payment channel, payment type,
 * cashier and, if permitted, whether to query shop-wide or local orders. The caller must assign
 * mParams before the view is created, because init() reads it right away to restore the earlier
 * choices and decide which rows are visible. Channel and pay-type options are built in
 * handleData(), and cashier options come from DataManager; both fill adapters inside
 * lifecycleScope coroutines. Each grid keeps at most one selection in the fragment's own fields.
 * Save copies those fields back into mParams and passes it to mListener.
 */
package com.talvatia.pay.saas.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentOrderScreenBinding
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.CashierInfoModel
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.model.PayMentMode
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import java.io.Serializable
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import com.talvatia.pay.saas.constants.MenuId

class OrderScreenFragment : AppCompatDialogFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: FragmentOrderScreenBinding

    companion object {
        /** 商户小程序  **/
        const val THRID_SMALL_APP = "05_"

        /** 堂吃  **/
        const val THRID_SMALL_APP_TANG = "05__01"

        /** 外卖  **/
        const val THRID_SMALL_APP_WAI = "05__02"

        /**
         * Returns a bare instance; mParams and mListener still have to be set on it before it is
         * shown.
         */
        fun newInstance(): OrderScreenFragment {
            return OrderScreenFragment()
        }
    }

    /**
     * Gets the same mParams object that was handed in, after the save button has updated it.
     */
    interface ScreenListener {
        fun callBack(params: OrderScreenParams)
    }

    /**
     * When null, the save button does not write the selections into mParams; it only dismisses the
     * dialog.
     */
    var mListener: ScreenListener? = null

    /**
     * Shared with the caller and edited in place on save, so the caller sees the changes even
     * without reading the callback argument.
     */
    lateinit var mParams: OrderScreenParams

    /**
     * Serializable so it can travel through a Bundle. Its string fingerprint lets a caller tell
     * whether the filters still match the state captured by the last updateUUID().
     */
    class OrderScreenParams : Serializable {
        var selectChannelType: String = ""
        var selectPayType: String = ""
        var hasQueryShopDataPermission: Boolean = true
        var isQueryShopOrder: Boolean = true
        /**
         * Empty means no cashier filter. The save button forces it to empty whenever the shop-wide
         * query is off.
         */
        var casiherId: String = ""

        /**
         * Holds the fingerprint taken at the last updateUUID(), which is the baseline for
         * isInitData().
         */
        private var initUUid: String = ""

        /**
         * Resets to defaults that depend on the user's permission. Desk builds check a different
         * permission code than other builds, then selections are cleared and the result becomes
         * the new baseline.
         */
        fun init() {
            var flag = false
            if (LMAppConfig.isDeskProject()) {
                flag =
                    AppPermissionHelps.actionCheckPermission("501120")
            } else {
                flag =
                    AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_ORDER_QUERY_SHOP_DATA)
            }
            // The permission sets both flags the same way, so shop-wide querying starts on exactly
            // when it is allowed.
            if (flag) {
                isQueryShopOrder = true
                hasQueryShopDataPermission = true
            } else {
                isQueryShopOrder = false
                hasQueryShopDataPermission = false
            }

            // Cleared before updateUUID() so that the captured baseline stands for "no filters".
            selectChannelType = ""
            selectPayType = ""
            updateUUID()
        }

        /**
         * Call this after the filters are applied to mark the current values as the baseline.
         * Later edits then make isInitData() return false.
         */
        fun updateUUID() {
            initUUid = getCurrentUUID()
        }

        /**
         * Joins the four filter values with '+'. For example, shop query on, channel "01", no pay
         * type and no cashier gives "true+01++". casiherId is part of it, but
         * hasQueryShopDataPermission is not.
         */
        private fun getCurrentUUID(): String {
            return "$isQueryShopOrder+$selectChannelType+$selectPayType+$casiherId"
        }

        /**
         * True while none of the four fingerprinted fields has changed since the last
         * updateUUID().
         */
        fun isInitData(): Boolean {
            return getCurrentUUID() == initUUid
        }

        override fun toString(): String {
            return "OrderScreenParams(selectChannelType='$selectChannelType', selectPayType='$selectPayType', hasQueryShopDataPermission=$hasQueryShopDataPermission, isQueryShopOrder=$isQueryShopOrder, casiherId='$casiherId', initUUid='$initUUid')"
        }


    }


    /**
     * The three adapters are created in init() and kept here so that click handlers and the reset
     * button can refresh them.
     */
    var channelAdapter: QuickAdapter<KeyValueModel>? = null

    var payTypeAdapter: QuickAdapter<KeyValueModel>? = null

    var casiherAdapter: QuickAdapter<KeyValueModel>? = null

    /**
     * These lists are filled by handleData() and by the cashier coroutine. The adapters were built
     * on them, so they are changed in place and never replaced.
     */
    var channelList: MutableList<KeyValueModel> = mutableListOf()
    var payTypeList: MutableList<KeyValueModel> = mutableListOf()

    var casiherList: MutableList<KeyValueModel> = mutableListOf()

    /**
     * Holds the cashier chosen in the dialog; empty means none. It is copied from mParams in
     * init() only when the user has shop-data permission.
     */
    var selectCasiherId: String = ""

    /**
     * These are sets, but the click handlers keep at most one key in each. init() also adds the
     * saved value, which can be an empty string.
     */
    var selectChannelTypeSet = mutableSetOf<String>()
    var selectPayTypeSet = mutableSetOf<String>()

    /**
     * Sets the order of the channel grid. Each code is turned into a label by getChannelTypeStr();
     * "00" matches no branch there, so it gets the default mini-program label.
     */
    private val orderScreenChannelList =
        listOf(
            "01",
            "00",
            "02",
            "04",
            "17",
            "09",
            "13",
            THRID_SMALL_APP_TANG,
            THRID_SMALL_APP_WAI
        )


    /**
     * Inflates against the dialog window's content view, if there is one, so the root layout
     * parameters resolve. attachToRoot is false because the dialog attaches the view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window = dialog?.window
        val view = inflater.inflate(
            R.layout.fragment_order_screen,
            (window?.findViewById<ViewGroup>(android.R.id.content)) ?: container, false
        )
        binding = FragmentOrderScreenBinding.bind(view)
        // Makes the window background transparent so that only the layout's own background shows.
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        // Sizes the dialog to 90% of ViewHelps.widthPs and 80% of ViewHelps.heightPs. For example,
        // 1080 by 1920 gives 972 by 1536.
        window?.setLayout(
            (ViewHelps.widthPs * 0.9).toInt(),
            (ViewHelps.heightPs * 0.8).toInt()
        )
        window?.setGravity(Gravity.CENTER)
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.saveBtn.setOnClickListener {
            // Ignores rapid repeat taps, so the callback is not fired twice for one save.
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }

            // Takes the single selected key, or "" when nothing is selected, because mParams
            // stores one value rather than a set.
            val payType = if (selectPayTypeSet.isNotEmpty()) {
                selectPayTypeSet.toList()[0]
            } else {
                ""
            }

            val channelType = if (selectChannelTypeSet.isNotEmpty()) {
                selectChannelTypeSet.toList()[0]
            } else {
                ""
            }
            // mParams is only written when there is a listener to notify.
            mListener?.let {
                mParams.selectChannelType = channelType
                mParams.selectPayType = payType
                mParams.casiherId = selectCasiherId

                // Without permission the radio group is hidden, so its state is ignored and the
                // local query is forced.
                if (mParams.hasQueryShopDataPermission) {
                    mParams.isQueryShopOrder = binding.shopQueryRb.isChecked
                } else {
                    mParams.isQueryShopOrder = false
                }

                // A cashier filter only makes sense for shop-wide queries, so the local dialog
                // field and the saved value are both cleared.
                if (!mParams.isQueryShopOrder) {
                    selectCasiherId = ""
                    mParams.casiherId = ""
                }

                it.callBack(mParams)
            }

            // Dismisses whether or not a listener was set.
            dismiss()
        }

        binding.closeIv.setOnClickListener {
            dismiss()
        }

        // Resets only what the dialog shows; mParams is not touched until save. Checking
        // localQueryRb also fires the radio listener, which hides the cashier grid.
        binding.reSetBtn.setOnClickListener {
            selectChannelTypeSet.clear()
            selectPayTypeSet.clear()
            selectCasiherId = ""
            binding.dataSourceRb.check(R.id.localQueryRb)
            channelAdapter?.notifyDataSetChanged()
            payTypeAdapter?.notifyDataSetChanged()
            casiherAdapter?.notifyDataSetChanged()
        }
        init()
    }

    /**
     * Restores the saved state into the views, builds the three grids, and starts loading cashiers
     * and options. It runs once from onViewCreated and needs mParams and binding to be set first.
     */
    private fun init() {
        // With permission, the radio button and the cashier grid follow the saved query mode.
        // Without it, the whole data-source section is hidden.
        if (mParams.hasQueryShopDataPermission) {
            binding.orderFromTv.visibility = View.VISIBLE
            binding.dataSourceRb.visibility = View.VISIBLE
            if (mParams.isQueryShopOrder) {
                binding.dataSourceRb.check(R.id.shopQueryRb)
                binding.casiherRw.visibility = View.VISIBLE
            } else {
                binding.dataSourceRb.check(R.id.localQueryRb)
                binding.casiherRw.visibility = View.GONE
            }
            selectCasiherId = mParams.casiherId
        } else {
            binding.casiherRw.visibility = View.GONE
            binding.orderFromTv.visibility = View.GONE
            binding.dataSourceRb.visibility = View.GONE
        }
        // Copies the saved single values into the sets. An empty saved value still adds "" to the
        // set, and save reads "" back from it.
        selectPayTypeSet.clear()
        selectPayTypeSet.add(mParams.selectPayType)

        selectChannelTypeSet.clear()
        selectChannelTypeSet.add(mParams.selectChannelType)

        // Shows the cashier grid only while the shop-wide option is checked.
        binding.dataSourceRb.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == binding.shopQueryRb.id) {
                binding.casiherRw.visibility = View.VISIBLE
            } else {
                binding.casiherRw.visibility = View.GONE
            }
        }

        //==============收银员==================
        RecyclerViewUitl.setGrid(binding.casiherRw, 3)
        // Keeps a single selection: tapping the selected cashier clears it, and tapping another
        // one replaces it. The grid is then redrawn so the check marks follow.
        casiherAdapter = object : QuickAdapter<KeyValueModel>(casiherList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_order_screen
            }

            override fun convert(
                helper: VH?,
                data: KeyValueModel?,
                position: Int
            ) {
                val v = helper?.getView<CheckedTextView>(R.id.txtTv)
                data?.let {
                    v?.text = data.content
                    // A key of null would throw at the !! below when tapped.
                    v?.isChecked = data.key == selectCasiherId
                    helper?.itemView?.setOnClickListener {
                        if (data.key == selectCasiherId) {
                            selectCasiherId = ""
                        } else {
                            selectCasiherId = data.key!!
                        }
                        casiherAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
        binding.casiherRw.adapter = casiherAdapter

        // The list is cleared before the async fill so that it does not pile up if init() runs
        // again.
        casiherList.clear()
        lifecycleScope.launch {
            // Only waits for a network load when DataManager has no cached cashiers; otherwise the
            // cached list is used directly.
            if (DataManager.getInstance().cashierInfoList.isEmpty()) {
                loadCasiherList()
            }

            // Leaves out the logged-in user's own cashier entry and refreshes the grid after each
            // added entry.
            DataManager.getInstance().cashierInfoList?.forEach { bean ->
                if (bean.cashierId != LoginCtrl.getInstance().userModel?.cashierId) {
                    val model = KeyValueModel()
                    model.key = bean.cashierId
                    model.content = bean.cashierName
                    casiherList.add(model)
                    casiherAdapter?.notifyDataSetChanged()
                }
            }
        }

        //=======================支付通道==================================
        RecyclerViewUitl.setGrid(binding.recyclerView, 3)
        // Tapping the selected channel clears it; tapping another channel swaps the selection, so
        // the set never holds more than one key.
        channelAdapter = object : QuickAdapter<KeyValueModel>(channelList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_order_screen
            }

            override fun convert(
                helper: VH?,
                data: KeyValueModel?,
                position: Int
            ) {
                val v = helper?.getView<CheckedTextView>(R.id.txtTv)
                data?.let {
                    v?.text = data.content
                    v?.isChecked = selectChannelTypeSet.contains(data.key)
                    helper?.itemView?.setOnClickListener {
                        if (selectChannelTypeSet.contains(data.key)) {
                            selectChannelTypeSet.clear()
                        } else {
                            selectChannelTypeSet.clear()
                            selectChannelTypeSet.add(data.key!!)
                        }
                        channelAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
        binding.recyclerView.adapter = channelAdapter

        //=======================支付方式==================================
        RecyclerViewUitl.setGrid(binding.payTypeRw, 3)

        // Uses the same one-or-none toggle as the channel grid, but on selectPayTypeSet.
        payTypeAdapter = object : QuickAdapter<KeyValueModel>(payTypeList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_order_screen
            }

            override fun convert(
                helper: VH?,
                data: KeyValueModel?,
                position: Int
            ) {
                val v = helper?.getView<CheckedTextView>(R.id.txtTv)

                data?.let {
                    v?.text = data.content
                    v?.isChecked = selectPayTypeSet.contains(data.key)
                    helper?.itemView?.setOnClickListener {
                        if (selectPayTypeSet.contains(data.key)) {
                            selectPayTypeSet.clear()
                        } else {
                            selectPayTypeSet.clear()
                            selectPayTypeSet.add(data.key!!)
                        }
                        payTypeAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
        binding.payTypeRw.adapter = payTypeAdapter

        // Sets the same handler again. A RadioGroup keeps only the latest listener, so the
        // behavior does not change.
        binding.dataSourceRb.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == binding.shopQueryRb.id) {
                binding.casiherRw.visibility = View.VISIBLE
            } else {
                binding.casiherRw.visibility = View.GONE
            }
        }



        handleData()
    }


    /**
     * Suspends until LoadCasiherListCallback resumes the continuation. The caller ignores the
     * result and reads DataManager's list afterwards.
     */
    suspend fun loadCasiherList(): List<CashierInfoModel>? =
        suspendCancellableCoroutine { continuation ->
            DataManager.getInstance().shopCashierList(
                false,
                LoadCasiherListCallback(continuation)
            )
        }

    /**
     * Builds the pay-type and channel options inside a coroutine, because custom pay types may
     * have to be fetched first. Both lists are cleared before they are filled.
     */
    private fun handleData() {
        lifecycleScope.launch {
            payTypeList.clear()

            // The first two entries use the fixed keys "1" and "2" for the Alipay and WeChat
            // labels. Codes from DataConstants.SSPayType.orderScreenList come after them.
            val keyValueModel1 = KeyValueModel()
            keyValueModel1.key = "1"
            keyValueModel1.content = I18nUtils.getString(R.string.dialogs_ali_pay)
            payTypeList.add(keyValueModel1)

            val keyValueModel2 = KeyValueModel()
            keyValueModel2.key = "2"
            keyValueModel2.content = I18nUtils.getString(R.string.wei_xin_zhi_fu)
            payTypeList.add(keyValueModel2)


            // Each code gets its label from getDetaultPayTypeStr(); a code it does not know gets
            // an empty label.
            DataConstants.SSPayType.orderScreenList.forEach {
                val keyValueModel = KeyValueModel()
                keyValueModel.key = it
                keyValueModel.content = getDetaultPayTypeStr(it)
                payTypeList.add(keyValueModel)
            }

            // Only custom account payment modes are added, keyed by payId.
            loadPayTypeList().forEach { payMentModel ->
                if (payMentModel.isDefineAccountPay()) {
                    val model = KeyValueModel()
                    model.key = payMentModel.payId.toString()
                    model.content = payMentModel.payName.toString()
                    payTypeList.add(model)
                }
            }
            payTypeAdapter?.notifyDataSetChanged()

            // The channel list is filled after the suspension, so its grid is empty until the pay
            // types have loaded.
            channelList.clear()
            orderScreenChannelList.forEach {
                val keyValueModel = KeyValueModel()
                keyValueModel.key = it
                keyValueModel.content = getChannelTypeStr(it)
                channelList.add(keyValueModel)
            }
            channelAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Returns the payment modes cached under "cache_pay_type_list" right away when that cache is
     * non-empty. Otherwise it asks DataManager and lets LoadPayTypeListCallback resume with the
     * list held in the AtomicReference.
     */
    private suspend fun loadPayTypeList(): List<PayMentMode> =
        suspendCancellableCoroutine { continuation ->
            val payTypeList = AtomicReference<MutableList<PayMentMode>?>(mutableListOf())

            //从缓存中获取
            val cacheList =
                FyStorage.getCache("cache_pay_type_list") as List<PayMentMode>?
            if (!cacheList.isNullOrEmpty()) {
                payTypeList.get()!!.addAll(cacheList)
            }
            // The list is non-empty here only if the cache supplied entries, so this check decides
            // cache or network.
            if (payTypeList.get()!!.isNotEmpty()) {
                continuation.resume(payTypeList.get()!!)
            } else {
                DataManager.getInstance()
                    .loadPayTypeList(LoadPayTypeListCallback(payTypeList, continuation))
            }
        }

    /**
     * Maps a channel code to its display label. Any code with no branch, such as "00" or null,
     * keeps the default mini-program label set first. Both "03" and "04" map to the same label.
     */
    fun getChannelTypeStr(channelType: String?): String {
        var str = com.talvatia.pay.baselibrary.util.FyRes.getString(R.string.addproduct_mini_program)
        when (channelType) {
            "01" -> {
                str = I18nUtils.getString(R.string.shou_yin_ji)
            }
            "02" -> {
                str = com.talvatia.pay.baselibrary.util.FyRes.getString(R.string.const_channel_ele_take_out)
            }
            "03", "04" -> {
                str = com.talvatia.pay.baselibrary.util.FyRes.getString(R.string.const_channel_mt_take_out)
            }
            "17" -> {
                str = I18nUtils.getString(R.string.mei_tuan_shan_gou)
            }
            "13" -> {
                str = com.talvatia.pay.baselibrary.util.FyRes.getString(R.string.const_channel_dy_mini_app)
            }
            "09" -> {
                str = com.talvatia.pay.baselibrary.util.FyRes.getString(R.string.const_channel_dy_take_out)
            }
            THRID_SMALL_APP_TANG -> {
                str = com.talvatia.pay.baselibrary.util.FyRes.getString(R.string.const_channel_third_mini_app_eat_in)
            }
            THRID_SMALL_APP_WAI -> {
                str = com.talvatia.pay.baselibrary.util.FyRes.getString(R.string.const_channel_third_mini_app_take_out)
            }
        }

        return str
    }

    /**
     * Maps a pay-type code to a translated label. Unknown or null codes return "". Four different
     * codes share the WeChat label, so their entries look the same in the grid.
     */
    fun getDetaultPayTypeStr(payType: String?): String {
        var str = ""
        when (payType) {
            "CASH" -> {
                str = I18nUtils.getString(R.string.xian_jin_zhi_fu)
            }
            "YMSS" -> {
                str = I18nUtils.getString(R.string.poszhi_fu)
            }
            "JSAPI" -> {
                str = I18nUtils.getString(R.string.xiao_cheng_xu_zhi_fu)
            }
            "ALIPAY" -> {
                str = I18nUtils.getString(R.string.zhi_fu_bao_bei_sao)
            }
            "APPLEPAY" -> {
                str = I18nUtils.getString(R.string.ping_guo_zhi_fu)
            }
            "BRUSHCARD" -> {
                str = I18nUtils.getString(R.string.yin_xing_ka_shua_ka)
            }
            "YQK" -> {
                str = I18nUtils.getString(R.string.yuan_qu_ka)
            }
            "YFK" -> {
                str = I18nUtils.getString(R.string.pay_type_vip)
            }
            "UNIONPAY" -> {
                str = I18nUtils.getString(R.string.yin_lian_yun_shan_fu)
            }
            "WECHAT",
            "WXWMLET",
            "WXTSLET",
            "LETPAY" -> {
                str = I18nUtils.getString(R.string.wei_xin_zhi_fu)
            }
            "DIGICCY" -> {
                str = I18nUtils.getString(R.string.shu_zi_ren_min_bi)
            }
            "BESTPAY" -> {
                str = I18nUtils.getString(R.string.yi_zhi_fu_1)
            }
            "FWC" -> {
                str = I18nUtils.getString(R.string.shift_change_sale_alipay)
            }
        }
        return str
    }


}
