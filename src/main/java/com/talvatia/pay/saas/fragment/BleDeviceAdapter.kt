/*
 * Binds scanned Bluetooth devices into list rows and lets each row connect or disconnect the
 * ticket printer. Rows of type 1 are plain name headers. Other rows show the name, the address in
 * parentheses and a button whose label depends on the printer MAC saved in DeviceSharePrefUtil. A
 * click stops discovery on the fragment's adapter and disconnects every device. The button's
 * current label then chooses between connecting this device and clearing the saved printer.
 */
package com.talvatia.pay.saas.fragment

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.talvatia.pay.device.SSDeviceManager
import com.talvatia.pay.device.bean.SaveBleModel
import com.talvatia.pay.device.ble.BleManager
import com.talvatia.pay.device.utils.DeviceSharePrefUtil
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.model.ScanBleDevice
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

class BleDeviceAdapter(
    private val scanFragment: ScanBleFragment,
    list: ArrayList<ScanBleDevice>?
) : QuickAdapter<ScanBleDevice>(list as List<ScanBleDevice>) {

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_ble_device
    }

    override fun convert(holder: VH?, data: ScanBleDevice, position: Int) {
        // The saved printer record is read again on every bind, so a row redrawn by
        // notifyItemChanged picks up a cleared preference.
        val printMac  =
            DeviceSharePrefUtil.getObject(BleManager.KEY_BLE_PRINT_MAC)
        val mac = if (printMac != null) {
            (printMac as SaveBleModel)
        } else {
            null
        }

        val toConnectBtn = holder?.getView<TextView>(R.id.toConnectTv)
        val macTv: TextView? = holder?.getView(R.id.deviceMacTv)
        // Type 1 rows get a transparent background and hide the address and button, so they act as
        // section labels rather than devices.
        if (data.type == 1) {
            holder?.itemView?.setBackgroundColor(Color.TRANSPARENT)
            holder?.setText(R.id.deviceNameTv, data.showName)
            toConnectBtn?.visibility = View.GONE
            macTv?.visibility = View.GONE
        } else {
            macTv?.visibility = View.VISIBLE
            toConnectBtn?.visibility = View.VISIBLE
            holder?.itemView?.setBackgroundColor(Color.WHITE)
            holder?.setText(R.id.deviceNameTv, data.showName)
            macTv?.text = ("(" + data.device?.address + ")")
            toConnectBtn?.setOnClickListener(View.OnClickListener {
                if (ClickUtils.isFastDoubleClick()) {
                    return@OnClickListener
                }
                val bluetoothAdapter = scanFragment.mBluetoothAdapter
                bluetoothAdapter?.cancelDiscovery()
                // The action is chosen from the label at click time, which is the text set at the
                // end of this bind.
                val btnText = toConnectBtn.text.toString()
                // All devices are disconnected before either branch, so connecting a new printer
                // drops any earlier connection.
                BleManager.getInstance().disconnectAllDevice()
                if (scanFragment.getLINK_TXT() == btnText) {
                    // On success only the printer object's address is set; the shared preference
                    // is not written in this callback.
                    BleManager.getInstance()
                        .connectDevice(data.device?.address) { suc ->
                            if (!suc) {
                                AppInfoUtils.toast(I18nUtils.getString(R.string.lian_jie_shi_bai_dqing_jian_cha_shi_fou_shi_ke_yong_she_bei_gzhong_qi_she_bei))
                            } else {
                                val bleDevice =
                                    SSDeviceManager.getInstance().bleTicketPrint
                                bleDevice?.setBlueAddress(data.device?.address)
                            }
                        }
                } else {
                    val bleTicketPrint = SSDeviceManager.getInstance().bleTicketPrint
                    bleTicketPrint?.setBlueAddress("")
                    // With the saved MAC cleared, redrawing this row finds no saved printer, so
                    // its label goes back to LINK_TXT.
                    DeviceSharePrefUtil.saveObject(BleManager.KEY_BLE_PRINT_MAC, null)
                    notifyItemChanged(position)
                }
            })
            // The row of the saved printer MAC read above shows NO_LINK, every other row LINK_TXT.
            toConnectBtn?.text = if (mac != null && mac.macAddress == data.device?.address) scanFragment.getNO_LINK() else scanFragment.getLINK_TXT()
        }

    }
}
