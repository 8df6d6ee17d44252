/*
 * Lets the user pick a product, building on the shared product-type browser. Tapping a product, or
 * scanning a barcode that matches exactly one, posts a FindProductMessage with the specId and
 * specDetailId from the hosting activity's intent, then closes that activity. Outside the desk
 * project, the type and product lists come from SPData callbacks wrapped as suspend calls; the
 * desk project uses the base loaders. Scanning first requests camera permission, then opens the
 * scan activity, whose observer feeds each code into findProductWithBarCode. All queries share one
 * lazily created ProductQueryParams, which getProductQueryParams changes in place.
 */
package com.talvatia.pay.saas.fragment

import android.Manifest
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.ability.scan.HMSScanActivity
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.data.SPData
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.fragment.product.BaseProductTypeFragment
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.message.FindProductMessage
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.model.SpProductModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils

import kotlinx.coroutines.suspendCancellableCoroutine

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import com.talvatia.pay.saas.constants.AppConst

class FindProductFragment : BaseProductTypeFragment() {

    private val permissions = arrayOf(Manifest.permission.CAMERA)

    override fun initView() {
        super.initView()
        // On the APOS A9 model the scan icon is made INVISIBLE rather than GONE, so it keeps its
        // space in the layout but gets no click listener.
        val isApos: Boolean = "APOS A9".equals(Build.MODEL, ignoreCase = true)
        if (!isApos) {
            binding?.scanIv?.visibility = View.VISIBLE
            binding?.scanIv?.setOnClickListener(this)
        } else {
            binding?.scanIv?.visibility = View.INVISIBLE
        }
        getProductQueryParams(0, "")
    }

    override fun onClickModel(model: ProductModel?) {
        model ?: return
        // If the extras are missing, both ids fall back to -1. The activity is finished right
        // after posting the message.
        getMainActivity().intent ?: return
        EventBusHelp.post(
            FindProductMessage(
                getMainActivity().intent.getLongExtra("specId", -1),
                getMainActivity().intent.getLongExtra("specDetailId", -1),
                model)
        )
        getMainActivity().finish()
    }


    override fun onClickModel(model: ProductModel?, isDelete: Boolean) {

    }

    override suspend fun loadProductTypeList(): List<ProductTypeModel>? {
        if (LMAppConfig.isDeskProject()) {
            return super.loadProductTypeList()
        }
        return suspendCancellableCoroutine { cont ->
            (DataManager.getInstance() as SPData).getSpProductTypeListWithCount(
                object : OnDataListener<List<ProductTypeModel>> {
                    override fun callBack(status: HttpStatus<List<ProductTypeModel>>) {
                        // A failure only shows a toast, posted through handler. The coroutine
                        // still resumes with status.obj, so callers may receive null.
                        if (!status.success) {
                            handler?.post { AppInfoUtils.toast(status.msg) }
                        }
                        cont.resumeWith(Result.success(status.obj))
                    }
                })
        }
    }

    override suspend fun loadProductList(queryParams: ProductQueryParams): List<ProductModel> {
        if (LMAppConfig.isDeskProject()) {
            return super.loadProductList(queryParams)
        }
        return suspendCancellableCoroutine { continuation ->
            (DataManager.getInstance() as SPData).getSpProductList(
                queryParams, onDataListener =
                object : OnDataListener<Pair<Long, List<SpProductModel>?>?> {
                    override fun callBack(status: HttpStatus<Pair<Long, List<SpProductModel>?>?>) {
                        if (!status.success) {
                            handler?.post { AppInfoUtils.toast(status.msg) }
                        } else {
                            // The existing productList is cleared only on a successful first page,
                            // meaning pageIndex 1 or lower. A failure leaves it untouched and
                            // resumes with an empty list, as does a null payload.
                            if (queryParams.pageIndex <= 1) {
                                productList.clear()
                            }
                        }
                        val result = status.obj?.second.orEmpty().toMutableList()
                        continuation.resumeWith(Result.success(result))
                    }
                })
        }
    }

    override val scenesType: Int
        get() = AppConst.ShopCartScenes.PACKAGE_CHANGE_PRODUCT_FIND_PRODUCT

    override fun onBackAction(): Boolean {
        // Finishes the activity only when the base handler returns true, and always returns true,
        // so the back press is never passed further.
        if (super.onBackAction()) {
            getMainActivity().finish()
        }
        return true
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Request code 2 is passed along, but onPermissionsGranted and onPermissionsDenied ignore
        // the code and act on any request.
        if (v.id == R.id.scanIv) {
            // 扫码
            appRequestPermissions(
                permissions,
                I18nUtils.getString(R.string.appsao_ma_xu_yao_yong_dao_pai_she_quan_xian),
                2
            )
        }
    }

    override fun getProductQueryParams(
        typeId: Long,
        queryTxt: String?
    ): ProductQueryParams {
        // Because the same object is reused, each call overwrites type and search text.
        // findProductWithBarCode passes 0 and an empty string, which resets the shared query
        // before the barcode lookup.
        if (productQueryParams == null) {
            productQueryParams = ProductQueryParams()
        }
        productQueryParams?.apply {
            this.type = typeId
            this.seachText = queryTxt
            sceneType = scenesType
            showSpec = true
            screenProduct = DataConstants.SCREEN_PRODUCT.NO_MARERIAL
            screenSelloutProduct = true
        }
        return productQueryParams as ProductQueryParams
    }

    /**
     * 根据扫码或搜索查找
     */
    fun findProductWithBarCode(barCode: String) {
        if (TextUtils.isEmpty(barCode)) {
            return
        }
        //查找商品
        val productList =
            SqliteProductManager.getInstance()
                .getProductWithBarcode(barCode, getProductQueryParams(0, ""))
        // Zero matches shows a toast, and one match is picked directly, which closes the screen.
        // Several matches close the scan activity and put the code into the search field with the
        // cursor at its end, so the user can choose among them.
        if (productList.size == 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.wei_zhao_dao_gai_shang_pin))
        } else if (productList.size == 1) {
            //找到唯一一个
            onClickModel(productList[0])
        } else { //找到多个, 模糊查找
            ActivityManager.getInstance()
                .removeActivity(HMSScanActivity::class.java)
            binding?.searchEt?.requestFocus()
            binding?.searchEt?.setText(barCode)
            // setSelection throws if the index goes past the field's text length, so the call is
            // wrapped and any failure is only logged.
            try {
                binding?.searchEt?.setSelection(barCode.length)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Null results from the scanner are ignored. Each non-null code goes through the same lookup
     * as a typed search.
     */
    var observer = Observer<String> { s: String? ->
        s?.let { findProductWithBarCode(it) }
    }

    override fun onPermissionsGranted(requestCode: Int, list: List<String>) {
        FyAbility.openHmsScanActivity(
            getMainActivity() as AppCompatActivity,
            observer,
            (I18nUtils.getString(R.string.jiang_shang_pin_tiao_ma_fang_ru_qu_jing_kuang_zhong_ji_ke_zi_dong_sao_miao))

        )
    }

    override fun onPermissionsDenied(requestCode: Int, list: List<String>) {
        // The settings dialog appears only when a permission was denied permanently. An ordinary
        // denial does nothing, so the user can tap scan again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            AppSettingsDialog.Builder(this)
                .setRationale(R.string.rationale_ask_again)
                .build()
                .show()
        }
    }
}
