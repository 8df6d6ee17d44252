/*
 * Shows one stock-check item and lets the user record a counted quantity. The product is looked up
 * by goodsId in SqliteProductManager to show its name, barcode and current stock; if the lookup
 * finds nothing, the values on the passed StockCheckGoods are shown instead. Each time the dialog
 * is shown, it focuses either the checked-count field or the add-count field and opens the shared
 * custom keyboard on it. Touching either field opens the keyboard again. Confirm parses both
 * fields, writes their sum into checkStock, hands the object to callback and dismisses.
 */
package com.talvatia.pay.saas.dialog.stock

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.databinding.DialogStockCheckProductBinding
import com.talvatia.pay.saas.dialog.BaseDialog
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.StockCheckGoods
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.FormatUtils
import com.talvatia.pay.translate.I18nUtils

/**
 * 盘点商品弹窗
 */
@SuppressLint("SetTextI18n")
class StockCheckProductDialog(context: Context, private var productModel: StockCheckGoods, private var formStockDetail: Boolean, private var callback: ((StockCheckGoods) -> Unit)) : BaseDialog(context), View.OnTouchListener {
    lateinit var binding: DialogStockCheckProductBinding
    /**
     * Computed once when the dialog is built: true when the permission check returns false. It
     * only controls whether the original-stock row is visible in the show listener.
     */
    val showStock = !AppPermissionHelps.actionCheckPermission("501125")//是否显示实时库存

    /**
     * 键盘
     */
    val keyBoardDialog by lazy {
        // Built from the unwrapped context the first time a field needs the keyboard. The same
        // instance is then reused for both count fields.
        KeyBoardDialog(AppUtils.unwrap(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before initView and dismiss run, because both read it.
        binding = DialogStockCheckProductBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    var pM: ProductModel? = null
    fun initView() {
        // A null result sends display to the fallback branch, which uses the StockCheckGoods
        // fields.
        pM = SqliteProductManager.getInstance().findProduct(productModel.goodsId)
        if (pM != null) {
            binding.productNameTv.text = pM!!.goodsName
            binding.productCodeTv.text = if (pM!!.barCode.isNullOrEmpty()) I18nUtils.getString(R.string.empty) else pM!!.barCode
            // When isNoMainSpcProduct is true, the shown stock is forced to 0.0 instead of
            // goodsCount. The unit from getStockZhUnit is appended with no separator.
            binding.productCountTv.text = FormatUtils.formatNum4DoubletoString(if (pM!!.isNoMainSpcProduct == true) 0.0 else pM!!.goodsCount) + "${pM!!.getStockZhUnit()}"
        } else {
            binding.productNameTv.text = productModel.goodsName
            binding.productCodeTv.text = if (productModel.barCode.isNullOrEmpty()) I18nUtils.getString(R.string.empty) else productModel.barCode
            binding.productCountTv.text = FormatUtils.formatNum4DoubletoString(productModel.stock) + "${productModel.stockZhUnit}"
        }
        // Prefilled with the quantity already checked; confirm adds the add-count field to this
        // value.
        binding.stockCountTv.setText(FormatUtils.formatNum4DoubletoString(productModel.checkStock))
        binding.cancelBtn.setOnClickListener(this)
        binding.confirmBtn.setOnClickListener(this)
        binding.addCountTv.setOnTouchListener(this)
        binding.stockCountTv.setOnTouchListener(this)
        // Runs on every show, so focus, cursor position, keyboard and row visibility are reapplied
        // each time the dialog reappears.
        setOnShowListener {
            if (formStockDetail) {//查看明细
                binding.stockCountTv.requestFocusFromTouch()
                // The cursor is moved to the end only when the field has text.
                if (!TextUtils.isEmpty(binding.stockCountTv.text.toString()))
                    binding.stockCountTv.setSelection(binding.stockCountTv.text.toString().length)
                showBoardDialog(binding.stockCountTv)
                // In detail mode the add field and its title are hidden. Confirm still adds
                // whatever text that field holds.
                binding.addCountTv.visibility = View.GONE
                binding.addTitleTv.visibility = View.GONE
            } else {
                binding.addCountTv.visibility = View.VISIBLE
                binding.addTitleTv.visibility = View.VISIBLE
                binding.addCountTv.requestFocusFromTouch()
                if (!TextUtils.isEmpty(binding.addCountTv.text.toString()))
                    binding.addCountTv.setSelection(binding.addCountTv.text.toString().length)
                showBoardDialog(binding.addCountTv)
            }
            if (showStock) {
                binding.rlOriginStock.visibility = View.VISIBLE
            } else {
                binding.rlOriginStock.visibility = View.GONE
            }
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (v == binding.addCountTv || (v == binding.stockCountTv)) {
                    showBoardDialog(v as EditText)
                }
            }
        }
        // Returning false leaves the touch unconsumed, so the EditText still handles focus and the
        // cursor normally.
        return false
    }

    private fun showBoardDialog(editText: EditText) {
        // Reconfigures the shared keyboard for the given field each time: at most 11 characters,
        // up to 4 decimal places, values from 0 to 1000000, text-change disabled, shown as a
        // bottom bubble with the system soft input hidden.
        keyBoardDialog.setEtCurrentShow(editText).setEtFirstSelected(true)
            .changeSceneType(SceneType.STOCK_MUTLI_CHECK)
            .creat(KeyBoardDialogType.POP_BUBBLE).setGravity(Gravity.BOTTOM)
            .setMaxLength(11)
            .setTextChangeEnable(false)
            .setMinNumber("0")
            .setDecimalDigits(4)
            .setIsDecimalInput(true)
            .setMaxNumber("1000000")
            .setBubbleOffset(ViewHelps.dipToPx(0f).toFloat())
            .hideSoftInputMethod()
            .show()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v?.id == binding.cancelBtn.id) {
            dismiss()
        } else if (v?.id == binding.confirmBtn.id) {
            var stock = AmtHelps.strToBigDecimal(binding.stockCountTv.text.toString()).toDouble()//已盘点的数量
            var stockAdd = AmtHelps.strToBigDecimal(binding.addCountTv.text.toString()).toDouble()//这次增加的数量
            // Changes the same StockCheckGoods instance passed to the constructor, so the caller's
            // reference holds the new value before callback runs.
            productModel.checkStock = stock + stockAdd
            callback(productModel)
            dismiss()
        }
    }

    override fun dismiss() {
        // Hides the input tied to addCountTv before the dialog closes.
        KeyboardUtils.hideInput(binding.addCountTv)
        super.dismiss()
    }
}
