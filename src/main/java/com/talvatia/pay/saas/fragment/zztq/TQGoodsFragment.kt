/*
 * Drives a goods-ordering screen bound to one desk. It restores the bound desk from key-value
 * storage, shows or hides an open-table button from that desk's stored state, and routes taps,
 * scanner input, NFC reads and cart events into the shared ShopCartManager cart. Codes from the
 * hidden EditText key listener, from scanner results and from NFC reads all go into
 * findProductWithBarCode. That method either starts checkout for a payment code or looks the code
 * up in the local product database. mDeskModel is shared state: queryTableStatus overwrites it
 * from storage, and the cancel, change-desk and open-table actions read it. Back navigation
 * decides whether unsent cart items are saved per desk, dropped, or a pending light order is
 * discarded before the host activity finishes.
 */
package com.talvatia.pay.saas.fragment.zztq

import android.content.DialogInterface
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elvishew.xlog.XLog
import com.talvatia.pay.ability.scan.HMSScanActivity
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.ConfirmDishsActivity
import com.talvatia.pay.saas.activity.NewCasiherActivity
import com.talvatia.pay.saas.calc.AppCalcManager
import com.talvatia.pay.saas.cart.CartHelps
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.delegate.HeavyActionDelegate
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.dialog.LocalCartDialog
import com.talvatia.pay.saas.dialog.vip.InputMemberDialog
import com.talvatia.pay.saas.listener.NfcReadCallBack
import com.talvatia.pay.saas.listener.OnScannerListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.DeskActionWorkManager
import com.talvatia.pay.saas.manager.DeskStateManager
import com.talvatia.pay.saas.manager.OrderCacheManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.manager.TableCacheManager
import com.talvatia.pay.saas.message.BooleanMessage
import com.talvatia.pay.saas.message.ModelMessage
import com.talvatia.pay.saas.model.CartAction
import com.talvatia.pay.saas.model.CartActionModel
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.SpecItemModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.receiver.RedScanReceiver
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.MmkvUtil
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.ProductListActionMenuDialog
import com.talvatia.pay.translate.I18nUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.talvatia.pay.saas.constants.AppConst

class TQGoodsFragment : BaseTQTypeFragment() , NfcReadCallBack , OnScannerListener {

    /**
     * Registered with the host activity in initView and unregistered in onDestroy. It is given
     * this fragment, which implements both the NFC and scanner callback interfaces.
     */
    var mReceiver: RedScanReceiver = RedScanReceiver(this)
    /**
     * Set from outside through setHeavyActionDelegate. While it is null, the open-table and
     * change-desk actions do nothing, because every call goes through a safe call.
     */
    private var heavyActionDelegate: HeavyActionDelegate? = null
    var listener: BtnClickListener? = null
    /**
     * Set through setSelectType. A value of 1 skips the save-cart prompt in onBackAction.
     */
    private var selectType = 0
    /**
     * Kept so that readNFCCardNo can forward card numbers to the member dialog while it is added,
     * instead of treating them as product codes.
     */
    private var vipDialog: InputMemberDialog? = null
    /**
     * Updated by onWindowFocusChanged. While it is false, both scanner results and NFC reads are
     * ignored.
     */
    private var hasFocus: Boolean = true
    override fun initView() {
        super.initView()
        // Only desk business restores per-desk cached cart products and default products; other
        // scenes leave the cart as it is.
        if (isDeskBusi) {
            // The desk's cached cart lines are loaded before default products are added, so
            // addDefProducts sees them when it checks whether the cart already holds new items.
            if (addLocalcacheProducts()) {
                toast(I18nUtils.getString(R.string.zhu_yi_bdang_qian_zhuo_tai_you_wei_xia_dan_shang_pin)) // 桌台存在新增商品
            }
            addDefProducts()
        }
        // On every manufacturer except the one checked here (compared case-insensitively), a
        // key-down of Enter or Focus on the hidden scan field treats its accumulated text as one
        // finished code.
        if (!"SUNMI".equals(Build.MANUFACTURER, true)) {
            binding?.redIntEt?.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_FOCUS)) {
                    XLog.i("扫码 EditText 监听的  =============>   code ： ${binding?.redIntEt?.text}")
                    findProductWithBarCode(binding?.redIntEt?.text.toString())
                    // Clearing the field right after the lookup keeps the next scan from being
                    // appended to this one.
                    binding?.redIntEt?.setText("")
                }
                // Returning false leaves the key event unconsumed, so the field's own handling
                // still runs.
                false
            }
        }

        mainActivity.registerReceiver(mReceiver, RedScanReceiver.newIntentFilter())
        // When the member exits, the member view is redrawn from AppCalcManager's current member
        // info.
        binding?.memberInfoView?.setOnVipExitListener {
            checkMemberInfoView()
        }

        binding?.tvOpenTable?.setOnClickListener {
            if (mDeskModel == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_bang_ding_zhuo_tai))
                return@setOnClickListener
            }
            // The customer-open flag defaults to "01" when unset. Only a stored "00" blocks
            // opening the table here.
            val result = MmkvUtil.get("TQ_ENABLE_CUS_OPEN", "01")
            if (result == "00") {
                AppInfoUtils.toast(I18nUtils.getString(R.string.zan_bu_yun_xu_gu_ke_zi_zhu_kai_tai_dqing_lian_xi_dian_yuan))
                return@setOnClickListener
            }
            mDeskModel?.let {
                // After the desk-state request completes, the desk is re-read from the local
                // database by termId. That row, not the in-memory mDeskModel, is what selectDesk
                // receives.
                DataManager.getInstance().saasDeskState(it.termId) {
                    val model = SqliteProductManager.getInstance().findDeskInfo(mDeskModel!!.termId)
                    heavyActionDelegate?.selectDesk(false, null, model)
                }
            }
        }
        // This runs after the cart restore above, so those steps used whatever mDeskModel was set
        // before initView. This call may then replace it from stored JSON, and it sets the
        // open-table button.
        queryTableStatus()
    }

    private fun loadCartAction() {
        // The cancel-desk action is added only when permitted. The ca_6 and ca_25 actions are
        // added only for a desk whose isOpenStatus is true.
        addCartAction(cartActionList,CartAction.ORDER_CANCEL_DESK)
        if (mDeskModel != null && mDeskModel!!.isOpenStatus) {
            cartActionList.add(CartActionModel(R.mipmap.order_action_change, I18nUtils.getString(R.string.action_change_desk), "ca_6"))
            cartActionList.add(CartActionModel(R.mipmap.order_action_change, I18nUtils.getString(R.string.pin_zhuo), "ca_25"))
        }
    }

    private fun addCartAction(list: MutableList<CartActionModel>,action:String){
        // Phone POS builds check the permission by the action id parsed as a Long, others by the
        // string itself. On those builds the id must be numeric, because toLong throws
        // NumberFormatException otherwise.
        if (AppPermissionHelps.actionCheckPermission(if (LMAppConfig.isPhonePosProject()) action.toLong() else action)){
            list.add(CartActionModel.getCartActionModel(action))
        }
    }

    fun setHeavyActionDelegate(delegate: HeavyActionDelegate) {
        heavyActionDelegate = delegate
    }

    private fun showActionDialog() {
        // With no actions the dialog is not shown at all.
        if (cartActionList.isEmpty()) {
            return
        }
        DialogUtils.showOrderActionsDialog(mainActivity, cartActionList) { doWorkAction(it) }
    }

    private fun doWorkAction(model: CartActionModel) {
        // Both cancel ids lead to the same cancel flow with the default confirmation text.
        if (CartAction.ORDER_CANCEL == model.actionId || CartAction.ORDER_CANCEL_DESK == model.actionId) {
            orderCancel(null)
        } else if ("ca_6" == model.actionId) {
            // The old desk is captured before the callback reassigns mDeskModel. The cancel call
            // therefore targets the old desk, while the newly picked one is stored and broadcast.
            val fromDesk = mDeskModel
            // Only desks in state "00" or "04" are offered as targets.
            heavyActionDelegate?.selectTableDialog(false, arrayOf("00", "04"), mDeskModel) { dModel ->
                mDeskModel = dModel
                DataManager.getInstance().deskCancel(fromDesk, I18nUtils.getString(R.string.wei_xia_dan_cai_pin_huan_zhuo), null)
                DeskActionWorkManager.getInstance().deskInfoModel = mDeskModel
                EventBusHelp.post(ModelMessage(MessageType.NOT_CONFIRM_DISH_CHANGE_DESK, mDeskModel))
            }
        } else if ("ca_24" == model.actionId) { //核销检验
            DialogUtils.showVerityCouponProduct(mainActivity, mDeskModel, isDeskBusi)
        }
    }

    /**
     * 订单取消
     */
    private fun orderCancel(msg: String?) {
        var msg = msg
        val model  = mDeskModel
        val orderModel = OrderCacheManager.orderModel
        // When the cached order belongs to this desk and has any group payments recorded,
        // cancellation is refused with an alert and no reason dialog opens.
        if (model != null && orderModel != null && orderModel.orderNo == model.orderNo) {
            if (orderModel.groupUuidPayMap.isNotEmpty()) {
                DialogUtils.showAlert(mainActivity, I18nUtils.getString(R.string.dang_qian_ding_dan_yi_zhi_fu_gyi_he_xiao_quan_dwu_fa_qu_xiao_dke_cao_zuo_tui_kuan_gche_xiao_i)
                , null)
                return
            }
        }
        // Without a caller text, the prompt depends on tableState. "01" gets the first message,
        // and any other state, including a null desk, gets the second. Both are prefixed with the
        // table name in brackets.
        if (msg == null) {
            msg = if (mDeskModel?.tableState == "01") {
                "【" + mDeskModel?.tableNm +I18nUtils.getString(R.string.nzhuo_tai_yi_kai_tai_dnin_que_ding_che_xiao_kai_tai_ma_j) //"】 桌台已开台，您确定撤销开台吗?"
            } else {
                "【" + mDeskModel?.tableNm + I18nUtils.getString(R.string.nzhuo_tai_yi_jing_zai_jiu_can_zhong_dnin_que_ding_che_xiao_dang_qian_zhuo_tai_ma_j) //】 桌台已经在就餐中，您确定撤销当前桌台吗?"
            }
        }
        val reasons = resources.getStringArray(R.array.desk_cancel_ransons)
        // The chosen reason and the dialog come back together, so the dialog is dismissed only
        // once the server reports success. On failure it stays open and the result goes to the
        // shared HTTP error handler.
        DialogUtils.showCancelReasonDialog(mainActivity, msg, reasons) { reason, di ->
            DataManager.getInstance().deskCancel(
                mDeskModel,
                reason
            ) {
                if (it.success) {
                    // A failing dismiss is swallowed so the cleanup below still runs.
                    try {
                        di.dismiss()
                    } catch (e: Exception) {
                    }

                    Log.d(TAG, "重餐回到主界面")
                    // The desk and its listener are cleared, UPDATE_DESK is broadcast and the host
                    // activity finishes. ConfirmDishsActivity is removed from the stack as well.
                    mDeskModel = null
                    DeskStateManager.getInstance().setListenerDeskInfo(null)
                    EventBus.getDefault().post(BooleanMessage(MessageType.UPDATE_DESK, true))
                    ActivityManager.getInstance()
                        .removeActivity(ConfirmDishsActivity::class.java)
                    mainActivity.finish()
                } else {
                    ActivityManager.getInstance().handleHttpError(it)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Member info is shared through AppCalcManager, so the member view is redrawn on every
        // resume.
        checkMemberInfoView()
    }

    fun checkMemberInfoView() {
        binding?.memberInfoView?.setData(AppCalcManager.getInstance().memberInfoModel, mDeskModel)
    }

    private fun memberLogin() {
        // The dialog reference is kept so NFC reads can be routed into it. Closing the dialog
        // needs no action.
        vipDialog = DialogUtil.showInputMember(mainActivity, true, 0, object :DialogUtil.MemberCloseListener{
            override fun onMemberClose(close: DialogInterface) {
                // 关闭时无需处理
            }
        }) { model ->
            if (mDeskModel != null && mDeskModel!!.orderNo > 100) {
                // A customer record is sent only when the desk's orderNo is greater than 100. For
                // example, 101 is recorded and 100 is not.
                DataManager.getInstance().customerRecord(mDeskModel!!.orderNo, model.openId, null)
            }
            AppCalcManager.getInstance().memberInfoModel = model
            checkMemberInfoView()
            // Cart listeners are re-notified only when the cart holds new products.
            if (ShopCartManager.getInstance().hasNewProduct()) {
                ShopCartManager.getInstance().notifyChange()
            }
            // With a desk, its cache entry is refreshed with the order found by actionId and the
            // new member. Without one, the light cache is saved with the member instead.
            if (mDeskModel != null) {
                TableCacheManager.getInstance().refreshCacheModel(mDeskModel, SqliteProductManager.getInstance().findOrder(mDeskModel!!.actionId), model, null)
            } else {
                TableCacheManager.getInstance().saveLightCache(false, OrderCacheManager.dbOrderModel, null, null, null, model)
            }
        }
    }

    override fun onDestroy() {
        // unregisterReceiver throws if the receiver is not registered, so the error is printed and
        // super.onDestroy still runs.
        try {
            if (mReceiver != null)
                mainActivity.unregisterReceiver(mReceiver)
        } catch (e :Exception) {
            e.printStackTrace()
        }

        super.onDestroy()
    }

    override fun onClickModel(model: ProductModel) {
        if (!isAlive() || model == null) {
            return
        }
        // While the open-table button is visible, adding products is refused with a toast. The
        // button is shown, for example, after queryTableStatus found the desk row missing or in
        // state "00".
        if (binding!!.tvOpenTable.visibility == View.VISIBLE) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.wei_kai_tai_zan_wu_fa_xia_dan_dqing_xian_kai_tai))
            return
        }
        // Temporary goods take the currently selected category id, as a string, before being
        // added.
        if (model.isTempGood) {
            model.typeId = (typeId).toString() + ""
        }
        // Taps pass false and 0.0. The scan path for pre-packaged codes passes true and a count
        // instead.
        CartHelps.addProductToCart(mainActivity, model, false, 0.0)
    }

    /**
     * 用于删减商品数量
     * @param isDelete true
     * @param model
     */
    override fun onClickModel(model: ProductModel, isDelete: Boolean) {
        if (!isDelete || model == null) {
            return
        }
        // The search covers cart lines without extras for this product id. When several lines
        // match, the index of the last one is kept.
        val list = ShopCartManager.getInstance().productNoExtList
        var productIndex = -1
        if (list.size > 0) {
            for (index in list.indices) {
                if (list[index].productModel.id == model.id) {
                    productIndex = index
                }
            }
        }
        if (productIndex == -1) {
            return
        }
        val productTemp = list[productIndex]
        // One tap removes addSaleNum. For example, a count of 5 with addSaleNum 1 gives 4.
        var finalNum = productTemp.count - productTemp.productModel?.addSaleNum!!
        if (finalNum <= 0) {
            //商品删除 0
            ShopCartManager.getInstance().removeIndexProduct(productIndex)
        } else if (finalNum < productTemp.productModel?.startSellCopies!!) {
            // A result below startSellCopies removes the whole line rather than leaving it under
            // the minimum. For example, 4 with startSellCopies 5 removes it.
            ShopCartManager.getInstance().removeIndexProduct(productIndex)
        } else {
            // Otherwise the new count goes through the stock check in addOrDeleteDish.
            addOrDeleteDish(productIndex, finalNum, productTemp)
        }
    }

    private fun addOrDeleteDish(index: Int, count: Double , cartProductModel: CartProductModel) {
        // This is the total quantity in the cart across all lines with this goodsId.
        val productRepertory :Double= ShopCartManager.getInstance().getCountByProductId(cartProductModel.productModel.goodsId)
        if (count >= productRepertory) {
            // The stock check runs only when the new count is at least the cart total, and only
            // for take-self goods that cannot be oversold. Example: one line of 3 set to 5 gives 5
            // − 3 + 3 = 5, which is rejected if goodsCount is 4.
            if (!cartProductModel.productModel?.isOverSold!! && cartProductModel.productModel?.isTakeSelf!! && count - cartProductModel.count + productRepertory > cartProductModel.productModel?.goodsCount!!) {
                toast(requireActivity().getString(R.string.inventory_shortage))
                return
            }
        }

        cartProductModel.count=(count)
        // The line is updated in place at its index.
        ShopCartManager.getInstance().refreshProduct(index, cartProductModel)
    }





    override fun onClick(v: View) {
        super.onClick(v)
        val id = v.id
        if (id == R.id.titleMemberTv) { // 点击登陆
            // Fast double taps are ignored, so only one member dialog opens.
            if (ClickUtils.isFastDoubleClick()) {
                return
            }
            memberLogin()
        } else if (id == R.id.handIv) {
            showActionDialog()
        } else if (id == R.id.couponConsumeTv) {
            //核销检验
            DialogUtils.showVerityCouponProduct(mainActivity, mDeskModel, isDeskBusi)
        }
    }

    override fun getProductQueryParams(typeId: Long, queryTxt: String): ProductQueryParams? {
        // One params object is reused and overwritten on every call. A caller holding an earlier
        // return value sees the new fields.
        if (productQueryParams == null) {
            productQueryParams = ProductQueryParams()
        }
        productQueryParams!!.type = typeId
        productQueryParams!!.seachText = queryTxt
        productQueryParams!!.sceneType = getScenesType()
        // Temporary goods are always excluded from queries built here.
        productQueryParams!!.hasTempGoods = false
        return productQueryParams!!
    }

    fun setModel(deskInfoModel: DeskInfoModel?) {
        mDeskModel = deskInfoModel
    }

    fun updateTable() {
        queryTableStatus()
    }

    private fun queryTableStatus() {
        // The key is built per shop. For example, shop 12 gives "save_show_table_12", and a null
        // user gives "save_show_table_null".
        LMAppConfig.saveTableKey = "save_show_table_" + LoginCtrl.getInstance().userModel?.shopId
        val json = MmkvUtil.get("TQ_BIND_TABLE", "")
        // Stored JSON replaces mDeskModel whenever it is present. With an empty value the current
        // desk is kept.
        if (json!!.isNotEmpty()) mDeskModel = ObjectJsonMapper.parseJsonObject(json ,DeskInfoModel::class.java)

        // Without a desk, the button's visibility is left as it was.
        if (mDeskModel != null) {
            val model = SqliteProductManager.getInstance().findDeskInfo(mDeskModel!!.termId)
            // The local row found by termId decides. Any state other than "00" hides the button; a
            // missing row or state "00" shows it.
            if (model != null && model.tableState != "00") {
                binding!!.tvOpenTable.visibility = View.GONE
            } else {
                binding!!.tvOpenTable.visibility = View.VISIBLE
            }
        }
    }

    interface BtnClickListener {
        fun clickScanBtn()
    }

    /**
     * 当显示状态变化时调用的函数
     *
     * @param hidden true: 隐藏
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Becoming visible again re-reads the bound desk, so the desk and the button follow
        // storage.
        if (!hidden) {
            queryTableStatus()
        }
    }

    override fun clearData() {
        super.clearData()
    }

    override fun onLongClickModel(adapter: RecyclerView.Adapter<*>?, model: ProductModel?, index: Int) {
        if (model == null) {
            return
        }
        if (adapter == null) {
            return
        }
        // The menu is attached to ActivityManager's current top activity, which is not necessarily
        // mainActivity.
        val activity = ActivityManager.getInstance().currentActivity
        ProductListActionMenuDialog(activity, adapter, index, model).show()
    }
    /**
     * 本地缓存订单添加默认商品
     */
    private fun addDefProducts() {
        if (mDeskModel == null) {
            XLog.i("mDeskModel = null")
            return
        }
        val tableState = mDeskModel!!.tableState
        // Defaults are added only for desk state "01" without isClearAndOpen. They are also
        // skipped when the cart already has new products, so they are not added on top of existing
        // items.
        if (tableState == "01" && !mDeskModel!!.isClearAndOpen) {
            if (!ShopCartManager.getInstance().newProductList.isNullOrEmpty()) {
                return
            }
            CartHelps.addDefaultProducts(mDeskModel)
        } else {
            XLog.i("tableState : $tableState  mDeskModel!!.isClearAndOpen :" + mDeskModel!!.isClearAndOpen)
        }
    }
    /**
     * 桌台本地缓存数据同步到购物车
     */
    private fun addLocalcacheProducts(): Boolean {
        // Pulls the desk's cached cart lines into the shared cart.
        DeskActionWorkManager.getInstance().loadCartProductList(mDeskModel)
        return false
    }

    //======BackAction

    override fun onBackAction():Boolean {
        // A false result from the base class ends handling here, and true is returned so the event
        // counts as consumed.
        if (!super.onBackAction()){
            return true
        }
        // In desk business with items in the cart, the user is asked whether to keep them, unless
        // selectType is 1. Both answers empty the cart and finish; they differ only in whether the
        // per-desk list is saved or cleared.
        if (ShopCartManager.getInstance().totalCount > 0 && isDeskBusi && selectType != 1) {
            DialogUtils.showLocalCartDialog(
                activity,
                I18nUtils.getString(R.string.dang_qian_you_wei_xia_dan_de_cai_dshi_fou_zan_shi_bao_cun),
                object : LocalCartDialog.OnDialogClick {
                    override fun onCancel() {
                        DeskActionWorkManager.getInstance().clearCartProductList(mDeskModel)
                        ShopCartManager.getInstance().clearProducts()
                        mainActivity.finish()
                    }

                    override fun onConfirm() {
                        DeskActionWorkManager.getInstance().saveCartProductList(mDeskModel)
                        ShopCartManager.getInstance().clearProducts()
                        mainActivity.finish()
                    }
                })
            return true
        }
        // Otherwise, a cart with items and a pending light order asks before leaving. Confirming
        // clears the light order and finishes.
        if (ShopCartManager.getInstance().totalCount > 0 && ShopCartManager.getInstance().hasLightOrderModel()) {
            DialogUtils.showWarnDialog(
                ActivityManager.getInstance().currentActivity,
                "",
                I18nUtils.getString(R.string.dang_qian_you_wei_zhi_fu_ding_dan_dshi_fou_qu_xiao_zhi_fu_j),
                null) { dialog, which ->
                ShopCartManager.getInstance().clearLightOrderModel()
                dialog.dismiss()
                mainActivity.finish()
            }
            return true
        }

        // With nothing pending, back finishes the host activity.
        mainActivity.finish()
        return true
    }
    //======ACTION END

    fun setSelectType(selectType: Int) {
        this.selectType = selectType
    }



    override fun getScenesType(): Int {
        // This scene id is also written into every product query built by getProductQueryParams.
        return AppConst.ShopCartScenes.PRODUCT_TQ_GOODS
    }

    /**********************
     * 扫码相关
     */
    fun findProductWithBarCode(barCode: String?) {
        if (TextUtils.isEmpty(barCode) || !isAlive()) {
            return
        }
        //预售品扫码处理
        var preProductModel = CartHelps.isPrePkgProduct(barCode, 29)
        if (preProductModel != null) {
            CartHelps.addProductToCart(
                mainActivity,
                preProductModel.productModel,
                true, preProductModel.count
            )
            return
        }
        //1.不在堂食 有商品时候
        if (!this.isDeskBusi && StringHelp.isPayCode(barCode)) {
            XLog.i("扫码枪扫码内容 支付码：$barCode")
            //2.说明在付款
            if (ShopCartManager.getInstance().totalCount <= 0.0) {
                toast(I18nUtils.getString(R.string.nin_hai_mei_you_jia_gou_shang_pin_iii))//"您还没有选择加购的商品"
                return
            }
            if (ShopCartManager.getInstance().newDisAmt > AppConst.MAX_AMT) {
                toast(I18nUtils.getString(R.string.ding_dan_jin_e_chao_xian))
                return
            }
            // The camera scan screen is closed and the cart unlocked before the cashier screen
            // opens.
            ActivityManager.getInstance().removeActivity(HMSScanActivity::class.java)
            ShopCartManager.getInstance().setLockCart(false)
            NewCasiherActivity.toThere(mainActivity, mDeskModel?.orderNo.toString(), "", mDeskModel?.termId)
        } else {
            XLog.i("扫码枪扫码内容 商品：$barCode")
            //3.说明在查询+

            var list = SqliteProductManager.getInstance().getProductWithBarcode(barCode, getProductQueryParams(0, ""))
            if (list.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.wei_zhao_dao_gai_shang_pin))
                return
            } else if (list.size == 1) {
                // Exactly one hit goes through selectProductModel's stock checks. Several hits
                // instead fill the search field with the code so the user can choose.
                selectProductModel(list[0])
            } else {
                ActivityManager.getInstance().removeActivity(HMSScanActivity::class.java)
                binding!!.searchEt.requestFocus()
                binding!!.searchEt.setText(barCode)
                try {
                    // The cursor is placed at the end of the text; failures are only printed.
                    binding!!.searchEt.setSelection(barCode!!.length)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    private fun selectProductModel(model: ProductModel?) {
        if (model == null) {
            return
        }
        // Sold-out goods are refused first. Then take-self goods that cannot be oversold are
        // refused when goodsCount is 0 or less.
        if (model.isNotSell()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.gai_shang_pin_yi_gu_qing_iii))//"该商品已沽清"
            return
        }
        if (!model.isOverSold && model.isTakeSelf() && model.goodsCount <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.gai_shang_pin_ku_cun_bu_zu_iii))// "该商品库存不足"
            return
        }
        // The product is flagged as scanned and then goes through the normal tap path, including
        // its open-table check.
        model.isScanCode = true
        onClickModel(model)
    }


    /**
     * 购物车变化时刷新分类商品数量，桌台变化时刷新开台状态
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(message: BaseMessage) {
        super.onEventMainThread(message)
        when (message.what) {
            MessageType.SHOP_CART -> {
                // Every category total is rebuilt from zero over the cart lines. A line adds its
                // count once per matching category, so a line of 2 with types [3, 7] adds 2 to
                // both 3 and 7.
                for (typeModel in productTypelList) {
                    typeModel.productCount  = 0.0
                    for (productModel in ShopCartManager.getInstance().productNoExtList) {
                        // Lines without a product or without a type list are skipped.
                        if (productModel.productModel == null || productModel.productModel!!.typeIdArray == null) {
                            continue
                        }
                        val typeIdArray = productModel.productModel!!.typeIdArray
                        for (typeId in typeIdArray) {
                            if (typeId == typeModel.id) {
                                typeModel.productCount  = typeModel.productCount.plus(productModel.count)
                                break
                            }
                        }
                    }
                }
                productTypeAdapter?.notifyDataSetChanged()
                // Outside desk business, every cart change also saves the light cache.
                if (!isDeskBusi) {
                    TableCacheManager.getInstance().saveLightCache(false, OrderCacheManager.dbOrderModel, null, null, null, null)
                }
            }
            // Table info updates re-read the bound desk and the button state.
            MessageType.TQ_TABLE_INFO_UPDATE -> queryTableStatus()
        }
    }

    override fun onClickModelForInputNum(model: ProductModel, inputNum: Double) {
        super.onClickModelForInputNum(model, inputNum)
        // Counts of zero or less are refused.
        if (inputNum <= 0) {
            toast(getString(R.string.add_count_error_zero))
            return
        }
        // In desk business, a non-weighed product that is not yet in the cart must meet
        // startSellCopies. For example, 2 with a minimum of 3 is refused, while a product already
        // in the cart may go below the minimum.
        if (!model!!.isWeighGoods && this.isDeskBusi && inputNum < model.startSellCopies &&
            !ShopCartManager.getInstance().hasThisProduct(model.goodsId)
        ) {
            toast(I18nUtils.getString(R.string.dialogs_sell_count_start) + StringHelp.formatDoubleCount(model.startSellCopies)) //"商品起售数量："
            return
        }
        // For packages, the line's child list is emptied or created, then refilled with one entry
        // per selected spec item, using that item's packageNumber as the count.
        val cartProductModel = ShopCartManager.getInstance().findByProductId(model.id)
        val productModel = cartProductModel.productModel
        if (productModel.isPackage) {
            //重新添加套餐明细
            if (cartProductModel.pckProductList != null) {
                cartProductModel.pckProductList.clear()
            } else {
                cartProductModel.pckProductList = ArrayList<CartProductModel>(10)
            }
            if (productModel.selectSpecItems != null) {
                for (key in productModel.selectSpecItems.keys) {
                    val list: List<SpecItemModel?> = productModel.selectSpecItems.get(key)!!
                    for (specItemModel in list) {
                        cartProductModel.pckProductList.add(
                            CartProductModel(
                                specItemModel!!.packageNumber, specItemModel.productModel
                            )
                        )
                    }
                }
            }
        }
        // This stock check compares only the typed count with goodsCount, not the other cart
        // lines.
        if (!model.isOverSold && model.isTakeSelf && inputNum > model.goodsCount) {
            toast(getString(R.string.inventory_shortage)) // 商品库存不足
            return
        }
        // The new count is applied by removing the old line by its uuid and adding a new line with
        // inputNum.
        ShopCartManager.getInstance().removeProduct(cartProductModel.productModel.uuid, false)
        ShopCartManager.getInstance().addProduct(
            CartProductModel(inputNum, productModel), true
        )
    }


    fun onWindowFocusChanged(hasFocus: Boolean) {
        this.hasFocus = hasFocus
    }

    override fun readNFCCardNo(cardNo: String?) {
        if (isAlive() && hasFocus) {
            // While the member dialog is added, card numbers go to it; otherwise they are looked
            // up as product codes.
            if (vipDialog != null && vipDialog!!.isAdded) {
                vipDialog?.readNFCCardNo(cardNo)
            } else {
                findProductWithBarCode(cardNo)
            }
        }
    }

    override fun onScannerResult(result: String?) {
        if (isAlive() && hasFocus) {
            // The scan field is cleared on every result. While the search layout is visible,
            // results are not looked up at all.
            binding?.redIntEt?.setText("")
            if (binding?.searchProductLy?.visibility == View.VISIBLE) {
                if (TextUtils.isEmpty(result)) {
                    return
                }
            } else {
                findProductWithBarCode(result)
            }
        }
    }


}
