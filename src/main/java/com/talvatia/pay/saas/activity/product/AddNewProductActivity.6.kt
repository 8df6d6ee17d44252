package com.talvatia.pay.saas.activity.product

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.http.HttpFile
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.activity.webviewAc.WebViewFuncActivity
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.SPData
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.fragment.product.SelectProductSyncShopFragment
import com.talvatia.pay.saas.listener.OnScannerListener
import com.talvatia.pay.saas.message.UpdateGoodsMessage
import com.talvatia.pay.saas.model.AddProductData
import com.talvatia.pay.saas.model.ShopGroupModel
import com.talvatia.pay.saas.model.ShopInfoModel
import com.talvatia.pay.saas.model.SpProductModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedList
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.EventBus

class AddNewProductActivity : BaseActivity(), OnScannerListener {

    private var isEdit = false
    internal var editData: AddProductData? = null
    private var mUserModel: UserModel? = null
    private var productIndex = 0
    private var originProductName: String? = null

    internal fun syncProductToWeb(data: AddProductData, newNext: Boolean) {
        lifecycleScope.launch {
            // A local picture path has to be uploaded before the product is saved
            if (!TextUtils.isEmpty(binding.addProductPicUp.picUrl) && !binding.addProductPicUp.picUrl.startsWith("http")) {
                val uploadFile = HttpFile()
                uploadFile.key = "file"
                uploadFile.filePath = binding.addProductPicUp.picUrl
                val uploadImgReq = uploadPic(uploadFile)
                if (uploadImgReq.success) {
                    val url = uploadImgReq.obj as String
                    binding.addProductPicUp.updateImg(url)
                    data.updatePic(url, resultPicData)
                }else {
                    AppInfoUtils.toast(uploadImgReq.msg)
                    data.cashierInfo?.goodsPicTiny = null
                    data.updatePic(null, resultPicData)
                }
                // The save runs even when the upload failed; the picture fields were cleared just
                // above, so the product is saved without a picture rather than with a local path.
                saveProductInfo(isEdit, data, newNext)
                return@launch
            }
            // Only an empty path or one starting with "http" gets here, so it is stored unchanged
            // without an upload.
            data.updatePic(binding.addProductPicUp.picUrl, resultPicData)
            // With no cashierInfo there is no goodsPicTiny to fill, so the save goes ahead with
            // just the updatePic result.
            if (data.cashierInfo == null) {
                saveProductInfo(isEdit, data, newNext)
                return@launch
            }
            data.cashierInfo?.goodsPicTiny = binding.addProductPicUp.picUrl
            saveProductInfo(isEdit, data, newNext)
        }
    }

    private fun selectSyncShop(data: AddProductData, newNext: Boolean) {
        ActivityManager.getInstance().showDialog()
        // Merchants with this flag skip the shop picker and save straight away.
        if (mUserModel?.is31WhiteMchntFlag() == true) {
            syncProductToWeb(data, newNext)
            return
        }
        DataManager.getInstance().loadSPShopList(true, { status ->
            if (status.success) {
                val shopAllList = (status.obj as Pair<List<ShopInfoModel>, List<ShopGroupModel>>).first
                // With no shops there is nothing to choose, so the product is saved directly.
                if (shopAllList.isNullOrEmpty()) {
                    syncProductToWeb(data, newNext)
                    return@loadSPShopList
                }
                // Shops that already carry the product are listed first and preselected
                val shopList = LinkedList<ShopInfoModel>()
                val existShopList = ArrayList<ShopInfoModel>()
                shopAllList.forEach {
                    if (editData?.existShopList?.contains(it.shopId) == true) {
                        // addFirst puts shops that already carry the product ahead of the rest, in
                        // the reverse of their order in shopAllList; the others keep their order
                        // after them.
                        shopList.addFirst(it)
                        existShopList.add(it)
                    } else {
                        shopList.add(it)
                    }
                }
                ActivityManager.getInstance().dismissDialog()
                val dialog = SelectProductSyncShopFragment.newInstance()
                dialog.setData(shopList, existShopList)
                dialog.showNow(supportFragmentManager, "select_sync_shop")
                // The closure receives the same data and newNext, so the chosen shops lead back
                // into the save path.
                dialog.listener = AddNewProductActivitySelectSyncShopClosure1x2(data, this, newNext)

            }
        })
    }

    fun deleteProductWithSyncShop(goodsId: Long, goodsName: String, idx: Int) {
        // Only a flagged merchant with no shopId picks shops before deleting; everyone else
        // deletes with null shopIds.
        if (mUserModel?.is31WhiteMchntFlag() == true && TextUtils.isEmpty(mUserModel?.shopId)) {
            selectSyncShopForDelete(goodsId, goodsName, idx)
            return
        }
        doDeleteGoods(goodsId, goodsName, idx, null)
    }

    private fun selectSyncShopForDelete(goodsId: Long, goodsName: String, idx: Int) {
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().loadSPShopList(true, { status ->
            if (status.success) {
                val shopAllList = (status.obj as Pair<List<ShopInfoModel>, List<ShopGroupModel>>).first
                // With an empty shop list there is nothing to pick, so the loading dialog is
                // closed and the goods are deleted with null shopIds.
                if (shopAllList.isEmpty()) {
                    ActivityManager.getInstance().dismissDialog()
                    doDeleteGoods(goodsId, goodsName, idx, null)
                    return@loadSPShopList
                }
                ActivityManager.getInstance().dismissDialog()
                val dialog = SelectProductSyncShopFragment.newInstance()
                // The delete picker is configured with setHideOnOFF(true) and only the full shop
                // list, with no preselected shops.
                dialog.setHideOnOFF(true)
                dialog.setData(shopAllList)
                dialog.showNow(supportFragmentManager, "select_sync_shop_delete")
                dialog.listener = AddNewProductActivitySelectSyncShopForDeleteClosure1x1(this, goodsId, goodsName, idx)
            }
        })
    }

    internal fun doDeleteGoods(goodsId: Long, goodsName: String, idx: Int, shopIds: List<Long>?) {
        DataManager.getInstance().deleteGoods(
            listOf(goodsId), listOf(goodsName), shopIds
        ) { authStatus ->
            toast(authStatus.msg)
            if (authStatus.success) {
                // The page is closed and the list is notified 500 ms after the result toast is
                // shown.
                mRootView.postDelayed({
                    ActivityManager.getInstance().removeActivity(AddNewProductActivity::class.java)
                    ActivityManager.getInstance().removeActivity(AddNewProductActivity::class.java)
                    val message = UpdateGoodsMessage(goodsId, idx)
                    // isDelete tells the receiver to remove the item at idx instead of refreshing
                    // it.
                    message.isDelete = true
                    EventBus.getDefault().post(message)
                    finish()
                }, 500)
            }
        }
    }

    /**
     * Suspends until the upload closure resumes the continuation with the HttpStatus.
     */
    private suspend fun uploadPic(file: HttpFile): HttpStatus<Any> =
        suspendCancellableCoroutine { continuation ->
            DataManager.getInstance().uploadFile(
                Arrays.asList(file),
                AddNewProductActivityUploadPicClosure2x1(continuation)
            )
        }

    private fun saveProductInfo(isEdit: Boolean, data: AddProductData, newNext: Boolean) {
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().saveProductInfo(isEdit, data) { status ->
            ActivityManager.getInstance().dismissDialog()
            if (status.success) {
                if (newNext) {
                    // "Save and new" clears the form and keeps this screen open, so nothing is
                    // posted and the screen does not finish.
                    reset()
                } else {
                    if (!isEdit) {
                        // For a new product the server returns the new id in obj; an empty id
                        // leaves goodsId unchanged.
                        val productId = status.obj.toString()
                        if (!TextUtils.isEmpty(productId)) {
                            data.goodsId = productId.toLong()
                        }
                        // Index -1 marks a newly added product, and a missing goodsId is sent as
                        // 0.
                        val message = UpdateGoodsMessage(data.goodsId ?: 0L, -1)
                        message.isDelete = false
                        EventBus.getDefault().post(message)
                        // The product list screen is started again only if it was already open.
                        if (ActivityManager.getInstance()
                                .hasTheActivity(ProductManagerActivity::class.java)
                        ) {
                            ActivityManager.getInstance()
                                .removeActivity(ProductManagerActivity::class.java)
                            startActivity(ProductManagerActivity::class.java)
                        }
                        ActivityManager.getInstance()
                            .removeActivity(CreateProductNavigationActivity::class.java)
                    } else {
                        // After an edit, the server is queried again (first page, up to 100 rows)
                        // so the list can show the saved values.
                        val loadParams = ProductQueryParams();
                        loadParams.pageIndex = 0
                        loadParams.pageCount = 100
                        loadParams.channelType = "01"
                        loadParams.sceneType = 22
                        // A single shop searches by the name from before the edit; otherwise the
                        // search uses the goods id.
                        if (mUserModel?.isSingleShop() == true) {
                            loadParams.seachText = originProductName
                        } else {
                            loadParams.seachText = data.goodsId.toString()
                        }
                        // An empty shopId is sent as "0".
                        if (TextUtils.isEmpty(mUserModel?.shopId)) {
                            loadParams.shopId = "0"
                        } else {
                            loadParams.shopId = mUserModel?.shopId
                        }
                        (DataManager.getInstance() as SPData).getSpProductList(loadParams, "1") {
                            // Only an exact goodsId match counts; if none is found, product is
                            // null and the message is still posted.
                            val product: SpProductModel? = if (it.success && it.obj.second.isNotEmpty()) {
                                val productList = it.obj.second
                                productList.find { product -> product.goodsId == data.goodsId }
                            } else {
                                null
                            }
                            // editData must be set on this path, because the !! throws when it is
                            // missing.
                            val message = UpdateGoodsMessage(editData?.goodsId!!, productIndex)
                            message.isDelete = false
                            message.editProduct = product
                            EventBus.getDefault().post(message)
                        }
                    }
                    // A flagged merchant with no shopId is sent on to the web sync page for the
                    // saved goodsId.
                    if (mUserModel?.is31WhiteMchntFlag() == true && TextUtils.isEmpty(mUserModel?.shopId) && data.goodsId != null) {
                        val url = LMAppConfig.getNewH5Url() + "#/product_sync?showStore=0&goodsId=" + data.goodsId.toString()
                        WebViewFuncActivity.toThere(this, url, "")
                    }
                    finish()
                }
            } else {
                toast(status.msg)
            }
        }
    }

}
