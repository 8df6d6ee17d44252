/*
 * A full-screen dialog for editing a product filter. updateView copies screenProductModel's flags,
 * source code and price bounds into check boxes and text fields. The submit button writes the
 * controls back into that same model, passes it to callBack and dismisses. Callers set
 * screenProductModel and callBack on the instance before showing it, because submitting with
 * callBack unset throws. Listeners keep several pairs of boxes mutually exclusive, and clicking
 * either price field opens one shared keyboard popup bound to that field.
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
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDialogFragment
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.databinding.FragmentProductScreenBinding
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.ScreenProductModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp

class ScreenProductFragment : AppCompatDialogFragment() {

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentProductScreenBinding

    /**
     * 当前的商品筛选状态
     */
    var screenProductModel: ScreenProductModel? = null
    /**
     * 点击筛选后的回调
     */
    lateinit var callBack: ((modle: ScreenProductModel) -> Unit)

    /**
     * Fetched from the LoginCtrl singleton on first use in onViewCreated and kept for the
     * fragment's life, so a later login change is not seen here.
     */
    val mUserModel: UserModel by lazy { LoginCtrl.getInstance().userModel }

    companion object {
        /**
         * Takes no arguments, so the filter model and callback are set as properties on the
         * returned instance rather than passed in a Bundle.
         */
        fun getNewInstance(): ScreenProductFragment {
            return ScreenProductFragment()
        }
    }

    /**
     * Built on the first click of a price field and then reused for both fields. Input is decimal,
     * with the minimum and maximum given as strings to the keyboard builder.
     */
    val keyBoardDialog: KeyBoardDialog by lazy {
        KeyBoardDialog(AppUtils.unwrap(context))
            .setIsDecimalInput(true)
            .setEtFirstSelected(true)
            .changeSceneType(SceneType.AMT_INPUT)
            .setMinNumber("0")
            .setMaxNumber("9999999")
            .creat(KeyBoardDialogType.POP_BUBBLE)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window is available by then. The transparent
        // background and MATCH_PARENT layout let the content fill the screen.
        dialog?.window.also {
            it?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it?.setGravity(Gravity.CENTER)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialogWindow = dialog?.window
        // The dialog's content view, when present, serves as parent only for layout params, since
        // attachToRoot is false. Padding on both the view and the decor view is zeroed so no inset
        // shows around the layout.
        val view = inflater.inflate(R.layout.fragment_product_screen,
            dialogWindow?.findViewById<ViewGroup>(android.R.id.content) ?: container,
            false).also { it.setPadding(0, 0, 0, 0) }
        dialogWindow?.decorView?.setPadding(0, 0, 0, 0)

        binding = FragmentProductScreenBinding.bind(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This visibility also decides on submit whether source gets a code or null.
        if (mUserModel.is31WhiteMchntFlag() && !mUserModel.isSingleShop && !TextUtils.isEmpty(mUserModel.shopId))
            binding.sourceShowGp.visibility = View.VISIBLE //如果是31白名单 且是多门店 且有门店ID，则显示
        else
            binding.sourceShowGp.visibility = View.GONE
        // Only the visibility of these controls changes. Submit still reads their checked state,
        // so the model keeps whatever updateView put into them.
        if (LMAppConfig.isRetailApp()) {
            binding.shuxingTitleTv.visibility = View.GONE //商品属性
            binding.shuxingFlexLayout.visibility = View.GONE
            binding.hasShuXingSb.visibility = View.GONE
            binding.hasAddFeedCb.visibility = View.GONE
            binding.markPrintCb.visibility = View.GONE
            binding.hasBackPrintCb.visibility = View.GONE
        }

        // Runs before the listeners below are attached, so the first fill does not trigger the
        // exclusivity rules. A model with both boxes of a pair true shows both checked.
        updateView()
        binding.reSetTv.setOnClickListener {
            // reSet changes the shared model object at once, and updateView then redraws from it,
            // which now fires the exclusivity listeners.
            screenProductModel?.reSet()
            updateView()
        }
        binding.includeTitleBarLayout.setLeftClickListener { dismiss() }

        // Checking one box of a pair unchecks the other. Unchecking changes nothing, so both boxes
        // of a pair may be off, but never both on through user clicks.
        binding.normalProductCb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.duoGuigeCb.isChecked = false
            }
        }
        binding.duoGuigeCb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.normalProductCb.isChecked = false
            }
        }

        binding.noShopCb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.shopSourceCb.isChecked = false
            }
        }
        binding.shopSourceCb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.noShopCb.isChecked = false
            }
        }

        binding.cashierNotSellCb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.cashierSellCb.isChecked = false
            }
        }
        binding.cashierSellCb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.cashierNotSellCb.isChecked = false
            }
        }
        binding.miniNotSellCb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.miniSellCb.isChecked = false
            }
        }
        binding.miniSellCb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.miniNotSellCb.isChecked = false
            }
        }


        binding.minPriceEt.setOnClickListener {
            // Points the shared keyboard at this field. The empty dismiss listener replaces any
            // set earlier.
            keyBoardDialog.setEtCurrentShow(binding.minPriceEt).setDismissListener { }
            keyBoardDialog.show()
        }
        binding.maxPriceEt.setOnClickListener {
            keyBoardDialog.setEtCurrentShow(binding.maxPriceEt).setDismissListener { }
            keyBoardDialog.show()
        }

        binding.sumbitTv.setOnClickListener {
            // A rapid repeat tap is ignored, so callBack does not fire twice.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // Writes "00" for the no-shop box, "01" for the shop-source box and "" when neither is
            // checked. null is written when the group is hidden, so a hidden group stays distinct
            // from an empty choice.
            if (binding.sourceShowGp.visibility == View.VISIBLE) {
                when {
                    binding.noShopCb.isChecked -> screenProductModel?.source = "00"
                    binding.shopSourceCb.isChecked -> screenProductModel?.source = "01"
                    else -> screenProductModel?.source = ""
                }
            } else screenProductModel?.source = null
            screenProductModel?.isNormalProduct = binding.normalProductCb.isChecked
            screenProductModel?.isDuoGuiGe = binding.duoGuigeCb.isChecked
            screenProductModel?.isWeightProduct = binding.weigthProductCb.isChecked
            screenProductModel?.isBiXuan = binding.mustSelectCb.isChecked //是否必选
            screenProductModel?.isTimePrice = binding.timePirceCb.isChecked //是否时价
            screenProductModel?.isFixedPriceGoods = binding.fixedPriceCb.isChecked //是否定价
            screenProductModel?.hasShuXing = binding.hasShuXingSb.isChecked //商品属性
            screenProductModel?.hasAddFeeding = binding.hasAddFeedCb.isChecked //商品属性
            screenProductModel?.canPrintMarkPrint = binding.markPrintCb.isChecked //商品属性
            screenProductModel?.hasBackPrint = binding.hasBackPrintCb.isChecked //商品属性

            screenProductModel?.cashierSell = binding.cashierSellCb.isChecked //收银机
            screenProductModel?.cashierNotSell = binding.cashierNotSellCb.isChecked //收银机
            screenProductModel?.miniSell = binding.miniSellCb.isChecked //小程序
            screenProductModel?.miniNotSell = binding.miniNotSellCb.isChecked //小程序
            screenProductModel?.isSellOut = binding.sellOutCb.isChecked //售罄

            // An empty field stores -1, which updateView shows as an empty field. Otherwise the
            // text goes through AmtHelps.strToAmt to a Long, the unit that formatMoneyFen turns
            // back into text. For example, an untouched max field gives maxPrice = -1.
            val minPrice = binding.minPriceEt.text.toString()
            if (TextUtils.isEmpty(minPrice)) screenProductModel?.minPrice = -1
            else screenProductModel?.minPrice = AmtHelps.strToAmt(minPrice).toLong()
            val maxPrice = binding.maxPriceEt.text.toString()
            if (TextUtils.isEmpty(maxPrice)) screenProductModel?.maxPrice = -1
            else screenProductModel?.maxPrice = AmtHelps.strToAmt(maxPrice).toLong()

            // With a null model no callback fires, but the dialog still closes.
            screenProductModel?.let { selectedModle -> callBack.invoke(selectedModle) }
            dismiss()
        }
    }

    private fun updateView() {
        // With a null model nothing is filled, and the controls keep their layout defaults.
        screenProductModel?.let {// !!.xx 会闪退
            // Both boxes are cleared first so a stale choice cannot remain. Only "01" or "00" then
            // checks one, and any other value leaves both off.
            binding.noShopCb.isChecked = false
            binding.shopSourceCb.isChecked = false
            if (!TextUtils.isEmpty(it.source)) {
                if ("01" == it.source) binding.shopSourceCb.isChecked = true
                else if ("00" == it.source) binding.noShopCb.isChecked = true
            }
            binding.normalProductCb.isChecked = it.isNormalProduct
            binding.duoGuigeCb.isChecked = it.isDuoGuiGe
            binding.weigthProductCb.isChecked = it.isWeightProduct
            binding.timePirceCb.isChecked = it.isTimePrice
            binding.fixedPriceCb.isChecked = it.isFixedPriceGoods
            binding.mustSelectCb.isChecked = it.isBiXuan
            binding.hasShuXingSb.isChecked = it.hasShuXing
            binding.hasAddFeedCb.isChecked = it.hasAddFeeding
            binding.markPrintCb.isChecked = it.canPrintMarkPrint
            binding.hasBackPrintCb.isChecked = it.hasBackPrint
            binding.cashierSellCb.isChecked = it.cashierSell
            binding.cashierNotSellCb.isChecked = it.cashierNotSell
            binding.miniSellCb.isChecked = it.miniSell
            binding.miniNotSellCb.isChecked = it.miniNotSell
            binding.sellOutCb.isChecked = it.isSellOut
            // A negative price means no bound, matching the -1 written on submit; the field is
            // then emptied, so a reset to -1 clears text already typed.
            if (it.minPrice >= 0)
                binding.minPriceEt.setText(StringHelp.formatMoneyFen(it.minPrice))
            else binding.minPriceEt.setText("")
            if (it.maxPrice >= 0)
                binding.maxPriceEt.setText(StringHelp.formatMoneyFen(it.maxPrice))
            else binding.maxPriceEt.setText("")
        }
    }

    /**
     * A no-op listener by default. No line in this class reads it or attaches it to a control.
     */
    var onCheckLinstener: (CompoundButton.OnCheckedChangeListener) = CompoundButton.OnCheckedChangeListener { _, _ -> }

}
