/*
 * Runs a card search on the reader and turns its listener callbacks into one result for a
 * DeviceCallback. searchCard registers a listener from an io thread. The stream then stays open
 * until the listener reports success, an error code or a timeout, and that outcome is delivered on
 * the main thread unless a LifecycleTransformer ends the stream first. stopSearch calls the reader
 * directly on the caller's thread.
 */
package com.talvatia.pay.a8device.magreader;

import android.os.Bundle;
import android.os.RemoteException;

import com.talvatia.pay.a8device.DeviceCallback;
import com.talvatia.pay.a8device.DeviceConstant;
import com.talvatia.pay.a8device.R;
import com.talvatia.pay.translate.I18nUtils;
import com.peldarex.deviceservice.aidl.magreader.IMagCardReader;
import com.peldarex.deviceservice.aidl.magreader.OnSearchListener;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MAGReaderHelper implements DeviceConstant.MAGReaderConstant{

    private IMagCardReader magCardReader;

    public MAGReaderHelper(IMagCardReader magCardReader) {
        this.magCardReader = magCardReader;
    }

    /**
     * 搜卡
     */
    public void searchCard(LifecycleTransformer<CardInfo> transformer, final int timeout, DeviceCallback<CardInfo> callback){
        Observable<CardInfo> observable = Observable.create(new ObservableOnSubscribe<CardInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<CardInfo> e) throws Exception {
                Bundle bundle = new Bundle();
                // The timeout is put in the Bundle under the "timeout" key without any conversion.
                bundle.putInt("timeout", timeout);
                // The listener holds the emitter, so the result is pushed when the reader calls
                // back, not when subscribe returns.
                magCardReader.searchCard(bundle, new OnSearchListener.Stub() {
                    @Override
                    public void onSuccess(Bundle cardData) throws RemoteException {
                        // A key the reader leaves out of cardData becomes null in the matching
                        // CardInfo field.
                        CardInfo cardInfo = new CardInfo();
                        String pan = cardData.getString("PAN");
                        cardInfo.setPan(pan);
                        cardInfo.setTrack1(cardData.getString("TRACK1"));
                        cardInfo.setTrack2(cardData.getString("TRACK2"));
                        cardInfo.setTrack3(cardData.getString("TRACK3"));
                        cardInfo.setServiceCode(cardData.getString("SERVICE_CODE"));
                        cardInfo.setExpiredDate(cardData.getString("EXPIRED_DATE"));
                        e.onNext(cardInfo);
                        e.onComplete();
                    }

                    @Override
                    public void onError(int errorCode) throws RemoteException {
                        // Checking isDisposed keeps a late error from going to RxJava's global
                        // error handler after the lifecycle has disposed the stream; the message
                        // is a localized text followed by the numeric errorCode.
                        if (!e.isDisposed()) e.onError(new Throwable(I18nUtils.getString(R.string.cuo_wu_b)+errorCode));
                        // Once onError has run, the emitter ignores this onComplete, so the
                        // observer sees only one terminal event.
                        e.onComplete();
                    }

                    @Override
                    public void onTimeout() throws RemoteException {
                        // A timeout is reported as an error, not as an empty result.
                        if (!e.isDisposed()) e.onError(new Throwable(I18nUtils.getString(R.string.chao_shi)));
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
                callback.onResult(cardInfo);
            }

            @Override
            public void onError(Throwable e) {
                // Reader errors and timeouts both arrive here with code 0; the reader's errorCode
                // survives only inside the message text.
                callback.onError(0, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 停止搜卡
     */
    public void stopSearch(){
        // A failure is only printed, and the stream opened by searchCard is not disposed here.
        try {
            magCardReader.stopSearch();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

}
