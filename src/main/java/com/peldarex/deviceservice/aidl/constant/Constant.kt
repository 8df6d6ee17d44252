/*
 * Collects fixed device identifiers. Card readers, pinpads, serial ports and ID-card device types
 * are named by strings, and cameras, PSAM slots and LEDs are numbered by small integers. Each is a
 * compile-time constant copied into the code that uses it.
 */
package com.peldarex.deviceservice.aidl.constant

object Constant {
    object ICReader {
        const val DEFAULT = "USERCARD"
        const val MASTER = "MASTERCARD"
    }

    object RFReader {
        /**
         * Same string as ICReader.DEFAULT, so this value alone does not tell the inner RF reader
         * from the default IC reader.
         */
        const val INNER = "USERCARD"
        const val EXTERNAL = "EXTRFCARD"
    }

    object Pinpad {
        const val INNER = "IPP"
        const val EXTERNAL = "COM_EPP"
    }

    object SerialPort {
        const val COM1 = "COM1"
        const val COM2 = "COM2"
        const val COM3 = "COM3"
        const val COM4 = "COM4"
        const val USBH = "USBH"
        const val USBD = "USBD"
    }

    object CameraID {
        const val FRONT = 1
        const val BACK = 2
        const val LASER = 3
    }

    object PsamSlot {
        const val SLOT1 = 1;
        const val SLOT2 = 2;
        const val SLOT3 = 3;
        const val SLOT4 = 4;
    }

    object LED {
        const val BLUE = 1
        const val YELLOW = 2
        const val GREEN = 3
        const val RED = 4
    }
    object IDCardDeviceType{
        const val NFC_ONLINE = "NFC_ONLINE";
        const val SAMV = "SAMV";
    }
}
