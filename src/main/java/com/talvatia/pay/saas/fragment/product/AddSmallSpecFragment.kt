/*
 * Shows a centred dialog that creates one detail entry under a spec template and can then bind
 * shop products to it. The name, sort code and extra price are checked locally and sent through
 * DataManager.addSpecDetailTemp. The created entry is found by name in the returned list and kept
 * in mDetailModel. Once it is set, the complete button only closes the dialog and the bind button
 * opens the product picker. Every dismiss reports mDetailModel and index through closeCallback, so
 * setCallBack must run before the dialog can close.
 */
package com.talvatia.pay.saas.fragment.product

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.appcompat.app.AppCompatDialogFragment

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.SelectShopProductFragment
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentAddSmallSpecBinding
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.ShopSpecItemModel
import com.talvatia.pay.saas.model.ShopSpecModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

class AddSmallSpecFragment : AppCompatDialogFragment() {
    lateinit var binding: FragmentAddSmallSpecBinding
    /**
     * Lateinit, so calling dismiss before setCallBack throws. It receives null when no entry was
     * created.
     */
    lateinit var closeCallback: (model: ShopSpecItemModel?, index: Int?) -> Unit
    var keyBoardDialog: KeyBoardDialog? = null
    /**
     * Set only after a successful add whose returned list holds an entry with the typed name.
     * While it is null, the complete and bind buttons create the entry first.
     */
    var mDetailModel: ShopSpecItemModel? = null
    /**
     * Zero marks a missing template: onViewCreated rejects both null and 0 and closes the dialog.
     */
    var specTempId: Long? = 0
    var index: Int? = 0
    /**
     * Names already used in this template. For example, the argument "Small/Large" gives {"Small",
     * "Large"}, and typing "Small" is refused.
     */
    var alreadyDetailTempSet: MutableSet<String> = mutableSetOf()
    var showProduct: Boolean = true

    companion object {
        const val INTENT_SPEC_TEMP_ID = "intent_spec_temp_id"
        const val INTENT_POSITION = "intent_spec_index"
        const val INTENT_DETAIL_LIST = "intent_spec_detail_list"
        const val INTENT_SHOW_BIND_PRODUCT = "intent_spec_bind_product"
        /**
         * The detail argument holds the existing names joined by "/", and showBindProduct set to
         * false hides the bind button.
         */
        fun newInstance(
            specTempId: Long,
            index: Int,
            detail: String?,
            showBindProduct: Boolean = true
        ): AddSmallSpecFragment {
            var b = Bundle()
            b.putLong(INTENT_SPEC_TEMP_ID, specTempId)
            b.putInt(INTENT_POSITION, index)
            b.putString(INTENT_DETAIL_LIST, detail)
            b.putBoolean(INTENT_SHOW_BIND_PRODUCT, showBindProduct)
            var f = AddSmallSpecFragment()
            f.arguments = b
            return f
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window: Window? = dialog?.window
        binding = FragmentAddSmallSpecBinding.inflate(inflater)
        // A transparent background lets the layout's own shape show. The width is 90% of
        // ViewHelps.widthPs, truncated, so 1080 gives 972.
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.decorView?.setBackgroundColor(0)
        window?.setLayout((ViewHelps.widthPs * 0.90).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.addPriceTitleTv.text =
            I18nUtils.getString(R.string.jia_jia_yis, LoginCtrl.getInstance().userModel.moneyUint)
        // getLong gives 0 for an absent key, so the null branch below is reached only when
        // arguments is null.
        specTempId = arguments?.getLong(INTENT_SPEC_TEMP_ID)
        index = arguments?.getInt(INTENT_POSITION)
        showProduct = arguments?.getBoolean(INTENT_SHOW_BIND_PRODUCT, true) == true
        val detailTempStr = arguments?.getString(INTENT_DETAIL_LIST)
        if (specTempId == null || specTempId == 0L) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_you_wu_iii))
            // This dismiss already calls closeCallback, so the callback must be set before the
            // dialog is shown.
            dismiss()
            return
        }
        // Covers both null and "", so no empty name is added to the set.
        if (!TextUtils.isEmpty(detailTempStr)) {
            alreadyDetailTempSet.addAll(detailTempStr?.split("/") ?: emptyList())
        }

        if (showProduct){
            binding.bindProductBtn.visibility = View.VISIBLE
        }else{
            binding.bindProductBtn.visibility = View.GONE
        }

        keyBoardDialog = KeyBoardDialog(activity, binding.addPriceEt, SceneType.NORMAL)
        binding.addPriceEt.setText("0")
        // The tag holds the price in the unit produced by AmtHelps.strToAmt. addSpecDetailTemp
        // casts it to Long, so it must always hold a Long.
        binding.addPriceEt.tag = 0L
        binding.sortEt.setText("0")

        binding.closeIv.setOnClickListener { dismiss() }
        binding.completeBtn.setOnClickListener {
            // Repeated taps are dropped so a second add request is not sent.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            addSpecDetailTemp {
                dismiss()
            }
        }
        binding.bindProductBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            if (mDetailModel != null) {
                val status = arrayListOf<String>().apply {
                    add("01")
                    add("00")
                }
                // A fixed id and the status codes "01" and "00" are passed to the picker
                // unchanged.
                val dialog: SelectShopProductFragment = SelectShopProductFragment.newInstance(
                    -100L,
                    status
                )
                dialog.showNow(childFragmentManager, "hahahahh")
                // The picker returns a map from goods id to goods name. Ids rejected by
                // isCanAddBindProduct are skipped. isNewAdd is true only when bindGoodsIdSet
                // exists and lacks the id.
                dialog.selectCallBack = { model ->
                    kotlin.run stop@{
                        model.entries.forEach entry@{ entry ->
                            mDetailModel?.apply {
                                //如果这个商品已经绑定了，就不在增加
                                if (!isCanAddBindProduct(entry.key)) return@entry
                                mDetailModel?.specGoodsInfoList?.apply {
                                    this.add(ShopSpecItemModel.SpecBindProduct().apply {
                                        this.goodsId = entry.key
                                        this.isNewAdd =
                                            mDetailModel?.bindGoodsIdSet?.contains(entry.key)
                                                ?.not() == true
                                        this.goodsName = entry.value
                                    })
                                }
                            }
                        }
                    }
                    mDetailModel?.relateGoodsCount = mDetailModel?.specGoodsInfoList?.size?.toLong()!!
                }
            } else {
                // With no entry yet, the entry is created first. After 500 ms the button is
                // clicked again, and that second click opens the picker because mDetailModel is
                // now set.
                addSpecDetailTemp {
                    if (mDetailModel != null) {
                        binding.bindProductBtn.postDelayed({
                            binding.bindProductBtn.callOnClick()
                        }, 500)
                    }
                }
            }
        }
        // On touch down, the system keyboard is hidden and the custom amount keypad is shown,
        // capped at 10000. Returning false lets the EditText still handle the touch.
        binding.addPriceEt.setOnTouchListener(View.OnTouchListener { p0, p1 ->
            if (p1?.action == MotionEvent.ACTION_DOWN) {
                KeyboardUtils.hideInput(binding.bigSpecNameEt, activity)
                keyBoardDialog!!.setEtCurrentShow(binding.addPriceEt)
                    .setEtFirstSelected(true)
                    .setTextChangeEnable(true)
                    .setMaxNumber("10000")
                    .changeSceneType(SceneType.AMT_INPUT)
                    .creat(KeyBoardDialogType.POP_BUBBLE)
                    .setGravity(Gravity.BOTTOM)
                    .setBubbleOffset(60f)
                    .setDismissListener {
                        // When the keypad closes, the tag is resynced with the text. An empty text
                        // is reset to "0" with tag 0L, and any other text is converted with
                        // AmtHelps.strToAmt.
                        val money = binding.addPriceEt.text.toString()
                        if (TextUtils.isEmpty(money)) {
                            binding.addPriceEt.setText("0")
                            binding.addPriceEt.tag = 0L
                        } else {
                            val amt = AmtHelps.strToAmt(money)
                            binding.addPriceEt.tag = amt.toLong()
                        }
                    }
                    .show()
            }
            false
        })
    }

    /**
     * When an entry already exists, callBack runs at once and no second request is sent. Otherwise
     * each check stops at its first failing field with a toast. The sort text must parse as a
     * Long.
     */
    private fun addSpecDetailTemp(callBack: () -> Unit) {
        if (mDetailModel != null) {
            callBack.invoke()
            return
        }
        val name = binding.bigSpecNameEt.text.toString()
        if (TextUtils.isEmpty(name)) {
            AppInfoUtils.toast(binding.bigSpecNameEt.hint.toString())
            return
        }
        if (alreadyDetailTempSet.contains(name)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.xiao_lei_ming_cheng_bu_neng_zhong_fu_iii))
            return
        }
        val sortCode = binding.sortEt.text.toString()
        if (TextUtils.isEmpty(sortCode)) {
            AppInfoUtils.toast(binding.sortEt.hint.toString())
            return
        }
        val money = binding.addPriceEt.text.toString()
        val amt = binding.addPriceEt.tag as Long
        if (TextUtils.isEmpty(money)) {
            AppInfoUtils.toast(binding.bigSpecNameEt.hint.toString())
            return
        }
        specTempId?.apply {
            // The loading dialog is shown here and closed first thing in the result callback,
            // whatever the outcome.
            ActivityManager.getInstance().showDialog()
            DataManager.getInstance()
                .addSpecDetailTemp(this, name, amt, sortCode.toLong()) { status ->
                    ActivityManager.getInstance().dismissDialog()
                    if (status.success) {
                        val list: List<ShopSpecItemModel> =
                            (status.obj as ShopSpecModel).detailList
                        // Takes the first returned entry whose detailDesc equals the typed name.
                        // If none matches, mDetailModel stays null but callBack still runs.
                        kotlin.run stop@{
                            list.forEach {
                                if (it.detailDesc == name) {
                                    mDetailModel = it
                                    return@stop
                                }
                            }
                        }
                        callBack.invoke()
                    }
                    // The server message is shown on both success and failure.
                    AppInfoUtils.toast(status.msg)
                }
        }
    }

    override fun dismiss() {
        // Hides the keyboard, reports the result to the caller, and then closes the dialog.
        KeyboardUtils.hideInput(binding.addPriceEt, activity)
        closeCallback(mDetailModel, index)
        super.dismiss()
    }

    fun setCallBack(closeCallback: (model: ShopSpecItemModel?, index: Int?) -> Unit) {
        this.closeCallback = closeCallback
    }
}
