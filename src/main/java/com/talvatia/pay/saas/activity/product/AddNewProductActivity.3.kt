package com.talvatia.pay.saas.activity.product

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.listener.OnScannerListener
import com.talvatia.pay.saas.manager.InputScannerManager
import com.talvatia.pay.saas.model.AddProductData
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.SearchBarcodeProductModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.PickImgDetegate
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.ProductSpecAndPriceShowView

class AddNewProductActivity : BaseActivity(), OnScannerListener {

    private val HANDLE_PRODUCT_BARCODE: Int
    private var pickImgDetegate: PickImgDetegate? = null

    private var sHandler: Handler? = null;
    private var resultPicData: ProductPicCropActivity.ResultData? = null//选择的图片,进行裁剪后的数据

    private var isEdit: Boolean = false//是否为编辑模式
    fun updateIncreaseSellCopiesUI() {
        // The extra-copies row shows only for non-weighed goods with no spec list; weighed or
        // multi-spec goods hide it.
        if (!binding.weightCb.isChecked && priceShowView?.specGoodsList.isNullOrEmpty()) {
            //计重，不显示 分货商品 显示多规格，也不显示分货
            binding.increaseSellCopiesLL.visibility = View.VISIBLE
        } else {
            binding.increaseSellCopiesLL.visibility = View.GONE
        }
    }
    fun updateJhPriceUI() {
        // Purchase and store prices are only permission-checked for single-spec goods; with a spec
        // list both rows are always hidden.
        if (priceShowView?.specGoodsList.isNullOrEmpty()) {
            //多规格商品，则不显示进货价
            AppPermissionHelps.viewCheckPermission(
                binding.storePriceLl,
                700402010400L
            )
            AppPermissionHelps.viewCheckPermission(
                binding.jhPriceLl,
                700402010300L
            )
        } else {
            binding.jhPriceLl.visibility = View.GONE
            binding.storePriceLl.visibility = View.GONE
        }
    }
    private var priceShowView: ProductSpecAndPriceShowView? = null;
    private var editData: AddProductData? = null;
    var observer: Observer<String>
    //前往裁剪
    private fun gotoCrop(url: String) {
        // 0 is passed as the goods id when not editing an existing product. In edit mode goodsId
        // must be non-null or this throws.
        var goodsId: Long = 0L
        editData?.let {
            goodsId = it.goodsId!!
        }
        ProductPicCropActivity.toThere(this, url, goodsId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        pickImgDetegate?.onActivityResult(requestCode, resultCode, data)

        // Request code 11 is the crop result; the picked image result is handled by
        // pickImgDetegate above.
        if (resultCode == Activity.RESULT_OK && requestCode == 11 && data != null) {
            if (data.hasExtra("intent_more_pic")) {
                resultPicData =
                    data.getSerializableExtra("intent_more_pic") as ProductPicCropActivity.ResultData
                resultPicData?.let {
                    if (!TextUtils.isEmpty(resultPicData?.cashierPic)) {
                        binding.addProductPicUp.updateImg(resultPicData?.cashierPic)
                    } else {
                        binding.addProductPicUp.updateImg(resultPicData?.cashierPic)
                    }
                }


            }
        }
    }

    // 获得焦点时注册扫码监听,失去焦点时取消
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Only the focused window receives scanner input; losing focus clears the listener so
        // scans are not handled in the background.
        if (hasFocus) {
            InputScannerManager.getInstance().setOnScannerListener(this)
            pickImgDetegate?.customPopWindow = null
        } else {
            InputScannerManager.getInstance().setOnScannerListener(null)
        }
    }

    // 扫码成功监听
    override fun onScannerResult(result: String) {
        if (TextUtils.isEmpty(result)) return
        binding.tiaomaET.setText(result)


        // Drop any pending barcode message before queuing a new one, so rapid scans leave only the
        // latest one to fire, one second after the last scan.
        sHandler?.removeMessages(HANDLE_PRODUCT_BARCODE);
        sHandler?.sendEmptyMessageDelayed(HANDLE_PRODUCT_BARCODE, 1000L)

        //编辑模式不用做处理
        if (isEdit) {
            return
        }
        DataManager.getInstance().productSeachBarcode(result) { status ->
            if (status.success) {
                var model: SearchBarcodeProductModel


                // The lookup result is a list; only its first entry is used. An empty or null list
                // falls back to a model that carries just the scanned barcode.
                if (status.obj != null && (status.obj as MutableList<*>).size > 0) {
                    model = (status.obj as MutableList<SearchBarcodeProductModel>)[0]
                } else {
                    model = SearchBarcodeProductModel();
                    model.barcode = result//只有条码
                }

                val p = ProductModel()
                // Marked as a temporary product before the lookup data is copied in.
                p.tempGoods = "1"
                model.copyToProductModel(p)

                // With no product name found, the name and price fields are left untouched; only
                // the barcode field changes.
                if (!TextUtils.isEmpty(p.goodsName)) {
                    binding.productNameEt.setText(p.goodsName)

                    priceShowView?.let {
                        // Reset the spec/price view before filling in the looked-up price, then
                        // let it redraw its spec goods.
                        it.reset()
                        priceShowView?.priceEt?.setText(
                            StringHelp.formatMoneyFen(p.cashierDisAmt))
                        //同步库存单位
                        editData?.stockUnit = p.stockUnit;
                        it.handleSpecGoodView()
                    }
                }


            } else {
                toast(resources.getString(R.string.no_barcode_product))
            }

        }

    }
    private fun showMustText(tv: TextView, name: String) { //  首字符*显示为红色
        val spannerString = SpannableString("*$name")
        val redSpan = ForegroundColorSpan(Color.RED)
        // Span covers index 0 to 1, the leading "*" only; the name keeps the default color.
        spannerString.setSpan(redSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.text = spannerString
    }

}
