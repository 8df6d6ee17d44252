/*
 * Drives a built-in scanner service through two entry points that differ only in the Bundle they
 * send. startRedScan uses a fixed timeout of 0 with beepEnable set, while startScan forwards the
 * caller's timeout, title and amount. Each starts the remote scan on a new thread and has the
 * service's listener encode the outcome as a "success:" or "ERROR:code,message" string. That
 * string is decoded on the Android main thread into onResult or onError of the DeviceCallback.
 * Completion calls stop(); release() stops the scanner and drops the reference, after which the
 * start methods cannot reach the service.
 */
package com.talvatia.pay.a8device.scanner;

import android.os.Bundle;
import android.os.RemoteException;

import com.talvatia.pay.a8device.DeviceCallback;
import com.talvatia.pay.a8device.R;
import com.talvatia.pay.translate.I18nUtils;
import com.peldarex.deviceservice.aidl.scanner.IScanner;
import com.peldarex.deviceservice.aidl.scanner.OnScanListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ScannerHelper {
    /**
     * Set by the constructor and nulled only by release(); stop() and both start methods use it
     * without a null check.
     */
    IScanner iScanner;

    public ScannerHelper(IScanner iScanner) {
        this.iScanner = iScanner;
    }

    public void startRedScan(DeviceCallback<String> deviceCallback) {
        Bundle bundle = new Bundle();
        // Fixed values for this entry point; no title or amount keys are sent.
        bundle.putInt("timeout", 0);
        bundle.putBoolean("beepEnable", true);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {

                // Any exception here, including a RemoteException or a null iScanner after
                // release(), is caught by Observable.create and reaches onError below, which
                // reports code 3.
                iScanner.startScan(bundle, new OnScanListener.Stub() {
                    @Override
                    public void onSuccess(Bundle result) throws RemoteException {
                        // 扫码成功，解析扫码数据
                        String barcode = result.getString("barcode");
                        // A missing barcode key becomes the text "null" through concatenation.
                        e.onNext("success:" + barcode);
                        e.onComplete();

                    }

                    @Override
                    public void onError(int code, String message) throws RemoteException {
                        // 扫码失败
                        e.onNext("ERROR:" + code + "," + message);
                        e.onComplete();
                    }

                    // Timeout maps to code 2 and cancel to code 1, each with a localized message.
                    @Override
                    public void onTimeout() throws RemoteException {
                        // 扫码超时
                        e.onNext("ERROR:" + 2 + "," + I18nUtils.getString(R.string.sao_ma_chao_shi));
                        e.onComplete();
                    }

                    @Override
                    public void onCancel() throws RemoteException {
                        // 扫码被取消
                        e.onNext("ERROR:" + 1 + "," + I18nUtils.getString(R.string.qu_xiao_sao_miao));
                        e.onComplete();
                    }
                });
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String data) {
                        if (deviceCallback != null) {
                            if (data == null) {
                                deviceCallback.onError(3, I18nUtils.getString(R.string.cheng_xu_chu_cuo_le));
                            } else if (data.startsWith("success:")) {
                                // 8 is the length of "success:", so "success:ABC123" yields
                                // "ABC123".
                                String resultCodes = data.substring(8);
                                deviceCallback.onResult(resultCodes);
                            } else if (data.contains("ERROR:") && data.contains(",")) {
                                // Drops "ERROR:" (6 characters) and then splits at the first
                                // comma, so "ERROR:2,msg" gives code 2 and message "msg".
                                data = data.substring(6);
                                String[] strings = data.split(",", 2);
                                // parseInt throws on a non-numeric code; the service's own code
                                // passes through unchanged, while timeout and cancel arrive as 2
                                // and 1.
                                deviceCallback.onError(Integer.parseInt(strings[0]), strings[1]);
                            } else {
                                deviceCallback.onError(3, data);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Unlike onNext, this calls deviceCallback without a null check, so a null
                        // callback must not be passed.
                        deviceCallback.onError(3, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Every listener branch completes the stream after one item, so the
                        // scanner is stopped after each single result.
                        stop();
                    }
                });
    }

    public void startScan(int timeout, String title, String amount, DeviceCallback<String> deviceCallback) {
        Bundle bundle = new Bundle();
        // Sends the caller's timeout as given; title and amount go into the Bundle even when null.
        bundle.putInt("timeout", timeout);
        bundle.putString("title", title);
        bundle.putString("amount", amount);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {

                // Same listener and decoding as startRedScan; only the Bundle differs.
                iScanner.startScan(bundle, new OnScanListener.Stub() {
                    @Override
                    public void onSuccess(Bundle result) throws RemoteException {
                        // 扫码成功，解析扫码数据
                        String barcode = result.getString("barcode");
                        e.onNext("success:" + barcode);
                        e.onComplete();

                    }

                    @Override
                    public void onError(int code, String message) throws RemoteException {
                        // 扫码失败
                        e.onNext("ERROR:" + code + "," + message);
                        e.onComplete();
                    }

                    @Override
                    public void onTimeout() throws RemoteException {
                        // 扫码超时
                        e.onNext("ERROR:" + 2 + "," + I18nUtils.getString(R.string.sao_ma_chao_shi));
                        e.onComplete();
                    }

                    @Override
                    public void onCancel() throws RemoteException {
                        // 扫码被取消
                        e.onNext("ERROR:" + 1 + "," + I18nUtils.getString(R.string.qu_xiao_sao_miao));
                        e.onComplete();
                    }
                });
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String data) {
                        if (deviceCallback != null) {
                            if (data == null) {
                                deviceCallback.onError(3, I18nUtils.getString(R.string.cheng_xu_chu_cuo_le));
                            } else if (data.startsWith("success:")) {
                                String resultCodes = data.substring(8);
                                deviceCallback.onResult(resultCodes);
                            } else if (data.contains("ERROR:") && data.contains(",")) {
                                data = data.substring(6);
                                String[] strings = data.split(",", 2);
                                deviceCallback.onError(Integer.parseInt(strings[0]), strings[1]);
                            } else {
                                // Code 3 covers any item without the success or error prefix.
                                deviceCallback.onError(3, data);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        deviceCallback.onError(3, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        stop();
                    }
                });
    }

    /**
     * Stops any scan and then drops the reference, so a second call does nothing; the reference is
     * cleared even when stopScan throws a RemoteException.
     */
    public void release() {
        if (iScanner != null) {
            try {
                iScanner.stopScan();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            iScanner = null;
        }
    }

    /**
     * Called from onComplete of each scan; unlike release() it keeps the reference, so the same
     * helper can scan again.
     */
    public void stop() {
        try {
            iScanner.stopScan();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
