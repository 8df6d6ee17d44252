/*
 * Lets the user change the sell state of several goods at once. A product-selection fragment is
 * added over the content area, and the goods it returns open a BatchChangeSellFragment dialog that
 * yields two flags: cashier selling and mini-program selling. Depending on the logged-in user's
 * shop id and flags, the change is sent in one of three ways: after the user picks sync shops from
 * a loaded shop list, for the user's own single shop, or with no sync shop list. The goods id list
 * from the selection callback is passed unchanged through every step, and the activity finishes
 * only when the update request succeeds.
 */
package com.talvatia.pay.saas.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityBatchSellOutBinding
import com.talvatia.pay.saas.fragment.product.BatchChangeSellFragment
import com.talvatia.pay.saas.fragment.product.SelectProductSyncShopFragment
import com.talvatia.pay.saas.fragment.product.SelectSpShopProductFragment
import com.talvatia.pay.saas.listener.SelectProductOrTypeListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.ShopGroupModel
import com.talvatia.pay.saas.model.ShopInfoModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.params.SyncUpdateGoodsFiledParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils
import kotlin.Pair

/**
 * 商品批量沽清设置页面
 */
class BatchProductUpDownSellActivity : BaseActivity() {

    companion object {
        /**
         * 沽清
         */
        const val SELL_OUT_ON = "沽清"

        /**
         * 沽清恢复正常
         */
        const val SELL_OUT_OFF = "沽清正常"
    }

    lateinit var binding: ActivityBatchSellOutBinding

    var mUserModel: UserModel? = null

    var batchChangeSellStateFragment: BatchChangeSellFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
        binding = ActivityBatchSellOutBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {

        val beginTransaction = supportFragmentManager.beginTransaction()

        val mSelectSpShopProductFragment = SelectSpShopProductFragment.newInstance()
        mSelectSpShopProductFragment.inActivity = true
        mSelectSpShopProductFragment.btnTxt = I18nUtils.getString(R.string.next)
        mUserModel = LoginCtrl.getInstance().userModel
        mSelectSpShopProductFragment.selectListener = object : SelectProductOrTypeListener {
            // Only the map's keys are forwarded as goods ids; list and isGoodsId are not used
            // here.
            override fun selectedCallback(list: MutableList<Long>, map: MutableMap<Long, String>, isGoodsId: Boolean) {
                // 选择数据回调
                showChangeSellStateFragment(map.keys.toMutableList())
            }
        }


        //商品列表
        beginTransaction.add(
            android.R.id.content, mSelectSpShopProductFragment,
            mSelectSpShopProductFragment.javaClass.simpleName
        )
        // commitAllowingStateLoss lets the add go through even after the state has been saved, at
        // the cost of the transaction not being restored.
        beginTransaction.commitAllowingStateLoss()


    }

    private fun selectSyncShop(
        goodsIdList: List<Long>, isCashierSell: Boolean, isXcxSell: Boolean
    ) {
        // The loading dialog is dismissed first thing in the callback, whether the shop list
        // loaded or not.
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().loadSPShopList(true) {
            ActivityManager.getInstance().dismissDialog()
            if (it.success) {
                // Unchecked cast: the result object is taken to be a pair of a shop list and a
                // shop group list, and only the shop list is used.
                val pair = it.obj as Pair<MutableList<ShopInfoModel>, MutableList<ShopGroupModel>>
                // With no shops to choose from, the update is sent straight away with a null sync
                // list instead of showing an empty picker.
                if (pair.first.isNotEmpty()) {
                    val selectProductSyncShopFragment = SelectProductSyncShopFragment.newInstance()
                    selectProductSyncShopFragment.hideOnOFF = true
                    selectProductSyncShopFragment.setData(pair.first)
                    selectProductSyncShopFragment.showNow(
                        supportFragmentManager, "select_sync_shop"
                    )
                    selectProductSyncShopFragment.listener = object : SelectProductSyncShopFragment.OnComfirmListener {
                        override fun callback(params: SelectProductSyncShopFragment.SyncParams) {
                            val syncShopIdList: MutableList<Long> = ArrayList()
                            if (params.models.isNotEmpty()) {
                                // Only ShopInfoModel entries give shop ids, so any other model
                                // type in the confirmed selection is skipped. An empty selection
                                // still sends the update, with an empty list.
                                for (any in params.models) {
                                    if (any is ShopInfoModel) {
                                        syncShopIdList.add(any.shopId)
                                    }
                                }
                            }
                            syncUpdateGoodsFiled(
                                goodsIdList, syncShopIdList, isCashierSell, isXcxSell
                            )
                        }
                    }
                } else {
                    syncUpdateGoodsFiled(
                        goodsIdList, null,
                        isCashierSell, isXcxSell
                    )
                }
            } else {
                AppInfoUtils.toast(it.msg)
            }
        }
    }

    private fun showChangeSellStateFragment(goodsIdList: List<Long>) {
        // A new dialog instance is created on each selection, replacing the earlier reference.
        batchChangeSellStateFragment = BatchChangeSellFragment.newInstance()
        batchChangeSellStateFragment?.selectGoodsIdList?.clear()
        batchChangeSellStateFragment?.selectGoodsIdList?.addAll(goodsIdList)
        batchChangeSellStateFragment?.show(supportFragmentManager, "BatchChangeSellFragment")

        batchChangeSellStateFragment?.listener = object : BatchChangeSellFragment.OnActionListener {
            override fun callBack(isCashierSell: Boolean, isXcxSell: Boolean) {
                val userModel = LoginCtrl.getInstance().userModel
                // No shop id and the flag false leads to the sync-shop picker. A single-shop user
                // with a shop id syncs to that one shop, for example "1024" becomes [1024]. Every
                // other user sends null.
                if (TextUtils.isEmpty(userModel?.shopId) && userModel?.is31WhiteMchntFlag() == false) {
                    // 非白名单商户 选择同步门店
                    selectSyncShop(goodsIdList, isCashierSell, isXcxSell)
                } else if (userModel.isSingleShop && !TextUtils.isEmpty(userModel.shopId)) {
                    // 单门店商户 设置同步门店
                    syncUpdateGoodsFiled(
                        goodsIdList, mutableListOf(userModel.shopId.toLong()),
                        isCashierSell, isXcxSell
                    )
                } else {
                    syncUpdateGoodsFiled(
                        goodsIdList, null, isCashierSell, isXcxSell
                    )
                }
            }
        }

    }

    /**
     * 变更沽清状态
     */
    private fun syncUpdateGoodsFiled(
        goods: List<Long>, syncShops: List<Long>?, isCashierSell: Boolean, isXcxSell: Boolean
    ) {
        val dataManager = DataManager.getInstance()
        val params = SyncUpdateGoodsFiledParams()
        params.goodsIdList = goods.toMutableList()
        params.syncShopIdList = syncShops?.toMutableList()
        // Each flag maps to "01" when true and "00" when false. For example, cashier true and
        // mini-program false give cashierSellState "01" and sellState "00".
        if (isCashierSell) {
            params.cashierSellState = "01"
        } else {
            params.cashierSellState = "00"
        }
        if (isXcxSell) {
            params.sellState = "01"
        } else {
            params.sellState = "00"
        }
        val userModel = LoginCtrl.getInstance().userModel
        // An empty shop id sends 0 as the operating shop; otherwise the numeric string is parsed.
        if (TextUtils.isEmpty(userModel.shopId)) {
            params.senOpeShopId = 0
        } else {
            params.senOpeShopId = userModel.shopId!!.toLong()
        }
        dataManager.syncUpdateGoodsFiled(params) {
            // The server message is toasted in both cases, but the page closes only on success, so
            // a failed update leaves the user where they can try again.
            AppInfoUtils.toast(it.msg)
            if (it.success) {
                finish()
            }
        }
    }
}
