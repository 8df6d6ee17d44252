/*
 * Shows a dialog that lists Bluetooth devices so a ticket printer can be picked and connected. A
 * permission request, made on resume or from the rescan button, leads through onPermissionsGranted
 * to initBluetooth. That either asks the user to turn the adapter on, with the answer arriving in
 * onActivityResult, or goes straight to scanLeDevice. scanLeDevice rebuilds the list with a title
 * row and the bonded devices, then starts discovery, and mFindBlueToothReceiver appends found
 * devices under a second title row. The scan and the receiver share list, macSet and mSet.
 * EventBus connect and disconnect messages go through deviceInfo, and a connect dismisses the
 * dialog, which fires callBack.
 */
package com.talvatia.pay.saas.fragment

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialogFragment

import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.BleInfoMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.device.SSDeviceManager
import com.talvatia.pay.device.ble.BleManager
import com.talvatia.pay.device.utils.DeviceSharePrefUtil
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.FragmentScanBleDevicesBinding
import com.talvatia.pay.saas.model.ScanBleDevice
import com.talvatia.pay.saas.utils.AnimatorUtils
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.EasyPermissions

class ScanBleFragment : AppCompatDialogFragment(), View.OnClickListener,
        EasyPermissions.PermissionCallbacks {


    fun getPrintContent(): String {
        return printContent
    }

    /**
     * Kept as a hex string and read only through getPrintContent; nothing in this class sends it.
     */
    private val printContent: String = "1B401B64031B61011B213053616D706C650A0A1B21001B61005072696E7420746578740A57656C636F6D6520746F20757365206F7572207072696E746572210AC6B193FEB4F2D3A19943B7B1CCE50A0AB4F2D3A11D5007001B240600CDF8C2E71B240A00C9E8B1B80A5072696E7420636F64653132380A1D48021D683C1D77011D6B49097B42534D41524E45540A5072696E74205152636F64650A1D286B03003145311D286B03003143031D286B0A003150305072696E7465721D286B03003151300A1B6101436F6D706C65746564210D0A1B7001FFFF1B64081D7201"

    /**
     * Set in onCreateView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentScanBleDevicesBinding


    companion object {
        /**
         * Attaches an empty Bundle so that arguments is never null for the new fragment.
         */
        fun newInstance(): ScanBleFragment {
            val args = Bundle()
            val fragment = ScanBleFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onViewCreated to a BleDeviceAdapter built over list; every refresh here goes
     * through notifyDataSetChanged on it.
     */
    private var adapter: QuickAdapter<ScanBleDevice>? = null

    fun getAdapter(): QuickAdapter<ScanBleDevice>? {
        return adapter
    }

    fun setAdapter(adapter: QuickAdapter<ScanBleDevice>?) {
        this.adapter = adapter
    }

    /**
     * Holds title rows and device rows in display order; the adapter is built over this instance.
     */
    private var list: ArrayList<ScanBleDevice> = ArrayList()

    fun getList(): ArrayList<ScanBleDevice> {
        return list
    }

    fun setList(list: ArrayList<ScanBleDevice>) {
        this.list = list
    }


    /**
     * Addresses already shown in the current scan; a false result from add is how duplicates are
     * skipped. It is cleared by each scan and by dismiss.
     */
    private var macSet: MutableSet<String> = mutableSetOf()


    fun getMacSet(): MutableSet<String> {
        return macSet
    }

    fun setMacSet(macSet: MutableSet<String>) {
        this.macSet = macSet
    }

    /**
     * Invoked from dismiss whenever the dialog closes, not only after a successful connect.
     */
    interface CallBack {
        fun connceted()
    }


    private var callBack: CallBack? = null

    /**
     * Request code that onActivityResult matches to learn the answer to the enable-Bluetooth
     * prompt.
     */
    private val REQUEST_ENABLE_BT = 2

    fun getREQUEST_ENABLE_BT(): Int {
        return REQUEST_ENABLE_BT
    }


    /**
     * Resolved once when the fragment is constructed, so a later language change is not picked up;
     * read only through getLINK_TXT.
     */
    private val LINK_TXT = I18nUtils.getString(R.string.lian_jie_3)

    fun getLINK_TXT(): String {
        return LINK_TXT
    }


    private val NO_LINK = I18nUtils.getString(R.string.duan_kai_lian_jie)

    fun getNO_LINK(): String {
        return NO_LINK
    }

    /**
     * Fetched lazily in initBluetooth; null there means the device reports no Bluetooth adapter.
     */
    internal var mBluetoothAdapter: BluetoothAdapter? = null

    fun getCallBack(): CallBack? {
        return callBack
    }

    fun setCallBack(callBack: CallBack?) {
        this.callBack = callBack
    }

    override fun onClick(v: View?) {

    }

    override fun onResume() {
        super.onResume()
        binding.reScanDeviceIv.visibility = View.VISIBLE
        val fragment = this
        binding.reScanDeviceIv.postDelayed({
            // EasyPermissions requests both permissions and calls onPermissionsGranted once they
            // are held, which starts initBluetooth. The 100 ms delay lets the view finish resuming
            // before scanning begins.
            EasyPermissions.requestPermissions(
                    fragment,
                    I18nUtils.getString(R.string.permission_prompt_location),
                    0,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.BLUETOOTH
            )
        }, 100)
    }

    /**
     * Makes the dialog window transparent, sizes it from ViewHelps and centres it before returning
     * the inflated binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val window = dialog?.window
        binding = FragmentScanBleDevicesBinding.inflate(inflater)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        window?.setLayout(ViewHelps.widthPs, ViewHelps.heightPs)
        window?.setGravity(Gravity.CENTER)
        return binding.root
    }

    /**
     * The EventBus registration and the receiver registered here are both undone in onDestroy. The
     * one receiver is registered three times, once for each discovery action.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBusHelp.register(this)
        var filter = IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
        activity?.registerReceiver(mFindBlueToothReceiver, filter)
        filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        activity?.registerReceiver(mFindBlueToothReceiver, filter)
        filter = IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        activity?.registerReceiver(mFindBlueToothReceiver, filter)


        RecyclerViewUitl.setVertcal(binding.bleDeviceRw)

        val fragment = this
        binding.reScanDeviceIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            AnimatorUtils.setRotateAnim(binding.reScanDeviceIv)
            // The 1000 ms delay lets the rotate animation play before the button is hidden and the
            // scan starts. Unlike onResume, this path asks for ACCESS_FINE_LOCATION.
            binding.reScanDeviceIv.postDelayed({
                binding.reScanDeviceIv.visibility = View.GONE
                EasyPermissions.requestPermissions(
                        fragment,
                        I18nUtils.getString(R.string.permission_prompt_location),
                        0,
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.BLUETOOTH
                )
            }, 1000)

        }
        // Builds the adapter over the same list instance that scanLeDevice and the receiver
        // change.
        binding.bleDeviceRw.adapter = BleDeviceAdapter(this, list).also { adapter = it }

        binding.titleBarTitle.setLeftClickListener {
            dismiss()
        }

    }

    /**
     * Reached only after permissions are granted. With the adapter off, scanning waits for the
     * RESULT_OK in onActivityResult.
     */
    private fun initBluetooth() {
        if (mBluetoothAdapter == null) {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        }
        if (mBluetoothAdapter == null) {
            AppInfoUtils.toast("Bluetooth is not supported by the device")
        } else {

            if (!mBluetoothAdapter!!.isEnabled) {
                val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)

                startActivityForResult(
                        enableBtIntent,
                        REQUEST_ENABLE_BT
                )
            } else {
                scanLeDevice(true)
            }

        }
    }

    /**
     * A null event means a disconnect: the stored printer address is cleared and the saved MAC is
     * removed. A non-null event closes the dialog. Either way the rows are redrawn.
     */
    fun deviceInfo(event: BleInfoMessage?) {
        if (event == null) {
            SSDeviceManager.getInstance().bleTicketPrint?.blueAddress = ""
            DeviceSharePrefUtil.saveObject(BleManager.KEY_BLE_PRINT_MAC, null)
        } else {
            dismiss()
        }

        adapter?.notifyDataSetChanged()
    }

    /**
     * Runs on the main thread, so it may touch views. A BLE_CONNECT message that is not a
     * BleInfoMessage makes the cast throw ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BaseMessage) {
        when (event.what) {
            MessageType.BLE_DISCONNECT -> {
                //小票机断开连接
                deviceInfo(null)
                AppInfoUtils.toast(I18nUtils.getString(R.string.she_bei_yi_jing_duan_kai))
            }
            MessageType.BLE_CONNECT -> {
                event as BleInfoMessage
                //小票机连接成功
                deviceInfo(event)
                AppInfoUtils.toast(I18nUtils.getString(R.string.she_bei_yi_jing_lian_jie))
            }
        }
    }

    /**
     * Only REQUEST_ENABLE_BT is handled. Any result other than RESULT_OK, such as the user
     * cancelling, just shows a toast and does not scan.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_ENABLE_BT -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        scanLeDevice(true)
                    }
                    else -> {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.lan_ya_mei_you_kai_qi))
                    }
                }
            }
        }
    }


    /**
     * Bonded devices of the latest scan. The receiver compares its size with the row count to see
     * whether only the bonded section is shown yet.
     */
    private var mSet: MutableSet<BluetoothDevice> = mutableSetOf()


    fun getMSet(): MutableSet<BluetoothDevice> {
        return mSet
    }

    fun setMSet(mSet: MutableSet<BluetoothDevice>) {
        this.mSet = mSet
    }

    /**
     * When BleManager reports Bluetooth as off and a scan is wanted, it only reshows the rescan
     * button. Otherwise it resets all shared state, lists the bonded devices and starts discovery.
     */
    private fun scanLeDevice(enable: Boolean) {
        val isEnable = BleManager.getInstance().isBleEnable
        if (!isEnable && enable) {
            binding.reScanDeviceIv.visibility = View.VISIBLE
            return
        }

        macSet.clear()
        mSet.clear()
        list.clear()
        binding.noDataView.visibility = View.VISIBLE
        val bondedDevices = BleManager.getInstance().bondedDevices
        if (!bondedDevices.isEmpty()) {
            mSet.addAll(bondedDevices)
        }
        // The title row is always added, so list is never empty at the check below and noDataView
        // ends up hidden.
        list.add(ScanBleDevice.getTitleInstance(I18nUtils.getString(R.string.yi_pei_dui_she_bei)))
        // 已配对
        if (bondedDevices != null) {
            for (device in bondedDevices) {
                if (macSet.add(device.address)) {
                    val instance = ScanBleDevice.getDeviceInstance(device)
                    if (instance != null)
                        list.add(instance)
                }
            }
        }
        if (!list.isEmpty()) {
            binding.noDataView.visibility = View.GONE
        }
        adapter?.notifyDataSetChanged()


        // Cancels a discovery still running before starting a new one, so results come from a
        // fresh pass.
        if (mBluetoothAdapter?.isDiscovering == true) {
            mBluetoothAdapter?.cancelDiscovery()
        }
        binding.reScanDeviceIv.visibility = View.GONE
        mBluetoothAdapter?.startDiscovery()

    }


    /**
     * Receives discovery broadcasts and appends newly found devices under a "nearby" title row.
     */
    private val mFindBlueToothReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            XLog.i("dbg_e  蓝牙搜索  BroadcastReceiver action：$action ")
            if (BluetoothDevice.ACTION_FOUND == action) {
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                // Example: with 2 bonded devices, both turned into rows, list is [title, d1, d2]
                // and size 3 equals mSet.size 2 plus 1, so the nearby title is added once. After
                // that list has 4 rows and the check fails. With no bonded devices mSet is empty,
                // so no nearby title is added.
                if (list.isEmpty()) {

                    list.add(
                            ScanBleDevice.getTitleInstance(I18nUtils.getString(R.string.fu_jin_de_she_bei))
                    )
                } else if (!mSet.isNullOrEmpty() && mSet.size == (list.size - 1)) {

                    list.add(
                            ScanBleDevice.getTitleInstance(I18nUtils.getString(R.string.fu_jin_de_she_bei))
                    )
                }
                // Bonded devices were already listed by scanLeDevice, so they are skipped here.
                if (device != null && device.bondState == BluetoothDevice.BOND_BONDED) {
                    //已配对
                } else {
                    // A device needs a non-empty name and address. macSet.add runs last, so only
                    // devices that pass both checks are recorded as seen.
                    if (!TextUtils.isEmpty(device?.name) && !TextUtils.isEmpty(device?.address) && macSet.add(
                                    device!!.address
                            )
                    ) {
                        val instance = ScanBleDevice.getDeviceInstance(device)
                        if (instance != null)
                            list.add(instance)
                        adapter?.notifyDataSetChanged()
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action) { //搜索结束
                // Discovery has ended, so the rescan button comes back for another pass.
                binding.reScanDeviceIv.visibility = View.VISIBLE
                if (list.isEmpty()) {
                    binding.noDataView.visibility = View.VISIBLE
                } else {
                    binding.noDataView.visibility = View.GONE
                }
            }
        }
    }


    /**
     * Clears the dedup sets so that a reopened dialog starts empty, then notifies callBack before
     * closing.
     */
    override fun dismiss() {
        macSet.clear()
        mSet.clear()
        if (callBack != null) {
            callBack?.connceted()
        }
        super.dismiss()
    }

    /**
     * Unregisters from EventBus and from the activity, matching the registrations made in
     * onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.reScanDeviceIv.visibility = View.VISIBLE
        EventBusHelp.unregister(this)
        activity?.unregisterReceiver(mFindBlueToothReceiver)
        mFindBlueToothReceiver.clearAbortBroadcast()
    }

    /**
     * Passes the result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied on this fragment.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        XLog.i("  dbg-q  onPermissionsGranted  ：  $perms")
        initBluetooth()
    }

    /**
     * Only logs, so no scan starts until permissions are asked for again from onResume or the
     * rescan button.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        XLog.i("  dbg-q  权限拒绝  ")
    }
}
