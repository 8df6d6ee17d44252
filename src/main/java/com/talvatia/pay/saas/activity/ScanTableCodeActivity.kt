/*
 * Runs a continuous QR scanning screen whose mode, read from the launch intent, decides whether
 * each scanned link is used to look up a table, bind a quick-pay code or check an e-code. Every
 * decoded result, from the live view or from an album image, goes through showResult. showResult
 * pauses scanning, pulls an id out with chekCode and hands it to the matching DataManager call.
 * Skipped scans and successful scans call sendDelayMsg, and the handler then resumes scanning 1.8
 * s later if the window has focus. Table results build up in parallel lists that are passed to
 * TermIdBindTableFragment, while an e-code result is posted to the shared companion liveData and
 * the screen closes.
 */
package com.talvatia.pay.saas.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.elvishew.xlog.XLog
import com.talvatia.pay.ability.scan.BaseScanActivity
import com.talvatia.pay.baselibrary.BaseLanguage
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityScanTableCodeBinding
import com.talvatia.pay.saas.fragment.TermIdBindTableFragment
import com.talvatia.pay.saas.model.ProductCodeModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions

import java.io.InputStream
import java.util.ArrayList

class ScanTableCodeActivity : BaseScanActivity() {

    companion object {
        const val INTENT_QUICK_CODE = "scan_quick_code"

        /**
         * 扫桌台码
         */
        const val SCAN_ACTION_TABLE_CODE = 100L

        /**
         * 绑定快码
         */
        const val SCAN_ACTION_QUICK_CODE = 101L

        /**
         * 电子码上单 扫产品码
         */
        const val SCAN_ACTION_PRODUCT_E_CODE = 102L

        /**
         * 获取子桌台
         */
        const val SCAN_ACTION_CHILD_TABLE_CODE = 103L

        /**
         * Lives in the companion, so it is shared by every instance; checkECode writes the
         * verified e-code here, and onDestroy resets it to null.
         */
        var liveData: MutableLiveData<ProductCodeModel> = MutableLiveData<ProductCodeModel>()

        /**
         * Starts the scanner in the given mode. The parent table id is only sent in child-table
         * mode: toThere(a, SCAN_ACTION_CHILD_TABLE_CODE, 7L) stores 7 under parent_table_id, while
         * the same call with SCAN_ACTION_TABLE_CODE drops the 7.
         */
        fun toThere(
            activity: AppCompatActivity,
            scanActionType: Long,
            tableId: Long? = null,
            observer: Observer<ProductCodeModel>? = null
        ) {
            val intent = Intent()
            intent.setClass(activity, ScanTableCodeActivity::class.java)
            intent.putExtra(INTENT_QUICK_CODE, scanActionType)
            intent.putExtra("continous_scan", true);
            if (SCAN_ACTION_CHILD_TABLE_CODE == scanActionType && tableId != null) {
                intent.putExtra("parent_table_id", tableId)
            }
            intent.putExtra("scan_hint", "")
            // The observer is bound to the calling activity's lifecycle. Earlier observers of the
            // same activity are removed first, so only one stays registered.
            observer?.let {
                liveData.removeObservers(activity)
                liveData.observe(activity, it)
            }
            activity.startActivity(intent)
        }

    }

    lateinit var binding: ActivityScanTableCodeBinding
    var adapter: QuickAdapter<String>? = null
    /**
     * codeList and urlList gain one entry at the same index for each accepted table lookup;
     * serialList is only filled in child-table mode, so it lines up with codeList only in that
     * mode.
     */
    var codeList = mutableListOf<String>()
    var urlList = mutableListOf<String>()
    var serialList = mutableListOf<String>()

    //默认扫桌台码功能
    var scanAction = SCAN_ACTION_TABLE_CODE
    /**
     * Only updated while false (see getTableByTermId), so once any accepted table reports true it
     * stays true for the rest of this screen.
     */
    var isPengCode = false

    /**
     * Every message, all sent with what 0 by sendDelayMsg, resumes continuous scanning only while
     * the window has focus; removing other pending 0 messages drops duplicate resumes.
     */
    @SuppressLint("HandlerLeak")
    var handler: Handler = object : Handler() {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            removeMessages(0)
            if (hasFocus) {
                if (remoteView != null) {
                    remoteView!!.resumeContinuouslyScan()
                }
            }
        }
    }

    /**
     * Set in onWindowFocusChanged. While another window such as a dialog holds focus, showResult
     * ignores results and the handler does not resume scanning.
     */
    var hasFocus = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, false, 0, true)
        binding = ActivityScanTableCodeBinding.inflate(layoutInflater)
        FyStorage.deleteCache("save_area_info")
        isContinuous = true
        // A missing extra falls back to table-code mode.
        scanAction = intent.getLongExtra(INTENT_QUICK_CODE, SCAN_ACTION_TABLE_CODE)
        delayTime = 1000L
        setContentView(binding.root)

        // 初始化相册选择器
        albumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                data?.data?.let { uri ->
                    decodeImageFromUri(uri)
                }
            } else {
                sendDelayMsg()
            }
        }

        // 初始化后需要通过remoteView这个类来触发操作。
        remoteView?.setOnLightVisibleCallback {
            if (it && binding.flushBtn.visibility != View.VISIBLE) {
                binding.flushBtn.visibility = View.VISIBLE
            }
        }
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        if (remoteView != null) {
            binding.container.addView(remoteView, layoutParams)
        }
    }

    override fun initViews() {

        RecyclerViewUitl.setVertcal(binding.tableCodeRw)

        // The adapter is backed by codeList itself, so the notifyDataSetChanged call after each
        // add shows the new code.
        adapter = ScanTableCodeActivityCodeAdapter(codeList)

        binding.tableCodeRw.adapter = adapter

        // Pauses scanning and copies the lists into new ArrayLists, so the fragment gets a
        // snapshot of them. Child mode also passes serials and the parent id (0 if absent); the
        // other modes pass null for both.
        binding.scanCompleteBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }

            if (remoteView != null) {
                remoteView!!.pauseContinuouslyScan()
            }

            var mTermBind = if (scanAction == SCAN_ACTION_CHILD_TABLE_CODE) {
                TermIdBindTableFragment.newInstance(
                    ArrayList(codeList), ArrayList(serialList), ArrayList(urlList),
                    intent.getLongExtra("parent_table_id", 0)
                )
            } else {
                TermIdBindTableFragment.newInstance(ArrayList(codeList), null, ArrayList(urlList), null)
            }
            mTermBind.setPengCode(isPengCode)
            mTermBind.setMListener(ScanTableCodeActivityTermBindListener(this))
            mTermBind.showNow(supportFragmentManager, "termbindFragment")

        }

        binding.scanHint.text = scanHint
        // The hardware back key is routed here as well (see onKeyDown).
        binding.backIv.setOnClickListener {

            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }

            // Leaving with scanned but unbound codes first asks for confirmation; the screen only
            // finishes when the listener reports true, and the dialog is dismissed either way.
            if (codeList.isNotEmpty()) {
                val hintDialog = CommomDialog(this@ScanTableCodeActivity)
                hintDialog.setTitle(FyRes.getString(R.string.dialog_warm_tips))
                hintDialog.setContent(
                    I18nUtils.getString(
                        R.string.yi_sao_de_yishai_mei_you_bang_ding_dque_ren_yao_tui_chu_ci_jie_mian_ma_j,
                        FyRes.getString(R.string.table_code)
                    )
                )
                hintDialog.setPositiveButton(FyRes.getString(R.string.confirm)).setNegativeButton(FyRes.getString(R.string.cancel))
                    .setListener { dialog, whichButton ->
                        if (whichButton) {
                            finish()
                        }
                        hintDialog.dismiss()
                    }
                hintDialog.show()
            } else {
                finish()
            }
        }

        binding.flushBtn.setOnClickListener {
            // The light status is read before switchLight runs, so a light that is off (false)
            // marks the button as selected.
            binding.flushBtn.isSelected = remoteView != null && !remoteView!!.getLightStatus()
            remoteView?.switchLight()
        }

        // Scanning is paused while the picker is open; it resumes through the launcher callback or
        // through the result paths of decodeImageFromUri.
        binding.albumBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            remoteView?.pauseContinuouslyScan()
            
            // 从系统相册选择图片
            val intent = Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.type = "image/*"
            albumLauncher.launch(intent)
        }
    }


    /**
     * Replaces any pending resume with one 1800 ms from now, so calls do not stack: calls at t=0
     * and t=500 give a single resume at t=2300.
     */
    fun sendDelayMsg() {
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, 1800)
    }

    /**
     * Assigned in onCreate, which has to happen before the album button can be tapped.
     */
    private lateinit var albumLauncher: ActivityResultLauncher<Intent>

    /**
     * 从Uri解码图片进行扫码
     */
    private fun decodeImageFromUri(uri: Uri) {
        // Decoding runs on a background thread, and all UI work is posted back with runOnUiThread.
        // An unreadable image (null bitmap) or any exception just schedules a resume, and only the
        // first decoded result is used.
        Thread {
            try {
                val inputStream: InputStream? = contentResolver.openInputStream(uri)
                val bitmap = BitmapFactory.decodeStream(inputStream)
                inputStream?.close()
                
                if (bitmap == null) {
                    runOnUiThread {
                        sendDelayMsg()
                    }
                    return@Thread
                }

                // 设置识别的参数
                val options = HmsScanAnalyzerOptions.Creator()
                    .setHmsScanTypes(8191)
                    .create()

                // 调用识别接口
                val results = ScanUtil.decodeWithBitmap(this, bitmap, options)

                // The result still goes through showResult, so it is only processed if the window
                // has focus at that moment.
                runOnUiThread {
                    if (results != null && results.isNotEmpty()) {
                        // 显示第一个识别结果
                        val hmsScan = results[0]
                        showResult(hmsScan)
                    } else {
                        AppInfoUtils.toastWithIcon(
                            I18nUtils.getString(R.string.wei_shi_bie_dao_you_xiao_er_wei_ma_dqing_zhong_xin_xuan_tu),
                            false
                        )
                        sendDelayMsg()
                    }
                }
            } catch (e: Exception) {
                XLog.e("相册扫码失败: ${e.message}")
                runOnUiThread {
                    sendDelayMsg()
                }
            }
        }.start()
    }
    /**
     * Central pipeline for every decoded code: beep, pause, clean the text, extract the id, then
     * dispatch by mode. Every path that finds no id schedules the delayed resume.
     */
    override fun showResult(hmsScan: HmsScan) {
        if (!hasFocus) {
            return
        }
        if (beepManager != null) {
            beepManager!!.playBeepSoundAndVibrate()
        }

        if (remoteView != null) {
            remoteView!!.pauseContinuouslyScan()
        }

        val scanResult = hmsScan.originalValue

        if (TextUtils.isEmpty(scanResult)) {
            sendDelayMsg()
        } else {
            // Newlines are removed and the ends trimmed before parsing; the e-code branch below
            // forwards the raw originalValue as its URL instead.
            val scanContent = scanResult.replace("\n", "").trim()

            val termId = chekCode(scanContent)
            if (TextUtils.isEmpty(termId)) {
                sendDelayMsg()
            } else {

                // Table and child-table modes share the same lookup; the only difference is that
                // child mode also records serials.
                if (scanAction == SCAN_ACTION_TABLE_CODE || scanAction == SCAN_ACTION_CHILD_TABLE_CODE) {
                    getTableByTermId(termId, scanContent);

                } else if (scanAction == SCAN_ACTION_QUICK_CODE) {
                    bindQuickPayCode(termId, scanContent);
                } else if (scanAction == SCAN_ACTION_PRODUCT_E_CODE) {
                    checkECode(termId, scanResult)
                }
            }
        }
    }

    /**
     * Stops scanning and clears the handler so that no delayed resume fires after the screen has
     * finished.
     */
    override fun finish() {
        if (remoteView != null) {
            remoteView!!.pauseContinuouslyScan();
        }

        handler.removeMessages(0)
        handler.removeCallbacksAndMessages(null)
        super.finish()
    }


    /**
     * Regaining focus, for example after a dialog closes, schedules a resume 1.8 s later.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        this.hasFocus = hasFocus
        if (hasFocus) {
            sendDelayMsg()
        }
    }

    private fun chekCode(scanContent: String): String {

        var termId = ""

        var uri = Uri.parse(scanContent)

        val protocol = uri.scheme

        if (scanAction == SCAN_ACTION_TABLE_CODE || scanAction == SCAN_ACTION_QUICK_CODE || scanAction == SCAN_ACTION_CHILD_TABLE_CODE) {

            termId = uri.getQueryParameter("termId") ?: ""

            XLog.i(" 扫码  url: $scanContent  protocol: $protocol    termId: ${termId}A")
            // Rejects codes already collected on this screen before any network call is made.
            if (codeList.contains(termId) == true) {
                AppInfoUtils.toastWithIcon(I18nUtils.getString(R.string.ci_ma_yi_jing_sao_guo_la_i), false)
                return ""
            }
        } else if (scanAction == SCAN_ACTION_PRODUCT_E_CODE) {

            val cardtype = uri.getQueryParameter("type")

            if ("6" != cardtype) {
                AppInfoUtils.toastWithIcon(I18nUtils.getString(R.string.ma_lei_xing_bu_pi_pei), false)
                return ""
            } else {
                termId = uri.getQueryParameter("ecode") ?: ""

                XLog.i(" 扫码  url: $scanContent  protocol: $protocol    ecode: ")
            }
        }

        // The scheme must be non-null and contained in the string "https", and the id must be
        // non-empty. A link without termId or ecode therefore ends in the mode-specific toast.
        if (protocol != null && "https".contains(protocol) && !TextUtils.isEmpty(termId)) {

            return termId
        } else {
            if (scanAction == SCAN_ACTION_PRODUCT_E_CODE) {
                AppInfoUtils.toastWithIcon(
                    I18nUtils.getString(R.string.wei_shi_bie_dian_zi_ma_dqing_que_ren_er_wei_ma_shi_fou_zheng_que_i),
                    false
                )
            } else {
                AppInfoUtils.toastWithIcon(
                    I18nUtils.getString(R.string.wei_shi_bie_dao_zhong_duan_hao_dqing_que_ren_er_wei_ma_shi_fou_zheng_que_i),
                    false
                )
            }

            return ""
        }

    }


    /**
     * Shows the global loading dialog while DataManager resolves the terminal id. On failure, the
     * server message is shown and its button resumes scanning straight away instead of after the
     * delay.
     */
    private fun getTableByTermId(termId: String, url: String) {

        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().getTableByTermId(termId) { t ->
            ActivityManager.getInstance().dismissDialog()
            if (t.success) {
                // Checked again because the lookup is asynchronous, so the same id may have been
                // added while the request was pending.
                if (!codeList.contains(termId)) {
                    codeList.add(termId)
                    urlList.add(url)
                    if (!isPengCode) {
                        isPengCode = t.obj.second
                    }
                    if (scanAction == SCAN_ACTION_CHILD_TABLE_CODE) {
                        // An empty first value is stored as "" so that serialList keeps one entry
                        // per child code.
                        serialList.add(if (TextUtils.isEmpty(t.obj.first)) "" else t.obj.first)
                    }
                    adapter?.notifyDataSetChanged()
                    binding.scanCompleteBtn.visibility = View.VISIBLE
                }
                // Runs even when the id was already present, so scanning always resumes after a
                // successful lookup.
                sendDelayMsg()
            } else {
                val dialog = CommomDialog(this)
                dialog.setTitle(BaseLanguage.tips)
                dialog.setContent(t.msg)
                dialog.setPositiveButton(null)
                    .setNegativeButton(I18nUtils.getString(R.string.zhi_dao_le)).setListener { dialog, which ->
                        remoteView?.resumeContinuouslyScan()
                    }
                dialog.show()
            }
        }
    }

    /**
     * Each quick-pay code is bound at once on the server; nothing is collected, and success shows
     * a toast and resumes scanning.
     */
    private fun bindQuickPayCode(termId: String, url: String) {
        ActivityManager.getInstance().showDialog()

        DataManager.getInstance().bindQuickPayCode(termId, url) { t ->
            ActivityManager.getInstance().dismissDialog()
            if (t.success) {
                AppInfoUtils.toastWithIcon(I18nUtils.getString(R.string.bang_ding_cheng_gong), true)
                sendDelayMsg()
            } else {
                val dialog = CommomDialog(this)
                dialog.setTitle(BaseLanguage.tips)
                dialog.setContent(t.msg)
                dialog.setPositiveButton(null)
                    .setNegativeButton(I18nUtils.getString(R.string.zhi_dao_le)).setListener { dialog, which ->
                        remoteView?.resumeContinuouslyScan()
                    }
                dialog.show()
            }
        }
    }

    /**
     * On success, the e-code and its scanned URL are published to liveData, where the observer
     * registered through toThere receives them, and the screen closes; a failure shows the message
     * and then resumes scanning.
     */
    private fun checkECode(pEcode: String, scanUrl: String) {
        ActivityManager.getInstance().showDialog()

        DataManager.getInstance().checkEcode(pEcode) { t ->
            ActivityManager.getInstance().dismissDialog()
            if (t.success) {
                liveData.value = ProductCodeModel().apply {
                    this.eCode = pEcode
                    this.qrCodeUrl = scanUrl
                }
                finish()
            } else {
                val dialog = CommomDialog(this)
                dialog.setTitle(BaseLanguage.tips)
                dialog.setContent(t.msg)
                dialog.setPositiveButton(null)
                    .setNegativeButton(I18nUtils.getString(R.string.zhi_dao_le)).setListener { dialog, which ->
                        remoteView?.resumeContinuouslyScan()
                    }
                dialog.show()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) { //屏蔽返回键
            // callOnClick returns true when a listener ran, which consumes the back key so that
            // only the back-button logic decides whether to leave.
            return binding.backIv.callOnClick()
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onDestroy() {
        binding.container.removeAllViews()
        handler.removeMessages(0)
        handler.removeCallbacksAndMessages(null)
        // LiveData delivers its latest value to new observers, so clearing it stops a later
        // toThere caller from receiving this session's e-code.
        liveData.value = null
        super.onDestroy()
    }
}
