/*
 * A dialog lets the user mark each spec of one product as sold out or back on sale, then sends
 * every change in one batch request. onViewCreated splits the spec goods ids into two sets,
 * selloutSet and cancleSelloutSet. The list rows and the toggle-all button both edit these sets,
 * and each row's switch is drawn from selloutSet. On submit the product's own goods id joins one
 * set, both sets go to DataManager, and on success the model is updated, passed to callBack and
 * announced over EventBus before the dialog closes. productModel must be set before the view is
 * created.
 */
package com.talvatia.pay.saas.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment

import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentDggProductBatchSellOutBinding
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.message.UpdateGoodsMessage
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.SpProductModel
import com.talvatia.pay.saas.model.SpecGoodsInfo
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils

import org.greenrobot.eventbus.EventBus

class DggProductBatchFragment : AppCompatDialogFragment() {
    lateinit var binding: FragmentDggProductBatchSellOutBinding
    private var mAdapter: QuickAdapter<SpecGoodsInfo>? = null
    lateinit var productModel: SpProductModel
    private val specGoodsList: MutableList<SpecGoodsInfo> = ArrayList<SpecGoodsInfo>()
    var productIndex = 0
    var callBack: ((prd: ProductModel) -> Unit)? = null
    /**
     * Goods ids to mark sold out; the handlers below move an id between this set and
     * cancleSelloutSet, so both start disjoint.
     */
    private val selloutSet:MutableSet<Long> = mutableSetOf()
    private val cancleSelloutSet:MutableSet<Long> = mutableSetOf()
    private val mUserModel: UserModel by lazy {  LoginCtrl.getInstance().userModel}

    /**
     * The button's current label doubles as the toggle-all state and is compared against these
     * strings on each click.
     */
    val SELL_OUT_TXT = I18nUtils.getString(R.string.quan_bu_gu_qing)
    val CANCEL_SELL_OUT_TXT = I18nUtils.getString(R.string.quan_bu_qu_xiao_gu_qing)


    companion object {
        fun newInstance(): DggProductBatchFragment {
            return DggProductBatchFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window = dialog?.window
        binding = FragmentDggProductBatchSellOutBinding.inflate(inflater)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //把白色边框背景设置为透明
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        // The dialog takes 85% of ViewHelps.widthPs and 70% of heightPs, so a width of 1000 gives
        // 850.
        window?.setLayout((ViewHelps.widthPs * 0.85).toInt(), (ViewHelps.heightPs * 0.7).toInt())
        window?.setGravity(Gravity.CENTER)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // productModel is lateinit and set by the caller; without it the dialog closes with a
        // toast instead of throwing later.
        if (!this::productModel.isInitialized) {
            dismiss()
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_you_wu_iii))
            return
        }
        RecyclerViewUitl.setVertcal(binding.productRw)
        // specGoodsInfoVOList and every goodsId are asserted non-null, so a null throws here.
        specGoodsList.addAll(productModel.specGoodsInfoVOList!!)
        specGoodsList.forEach {
            if(it.isSellOut_2()){
                selloutSet.add(it.goodsId!!)
            }else{
                cancleSelloutSet.add(it.goodsId!!)
            }
        }
        // No spec on sale means the button offers to cancel the sell-out. An empty list also lands
        // here, since cancleSelloutSet stays empty.
        if(cancleSelloutSet.isEmpty()){
            binding.allSellOutOrCancelBtn.text = CANCEL_SELL_OUT_TXT
        }else{
            binding.allSellOutOrCancelBtn.text = SELL_OUT_TXT
        }
        binding.allSellOutOrCancelBtn.setOnClickListener {
            // Sell-out-all moves every id into selloutSet and cancel-all does the reverse. The
            // switches are then redrawn from selloutSet.
            if(SELL_OUT_TXT == binding.allSellOutOrCancelBtn.text){
                binding.allSellOutOrCancelBtn.text = CANCEL_SELL_OUT_TXT
                selloutSet.addAll(cancleSelloutSet)

                cancleSelloutSet.clear()
            }else{
                binding.allSellOutOrCancelBtn.text = SELL_OUT_TXT
                cancleSelloutSet.addAll(selloutSet)
                selloutSet.clear()
            }
            mAdapter?.notifyDataSetChanged()
        }
        binding.cancelBtn.setOnClickListener { dismiss() }
        binding.submitBtn.setOnClickListener{
            if(ClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            ActivityManager.getInstance().showDialog()
            // Single-shop users address the product through tmpSingleShopGoodsId instead of
            // goodsId.
            var goodsId = productModel.goodsId
            if (mUserModel.isSingleShop) {
                goodsId = productModel.tmpSingleShopGoodsId
            }
            // The product counts as sold out only when at least one spec is sold out and none is
            // on sale. For example, with two sold-out specs and one on sale, the product id joins
            // cancleSelloutSet.
            if(selloutSet.isEmpty()){
                cancleSelloutSet.add(goodsId)
            }else if(cancleSelloutSet.isEmpty()){
                selloutSet.add(goodsId)
            }else if(cancleSelloutSet.isNotEmpty()){
                cancleSelloutSet.add(goodsId)
            }
            // Both sets are sent as copies. The progress dialog shown above is hidden whatever the
            // outcome, and on failure the dialog stays open with the toast.
            DataManager.getInstance().batchSellOutOrCancelProduct(selloutSet.toMutableList(),cancleSelloutSet.toMutableList()){status ->
                AppInfoUtils.toast(status.msg)
                ActivityManager.getInstance().dismissDialog()
                if (status.success) {
                    // Local flags are written into the model only after the server accepts the
                    // batch; any spec not in selloutSet is set to "0".
                    if(selloutSet.contains(goodsId)){
                        productModel.setIsSellOut("1")
                    }else{
                        productModel.setIsSellOut("0")
                    }

                    productModel.specGoodsInfoVOList?.forEach {
                        if(selloutSet.contains(it.goodsId)){
                            it.isSellOut = "1"
                        }else{
                            it.isSellOut = "0"
                        }
                    }

                    callBack?.invoke(productModel)

                    EventBus.getDefault().post(BaseMessage(MessageType.UPDATE_SELL_OUT_PRODUCT))
                    // Listeners get productModel.goodsId, not the single-shop id, with
                    // productIndex to locate the edited row.
                    EventBus.getDefault().post(UpdateGoodsMessage(productModel.goodsId, productIndex).apply {
                        isDelete = false
                        editProduct = productModel
                    })
                    dismiss()
                }
            }
        }
        mAdapter = object : QuickAdapter<SpecGoodsInfo>(specGoodsList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_dgg_produtc_sell_out
            }

            override fun convert(holder: VH?, data: SpecGoodsInfo?, position: Int) {
                val nameTv = holder?.getView<TextView>(R.id.nameTv)
                val swichSellOut = holder?.getView<Switch>(R.id.sellOutSw)
                // Each switch is drawn from selloutSet, so a rebind after toggle-all shows the new
                // state.
                swichSellOut?.isChecked = selloutSet.contains(data?.goodsId)
                nameTv?.text = data?.specName

                // A row tap flips the switch and moves its id to the matching set; no refresh is
                // needed because the switch is already updated.
                holder?.itemView?.setOnClickListener{
                    swichSellOut?.isChecked = swichSellOut?.isChecked == false
                    if(swichSellOut?.isChecked == true){
                        selloutSet.add(data?.goodsId!!)
                        cancleSelloutSet.remove(data?.goodsId!!)
                    }else{
                        cancleSelloutSet.add(data?.goodsId!!)
                        selloutSet.remove(data?.goodsId!!)
                    }

                }

            }
        }
        binding.productRw.adapter = mAdapter
    }



}
