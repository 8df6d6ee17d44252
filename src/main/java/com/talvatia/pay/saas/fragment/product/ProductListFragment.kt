/*
 * Shows the product catalogue for building a cart, either for a table (desk) order or for a
 * counter sale, and sends each way of picking a product into the shared ShopCartManager cart:
 * tapping, typing a quantity, the key-driven scan field, the scanner broadcast receiver and NFC
 * reads. initView wires the scan inputs, the receiver, the action menu and the member view.
 * Scanned codes go through findProductWithBarCode, which either adds a weighed pre-packed item,
 * starts payment for a pay code, or looks up products and passes them through selectProductModel
 * to onClickModel. The desk in mDeskModel, cartActionList and the cart are shared with the base
 * fragment and other screens, and SHOP_CART events recount the per-category selected quantities.
 * The receiver registered in initView is unregistered in onDestroy, and back handling decides
 * whether to save, discard or abandon the cart before finishing the host activity.
 */
package com.talvatia.pay.saas.fragment.product

import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elvishew.xlog.XLog
import com.talvatia.pay.ability.scan.HMSScanActivity
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.ConfirmDishsActivity
import com.talvatia.pay.saas.activity.NewCasiherActivity
import com.talvatia.pay.saas.activity.QueryMemberActivity
import com.talvatia.pay.saas.activity.product.AddNewProductActivity
import com.talvatia.pay.saas.activity.product.ocr.AiCountFragment
import com.talvatia.pay.saas.calc.AppCalcManager
import com.talvatia.pay.saas.cart.CartHelps
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.config.SSAppConfig
import com.talvatia.pay.saas.constants.VerifyAction
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.delegate.HeavyActionDelegate
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.dialog.LocalCartDialog
import com.talvatia.pay.saas.listener.OnScannerListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.DeskActionWorkManager
import com.talvatia.pay.saas.manager.DeskStateManager
import com.talvatia.pay.saas.manager.OrderCacheManager
import com.talvatia.pay.saas.manager.PrintManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.manager.TableCacheManager
import com.talvatia.pay.saas.message.BooleanMessage
import com.talvatia.pay.saas.message.ModelMessage
import com.talvatia.pay.saas.model.CartAction
import com.talvatia.pay.saas.model.CartActionModel
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.receiver.RedScanReceiver
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.OrderActionPopWindow
import com.talvatia.pay.saas.views.ProductListActionMenuDialog
import com.talvatia.pay.translate.I18nUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import com.talvatia.pay.saas.constants.MenuId
import com.talvatia.pay.saas.constants.AppConst

/**
 * 商品 列表
 */
class ProductListFragment : BaseProductTypeFragment(), OnScannerListener {

    /**
     * 展开子菜单
     */
    private var mOrderActionPopWindow: OrderActionPopWindow? = null

    /**
     * 接收 红外广播
     */
    var mReceiver: RedScanReceiver? = null
    /**
     * Set once in initView from the product-add permission. Together with the phone POS check and
     * the auto-add config flag, it decides whether a barcode that matches nothing offers to create
     * a new product.
     */
    private var canAddProduct = false
    /**
     * Set through setSelectType. A value of 1 hides the coupon button in initView and skips the
     * save-cart prompt on back. initView reads it, so it must be set before the view is built to
     * affect the button.
     */
    private var selectType = 0
    /**
     * Injected through setHeavyActionDelegate. While it is null, the "ca_6" menu action does
     * nothing because the call is made with a safe call.
     */
    private var heavyActionDelegate: HeavyActionDelegate? = null
    /**
     * Receives the scan-button and go-pay callbacks. While it is null, those taps are ignored.
     */
    var listener: BtnClickListener? = null

    /**
     * Fixed to the order-product scene. The same value is written into the product query params
     * and passed to the multi-match scan dialog.
     */
    override val scenesType: Int
        get() = AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES

    override fun initView() {
        super.initView()
        // The permission is read only here, so a change in permissions is not seen until the view
        // is built again.
        canAddProduct = AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_PRODUCT_ADD_ID)
        if (isDeskBusi) {
            // Runs before addDefProducts. That method adds default products only while the cart's
            // new-product list is null or empty.
            if (addLocalcacheProducts()) {
                toast(I18nUtils.getString(R.string.zhu_yi_bdang_qian_zhuo_tai_you_wei_xia_dan_shang_pin))
            }
            addDefProducts()
            if (!Build.MODEL.equals("APOS A9", true)) {
                binding?.scanIv?.visibility = View.VISIBLE
                binding?.scanIv?.setOnClickListener(this)
            }
        } else {
            if (!Build.MODEL.equals("APOS A9", true)) {
                binding?.scanIv?.visibility = View.VISIBLE
                binding?.scanIv?.setOnClickListener(this)
            }
        }

        // The key listener on redIntEt is installed only when neither Build.MANUFACTURER nor
        // Build.BRAND matches one of the two listed values (case-insensitive). On those devices,
        // codes typed into the field are not looked up by this listener.
        if (!"SUNMI".equals(
                        Build.MANUFACTURER,
                        ignoreCase = true
                ) && !"TEKPAL".equals(Build.BRAND, true)
        ) {
            // Text typed into redIntEt counts as one complete code when ENTER or FOCUS arrives. On
            // ACTION_DOWN the trimmed text is looked up and the field is cleared. Any other key
            // returns false, so its character still goes into the field.
            binding?.redIntEt?.setOnKeyListener(View.OnKeyListener { view, i, event ->
                var consume = false;
                if (i == KeyEvent.KEYCODE_ENTER || i == KeyEvent.KEYCODE_FOCUS) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        val code = binding?.redIntEt?.text?.toString()?.trim() ?: ""
                        XLog.i("扫码 EditText 监听的  =============>   code ： " + code)
                        if (code.isNotEmpty()) {
                            findProductWithBarCode(code)
                        }
                        // The field is cleared even when it was empty, so the next code does not
                        // get appended to leftover text.
                        binding?.redIntEt?.setText("")
                    }
                    // Both the down and the up event of ENTER/FOCUS are consumed, so these keys
                    // never reach other handlers or move focus.
                    consume = true;
                }
                consume
            })
        }

        // The receiver reports back through this fragment's OnScannerListener. It is registered on
        // the host activity, which is why onDestroy unregisters it from the same mainActivity.
        mReceiver = RedScanReceiver(this)
        mainActivity.registerReceiver(mReceiver, RedScanReceiver.newIntentFilter())

        // When the member is logged out from the member view, the view state is recomputed so the
        // login entry shows again.
        binding?.memberInfoView?.setOnVipExitListener { checkMemberInfoView() }

        // cartActionList is only appended to here. The hand icon is shown and wired only if at
        // least one action was added.
        loadCartAction()
        if (cartActionList.isEmpty()) {
            binding!!.handIv.visibility = View.GONE
        } else {
            binding!!.handIv.visibility = View.VISIBLE
            binding!!.handIv.setOnClickListener(this)
            // While the popup is open (handIv.tag non-null), ACTION_DOWN closes it and consumes
            // the gesture. This keeps the click that would follow from reaching showActionDialog
            // and opening the popup again. If the popup is closed, the touch passes on and the
            // click opens it.
            binding!!.handIv.setOnTouchListener(View.OnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (mOrderActionPopWindow != null) {
                        if (binding!!.handIv.tag != null) {
                            mOrderActionPopWindow?.dismiss()
                            binding!!.handIv.tag = null
                            return@OnTouchListener true
                        }
                    }
                }
                false
            })

        }
        // A selectType of 1 hides the coupon button. Its click listener is still attached below.
        if (selectType == 1) {
            binding?.couponConsumeTv?.visibility = View.GONE
        }
        binding?.couponConsumeTv?.setOnClickListener(this)

        // Runs a delayed check for empty categories. It is placed after the menu and view setup.
        checkAndAutoSyncProduct()
        postRestoreScannerFocus()
    }

    /**
     * Builds the action menu in order. A desk whose tableState is "01" gets the cancel entry, but
     * only if the permission allows it. If the desk also has isOpenStatus, "ca_6" and "ca_25" are
     * added, plus "ca_29" on POS devices when the user model allows table-code printing; these
     * three are added without a permission check. A non-desk order outside the OEM app gets
     * "ca_26". Outside the OEM app, "ca_27" always comes last. Example: a counter sale in the
     * normal app yields [ca_26, ca_27].
     */
    private fun loadCartAction() {
        if (isDeskBusi && mDeskModel != null && "01" == mDeskModel?.tableState) {
            addCartAction(
                cartActionList,
                CartAction.ORDER_CANCEL_DESK,
                R.mipmap.ic_order_action_cancel
            )
            // The comparison with true treats a null desk or a null flag as closed.
            if (mDeskModel?.isOpenStatus == true) {
                cartActionList.add(
                    CartActionModel(
                        R.mipmap.ic_order_action_change,
                        FyRes.getString(R.string.action_change_desk),
                        "ca_6"
                    )
                )
                cartActionList.add(
                    CartActionModel(
                        R.mipmap.ic_order_action_splicing,
                        FyRes.getString(R.string.action_join_desk),
                        "ca_25"
                    )
                )

                //打印台码 二维码
                if (CustomApplicaiton.isPosDevice && LoginCtrl.getInstance().userModel != null && LoginCtrl.getInstance().userModel.isCanPrintTableCode) {
                    cartActionList.add(
                        CartActionModel(
                            R.mipmap.pre_make_code,
                            I18nUtils.getString(R.string.da_yin_xia_dan_er_wei_ma),
                            "ca_29"
                        )
                    )
                }
            }
        } else if (!isDeskBusi && !LMAppConfig.isOEMKMApp()) {
            cartActionList.add(
                CartActionModel(
                    R.mipmap.ic_order_action_settlement,
                    I18nUtils.getString(R.string.xuan_ze_dao_gou_yuan),
                    "ca_26"
                )
            )
        }
        // Added after all desk-specific entries, so it is always the final menu item when present.
        if (!LMAppConfig.isOEMKMApp()) {
            cartActionList.add(
                CartActionModel(
                    R.mipmap.icon_ai_count,
                    I18nUtils.getString(R.string.aishu_qian),
                    "ca_27"
                )
            )
        }
    }

    /**
     * Checks once, 500 ms after setup. If productTypelList is still empty by then, it triggers the
     * empty-data view's button as if it were tapped. binding is read again inside the callback, so
     * a destroyed view leads to no action.
     */
    private fun checkAndAutoSyncProduct() {
        binding?.root?.postDelayed({
            if (productTypelList.isEmpty()) {
                binding?.emptyGoodsDataView?.clickBtn()
            }
        }, 500)
    }

    /**
     * Adds the entry only if the user holds the permission. The model comes from
     * CartActionModel.getCartActionModel for that id, with the given icon in place of its own.
     */
    private fun addCartAction(list: MutableList<CartActionModel>, action: String, icon: Int) {
        //手机 POS 项目的权限码按数字校验
        var checkAction: Any = if (LMAppConfig.isPhonePosProject()) {
            // In the phone POS project the action id must parse as a Long; otherwise toLong throws
            // NumberFormatException and the menu build fails.
            action.toLong()
        } else {
            action
        }
        if (AppPermissionHelps.actionCheckPermission(checkAction)) {
            val actionModel = CartActionModel.getCartActionModel(action)
            actionModel.icon = icon
            list.add(actionModel)
        }
    }

    /**
     * Mirrors the host window focus through onWindowFocusChanged. It starts as true. Scanner and
     * NFC input are dropped while it is false.
     */
    private var hasFocus: Boolean = true

    /**
     * Toggles the action popup, using handIv.tag as the open flag: non-null means shown. The popup
     * is created once, on first use. Later calls only show or dismiss that instance, anchored
     * below topLayout.
     */
    private fun showActionDialog() {
        if (cartActionList.isEmpty()) {
            return
        }
        if (mOrderActionPopWindow != null) {
            if (binding!!.handIv.tag != null) {
                mOrderActionPopWindow?.dismiss()
                binding!!.handIv.tag = null
            } else {
                mOrderActionPopWindow?.showAsDropDown(findViewById<View>(R.id.topLayout))
                binding!!.handIv.tag = true
            }
            return
        }
        // Selections from the popup are routed to doWorkAction. The desk model and the list are
        // passed in when the popup is created.
        mOrderActionPopWindow = OrderActionPopWindow(
                mDeskModel,
                null,
                { model -> doWorkAction(model) },
                cartActionList
        )
        mOrderActionPopWindow?.showAsDropDown(findViewById<View>(R.id.topLayout))
        binding!!.handIv.tag = true
    }

    /**
     * Dispatches a menu action by its actionId. Ids with no matching branch are ignored.
     */
    private fun doWorkAction(model: CartActionModel) {
        if (CartAction.ORDER_CANCEL == model.actionId || CartAction.ORDER_CANCEL_DESK == model.actionId) {
            orderCancel(null)
        } else if ("ca_6" == model.actionId) {
            // The old desk is captured first because the selection callback overwrites mDeskModel
            // before the old desk is cancelled.
            val fromDesk = mDeskModel
            // Opens the table picker with the state filter "00"/"04" and the current desk. On a
            // pick, the new desk becomes current, the old desk is cancelled with the change-table
            // reason, and the new desk is stored and broadcast as NOT_CONFIRM_DISH_CHANGE_DESK.
            heavyActionDelegate?.selectTableDialog(
                    false,
                    arrayOf("00",
                            "04"),
                    mDeskModel
            ) { dModel ->
                mDeskModel = dModel
                //先清除原来的桌位数据
                DataManager.getInstance().deskCancel(
                        fromDesk, I18nUtils.getString(R.string.wei_xia_dan_cai_pin_huan_zhuo), null
                )
                DeskActionWorkManager.getInstance().setDeskInfoModel(mDeskModel)
                EventBusHelp.post(ModelMessage(MessageType.NOT_CONFIRM_DISH_CHANGE_DESK, mDeskModel))
            }
        } else if ("ca_24" == model.actionId) {
            // Opens the same coupon dialog as the couponConsumeTv button.
            DialogUtils.showVerityCouponProduct(mainActivity, mDeskModel, isDeskBusi)
        } else if ("ca_29" == model.actionId) {
            //打桌印台码
            PrintManager.getInstance().printTableCustomQrCode(mDeskModel)
        } else if ("ca_26" == model.actionId) {
            //快餐开台--选择到岗员工
            DialogUtils.selectMechanicDialog(mainActivity, null, null)
        } else if ("ca_27" == model.actionId) {
            // The AI count screen needs a temporary product in the local database. Without one,
            // the user is told to sync or add it, and nothing opens.
            var dbTempProduct = SqliteProductManager.getInstance().findTempProduct()
            if (dbTempProduct == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_lin_shi_shang_pin_dqing_xian_tong_bu_huo_tian_jia_lin_shi_shang_pin_i))
                return
            }
            // The start time is stamped before showing. showNow adds the dialog at once, and the
            // callbacks are attached right after.
            var dg = AiCountFragment.getInstance()
            dg.timeS = System.currentTimeMillis();
            dg.showNow(childFragmentManager, "recognitionCount")
            dg.callBack = (object : AiCountFragment.CallBack {
                override fun goPay() {
                    // Forwards the dialog's pay request to the host through listener. Nothing
                    // happens if listener is null.
                    listener?.clickGoPay()
                }

                override fun closeView() {
                    // Removed with commitAllowingStateLoss, so closing still works after the host
                    // has saved its state.
                    childFragmentManager.beginTransaction().remove(dg).commitAllowingStateLoss()
                }
            })
        }
    }

    /**
     * Must be called before the change-table action is used, or that action does nothing.
     */
    fun setHeavyActionDelegate(heavyActionDelegate: HeavyActionDelegate) {
        this.heavyActionDelegate = heavyActionDelegate
    }

    /**
     * 取消点餐
     *
     * @param msg
     */
    private fun orderCancel(msg: String?) {
        // Cancellation is refused when the cached order belongs to this desk (same orderNo) and
        // already has entries in groupUuidPayMap. The user gets an alert to refund instead. If the
        // cached order is for another order number, this check is skipped.
        val deskModel = mDeskModel
        val orderModel = OrderCacheManager.orderModel
        if (deskModel != null && orderModel != null && orderModel.orderNo == deskModel.orderNo) {
            val payMap = orderModel.groupUuidPayMap
            if (!payMap.isEmpty()) {
                DialogUtils.showAlert(
                    mainActivity,
                    I18nUtils.getString(R.string.dang_qian_ding_dan_yi_zhi_fu_gyi_he_xiao_quan_dwu_fa_qu_xiao_dke_cao_zuo_tui_kuan_gche_xiao_i),
                    null
                )
                return
            }
        }
        // Without a caller message, the prompt depends on tableState: "01" uses one text, any
        // other state uses another. A null desk or name shows as "null" inside the brackets.
        var msg = msg
        if (msg == null) {
            if ("01" == deskModel?.tableState) {
                msg = "【" + deskModel?.tableNm + I18nUtils.getString(R.string.nzhuo_tai_yi_kai_tai_dnin_que_ding_che_xiao_kai_tai_ma_j)
            } else {
                msg = "【" + deskModel?.tableNm + I18nUtils.getString(R.string.nzhuo_tai_yi_jing_zai_jiu_can_zhong_dnin_que_ding_che_xiao_dang_qian_zhuo_tai_ma_j)
            }
        }
        // Reason choices come from the desk_cancel_ransons string array.
        val reasons = resources.getStringArray(R.array.desk_cancel_ransons)
        // After a reason is chosen, the desk is cancelled remotely. On success the dialog is
        // dismissed, with errors ignored. Then the desk is cleared locally and in
        // DeskStateManager, UPDATE_DESK is posted, ConfirmDishsActivity is removed and the host
        // finishes. On failure the status goes to handleHttpError, and the dialog stays.
        DialogUtils.showCancelReasonDialog(mainActivity, msg, reasons) { reason, di ->
            DataManager.getInstance().deskCancel(mDeskModel, reason) { status ->
                if (status.success) {
                    try {
                        di.dismiss()
                    } catch (e: Exception) {
                    }
                    Log.d(TAG, "重餐回到主界面")
                    // Cleared before the host finishes, so nothing later in this fragment acts on
                    // the cancelled desk.
                    mDeskModel = null
                    DeskStateManager.getInstance().setListenerDeskInfo(null)
                    EventBus.getDefault().post(BooleanMessage(MessageType.UPDATE_DESK, true))
                    ActivityManager.getInstance().removeActivity(ConfirmDishsActivity::class.java)
                    mainActivity.finish()
                } else {
                    ActivityManager.getInstance().handleHttpError(status)
                }
            }
        }
    }

    /**
     * Refreshes the table name and the member area on each resume, so changes made while another
     * screen was in front show up here.
     */
    override fun onResume() {
        super.onResume()
        if (mDeskModel != null) {
            binding?.titleTv?.text = mDeskModel?.tableNm
        }
        checkMemberInfoView()
    }

    /**
     * The member login entry shows only when the local config allows member login on the cart and
     * no member is set in AppCalcManager. The member view always receives the current member
     * (possibly null) and the desk.
     */
    fun checkMemberInfoView() {
        val canLoginMember = SSAppConfig.getLocalConfig().isCartCanLoginMember

        if (canLoginMember && AppCalcManager.getInstance().memberInfoModel == null) {
            binding?.titleMemberTv?.visibility = View.VISIBLE
            binding?.titleMemberTv?.setOnClickListener(this)
        } else {
            binding?.titleMemberTv?.visibility = View.GONE
        }
        binding?.memberInfoView?.setData(
            AppCalcManager.getInstance().memberInfoModel,
            mDeskModel
        )
    }

    private fun memberLogin() {
        // The observer is registered before the query screen opens. It removes itself as its first
        // step, so one query result is handled once.
        QueryMemberActivity.setCashierQueryObserver { queryMemberInfoModel ->
            QueryMemberActivity.clearCashierQueryObserver()
            mDeskModel?.orderNo?.let {
                // A customer record is sent only for order numbers above 100. For example, orderNo
                // 50 skips it, while 1001 sends it with the member's openId.
                if (it > 100L) {
                    DataManager.getInstance().customerRecord(it, queryMemberInfoModel?.openId, null)
                }
            }
            // The member is stored before checkMemberInfoView runs, so the login entry hides and
            // the member view shows the new member.
            AppCalcManager.getInstance().setMemberInfoModel(queryMemberInfoModel)
            checkMemberInfoView()

            // Cart listeners are notified only when the cart has new products.
            if (ShopCartManager.getInstance().hasNewProduct()) {
                ShopCartManager.getInstance().notifyChange()
            }

            // With a desk, the table cache is refreshed using the order found in SQLite by the
            // desk's actionId. Without a desk, the light cache is saved with the member attached.
            mDeskModel?.let {
                TableCacheManager.getInstance().refreshCacheModel(
                    it,
                    SqliteProductManager.getInstance().findOrder(it.actionId),
                    queryMemberInfoModel,
                    null
                )
            } ?: kotlin.run {
                TableCacheManager.getInstance()
                    .saveLightCache(false, OrderCacheManager.dbOrderModel, null, null, null, queryMemberInfoModel)
            }
        }
        QueryMemberActivity.toThereForCashierQuery(mainActivity, 0)
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
     * failures are caught and logged. This keeps super.onDestroy running.
     */
    override fun onDestroy() {
        try {
            val reference = mReceiver
            if (reference != null) {
                mainActivity.unregisterReceiver(reference)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Ignored once the fragment is no longer alive, or when there is no model. Temporary goods are
     * stamped with the current category id as a string before being added. The add passes false
     * and a count of 0.0.
     */
    override fun onClickModel(model: ProductModel?) {
        if (!isAlive() || model == null) {
            return
        }
        if (model.isTempGood) {
            model.typeId = typeId.toString() + ""
        }
        CartHelps.addProductToCart(mainActivity, model, false, 0.0)
    }

    //对购物车里面的 模拟操作
    override fun onClickModel(model: ProductModel?, isDelete: Boolean) {
        // Only the delete case does anything. It targets the last cart line with the same product
        // id; if there is none, nothing happens. The line's count drops by addSaleNum. If the
        // result is at most 0 or below startSellCopies, the line is removed; otherwise the count
        // is updated. Example: count 3, addSaleNum 1, startSellCopies 3 gives 2, so the line is
        // removed. A count of 5 becomes 4 and is kept.
        if (isDelete && model != null) {
            val index = ShopCartManager.getInstance().getNewProductList().indexOfLast {
                it.productModel.id == model.id
            }
            if (index == -1) {
                return
            }
            var product = ShopCartManager.getInstance().getNewProductList()[index];
            val count = product.count - product.productModel.addSaleNum
            if (count <= 0 || count < product.productModel.startSellCopies) {
                ShopCartManager.getInstance().removeIndexProduct(index)
            } else {
                addOrDeleteDish(index, count, product)
            }
        }
    }

    /**
     * Sets a new count on the cart line at index. Stock is checked only when the new count is at
     * least the cart-wide total for this goodsId, and the product is not oversold but is
     * isTakeSelf. Decreases skip the check.
     */
    private fun addOrDeleteDish(index: Int, count: Double, cartProductModel: CartProductModel) {

        //加减方式修改某个 item
        val hasCount = ShopCartManager.getInstance().getCountByProductId(cartProductModel.productModel.goodsId)
        if ((count >= hasCount) && (!cartProductModel.productModel.isOverSold && cartProductModel.productModel.isTakeSelf)) {
            // The projected total replaces this line's old count with the new one. Example:
            // hasCount 4, line count 4, new count 5, goodsCount 4 gives 5 − 4 + 4 = 5 > 4, so a
            // shortage toast is shown and nothing changes.
            if (count - cartProductModel.count + hasCount > cartProductModel.productModel.goodsCount) {
                toast(requireActivity().getString(R.string.inventory_shortage))
                return
            }
        }
        // The line model is changed in place and then pushed back at the same index so the cart
        // refreshes.
        cartProductModel.count = count
        ShopCartManager.getInstance().refreshProduct(index, cartProductModel)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Both the scan area and the scan icon hand the scan request to the host through listener.
        if (v.id == R.id.scanDishFl || v.id == R.id.scanIv) {
            /***
             * 扫码
             */
            listener?.clickScanBtn()
        } else if (v.id == R.id.titleMemberTv) {
            // Rapid repeated taps are ignored, so the member query screen does not open twice.
            if (ClickUtils.isFastDoubleClick())
                return
            memberLogin()
        } else if (v.id == R.id.handIv) {
            showActionDialog()
        } else if (v.id == R.id.couponConsumeTv) {
            DialogUtils.showVerityCouponProduct(mainActivity, mDeskModel, isDeskBusi)
        }
    }

    /**
     * Reuses one ProductQueryParams instance, overwriting its fields on each call. Each caller
     * therefore gets the same object with the most recent settings.
     */
    override fun getProductQueryParams(typeId: Long, queryTxt: String?): ProductQueryParams {
        if (productQueryParams == null) {
            productQueryParams = ProductQueryParams()
        }
        // Limits results to the user's allowed goods type ids. This is null when no user model is
        // logged in.
        productQueryParams!!.limitTypeIds = LoginCtrl.getInstance().userModel?.goodsTypeIdList
        productQueryParams!!.type = typeId
        productQueryParams!!.seachText = queryTxt
        productQueryParams!!.sceneType = scenesType
        //有禁用临时菜的校验项时 则排除临时菜品分类
        productQueryParams!!.hasTempGoods = AppPermissionHelps.hasVerityAction(VerifyAction.NO_TEMP_DISH).not()

        return productQueryParams!!

    }

    /**
     * Sets the desk, updates the title, and rebuilds areaTypes from the category ids bound to the
     * desk's area. The list is cleared first, so a null desk, an unknown area or a null
     * areaTypeIds leaves it empty.
     */
    fun setModel(deskInfoModel: DeskInfoModel?) {
        mDeskModel = deskInfoModel
        binding?.titleTv?.text = mDeskModel?.tableNm

        areaTypes.clear()
        deskInfoModel?.apply {
            SqliteProductManager.getInstance().findDeskArea(areaId)?.apply {
                if (areaTypeIds != null) {
                    areaTypes.addAll(areaTypeIds)
                    XLog.i("区域绑了分组 areaTypes  : $areaTypes")
                }
            }
        }
    }

    override fun clearData() {
        super.clearData()
    }

    /**
     * Opens the item action menu on the activity currently on top. Nothing opens when the model,
     * the adapter or a current activity is missing.
     */
    override fun onLongClickModel(adapter: RecyclerView.Adapter<*>?, model: ProductModel?, index: Int) {
        if (model == null)
            return
        if (adapter == null)
            return
        ActivityManager.getInstance().currentActivity?.also {
            ProductListActionMenuDialog(it, adapter, index, model).show()
        }
    }


    /**
     * 添加 后台设置的默认商品
     */
    private fun addDefProducts() {
        // Defaults are added only for a desk with tableState "01" that is not isClearAndOpen, and
        // only when the cart's new-product list is null or empty. A cart restored or already
        // filled keeps its contents. Every other state only logs.
        val model = mDeskModel
        if (model == null) {
            XLog.i("mDeskModel = null")
            return
        }
        //如果目前是 开台状态,也算加菜,所以 需要把设置的 需要默认加入的商品 直接加入购物车
        if ("01" == model.tableState && !model.isClearAndOpen) {
            val newProductList = ShopCartManager.getInstance().newProductList
            if (newProductList == null || newProductList.isEmpty()) {
                //如果购物车是空的,则把 开台需要默认加的 菜品,加入购物车
                CartHelps.addDefaultProducts(mDeskModel)
            }
            return
        }
        val tableState = model.tableState
        XLog.i("tableState : " + tableState + "  mDeskModel!!.isClearAndOpen :" + model.isClearAndOpen)
    }

    /**
     * @return 是否有保存的记录
     */
    private fun addLocalcacheProducts():Boolean {
        // Asks DeskActionWorkManager to load the cart stored for this desk. The returned value is
        // the constant false.
        DeskActionWorkManager.getInstance().loadCartProductList(mDeskModel)
        return false
    }

    /**
     * Fragments get no window-focus callback of their own, so the host must forward its
     * onWindowFocusChanged here. Regaining focus re-posts the scanner focus restore.
     */
    fun onWindowFocusChanged(hasFocus: Boolean) {
        this.hasFocus = hasFocus
        if (hasFocus) {
            postRestoreScannerFocus()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(messageEvent: BaseMessage) {
        super.onEventMainThread(messageEvent)
        when (messageEvent.what) {
            // Recomputes each category's selected quantity from scratch. Each count is reset to 0,
            // and each cart line's count is added to every category listed in its typeIdArray. The
            // break stops a line from counting twice for one category. Example: a line of 2 with
            // typeIdArray [5, 7] adds 2 to categories 5 and 7. Lines with a null typeIdArray are
            // skipped.
            MessageType.SHOP_CART -> {
                //更新 分类前端显示的 已选择的数量
                for (type in productTypelList) {
                    type.productCount = 0.0
                    // The !! makes a null new-product list throw here.
                    val productModels: List<CartProductModel> = ShopCartManager.getInstance().newProductList!!
                    for (model in productModels) {
                        if (model.productModel.typeIdArray == null) continue
                        for (tempTypeId in model.productModel.typeIdArray) {
                            if (tempTypeId == type.id) {
                                type.productCount = type.productCount + model.count
                                break
                            }
                        }
                    }
                }
                productTypeAdapter?.notifyDataSetChanged()
                // Counter sales save the light cache after each cart change. Desk orders do not.
                if (!isDeskBusi) {
                    TableCacheManager.getInstance().saveLightCache(
                        false,
                        OrderCacheManager.dbOrderModel,
                        null,
                        null,
                        null,
                        null
                    )
                }
            }
            MessageType.EDIT_PRODUCT -> {
                // After a product edit, product data is synced again.
                syncProduct()
            }
        }
    }

    /**
     * Replaces a cart line with a typed quantity. Zero or negative values are rejected. For desk
     * orders, a product that is not weighed and not yet in the cart must reach startSellCopies.
     * Example: startSellCopies 2 with input 1 shows the minimum-start toast.
     */
    override fun onClickModelForInputNum(model: ProductModel?, inputNum: Double) {
        super.onClickModelForInputNum(model, inputNum)
        if (inputNum <= 0) {
            toast(getString(R.string.add_count_error_zero))
            return
        }
        if (model == null) return
        val useStartSellCopies = !model.isWeighGoods && !ShopCartManager.getInstance().hasThisProduct(model.goodsId) //是否使用起售份数限制
        if (isDeskBusi && useStartSellCopies && inputNum < model.startSellCopies) {
            toast(I18nUtils.getString(R.string.dialogs_sell_count_start) + StringHelp.formatDoubleCount(model.startSellCopies))
            return
        }

        // The product is expected to already be in the cart. Its line is looked up by id, and that
        // line's product model is reused for the replacement.
        val cartProductModel = ShopCartManager.getInstance().findByProductId(model.id)
        val activityProductModel = cartProductModel.productModel

        //包装的菜品原来是选好的,需要替换成新的
        if (activityProductModel.isPackage) {
            // A package's sub-items are rebuilt from selectSpecItems, with one CartProductModel
            // per entry using its packageNumber and productModel. This runs before the stock
            // check, so a stock failure still leaves the rebuilt list on the old line.
            if (cartProductModel.pckProductList != null) {
                cartProductModel.pckProductList.clear()
            } else {
                cartProductModel.pckProductList = ArrayList(10)
            }
            if (activityProductModel.selectSpecItems != null) {
                for (key in activityProductModel.selectSpecItems.keys) {
                    val tempList = activityProductModel.selectSpecItems[key]!!
                    for (tempProductModel in tempList) {
                        cartProductModel.pckProductList.add(CartProductModel(tempProductModel.packageNumber, tempProductModel.productModel))
                    }
                }
            }
        }
        //判断库存不足
        if (!model.isOverSold && model.isTakeSelf && inputNum > model.goodsCount) {
            // Stock is compared against the typed quantity alone, not the cart-wide total, and
            // only for non-oversold isTakeSelf products.
            toast(getString(R.string.inventory_shortage))
            return
        }
        //用新的替换旧的
        ShopCartManager.getInstance().removeProduct(cartProductModel.productModel.uuid, false)
        ShopCartManager.getInstance().addProduct(CartProductModel(inputNum, activityProductModel), true)
    }

    /**
     * 收款条码
     * 商品条码
     */
    fun findProductWithBarCode(barCode: String?) {
        // Codes are tried in order: weighed pre-packed codes first, then pay codes for counter
        // sales only, then product barcodes. Empty input, or a fragment no longer alive, ends the
        // lookup at once.
        if (TextUtils.isEmpty(barCode) || !isAlive()) {
            return
        }
        //判断是否符合 称重商品条码
        val isPrePkgProduct = CartHelps.isPrePkgProduct(barCode, 1)
        // A pre-packed match carries both the product and the count encoded in the code. That
        // count is passed as the quantity.
        if (isPrePkgProduct != null) {
            CartHelps.addProductToCart(
                    mainActivity,
                    isPrePkgProduct.productModel,
                    true, isPrePkgProduct.count
            )
        } else {
            // Pay codes are only recognised outside desk orders. In desk mode, a code of that form
            // falls through to product lookup.
            if (!isDeskBusi && StringHelp.isPayCode(barCode)) {
                XLog.i("扫码枪扫码内容 支付码：$barCode")
                // 1.如果是支付条码扫描，走支付流程
                val totalCount = ShopCartManager.getInstance().getTotalCount()
                // Payment needs at least one item. The discount amount must not exceed
                // AppConst.MAX_AMT.
                if (totalCount <= 0) {
                    toast(I18nUtils.getString(R.string.nin_hai_mei_you_jia_gou_shang_pin_iii))
                    return
                }
                //优惠金额验证
                val newDisAmt = ShopCartManager.getInstance().getNewDisAmt()
                if (newDisAmt > AppConst.MAX_AMT) {
                    toast(I18nUtils.getString(R.string.ding_dan_jin_e_chao_xian))
                    return
                }
                // The scan screen is closed and the cart unlocked before the cashier opens with
                // the code. With no desk, orderNo.toString() passes "null".
                ActivityManager.getInstance().removeActivity(HMSScanActivity::class.java)
                ShopCartManager.getInstance().setLockCart(false)
                NewCasiherActivity.toThere(
                        mainActivity, mDeskModel?.orderNo.toString(),
                        "", mDeskModel?.termId, barCode
                )
            } else {
                //2.扫码商品流程
                XLog.i("扫码枪扫码内容 商品：$barCode")
                // Searches all categories (type 0, empty text). This overwrites the shared
                // productQueryParams with those values.
                val products =
                        SqliteProductManager.getInstance().getProductWithBarcode(barCode, getProductQueryParams(0, ""))
                if (products.isEmpty()) {
                    XLog.i("扫码 canAddProduct：" + canAddProduct + "  kaiguan:" + SSAppConfig.getLocalConfig().isAutoAddBarcodeProduct)
                    // Creating a product is offered only in the phone POS project, with add
                    // permission and the auto-add config on. Confirming opens
                    // AddNewProductActivity with JSON params holding barCode. Otherwise a
                    // not-found toast is shown.
                    if (LMAppConfig.isPhonePosProject() && canAddProduct && SSAppConfig.getLocalConfig().isAutoAddBarcodeProduct) {
                        ActivityManager.getInstance().removeActivity(HMSScanActivity::class.java)
                        DialogUtil.showHintDialog(
                            mainActivity, "",
                            I18nUtils.getString(
                                R.string.tiao_ma_byis_n_wei_zhao_dao_gai_shang_pin_dshi_fou_xin_zeng_gai_tiao_ma_shang_pin_j,
                                barCode
                            ), I18nUtils.getString(R.string.confirm), I18nUtils.getString(R.string.cancel)
                        ) { di, confirmed ->
                            if (confirmed) {
                                val intent = Intent(mainActivity, AddNewProductActivity::class.java)
                                intent.putExtra("params", JSONObject().put("barCode", barCode).toString())
                                mainActivity.startActivity(intent)
                            }
                            di.dismiss()
                        }
                    } else {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.wei_zhao_dao_gai_shang_pin))
                    }
                    return
                } else if (products.size == 1) {
                    // A single match is added directly. Several matches close the scan screen and
                    // let the user pick one, which then goes through the same checks.
                    selectProductModel(products[0])
                } else {
                    //大于1 需要选择
                    ActivityManager.getInstance().removeActivity(HMSScanActivity::class.java)
                    DialogUtils.showScanCodeMoreProductDialog(mainActivity, products, scenesType)
                    { productModel ->
                        selectProductModel(productModel)
                    }
                }
            }
        }
    }

    /**
     * Rejects sold-out products. For non-oversold isTakeSelf products it also rejects a goodsCount
     * of 0 or less; oversold products may go negative. Accepted products are flagged isScanCode
     * and added through onClickModel.
     */
    private fun selectProductModel(productModel: ProductModel?) {
        if(productModel == null){
            return
        }
        //判断更新条码商品状态
        val isTakeSelf = productModel.isTakeSelf
        if (productModel.isNotSell) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.gai_shang_pin_yi_gu_qing_iii))
            return
        }
        if (!productModel.isOverSold && isTakeSelf && productModel.goodsCount <= 0) {
            //超卖 可以为负数 ， 非买 则是 只要 <= 0 就是没货返回
            AppInfoUtils.toast(I18nUtils.getString(R.string.gai_shang_pin_ku_cun_bu_zu_iii))
            return
        }
        productModel.isScanCode = true
        onClickModel(productModel)
    }

    override fun onResumeCommon() {
        super.onResumeCommon()
        /**
         * 默认扫码枪获取焦点
         */
        postRestoreScannerFocus()
    }

    /*NFC红外第三方*/
    fun readNFCCardNo(cardNo: String?) {
        // Card numbers are handled as barcodes, but only while the fragment is alive and the
        // window has focus.
        if (isAlive() && hasFocus) {
            findProductWithBarCode(cardNo)
        }
    }

    /**
     * Scanner results are dropped while the fragment is not alive or the window lacks focus.
     * redIntEt is cleared so stray typed text does not mix with the next code. When the search bar
     * is visible, a non-empty result becomes the search text instead of a lookup.
     */
    override fun onScannerResult(result: String?) {
        if (isAlive() && hasFocus) {
            //搜索框可见时 填入搜索条件, 否则按条码查找商品
            binding?.redIntEt?.setText("");
            if (binding?.searchProductLy?.visibility == View.VISIBLE) {
                if (!TextUtils.isEmpty(result)) {
                    fillSearchByScannerResult(result)
                }
            } else {
                findProductWithBarCode(result)
            }
        }
    }


    /**
     * Only acts when the base class returns true. A desk order with items, and selectType not 1,
     * asks whether to keep the unsent items. Confirm saves them for the desk, cancel clears the
     * saved list; both then empty the cart and finish. A counter cart with items and a pending
     * light order asks before clearing that order. Otherwise the host just finishes.
     */
    override fun onBackAction(): Boolean {
        if (super.onBackAction()) {
            if (ShopCartManager.getInstance().getTotalCount() > 0
                    && isDeskBusi && selectType != 1
            ) {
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
            } else if (ShopCartManager.getInstance().getTotalCount() > 0 && ShopCartManager.getInstance()
                            .hasLightOrderModel()
            ){
                DialogUtils.showWarnDialog(ActivityManager.getInstance().currentActivity, "", I18nUtils.getString(
                            R.string.dang_qian_you_wei_zhi_fu_ding_dan_dshi_fou_qu_xiao_zhi_fu_j), null
                ) { di, isSure ->
                    ShopCartManager.getInstance().clearLightOrderModel()
                    di.dismiss()
                    mainActivity.finish()
                }
            } else {
                mainActivity.finish()
            }
        }
        // Returns true whatever happened above, so the back press is never passed on.
        return true
    }

    fun setSelectType(selectType: Int) {
        this.selectType = selectType
    }


    /**
     * Implemented by the host to handle the scan button and the AI count screen's pay request.
     */
    interface BtnClickListener {
        fun clickScanBtn()

        fun clickGoPay()
    }
}
