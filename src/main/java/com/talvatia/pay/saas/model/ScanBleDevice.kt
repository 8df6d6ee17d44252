/*
 * Represents one row of a Bluetooth scan list, which is either a section title or a found device.
 * The type field tells the two kinds apart, and the two factory methods set it.
 */
package com.talvatia.pay.saas.model

import android.bluetooth.BluetoothDevice
import android.text.TextUtils

class ScanBleDevice : BaseModel() {
    interface DeviceType {
        companion object {
            const val TITLE = 1
            const val DEVICE = 2
        }
    }

    var name: String = ""
    var device: BluetoothDevice? = null

    var type = DeviceType.TITLE

    /**
     * Whenever a device is attached, this overwrites name with the device's name, or with "" if
     * that is empty, so a name set by hand is lost on the next read. Title rows have no device and
     * keep their name.
     */
    val showName: String
        get() {
            if (device != null) {
                if (TextUtils.isEmpty(device!!.name)) {
                    name = ""
                } else {
                    name = device!!.name
                }
            }
            return name
        }

    companion object {

        fun getTitleInstance(name: String): ScanBleDevice {
            val scanBleDevice = ScanBleDevice()
            scanBleDevice.type = DeviceType.TITLE
            scanBleDevice.name = name
            return scanBleDevice
        }

        /**
         * A null device gives null instead of a row. A null device name is stored as "".
         */
        fun getDeviceInstance(bleDevice: BluetoothDevice?): ScanBleDevice? {
            if (bleDevice == null) return null
            val lugeBleDevice = ScanBleDevice()
            lugeBleDevice.type = DeviceType.DEVICE
            lugeBleDevice.name = if (bleDevice.name == null) "" else bleDevice.name
            lugeBleDevice.device = bleDevice
            return lugeBleDevice
        }
    }
}
