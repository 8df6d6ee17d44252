/*
 * Shows the workbench as a four-column grid of menu tiles and sends a tapped tile to its screen,
 * dialog or web page. The tiles come from the shared DCBMenuModels list. The permissionData getter
 * fills that list with only the models whose permission key passes the check, and the adapter is
 * built with that same list object. When a SYNC_SHOP_DATA message arrives on the main thread, the
 * getter refills the list and the adapter is told to redraw. The fragment registers with the event
 * bus in initView and unregisters in onDestroy.
 */
package com.talvatia.pay.saas.fragments

import android.view.View

import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.order.phone.R
import com.talvatia.pay.order.phone.databinding.FragmentOperateBinding
import com.talvatia.pay.saas.DCBMenuModel
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.activity.FastCashierActivity
import com.talvatia.pay.saas.activity.QueryMemberActivity
import com.talvatia.pay.saas.activity.SupportFuncMenuModel
import com.talvatia.pay.saas.activity.WineStoreActivity
import com.talvatia.pay.saas.activity.webviewAc.WebViewFuncActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.dialog.FindDeskByGoodsDialog
import com.talvatia.pay.saas.fragment.BaseFragment
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.FuncMenuManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.saas.constants.AppConst

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 工作台
 */
class OperateFragment : BaseFragment() {

    private var adapter: QuickAdapter<DCBMenuModel>? = null
    /**
     * Set in contentViewId. initView reads it, so initView must run after contentViewId.
     */
    lateinit var binding: FragmentOperateBinding

    companion object {
        fun newInstance(): OperateFragment {
            return OperateFragment()
        }
    }


    override fun contentViewId(): Any {
        binding = FragmentOperateBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        EventBusHelp.register(this)
        RecyclerViewUitl.setGrid(binding.operateRw, 4)
        binding.refreshRl.finishRefresh(1000)
        adapter = object : QuickAdapter<DCBMenuModel>(permissionData) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.layout_menu
            }

            override fun convert(holder: VH?, data: DCBMenuModel?, position: Int) {
                if (holder != null) {
                    val view =
                        holder.getView<View>(com.talvatia.pay.order.phone.R.id.imageIv)
                    if (view != null) {
                        // A null data item throws here through the non-null assertion on imgResId.
                        view.setBackgroundResource(data?.imgResId!!)
                    }
                }
                // The wine tile's label depends on the logged-in user. With a user model whose
                // isDeskBusi is false it shows the store string. Otherwise, for a desk business or
                // when there is no user, it shows the wine cupboard string.
                if (data === DCBMenuModel.STORE_WINE) {
                    var name = I18nUtils.getString(
                        com.talvatia.pay.ui.R.string.shift_wine_cupboard
                    )
                    if (LoginCtrl.getInstance().userModel != null && !LoginCtrl.getInstance()
                            .userModel.isDeskBusi
                    ) {
                        name = I18nUtils.getString(
                            com.talvatia.pay.ui.R.string.shift_store
                        )
                    }
                    if (holder != null) {
                        holder.setText(com.talvatia.pay.order.phone.R.id.txtTv, name)
                    }
                } else {
                    if (holder != null) {
                        holder.setText(com.talvatia.pay.order.phone.R.id.txtTv, data?.getName())
                    }
                }
                if (holder != null) {
                    val itemView = holder.itemView
                    // The listener is set again on each bind, so a reused view acts on the item it
                    // currently shows.
                    itemView?.setOnClickListener {
                        handleMenu(data!!)
                    }
                }
            }
        }
        binding.operateRw.adapter = adapter
        binding.refreshRl.setEnableLoadMore(false)
    }

    private fun handleMenu(menuModel: DCBMenuModel) {
        // Rapid repeated taps are dropped before any screen opens.
        if (ClickUtils.isFastDoubleClick()) return
        when (menuModel) {
            DCBMenuModel.RESERVE -> {
                // Builds the reservation page URL on the H5 base. For any type other than REPEASE,
                // the path is appended directly and ENV is set to test or uat, or left empty for
                // other types. For REPEASE, a slash is inserted only when the base lacks a
                // trailing one. For example, a base ending "pay" gives
                // "pay/reservationManagement?shortcut=true", while a base ending "pay/" gets no
                // extra slash.
                val registerUrl = StringBuilder()
                registerUrl.append(LMAppConfig.getH5URL())
                if (LMAppConfig.getUrlDataType() != AppConst.FyUrlDataType.REPEASE) {
                    registerUrl.append("reservationManagement?shortcut=true&ENV=")
                    if (LMAppConfig.getUrlDataType() == AppConst.FyUrlDataType.TEST) {
                        registerUrl.append("test")
                    } else if (LMAppConfig.getUrlDataType() == AppConst.FyUrlDataType.UAT) {
                        registerUrl.append("uat")
                    }
                } else {
                    val url = LMAppConfig.getH5URL()
                    if (!url.endsWith("/")) {
                        registerUrl.append("/")
                    }
                    registerUrl.append("reservationManagement?shortcut=true")
                }
                WebViewFuncActivity.toThere(requireActivity(), registerUrl.toString(), "")
            }

            DCBMenuModel.ORDER_LIST -> FuncMenuManager.funcAction(
                SupportFuncMenuModel.ORDER_LIST, mContext
            )

            DCBMenuModel.QUICK_PAY -> {
                // Fast cashier needs a temporary product in the local product store. If one
                // exists, the cashier opens at once. If not, a single-shop user is asked through a
                // confirm dialog whether to set it up, and any other user only gets a toast.
                val tempProduct =
                    SqliteProductManager.getInstance().findTempProduct()
                if (tempProduct == null) {
                    val userModel = LoginCtrl.getInstance().userModel
                    if (userModel != null && userModel.isSingleShop) {
                        val dialog = CommomDialog(
                            context,
                            I18nUtils.getString(com.talvatia.pay.saas.R.string.shi_fou_kai_tong_kuai_su_shou_yin_gong_neng_j)
                        )
                        dialog.setPositiveButton(I18nUtils.getString(com.talvatia.pay.ui.R.string.confirm))
                            .setNegativeButton(I18nUtils.getString(com.talvatia.pay.ui.R.string.cancel))
                            .setListener { _, isPositive ->
                                if (isPositive) {
                                    openFastCashier()
                                }
                                // The dialog is closed whichever button is pressed.
                                dialog.dismiss()
                            }
                        dialog.show()
                    } else {
                        AppInfoUtils.toast(I18nUtils.getString(com.talvatia.pay.saas.R.string.wei_zhao_dao_lin_shi_shang_pin_dzan_bu_neng_shi_yong_ci_gong_neng_dqing_dao_guan_li_ping_tai_tian_jia_iii))
                    }
                } else {
                    startActivity(FastCashierActivity::class.java)
                }
            }

            DCBMenuModel.ADD_MEMBER -> startActivity(QueryMemberActivity::class.java)
            DCBMenuModel.STORE_WINE -> {
                startActivity(WineStoreActivity::class.java)
            }

            DCBMenuModel.SEAR_DESK -> {
                val dialog =
                    FindDeskByGoodsDialog(
                        mainActivity
                    )
                dialog.show()
            }

            else -> {}
        }
    }

    private val DCBMenuModels: MutableList<DCBMenuModel> = ArrayList<DCBMenuModel>()
    /**
     * Each read clears DCBMenuModels and refills it from DCBMenuModel.getList(), keeping the order
     * and only the entries that pass actionCheckPermission. It then returns that same list object,
     * not a copy. The adapter was created with this object, so a read changes the data behind the
     * grid.
     */
    private val permissionData: List<DCBMenuModel>
        //获取权限数据
        get() {
            synchronized(DCBMenuModels) {
                DCBMenuModels.clear()
                val list = DCBMenuModel.getList()
                val listsize = list.size
                for (i in 0 until listsize) {
                    if (AppPermissionHelps.actionCheckPermission(list[i].permissionKey)) {
                        DCBMenuModels.add(list[i])
                    }
                }
            }
            return DCBMenuModels
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(message: BaseMessage) {
        super.onEventMainThread(message)
        if (message.what == MessageType.SYNC_SHOP_DATA) {
            // Read only for its side effect of refilling the list with current permissions before
            // the redraw.
            permissionData
            if (adapter != null) adapter!!.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelp.unregister(this)
    }

    private fun openFastCashier() {
        // Asks DataManager to create the temporary goods. The callback toasts the returned message
        // in every case and opens the cashier only on success.
        DataManager.getInstance().addTempGoods { status ->
            AppInfoUtils.toast(status.msg)
            if (status.success) {
                startActivity(FastCashierActivity::class.java)
            }
        }
    }
}
