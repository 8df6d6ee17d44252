/*
 * Collects the details of an ad-hoc cart product: its name, price, count, unit, weighing flags,
 * remark, kitchen printers and KDS devices. On confirm it writes them into the given
 * CartProductModel and adds it to ShopCartManager or refreshes an existing cart row. onCreate
 * binds the views and listeners. The show listener runs update(), which fills the fields from the
 * model and, for new products, from TempProductHistoryStore. handleKitchenDevice then loads
 * printer and KDS choices in a coroutine. The methods share count, selectUnitModel,
 * selectBackPrinterStr, selectKdsStr, printList and kdsDevices, and confirm joins the two
 * selection strings into the product's printId.
 */
package com.talvatia.pay.saas.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.fragment.product.SelectUnitFragment
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.model.PrintDeviceModel
import com.talvatia.pay.saas.model.TempProductCacheInfo
import com.talvatia.pay.saas.model.UnitModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.utils.TempProductHistoryStore
import com.talvatia.pay.saas.views.ctrlview.pay.ProductProcticeViewCtrl
import com.talvatia.pay.translate.I18nUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * cartIndex -1 means the product is new and is added to the cart on confirm; any other value is
 * the cart position passed to refreshProduct. The model is changed in place, both while the dialog
 * is open and on confirm.
 */
class TempProductDialog(
    private val appCompatActivity: AppCompatActivity,
    private var model: CartProductModel?,
    private var cartIndex: Int = -1,
    themeResId: Int = R.style.fullDialog
) : Dialog(appCompatActivity, themeResId), View.OnClickListener, View.OnTouchListener {
    private var isDeskProject = false
    /**
     * Working quantity. The +/- buttons, the count field listener and history resets change it,
     * and notifyAmt pushes it to the practice controller. Confirm rejects it when it is zero or
     * below.
     */
    private var count = 0.0

    var countEt: EditText? = null
    var weightCheckRb: CheckBox? = null
    var customWeightCheck: CheckBox? = null
    var remarkTxtEt: EditText? = null
    var unitTv: TextView? = null
    var pdNameTitle: TextView? = null
    var removeCountIv: ImageView? = null
    var addCountIv: ImageView? = null
    var deleteIv: ImageView? = null
    var productNameEt: EditText? = null
    var fixdCb: CheckBox? = null
    var barcodeEt: EditText? = null
    var historyRowLl: View? = null
    var rememberCb: CheckBox? = null
    private var historyArrowIv: View? = null
    private var recentHistoryLl: LinearLayout? = null


    /**
     * Quantity the model held at construction. It seeds count in update() and is restored when the
     * count keypad closes with an empty field; it stays 0.0 when model is null.
     */
    private var cartProductCount: Double? = 0.0
    var keyBoardDialog: KeyBoardDialog? = null
    /**
     * Receives the product and every count change so it can track the practice options and their
     * amount.
     */
    var proacticeViewCtrl: ProductProcticeViewCtrl = ProductProcticeViewCtrl()


    /**
     * Copies model.count once, before any view exists.
     */
    init {
        this.model?.run {
            this@TempProductDialog.cartProductCount = model?.count
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Removes the decor padding and sizes the window to its content, centred, so the
        // full-screen theme does not stretch the form.
        window?.decorView?.setPadding(0, 0, 0, 0)
        val attributes: WindowManager.LayoutParams? = window?.attributes
        attributes?.width = WindowManager.LayoutParams.WRAP_CONTENT
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes?.gravity = Gravity.CENTER
        window?.attributes = attributes

        setContentView(R.layout.dialog_temp_product)
        // Touches outside the window do not close it; only the cancel button or back dismiss it.
        setCanceledOnTouchOutside(false)
        isDeskProject = LoginCtrl.getInstance().userModel.isDeskBusi

        findViewById<View>(R.id.confirmBtn).setOnClickListener(this)
        findViewById<View>(R.id.cancelBtn).setOnClickListener(this)
        historyRowLl = findViewById(R.id.historyRowLl)
        recentHistoryLl = findViewById(R.id.recentHistoryLl)
        // The arrow opens the full history list; renderRecentHistory hides or shows it.
        historyArrowIv = findViewById<View>(R.id.historyArrowIv)?.apply {
            setOnClickListener { showHistoryDialog() }
        }
        rememberCb = findViewById(R.id.rememberCb)
        findViewById<View>(R.id.remarkIv).setOnClickListener(this)
        findViewById<View>(R.id.deleteEtIv).setOnClickListener(this)
        findViewById<View>(R.id.remarkTxtEt).setOnClickListener(this)

        weightCheckRb = findViewById(R.id.weightCheckRb)
        selectKdsTv = findViewById(R.id.selectKdsTv)
        kitchenDeviceLl = findViewById(R.id.kitchenDeviceLl)
        customWeightCheck = findViewById(R.id.customWeightCheck)
        printerNameTv = findViewById(R.id.printerNameTv)
        unitLy = findViewById(R.id.unitLy)
        fixdCb = findViewById(R.id.fixdCb)
        productNameEt = findViewById(R.id.productNameEt)
        removeCountIv = findViewById(R.id.removeCountTv)
        addCountIv = findViewById(R.id.addCountTv)
        countEt = findViewById(R.id.countEt)

        unitTv = findViewById(R.id.unitTv)
        pdNameTitle = findViewById(R.id.pdNameTitle)
        remarkTxtEt = findViewById(R.id.remarkTxtEt)
        priceEt = findViewById(R.id.priceEt)
        barcodeEt = findViewById(R.id.barcodeEt)

        // Price and count open the custom keypad through onTouch instead of taking focus as plain
        // text fields.
        priceEt?.setOnTouchListener(this)

        unitTv?.setOnClickListener(this)
        printerNameTv?.setOnClickListener(this)
        countEt?.setOnTouchListener(this)
        addCountIv?.setOnClickListener(this)
        removeCountIv?.setOnClickListener(this)
        // Fields are filled each time the dialog is shown, not in onCreate. The remark is set
        // after update(), so update() never overwrites it.
        setOnShowListener {
            update()
            remarkTxtEt?.setText(model?.productModel?.dishCashierMemo)
        }
        // Any exception thrown while dismissing on cancel is printed and swallowed.
        setOnCancelListener { dialog ->
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // When weighing is switched on, the custom-weight box is checked and then unchecked so
        // that its listener always runs the unchecked branch. That hides the count controls and,
        // once the tag is set, forces count to 1.
        weightCheckRb?.setOnCheckedChangeListener { _, isChecked ->

            if (isChecked) {
                customWeightCheck?.visibility = View.VISIBLE
                customWeightCheck?.isChecked = true
                customWeightCheck?.isChecked = false
                // The tag is set only at the end of update(), so the initial fill keeps the
                // product's own unit. Later toggles by the user or by applyHistory replace it with
                // the kg unit.
                customWeightCheck?.tag?.let {
                    //默认重量的商品，要选择计价单位，不然保存的重量是多少
                    selectUnitModel = UnitModel(
                        "kg",
                        I18nUtils.getString(R.string.dialogs_goods_weight_kg, "1")
                    )
                    unitTv?.text = selectUnitModel?.unitName
                }

            } else {
                customWeightCheck?.visibility = View.GONE
                addCountIv?.visibility = View.VISIBLE
                removeCountIv?.visibility = View.VISIBLE
                countEt?.visibility = View.VISIBLE
            }
        }

        // Checked means the count is entered by hand next to the weight, so the count controls are
        // visible; unchecked hides them.
        customWeightCheck?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                addCountIv?.visibility = View.VISIBLE
                removeCountIv?.visibility = View.VISIBLE
                countEt?.visibility = View.VISIBLE
            } else {
                addCountIv?.visibility = View.GONE
                removeCountIv?.visibility = View.GONE
                countEt?.visibility = View.GONE
                // Same tag gate as above: during the initial fill the loaded count is kept instead
                // of being reset to 1.
                if (customWeightCheck?.tag != null) {
                    //默认数量为1要选择计价单位，不然保存的金额是错的
                    count = 1.0
                    countEt?.setText(StringHelp.formatDoubleCount(count))
                }
            }
        }
    }

    /**
     * Fills every field from the model in a fixed order: history row, name, barcode, price, flags,
     * count, unit, weighing state, and then printers or fixed-name overrides. The chosen history
     * entry is applied last, so it overrides the model values.
     */
    private fun update() {
        val isNewTempProduct = cartIndex == -1
        val currentProduct = model?.productModel
        // Only a new product that is not a fixed-name temp product and not an AI count product
        // gets the history row and the remember box. The first entry of the stored list is applied
        // automatically.
        val historyInfo = if (isNewTempProduct
            && currentProduct != null
            && !currentProduct.isFixTmpProduct
            && !isAiCountProduct()
        ) {
            TempProductHistoryStore.getHistoryList().let {
                rememberCb?.visibility = View.VISIBLE
                rememberCb?.isChecked = true
                // The name is cleared so a new temp product starts blank even if the model carried
                // a name.
                model?.productModel?.goodsName = ""
                renderRecentHistory(it)
                historyRowLl?.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                it.firstOrNull()
            }
        } else {
            historyRowLl?.visibility = View.GONE
            rememberCb?.visibility = View.GONE
            rememberCb?.isChecked = false
            //非新建商品，清空history，这样不会自动选中填充
            null
        }

        // A null or empty name becomes "", so the let below always sets the field text.
        if (TextUtils.isEmpty(model?.productModel?.goodsName)) {
            model?.productModel?.goodsName = ""
        }

        model?.productModel?.goodsName?.let {
            productNameEt?.setText(it)
        }
        barcodeEt?.setText(model?.productModel?.barCode)
        setPriceText(model?.productModel?.cashierDisAmt)
        fixdCb?.isChecked = model?.productModel?.isFixPrice == true
        // The count field shows the quantity from construction time; its listener is attached
        // after this setText.
        countEt?.setText(StringHelp.formatDoubleCount(cartProductCount))

        // A listener is added on each call. Empty text counts as 1, for example clearing "3" gives
        // count 1.0. Text that fails to parse leaves count unchanged. Input is capped at 9
        // characters.
        countEt?.addTextChangedListener(object : OnTextChangeListener() {
            var filters: Array<InputFilter> = arrayOf(InputFilter.LengthFilter(9))
            override fun onTextChange(text: String) {
                countEt?.filters = filters
                var etString = text
                if (TextUtils.isEmpty(etString)) {
                    etString = "1"
                }
                try {
                    val bigDecimal = AmtHelps.strToBigDecimal(etString)
                    count = bigDecimal.toDouble()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
                notifyAmt()
            }
        })

        // Keeps count equal to the model quantity even if the text listener fired during the fill.
        cartProductCount?.run {
            count = this
        }
        // Resolves the unit id through DataManager's unit list. An unknown or empty id falls back
        // to a "copy" unit, so a non-weighed product always has a unit at confirm.
        selectUnitModel = getUnint(model?.productModel?.stockUnit)
        if (selectUnitModel == null) {
            selectUnitModel =
                UnitModel("copy", I18nUtils.getString(R.string.fen))
        }

        selectUnitModel?.run {
            unitTv?.text = unitName
        }

        // Package products keep their quantity: the count cannot be edited and weighing is hidden
        // and unchecked.
        if (model?.productModel?.isPackage == true) {

            addCountIv?.visibility = View.INVISIBLE
            removeCountIv?.visibility = View.INVISIBLE
            countEt?.isEnabled = false
            weightCheckRb?.visibility = View.GONE
            weightCheckRb?.isChecked = false
        } else {

            weightCheckRb?.isChecked = model?.productModel?.isWeighGoods == true
        }
        // For weighed products, a loaded quantity above 1 keeps the hand-entered count visible.
        // Otherwise the box is toggled to hide it, so 2.5 shows the count while 1.0 hides it. The
        // tag is still null here, so count is not reset.
        if (weightCheckRb?.isChecked == true) {
            if ((cartProductCount ?: 0.0) > 1) {
                customWeightCheck?.isChecked = true
            } else {
                customWeightCheck?.isChecked = true
                customWeightCheck?.isChecked = false
            }
        }
        // From now on the weighing listeners may change the unit to kg and reset count to 1.
        customWeightCheck?.tag = true
        kitchenDeviceLl?.visibility = View.GONE
        // Fixed-name temp products take their price from discountPrice and their fixed-price flag
        // from isFixedPriceGoods. The kitchen device row stays hidden because handleKitchenDevice
        // is not called for them.
        if (model?.productModel?.isFixTmpProduct == true) {//是否固定名称临时品
            model?.productModel?.goodsName?.let {
                productNameEt?.setText(it)
                productNameEt?.setSelection(it.length)
            }

            setPriceText(model?.productModel?.discountPrice)
            weightCheckRb?.isChecked = model?.productModel?.isWeighGoods == true
            fixdCb?.isChecked = model?.productModel?.isFixedPriceGoods == true
        } else {
            handleKitchenDevice()
        }
        val rootView = findViewById<View>(R.id.rootView)
        // The practice controller is bound to rootView and this product before it receives the
        // count.
        proacticeViewCtrl.init(rootView, null, 0, model?.productModel)
        proacticeViewCtrl.setOnChangePracitceListener {
            notifyAmt()
        }
        proacticeViewCtrl.setProductCount(count)
        notifyAmt()
        // applyName false keeps the name blank, so only the price, unit, flags and printers come
        // from history.
        if (historyInfo != null) {
            applyHistory(historyInfo, applyName = false)
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        // Repeated fast clicks are dropped, and name focus is cleared before any action.
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        productNameEt?.clearFocus()
        if (id == R.id.cancelBtn) {
            dismiss()
        } else if (id == R.id.printerNameTv) {
            // printList is empty until handleKitchenDevice has built it or after applyHistory has
            // cleared it, so in those cases only a toast is shown.
            if (printList.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_xuan_ze_de_hou_chu_da_yin_ji_dke_dao_spping_tai_tian_jia_e_i))
                return
            }
            // A printer is preselected when its uuid occurs as a substring of the comma-joined
            // uuid string.
            val selectList = printList.filter {
                //先判断有没有包含，包含就是在选择集合
                selectBackPrinterStr.contains(it.value as String)
            }
            val title = I18nUtils.getString(R.string.xuan_ze_hou_chu_da_yin_ji)
            val select = SelectFragment.newInstance(true, title)
            select.setData(printList, selectList)
            select.listener = object : SelectFragment.OnComfirmListener {
                // Builds the names for the label and the uuids for printId, both comma-joined.
                // Picking A(u1) and B(u2) gives the label "A,B" and selectBackPrinterStr "u1,u2";
                // picking none clears both.
                override fun callback(list: List<Any>) {
                    @Suppress("UNCHECKED_CAST")
                    val list1: List<KeyValueModel> = list as List<KeyValueModel>
                    if (list1.isEmpty()) {
                        printerNameTv?.text = ""
                        selectBackPrinterStr = ""
                    } else {
                        val sb = StringBuilder()
                        val sb1 = StringBuilder()
                        for (keyValueModel in list1) {
                            if (!TextUtils.isEmpty(sb.toString())) {
                                sb.append(SPLITTE)
                            }
                            if (!TextUtils.isEmpty(sb1.toString())) {
                                sb1.append(SPLITTE)
                            }
                            sb1.append(keyValueModel.value)
                            sb.append(keyValueModel.key)
                        }
                        printerNameTv?.text = sb.toString()
                        selectBackPrinterStr = sb1.toString()
                    }
                }
            }
            select.showNow(appCompatActivity.supportFragmentManager, "select_back_printer")
        } else if (id == R.id.unitTv) {


            // The picker is told whether weighing is on. The listener is assigned after showNow,
            // and a null result clears the unit label.
            val fragment =
                SelectUnitFragment.newInstance(selectUnitModel, weightCheckRb?.isChecked == true)
            fragment.showNow(appCompatActivity.supportFragmentManager, "selectUnit")
            fragment.listener = object : SelectUnitFragment.OnComfirmListener {
                override fun callback(unitModel: UnitModel?) {
                    selectUnitModel = unitModel
                    if (selectUnitModel != null) {
                        unitTv?.text = selectUnitModel?.unitName
                    } else {
                        unitTv?.text = ""
                    }
                }
            }
        } else if (id == R.id.confirmBtn) {
            // Checks run in order: quantity, then name, then unit for non-weighed goods. Each
            // failure toasts and leaves the model partly unchanged.
            if (count <= 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_sell_count_big_than0))
                return
            }

            //名称必须输入
            if (TextUtils.isEmpty(productNameEt?.text)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_input_goods_name))
                return
            }

            // printId becomes the printer uuids, a comma, then the KDS ids. "u1,u2" and "KDS1"
            // give "u1,u2,KDS1"; with no printers it is just the KDS part.
            model?.productModel?.printId = selectBackPrinterStr
            if (!TextUtils.isEmpty(model?.productModel?.printId)) {
                model?.productModel?.printId = model?.productModel?.printId + SPLITTE
            }
            model?.productModel?.printId = model?.productModel?.printId + selectKdsStr
            if (weightCheckRb?.isChecked == true) {
                model?.productModel?.isWeighGoods = true
                // useWeightNum is called only when weighing and custom weight are both on.
                if (customWeightCheck?.isChecked == true) {
                    model?.productModel?.useWeightNum()
                }

                // For weighed goods the unit is written even when none is selected.
                model?.productModel?.stockZhUnit = selectUnitModel?.unitName
                model?.productModel?.stockUnit = selectUnitModel?.unitEngId
            } else {
                model?.productModel?.isWeighGoods = false
                if (selectUnitModel == null) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_dan_wei))
                    return
                }
                model?.productModel?.stockZhUnit = selectUnitModel?.unitName
                model?.productModel?.stockUnit = selectUnitModel?.unitEngId
            }
            // The price field is written into the model before confirm(), so saveHistory reads the
            // current price.
            updateProductAmt()
            confirm()
        } else if (id == R.id.addCountTv) {
            count += 1
            countEt?.setText(StringHelp.formatDoubleCount(count))
            notifyAmt()
        } else if (id == R.id.removeCountTv) {
            // The count never drops below 1 from a value of 1 or more. For example, 1 goes to 0
            // and is put back to 1 with a toast, while 0.5 becomes -0.5 and is put back to 0.5.
            if (count > 0) {
                count -= 1
                if (count <= 0) {
                    count += 1
                    AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_sell_count_big_than0))
                }
            }
            countEt?.setText(StringHelp.formatDoubleCount(count))
            notifyAmt()
        } else if (id == R.id.remarkIv || id == R.id.remarkTxtEt) {
            // The text chosen in the remark dialog replaces the remark field; cancelling changes
            // nothing.
            DialogUtils.showRemarkDialog(
                appCompatActivity,
                remarkTxtEt?.text.toString(),
                object : SelectRemarkDialog.RemarkListener {
                    override fun remarkListener(s: String, needAdd: Boolean) {
                        remarkTxtEt?.setText(s)
                    }

                    override fun cancel() {}
                })
        } else if (id == R.id.deleteEtIv) {
            productNameEt?.setText("")
        }
    }

    /**
     * Only the count is pushed; the controller works out the practice amount itself.
     */
    private fun notifyAmt() {
        proacticeViewCtrl.setProductCount(count)
    }

    /**
     * Releases the practice controller and hides any input method before the window goes away.
     * Every close path goes through here, confirm included.
     */
    override fun dismiss() {
        proacticeViewCtrl.release()
        KeyboardUtils.hideInput(priceEt, context)
        super.dismiss()
    }

    /**
     * Copies the name, remark, fixed-price flag and count into the model, optionally saves
     * history, then adds or refreshes the cart entry and closes.
     */
    private fun confirm() {

        model?.productModel?.dishCashierMemo = remarkTxtEt?.text.toString()
        model?.productModel?.setProductSpecName(productNameEt?.text.toString())
        model?.productModel?.goodsName = productNameEt?.text.toString()
        model?.productModel?.setFixedPriceGoods(if (fixdCb?.isChecked == true) "1" else "0")
        model?.count = count
        // A new product is saved to history only when remember is checked. An edited product is
        // saved unless it is a fixed-name temp product.
        val shouldSaveHistory = if (cartIndex == -1) {
            rememberCb?.isChecked == true
        } else {
            model?.productModel?.isFixTmpProduct == false
        }
        if (shouldSaveHistory) {
            saveHistory()
        }
        if (cartIndex == -1) {
            ShopCartManager.getInstance().addProduct(model)
        } else {
            ShopCartManager.getInstance().refreshProduct(cartIndex, model)
        }
        dismiss()
    }

    /**
     * Takes a snapshot of the confirmed settings. The unit and printId come from the model, which
     * onClick has just updated, and AI count products are skipped.
     */
    private fun saveHistory() {
        if (isAiCountProduct()) {
            return
        }
        val history = TempProductCacheInfo()
        history.productName = productNameEt?.text.toString()
        history.productPrice = model?.productModel?.cashierDisAmt ?: 0
        history.printId = model?.productModel?.printId ?: ""
        history.unitEngId = model?.productModel?.stockUnit ?: ""
        history.unitName = model?.productModel?.stockZhUnit ?: ""
        history.isWeighGoods = weightCheckRb?.isChecked == true
        history.isFixPrice = fixdCb?.isChecked == true
        history.isCustomWeight = customWeightCheck?.isChecked == true
        TempProductHistoryStore.saveHistory(history)
    }

    /**
     * A goodsSn above the constant marks an AI count product; a null goodsSn counts as 0 and so is
     * never one.
     */
    private fun isAiCountProduct(): Boolean {
        return (model?.productModel?.goodsSn ?: 0L) > AI_COUNT_GOODS_SN_TAG
    }

    /**
     * Picking an entry applies it with its name. Closing the list re-renders the row and resets
     * the remember box.
     */
    private fun showHistoryDialog() {
        val historyList = TempProductHistoryStore.getHistoryList()
        if (historyList.isEmpty()) {
            return
        }
        TempProductHistoryDialog(appCompatActivity, historyList).apply {
            onSelectListener = { applyHistory(it) }
            setOnDismissListener { refreshHistoryRow() }
        }.show()
    }

    /**
     * Loads a saved entry into the fields and the model. With applyName false the name is cleared
     * rather than kept.
     */
    private fun applyHistory(
        history: TempProductCacheInfo?,
        applyName: Boolean = true
    ) {
        if (history == null) {
            return
        }
        if (applyName) {
            model?.productModel?.goodsName = history.productName
            productNameEt?.setText(history.productName)
        } else {
            model?.productModel?.goodsName = ""
            productNameEt?.setText("")
        }
        model?.productModel?.cashierDisAmt = history.productPrice
        setPriceText(history.productPrice)
        model?.productModel?.printId = history.printId
        // Set before the unit, as checking the box puts in the default kg unit.
        weightCheckRb?.isChecked = history.isWeighGoods
        // An id with no match in the unit list keeps the current unit. An empty id clears the unit
        // and shows the "please select" prompt in the label.
        if (!TextUtils.isEmpty(history.unitEngId)) {
            getUnint(history.unitEngId)?.let {
                selectUnitModel = it
                unitTv?.text = it.unitName
                model?.productModel?.stockZhUnit = it.unitName
                model?.productModel?.stockUnit = it.unitEngId
            }
        } else {
            selectUnitModel = null
            unitTv?.text = I18nUtils.getString(R.string.qing_xuan_ze_dan_wei)
        }
        fixdCb?.isChecked = history.isFixPrice
        customWeightCheck?.isChecked = history.isCustomWeight
        // printList is emptied so handleKitchenDevice rebuilds printer choices from the history
        // printId instead of the old list.
        printList.clear()
        updateProductAmt()
        handleKitchenDevice()
    }

    /**
     * Parses the price text with AmtHelps.strToAmt, using 0 when empty, and writes the same amount
     * to all three price fields with a 100.0 cashier discount.
     */
    private fun updateProductAmt() {
        val priceText = priceEt?.text.toString()
        val amt = if (!TextUtils.isEmpty(priceText)) {
            AmtHelps.strToAmt(priceText).toLong()
        } else {
            0L
        }
        model?.productModel?.cashierDisAmt = amt
        model?.productModel?.setDiscountPrice(amt)
        model?.productModel?.setGoodsSpecsAmt(amt)
        model?.productModel?.setCashierDiscount(100.0)
    }

    /**
     * A null, zero or negative price shows an empty field, not "0".
     */
    private fun setPriceText(price: Long?) {
        val safePrice = price ?: 0L
        priceEt?.setText(if (safePrice > 0) StringHelp.formatMoneyFen(safePrice) else "")
    }

    /**
     * Runs after the history list closes. It also clears the model name and re-checks remember, as
     * update() does for new products.
     */
    private fun refreshHistoryRow() {
        val historyList = TempProductHistoryStore.getHistoryList()
        rememberCb?.visibility = View.VISIBLE
        rememberCb?.isChecked = true
        model?.productModel?.goodsName = ""
        renderRecentHistory(historyList)
        historyRowLl?.visibility = if (historyList.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Rebuilds one chip per history entry, then after layout removes chips from the front until
     * the rest fit on one row. The arrow is hidden until that pass has run.
     */
    private fun renderRecentHistory(historyList: List<TempProductCacheInfo>) {
        val container = recentHistoryLl ?: return
        container.removeAllViews()
        historyArrowIv?.visibility = View.GONE
        if (historyList.isEmpty()) {
            container.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE
        val margin = ViewHelps.dipToPx(10f)
        historyList.forEach { history ->
            val tv = TextView(context).apply {
                text = history.productName
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextColor(ContextCompat.getColor(context, R.color.nav_color))
                setBackgroundResource(R.drawable.bg_tag_round)
                setPadding(ViewHelps.dipToPx(10f), 0, ViewHelps.dipToPx(10f), 0)
                maxLines = 1
                maxEms = 6
                ellipsize = TextUtils.TruncateAt.END
                gravity = Gravity.CENTER
                setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    applyHistory(history)
                }
            }
            container.addView(
                tv,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewHelps.dipToPx(28f)
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL or Gravity.END
                    // childCount is read before the add, so the first chip has no start margin and
                    // every later chip does.
                    if (container.childCount > 0) {
                        marginStart = margin
                    }
                }
            )
        }
        // 从末尾往前量宽度，放不下的从开头移除
        container.post {
            // A width of 0 means the row has not been laid out yet; nothing is trimmed and the
            // arrow stays hidden.
            val availableWidth = container.width
            if (availableWidth <= 0) {
                return@post
            }
            var usedWidth = 0
            var removeCount = 0
            // For example, with width 300 and chips measuring 120, 110 and 100 from first to last,
            // the sums from the end are 100, 210, then 330 at index 0. That gives removeCount 1,
            // so the first chip is removed.
            for (index in container.childCount - 1 downTo 0) {
                val child = container.getChildAt(index)
                child.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val childMargin = (child.layoutParams as? LinearLayout.LayoutParams)?.marginStart ?: 0
                usedWidth += child.measuredWidth + childMargin
                if (usedWidth > availableWidth) {
                    removeCount = index + 1
                    break
                }
            }
            repeat(removeCount) {
                container.removeViewAt(0)
            }
            // Once trimming has run, the arrow is shown so the full list can still be reached.
            historyArrowIv?.visibility = View.VISIBLE
        }
    }

    /**
     * Returning true consumes every touch, so the count and price fields are edited only through
     * the custom keypads opened on ACTION_DOWN.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (v === countEt) {
                productNameEt?.clearFocus()
                // One count keypad is kept and reused, while the price keypad is created on each
                // touch.
                if (keyBoardDialog == null) {
                    keyBoardDialog = KeyBoardDialog(appCompatActivity)
                }
                keyBoardDialog?.changeSceneType(SceneType.NORMAL)
                    ?.setEtCurrentShow(countEt)?.setEtFirstSelected(true)
                    ?.creat(KeyBoardDialogType.POP_BUBBLE)
                    ?.setGravity(Gravity.BOTTOM)
                    ?.setBubbleOffset(ViewHelps.dipToPx(0f).toFloat())
                    ?.setStockInput(true)
                    ?.setMinNumber("0")
                    ?.setMaxNumber("")
                    ?.setDismissListener {
                        // Closing the keypad with an empty field restores the construction
                        // quantity, not the last value typed.
                        if (TextUtils.isEmpty(countEt?.text.toString())) {
                            cartProductCount?.run {
                                count = this
                            }
                            countEt?.setText(StringHelp.formatDoubleCount(cartProductCount))
                            notifyAmt()
                        }
                    }?.show()
            } else if (v === priceEt) {
                productNameEt?.clearFocus()
                try {
                    KeyBoardDialog(appCompatActivity)
                        .setEtCurrentShow(priceEt).setEtFirstSelected(true)
                        .changeSceneType(SceneType.AMT_INPUT)
                        .creat(KeyBoardDialogType.POP_BUBBLE).setGravity(Gravity.BOTTOM)
                        .setBubbleOffset(ViewHelps.dipToPx(0f).toFloat())
                        .hideSoftInputMethod()
                        .show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return true
    }

    /**
     * Returns null for an empty id or when no unit in the list matches.
     */
    private fun getUnint(unitEngId: String?): UnitModel? {
        if (TextUtils.isEmpty(unitEngId)) {
            return null
        }
        var unitModel: UnitModel? = null
        for (u in DataManager.getInstance().unitList) {
            // 不提前结束，取最后一个匹配的单位
            if (unitEngId == u.unitEngId) {
                unitModel = u
            }
        }
        return unitModel
    }

    /**
     * Merges the local and cloud kitchen printers and resumes right away. Either map may be null
     * and is then skipped.
     */
    suspend fun getPrintList(): List<PrintDeviceModel> {
        return suspendCancellableCoroutine {
            val list: MutableList<PrintDeviceModel> = ArrayList()
            DataManager.getInstance().printBackDeviceHash?.values?.run {
                list.addAll(this)
            }

            DataManager.getInstance().printCloudBackDeviceHash?.values?.run {
                list.addAll(this)
            }
            it.resume(list)
        }
    }

    private var kdsDevices: MutableList<KeyValueModel> = ArrayList()
    /**
     * Resumes with null if the dialog is no longer showing when the reply arrives, or if the
     * request fails. Otherwise it resumes with the returned list.
     */
    private suspend fun loadKdsDevice(): List<KeyValueModel>? {
        return suspendCancellableCoroutine<List<KeyValueModel>?> {

            DataManager.getInstance().kdsGetKdsInfoList(object : OnDataListener<List<KeyValueModel>> {
                override fun callBack(status: HttpStatus<List<KeyValueModel>>) {
                    if (!isShowing) {
                        it.resume(null)
                        return
                    }
                    if (status.success) {
                        val list = status.obj
                        it.resume(list)
                        return
                    }
                    it.resume(null)
                    return
                }

            })
        }
    }

    /**
     * Printer choices as KeyValueModel: key is the display name, value the uuid, content the
     * printer type. An empty list means the choices still need to be built.
     */
    private var printList: MutableList<KeyValueModel> = ArrayList()
    private var selectBackPrinterStr = ""
    internal var selectKdsStr = ""
    internal val SPLITTE = ","
    var kitchenDeviceLl: View? = null
    var selectKdsTv: TextView? = null
    private var printerNameTv: TextView? = null
    private var priceEt: EditText? = null
    private var unitLy: View? = null
    private var selectUnitModel: UnitModel? = null
    /**
     * Runs in the activity's lifecycleScope. Printer choices are rebuilt only when printList is
     * empty, while KDS devices are reloaded on every call. The kitchen row is then shown if either
     * selector is visible.
     */
    private fun handleKitchenDevice() {

        appCompatActivity.lifecycleScope.launch {
            if (printList.isEmpty()) {
                val printList = this@TempProductDialog.getPrintList()
                this@TempProductDialog.printList = ArrayList()
                val sb = StringBuilder()
                val printerIdSb = StringBuilder()
                //先获取已经选中的后厨打印机，KDS 的除外
                model?.productModel?.printId?.split(SPLITTE)?.forEach {
                    if (!it.startsWith("KDS")) {
                        if (!TextUtils.isEmpty(printerIdSb.toString())) {
                            printerIdSb.append(SPLITTE)
                        }
                        printerIdSb.append(it)
                    }
                }
                this@TempProductDialog.selectBackPrinterStr = printerIdSb.toString()
                printerIdSb.clear()
                //新加且没选择时按分类默认选择
                val autoSelect = cartIndex < 0 && TextUtils.isEmpty(
                    this@TempProductDialog.selectBackPrinterStr
                )
                val typeId = model?.productModel?.typeId
                for (backDeviceModel in printList) {
                    val keyValueModel = KeyValueModel().apply {
                        key = backDeviceModel.showName
                        value = backDeviceModel.uuid
                        content = backDeviceModel.tmType
                    }
                    // A new product with no saved printers is matched against printers that list
                    // its typeId. Otherwise a printer is selected when its uuid occurs as a
                    // substring of the saved uuids.
                    val selected = if (autoSelect) {
                        backDeviceModel.isContainsTypesIds(typeId)
                    } else {
                        this@TempProductDialog.selectBackPrinterStr.contains(backDeviceModel.uuid)
                    }
                    if (selected) {
                        if (sb.isNotEmpty()) {
                            sb.append(SPLITTE)
                            printerIdSb.append(SPLITTE)
                        }
                        sb.append(backDeviceModel.showName)
                        printerIdSb.append(backDeviceModel.uuid)
                    }
                    this@TempProductDialog.printList.add(keyValueModel)
                }

                // Rebuilt only from printers found in the list, so saved uuids with no matching
                // device are dropped.
                this@TempProductDialog.selectBackPrinterStr = printerIdSb.toString()
                printerNameTv?.text = sb.toString()
                if (this@TempProductDialog.printList.isEmpty()) {
                    printerNameTv?.visibility = View.GONE
                } else {
                    printerNameTv?.visibility = View.VISIBLE
                }
            }
            kdsDevices.clear()
            val kdsList = loadKdsDevice()
            if (kdsList != null) {
                kdsDevices.addAll(kdsList)
                handleKdsUi()
            }
            // The row is hidden only when both the printer label and the KDS label are hidden.
            if (printerNameTv?.visibility == View.GONE && selectKdsTv?.visibility == View.GONE) {
                kitchenDeviceLl?.visibility = View.GONE
            } else {
                kitchenDeviceLl?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reads the KDS part of printId, meaning the parts that start with "KDS". It marks the devices
     * whose value occurs there as selected and rebuilds selectKdsStr from those values only.
     */
    private fun handleKdsUi() {

        if (kdsDevices.isEmpty()) {
            selectKdsTv?.visibility = View.GONE
        } else {
            selectKdsTv?.visibility = View.VISIBLE
        }

        //先获取已经选中的后厨打印机名称
        val print_idStr2 = model?.productModel?.printId

        val backPrinterUUIDs = print_idStr2?.split(SPLITTE)
        val selectKdsNames = StringBuilder()
        val selectKdsUuids = StringBuilder()

        if (!backPrinterUUIDs.isNullOrEmpty()) {
            for (i in backPrinterUUIDs.indices) {
                if (backPrinterUUIDs[i].startsWith("KDS")) {
                    if (!TextUtils.isEmpty(selectKdsUuids.toString())) {
                        selectKdsUuids.append(SPLITTE)
                    }
                    selectKdsUuids.append(backPrinterUUIDs[i])
                }
            }
        }
        selectKdsStr = selectKdsUuids.toString()
        selectKdsUuids.clear()
        val newSelectKdsUuids = StringBuilder()


        for (keyValueModel in kdsDevices) {
            if (selectKdsStr.contains("${keyValueModel.value}")) {
                if (selectKdsNames.isNotEmpty()) {
                    selectKdsNames.append(SPLITTE)
                    selectKdsUuids.append(SPLITTE)
                }
                selectKdsNames.append("${keyValueModel.value}")
                selectKdsUuids.append(keyValueModel.key)
                if (!TextUtils.isEmpty(newSelectKdsUuids.toString())) {
                    newSelectKdsUuids.append(SPLITTE)
                }
                newSelectKdsUuids.append("${keyValueModel.value}")
            }
        }
        selectKdsStr = newSelectKdsUuids.toString()

        selectKdsTv?.text = selectKdsNames.toString()
        // Opens a multi-select list of the KDS devices with the current ones checked; the result
        // goes to KdsSelectConfirmListener, which is given this dialog.
        selectKdsTv?.setOnClickListener(View.OnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@OnClickListener
            }
            if (kdsDevices.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_xuan_ze_de_kdsdke_dao_spping_tai_tian_jia_e_i))
                return@OnClickListener
            }
            val selectList = kdsDevices.filter {
                selectKdsStr.contains("${it.value}")
            }
            val title = I18nUtils.getString(R.string.xuan_ze_hou_chu_kds)
            val select = SelectFragment.newInstance(true, title)
            select.setData(kdsDevices, selectList)
            select.listener =
                KdsSelectConfirmListener(this@TempProductDialog)
            select.showNow(appCompatActivity.supportFragmentManager, "select_back_kds")
        })
    }


    companion object {
        /**
         * A goodsSn above this value makes isAiCountProduct true, which keeps that product out of
         * history.
         */
        private const val AI_COUNT_GOODS_SN_TAG = 1700000000L
    }


}
