/*
 * Shows an edit form for one member record that arrives as an Intent extra, fills it from that
 * model and sends the edited values back through DataManager. The flag isAbroadMchntFlag on the
 * logged-in user decides in initViews whether the email and first-name rows appear and which title
 * the name row uses. initViews also requests the merchant's reserve fields, and each returned
 * field gets its own row in reserveFieldContainer. Those rows are tracked in reserveFieldHolders,
 * and submitUpdateInfo reads them when it builds UpdateMemberInfoParams. A successful save posts
 * VipUpdateMessage on EventBus and closes the screen; a failed one shows the server message and
 * leaves the form open.
 */
package com.talvatia.pay.saas.activity.vip

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ActivtyChangeVipInfoBinding
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.jarmodel.member.MemberRmkValue
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.message.VipUpdateMessage
import com.talvatia.pay.saas.params.UpdateMemberInfoParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import org.greenrobot.eventbus.EventBus

class ChangeVipInfoActivity : BaseActivity(){
    /**
     * Assigned in onCreate; any access before that throws because the property is lateinit.
     */
    lateinit var binding:ActivtyChangeVipInfoBinding

    /**
     * Read from the launching Intent in onCreate; initViews and submitUpdateInfo later dereference
     * it with !!.
     */
    var vipModel: MemberInfoModel?= null

    // 保留字段相关
    private var reserveFieldModels: List<MemberRmkValue> = ArrayList()
    /**
     * Holds one entry per rendered row, in render order, and is rebuilt on every reload;
     * submitUpdateInfo walks it by index, so positions 0 and 1 become rmkFild1Value and
     * rmkFild2Value.
     */
    private val reserveFieldHolders: MutableList<ReserveFieldHolder> = ArrayList()

    /**
     * Links one inflated row to its source model; originalValue is the text the row started with
     * and is the baseline for change detection.
     */
    private class ReserveFieldHolder {
        lateinit var titleTv: TextView
        lateinit var valueEt: EditText
        lateinit var model: MemberRmkValue
        var originalValue: String = ""
    }

    companion object{
        /**
         * The model goes in under the "_model" key, so MemberInfoModel must match a putExtra
         * overload (Parcelable or Serializable) for this call to compile.
         */
        fun toThere(act:Activity, model: MemberInfoModel){
            val intent = Intent()
            intent.setClass(act, ChangeVipInfoActivity::class.java)
            intent.putExtra("_model", model)
            act.startActivity(intent)
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)

        binding = ActivtyChangeVipInfoBinding.inflate(layoutInflater)
        // The cast is to a nullable type, so a null result leads to finish() instead of a cast
        // failure.
        vipModel = getModel() as MemberInfoModel?
        if (vipModel == null){
            finish()
        }
        setContentView(binding?.root)
    }

    override fun initViews() {

        // 判断是否为离岸商户
        val userModel = LoginCtrl.getInstance()?.userModel
        // Comparing with == true treats a missing user model or a null flag as a regular merchant.
        val isAbroadMchnt = userModel?.isAbroadMchntFlag == true

        if (isAbroadMchnt) {
            // 离岸商户：显示邮箱和名，名字字段改名为"名"
            binding.emailLl.visibility = View.VISIBLE
            binding.firstNameLl.visibility = View.VISIBLE
            binding.nameTv.text = I18nUtils.getString(R.string.ming)
            binding.nameEt.hint = I18nUtils.getString(R.string.qing_shu_ru_ming)
        } else {
            // 普通商户：隐藏邮箱和名，名字字段的标题改为"姓名"
            binding.emailLl.visibility = View.GONE
            binding.firstNameLl.visibility = View.GONE
            binding.nameTv.text = I18nUtils.getString(R.string.name)
            binding.nameEt.hint = I18nUtils.getString(R.string.qing_shu_ru_xing_ming)
        }

        binding.titleBaseView.setLeftClickListener{
            KeyboardUtils.hideInput(binding.nameEt, this)
            finish()
        }

        // A member that already has a phone shows it locked, so submitUpdateInfo later sends an
        // empty phone for them; with no phone, the forgot-password link is hidden.
        if (TextUtils.isEmpty(vipModel?.getPhone()) == true){
            binding.forgetPwdTv.visibility = View.GONE
        }else {
            binding.phoneEt.setText(vipModel?.getPhone())
            binding.phoneEt.isEnabled = false
        }
        binding.nameEt.setText(vipModel?.realName)
        binding.cardNoEt.setText(vipModel?.offlineCardNo)
        // Null or empty email becomes an empty string before it reaches setText.
        binding.emailEt.setText(if (TextUtils.isEmpty(vipModel?.email) == true)"" else vipModel?.email)
        binding.firstNameEt.setText(if (TextUtils.isEmpty(vipModel?.firstName) == true)"" else vipModel?.firstName)

        // 给邮箱和名输入框添加空格过滤
        val noSpaceFilter = InputFilter { source, start, end, dest, dstart, dend ->
            if (source == null) return@InputFilter null
            // Rebuilds the inserted range [start, end) without spaces, carriage returns or line
            // feeds.
            val sb = StringBuilder()
            for (i in start until end) {
                val char = source[i]
                // 过滤空格、回车、换行
                if (char != '\n' && char != '\r' && char != ' ') {
                    sb.append(char)
                }
            }
            // Example: pasting "a b\n" gives start 0 and end 4 but "ab" has length 2, so "ab" is
            // inserted. Typing "x" keeps length 1, and null accepts the input unchanged.
            if (sb.length != end - start) {
                // 有被过滤的字符，返回过滤后的字符串
                sb.toString()
            } else {
                // 没有需要过滤的字符，返回null表示不过滤
                null
            }
        }
        // Filters run in array order, so spaces are stripped first and LengthFilter then caps the
        // remaining text at 50 characters.
        binding.emailEt.filters = arrayOf(noSpaceFilter, InputFilter.LengthFilter(50))
        binding.firstNameEt.filters = arrayOf(noSpaceFilter, InputFilter.LengthFilter(50))

        // The old-password row appears only when the member already has a payment password;
        // submitUpdateInfo asks for it under the same condition.
        binding.originPwdLL.visibility = if(vipModel!!.hasUserPwd()) View.VISIBLE else View.GONE

        // Every listener routes to onClick; name and first-name fields open input dialogs when
        // tapped.
        binding.forgetPwdTv.setOnClickListener(this)
        binding.cancelTextview.setOnClickListener(this)
        binding.subitTextView.setOnClickListener(this)
        binding.nameEt.setOnClickListener(this)
        binding.firstNameEt.setOnClickListener(this)

        // 加载商户保留字段列表
        loadReserveFields()
    }

    /**
     * 加载商户保留字段列表
     */
    private fun loadReserveFields() {
        // With no openId no request is made, the container stays empty and submission sends an
        // empty reserve list.
        val openId = vipModel?.openId
        if (openId != null) {
            DataManager.getInstance().queryMchntReserveFieldsBack(openId,
                object : OnDataListener<Any> {
                    override fun callBack(status: HttpStatus<Any>?) {
                        status?.let {
                            // A failed response leaves the current rows as they are. A successful
                            // response whose obj is not a list yields an empty list and clears the
                            // rows.
                            if (it.success == true) {
                                @Suppress("UNCHECKED_CAST")
                                val list = it.obj as? MutableList<MemberRmkValue>
                                reserveFieldModels = list ?: ArrayList()
                                initReserveFieldViews()
                            }
                        }
                    }
                })
        }
    }

    /**
     * 动态初始化保留字段视图
     */
    private fun initReserveFieldViews() {
        // 清除旧视图
        binding.reserveFieldContainer.removeAllViews()
        // Views and holders are cleared together so the holder index stays aligned with the rows
        // on screen.
        reserveFieldHolders.clear()

        if (reserveFieldModels.isEmpty()) {
            return
        }

        val inflater = LayoutInflater.from(this)
        for (model in reserveFieldModels) {
            // 过滤掉 rmkName 为空的字段
            if (TextUtils.isEmpty(model.rmkName)) {
                continue
            }

            // Passing the container with attachToRoot false applies the item's layout params
            // without attaching it; addView below attaches it.
            val itemView = inflater.inflate(
                R.layout.item_reserve_field,
                binding.reserveFieldContainer,
                false
            )

            val holder = ReserveFieldHolder()
            holder.titleTv = itemView.findViewById(R.id.reserveFieldTitle)
            holder.valueEt = itemView.findViewById(R.id.reserveFieldValue)
            holder.model = model
            // A null rmkAddValue starts the row empty, and an unedited row then compares equal to
            // "".
            holder.originalValue = model.rmkAddValue ?: ""

            holder.titleTv.text = model.rmkName
            holder.valueEt.setText(holder.originalValue)

            binding.reserveFieldContainer.addView(itemView)
            reserveFieldHolders.add(holder)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // super.onClick runs first, and only then is the tapped view matched against the bound
        // views.
        if(v == binding.cancelTextview)
            finish()
        else if (v == binding.firstNameEt){
            // The dialog caps input at 50 characters and writes the result back into the field;
            // the name dialog takes its title from the hint chosen in initViews.
            DialogUtil.showInputStrDialog(this, binding.firstNameEt.text.toString(),I18nUtils.getString(R.string.qing_shu_ru_xing), 50, I18nUtils.getString(R.string.xing), InputType.TYPE_CLASS_TEXT, false){
                content ->
                binding.firstNameEt.setText(content)
            }
        }else if(v == binding.nameEt){
            DialogUtil.showInputStrDialog(this, binding.nameEt.text.toString(), I18nUtils.getString(R.string.qing_shu_ru_ming), 50, binding.nameEt.hint.toString(), InputType.TYPE_CLASS_TEXT, false){
                content ->
                binding.nameEt.setText(content)
            }
        }
        else if(v == binding.subitTextView){
            // Repeated fast taps are dropped so a single submission is sent.
            if (ClickUtils.isFastDoubleClick())
                return
            KeyboardUtils.hideInput(binding.nameEt, this)
            submitUpdateInfo()
        }else if(v == binding.forgetPwdTv){
            if (ClickUtils.isFastDoubleClick()) return
            DialogUtils.showForgetMemberDialog(this, vipModel)
        }
    }

    override fun onDestroy() {
        // The keyboard is hidden before the base teardown runs.
        KeyboardUtils.hideInput(binding.nameEt, this)
        super.onDestroy()
    }

    /**
     * Runs its checks in order: card number, password trio, then email. Each failed check shows a
     * toast and returns before any request is made.
     */
    private fun submitUpdateInfo(){
        val phone = binding.phoneEt.text.toString()
        val offlineCardNo = binding.cardNoEt.text.toString()
        val realName = binding.nameEt.text.toString()

        /***
         * 实体卡号验证：纯数字时长度不能等于11；包含字母时长度不能大于10；长度不能等于17
         */
        if (binding.cardNoEt.isEnabled){
            if (!TextUtils.isEmpty(offlineCardNo)){
                // The first matching branch wins. An 11-character value that isDigit accepts is
                // rejected with length 11 appended to the message. A value of more than 10
                // characters that contains a letter is rejected next. Any other 17-character
                // value, including 17 digits, falls through to the third branch. An empty number
                // skips all checks.
                when {
                    // 纯数字且长度等于11
                    StringHelp.isDigit(offlineCardNo) && offlineCardNo.length == 11 -> {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.shi_ti_ka_hao_zhang_du_bu_neng_deng_yu) + offlineCardNo.length)
                        return
                    }
                    // 包含字母且长度大于10
                    StringHelp.hasLetter(offlineCardNo) && offlineCardNo.length > 10 -> {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.shi_ti_ka_hao_bao_han_zi_mu_dzhang_du_bu_neng_da_yu_yiling))
                        return
                    }
                    // 处理长度等于17的情况
                    offlineCardNo.length == 17 -> {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.shi_ti_ka_hao_zhang_du_bu_neng_deng_yu) + offlineCardNo.length)
                        return
                    }
                }
            }else if (TextUtils.isEmpty(vipModel?.offlineCardNo) != true){
            }
        }


        if (binding.phoneEt.isEnabled){
            if (TextUtils.isEmpty(phone)){
            }
        }

        if (binding.nameEt.isEnabled){
            // 判断是否为离岸商户
            val userModel = LoginCtrl.getInstance()?.userModel
            val isAbroadMchnt = userModel?.isAbroadMchntFlag == true

            TextUtils.equals(if (isAbroadMchnt) "" else binding.nameEt.text.toString(), vipModel?.realName)
        }

        val originPwd = binding.originPwdEt.text.toString()
        var newPwd = binding.newPwdEt.text.toString()
        val confirmPwd = binding.confirmPwdEt.text.toString()
        // The password checks run as soon as any one of the three fields is filled; when all are
        // empty, newPwd is reset to "" and no password change is sent.
        if (!(TextUtils.isEmpty(newPwd)
                        && TextUtils.isEmpty(originPwd)
                        && TextUtils.isEmpty(confirmPwd))){
           // 判断旧密码是否为空
            if (vipModel!!.hasUserPwd()){
                if (TextUtils.isEmpty(originPwd)){
                    AppInfoUtils.toast(binding.originPwdEt.hint.toString())
                    return
                }else if (originPwd.length < 6){
                    AppInfoUtils.toast(I18nUtils.getString(R.string.yuan_hui_yuan_zhi_fu_mi_ma_bu_neng_xiao_yu_liuwei))
                    return
                }

            }

            // Example: a new password "123456" and a confirmation "123465" pass the length check
            // but fail the equality check.
            if (TextUtils.isEmpty(newPwd)){
                AppInfoUtils.toast(binding.newPwdEt.hint.toString())
                return
            }else if (newPwd.length < 6){
                AppInfoUtils.toast(I18nUtils.getString(R.string.hui_yuan_zhi_fu_mi_ma_bu_xiao_yu_liuwei))
                return
            }

            if (TextUtils.isEmpty(confirmPwd)){
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_zai_ci_shu_ru_hui_yuan_zhi_fu_mi_ma))
                return
            }else if (newPwd != confirmPwd){
                AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ru_mi_ma_bu_yi_zhi_dqing_que_ren))
                return
            }
        }else{
            newPwd = ""
        }

        // 验证保留字段是否有变化
        var hasReserveFieldChanged = false
        // Stops at the first row whose current text differs from its originalValue.
        for (holder in reserveFieldHolders) {
            val newValue = holder.valueEt.text.toString()
            if (newValue != holder.originalValue) {
                hasReserveFieldChanged = true
                break
            }
        }

        val params = UpdateMemberInfoParams("")
        // Disabled fields are sent as empty strings; the phone field is disabled whenever a phone
        // was already on record.
        if(!binding.phoneEt.isEnabled)
            params.phone = ""
        else
        params.phone = phone

        if (!binding.nameEt.isEnabled)
            params.userName = ""
        else
            params.userName = realName

        if (!binding.cardNoEt.isEnabled)
            params.offlineCardNo = ""
        else
            params.offlineCardNo = offlineCardNo
        params.openId = vipModel?.openId

        val emailValue = binding.emailEt.text.toString()
        // An empty email is allowed; a non-empty one must pass emailFormat or submission stops
        // here.
        if(emailValue.isNotEmpty() && !StringHelp.emailFormat(emailValue)){
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_zheng_que_de_you_xiang_ge_shi))
            return
        }else
            params.email = if(TextUtils.isEmpty(emailValue)) "" else emailValue
        val firstNameValue = binding.firstNameEt.text.toString()
        params.firstName = if(TextUtils.isEmpty(firstNameValue)) "" else firstNameValue
        // Passwords are UTF-8 bytes encoded with Base64.DEFAULT, which wraps lines. Six bytes such
        // as "123456" encode to 8 characters.
        params.pwd = Base64.encodeToString(newPwd.toByteArray(charset("utf-8")), Base64.DEFAULT)
        params.pwdSure = Base64.encodeToString(confirmPwd.toByteArray(charset("utf-8")), Base64.DEFAULT)
        // oldPwd stays empty unless the member already has a password, which matches the check
        // above.
        val st = if(vipModel!!.hasUserPwd()) Base64.encodeToString(originPwd.toByteArray(charset("utf-8")), Base64.DEFAULT) else ""
        params.oldPwd  = st

        // 清空并设置保留字段列表（用户手动修改后的值）
        params.reservelistStr.clear()
        // The first two rows' edited values are also passed separately. With fewer rows the
        // missing ones stay "".
        var rmkFild1Value = ""
        var rmkFild2Value = ""
        for (i in reserveFieldHolders.indices) {
            val holder = reserveFieldHolders[i]
            val userModifiedValue = holder.valueEt.text.toString()

            // Each entry copies the row model's name, value and add-value and adds the user's
            // edited text as userSetRmkValue.
            val memberRmkValue = MemberRmkValue()
            memberRmkValue.rmkName = holder.model.rmkName
            memberRmkValue.rmkValue = holder.model.rmkValue
            memberRmkValue.rmkAddValue = holder.model.rmkAddValue
            memberRmkValue.userSetRmkValue = userModifiedValue
            params.reservelistStr.add(memberRmkValue)

            // 前两个保留字段的值另外单独传入
            when (i) {
                0 -> rmkFild1Value = userModifiedValue
                1 -> rmkFild2Value = userModifiedValue
            }
        }

        // The progress dialog is shown before the request and is dismissed in the callback on both
        // the success and failure paths.
        ActivityManager.getInstance().showDialog("",true)
        DataManager.getInstance().applementMemInfo(params, rmkFild1Value, rmkFild2Value, OnDataListener<Any> {
            status ->
            if (status!!.success == true){
                // Subscribers to VipUpdateMessage receive the member's openId before the screen
                // finishes.
                EventBus.getDefault().post(VipUpdateMessage("",vipModel?.openId))
                finish()
            }else{
                AppInfoUtils.toast(status.msg)
            }
            // Runs after finish() or the toast, so the dialog closes in both cases.
            ActivityManager.getInstance().dismissDialog()
        })
    }
}
