/*
 * Lets the user choose the LAN address of the main cash register server, either typed into four
 * octet fields or picked from a list filled by a LAN scan. Each octet field's watcher trims the
 * text, strips dots, caps it at 255 and moves focus to the next field where there is one. getText
 * joins the fields into a dotted address or returns an empty string. Connecting tests the address
 * through DataManager; on success the pay mode and server address go into shared preferences,
 * OfflineUtils.initOffline runs, and the dialog closes and tells its listener. A network callback
 * keeps the label showing this device's IP current.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.IpAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.Device;
import com.talvatia.pay.saas.model.OfflineSeverInfoModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.LanScanner;
import com.talvatia.pay.saas.utils.OfflineUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ConnectServerDialog extends Dialog implements View.OnClickListener {
    // 标题
    private String title;

    /**
     * Dotted address used to prefill the four octet fields; initData splits it on dots and applies
     * it only when there are exactly four parts.
     */
    private String ipContent;
    private EditText firstIpEt;
    private EditText secondIpEt;
    private EditText thirdIpEt;
    private EditText fourthIpEt;
    private Button cancelBtn;
    private TextView titleTv;
    private TextView scanIpTv;
    private Button submitBtn;
    private OnBtnClickListener listener;
    private TextView deviceIdTv;
    private Context mContext;
    private ListView ipListView;
    private List<Device> deviceList = new ArrayList<>();
    IpAdapter adapter;
    /**
     * Latest cleaned value of each octet, written by that field's watcher and copied back into the
     * field in afterTextChanged; getText overwrites all four from the fields before validating.
     */
    private String firstIP = "";
    private String secondIP = "";
    private String thirdIP = "";
    private String fourthIP = "";
    /**
     * Set while a LAN scan runs so a repeated scan request is ignored; cleared when the scan
     * completes or fails.
     */
    private boolean isScan = false;
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Records whether networkCallback is registered right now, so onStart and onStop pair each
     * registration with one unregistration.
     */
    private boolean networkCallbackRegistered = false;

    private ConnectServerDialog(Context context) {
        super(context);
    }

    private ConnectServerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private ConnectServerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Collects the context, title and prefill address; build passes the builder to the public
     * constructor, which copies them into the dialog.
     */
    public static final class Builder {
        private Context context;
        private String title;
        private String ipContent;
        private boolean isShowScanView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitlle(String title) {
            this.title = title;
            return this;
        }

        public Builder setIpContent(String ipContent) {
            this.ipContent = ipContent;
            return this;
        }

        public Builder isShowScanView(boolean isShowScanView) {
            this.isShowScanView = isShowScanView;
            return this;
        }

        public ConnectServerDialog build() {
            ConnectServerDialog dialog = new ConnectServerDialog(this);
            if (null == context) {
                throw new RuntimeException("can’t init");
            }
            return dialog;
        }
    }

    /**
     * Uses the R.style.Dialog theme; no views are looked up here because the layout is only set in
     * onCreate.
     */
    public ConnectServerDialog(Builder builder) {
        super(builder.context, R.style.Dialog);
        mContext = builder.context;
        title = builder.title;
        ipContent = builder.ipContent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView, whose findViewById calls need the inflated
        // layout, and initView must run before initData, which writes into the octet fields.
        setContentView(R.layout.dialog_connect_server);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        // Watchers are attached after initData, so prefilled octets are not passed through them
        // and firstIP to fourthIP stay empty until the user edits a field or getText rereads the
        // fields.
        setListener();
    }

    public void setListener() {
        scanIpTv.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

        // All four watchers share one pattern: onTextChanged computes a cleaned octet into its
        // field, and afterTextChanged writes that value back into the EditText.
        firstIpEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A field holding only a dot is cleared, and focus stays where it is.
                if (s.toString().trim().equals(".")) {
                    firstIP = "";
                    return;
                }
                // Up to two characters without a dot are kept as typed. A third character or a dot
                // means the octet is finished, so dots are stripped, the value is capped at 255
                // and focus moves on. For example "19" stays, "192" moves on, "19." becomes "19"
                // and moves on, and "300" becomes "255".
                if (s.length() <= 2 && !s.toString().trim().contains(".")) {
                    firstIP = s.toString().trim();
                } else {
                    firstIP = s.toString().trim().replace(".", "");
                    if (Integer.parseInt(firstIP) > 255) {
                        firstIP = "255";
                    }
                    secondIpEt.setFocusable(true);
                    secondIpEt.requestFocus();
                    secondIpEt.setSelection(secondIpEt.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher removes itself before setText so the rewrite does not call
                // onTextChanged again and recurse, then re-adds itself, with the cursor left at
                // the end of the cleaned text.
                firstIpEt.removeTextChangedListener(this);
                firstIpEt.setText(firstIP);
                firstIpEt.setSelection(firstIpEt.length());
                firstIpEt.addTextChangedListener(this);
            }
        });

        // Same rules as the first field, storing secondIP and moving focus to the third field when
        // the octet is finished.
        secondIpEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().equals(".")) {
                    secondIP = "";
                    return;
                }
                if (s.length() <= 2 && !s.toString().trim().contains(".")) {
                    secondIP = s.toString().trim();
                } else {
                    secondIP = s.toString().trim().replace(".", "");
                    if (Integer.parseInt(secondIP) > 255) {
                        secondIP = "255";
                    }
                    thirdIpEt.setFocusable(true);
                    thirdIpEt.requestFocus();
                    thirdIpEt.setSelection(thirdIpEt.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                secondIpEt.removeTextChangedListener(this);
                secondIpEt.setText(secondIP);
                secondIpEt.setSelection(secondIP.length());
                secondIpEt.addTextChangedListener(this);
            }
        });

        // Same rules again, storing thirdIP and moving focus to the fourth field.
        thirdIpEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().equals(".")) {
                    thirdIP = "";
                    return;
                }
                if (s.length() <= 2 && !s.toString().trim().contains(".")) {
                    thirdIP = s.toString().trim();
                } else {
                    thirdIP = s.toString().trim().replace(".", "");
                    if (Integer.parseInt(thirdIP) > 255) {
                        thirdIP = "255";
                    }
                    fourthIpEt.setFocusable(true);
                    fourthIpEt.requestFocus();
                    fourthIpEt.setSelection(fourthIpEt.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                thirdIpEt.removeTextChangedListener(this);
                thirdIpEt.setText(thirdIP);
                thirdIpEt.setSelection(thirdIP.length());
                thirdIpEt.addTextChangedListener(this);
            }
        });

        // The last octet gets the same cleaning and cap, but there is no next field, so focus
        // stays here.
        fourthIpEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().equals(".")) {
                    fourthIP = "";
                    return;
                }
                if (s.length() <= 2 && !s.toString().trim().contains(".")) {
                    fourthIP = s.toString().trim();
                } else {
                    fourthIP = s.toString().trim().replace(".", "");
                    if (Integer.parseInt(fourthIP) > 255) {
                        fourthIP = "255";
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                fourthIpEt.removeTextChangedListener(this);
                fourthIpEt.setText(fourthIP);
                fourthIpEt.setSelection(fourthIP.length());
                fourthIpEt.addTextChangedListener(this);
            }
        });

    }

    /**
     * An empty address does nothing. The fields stay untouched unless splitting on literal dots
     * gives exactly four parts; the dot is escaped because split takes a regex.
     */
    private void initData() {
        if (TextUtils.isEmpty(ipContent)) {
            return;
        }
        String[] ips = ipContent.split("\\.");
        if (ips.length == 4) {
            firstIpEt.setText("" + ips[0]);
            secondIpEt.setText("" + ips[1]);
            thirdIpEt.setText("" + ips[2]);
            fourthIpEt.setText("" + ips[3]);
            // When the watchers are already attached, as when setIpContent calls this after
            // onCreate, setting a three-digit part moves focus forward, so focus is put back on
            // the first field with the cursor at its end.
            firstIpEt.setFocusable(true);
            firstIpEt.requestFocus();
            firstIpEt.setSelection(firstIpEt.length());
        }

    }

    /**
     * Stores the address and refills the fields at once, so a non-empty address needs the views
     * from initView and must only be passed after the dialog has been created.
     */
    public void setIpContent(String ip) {
        this.ipContent = ip;
        initData();
    }


    public String getText(boolean toast) {
        firstIP = "" + firstIpEt.getText().toString().trim();
        secondIP = "" + secondIpEt.getText().toString().trim();
        thirdIP = "" + thirdIpEt.getText().toString().trim();
        fourthIP = "" + fourthIpEt.getText().toString().trim();
        if (TextUtils.isEmpty(firstIP) || TextUtils.isEmpty(secondIP) || TextUtils.isEmpty(thirdIP) || TextUtils.isEmpty(fourthIP)) {
            if (toast) {
                Toast.makeText(mContext, "请输入完整的IP", Toast.LENGTH_LONG).show();
            }

            return "";
        }
        if (Integer.parseInt(firstIP) > 255 || Integer.parseInt(secondIP) > 255 || Integer.parseInt(thirdIP) > 255 || Integer.parseInt(fourthIP) > 255) {
            if (toast) {
                Toast.makeText(mContext, "请输入合法的ip地址", Toast.LENGTH_LONG).show();
            }

            return "";
        }

        return firstIP + "." + secondIP + "." + thirdIP + "." + fourthIP;
    }


    protected void initView() {
        firstIpEt = findViewById(R.id.firstIpEt);
        secondIpEt = findViewById(R.id.secondIpEt);
        thirdIpEt = findViewById(R.id.thirdIpEt);
        fourthIpEt = findViewById(R.id.fourthIpEt);

        titleTv = findViewById(R.id.titleTv);
        scanIpTv = findViewById(R.id.scanIpTv);
        submitBtn = findViewById(R.id.submitBtn);
        deviceIdTv = findViewById(R.id.deviceIdTv);
        cancelBtn = findViewById(R.id.cancelBtn);

        ipListView = findViewById(R.id.ipListView);
        // The adapter is given deviceList and is refreshed with notifyDataSetChanged whenever the
        // scan changes that list.
        ipListView.setAdapter(adapter = new IpAdapter(mContext));
        adapter.setList(deviceList);
        ipListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Fast repeat taps are dropped so one choice does not start several connections;
                // the clicked position is used as the index into deviceList.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                Device device = deviceList.get(position);
                connectServer(device.ip);
            }
        });
        // Any failure reading the local IP is printed, and the label keeps its previous text.
        try {
            deviceIdTv.setText("本机IP :" + AppInfoUtils.getIPAddress(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        scanIpTv.setVisibility(View.VISIBLE);
        submitBtn.setText("连接");
        titleTv.setText("连接主收银机");

        // The network callback is registered while the dialog is shown and unregistered in onStop;
        // it refreshes the local IP label whenever a network becomes available.
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // NetworkCallback and registerNetworkCallback need API 21, so older devices get no
        // automatic label refresh.
        if (Build.VERSION.SDK_INT >= 21) {
            NetworkRequest.Builder request = new NetworkRequest.Builder();

            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    super.onAvailable(network);
                    // onAvailable is not called on the UI thread, so the label update is posted to
                    // deviceIdTv.
                    deviceIdTv.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (mContext != null) {
                                    deviceIdTv.setText("本机IP :" + AppInfoUtils.getIPAddress(mContext));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });


                }

                @Override
                public void onUnavailable() {
                    super.onUnavailable();

                }

                @Override
                public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
                    super.onCapabilitiesChanged(network, networkCapabilities);
                }

                @Override
                public void onLost(@NonNull Network network) {
                    super.onLost(network);
                }
            };
            // Registering here in onCreate, and setting the flag, means the first onStart finds
            // the callback registered and skips a second registration.
            cm.registerNetworkCallback(request.build(), networkCallback);
            networkCallbackRegistered = true;
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers again only after onStop has unregistered the callback, so showing the dialog
        // again resumes the label refresh.
        if (networkCallback != null && !networkCallbackRegistered && Build.VERSION.SDK_INT >= 21) {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            cm.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
            networkCallbackRegistered = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregisters when the dialog stops and clears the flag so the next onStart can register
        // again.
        if (networkCallbackRegistered && Build.VERSION.SDK_INT >= 21) {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            cm.unregisterNetworkCallback(networkCallback);
            networkCallbackRegistered = false;
        }
    }

    /**
     * Returns this so setting the listener can be chained with show.
     */
    public ConnectServerDialog setListener(OnBtnClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * onClose is called with isOk true after a successful connection, once both the progress
     * dialog and this dialog are dismissed.
     */
    public interface OnBtnClickListener {

        void onScan(ConnectServerDialog dialog);

        void onClose(ConnectServerDialog dialog, boolean isOk);
    }


    /**
     * Runs one LAN scan at a time. The isScan flag drops repeated calls, a progress dialog is
     * shown, and found devices are appended to deviceList as they arrive.
     */
    private void scanLocalServer() {
        if (isScan) {
            return;
        }
        isScan = true;
        ActivityManager.getInstance().showDialog("搜索局域网主收银机...", false);
        deviceList.clear();
        // LanScanner reports through callbacks, which are wrapped in an Observable: each found
        // device is emitted and the finish callback completes the stream. The scan runs on a new
        // thread and results are observed on the main thread, so the list and adapter are only
        // touched there.
        Observable.create(new ObservableOnSubscribe<Device>() {
            @Override
            public void subscribe(ObservableEmitter<Device> e) throws Exception {
                LanScanner.getInstance().scanServer(new LanScanner.OnScanListener() {
                    @Override
                    public void onFound(Device d) {
                        e.onNext(d);
                    }

                    @Override
                    public void onFinished() {
                        e.onComplete();

                    }
                });
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Device>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The list is cleared again on subscribe and the adapter is told, so old results
                // disappear before the first device comes in.
                deviceList.clear();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNext(Device device) {
                deviceList.add(device);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // On error the progress dialog is dismissed here as well as in onComplete.
                ActivityManager.getInstance().dismissDialog();
                isScan = false;
            }

            @Override
            public void onComplete() {
                // An empty list at completion means no server was found, so a toast asks the user
                // to check that the main register is on and on the same network segment. The
                // progress dialog is then dismissed and scanning is allowed again.
                if (deviceList.isEmpty()) {
                    AppInfoUtils.toast("未搜索到本地主收银机，请确认主收银机是否开启/网段");

                }
                ActivityManager.getInstance().dismissDialog();

                isScan = false;

            }
        });


    }

    @Override
    public void onClick(View v) {
        // Scan taps are debounced. Submit only connects when getText returns a valid address,
        // since getText has already shown a toast otherwise. Cancel dismisses the dialog without
        // calling the listener.
        switch (v.getId()) {
            case R.id.scanIpTv:
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                scanLocalServer();
                break;
            case R.id.submitBtn:
                String ipText = getText(true);
                if (TextUtils.isEmpty(ipText)) {
                    return;
                }
                connectServer(ipText);
                break;
            case R.id.cancelBtn:
                dismiss();
                break;
        }

    }

    @Override
    public void show() {
        // Nothing is shown without a context, and any exception from Dialog.show is printed
        // instead of thrown to the caller.
        if (mContext == null) return;
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Shows a progress dialog, then asks DataManager to test the offline state of the given
     * address; the callback decides what is stored and whether the dialog closes.
     */
    private void connectServer(String ipContent) {
        ActivityManager.getInstance().showDialog("连接中...", false);

        DataManager.getInstance().offlineTestStateWithIp(ipContent, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                // On success, the pay mode saved under order_pay_model is online only when the
                // reply is an OfflineSeverInfoModel with offline disabled; any other successful
                // reply saves offline mode.
                if (httpStatus.success) {
                    if (httpStatus.obj instanceof OfflineSeverInfoModel) {
                        if (((OfflineSeverInfoModel) httpStatus.obj).isEnableOffline()) {
                            SharedPreferencesUtil.put("order_pay_model", "离线");
                        } else {
                            SharedPreferencesUtil.put("order_pay_model", "在线");
                        }
                    }else{
                        SharedPreferencesUtil.put("order_pay_model", "离线");
                    }
                    // The tested address is saved as offline_server, and OfflineUtils.initOffline
                    // is then called.
                    SharedPreferencesUtil.put("offline_server", ipContent);
                    OfflineUtils.initOffline();
                    // Closing waits one second on a Handler before dismissing the progress dialog
                    // and this dialog and telling the listener.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ActivityManager.getInstance().dismissDialog();
                            ConnectServerDialog.this.dismiss();
                            if (listener != null) {
                                listener.onClose(ConnectServerDialog.this, true);
                            }

                        }
                    }, 1000);

                } else {

                    // On failure a toast asks the user to check the main register and network
                    // segment, the progress dialog is dismissed, and this dialog stays open for
                    // another try.
                    AppInfoUtils.toast("连接失败，请确认主收银机是否开启/网段");
                    ActivityManager.getInstance().dismissDialog();

                }
            }
        });
    }


}
