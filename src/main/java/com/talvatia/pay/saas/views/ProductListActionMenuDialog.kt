/*
 * Shows a centred dialog listing stock actions for one product row and runs the action the user
 * taps. On creation it sets the bound layout as content, wires the close icon and fills
 * actionList. A parent product first lists its child products from SqliteProductManager, and
 * tapping a child replaces the list with that child's actions. Each action is a label paired with
 * a lambda that calls ProductUtils with the adapter and index given to the constructor. After
 * running the action, the dialog closes.
 */
package com.talvatia.pay.saas.views

import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.talvatia.pay.baselibrary.ui.FyBaseActivity
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.PopProductListActionMenuBinding
import com.talvatia.pay.saas.dialog.BaseDialog
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.ProductUtils
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.saas.constants.MenuId

class ProductListActionMenuDialog(private val mActivity: FyBaseActivity,
                                  private val mProductAdapter: RecyclerView.Adapter<*>,
                                  private val mIndex: Int,
                                  private val mProductModel: ProductModel,
                                  private val mOnActionListener: ((productModel: ProductModel) -> Unit)? = null) : BaseDialog(mActivity) {
    /**
     * The binding is inflated at construction time from the activity ActivityManager reports as
     * current, not from mActivity, so it already exists when onCreate sets its root as the content
     * view.
     */
    private var mBinding: PopProductListActionMenuBinding =
        PopProductListActionMenuBinding.inflate(LayoutInflater.from(ActivityManager.getInstance().getCurrentActivity()))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing the decor padding lets the content fill the width that show() assigns to the
        // window.
        window?.decorView?.setPadding(0, 0, 0, 0)
        setContentView(mBinding.getRoot())
        initView()
        initActions()
    }

    private fun initView() {
        mBinding.closeIv.setOnClickListener { dismiss() }

    }

    private fun initActions() {
        // A parent product gets no actions of its own here, so the user must pick one of its
        // children first.
        if (mProductModel.isParentProduct){
            initParentProductActions()
        }else{
            initProductActions(mProductModel)
        }


    }

    private fun initParentProductActions(){
        val childProducts = SqliteProductManager.getInstance().findChildProducts(mProductModel.goodsId)
        mBinding.titleTv.text = I18nUtils.getString(R.string.qing_xuan_ze_cao_zuo_de_shang_pin)
        mBinding.actionList.adapter = object : QuickAdapter<ProductModel>(childProducts) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_product_list_menu_action
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
                val vh = super.onCreateViewHolder(parent, viewType)
                // Tapping a child does not dismiss the dialog: initProductActions replaces the
                // title and the adapter in place.
                vh.itemView.setOnClickListener {
                    val model = mDatas[vh.layoutPosition]
                    initProductActions(model)
                }
                return vh
            }

            override fun convert(holder: VH?, data: ProductModel?, position: Int) {
                if (holder == null) return
                if (data == null) return
                holder.setText(R.id.txtTv, data.goodsName)
            }
        }
    }

    fun initProductActions(productModel: ProductModel){
        mBinding.titleTv.text = productModel.goodsName
        // Only one of the three branches runs. A product marked not for sale gets only cancel
        // sell-out ("0", 0.0). A product with a sell limit gets add limit and cancel limit (null,
        // -1.0). Any other product gets sold out ("1", 0.0) and set limit. Both productSellCount
        // calls differ only in the isPayDone flag set just before them.
        val actions = mutableListOf<Pair<String,()->Unit>>()
        // Phone POS builds check a numeric permission id, other builds a string code
        if (AppPermissionHelps.actionCheckPermission(if(LMAppConfig.isPhonePosProject) MenuId.CASHIER_PRODUCT_SELL_OUT__ID else "501121")){
            if (productModel.isNotSell){
                actions.add(Pair(I18nUtils.getString(R.string.productlist_cancel_sell_out)){
                    ProductUtils.sellOutProduct(productModel,"0",0.0,mProductAdapter,mIndex)
                })
            }else if (productModel.isSellCount){
                actions.add(Pair(I18nUtils.getString(R.string.xin_zeng_xian_liang)){
                    productModel.isPayDone = true
                    ProductUtils.productSellCount(productModel,mProductAdapter,mIndex)
                })
                actions.add(Pair(I18nUtils.getString(R.string.qu_xiao_xian_liang)){
                    ProductUtils.sellOutProduct(productModel,null,-1.0,mProductAdapter,mIndex)
                })
            }else{
                actions.add(Pair(I18nUtils.getString(R.string.function_inventory)){
                    ProductUtils.sellOutProduct(productModel,"1",0.0,mProductAdapter,mIndex)
                })
                actions.add(Pair(I18nUtils.getString(R.string.xian_liang_gu_qing)){
                    productModel.isPayDone = false
                    ProductUtils.productSellCount(productModel,mProductAdapter,mIndex)
                })
            }
        }

        // This happens when the permission check fails, and it closes the whole dialog, even when
        // it was reached by tapping a child.
        if (actions.isEmpty()){
            dismiss()
            return
        }

        mBinding.actionList.adapter = object : QuickAdapter<Pair<String,()->Unit>>(actions) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_product_list_menu_action
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
                val vh = super.onCreateViewHolder(parent, viewType)
                vh.itemView.setOnClickListener {
                    // layoutPosition maps the tapped row back to its pair in actions. The action
                    // runs before dismiss.
                    mDatas[vh.layoutPosition].second.invoke()
                    dismiss()
                }
                return vh
            }

            override fun convert(holder: VH?, data: Pair<String, () -> Unit>?, position: Int) {
                if (holder == null) return
                if (data == null) return
                holder.setText(R.id.txtTv, data.first)
            }
        }
    }

    override fun show() {
        try {
            // The layout params are applied after super.show(), when the window exists. For
            // example, a 1080-pixel-wide display gives a width of 756. Any exception, including
            // one from a null display, is swallowed, and the dialog keeps whatever size it had.
            super.show()
            val window: Window? = window
            val windowManager: WindowManager = mActivity.getWindowManager()
            val defaultDisplay: Display? = windowManager.getDefaultDisplay()
            val attributes: WindowManager.LayoutParams? = window?.attributes
            attributes?.width = (defaultDisplay!!.width * 0.7).toInt()
            attributes?.gravity = Gravity.CENTER
            window?.attributes = attributes
        }catch (e: java.lang.Exception){

        }

    }
}
