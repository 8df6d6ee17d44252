/*
 * Binds terminal-binding rows to list items. A row is either a read-only child-table row showing
 * the terminal number, or an editable row for table name, area and seat count. Edits write
 * straight into each row's TermBindInfo. Table names are rechecked against the fragment's
 * server-rejected names and against the other rows. Area selection, area creation, name-rule
 * generation and the seat keyboard are handed to the owning fragment's dialogs.
 */
package com.talvatia.pay.saas.fragment

import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.areaManage.CreateOrEditAreaFragment
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.dialog.GenerateTableNameFragment
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.TermBindInfo
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

class TermBindInfoAdapter(fragment: TermIdBindTableFragment, list: List<TermBindInfo>?) :
    QuickAdapter<TermBindInfo?>(list) {
    private val fragment: TermIdBindTableFragment
    /**
     * A positive parentTableId such as 5 selects item_bind_child_term, while null or 0 selects
     * item_bind_term. convert branches on the same test, so the two must stay in step.
     */
    override fun getLayoutId(viewType: Int): Int {
        return if (fragment.parentTableId != null && fragment.parentTableId!! > 0L
        ) {
            R.layout.item_bind_child_term
        } else R.layout.item_bind_term
    }

    init {
        this.fragment = fragment
    }

    /**
     * Shows the error view when the name is in noUseTableNames, or when another row has the same
     * name; otherwise hides it. The server check is tested first, so a name that is both rejected
     * and duplicated shows only the server message.
     */
    fun checkName(data: TermBindInfo?, tableNameErrorTv: TextView?) {
        if (fragment.noUseTableNames.contains(data?.tableNm)) {
            tableNameErrorTv?.text = I18nUtils.getString(
                R.string.fu_wu_duan_yi_cun_zai_gai_yisming_cheng_dqing_xiu_gai,
                FyRes.getString(R.string.table)
            )
            tableNameErrorTv?.visibility = View.VISIBLE
        } else {
            val collection: MutableList<TermBindInfo> = ArrayList()
            for (o: TermBindInfo? in fragment.adapterList) {
                // Rows are compared by termId so a row is not its own duplicate. For example, rows
                // T1 and T2 both named A flag each other, while a single row named A is not
                // flagged.
                if (o!!.tableNm == data?.tableNm && o.termId != data!!.termId) {
                    collection.add(o)
                }
            }
            if (!collection.isEmpty()) {
                tableNameErrorTv?.text = I18nUtils.getString(
                    R.string.yisming_cheng_zhong_fu_dqing_xiu_gai,
                    FyRes.getString(R.string.table)
                )
                tableNameErrorTv?.visibility = View.VISIBLE
            } else {
                tableNameErrorTv?.visibility = View.GONE
            }
        }
    }

    override fun convert(holder: QuickAdapter.VH?, data: TermBindInfo?, position: Int) {
        // Child-table rows only show the terminal number; no editing views or listeners are bound
        // for them.
        if (fragment.parentTableId != null && fragment.parentTableId!! > 0L
        ) {
            holder?.setText(
                R.id.termNoTv,
                I18nUtils.getString(R.string.zhong_duan_hao_byis, data?.termId)
            )
            return
        }
        val generateTableNmTv = holder?.getView<TextView>(R.id.generateTableNmTv)
        val input_table_name_et = holder?.getView<EditText>(R.id.input_table_name_et)
        val selecet_area_tv = holder?.getView<TextView>(R.id.selecet_area_tv)
        val seatNmEt = holder?.getView<EditText>(R.id.input_seat_nm_et)
        val tableNmErrorTv = holder?.getView<TextView>(R.id.tableNmErrorTv)
        val addAreaBtn = holder?.getView<TextView>(R.id.addAreaBtn)
        val seatGp = holder?.getView<Group>(R.id.seatGp)
        seatNmEt?.setText(data?.seatNum?.toString())
        if (LMAppConfig.isRetailApp() && seatGp != null) {
            seatGp.visibility = View.GONE
        }
        holder?.setText(
            R.id.termNoTv,
            I18nUtils.getString(R.string.zhong_duan_hao_byis, data?.termId)
        )
        // Only the first row shows the name-generation button. A chosen rule is stored on the
        // fragment before the fragment's handleTableNm runs.
        if (position == 0) {
            generateTableNmTv?.visibility = View.VISIBLE
        } else {
            generateTableNmTv?.visibility = View.GONE
        }
        generateTableNmTv?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            val ruleFragment: GenerateTableNameFragment =
                GenerateTableNameFragment.newInstance(fragment.mGenerateNameRule)
            ruleFragment.showNow(
                fragment.childFragmentManager,
                "select_rule"
            )
            ruleFragment.mCallBack = object : GenerateTableNameFragment.onGenerateRuleCallback {
                override fun generateRule(generateNameRule: GenerateTableNameFragment.GenerateNameRule?) {
                    fragment.mGenerateNameRule = generateNameRule
                    fragment.handleTableNm()
                }
            }
        }
        // Item views are recycled, so the listener attached at the previous bind is read from the
        // view's tag and removed. Otherwise it would keep writing into the earlier row's data.
        val tag = input_table_name_et?.tag
        if (tag != null) {
            input_table_name_et.removeTextChangedListener(tag as OnTextChangeListener)
        }
        selecet_area_tv?.text = data?.areaName
        tableNmErrorTv?.visibility = View.GONE
        // The text is set before the new listener is attached, so filling the field here neither
        // changes data nor triggers a check.
        if (!TextUtils.isEmpty(data?.tableNm)) {
            input_table_name_et?.setText(data?.tableNm)
            checkName(data, tableNmErrorTv)
        } else {
            input_table_name_et?.setText("")
        }
        // Typed text becomes the row's tableNm, with empty text stored as an empty name, and the
        // name is rechecked on every change.
        val onTextChangeListener: OnTextChangeListener = object : OnTextChangeListener() {
            public override fun onTextChange(text: String?) {
                if (TextUtils.isEmpty(text)) {
                    data?.tableNm = ""
                } else {
                    data?.tableNm = text!!
                }
                checkName(data, tableNmErrorTv)
            }
        }
        input_table_name_et?.addTextChangedListener(onTextChangeListener)
        // Keeping the listener in the tag lets the next bind of this view find and remove it.
        input_table_name_et?.tag = onTextChangeListener
        selecet_area_tv?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            fragment.selectAreaFragment(position)
        }
        addAreaBtn?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Without a logged-in user, the area-creation dialog is not opened.
            val userModel: UserModel = LoginCtrl.getInstance().userModel ?: return@setOnClickListener
            val areaFragment: CreateOrEditAreaFragment = CreateOrEditAreaFragment.newInstance(
                userModel.shopName, userModel.shopId.toString() + "",
                userModel.isDeskBusi
            )
            // Creating an area deletes the area list saved under the same key that
            // LoadAreaInfosCallback writes, so the old list is not kept.
            areaFragment.createListener = object : CreateOrEditAreaFragment.CreateListener {
                override fun callBack() {
                    FyStorage.deleteCache("save_area_info")
                }
            }
            areaFragment.showNow(
                fragment.childFragmentManager,
                "create_or_edit_area"
            )
        }
        // Releasing a touch on the seat field opens the numeric keyboard; its result is applied on dismiss
        seatNmEt?.setOnTouchListener(View.OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                fragment.keyBoardDialog
                    ?.setEtCurrentShow(seatNmEt)
                    ?.setEtFirstSelected(true)?.changeSceneType(SceneType.AMT_INPUT)
                    ?.creat(KeyBoardDialogType.POP_BUBBLE)?.setTextChangeLinkLifeCycle(false)
                    ?.setGravity(Gravity.BOTTOM)?.setDecimalDigits(2)?.setMaxNumber("1000000")
                    ?.setBubbleOffset(60f)
                    ?.setDismissListener {
                        // Input is limited to 2 decimals and at most 1000000; a decimal part such
                        // as in "12.5" is dropped.
                        val seatNum = seatNmEt!!.getText().toString()
                        // Empty input leaves the seat count unchanged, and input that does not
                        // parse as a number keeps the previous value.
                        if (!TextUtils.isEmpty(seatNum) && data != null) {
                            data.seatNum = seatNum.toDoubleOrNull()?.toLong() ?: data.seatNum
                        }
                        // With sameZwSw on, the edited row's seat count is copied to every row and
                        // the whole list is redrawn.
                        if (fragment.binding.sameZwSw.isChecked) {
                            for (info: TermBindInfo in fragment.adapterList) {
                                info.seatNum = data?.seatNum
                            }
                            notifyDataSetChanged()
                        }
                    }?.show()
            }
            // Returning true consumes every touch event, so the field's own touch handling does
            // not run and the custom keyboard takes its place.
            true
        })
    }
}
