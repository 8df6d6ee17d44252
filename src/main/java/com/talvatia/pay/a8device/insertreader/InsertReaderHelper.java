/*
 * Gives callers a simple interface to a reader for inserted cards. powerUp and exchangeApdu run
 * the blocking reader call on an RxJava io thread and hand its one result, or its failure, to a
 * DeviceCallback on the Android main thread. powerDown and isCardIn call the reader on the
 * caller's thread and return null if the remote call throws. An optional LifecycleTransformer is
 * composed into each stream so a pending result is dropped when the owner's lifecycle ends.
 */
package com.talvatia.pay.a8device.insertreader;

import android.os.RemoteException;

import com.talvatia.pay.a8device.DeviceCallback;
import com.peldarex.deviceservice.aidl.insertreader.IInsertCardReader;
import com.peldarex.deviceservice.aidl.insertreader.PowerUpResult;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class InsertReaderHelper {

    private IInsertCardReader cardReader;

    public InsertReaderHelper(IInsertCardReader cardReader) {
        this.cardReader = cardReader;
    }

    /**
     * mode, voltage and result are handed to cardReader.powerUp unchanged; only the boolean it
     * returns reaches callback.onResult.
     */
    public void powerUp(LifecycleTransformer<Boolean> transformer, int mode, int voltage, PowerUpResult result, DeviceCallback<Boolean> callback) {
        Observable<Boolean> observable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // An exception thrown here, RemoteException included, is caught by
                // Observable.create and delivered to onError below rather than escaping on the io
                // thread.
                emitter.onNext(cardReader.powerUp(mode, voltage, result));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // A null transformer leaves the stream tied to no lifecycle, so the callback runs whenever
        // the reader answers.
        if (transformer != null) {
            observable = observable.compose(transformer);
        }
        observable.subscribe(new Observer<Boolean>() {
            // The Disposable is not kept, so the transformer is the only way to stop a pending
            // result.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                callback.onResult(aBoolean);
            }

            @Override
            public void onError(Throwable e) {
                // Failures always carry code 0; the message comes from the exception and may be
                // null.
                callback.onError(0, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Null means the remote call threw, as distinct from a false answer from the reader.
     */
    public Boolean powerDown() {
        try {
            return cardReader.powerDown();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    public Boolean isCardIn() {
        try {
            return cardReader.isCardIn();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same pipeline as powerUp: the command bytes go to the reader on an io thread and the
     * response bytes reach callback.onResult on the main thread.
     */
    public void exchangeApdu(LifecycleTransformer<byte[]> transformer, byte[] apdu, DeviceCallback<byte[]> callback) {
        Observable<byte[]> observable = Observable.create(new ObservableOnSubscribe<byte[]>() {

            @Override
            public void subscribe(ObservableEmitter<byte[]> emitter) throws Exception {
                emitter.onNext(cardReader.exchangeApdu(apdu));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (transformer != null) {
            observable = observable.compose(transformer);
        }
        observable.subscribe(new Observer<byte[]>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(byte[] bytes) {
                callback.onResult(bytes);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(0, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
