/*
 * Lets the user create a new kitchen network printer or edit an existing one, then sends the
 * printer settings to the server. onCreate reads an optional CloudPrinterInfoModel and a "_index"
 * extra; the model's presence alone sets isEdit. initViews fills the three checkbox groups from
 * that model or from defaults, loads the producer list in a coroutine, and wires the listeners.
 * The cut-type and paper-width groups act as single-choice groups, while usage allows several
 * choices. sumbit validates the form and writes it back into mNetPrintModel, and
 * createOrEditBackPrint sends that model to the server and finishes the screen on success.
 */
package com.talvatia.pay.saas.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.device.SSDeviceManager
import com.talvatia.pay.dialog.customkeyboard.BubblePopupWindow
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityCreateNetBackPrinterBinding
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.CloudPrinterInfoModel
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringUtil
import com.talvatia.pay.translate.I18nUtils
import java.io.Serializable
import kotlin.random.Random
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class CreateOrEditBackPrintActivity : BaseActivity() {
    /**
     * Inflated in onCreate, so initViews and every listener depend on onCreate having run first.
     */
    lateinit var binding: ActivityCreateNetBackPrinterBinding
    var mNetPrintModel: CloudPrinterInfoModel? = null
    /**
     * Usage checkboxes allow several choices, and their tags are joined with commas into
     * tmTmsParam.
     */
    var printUseCheckBoxList: MutableList<CheckBox> = ArrayList()
    /**
     * Only one cut type may be checked at a time, which onCutTypeCheckListener enforces, and the
     * checked box's tag becomes printType.
     */
    var cutTypeCheckBoxList: MutableList<CheckBox> = ArrayList()
    var pagerWidthCheckBoxList: MutableList<CheckBox> = ArrayList()

    /**
     * Keyed by producer code (the printer's tmModel), with each value holding the display name as
     * key and the code as value, so a stored code can be turned back into a label.
     */
    var termProducerMap: MutableMap<String, KeyValueModel> = LinkedHashMap()
    /**
     * True exactly when a model was passed in; netId plays no part in it.
     */
    var isEdit = true
    var netId: String = ""

    var mLocaleProductMap: Map<String, String> = mapOf<String, String>(
        I18nUtils.getString(R.string.jia_bo) to "LAN-JB-CD-ZDJ",
        I18nUtils.getString(R.string.mei_heng_tong) to "LAN-MHT-CD-ZDJ",
        I18nUtils.getString(R.string.rong_da) to "LAN-RD-CD-ZDJ",
        I18nUtils.getString(R.string.fu_you) to "LAN-MHT-P80H",
        I18nUtils.getString(R.string.qi_ta_chang_shang) to "LAN-JB-CD-ZDJ",
        I18nUtils.getString(R.string.xin_ye) to "LAN-XY-CD-ZDJ",
        I18nUtils.getString(R.string.ai_yin_hu_lian) to "LAN-AYHL-CD-ZDJ"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model: Serializable? = getModel()
        if (model != null) {
            mNetPrintModel = model as CloudPrinterInfoModel
        }
        // A missing "_index" extra (a new printer) leaves netId empty.
        netId = intent.getStringExtra("_index") ?: ""
        // Editing is decided by the model alone, so an edit can arrive with an empty netId.
        isEdit = mNetPrintModel != null
        binding = ActivityCreateNetBackPrinterBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        if (isEdit) {
            binding.includeTitleBarLayout.setTitle(I18nUtils.getString(R.string.bian_ji_hou_chu_da_yin_ji))
        } else {
            binding.includeTitleBarLayout.setTitle(I18nUtils.getString(R.string.tian_jia_hou_chu_da_yin_ji))
        }

        printUseCheckBoxList.add(binding.tangsiBackCb)
        printUseCheckBoxList.add(binding.takeOutBackCb)
        printUseCheckBoxList.add(binding.jzdTicketsCb)
        printUseCheckBoxList.add(binding.yjdTicketsCb)
        printUseCheckBoxList.add(binding.keTicketsCb)

        cutTypeCheckBoxList.add(binding.oneBillOneCutCb)
        cutTypeCheckBoxList.add(binding.oneDishOneCutCb)
        cutTypeCheckBoxList.add(binding.oneGroupOneCutCb)
        cutTypeCheckBoxList.add(binding.oneFenOneCutCb)
        cutTypeCheckBoxList.add(binding.oneMakeOneCutCb)

        pagerWidthCheckBoxList.add(binding.width58mmCb)
        pagerWidthCheckBoxList.add(binding.width80mmCb)
        pagerWidthCheckBoxList.add(binding.width76mmCb)

        // The listeners are attached only further down, so setting the checked states here fires
        // none of them, and the extra-ticket group's visibility must be set by hand below.
        if (mNetPrintModel != null) {

            binding.printerNameEt.setText(mNetPrintModel?.tmNameCn)
            binding.printerIdEt.setText(mNetPrintModel?.tmPhoneNo)
            printUseCheckBoxList.forEach {
                val tag = it.tag as String
                // Checks whether the comma-joined usage string contains each box's tag, so a
                // stored "A,B" checks the boxes tagged A and B.
                it.isChecked = mNetPrintModel?.tmTmsParam?.contains(tag) == true
            }
            binding.printerVoiceCb.isChecked = "1" == mNetPrintModel?.tmMenuNo

            // The forced take-out group only becomes visible here, so a new printer never shows it
            // and sumbit saves isTakePrint "0" for it.
            if ("1" == mNetPrintModel?.isTakePrint) {
                binding.forceTakeOutPrinterGp.visibility = View.VISIBLE
                binding.forceTakeOutSettingCb.isChecked = "01" == mNetPrintModel?.printCompulsion
            } else {
                binding.forceTakeOutSettingCb.isChecked = false
                binding.forceTakeOutPrinterGp.visibility = View.GONE
            }


            // If the stored paperWidth matches no tag, no width box is checked, and sumbit will
            // refuse to save until the user picks one.
            for (it in pagerWidthCheckBoxList) {
                val tag = it.tag as String
                if (mNetPrintModel?.paperWidth == tag) {
                    it.isChecked = true
                    break
                }
            }

            // The !! cannot fail here because this branch runs only when mNetPrintModel is
            // non-null.
            if (mNetPrintModel!!.isBindParcticeType()) {
                // For this model type, only the oneMakeOneCut box stays visible and checked, so
                // printType can only become its tag.
                for (it in cutTypeCheckBoxList) {
                    if (it.id == binding.oneMakeOneCutCb.id) {
                        it.isVisible = true
                        it.isChecked = true
                    } else {
                        it.isVisible = false
                        it.isChecked = false
                    }
                }
            } else {
                cutTypeCheckBoxList.forEach {
                    val tag = it.tag as String
                    it.isChecked = mNetPrintModel?.printType?.contains(tag) == true
                }
            }

            // Mirrors the rule in onCutTypeCheckListener: the extra-ticket option appears only for
            // the one-dish or one-portion cut types.
            if (binding.oneDishOneCutCb.isChecked || binding.oneFenOneCutCb.isChecked) {
                binding.extrePrintGp.visibility = View.VISIBLE
                binding.extrePrintTicketCb.isChecked = "1" == mNetPrintModel?.tmSignState
            } else {
                binding.extrePrintGp.visibility = View.GONE
                binding.extrePrintTicketCb.isChecked = false
            }
        } else {
            binding.forceTakeOutPrinterGp.visibility = View.GONE

            // A new printer starts with 80 mm paper and voice enabled.
            binding.width80mmCb.isChecked = true
            binding.printerVoiceCb.isChecked = true
        }

        // Runs asynchronously, so the producer label fills in after initViews returns. A tap on
        // the selector before loading ends sees a smaller map.
        lifecycleScope.launch {
            termProducerMap.clear()
            val map = loadTermProducerMap()
            // Inverts the loaded map, with codes as keys, and skips entries whose code is empty. A
            // null result leaves the map empty.
            if (null != map) {
                val iterator = map.keys.iterator()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val key2 = map[key]
                    if (!TextUtils.isEmpty(key2)) {
                        termProducerMap[key2!!] = KeyValueModel(key, key2)
                    }
                }
            }

            // A stored code that is missing from the loaded list is added under the
            // unknown-producer label, so the selector can still show and preselect it.
            val tmModel = mNetPrintModel?.tmModel
            if (!TextUtils.isEmpty(tmModel)) {
                if (termProducerMap.containsKey(tmModel)) {
                    binding.printerProducterTv.text = termProducerMap[tmModel]?.key as String
                } else {
                    termProducerMap[tmModel!!] = KeyValueModel(
                        I18nUtils.getString(R.string.wei_zhi_chang_shang), tmModel
                    )
                    binding.printerProducterTv.text =
                        I18nUtils.getString(R.string.wei_zhi_chang_shang)
                }
                // The tag carries the producer code, while the text shows only the display name.
                // sumbit reads the tag.
                binding.printerProducterTv.tag = tmModel
            }
        }

        //点击选择厂商
        binding.printerProducterTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            KeyboardUtils.hideInput(binding.printerIdEt, this@CreateOrEditBackPrintActivity)
            val fragment = SelectFragment.newInstance(
                moreSelect = false, titleName = I18nUtils.getString(R.string.qing_xuan_ze_chang_shang)
            )
            // Preselects the current producer in the dialog, if the tag maps to an entry.
            val selectedId = binding.printerProducterTv.tag
            val selectedList = ArrayList<KeyValueModel>()
            if (selectedId != null) {
                val mKeyValue = termProducerMap[selectedId as String]
                if (null != mKeyValue) {
                    selectedList.add(mKeyValue)
                }
            }

            // Single-choice dialog over every producer entry. The selection is handled by the
            // listener object given the activity.
            fragment.setData(termProducerMap.values.toList(), selectedList)
            fragment.listener = CreateOrEditBackPrintActivityProducerSelectedListener(this@CreateOrEditBackPrintActivity)
            fragment.showNow(supportFragmentManager, "select_producer")
        }

        cutTypeCheckBoxList.forEach {
            it.setOnCheckedChangeListener(onCutTypeCheckListener)
        }

        pagerWidthCheckBoxList.forEach {
            it.setOnCheckedChangeListener(onPaperWidthCheckListener)
        }

        binding.submitBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            sumbit()
        }

        //显示说明提示框
        binding.hintIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            val bubblePopup = BubblePopupWindow(this)
            bubblePopup.isDebug = true
            val view = LayoutInflater.from(binding.hintIv.context)
                .inflate(R.layout.layout_popup_view, null) as TextView
            val text = I18nUtils.getString(R.string.yiawei_guan_lian_shang_pin_bmei_tuan_ae_le_me_adou_yin_wai_mai_ding_dan_zhong_de_shang_pin_wei_yu_ben_xi_tong_shang_pin_guan_lian_cn) + I18nUtils.getString(
                R.string.eraguan_lian_shang_pin_bwai_mai_shang_pin_yu_ben_xi_tong_shang_pin_tong_ming_ahuo_yi_zai_wai_mai_tuan_gou_cai_dan_zhong_shou_dong_guan_lian_shang_pin_cn
            ) + I18nUtils.getString(R.string.sanaci_gong_neng_xu_sheng_ji_dao_zui_xin_de_fu_zhang_ju_shou_yin_azhang_zhong_bao_ban_ben_en)
            view.text = text
            view.setTextSize(12f)
            bubblePopup.setWhiteBg(true)
            bubblePopup.setBubbleView(view)
            bubblePopup.show(binding.forceTakeOutSettingCb)
        }
    }

    /**
     * Makes the width boxes act like radio buttons. Checking one unchecks the others, and each of
     * those unchecks calls back in with isChecked false, which does nothing. Unchecking the only
     * checked box leaves no width selected.
     */
    var onPaperWidthCheckListener: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            KeyboardUtils.hideInput(binding.printerIdEt, this)
            if (isChecked) {
                pagerWidthCheckBoxList.forEach {
                    if (it.id != buttonView.id) it.isChecked = false
                }
            }
        }

    /**
     * Same single-choice rule as for paper width. The visibility update below runs on every
     * change, including the recursive uncheck calls, so the extra-ticket group ends up matching
     * the final state.
     */
    var onCutTypeCheckListener: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            KeyboardUtils.hideInput(binding.printerIdEt, this)
            if (isChecked) {
                cutTypeCheckBoxList.forEach {
                    if (it.id != buttonView.id) it.isChecked = false
                }
            }

            // 额外小票选项
            if (binding.oneDishOneCutCb.isChecked || binding.oneFenOneCutCb.isChecked) {
                binding.extrePrintGp.visibility = View.VISIBLE
            } else {
                binding.extrePrintGp.visibility = View.GONE
            }

            // These editor listeners are attached only once a cut-type box changes state.
            binding.printerNameEt.setOnEditorActionListener(actionListener)
            binding.printerIdEt.setOnEditorActionListener(actionListener)
        }

    /**
     * Consumes only key events for Enter. IME action calls arrive with a null event and fall
     * through to default handling.
     */
    var actionListener: TextView.OnEditorActionListener =
        TextView.OnEditorActionListener { v, actionId, event ->
            event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
        }

    /**
     * Validates in a fixed order: name, IP, cut type, usage, paper width, producer. The first
     * failure shows a toast and returns without changing the model.
     */
    fun sumbit() {
        //校验
        val name = binding.printerNameEt.text.toString()
        if (TextUtils.isEmpty(name)) {
            AppInfoUtils.toast(binding.printerNameEt.hint.toString())
            return
        }
        val phoneNo = binding.printerIdEt.text.toString()
        // The IP field may be empty, but any text in it must pass the address check.
        if (!TextUtils.isEmpty(phoneNo) && !StringUtil.isValidIPAddress(phoneNo)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_zheng_que_da_yin_ji_ipdi_zhi_dru_yijiueryiliubasanwuba))
            return
        }
        //切单方式
        var printType = ""
        for (temp in cutTypeCheckBoxList) {
            if (temp.isChecked) {
                printType = temp.tag as String
                break
            }
        }

        if (TextUtils.isEmpty(printType)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_qie_dan_fang_shi_iii))
            return
        }
        // For example, checked usage boxes tagged A and B produce "A,B", with a comma added only
        // between entries.
        val usageSB = StringBuilder()
        for (temp in printUseCheckBoxList) {
            if (temp.isChecked) {
                if (!TextUtils.isEmpty(usageSB.toString())) usageSB.append(",")
                usageSB.append(temp.tag as String)
            }
        }

        if (TextUtils.isEmpty(usageSB.toString())) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_da_yin_ji_yong_tu))
            return
        }
        var paperWidth = ""
        for (temp in pagerWidthCheckBoxList) {
            if (temp.isChecked) {
                paperWidth = temp.tag as String
                break
            }
        }
        if (TextUtils.isEmpty(paperWidth)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_da_yin_ji_zhi_zhang_kuan_du))
            return
        }

        val tag = binding.printerProducterTv.tag
        if (null == tag || "" == tag) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_da_yin_ji_chang_shang_i))
            return
        }

        // A new printer gets a fresh model here, so mNetPrintModel is non-null inside the let
        // block below.
        if (mNetPrintModel == null) {
            mNetPrintModel = CloudPrinterInfoModel()
        }
        mNetPrintModel?.let {
            it.tmPhoneNo = phoneNo
            it.tmNameCn = name
            it.paperWidth = paperWidth
            // The forced take-out flags follow the group's visibility, so a hidden group always
            // saves "0" and "00", whatever the checkbox says.
            if (binding.forceTakeOutPrinterGp.visibility == View.VISIBLE) {
                it.isTakePrint = "1"
                if (binding.forceTakeOutSettingCb.isChecked) {
                    it.printCompulsion = "01"
                } else {
                    it.printCompulsion = "00"
                }
            } else {
                it.isTakePrint = "0"
                it.printCompulsion = "00"
            }

            // Only new printers get a serial number, and an edit keeps the existing one.
            // nextInt(5, 20) excludes 20, so the length is 5 to 19.
            if (!isEdit) {
                it.tmSerialNo = generateRandomString(Random.nextInt(5, 20))
            }
            it.printType = printType
            it.tmMenuNo = if (binding.printerVoiceCb.isChecked) "1" else "0"
            it.tmModel = tag as String
            // tmSignState is "1" only when the extra-ticket group is showing and its box is
            // checked.
            if (binding.extrePrintGp.visibility == View.VISIBLE) {
                if (binding.extrePrintTicketCb.isChecked) {
                    it.tmSignState = "1"
                } else {
                    it.tmSignState = "0"
                }
            } else {
                it.tmSignState = "0"
            }
            it.tmTmsParam = usageSB.toString()
            it.tmType = "25"
            createOrEditBackPrint(it)
        }

    }

    /**
     * Builds a string by picking each character independently from 62 letters and digits. A length
     * of 0 returns an empty string.
     */
    fun generateRandomString(length: Int): String {
        val chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        val stringBuilder = StringBuilder(length)
        for (i in 0 until length) {
            val randomChar = chars[Random.nextInt(chars.length)]
            stringBuilder.append(randomChar)
        }
        return stringBuilder.toString()
    }

    /**
     * Shows a progress dialog before the request. The callback dismisses it on both success and
     * failure.
     */
    fun createOrEditBackPrint(netPrintInfoModel: CloudPrinterInfoModel) {
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().createOrEditBackPrinter(netPrintInfoModel)
        { status ->
            AppInfoUtils.toast(status.msg)
            if (status.success) {
                // On success, the stored host for a local network ticket is updated only if netId
                // is non-empty and refers to a ticket the device manager already knows.
                if (!TextUtils.isEmpty(netId) && null != SSDeviceManager.getInstance()
                        .getNetworkTicketById(netId)
                ) {
                    SSDeviceManager.getInstance()
                        .setNetTicketHost(netId, netPrintInfoModel.tmPhoneNo)
                }
                // The short delay lets the toast start before the screen closes.
                mRootView.postDelayed({
                    finish()
                }, 200)
            }
            ActivityManager.getInstance().dismissDialog()
        }
    }

    /**
     * Hides the soft keyboard first, whatever path leads to the screen closing.
     */
    override fun finish() {
        KeyboardUtils.hideInput(binding.printerIdEt, this)
        super.finish()
    }

    /**
     * Suspends until the callback object resumes the continuation. If lifecycleScope is cancelled
     * first, the coroutine ends without touching the views.
     */
    suspend fun loadTermProducerMap(): Map<String, String>? {
        return suspendCancellableCoroutine { continuation ->
            DataManager.getInstance().loadTermProducer(CreateOrEditBackPrintActivityLoadTermProducerCallback(continuation))
        }
    }

}
