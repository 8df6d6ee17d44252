/*
 * Checks the server for a newer app version, shows an upgrade dialog, downloads the package,
 * checks its MD5 against the server's check code and opens the system installer. checkAppVersion
 * is held back by the shared flags isRequest and isDowning. On the main screen it is also held
 * back by a date-and-version key stored in MMKV. upgradeApk stores the dialog and the expected
 * check code in this object. It then either reuses a matching file in Downloads or queues a
 * download. Progress goes to the stored dialog through apkDownloadProgress, and apkDownloadDone
 * clears isDowning, verifies the file and installs it.
 */
package com.talvatia.pay.saas.manager

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils

import androidx.core.content.FileProvider

import com.elvishew.xlog.XLog
import com.talvatia.pay.kds.fragment.AppUpgradeFragment
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.activity.BaseMainActivity
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.model.UpgradeAppVersionModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.DateUtil
import com.talvatia.pay.saas.utils.FileUtils
import com.talvatia.pay.saas.utils.MmkvUtil

import java.io.File
import java.io.FileInputStream
import java.io.UnsupportedEncodingException
import java.math.BigInteger
import java.net.URLEncoder
import java.security.MessageDigest

import kotlin.jvm.JvmStatic

/**
 * apk升级管理类
 */
object AppUpgradeManager {
    /**
     * MMKV key holding "<today>-<versionName>-<versionCode>". It is written only after an upgrade
     * dialog has been shown.
     */
    const val CACHE_CHECK_TIME = "check_last_time"//缓存检测时间


    /**
     * 检测最新版本
     *
     * @param activity
     */
    @JvmOverloads
    fun checkAppVersion(
        activity: BaseActivity,
        isShowDialog: Boolean = true,
        cancelDismissCallback: Function0<Unit>? = null,
        listener: OnDataListener<UpgradeAppVersionModel>? = null
    ) {
        // isRequest stops overlapping checks. It is cleared either on a cache hit or at the start
        // of the checkVersion callback.
        if (isRequest == true || CustomApplicaiton.isPosDevice) return
        if (isDowning == true) return
        if (!LMAppConfig.isPosProjectForMoblie() && !LMAppConfig.isDeskProject()) {
            return
        }

        isRequest = true
        val strTodaySb = StringBuilder()

        // For version name 1.2.0 and code 12 the key is "<today>-1.2.0-12". Installing a different
        // build changes the key, so the check runs again on the same day.
        if (activity is BaseMainActivity) { //只有主页才会走缓存 ： 一天只请求一次
            val today = "${DateUtil.getToday()}"
            //日期-版本名称-版本号
            strTodaySb.append(today.trim()).append("-")
                .append(AppInfoUtils.VERSION_NAME).append("-")
                .append(AppInfoUtils.VERSION_CODE)
            val lastCheckTime = MmkvUtil.get(CACHE_CHECK_TIME, "")

            // On a cache hit the callback never runs, so the guard has to be released here.
            if (!TextUtils.isEmpty(lastCheckTime) && lastCheckTime == strTodaySb.toString()) {
                isRequest = false
                return
            }
        }

        // isRequest is cleared before the success test, so a failed request also lets the next
        // check through.
        DataManager.getInstance().checkVersion { status ->
            isRequest = false
            if (status.success) {
                // If the activity is gone, this return also skips the listener below.
                if (!activity.isActivityExist) return@checkVersion
                val appUpgradeInfo = status.obj as UpgradeAppVersionModel
                // A false result means the server's version is newer than the installed one.
                if (!AppUpgradeManager.checkLocalVersionIsNew(appUpgradeInfo.version)) {
                    appUpgradeInfo.canUpgrate = true
                    if (isShowDialog) {
                        val fragment = AppUpgradeFragment(activity)
                        fragment.upgradeInfo = status.obj as UpgradeAppVersionModel
                        fragment.dissmissCallBack = cancelDismissCallback
                        fragment.show()
                        // strTodaySb is empty for screens other than the main one, so only the
                        // main screen records the day. It records it only when a dialog was shown,
                        // so a day with no newer version keeps checking.
                        if (!TextUtils.isEmpty(strTodaySb.toString())) {
                            MmkvUtil.put(CACHE_CHECK_TIME, strTodaySb)
                        }
                    }
                }
            }
            if (listener != null) {
                listener.callBack(status)
            }
        }

    }


    /**
     * 比较后台版本与本地版本（版本名称(版本号)）
     * @param couldVersion 后台返回的版本
     * @return 后台版本为空或不大于本地版本时返回true
     */
    private fun checkLocalVersionIsNew(couldVersion: String?): Boolean {
        if (TextUtils.isEmpty(couldVersion)) {
            return true
        }
        // The local version is formatted as "name(code)" so its digit runs line up with the server
        // string, for example "1.2.0(12)".
        val localVersion = AppInfoUtils.VERSION_NAME + "(" + AppInfoUtils.VERSION_CODE + ")"
        return compareVersion(couldVersion!!, localVersion) <= 0
    }

    /**
     * Compares the digit runs as numbers without parsing them, so long runs cannot overflow.
     * Leading zeros are stripped, a longer run is larger, and equal lengths compare as text.
     * Missing or all-zero runs both become "", so "1.2" equals "1.2.0". Example: "1.10(5)" against
     * "1.9(7)": 1 equals 1, then "10" is longer than "9", so the result is positive.
     */
    private fun compareVersion(a: String, b: String): Int {
        val pa = Regex("\\d+").findAll(a).map { it.value.trimStart('0') }.toList()
        val pb = Regex("\\d+").findAll(b).map { it.value.trimStart('0') }.toList()
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val x = pa.getOrElse(i) { "" }
            val y = pb.getOrElse(i) { "" }
            if (x.length != y.length) return x.length - y.length
            val c = x.compareTo(y)
            if (c != 0) return c
        }
        return 0
    }

    /**
     * Set by upgradeApk and used by the progress and completion callbacks.
     */
    private var progressDialog: AppUpgradeFragment? = null
    /**
     * Server check code for the current upgrade, read by matchesCheckCode.
     */
    private var expectedCheckCode: String? = null
    var isDowning = false
        private set
    fun apkDownloadProgress(totalSize: Long, progressSize: Long) {
        progressDialog?.setProgressBarTxt(totalSize, progressSize)
    }

    var isRequest = false

    @JvmStatic
    fun upgradeApk(context: Context, upgradeInfo: UpgradeAppVersionModel, dialog: AppUpgradeFragment) {
        progressDialog = dialog
        expectedCheckCode = upgradeInfo.checkCode
        val downloadPath: File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        XLog.i("AppUpgradeManager  apk下载地址  ：  ${downloadPath}    DIRECTORY_DOWNLOADS ：  ${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}")
        // Each version gets its own file name, so a later attempt can reuse a file downloaded
        // earlier.
        val nameStr = "zzb_" + upgradeInfo.versionName + "v" + upgradeInfo.version + ".apk"
        val apkFile = File(downloadPath, nameStr)

        var md5CheckCode = ""
        if (apkFile.exists()) {
            try {
                md5CheckCode = apkFile.md5Hex()
                // This is an exact string comparison. A mismatch or a hashing error leaves
                // md5CheckCode unequal, which leads to a fresh download.
                if (md5CheckCode != upgradeInfo.checkCode) {
                    XLog.i("AppUpgradeManager  下载的安装包 已存在 校验checkCode不对  ")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (apkFile.exists() && md5CheckCode == upgradeInfo.checkCode) {
            apkDownloadDone(context, true, "", apkFile)
        } else {
            //文件下载

            val downloadInfo = DownloadManager.DownloadBean()
            downloadInfo.setDownloadId("download_app")
            downloadInfo.setUrl(encodeGB(upgradeInfo.versionUrl))
            downloadInfo.setFileName(nameStr)
            downloadInfo.setDirPath(downloadPath.absolutePath)

            // Removes any old file at the save path before queueing, so the download writes a
            // fresh copy.
            FileUtils.deleteFile(downloadInfo.getSavePath())
            DownloadManager.getInstance().addDownload(downloadInfo)
            // Stays true until apkDownloadDone, and checkAppVersion does nothing while it is set.
            isDowning = true
        }
    }

    /**
     * 更新apk下载完成
     */
    fun apkDownloadDone(context: Context, success: Boolean, message: String?, outFile: File) {
        // The dialog is dismissed and isDowning cleared on both success and failure.
        progressDialog?.dismiss()
        isDowning = false
        if (!success) {
            AppInfoUtils.toast(message)
            return
        }
        if (!matchesCheckCode(outFile)) {
            XLog.i("AppUpgradeManager  安装包校验checkCode不对  ")
            AppInfoUtils.toast("安装包校验失败")
            return
        }
        // FileProvider needs this authority to match a provider declared for the app; the
        // resulting content URI is used on Android N and later.
        val apkUri: Uri = FileProvider.getUriForFile(
            context,
            "${context.applicationContext.packageName}.fileProvider",
            outFile
        )
        AppUpgradeManager.installAPK(context, apkUri, outFile)
    }

    /**
     * Returns true when no check code was given, so verification is skipped. Otherwise it compares
     * case-insensitively, and a read error counts as a mismatch.
     */
    private fun matchesCheckCode(file: File): Boolean {
        val expected = expectedCheckCode
        if (expected.isNullOrEmpty()) return true
        return try {
            file.md5Hex().equals(expected, ignoreCase = true)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 安装apk
     */
    private fun installAPK(context: Context, apkUri: Uri, apkFile: File?) {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            intent.setAction(Intent.ACTION_VIEW)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        } else {
            intent.setAction(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            if (apkFile != null) {
                intent.setDataAndType(
                    Uri.fromFile(apkFile),
                    "application/vnd.android.package-archive"
                )
            }
        }
        // If no activity can handle the intent, the error is only printed and nothing is
        // installed.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 按"/"分割地址，第一段之后的各段进行GB2312编码,最后拼接
     * @param string
     * @return
     */
    fun encodeGB(string: String): String {
        //按"/"分割
        val strings = string.split("/".toRegex()).toTypedArray()
        for (i in 1 until strings.size) {
            val str = strings[i]
            try {
                // Only the path is encoded: the host (strings[2]) keeps its port's ":".
                if (i > 2) strings[i] = URLEncoder.encode(str, "GB2312")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

            // strings[0] collects the result, each segment being added after a "/".
            strings[0] = strings[0] + "/" + strings[i]
        }
        //由于URLEncoder编码后会将空格变成+,我们这里手动转变成%20
        strings[0] = strings[0].replace("\\+".toRegex(), "%20")
        return strings[0]
    }

}

/**
 * Reads the file in 8 KB chunks, so large packages are not loaded into memory at once. It returns
 * lowercase hex and throws if the file cannot be read.
 */
fun File.md5Hex(): String {
    val digest = MessageDigest.getInstance("MD5")
    FileInputStream(this).use { inputStream ->
        val buffer = ByteArray(8192)
        var bytesRead: Int
        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
            digest.update(buffer, 0, bytesRead)
        }
    }
    val hashBytes = digest.digest()
    // Signum 1 keeps the value positive. toString drops leading zeros, and the padding puts them
    // back so the result is always 32 characters.
    val bigInt = BigInteger(1, hashBytes) // 使用 BigInteger 处理
    return bigInt.toString(16).padStart(32, '0') // 强制 32 位长度
}
