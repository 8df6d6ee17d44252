/*
 * FyAbility is a single object that gathers QR and CODE_128 bitmap generation, scan launching and
 * scan result delivery, and forwards push and share calls to the Ali push and UMeng share
 * delegates. A caller of openHmsScanActivity has its observer attached to one shared LiveData
 * before the scan screen opens. onScanResult later normalizes the raw text, posts it to that
 * LiveData, and clears it 500 ms later. If openScanCustomHandler is set, it replaces
 * HMSScanActivity for both kinds of scan launch.
 */
package com.talvatia.pay.ability

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.elvishew.xlog.XLog
import com.talvatia.pay.ability.push.AliPushInitParams
import com.talvatia.pay.ability.push.FyCommonCallback
import com.talvatia.pay.ability.push.PushInitAction
import com.talvatia.pay.ability.push.PushMsgCallback
import com.talvatia.pay.ability.push.aliPush.AliPushDetegate
import com.talvatia.pay.ability.scan.HMSScanActivity
import com.talvatia.pay.ability.share.ShareAction
import com.talvatia.pay.ability.share.ShareBundle
import com.talvatia.pay.ability.share.umengShare.UMengShareDetegate
import com.talvatia.pay.baselibrary.ui.FyBaseActivity
import com.talvatia.pay.translate.I18nUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.hmsscankit.WriterException
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanBase

/**
 *  describe :能力封装
 */
object FyAbility : PushInitAction<AliPushInitParams>, ShareAction {

    /**
     * This holds the latest normalized scan result and is shared by every scan caller; it is reset
     * to null after each delivery so that it does not stay sticky.
     */
    private val scanResultLiveData: MutableLiveData<String> = MutableLiveData()
    private val aliPushDetegate: AliPushDetegate = AliPushDetegate()
    private val shareDetegate = UMengShareDetegate()
    /**
     * When this is non-null, both scan entry points pass their arguments to it instead of starting
     * HMSScanActivity.
     */
    var openScanCustomHandler: OpenScanCustomHandler? = null
    var pushCallback: PushMsgCallback? = null
    /**
     * This is bound to the main looper, so the delayed reset in onScanResult runs on the main
     * thread, where LiveData.setValue must be called.
     */
    var handler: Handler = Handler(Looper.getMainLooper())

    /**
     *  describe:生成二维码
     *  content:生成二维码的内容，可以是任何文本或URL链接，通常不会太长
     *  width，height:生成二维码的宽高,单位像素，建议小一点生成速度快，但很多手机不支持为半透明logo截取高亮区域，如果中间logo是半透明类型，建议整个码大一点400以上
     *  bitmap: 需要为中间logo,可不传
     *  backgroundColor：背景颜色，可不传
     *  bitMapColor：前景颜色，可不传
     *  @return 二维码Bitmap，content为空或生成失败时为null
     */
    @JvmOverloads
    fun generateQRCode(
        content: String?,
        width: Int = 400,
        height: Int = 400,
        bitmap: Bitmap? = null,
        backgroundColor: Int = Color.WHITE,
        bitMapColor: Int = Color.BLACK
    ): Bitmap? {
        // Only null content returns early here; an empty string still goes to the HMS builder.
        content ?: return null

        //生成二维码
        val options = HmsBuildBitmapOption.Creator()
            .setBitmapBackgroundColor(backgroundColor)//背景颜色
            .setBitmapColor(bitMapColor)//前景颜色，条形码，二维码，生成已上加速识别因子
            .setBitmapMargin(1)//白边区域大小，0~10
        // The centre logo is applied only when a bitmap is given; otherwise the code is plain.
        if (bitmap != null) {
            options.setQRLogoBitmap(bitmap)//中间logo
        }

        val hmsBuildBitmapOption = options.create()

        try {
            // Only the HMS WriterException is caught, which gives null; other exceptions reach the
            // caller.
            return ScanUtil.buildBitmap(content, HmsScanBase.QRCODE_SCAN_TYPE, width, height, hmsBuildBitmapOption)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 构建一维码BitMap
     * @param content 内容
     * @param width 宽
     * @param height 高
     * @return 一维码Bitmap
     */
    fun generateBarCode(content: String?, width: Int, height: Int): Bitmap? {
        // Null or empty content, or any non-positive size, returns null without encoding.
        if (content.isNullOrEmpty() || width <= 0 || height <= 0) {
            return null
        }
        try {
            val bitMatrix = MultiFormatWriter().encode(//生成的是条形码
                content,
                BarcodeFormat.CODE_128,
                width,
                height
            )
            // Pixels are stored row by row at index y * matrixWidth + x; for example, in a
            // 300-wide matrix the module at (5, 2) is at index 605.
            val pixels = IntArray(bitMatrix.width * bitMatrix.height)
            for (y in 0 until bitMatrix.height) {
                for (x in 0 until bitMatrix.width) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * bitMatrix.width + x] = Color.BLACK
                    } else {
                        pixels[y * bitMatrix.width + x] = Color.WHITE
                    }
                }
            }
            // The bitmap takes its size from the matrix that was produced, not directly from the
            // requested width and height.
            return Bitmap.createBitmap(
                pixels,
                0,
                bitMatrix.width,
                bitMatrix.width,
                bitMatrix.height,
                Bitmap.Config.ARGB_8888
            )
        } catch (e: com.google.zxing.WriterException) {
            XLog.w("FyAbility", "generateBarCode failed", e)
            return null
        }
    }


    /**
     * describe：华为扫码
     */
    @JvmOverloads
    fun openHmsScanActivity(
        activity: AppCompatActivity,
        observer: Observer<String>,
        scanHint: String = I18nUtils.getString(R.string.auto_scan),
        isBackCallBack: Boolean = false,
    ) {
        // Observers from an earlier call on the same activity are removed, so one activity does
        // not receive each result more than once.
        scanResultLiveData.removeObservers(activity)
        // Any leftover value is cleared first, so the observer attached next is not handed a stale
        // result as soon as it becomes active.
        if (!TextUtils.isEmpty(scanResultLiveData.value)) {
            scanResultLiveData.value = null
        }
        scanResultLiveData.observe(activity, observer)
        if (openScanCustomHandler != null) {
            openScanCustomHandler?.openHmsScanActivity(activity, observer, scanHint, isBackCallBack)
        } else {
            HMSScanActivity.toThere(activity, scanHint, isBackCallBack)
        }

    }

    /**
     * 使用livedata监听扫码结果，防止activity回来时onResume的粘度事件
     */
    fun onScanResult(hmsScan: HmsScan) {
        //扫码结果
        val result = hmsScan.originalValue
        // The raw originalValue is normalized before delivery; see handleScanResult.
        val realResult: String? = handleScanResult(result)
        // postValue is used so the result can be published from any thread; observers receive it
        // on the main thread.
        scanResultLiveData.postValue(realResult)
        // Clearing the value 500 ms later means an observer that attaches or resumes afterwards
        // sees null, not the old scan.
        handler.postDelayed({
            scanResultLiveData.value = null
        }, 500)
    }

    /**
     * 连续扫码消费使用
     * @param activity activity
     * @param scanHint  标题弹窗
     */
    fun openContinuousScanActivity(
        activity: AppCompatActivity,
        scanHint: String = I18nUtils.getString(R.string.auto_scan),
        delayTm: Long = 1800L
    ) {
        if (openScanCustomHandler != null) {
            openScanCustomHandler?.openContinuousScanActivity(activity, scanHint, delayTm)
        } else {
            HMSScanActivity.toThereForContinuouslyScan(activity, scanHint, delayTm)
        }
    }

    /**
     * This and the following push methods forward directly to the single AliPushDetegate instance.
     */
    override fun hasInitPush(): Boolean {
        return aliPushDetegate.hasInitPush()
    }

    override fun initPush(params: AliPushInitParams, callback: FyCommonCallback?) {
        aliPushDetegate.initPush(params, callback)
    }

    /**
     * 当push未初始化时，可以通过调用registerAliPush方法自动初始化
     */
    override fun registerAliPush(callback: FyCommonCallback?) {
        return aliPushDetegate.registerAliPush(callback)
    }

    override fun bindAccount(account: String) {
        aliPushDetegate.bindAccount(account)
    }

    override fun isRegisterSuccess(): Boolean {
        return aliPushDetegate.isRegisterSuccess()
    }

    override fun getDeviceId(): String? {
        return aliPushDetegate.getDeviceId()
    }

    /**
     * 处理扫码结果，对于镶嵌千变二维码，url变quanquan二维码，部分码需要特殊处理
     */
    private fun handleScanResult(scanResult: String): String {
        // An empty result is returned as it is.
        if (TextUtils.isEmpty(scanResult)) {
            return scanResult
        }
        // Spaces, newlines and carriage returns are all removed before the length check.
        var tempResult: String = scanResult.replace(" ", "")
        tempResult = tempResult.replace("\n", "")
        tempResult = tempResult.replace("\r", "")
        val length = tempResult.length
        // Only even lengths of 10 or more can be a doubled code; for example, a stripped length of
        // 9 or 12 with an odd count is returned unchanged.
        if (length < 10 || length % 2 != 0) {
            //镶嵌千变二维码长度不小于10，且是偶数
            return tempResult
        }
        val rlist = arrayOfNulls<String>(length)
        for (i in 0 until length) {
            rlist[i] = tempResult.substring(i, i + 1)
        }
        // The first two pairs and the last pair are checked as a quick filter before the full pair
        // walk.
        if (rlist[0] == rlist[1] && rlist[2] == rlist[3] &&
            rlist[length - 2] == rlist[length - 1]
        ) {
            var strBuild: StringBuffer? = StringBuffer("")
            var i = 0
            // The walk takes one character from each equal pair, so "aabbccddee" becomes "abcde".
            // A single unequal pair, as in "aabbcxddee", sets the buffer to null, and the stripped
            // text is kept.
            while (i < length) {
                if (rlist[i] == rlist[i + 1]) {
                    strBuild?.append(rlist[i])
                } else {
                    strBuild = null
                    break
                }
                i += 2
            }
            if (null != strBuild) {
                tempResult = strBuild.toString()
            }
        }
        return tempResult
    }

    /**
     * Sharing is forwarded unchanged to the UMeng share delegate.
     */
    override fun share(activity: FyBaseActivity, shareBundle: ShareBundle) {
        shareDetegate.share(activity, shareBundle)
    }
}
