/*
 * Dialog that lets the user choose a ticket printer vendor and a connection mode (network by IP,
 * or Bluetooth), save the choice and optionally run a test print. onCreate inflates the layout,
 * and initView loads the vendor and mode lists plus the saved host and Bluetooth device. onClick
 * sends each tap to a popup list, the Bluetooth scan fragment, an unbind prompt or confirm. The
 * selected indices into the paired key/name lists are the shared state. confirm checks the chosen
 * mode, writes vendor and connection settings through SSDeviceManager and clears the other mode,
 * and the listener gets the chosen mode key after each save, unbind or Bluetooth connection.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.ble.BleManager;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.help.TicketPrintHelps;
import com.talvatia.pay.device.ticket.company.BLETicketPrint;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.TmModelTypeHelper;
import com.talvatia.pay.saas.fragment.ScanBleFragment;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.CustomPopWindow;
import com.talvatia.pay.saas.views.IPEditView;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 分票打印机设置弹窗
 */
public class TicketPrinterSetDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Height cap in dp for the option list's scroll view, used by showOptionSelect only when there
     * are more than five options.
     */
    private static final int MAX_OPTION_LIST_DP = 280;

    private View deviceCompanyLayout;
    private View deviceTypeLayout;
    private View netLayout;
    private View bleLayout;
    private TextView companyTv;
    private TextView deviceTypeTv;
    private TextView bleInfoTv;
    private TextView unbindBtn;
    private IPEditView ipEditView;
    private ImageView closeIv;
    private Button printTicketBtn;
    private Button confirmBtn;

    /**
     * Paired lists: companyKeys.get(i) is the stored key for the label companyNames.get(i), and
     * the same holds for connectKeys and connectNames. Each selected index points into both lists
     * of its pair.
     */
    private final List<String> companyKeys = new ArrayList<>();
    private final List<String> companyNames = new ArrayList<>();
    private final List<String> connectKeys = new ArrayList<>();
    private final List<String> connectNames = new ArrayList<>();
    private int selectCompanyIndex = 0;
    private int selectConnectIndex = 0;
    private ScanBleFragment scanBleFragment;
    /**
     * MAC of the bound Bluetooth printer as last read by refreshBleInfo; empty means none is
     * bound.
     */
    private String bleMac = "";
    private OnTicketSetListener setListener;

    public interface OnTicketSetListener {
        void onSetSuccess(String connectKey);
    }

    /**
     * The listener may be null, because notifySetSuccess checks it before calling.
     */
    public TicketPrinterSetDialog(Context context, OnTicketSetListener listener) {
        super(context);
        this.setListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The decor background is made transparent and the window is full width with content
        // height, so only the layout's own background shows.
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(R.layout.dialog_ticket_printer_set_layout);
        initView();
    }

    private void initView() {
        deviceCompanyLayout = findViewById(R.id.deviceCompanyLayout);
        deviceTypeLayout = findViewById(R.id.deviceTypeLayout);
        netLayout = findViewById(R.id.netLayout);
        bleLayout = findViewById(R.id.bleLayout);
        companyTv = findViewById(R.id.companyTv);
        deviceTypeTv = findViewById(R.id.deviceTypeTv);
        bleInfoTv = findViewById(R.id.bleInfoTv);
        unbindBtn = findViewById(R.id.unbindBtn);
        ipEditView = findViewById(R.id.ipEditView);
        closeIv = findViewById(R.id.closeIv);
        printTicketBtn = findViewById(R.id.printTicketBtn);
        confirmBtn = findViewById(R.id.confirmBtn);

        // The lists must be filled before refreshBleInfo and updateConnectView run, because those
        // read connectNames and connectKeys by the selected index.
        initCompanyData();
        initConnectData();

        ipEditView.setIpContent(TicketPrintHelps.getTicketHost());
        refreshBleInfo();
        updateConnectView();

        companyTv.setOnClickListener(this);
        deviceTypeTv.setOnClickListener(this);
        bleInfoTv.setOnClickListener(this);
        unbindBtn.setOnClickListener(this);
        printTicketBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        closeIv.setOnClickListener(this);
    }

    private void initCompanyData() {
        companyKeys.clear();
        companyNames.clear();
        // Keys and labels are added in the map's iteration order, so the popup lists vendors in
        // whatever order deviceTypeMap returns them.
        for (Map.Entry<String, String> entry : TmModelTypeHelper.deviceTypeMap().entrySet()) {
            companyKeys.add(entry.getKey());
            companyNames.add(entry.getValue());
        }
        String current = SSAppConfig.getDeviceConfig().getDevice("005001_company");
        // An empty saved value picks index 0. A saved key that is not in the map makes indexOf
        // return -1, which also falls back to 0, the first vendor.
        int index = TextUtils.isEmpty(current) ? 0 : companyKeys.indexOf(current);
        selectCompanyIndex = index >= 0 ? index : 0;
        companyTv.setText(companyNames.get(selectCompanyIndex));
    }

    private void initConnectData() {
        connectKeys.clear();
        connectNames.clear();
        // Only two modes exist: index 0 is "net" and index 1 is "ble". A missing or unknown saved
        // type gives -1 from indexOf, so network becomes the default.
        connectKeys.add("net");
        connectNames.add(I18nUtils.getString(R.string.wang_kou_da_yin_ji));
        connectKeys.add("ble");
        connectNames.add(I18nUtils.getString(R.string.lan_ya_da_yin_ji));
        String saved = TicketPrintHelps.getTicketConnectType();
        int index = connectKeys.indexOf(saved);
        selectConnectIndex = index >= 0 ? index : 0;
    }

    private boolean isBleSelected() {
        return TextUtils.equals("ble", connectKeys.get(selectConnectIndex));
    }

    private void updateConnectView() {
        deviceTypeTv.setText(connectNames.get(selectConnectIndex));
        boolean isBle = isBleSelected();
        // Only the row for the selected mode is shown: the IP editor for network, or the device
        // row for Bluetooth.
        netLayout.setVisibility(isBle ? View.GONE : View.VISIBLE);
        bleLayout.setVisibility(isBle ? View.VISIBLE : View.GONE);
    }

    private void refreshBleInfo() {
        bleMac = TicketPrintHelps.getBlePrintMac();
        String name = TicketPrintHelps.getBlePrintName();
        // With no bound MAC the label is cleared. Otherwise it shows the stored name, with the
        // not-connected text added when BleManager reports no active connection.
        if (TextUtils.isEmpty(bleMac)) {
            bleInfoTv.setText("");
            return;
        }
        boolean isConnected = BleManager.getInstance().isConnected();
        if (isConnected) {
            bleInfoTv.setText(name);
        } else {
            bleInfoTv.setText(name + " " + I18nUtils.getString(R.string.wei_lian_jie));
        }
    }

    @Override
    public void onClick(View v) {
        // Taps in quick succession are dropped, so a double tap cannot open two popups or save
        // twice.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.closeIv) {
            dismiss();
        } else if (id == R.id.companyTv) {
            // The popup callbacks only change the in-memory selection; nothing is stored until
            // confirm runs.
            showOptionSelect(v, I18nUtils.getString(R.string.qing_xuan_ze_she_bei_chang_jia), companyNames, selectCompanyIndex,
                    index -> {
                        selectCompanyIndex = index;
                        companyTv.setText(companyNames.get(index));
                    });
        } else if (id == R.id.deviceTypeTv) {
            showOptionSelect(v, I18nUtils.getString(R.string.qing_xuan_ze_she_bei_lian_jie_fang_shi), connectNames, selectConnectIndex,
                    index -> {
                        selectConnectIndex = index;
                        updateConnectView();
                    });
        } else if (id == R.id.bleInfoTv) {
            showBleScanDialog();
        } else if (id == R.id.unbindBtn) {
            showUnbindConfirm();
        } else if (id == R.id.printTicketBtn) {
            // The test-print button saves and prints but keeps the dialog open, while the confirm
            // button saves and then closes it.
            if (confirm(true)) {
                notifySetSuccess();
            }
        } else if (id == R.id.confirmBtn) {
            if (confirm(false)) {
                notifySetSuccess();
                dismiss();
            }
        }
    }

    private void notifySetSuccess() {
        if (setListener != null) {
            // Reports the key of the selected mode, "net" or "ble".
            setListener.onSetSuccess(connectKeys.get(selectConnectIndex));
        }
    }

    /**
     * @param printAfterConfirm true-设置完成并打印
     */
    private boolean confirm(boolean printAfterConfirm) {
        // Returns false without storing anything when the selected mode has no target: no bound
        // Bluetooth MAC, which shows a toast, or an empty host from the IP editor.
        boolean isBle = isBleSelected();
        String host = "";
        if (isBle) {
            // The MAC is read again from stored settings rather than taken from the field, because
            // the scan fragment may have bound or cleared a device since the last read.
            refreshBleInfo();
            if (TextUtils.isEmpty(bleMac)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_lan_ya_da_yin_ji));
                return false;
            }
        } else {
            host = ipEditView.getText(true);
            if (TextUtils.isEmpty(host)) {
                return false;
            }
        }

        // The vendor is stored for both modes, before the mode-specific settings.
        SSDeviceManager.getInstance().setTicketCompany(companyKeys.get(selectCompanyIndex));

        if (isBle) {
            // Choosing Bluetooth clears the network host and stores "ble" as the connection type.
            // The Bluetooth printer object gets the MAC, and a connection starts if none is
            // active.
            SSDeviceManager.getInstance().networkTicketPrintHost("");
            SSAppConfig.getDeviceConfig().setDevice("005001_connect", "ble");
            BLETicketPrint blePrint = SSDeviceManager.getInstance().getBleTicketPrint();
            if (blePrint != null) {
                blePrint.setBlueAddress(bleMac);
            }
            if (!BleManager.getInstance().isConnected()) {
                BleManager.getInstance().connectDevice(bleMac);
            }
        } else {
            // Choosing network stores the host and unbinds any Bluetooth ticket printer, so only
            // one mode stays configured.
            SSDeviceManager.getInstance().networkTicketPrintHost(host);
            DialogUtils.unbindBleTicket(false);
        }

        // The test print runs after the settings are written, so it uses the new host or MAC.
        if (printAfterConfirm) {
            testPrint(isBle);
        }
        return true;
    }

    private void testPrint(boolean isBle) {
        // Bluetooth tests go through PrintManager by connection type. The network test needs the
        // printer object and is skipped when SSDeviceManager returns none.
        if (isBle) {
            PrintManager.getInstance().testTicketPrint(DeviceConnectType.BLE_DEVICE);
            return;
        }
        NetworkTicketPrint networkTicketPrint = SSDeviceManager.getInstance().getNetworkTicketPrint();
        if (networkTicketPrint != null) {
            PrintManager.getInstance().testPrint(networkTicketPrint);
        }
    }

    private void showUnbindConfirm() {
        // The hint dialog needs an Activity; from any other context the tap does nothing.
        if (!(mContext instanceof Activity)) {
            return;
        }
        DialogUtil.INSTANCE.showHintDialog((Activity) mContext, BaseLanguage.tips,
                I18nUtils.getString(R.string.jie_bang_lao_she_bei_djie_bang_hou_jiang_shan_chu_she_bei_dwu_fa_da_yin),
                I18nUtils.getString(R.string.que_ding), I18nUtils.getString(R.string.cancel), (dialog, isConfirm) -> {
                    dialog.dismiss();
                    if (!isConfirm) {
                        return;
                    }
                    // Only the selected mode is unbound. The listener is then told the selected
                    // key and the dialog closes.
                    if (isBleSelected()) {
                        DialogUtils.unbindBleTicket(false);
                    } else {
                        DialogUtils.unbindNetTicket();
                    }
                    notifySetSuccess();
                    dismiss();
                });
    }

    private void showBleScanDialog() {
        // The scan UI is a fragment and needs a FragmentActivity's manager; any other context gets
        // a toast instead.
        if (!(mContext instanceof FragmentActivity)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_zai_activityjie_mian_diao_yong));
            return;
        }
        // The fragment is created once and reused, and its callback is set again on each show.
        if (scanBleFragment == null) {
            scanBleFragment = ScanBleFragment.Companion.newInstance();
        }
        scanBleFragment.setCallBack(new ScanBleFragment.CallBack() {
            @Override
            public void connceted() {
                refreshBleInfo();
                // When the callback fires and a MAC is now stored, any saved network host is
                // cleared in both the settings and the IP field. The selection then switches to
                // Bluetooth before the listener is told.
                if (!TextUtils.isEmpty(bleMac)) {
                    if (!TextUtils.isEmpty(TicketPrintHelps.getTicketHost())) {
                        SSDeviceManager.getInstance().networkTicketPrintHost("");
                        ipEditView.setIpContent("");
                    }
                    selectConnectIndex = connectKeys.indexOf("ble");
                    notifySetSuccess();
                }
                // Runs whether or not a MAC was found, so the label and the visible row match the
                // selection.
                updateConnectView();
            }
        });
        FragmentManager fm = ((FragmentActivity) mContext).getSupportFragmentManager();
        scanBleFragment.show(fm, "ticket_scan_ble");
    }

    /**
     * Receives the position of the tapped row within the list passed to showOptionSelect.
     */
    private interface OnOptionSelectListener {
        void onSelect(int index);
    }

    /**
     * Builds a popup with a title, one row per option and a cancel action. The current choice is
     * coloured blue, and tapping a row closes the popup and then passes its position to the
     * listener.
     */
    private void showOptionSelect(View anchor, String title, List<String> options, int selectedIndex, OnOptionSelectListener listener) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_ticket_company_select, null);
        TextView titleTv = contentView.findViewById(R.id.selectTitleTv);
        LinearLayout optionContainer = contentView.findViewById(R.id.optionContainerLl);
        ScrollView optionScrollSl = contentView.findViewById(R.id.optionScrollSl);
        titleTv.setText(title);
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.4f)
                .setAnimationStyle(R.style.keyboard_pop_anim_style)
                .create();
        optionContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        int selectColor = ContextCompat.getColor(mContext, R.color.blue);
        for (int i = 0; i < options.size(); i++) {
            TextView tv = (TextView) inflater.inflate(R.layout.item_ticket_select_option, optionContainer, false);
            tv.setText(options.get(i));
            if (i == selectedIndex) {
                tv.setTextColor(selectColor);
            }
            // The loop index is copied to a final local so the anonymous click listener can
            // capture it.
            final int position = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popWindow.dissmiss();
                    if (listener != null) {
                        listener.onSelect(position);
                    }
                }
            });
            optionContainer.addView(tv);
        }
        // Up to five rows, the scroll view keeps its layout height. With six or more it is fixed
        // at 280dp converted with the display density; at density 2.0 that is 560 px, so a longer
        // list scrolls.
        if (options.size() > 5) {
            optionScrollSl.getLayoutParams().height = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, MAX_OPTION_LIST_DP,
                    mContext.getResources().getDisplayMetrics());
        }
        contentView.findViewById(R.id.cancelTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dissmiss();
            }
        });
        // Shown in the anchor's window with Gravity.BOTTOM and zero offsets, so the popup sits at
        // the bottom of the screen.
        popWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
