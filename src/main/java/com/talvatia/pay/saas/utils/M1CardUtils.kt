package com.talvatia.pay.saas.utils

import android.nfc.Tag
import android.nfc.tech.MifareClassic
import java.io.IOException
import java.nio.charset.Charset

/**
 * Reads the member card number from an M1 (MIFARE Classic) card: block 1 of sector 8, opened
 * with the default key A FFFFFFFFFFFF, read as UTF-8 up to the first 00 byte (the same place and
 * form the POS card reader uses, see PosDeviceReadM1CardDelegate).
 */
object M1CardUtils {

    private const val SECTOR = 8
    private const val BLOCK_IN_SECTOR = 1
    private val KEY_DEFAULT = byteArrayOf(-1, -1, -1, -1, -1, -1)

    /**
     * The card number, or null when the tag is no M1 card or the sector cannot be opened.
     */
    @Throws(IOException::class)
    fun readCard(tag: Tag?): String? {
        if (tag == null) return null
        val card = MifareClassic.get(tag) ?: return null
        try {
            card.connect()
            if (SECTOR >= card.sectorCount) return null
            val opened = card.authenticateSectorWithKeyA(SECTOR, KEY_DEFAULT)
                    || card.authenticateSectorWithKeyA(SECTOR, MifareClassic.KEY_DEFAULT)
            if (!opened) return null
            val data = card.readBlock(card.sectorToBlock(SECTOR) + BLOCK_IN_SECTOR)
            var end = data.size
            for (i in data.indices) {
                if (data[i].toInt() == 0) {
                    end = i
                    break
                }
            }
            val text = String(data, 0, end, Charset.forName("UTF-8"))
            return if (text.isEmpty()) null else text
        } finally {
            try {
                card.close()
            } catch (ignored: IOException) {
            }
        }
    }
}
