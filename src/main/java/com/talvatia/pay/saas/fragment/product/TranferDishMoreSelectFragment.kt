/*
 * Shows a dialog that lists products from the current shop cart, lets the user tick rows, and
 * hands the ticked items to TranferSingleDishFragment to be moved to another desk. newInstance
 * packs the desk info and the offline order version into arguments. onCreateView makes the window
 * full width and transparent, and onViewCreated reads the arguments back before initViews builds
 * the adapter and wires the buttons. mSelectSet holds the ticked actionId strings and is shared by
 * the row clicks, the select-all button and the submit button. When the child transfer dialog
 * reports completion, this dialog dismisses as well.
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
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment

import com.elvishew.xlog.XLog
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.ActivityTransferDishBinding
import com.talvatia.pay.saas.manager.ShopCartManager
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.model.OrderModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.ui.utils.RecyclerViewUitl

class TranferDishMoreSelectFragment : AppCompatDialogFragment() {

    companion object {
        /**
         * The desk info goes under "desk_info" and the version under ORDER_OFFLINE_VERSION, the
         * same keys onViewCreated reads back.
         */
        fun newInstance(
            deskInfoModel: DeskInfoModel,
            orderOfflineVersion: String?
        ): TranferDishMoreSelectFragment {
            val args = Bundle()
            args.putSerializable("desk_info", deskInfoModel)
            args.putString(ORDER_OFFLINE_VERSION, orderOfflineVersion)
            val fragment = TranferDishMoreSelectFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Argument key for the offline order version, which is passed on unchanged to the transfer
         * dialog.
         */
        const val ORDER_OFFLINE_VERSION = "orderOfflineVersion"
    }

    lateinit var binding: ActivityTransferDishBinding
    var deskInfoModel: DeskInfoModel? = null
    var orderModel: OrderModel? = null
    var adapter: QuickAdapter<CartProductModel>? = null
    /**
     * The adapter gets this exact list object, so updateProductList clears and refills it in place
     * rather than replacing it, and notifyDataSetChanged then shows the new rows.
     */
    var list: MutableList<CartProductModel> = mutableListOf()
    /**
     * The select-all click compares the button's current text with ALL_SELECT, so these two labels
     * also serve as the toggle state.
     */
    var ALL_SELECT = "全选"
    var CANCEL_ALL_SELECT = "取消全选"
    var offlineOrderVersion = ""
    /**
     * Holds the transfer dialog currently shown, so a repeated submit dismisses the old one before
     * opening a new one.
     */
    var fragment: TranferSingleDishFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dialog = dialog
        val window = dialog?.window
        binding = ActivityTransferDishBinding.inflate(inflater)
        window?.requestFeature(Window.FEATURE_NO_TITLE)

        // 将背景设置成透明色
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        // Full screen width, height fitted to the content, centred.
        window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deskInfoModel = arguments?.getSerializable("desk_info") as DeskInfoModel
        offlineOrderVersion = arguments?.getString(ORDER_OFFLINE_VERSION).toString()
        if (deskInfoModel == null) {
            throw IllegalArgumentException(
                "params deskInfoModel cannot be null".toString()
            )
        }
        initViews()
    }

    /**
     * Synchronized on this fragment, so two refreshes cannot interleave their clear and add steps
     * on list.
     */
    @Synchronized
    fun updateProductList() {
        // Returns early when the fragment is not attached, leaving list untouched.
        if (!isAdded) {
            return
        }
        XLog.i("  updateProductList  刷新 ！！！  ")
        list.clear()
        // Keeps only items from an existing order that are not deleted, not paid and printable;
        // for example, a paid item is skipped even if it is printable.
        ShopCartManager.getInstance().productList.forEach {
            if (!it.isNewOrder) {
                if (!it.orderProductModel.isDelete) {//否则不显示在界面上
                    if (!it.orderProductModel.isPayDone) {//已结帐的不显示
                        if (it.orderProductModel.isCanPrint) {
                            list.add(it)
                        }
                    }
                }
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Ticked rows are keyed by orderProductModel.actionId, and because this is a set each id
     * appears once.
     */
    var mSelectSet: MutableSet<String> = mutableSetOf()

    fun initViews() {
        RecyclerViewUitl.setVertcal(binding.productRw)
        // Every rebuild of the views starts with nothing ticked.
        mSelectSet.clear()
        binding.titleBarView.setLeftClickListener {
            dismiss()
        }
        adapter = object : QuickAdapter<CartProductModel>(list) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.iitem_transfer_dish
            }

            override fun convert(
                holder: VH?,
                data: CartProductModel?,
                position: Int
            ) {
                holder?.setText(R.id.productNameTv, data?.orderProductModel?.goodsName) //商品名称
                val remarkTv = holder?.getView(R.id.remarkTv) as TextView
                if (TextUtils.isEmpty(data?.orderProductModel?.dishCashierMemo)) {
                    remarkTv.visibility = View.GONE
                } else {
                    remarkTv.visibility = View.VISIBLE
                }
                remarkTv.text = data?.orderProductModel?.dishCashierMemo
                val selectCb = holder.getView(R.id.selectCb) as CheckBox?
                val actionId = data?.orderProductModel?.actionId!!
                // The checkbox is recomputed from the set on every bind, so a recycled row view
                // never keeps another row's tick.
                selectCb?.isChecked = mSelectSet.contains(actionId)
                //点击条目，添加或移除id
                holder.itemView.setOnClickListener {
                if (ClickUtils.isFastDoubleClick())
                    return@setOnClickListener
                // add returns false when the id is already present, so a first click ticks the
                // row, a second click unticks it, and only that row is rebound.
                if (!mSelectSet.add(actionId)) {
                    mSelectSet.remove(actionId)
                    }
                    notifyItemChanged(position)
                }
            }

        }
        binding.productRw.adapter = adapter
        updateProductList()
        binding.titleBarView.setLeftClickListener { //返回按钮
            dismiss()
        }
        binding.titleBarView.setRightTextViewVisible(View.VISIBLE)
        binding.titleBarView.setRightTitleTvClickListener { //全选按钮
            //设置右上角标题
            val isSelectAll = ALL_SELECT == binding.titleBarView.rightTitleTv.text.toString()
            if (isSelectAll) {
                binding.titleBarView.setRightTitle(CANCEL_ALL_SELECT)
            } else {
                binding.titleBarView.setRightTitle(ALL_SELECT)
            }
            //重新生成数据
            mSelectSet.clear()
            //选中全部,遍历
            if (isSelectAll) {
                for (model in list) {
                    mSelectSet.add(model.orderProductModel.actionId)
                }
            }
            adapter?.notifyDataSetChanged();

        }
        // Sets the starting label of the select-all button from the current selection.
        handleAllSelectBtn()

        binding.sumbitTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick())
                return@setOnClickListener
            if (fragment != null) {
                fragment?.dismiss()
            }
            // The ticked ids are copied into a list; it stays null when nothing is ticked, which
            // leads to the toast.
            var result: ArrayList<String>? = null
            if (!mSelectSet.isEmpty()) {
                result = arrayListOf()
                for (id in mSelectSet) {
                    result.add(id)
                }
            }
            if (result == null || result.size == 0) {
                AppInfoUtils.toast("没有可转菜的商品！");
            } else {
                //转菜到指定桌位
                fragment = TranferSingleDishFragment.newInstance(
                    deskInfoModel!!,
                    offlineOrderVersion,
                    true,
                    "",
                    result
                )
                fragment?.show(childFragmentManager, "tranferSingleDishFragment")
                fragment?.setCompleteListener {
                    dismiss()
                }
            }
        }
        binding.cancelBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick())
                return@setOnClickListener
            dismiss()
        }
    }

    /**
     * 处理全选按钮
     */
    fun handleAllSelectBtn() {
        // The label chosen here decides what the next select-all click does.
        if ((mSelectSet == list) && !list.isEmpty()) {
            binding.titleBarView.setRightTitle(CANCEL_ALL_SELECT)
        } else {
            binding.titleBarView.setRightTitle(ALL_SELECT) //全选
        }
    }
}
