package com.talvatia.pay.saas.activity.product

import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elvishew.xlog.XLog
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.SPData
import com.talvatia.pay.saas.listener.OnScannerListener
import com.talvatia.pay.saas.manager.InputScannerManager
import com.talvatia.pay.saas.model.AddProductData
import com.talvatia.pay.saas.model.GoodsMenuModel
import com.talvatia.pay.saas.model.ProductInfoCheckModel
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.translate.I18nUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class AddNewProductActivity : BaseActivity(), OnScannerListener {
    private var mUserModel: UserModel? = null

    private var viewOnly = false
    var editData: AddProductData? = null

    private var isEdit = false

    /**
     * viewOnly 查看模式标识
     */
    private fun checkViewState() {
        // viewOnly is only ever set to true here and never cleared, so once an entry opens in view
        // mode, later calls keep it read-only.
        if (editData?.openViewFlag == true) {
            viewOnly = true
        }
        // Every EditText and TextView under the root is enabled or disabled together, and this
        // includes labels.
        binding.rootView.findRecursively {
            if (it is View && (it is EditText || it is TextView)) {
                if (viewOnly) {
                    it.enable = false
                } else {
                    it.enable = true
                }
            }
        }
        if (viewOnly) {
            binding.qrCodeIV.visibility = View.GONE
            binding.menuSelectIV.visibility = View.GONE
            binding.scanCodeLL.gone()
            binding.tiaomaET.isFocusableInTouchMode = false
            binding.tiaomaET.canEcho = false
            binding.priceET.isFocusableInTouchMode = false
            binding.costPriceET.isFocusableInTouchMode = false
            binding.costPriceET.canEcho = false
            binding.memberPriceET.canEcho = false
            binding.increaseSellCopiesET.canEcho = false
        } else {
            binding.qrCodeIV.visibility = View.VISIBLE
            binding.menuSelectIV.visibility = View.VISIBLE
            binding.scanCodeLL.visible()
            // The hide listener is registered before the show listener, so the price field uses
            // the custom keyboard dialog instead of the system keyboard.
            binding.priceET.hideSoftKeyBoardOnTouch(keyBoardDialog, false)
            binding.priceET.showSoftKeyBoardOnTouch(keyBoardDialog, false)
            binding.costPriceET.isFocusableInTouchMode = true
            binding.priceET.isFocusableInTouchMode = true
            binding.tiaomaET.isFocusableInTouchMode = true
            binding.memberPriceET.canEcho = true
            binding.costPriceET.canEcho = true
            binding.tiaomaET.canEcho = true
            binding.increaseSellCopiesET.canEcho = true
        }
    }

    private val HANDLE_PRODUCT_BARCODE = 0
    private var sHandler: Handler? = null


    override fun onResume() {
        super.onResume()
        // The scanner listener is registered in onResume and cleared in onStop, so scans reach
        // this screen only while it is visible.
        InputScannerManager.getInstance().setOnScannerListener(this)
    }

    private suspend fun loadGoodsMenuList(): List<GoodsMenuModel> {
        return suspendCancellableCoroutine { continuation ->
            val shopId = mUserModel?.shopId
            val menuList = mutableListOf<GoodsMenuModel>()
            // Single-shop users and 31-whitelist merchants get only the default menu (id 0), and
            // the continuation resumes without any network request.
            if (mUserModel?.isSingleShop == true || mUserModel?.is31WhiteMchntFlag == true) {
                val defaultGoodsMenu = GoodsMenuModel(0,
                    I18nUtils.getString(R.string.mo_ren_cai_dan),
                    "", "0")
                // Both the key and the value are set from this model's menuName and menuId, so
                // picker entries carry the same name and id as the model itself.
                defaultGoodsMenu.setKeyAndValue(defaultGoodsMenu.menuName, defaultGoodsMenu.menuId)
                menuList.add(defaultGoodsMenu)
                continuation.resume(menuList)
                return@suspendCancellableCoroutine
            }
            //新增时，添加临时菜单
            if (!isEdit && !TextUtils.isEmpty(shopId) && mUserModel?.isWhiteMchntFlag == false) {
                val linshiGoodsMenu = GoodsMenuModel(-2,
                    I18nUtils.getString(R.string.lin_shi_cai_dan),
                    "", "0")
                linshiGoodsMenu.setKeyAndValue(linshiGoodsMenu.menuName, linshiGoodsMenu.menuId)
                menuList.add(linshiGoodsMenu)
                continuation.resume(menuList)
                return@suspendCancellableCoroutine
            }
            // The shared temporary and default entries are put first only for non-whitelisted
            // merchants, or for whitelisted ones when editing or when there is no shop id. The
            // server menus are appended after them and only on success. On failure the list
            // resumes with just those entries, or empty.
            DataManager.getInstance().loadGoodsMenuList(shopId) { status ->
                // 非白名单商户，或白名单商户在编辑/无门店号时，添加临时菜单和默认菜单
                if (mUserModel?.isWhiteMchntFlag == false ||
                    (mUserModel?.isWhiteMchntFlag == true && (isEdit || TextUtils.isEmpty(shopId)))
                ) {
                    val linshiGoodsMenu = GoodsMenuModel(-2,
                        I18nUtils.getString(R.string.lin_shi_cai_dan),
                        "", "0")
                    linshiGoodsMenu.setKeyAndValue(linshiGoodsMenu.menuName, linshiGoodsMenu.menuId)
                    menuList.add(linshiGoodsMenu)

                    //商品菜单为0，则为默认菜单
                    val defaultGoodsMenu = GoodsMenuModel(0,
                        I18nUtils.getString(R.string.mo_ren_cai_dan),
                        "", "0")
                    defaultGoodsMenu.setKeyAndValue(defaultGoodsMenu.menuName, defaultGoodsMenu.menuId)
                    menuList.add(defaultGoodsMenu)
                }
                // status.obj is added only when the request succeeds, so a failed load never
                // throws here.
                if (status.success) {
                    menuList.addAll(status.obj)
                }
                continuation.resume(menuList)
            }
        }
    }

    /**
     * 对销售份数进行校验，小于1时重置为1
     *
     */
    private fun checkIncreaseSellCopies() {
        // Text that is empty or not an integer counts as 0, so it is also reset to "1".
        var number = binding?.increaseSellCopiesET?.text.toString().toIntOrNull() ?: 0
        if (number < 1) {
            binding?.increaseSellCopiesET?.setText("1")
        }
    }

    private fun handleProductName(productName: String, goodsBarCode: String) {
        (DataManager.getInstance() as SPData).queryProductName(
            productName,
            goodsBarCode
        ) { status ->
            if (status.success && !isFinishing && !isDestroyed) {
                val productInfoCheck = status.obj as ProductInfoCheckModel
                if (productInfoCheck.isExistGoodsName) {
                    binding?.productNameHintTv?.visible()
                } else {
                    binding?.productNameHintTv?.gone()
                }
            }
        }
    }

    /**
     * @param goodsBarCode 条形码
     * @param doSomething  当条形码不重复时候执行的操作
     */
    private fun checkBarcodeUnique(goodsBarCode: String, doSomething: (() -> Unit)? = null) {
        // Drops any queued barcode message so that an older pending check does not run after this
        // one.
        sHandler?.removeMessages(HANDLE_PRODUCT_BARCODE)
        var menuId = 0L
        // 编辑
        if (isEdit) {
            menuId = editData?.menuId ?: 0L
        } else {
            if (binding?.menuSelectTv?.tag != null) {
                menuId = binding?.menuSelectTv?.tag as Long
            }
        }
        DataManager.getInstance().queryProductName("", goodsBarCode, menuId) { status ->
            if (status.success && !isFinishing && !isDestroyed) {
                val productInfoCheck = status.obj as ProductInfoCheckModel
                if (productInfoCheck.isExistGoodsBarCode) {
                    toast(I18nUtils.getString(R.string.tiao_xing_ma_zhong_fu_dqing_zhong_xin_shu_ru_i))
                } else {
                    doSomething?.invoke()
                }
            }
        }
    }


    private suspend fun querySpProductInfo(goodsId: Long): HttpStatus<AddProductData> {
        return suspendCancellableCoroutine { continuation ->
            DataManager.getInstance()
                .querySpProductInfo(goodsId, AddNewProductActivityQuerySpProductInfoClosure2x1(continuation))
        }
    }

    override fun onStop() {
        super.onStop()
        InputScannerManager.getInstance().setOnScannerListener(null)
    }

    override fun onDestroy() {
        // The keyboard dialog is torn down only when it is showing, and it is left alone when
        // hidden.
        if (keyBoardDialog.isShowing()) {
            keyBoardDialog.dismissWithAnimation()
            keyBoardDialog.destory()
            keyBoardDialog.destory()
        }
        // Removes all pending handler messages before the handler is dropped, so none are
        // delivered after destroy.
        sHandler?.removeCallbacksAndMessages(null)
        sHandler = null
        // Removes the product cached by toThere and the stall cache. A failure is only logged, so
        // destroy still finishes.
        try {
            FyStorage.deleteCache("extra_cache_key")
            FyStorage.deleteCache("save_stall_info")
        } catch (e: Exception) {
            XLog.i("清理缓存失败$e")
        }
        KeyboardUtils.hideInput(binding?.tiaomaET, this)
        super.onDestroy()
        binding?.tiaomaET?.clearFocus()
        binding?.productNameEt?.clearFocus()
        ActivityManager.getInstance().hideSoftKeyBoard(binding?.tiaomaET,
            ActivityManager.getInstance().currentActivity)
    }

    companion object {
        /**
         * @param index 商品在菜单中的下标
         */
        @JvmOverloads
        fun toThere(
            activity: BaseActivity, goodsId: String? = null,
            index: Int? = null, shopMenuId: Long? = null,
            mftName: String? = null,
            viewOnly: Boolean = false,
            spProductModel: ProductModel? = null,
        ) {
            val intent = Intent()
            if (!TextUtils.isEmpty(goodsId)) {
                intent.putExtra("scan_id", goodsId)
            }
            index?.let {
                intent.putExtra("intent_product_index", it)
            }
            shopMenuId?.let {
                intent.putExtra("shop_menu_id", it)
            }
            mftName?.let {
                intent.putExtra("mft_name", it)
            }
            // The view-only flag is always written, while the other extras are added only when
            // present. An empty goodsId is skipped.
            intent.putExtra("extra_view_only", viewOnly)
            spProductModel?.let {
                // The product model goes through FyStorage under "extra_cache_key" instead of the
                // intent. If saving fails, the screen still opens without it.
                try {
                    FyStorage.saveCache("extra_cache_key", spProductModel)
                } catch (e: Exception) {
                    XLog.i("SpProductModel缓存失败$e")
                }
            }
            intent.setClass(activity, AddNewProductActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
