/*
 * Lets the user bind a product on the add-product screen to stalls and back-kitchen printers, and
 * shows a summary of those bindings. The constructor copies the product and the desk-business
 * flag, then hides the view if the logged-in user has no shopId; otherwise initView loads stalls
 * and printers in a coroutine on the hosting activity's lifecycleScope, turning callback APIs into
 * suspend calls with suspendCancellableCoroutine. Two click listeners open a stall picker and a
 * printer dialog, and their results replace selectStallIdList and selectPrinterSet. updateUi,
 * reset and checkData all read those two collections.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.product.AddNewProductActivity
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ActivityAddNewProductBinding
import com.talvatia.pay.saas.databinding.ViewHouPrinterSelelctBinding
import com.talvatia.pay.saas.dialog.BackPrintSpinnerDialog
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.AddProductData
import com.talvatia.pay.saas.model.PrintDeviceModel
import com.talvatia.pay.saas.model.StallModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.views.productViews.ProductSettingInterface
import com.talvatia.pay.translate.I18nUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 商品绑定后厨打印机及档口的选择视图
 *
 */
class ProductSelecetBackPrinterView @JvmOverloads constructor(
    context: Context,
    productM: AddProductData?,
    isDeskBusi: Boolean,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ProductSettingInterface {

    /**
     * Passed to loadStallList on each stall click and set to false after the first callback, so
     * only the first request sends true.
     */
    var isFirst = true
    private var productM: AddProductData? = null;
    //是否是台卡业务
    private var isDeskBusi = false;

    //是否是按分组绑定的打印机
    var isTypeBindPrinter = false

    /**
     * Seeded from the product's stallIdList in initView and replaced as a whole each time the
     * stall picker confirms.
     */
    var selectStallIdList = mutableListOf<Long>()

    /**
     * Filled once in initView from loadStalls; handleStallName and updateUi resolve names from it,
     * so both show nothing for stalls until that load finishes.
     */
    var stalls = mutableListOf<StallModel>()

    /**
     * Holds printer IDs as returned by getTmTalvatiaId, seeded from the product's printerList; the
     * printer dialog callback replaces the whole set rather than merging into it.
     */
    var selectPrinterSet = mutableSetOf<String>()
    var backPrintList = mutableListOf<PrintDeviceModel>()

    private val HINT_BIND_TYPE =
        FyRes.getString(R.string.product_bind_printer_has_type)

    private val HINT_BINDE_GOODS =
        FyRes.getString(R.string.product_select_printer)

    lateinit var binding: ViewHouPrinterSelelctBinding
    var addNewProductActivity: AddNewProductActivity? = null

    init {
        this.productM = productM;
        this.isDeskBusi = isDeskBusi;
        LayoutInflater.from(context).inflate(R.layout.view_hou_printer_selelct, this)
        binding = ViewHouPrinterSelelctBinding.bind(rootView)
        // This cast throws ClassCastException for any other context, so the view can only be
        // hosted by AddNewProductActivity.
        addNewProductActivity = context as AddNewProductActivity

        //没有门店号时隐藏
        val userInfo = LoginCtrl.getInstance().userModel

        // When hidden, initView never runs: no listeners are set and backPrintList stays empty, so
        // checkData then returns true.
        if (TextUtils.isEmpty(userInfo?.shopId)) {
            setVisibility(View.GONE)
        } else {
            initView()
        }
    }

    //绘制打印机名称及绑定的分组或者是商品
    fun updateUi() {
        // Builds one "name(label)" entry per match, so a printer can appear more than once, for
        // example once for each matching checked product type.
        val builder = StringBuilder()
        handleStallName()
        backPrintList.forEach { printer ->
            when {
                //绑定分组
                printer.isTypeBindPrinter -> {
                    printer.getTypesIdList().remove("-1")
                    for (any in addNewProductActivity?.productTypeCheckSet ?: emptySet()) {
                        if (printer.getTypesIdList().contains(any.typeId.toString())) {
                            // A comma is added only when the builder already has text, so two
                            // matches give "A(x),B(y)" with no leading comma.
                            if (!TextUtils.isEmpty(builder.toString())) {
                                builder.append(",")
                            }
                            builder.append(printer.getTmNameCn())
                                .append("(")
                                .append(I18nUtils.getString(R.string.bang_fen_zu))
                                .append(")")
                        }
                    }
                }
                //绑定档口
                printer.isStallBindPrinter -> {
                    // A stall-bound printer gets one entry for each loaded stall whose stallNo is
                    // in the product's own stallIdList, not in selectStallIdList.
                    stalls.forEach { stall ->
                        val isVisible = productM?.stallIdList?.contains(stall.stallNo) ?: false
                        if (isVisible) {
                            if (!TextUtils.isEmpty(builder.toString())) {
                                builder.append(",")
                            }
                            builder.append(printer.getTmNameCn())
                                .append("(")
                                .append(I18nUtils.getString(R.string.bang_dang_kou))
                                .append(")")
                        }
                    }
                }
                else -> {
                    // Printers bound per product are listed once, and only if their ID was chosen
                    // in the dialog.
                    if (selectPrinterSet.contains(printer.getTmTalvatiaId())) {
                        if (!TextUtils.isEmpty(builder.toString())) {
                            builder.append(",")
                        }
                        builder.append(printer.getTmNameCn())
                            .append("(")
                            .append(I18nUtils.getString(R.string.bang_shang_pin))
                            .append(")")
                    }
                }
            }
        }

        binding.backPrintTv.text = builder.toString()

        addNewProductActivity?.canEdit
    }


    /**
     * Never fails outward: a failed load resumes with an empty list, so initView still goes on to
     * load printers.
     */
    suspend fun loadStalls(): List<StallModel> {
        return suspendCancellableCoroutine { continuation ->
            val dataManager = (DataManager.getInstance())
            dataManager.loadStallList { status ->
                if (status.success) {
                    continuation.resume(status.obj as List<StallModel>)
                } else {
                    continuation.resume(arrayListOf<StallModel>())
                }
            }

        }
    }

    /**
     * Lists the names of selected stalls in the order of the loaded stalls list; a selected ID
     * with no matching loaded stall adds nothing.
     */
    private fun handleStallName() {
        val builder = StringBuilder()
        for (stallModel in stalls) {
            if (selectStallIdList.contains(stallModel.stallNo)) {
                if (!TextUtils.isEmpty(builder.toString())) {
                    builder.append(",")
                }
                builder.append(stallModel.stallName)
            }
        }
        binding.stallSelectTv.text = builder.toString()
    }

    private fun initView() {
        // Runs before the coroutine starts, so the stall selection is in place even while loading
        // is pending.
        productM?.stallIdList?.let {
            selectStallIdList.addAll(it)
        }
        // Order matters here: the product's printers are copied into the selection, then stalls
        // load, then printers load, and only after both does updateUi run, so the summary can
        // resolve names.
        addNewProductActivity?.lifecycleScope?.launch {
            // 回显已选的打印机
            productM?.printerList?.let {
                selectPrinterSet.addAll(it)
            }
            stalls.addAll(loadStalls())
            val lists = getPrintList()
            lists?.let {
                backPrintList.addAll(it)
            }
            // getPrintList already dismisses the dialog in its callback, so the dialog is
            // dismissed twice on this path.
            ActivityManager.getInstance().dismissDialog()
            updateUi()

        }



        //绑定档口
        binding.stallSelectTv.setOnClickListener {
            // Ignores rapid repeated taps so that two requests and two pickers are not opened.
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }

            // Fetches the stall list again on each click instead of reusing the stalls field.
            DataManager.getInstance().loadStallList(isFirst, object : OnDataListener<List<StallModel>> {
                override fun callBack(status: HttpStatus<List<StallModel>>?) {

                    ActivityManager.getInstance().dismissDialog()

                    isFirst = false
                    // The force unwrap throws if the callback ever delivers a null status.
                    if (status!!.success) {
                        val datas = status.obj as List<StallModel>
                        // With no stalls, only a toast is shown and the picker is not opened.
                        if (datas.isEmpty()) {
                            AppInfoUtils.toast(FyRes.getString(R.string.product_shop_no_stall_info))
                            return
                        }

                        val selectFragment = SelectFragment.newInstance(
                            true, FyRes.getString(R.string.please_product_select_stall), false
                        )

                        // Pre-checks the stalls that are already selected so the picker reflects
                        // the current choice.
                        val selectDatas = arrayListOf<StallModel>()
                        for (model in datas) {
                            if (selectStallIdList.contains(model.stallNo)) {
                                selectDatas.add(model)
                            }
                        }

                        selectFragment.setData(datas, selectDatas)

                        selectFragment.listener = object : SelectFragment.OnComfirmListener {
                            override fun callback(models: List<Any>) {
                                //未选择档口时清空
                                if (models.isEmpty()) {
                                    selectStallIdList.clear()

                                    binding.stallSelectTv.text = ""
                                } else {
                                    val builder = StringBuilder()

                                    // The old selection is dropped and rebuilt from the confirmed
                                    // models. The label is set directly and updateUi is not
                                    // called, so the printer summary is not rebuilt here.
                                    selectStallIdList.clear();

                                    for (any in models) {
                                        val model = any as StallModel
                                        selectStallIdList.add(model.stallNo)

                                        if (!TextUtils.isEmpty(builder.toString())) {
                                            builder.append(",")
                                        }
                                        builder.append(model.stallName)
                                    }
                                    binding.stallSelectTv.text = builder.toString()

                                }

                            }
                        }
                        selectFragment.show(
                            addNewProductActivity!!.supportFragmentManager, "select_fragment"
                        )
                    } else {
                        AppInfoUtils.toast(status.msg)
                    }
                }
            })
        }
        binding.backPrintTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // With no printers loaded, a toast is shown and the dialog does not open.
            if (backPrintList.size <= 0) {
                AppInfoUtils.toast(
                    FyRes.getString(R.string.addproduct_no_select_back_print)
                )
                return@setOnClickListener
            }
            val dialog = BackPrintSpinnerDialog(getContext())
            // The dialog receives the current selection. Its callback swaps in the returned set
            // (the force unwrap throws on null) and then rebuilds the summary.
            dialog.setList(backPrintList, selectPrinterSet, true)
            dialog.setListener(object : BackPrintSpinnerDialog.OnBackComfirmListener {
                override fun spinerCallback(cs: MutableSet<String>?) {
                    selectPrinterSet = cs!!
                    updateUi()
                }
            })
            dialog.show()
            val dialogWindow = dialog.window
            dialogWindow?.let {
                // Gravity is set after show, when the dialog window exists.
                it.attributes?.gravity = Gravity.CENTER
            }
        }
    }


    /**
     * Left empty: this view gets its product data through the constructor instead.
     */
    override fun initData(productData: AddProductData?, acticityBinding: ActivityAddNewProductBinding?) {

    }


    /**
     * Clears both selections and the printer summary. The stall label text and the loaded stall
     * and printer lists are kept.
     */
    override fun reset() {
        selectPrinterSet.clear()
        selectStallIdList.clear()
        binding.backPrintTv.text = ""
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
    }

    /**
     * Validation applies only when printers are not bound by group and at least one printer
     * exists. For example, with two printers loaded and no printer or stall chosen, it shows a
     * toast and returns false; with no printers loaded, it returns true.
     */
    fun checkData(): Boolean {
        //打印机不是按分组绑定时才检查是否选择了打印机或档口
        if (!isTypeBindPrinter) {
            if (!backPrintList.isEmpty() && selectPrinterSet.isEmpty() && selectStallIdList.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_hou_chu_da_yin_ji_huo_dang_kou_i))
                return false
            }
        }
        return true
    }

    //获取后厨打印机
    suspend fun getPrintList(): List<PrintDeviceModel>? {
        // Resumes with null on failure; initView skips a null result through let, so backPrintList
        // stays empty and the printer dialog will not open.
        return suspendCancellableCoroutine { continuation ->
            var dataManager = (DataManager.getInstance())
            dataManager.loadBackPrinterList { status ->
                ActivityManager.getInstance().dismissDialog()
                if (status.success) {
                    continuation.resume(status.obj as List<PrintDeviceModel>?)
                } else {
                    continuation.resume(null)
                }
            }

        }
    }
}
