/*
 * Lets the user pick what a printer is bound to (products, product groups, stalls or practices)
 * and saves that binding in one batch request. The caller sets originType, originList,
 * tmTalvatiaId and callBack before the dialog is shown, and onViewCreated copies originList into
 * mList and into the cache list for that type. mList is the one list the adapter shows: switching
 * the radio group stashes it into the old type's cache and refills it from the new one, and each
 * picker writes back through a listener. Saving joins the chosen ids into comma-separated strings,
 * sends them with bindType, and on success hands mList to callBack and closes.
 */
package com.talvatia.pay.saas.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentBindPrintContentBinding
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.fragment.product.SelectProductTypeFragment
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.CloudPrinterInfoModel
import com.talvatia.pay.saas.model.PrintDeviceModel
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.model.ShopSpecItemModel
import com.talvatia.pay.saas.model.StallModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class PrinterDeviceBindProductFrgament : AppCompatDialogFragment() {
    companion object {
        /**
         * Takes no arguments, so originType, originList, tmTalvatiaId and callBack must be set on
         * the returned instance before it is shown.
         */
        fun newInstance(): PrinterDeviceBindProductFrgament {
            return PrinterDeviceBindProductFrgament()
        }
    }

    /**
     * Makes the dialog window transparent and full screen each time it starts, so only the
     * inflated layout is visible.
     */
    override fun onStart() {
        super.onStart()
        // 获取对话框的窗口
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 设置窗口背景为透明
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT
        ) // 设置宽度为全屏

        // 设置居中
        window?.setGravity(Gravity.CENTER)
    }

    lateinit var binding: FragmentBindPrintContentBinding
    /**
     * Must be assigned before a save succeeds, since the success path invokes it with no check; it
     * receives mList itself, not a copy.
     */
    lateinit var callBack: (list: MutableList<CloudPrinterInfoModel.BindDetialModel>) -> Unit
    /**
     * Type code the dialog opens on: "01" groups, "02" stalls, "03" practices; any other value is
     * handled as products and becomes "00" once a tab is switched.
     */
    var originType: String = "00"
    /**
     * Bindings already in place when the dialog opens. For products, a single entry with id -1
     * marks all products: it is kept in mProductList but left out of mList, and updateUi shows it
     * as a label instead of a count.
     */
    var originList: MutableList<CloudPrinterInfoModel.BindDetialModel> = mutableListOf()

    /**
     * Current type code; it decides which cache mList is stashed into on a tab switch, which
     * picker goToBindBtn opens, how updateUi labels the count and which strings the save builds.
     */
    private var bindType: String = "00";

    /**
     * The list the adapter displays and the save sends. It is only ever cleared and refilled in
     * place, never reassigned, because PrinterBindItemAdapter was given this same instance.
     */
    var mList: MutableList<CloudPrinterInfoModel.BindDetialModel> = mutableListOf();
    /**
     * Per-type caches that let a selection survive tab switches; each is written from mList when
     * leaving its type and read back into mList when returning.
     */
    private var mProductList: MutableList<CloudPrinterInfoModel.BindDetialModel> = mutableListOf();
    private var mStallList: MutableList<CloudPrinterInfoModel.BindDetialModel> =
        mutableListOf();
    private var mProductTypeList: MutableList<CloudPrinterInfoModel.BindDetialModel> =
        mutableListOf();

    private var mPacticeList: MutableList<CloudPrinterInfoModel.BindDetialModel> =
        mutableListOf();

    var adapter: QuickAdapter<CloudPrinterInfoModel.BindDetialModel>? = null;
    /**
     * Passed to loadStallList on the first stall load; it is set false once the first response
     * arrives.
     */
    private var isFirst: Boolean = true;
    /**
     * Sent as the first argument of batchGoodsToPrinter; it stays empty unless the caller sets it.
     */
    var tmTalvatiaId: String = "";
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val window = dialog?.window
        // Inflates against the dialog's content view when there is one, so the root gets layout
        // params from that parent; attachToRoot is false because the dialog attaches the returned
        // view itself.
        val parent = window?.findViewById<ViewGroup?>(android.R.id.content) ?: container

        val view = inflater.inflate(R.layout.fragment_bind_print_content, parent, false)
        // 设置根视图 padding 为 0
        view.setPadding(0, 0, 0, 0)
        // Clears the decor view's default padding so the full-screen layout reaches the window
        // edges.
        window?.decorView?.setPadding(0, 0, 0, 0)
        // binding is lateinit and only set here, so touching it before onCreateView throws.
        binding = FragmentBindPrintContentBinding.bind(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.includeTitleBarLayout.setLeftClickListener {
            dismiss()
        }

        binding.saveBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // An empty selection is refused for groups, practices and stalls; for products it
            // passes through and the save sends an empty id string.
            if (mList.isEmpty()) {
                if ("01" == bindType) {
                    AppInfoUtils.toast("请先选择要绑定的分组！")
                    return@setOnClickListener
                } else if ("03" == bindType) {
                    AppInfoUtils.toast("请先选择要绑定的做法！")
                    return@setOnClickListener
                } else if ("02" == bindType) {
                    AppInfoUtils.toast("请先选择要绑定的档口！")
                    return@setOnClickListener
                }
            }
            val commomDialog = CommomDialog(
                activity, "确认保存此次绑定吗？"
            )
            commomDialog.setPositiveButton("确认").setNegativeButton("取消")
            commomDialog.setListener { dialog, confirm ->
                if (confirm) {
                    // Ids are joined with commas, e.g. ids 12, 7 and 30 give "12,7,30"; a comma is
                    // added only once the builder is non-empty.
                    var bindSb: StringBuilder = StringBuilder();
                    var bindParcticeSb: StringBuilder = StringBuilder();
                    var bindDefineParcticeSb: StringBuilder = StringBuilder();
                    // Practices are split by isDefineParctice into two strings while bindSb stays
                    // empty; for every other type only bindSb is filled and both practice strings
                    // stay empty.
                    if ("03" == bindType) {
                        mList.forEach { mdoel ->
                            if (mdoel.isDefineParctice()) {
                                if (!TextUtils.isEmpty(bindDefineParcticeSb.toString())) {
                                    bindDefineParcticeSb.append(",");
                                }
                                bindDefineParcticeSb.append(mdoel.id)
                            } else {
                                if (!TextUtils.isEmpty(bindParcticeSb.toString())) {
                                    bindParcticeSb.append(",");
                                }
                                bindParcticeSb.append(mdoel.id)
                            }
                        }
                    } else {
                        mList.forEach { mdoel ->
                            if (!TextUtils.isEmpty(bindSb.toString())) {
                                bindSb.append(",");
                            }
                            bindSb.append(mdoel.id)
                        }
                    }
                    // Shows the shared loading dialog before the request starts.
                    ActivityManager.getInstance().showDialog()
                    DataManager.getInstance()
                        .batchGoodsToPrinter(
                            tmTalvatiaId,
                            bindType,
                            bindSb.toString(),
                            bindParcticeSb.toString(),
                            bindDefineParcticeSb.toString()
                        ) { status ->
                            if (status.success) {
                                // The request's callback has already dismissed the loading dialog
                                // on any response; on success callBack gets the saved list and this
                                // dialog closes. On failure only a toast is shown.
                                ActivityManager.getInstance().dismissDialog()
                                callBack.invoke(mList)
                                dismiss()
                            } else {
                                AppInfoUtils.toast(status.msg)
                            }
                        }

                }
                // The confirm dialog closes on either answer, while the request keeps running.
                dialog.dismiss()
            }
            commomDialog.show()
        }
        RecyclerViewUitl.setVertcal(binding.rw)
        // The adapter gets this fragment and the mList instance itself, so later in-place changes
        // to mList appear after notifyDataSetChanged.
        adapter = PrinterBindItemAdapter(this, mList)
        binding.rw.setAdapter(adapter)
        val user = LoginCtrl.getInstance().userModel;
        // The practice option is hidden for these user kinds, leaving only products, groups and
        // stalls to choose from.
        if (user.isBusiGas() || user.isRetailBusi() || user.isMeiyeBusi()) {
            binding.bindParacticeRb.visibility = View.GONE;
        } else {
            binding.bindParacticeRb.visibility = View.VISIBLE;
        }
        // Seeds the starting type's cache and mList from originList. These checks run before the
        // change listener is attached below, so they do not trigger its stash-and-swap logic.
        bindType = originType;
        if (bindType == "02") {
            // 绑定档口
            binding.bindTypeRg.check(binding.bindStallRb.id)
            mStallList.clear()
            mStallList.addAll(originList)
            mList.addAll(originList)
        } else if (bindType == "01") {
            // 绑定分组
            mProductTypeList.clear()
            mProductTypeList.addAll(originList)
            binding.bindTypeRg.check(binding.bindProductTypeRb.id)
            mList.addAll(originList)
        } else if (bindType == "03") {
            // 绑定做法
            mPacticeList.clear()
            mPacticeList.addAll(originList)
            binding.bindTypeRg.check(binding.bindParacticeRb.id)
            mList.addAll(originList)
        } else {
            // 其他的算合集
            binding.bindTypeRg.check(binding.bindProductRb.id)
            mProductList.clear()
            mProductList.addAll(originList)
            // Keeps the -1 all-products marker out of mList; e.g. originList [-1] leaves mList
            // empty and updateUi shows the all-products label. A list holding other ids is copied
            // as is.
            if (!(originList.size == 1 && originList.first().id == -1L)) {
                // 防止全部商品去除掉
                mList.addAll(originList)
            }

        }

        updateUi()
        // On each tab change, first stash mList into the cache of the type being left (bindType
        // still holds it), then switch bindType, refill mList from the new type's cache and
        // redraw.
        binding.bindTypeRg.setOnCheckedChangeListener { group, id ->
            if (bindType == "02") {
                mStallList.clear()
                mStallList.addAll(mList)
            } else if (bindType == "03") {
                mPacticeList.clear()
                mPacticeList.addAll(mList)
            } else if (bindType == "01") {
                mProductTypeList.clear()
                mProductTypeList.addAll(mList)
            } else {
                mProductList.clear()
                mProductList.addAll(mList)
            }
            if (id == binding.bindProductRb.id) {
                bindType = "00"
                mList.clear()
                // Drops the -1 marker so it never reaches the adapter or the saved id string.
                mList.addAll(mProductList.filter { !(it.id == -1L) })
                updateUi()
            } else if (id == binding.bindStallRb.id) {
                bindType = "02"
                mList.clear()
                mList.addAll(mStallList)
                updateUi()
            } else if (id == binding.bindProductTypeRb.id) {
                bindType = "01"
                mList.clear()
                mList.addAll(mProductTypeList)
                updateUi()
            } else if (id == binding.bindParacticeRb.id) {
                bindType = "03"
                mList.clear()
                mList.addAll(mPacticeList)
                updateUi()
            }
        }
        binding.goToBindBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            if ("00" == bindType) {
                // 绑定商品
                lifecycleScope.launch(block = PrinterProductPickerLauncher(this))

            } else if ("01" == bindType) {
                // 绑定分組
                val selectProdctTypeFragment = SelectProductTypeFragment.newInstance(true)
                selectProdctTypeFragment.showSubType = false
                selectProdctTypeFragment.canNoSelect = false
                selectProdctTypeFragment.filterNoGoods = "1"

                // Pre-selects the picker with the current groups, rebuilt from each binding's id
                // and name; the chosen result comes back through PrinterBindTypeListener.
                val mCurSet: MutableSet<ProductTypeModel> = mutableSetOf()
                mList.forEach { match ->
                    val selectModel = ProductTypeModel()
                    selectModel.typeId = match.id
                    selectModel.typeName = match.name
                    mCurSet.add(selectModel)
                }
                selectProdctTypeFragment.setSelectSet(mCurSet)

                selectProdctTypeFragment.show(childFragmentManager, "select_type_fragment")
                selectProdctTypeFragment.listener = PrinterBindTypeListener(this)
            } else if ("02" == bindType) {
                // 绑定档口
                DataManager.getInstance().loadStallList(isFirst) {
                    ActivityManager.getInstance().dismissDialog()
                    isFirst = false
                    if (it.success) {
                        val list = it.obj as MutableList<StallModel>
                        // An empty stall list stops here with a toast, before any picker opens.
                        if (list.isEmpty()) {
                            AppInfoUtils.toast("该门店没有档口信息，请先创建档口！")
                            return@loadStallList
                        }
                        //选择装填
                        val fragmentSelect = SelectFragment.newInstance(true, "请选择档口", false);
                        val mCurSet = mutableListOf<StallModel>()
                        // Pre-selects each stall whose stallNo equals a bound id; a bound id with
                        // no matching stall is left out of the pre-selection.
                        mList.forEach { match ->
                            for (it2 in list) {
                                if (it2.stallNo == match.id) {
                                    mCurSet.add(it2)
                                    break
                                }
                            }

                        }
                        fragmentSelect.setData(list, mCurSet);
                        fragmentSelect.listener = PrinterBindStallListener(this)
                        fragmentSelect.show(this.childFragmentManager, "select_fragment")
                    } else {
                        AppInfoUtils.toast(it.msg)
                    }

                }
            } else if ("03" == bindType) {
                // 绑定做法
                val selectParcticeFragment = SelectParcticeFragment.instance;
                val mCurSet = mutableSetOf<ShopSpecItemModel>()
                mList.forEach { match ->
                    val shopSpecItemModel = ShopSpecItemModel()
                    shopSpecItemModel.detailTempId = match.id
                    shopSpecItemModel.detailDesc = match.name
                    // The custom-practice flag is carried over so the save can later split ids
                    // into the two practice strings.
                    shopSpecItemModel.isDefineParctice = match.isDefineParctice();
                    mCurSet.add(shopSpecItemModel)
                }

                selectParcticeFragment.setList(mCurSet)
                selectParcticeFragment.setListener(PrinterBindParcticeListener(this))
                selectParcticeFragment.showNow(this.childFragmentManager, "select_fragment")

            }

        }
    }


    /**
     * Redraws the button text and the coloured count for bindType, toggles between the list and
     * the empty view, then refreshes the adapter. An unknown type code skips the labels but still
     * toggles and refreshes.
     */
    fun updateUi() {
        var tag: Boolean = true;
        when (bindType) {
            "00" -> {
                binding.goToBindBtn.setText("+绑定商品")
                val sb = SpannableStringBuilder();
                sb.append("已选商品：")
                // Shows the all-products label only when nothing is picked and the dialog opened
                // with just the -1 marker; tag then keeps the list visible instead of the empty
                // view.
                if (mList.isEmpty() && originList.size == 1 && originList.first().id == -1L) {
                    sb.append(
                        "全部商品", ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.orange_hign
                            )
                        ), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    tag = false;
                } else {
                    sb.append(
                        mList.size.toString(), ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.orange_hign
                            )
                        ), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binding.aleardyBindCountv.setText(sb)
            }

            "01" -> {
                binding.goToBindBtn.setText("+绑定分组")
                val sb = SpannableStringBuilder();
                sb.append("已绑分组：")
                sb.append(
                    mList.size.toString(), ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.orange_hign
                        )
                    ), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.aleardyBindCountv.setText(sb)
            }

            "02" -> {
                binding.goToBindBtn.setText("+绑定档口")
                val sb = SpannableStringBuilder();
                sb.append("已绑档口：")
                sb.append(
                    mList.size.toString(), ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.orange_hign
                        )
                    ), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.aleardyBindCountv.setText(sb)
            }

            "03" -> {
                binding.goToBindBtn.setText("+绑定做法")
                val sb = SpannableStringBuilder();
                sb.append("已绑做法：")
                sb.append(
                    mList.size.toString(), ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.orange_hign
                        )
                    ), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.aleardyBindCountv.setText(sb)
            }
        }
        // The empty view appears only when mList is empty and the all-products case did not apply.
        if (mList.isEmpty() && tag) {
            binding.rw.visibility = View.INVISIBLE
            binding.noDataView.visibility = View.VISIBLE
        } else {
            binding.rw.visibility = View.VISIBLE
            binding.noDataView.visibility = View.GONE
        }

        adapter?.notifyDataSetChanged()
    }

    /**
     * Wraps the callback-based loadBackPrinterList into a suspend call: the coroutine stays
     * suspended until the LoadPrinterListCallback built around cont resumes it, and it can be
     * cancelled while waiting.
     */
    suspend fun loadPrinterList(): List<PrintDeviceModel> =
        suspendCancellableCoroutine<List<PrintDeviceModel>> { cont ->
            DataManager.getInstance().loadBackPrinterList(LoadPrinterListCallback<Any>(cont))
        }

}
