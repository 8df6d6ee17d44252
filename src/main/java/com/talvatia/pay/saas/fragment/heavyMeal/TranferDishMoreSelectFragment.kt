/*
 * Shows a dialog that lists a table's already-ordered dishes from ShopCartManager so the user can
 * tick several and transfer them together. onViewCreated reads the desk and the offline-order
 * version from the arguments, then initViews builds the adapter, loads the list and wires the
 * title bar, submit and cancel buttons. The ticked dishes are kept as actionId strings in
 * mSelectSet, which row clicks, the select-all toggle and the submit handler all share, and each
 * refresh removes ids that are no longer listed. Submit hands the selected ids to a
 * TranferSingleDishFragment shown as a child, and this dialog dismisses itself when that child
 * reports completion. The EventBus subscription lasts from onAttach to onDetach, so
 * UPDATE_DESK_INFO messages re-filter the list.
 */
package com.talvatia.pay.saas.fragment.heavyMeal

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment

import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.databinding.ActivityTransferDishBinding
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.ui.utils.RecyclerViewUitl

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TranferDishMoreSelectFragment: AppCompatDialogFragment(){
    companion object{
        /**
         * Stores the desk under "desk_info" and the version under ORDER_OFFLINE_VERSION;
         * onViewCreated reads both back with these keys.
         */
        fun newInstance(deskInfoModel: DeskInfoModel,orderOfflineVersion:String?):TranferDishMoreSelectFragment{
            return  TranferDishMoreSelectFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("desk_info",deskInfoModel)
                    putString(ORDER_OFFLINE_VERSION,orderOfflineVersion)
                }
            }
        }
        const val ORDER_OFFLINE_VERSION = "orderOfflineVersion"
    }

   lateinit var binding:ActivityTransferDishBinding
    var deskInfoModel: DeskInfoModel? = null
    /**
     * Keeps the currently shown transfer dialog so a later submit can dismiss it before opening a
     * new one.
     */
    var fragment:TranferSingleDishFragment?= null
    var orderModel: OrderModel? = null

    /**
     * Backing list shared with the adapter; updateProductList clears and refills it in place, so
     * the adapter keeps the same reference.
     */
    var list: MutableList<CartProductModel> = java.util.ArrayList()
    /**
     * The right title text doubles as the select-all state: the click handler compares the
     * displayed text with ALL_SELECT to decide which way to toggle.
     */
    var ALL_SELECT: String? = I18nUtils.getString(R.string.quan_xuan)
    var CANCEL_ALL_SELECT: String? = I18nUtils.getString(R.string.qu_xiao_quan_xuan)

    var offlineOrderVersion:String=""

    /**
     * actionIds of ticked rows; being a set, toggling and select-all never store an id twice.
     */
    var mSelectSet: MutableSet<String> = mutableSetOf<String>()

    @SuppressLint("UseGetLayoutInflater")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
    : View {
        val window = dialog?.window
        binding = ActivityTransferDishBinding.inflate(inflater)
        // Android requires requestFeature before the dialog's content is set, which DialogFragment
        // does after onCreateView returns.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        window?.apply {
            // A fully transparent window background and decor leave only the inflated layout's own
            // drawing visible.
            setBackgroundDrawable(ColorDrawable(0x00000000))
            decorView.setBackgroundColor(0x00000000)
            //设置窗口大小
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            //设置重心
            setGravity(Gravity.CENTER)
        }

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering on attach and unregistering on detach ties the subscription to the fragment
        // being attached to its host.
        EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        EventBus.getDefault().unregister(this)
        super.onDetach()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(message: BaseMessage?) {
        // Only UPDATE_DESK_INFO triggers work; other types and a null message match no branch.
        when (message?.what) {
            MessageType.UPDATE_DESK_INFO -> updateProductList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getSerializable("desk_info").run {
            deskInfoModel = this as DeskInfoModel
        }
        offlineOrderVersion = arguments?.getString(ORDER_OFFLINE_VERSION).toString()
        // Fails fast with this message before any view wiring if no desk was passed.
        requireNotNull(deskInfoModel){"params deskInfoModel cannot be null"}
        initViews()
    }
    /**
     * Synchronized on the fragment so two refreshes cannot interleave their clear and addAll on
     * the shared list.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Synchronized
    fun updateProductList(){
        // Events can arrive while the fragment is not added; returning early leaves the list and
        // selection untouched.
        if(!isAdded)return
        XLog.i("  updateProductList  刷新 ！！！  ")
        list.clear()
        // keep only already ordered, still active and printable dishes
        list.addAll(ShopCartManager.getInstance().productNoExtList.filter {
            !it.isNewOrder &&
                    !it.orderProductModel.isTableChargeProduct
                    && !it.orderProductModel.isDelete && !it.orderProductModel.isPayDone && it.orderProductModel.isCanPrint
                    && !it.orderProductModel.isTableLevelProduct
        })
        // Drops ids of dishes that are no longer listed, e.g. selection {a,b} with a refreshed
        // list of a and c leaves {a}, so submit never sends a vanished dish.
        mSelectSet.retainAll(list.map { it.orderProductModel.actionId }.toSet())
        adapter?.notifyDataSetChanged()
    }
    @SuppressLint("NotifyDataSetChanged")
    fun initViews(){
        RecyclerViewUitl.setVertcal(binding.productRw)
        // Every build of the views starts with nothing selected.
        mSelectSet.clear()

        binding.titleBarView.setLeftClickListener { dismiss() }
       adapter = object: QuickAdapter<CartProductModel>(list) {
           override fun getLayoutId(type: Int): Int {
               return R.layout.iitem_transfer_dish
           }

           override fun convert(holder: VH?, data: CartProductModel?, position: Int) {
               holder?.setText(R.id.productNameTv,data?.orderProductModel?.goodsNameMainLanguage)
               val remarkTv = holder?.getView<TextView>(R.id.remarkTv) as TextView
               // The memo line is shown only when the dish has a cashier memo.
               if (TextUtils.isEmpty(data?.orderProductModel?.dishCashierMemo)) {
                   remarkTv.setVisibility(View.GONE)
               } else {
                   remarkTv.setVisibility(View.VISIBLE)
               }
               remarkTv.text = data?.orderProductModel?.dishCashierMemo
               val selectCb = holder.getView<CheckBox>(R.id.selectCb)
               // actionId is the selection key, so it is asserted non-null here.
               val actionId = data?.orderProductModel?.actionId!!
               // The checkbox is re-derived from mSelectSet on every bind, so recycled rows show
               // the correct state.
               selectCb?.isChecked = mSelectSet.contains(actionId)
               holder.itemView.setOnClickListener(
                   View.OnClickListener {
                       if (ClickUtils.isFastDoubleClick()) {
                           return@OnClickListener
                       }
                       // toggle: remove when already selected
                       if (!mSelectSet.add(actionId)) {
                           mSelectSet.remove(actionId)
                       }
                       // Rebinding only this row refreshes its checkbox from mSelectSet.
                       notifyItemChanged(position)
                   }
               )
           }

       }
        binding.productRw.adapter = this.adapter
        this.updateProductList()

        binding.titleBarView.setLeftClickListener { v: View? -> dismiss() }
        binding.titleBarView.setRightTextViewVisible(View.VISIBLE)
        binding.titleBarView.setRightTitleTvClickListener(View.OnClickListener {
            val all_select: Boolean =
                (ALL_SELECT == binding.titleBarView.rightTitleTv.text.toString())
            if (all_select) {
                binding.titleBarView.setRightTitle(CANCEL_ALL_SELECT)
            } else {
                binding.titleBarView.setRightTitle(ALL_SELECT)
            }
            // The selection is rebuilt from scratch: select-all adds every listed actionId, while
            // cancel leaves it empty.
            mSelectSet.clear()
            if (all_select) {
                for (model: CartProductModel in list) {
                    mSelectSet.add(model.orderProductModel.actionId)
                }
            }
            adapter?.notifyDataSetChanged()
        })
        // Gives the right title its starting text after the toggle listener is wired.
        handleAllSelectBtn()
        binding.sumbitTv.setOnClickListener(View.OnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@OnClickListener
            }
            fragment?.dismiss()
            // Copies the selection into an ArrayList to pass to the transfer dialog; it stays null
            // when nothing is ticked.
            var temp: ArrayList<String>? = null
            if (mSelectSet.isNotEmpty()) {
                temp = ArrayList<String>()
                for (s in mSelectSet) {
                    temp.add(s)
                }
            }

            // With no ticked dish the user gets a toast and no transfer dialog opens.
            if (temp == null || temp.size == 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_zhuan_cai_de_shang_pin_i))
                return@OnClickListener
            }
            // Opens the transfer dialog with the desk, version and selected ids; because it is a
            // child fragment, it goes away together with this dialog.
            fragment = TranferSingleDishFragment.Companion.newInstance(
                deskInfoModel!!,
                offlineOrderVersion
                ,
                true,
                "",
                temp
            )
            fragment?.show(childFragmentManager, "tranferSingleDishFragment")

            // When the transfer completes, this selection dialog closes too.
            fragment?.setCompleteListener { dismiss() }

        })

        binding.cancelBtn.setOnClickListener(View.OnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@OnClickListener
            }
            dismiss()
        })
    }
    /**
     * Assigned in initViews; until then a refresh only reloads the list and skips the notify.
     */
    var adapter: QuickAdapter<CartProductModel>? = null
    fun handleAllSelectBtn() {
        if(mSelectSet == list && list.isNotEmpty()){
            binding.titleBarView.setRightTitle(CANCEL_ALL_SELECT)
        }else{
            binding.titleBarView.setRightTitle(ALL_SELECT)
        }

    }
}
