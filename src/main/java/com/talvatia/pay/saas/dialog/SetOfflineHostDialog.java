/*
 * Shows a dialog where the user enters an IPv4 address in four separate fields, configured through
 * the nested Builder (title, initial address, scan link, scene). Each field has a TextWatcher that
 * keeps the matching firstIP..fourthIP string, caps the octet at 255 and moves focus to the next
 * field once three characters or a dot are typed. getText reads the four fields back, validates
 * them and joins them with dots. Button clicks go to OnBtnClickListener. onCreate binds views,
 * then fills them from ipContent, and only then attaches the watchers, so the prefill does not run
 * through them.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;

public class SetOfflineHostDialog extends Dialog implements View.OnClickListener {
    private static final String SP_KEY_LAST_BALANCE_TYPE = "SP_KEY_LAST_BALANCE_TYPE";
    private EditText firstIpEt;
    private EditText secondIpEt;
    private EditText thirdIpEt;
    private EditText fourthIpEt;
    private Button submitBtn, cancelBtn;
    private TextView titleTv, scanIpTv;
    private Context mContext;
    private String title, ipContent;
    private boolean isShowScanView;
    private OnBtnClickListener listener;
    private RadioGroup balanceTypeRg;
    private RadioButton balanceTypeDahuaRb, balanceTypeAclasRb;
    /**
     * Chooses in initView whether the balance-type radio group stays visible; only BARCODE_BALANCE
     * leaves it shown.
     */
    private Scene mScene = Scene.NORMAL;

    public enum Scene {
        /** 普通 */
        NORMAL(0),
        /** 条码秤 */
        BARCODE_BALANCE(1),
        ;

        int code = 0;

        Scene(int code) {
            this.code = code;
        }

    }

    private SetOfflineHostDialog(Context context) {
        super(context);
    }

    private SetOfflineHostDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private SetOfflineHostDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Applies the Builder's settings with the R.style.Dialog theme; views are not created until
     * onCreate runs.
     */
    public SetOfflineHostDialog(Builder builder) {
        super(builder.context, R.style.Dialog);
        this.mContext = builder.context;
        this.title = builder.title;
        this.ipContent = builder.ipContent;
        this.isShowScanView = builder.isShowScanView;
        this.mScene = builder.mScene;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_ip_modify);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        setListener();
    }

    /**
     * Must run after initView, since it dereferences every bound view; onCreate calls it last.
     */
    public void setListener() {
        scanIpTv.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        firstIpEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A lone "." clears the octet, and afterTextChanged then writes the empty string
                // back, so the dot never stays in the field.
                if (s.toString().trim().equals(".")) {
                    firstIP = "";
                    return;
                }
                // Three digits or any dot completes the octet: typing "19." stores "19" and jumps
                // to the next field; "300" becomes "255" and jumps too.
                if (s.length() > 2 || s.toString().trim().contains(".")) {
                    firstIP = s.toString().trim().replace(".", "");
                    if (Integer.parseInt(firstIP) > 255) {
                        firstIP = "255";
                    }
                    secondIpEt.setFocusable(true);
                    secondIpEt.requestFocus();
                    secondIpEt.setSelection(secondIpEt.length());
                } else {
                    firstIP = s.toString().trim();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher detaches itself before setText, because setText would otherwise fire
                // this watcher again and recurse; it reattaches afterwards and puts the cursor at
                // the end.
                firstIpEt.removeTextChangedListener(this);
                firstIpEt.setText(firstIP);
                firstIpEt.setSelection(firstIpEt.length());
                firstIpEt.addTextChangedListener(this);
            }
        });
        secondIpEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().equals(".")) {
                    secondIP = "";
                    return;
                }
                if (s.length() > 2 || s.toString().trim().contains(".")) {
                    secondIP = s.toString().trim().replace(".", "");
                    if (Integer.parseInt(secondIP) > 255) {
                        secondIP = "255";
                    }
                    thirdIpEt.setFocusable(true);
                    thirdIpEt.requestFocus();
                    thirdIpEt.setSelection(thirdIpEt.length());
                } else {
                    secondIP = s.toString().trim();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                secondIpEt.removeTextChangedListener(this);
                secondIpEt.setText(secondIP);
                secondIpEt.setSelection(secondIP.length());
                secondIpEt.addTextChangedListener(this);
            }
        });
        thirdIpEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().equals(".")) {
                    thirdIP = "";
                    return;
                }
                if (s.length() > 2 || s.toString().trim().contains(".")) {
                    thirdIP = s.toString().trim().replace(".", "");
                    if (Integer.parseInt(thirdIP) > 255) {
                        thirdIP = "255";
                    }
                    fourthIpEt.setFocusable(true);
                    fourthIpEt.requestFocus();
                    fourthIpEt.setSelection(fourthIpEt.length());
                } else {
                    thirdIP = s.toString().trim();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                thirdIpEt.removeTextChangedListener(this);
                thirdIpEt.setText(thirdIP);
                thirdIpEt.setSelection(thirdIP.length());
                thirdIpEt.addTextChangedListener(this);
            }
        });
        // Same rules as the other three watchers, but as the last octet it has no next field to
        // focus.
        fourthIpEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().equals(".")) {
                    fourthIP = "";
                    return;
                }
                if (s.length() > 2 || s.toString().trim().contains(".")) {
                    fourthIP = s.toString().trim().replace(".", "");
                    if (Integer.parseInt(fourthIP) > 255) {
                        fourthIP = "255";
                    }
                } else {
                    fourthIP = s.toString().trim();
                }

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
            // When called through setIpContent after onCreate, the watchers see these setText
            // calls and may move focus forward, so focus is put back on the first field at the
            // end.
            firstIpEt.setFocusable(true);
            firstIpEt.requestFocus();
            firstIpEt.setSelection(firstIpEt.length());
        }
    }

    /**
     * Replaces the address and refills the fields at once, so it relies on the views already
     * existing.
     */
    public void setIpContent(String content) {
        this.ipContent = content;
        initData();
    }

    /**
     * Per-octet values shared by the four watchers and getText; getText overwrites all of them
     * from the fields on every call.
     */
    private String firstIP = "", secondIP = "", thirdIP = "", fourthIP = "";

    /**
     * 获取IP
     */
    public String getText(boolean isToas) {
        // Reads the visible fields rather than trusting the watcher-held strings, so text set by
        // any path is included.
        firstIP = firstIpEt.getText().toString().trim() + "";
        secondIP = secondIpEt.getText().toString().trim() + "";
        thirdIP = thirdIpEt.getText().toString().trim() + "";
        fourthIP = fourthIpEt.getText().toString().trim() + "";
        // Returns an empty string, with a toast only when isToas is true, if any octet is blank;
        // the caller must treat "" as "no valid address".
        if (TextUtils.isEmpty(firstIP) || TextUtils.isEmpty(secondIP) || TextUtils.isEmpty(thirdIP) || TextUtils.isEmpty(fourthIP)) {
            if (isToas) {
                Toast.makeText(mContext, "请输入完整的IP", Toast.LENGTH_LONG).show();
            }
            return "";
        }
        if (Integer.parseInt(firstIP) > 255 || Integer.parseInt(secondIP) > 255 || Integer.parseInt(thirdIP) > 255 || Integer.parseInt(fourthIP) > 255) {
            if (isToas) {
                Toast.makeText(mContext, "请输入合法的ip地址", Toast.LENGTH_LONG).show();
            }
            return "";
        }
        return firstIP + "." + secondIP + "." + thirdIP + "." + fourthIP;
    }


    protected void initView() {
        firstIpEt = (EditText) findViewById(R.id.firstIpEt);
        secondIpEt = (EditText) findViewById(R.id.secondIpEt);
        thirdIpEt = (EditText) findViewById(R.id.thirdIpEt);
        fourthIpEt = (EditText) findViewById(R.id.fourthIpEt);
        titleTv = (TextView) findViewById(R.id.titleTv);
        scanIpTv = (TextView) findViewById(R.id.scanIpTv);
        submitBtn = (Button) findViewById(R.id.submitBtn);
        cancelBtn = (Button) findViewById(R.id.cancelBtn);
        balanceTypeRg = (RadioGroup) findViewById(R.id.balanceTypeRg);
        balanceTypeDahuaRb = (RadioButton) findViewById(R.id.balanceTypeDahuaRb);
        balanceTypeAclasRb = (RadioButton) findViewById(R.id.balanceTypeAclasRb);
        // The scan variant shows the scan link and labels the submit button differently from the
        // plain variant.
        if (isShowScanView) {
            scanIpTv.setVisibility(View.VISIBLE);
            submitBtn.setText("连接");
        } else {
            scanIpTv.setVisibility(View.GONE);
            submitBtn.setText("确定");
        }
        // Falls back to a default title when none was given through the Builder.
        titleTv.setText(TextUtils.isEmpty(title) ? "修改IP" : title);

        switch (mScene) {
            case BARCODE_BALANCE: {

                break;
            }
            case NORMAL:
            default: {
                balanceTypeRg.setVisibility(View.GONE);
                break;
            }
        }
    }
    /**
     * Overload of setListener() that only stores the callback and returns the dialog for chaining;
     * it attaches no watchers.
     */
    public SetOfflineHostDialog setListener(OnBtnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.scanIpTv: {
                if (listener != null) {
                    listener.onScan(this);
                }
                break;
            }
            // With a listener, submit does not dismiss; the listener decides, typically by calling
            // getText(true) and dismissing itself on success. Without one, the dialog just closes.
            case R.id.submitBtn: {
                if (listener != null) {
                    listener.onClose(this, true);
                } else {
                    dismiss();
                }
                break;
            }
            // Cancel notifies the listener with isSubmit false and then always dismisses, whether
            // or not a listener exists.
            case R.id.cancelBtn: {
                if (listener != null) {
                    listener.onClose(this, false);
                }
                dismiss();
                break;
            }
        }
    }


    /**
     * Collects settings for the dialog; the scene defaults to NORMAL and the scan link to hidden.
     */
    public static final class Builder {
        private String title;
        private String ipContent;
        private Context context;
        private boolean isShowScanView;
        private Scene mScene = Scene.NORMAL;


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

        public Builder setScene(Scene scene) {
            this.mScene = scene;
            return this;
        }

        /**
         * Throws a RuntimeException when context is null.
         */
        public SetOfflineHostDialog builde() {
            SetOfflineHostDialog dialog = new SetOfflineHostDialog(this);
            if (context == null) {
                throw new RuntimeException("can’t init");
            }
            return dialog;
        }
    }

    /**
     * onScan fires from the scan link; onClose fires from submit (true) or cancel (false).
     */
    public interface OnBtnClickListener {
        void onScan(SetOfflineHostDialog dialog);

        void onClose(SetOfflineHostDialog dialog, boolean isSubmit);
    }

    @Override
    public void show() {
        // Without a context nothing is shown, and any exception thrown by Dialog.show is printed
        // and swallowed, so callers get no error.
        if (mContext == null) {
            return;
        }
        try {
            super.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores the balance type as an int under SP_KEY_LAST_BALANCE_TYPE through
     * SharedPreferencesUtil.
     */
    private void saveSpBalanceType(int balanceType) {
        SharedPreferencesUtil.put(SP_KEY_LAST_BALANCE_TYPE, balanceType);
    }

}
