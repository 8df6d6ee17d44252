/*
 * A dialog lists KeyValueModel choices in a RecyclerView, lets the user check one or several, and
 * passes the adapter's checked items to OnComfirmListener on submit. Callers build it with
 * newInstance, whose arguments set multi-select, title and full-screen mode, and fill it with
 * setData. onCreateView sizes the window, and onViewCreated reads the arguments and wires the
 * adapter and buttons. setData refills chooseList and selectList and refreshes the adapter once it
 * exists. hideSumbit turns a row tap into an immediate submit.
 */
package com.talvatia.pay.saas.fragment.product

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.isVisible
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.ChooseListAdapter
import com.talvatia.pay.saas.databinding.FragmentSelectBinding
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils

class SelectFragment : AppCompatDialogFragment(), View.OnClickListener {

    //region 变量声明
    lateinit var binding: FragmentSelectBinding

    companion object {

        const val INTENT_TITLE_NAME = "intent_title_name"
        const val INTENT_ALL_SRCEEN = "intent_all_srceen"
        const val INTENT_CAN_MORE_SELECT = "intent_more_select"

        fun newInstance(
            moreSelect: Boolean,
            titleName: String = "",
            isFullSrceen: Boolean = false,

            ): SelectFragment {
            val bundle = Bundle()
            bundle.putBoolean(INTENT_CAN_MORE_SELECT, moreSelect)
            bundle.putBoolean(INTENT_ALL_SRCEEN, isFullSrceen)
            bundle.putString(INTENT_TITLE_NAME, titleName)

            val fragment = SelectFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Share of ViewHelps.heightPs used as window height when not full screen. It is read in
     * onCreateView, so it must be set before the view is created; for example, 0.7 of 2000 gives
     * 1400.
     */
    var showHeightercentage: Double = 0.7
    var actionListener: OnActionListener? = null

    /**
     * 是否可以多选
     */
    private var isMuliple: Boolean = false

    /**
     * 隐藏提交按钮
     */
    var hideSumbit: Boolean = false
        set(value) {
            // Setting true forces single choice and dismissal after submit; setting false leaves
            // both flags as they were.
            field = value
            if (value) {
                isMuliple = false
                sumitAndDismiss = true
            }
        }

    var actionBtnTxt = I18nUtils.getString(R.string.xin_zeng)

    var canCancelSelect: Boolean = true
    var listener: OnComfirmListener? = null
    private var chooseList = mutableListOf<KeyValueModel>()
    private var selectList = mutableListOf<KeyValueModel>()
    private var mAdapter: ChooseListAdapter? = null
    private var titleName: String = ""

    /**
     * 确认操作后,是否关掉
     */
    var sumitAndDismiss: Boolean = true
    //endregion


    fun setData(list: List<KeyValueModel>, sList: List<KeyValueModel>?) {
        this.chooseList.clear()
        this.chooseList.addAll(list)

        this.selectList.clear()
        // A null or empty sList leaves nothing preselected.
        if (!sList.isNullOrEmpty()) {
            this.selectList.addAll(sList)
        }

        // Before onViewCreated the adapter is null, and onViewCreated hands it these lists when it
        // is built.
        mAdapter?.setCheckList(selectList)
        mAdapter?.notifyDataSetChanged()
    }

    fun setData(list: List<KeyValueModel>) {
        this.setData(list, null)
    }


    /**
     * Only the choices are replaced; the current selection is kept.
     */
    fun onlyUpdate(list: List<KeyValueModel>) {
        this.chooseList.clear()
        this.chooseList.addAll(list)
        mAdapter?.notifyDataSetChanged()
    }

    //region 生命周期方法
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        val window = dialog?.window
        binding = FragmentSelectBinding.inflate(inflater)
        // A missing argument counts as not full screen.
        val allScreen = arguments?.getBoolean(INTENT_ALL_SRCEEN) ?: false

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)

        if (allScreen) {
            binding.root.setPadding(0, 0, 0, 0)
            window?.decorView?.setPadding(0, 0, 0, 0)
            // -1 is MATCH_PARENT for both width and height.
            window?.setLayout(-1, -1)
            window?.setGravity(Gravity.CENTER)
            binding.allSelectIv.isVisible = true
            binding.allSelectTv.isVisible = true

        } else {
            // Bottom sheet: full width, with a height of showHeightercentage of
            // ViewHelps.heightPs.
            window?.setLayout(-1, (ViewHelps.heightPs * showHeightercentage).toInt())
            window?.setGravity(Gravity.BOTTOM)
        }

        return binding.root


    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isMuliple = arguments?.getBoolean(INTENT_CAN_MORE_SELECT, false) ?: false
        titleName = arguments?.getString(INTENT_TITLE_NAME, "").toString()

        RecyclerViewUitl.setVertcal(binding.rv)

        this.mAdapter = ChooseListAdapter(chooseList, R.layout.item_choose)
        mAdapter!!.setCheckList(selectList)
        binding.rv.adapter = mAdapter

        mAdapter?.setMuliple(isMuliple)
        // A tap updates the adapter's checks through setClickPosition; when the submit button is
        // hidden, the tap also submits right away.
        mAdapter?.setOnItemClick { position, _, _ ->
            mAdapter!!.setClickPosition(position)
            if (this.hideSumbit) {
                this.submit()
            }

        }

        binding.titleTv.text = this.titleName
        binding.submitBtn.setOnClickListener(this)
        binding.cancelIv.setOnClickListener(this)
        if (isMuliple) {
            binding.allSelectGp.visibility = View.VISIBLE
        } else {
            binding.allSelectGp.visibility = View.GONE
        }

        if (hideSumbit) {
            binding.submitBtn.isVisible = false
            binding.line1.isVisible = false

        }
        binding.allSelectTv.setOnClickListener(this)
        binding.allSelectIv.setOnClickListener(this)
        // The select-all icon starts checked when the two sizes match, which includes the case
        // where both lists are empty.
        if (selectList.size == chooseList.size) {
            binding.allSelectIv.isSelected = true
        }
        if (actionListener != null) {
            binding.actoinBtn.text = actionBtnTxt
            binding.actoinBtn.visibility = View.VISIBLE
            binding.actoinBtn.setOnClickListener {
                // ClickUtils.isFastDoubleClick drops quick repeated taps, so the action callback
                // does not fire twice.
                if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                actionListener?.callback()
            }
        } else {
            binding.actoinBtn.visibility = View.GONE
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            binding.cancelIv.id -> {
                dismiss()
            }

            binding.submitBtn.id -> {
                this.submit()
            }

            binding.allSelectIv.id, binding.allSelectTv.id -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                // Select-all toggles on the icon's current state: if it was checked, every check
                // is cleared; otherwise every entry in chooseList becomes checked.
                val selected = binding.allSelectIv.isSelected

                // The adapter's own check list is emptied first, so the later setCheckList starts
                // from a clean state.
                mAdapter?.getChecks()?.clear()
                this.selectList.clear()
                if (!selected) {
                    this.selectList.addAll(this.chooseList)
                    mAdapter?.setCheckList(selectList)
                }
                mAdapter?.notifyDataSetChanged()
                binding.allSelectIv.isSelected = !selected
            }
        }
    }
    //endregion


    //region 私有方法
    private fun submit() {
        if (mAdapter != null && listener != null) {
            // The listener gets the adapter's checks, not selectList, so the row taps it has
            // recorded are included.
            listener?.callback(mAdapter!!.getChecks() as List<Any>)
        }
        // With sumitAndDismiss false, the dialog stays open after the callback.
        if (sumitAndDismiss) {
            this.dismiss()
        }
    }


    override fun dismiss() {

        super.dismiss()
    }

    //endregion

    //region 接口构建
    fun interface OnComfirmListener {
        /**
         * Receives the checked items as List<Any>; callers cast the items back to KeyValueModel.
         */
        fun callback(models: List<Any>)
    }

    fun interface OnCloseListener {
        fun onClick(
            fragment: SelectFragment,
            confirm: Boolean, checks: List<KeyValueModel>
        )
    }

    /**
     * Invoked by the extra action button, which is shown only when actionListener is set before
     * onViewCreated.
     */
    fun interface OnActionListener {
        fun callback()
    }
    //endregion


}
