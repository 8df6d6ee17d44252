/*
 * Builds an ordering screen that stacks a goods list and a coach list in one container and shows a
 * cart bar along the bottom. switchMenu decides which of the two lists is visible. The cart bar's
 * amounts and badge come from the ShopCartManager singleton. They are redrawn in initView and
 * again on each order-product cart event from EventBus. The cart button opens or closes a bottom
 * dialog. The checkout button requires an open table and a non-empty cart before it goes on to
 * table selection or the confirm screen. The desk model must be set through newInstance before
 * initView runs, because initView passes it on to both child fragments.
 */
package com.talvatia.pay.saas.fragment.zztq

import android.Manifest
import android.graphics.Paint
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.fragment.app.FragmentManager

import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.activity.TQConfirmDishsActivity
import com.talvatia.pay.saas.cart.CartHelps
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentTqProductBinding
import com.talvatia.pay.saas.delegate.HeavyActionDelegate
import com.talvatia.pay.saas.dialog.TQBottomProductDialog
import com.talvatia.pay.saas.fragment.BaseFragment
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.DeskActionWorkManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.message.ShopCartMessage
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.MmkvUtil
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.baselibrary.util.FyRes

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.talvatia.pay.saas.constants.AppConst

class TQProductFragment : BaseFragment() {

    companion object {
        /**
         * The model is stored before the fragment is attached. Passing null leaves deskInfoModel
         * null, so both children get a null model and checkout stops at the open-table check.
         */
        fun newInstance(model: DeskInfoModel? = null): TQProductFragment {
            val fg = TQProductFragment()
            if (model != null) {
                fg.deskInfoModel = model
            }
            return fg
        }
    }

    lateinit var binding: FragmentTqProductBinding
    private var deskInfoModel: DeskInfoModel? = null
    private var productListFragment: TQGoodsFragment? = null
    private var coachListFragment: TQCoachFragment? = null
    private var fragmentManager: FragmentManager? = null
    private var bottomPopWindows: TQBottomProductDialog? = null
    private var heavyActionDelegate: HeavyActionDelegate? = null
    /**
     * This value is passed to the goods fragment. At checkout, a value of 1 on a desk project
     * sends the user to the table-selection dialog instead of the confirm screen.
     */
    private var selectType = 0
    override fun contentViewId(): Any {
        binding = FragmentTqProductBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // One delegate is shared by the goods fragment and by checkout, which calls its
        // selectTableDialog.
        heavyActionDelegate = HeavyActionDelegate(WeakReference(mContext as BaseActivity), true)
        val transaction = childFragmentManager.beginTransaction()
        productListFragment = TQGoodsFragment()
        productListFragment!!.setHeavyActionDelegate(heavyActionDelegate!!)
        productListFragment?.setModel(deskInfoModel)
        productListFragment?.setSelectType(selectType)
        // Both children are added to contentFl and stay visible together until switchMenu hides
        // one of them. Each is tagged with its simple class name.
        transaction.add(R.id.contentFl, productListFragment!!, productListFragment!!::class.java.simpleName)

        coachListFragment = TQCoachFragment()
        coachListFragment?.setModel(deskInfoModel)
        transaction.add(R.id.contentFl, coachListFragment!!, coachListFragment!!::class.java.simpleName)
        // If the state is already saved, the commit can be lost without an exception.
        transaction.commitAllowingStateLoss()
        // This registration is paired with the unregister in onDestroyView.
        EventBusHelp.register(this)
        productListFragment?.listener = object : TQGoodsFragment.BtnClickListener {
            override fun clickScanBtn() {
                // Camera and storage permissions are requested with a rationale text, and request
                // code 2 identifies this request.
                appRequestPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    I18nUtils.getString(R.string.wei_le_sao_shang_pin_tiao_ma_cha_xun_shang_pin_xin_xi_dxu_yao_kai_qi_pai_zhao_quan_xian),
                    2
                )
            }
        }
        // The total amount is struck through so it reads as the price before discount, beside the
        // pay amount.
        binding.bottomRL.totalAmtTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
        binding.bottomRL.cartShopIv.setOnClickListener(this)
        binding.bottomRL.goBillTv.setOnClickListener(this);
        updateBottomCartUI()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            //购物车
            R.id.cartShopIv -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                // When getProductNoExtList returns an empty list, no dialog is built.
                if (ShopCartManager.getInstance().getProductNoExtList().size <= 0) {
                    return
                }
                // The dialog is built on demand, using desk id -1 when there is no desk. Its
                // dismiss listener clears the field so the next click builds a fresh dialog, and
                // it asks the goods list to recheck its member info.
                if (bottomPopWindows == null) {
                    bottomPopWindows = TQBottomProductDialog(
                        mContext,
                        1,
                        deskInfoModel?.id ?: -1
                    )
                    bottomPopWindows?.setOnDismissListener {
                        bottomPopWindows = null
                        productListFragment!!.checkMemberInfoView()
                    }
                }

                // A click while the dialog is showing closes it; otherwise the dialog opens.
                if (bottomPopWindows?.isShowing!!) {
                    bottomPopWindows?.dismiss()
                    bottomPopWindows = null
                } else {
                    //获取在当前视图中的按钮位置
                    val location = IntArray(2)
                    binding.bottomRL.bottomLayout.getLocationOnScreen(location)
                    // This is the distance from the bar's top edge to the bottom of the screen.
                    // For example, a 1920 px screen with the bar top at y 1760 gives 160, so with
                    // Gravity.BOTTOM the dialog sits just above the bar.
                    val height = resources.displayMetrics.heightPixels - location[1]
                    bottomPopWindows?.showAtLocation(binding.contentFl, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, height)
                }

            }

            //去结算
            R.id.goBillTv -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                // The checks run in this order: open table, clearing of the saved copy, then cart
                // count. So a closed table stops checkout before anything is cleared.
                if (!isTableOpen()) {
                    toast(I18nUtils.getString(R.string.qing_xian_kai_tai))
                    return
                }
                // Only the desk's saved copy of the cart is cleared; the count read next is the
                // cart in memory, which that leaves as it is.
                DeskActionWorkManager.getInstance().clearCartProductList(deskInfoModel)
                if (ShopCartManager.getInstance().getTotalCount() <= 0) {
                    //你还没有选择商品
                    toast(FyRes.getString(R.string.toast_you_not_select_product))
                    return
                }
                if (selectType == 1 && LMAppConfig.isDeskProject()) {
                    heavyActionDelegate!!.selectTableDialog(true)
                } else {
                    // The desk is re-read by termId inside the callback given to saasDeskState,
                    // and that record is what the confirm screen receives, not deskInfoModel.
                    DataManager.getInstance().saasDeskState(deskInfoModel!!.termId) {
                        val model = SqliteProductManager.getInstance()
                            .findDeskInfo(deskInfoModel!!.termId)
                        TQConfirmDishsActivity.toThere(mContext as BaseActivity, model)
                    }
                }
                // After 200 ms the dialog is closed if it is still showing. The field is not
                // cleared here, because the dismiss listener does that.
                binding.bottomRL.goBillTv.postDelayed({
                    if (bottomPopWindows != null && bottomPopWindows!!.isShowing()) {
                        bottomPopWindows?.dismiss()
                    }
                }, 200)
            }

        }
    }

    /**
     * This returns false when there is no desk or no stored record. Any stored state other than
     * "00" counts as open.
     */
    private fun isTableOpen(): Boolean {
        return if (deskInfoModel == null) false else SqliteProductManager.getInstance()
            .findDeskInfo(deskInfoModel!!.termId)?.let { it.getTableState() != "00" } ?: false
    }

    /**
     * The refresh is only forwarded to both child lists. Before initView the fields are null, and
     * the call does nothing.
     */
    fun refreshDesk() {
        productListFragment?.updateTable()
        coachListFragment?.updateTable()
    }

    protected fun updateBottomCartUI() {
        // An open cart dialog is refreshed together with the bar.
        if (bottomPopWindows != null && bottomPopWindows!!.isShowing) {
            bottomPopWindows!!.updateData()
        }

        val number = ShopCartManager.getInstance().getNewProductCount()
        if (number > 0) {
            binding.bottomRL.payAmtTv.visibility = View.VISIBLE
            binding.bottomRL.totalAmtTv.visibility = View.VISIBLE
            binding.bottomRL.payAmtTv.text =
                StringHelp.formatSymbolMoneyFen(ShopCartManager.getInstance().getNewDisAmt())
            binding.bottomRL.totalAmtTv.text =
                StringHelp.formatSymbolMoneyFen(ShopCartManager.getInstance().getNewAmt())
            binding.bottomRL.cartShopIv.isEnabled = true
            binding.bottomRL.goBillTv.setBackgroundResource(R.drawable.bg_tq_open_table)

        } else {
            binding.bottomRL.cartShopIv.isEnabled = false

            //结算中心隐藏
            binding.bottomRL.payAmtTv.visibility = View.INVISIBLE
            binding.bottomRL.totalAmtTv.visibility = View.INVISIBLE
            binding.bottomRL.goBillTv.setBackgroundResource(R.drawable.bg_tq_open_table_gray)
            // With an empty cart, the order count label is shown only when it already holds text.
            if (TextUtils.isEmpty(binding.bottomRL.orderCountTv.text)) {
                binding.bottomRL.orderCountTv.visibility = View.GONE
            } else {
                binding.bottomRL.orderCountTv.visibility = View.VISIBLE
            }
        }
        // The badge shows numbers below 100 through formatDoubleCount, and 100 to 999 as a whole
        // number (for example, 250 shows as "250"). Anything above 999 shows dots.
        var count = ""
        if (number < 100) {
            count = StringHelp.formatDoubleCount(number)
        } else if (number <= 999) {
            count = "" + number.toLong()
        } else {
            count = "•••"
        }
        //购物车数量
        binding.bottomRL.countTv.text = count
    }

    /**
     * Adding to the cart is left to CartHelps. The bar is then redrawn only if a SHOP_CART event
     * in the order-product scene arrives.
     */
    protected fun onSelectProduct(model: ProductModel?, fromScan: Boolean, preCount: Double) {
        //添加到购物车
        CartHelps.addProductToCart(mContext as BaseActivity, model, fromScan, preCount)
    }

    /**
     * 在商品列表与教练列表之间切换
     */
    public fun switchMenu(type: String) {
        // "1" shows the goods list and hides the coach list, "0" does the reverse, and any other
        // value does nothing. This needs initView to have run first, or the !! calls throw.
        if (type == "1") {
            val transaction = childFragmentManager.beginTransaction()
            transaction.show(productListFragment!!)
            transaction.hide(coachListFragment!!)
            transaction.commitAllowingStateLoss()
        } else if (type == "0") {
            val transaction = childFragmentManager.beginTransaction()
            transaction.show(coachListFragment!!)
            transaction.hide(productListFragment!!)
            transaction.commitAllowingStateLoss()
        }

    }

    override fun onDestroyView() {
        EventBusHelp.unregister(this)
        super.onDestroyView()
    }

    private fun queryBindTable() {
        // A null shopId produces the key suffix "null".
        LMAppConfig.saveTableKey = "save_show_table_" + LoginCtrl.getInstance().userModel?.shopId
        val json = MmkvUtil.get("TQ_BIND_TABLE", "")
        // An empty stored string keeps the current desk. Otherwise, only this fragment's
        // deskInfoModel is replaced, which later checkouts and new cart dialogs use.
        if (json.isNotEmpty()) {
            deskInfoModel = ObjectJsonMapper.parseJsonObject(json, DeskInfoModel::class.java)
        }
    }

    /**
     * Events are delivered on the main thread, so the views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(message: BaseMessage) {
        super.onEventMainThread(message)
        when (message.what) {
            // 重新读取绑定的排台
            MessageType.TQ_TABLE_INFO_UPDATE -> {
                queryBindTable()
            }

            // 关闭购物车弹窗
            MessageType.MAIN_BOTTOM_CHANGE -> {
                if (bottomPopWindows != null && bottomPopWindows!!.isShowing) {
                    bottomPopWindows!!.dismiss()
                    bottomPopWindows = null
                }
            }

            // 购物车变更
            MessageType.SHOP_CART -> {
                val eventMsg = message as ShopCartMessage
                // Cart changes from other scenes are ignored, and only order-product changes
                // redraw the bar.
                if (eventMsg.sceneType != AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES) {
                    return
                }
                updateBottomCartUI()
            }
        }
    }
}
