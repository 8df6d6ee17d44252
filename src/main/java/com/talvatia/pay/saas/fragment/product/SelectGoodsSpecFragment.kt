/*
 * Edits the list of spec goods for a multi-spec product inside a full-screen dialog. The caller
 * builds it with newInstance, fills it through setList and setListener, then shows it.
 * onCreateView reads the flags, and onViewCreated binds an adapter to mList. It also wires the
 * adapter's row actions to child pickers (unit, image, properties, sort, scanner), which write
 * results back into the mList entries and refresh the row. mList is the state shared by the
 * adapter, those pickers and save, which checks every row, asks for confirmation, fills defaults
 * and passes the list to OnComfirmListener.
 */
package com.talvatia.pay.saas.fragment.product

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.http.HttpFile
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.SpecGoodsEditAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentEditSpecBinding
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.model.AddProductData
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.model.SpecGoodsInfo
import com.talvatia.pay.saas.model.UnitModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.PickImgDetegate
import com.talvatia.pay.saas.utils.ProductUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import java.util.Arrays
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import com.talvatia.pay.saas.constants.MenuId

/**
 * 选择多规格中的规格
 *
 */
class SelectGoodsSpecFragment : AppCompatDialogFragment() {
    /**
     * Assigned in onCreateView, so any access before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentEditSpecBinding
    /**
     * Receives the final list and the shared-stock flag once the user confirms a save.
     */
    private var mListener: OnComfirmListener? = null

    //标识是否是编辑商品
    private var isEditProduct = false

    //是否可以添加规格商品
    private var canAdd = true
    /**
     * Read from arguments in onCreateView, passed to the adapter, and checked again by
     * handleNodata to decide whether the sort button may show.
     */
    private var canEdit = true
    /**
     * Only read by deleteSpecGoods: when it is non-null and a row has a positive goodsId, the row
     * is deleted on the server using its shopId.
     */
    var editProduct: AddProductData? = null

    /**
     * The adapter gets this list instance when it is built in onViewCreated, so reassigning the
     * property after that no longer reaches the adapter.
     */
    var productTypeCheckSet: MutableList<ProductTypeModel> = mutableListOf()
    private var productName: String? = ""
    private var viewOnly = false
    private var mCurrentShopMenuId: Long = -100

    /**
     * Internal visibility lets other classes in the module reach the adapter, as they can mList.
     */
    internal var adapter: SpecGoodsEditAdapter? = null

    /**
     * The working list; the adapter is handed this same instance, so every change here must be
     * followed by a notify call. Positions reported by the adapter index directly into it.
     */
    internal val mList = LinkedList<SpecGoodsInfo>()

    companion object {
        const val INTENT_SHARE_STOCK = "stock_share"
        const val INTENT_EDIT_PRODUCT = "edit_product"
        const val INTENT_PRODUCT_NAME = "product_name"

        //添加和修改都需要控制是否可以添加或修改。
        const val INTENT_CAN_ADD = "can_add"
        const val INTENT_CAN_EDIT = "can_edit"

        //查看
        const val INTENT_VIEW_ONLY = "view_only"

        // Flags travel in the arguments Bundle, so they survive fragment recreation; they are read
        // back in onCreateView and onViewCreated.
        fun newInstance(
            isShareStock: Boolean,
            productName: String?,
            isEditProduct: Boolean,
            canAdd: Boolean,
            canEdit: Boolean,
            viewOnly: Boolean
        ): SelectGoodsSpecFragment {

            val fragment = SelectGoodsSpecFragment()
            val bundle = Bundle()
            bundle.putBoolean(INTENT_SHARE_STOCK, isShareStock)
            bundle.putBoolean(INTENT_EDIT_PRODUCT, isEditProduct)
            bundle.putString(INTENT_PRODUCT_NAME, productName)
            bundle.putBoolean(INTENT_CAN_ADD, canAdd)
            bundle.putBoolean(INTENT_CAN_EDIT, canEdit)
            bundle.putBoolean(INTENT_VIEW_ONLY, viewOnly)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The dialog window exists by onStart, so it is styled here: transparent background (colour
     * 0), full-screen size, centred.
     */
    override fun onStart() {
        super.onStart()


        val window = getDialog()?.getWindow()

        window?.setBackgroundDrawable(ColorDrawable(0))

        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Keeps the soft keyboard closed when the dialog first appears.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        window?.setGravity(Gravity.CENTER)
    }

    var mMaxGoodsSn = 0
    /**
     * Built on first access through SelectGoodsSpecUserModelProvider; its isSupply2 flag hides the
     * shared-stock controls.
     */
    val mUserModel: UserModel by lazy(SelectGoodsSpecUserModelProvider)
    /**
     * Starting value for the 7-digit barcode search in generateBarCode; each row's 7-character
     * barcode is compared against it.
     */
    var mMaxGoodsBarcode7 = ""

    /**
     * Row waiting for a scan result, set by scanCode; -1 means no scan is pending.
     */
    private var currentScanIndex = -1

    /**
     * Receives scanned text from the scanner started in scanCode and writes it into the pending
     * row. Results are ignored if no row is pending or the row index is now past the list end. For
     * a weighed item, scanning "6901234567892" also sets the PLU code to "7892".
     */
    var observer: Observer<String> = Observer<String> {
        if (!TextUtils.isEmpty(it)) {
            if (currentScanIndex == -1 || currentScanIndex >= mList.size) {
                return@Observer
            }
            val model: SpecGoodsInfo = mList.get(currentScanIndex)
            model.barCode = it
            //称重商品默认取条码的最后四位作为PLU码
            if (it.length >= 4 && "1" == model.isWeighGoods) {
                model.goodsPluCode = it.substring(it.length - 4)
            }
            adapter?.notifyItemChanged(currentScanIndex)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // A missing arguments Bundle gives null, and null == true is false, so every flag defaults
        // to false.
        isEditProduct = arguments?.getBoolean(INTENT_EDIT_PRODUCT) == true
        canEdit = arguments?.getBoolean(INTENT_CAN_EDIT) == true
        canAdd = arguments?.getBoolean(INTENT_CAN_ADD) == true
        viewOnly = arguments?.getBoolean(INTENT_VIEW_ONLY) == true
        val window = getDialog()?.getWindow()
        // Inflated against the window's content view so layout params resolve, but not attached,
        // since the view is returned to the framework.
        val view = inflater.inflate(
            R.layout.fragment_edit_spec,
            window?.findViewById<ViewGroup>(android.R.id.content) ?: container,
            false
        )
        // Padding on the view and on the decor view is cleared so the content reaches the window
        // edges.
        view.setPadding(0, 0, 0, 0)
        window?.decorView?.setPadding(0, 0, 0, 0)
        binding = FragmentEditSpecBinding.bind(view)
        return view
    }

    private var pickImgDetegate: PickImgDetegate? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the unwrapped context is not a BaseActivity. Cropping is turned off
        // for spec images.
        pickImgDetegate = PickImgDetegate(AppUtils.unwrap(getContext()) as BaseActivity).apply {
            setEnableCrop(false)
        }
        val isShareStock = arguments?.getBoolean(INTENT_SHARE_STOCK) == true
        productName = arguments?.getString(INTENT_PRODUCT_NAME, "")
        if (!productName.isNullOrEmpty()) {
            binding.currentGoodsNameTv.text =
                I18nUtils.getString(R.string.dang_qian_shang_pin_byis, productName)
        }
        binding.shareStockCp.isChecked = isShareStock

        // For isSupply2 users the shared-stock controls are hidden and forced unchecked, so the
        // adapter below is set up in separate-stock mode.
        if (mUserModel.isSupply2) {
            binding.shareStockTitleLl.visibility = View.GONE
            binding.shareStockCp.visibility = View.GONE
            binding.shareStockTitleTv.visibility = View.GONE
            binding.shareStockCp.isChecked = false
        }

        RecyclerViewUitl.setVertcal(binding.specGoodsRw)
        adapter =
            SpecGoodsEditAdapter(
                requireContext(),
                isEditProduct,
                productTypeCheckSet,
                canEdit,viewOnly
            )
        // The adapter gets the shared-stock mode before the list, so rows bind with the right
        // mode.
        adapter?.setShareStock(binding.shareStockCp.isChecked)
        adapter?.setList(mList)
        binding.specGoodsRw.adapter = adapter
        // Each callback first checks the position against mList, since rows can be removed while a
        // callback is pending.
        adapter?.listener = (object : SpecGoodsEditAdapter.ActionListener {
            override fun selectUnit(position: Int, isWeightGoods: Boolean, isPurchaseUnit: Boolean) {
                if (position >= mList.size) {
                    return
                }
                val item = AtomicReference<SpecGoodsInfo?>(mList.get(position))
                var currentUnitModel: UnitModel? = null
                // A preselected unit is looked up only for the purchase unit, and only when one is
                // already set. return@outside stops the scan at the first unitEngId match.
                // Otherwise the picker opens with null.
                if (isPurchaseUnit) {
                    if (!TextUtils.isEmpty(item.get()?.goodsUnitConversion?.purchaseUnit)) {
                        run outside@{
                            DataManager.getInstance().unitList.forEach {
                                if (it.unitEngId == item.get()?.goodsUnitConversion?.purchaseUnit) {
                                    currentUnitModel = it
                                    return@outside
                                }
                            }
                        }
                    }

                }
                val fragment =
                    SelectUnitFragment.newInstance(currentUnitModel, isWeightGoods)
                // The listener is attached right after show and before the user can pick a unit;
                // it gets the row holder and its position.
                fragment.show(childFragmentManager, "selectUnit")
                fragment.listener = (
                    SpecUnitSelectedListener(
                        isPurchaseUnit,
                        item,
                        this@SelectGoodsSpecFragment,
                        position
                    )
                )
            }

            override fun selectPic(position: Int) {
                if (position >= mList.size) {
                    return
                }
                val item = AtomicReference<SpecGoodsInfo?>(mList.get(position))
                pickImgDetegate?.customPopWindow = null
                pickImgDetegate?.showPicSelectorWindow(
                    requireContext(),
                    binding.root,
                    item.get()?.specName,
                    item.get()?.goodsLogo,
                    true,
                    110
                )
                // Replaced on every selectPic call, so only the row opened last receives the
                // result. A non-empty path not starting with "http" is a local file and is
                // uploaded first. A path beginning with "http" is stored as-is, and an empty
                // selection stores "".
                pickImgDetegate?.setSelectImgListener { imgs, success ->
                    val path = AtomicReference<String?>(if (imgs.isEmpty()) "" else imgs.first())
                    //本地图片需先上传再设置
                    if (!TextUtils.isEmpty(path.get()) && !path.get()!!.startsWith("http")) {
                        // lifecycleScope cancels the upload coroutine if the fragment is
                        // destroyed.
                        lifecycleScope.launch(
                            block = SpecGoodsLogoUploader(
                                this@SelectGoodsSpecFragment,
                                path,
                                item,
                                position
                            )
                        )

                    } else {
                        item.get()?.goodsLogo = path.get() ?: ""
                        adapter?.notifyItemChanged(position)
                    }
                }
            }

            // For 7 digits, the largest 7-character barcode in the list is found by string
            // comparison, starting from mMaxGoodsBarcode7. With rows "0000012" and "0000009",
            // generating for the "0000009" row seeds generateBarcode with "0000012". Generating
            // for the "0000012" row returns early and keeps it. Other lengths call generateBarcode
            // without a seed.
            override fun generateBarCode(position: Int, digit: Int) {
                if (position >= mList.size) {
                    return
                }
                val model = mList.get(position)
                if (digit == 7) {
                    mMaxGoodsBarcode7.let { str ->
                        var localMax = str
                        mList.forEachIndexed { index, specGoodsInfo ->
                            if (!TextUtils.isEmpty(specGoodsInfo.barCode) && specGoodsInfo.barCode.length == 7 && specGoodsInfo.barCode.compareTo(
                                    localMax
                                ) > 0
                            ) {
                                localMax = specGoodsInfo.barCode
                            }
                        }

                        if (!TextUtils.isEmpty(localMax) && model.barCode.length == 7 && localMax == model.barCode) {
                            return
                        }
                        model.barCode = ProductUtils.generateBarcode(digit, localMax)
                    }
                } else {
                    model.barCode = ProductUtils.generateBarcode(digit)
                }

                adapter?.notifyItemChanged(position)

            }

            // Type "02" edits the row's practiceSpecInfoList; any other type edits specInfoList.
            // showNow commits at once, so the listener is set on a shown fragment, and the tag
            // carries the type so the two kinds are told apart.
            override fun propertiesSetting(position: Int, goods_specs_type: String) {
                if (position >= mList.size) {
                    return
                }
                val model = AtomicReference<SpecGoodsInfo?>(mList.get(position))
                val isPracticeSpecs = AtomicReference<Boolean?>("02" == goods_specs_type)
                val listData = if (isPracticeSpecs.get() == true) {
                    model.get()?.practiceSpecInfoList
                } else {
                    model.get()?.specInfoList
                }
                val showProductProertiesFragment = ShowProductProertiesFragment.newInstance(
                    false,
                    isEditProduct,
                    goods_specs_type
                )
                showProductProertiesFragment.setData(listData, false)
                showProductProertiesFragment.showNow(
                    childFragmentManager,
                    "proerties$goods_specs_type"
                )
                showProductProertiesFragment.mListener = (
                    SpecPropertiesSetListener(
                        this@SelectGoodsSpecFragment,
                        isPracticeSpecs,
                        model,
                        position
                    )
                )
            }

            // Saved rows (positive goodsId) being edited are deleted on the server after
            // confirmation. The row leaves mList only when the call succeeds; the message is
            // toasted either way. Unsaved rows are removed at once. A full refresh is used because
            // later positions shift.
            override fun deleteSpecGoods(position: Int) {
                if (position >= mList.size) {
                    return
                }
                val specModel = mList.get(position)
                if (specModel.goodsId != null && specModel.goodsId!! > 0 && editProduct != null) {
                    //已保存的规格商品需先调用接口删除
                    val dialog = CommomDialog(
                        requireActivity(),
                        I18nUtils.getString(R.string.que_ren_shi_fou_shan_chu_duo_gui_ge_zi_shang_pin_j)
                    )
                    dialog.setPositiveButton(I18nUtils.getString(R.string.confirm))
                    dialog.setNegativeButton(I18nUtils.getString(R.string.cancel))
                    dialog.setListener { _, confirm ->
                        if (confirm) {
                            DataManager.getInstance().deleteGoods(
                                true,
                                editProduct?.shopId!!,
                                listOf(specModel.goodsId!!),
                                listOf(specModel.tmSpecName)
                            ) {
                                AppInfoUtils.toast(it.msg)
                                if (it.success) {
                                    mList.removeAt(position)
                                    adapter?.notifyDataSetChanged()
                                    handleNodata()
                                }
                            }
                        }
                        dialog.dismiss()
                    }
                    dialog.show()
                    return
                }
                mList.removeAt(position)
                adapter?.notifyDataSetChanged()
                handleNodata()
            }

            // Records the row first, because the scanned result arrives later through observer,
            // which reads currentScanIndex.
            override fun scanCode(position: Int) {
                if (position >= mList.size) {
                    return
                }
                currentScanIndex = position
                //调用扫码页面
                FyAbility.openHmsScanActivity(
                    AppUtils.unwrap(getContext()) as AppCompatActivity,
                    observer
                )
            }

        })

        binding.noDataView.setNoDataTv(I18nUtils.getString(R.string.wu_duo_gui_ge_shang_pin_shu_ju_e))


        // Toggling passes the new mode to the adapter. isMainSpecGoods is assigned only when a row
        // is added, at that time.
        binding.shareStockTitleLl.setOnClickListener {
            binding.shareStockCp.isChecked = !binding.shareStockCp.isChecked
            adapter?.setShareStock(binding.shareStockCp.isChecked)
        }
        // These visibility rules apply only when editing a product; otherwise the layout's
        // defaults stand.
        if (isEditProduct) {
            if (canAdd) {
                binding.addSpecGoodsBtn.visibility = View.VISIBLE
            } else {
                binding.addSpecGoodsBtn.visibility = View.GONE
            }
            // View-only mode disables the shared-stock row and the list and hides sorting and
            // adding.
            if (viewOnly){
                ProductUtils.viewEndable(binding.shareStockTitleLl, 0)
                ProductUtils.viewEndable(binding.specGoodsRw, 0)
                binding.sortTv.visibility=View.GONE
                binding.addSpecGoodsBtn.visibility=View.GONE
                binding.shareStockTitleLl.isEnabled=false
            }
            // Without the CASHIER_PRODUCT_EDIT_ID permission the save button is hidden.
            if (!AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_PRODUCT_EDIT_ID)){
                binding.saveBtn.visibility=View.GONE
            }
        }

        binding.titleBar.setLeftClickListener { dismiss() }
        binding.sortTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The sort dialog gets mList and the current shared-stock mode; its result comes back
            // through SpecSortedListener.
            val fragment = SpecSortFragment.newInstance()
            fragment.setData(mList, binding.shareStockCp.isChecked)
            fragment.mListener = SpecSortedListener(this@SelectGoodsSpecFragment)
            fragment.show(childFragmentManager, "sort_fragment")
        }
        // Builds a new row with default prices, points and stock and flags it shown and on sale.
        // In shared-stock mode the first row added to an empty list becomes the main spec ("1"),
        // and later rows get "0". In separate mode every row gets "0".
        binding.addSpecGoodsBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            var goodsSpecInfo: SpecGoodsInfo? = SpecGoodsInfo()
            goodsSpecInfo?.specName = ""
            goodsSpecInfo?.memberPoints = 0L
            goodsSpecInfo?.memberPrice = null
            goodsSpecInfo?.discountPrice = 0L
            goodsSpecInfo?.cashierMemberPoints = 0L
            goodsSpecInfo?.cashierMemberPrice = null
            goodsSpecInfo?.price = null
            goodsSpecInfo?.oldGoodsCount = "0.0"
            goodsSpecInfo?.cashierDiscountPrice = 0L
            goodsSpecInfo?.goodsCount = 0.0
            //默认对外展示
            goodsSpecInfo?.isShow = "01"
            goodsSpecInfo?.stockUnit = "copy"
            //上下架默认上架
            goodsSpecInfo?.isShowCashier = "01"
            goodsSpecInfo?.specStockConvert = 1.0
            //默认不参与
            goodsSpecInfo?.commissionType = "0"
            goodsSpecInfo?.isSupportWholesale = "0"

            if (binding.shareStockCp.isChecked) {
                if (mList.isEmpty()) {
                    //首个商品是主规格商品，其他是子规格商品
                    goodsSpecInfo?.isMainSpecGoods = "1"
                } else {
                    goodsSpecInfo?.isMainSpecGoods = "0"
                }
            } else {
                //单独规格模式下，每个商品都是独立的。
                goodsSpecInfo?.isMainSpecGoods = "0"
            }
            mList.add(goodsSpecInfo!!)

            // The new last row is expanded and marked for focus before the refresh, then scrolled
            // into view.
            val positionStart = mList.size -1
            adapter?.currnetExpandIndex=positionStart
            //标识当前添加的item，用于第一时间获取焦点
            adapter?.pendingFocusPosition=positionStart
            adapter?.notifyDataSetChanged()
            binding.specGoodsRw.scrollToPosition(positionStart)
            handleNodata()
        }
        binding.saveBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            save(true)
        }
        // Sets the initial empty-versus-list state and sort button visibility.
        handleNodata()

    }


    fun setListener(listener: OnComfirmListener?) {
        mListener = listener
    }

    /**
     * Stores clones, not the caller's instances. An empty oldGoodsCount is filled from goodsCount;
     * 3.0 becomes "3.0". If called before onViewCreated, the adapter is still null and gets mList
     * there.
     */
    fun setList(list: List<SpecGoodsInfo>?) {
        mList.clear()
        list?.forEach {
            if (TextUtils.isEmpty(it.oldGoodsCount)) {
                it.oldGoodsCount = it.goodsCount.toString()
            }
            mList.add(it.clone())
        }
        adapter?.setList(mList)
    }

    /**
     * checkVipPrice is false only when the user has already confirmed a zero member price in
     * checkData's hint dialog.
     */
    private fun save(checkVipPrice: Boolean) {
        if (!checkData(checkVipPrice)) {
            return
        }
        val dialog = CommomDialog(
            requireActivity(),
            I18nUtils.getString(R.string.que_ren_shi_fou_bao_cun_j)
        )
        dialog.setPositiveButton(I18nUtils.getString(R.string.confirm))
        dialog.setNegativeButton(I18nUtils.getString(R.string.cancel))
        dialog.setListener { _, confirm ->
            if (confirm) {
                // goodsSn is rewritten to the list index, so the on-screen order becomes 0..n-1.
                // An empty purchase unit is reset to "" with zero counts. A missing member price
                // takes discountPrice.
                for (i in mList.indices) {
                    val item = mList.get(i)
                    item.goodsSn = i
                    //采购单位赋予默认值
                    if (TextUtils.isEmpty(item.goodsUnitConversion?.purchaseUnit)) {
                        item.goodsUnitConversion?.purchaseUnit = ""
                        item.goodsUnitConversion?.purchaseCount = 0.0
                        item.goodsUnitConversion?.purchaseConvertCount = 0.0
                    }
                    //未设置会员价时默认取售价
                    if (item.memberPrice == null) {
                        item.memberPrice = item.discountPrice
                    }
                    if (item.cashierMemberPrice == null) {
                        item.cashierMemberPrice = item.discountPrice
                    }
                }
                // Passes mList itself, not a copy, then closes the dialog.
                mListener?.callback(mList, binding.shareStockCp.isChecked)
                dismiss()
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Turns the callback upload into a suspend call: the continuation goes to
     * SelectGoodsSpecUploadPicListener, and the coroutine waits until that listener resumes it.
     */
    internal suspend fun uploadPic(file: HttpFile): HttpStatus<Any> {
        return suspendCancellableCoroutine {
            DataManager.getInstance()
                .uploadFile(Arrays.asList(file), SelectGoodsSpecUploadPicListener(it))
        }

    }

    /**
     * @param checkVipPrice 是否校验会员价
     */
    private fun checkData(checkVipPrice: Boolean): Boolean {
        // Stops at the first failing row with a toast. Names must be non-empty and unique (tracked
        // in the set), the stock unit must be set, and the price must exist. With checkVipPrice, a
        // member price above the price fails. A member price of 0 opens a hint dialog and returns
        // false; confirming runs save(false), which skips these member checks.
        val nameList = mutableSetOf<String?>()
        mList.forEach { spec ->
            if (TextUtils.isEmpty(spec.specName)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.gui_ge_ming_cheng_wei_shu_ru_dqing_jian_cha_ii))
                return false
            }
            if (nameList.contains(spec.specName)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.gui_ge_ming_cheng_bu_neng_zhong_fu_dqing_jian_cha_ii))
                return false
            }
            nameList.add(spec.specName)

            if (TextUtils.isEmpty(spec.stockUnit)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.you_gui_ge_dan_wei_mei_you_xuan_ze_dqing_jian_cha_ii))
                return false
            }

            if (spec.getShowDiscontPrice() == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.jia_ge_wei_shu_ru_dqing_jian_cha_ii))
                return false
            }
            //会员价不能大于原价
            if (checkVipPrice) {
                if (spec.getShowVipPrice() != null && spec.getShowDiscontPrice() != null && spec.getShowVipPrice()!! > spec.getShowDiscontPrice()!!) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.hui_yuan_jia_bu_neng_da_yu_yuan_jia))
                    return false
                }
                //会员价如果填了零
                if (spec.getShowVipPrice() != null && spec.getShowVipPrice() == 0L) {
                    DialogUtil.showHintDialog(
                        requireActivity(),
                        I18nUtils.getString(R.string.wen_xin_ti_shi),
                        I18nUtils.getString(R.string.hui_yuan_jia_xiao_fei_ci_shang_pin_shou_ru_wei_lingdque_ren_ji_xu_she_wei_lingyuan_ma_j),
                        I18nUtils.getString(R.string.que_ren_ji_xu),
                        I18nUtils.getString(R.string.fan_hui_xiu_gai)
                    ) { dialog, confirm ->
                        if (confirm) {
                            save(false)
                        }
                        dialog.dismiss()
                    }
                    return false
                }
            }

        }
        return true
    }

    /**
     * Switches between the list group and the empty view and re-hides shared stock for isSupply2
     * users. Sort shows only with more than one row and canEdit, except for exactly two rows in
     * shared-stock mode. Two shared rows hide it; three show it if canEdit.
     */
    private fun handleNodata() {
        if (mList.isEmpty()) {
            binding.noDataGrop.visibility = View.GONE
            binding.noDataView.visibility = View.VISIBLE
        } else {
            binding.noDataGrop.visibility = View.VISIBLE
            binding.noDataView.visibility = View.GONE
        }
        if (mUserModel.isSupply2) {
            binding.shareStockTitleLl.visibility = View.GONE
            binding.shareStockCp.visibility = View.GONE
            binding.shareStockTitleTv.visibility = View.GONE
        }
        if (mList.size > 1) {
            //共享库存且只有两项的情况下，不需要拖动，
            if (mList.size == 2 && binding.shareStockCp.isChecked) {
                binding.sortTv.visibility = View.GONE
            } else {
                binding.sortTv.visibility = if (canEdit) View.VISIBLE else View.GONE
            }
        } else {
            binding.sortTv.visibility = View.GONE
        }
    }

    /**
     * Implemented by the caller of setListener and called once per confirmed save.
     */
    interface OnComfirmListener {
        /**
         * @param isShareStock 是否共享库存
         */
        fun callback(list: List<SpecGoodsInfo>, isShareStock: Boolean)
    }
}
