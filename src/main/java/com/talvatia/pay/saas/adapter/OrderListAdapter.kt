/*
 * Displays a list of orders as cards in a ListView, one reusable HolderView per visible row.
 * setList stores the orders and the logged-in user model, then asks the list to redraw; getView
 * binds a holder to a position and calls update, which reads the order at that position and fills
 * every view on the card. Each holder keeps a per-row set of print actions, an OrderHandleDelegate
 * for the bottom buttons, and handlers for opening the detail screen and paying. The printBack
 * flag, set through setPrintBack, controls both which print actions are offered and what the
 * detail screen receives.
 */
package com.talvatia.pay.saas.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.cardview.widget.CardView
import androidx.collection.ArraySet
import androidx.recyclerview.widget.RecyclerView
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.activity.OrderDetailActivity
import com.talvatia.pay.saas.data.ConstHelps
import com.talvatia.pay.saas.databinding.LayoutOrderBottomBtnBinding
import com.talvatia.pay.saas.databinding.OdItemOrderLayoutNewUiBinding
import com.talvatia.pay.saas.delegate.OrderHandleDelegate
import com.talvatia.pay.saas.dialog.MorePrintDialog
import com.talvatia.pay.saas.fragment.order.OrderListFragment
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.ScanCodeManager
import com.talvatia.pay.saas.model.ErrorOrderModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.model.oldModels.ExtendOrderModelObject
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

/**
 * Plain BaseAdapter rather than a RecyclerView adapter: holders are kept in the convertView tag,
 * and only their ViewHolder base type comes from RecyclerView.
 */
class OrderListAdapter(var mContext: BaseActivity) : BaseAdapter() {
    /**
     * Null until setList is first called; getCount reports 0 in that state, so the list never asks
     * for rows from a null list.
     */
    private var mList: List<OrderModel>? = null

    override fun getCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    override fun getItem(position: Int): Any {
        return mList!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Implemented by the owner to reload orders when a delegate action affects only part of the
     * list; see the callback in HolderView.
     */
    interface OnRefreshDataListener {
        fun updateData()
    }

    var refreshDataListener: OnRefreshDataListener? = null
    var orderType: com.talvatia.pay.saas.constants.DataConstants.OrderReceiveType? = null

    /**
     * Shared base for row holders; owns the binding and the product adapter, and exposes sortIndex
     * so the subclass knows which list entry to show.
     */
    internal abstract inner class BaseHolder(binding: OdItemOrderLayoutNewUiBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var productListAdapter: OrderProductAdapter
        protected var model: OrderModel? = null
        protected var binding: OdItemOrderLayoutNewUiBinding
        var sortIndex = 0

        init {
            this.binding = binding
            productListAdapter = OrderProductAdapter(mContext)
            // The nested product list is made non-interactive here, so it only displays items.
            this.binding.productListView.isPressed = false
            this.binding.productListView.isEnabled = false
            this.binding.productListView.isClickable = false
            this.binding.productListView.isFocusable = false
        }

        protected fun changeProducts() {
            productListAdapter.setShowAll(model, false)
        }

        /**
         * Fills the parts common to every row. With productCount 5 the count label becomes the
         * all-goods prefix, then 5, then the see-more suffix; with 3 or fewer it is hidden.
         */
        protected open fun update() {
            if (model == null) return
            binding.userMemoTv.text = model!!.showUserMemo()
            if (model!!.productCount > 3) {
                binding.countProductTv.visibility = View.VISIBLE
                val countStr =
                    I18nUtils.getString(R.string.history_order_goods_num_all) + StringHelp.formatDoubleCount(
                        model!!.productCount
                    )
                binding.countProductTv.text =
                    countStr + I18nUtils.getString(R.string.jian_dcha_kan_geng_duo)
            } else {
                binding.countProductTv.visibility = View.GONE
            }
        }
    }

    fun setPrintBack(isPrintBack: Boolean) {
        printBack = isPrintBack
    }

    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
    }

    /**
     * 新UI
     */
    internal inner class HolderView(binding: OdItemOrderLayoutNewUiBinding) :
        BaseHolder(binding) {
        var btnBinding: LayoutOrderBottomBtnBinding
        var delegate: OrderHandleDelegate? = null

        init {
            this.btnBinding = binding.btnView
            // The delegate's callback picks the refresh scope: true redraws every row from the
            // current list, false asks the owner through refreshDataListener to reload the data.
            // mUserModel is read now, so it is the value stored by the latest setList before this
            // holder was built.
            delegate = OrderHandleDelegate(mContext, mUserModel, btnBinding) { isAll ->
                if (isAll) {
                    notifyDataSetChanged()
                } else {
                    refreshDataListener?.updateData()
                }
            }
            // Marks the delegate as working inside the list rather than on a detail screen.
            delegate!!.isInOrderList = true
            initEvent()
        }

        var isErrorOrder = false
        private fun searchHigh() {
            if (!TextUtils.isEmpty(searchTxt) && !isErrorOrder && searchTxt == model?.deskName) {
            }
        }

        var errorOrderModel: ErrorOrderModel? = null


        fun initEvent() {
            (binding.root as CardView).setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                if (isErrorOrder) return@setOnClickListener
                OrderListFragment.orderListOrderModel = this.model
                this.model?.orderNo?.let {
                    OrderDetailActivity.toThere(
                        AppUtils.unwrap(mContext),
                        it,
                        printBack
                    )
                }
            }
            delegate?.initBottomBtnEvent()
            // Shown only for orders that can still be paid (see update); passes the string order
            // number to ScanCodeManager with false.
            btnBinding.facePayTv.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                this.model?.let {
                    ScanCodeManager.payDmfOrder(
                        mContext,
                        it.orderNoStr,
                        false
                    )
                }
            }
        }

        /**
         * One set per holder that survives view reuse; update rewrites both PRINT_ORDER and
         * PRINT_BACK in every branch, so one order's choices do not carry over to the next order
         * shown in the same holder.
         */
        var printList: MutableSet<MorePrintDialog.ORDER_PRINT_ACTION> = ArraySet()

        /**
         * Rebinds the whole card from mList[sortIndex]; every view that can change is set in both
         * branches so recycled cards show no stale state.
         */
        public override fun update() {
            // Guards against a position beyond a list that shrank before this row was redrawn.
            if (this@OrderListAdapter.mList!!.size <= this.sortIndex) return
            this.model = this@OrderListAdapter.mList!![this.sortIndex]
            if (model == null) return

            // Reset first; the member order sequence label shows only when memberOrderSeq is
            // non-empty.
            binding.countOrderTv?.text = ""
            binding.countOrderTv?.visibility = View.GONE

            if (!TextUtils.isEmpty(this@HolderView.model!!.memberOrderSeq)) {
                binding.countOrderTv?.visibility = View.VISIBLE
                binding.countOrderTv?.text = I18nUtils.getString(
                    R.string.gai_yong_hu_di_yisdan,
                    this@HolderView.model!!.memberOrderSeq
                )
            }
            // The delegate must have the new model before its button handlers or updateUi run.
            delegate?.model = model
            errorOrderModel = model!!.errorModel
            isErrorOrder = model!!.errorModel != null
            model!!.showProduct = false
            super.update()
            if (model!!.isCellOrder) {
                binding.realAmtTitleTv?.text =
                    I18nUtils.getString(R.string.day_order_in_tag)
            }

            binding.createTimeTv.text = model!!.crtTmStr
            // A new MorePrintDialog is built on every tap and stored in the adapter-wide field, so
            // at most one dialog reference is held across all rows.
            binding.morePrintTv.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                morePrintPopView = null
                morePrintPopView = MorePrintDialog(mContext)

                morePrintPopView?.setData(printList)
                morePrintPopView?.anchor = binding.morePrintTv
                morePrintPopView?.orderModel = this@HolderView.model
                morePrintPopView?.setOnPrintListener(OrderListPrintListener(this))
                morePrintPopView?.show()
            }

            // Cancelled orders offer no printing; refunded orders offer only PRINT_ORDER; other
            // orders offer PRINT_ORDER, plus PRINT_BACK when printBack is true.
            if (model!!.isCancelOrder) {
                printList.remove(MorePrintDialog.ORDER_PRINT_ACTION.PRINT_BACK)
                printList.remove(MorePrintDialog.ORDER_PRINT_ACTION.PRINT_ORDER)
            } else if (model!!.isRefundOrder) { //退款成功
                printList.remove(MorePrintDialog.ORDER_PRINT_ACTION.PRINT_BACK)
                printList.add(MorePrintDialog.ORDER_PRINT_ACTION.PRINT_ORDER)
            } else {
                printList.add(MorePrintDialog.ORDER_PRINT_ACTION.PRINT_ORDER)
                if (printBack) {
                    printList.add(MorePrintDialog.ORDER_PRINT_ACTION.PRINT_BACK)
                } else {
                    printList.remove(MorePrintDialog.ORDER_PRINT_ACTION.PRINT_BACK)
                }
            }
            // On the pad build PRINT_BACK is always removed, and PRINT_ORDER is also removed
            // unless the device is a POS device; e.g. a pad that is not a POS leaves the set
            // empty.
            if (LMAppConfig.isPadProject()) {
                if (!CustomApplicaiton.isPosDevice)
                    printList.remove(MorePrintDialog.ORDER_PRINT_ACTION.PRINT_ORDER)
                printList.remove(MorePrintDialog.ORDER_PRINT_ACTION.PRINT_BACK)
            }
            binding.smallOrderInfoView.setOrderInfo(model)
            binding.payAmtTv.text = StringHelp.formatSymbolMoneyFen(model!!.orderInAmt)

            binding.orderStatusTv.text = ConstHelps.getOrderStatusTx(model!!)

            if (model!!.isMarketGroupOrder) {
                binding.marketGroupStatusTv.visibility = View.VISIBLE
            } else {
                binding.marketGroupStatusTv.visibility = View.GONE
            }

            // The reason prefix depends on the order state: refund or partial refund shows the
            // refund-reason label, anything else the cancel-reason label.
            if (model!!.orderCancelReason.isNotEmpty()) {
                binding.orderErrorTv.visibility = View.VISIBLE
                if (this@HolderView.model!!.isPartRefundOrder || this@HolderView.model!!.isRefundOrder) {
                    binding.orderErrorTv.text =
                        I18nUtils.getString(R.string.tui_kuan_yuan_yin_b) + model!!.orderCancelReason
                } else {
                    binding.orderErrorTv.text =
                        I18nUtils.getString(R.string.qu_xiao_yuan_yin_b) + this@HolderView.model!!.orderCancelReason
                }
            } else {
                binding.orderErrorTv.visibility = View.GONE
                binding.orderErrorTv.text = ""
            }

            binding.orderTypeTv.text = with(ExtendOrderModelObject) { model!!.getOrderTagForUi(true) }
            if (model!!.isCellOrder) {
                binding.orderTypeTv.setOnClickListener(null)
            } else {
                // The model is captured in a local so the copy action uses the order bound at this
                // update; cell orders get no copy action.
                val boundModel = model!!
                binding.orderTypeTv.setOnClickListener {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.fu_zhi_cheng_gong_i))
                    StringHelp.copyString(boundModel.orderNoStr)
                }
            }
            searchHigh()
            // The adapter is reattached on each update, then given a copy of the order's display
            // list.
            binding.productListView.adapter = productListAdapter
            productListAdapter.setList(this@HolderView.model!!.orderDetailDisplayList.toList(), model)
            changeProducts()

            if (delegate != null) {
                delegate!!.updateUi(model, binding.channelTv)
            }
            // Face-pay is visible only when the order is a Dmf order, can still be paid, and is
            // not an error order.
            btnBinding.facePayTv.visibility =
                if (model!!.isDmfOrder && model!!.isCanPay && !isErrorOrder) View.VISIBLE else View.GONE

            // Error orders show the error panel and remark in red; other orders hide it and use
            // the normal status colour.
            if (isErrorOrder) {
                binding.errorLayout.visibility = View.VISIBLE
                binding.morePrintTv.visibility = View.GONE
                binding.orderStatusTv.setTextColor(FyRes.getColor(R.color.red))
                updateErrorInfo()
                binding.errorMsgTv.visibility = View.VISIBLE
                binding.errorMsgTv.text = errorOrderModel?.remark
            } else {
                binding.errorMsgTv.setVisibility(View.GONE)
                binding.morePrintTv.visibility = View.VISIBLE
                binding.orderStatusTv.setTextColor(FyRes.getColor(R.color.color_c12))
                binding.errorLayout.visibility = View.GONE
            }
            // Final say on the print button: hidden when no print action is left or the order is
            // an error order, whatever the branches above set.
            if (printList.isEmpty()) {
                binding.morePrintTv.visibility = View.GONE
            } else {
                binding.morePrintTv.visibility = if (isErrorOrder) View.GONE else View.VISIBLE
            }
        }

        var errorOrderPayAdapter: ErrorOrderPayAdapter? = null
        /**
         * Only error orders of the multi-pay type list their related payments, newest-first by
         * reversing orderRelateList; a new adapter is built on each update.
         */
        private fun updateErrorInfo() {
            if (errorOrderModel == null) return
            if (errorOrderModel!!.isOrderTypeIsMorePay) {
                binding.errorListView.visibility = View.VISIBLE
                errorOrderPayAdapter = ErrorOrderPayAdapter(mContext)
                binding.errorListView.adapter = errorOrderPayAdapter
                errorOrderPayAdapter!!.setListener(onRefundErrorOrderListener)
                errorOrderPayAdapter!!.setDataList(
                    errorOrderModel!!.orderRelateList.reversed(),
                    model!!.paySsn
                )
            } else {
                binding.errorListView.visibility = View.GONE
            }
        }

        /**
         * Forwards a refund request for one error payment, identified by its paySsn, to the
         * delegate.
         */
        var onRefundErrorOrderListener: ErrorOrderPayAdapter.RefundErrorOrderListener =
            ErrorOrderPayAdapter.RefundErrorOrderListener { paySsn -> delegate?.refuneErrorOrder(paySsn) }

    }

    /**
     * Set in setList and read when each HolderView builds its delegate.
     */
    private var mUserModel: UserModel? = null
    override fun getView(sortIndex: Int, view: View?, parent: ViewGroup?): View {
        var convertView: View? = view
        val holder: HolderView
        // A recycled view is reused only when its tag is a HolderView; otherwise a new card is
        // inflated and tagged with its holder.
        if (convertView != null && convertView.tag is HolderView) {
            holder = convertView.tag as HolderView
        } else {
            val binding: OdItemOrderLayoutNewUiBinding
            val inflate = mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding = OdItemOrderLayoutNewUiBinding.inflate(inflate)
            convertView = binding.root
            holder = HolderView(binding)
            (convertView as CardView).tag = holder
        }
        // The position must be stored before update, which uses it to look up the order.
        holder.sortIndex = sortIndex
        holder.update()
        return convertView!!
    }

    /**
     * Shared by all rows; replaced each time a print button is tapped.
     */
    private var morePrintPopView: MorePrintDialog? = null


    fun setList(list: List<OrderModel>?) {
        // The user model is refreshed on every list change, before the redraw that may create new
        // holders.
        mUserModel = LoginCtrl.getInstance().userModel
        mList = list

        notifyDataSetChanged()
    }

    /**
     * 用于搜索找高亮显示
     */
    private var searchTxt = ""
    fun setSearchTxt(searchString: String) {
        searchTxt = searchString
    }

    /**
     * Read at click and bind time, so a change shows on screen only after the rows are redrawn.
     */
    private var printBack = false
}
