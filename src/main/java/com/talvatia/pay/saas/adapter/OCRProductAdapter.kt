/*
 * Binds one editable row per OCRDishModel, with name, price, member price, unit, a selection
 * checkbox and a delete icon, and writes each edit straight back into the bound model. Selection
 * is kept in selectSet as adapter positions, not as items. One KeyBoardDialog is shared by every
 * price field and is pointed at the touched field each time. The activity supplies the fragment
 * manager, the context and colours. Deletion is handed to deteleListener, which the host must set.
 * Name checks run on every bind and on every text change.
 */
package com.talvatia.pay.saas.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.product.ocr.AiGetDishActivity
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.fragment.product.SelectUnitFragment
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.model.OCRDishModel
import com.talvatia.pay.saas.model.UnitModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter
import com.talvatia.pay.saas.views.recyclerview.BaseHolder
import com.talvatia.pay.translate.I18nUtils

class OCRProductAdapter(list: MutableList<OCRDishModel>, layoutId: Int, var activty: AiGetDishActivity) : BaseAdapter<OCRDishModel>(list, layoutId) {
    /**
     * Created lazily by whichever price field is touched first, then reused for all rows through
     * setEtCurrentShow.
     */
    var keyBoardDialog: KeyBoardDialog? = null
    val SAME_DISH_HINT: String = I18nUtils.getString(R.string.dian_nei_yi_cun_zai_tong_ming_shang_pin_dbao_cun_hou_bu_hui_zai_chuang_jian_e)
    /**
     * Holds adapter positions of checked rows; LinkedHashSet keeps them in the order they were
     * checked and ignores duplicates.
     */
    var selectSet: MutableSet<Int> = LinkedHashSet()
    /**
     * Rebinds everything for the row each time, because views are recycled and may still hold the
     * previous row's text, listeners and hint.
     */
    override fun bindItemView(position: Int, holder: BaseHolder<OCRDishModel>?, data: OCRDishModel) {
        val productNameEt = holder?.getView<EditText>(R.id.productNameEt)
        val priceEt = holder?.getView<EditText>(R.id.priceEt)
        val memberPriceEt = holder?.getView<EditText>(R.id.memberPriceEt)
        val unitTv = holder?.getView<TextView>(R.id.unitEt)
        val deleteIv = holder?.getView<ImageView>(R.id.deleteIv)
        val hintTv = holder?.getView<TextView>(R.id.hintTv)
        val checkCb = holder?.getView<CheckBox>(R.id.checkCb)
        // tmPrice and tmMemberPrice are the working values edited here, and price and memberPrice
        // serve only as fallbacks when a price field is cleared.
        unitTv?.setText(StringHelp.getUnitName(data.unit))
        priceEt?.setText(StringHelp.formatMoneyFen(data.tmPrice))
        memberPriceEt?.setText(StringHelp.formatMoneyFen(data.tmMemberPrice))
        // Both branches are needed so a recycled checkbox never keeps another row's checked state.
        if (selectSet.contains(position)) {
            checkCb?.setChecked(true)
        } else {
            checkCb?.setChecked(false)
        }

        // Toggles the captured position and rebinds only that row, so the checkbox follows
        // selectSet.
        holder?.itemView?.setOnClickListener {
            if (selectSet.contains(position)) {
                selectSet.remove(position)
            } else {
                selectSet.add(position)
            }
            notifyItemChanged(position)

        }

        unitTv?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            val fragment = SelectUnitFragment.newInstance(null)
            fragment.listener = object : SelectUnitFragment.OnComfirmListener {
                override fun callback(unitModel: UnitModel?) {
                    // A null result leaves the current unit unchanged.
                    if (unitModel == null) {
                        return
                    }
                    // Only the unitEngId is stored; the rebind shows it through
                    // StringHelp.getUnitName.
                    data.unit = unitModel.unitEngId
                    notifyItemChanged(position)
                }
            }
            fragment.showNow(activty.getSupportFragmentManager(), "select_unit")
        }

        productNameEt?.setOnEditorActionListener(actionListener)
        productNameEt?.onEditorAction(EditorInfo.IME_ACTION_NONE)

        // Built fresh on each bind so it writes into this row's data and hintTv.
        val changeListener = object : OnTextChangeListener() {
            override fun onTextChange(text: String?) {
                // Null and empty text both become "" in the model.
                if (TextUtils.isEmpty(text)) {
                    data.name = ""
                } else {
                    data.name = text ?: ""
                }
                var isError = false
                if (TextUtils.isEmpty(data.name)) {//空
                    hintTv?.setText(I18nUtils.getString(R.string.addproduct_name_cannot_null))
                    hintTv?.setTextColor(Color.RED)
                    isError = true
                } else {
                    // Counts are exact and case-sensitive and include this row itself, so two rows
                    // named "Tea" give size 2 and a red error.
                    val sameNameList: MutableList<OCRDishModel> = ArrayList()
                    for (temData2 in getData()) {
                        if (data.name.equals(temData2.name, ignoreCase = false)) {
                            sameNameList.add(temData2)
                        }
                    }
                    if (sameNameList.size > 1) {
                        hintTv?.setText(I18nUtils.getString(R.string.cai_pin_bu_neng_zhong_fu))
                        hintTv?.setTextColor(Color.RED)
                        isError = true
                    }
                }
                // The blue same-name hint appears only when no red error was set, so red errors
                // take precedence.
                if (data.hasnSameNameGood() && !isError) {
                    hintTv?.setText(SAME_DISH_HINT)
                    hintTv?.setTextColor(ContextCompat.getColor(activty, R.color.blue_hint))
                    isError = true
                }
                // The blue hint also sets isError, so any message makes hintTv visible.
                if (isError) {
                    hintTv?.setVisibility(View.VISIBLE)
                } else {
                    hintTv?.setVisibility(View.GONE)
                }
            }
        }
        var listener: OnTextChangeListener? = null
        // The listener from the view's previous binding, kept in its tag, must be removed before
        // setText. Otherwise it would write this row's name into the old row's model.
        try {
            listener = productNameEt?.getTag() as OnTextChangeListener?
            if (listener != null) {
                productNameEt?.removeTextChangedListener(listener)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Filled in before the new listener is attached, so loading the name does not trigger
        // onTextChange.
        productNameEt?.setText(data.name)
        if (TextUtils.isEmpty(data.name).not()) {
            // Places the cursor at the end of the loaded name.
            data.name?.let { productNameEt?.setSelection(it.length) }
        }
        productNameEt?.addTextChangedListener(changeListener)

        deleteIv?.setOnClickListener {
            // Clears only the selection; removing the item and updating the list is left to the
            // host.
            selectSet.remove(position)
            deteleListener?.onDeteleAction(position)
        }

        // Remembered so the next bind of this view can detach it.
        productNameEt?.setTag(changeListener)

        // Returning false lets the EditText still handle the touch itself; the custom keypad opens
        // only on ACTION_UP, after the system keyboard is hidden.
        priceEt?.setOnTouchListener { view: View?, motionEvent: MotionEvent? ->

            if (keyBoardDialog == null) {
                keyBoardDialog = KeyBoardDialog(activty, priceEt, SceneType.NORMAL)
            }
            if (motionEvent?.action == MotionEvent.ACTION_UP) {
                KeyboardUtils.hideInput(priceEt, activty)
                keyBoardDialog!!
                        .setEtCurrentShow(priceEt)
                        .setEtFirstSelected(true)//点击默认选中
                        .setTextChangeEnable(true)
                        .setMaxNumber("10000")
                        .setMaxLength(9)
                        .changeSceneType(SceneType.AMT_INPUT)
                        .creat(KeyBoardDialogType.POP_BUBBLE)
                        .setGravity(Gravity.BOTTOM)
                        .setBubbleOffset(60f)/* 禁用输入法弹窗 使用自定义输入法弹窗 */
                        .setDismissListener { dialogInterface ->
                            val price = priceEt.getText().toString();
                            // An emptied field restores tmPrice to data.price and shows it again;
                            // any other text is parsed with AmtHelps.strToAmt into a Long.
                            if (TextUtils.isEmpty(price)) {
                                data.tmPrice = data.price;
                                priceEt.setText(StringHelp.formatMoneyFen(data.price));
                            } else {
                                data.tmPrice = AmtHelps.strToAmt(price).toLong();
                            }
                        }
                        .show()
            }
            false
        }

        memberPriceEt?.setOnTouchListener { view: View?, motionEvent: MotionEvent? ->

            if (keyBoardDialog == null) {
                keyBoardDialog = KeyBoardDialog(activty, memberPriceEt, SceneType.NORMAL)
            }
            if (motionEvent?.action == MotionEvent.ACTION_UP) {
                KeyboardUtils.hideInput(memberPriceEt, activty)
                keyBoardDialog!!
                        .setEtCurrentShow(memberPriceEt)
                        .setEtFirstSelected(true)//点击默认选中
                        .setTextChangeEnable(true)
                        .setMaxNumber("10000")
                        .setMaxLength(9)
                        .changeSceneType(SceneType.AMT_INPUT)
                        .creat(KeyBoardDialogType.POP_BUBBLE)
                        .setGravity(Gravity.BOTTOM)
                        .setBubbleOffset(60f)/* 禁用输入法弹窗 使用自定义输入法弹窗 */
                        .setDismissListener { dialogInterface ->
                            val price = memberPriceEt.getText().toString();
                            if (TextUtils.isEmpty(price)) {
                                // Falls back to memberPrice only when it is positive: memberPrice
                                // 0 with price 1500 gives tmMemberPrice 1500.
                                data.tmMemberPrice =
                                        if (data.memberPrice > 0) data.memberPrice else data.price;
                                memberPriceEt.setText(StringHelp.formatMoneyFen(data.tmMemberPrice));
                            } else {
                                data.tmMemberPrice = AmtHelps.strToAmt(price).toLong();
                            }
                        }
                        .show()
            }
            false
        }

        // Repeats the name checks at bind time, so the hint matches the current list even before
        // the user types.
        var isError = false
        if (TextUtils.isEmpty(data.name)) {//空
            hintTv?.setText(I18nUtils.getString(R.string.addproduct_name_cannot_null))
            hintTv?.setTextColor(Color.RED)
            isError = true
        } else {
            val sameNameList: MutableList<OCRDishModel> = ArrayList()
            for (temData2 in getData()) {
                if (data.name.equals(temData2.name, ignoreCase = false)) {
                    sameNameList.add(temData2)
                }
            }
            if (sameNameList.size > 1) {
                hintTv?.setText(I18nUtils.getString(R.string.cai_pin_bu_neng_zhong_fu))
                hintTv?.setTextColor(Color.RED)
                isError = true
            }
        }
        if (data.hasnSameNameGood() && !isError) {
            hintTv?.setText(SAME_DISH_HINT)
            hintTv?.setTextColor(ContextCompat.getColor(activty, R.color.blue_hint))
            isError = true
        }
        if (isError) {
            hintTv?.setVisibility(View.VISIBLE)
        } else {
            hintTv?.setVisibility(View.GONE)
        }
    }

    /**
     * Consumes only Enter key events; IME actions with a null event, such as the call made during
     * binding, return false.
     */
    var actionListener = TextView.OnEditorActionListener { view, actionId, event
        ->


        return@OnEditorActionListener event != null && event.keyCode == KeyEvent.KEYCODE_ENTER;
    }


    /**
     * Supplied by the host; this adapter calls only onDeteleAction.
     */
    interface DeteleListener {
        fun updateSelect()
        fun onDeteleAction(position: Int)
    }

    /**
     * While null, tapping delete only clears the row's selection.
     */
    var deteleListener: DeteleListener? = null
}
