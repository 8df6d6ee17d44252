package com.peldarex.deviceservice.aidl.psamcardreader

/**
 * PowerupVoltage
 *
 *
 * voltage of PSAM Card power up
 *
 */
object PowerupVoltage {

    /**
     * default voltage
     */
    const val VOL_DEFAULT = 2

    /**
     * 3.3V
     */
    const val VOL_3 = 1

    /**
     * 5.0V
     */
    const val VOL_5 = 2

    /**
     * 1.8V
     */
    const val VOL_18 = 3
}
