/*
 * Lets the user reorder the products of one product type and upload that order. The type id
 * arrives as the "_index" intent extra. loadProductData fills the shared mList, which the adapter
 * displays. The drag callback, the move-to-top button and the month-sales toggle all reorder that
 * list in place. Pressing the complete button asks for confirmation, then complete() sends each
 * product's list index as its new sort number and, on success, posts update messages and closes
 * the screen.
 */
package com.talvatia.pay.saas.activity.product

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityProductSortBinding
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.message.UpdateGoodsMessage
import com.talvatia.pay.saas.model.SortProductModel
import com.talvatia.pay.saas.model.SpProductModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.recyclerview.ItemDragCallback
import com.talvatia.pay.translate.I18nUtils
import java.util.Collections
import java.util.LinkedList
import org.greenrobot.eventbus.EventBus

/**
 * @功能：收银商品页面排序
 */
class ProductSortActivity : BaseActivity() {
    lateinit var binding: ActivityProductSortBinding
    var mAdapter: QuickAdapter<SpProductModel>? = null
    private var sortBySellTv: TextView? = null

    var typeId = 0   //商品类型id
    /**
     * The adapter and ItemDragCallback both hold this same instance, so it is only mutated in
     * place. After loading, each item's tmSortNm holds its index in the load order.
     */
    var mList = LinkedList<SpProductModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
        binding = ActivityProductSortBinding.inflate(layoutInflater)
        typeId = intent.getIntExtra("_index", -1)
        // Any non-positive id, including the -1 default when the extra is absent, closes the
        // screen before the content view is set.
        if (typeId <= 0) {
            toast(I18nUtils.getString(R.string.shu_ju_you_wu_iii))
            finish()
            return
        }
        setContentView(binding.rootView)
    }

    override fun initViews() {

        sortBySellTv = findViewById<TextView?>(R.id.sortBySellTv)
        sortBySellTv?.setOnClickListener {
            //排序 根据月售
            sortBySellTv?.run {
                // Each tap flips between the month-sales order and the load order.
                isSelected = !isSelected
            }
            // Selected sorts ascending by month sales, so counts 5, 2, 9 become 2, 5, 9.
            // Deselecting sorts by tmSortNm, which restores the load order and so also discards
            // any drags or move-to-top taps made since loading.
            if(sortBySellTv?.isSelected == true){
                mList?.sortWith { o, o2 -> o!!.monthSaleCnt.compareTo(o2!!.monthSaleCnt) }
            }else{
                mList?.sortWith { o, o2 -> if (o!!.tmSortNm>o2!!.tmSortNm) 1 else if (o!!.tmSortNm<o2!!.tmSortNm) -1 else 0 }
            }
            mAdapter?.notifyDataSetChanged()
        }
        binding.completeBtn.setOnClickListener {

            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            val dialog = CommomDialog(this, I18nUtils.getString(R.string.que_ren_shi_fou_pai_xu_wan_cheng_j))
            dialog.setPositiveButton(I18nUtils.getString(R.string.confirm))
            dialog.setNegativeButton(I18nUtils.getString(R.string.cancel))
            // The dialog is dismissed on either button, and only confirm uploads the order.
            dialog.setListener { dialogInterface, isConfirmButton ->
                if (isConfirmButton) {
                    complete()
                }
                dialog.dismiss()
            }
            dialog.show()
        }
        mAdapter = object : QuickAdapter<SpProductModel>(mList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_product_sort
            }

            override fun convert(holder: VH?, data: SpProductModel?, position: Int) {
                val sortUpIv = holder?.getView<ImageView>(R.id.sortUpIv)
                val productNameTv = holder?.getView<TextView>(R.id.productNameTv)
                val stockAndSellNmTv = holder?.getView<TextView>(R.id.stockAndSellNmTv)
                val price = holder?.getView<TextView>(R.id.priceTv)

                data?.run {
                    productNameTv?.text = goodsName
                    stockAndSellNmTv?.text =
                        StringBuilder().apply {
                            // A NaN month-sales value leaves out the month-sales part, so the text
                            // shows only the stock.
                            if(!monthSaleCnt.isNaN()) {
                                append(I18nUtils.getString(R.string.yue_shou)).append(monthSaleCnt).append(" ")
                            }
                        }.append(I18nUtils.getString(R.string.ku_cun_8)).append( StringHelp.formatDoubleCount(goodsCount!!))
                    // The price is formatted as money from a value in fen, followed by the stock
                    // unit.
                    price?.text = "${StringHelp.formatSymbolMoneyFen(this.price!!)}/$stockZhUnit"
                }
                sortUpIv?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    // Moves the tapped row to the top. The row's current index is looked up from
                    // its product, since after notifyItemMoved from a drag the holder is not
                    // rebound and the bind-time position can lag until the next full refresh.
                    val current = mList.indexOfFirst { it === data }
                    if (current < 0) {
                        return@setOnClickListener
                    }
                    // Removing the row and reinserting it at 0 shifts every row above its old
                    // position down by one, so a full refresh rebinds all rows.
                    mList!!.add(0, mList!!.removeAt(current))
                    mAdapter?.notifyDataSetChanged()
                }
            }

        }
        binding.productRw.adapter = mAdapter
        RecyclerViewUitl.setVertcal(binding.productRw)
        val itemDragHelperCallback = ItemDragCallback(mAdapter!!, mList)
        // The drag callback reports each move's positions, and move applies them to mList and the
        // adapter.
        itemDragHelperCallback.setPositionCallback { fromPosition, toPosition -> move(fromPosition, toPosition) }
        ItemTouchHelper(itemDragHelperCallback).attachToRecyclerView(binding.productRw)


        loadProductData()
    }

    /**
     * Moves the item at from to to by swapping neighbours one step at a time, so the items in
     * between keep their relative order. For [A, B, C, D] with from 1 and to 3, the swaps give A,
     * C, B, D and then A, C, D, B. Only notifyItemMoved is sent, so rows are not rebound.
     */
    fun move(from: Int, to: Int) {
        if (from < to) {
            for (i in from until to) {
                Collections.swap(mList, i, i + 1)
            }
        } else {
            for (i in from downTo to + 1) {
                Collections.swap(mList, i, i - 1)
            }
        }
        mAdapter?.notifyItemMoved(from, to)
    }

    fun complete() {
        ActivityManager.getInstance().showDialog()
        val orderList = ArrayList<SortProductModel>()
        val userModel = LoginCtrl.getInstance().userModel

        // Each product's goodsSn is its current index, so the order on screen is the order that
        // gets uploaded.
        mList.forEachIndexed { index, spProductModel ->
            val productModel = SortProductModel()
            //单店与连锁下上传参数的区别
            productModel.goodsId = spProductModel.goodsId
            // For a single shop, relateGoodsId is sent in the goodsId field instead of the
            // product's own goodsId.
            if (userModel != null && userModel.isSingleShop) {
                productModel.goodsId = spProductModel.relateGoodsId
            }

            productModel.goodsSn = index
            orderList.add(productModel)
        }
        // The loading dialog is dismissed and the status message is shown whatever the result. On
        // success two update messages are posted and the screen finishes one second later.
        DataManager.getInstance().sortGoodInfo(typeId.toLong(), orderList) { status ->
            ActivityManager.getInstance().dismissDialog()
            AppInfoUtils.toast(status.msg)
            if (status.success) {
                EventBusHelp.post(BaseMessage(MessageType.UPDATE_PRODUCT))
                EventBus.getDefault().post(UpdateGoodsMessage(0L, 0))
                binding.productRw.postDelayed({ finish() }, 1000)
            }
        }
    }

    fun loadProductData() {
        ActivityManager.getInstance().showDialog()
        val param = ProductQueryParams()
        param.type = typeId.toLong()
        param.sortBySellCount = true   //申明查询根据销量排序
        param.seachText = ""
        val loginCtrl = LoginCtrl.getInstance()
        val userModel = loginCtrl.userModel
        // A missing user or an empty shopId falls back to shop id "0".
        if (!TextUtils.isEmpty(userModel?.shopId)) {
            val loginCtrl = LoginCtrl.getInstance()
            val userModel = loginCtrl.userModel
            param.shopId = userModel?.shopId
        } else {
            param.shopId = "0"
        }
        // Only the first page of up to 200 products is requested, so only those products can be
        // reordered.
        param.pageCount = 200     //只查一页，  不是上拉加载更多
        param.pageIndex = 1
        DataManager.getInstance().getSpProductListByType(param, false) { status ->
            ActivityManager.getInstance().dismissDialog()
            if (status.success) {
                // addAll appends to whatever mList already holds. The resulting indices are then
                // stored in tmSortNm so that the sell-count toggle can restore this order.
                mList!!.addAll(status.obj as List<SpProductModel>)
                mList.forEachIndexed { index, spProductModel -> spProductModel.tmSortNm = index}
                mAdapter?.notifyDataSetChanged()
            } else {
                AppInfoUtils.toast(status.msg)
            }
        }
    }

}
