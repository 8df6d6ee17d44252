/*
 * Marks a batch of products as sold out. A product picker fills the screen, and its selection goes
 * through a shop-scope decision, possibly via a shop picker, to sellOut. sellOut sends one
 * request. On success it also flags the matching local products as sold out when specific shops
 * were targeted, then closes the screen.
 */
package com.talvatia.pay.saas.activity.product

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils

import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityBatchSellOutBinding
import com.talvatia.pay.saas.fragment.product.SelectProductSyncShopFragment
import com.talvatia.pay.saas.fragment.product.SelectSpShopProductFragment
import com.talvatia.pay.saas.listener.SelectProductOrTypeListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.ShopGroupModel
import com.talvatia.pay.saas.model.ShopInfoModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils

/**
 * 批量沽清
 */
class BactSellOutActivity : BaseActivity() {
    lateinit var binding: ActivityBatchSellOutBinding
    var mUserModel: UserModel? = null

    companion object {
        const val SELL_OUT_ON = "沽清"
        const val SELL_OUT_OFF = "沽清正常"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
        binding = ActivityBatchSellOutBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        supportFragmentManager.beginTransaction().run {
            val fragment = SelectSpShopProductFragment.newInstance()
            fragment.inActivity = true
            fragment.btnTxt = I18nUtils.getString(R.string.function_inventory)
            // This value is stored in mUserModel, but the selection callback reads the user model
            // afresh each time.
            mUserModel = LoginCtrl.getInstance().getUserModel()
            fragment.selectListener = object : SelectProductOrTypeListener {
                override fun selectedCallback(
                    list: MutableList<Long>,
                    map: MutableMap<Long, String>,
                    isGoodsId: Boolean
                ) {
                    // No empty-selection check is made here, and the keys of map are the goods ids
                    // sent.
                    val userModel = LoginCtrl.getInstance().getUserModel()
                    // The shop picker is used only when the user has no shopId and the flag is
                    // false. A null user model goes to the else branch and sends an empty shop
                    // list.
                    if (TextUtils.isEmpty(userModel?.getShopId()) && userModel?.is31WhiteMchntFlag() == false) {
                        selectSyncShop(map.keys.toMutableList())
                    } else {
                        // A single-shop user targets its own shop, e.g. shopId "12" gives [12];
                        // otherwise the list is empty.
                        val shopIds = if (userModel?.isSingleShop == true) {
                            mutableListOf(userModel.getShopId().toLong())
                        } else mutableListOf<Long>()
                        sellOut(map.keys.toMutableList(), shopIds)
                    }
                }
            }
            add(R.id.content, fragment, fragment.javaClass.simpleName)
            commitAllowingStateLoss();
        }
    }

    private fun selectSyncShop(goodList: MutableList<Long>) {
        // This dialog is dismissed once the shop list request returns.
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().loadSPShopList(true) {
            ActivityManager.getInstance().dismissDialog()
            if (it.success) {
                val pair = it.obj as Pair<List<ShopInfoModel>, List<ShopGroupModel>>
                if (pair.first.isNotEmpty()) {
                    SelectProductSyncShopFragment.newInstance().run {
                        hideOnOFF = true
                        setData(pair.first)
                        showNow(supportFragmentManager, "select_sync_shop")
                        listener = object : SelectProductSyncShopFragment.OnComfirmListener {
                            override fun callback(params: SelectProductSyncShopFragment.SyncParams) {
                                val tempShopIds = arrayListOf<Long>()
                                // An empty selection, or entries that are not ShopInfoModel, add
                                // no ids, so sellOut may receive an empty list.
                                if (!params.models.isEmpty()) {
                                    for (m in params.models) {
                                        if (m is ShopInfoModel) {
                                            tempShopIds.add(m.shopId.toLong())
                                        }
                                    }
                                }
                                sellOut(goodList, tempShopIds)
                            }
                        }
                    }
                } else {
                    // When there are no shops to choose from, the sell-out is sent with an empty
                    // shop list, so sellOut leaves the local store untouched.
                    sellOut(goodList, arrayListOf())
                }
            } else {
                AppInfoUtils.toast(it.msg)
            }
        }

    }

    fun sellOut(idList: List<Long>, syncShops: List<Long>) {
        // The id list is copied into a mutable list for the request. No loading dialog is shown or
        // dismissed around this call.
        DataManager.getInstance().spSellOut(true, idList.toMutableList(), syncShops) {
            if (it.success) {
                // Local products are flagged only when specific shops were targeted; with an empty
                // shop list only the request is made.
                if (syncShops.isNotEmpty()) {
                    for (goodId in idList) {
                        // Goods ids with no local product are skipped. For example, with ids [5,
                        // 9] where only 5 is stored, only that product is flagged and saved.
                        val productModel =
                            SqliteProductManager.getInstance()
                                .findProductByRelateGoodsId(goodId)
                                ?: continue
                        productModel.setIsSellOut("1")
                        SqliteProductManager.getInstance().saveOrUpdateProduct(productModel)
                    }
                }
                AppInfoUtils.toast(I18nUtils.getString(R.string.gu_qing_cheng_gong_ii))
                // The screen closes straight away on success; on failure it stays open and shows
                // the server message.
                activity.finish()
            } else {
                AppInfoUtils.toast(it.msg)
            }
        }
    }
}
