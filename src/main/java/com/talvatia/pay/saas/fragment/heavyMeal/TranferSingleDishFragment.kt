/*
 * Shows a dialog that moves dishes from the current table's cart to another table, either one dish
 * with an editable count or a batch of already-checked dishes. Arguments written by newInstance
 * are read in onCreateView (batch flag, window layout) and onViewCreated (source desk, dish id,
 * selected ids), then initViews loads desk areas and desks from SqliteProductManager and builds
 * the dish list from ShopCartManager rows. The user picks one target desk and, in single mode,
 * adjusts the count through AmountView or a shared KeyBoardDialog; the count is written straight
 * back onto the cart row. sumbit passes the rows to DataManager.dishChangeTable. On success it
 * posts a desk update on EventBus, runs the listener from setCompleteListener after 500 ms, then
 * dismisses.
 */
package com.talvatia.pay.saas.fragment.heavyMeal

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
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.DeskNameAdapter
import com.talvatia.pay.saas.adapter.DeskTypeSimpleAdapter
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityTransferDishSelectDeskBinding
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.OrderProductModel
import com.talvatia.pay.saas.listener.OnItemClickListener
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.message.BooleanMessage
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.model.DeskAreaModel
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.views.recyclerview.GridItemDecoration
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.ui.amountView.AmountView
import com.talvatia.pay.ui.utils.RecyclerViewUitl
import org.greenrobot.eventbus.EventBus

class TranferSingleDishFragment : AppCompatDialogFragment() {

    /**
     * Rows shown and submitted: in single mode only the row whose actionId matches
     * singleGoodsActionId, in batch mode every checked row that is not a table charge.
     */
    var productList: MutableList<CartProductModel> = mutableListOf()
    /**
     * Seeded from INTENT_SELECT_GOODS in onViewCreated; single mode also adds the chosen dish's
     * actionId, and batch mode uses the set as the filter for which rows go into productList.
     */
    private val mSelectSet = mutableSetOf<String>()    // Product had been selected
    private var productAdapter: QuickAdapter<CartProductModel>? = null
    var orderModel: OrderModel? = null
    var deskInfoModel: DeskInfoModel? = null
    private var deskNameAdapter: DeskNameAdapter? = null
    private var deskTypeAdapter: DeskTypeSimpleAdapter? = null
    lateinit var binding: ActivityTransferDishSelectDeskBinding
    /**
     * Stays null when newInstance got an empty id, because the key is then never written.
     */
    private var singleGoodsActionId: String? = ""
    /**
     * Calling toString on the nullable bundle value gives the text "null" when the key is absent.
     */
    private var offlineOrderVersion: String = ""  // orderOfflineVersion
    /**
     * Must be set through setCompleteListener before a successful submit; the call sits in a try
     * block, so a failure there is only logged and dismiss still runs.
     */
    private lateinit var tranferDisSuccess: (() -> Unit)
    /**
     * Overwritten from the arguments in onCreateView before any layout or list logic reads it.
     */
    var isBatchOperate = false  // Indicates whether it is a batch operation

    fun setCompleteListener(tranferDisSuccess: (() -> Unit)) {
        this.tranferDisSuccess = tranferDisSuccess
    }

    private val deskTypelList   = arrayListOf<DeskAreaModel>()
    private val deskList    = ArrayList<DeskInfoModel>()
    /**
     * Keeps the desk selection to a single entry by clearing selectList first, so sumbit can
     * always read index 0; position indexes deskList, the same list the adapter was built from.
     */
    var onItemClickListener: OnItemClickListener = OnItemClickListener { position,_ ->
        val  currSelectDesk = deskList[position]
        deskNameAdapter?.let {
            it.selectList.clear()
            it.selectList.add(currSelectDesk)
            it.notifyDataSetChanged()
        }
    }

    /**
     * The batch flag is read here because the window size depends on it. Single mode is full width
     * with wrapped height. Batch mode is wrapped width at 80% of ViewHelps.heightPs, e.g. 1920
     * gives 1536.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 用于区分是否为批量操作
        isBatchOperate = arguments?.getBoolean(INTENT_IS_BATCH, false) == true
        val window: Window? = dialog?.window
        binding = ActivityTransferDishSelectDeskBinding.inflate(inflater)
        if (!isBatchOperate) {
            // Window features must be requested before the dialog content is installed, which is
            // why this runs in onCreateView.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            //去掉四周黑色的边框
            window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }else {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            //去掉四周黑色的边框
            window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
            window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,(ViewHelps.heightPs*0.8).toInt())
        }
        window?.setGravity(Gravity.CENTER)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deskInfoModel = arguments?.getSerializable(INTENT_DESK_MODEL) as DeskInfoModel
        singleGoodsActionId = arguments?.getString(INTENT_GOODS_ID)
        offlineOrderVersion = arguments?.getString(ORDER_OFFLINE_VERSION).toString()
        // Cleared before reseeding so ids from an earlier view of the same fragment do not remain.
        mSelectSet.clear()
        arguments?.let { bundle ->
            val selectGoodsList = bundle.getStringArrayList(INTENT_SELECT_GOODS)
            selectGoodsList?.forEach {
                mSelectSet.add(it)
            }
        }
        // initViews dereferences deskInfoModel with !! for its termId, so it must be present.
        if (deskInfoModel == null) {
            throw IllegalArgumentException("params deskInfoModel cannot be null")
        }
        initViews()
    }

    fun initViews() {
        binding.titleBarView.setLeftClickListener { dismiss() }
        RecyclerViewUitl.setVertcal(binding.productRw)
        RecyclerViewUitl.setHorizontal(binding.deskTypeListView)
        RecyclerViewUitl.setGrid(binding.deskGridView, 3)
        deskTypelList.clear()
        deskTypelList.addAll(SqliteProductManager.getInstance().findDeskAreas())
        deskList.clear()
        // Desks are queried with the source desk's termId; the other filter arguments are passed
        // as they stand.
        deskList.addAll(SqliteProductManager.getInstance().findDeskInfoList(true, 0L, deskInfoModel!!.termId,
            "0", arrayOf("01", "02")))
        deskNameAdapter = DeskNameAdapter(context, deskList)
        binding.deskGridView.adapter = deskNameAdapter
        deskTypeAdapter = DeskTypeSimpleAdapter(context)
        deskTypeAdapter!!.setDataList(deskTypelList)
        binding.deskTypeListView!!.adapter = deskTypeAdapter
        deskNameAdapter?.setOnItemClickListener(onItemClickListener)
        binding.deskGridView.addItemDecoration(GridItemDecoration(context, ContextCompat.getDrawable(CustomApplicaiton.applicaiton, R.drawable.product_driver_line_new)))

        // These cart rows are mutated in place, so the tranferCount set here and in the keyboard
        // callback stays on the shared cart objects.
        val tempList = ShopCartManager.getInstance().productNoExtList
        productList.clear()
        tempList.forEach {
            val actionId = it.orderProductModel.actionId
            if (!isBatchOperate) {
                // 非批量操作，使用默认模式
                if (TextUtils.equals(singleGoodsActionId, actionId)) {
                    mSelectSet.add(actionId)
                    if (it.tranferCount == 0.0) {
                        it.tranferCount = it.count
                    }
                    productList.add(it)
                } else {
                    // 其他选中的默认恢复为0
                    it.tranferCount = 0.0
                }
            } else {
                // 批量操作，只转移已经勾选的商品，不转移桌位费
                if ( !it.orderProductModel.isTableChargeProduct &&  mSelectSet.contains(actionId)) {
                    it.tranferCount = it.count
                    productList.add(it)
                }
            }
        }
        // 批量操作隐藏商品列表
        if (isBatchOperate) {
            binding.productRw.visibility = View.GONE
        }

        // 根据条数动态调整高度
        val params = binding.productRw.layoutParams
         // 0 or 1 rows get 40dp and more rows get 240dp; in batch mode the list is already GONE.
         if (productList.size <= 1) {
            params.height = ViewHelps.dipToPx(40f)
            binding.productRw.layoutParams = params
        }else {
            params.height = ViewHelps.dipToPx(240f)
            binding.productRw.layoutParams = params;
        }

        productAdapter = object : QuickAdapter<CartProductModel>(productList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_transfer_product_count
            }

            override fun convert(holder: VH?, data: CartProductModel?, position: Int) {
                holder?.setText(R.id.productNameTv, data?.orderProductModel?.productSpecName)
                val amountView = holder?.getView(R.id.amountView) as AmountView
                // The range is from 1 up to the row's full count, except when the count itself is
                // below 1: a count of 0.5 gives min 0.5 and max 0.5.
                amountView.setInitValue(data?.tranferCount!!)
                amountView.setMaxValue(data.count)
                if (data.count < 1) {  //  如果原来的数量小于1，最小值取原数量
                    amountView.setMinValue(data.count)
                }else {
                    amountView.setMinValue(1.0)
                }
                if (!isBatchOperate) {
                    //如果是套餐商品，则隐藏加减号
                    if (data.orderProductModel.isPackage) {
                        amountView.hideBtn()
                    }
                    amountView.setAmountValueChangedListener(TranferCountListener(data))
                    amountView.amountView.setOnClickListener {
                        if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                        val keyBoardDialogType = KeyBoardDialogType.POP_BUBBLE
                        // One keyboard dialog is created lazily and reused for every row; each
                        // click re-targets it with this row's min, max and text field.
                        if (keyBoardDialog == null) {
                            keyBoardDialog = KeyBoardDialog(activity, amountView.amountView,
                                SceneType.NORMAL)
                        }
                        keyBoardDialog!!.setMinNumber(amountView.getMinValue().toString())
                            .setMaxNumber(amountView.getMaxValue().toString())
                        keyBoardDialog!!.setEtCurrentShow(amountView.amountView)
                            .setEtFirstSelected(false)
                            .changeSceneType(SceneType.NORMAL)
                            .creat(keyBoardDialogType)
                            .setGravity(Gravity.TOP)
                            .setTextChangeEnable(false)
                            .setBubbleOffset(150f)
                            .setStockInput(true)
                            .setDismissListener { dialog ->
                                val showStr = dialog.getEtCurrentShow().text.toString()
                                // Empty input falls back to the maximum, i.e. the full count;
                                // otherwise the text is parsed through AmtHelps and applied. The
                                // row then takes the AmountView's value.
                                if (TextUtils.isEmpty(showStr)) {
                                    amountView.updateValue(amountView.getMaxValue())
                                } else {
                                    val showD = AmtHelps.strToBigDecimal(showStr).toDouble()
                                    amountView.updateValue(showD)
                                }
                                data.tranferCount = amountView.amountValue
                            }.show()
                    }
                }else {
                    // 批量操作隐藏加减号
                    amountView.hideBtn()
                }
            }
        }
        binding.productRw.adapter = productAdapter
        binding.sumbitTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            sumbit()
        }
    }

    var keyBoardDialog: KeyBoardDialog? = null

    private fun sumbit() {
        // A target desk must be chosen first; selectList is filled only through
        // onItemClickListener.
        if (deskNameAdapter?.selectList != null && deskNameAdapter!!.selectList.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_zhuo_tai_i))
            return
        }

        val proList = arrayListOf<OrderProductModel>()
        productList.forEach {
            // In single mode a zero count means nothing to move, so the row is skipped; batch mode
            // sends every row.
            if (it.tranferCount > 0 || isBatchOperate) {  //  如果数量为0 则不进行转移
                proList.add(it.orderProductModel)
            }
        }

        // 只会有一条只有一条数据  且用来获取是否全部转移
        var moveAll = false
        // Single mode reads the first row, which is the only one productList can hold there.
        // moveAll is true when the chosen count differs from the row count: count 3 and transfer 2
        // gives true, transfer 3 gives false. The transfer count is sent as afterData. Batch mode
        // sends 0.0 with moveAll false.
        val afterData = if (!isBatchOperate) {
            val  afterData = productList.first()
            moveAll =  afterData.tranferCount != afterData.count
            afterData.tranferCount
        }else 0.0

        // The target is the single desk kept in selectList by the click listener.
        DataManager.getInstance().dishChangeTable(deskInfoModel, deskNameAdapter!!.selectList[0],
            proList, moveAll, afterData, isBatchOperate) { result ->
            if (result != null && result.success) {
                // DESK_UPDATE_LOCAL lets subscribers refresh local desk data after the move.
                EventBus.getDefault().post(BooleanMessage(MessageType.DESK_UPDATE_LOCAL, true))
                AppInfoUtils.toast(I18nUtils.getString(R.string.zhuan_cai_cheng_gong))
                // The completion callback and dismiss run 500 ms after the success toast.
                binding.root.postDelayed({
                    try {
                        tranferDisSuccess.invoke()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        XLog.i("   Exception :  ${e.message}")
                    }
                    dismiss()
                }, 500)
            } else {
                // On failure the dialog stays open; the message is shown and the result goes to
                // ActivityManager's HTTP error handling.
                AppInfoUtils.toast(result?.msg)
                ActivityManager.getInstance().handleHttpError(result)
            }
        }
    }

    companion object {


        const val INTENT_DESK_MODEL = "desk_info"   // Target table information
        const val INTENT_GOODS_ID = "goods_id"   // Commodity identification
        const val ORDER_OFFLINE_VERSION = "orderOfflineVersion"  // orderOfflineVersion
        const val INTENT_SELECT_GOODS = "select_goods"  // Product has been selected
        const val INTENT_IS_BATCH = "isBatch"  // Whether it is a batch operation

        // 创建Fragment实例
        @JvmOverloads
        fun newInstance(
            deskInfoModel: DeskInfoModel,
            orderOfflineVersion: String?,
            isBatch: Boolean = false,
            singleProductId: String = "",
            selectGoods: ArrayList<String>? = null
        ): TranferSingleDishFragment {
            // Builds the arguments read back in onCreateView and onViewCreated. The dish id is
            // stored only when non-empty and the selected list only when non-null, so the reader
            // sees null in those cases.
            val bundle = Bundle()
            bundle.putSerializable(INTENT_DESK_MODEL, deskInfoModel)
            bundle.putString(ORDER_OFFLINE_VERSION, orderOfflineVersion)
            bundle.putBoolean(INTENT_IS_BATCH, isBatch)
            if (singleProductId.isNotEmpty()) {
                bundle.putString(INTENT_GOODS_ID, singleProductId)
            }
            if (selectGoods != null) {
                bundle.putStringArrayList(INTENT_SELECT_GOODS, selectGoods)
            }

            val fragment = TranferSingleDishFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
