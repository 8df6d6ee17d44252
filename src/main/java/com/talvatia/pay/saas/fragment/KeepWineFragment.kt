/*
 * Drives a product picker for the stored-wine cart scene. Tapping a product opens a quantity
 * keypad, and the confirmed amount either adds a new cart line or updates an existing one, while
 * the side-list variant adds or removes one unit at a time. A camera barcode scan, started once
 * the camera permission is granted, feeds codes through an observer into a local product lookup.
 * Cart-change events recount per-category totals from the shared cart manager. On desk builds the
 * category and product lists come from the base class; otherwise they come from data-manager
 * callbacks wrapped as suspending calls.
 */
package com.talvatia.pay.saas.fragment

import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.ability.scan.HMSScanActivity
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.cart.CartHelps
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.data.SPData
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.fragment.product.BaseProductTypeFragment
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.model.SpProductModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import com.talvatia.pay.saas.constants.AppConst

/**
 * 寄存
 */
class KeepWineFragment : BaseProductTypeFragment() {
    /**
     * 申请权限
     */
    private val permissions = arrayOf("android.permission.CAMERA")

    override fun initView() {
        super.initView()
        // The scan icon is shown and wired only when Build.MODEL is not "APOS A9" (case ignored).
        // On that model it is set invisible, so it keeps its layout space but cannot be tapped.
        if (!Build.MODEL.equals("APOS A9", ignoreCase = true)) {
            binding?.scanIv?.visibility = View.VISIBLE
            binding?.scanIv?.setOnClickListener(this)
        } else {
            binding?.scanIv?.visibility = View.INVISIBLE
        }
    }

    override fun onClickModel(model: ProductModel?) {
        // Taps are ignored while the keypad is showing, so a second tap cannot reconfigure the
        // shared dialog in the middle of an entry.
        if (keyBoardDialog != null && keyBoardDialog!!.isShown) {
            return
        }
        keyBoard(model)
    }

    override fun onBackAction(): Boolean {
        // When the base handling returns true, a non-empty cart blocks leaving with a toast and an
        // empty cart finishes the host activity. The method returns true on every path, so this
        // fragment always consumes the back press.
        if (super.onBackAction()) {
            if (ShopCartManager.getInstance().totalCount > 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.nin_yi_tian_jia_cun_fang_shang_pin_i))
                return true
            }
            mainActivity.finish()
        }
        return true
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.scanIv) {
            // Asks for the camera permission with request code 0x02; the outcome arrives in
            // onPermissionsGranted or onPermissionsDenied.
            appRequestPermissions(permissions, I18nUtils.getString(R.string.appsao_ma_xu_yao_yong_dao_pai_she_quan_xian), 0x02)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(message: BaseMessage) {
        super.onEventMainThread(message)
        // Each category count is rebuilt from zero by summing the counts of cart lines whose
        // product lists that category id. For example, lines of 2.0 and 1.5 both tagged with
        // category 7 give it 3.5. The break adds a product once even if its id array repeats the
        // category. Products with a null id array are skipped.
        if (message.what == MessageType.SHOP_CART) {
            for (model in productTypelList) {
                model.productCount = 0.0
                for (cartModel in ShopCartManager.getInstance().productList) {
                    val productModel = cartModel.productModel
                    if (productModel.typeIdArray == null) {
                        continue
                    }
                    for (type in productModel.typeIdArray) {
                        if (type == model.id) {
                            model.productCount = model.productCount + cartModel.count
                            break
                        }
                    }
                }
            }
            // Redraws the whole category list, since any category's count may have changed.
            productTypeAdapter!!.notifyDataSetChanged()
        }
    }

    override val scenesType: Int
        get() = AppConst.ShopCartScenes.STORE_WINE

    override fun getProductQueryParams(typeId: Long, queryTxt: String?): ProductQueryParams {
        // One params object is created lazily and reused. Each call overwrites its type, search
        // text and scene, so every holder of the returned object sees the latest values.
        if (productQueryParams == null) {
            productQueryParams = ProductQueryParams()
        }
        productQueryParams!!.type = typeId
        productQueryParams!!.seachText = queryTxt
        productQueryParams!!.sceneType = scenesType
        return productQueryParams!!
    }

    /**
     * 弹出数量键盘，确认后加入购物车或更新数量
     */
    private fun keyBoard(model: ProductModel?) {
        // Closes the scanner first, so the keypad appears on this screen when the tap came from a
        // barcode match.
        ActivityManager.getInstance().removeActivity(HMSScanActivity::class.java)
        if (keyBoardDialog == null) {
            keyBoardDialog = KeyBoardDialog(requireActivity())
        }
        // The keypad's upper limit is the product's storable quantity for this scene, formatted by
        // StringHelp. The model must be non-null here because it is dereferenced with !!.
        keyBoardDialog!!.setMaxNumber(StringHelp.formatDoubleCount(model!!.getCanInStockNum(scenesType)))
        // Sets up the keypad for decimal entry, with the product name as title, a default quantity
        // of "1" and an empty old-stock field, then shows it.
        keyBoardDialog!!.changeSceneType(SceneType.STOCK_QUERY).creat(KeyBoardDialogType.POP)
                .setEtFirstSelected(true)
                .setIsDecimalInput(true)
                .setFirstTitleLeftName(model.goodsName)
                .setSecondTitleLeftBottomNum("1")
                .setFirstTitleRightOldStockNum("")
                .setConfirmClickListener { dialog ->
                    val numText = dialog.secondTitleLeftBottomNum
                    // Empty input keeps the dialog open and prompts for a quantity. Non-empty
                    // input dismisses the dialog before validation, so a zero or negative amount
                    // only produces a toast after the dialog has closed.
                    if (!StringHelp.isEmpty(numText)) {
                        dialog.dismissWithAnimation()
                        val count = AmtHelps.strToBigDecimal(numText).toDouble()
                        if (count <= 0.0) {
                            toast(I18nUtils.getString(R.string.cun_fang_shu_liang_bu_neng_wei_ling))
                            return@setConfirmClickListener
                        }
                        // A count of zero for this goods id (queried with true) is treated as no
                        // cart line yet, so a new line is added with the entered amount. Otherwise
                        // the entered amount goes through CartHelps.cartUpdateProductCount.
                        if (ShopCartManager.getInstance().getCountByProductId(model.goodsId, true) == 0.0) {
                            val cartModel = CartProductModel(count, model)
                            ShopCartManager.getInstance().addProduct(cartModel)
                        } else {
                            CartHelps.cartUpdateProductCount(model, count)
                        }
                    } else {
                        toast(I18nUtils.getString(R.string.qing_shu_ru_cun_fang_shu_liang))
                    }
                }
                .showWithDialog()
    }

    /**
     * 点击左侧商品，改变购物车数量
     */
    override fun onClickModel(model: ProductModel?, isDelete: Boolean) {
        if (model == null) {
            return
        }
        val cartList = ShopCartManager.getInstance().productList
        var input: CartProductModel? = null
        // Cart lines are matched by product id, and if several match, the last one is used.
        val index = cartList.indexOfLast { it.productModel.id == model.id }
        if (index != -1) {
            input = cartList[index]
        }
        // Deleting with no matching line does nothing. Adding increments a found line by exactly 1
        // and notifies the cart manager, so a line at 2.5 becomes 3.5; with no line, a new one is
        // created with count 1.0.
        if (isDelete) {
            if (input != null) {
                ShopCartManager.getInstance().removeOneCount(input)
            }
        } else {
            if (input != null) {
                input.count = input.count + 1
                ShopCartManager.getInstance().notifyChange(model)
            } else {
                val cartModel = CartProductModel(1.0, model)
                ShopCartManager.getInstance().addProduct(cartModel)
            }
        }
    }

    /*************************扫描*************************/
    /**
     * 观察者
     */
    var observer = Observer<String> { s: String? ->
        // 稍后要执行的操作
        if (s != null) {
            // Non-null scan results go to the barcode lookup; null emissions are dropped.
            findProductWithBarCode(s)
        }
    }

    fun findProductWithBarCode(barCode: String) {
        if (TextUtils.isEmpty(barCode)) {
            return
        }
        // The lookup passes the shared query params reset to type 0 and empty text, which also
        // overwrites the category and search that the product list was using.
        val model = SqliteProductManager.getInstance().getProductWithBarcode(barCode, getProductQueryParams(0, ""))
        // No match shows a toast. Several matches close the scanner and put the barcode into the
        // search box with the cursor at its end, so the user can pick one.
        if (model.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.wei_zhao_dao_gai_shang_pin))
        } else {
            //  找到唯一产品，加入购物车
            if (model.size == 1) {
                // A single match takes the keypad path, which closes the scanner itself. If the
                // keypad is already showing, that path returns without doing anything.
                onClickModel(model[0])
                return
            }
            ActivityManager.getInstance().removeActivity(HMSScanActivity::class.java)
            // 搜索框获取焦点
            binding?.searchEt?.requestFocus()
            // 输入
            binding?.searchEt?.setText(barCode)
            try {
                // 光标放到最后
                binding?.searchEt?.setSelection(barCode.length)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 权限回调
     */
    override fun onPermissionsGranted(requestCode: Int, list: List<String>) {
        // Opens the scanner with the observer, so each scanned code comes back through
        // findProductWithBarCode. The host activity must be an AppCompatActivity for this cast.
        FyAbility.openHmsScanActivity(mainActivity as AppCompatActivity, observer, I18nUtils.getString(R.string.jiang_shang_pin_tiao_ma_fang_ru_qu_jing_kuang_zhong_ji_ke_zi_dong_sao_miao))
    }

    /**
     * 拒绝回调
     */
    override fun onPermissionsDenied(requestCode: Int, list: List<String>) {
        // The app-settings dialog is offered only when some permission is permanently denied; an
        // ordinary denial has no visible effect.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            AppSettingsDialog.Builder(this)
                    .setRationale(R.string.rationale_ask_again)
                    .build()
                    .show()
        }
    }

    override suspend fun loadProductTypeList(): List<ProductTypeModel>? {
        // Desk builds use the base loader; otherwise the coroutine suspends until callBack runs.
        // On failure the message is toasted through the handler, or skipped if the handler is
        // null, and the coroutine still resumes with status.obj, which may be null.
        return if (LMAppConfig.isDeskProject) {
            super.loadProductTypeList()
        } else {
            suspendCancellableCoroutine {
                (DataManager.getInstance() as SPData).getSpProductTypeListWithCount(object : OnDataListener<List<ProductTypeModel>> {
                    override fun callBack(status: HttpStatus<List<ProductTypeModel>>) {
                        if (!status.success) {
                            handler?.post { AppInfoUtils.toast(status.msg) }
                        }
                        it.resume(status.obj)
                    }
                })
            }
        }
    }


    override suspend fun loadProductList(queryParams: ProductQueryParams): List<ProductModel> {
        return if (LMAppConfig.isDeskProject) {
            super.loadProductList(queryParams)
        } else {
            suspendCancellableCoroutine {
                DataManager.getInstance().getSpProductListByType(queryParams, true, object : OnDataListener<List<SpProductModel>?> {
                    override fun callBack(status: HttpStatus<List<SpProductModel>?>) {
                        if (status.success) {
                            // On success, page index 1 or lower clears productList so that later
                            // pages append to fresh results. A failed request leaves productList
                            // unchanged.
                            if (queryParams.pageIndex <= 1) {
                                productList.clear()
                            }
                        } else {
                            handler?.post { AppInfoUtils.toast(status.msg) }
                        }
                        // The result is resumed even when the request failed, so the caller
                        // receives whatever status.obj holds, or an empty list when it is null;
                        // the cast expects a collection of ProductModel.
                        val data = (status.obj as Collection<ProductModel>?)?.toMutableList() ?: mutableListOf()
                        it.resume(data)
                    }
                })
            }
        }
    }
}
