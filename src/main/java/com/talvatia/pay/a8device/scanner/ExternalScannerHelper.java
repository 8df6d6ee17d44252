/*
 * Runs one scan on an external scanner service and reports the barcode or an error to a
 * DeviceCallback on the Android main thread. startScan starts the remote scan from a new thread.
 * The service's listener encodes each outcome as "success:" plus the barcode or "ERROR:" plus a
 * code and message, and the observer decodes it back into onResult or onError. Completion calls
 * stop(), which clears the public isRuning flag and asks the service to stop scanning.
 */
package com.talvatia.pay.a8device.scanner;

import android.os.Bundle;
import android.os.RemoteException;

import com.talvatia.pay.a8device.DeviceCallback;
import com.talvatia.pay.a8device.R;
import com.talvatia.pay.translate.I18nUtils;
import com.peldarex.deviceservice.aidl.scanner.IExternalScanner;
import com.peldarex.deviceservice.aidl.scanner.OnScanListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ExternalScannerHelper {
    IExternalScanner iExternalScanner;

    public ExternalScannerHelper(IExternalScanner iExternalScanner) {
        this.iExternalScanner = iExternalScanner;
    }

    /**
     * Set true when startScan proceeds and false in stop(); a pipeline that ends in onError never
     * reaches stop(), so the flag then stays true.
     */
    public boolean isRuning = false;

    public void startScan(int timeout, DeviceCallback<String> deviceCallback) {
        // With no scanner the call returns at once and deviceCallback is never invoked.
        if (iExternalScanner == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("timeout", timeout);
        isRuning = true;
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                iExternalScanner.startScan(bundle, new OnScanListener.Stub() {
                    @Override
                    public void onSuccess(Bundle result) throws RemoteException {
                        // 扫码成功，解析扫码数据
                        String barcode = result.getString("barcode");
                        // A missing "barcode" key gives null, which concatenation turns into the
                        // text "null", so the caller receives "null" as the barcode.
                        e.onNext("success:" + barcode);
                        e.onComplete();

                    }

                    @Override
                    public void onError(int code, String message) throws RemoteException {
                        // 扫码失败
                        e.onNext("ERROR:" + code + "," + message);
                        e.onComplete();
                    }

                    // Timeout and cancel get fixed codes 2 and 1 with localized messages, encoded
                    // the same way as service errors.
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
                                // 8 is the length of "success:", so "success:6901" yields "6901".
                                String resultCodes = data.substring(8);
                                deviceCallback.onResult(resultCodes);
                            } else if (data.contains("ERROR:") && data.contains(",")) {
                                // Cuts the 6 characters of "ERROR:"; the split limit of 2 keeps
                                // commas inside the message, so "ERROR:5,a,b" gives code 5 and
                                // message "a,b". A non-numeric code makes parseInt throw.
                                data = data.substring(6);
                                String[] strings = data.split(",", 2);
                                deviceCallback.onError(Integer.parseInt(strings[0]), strings[1]);
                            } else {
                                // Code 3 covers any item matching neither prefix, as well as
                                // exceptions in onError below.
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
                        // Each listener branch completes after one item, so the scanner is stopped
                        // once a single result arrives.
                        stop();
                    }
                });
    }

    public void stop() {
        try {
            // The flag is cleared before the remote call so it resets even if stopScan throws.
            isRuning = false;
            if (iExternalScanner != null) {
                iExternalScanner.stopScan();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
