/*
 * Lets the user create a new cloud printer, or view, edit and delete one passed in as the "_model"
 * extra. In initViews the widgets are filled from the model, or from defaults when there is none.
 * The spinner chooses between the ticket and label types. Each type change refills the shared
 * printerUseList, clears selectPrinterUse and calls update() to show or hide the ticket-only
 * controls. On save, createOdEdit validates the form, copies the controls into a
 * CloudPrinterInfoModel and sends it through DataManager. Paper-width and cut-type checkboxes act
 * as single-choice groups through their change listeners.
 */
package com.talvatia.pay.saas.activity

import android.Manifest
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.elvishew.xlog.XLog
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.dialog.customkeyboard.BubblePopupWindow
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityEditCloudPrintBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.model.CloudPrinterInfoModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.baselibrary.ui.FyBaseActivity

/**
 * 云打印机编辑和新增以及详情
 */
class EditOrCreateCloudPrinterActivity : BaseActivity() {

    /**
     * Assigned in onCreate before setContentView; it is lateinit, so any method that reads it must
     * run after onCreate has set it.
     */
    lateinit var binding: ActivityEditCloudPrintBinding
    /**
     * True exactly when an existing printer model arrived in the intent; it decides whether the
     * delete button is shown and whether saving clones the model or builds a new one.
     */
    var isEdit = false

    /**
     * The printer being edited, or null for a new one; update() reads its isTakePrint,
     * printCompulsion and tmSignState on every type change, so the model's values are reapplied
     * each time.
     */
    var model: CloudPrinterInfoModel? = null

    /**
     * Adapter over printerUseList; it is notified whenever that list or selectPrinterUse changes.
     */
    var printerUseAdapter: QuickAdapter<String>? = null

    // 打印机类型
    val COULD_TICKET_PRINTER = I18nUtils.getString(R.string.yun_da_yin_piao_ju_ji)
    /**
     * Display names shown in the spinner; they also serve as keys of printers.
     */
    val COULD_LABEL_PRINTER = I18nUtils.getString(R.string.yun_da_yin_biao_qian_ji)

    /**
     * Type codes stored in tmReserve1. printers maps the display names to these codes in insertion
     * order, so the ticket type is spinner position 0 and the label type position 1. update() and
     * createOdEdit pick a code by indexing printers.values with the spinner position.
     */
    var COULD_LABEL = "2"
    var COULD_TICKET = "0"

    /**
     * key:打印机类型
     * value：类型值
     */

    val printers = mapOf(COULD_TICKET_PRINTER to COULD_TICKET, COULD_LABEL_PRINTER to COULD_LABEL)
    var isFrist = true

    /**
     * Sent as tmReserve2 for ticket printers; label printers get DEFTAULT_LABE_MODEL instead.
     */
    val DEFTAULT_TICKET_MODEL = "GP-4G"

    // 默认标签型号
    var DEFTAULT_LABE_MODEL = "GP-TD2270"

    //标签打印
    var labelUseMap = mutableMapOf<String, String>(
        I18nUtils.getString(R.string.tang_shi_hou_chu) to "0",
        I18nUtils.getString(R.string.wai_mai_hou_chu) to "2",
    )
    /**
     * Display name to purpose code. createOdEdit converts every selected name through this map,
     * even for label printers, so each key in labelUseMap must also be a key here with the same
     * code, or getValue throws.
     */
    var ticketsUseMap = mutableMapOf<String, String>(
        I18nUtils.getString(R.string.tang_shi_hou_chu) to "0",
        I18nUtils.getString(R.string.jie_zhang_dan) to "1",
        I18nUtils.getString(R.string.wai_mai_hou_chu) to "2",
        I18nUtils.getString(R.string.jiao_jie_ban_xiao_piao) to "5",
    )

    /**
     * Backing list of printerUseAdapter, shared and changed in place: it is cleared and refilled
     * with the keys of the current type's map. It starts with the ticket keys.
     */
    var printerUseList = ticketsUseMap.keys.toMutableList()

    /**
     * Display names of the checked purposes; mutableSetOf keeps insertion order, and createOdEdit
     * joins the codes in that order.
     */
    var selectPrinterUse = mutableSetOf<String>()


    /**
     * Both lists are filled in initViews in a fixed order. Each checkbox's tag holds the value
     * sent to the server.
     */
    var cutTypeCheckBoxList = mutableListOf<CheckBox>()
    var pagerWidthCheckBoxList = mutableListOf<CheckBox>()

    /**
     *  纸宽度选择
     */
    var onPaperWidthCheckListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->

        KeyboardUtils.hideInput(binding.printerNameEt, this@EditOrCreateCloudPrinterActivity)
        // Checking one box unchecks the rest. Each uncheck fires this listener again with
        // isChecked false, which only hides the keyboard, so there is no recursion loop.
        if (isChecked) {
            for (btnCb in pagerWidthCheckBoxList) {
                if (btnCb.id != buttonView.id) {
                    btnCb.isChecked = false
                }
            }
        }
    }

    // 切单方式选择
    var onCutTypeCheckListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        KeyboardUtils.hideInput(binding.printerNameEt, this@EditOrCreateCloudPrinterActivity)
        // Same single-choice rule as the paper-width group.
        if (isChecked) {
            for (btnCb in cutTypeCheckBoxList) {
                if (btnCb.id != buttonView.id) {
                    btnCb.isChecked = false
                }
            }
        }
        // The extra-print option only applies to one-dish-one-cut, so its group follows that box
        // whether it was checked or unchecked.
        if (binding.oneDishOneCutCb.isChecked) {
            binding.extrePrintGp.visibility = View.VISIBLE
        } else {
            binding.extrePrintGp.visibility = View.GONE
        }
    }

    /**
     * 扫码回调
     */
    var observer: Observer<String> = Observer {
        // Receives the scan result from the camera scanner opened in onPermissionsGranted; empty
        // results leave the serial field unchanged.
        if (!TextUtils.isEmpty(it)) {
            binding.printerSnEt.setText(it)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
        // A missing extra gives null, which makes this a create screen.
        model = intent.getSerializableExtra("_model") as CloudPrinterInfoModel?
        isEdit = model != null
        binding = ActivityEditCloudPrintBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Runs the edit-mode presets before it attaches the checkbox listeners and the spinner
     * listener, so those programmatic changes do not trigger the exclusivity or reset logic.
     */
    override fun initViews() {
        val activity = this
        // The order of these additions decides which box wins when createOdEdit takes the first
        // checked one.
        pagerWidthCheckBoxList.add(binding.width58mmCb)
        pagerWidthCheckBoxList.add(binding.width80mmCb)
        pagerWidthCheckBoxList.add(binding.width76mmCb)

        cutTypeCheckBoxList.add(binding.oneBillOneCutCb)
        cutTypeCheckBoxList.add(binding.oneDishOneCutCb)
        cutTypeCheckBoxList.add(binding.oneGroupOneCutCb)
        cutTypeCheckBoxList.add(binding.oneMakeOneCutCb)

        if (isEdit) {
            binding.deleteBtn.visibility = View.VISIBLE
        } else {
            binding.deleteBtn.visibility = View.GONE
        }
        showMustText(binding.cloudPrintTypeTitleTv, I18nUtils.getString(R.string.yun_da_yin_ji_lei_xing_b))
        showMustText(binding.printerSnTitleTv, I18nUtils.getString(R.string.da_yin_ji_xu_lie_hao_b))
        showMustText(binding.printerUseTv, I18nUtils.getString(R.string.da_yin_ji_yong_tu_b))
        RecyclerViewUitl.setGrid(binding.printUseRw, 2)
        binding.deleteBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The dialog callback below uses model!!; this return makes sure it is non-null at
            // that point.
            if (model == null) {
                return@setOnClickListener
            }
            val dialog = CommomDialog(activity.getActivity(), I18nUtils.getString(R.string.que_shi_shan_chu_dang_qian_yun_da_yin_ji_ma_j))
            dialog.setPositiveButton(I18nUtils.getString(R.string.confirm)).setNegativeButton(I18nUtils.getString(R.string.cancel))
            dialog.setListener(object : CommomDialog.OnCloseListener {
                override fun onClick(dialog: Dialog, confirm: Boolean) {
                    if (confirm == true) {
                        activity.actionDelete(model!!)
                    }
                    dialog.dismiss()
                }
            })
            dialog.show()

        }
        binding.saveBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            createOdEdit()
        }
        // Each row is a checkbox. Its checked state comes only from selectPrinterUse, so rebinding
        // after a toggle shows the set's current content.
        printerUseAdapter = object : QuickAdapter<String>(printerUseList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_check_zfx
            }

            override fun convert(holder: VH?, data: String, position: Int) {
                (holder?.itemView as AppCompatCheckBox).apply {
                    this.text = data
                    this.isChecked = selectPrinterUse.contains(data)
                    this.setOnClickListener {
                        // add returns false when the name is already present, so one click toggles
                        // the name in or out of the set.
                        if (!selectPrinterUse.add(data)) {
                            selectPrinterUse.remove(data)
                        }
                        notifyItemChanged(position)

                    }
                }

            }

        }

        binding.printUseRw.adapter = printerUseAdapter
        binding.printerSnHintTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            DialogUtils.showCloudPrinterDialog(activity.getActivity())
        }

        binding.scanCodeIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Scanning starts only after the camera permission is granted, through
            // onPermissionsGranted.
            activity.appRequestPermissions(arrayOf(Manifest.permission.CAMERA), activity.getString(R.string.permission_prompt_scan_camera), FyBaseActivity.REQUEST_CAMERA)
        }

        // The entries come from printers.keys, so their order matches printers.values used by
        // update() and createOdEdit.
        val adapter = ArrayAdapter<String>(activity.getActivity(), R.layout.simple_list_item_1, printers.keys.toTypedArray())

        // 设置适配器到Spinner
        binding.printTypeSpinner.adapter = adapter

        // The drop-down list is shifted 100 pixels down from the spinner.
        binding.printTypeSpinner.dropDownVerticalOffset = 100;
        if (isEdit) {
            // Emptied here so it can be refilled below with the keys of the model's printer type.
            printerUseList.clear()

            model?.run {
                //处理纸宽度
                pagerWidthCheckBoxList.find {
                    // find stops at the first box whose tag equals paperWidth and checks it; if
                    // none matches, every box stays unchecked and saving a ticket printer will ask
                    // for a width.
                    val checked = this.paperWidth == it.tag as String
                    if (checked) {
                        it.isChecked = true

                    }
                    return@find checked
                }
                // These flags are stored as "1" for on; any other value, null included, leaves the
                // box unchecked.
                binding.printerPkgCb.isChecked = "1" == this.tmBatchNo
                binding.printerVoiceCb.isChecked = "1" == this.tmMenuNo
                binding.fastPayCb.isChecked = "1" == this.tmPhoneNo
                // tmTmsParam is a comma-separated list of purpose codes, for example "0,5".
                val tmTmsParamArr = this.tmTmsParam.split(",")

                // For this model type only the one-make-one-cut option is offered, and it is
                // forced on.
                if (this.isBindParcticeType()) {
                    //默认打开一菜一切
                    cutTypeCheckBoxList.map {
                        if (it.id == binding.oneMakeOneCutCb.id) {
                            it.visibility = View.VISIBLE
                            it.isChecked = true
                        } else {
                            it.visibility = View.GONE
                            it.isChecked = false
                        }
                    }
                } else {
                    // 切单方式
                    cutTypeCheckBoxList.map { cutCb ->
                        cutCb.isChecked = this.printType.contains(cutCb.tag as String)
                    }
                }

                if (binding.oneDishOneCutCb.isChecked) {
                    binding.extrePrintGp.visibility = View.VISIBLE
                    binding.extrePrintTicketCb.isChecked = "1" == this.tmSignState
                } else {
                    binding.extrePrintGp.visibility = View.GONE
                    binding.extrePrintTicketCb.isChecked = false
                }


                // Position 0 is the ticket entry. Passing false means no selection animation.
                if (this.isTicketPrinterType()) {
                    binding.printTypeSpinner.setSelection(0, false)

                    //编辑选择打印用途
                    tmTmsParamArr.map { K ->
                        selectPrinterUse.addAll(ticketsUseMap.entries.filter {
                            // Each saved code is turned back into its display name. With "0,5" the
                            // ticket map gives the tang_shi_hou_chu and jiao_jie_ban_xiao_piao
                            // names as the selection.
                            K == it.value
                        }.map {
                            it.key to it.value
                        }.toMap().keys)
                    }
                    // The list is refilled only after the selection is rebuilt, so the adapter
                    // binds rows with the restored checks.
                    printerUseList.addAll(ticketsUseMap.keys)
                } else {
                    binding.printTypeSpinner.setSelection(1, false)
                    tmTmsParamArr.map { K ->
                        selectPrinterUse.addAll(labelUseMap.entries.filter {
                            K == it.value
                        }.map {
                            it.key to it.value
                        }.toMap().keys)
                    }
                    printerUseList.addAll(labelUseMap.keys)
                }
                // Applies the type-dependent visibility now that the spinner position and cut
                // boxes are set.
                update()


                binding.printerNameEt.setText(this.tmNameCn)
                binding.printerSnEt.setText(this.tmSerialNo)
            }
        } else {
            // 默认选中小票
            binding.printTypeSpinner.setSelection(0)

            // A new printer has no model, so update() hides the forced take-out group.
            update()
        }

        // 设置CheckBox的点击监听器
        pagerWidthCheckBoxList.map {
            // Attached only after the presets above, so those preset checks did not hide the
            // keyboard or run the exclusivity logic.
            it.setOnCheckedChangeListener(onPaperWidthCheckListener)
        }
        cutTypeCheckBoxList.map {
            it.setOnCheckedChangeListener(onCutTypeCheckListener)
        }
        printerUseAdapter?.notifyDataSetChanged()
        // 设置监听器以处理用户选择
        binding.printTypeSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                // Switching type empties both the purpose list and the current selection, so
                // purposes chosen for the old type never carry over.
                printerUseList.clear()

                XLog.i("  onItemSelected 测试   ")

                // 更新数据列表
                selectPrinterUse.clear()
                // Position 0 is the ticket type; any other position uses the label purposes.
                if (position == 0) {
                    printerUseList.addAll(ticketsUseMap.keys)
                } else {
                    printerUseList.addAll(labelUseMap.keys)
                }
                update()

                // 通知适配器数据集已更改
                printerUseAdapter?.notifyDataSetChanged()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.hintIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Shows an explanatory bubble anchored to the forced take-out checkbox.
            val bubblePopupWidthHbmp = BubblePopupWindow(this@EditOrCreateCloudPrinterActivity)
            bubblePopupWidthHbmp.isDebug = true
            val bubbleRootView =
                LayoutInflater.from(binding.hintIv.context).inflate(R.layout.layout_popup_view, null) as TextView

            bubbleRootView.text =
                I18nUtils.getString(R.string.yiawei_guan_lian_shang_pin_bmei_tuan_ae_le_me_adou_yin_wai_mai_ding_dan_zhong_de_shang_pin_dwei_yu_ben_xi_tong_shang_pin_guan_lian) +
                        I18nUtils.getString(R.string.eraguan_lian_shang_pin_bwai_mai_shang_pin_yu_ben_xi_tong_shang_pin_tong_ming_ahuo_yi_zai_wai_mai_tuan_gou_cai_dan_zhong_shou_dong_guan_lian_shang_pin_c) +
                        I18nUtils.getString(R.string.sanaci_gong_neng_xu_sheng_ji_dao_zui_xin_de_fu_zhang_ju_shou_yin_azhang_zhong_bao_ban_ben_e)

            bubbleRootView.textSize = 12f
            bubblePopupWidthHbmp.setWhiteBg(true)
            bubblePopupWidthHbmp.setBubbleView(bubbleRootView)
            bubblePopupWidthHbmp.show(binding.forceTakeOutSettingCb)
        }


    }

    /**
     * Only the camera request is handled; the scan result comes back through observer.
     */
    override fun onPermissionsGranted(requestCode: Int, list: MutableList<String>) {
        when (requestCode) {
            FyBaseActivity.REQUEST_CAMERA -> {
                //扫码
                FyAbility.openHmsScanActivity(activity, observer)
            }

        }
    }

    /**
     * Updates visibility for the spinner's current type and resets the dependent checkboxes from
     * model, so a user's change to those boxes is overwritten on every type switch.
     */
    fun update() {

        val position = binding.printTypeSpinner.selectedItemPosition
        // For example, position 1 gives COULD_LABEL, "2", because of the order of printers.
        val type = printers.values.map { it }.toMutableList()[position]
        // The forced take-out group is offered only when the model says "1". It is checked when
        // printCompulsion is "01".
        if ("1" == model?.isTakePrint) {
            binding.forceTakeOutPrinterGp.visibility = View.VISIBLE
            binding.forceTakeOutSettingCb.isChecked = "01" == model?.printCompulsion
        } else {
            binding.forceTakeOutPrinterGp.visibility = View.GONE
            binding.forceTakeOutSettingCb.isChecked = false
        }
        // The ticket type shows the paper width and cut controls. The label type hides all of them
        // and the extra-print group.
        if (COULD_TICKET == type) {
            binding.tiketGp.visibility = View.VISIBLE
            binding.cutTitleTv.visibility = View.VISIBLE

            //如果是炸本，打开选择
            if (model?.isBindParcticeType() == true) {
                //默认打开一菜一切
                cutTypeCheckBoxList.map {
                    if (it.id == binding.oneMakeOneCutCb.id) {
                        it.visibility = View.VISIBLE
                        it.isChecked = true
                    } else {
                        it.visibility = View.GONE
                        it.isChecked = false
                    }
                }
            } else {
                cutTypeCheckBoxList.map {
                    it.visibility = View.VISIBLE
                }
            }
            // Because oneDishOneCutCb is not updated when the type changes, this reflects its
            // current state.
            if (binding.oneDishOneCutCb.isChecked) {
                binding.extrePrintGp.visibility = View.VISIBLE
                binding.extrePrintTicketCb.isChecked = "1" == model?.tmSignState
            } else {
                binding.extrePrintGp.visibility = View.GONE
                binding.extrePrintTicketCb.isChecked = false
            }
        } else {
            // Label printers never send cut or paper settings from these controls.
            binding.tiketGp.visibility = View.GONE
            binding.cutTitleTv.visibility = View.GONE

            cutTypeCheckBoxList.map {
                it.visibility = View.GONE

            }
            binding.extrePrintGp.visibility = View.GONE
        }
    }

    /**
     * 修改或编辑云打印机信息
     */
    fun createOdEdit() {
        // The serial number is the only required text field; the name may be empty.
        val serialNo = binding.printerSnEt.text.toString()
        if (TextUtils.isEmpty(serialNo)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_xu_lie_hao_i))
            return
        }
        // A loading dialog is shown here, and every validation failure below dismisses it before
        // returning.
        ActivityManager.getInstance().showDialog()
        val tmNameCn = binding.printerNameEt.text.toString()
        // Same position-to-code lookup as in update().
        val position = binding.printTypeSpinner.selectedItemPosition
        val type = printers.values.map { it }.toMutableList()[position]

        //打印用途
        val printerUseBuilder = StringBuilder()
        // Builds the purpose codes in selection order. For example, selecting the jie_zhang_dan
        // name and then the tang_shi_hou_chu name gives "1,0".
        selectPrinterUse.map {
            ticketsUseMap.getValue(it)
        }.map {
            if (!TextUtils.isEmpty(it)) {
                if (!TextUtils.isEmpty(printerUseBuilder.toString())) {
                    printerUseBuilder.append(",")
                }
                printerUseBuilder.append(it)
            }
        }

        // An empty result means nothing is selected, and saving stops.
        if (TextUtils.isEmpty(printerUseBuilder.toString())) {
            ActivityManager.getInstance().dismissDialog()
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_gou_xuan_da_yin_yong_tu_i))
            return
        }
        val activity = this@EditOrCreateCloudPrinterActivity
        // Editing starts from a clone of the model, so fields this screen does not touch keep
        // their stored values.
        val params = if (isEdit) {
            //使用旧参数
            var old = model?.clone()
            // Missing psamIssuer and tmType values get the same defaults a new printer receives.
            if (TextUtils.isEmpty(old?.psamIssuer)) {
                old?.psamIssuer = "1,1,1,1,1"
            }
            if (!TextUtils.isEmpty(model?.tmTypeStr)) {
                old?.tmType = model?.tmTypeStr!!
            } else {
                old?.tmType = "25"
            }
            // tmTypeStr has been copied into tmType and is cleared before sending.
            old?.tmTypeStr = null
            old
        } else {
            // A new printer starts with no tmTalvatiaId or userCd.
            CloudPrinterInfoModel().apply {
                psamIssuer = "1,1,1,1,1"
                tmTalvatiaId = null
                userCd = null
                tmType = "25"
            }
        }

        // The type code from the spinner is sent as tmReserve1.
        params?.tmReserve1 = type
        if (type == COULD_TICKET) {
            params?.tmReserve2 = DEFTAULT_TICKET_MODEL
            var paperWidth = ""

            var printType = ""
            // The first checked box in list order wins; normally only one is checked, because of
            // the single-choice listeners.
            for (checkBox in pagerWidthCheckBoxList) {
                if (checkBox.isChecked) {
                    paperWidth = checkBox.tag as String
                    break
                }

            }
            if (TextUtils.isEmpty(paperWidth)) {
                ActivityManager.getInstance().dismissDialog()
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_da_yin_ji_zhi_zhang_kuan_du))
                return
            }
            // Same first-checked rule for the cut type, whose tag becomes printType.
            for (checkBox in cutTypeCheckBoxList) {
                if (checkBox.isChecked) {
                    printType = checkBox.tag as String
                    break
                }

            }
            if (TextUtils.isEmpty(printType)) {
                ActivityManager.getInstance().dismissDialog()
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_qie_dan_fang_shi_iii))
                return
            }


            params?.paperWidth = paperWidth
            // isTakePrint is "1" when the forced take-out group is visible, and printCompulsion is
            // "01" when that box is also checked, otherwise "00". The same values are set again
            // below for both types.
            if (binding.forceTakeOutPrinterGp.visibility == View.VISIBLE) {
                params?.isTakePrint = "1"
                if (binding.forceTakeOutSettingCb.isChecked) {
                    params?.printCompulsion = "01"
                } else {
                    params?.printCompulsion = "00"
                }

            } else {
                params?.isTakePrint = "0"
                params?.printCompulsion = "00"
            }
            params?.printType = printType
            params?.tmBatchNo = if (binding.printerPkgCb.isChecked) "1" else "0"
            params?.tmMenuNo = if (binding.printerVoiceCb.isChecked) "1" else "0"
            params?.tmPhoneNo = if (binding.fastPayCb.isChecked) "1" else "0"
            // Extra ticket printing is sent as "1" only when its group is visible and checked.
            if (binding.extrePrintGp.visibility == View.VISIBLE) {
                if (binding.extrePrintTicketCb.isChecked) {
                    params?.tmSignState = "1"
                } else {
                    params?.tmSignState = "0"
                }
            } else {
                params?.tmSignState = "0"
            }
        } else {
            // For label printers only the model name is set here; paper width, cut type and the
            // flags come unchanged from the cloned model, or stay unset for a new one.
            params?.tmReserve2 = DEFTAULT_LABE_MODEL
        }

        // A default tmModel is filled in only when none exists.
        if (TextUtils.isEmpty(params?.tmModel)) {
            params?.tmModel = "HC-YDY-JB-ZDJ"
        }

        params?.tmTmsParam = printerUseBuilder.toString()
        params?.tmNameCn = tmNameCn
        params?.tmSerialNo = serialNo

        // Runs for both types, so label printers also get isTakePrint and printCompulsion from the
        // group's visibility.
        if (binding.forceTakeOutPrinterGp.visibility == View.VISIBLE) {
            params?.isTakePrint = "1"
            if (binding.forceTakeOutSettingCb.isChecked) {
                params?.printCompulsion = "01"
            } else {
                params?.printCompulsion = "00"
            }

        } else {
            params?.isTakePrint = "0"
            params?.printCompulsion = "00"
        }

        // The callback always dismisses the loading dialog and shows the server message; only a
        // successful result closes the screen.
        DataManager.getInstance().editOrCreateCloudPrint(params) {
            ActivityManager.getInstance().dismissDialog()

            AppInfoUtils.toast(it.msg)
            if (it.success) {
                // Finishing is delayed by 500 ms, posted through the save button.
                binding.saveBtn.postDelayed({
                    activity.finish()

                }, 500)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Hides the soft keyboard opened for the name field.
        KeyboardUtils.hideInput(binding.printerNameEt, this@EditOrCreateCloudPrinterActivity)
    }


    /**
     * 删除云打印机
     *
     * @param data
     */
    fun actionDelete(data: CloudPrinterInfoModel) {
        val activity = this
        // The printer is identified by tmTalvatiaId, userCd and serial number together.
        DataManager.getInstance()
            .deleteCloudPrinter(data.tmTalvatiaId, data.userCd, data.tmSerialNo) {
                // The screen closes only on success; the message is shown in both cases.
                if (it.success) {
                    activity.finish()
                }
                AppInfoUtils.toast(it.msg)
            }
    }

    /**
     * * 显示为字段为必录字段 *
     *
     * @param tv
     * @param _s
     */
    private fun showMustText(tv: TextView, _s: String) {
        // For example, "Type" becomes "*Type".
        val s = "*$_s"
        val sp = SpannableString(s)
        // Only the first character, the added asterisk, is colored red.
        sp.setSpan(ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.text = (sp)
    }
}
