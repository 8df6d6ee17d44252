/*
 * Receives, one to one, the events that PBOCHelper.startPBOC gets from the service during a
 * transaction, with the same names and arguments, plus onError for a failed start.
 */
package com.talvatia.pay.a8device.pboc;

import android.os.Bundle;
import android.os.RemoteException;

import com.peldarex.deviceservice.aidl.pboc.CandidateAppInfo;
import com.peldarex.deviceservice.aidl.pboc.ECCLog;
import com.peldarex.deviceservice.aidl.pboc.FinalSelectData;
import com.peldarex.deviceservice.aidl.pboc.ICCLog;

import java.util.List;

public interface PBOCHandler {

    void onReCheckCard();

    void onRequestAmount();

    void onSelectApplication(List<CandidateAppInfo> candidateApps);

    void onFinalSelect(FinalSelectData finalSelectData);

    void onConfirmCardInfo(Bundle cardInfo);

    void onRequestInputPIN(final boolean isOnlinePin, final int leftTimes);

    void onConfirmCertInfo(final String certType, final String certInfo);

    void onRequestOnlineProcess(Bundle aaResult);

    void onTransactionResult(int retCode, Bundle result);

    void onObtainData(int retCode, byte[] data);

    void onSendOut(int retCode, byte[] data);

    void onGetECCLog(List<ECCLog> eccLogs);

    void onGetICCLog(List<ICCLog> iccLogs);

    /**
     * Not a service event: PBOCHelper.startPBOC calls it only when starting the transaction throws
     * RemoteException.
     */
    void onError(RemoteException e);
}
