/*
 * Wraps a remote contactless card reader service, making each call either directly or
 * asynchronously with the outcome reported through a DeviceCallback. Synchronous methods catch
 * RemoteException, print it and return a sentinel: null from isExist, -1 from activateCard,
 * authBlock and readBlock, and nothing from the void calls. The asynchronous methods
 * (exchangeApdu, writeBlock, increaseValue, decreaseValue) share one pattern. The remote call runs
 * on the RxJava io scheduler and its result is delivered on the Android main thread. An optional
 * lifecycle transformer can cut delivery short, and any failure becomes callback.onError with code
 * 0.
 */
package com.talvatia.pay.a8device.rfreader;

import android.os.RemoteException;

import com.talvatia.pay.a8device.DeviceCallback;
import com.talvatia.pay.a8device.DeviceConstant;
import com.peldarex.deviceservice.aidl.data.BytesValue;
import com.peldarex.deviceservice.aidl.rfreader.IRFCardReader;
import com.peldarex.deviceservice.aidl.rfreader.OnPassListener;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RFReaderHelper implements DeviceConstant.RFReaderConstant {
    /**
     * Every method dereferences this without a null check, so the constructor must receive a live
     * reader.
     */
    private IRFCardReader cardReader;

    public RFReaderHelper(IRFCardReader cardReader) {
        this.cardReader = cardReader;
    }

    /**
     * 搜卡
     */
    public void searchCard(OnPassListener.Stub stub) {
        try {
            // The stub receives search results from the service; a RemoteException here is only
            // printed, so the caller gets no signal that the search did not start.
            cardReader.searchCard(stub);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止搜卡
     */
    public void stopSearch() {
        try {
            cardReader.stopSearch();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否存在卡
     */
    public Boolean isExist() {
        try {
            return cardReader.isExist();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null means the remote call failed, distinct from false; callers that unbox the result to
        // boolean must check for null first.
        return null;
    }

    /**
     * 寻卡
     */
    public int activateCard(String cardType, BytesValue cardInfo) {
        try {
            return cardReader.activate(cardType, cardInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 is returned for a RemoteException, the same value authBlock and readBlock use, so it
        // can't be told apart from a -1 returned by the service itself.
        return -1;
    }

    /**
     * 关闭卡器和天线
     */
    public void halt() {
        try {
            cardReader.halt();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 透传Apdu指令
     *
     * @param apdu
     */
    public void exchangeApdu(LifecycleTransformer<byte[]> transformer, final byte[] apdu, final DeviceCallback<byte[]> callback) {

        // Observable.create catches any exception thrown here, including RemoteException, and
        // routes it to onError below; a null reply is also turned into an error, since RxJava 2
        // emitters reject null items.
        Observable<byte[]> observable = Observable.create(new ObservableOnSubscribe<byte[]>() {
            @Override
            public void subscribe(ObservableEmitter<byte[]> emitter) throws Exception {
                emitter.onNext(cardReader.exchangeApdu(apdu));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // compose comes after observeOn so the lifecycle transformer governs delivery on the main
        // thread; with a null transformer the subscription lives until the remote call finishes.
        if (transformer != null) {
            observable = observable.compose(transformer);
        }
        observable.subscribe(new Observer<byte[]>() {
            // The Disposable is not kept, so only the transformer can end the subscription early.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(byte[] bytes) {
                callback.onResult(bytes);
            }

            @Override
            public void onError(Throwable e) {
                // Every failure is reported with code 0 and the exception message, which may be
                // null.
                callback.onError(0, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 校验密码 AuthBlock
     *
     * @param authMode 密钥类型
     * @param blockNo  块号
     * @param password 密码
     */
    public int authBlock(int authMode, int blockNo, byte[] password) {
        try {
            // authMode, blockNo and password pass through unchanged; the service decides what they
            // select.
            return cardReader.authBlock(authMode, blockNo, password);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 读取扇区数据
     *
     * @param blockNo 块号
     * @return 0--success，other--failed
     */
    public int readBlock(int blockNo, BytesValue data) {
        try {
            // The Javadoc's 0-success rule describes the service's return value; -1 also marks a
            // RemoteException caught here.
            return cardReader.readBlock(blockNo, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 写块指令
     *
     * @param blockNo
     * @param data
     */
    public void writeBlock(LifecycleTransformer<Integer> transformer, final int blockNo, final byte[] data, final DeviceCallback<Integer> callback) {
        // Same pipeline as exchangeApdu: the write runs on io, its Integer status reaches
        // callback.onResult on the main thread, and exceptions become onError with code 0.
        Observable<Integer> observable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                emitter.onNext(cardReader.writeBlock(blockNo, data));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (transformer != null) {
            observable = observable.compose(transformer);
        }
        observable.subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {
                callback.onResult(integer);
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

    /**
     * 增值
     *
     * @param blockNo
     * @param value
     */
    public void increaseValue(LifecycleTransformer<Integer> transformer, final int blockNo, final int value, final DeviceCallback<Integer> callback) {
        // Same pipeline as writeBlock; value goes to the service as given, with no range check
        // here.
        Observable<Integer> observable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                emitter.onNext(cardReader.increaseValue(blockNo, value));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (transformer != null) {
            observable = observable.compose(transformer);
        }
        observable.subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {
                callback.onResult(integer);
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

    /**
     * 减值
     *
     * @param blockNo
     * @param value
     */
    public void decreaseValue(LifecycleTransformer<Integer> transformer, final int blockNo, final int value, final DeviceCallback<Integer> callback) {
        // Mirrors increaseValue with the service's decreaseValue call; callback must be non-null
        // since both onNext and onError call it directly.
        Observable<Integer> observable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                emitter.onNext(cardReader.decreaseValue(blockNo, value));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (transformer != null) {
            observable = observable.compose(transformer);
        }
        observable.subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {
                callback.onResult(integer);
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
