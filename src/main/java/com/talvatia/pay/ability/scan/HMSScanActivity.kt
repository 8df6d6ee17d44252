/*
 * Hosts a scanner view for codes, lets the user type a code by hand, and routes each result to one
 * of two places. In continuous mode, each result is posted on the EventBus as a ScanCodeMessage.
 * Otherwise, the result goes to FyAbility.onScanResult and the screen closes. onCreate attaches
 * the shared remoteView to the container and rotates it to match the back camera. initViews wires
 * the flash, back, manual-input and continuous-scan controls. The companion functions start this
 * activity with its settings in intent extras.
 */
package com.talvatia.pay.ability.scan

import android.app.Activity
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.elvishew.xlog.XLog
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.ability.R
import com.talvatia.pay.ability.databinding.AbilityActivityScanBinding
import com.talvatia.pay.baselibrary.Messaage.ScanCodeMessage
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.baselibrary.util.SPUtil
import com.talvatia.pay.translate.I18nUtils
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import org.greenrobot.eventbus.EventBus

class HMSScanActivity : BaseScanActivity() {
    lateinit var binding: AbilityActivityScanBinding
    /**
     * Preference key used both to restore the continuous-scan checkbox and to save each change to
     * it.
     */
    private val CONTINUOUS_SWITCH = "continuous_switch"

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, false, 0, true)
        binding = AbilityActivityScanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The flash button is only ever made visible here, never hidden again, so it stays shown
        // once the light callback has reported visible.
        remoteView?.setOnLightVisibleCallback { visible ->
            if (visible && binding.flushBtn.visibility != View.VISIBLE) {
                binding.flushBtn.visibility = View.VISIBLE
            }
        }

        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.container.addView(remoteView, params)

        fixCameraPreviewRotation()
    }

    /**
     * Finds the first back-facing camera and compares its sensor orientation with the display
     * rotation. A missing sensor orientation counts as 90. Any exception is logged and swallowed,
     * so onCreate still finishes without a rotation.
     */
    private fun fixCameraPreviewRotation() {
        try {
            val cameraManager = getSystemService(android.content.Context.CAMERA_SERVICE) as? CameraManager
                ?: return
            val cameraId = cameraManager.cameraIdList.firstOrNull { id ->
                val chars = cameraManager.getCameraCharacteristics(id)
                chars.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
            } ?: return
            val chars = cameraManager.getCameraCharacteristics(cameraId)
            val sensorOrientation = chars.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 90
            val displayRotation = when (@Suppress("DEPRECATION") windowManager.defaultDisplay.rotation) {
                android.view.Surface.ROTATION_90 -> 90
                android.view.Surface.ROTATION_180 -> 180
                android.view.Surface.ROTATION_270 -> 270
                else -> 0
            }
            // Adding 360 keeps the result non-negative before the modulo: sensor 90 with display
            // 270 gives (90-270+360)%360 = 180.
            val compensation = (sensorOrientation - displayRotation + 360) % 360
            // A compensation of 90 leaves the container unrotated, for example sensor 90 with
            // display 0.
            if (compensation == 90) return
            // Maps the remaining quarter turns, so sensor 90 with display 90 gives 0 and a 90
            // degree rotation, and sensor 270 with display 0 gives 270 and a 180 degree rotation.
            // Other values leave the container as it is.
            val rotationAngle = when (compensation) {
                0 -> 90f
                180 -> 270f
                270 -> 180f
                else -> return
            }
            binding.container.rotation = rotationAngle
            XLog.i("fixCameraPreviewRotation sensorOrientation=$sensorOrientation displayRotation=$displayRotation compensation=$compensation rotationAngle=$rotationAngle")
        } catch (e: Exception) {
            XLog.e("fixCameraPreviewRotation 失败", e)
        }
    }

    override fun initViews() {
        if (isContinuous) {
            // The saved state is set before the listener is attached, so restoring it does not
            // write the preference back.
            binding.continuousScanCb.isChecked = SPUtil.getBoolean(CONTINUOUS_SWITCH, false)
            binding.continuousScanRl.visibility = View.VISIBLE
            binding.continuousScanCb.setOnCheckedChangeListener { _, isChecked ->
                isContinuous = isChecked
                SPUtil.put(CONTINUOUS_SWITCH, isContinuous)
            }
        } else {
            // INVISIBLE rather than GONE keeps the row's space in the layout.
            binding.continuousScanRl.visibility = View.INVISIBLE
        }
        binding.scanHint.text = scanHint
        binding.backIv.setOnClickListener {
            // Sends a synthetic result whose value is the marker string, so the receiver can tell
            // the user backed out.
            if (isBackCallBack) {
                val scan = HmsScan()
                scan.originalValue = "call_back_activity"
                FyAbility.onScanResult(scan)
            }
            finish()
        }
        binding.flushBtn.setOnClickListener {
            // Selection is set to the opposite of the current light status before switching, so it
            // shows the state after the switch. A null remoteView gives false.
            binding.flushBtn.isSelected = remoteView?.lightStatus?.not() ?: false
            remoteView?.switchLight()
        }
        binding.manualInputTv.setOnClickListener {
            showManualInputDialog()
        }
    }

    private fun showManualInputDialog() {
        // Scanning stays paused while the dialog is open. The dismiss listener resumes it on every
        // exit path: cancel, outside touch or confirm.
        remoteView?.pauseContinuouslyScan()
        val dialog = android.app.Dialog(this)
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_manual_input)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnDismissListener { remoteView?.resumeContinuouslyScan() }

        val title = dialog.findViewById<TextView>(R.id.dialogTitle)
        val input = dialog.findViewById<EditText>(R.id.dialogInput)
        val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel)
        val btnConfirm = dialog.findViewById<TextView>(R.id.btnConfirm)

        title.text = I18nUtils.getString(R.string.shou_dong_shu_ru)
        input.hint = I18nUtils.getString(R.string.qing_shu_ru_ma)
        input.filters = arrayOf(InputFilter.LengthFilter(500))

        btnCancel.setOnClickListener { dialog.dismiss() }

        btnConfirm.setOnClickListener {
            val text = input.text?.toString()?.trim() ?: ""
            // Blank or whitespace-only input shows an error and keeps the dialog open.
            if (text.isEmpty()) {
                input.error = I18nUtils.getString(R.string.qing_shu_ru_ma)
                return@setOnClickListener
            }
            // Dismissing first resumes scanning through the dismiss listener, then the typed text
            // goes through the same result path as a camera scan.
            dialog.dismiss()
            val scan = HmsScan()
            scan.originalValue = text
            showResult(scan)
        }

        dialog.window?.setLayout(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setSoftInputMode(
            android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
        dialog.show()
    }

    override fun showResult(hmsScan: HmsScan) {
        beepManager?.playBeepSoundAndVibrate()
        // isContinuous can still be true while the checkbox is unchecked, for example when the
        // restored preference was false and the user never touched it. In that case the message is
        // posted and the screen closes. Otherwise scanning resumes after delayTime milliseconds.
        if (isContinuous) {
            // 连续扫码：发送消息，勾选连续扫码时延时后继续扫描，否则关闭页面
            EventBus.getDefault().post(ScanCodeMessage(hmsScan.originalValue))
            if (!binding.continuousScanCb.isChecked) finish()
            else remoteView?.postDelayed({ remoteView?.resumeContinuouslyScan() }, delayTime)
        } else {
            FyAbility.onScanResult(hmsScan)
            finish()
        }
    }

    companion object {
        /**
         * Starts the scanner in continuous mode. delayTime defaults to 1800 ms.
         */
        fun toThereForContinuouslyScan(
            activity: Activity,
            scanHint: String = I18nUtils.getString(R.string.auto_scan),
            delayTime: Long = 1800L
        ) {
            val intent = Intent();
            intent.setClass(activity, HMSScanActivity::class.java)
            intent.putExtra("continous_scan", true);
            intent.putExtra("scan_hint", scanHint);
            intent.putExtra("continous_delay", delayTime);
            activity.startActivity(intent)
        }


        /**
         * Starts a single-scan session. isBackCallBack makes the back button report the marker
         * result.
         */
        fun toThere(
            activity: Activity,
            scanHint: String = I18nUtils.getString(R.string.auto_scan),
            isBackCallBack: Boolean = false
        ) {
            val intent = Intent()
            intent.setClass(activity, HMSScanActivity::class.java)
            intent.putExtra("continous_scan", false)
            intent.putExtra("scan_hint", scanHint);
            intent.putExtra("call_back_activity", isBackCallBack);
            activity.startActivity(intent)
        }
    }
}
