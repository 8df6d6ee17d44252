/*
 * Collects a rule for generating a batch of tables (start and end numbers, a name prefix and
 * suffix, a seat count, numbers to skip and an area) and sends it through
 * DataManager.batchCreateTable. mGenerateTableParams is the shared state: onViewCreated fills it
 * with defaults or the caller's values, the stepper buttons and text listeners keep it updated,
 * and the submit handler validates and completes it. The area is chosen in a SelectFragment, and
 * ComfirmListener stores the chosen id in selectAreaTv's tag, which the submit handler requires.
 * AreaSelectListener opens area creation, and AreaCreateCallback then reloads mAreaList and
 * refreshes the open picker.
 */
package com.talvatia.pay.saas.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.appcompat.app.AppCompatDialogFragment

import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.areaManage.CreateOrEditAreaFragment
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentBatchAddTableBinding
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.EditAreaModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.params.BacthCreateTableParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

class BatchGenerateTableFragment : AppCompatDialogFragment() {
    /**
     * A caller may set this before the dialog is shown to prefill the form; if it is still null in
     * onViewCreated, defaults of 1 to 10 with empty prefix and suffix are used.
     */
    var mGenerateTableParams: BacthCreateTableParams? = null
    /**
     * Called only after a successful batch create, just before the dialog dismisses itself.
     */
    var mCallBack: OnGenerateRuleCallback? = null
    /**
     * Read from LoginCtrl on first use; it is used only for the cashier check and the shop details
     * passed to area creation.
     */
    val mUserModel: UserModel by lazy {
        LoginCtrl.getInstance().userModel
    }
    /**
     * Choices for the area picker; in this class it is refilled only by AreaCreateCallback, so
     * otherwise it holds what the caller put in.
     */
    var mAreaList = mutableListOf<EditAreaModel>()
    /**
     * Assigned in onCreateView; the listeners and onDismiss all read it afterwards.
     */
    lateinit var binding: FragmentBatchAddTableBinding


    interface OnGenerateRuleCallback {

        fun generateSuccess()
    }


    companion object {
        fun newInstance(): BatchGenerateTableFragment {
            return BatchGenerateTableFragment()
        }
    }

    /**
     * Done in onStart because the dialog window exists by then; it makes the dialog fill the
     * screen over a transparent background.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
        }
    }

    /**
     * Inflates against the window's content view when there is one, so the layout's params resolve
     * against a full-screen parent; attachToRoot is false because the returned view is attached by
     * the DialogFragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        var customContainer = container
        val window = dialog?.window
        if (window != null) {
            //应用运行时，保证contentView是全屏的
            val content = window.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)
            if (content != null) {
                customContainer = content
            }
        }
        val view = inflater.inflate(R.layout.fragment_batch_add_table, customContainer, false)
        //给DialogFragment的窗口设置透明背景
        window?.setBackgroundDrawable(ColorDrawable(0))
        // 设置对话框容器背景透明
        window?.decorView?.setBackgroundColor(0)
        // 清除内边距
        view.setPadding(0, 0, 0, 0)
        window?.decorView?.setPadding(0, 0, 0, 0)
        binding = FragmentBatchAddTableBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBar.setLeftClickListener {
            dismiss()
        }
        // In retail builds the seat count is hidden, and the submit handler then sends a seat
        // count of 1 because it checks this visibility.
        if (LMAppConfig.isRetailApp()) {
            binding.seatNmEt.visibility = View.GONE
            binding.tableNmTitleTv.visibility = View.GONE
        }
        if (this.mGenerateTableParams == null) {
            val params = BacthCreateTableParams()
            params.endNum = 10
            params.startNum = 1
            params.initialLetter = ""
            params.suffixLetter = ""
            this.mGenerateTableParams = params
        }
        // The text listeners are attached further down, so filling the fields here does not write
        // back into the params.
        mGenerateTableParams?.apply {
            binding.endNumEt.setText(endNum.toString())
            binding.startNumEt.setText(startNum.toString())
            binding.nameQzEt.setText(initialLetter)
            binding.endFlagEt.setText(suffixLetter)
        }
        // These toggles only flip their selected state; the submit handler reads them to build the
        // skip list.
        binding.no13Tv.setOnClickListener {
            binding.no13Tv.isSelected = !it.isSelected
        }
        binding.noFourTv.setOnClickListener {
            binding.noFourTv.isSelected = !it.isSelected
        }
        binding.noSevenTv.setOnClickListener {
            binding.noSevenTv.isSelected = !it.isSelected
        }
        binding.selectAreaTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            val selectFragment = SelectFragment.newInstance(false, I18nUtils.getString(R.string.qing_xuan_ze_qu_yu)).apply {
                actionBtnTxt = I18nUtils.getString(R.string.xin_zeng_qu_yu)
            }
            // Stays null when no area has been chosen yet, so the picker opens without a
            // preselection; otherwise it holds the area whose id matches the tag.
            var selectedList: MutableList<EditAreaModel>? = null
            (binding.selectAreaTv.tag)?.let {
                selectedList = mutableListOf()
                val areaId = it as Long
                for (area in mAreaList) {
                    if (areaId == area.areaId) {
                        selectedList!!.add(area)
                        break
                    }
                }
            }
            selectFragment.actionListener = AreaSelectListener(selectFragment)
            selectFragment.setData(mAreaList, selectedList)
            selectFragment.showNow(childFragmentManager, "select_area")
            selectFragment.listener = ComfirmListener(selectFragment)
        }
        // The lower stepper stops at 1: from 1 the next value 0 fails the check, so nothing
        // changes.
        binding.startNmDownTv.setOnClickListener {
            val i = mGenerateTableParams?.startNum ?: return@setOnClickListener
            val nextValue = i - 1
            if (nextValue > 0) {
                mGenerateTableParams?.startNum = nextValue
                binding.startNumEt.setText(nextValue.toString())
            }
        }
        // The upper steppers have no limit.
        binding.startNmUpTv.setOnClickListener {
            val i = mGenerateTableParams?.startNum ?: return@setOnClickListener
            val nextValue = i + 1
            mGenerateTableParams?.startNum = nextValue
            binding.startNumEt.setText(nextValue.toString())
        }
        binding.endNmDownTv.setOnClickListener {
            val i = mGenerateTableParams?.endNum ?: return@setOnClickListener
            val nextValue = i - 1
            if (nextValue > 0) {
                mGenerateTableParams?.endNum = nextValue
                binding.endNumEt.setText(nextValue.toString())
            }
        }
        binding.endNmUpTv.setOnClickListener {
            val i = mGenerateTableParams?.endNum ?: return@setOnClickListener
            val nextValue = i + 1
            mGenerateTableParams?.endNum = nextValue
            binding.endNumEt.setText(nextValue.toString())
        }
        // Typed text overrides the params; an empty field is stored as 1 while the field itself
        // stays empty, so the submit handler checks the text separately.
        binding.startNumEt.addTextChangedListener(object : OnTextChangeListener() {

            override fun onTextChange(value: String?) {
                if (TextUtils.isEmpty(value)) {
                    mGenerateTableParams?.startNum = 1
                } else {
                    mGenerateTableParams?.startNum = value?.toInt() ?: 1
                }
            }
        })
        binding.endNumEt.addTextChangedListener(object : OnTextChangeListener() {

            override fun onTextChange(value: String?) {
                if (TextUtils.isEmpty(value)) {
                    mGenerateTableParams?.endNum = 1
                } else {
                    mGenerateTableParams?.endNum = value?.toInt() ?: 1
                }
            }
        })
        // Checks run in order (area, seats, start, end, suffix) and the first failure shows a
        // toast and stops the submit.
        binding.submitBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // The tag is set only by ComfirmListener, so a missing tag means no area was chosen.
            val areaId = binding.selectAreaTv.tag ?: let {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_qu_yu_ii))
                return@setOnClickListener
            }
            mGenerateTableParams?.areaId = areaId as Long

            if (binding.seatNmEt.visibility == View.VISIBLE) {
                val seatNum = binding.seatNmEt.text.toString()
                if (TextUtils.isEmpty(seatNum)) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_zuo_wei_shu_liang_i))
                    return@setOnClickListener
                } else {
                    // A typed "0" or "00" is rejected; "3" becomes a seat count of 3 through
                    // AmtHelps.strToBigDecimal.
                    if (seatNum.toInt() == 0) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.zuo_wei_shu_liang_bu_neng_wei_lingi))
                        return@setOnClickListener
                    }
                    mGenerateTableParams?.seatNum = AmtHelps.strToBigDecimal(seatNum).toInt()
                }
            } else {
                mGenerateTableParams?.seatNum = 1
            }
            val flagStart = binding.startNumEt.text.toString()
            if (TextUtils.isEmpty(flagStart)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_kai_shi_shu_zi_i))
                return@setOnClickListener
            }
            // Because empty text maps to 1 and the stepper stops at 1, this only catches a typed
            // zero.
            if (mGenerateTableParams?.startNum == 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.kai_shi_shu_zi_bu_neng_wei_ling))
                return@setOnClickListener
            }
            val flagEnd = binding.endNumEt.text.toString()
            if (TextUtils.isEmpty(flagEnd)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_jie_shu_shu_zi_i))
                return@setOnClickListener
            }
            // Both values are read from the text as Long, and the end must be strictly greater:
            // start 5 with end 5 is rejected, start 5 with end 6 passes.
            if (flagEnd.toLong() <= flagStart.toLong()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.jie_shu_shu_zi_ying_da_yu_kai_shi_shu_zi_dqing_que_ren_i))
                return@setOnClickListener
            }
            val endLetter = binding.endFlagEt.text.toString()
            // Only a suffix of exactly "-" is rejected; any other value, including an empty one,
            // is accepted.
            if ("-" == endLetter) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.jie_shu_shu_zi_bu_neng_wei_f))
                return@setOnClickListener
            }
            mGenerateTableParams?.suffixLetter = endLetter
            mGenerateTableParams?.initialLetter = binding.nameQzEt.text.toString()

            // Skipped numbers are joined with commas in the fixed order 4, 13, 7; for example,
            // selecting 4 and 7 gives "4,7", and selecting none gives an empty string.
            val unluckyWrap = StringBuilder()
            if (binding.noFourTv.isSelected) {
                unluckyWrap.append("4")
            }
            if (binding.no13Tv.isSelected) {
                if (!TextUtils.isEmpty(unluckyWrap.toString())) {
                    unluckyWrap.append(",")
                }
                unluckyWrap.append("13")
            }
            if (binding.noSevenTv.isSelected) {
                if (!TextUtils.isEmpty(unluckyWrap.toString())) {
                    unluckyWrap.append(",")
                }
                unluckyWrap.append("7")
            }
            mGenerateTableParams?.unluckyNumList = unluckyWrap.toString()
            // The loading dialog is shown before the request and dismissed first in the callback,
            // whatever the result.
            ActivityManager.getInstance().showDialog()
            DataManager.getInstance().batchCreateTable(mGenerateTableParams!!) {
                ActivityManager.getInstance().dismissDialog()
                // The server message is shown as a toast in both outcomes, but only success
                // notifies the caller and closes the dialog.
                if (isDetached) return@batchCreateTable
                AppInfoUtils.toast(it.msg)
                if (it.success) {
                    mCallBack?.generateSuccess()
                    dismiss()
                }
            }
        }
        binding.cancelBtn.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Hides the keyboard through endNumEt before the default dismiss handling runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        KeyboardUtils.hideInput(binding.endNumEt, AppUtils.unwrap(context) as Context)
        super.onDismiss(dialog)
    }


    /**
     * Handles the picker's add-area button: a cashier is refused with a toast, and anyone else
     * gets CreateOrEditAreaFragment on top of the picker, filled with the shop name, id and desk
     * flag from the user model.
     */
    private inner class AreaSelectListener(private val dialogFragment: SelectFragment) : SelectFragment.OnActionListener {

        override fun callback() {
            if (mUserModel.isCashierRole) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.ni_mei_you_quan_xian_xin_zenicao_zuo_i))
                return
            }
            CreateOrEditAreaFragment.newInstance(mUserModel.shopName, mUserModel.shopId, mUserModel.isDeskBusi)
                .apply { createListener = AreaCreateCallback(dialogFragment) }
                .show(dialogFragment.childFragmentManager, "create_area")
        }
    }

    /**
     * After an area is created, it reloads the whole area list and refreshes the open picker with
     * it.
     */
    private inner class AreaCreateCallback(private val selectFragment: SelectFragment) :
        CreateOrEditAreaFragment.CreateListener {

        override fun callBack() {
            ActivityManager.getInstance().showDialog()
            DataManager.getInstance().loadAreaListForTableSetting {
                ActivityManager.getInstance().dismissDialog()
                if (it.success) {
                    // The list is cleared and refilled in place, so the object the picker was
                    // given stays the same; if the load fails, the old entries are kept and the
                    // picker is still refreshed with them.
                    mAreaList.let { list ->
                        list.clear()
                        list.addAll(it.obj as MutableList<EditAreaModel>)
                    }
                }
                selectFragment.onlyUpdate(mAreaList)
            }
        }
    }


    /**
     * Takes the first element of the result as the chosen area, shows its name and stores its id
     * in the tag, which the submit handler and the picker's preselection both read, then closes
     * the picker.
     */
    private inner class ComfirmListener(private val fragment: SelectFragment) : SelectFragment.OnComfirmListener {

        override fun callback(result: List<Any>) {
            (result?.get(0) as EditAreaModel?)?.let {
                binding.selectAreaTv.text = it.areaName
                binding.selectAreaTv.tag = it.areaId
            }


            fragment.dismiss()
        }

    }
}
