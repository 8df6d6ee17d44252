/*
 * Wraps the IPBOC service for the app. searchCard turns the service's card detection listener into
 * a single CardInfo handed to a DeviceCallback on the main thread, with service errors folded into
 * that CardInfo and split back out before the callback. startPBOC relays every transaction event
 * to a PBOCHandler without changing threads. The remaining methods are thin synchronous calls on
 * the caller's thread: those returning a value give null when the remote call throws, and the void
 * ones print the exception and carry on. All methods share the one IPBOC given to the constructor.
 */
package com.talvatia.pay.a8device.pboc;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.talvatia.pay.a8device.DeviceCallback;
import com.talvatia.pay.a8device.DeviceConstant;
import com.talvatia.pay.a8device.magreader.CardInfo;
import com.peldarex.deviceservice.aidl.pboc.CandidateAppInfo;
import com.peldarex.deviceservice.aidl.pboc.ECCLog;
import com.peldarex.deviceservice.aidl.pboc.FinalSelectData;
import com.peldarex.deviceservice.aidl.pboc.ICCLog;
import com.peldarex.deviceservice.aidl.pboc.IPBOC;
import com.peldarex.deviceservice.aidl.pboc.OnPBOCHandler;
import com.peldarex.deviceservice.aidl.pboc.OnSearchCardListener;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PBOCHelper implements DeviceConstant.MAGReaderConstant {

    /**
     * Log tag read only by the diagnostic logging in startPBOC1.
     */
    public static String TAG = "PBOCHelper";

    private IPBOC ipboc;

    public PBOCHelper(IPBOC ipboc) {
        this.ipboc = ipboc;
    }

    /**
     * The three flags go into the Bundle under the supportMagCard, supportICCard and supportRFCard
     * keys; params.timeout is passed to ipboc.searchCard as its own argument, not inside the
     * Bundle.
     */
    public void searchCard(LifecycleTransformer<CardInfo> transformer, final SearchCardParams params, DeviceCallback<CardInfo> callback){
        Observable<CardInfo> observable = Observable.create(new ObservableOnSubscribe<CardInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<CardInfo> e) throws Exception {
                Bundle bundle = new Bundle();
                bundle.putBoolean("supportMagCard", params.supportMag);
                bundle.putBoolean("supportICCard", params.supportIc);
                bundle.putBoolean("supportRFCard", params.supportRf);
                // Every listener method below emits one CardInfo and completes, so only the first
                // listener call reaches the caller; later calls are ignored by the completed
                // emitter.
                ipboc.searchCard(bundle, params.timeout, new OnSearchCardListener.Stub() {
                    @Override
                    public void onCardSwiped(Bundle cardData) throws RemoteException {
                        // Swipe results carry the track data and are tagged type 1; the power-up
                        // and activate cases below are tagged 2 and 3 and carry no card data.
                        CardInfo cardInfo = new CardInfo();
                        cardInfo.setPan(cardData.getString("PAN"));
                        cardInfo.setTrack1(cardData.getString("TRACK1"));
                        cardInfo.setTrack2(cardData.getString("TRACK2"));
                        cardInfo.setTrack3(cardData.getString("TRACK3"));
                        cardInfo.setServiceCode(cardData.getString("SERVICE_CODE"));
                        cardInfo.setExpiredDate(cardData.getString("EXPIRED_DATE"));
                        cardInfo.setType(1);
                        e.onNext(cardInfo);
                        e.onComplete();
                    }

                    @Override
                    public void onCardPowerUp() throws RemoteException {
                        CardInfo cardInfo = new CardInfo();
                        cardInfo.setType(2);
                        e.onNext(cardInfo);
                        e.onComplete();
                    }

                    @Override
                    public void onCardActivate() throws RemoteException {
                        CardInfo cardInfo = new CardInfo();
                        cardInfo.setType(3);
                        e.onNext(cardInfo);
                        e.onComplete();
                    }

                    // A timeout emits a freshly built CardInfo with nothing set; its msg stays
                    // null, so it reaches callback.onResult and callers have to recognise it by
                    // its unset fields.
                    @Override
                    public void onTimeout() throws RemoteException {
                        CardInfo cardInfo = new CardInfo();
                        e.onNext(cardInfo);
                        e.onComplete();
                    }

                    @Override
                    public void onError(int code, String message) throws RemoteException {
                        // Service errors do not go through e.onError; they ride in the code and
                        // msg fields and are split back out in onNext. Example: onError(3, "msg")
                        // ends as callback.onError(3, "msg").
                        CardInfo cardInfo = new CardInfo();
                        cardInfo.setCode(code);
                        cardInfo.setMsg(message);
                        e.onNext(cardInfo);
                        e.onComplete();
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (transformer != null){
            observable = observable.compose(transformer);
        }
        observable.subscribe(new Observer<CardInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CardInfo cardInfo) {
                // Routing depends only on msg: a non-null message means failure with the service's
                // code, anything else is passed on as a result.
                if (cardInfo.getMsg() == null){
                    callback.onResult(cardInfo);
                }else {
                    callback.onError(cardInfo.getCode(), cardInfo.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // -1 marks a failure of the stream itself, such as ipboc.searchCard throwing
                // inside subscribe, as opposed to a code reported by the service.
                callback.onError(-1, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Runs the stop call on an io thread and returns at once; the Observable emits nothing, and
     * the inner catch keeps errors from the call away from the subscriber, which has no error
     * handler.
     */
    public void stopSearchCard(){
        try {
            Observable.create(new ObservableOnSubscribe() {
                @Override
                public void subscribe(ObservableEmitter emitter) throws Exception {
                    try {
                        ipboc.stopSearchCard();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).subscribeOn(Schedulers.io()).subscribe();
        } catch (Exception e) {
            // Catches only failures while building or subscribing, not those raised later on the
            // io thread.
            e.printStackTrace();
        }

    }

    /**
     * Calls the service on the caller's thread; a RemoteException is printed and otherwise
     * ignored.
     */
    public void respondCard(){
        try {
            ipboc.respondCard();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each service callback goes to the handler method of the same name with unchanged arguments;
     * no thread switch is added, so handler code runs on the thread the service calls back on, not
     * necessarily the main thread.
     */
    public void startPBOC(final int transType, Bundle bundle, final PBOCHandler handler){
        try {
            ipboc.startPBOC(transType, bundle, new OnPBOCHandler.Stub() {
                @Override
                public void onReCheckCard() throws RemoteException {
                    handler.onReCheckCard();
                }

                @Override
                public void onRequestAmount() throws RemoteException {
                    handler.onRequestAmount();
                }

                @Override
                public void onSelectApplication(List<CandidateAppInfo> candidateApps) throws RemoteException {
                    handler.onSelectApplication(candidateApps);
                }

                @Override
                public void onFinalSelect(FinalSelectData finalSelectData) throws RemoteException {
                    handler.onFinalSelect(finalSelectData);
                }

                @Override
                public void onConfirmCardInfo(Bundle cardInfo) throws RemoteException {
                    handler.onConfirmCardInfo(cardInfo);
                }

                @Override
                public void onRequestInputPIN(boolean isOnlinePin, int leftTimes) throws RemoteException {
                    handler.onRequestInputPIN(isOnlinePin, leftTimes);
                }

                @Override
                public void onConfirmCertInfo(String certType, String certInfo) throws RemoteException {
                    handler.onConfirmCertInfo(certType, certInfo);
                }

                @Override
                public void onRequestOnlineProcess(Bundle aaResult) throws RemoteException {
                    handler.onRequestOnlineProcess(aaResult);
                }

                @Override
                public void onTransactionResult(int retCode, Bundle result) throws RemoteException {
                    handler.onTransactionResult(retCode, result);
                }

                @Override
                public void onObtainData(int retCode, byte[] data) throws RemoteException {
                    handler.onObtainData(retCode, data);
                }

                @Override
                public void onSendOut(int retCode, byte[] data) throws RemoteException {
                    handler.onSendOut(retCode, data);
                }

                @Override
                public void onGetECCLog(List<ECCLog> eccLogs) throws RemoteException {
                    handler.onGetECCLog(eccLogs);
                }

                @Override
                public void onGetICCLog(List<ICCLog> iccLogs) throws RemoteException {
                    handler.onGetICCLog(iccLogs);
                }

            });
        } catch (RemoteException e) {
            // Only a failure of the ipboc.startPBOC call itself reaches handler.onError.
            handler.onError(e);
        }
    }

    /**
     * Starts the same transaction as startPBOC, but each service event is only logged under TAG
     * instead of being relayed; transType and intent are passed through unchanged.
     */
    public void startPBOC1(LifecycleTransformer<CardInfo> transformer, final int transType, final Bundle intent, DeviceCallback<CardInfo> callback){
        Observable<CardInfo> observable = Observable.create(new ObservableOnSubscribe<CardInfo>() {
            @Override
            public void subscribe(ObservableEmitter<CardInfo> emitter) throws Exception {
                // Start time for the log below, which reports in milliseconds how long
                // ipboc.startPBOC took to return on the io thread.
                long l = System.currentTimeMillis();
                ipboc.startPBOC(transType, intent, new OnPBOCHandler.Stub() {
                    @Override
                    public void onReCheckCard() throws RemoteException {
                        Log.e(TAG, "onReCheckCard: " );
                    }

                    @Override
                    public void onRequestAmount() throws RemoteException {
                        Log.e(TAG, "onRequestAmount: " );
                    }

                    @Override
                    public void onSelectApplication(List<CandidateAppInfo> candidateApps) throws RemoteException {
                        Log.e(TAG, "onSelectApplication: " );
                    }

                    @Override
                    public void onFinalSelect(FinalSelectData finalSelectData) throws RemoteException {
                        Log.e(TAG, "onFinalSelect: " );
                    }

                    @Override
                    public void onConfirmCardInfo(Bundle cardInfo) throws RemoteException {
                        Log.e(TAG, "onConfirmCardInfo: " );
                    }

                    @Override
                    public void onRequestInputPIN(boolean isOnlinePin, int leftTimes) throws RemoteException {
                        Log.e(TAG, "onRequestInputPIN: " );
                    }

                    @Override
                    public void onConfirmCertInfo(String certType, String certInfo) throws RemoteException {
                        Log.e(TAG, "onConfirmCertInfo: " );
                    }

                    @Override
                    public void onRequestOnlineProcess(Bundle aaResult) throws RemoteException {
                        Log.e(TAG, "onRequestOnlineProcess: " );
                    }

                    @Override
                    public void onTransactionResult(int retCode, Bundle result) throws RemoteException {
                        Log.e(TAG, "onTransactionResult: " );
                    }

                    @Override
                    public void onObtainData(int retCode, byte[] data) throws RemoteException {
                        Log.e(TAG, "onObtainData: " );
                    }

                    @Override
                    public void onSendOut(int retCode, byte[] data) throws RemoteException {
                        Log.e(TAG, "onSendOut: " );
                    }

                    @Override
                    public void onGetECCLog(List<ECCLog> eccLogs) throws RemoteException {
                        Log.e(TAG, "onGetECCLog: " );
                    }

                    @Override
                    public void onGetICCLog(List<ICCLog> iccLogs) throws RemoteException {
                        Log.e(TAG, "onGetICCLog: " );
                    }
                });
                Log.e(TAG, "subscribe: "+(System.currentTimeMillis()-l) );
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (transformer != null){
            observable = observable.compose(transformer);
        }
        // The observer only logs its own lifecycle events under TAG.
        observable.subscribe(new Observer<CardInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.e(TAG, "onSubscribe: " );
            }

            @Override
            public void onNext(CardInfo cardInfo) {
                Log.e(TAG, "onNext: " );
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " );
            }

            @Override
            public void onComplete() {
                Log.e(TAG, "onComplete: " );
            }
        });
    }

    /**
     * Synchronous; a RemoteException is printed and swallowed, so the caller cannot tell whether
     * the abort reached the service.
     */
    public void abortPBOC(){
        try {
            ipboc.abortPBOC();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the service's answer, or null if the remote call threw, so a null check separates a
     * transport failure from a false reply; index and AID are passed unchanged.
     */
    public Boolean updateAID(int index, String AID){
        Boolean result = null;
        try {
            result = ipboc.updateAID(index, AID);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same contract as updateAID, for an RID at the given index.
     */
    public Boolean updateRID(int index, String RID){
        Boolean result = null;
        try {
            result = ipboc.updateRID(index, RID);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * amount is forwarded as given, with no unit conversion here; a failure is only printed.
     */
    public void importAmount(long amount){
        try {
            ipboc.importAmount(amount);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void importAppSelect(int index){
        try {
            ipboc.importAppSelect(index);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * isOK is an int flag and pin a raw byte array, both forwarded unchanged; a failure is only
     * printed.
     */
    public void importPin(int isOK, byte[] pin){
        try {
            ipboc.importPin(isOK, pin);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes an int flag, while importCardConfirmResult below takes a boolean, following the two
     * service signatures.
     */
    public void importCertConfirmResult(int isOK){
        try {
            ipboc.importCertConfirmResult(isOK);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void importCardConfirmResult(boolean isOK){
        try {
            ipboc.importCardConfirmResult(isOK);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the result Bundle as is; a failure is only printed, so the caller gets no sign of
     * it.
     */
    public void inputOnlineResult(Bundle result){
        try {
            ipboc.inputOnlineResult(result);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each list entry goes to the service as a string; null means the remote call threw, as in
     * updateAID.
     */
    public Boolean setEMVData(List<String> TLVList){
        Boolean result = null;
        try {
            result = ipboc.setEMVData(TLVList);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the service's single string for all requested tags, or null when the remote call
     * throws.
     */
    public String getAppTLVList(List<String> tagList){
        String result = null;
        try {
            result = ipboc.getAppTLVList(tagList);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public byte[] getCardData(String tag){
        try {
            return ipboc.getCardData(tag);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached only when the call throws; otherwise whatever the service returns, null
        // included, is passed straight back.
        return null;
    }
}
