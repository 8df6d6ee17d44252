/*
 * Shows a dialog that moves cart dishes from the current desk to another desk picked from a grid,
 * either for one dish or for a batch of dishes. newInstance packs the arguments. onCreateView
 * styles the window from the batch flag. onViewCreated unpacks the rest and then calls initViews,
 * which loads desk areas and desks from SqliteProductManager and copies the matching
 * ShopCartManager products into productList. Tapping a desk sets selectModel and enables submit.
 * sumbit then passes the source desk, target desk and chosen products to
 * DataManager.dishChangeTable.
 */
package com.talvatia.pay.saas.fragment.product

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elvishew.xlog.XLog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.DeskNameAdapter
import com.talvatia.pay.saas.adapter.DeskTypeSimpleAdapter
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityTransferDishSelectDeskBinding
import com.talvatia.pay.saas.listener.OnItemClickListener
import com.talvatia.pay.saas.manager.ShopCartManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.jarmodel.OrderProductModel
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.model.DeskAreaModel
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.model.OrderModel
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.views.recyclerview.GridItemDecoration
import com.talvatia.pay.ui.utils.RecyclerViewUitl

class TranferSingleDishFragment : AppCompatDialogFragment() {

    var keyBoardDialog: KeyBoardDialog? = null
    lateinit var binding: ActivityTransferDishSelectDeskBinding

    /**
     * 是否是批量转台
     */
    var isBatchOperate = false
    /**
     * Holds the products offered for transfer; it is filled in initViews and read by sumbit for
     * their tranferCount values.
     */
    var productList: MutableList<CartProductModel> = mutableListOf()

    //选择的goodsId集合
    var mSelectSet: MutableSet<String> = mutableSetOf()

    //单个点击需要转台的具体菜品（如果是批量转台这个id可以忽略）
    var singleGoodsActionId: String? = ""
    var offlineOrderVersion:String = ""

    private var deskTypeAdapter: DeskTypeSimpleAdapter? = null
    internal var deskNameAdapter: DeskNameAdapter? = null
    var productAdapter: QuickAdapter<CartProductModel>? = null
    private val deskTypelList = ArrayList<DeskAreaModel>()
    /**
     * The target desk, which stays null until a grid item is tapped; while it is null, sumbit only
     * shows a toast.
     */
    private var selectModel: DeskInfoModel? = null
    /**
     * Indexes match grid positions, so onItemClick can look up the tapped desk by position.
     */
    private val deskList = ArrayList<DeskInfoModel>()
    /**
     * The source desk taken from the arguments; its termId scopes the desk query in initViews.
     */
    var deskInfoModel : DeskInfoModel? = null
    var orderModel: OrderModel? = null

    companion object {

        const val ORDER_OFFLINE_VERSION = "orderOfflineVersion"
        const val INTENT_IS_BATCH = "isBatch"
        const val INTENT_DESK_MODEL = "desk_info"  //当前台单模型
        const val INTENT_GOODS_ID = "goods_id"
        const val INTENT_SELECT_GOODS = "select_goods"

        /**
         * JvmOverloads gives Java callers overloads for the trailing defaults. An empty
         * singleProductId is not stored, so the later getString falls back to "". A null
         * selectGoods leaves its key absent, so the selection set stays empty.
         */
        @JvmOverloads
        fun newInstance(deskInfoModel: DeskInfoModel,orderOfflineVersion:String?,
                        isBatch: Boolean = false,singleProductId: String = "",selectGoods:ArrayList<String>? = null): TranferSingleDishFragment {
            val bundle = Bundle()
            bundle.putSerializable(INTENT_DESK_MODEL, deskInfoModel)
            bundle.putString(ORDER_OFFLINE_VERSION, orderOfflineVersion)
            bundle.putBoolean(INTENT_IS_BATCH, isBatch)
            if (!TextUtils.isEmpty(singleProductId)) {
                bundle.putString(INTENT_GOODS_ID, singleProductId)
            }
            selectGoods?.apply {
                bundle.putStringArrayList(INTENT_SELECT_GOODS,this)
            }
            val fragment = TranferSingleDishFragment()
            fragment.arguments = bundle
            return fragment
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The flag is read here rather than in onViewCreated because the window setup below
        // depends on it.
        isBatchOperate = arguments?.getBoolean(INTENT_IS_BATCH,false) ?: false
        val window: Window? = dialog?.window //设置dialog相关的样式
        binding = ActivityTransferDishSelectDeskBinding.inflate(inflater) //创建视图对象
        // Single mode removes the title and spans the full width. Batch mode uses wrap width and
        // 80% of ViewHelps.heightPs, for example 1000 gives 800. requestFeature must run before
        // the dialog content is added, which is why it happens here.
        if (!isBatchOperate){
            window?.requestFeature(Window.FEATURE_NO_TITLE) //无标题
            window?.setBackgroundDrawable(ColorDrawable(0)) //背景透明
            window?.decorView?.setBackgroundColor(Color.TRANSPARENT) //装饰布局背景色透明
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) //设置对话框宽高
        }else{
            window?.setBackgroundDrawable(ColorDrawable(0)) //背景透明
            window?.decorView?.setBackgroundColor(Color.TRANSPARENT) //装饰布局背景色透明
            window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, (ViewHelps.heightPs * 0.8).toInt()) //设置对话框宽高
        }
        window?.setGravity(Gravity.CENTER) //居中显示对话框
        return binding.root //返回视图对象

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        deskInfoModel = arguments?.getSerializable(INTENT_DESK_MODEL) as DeskInfoModel
        singleGoodsActionId = arguments?.getString(INTENT_GOODS_ID,"")
        XLog.i("   kxyu_e   : singleGoodsActionId  :   $singleGoodsActionId")
        offlineOrderVersion = arguments?.getString(ORDER_OFFLINE_VERSION).toString()
        val list = arguments?.getStringArrayList(INTENT_SELECT_GOODS)
        // Clearing first means the set holds only the passed ids; in single mode initViews adds
        // the chosen actionId later.
        mSelectSet.clear()
        list?.forEach {
            mSelectSet.add(it)
        }
        if (deskInfoModel == null) {
            throw IllegalArgumentException("params deskInfoModel cannot be null")
        }
        initViews()
    }
    /**
     * Needs deskInfoModel and mSelectSet from onViewCreated, so it must run after the arguments
     * are read.
     */
    fun initViews() {
        binding.titleBarView.setLeftClickListener {
            dismiss()
        }
        //初始化
        //商品列表
        RecyclerViewUitl.setVertcal(binding.productRw)
        //台单类型列表
        RecyclerViewUitl.setHorizontal(binding.deskTypeListView)
        //台单列表
        RecyclerViewUitl.setGrid(binding.deskGridView, 3)

        // Desk areas fill the horizontal strip, and the desk list fills the 3-column grid, queried
        // with the source desk's termId.
        deskTypelList.clear()
        deskTypelList.addAll(
            SqliteProductManager.getInstance().findDeskAreas()
        )
        deskList.clear()
        deskList.addAll(
            SqliteProductManager.getInstance()
                .findDeskInfoList(true, 0, deskInfoModel!!.termId, "0"
                    ,arrayOf("01","02")
                )
        )
        deskNameAdapter = DeskNameAdapter(context, deskList)
        binding.deskGridView.adapter = deskNameAdapter
        deskTypeAdapter = DeskTypeSimpleAdapter(context)
        deskTypeAdapter!!.setDataList(deskTypelList)
        binding.deskTypeListView.adapter = deskTypeAdapter
        deskNameAdapter?.setOnItemClickListener(onItemClickListener)
        binding.deskGridView.addItemDecoration(
            GridItemDecoration(
                context, ContextCompat.getDrawable(
                    CustomApplicaiton.applicaiton,
                    R.drawable.product_driver_line_new
                )
            )
        )
        // Stays disabled until onItemClick enables it on a desk tap.
        binding.sumbitTv.isEnabled = false
        val productsAll = ShopCartManager.getInstance().productList
        productList.clear()
        // These cart models are changed in place. In batch mode each selected product is set to
        // transfer its whole count. In single mode the product whose actionId matches keeps any
        // nonzero tranferCount, or else takes its full count, and every other product is reset to
        // 0.0. For example, with A(count 3, tranferCount 0) and B(count 2) and A chosen, A gets 3
        // and B gets 0.
        productsAll.forEach {
            val productModel = it.orderProductModel
            val actionId = productModel.actionId
            if (isBatchOperate) {
                if (mSelectSet.contains(actionId)) {
                    it.tranferCount =  it.count
                    productList.add(it)
                }
            } else {
                XLog.i(" kxyu_e 111  isBatchOperate  thirdDetailNo :  $actionId 选的商品  ：  $singleGoodsActionId")
                if (TextUtils.equals(singleGoodsActionId, actionId)) {
                    mSelectSet.add(actionId)
                    if (it.tranferCount == 0.0){
                        it.tranferCount = it.count
                    }
                    productList.add(it)
                } else {
                    //单独转单情况下 其他商品数量置0
                    it.tranferCount = 0.0
                }

            }
        }
        // Batch mode hides the per-product list, since every selected item moves with its full
        // count.
        if (isBatchOperate) {
            binding.productRw.visibility = View.GONE
        }
        val params = binding.productRw.layoutParams
        // One row or none gets 40dp; more rows get a 240dp scrolling area.
        if (productList.size <= 1) {
            params.height = ViewHelps.dipToPx(40f)
            binding.productRw.layoutParams = params
        } else {
            params.height = ViewHelps.dipToPx(240f)
            binding.productRw.layoutParams = params
        }
        //适配器 当前台单商品列表Adapter
        productAdapter = TransferProductCountAdapter(this, productList)
        binding.productRw.adapter = productAdapter
        binding.sumbitTv.setOnClickListener(object : View.OnClickListener{

            override fun onClick(v: View) {
                // Ignores rapid repeat taps so the transfer request is not sent twice.
                if (ClickUtils.isFastDoubleClick()){
                    return
                }
                sumbit()
            }

        })
    }

    private fun sumbit() {
        if (selectModel == null) {
            AppInfoUtils.toast("请选择桌台！")
            return
        }
        val transferProductList = mutableListOf<OrderProductModel>()
        productList.forEach {
            // In batch mode every listed product is sent whatever its tranferCount; in single mode
            // only products with a positive count are sent.
            if (it.tranferCount > 0 || isBatchOperate){
                transferProductList.add(it.orderProductModel)
            }
        }
        var num = 0.0
        var isSingle = false
        // Single mode reads productList[0], the one matching product. With count 3, a tranferCount
        // of 1 gives num 1 and isSingle true, while 3 gives isSingle false. Batch mode keeps num
        // 0.0 and isSingle false.
        if (!isBatchOperate) {
            val cartProductModel = productList[0]
            num = cartProductModel.tranferCount
            isSingle = cartProductModel.tranferCount != cartProductModel.count
        }
        DataManager.getInstance().dishChangeTable(deskInfoModel, selectModel, transferProductList, isSingle, num, isBatchOperate, DishChangeTableListener(this))
    }

    //监听
    var onItemClickListener: OnItemClickListener = object : OnItemClickListener {
        // Only the tapped desk ends up selected and every other desk is cleared. The submit button
        // is enabled, and the adapter is given the updated list so it redraws.
        override fun onItemClick(position: Int, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?) {
            selectModel = deskList[position]
            for (deskInfoModel in deskList) {
                if (deskInfoModel.tableId == selectModel?.tableId) {
                    selectModel?.isSelect = true
                    binding.sumbitTv.isEnabled = true
                } else {
                    deskInfoModel.isSelect = false
                }
            }
            deskNameAdapter!!.setDataList(deskList)
        }
    }

    /**
     * Set through setCompleteListener; because it is lateinit, reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var tranferDisSuccess: () -> Unit
    fun setCompleteListener(tranferDisSuccess: () -> Unit) {
        this.tranferDisSuccess = tranferDisSuccess

    }

}
