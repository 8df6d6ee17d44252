/*
 * Runs an attendance check-in screen that allows checking in only on an approved Wi-Fi network and
 * sends the device location with each check-in. Once location permission is granted, getShiftData
 * loads the shift and Wi-Fi configuration, and checkConfig validates and stores it.
 * checkCurrentShift restores the shift saved for this user, or showSelectShiftDialog asks the user
 * to pick one. getUserAttendanceStatus then loads the server status and updateAllUI redraws the
 * screen. Tapping the check-in button runs startLocation and then submitCheckIn, either directly
 * or through a dialog for flexible shifts, and a successful submit reloads the status. The
 * lateinit fields are filled in that order, so click handlers and the clock check isInitialized
 * first.
 */
package com.talvatia.pay.saas.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.amap.api.location.AMapLocation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityCheckInBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.http.HttpUtils
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.CheckInShiftData
import com.talvatia.pay.saas.model.CheckInShiftResponseData
import com.talvatia.pay.saas.model.CheckInUserStatusData
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.DateUtil
import com.talvatia.pay.saas.utils.LocationCtrl
import com.talvatia.pay.saas.utils.MmkvUtil
import com.talvatia.pay.saas.views.CheckInShiftDataSelectDialog
import com.talvatia.pay.translate.I18nUtils

class CheckInActivity : BaseActivity() {

    private lateinit var mBinding: ActivityCheckInBinding
    /**
     * Shift and Wi-Fi configuration, assigned only by checkConfig after it has verified that both
     * shifts and wifis are non-empty.
     */
    private lateinit var mShiftResData: CheckInShiftResponseData
    /**
     * Shift used in status queries and submissions, taken either from the current server list in
     * checkCurrentShift or from the selection dialog.
     */
    private lateinit var mCurrentShiftData: CheckInShiftData
    /**
     * Server attendance status; its initialization marks the end of loading, which the check-in
     * click handler and the clock loop both test.
     */
    private lateinit var mCheckInStatusData: CheckInUserStatusData

    companion object {
        fun toThere() {
            // The application context is not an Activity, so Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
            val intent = Intent(CustomApplicaiton.applicaiton, CheckInActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            CustomApplicaiton.applicaiton.startActivity(intent)
        }

        /**
         * 上一次选择的shift data
         */
        const val SP_KEY_CHECK_IN_SHIFT_DATA = "sp_key_check_in_shift_data"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)

        mBinding = ActivityCheckInBinding.inflate(this.layoutInflater)
        setContentView(mBinding.root)
    }

    override fun initViews() {
        // Nothing is fetched here; loading starts only in onPermissionsGranted, and a denial
        // closes the screen.
        appRequestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION),this.getString(R.string.permission_prompt_location), 1)

        // Starts a clock loop that reschedules itself every second for the life of the view.
        updateTimeUI()
        mBinding.tvShiftInfo.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // The shift list exists only after checkConfig succeeds, and showSelectShiftDialog
            // relies on it being non-null.
            if (!this::mShiftResData.isInitialized) return@setOnClickListener
            showSelectShiftDialog()
        }
        mBinding.layoutCheckIn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // Blocks check-in until a status has loaded, because submitCheckIn reads workDate and
            // checkType from it.
            if (!this::mCheckInStatusData.isInitialized) return@setOnClickListener
            startLocation()
        }
    }

    private fun updateTimeUI() {
        // The next tick is scheduled before the early return, so the loop keeps running while
        // status loads and starts showing the time on the first tick after mCheckInStatusData is
        // set.
        mBinding.tvCheckInTime.postDelayed({
            updateTimeUI()
        }, 1000)

        if (!this::mCheckInStatusData.isInitialized) return

        mBinding.tvCheckInTime.text = DateUtil.getCurrentDate("HH:mm:ss")

    }

    /**
     * 获取班次数据
     */
    private fun getShiftData() {
        // There are three outcomes: a bad configuration closes the screen, a missing or stale
        // saved shift opens the picker, and otherwise the status is loaded.
        DataManager.getInstance().getCheckInfShiftData {
            if (!checkConfig(it)) {
                ActivityManager.getInstance().dismissDialog()
                finish()
                return@getCheckInfShiftData
            }
            if (!checkCurrentShift()) {
                ActivityManager.getInstance().dismissDialog()
                // The picker's callback continues with getUserAttendanceStatus, so loading resumes
                // once a shift is chosen.
                showSelectShiftDialog()
                return@getCheckInfShiftData
            }
            getUserAttendanceStatus()
        }
    }

    /**
     * 验证班次数据和wifi数据是否已经配置
     */
    private fun checkConfig(httpStatus: HttpStatus<CheckInShiftResponseData>?): Boolean {
        // Checks run in order (request failure, no shifts, no Wi-Fi entries), each with its own
        // toast. The first failure returns false and the caller finishes the activity.
        if (httpStatus == null || !httpStatus.success) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.da_ka_ban_ci_xin_xi_qing_qiu_shi_bai))
            return false
        }
        if (httpStatus.obj == null || httpStatus.obj.shifts.isNullOrEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.da_ka_ban_ci_xin_xi_pei_zhi_wei_kong_dqing_jian_cha_pei_zhi))
            return false
        }
        if (httpStatus.obj.wifis.isNullOrEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.da_ka_wifipei_zhi_wei_kong_dqing_jian_cha_pei_zhi))
            return false
        }
        mShiftResData = httpStatus.obj
        return true
    }

    /**
     * 是否已经选择了班次
     */
    private fun checkCurrentShift(): Boolean {
        val mmkvByUser = MmkvUtil.getMMKVByUser()
        // Reads from user-scoped MMKV, so each logged-in user keeps a separate saved shift. A null
        // value means no shift was ever chosen.
        val spStr = mmkvByUser.getString(SP_KEY_CHECK_IN_SHIFT_DATA, null)
        if (spStr == null) return false
        val spShiftData = ObjectJsonMapper.parseJsonObject(spStr, CheckInShiftData::class.java)
        // The saved shift is matched to the current list by shiftId. For example, if saved id 7 is
        // missing from the list, the "removed" toast is shown; if it is present but isSameShift
        // returns false, the "changed" toast is shown.
        val nowShiftData = mShiftResData.shifts?.find { it.shiftId == spShiftData.shiftId }
        if (nowShiftData == null) {
            AppInfoUtils.toast(
                I18nUtils.getString(
                    R.string.yisyi_bei_yi_chu_dqing_zhong_xin_xuan_ze_ban_ci, spShiftData.name
                )
            )
            return false
        }
        if (!spShiftData.isSameShift(nowShiftData)) {
            AppInfoUtils.toast(
                I18nUtils.getString(
                    R.string.yisxin_xi_yi_bian_hua_dqing_zhong_xin_xuan_ze_ban_ci,
                    spShiftData.name
                )
            )
            return false
        }
        // The server's current copy is kept rather than the saved JSON, so later requests use
        // up-to-date shift fields.
        mCurrentShiftData = nowShiftData
        return true
    }

    /**
     * 获取当前用户的考勤状态
     */
    private fun getUserAttendanceStatus() {
        // Runs before queryDate is read below, so any change it makes is included in the request.
        mCurrentShiftData.updateQueryDate()
        val httpParams = HttpUtils.getSPHttpParams()
        // A shiftId is sent only when it is positive; otherwise the shift is identified by name
        // alone. submitCheckIn follows the same rule.
        if (mCurrentShiftData.shiftId > 0) httpParams.put("shiftId", mCurrentShiftData.shiftId)
        httpParams.put("name", mCurrentShiftData.name)
        httpParams.put("queryDate", mCurrentShiftData.queryDate)
        DataManager.getInstance().getCheckInUserAttendanceStatus(httpParams) {
            // Dismissed on every outcome, which also closes the progress dialog left open by
            // startLocation after a successful submit.
            ActivityManager.getInstance().dismissDialog()
            if (it == null || !it.success) {
                finish()
                AppInfoUtils.toast(I18nUtils.getString(R.string.kao_qin_xin_xi_huo_qu_shi_bai))
                return@getCheckInUserAttendanceStatus
            }
            mCheckInStatusData = it.obj
            updateAllUI()
        }
    }

    private fun updateAllUI() {
        updateCheckInUI()
        updateWifiUI()
        updateShiftUI()
    }

    /**
     * 用户基本信息显示
     */
    private fun updateUserInfoUI() {
        val placeHolder = CustomApplicaiton.appLogo
        Glide.with(CustomApplicaiton.applicaiton)
            .load(LoginCtrl.getInstance().userModel?.merLogo)
            .dontAnimate().fitCenter()
            .transform(RoundedCorners(8))
            .placeholder(placeHolder)
            .error(R.mipmap.default_head)
            .into(mBinding.ivAvatar)
        mBinding.tvUserName.text = LoginCtrl.getInstance().userModel?.username
        mBinding.tvDate.text = mCheckInStatusData.workDate
    }

    private fun updateCheckInUI() {
        // Must run before isUpCheckType below and before submitCheckIn reads checkType, because
        // those depend on the current shift.
        mCheckInStatusData.updateCheckType(mCurrentShiftData)
        mBinding.tvUpStatus.text =
            mCheckInStatusData.getStatusDesc(mCheckInStatusData.checkInStatus)
        if (mCheckInStatusData.isCheckInSuccess(mCheckInStatusData.checkInStatus)) {
            mBinding.ivUpStatus.setImageResource(R.mipmap.check_ok)
        }else{
            mBinding.ivUpStatus.setImageResource(R.mipmap.check_normal)
        }
        mBinding.tvDownStatus.text =
            mCheckInStatusData.getStatusDesc(mCheckInStatusData.checkOutStatus)
        if (mCheckInStatusData.isCheckInSuccess(mCheckInStatusData.checkOutStatus)) {
            mBinding.ivDownStatus.setImageResource(R.mipmap.check_ok)
        }else{
            mBinding.ivDownStatus.setImageResource(R.mipmap.check_normal)
        }

        // Shifts with the value "01" get one generic label. Other shifts show start-work, then
        // off-work, and then an update-off-work label once the check-out status counts as
        // successful.
        if (mCurrentShiftData.isFlexible == "01") {
            mBinding.tvCheckInName.text = I18nUtils.getString(R.string.da_ka)
        } else {
            if (mCheckInStatusData.isUpCheckType()) {
                mBinding.tvCheckInName.text = I18nUtils.getString(R.string.shang_ban_da_ka)
            } else {
                if (mCheckInStatusData.isCheckInSuccess(mCheckInStatusData.checkOutStatus)) {
                    mBinding.tvCheckInName.text = I18nUtils.getString(R.string.geng_xin_xia_ban_ka)
                } else {
                    mBinding.tvCheckInName.text = I18nUtils.getString(R.string.xia_ban_da_ka)
                }
            }
        }
    }

    /**
     * 当前班次显示
     */
    private fun updateShiftUI() {
        // Only fixed ("00") shifts with a positive id show their hours, as name：start～end; all
        // others show just the name.
        if (mCurrentShiftData.shiftId > 0 && mCurrentShiftData.isFlexible == "00") {
            mBinding.tvShiftInfo.text =
                mCurrentShiftData.name + "：" + mCurrentShiftData.startTime + "～" + mCurrentShiftData.endTime
            return
        }
        mBinding.tvShiftInfo.text = mCurrentShiftData.name
    }

    private fun updateWifiUI() {
        val currentWifiInfo = AppInfoUtils.getCurrentWifiInfo()
        var canCheckInEnable = true
        //设置当前可否打卡
        mBinding.ivCanCheckInStatus.setImageResource(R.mipmap.ic_wifi)
        // A null Wi-Fi reading means no connection. A connected network that
        // mShiftResData.isCanCheckIn rejects gets a separate message.
        if (currentWifiInfo == null || !mShiftResData.isCanCheckIn(currentWifiInfo)) {
            canCheckInEnable = false
            if (currentWifiInfo == null) {
                mBinding.tvCanCheckInStatus.text = I18nUtils.getString(R.string.dang_qian_mei_you_lian_jie_wifi)
            } else {
                mBinding.tvCanCheckInStatus.text = I18nUtils.getString(R.string.dang_qian_wifi_bu_ke_da_ka)
            }
        } else {

            mBinding.tvCanCheckInStatus.text = I18nUtils.getString(R.string.dang_qian_wifi_ke_da_ka_1)
        }

        // 设置当前打卡时间是否可以打卡（包括打卡时间校验；是否已经打卡完成）
        val canNotCheckInTip = mCheckInStatusData.checkDisableOutCheckIn(mCurrentShiftData)
        if (canNotCheckInTip != null) {
            canCheckInEnable = false
            mBinding.tvCanCheckInStatus.text = canNotCheckInTip
        }

        if (canCheckInEnable) {
            mBinding.ivCanCheckInStatus.setColorFilter(ContextCompat.getColor(this, R.color.nav_color))
            // The clickable state here is what actually enables or disables the check-in button;
            // the colours only reflect it.
            mBinding.layoutCheckIn.isClickable = true
            mBinding.layoutCheckIn.setBackgroundResource(R.drawable.bg_circle_nav)
            mBinding.tvCheckInName.setTextColor(Color.WHITE)
            mBinding.tvCheckInTime.setTextColor(Color.WHITE)
        } else {
            mBinding.ivCanCheckInStatus.setColorFilter(Color.GRAY)
            mBinding.layoutCheckIn.isClickable = false // 设置为false,不能点击
            mBinding.layoutCheckIn.setBackgroundResource(R.drawable.bg_circle_gray)
            mBinding.tvCheckInName.setTextColor(
                ContextCompat.getColor(this, R.color.color_333)
            )
            mBinding.tvCheckInTime.setTextColor(
                ContextCompat.getColor(this, R.color.color_333)
            )
        }
    }

    private fun startLocation() {
        // The progress dialog stays up through the submit. Every failure path dismisses it, and on
        // success getUserAttendanceStatus does.
        ActivityManager.getInstance().showDialog()
        LocationCtrl.getInstance().startLocation {
            // Stopped on the first callback, so each tap takes one location fix.
            LocationCtrl.getInstance().stopLocation()
            if (it == null) {
                ActivityManager.getInstance().dismissDialog()
                AppInfoUtils.toast(I18nUtils.getString(R.string.ding_wei_shi_bai_dda_ka_shi_bai))
                return@startLocation
            }

            // Flexible ("01") shifts open a dialog that receives this activity and the location.
            // All other shifts submit at once with the check type held in the status.
            when(mCurrentShiftData.isFlexible){
                "01" -> {
                    DialogUtils.showCheckInOutDialog(this, CheckInActivityCheckInOutListener(this, it))
                }
                else -> {
                    submitCheckIn(it)
                }
            }

        }
    }

    /**
     * 提交打卡
     */
    internal fun submitCheckIn(aMapLocation: AMapLocation, checkType: String? = null) {
        // Wi-Fi is read again at submit time, since the network may have changed after
        // updateWifiUI drew the button.
        val currentWifiInfo = AppInfoUtils.getCurrentWifiInfo()
        if (currentWifiInfo == null) {
            ActivityManager.getInstance().dismissDialog()
            AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_mei_you_lian_jie_wifi_2))
            return
        }
        val httpParams = HttpUtils.getSPHttpParams()
        if (mCurrentShiftData.shiftId > 0) httpParams.put(
            "shiftId",
            mCurrentShiftData.shiftId
        )
        httpParams.put("name", mCurrentShiftData.name)
        httpParams.put("ssid", currentWifiInfo.ssid)
        httpParams.put("bssid", currentWifiInfo.bssid)
        httpParams.put("workDate", mCheckInStatusData.workDate)
        // A non-null checkType argument overrides the status value. The default path passes null.
        val pCheckType = checkType ?: mCheckInStatusData.checkType
        httpParams.put("checkType", pCheckType)
        httpParams.put("latitude", aMapLocation.latitude)
        httpParams.put("longitude", aMapLocation.longitude)
        httpParams.put("address", aMapLocation.address)
        DataManager.getInstance().checkInSubmitCheckIn(httpParams) {
            // A null response gets a generic failure toast, while an unsuccessful response shows
            // the server's own msg.
            if (it == null) {
                ActivityManager.getInstance().dismissDialog()
                AppInfoUtils.toast(I18nUtils.getString(R.string.da_ka_shi_bai))
                return@checkInSubmitCheckIn
            }
            if (!it.success) {
                ActivityManager.getInstance().dismissDialog()
                AppInfoUtils.toast(it.msg)
                return@checkInSubmitCheckIn
            }
            AppInfoUtils.toast(I18nUtils.getString(R.string.da_ka_cheng_gong))
            // Reloading the status refreshes every indicator and the button state after a
            // check-in.
            getUserAttendanceStatus()
        }
    }

    /**
     * 选择班次数据的dialog
     */
    private fun showSelectShiftDialog() {
        // The !! holds because both callers run only after checkConfig has stored a non-empty
        // shift list.
        CheckInShiftDataSelectDialog(this, mShiftResData.shifts!!) {
            mCurrentShiftData = it
            // 记录所选的shift data，下次进入时用来对比
            MmkvUtil.getMMKVByUser()
                .putString(SP_KEY_CHECK_IN_SHIFT_DATA, ObjectJsonMapper.toJson(mCurrentShiftData))
            getUserAttendanceStatus()
        }.show()
    }

    override fun onPermissionsGranted(requestCode: Int, list: MutableList<String>) {
        super.onPermissionsGranted(requestCode, list)
        // Entry point for loading data; see initViews.
        getShiftData()
    }

    override fun onPermissionsDenied(requestCode: Int, list: MutableList<String>) {
        super.onPermissionsDenied(requestCode, list)
        // Without location access no check-in can be submitted, so the screen closes.
        finish()
        AppInfoUtils.toast(I18nUtils.getString(R.string.quan_xian_huo_qu_shi_bai_dwu_fa_da_ka))

    }

}
