/*
 * Shows a dialog for adding a table: the user enters a table name, may pick an area, and submits
 * to generate a table QR code. onCreate inflates the binding, sizes the window, and calls
 * initView, which wires every listener; each time the dialog is shown, loadAreaDatas refills
 * mAreaList and reveals the area row. The chosen area's id is kept in selectAreaTv.tag, and both
 * the area picker and the submit handler read it. On submit, the name is checked, a table serial
 * number is derived from list, and generateTableQrCode runs after a short loading delay. Success
 * refreshes the tables, shows the barcode, notifies mActionListener and closes the dialog; failure
 * restores the input form.
 */
package com.talvatia.pay.saas.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.activity.areaManage.CreateOrEditAreaFragment
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.DialogInputQrcodeNameBinding
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.EditAreaModel
import com.talvatia.pay.saas.model.TableInfoModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

class InputQRCodeDialog(
    context: Context,
    var list: List<TableInfoModel>,
    var mActionListener: ActionListener
) : BaseDialog(context) {
    lateinit var binding: DialogInputQrcodeNameBinding
    var mUserModel: UserModel? = null
    var mAreaList: MutableList<EditAreaModel> = mutableListOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogInputQrcodeNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val params = window?.attributes
        // The dialog is 90% of ViewHelps.widthPs wide; for example, 1080 gives 972.
        params?.width = (0.9*ViewHelps.widthPs).toInt()
        window?.attributes = params
        // initView must run after the binding is created, because it reads binding views.
        initView()
    }

    fun initView() {
        // The user model is read once here; the create-area callback below relies on its shopId
        // and shopName.
        mUserModel = LoginCtrl.getInstance().userModel
        binding.selectAreaTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // The unwrapped context must be a BaseActivity, because its supportFragmentManager is
            // used to show both fragments.
            val activity = AppUtils.unwrap(context)
            val selectFragment = SelectFragment.newInstance(
                false, I18nUtils.getString(
                    R.string.qing_xuan_ze_qu_yu
                )
            )
            selectFragment.actionBtnTxt =
                I18nUtils.getString(
                    R.string.xin_zeng_qu_yu
                )
            var selectedLists: MutableList<EditAreaModel>? = null
            // When an area is already chosen, its EditAreaModel from mAreaList is passed as the
            // preselection. If no area is chosen, the preselection stays null; if the id is no
            // longer in the list, it becomes an empty list.
            if (binding.selectAreaTv.tag != null) {
                selectedLists = ArrayList<EditAreaModel>()
                val areaId = binding.selectAreaTv.tag
                for (temp in mAreaList) {
                    if (areaId == temp.areaId) {
                        selectedLists?.add(temp)
                        break
                    }
                }
            }
            // The picker's action button opens area creation only when there is a user model with
            // a non-null shopId; otherwise pressing it does nothing.
            selectFragment.actionListener = object : SelectFragment.OnActionListener {
                override fun callback() {
                    var fragment: CreateOrEditAreaFragment? = null
                    if (mUserModel != null) {
                        val shopId = mUserModel!!.shopId
                        if (shopId != null) {
                            // A null shopName is passed as null rather than as the text "null".
                            val shopName = if (mUserModel!!.shopName != null) mUserModel!!.shopName.toString() else null
                            fragment = CreateOrEditAreaFragment.newInstance(
                                shopName,
                                shopId,
                                if (mUserModel != null) mUserModel!!.isDeskBusi else false
                            )
                        }
                    }
                    if (fragment != null) {
                        fragment.createListener = object : CreateOrEditAreaFragment.CreateListener {
                            override fun callBack() {
                                ActivityManager.getInstance().showDialog()
                                // After an area is created, the list is reloaded behind a progress
                                // dialog. If the reload fails, mAreaList keeps its old entries,
                                // and onlyUpdate still refreshes the picker with them.
                                DataManager.getInstance().loadAreaListForTableSetting {
                                    ActivityManager.getInstance().dismissDialog()
                                    if (it.success) {
                                        mAreaList.clear()
                                        mAreaList.addAll(it.obj as List<EditAreaModel>)
                                    }
                                    selectFragment.onlyUpdate(mAreaList)
                                }
                            }
                        }
                    }
                    if (fragment != null) {
                        fragment.showNow(
                            (activity as BaseActivity).supportFragmentManager,
                            "create_or_edit_area"
                        )
                    }
                }
            }
            selectFragment.setData(mAreaList, selectedLists)
            selectFragment.showNow((activity as BaseActivity).supportFragmentManager, "select_area")
            // Picking an area stores its name and id on selectAreaTv. An empty selection clears
            // the tag, so the submit handler falls back to areaId 0.
            selectFragment.listener = object : SelectFragment.OnComfirmListener {
                override fun callback(models: List<Any>) {
                    if (models.isNotEmpty()) {
                        val editAreaModel = models[0] as EditAreaModel
                        binding.selectAreaTv.text = editAreaModel.areaName
                        binding.selectAreaTv.tag = editAreaModel.areaId
                    } else {
                        binding.selectAreaTv.text = ""
                        binding.selectAreaTv.tag = null
                    }
                }
            }
        }
        binding.sumbitBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            KeyboardUtils.hideInput(binding.nameEt, context)

            val tableNo = binding.nameEt.text.toString()
            // An empty name shows the field's hint as a toast and stops the submit.
            if (TextUtils.isEmpty(tableNo)) {
                AppInfoUtils.toast(binding.nameEt.hint.toString())
                return@setOnClickListener
            }
            // A visible hintTv means the text watcher found a duplicate table name, so its message
            // is shown instead of submitting.
            if (binding.hintTv.visibility == View.VISIBLE) {
                AppInfoUtils.toast(binding.hintTv.text.toString())
                return@setOnClickListener
            }
            var areaId: Long = 0
            // areaId stays 0 when the area row is hidden, because the area load failed or has not
            // yet returned, or when no area is picked. Otherwise the tag is read as a Long.
            if (binding.areaGroup.visibility == View.VISIBLE && binding.selectAreaTv.tag != null) {
                areaId = binding.selectAreaTv.tag as Long
            }
            var tableSn: Long = 0
            // The serial number is the last entry's tableSn plus one, which depends on the order
            // of list rather than its maximum. For example, a last tableSn of 7 gives 8; an empty
            // list or a null tableSn gives 0.
            if (list.isNotEmpty()) {
                tableSn = list.last().tableSn?.plus(1) ?: 0
            }

            // The input is swapped for the loading view, and the request starts 500 ms later.
            binding.loadingRl.visibility = View.VISIBLE
            binding.inputgp.visibility = View.GONE

            binding.inputgp.postDelayed({
                generateTableQrCode(tableNo, tableSn, areaId)

            }, 500)


        }

        // actionListener is a property set during construction, so it already exists when onCreate
        // calls initView.
        binding.nameEt.setOnEditorActionListener(actionListener)
        binding.nameEt.addTextChangedListener(object : OnTextChangeListener() {
            override fun onTextChange(content: String?) {
                if (!TextUtils.isEmpty(content)) {
                    for (bean in list) {
                        // The match is exact and case-sensitive: with an existing "A1", typing
                        // "A1" shows the hint but "a1" does not. The early return leaves the hint
                        // visible.
                        if (TextUtils.equals(content, bean.tableNm)) {
                            binding.hintTv.visibility = View.VISIBLE
                            return
                        }
                    }
                    binding.hintTv.visibility = View.INVISIBLE
                } else {
                    binding.hintTv.visibility = View.INVISIBLE
                }
            }
        })

        binding.closeIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            dismiss()
        }

        // Areas are reloaded every time the dialog is shown, not just once.
        setOnShowListener { loadAreaDatas() }
    }

    fun loadAreaDatas() {
        DataManager.getInstance().loadAreaListForTableSetting {
            // The list is cleared even when the load fails. The area row is only ever shown here,
            // never hidden again.
            mAreaList.clear()
            if (it.success) {
                mAreaList.addAll(it.obj as List<EditAreaModel>)
                binding.areaGroup.visibility = View.VISIBLE
            }
        }
    }

    private fun generateTableQrCode(tableNo: String, index:Long, areaId:Long = 0){
        // The callback also dismisses any ActivityManager progress dialog, whatever the status.
        DataManager.getInstance().generateQRCode(tableNo, index,areaId) { status ->
            ActivityManager.getInstance().dismissDialog()
            if (status.success){
                EventBusHelp.post(BaseMessage(MessageType.UPDATE_TAB))
                var qrCodeModel:TableInfoModel = status.obj as TableInfoModel
                // The barcode dialog receives the returned qrCodeUrl and is labelled with the
                // entered table name.
                DialogUtils.showBarCodeDialog(AppUtils.unwrap(context), qrCodeModel.qrCodeUrl, tableNo)
                DataManager.getInstance().loadDeskInfoList(null)
                mActionListener.callBack()
                dismiss()
            }else{
                // On failure the input form comes back with its text kept, so the user can correct
                // it and resubmit.
                binding.loadingRl.visibility=View.GONE
                binding.inputgp.visibility=View.VISIBLE
                AppInfoUtils.toast(status.msg)
            }
        }

    }


    // 消费回车键，不触发编辑器动作
    private val actionListener = TextView.OnEditorActionListener { v, actionId, event ->
        if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
            // A null event, as with a soft-keyboard Done action, does not match KEYCODE_ENTER, so
            // the listener returns false.
            return@OnEditorActionListener true
        }
        false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            // Back and Escape are swallowed, so the dialog closes only through closeIv or a
            // successful submit.
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> return true
            else -> {}
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun dismiss() {
        // Hiding the soft keyboard here covers every way the dialog closes, including after a
        // successful submit.
        KeyboardUtils.hideInput(binding.nameEt, context)
        super.dismiss()
    }

    /**
     * callBack is invoked only after a QR code has been generated successfully, just before the
     * dialog dismisses.
     */
    interface ActionListener {
        fun callBack()
    }
}
