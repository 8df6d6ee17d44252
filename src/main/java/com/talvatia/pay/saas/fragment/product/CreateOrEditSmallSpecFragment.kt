/*
 * Shows a full-screen dialog for creating or editing one small spec entry that belongs to a big
 * spec. Callers set bigSpecModel, and smallSpecModel when editing, before the dialog is shown.
 * onViewCreated fills the form from smallSpecModel or from zero defaults. The price is edited only
 * through a custom keypad; when the keypad closes, the text is reparsed and its numeric amount is
 * kept in the field's tag. submit reads that tag and the name, writes them into the model,
 * attaches a new model to the big spec, and dismisses.
 */
package com.talvatia.pay.saas.fragment.product

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.databinding.FragmentCreateOrEditSmallSpecBinding
import com.talvatia.pay.saas.model.ShopSpecItemModel
import com.talvatia.pay.saas.model.ShopSpecModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp

class CreateOrEditSmallSpecFragment : AppCompatDialogFragment() {
    lateinit var binding: FragmentCreateOrEditSmallSpecBinding
    var bigSpecModel: ShopSpecModel? = null
    var smallSpecModel: ShopSpecItemModel? = null
    /**
     * Built lazily because it needs binding.priceEt; the first access is in the touch listener,
     * after onCreateView has set binding. It allows decimal input and passes 10000 as the keypad's
     * maximum.
     */
    val keyBoardDialog: KeyBoardDialog by lazy {
        KeyBoardDialog(activity).apply {
            setEtCurrentShow(binding.priceEt)
            creat(KeyBoardDialogType.POP_BUBBLE)
            setEtFirstSelected(true)
            changeSceneType(SceneType.AMT_INPUT)
            setIsDecimalInput(true)
            setMaxNumber("10000")
            setGravity(Gravity.BOTTOM)
            setTextChangeEnable(false)
            hideSoftInputMethod()
        }
    }

    /**
     * This runs once the dialog window exists. The transparent background and MATCH_PARENT size
     * let the layout's own views fill the screen with no default dialog background behind them.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        window?.setGravity(Gravity.CENTER)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // The window's content view only supplies layout params, since attachToRoot is false;
        // container is the fallback when there is no dialog window.
        val rootView = inflater.inflate(
            R.layout.fragment_create_or_edit_small_spec,
            dialog?.window?.findViewById(android.R.id.content) ?: container, false
        )
        rootView.setPadding(0, 0, 0, 0)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)

        binding = FragmentCreateOrEditSmallSpecBinding.bind(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In edit mode, the name, formatted price, linked-goods count and sell state come from the
        // existing model, and the tag holds the raw price that submit reads back.
        if (smallSpecModel != null) {
            binding.smallSpecNameEt.setText(smallSpecModel!!.detailDesc)
            binding.priceEt.setText(StringHelp.formatMoneyFen(smallSpecModel!!.price))
            binding.priceEt.tag = smallSpecModel!!.price
            binding.bindProductCountTv.text = "${smallSpecModel!!.relateGoodsCount}个"
            binding.sellStatusRg.check(if (smallSpecModel!!.isCanSell) R.id.canSellRb else R.id.notSellRb)
        } else {
            // Create mode starts at zero; unless the keypad later stores a Long tag, submit saves
            // price 0.
            binding.priceEt.setText(StringHelp.formatMoneyFen(0))
            binding.bindProductCountTv.text = "0个"
            binding.priceEt.tag = 0
        }
        binding.saveTv.setOnClickListener {
            // Taps that ClickUtils reports as a too-quick repeat are ignored, so a burst of taps
            // runs submit once.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            submit()
        }
        // The listener returns true for every event, so the field never takes focus or shows the
        // system keyboard. Only ACTION_UP opens the custom keypad.
        binding.priceEt.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    if (!keyBoardDialog.isShowing) {
                        keyBoardDialog.show()
                        // The listener is set again on every show and normalizes whatever the
                        // keypad left in the field.
                        keyBoardDialog.setDismissListener {
                            val priceStr = binding.priceEt.text.toString()
                            // An empty field falls back to 0 for a new spec, or to the existing
                            // spec's showAmt when editing.
                            if (TextUtils.isEmpty(priceStr)) {
                                if (smallSpecModel == null) {
                                    binding.priceEt.setText(StringHelp.formatMoneyFen(0))
                                    binding.priceEt.tag = 0
                                } else {
                                    binding.priceEt.setText(
                                        StringHelp.formatMoneyFen(
                                            smallSpecModel!!.showAmt
                                        )
                                    )
                                    binding.priceEt.tag = smallSpecModel!!.showAmt
                                }
                            } else {
                                // The text is parsed by AmtHelps.strToAmt and written back in
                                // formatMoneyFen form, so the shown text matches the stored Long
                                // tag.
                                val amount = AmtHelps.strToAmt(priceStr)
                                binding.priceEt.tag = amount.toLong()
                                binding.priceEt.setText(
                                    StringHelp.formatMoneyFen(
                                        amount.toLong()
                                    )
                                )
                            }
                        }
                    }
                }

                else -> {}
            }
            true
        }
    }

    private fun submit() {
        val smallSpecStr = binding.smallSpecNameEt.text.toString()
        // A blank name stops the save and leaves the dialog open behind a toast.
        if (TextUtils.isEmpty(smallSpecStr)) {
            AppInfoUtils.toast("请输入小类名称！")
            return
        }
        // Any tag that is not a Long, such as the Int 0 set in create mode, is read as 0L.
        val price = binding.priceEt.tag as? Long ?: 0L
        // An existing spec is edited in place, so callers holding the same smallSpecModel see the
        // new name and price; a new one is added to the big spec's list.
        if (smallSpecModel == null) {
            smallSpecModel = ShopSpecItemModel()
            bigSpecModel?.detailList?.add(smallSpecModel!!)
        }
        smallSpecModel?.apply {
            this.detailDesc = smallSpecStr
            this.price = price
            // Only an explicit notSellRb choice gives "00"; canSellRb or no selection at all gives
            // "01".
            this.sellState = if (binding.sellStatusRg.checkedRadioButtonId == R.id.notSellRb) "00" else "01"
        }
        dismiss()
    }
}
