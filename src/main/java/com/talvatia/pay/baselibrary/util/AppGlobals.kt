/*
 * Classifies the running Android device by checking Build.MANUFACTURER, Build.MODEL and
 * Build.BRAND against constant name and model lists, and holds process-wide values such as the
 * Application and two activity classes. Lists such as posCompanys, noPosDevices, yiMinPos and
 * UMIDIGIDevices feed the boolean predicates. isPosDevice caches its answer in posDevice, and
 * isShowTicketPrinter builds on that answer and on the single-maker checks. get() fetches the
 * Application by reflection the first time it is needed and supplies the context for
 * isAppInstalled and FyRes. isHuaWeiHarmonyOS reads /proc/self/cgroup and matches container
 * keywords in it.
 */
package com.talvatia.pay.baselibrary.util

import android.app.Activity
import android.app.Application
import android.os.Build
import java.io.File
import java.util.Locale
import kotlin.jvm.JvmStatic

object AppGlobals {
    const val COMPANY_VELLEREL = "VELLEREL"
    const val COMPANY_SUNMI = "SUNMI"
    const val COMPANY_MTDP = "MTDP"

    //富友设备
    const val COMPANY_HCD = "HCD"
    const val COMPANY_HCD_TALVATIA = "MX"
    const val NEWPOS = "NEWPOS"
    const val NEWPOSTECH = "NEWPOSTECH"
    const val TOPWISE = "topwise"
    const val SPRD = "XGD"
    const val SPRD2 = "sprd"
    const val CENTERM = "Centerm"

    const val TEKPAL = "TEKPAL"

    //新大陆
    const val NEWLAND = "newland"

    const val PAX = "PAX"
    const val IMIN = "iMin Technology"
    const val COMPANY_UMIDIGI = "UMIDIGI"

    const val COMPANY_DORVAFEN = "DORVAFEN"

    const val HUAWEI = "huawei"

    //服务包名
    const val SERVICE_PAK: String = "com.peldarex.deviceservice"

    /**
     * Only get() assigns this private field, on its first successful lookup, and later calls reuse
     * it.
     */
    private var application: Application? = null
    var mainAct: Class<out Activity>? = null
    var LoginAct: Class<out Activity>? = null
    /**
     * Manufacturers that isPosDevice treats as terminals; each entry is compared to
     * Build.MANUFACTURER ignoring case, so an unlisted maker yields false unless an isDcbApp check
     * matched first.
     */
    var posCompanys: List<String> =
        listOf(
            COMPANY_VELLEREL,
            COMPANY_SUNMI,
            NEWPOS,
            NEWPOSTECH,
            TOPWISE,
            SPRD2,
            SPRD,
            CENTERM,
            NEWLAND,
            PAX
        )


    /**
     * 需要有串口通信的机器：可以使用富友定制的服务
     */
    val serialNoBySeviceList: List<String> =
        listOf(
            TOPWISE,
            SPRD2,
            SPRD,
            NEWPOS,
            NEWPOSTECH
        )


    object SPECIAL_DEVICES {
        //联迪
        const val VELLEREL_MODEL_A9 = "APOS A9"
        const val VELLEREL_MODEL_A8S = "A8S"

        //商米P2/P3
        const val SUNMI_MODEL_P2 = "P2"
        const val SUNMI_MODEL_P3 = "P3"

    }

    //特殊的几种没有pos的设备 L2 L3 P5 A3 X800 P2lite P2_LITE_SE
    //其中还包含商米的 L2S_8766WB L2 L3 L2S 富友的NLS-MT90
    var noPosDevices: List<String> =
        listOf(
            NO_POS_DEVICE.VELLEREL_MODEL_A3_POS,
            NO_POS_DEVICE.SUNMI_MODEL_L2S_8766WB,
            NO_POS_DEVICE.SUNMI_MODEL_L3,
            NO_POS_DEVICE.VELLEREL_MODEL_P5,
            NO_POS_DEVICE.NEWLAND_MODEL_X_800,
            NO_POS_DEVICE.SUNMI_MODEL_P2LITE,
            NO_POS_DEVICE.SUNMI_MODEL_P2LITESE,
            NO_POS_DEVICE.SUNMI_MODEL_M2,
            NO_POS_DEVICE.SUNMI_MODEL_M1,
            NO_POS_DEVICE.SUNMI_MODEL_L2,
            NO_POS_DEVICE.SUNMI_MODEL_L2S_PRO,
            NO_POS_DEVICE.SUNMI_MODEL_L2S,
            NO_POS_DEVICE.NEWLAND_MODEL_NLS_MT90,
            NO_POS_DEVICE.NEWLAND_MODEL_NLS_MT66,
            NO_POS_DEVICE.YI_MIN
        )


    /**
     * 无打印机的设备：可以扫码, 无luna30红光
     */
    object NO_POS_DEVICE {
        //商米L2/L3
        const val SUNMI_MODEL_L2 = "L2"
        const val SUNMI_MODEL_L3 = "L3"

        //商米P2lite/P2_LITE_SE
        const val SUNMI_MODEL_P2LITE = "P2lite"
        const val SUNMI_MODEL_P2LITESE = "P2_LITE_SE"

        const val SUNMI_MODEL_M1 = "m1"
        const val SUNMI_MODEL_M2 = "m2"

        //联迪P5,A3
        const val VELLEREL_MODEL_P5 = "VELLEREL P5"
        const val VELLEREL_MODEL_A3_POS = "APOS A3"

        //新大陆X800
        const val NEWLAND_MODEL_X_800 = "X800"

        //新大陆MT90/MT66
        const val NEWLAND_MODEL_NLS_MT90 = "NLS-MT90"
        const val NEWLAND_MODEL_NLS_MT66 = "NLS-MT66"

        //商米L2S_8766WB L2S_PRO
        const val SUNMI_MODEL_L2S_8766WB = "L2S_8766WB"
        const val SUNMI_MODEL_L2S_PRO = "L2S_PRO"
        const val SUNMI_MODEL_L2S = "L2S"

        //翼闽swift2
        const val YIMIN_SWIFT2 = "I23M01"
        const val YIMIN_SWIFT2_PRO = "I24M01"

        //翼闽swift1
        const val YI_MIN = "swift1"

        //不带打印机，需要刷码的机具
        @JvmStatic
        var supply_red_scan_device_list: List<String> =
            listOf(
                SUNMI_MODEL_L2S_8766WB,
                SUNMI_MODEL_L2S_PRO, VELLEREL_MODEL_P5, VELLEREL_MODEL_A3_POS, NEWLAND_MODEL_NLS_MT90,
                SUNMI_MODEL_P2LITE, SUNMI_MODEL_P2LITESE, SUNMI_MODEL_L2, SUNMI_MODEL_L3, SUNMI_MODEL_L2S, YI_MIN
            )


    }

    // 缓存的是否为带打印机的pos设备的结果
    private var posDevice: Boolean? = null

    // 是否是pos设备
    @JvmOverloads
    fun isPosDevice(isDcbApp: Boolean = false): Boolean {
        // The first call decides the answer and stores it in posDevice; every later call returns
        // the stored value, even one made with a different isDcbApp.
        if (null == posDevice) {
            // These extra checks run only when isDcbApp is true on the first call, and a match
            // caches true before the manufacturer list is consulted.
            if (isDcbApp) {
                if (Build.MANUFACTURER.equals(COMPANY_SUNMI)
                    && Build.MODEL.uppercase(Locale.getDefault()).contains("NFCH")
                ) {
                    posDevice = true
                    return true
                }
                if (isMFDevice() || isUMIDIGIDevice() || isYiMinPos(Build.MODEL) || isCTAQ7Device() || isMTM1Device()) {
                    posDevice = true
                    return true
                }
            }
            // Starts as false so that a manufacturer missing from posCompanys ends as non-POS.
            posDevice = false
            posCompanys.forEach {
                if (Build.MANUFACTURER.equals(it, true)) {
                    // For COMPANY_SUNMI, an upper-cased model that starts with L or contains NFCH,
                    // MINI or LITE is non-POS before the model list is checked; e.g. model "L2S"
                    // starts with L, so false is cached.
                    if (COMPANY_SUNMI.equals(it, true) && (Build.MODEL.uppercase(Locale.ROOT)
                            .startsWith("L")
                            || Build.MODEL.uppercase(Locale.ROOT).contains("NFCH")
                            || Build.MODEL.uppercase(Locale.ROOT).contains("MINI")
                            || Build.MODEL.uppercase(Locale.ROOT).contains("LITE"))
                    ) {

                        posDevice = false
                        return posDevice!!
                    }
                    // noPosDevices is matched by whole model name ignoring case, not by substring,
                    // so "X800" matches but "X800 Pro" would not.
                    for (c in noPosDevices) {
                        if (Build.MODEL.equals(c, true)) {
                            posDevice = false
                            return posDevice!!
                        }
                    }
                    // Reached when the maker is listed and the model is not excluded; e.g.
                    // MANUFACTURER "pax" equals PAX ignoring case and model "T1" is not in
                    // noPosDevices, so true is cached.
                    posDevice = true
                }
            }
        }
        return posDevice!!
    }

    fun get(): Application? {
        try {
            // Reads the current Application by reflection through
            // ActivityThread.currentApplication; a null result fails the cast to Application, and
            // that or any reflection error is printed and null returned, so the next call tries
            // again.
            if (application == null) {
                application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null) as Application
            }
            return application
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * True only when the manufacturer equals COMPANY_UMIDIGI ignoring case and the model contains
     * an entry of UMIDIGIDevices ignoring case; a model like "Z90 Pro" counts.
     */
    fun isUMIDIGIDevice(): Boolean {
        return UMIDIGIDevices.any {
            Build.MODEL.contains(it, true)
        } && COMPANY_UMIDIGI.equals(Build.MANUFACTURER, true)
    }


    @JvmStatic
    var yiMinPos: List<String> =
        listOf(NO_POS_DEVICE.YIMIN_SWIFT2, NO_POS_DEVICE.YIMIN_SWIFT2_PRO)

    //翼闽设备中带打印机的型号
    @JvmStatic
    fun isYiMinPos(modelStr: String): Boolean {
        // The manufacturer must equal IMIN ignoring case, while modelStr need only contain one
        // entry, also ignoring case.
        if (IMIN.equals(Build.MANUFACTURER, true)
            && yiMinPos.any {
                modelStr.contains(it, true)
            }
        ) {
            return true
        }
        return false
    }

    //是否显示小票打印
    fun isShowTicketPrinter(): Boolean {
        // Order matters: the maker-specific devices are excluded first, then the model-text rule
        // applies, and only then does the result fall back to the inverse of isPosDevice.
        if (isYiMinPos(Build.MODEL)
            || isMFDevice()
            || isCTAQ7Device()
            || isMTM1Device()
        ) {
            return false
        } else if (isUMIDIGIDevice()) {
            return false
        } else if (Build.MODEL.contains("V3")
            || Build.MODEL.contains("V2")
            || Build.MODEL.contains("NFCH")
        ) {
            // A model containing V3, V2 or NFCH hides the ticket printer on COMPANY_SUNMI; other
            // makers with such models reach the same !isPosDevice() rule.
            if (COMPANY_SUNMI.equals(Build.MANUFACTURER, true)) {
                return false
            }
            // isPosDevice is called with isDcbApp false here, but any value cached by an earlier
            // call wins.
            return !isPosDevice()
        }
        return !isPosDevice()
    }


    /**
     * Substrings checked by isUMIDIGIDevice, so Z100 also matches any model that contains it.
     */
    var UMIDIGIDevices: List<String> = listOf("Z90", "Z91", "Z92", "Z93", "Z100")


    /**
     * Uses Build.BRAND rather than Build.MANUFACTURER and needs an exact model match, ignoring
     * case.
     */
    fun isCTAQ7Device(): Boolean {
        return "alps".equals(Build.BRAND, true) && "CTA Q7".equals(Build.MODEL, true)
    }

    /**
     * The model is matched by substring ignoring case, so any model containing M1 on a
     * COMPANY_MTDP device qualifies.
     */
    fun isMTM1Device(): Boolean {
        return COMPANY_MTDP.equals(Build.MANUFACTURER, true) && Build.MODEL.contains("M1", true)
    }

    //MOREFUN设备
    fun isMFDevice(): Boolean {
        // Only the manufacturer is checked, so every COMPANY_DORVAFEN model counts.
        return COMPANY_DORVAFEN.equals(Build.MANUFACTURER, true)
    }


    //是否使用内置打印
    fun useInnerBlePrint(): Boolean {
        // The manufacturer check here is exact and case-sensitive, and every VELLEREL model except
        // the A3 is included.
        if (COMPANY_VELLEREL == Build.MANUFACTURER && NO_POS_DEVICE.VELLEREL_MODEL_A3_POS != Build.MODEL
        ) {
            return true
        } else if (isCTAQ7Device() || isMTM1Device()) {
            return true
        } else if (isYiMinPos(Build.MODEL) || isUMIDIGIDevice()) {
            return true
        }
        return false
    }


    /**
     * Returns true on the first rule that matches: the model-prefix test, then the VELLEREL A8S
     * test, then a manufacturer listed in serialNoBySeviceList.
     */
    fun isMustHasFYService(): Boolean {
        if (COMPANY_SUNMI.equals(Build.MANUFACTURER, true) && Build.MODEL.uppercase(Locale.ROOT)
                .startsWith("P2")
            || Build.MODEL.startsWith("P3", true)
        ) {
            return true
        } else if (COMPANY_VELLEREL.equals(Build.MANUFACTURER, true) && "A8S".equals(
                Build.MODEL,
                true
            )
        ) {
            return true
        } else {
            // The manufacturer is compared ignoring case, so any model from these makers
            // qualifies.
            for (c in serialNoBySeviceList) {
                if (Build.MANUFACTURER.equals(c, true)) {
                    return true
                }
            }
        }
        return false
    }


    //是否华为
    fun isHuaWei(): Boolean {
        return HUAWEI.equals(Build.MANUFACTURER, true)
    }

    //是否是鸿蒙系统运行在卓易通上
    fun isHuaWeiHarmonyOS(): Boolean {
        // Any exception from the checks is swallowed and false is returned.
        try {
            if (isHuaWei() && isRunningInZhuoyitong()) {
                return true
            }
        } catch (igmore: Exception) {

        }
        return false
    }

    /**
     * Returns null when the file is absent or cannot be read, which the caller treats as not being
     * in a container.
     */
    private fun readProcSelfCgroup(): String? {
        return try {
            val f = File("/proc/self/cgroup")
            if (!f.exists()) return null
            f.readText(Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }

    private fun isRunningInZhuoyitong(): Boolean {
        // Lower-casing the whole text lets the lower-case keywords below match whatever case the
        // kernel uses.
        val cgroup = readProcSelfCgroup()?.lowercase() ?: return false
        // 常见启发式关键词（lxc / isulad / zhuoyi / containerd / docker / com.huawei.zhuoyitong / kubepods）
        val keywords = arrayOf("isulad", "lxc", "zhuoyi", "com.huawei.zhuoyitong", "containerd", "kubepods")
        // A keyword anywhere in the text is enough; e.g. a line containing "/kubepods/" matches
        // "kubepods".
        if (keywords.any { cgroup.contains(it) }) return true

        // 如果出现 /lxc/ 或 /isulad/ 或 /docker/ 路径段，也可判断为容器/鸿蒙环境
        if (cgroup.contains("/lxc/") || cgroup.contains("/isulad/") || cgroup.contains("/docker/")) return true

        return false
    }


    /**
     * Scans the list from getInstalledPackages(0) for an exact package name match; returns false
     * when get() gives null, when the list is null, or after printing any exception.
     */
    @JvmStatic
    /**
     * 是否安装某个app
     */
    fun isAppInstalled(appPackageName: String): Boolean {
        try {
            val manager = get()?.packageManager
            val installedPackages = manager?.getInstalledPackages(0)
            if (installedPackages != null) {
                val packageCount = installedPackages.size
                for (i in 0 until packageCount) {
                    val pn = installedPackages[i]
                    if (appPackageName == pn.packageName) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
