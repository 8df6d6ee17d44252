/*
 * A ConstraintLayout that shows which stalls and back printers one spec goods item is bound to,
 * and lets the user change both bindings. Setup happens once at construction: the layout is
 * inflated, and the view is either hidden or has its click listeners attached. setData stores the
 * item and the checked product types. It then fills the stall and printer caches once, on the
 * activity's lifecycleScope, through suspend wrappers around DataManager callbacks, and calls
 * updateUi to redraw both text fields. The stall picker and the printer dialog write their results
 * straight into specGd, so setData must have run before either is used.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ViewHouPrinterSelelctBinding
import com.talvatia.pay.saas.dialog.BackPrintSpinnerDialog
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.PrintDeviceModel
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.model.SpecGoodsInfo
import com.talvatia.pay.saas.model.StallModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class SpecProductSelecetBackPrinterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    lateinit var binding: ViewHouPrinterSelelctBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_hou_printer_selelct, this)
        // The layout is inflated into this view first, so rootView already holds the inflated
        // children when the binding looks them up.
        binding = ViewHouPrinterSelelctBinding.bind(rootView)
        val userModel = LoginCtrl.getInstance().userModel
        // With no shop id the view is hidden and no listeners are attached. setData also returns
        // early while the view is not VISIBLE, so nothing is loaded.
        if (TextUtils.isEmpty(userModel?.shopId)) {
            visibility = View.GONE
        } else {
            initView()
        }
    }

    /**
     * This is the item being edited. Stall selection and the printer dialog change its lists in
     * place, so the caller's object sees the changes.
     */
    var specGd: SpecGoodsInfo? = null
    private var index = 0
    var isFirst = true
    /**
     * Filled at most once, by the first setData that finds it empty, and reused by later calls.
     */
    var stalls = mutableListOf<StallModel>()
    var backPrintList = mutableListOf<PrintDeviceModel>()
    var productTypeCheckSet = mutableListOf<ProductTypeModel>()
    var isTypeBindPrinter = false

    /**
     * Rebuilds the printer text by grouping each cached printer under one of three modes, tried in
     * order: type-bound, stall-bound, then product-bound. Each match adds the printer's name and a
     * mode label, separated by commas. It also refreshes the stall text first.
     */
    fun updateUi() {
        val sb = StringBuilder()
        handleStallName()
        for (model in backPrintList) {
            if (model.isTypeBindPrinter) {
                // Removes "-1" from the cached printer model's own list, in place, before types
                // are matched.
                model.typesIdList.remove("-1")
                for (tmpModel in productTypeCheckSet) {
                    // typesIdList holds strings, so typeId is converted before comparing. For
                    // example, a printer with typesIdList ["-1","5"] and checked typeId 5 yields
                    // "name(type label)".
                    if (model.typesIdList.contains(tmpModel.typeId.toString())) {
                        if (!TextUtils.isEmpty(sb.toString())) {
                            sb.append(",")
                        }
                        sb.append(model.tmNameCn)
                        sb.append("(${I18nUtils.getString(R.string.bang_fen_zu)})")
                    }
                }
            } else if (model.isStallBindPrinter) {
                for (stallModel in stalls) {
                    // This matches the item's stallIdList against the loaded stalls; it does not
                    // match against any stall list held by the printer.
                    if (specGd?.stallIdList?.contains(stallModel.stallNo) == true) {
                        if (!TextUtils.isEmpty(sb.toString())) {
                            sb.append(",")
                        }
                        sb.append(model.tmNameCn)
                        sb.append("(${I18nUtils.getString(R.string.bang_dang_kou)})")
                    }
                }
            } else {
                // In product mode, a printer is listed only when its tmTalvatiaId is in the item's
                // bindTermList.
                if (specGd?.bindTermList?.contains(model.tmTalvatiaId) == true) {
                    if (!TextUtils.isEmpty(sb.toString())) {
                        sb.append(",")
                    }
                    sb.append(model.tmNameCn)
                    sb.append("(${I18nUtils.getString(R.string.bang_shang_pin)})")
                }
            }
        }
        binding.backPrintTv.text = sb.toString()
    }

    /**
     * Suspends until DataManager calls back. A failed load resumes with an empty list, so stalls
     * stays empty and the next setData tries again.
     */
    suspend fun loadStalls(): MutableList<StallModel> {
        return suspendCancellableCoroutine<MutableList<StallModel>> { cont ->
            DataManager.getInstance().loadStallList(true, object : OnDataListener<List<StallModel>> {
                override fun callBack(status: HttpStatus<List<StallModel>>) {
                    if (status.success) {
                        // The cast assumes the list DataManager returns is a MutableList.
                        cont.resume(status.obj as MutableList<StallModel>)
                    } else {
                        cont.resume(mutableListOf())
                    }
                }
            })
        }
    }

    /**
     * Shows the stallName of every cached stall whose stallNo is in the item's stallIdList,
     * comma-joined in the cache's order. The text is empty when specGd or its list is null.
     */
    private fun handleStallName() {
        val sb = StringBuilder()
        for (model in stalls) {
            val checked =
                specGd != null && specGd?.stallIdList != null && specGd?.stallIdList?.contains(
                    model.stallNo
                ) == true
            if (checked) {
                if (!TextUtils.isEmpty(sb.toString())) {
                    sb.append(",")
                }
                sb.append(model.stallName)
            }
        }
        binding.stallSelectTv.text = sb.toString()
    }

    /**
     * 后打印传递的参数
     *
     * @param specGoodsInfo 商品
     * @param index 商品下标
     */
    fun setData(specGoodsInfo: SpecGoodsInfo, index: Int, productTypeCheckSet: List<ProductTypeModel>, isFold: Boolean) {
        if (visibility != View.VISIBLE) {
            return
        }
        // When folded, nothing is stored or loaded, so any previous specGd stays in place.
        if (isFold) {
            return
        }
        specGd = specGoodsInfo
        this.index = index
        // The caller's list is copied rather than kept, so later changes to it do not affect
        // matching.
        this.productTypeCheckSet.clear()
        this.productTypeCheckSet.addAll(productTypeCheckSet)
        // If the unwrapped context is not an AppCompatActivity, this cast throws.
        val mActivity = AppUtils.unwrap(context) as AppCompatActivity
        mActivity.lifecycleScope.launch {
            if (stalls.isEmpty()) {
                val list = loadStalls()
                // Checked again after the suspension, because a coroutine from an earlier setData
                // may have filled the cache meanwhile. Without the check, stalls would be added
                // twice.
                if (stalls.isEmpty()) {
                    stalls.addAll(list)
                }
            }
            // Once printers are cached, no request is made and only the UI is redrawn.
            if (backPrintList.isNotEmpty()) {
                updateUi()
                return@launch
            }
            val list = getPrintList()
            // Same re-check as for stalls. A null result, meaning failure, leaves the cache empty
            // so the next call retries.
            if (list != null && backPrintList.isEmpty()) {
                backPrintList.addAll(list)
            }
            updateUi()
        }
    }

    private fun initView() {
        binding.stallSelectTv.setOnClickListener(OnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@OnClickListener
            }
            // Each click fetches the stall list again instead of using the stalls cache. The
            // callback dismisses the dialog before doing anything else.
            DataManager.getInstance().loadStallList(true, object : OnDataListener<List<StallModel>> {
                override fun callBack(status: HttpStatus<List<StallModel>>) {
                    ActivityManager.getInstance().dismissDialog()
                    isFirst = false
                    if (status.success) {
                        val stallList: MutableList<StallModel> =
                            status.obj as MutableList<StallModel>
                        // An empty stall list shows a toast and opens no picker.
                        if (stallList.isEmpty()) {
                            AppInfoUtils.toast(FyRes.getString(R.string.product_shop_no_stall_info))
                            return
                        }
                        val selectFragment = SelectFragment.newInstance(
                            true,
                            FyRes.getString(R.string.please_product_select_stall)
                            , false
                        )
                        // The stalls already bound to the item are passed in so the picker shows
                        // them preselected.
                        val oldList: MutableList<StallModel> = mutableListOf<StallModel>()
                        for (model in stallList) {
                            if (specGd?.stallIdList != null && specGd?.stallIdList?.contains(model.stallNo) == true) {
                                oldList.add(model)
                            }
                        }
                        selectFragment.setData(stallList, oldList)
                        selectFragment.listener = object : SelectFragment.OnComfirmListener {
                            override fun callback(models: List<Any>) {
                                // An empty confirmation clears the item's bindings. If stallIdList
                                // is null, the safe calls do nothing and no selection is recorded.
                                if (models.isEmpty()) {
                                    specGd?.stallIdList?.clear()
                                    binding.stallSelectTv.text = ""
                                } else {
                                    val sb = StringBuilder()
                                    specGd?.stallIdList?.clear()
                                    for (model in models) {
                                        // The cast assumes the picker returns StallModel entries.
                                        // Both stallIdList and the text are rebuilt from scratch
                                        // in the selection's order.
                                        specGd?.stallIdList?.add((model as StallModel).stallNo)
                                        if (!TextUtils.isEmpty(sb.toString())) {
                                            sb.append(",")
                                        }
                                        sb.append((model as StallModel).stallName)
                                    }
                                    binding.stallSelectTv.text = sb.toString()
                                }
                            }
                        }
                        val mActivity = AppUtils.unwrap(context) as AppCompatActivity
                        val fragmentTransaction = mActivity.supportFragmentManager
                        selectFragment.show(fragmentTransaction, "select_fragment")
                    } else {
                        AppInfoUtils.toast(status.msg)
                    }
                }
            })
        })
        binding.backPrintTv.setOnClickListener(OnClickListener {
            if (com.talvatia.pay.saas.utils.ClickUtils.isFastDoubleClick()) {
                return@OnClickListener
            }
            // The printer dialog opens only after setData has loaded at least one back printer.
            if (backPrintList.size <= 0) {
                AppInfoUtils.toast(FyRes.getString(R.string.addproduct_no_select_back_print))
                return@OnClickListener
            }
            val backPrintSpinnerDialog = BackPrintSpinnerDialog(context)
            // The item's current terminal ids are passed as a set so the dialog can preselect
            // them.
            val termSet = specGd?.bindTermList?.toSet()
            backPrintSpinnerDialog.setList(backPrintList, termSet, true)
            backPrintSpinnerDialog.setListener(onBackComfirmListener)
            backPrintSpinnerDialog.show()
            val mWindow = backPrintSpinnerDialog.window
            val lp = mWindow?.attributes
            lp?.gravity = Gravity.CENTER
        })
    }

    /**
     * Confirming replaces the item's bindTermList with the chosen ids, then redraws the printer
     * text.
     */
    private val onBackComfirmListener = BackPrintSpinnerDialog.OnBackComfirmListener { cs ->
        specGd?.bindTermList = cs.toMutableList()
        updateUi()
    }

    /**
     * Resumes with null on failure, which setData treats as "not loaded yet". It also dismisses
     * the dialog when the request completes.
     */
    suspend fun getPrintList(): MutableList<PrintDeviceModel>? {
        return suspendCancellableCoroutine<MutableList<PrintDeviceModel>?> { cont ->
            DataManager.getInstance().loadBackPrinterList(true, object : OnDataListener<List<PrintDeviceModel>> {
                override fun callBack(status: HttpStatus<List<PrintDeviceModel>>) {
                    ActivityManager.getInstance().dismissDialog()
                    if (status.success) {
                        cont.resume(status.obj as MutableList<PrintDeviceModel>?)
                    } else {
                        cont.resume(null)
                    }
                }
            })
        }
    }

    private val HINT_BIND_TYPE = FyRes.getString(R.string.product_bind_printer_has_type)
    private val HINT_BINDE_GOODS = FyRes.getString(R.string.product_select_printer)
}
