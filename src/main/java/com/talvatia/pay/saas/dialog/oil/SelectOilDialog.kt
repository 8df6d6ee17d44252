/*
 * Lets the user pick a fuel product and then one of the pump terminals bound to it, in a
 * full-screen transparent dialog, and reports the pair through SelectOilListener. onCreateView
 * styles the window and reads the preselected product id and terminal id from the arguments.
 * onViewCreated builds two three-column grids whose adapters share their backing lists with
 * loadOilProducts and loadBindGuns. loadOilProducts fills a deduplicated, sorted product list from
 * the local database, chooses a product and calls loadBindGuns, which refills the terminal list
 * and refreshes both grids. Tapping a terminal fires the hidden submit button, which passes the
 * selection to the listener and dismisses.
 */
package com.talvatia.pay.saas.dialog.oil

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.FragmentSelectOilBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.listener.Callback
import com.talvatia.pay.saas.manager.ProductSyncManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.GasTermModel
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.views.recyclerview.GridItemDecoration
import com.talvatia.pay.translate.I18nUtils

import java.util.Collections

/**
 *  desc : 选择油品及油枪弹框
 */
class SelectOilDialog : AppCompatDialogFragment() {
    companion object {

        const val SELECT_OIL = "intent_select_oil"
        const val SELECT_OIL_GUN = "intent_select_oil_gun"

        /**
         * goodsId is stored as a boxed serializable value but read back with getLong, which
         * returns 0 for a null value, so a null goodsId later matches only a product whose goodsId
         * is 0.
         */
        fun newInstance(goodsId: Long?, oilGunTermId: String?): SelectOilDialog {
            return SelectOilDialog().apply {
                arguments = Bundle().apply {
                    putString(SELECT_OIL_GUN, oilGunTermId)
                    putSerializable(SELECT_OIL, goodsId)
                }
            }
        }

    }

    lateinit var binding: FragmentSelectOilBinding

    /**
     * Read only once in onViewCreated, so it must be set before the view is created; later changes
     * never reach maskView.
     */
    var showRect: Rect? = null

    /**
     * If this is null the submit button still dismisses the dialog, and the selection is dropped.
     */
    var oilListener: SelectOilListener? = null

    // 当前选择的产品
    private var selectOil: ProductModel? = null

    // 绑定的油枪
    private var oilGun: GasTermModel? = null

    /**
     * Shared by reference with productAdapter, so loadOilProducts empties and refills it in place
     * and never replaces it once the adapter exists.
     */
    private var oilProductList: MutableList<ProductModel> = mutableListOf()

    /**
     * Shared with gunAdapter and refilled in place by loadBindGuns.
     */
    private val oilGunList: MutableList<GasTermModel> = mutableListOf()

    /**
     * Used once: loadOilProducts sets it to null after it matches, so a reload after a sync does
     * not force the initial product back.
     */
    private var initSelectOiLId: Long? = null

    /**
     * Used once in the same way by loadBindGuns, which clears it on the first product that has
     * terminals, whether or not a terminal matched.
     */
    private var initSelectOiLGunId: String? = null

    private var productAdapter: QuickAdapter<ProductModel>? = null

    private var gunAdapter: QuickAdapter<GasTermModel>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // dialog 背景透明
        val window = dialog?.window
        val viewBinding = FragmentSelectOilBinding.inflate(inflater)
        binding = viewBinding
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 设置dialog 背景
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        // 设置窗口背景的透明度
        window?.setDimAmount(0f)
        // 设置 dialog 覆盖全屏
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // On API 28 and above this lets the window lay out into the display cutout area, so the
        // full-screen dialog is not inset at a notch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window?.attributes
            lp?.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window?.attributes = lp
        }
        window?.setGravity(Gravity.CENTER)

        initSelectOiLId = arguments?.getLong(SELECT_OIL)
        initSelectOiLGunId = arguments?.getString(SELECT_OIL_GUN)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化 recyclerview
        RecyclerViewUitl.setGrid(binding.oilRw, 3)
        RecyclerViewUitl.setGrid(binding.oilGunRw, 3)

        context?.let {
            binding.oilRw.addItemDecoration(
                GridItemDecoration(it,
                    ContextCompat.getDrawable(it, R.drawable.product_driver_line_new))
            )
            binding.oilGunRw.addItemDecoration(
                GridItemDecoration(it,
                    ContextCompat.getDrawable(it, R.drawable.product_driver_line_new))
            )
        }

        // 初始化数据
        oilProductList = SqliteProductManager.getInstance().findGasProducts()

        // 无数据重试
        binding.noDataView.setListener { syncProduct() }

        // 关闭当前弹框
        binding.closeIv.setOnClickListener { this.dismiss() }

        showRect?.let {
            binding.maskView.setRect(it)
        }

        // 关闭当前的dialog
        binding.sumbitBtn.visibility = View.GONE
        // The button stays hidden, so in practice this runs only through callOnClick from a
        // terminal tap; isFastDoubleClick drops rapid repeats.
        binding.sumbitBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            oilListener?.selectOil(oilGun, selectOil)
            dismiss()
        }

        productAdapter = object : QuickAdapter<ProductModel>(oilProductList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_oil_select
            }

            // isSelected is reset before it is set so that recycled views do not keep an old
            // highlight; tapping the product that is already selected does nothing.
            override fun convert(holder: VH, data: ProductModel, position: Int) {
                val txtView = holder.itemView as TextView
                txtView.text = data.goodsName
                txtView.isSelected = false
                if (selectOil?.goodsId == data.goodsId) {
                    txtView.isSelected = true
                }
                holder.itemView.setOnClickListener {
                    if (!txtView.isSelected) {
                        selectOil = data
                        loadBindGuns()
                    }
                }
            }
        }
        binding.oilRw.adapter = productAdapter

        gunAdapter = object : QuickAdapter<GasTermModel>(oilGunList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_oil_select
            }

            override fun convert(holder: VH, data: GasTermModel, position: Int) {
                val txtView = holder.itemView as TextView
                txtView.text = data.tableNm
                txtView.isSelected = false
                if (oilGun?.termId == data.termId) {
                    txtView.isSelected = true
                }

                // Picking a terminal confirms straight away, with no separate submit step.
                holder.itemView.setOnClickListener {
                    oilGun = data
                    // 点击油枪直接确认绑定
                    binding.sumbitBtn.callOnClick()
                }
            }

        }
        binding.oilGunRw.adapter = gunAdapter

        // 加载列表
        loadOilProducts()
    }

    /**
     * 获取选中油品绑定的油枪
     */
    private fun loadBindGuns() {
        // Changing the product always clears the chosen terminal; only the first load can restore
        // one from initSelectOiLGunId, and oilGun stays null when no termId matches.
        oilGun = null
        oilGunList.clear()
        selectOil?.let {
            val findControllers =
                SqliteProductManager.getInstance().findGasTermListByProductId(it.goodsId)
            oilGunList.addAll(findControllers)
            if (findControllers.isNotEmpty() && initSelectOiLGunId != null) {
                oilGun = findControllers.firstOrNull {
                    gun -> gun.termId == initSelectOiLGunId
                }
                initSelectOiLGunId = null
            }
        }
        // Both grids are refreshed because the product highlight depends on selectOil, which
        // callers change before they call this.
        productAdapter?.notifyDataSetChanged()
        gunAdapter?.notifyDataSetChanged()
    }

    /**
     *  加载油品列表
     */
    private fun loadOilProducts() {
        // 获取油品的配置列表
        val findControllers =
            SqliteProductManager.getInstance().findGasTermList()
        oilProductList.clear()
        // 去重
        val findControllerList = linkedSetOf<Long>()

        findControllers?.forEach {
            val oilProduct = SqliteProductManager.getInstance().findGasProduct(it.goodsId)
            oilProduct?.let {oil ->
                if (findControllerList.add(oil.goodsId)){
                    // 如果有初始选中，这里进行匹配
                    if (initSelectOiLId != null && initSelectOiLId == oil.goodsId) {
                        selectOil = oil
                        initSelectOiLId = null
                    }
                    oilProductList.add(oil)
                }
            }
        }

        if (oilProductList.size > 0) {
            // Sorts by ascending goodsSn using the difference as an Int, so goodsSn 3 and 10
            // compare as -7 and 3 comes first.
            Collections.sort(oilProductList, object : Comparator<ProductModel> {
                override fun compare(o1: ProductModel, o2: ProductModel): Int {
                    return (o1.goodsSn - o2.goodsSn).toInt()
                }
            })
            // 没有初始值，选中第一个
            if (selectOil == null) {
                // The initial match is made before sorting and is kept. Without one, the product
                // with the smallest goodsSn becomes the default.
                selectOil = oilProductList[0]
            }
        }

        // Runs even when the list is empty, so the terminal grid is cleared and both adapters are
        // refreshed.
        loadBindGuns()

        if (oilProductList.isEmpty()) {
            binding.noDataView.visibility = View.VISIBLE
            binding.productView.visibility = View.GONE
        } else {
            binding.noDataView.visibility = View.GONE
            binding.productView.visibility = View.VISIBLE
        }
    }

    // 更新商品
    private fun syncProduct() {
        // 同步中
        if (ProductSyncManager.getInstance().isSync) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.toast_product_is_sync))
            return
        }
        // The host context must be a BaseActivity or this cast throws. The callback reloads local
        // data whether or not the update succeeded.
        DialogUtils.updateProduct(context as BaseActivity, true, Callback<String> { isSuccess, msg, t ->
            // 加载本地数据
            loadOilProducts()
        })
    }

    /**
     * Receives the terminal and product as they are held when submit runs; either value may be
     * null.
     */
    interface SelectOilListener {
        fun selectOil(oilGun: GasTermModel?, selectOil: ProductModel?)
    }
}
