/*
 * Runs a batch category assignment. A product picker fills the screen, and its selection leads
 * either to a category dialog or, in the retail app, to a web page whose choice comes back as a
 * GoodsTypeSelectMessage. The chosen goods ids and category ids then go through a shop-scope
 * decision, which may open a shop picker, before bindProductType sends one batch request. Goods
 * ids for the web path wait in tempGoodsIds until the message arrives, so the message is acted on
 * only after that path has run. A successful bind clears the local product store and closes the
 * screen.
 */
package com.talvatia.pay.saas.activity.product

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils

import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.activity.webviewAc.WebViewFuncActivity
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityBatchSellOutBinding
import com.talvatia.pay.saas.fragment.product.SelectProductSyncShopFragment
import com.talvatia.pay.saas.fragment.product.SelectProductTypeFragment
import com.talvatia.pay.saas.fragment.product.SelectSpShopProductFragment
import com.talvatia.pay.saas.listener.SelectProductOrTypeListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.message.GoodsTypeSelectMessage
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.model.ShopGroupModel
import com.talvatia.pay.saas.model.ShopInfoModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils

/**
 * 商品批量类目
 */
class BactBindProductTypeActivity : BaseActivity() {
    lateinit var binding: ActivityBatchSellOutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
        binding = ActivityBatchSellOutBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        supportFragmentManager.beginTransaction().run {
            val fragment = SelectSpShopProductFragment.newInstance()
            fragment.btnTxt = I18nUtils.getString(R.string.next)
            fragment.inActivity = true
            fragment.selectListener = object : SelectProductOrTypeListener {
                override fun selectedCallback(
                    list: MutableList<Long>,
                    map: MutableMap<Long, String>,
                    isGoodsId: Boolean
                ) {
                    // Nothing proceeds without a selection: the user sees a toast and stays on the
                    // picker.
                    if (list.isEmpty()) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_shang_pin_i))
                    } else {
                        if (LMAppConfig.isRetailApp()){
                            // In the retail app the category is picked on a web page, so the goods
                            // ids are kept in tempGoodsIds for onEventMainThread to use when a
                            // GoodsTypeSelectMessage arrives.
                            WebViewFuncActivity.toThere(activity, LMAppConfig.getNewH5Url() + "#/goods_type_select", "")
                            tempGoodsIds = map.keys.toMutableList()
                        }else {
                            showSelectTypeFragment(map.keys.toMutableList())
                        }
                    }
                }
            }
            // The picker is added into R.id.content as the whole screen, and
            // commitAllowingStateLoss lets the transaction go through even after state has been
            // saved.
            add(R.id.content, fragment, fragment.javaClass.simpleName)
            commitAllowingStateLoss();
        }
    }

    /**
     * Holds the category dialog so the confirm listener can be attached after show; each call of
     * showSelectTypeFragment replaces it with a new instance.
     */
    var selectGroupFragment: SelectProductTypeFragment? = null

    /**
     * These goods ids wait for a web category choice; while the list is empty, onEventMainThread
     * ignores category messages.
     */
    var tempGoodsIds:List<Long> = mutableListOf()

    private fun showSelectTypeFragment(goodsIdList: MutableList<Long>) {
        selectGroupFragment = SelectProductTypeFragment.newInstance(true)
        selectGroupFragment?.canNoSelect = false
        selectGroupFragment?.sunmitAndDismiss = false
        selectGroupFragment?.show(
            supportFragmentManager,
            "productType"
        )
        selectGroupFragment?.listener = object : SelectProductTypeFragment.OnComfirmListener {
            override fun callback(checkSet: Set<ProductTypeModel>?) {
            // A null set from the dialog yields an empty category id list, which is still passed
            // on to the shop step.
            val ids = ArrayList<Long>()
            if (null != checkSet) {
                for (value in checkSet) {
                    ids.add(value.typeId.toLong())
                }
            }

            val userModel = LoginCtrl.getInstance().userModel

            // A shop picker is needed only when the user has no shopId and the flag is false. A
            // null user model makes the flag test false, so it falls to the else branch with an
            // empty shop list.
            if (TextUtils.isEmpty(userModel?.shopId) && userModel?.is31WhiteMchntFlag() == false)
                selectSyncShop(goodsIdList, ids)
            else{
                // A single-shop user binds for its own shop only, e.g. shopId "12" gives [12];
                // otherwise an empty list is sent.
                val shopIds = if (userModel?.isSingleShop==true){
                    mutableListOf(userModel.shopId.toLong())
                }else mutableListOf<Long>()

                bindProductType(goodsIdList, ids, shopIds)
            }
            }
        }
    }

    private fun selectSyncShop(goodList: MutableList<Long>, types: MutableList<Long>) {
        // The loading dialog stays up through loadSPShopList. On success it is dismissed here, or
        // by bindProductType when the shop list is empty. On a failed load it is dismissed here.
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().loadSPShopList(true) {
            if (it.success) {
                // The result is cast to a pair of shop list and shop group list, and only the
                // shops are used here.
                val pair = it.obj as Pair<List<ShopInfoModel>, List<ShopGroupModel>>
                if (pair.first.isNotEmpty()) {
                    ActivityManager.getInstance().dismissDialog()
                    SelectProductSyncShopFragment.newInstance().run {
                        hideOnOFF = true
                        setData(pair.first)
                        showNow(supportFragmentManager, "select_sync_shop")
                        listener = object : SelectProductSyncShopFragment.OnComfirmListener {
                            override fun callback(params: SelectProductSyncShopFragment.SyncParams) {
                                val tempShopIds = arrayListOf<Long>()
                                // An empty selection in the picker still binds, with an empty shop
                                // list rather than null.
                                if (params.models.isEmpty()) {
                                    bindProductType(goodList, types, tempShopIds)
                                } else {
                                    for (m in params.models) {
                                        // Only ShopInfoModel entries contribute ids; other entries
                                        // in params.models are skipped.
                                        if (m is ShopInfoModel) {
                                            tempShopIds.add(m.shopId.toLong())
                                        }
                                    }
                                    bindProductType(goodList, types, tempShopIds)
                                }
                            }
                        }
                    }
                } else {
                    // With no shops to choose from, the bind is sent with null shops, unlike the
                    // empty list from the picker. bindProductType then dismisses the dialog left
                    // up above.
                    bindProductType(goodList, types, null)
                }
            } else {
                ActivityManager.getInstance().dismissDialog()
                AppInfoUtils.toast(it.msg)
            }
        }
    }

    private fun bindProductType(
        goodsIdList: List<Long>,
        typeIds: List<Long>,
        syncShops: List<Long>?
    ) {
        // Every response dismisses the loading dialog and toasts the server message, whether or
        // not the request succeeded.
        DataManager.getInstance().spBacthBindType(goodsIdList, typeIds, syncShops) {
            ActivityManager.getInstance().dismissDialog()

            AppInfoUtils.toast(it.msg)
            if (it.success) {
                // On success the local product store is cleared and the screen finishes one second
                // later, not at once.
                binding.root.postDelayed({
                    SqliteProductManager.getInstance().clearProductAll()
                    finish()
                }, 1000)
            }
        }
    }

    override fun onEventMainThread(message: BaseMessage?) {
        super.onEventMainThread(message)
        if (message is GoodsTypeSelectMessage && tempGoodsIds.isNotEmpty()){
            // A typeId holding the text "null" counts as no choice and binds nothing. Any other
            // value is parsed as a Long.
            if (message.typeId!="null") {
                val userModel = LoginCtrl.getInstance().userModel
                // Shops follow the same rule as the dialog path's else branch. No shop picker is
                // offered on this path.
                val shopIds = if (userModel?.isSingleShop == true) {
                    mutableListOf(userModel.shopId.toLong())
                } else mutableListOf<Long>()

                bindProductType(
                    tempGoodsIds,
                    mutableListOf(message.typeId.toLong()),
                    shopIds
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
