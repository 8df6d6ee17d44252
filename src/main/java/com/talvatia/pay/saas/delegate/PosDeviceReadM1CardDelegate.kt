/*
 * Polls an M1 card reader offered by a separately installed service and passes the decoded card
 * text to an NfcReadCallBack. After construction (following a 2000 ms delay) or on resume, it
 * binds the service, but only when both required packages are installed; binding also registers
 * RFReceiver. Once connected, readM1CardData asks the service for a block. RFReceiver turns
 * broadcasts that carry status and result extras into main-thread Handler messages. handleMessage
 * decodes, announces and reports the text, then schedules the next read, so reading runs as a loop
 * gated by canPosReadM1Card until onDestroy tears everything down.
 */
package com.talvatia.pay.saas.delegate

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.RemoteException
import android.text.TextUtils

import androidx.lifecycle.LifecycleOwner

import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.listener.MyDefaultLifecycleObserver
import com.talvatia.pay.device.utils.Log
import com.talvatia.pay.http.utils.BytesUtil
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.listener.NfcReadCallBack
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.Convert
import com.talvatia.pay.saas.voice.VoiceSpeaker
import com.fuyousf.android.fuious.service.MOneSupportService

import java.nio.charset.Charset

/**
 * Also serves as mHandler's Handler.Callback, so all read scheduling and result handling runs on
 * the main looper.
 */
class PosDeviceReadM1CardDelegate(private val mActivity: BaseActivity, var callback: NfcReadCallBack) : MyDefaultLifecycleObserver, Handler.Callback {

    private var m1Service: MOneSupportService? = null

    private var rfReceiver: RFReceiver? = null

    /**
     * Message code for a successful read, whose obj holds the result hex string; HANDLE_4 is the
     * code that triggers the next read attempt.
     */
    val HANDLE_3 = 123321
    val HANDLE_4 = 321123

    /**
     * While false, no read is issued; readM1CardData instead re-posts HANDLE_4 every 1000 ms, so
     * the poll keeps ticking until reading is allowed again.
     */
    private var canPosReadM1Card = true

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            XLog.i("PosDeviceReadM1CardDelegate  onServiceConnected  ")
            // The first read starts as soon as the binder arrives; later reads are driven by
            // HANDLE_4 messages.
            m1Service = MOneSupportService.Stub.asInterface(service)
            readM1CardData()
        }

        override fun onServiceDisconnected(name: ComponentName) {

        }

    }

    /**
     * Nullable so that after onDestroy sets it to null, every later post is a no-op and RFReceiver
     * ignores broadcasts.
     */
    private var mHandler: Handler? = Handler(Looper.getMainLooper(), this)

    init {
        mActivity.lifecycle.addObserver(this)
        // Fallback start after 2000 ms, skipped if onResume has already registered the receiver by
        // then.
        mHandler?.postDelayed({
            if (rfReceiver == null) {
                initM1Card()
            }
        }, 2000)
        XLog.i("PosDeviceReadM1CardDelegate  init  ")
    }

    override fun onResume(owner: LifecycleOwner) {
        XLog.i("PosDeviceReadM1CardDelegate  onResume  ")
        // Reuses an existing binding; otherwise it tries to bind, which does nothing when the
        // required packages are missing.
        if (m1Service != null) {
            readM1CardData()
        } else {
            initM1Card()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        XLog.i("PosDeviceReadM1CardDelegate  onPause  ")
    }

    private fun initM1Card() {
        // Both packages must be installed; if either is missing, no receiver is registered and no
        // binding is made.
        if (AppUtils.isAppInstalled(mActivity, "com.talvatia.pay.fzgpos") &&
                AppUtils.isAppInstalled(mActivity, "com.peldarex.deviceservice"))
            initService()
    }

    fun setCanPosReadM1Card(can: Boolean) {
        this.canPosReadM1Card = can
        // Clears any queued read first so toggling never leaves two polls pending; enabling starts
        // a read at once, and disabling also drops a queued result so it is not reported.
        mHandler?.removeMessages(HANDLE_4)
        if (canPosReadM1Card) {
            mHandler?.sendEmptyMessage(HANDLE_4)
        } else {
            mHandler?.removeMessages(HANDLE_3)
        }
    }

    private fun initService() {
        // The receiver is registered before binding so a listener exists before the first read,
        // which starts in onServiceConnected.
        registerReceiver()
        val intent = Intent()
        intent.action = "com.talvatia.pay.fzgpos.service.M1InterfaceService"
        intent.`package` = "com.talvatia.pay.fzgpos"
        mActivity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    private fun registerReceiver() {
        val filter = IntentFilter()
        filter.addAction("com.talvatia.pay.fzgpos.service.M1InterfaceService")
        rfReceiver = RFReceiver()
        mActivity.registerReceiver(rfReceiver, filter)
    }

    inner class RFReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // After onDestroy mHandler is null, so late broadcasts are dropped.
            if (mHandler == null) return
            val code = intent.getStringExtra("status")
            val data = intent.getStringExtra("result")
            // Status "00" passes the result to HANDLE_3 on the main thread; any other status,
            // including a missing one, retries the read after 1000 ms.
            if ("00" == code) {
                val msg = mHandler!!.obtainMessage()
                msg.what = HANDLE_3
                msg.obj = data
                mHandler!!.sendMessage(msg)
            } else {
                mHandler?.sendEmptyMessageDelayed(HANDLE_4, 1000);
            }
        }
    }

    private fun readM1CardData() {
        if (canPosReadM1Card) {
            if (m1Service != null) {
                // The same key bytes, built from this fixed hex string, are sent with the
                // arguments 8 and 1 on every read.
                val password = BytesUtil.hexString2Bytes("FFFFFFFFFFFF")
                try {
                    // A RemoteException is only printed and nothing is rescheduled here, so
                    // polling resumes only when a broadcast, setCanPosReadM1Card or onResume
                    // triggers another read.
                    m1Service!!.readBlock(8, 1, password)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        } else {
            Log.d("kxyu_e", "activity:" + mActivity.javaClass.simpleName + "   readM1CardData  " + "延时 ")
            mHandler?.removeMessages(HANDLE_4)
            mHandler?.sendEmptyMessageDelayed(HANDLE_4, 1000)
        }

    }


    // Cuts the hex string off at the first "00" byte
    private fun getStringData(hex: String?): String? {
        // Null or empty input yields "". Otherwise the hex is scanned in two-character pairs at
        // even offsets: "4142003132" gives 5 pairs, the third is "00", so "4142" is returned.
        // "0410" is kept whole because its zeros never form an aligned pair.
        if (TextUtils.isEmpty(hex)) return ""
        var hexString: String = hex!!
        val length = hexString.length / 2
        for (i in 0 until length) {
            // The last pair takes the rest of the string, so for an odd length such as "41420" the
            // final item is "420" and no cut happens there.
            var item =
                if (i == (length - 1)) hexString.substring(i * 2) else hexString.substring(i * 2, (i + 1) * 2)
            if ("00" == item) {
                hexString = hexString.substring(0, i * 2)
                break
            }
        }
        return hexString
    }

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == HANDLE_3) {
            // A result cancels any pending retry, so only the 2000 ms poll scheduled below
            // remains.
            mHandler?.removeMessages(HANDLE_4)
            val hexString = msg.obj as String

            var str = ""
            if (!TextUtils.isEmpty(hexString)) {
                try {
                    // The hex is trimmed at the first zero byte, turned into bytes and decoded as
                    // UTF-8; if conversion throws, str stays empty and nothing is reported.
                    val stringData = getStringData(hexString)
                    val bytes = Convert.hexStringToByte(stringData)
                    val charset = Charset.forName("UTF-8")
                    str = String(bytes, charset)
                    // The "didi" prompt is skipped when ClickUtils reports a repeat within 500 ms,
                    // but the card text is still reported below.
                    if (!ClickUtils.isFastDoubleClick(500) && !TextUtils.isEmpty(str)) {
                        val textArray = ArrayList<String>()
                        textArray.add("didi")
                        VoiceSpeaker.getInstance().speak("trans", textArray)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            if (!TextUtils.isEmpty(str)) {
                callback?.readNFCCardNo(str)
            }
            // The next read is scheduled 2000 ms later even when nothing was decoded.
            mHandler?.sendEmptyMessageDelayed(HANDLE_4, 2000)

        } else if(msg.what == HANDLE_4){
            readM1CardData()
        }
        return true
    }

    override fun onDestroy(owner: LifecycleOwner) {
        XLog.i("PosDeviceReadM1CardDelegate  onDestroy  ")
        super.onDestroy(owner)
        // Clears queued reads and results before nulling the handler, so no message fires after
        // destruction.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null

        // The receiver and binding are released only when CustomApplicaiton.isPosDevice is true;
        // exceptions from unregistering or unbinding are only printed.
        if (CustomApplicaiton.isPosDevice) {
            try {
                rfReceiver?.let { mActivity.unregisterReceiver(it) }
                mActivity.unbindService(serviceConnection)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
