/*
 * Runs a continuous camera scan that collects distinct codes into an on-screen list, then hands
 * the whole list back to the caller through the shared liveData and closes. Each hit goes through
 * showResult, which pauses scanning, checks the text with chekCode, appends it if new and calls
 * sendDelayMsg. The handler then resumes scanning 1800 ms later, but only while the window has
 * focus. Images picked from the album take the same path after being decoded on a worker thread.
 * Callers register through toThere so their observer is attached before the activity starts.
 */
package com.talvatia.pay.saas.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.elvishew.xlog.XLog
import com.talvatia.pay.ability.scan.BaseScanActivity
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.databinding.ActivityScanTableCodeBinding
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions

class ScanMoreCodeActivity : BaseScanActivity() {
    lateinit var binding: ActivityScanTableCodeBinding

    var urlList: MutableList<String> = mutableListOf()
    var adapter: QuickAdapter<String>? = null

    /**
     * Mirrors window focus from onWindowFocusChanged. While it is false, showResult drops results
     * and the handler skips resuming, so dialogs or the album picker do not restart scanning.
     */
    var hasFocus = false

    /**
     * Selects the check in chekCode. Only SCAN_ACTION_TABLE_CODE accepts codes; with any other
     * value no scan is ever added to urlList.
     */
    var scanAction = "1"

    private lateinit var albumLauncher: ActivityResultLauncher<Intent>

    /**
     * After any message is dispatched, continuous scanning resumes if the window still has focus.
     * The messages are posted by sendDelayMsg, and removeMessages(0) drops any duplicate still
     * queued.
     */
    var handler: Handler = object : Handler() {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            removeMessages(0)
            if (hasFocus) {
                remoteView?.resumeContinuouslyScan()
            }
        }
    }

    companion object {
        const val SCAN_ACTION_TABLE_CODE = "1"
        const val INTENT_SCAN_CODE_TYPE = "scan_code_type"

        /**
         * Static channel shared by every instance: the caller observes it, the complete button
         * writes urlList into it, and onDestroy resets it to null.
         */
        var liveData = MutableLiveData<List<String>>()

        fun toThere(
            activity: AppCompatActivity,
            scanActionType: String,
            observer: Observer<List<String>>
        ) {
            val intent = Intent()
            intent.setClass(activity, ScanMoreCodeActivity::class.java)

            // Removing earlier observers tied to this activity stops repeated calls from stacking
            // observers that would each receive the list.
            liveData.removeObservers(activity)
            liveData.observe(activity, observer)

            // No INTENT_SCAN_CODE_TYPE extra is added here, so onCreate falls back to
            // SCAN_ACTION_TABLE_CODE.
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, false, 0, true)
        binding = ActivityScanTableCodeBinding.inflate(layoutInflater)
        FyStorage.deleteCache("save_area_info")

        // 设置连续识别模式
        isContinuous = true;

        scanAction = intent.getStringExtra(INTENT_SCAN_CODE_TYPE) ?: SCAN_ACTION_TABLE_CODE

        delayTime = 1000;

        setContentView(binding.root)

        // 初始化相册选择器
        albumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data: Intent? = result.data
                if (data != null) {
                    val imageUri = data.data
                    if (imageUri != null) {
                        decodeImageFromUri(imageUri)
                    }
                }
            } else {
                // A cancelled pick resumes scanning, which albumBtn paused before launching the
                // picker.
                sendDelayMsg()
            }
        }

        // The torch button stays hidden until the scanner reports that light is needed; this
        // callback only ever shows it.
        remoteView?.setOnLightVisibleCallback {
            if (it) {
                if (binding.flushBtn.visibility != View.VISIBLE) {
                    binding.flushBtn.visibility = View.VISIBLE
                }
            }
        }

        val lParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        if (remoteView != null) {
            binding.container.addView(remoteView, lParams)
        }

    }

    override fun initViews() {
        RecyclerViewUitl.setVertcal(binding.tableCodeRw)
        adapter = object : QuickAdapter<String>(urlList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_table_code_scan
            }

            // The item layout's root must be a TextView, because the holder's itemView is cast to
            // it directly.
            override fun convert(holder: VH?, data: String, position: Int) {
                (holder?.itemView as TextView).run {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    text = data
                }
            }
        }
        binding.tableCodeRw.adapter = adapter

        binding.scanCompleteBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            remoteView?.pauseContinuouslyScan()
            // Posts this activity's own list object; observers receive it once their lifecycle is
            // active.
            liveData.value = urlList
            finish()
        }
        binding.scanHint.text = scanHint

        binding.backIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // With collected codes the user must confirm before leaving; with an empty list the
            // activity exits directly. Neither path posts to liveData.
            if (urlList.isNotEmpty()) {
                val hintDialog = CommomDialog(this)
                hintDialog.setTitle(FyRes.getString(R.string.dialog_warm_tips))
                hintDialog.setContent(
                    I18nUtils.getString(R.string.que_ren_tui_chu_ci_jie_mian_j),
                )
                hintDialog.setPositiveButton(FyRes.getString(R.string.confirm)).setNegativeButton(
                    FyRes.getString(
                        R.string.cancel
                    )
                ).setListener { dialog, which ->
                    when (which) {
                        true -> {
                            finish()
                        }

                        false -> {}
                    }
                    hintDialog.dismiss()
                }
                hintDialog.show()
            } else {
                finish()
            }
        }
        binding.flushBtn.setOnClickListener {
            // Computed before switchLight, so the selected state shows the torch as on after the
            // toggle; a null remoteView gives false.
            binding.flushBtn.isSelected = remoteView?.lightStatus == false
            remoteView?.switchLight()
        }

        binding.albumBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Scanning stays paused while the picker is open; the launcher callback or
            // decodeImageFromUri resumes it through sendDelayMsg.
            remoteView?.pauseContinuouslyScan()
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.type = "image/*"
            albumLauncher.launch(intent)
        }
    }

    fun sendDelayMsg() {
        // Restarts the resume timer: the pending message is dropped, so repeated calls give one
        // resume 1800 ms after the latest call.
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, 1800)
    }

    // 从相册选择的图片解码二维码
    private fun decodeImageFromUri(uri: Uri) {
        // Decoding runs off the main thread, and each outcome returns to the UI thread before
        // touching views or the handler.
        Thread {
            try {
                val inputStream = contentResolver.openInputStream(uri)
                var bitmap: Bitmap? = BitmapFactory.decodeStream(inputStream)
                inputStream?.close()

                if (bitmap != null) {
                    val options = HmsScanAnalyzerOptions.Creator()
                        .setHmsScanTypes(8191) // 支持所有类型
                        .create()

                    // 解码图片中的二维码
                    val result = ScanUtil.decodeWithBitmap(this, bitmap, options)

                    runOnUiThread {
                        if (result != null && result.isNotEmpty()) {
                            // Only the first code found in the image is used, and it goes through
                            // showResult like a camera hit.
                            showResult(result[0])
                        } else {
                            AppInfoUtils.toastWithIcon(
                                I18nUtils.getString(R.string.wei_shi_bie_dao_you_xiao_er_wei_ma_dqing_zhong_xin_xuan_tu),
                                false
                            )
                            sendDelayMsg()
                        }
                    }
                } else {
                    runOnUiThread {
                        sendDelayMsg()
                    }
                }
            } catch (e: Exception) {
                // Any error while opening or decoding the image is logged and scanning resumes.
                XLog.e("相册扫码失败: ${e.message}")
                runOnUiThread {
                    sendDelayMsg()
                }
            }
        }.start()
    }

    override fun showResult(hmsScan: HmsScan) {
        // Results that arrive while another window holds focus are dropped without resuming;
        // onWindowFocusChanged resumes scanning when focus returns.
        if (!hasFocus) {
            return
        }
        // 震动或发出提示音（可选）
        beepManager?.playBeepSoundAndVibrate()
        // 暂停扫描识别，等待业务逻辑处理完成再resumeContinuouslyScan
        remoteView?.pauseContinuouslyScan()
        val original = hmsScan.originalValue
        // Every branch below ends in sendDelayMsg, so the pause above lasts about 1800 ms whatever
        // the outcome.
        if (!TextUtils.isEmpty(original)) {
            // Newlines are stripped and the ends trimmed, so the same code read with different
            // line breaks still matches the duplicate check.
            val showResult = original.replace("\n", "").trim()
            var result = chekCode(showResult)
            if (!TextUtils.isEmpty(result)) {
                // urlList stores the cleaned scanned text, not the termId that chekCode extracted.
                if (!urlList.contains(showResult)) {
                    urlList.add(showResult)
                    adapter?.notifyDataSetChanged()
                    binding.scanCompleteBtn.visibility = View.VISIBLE
                }
                sendDelayMsg()
            } else {
                sendDelayMsg()
            }
        } else {
            sendDelayMsg()
        }
    }

    override fun finish() {
        // Stops the scanner and clears pending messages so the handler cannot restart scanning
        // once finishing begins.
        remoteView?.pauseContinuouslyScan()
        handler.removeMessages(0)
        handler.removeCallbacksAndMessages(null)
        super.finish()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        this.hasFocus = hasFocus
        if (hasFocus) {
            // Regaining focus, for example after the exit dialog or the album picker closes,
            // schedules the resume.
            sendDelayMsg()
        }
    }

    /**
     * Returns the termId query value when the text has an accepted scheme and a non-empty termId;
     * otherwise it returns an empty string after a toast. For example, a URL with scheme https and
     * query termId=42 yields 42, while a plain number has no scheme and yields empty. Text that is
     * already collected also yields empty, with its own toast.
     */
    private fun chekCode(urlStr: String): String {
        var result: String = ""
        val uri = Uri.parse(urlStr)
        val scheme = uri.scheme
        if (scanAction == SCAN_ACTION_TABLE_CODE) {
            var termId = uri.getQueryParameter("termId") ?: ""
            XLog.i(" 扫码  url: $urlStr  protocol: $scheme    termId: $termId" + "A")
            if (urlList.contains(urlStr)) {
                AppInfoUtils.toastWithIcon(I18nUtils.getString(R.string.ci_ma_yi_jing_sao_guo_la_i), false)
                return result
            }
            if (scheme != null && "https".contains(scheme) && !TextUtils.isEmpty(termId)) {
                result = termId
            } else {
                AppInfoUtils.toastWithIcon(I18nUtils.getString(R.string.wei_shi_bie_dao_zhong_duan_hao_dqing_que_ren_er_wei_ma_shi_fou_zheng_que_i), false)
            }
        }
        return result
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Routes the back key through the same confirmation logic as the back icon;
                // callOnClick returns true because a listener is set, so the key is consumed.
                binding.backIv.callOnClick()
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onDestroy() {
        binding.container.removeAllViews()
        handler.removeMessages(0)
        handler.removeCallbacksAndMessages(null)
        // Resetting the shared value stops a later toThere observer from receiving this session's
        // list as a stale value; observers that are active now are notified with null.
        liveData.value = null
        super.onDestroy()
    }
}
