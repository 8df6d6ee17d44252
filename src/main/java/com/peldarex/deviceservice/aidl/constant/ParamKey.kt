/*
 * Lists string keys that name parameter and result fields for card reading, EMV data, printing,
 * scanning, face and ID-card options. Each constant fixes only one spelling, and the side that
 * reads a field must use the identical, case-sensitive string.
 */
package com.peldarex.deviceservice.aidl.constant

object ParamKey {
    /**
     * Casing is mixed: some values are camelCase like "respCode" and some are upper case like
     * "SCRIPT_TLV". Use each key exactly as written here rather than rebuilding it from the
     * constant name.
     */
    const val RESP_CODE= "respCode";
    const val SCRIPT_TLV= "SCRIPT_TLV";
    const val REVERSAL_TLV= "REVERSAL_TLV";
    const val ARQC_TLV= "ARQC_TLV";
    const val SLOT= "slot";
    const val OFFSET= "offset";
    const val OUTPUT_EMV_LOG= "outputEmvLog";
    const val EXPECTED_HEIGHT= "expectedHeight";
    const val CARD_TYPE= "cardType";
    const val AUTHORIZATION_FLAG= "authorizationFlag";
    const val TITLE= "title";
    const val PIN_LIMIT= "pinLimit";
    /**
     * The value ends in "BroadCast" with a capital C, so "notifyScanResultByBroadcast" would be a
     * different key.
     */
    const val NOTIFY_SCAN_RESULT_BY_BROADCAST= "notifyScanResultByBroadCast";
    const val KEY_BIOPSY_INFO= "biopsyInfo";
    const val KEY_FACE_RECT= "faceRect";
    const val BARCODE= "barcode";
    const val IS_ONLINE= "isOnline";
    const val INSERT_DEVICE_NAME= "insertDeviceName";
    /**
     * The value adds an "is" prefix that the name lacks, as do SUPPORT_SM, FORCE_ONLINE and
     * SUPPORT_Q. SUPPORT_RF_CARD, SUPPORT_IC_CARD and SUPPORT_MAG_CARD have no prefix.
     */
    const val SUPPORT_EC= "isSupportEC";
    const val EC_BALANCE= "EC_BALANCE";
    const val UNDERLINE= "underline";
    const val AUTH_CODE= "authCode";
    const val KEY_AUTO_FLASH_LIGHT= "autoFlashLight";
    const val KEY_ID= "keyId";
    const val DEVICE_NAME= "deviceName";
    const val KEY_VOICE_PROMPT= "voicePrompt";
    const val FIELD_55= "field55";
    const val CAMERA_ID= "cameraId";
    const val KEY_IMAGE_DATA= "imageData";
    const val FONT= "font";
    const val ALIGN= "align";
    const val BEEP_ENABLE= "beepEnable";
    const val AUTO_TRUNC= "autoTrunc";
    const val AUTH_AMOUNT= "authAmount";
    const val SUPPORT_SM= "isSupportSM";
    const val NEED_CDCVM= "needCDCVM";
    const val SUPPORT_RF_CARD= "supportRFCard";
    const val SUPPORT_IC_CARD= "supportICCard";
    const val SUPPORT_MAG_CARD= "supportMagCard";
    const val TIMEOUT= "timeout";
    const val HEIGHT= "height";
    const val TRACK1= "TRACK1";
    const val TRACK2= "TRACK2";
    const val TRACK3= "TRACK3";
    const val CARD_HOLDER_NAME= "CARD_HOLDER_NAME";
    const val SERVICE_CODE= "SERVICE_CODE";
    const val AMOUNT= "amount";
    const val CARD_SN= "CARD_SN";
    const val EXPIRED_DATE= "EXPIRED_DATE";
    const val DATE= "DATE";
    const val TIME= "TIME";
    const val APP_LABEL= "APP_LABEL";
    const val CARD_NO= "cardNo";
    const val RESULT_TLV= "RESULT_TLV";
    const val FORCE_ONLINE= "isForceOnline";
    const val SUPPORT_Q= "isSupportQ";
    const val PAN= "PAN";
    const val ERROR_MSG= "ERROR_MSG";
    const val KEY_IDCARD_APPKEY= "IDCardAppKey";
    const val KEY_IDCARD_URL= "IDCardUrl";
}
