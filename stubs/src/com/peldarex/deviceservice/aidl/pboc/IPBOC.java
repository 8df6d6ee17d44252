// Stand-in for the peldarex POS device service AIDL (not served): EMV/PBOC card transaction.
// No device service exists on this host; binding to it simply fails.
package com.peldarex.deviceservice.aidl.pboc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import java.util.List;

public interface IPBOC extends IInterface {
    void searchCard(Bundle param, int timeout, OnSearchCardListener listener) throws RemoteException;

    void stopSearchCard() throws RemoteException;

    void respondCard() throws RemoteException;

    void startPBOC(int transType, Bundle param, OnPBOCHandler handler) throws RemoteException;

    void abortPBOC() throws RemoteException;

    boolean updateAID(int operation, String aid) throws RemoteException;

    boolean updateRID(int operation, String rid) throws RemoteException;

    void importAmount(long amount) throws RemoteException;

    void importAppSelect(int index) throws RemoteException;

    void importPin(int option, byte[] pin) throws RemoteException;

    void importCertConfirmResult(int option) throws RemoteException;

    void importCardConfirmResult(boolean pass) throws RemoteException;

    void inputOnlineResult(Bundle onlineResult) throws RemoteException;

    boolean setEMVData(List<String> tlvList) throws RemoteException;

    String getAppTLVList(List<String> tagList) throws RemoteException;

    byte[] getCardData(String tagName) throws RemoteException;

    /**
     * Unlike a Stub generated by the AIDL tool, this one does not override onTransact, so a call
     * arriving from another process is never dispatched to the methods declared above.
     */
    abstract class Stub extends Binder implements IPBOC {
        private static final String DESCRIPTOR = "com.peldarex.deviceservice.aidl.pboc.IPBOC";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static IPBOC asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPBOC ? (IPBOC) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
