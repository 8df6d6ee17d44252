/*
 * Shows a full-screen dialog form that registers a new member and reports the registered phone or
 * card number back to the caller. initView prefills one field from queryTxt/queryType and then
 * loads promoters, labels, custom reserve fields and member levels into the form. UI choices (sex,
 * level, promoter, label names) live in fields that click handlers and callbacks update and
 * submit() reads. submit() validates the inputs, builds RegsiterCustomerParams and sends it
 * through DataManager. Scanned codes arrive through onScannerResult only between onResume and
 * onPause, which register and clear the listener.
 */
package com.talvatia.pay.saas.fragment.member

import android.app.DatePickerDialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvishew.xlog.XLog
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentVipRegisterBinding
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.jarmodel.member.MemberLabelInfo
import com.talvatia.pay.saas.listener.LabelSelectListener
import com.talvatia.pay.saas.listener.OnScannerListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.InputScannerManager
import com.talvatia.pay.saas.model.MchntReserveFieldModel
import com.talvatia.pay.saas.model.MemberLevelInfo
import com.talvatia.pay.saas.model.PromoterModel
import com.talvatia.pay.saas.model.vip.ShopVipInfoModel
import com.talvatia.pay.saas.params.RegsiterCustomerParams
import com.talvatia.pay.saas.params.UpdateMemberInfoParams
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.CustomPopWindow
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils
import com.talvatia.pay.saas.views.vip.VipDefineFieldView
import com.talvatia.pay.translate.I18nUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Serves as its own click handler for most views and as the InputScannerManager listener. Callers
 * set queryTxt, queryType and listener before the view is created, because initView reads them
 * only once.
 */
class RegisterVipFragment : AppCompatDialogFragment(), OnScannerListener, View.OnClickListener {

    /**
     * Assigned in onCreateView; since it is lateinit, any access before that throws.
     */
    lateinit var binding: FragmentVipRegisterBinding
    /**
     * Filled from queryMemberLevelInfo in initView and listed by the dropdown built in
     * selectMemberLevel.
     */
    private val levelInfos = ArrayList<MemberLevelInfo>()
    /**
     * Replaced when loadShopMemberInfo succeeds; its queryLabelInfo feeds the tag popup and is
     * matched by label name in submit.
     */
    private var shopVipInfoModel = ShopVipInfoModel()

    //已选择的标签
    private val labeShowNameSet = LinkedHashSet<String>()
    /**
     * Keeps labeShowNameSet in step with each label's check state and rewrites markTv. Checking A
     * then B yields "[A, B]", shown as "A, B" once the brackets are removed. The LinkedHashSet
     * keeps the order of selection and drops repeated names. A null model changes nothing.
     */
    private val labelSelectListener = object : LabelSelectListener {
        override fun selectLabel(labelModel: MemberLabelInfo?) {
            if (labelModel == null) {
                return
            }
            if (labelModel.isCheck) {
                labeShowNameSet.add(labelModel.labelName)
            } else {
                labeShowNameSet.remove(labelModel.labelName)
            }
            binding.markTv.text = Arrays.toString(labeShowNameSet.toTypedArray())
                .replace("[", "").replace("]", "")
        }

    }

    /**
     * Held so onPause can dismiss the level dropdown if it is still open.
     */
    internal var memberLevelPW: CustomPopWindow? = null
    /**
     * Time of the last accepted scan; onScannerResult drops codes that arrive within
     * SCAN_SPACE_SCOIND milliseconds of it.
     */
    private var scanTime: Long = 0
    private val SCAN_SPACE_SCOIND = 2000L //扫码间隔时间

    /**
     * Set to "1" or "2" by the two sex rows and sent as params.sex.
     */
    private var sex = "1" //用户性别
    var queryTxt: String? = "" //查询内容
    /**
     * initView maps "phone_card", "name", "02" and "04" to particular fields; any other value
     * prefills the phone field.
     */
    var queryType = "01" //查询类型
    /**
     * Set in initView from the user model; decides which type string submit passes to listener.
     */
    var isAbroad = false //是不是跨境
    /**
     * Defaults to the first loaded level. submit sends level 1 when this is still null.
     */
    internal var selectMemberLevel: MemberLevelInfo? = null
    private val promoterModelList = ArrayList<PromoterModel>()
    /**
     * Passed to SelectFragment as the preselected item, and its promoterNo is copied into the
     * params by submit.
     */
    internal var selectPromoterModel: PromoterModel? = null //选中推广员
    var listener: RegisterListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Configures the dialog window before inflating: no title, no cancel on outside touch, no
        // decor padding, full-screen size and a transparent background, so the layout draws all
        // visible chrome.
        val window = dialog!!.window
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(false)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(0))

        // The view is inflated and then bound, so binding is ready before onViewCreated calls
        // initView.
        val inflate = inflater.inflate(R.layout.fragment_vip_register, container, false)
        binding = FragmentVipRegisterBinding.bind(inflate)
        return inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    /**
     * The synchronous part sets visibility, prefills from the query, installs filters and
     * listeners, and defaults the birthday. The coroutine then loads remote data. Reserve fields
     * are awaited before member levels, but the promoter and label loads are callback based and
     * not awaited.
     */
    fun initView() {
        val phoneQueryFlag = LoginCtrl.getInstance().userModel.isPhoneQueryFlag
        isAbroad = LoginCtrl.getInstance()?.userModel?.isAbroadMchntFlag == true

        // Only abroad merchants get the email and first-name rows, and the name label and hint
        // change to match.
        if (isAbroad) {
            binding.emailLl.visibility = View.VISIBLE
            binding.firstNameLl.visibility = View.VISIBLE
            binding.nameTipTv.text = I18nUtils.getString(R.string.ming)
            binding.nameEditText.hint = I18nUtils.getString(R.string.qing_shu_ru_ming)
        } else {
            binding.emailLl.visibility = View.GONE
            binding.firstNameLl.visibility = View.GONE
            binding.nameTipTv.text = I18nUtils.getString(R.string.name)
            binding.nameEditText.hint = I18nUtils.getString(R.string.qing_shu_ru_xing_ming)
        }

        if (!TextUtils.isEmpty(queryTxt)) {
            when (queryType) {
                "phone_card" -> {
                    // With phone querying enabled and text that validates as a mobile number, it
                    // goes to the phone field; otherwise the same text is treated as a card
                    // number.
                    if (phoneQueryFlag && StringHelp.validateMobilePhone(queryTxt)) {
                        binding.phoneEditText.setText(queryTxt)
                    } else {
                        binding.cardNoEditText.setText(queryTxt)
                    }
                }
                "name" -> {
                    binding.nameEditText.setText(queryTxt)
                }
                "02" -> {
                    binding.cardNoEditText.setText(queryTxt)
                }
                "04" -> {
                    binding.emailEditText.setText(queryTxt)
                }
                else -> {
                    binding.phoneEditText.setText(queryTxt)
                }
            }
        }
        // Strips newline, carriage return and space characters from each edit. It returns null to
        // accept the input unchanged when nothing was removed, so pasting "a b\n" inserts "ab"
        // while "ab" passes through as typed.
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            if (source == null) {
                return@InputFilter null
            }
            val sb = StringBuilder()
            for (i in start until end) {
                val c = source[i]
                if (c != '\n' && c != '\r' && c != ' ') {
                    sb.append(c)
                }
            }
            if (sb.length != end - start) { //去掉换行和空格后长度改变，返回过滤结果
                "$sb"
            } else null
        }
        // The whitespace filter runs first, so the 50-character limit counts the stripped text.
        binding.emailEditText.filters = arrayOf(filter, InputFilter.LengthFilter(50))
        binding.firstNameEditText.filters = arrayOf(filter, InputFilter.LengthFilter(50))

        // Tapping either name field opens a text input dialog instead of editing in place.
        binding.firstNameEditText.setOnClickListener(this)
        binding.nameEditText.setOnClickListener(this)

        // Runs once the fragment lifecycle reaches CREATED. Each suspend query completes before
        // the next step starts.
        lifecycleScope.launchWhenCreated {
            loadPromoterList()
            // The label row is shown, and label data loaded, only when this permission check
            // passes.
            if (AppPermissionHelps.actionCheckPermission("501139")) {
                binding.labelRl.visibility = View.VISIBLE
                DataManager.getInstance().loadShopMemberInfo {
                    if (it.success) {
                        val obj = it.obj
                        shopVipInfoModel = obj as ShopVipInfoModel
                    }
                }
            } else {
                binding.labelRl.visibility = View.GONE
            }
            // Only fields with a non-empty rmkName get a view. submit reads the children back in
            // the same order they are added here.
            val list = queryMchntReserveFields() //查询扩展字段
            list?.let {
                for (model in it) {
                    if (!TextUtils.isEmpty(model.rmkName)) {
                        val defineView = VipDefineFieldView(model, requireActivity())
                        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT values: full width,
                        // natural height.
                        binding.defineFieldLl.addView(defineView, LinearLayout.LayoutParams(-1, -2))
                    }
                }
            }

            val memberLevelInfo = queryMemberLevelInfo() //会员等级
            // A null result leaves the level row as it is. An empty list hides it, and a non-empty
            // list preselects the first entry.
            memberLevelInfo?.let {
                levelInfos.clear()
                levelInfos.addAll(it)
                if (levelInfos.isNotEmpty()) {
                    binding.levelLl.visibility = View.VISIBLE
                    selectMemberLevel = levelInfos[0] //默认选中首位
                    binding.levelTv.text = selectMemberLevel?.levelName
                } else {
                    binding.levelLl.visibility = View.GONE
                }
            }
        }

        binding.titleLeftIv.setOnClickListener(this)
        binding.cancelTextview.setOnClickListener(this)
        binding.subitTextView.setOnClickListener(this)
        binding.levelLl.setOnClickListener(this)
        binding.birdayTextView.setOnClickListener(this)
        binding.boyLinearL.setOnClickListener(this)
        binding.girlLinearL.setOnClickListener(this)
        // If labels have not loaded yet, the popup gets the queryLabelInfo of the initial empty
        // model.
        binding.labelRl.setOnClickListener {
            KeyboardUtils.hideInput(binding.phoneEditText)
            DialogUtils.showTagPopWindow(
                requireContext(),
                binding.labelRl,
                shopVipInfoModel.queryLabelInfo,
                labelSelectListener
            )
        }
        // Fast repeat taps are ignored. The current promoter, if any, is passed as a single-item
        // selection list.
        binding.promoterRl.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            KeyboardUtils.hideInput(binding.phoneEditText)
            val tips = I18nUtils.getString(R.string.vip_please_select_promoter)
            val selectFragment = SelectFragment.newInstance(false, tips)
            val list = ArrayList<PromoterModel>()
            selectPromoterModel?.let {
                list.add(it)
            }
            selectFragment.setData(promoterModelList, list)
            selectFragment.showNow(childFragmentManager, "selectPromoter")
            selectFragment.listener = PromoterSelectListener(this)
        }
        // The birthday defaults to today in the same yyyy-MM-dd pattern that the date picker
        // writes back.
        val format = SimpleDateFormat("yyyy-MM-dd")
        binding.birdayTextView.text = format.format(Date())
        binding.experienceEt.addTextChangedListener(DigitOnlyTextWatcher())
    }

    /**
     * On success it replaces the promoter list and shows the promoter row only when that list is
     * non-empty. On failure the list and the row stay as they were.
     */
    private fun loadPromoterList() {
        DataManager.getInstance().loadShopPromoterList {
            if (it.success){
                promoterModelList.clear()
                promoterModelList.addAll(it.obj as Collection<PromoterModel>)
                binding.promoterRl.visibility =
                    if (promoterModelList.isEmpty()) View.GONE else View.VISIBLE
            }
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            // Opens an input dialog with the current text, a 50-character cap and the given title.
            // The returned string replaces the field's text.
            R.id.firstNameEditText -> {
                DialogUtil.showInputStrDialog(
                    requireContext(),
                    binding.firstNameEditText.text.toString(),
                    I18nUtils.getString(R.string.qing_shu_ru),
                    50,
                    I18nUtils.getString(R.string.xing),
                    InputType.TYPE_TEXT_FLAG_MULTI_LINE
                ) {
                    binding.firstNameEditText.setText(it)
                }
            }
            R.id.nameEditText -> {
                DialogUtil.showInputStrDialog(
                    requireContext(),
                    binding.nameEditText.text.toString(),
                    I18nUtils.getString(R.string.qing_shu_ru),
                    50,
                    binding.nameTipTv.text.toString(),
                    InputType.TYPE_TEXT_FLAG_MULTI_LINE
                ) {
                    binding.nameEditText.setText(it)
                }
            }
            // The back icon and the cancel button both close the dialog without saving.
            R.id.titleLeftIv, R.id.cancelTextview -> {
                dismiss()
            }

            R.id.levelLl -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                // Hides the keyboard before the dropdown opens, so the dropdown is not covered.
                KeyboardUtils.hideInput(binding.cardNoEditText, requireContext()) //取消手机号码和会员的键盘
                selectMemberLevel(binding.levelTv, levelInfos)
            }

            R.id.birdayTextView -> {
                XLog.d("修改生日")
                // Focus is cleared from the text fields so that no field keeps focus or an open
                // keyboard while the picker is shown.
                binding.phoneEditText.clearFocus()
                binding.cardNoEditText.clearFocus()
                binding.nameEditText.clearFocus()
                binding.pwdEditText.clearFocus()
                binding.cpwdEditText.clearFocus()
                selectBirthday()
            }

            // Each sex row sets sex and swaps the two check icons so that exactly one icon appears
            // selected.
            R.id.boyLinearL -> {
                sex = "1"
                binding.boyIv.setImageResource(R.mipmap.pic_new_select)
                binding.girlIv.setImageResource(R.mipmap.pic_new_no_select)
            }

            R.id.girlLinearL -> {
                sex = "2"
                binding.boyIv.setImageResource(R.mipmap.pic_new_no_select)
                binding.girlIv.setImageResource(R.mipmap.pic_new_select)
            }

            R.id.subitTextView -> {
                submit()
            }

        }
    }

    /**
     * Starts the picker at the date currently shown. The text plus " 18:00" is parsed by
     * DateFormatUtils.str2Long into the calendar. The picker's month is zero-based, so month index
     * 0 and day 5 are written as "-01-05".
     */
    fun selectBirthday() {
        val calender = Calendar.getInstance()
        var defaultDateTime = binding.birdayTextView.text?.toString() + " 18:00"
        if (!TextUtils.isEmpty(defaultDateTime)) {
            val long = DateFormatUtils.str2Long(defaultDateTime, false, false)
            calender.timeInMillis = long
        }
        val datepickerDialog = DatePickerDialog(
            requireContext(),
            { view, year, month, dayOfMonth ->
                val date = String.format("%04d-%02d-%02d", year, month + 1, dayOfMonth)
                binding.birdayTextView.text = date
            },
            calender.get(Calendar.YEAR),
            calender.get(Calendar.MONTH),
            calender.get(Calendar.DAY_OF_MONTH)
        )


        // Limiting the picker to the current time prevents choosing a birthday in the future.
        datepickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datepickerDialog.show()

    }


    /**
     * 处理筛选的内容列表
     */
    private fun handleScreenListView(
        contentView: View,
        textView: TextView,
        list: List<MemberLevelInfo>
    ) {
        // Fills the popup's RecyclerView with a vertical list of levels. MemberLevelAdapter
        // receives the fragment and the target TextView.
        val lvRecyView =
            contentView.findViewById<View>(R.id.recyclerView) as RecyclerView
        val mLinearLayoutManager = LinearLayoutManager(requireContext())
        mLinearLayoutManager.orientation = (LinearLayoutManager.VERTICAL)
        lvRecyView.layoutManager = mLinearLayoutManager
        val mAdapter = MemberLevelAdapter(list, this, textView) //会员等级列表
        lvRecyView.adapter = mAdapter
    }

    /**
     * The popup matches the width of the target TextView and is 40dp tall per row, capped at 4
     * rows: 6 levels give 160dp and 2 give 80dp. It is not focusable and is shown 2px below the
     * view.
     */
    private fun selectMemberLevel(view: TextView, list: List<MemberLevelInfo>) {
        val contentView =
            LayoutInflater.from(requireContext()).inflate(R.layout.pop_more_list, null)
        handleScreenListView(contentView, view, list)
        memberLevelPW = CustomPopWindow.PopupWindowBuilder(requireContext())
            .setView(contentView)
            .setFocusable(false)
            .size(view.measuredWidth, ViewHelps.dipToPx(40f) * if (list.size > 4) 4 else list.size)
            .create()
            .showAsDropDown(view, 0, 2)
        memberLevelPW?.popupWindow?.setOnDismissListener {

        }
    }

    /**
     * Suspends until the continuation passed to QueryMemberLevelInfoCallback is resumed.
     * Cancelling the caller's coroutine also cancels this wait.
     */
    private suspend fun queryMemberLevelInfo() =
        suspendCancellableCoroutine<List<MemberLevelInfo>?> {
            DataManager.getInstance().queryMemLevelInfoList(QueryMemberLevelInfoCallback<Any>(it))
        }

    /**
     * 查询扩展字段
     */
    suspend fun queryMchntReserveFields() =
        suspendCancellableCoroutine<List<MchntReserveFieldModel>?> {
            // An empty list in an AtomicReference is handed to the callback together with the
            // continuation.
            val objects = AtomicReference<MutableList<MchntReserveFieldModel>?>(ArrayList())
            DataManager.getInstance().queryMchntReserveFields(
                QueryMchntReserveFieldsCallback<Any>(objects, it)
            )
        }


    /**
     * Checks run in this order: phone or card, card rules, password, name, email. Each failure
     * shows a toast and returns before any request is sent. Only after all checks pass are the
     * params assembled and posted.
     */
    private fun submit() {
        val params = RegsiterCustomerParams();
        var phone = binding.phoneEditText.text.toString()
        val cardNo = binding.cardNoEditText.text.toString()

        // At least one of phone or card number is required.
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(cardNo)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.vip_toast_input_card_or_phone))
            return
        }

        val phoneAreaCode = binding.phoneAreaView.getPhoneAreaCode()
        // Outside area code "86", a non-empty phone gets the area code prefixed, so code "1" and
        // phone "5551234" are sent as "15551234". With "86", the phone is sent as typed and card
        // numbers are checked instead.
        if ("86" != phoneAreaCode) {
            if (!TextUtils.isEmpty(phone)) {
                phone = phoneAreaCode + phone
            }
        } else {
            if (!TextUtils.isEmpty(cardNo)) {
                // Rejected card numbers are all-digit ones of length 11, ones containing a letter
                // that are longer than 10, and any of length 17. For example, "AB12345678901" is
                // 13 characters with letters and is rejected.
                if (StringHelp.isDigit(cardNo) && cardNo.length == 11) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.shi_ti_ka_hao_zhang_du_bu_neng_deng_yu) + "11")
                    return
                } else if (StringHelp.hasLetter(cardNo) && cardNo.length > 10) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.shi_ti_ka_hao_bao_han_zi_mu_dzhang_du_bu_neng_da_yu_yiling))
                    return
                } else if (cardNo.length == 17) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.shi_ti_ka_hao_zhang_du_bu_neng_deng_yu) + "17")
                    return
                }
            }
        }


        params.levelValue = selectMemberLevel?.levelValue ?: 1
        val experience: String = binding.experienceEt.text.toString()
        if (!TextUtils.isEmpty(experience)) {
            // The experience text goes through AmtHelps to a BigDecimal, and toInt drops any
            // fraction, so "12.9" becomes 12.
            params.experience = AmtHelps.strToBigDecimal(experience).toInt()
        }
        params.offlineCardNo = cardNo
        params.phone = phone

        var password = binding.pwdEditText.text.toString()
        var cpassword = binding.cpwdEditText.text.toString()
        // The password is optional. If given, it needs at least 6 characters and a matching
        // confirmation.
        if (TextUtils.isEmpty(password)) {
            password = ""
        } else {
            if (password.length < 6) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.hui_yuan_zhi_fu_mi_ma_bu_xiao_yu_liuwei))
                return
            }
            if (TextUtils.isEmpty(cpassword)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_zai_ci_shu_ru_hui_yuan_zhi_fu_mi_ma))
                return
            }
            if (password != cpassword) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ru_mi_ma_bu_yi_zhi_dqing_que_ren))
                return
            }
        }
        // A confirmation without a password is also rejected, and the password field's hint is
        // shown as the toast.
        if (!TextUtils.isEmpty(cpassword) && TextUtils.isEmpty(password)) {
            AppInfoUtils.toast(binding.pwdEditText.hint.toString())
            return
        }
        params.pwd = password

        val userName = binding.nameEditText.text.toString()
        // The name is required only for non-abroad merchants. This check reads the flag from
        // LoginCtrl again instead of using isAbroad.
        if (TextUtils.isEmpty(userName)) {
            val instance = LoginCtrl.getInstance()
            val abroadMchntFlag = instance?.userModel?.isAbroadMchntFlag == true
            if (!abroadMchntFlag) {
                AppInfoUtils.toast(binding.nameEditText.hint.toString())
                return
            }
        }

        val birdayTextView = binding.birdayTextView.text.toString()

        params.userName = userName
        params.sex = sex
        params.userbirth = birdayTextView

        val email = binding.emailEditText.text.toString()
        // The email is optional, and its format is checked only when one is entered.
        if (email.isNotEmpty()) {
            if (!StringHelp.emailFormat(email)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_zheng_que_de_you_xiang_ge_shi))
                return
            }
        }
        params.email = email

        params.firstName = binding.firstNameEditText.text.toString()
        selectPromoterModel?.let {
            params.promoterNo = it.promoterNo
        }

        // Clearing the list first stops reserve values from being added twice. Every child of
        // defineFieldLl is added by initView as a VipDefineFieldView, which is why the cast holds.
        params.reservelistStr.clear()
        //扩展字段
        val count = binding.defineFieldLl.childCount
        if (count > 0) {
            for (i in 0 until count) {
                val childAt = binding.defineFieldLl.getChildAt(i)
                childAt?.let {
                    val vipDefineFieldView = it as VipDefineFieldView
                    params.reservelistStr.add(vipDefineFieldView.data)
                }
            }
        }

        // Selected labels are matched back to the loaded label models by name. Each model whose
        // name is in the set is sent with its value and type.
        for (labeModel in shopVipInfoModel.queryLabelInfo) {
            if (labeShowNameSet.contains(labeModel.labelName)) {
                val vipLabel =
                    UpdateMemberInfoParams.VipLabel(labeModel.labelValue, labeModel.labelType)
                params.labelInfoJson.add(vipLabel)
            }
        }

        // A progress dialog is shown before the request, and the callback dismisses it first,
        // whether or not the request succeeded.
        ActivityManager.getInstance().showDialog("", true)
        DataManager.getInstance().regsiterCustomer(params) {
            ActivityManager.getInstance().dismissDialog()
            if (it.success) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.success))
                // The phone takes precedence over the card number when both are set. Non-abroad
                // merchants report "phone_card" for either, while abroad merchants report "01" for
                // a phone or "02" for a card.
                if (!TextUtils.isEmpty(params.phone)) {
                    if (isAbroad) {
                        listener?.callBack("01", params.phone)
                    } else {
                        listener?.callBack("phone_card", params.phone)
                    }
                } else if (!TextUtils.isEmpty(params.offlineCardNo)) {
                    if (isAbroad) {
                        listener?.callBack("02", params.offlineCardNo)
                    } else {
                        listener?.callBack("phone_card", params.offlineCardNo)
                    }
                } else if (params.email.isNotEmpty() && isAbroad) {
                    listener?.callBack("04", params.offlineCardNo)
                }
                dismiss()
            } else {
                AppInfoUtils.toast(it.msg)
            }
        }
    }


    /**
     * Clearing the scanner listener keeps scans from reaching a paused dialog. Any open level
     * dropdown is dismissed as well.
     */
    override fun onPause() {
        InputScannerManager.getInstance().setOnScannerListener(null)
        super.onPause()
        memberLevelPW?.dissmiss()
    }

    /**
     * The card number is written only while the fragment is attached.
     */
    fun setReadCardNo(cardNo: String) {
        if (isAdded) {
            binding.cardNoEditText?.let { it.setText(cardNo) }
        }
    }

    override fun onResume() {
        super.onResume()
        InputScannerManager.getInstance().setOnScannerListener(this)
    }

    /**
     * Empty codes are ignored, and codes over 50 characters show a toast. A code arriving within
     * 2000ms of the last accepted one is dropped without updating scanTime. Accepted codes replace
     * the card number, and the cursor moves to the end when the field takes focus.
     */
    override fun onScannerResult(code: String) {
        if (TextUtils.isEmpty(code)) {
            return
        }
        if (code.length > 50) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.ma_zhang_du_chao_guo_wulingwei_dsao_ma_shi_bai_iii))
            return
        }
        if (System.currentTimeMillis() - this.scanTime < SCAN_SPACE_SCOIND) {
            return
        }
        scanTime = System.currentTimeMillis()
        binding.cardNoEditText.setText(code)
        if (binding.cardNoEditText.requestFocus()) {
            val length = code.length
            binding.cardNoEditText.setSelection(length)
        }
    }


    companion object {
        fun newInstance() = RegisterVipFragment()
    }

    /**
     * type uses the same strings that initView accepts as queryType, so the caller can pass the
     * result straight back as a new query.
     */
    interface RegisterListener {
        fun callBack(type: String, queryTxt: String)
    }

}
