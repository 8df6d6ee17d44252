/*
 * Binds the ticket-printer settings rows, choosing by model.itemKey which controls are shown and
 * what they do. bindItemView looks up the row's views into fields, then setData fills text and
 * visibility and setListener wires the clicks. Both methods read those fields, so they must run
 * after the lookups and within the same bind. Button clicks are reported through
 * TicketPrintItemListener, while the on/off switch writes its state straight to TicketPrintHelps.
 */
package com.talvatia.pay.saas.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.talvatia.pay.device.ble.BleManager;
import com.talvatia.pay.device.help.SystemConfigHelp;
import com.talvatia.pay.device.help.TicketPrintHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.item.TitleCustomItem;
import com.talvatia.pay.saas.manager.NetPrintStatusManager;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * 文件名：CfgTicketPrintAdapter
 * 描    述：小票打印
 */
public class CfgTicketPrintAdapter extends BaseAdapter<TitleCustomItem> {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvTest;
    private TextView tvUnbind;
    private TextView tvMofiy;
    private LinearLayout llPrint;
    private TextView addPrintTv;
    private View bottomRl;
    /**
     * Receives add, modify, test and unbind clicks; each handler checks it for null, so a null
     * listener makes those clicks do nothing.
     */
    private TicketPrintItemListener ticketPrintItemListener;
    private Switch switchPrinter;
    private TextView isConnectStatusTv;

    /**
     * The add and modify buttons both go to clickContent, clickTest also receives the trimmed text
     * of the row's content view, and clickUnbind handles the unbind button.
     */
    public interface TicketPrintItemListener {
        void clickContent(TitleCustomItem titleCustomItem);

        void clickTest(TitleCustomItem titleCustomItem, String content);

        //解绑
        void clickUnbind(TitleCustomItem titleCustomItem);
    }

    public CfgTicketPrintAdapter(List<TitleCustomItem> mList, int layoutId, TicketPrintItemListener listener) {
        super(mList, layoutId);
        this.ticketPrintItemListener = listener;
    }

    @Override
    protected void bindItemView(int position, final BaseHolder<TitleCustomItem> holder, final TitleCustomItem model) {
        tvTitle = (TextView) holder.getView(R.id.tv_print_title);
        tvContent = (TextView) holder.getView(R.id.tv_print_content);

        isConnectStatusTv = (TextView) holder.getView(R.id.isConnectStatusTv);
        tvTest = (TextView) holder.getView(R.id.tv_print_test);
        tvMofiy = (TextView) holder.getView(R.id.tv_modfiy);
        bottomRl = holder.getView(R.id.bottomRl);
        addPrintTv = (TextView) holder.getView(R.id.addNetPrintBtn);
        tvUnbind = (TextView) holder.getView(R.id.tv_print_unbind);
        llPrint = (LinearLayout) holder.getView(R.id.ll_ticket_print);
        switchPrinter = (Switch) holder.getView(R.id.switch_printer);

        setData(model);
        setListener(model);
    }

    private void setListener(final TitleCustomItem model) {

        addPrintTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ticketPrintItemListener != null) {
                    ticketPrintItemListener.clickContent(model);
                }
            }
        });

        tvUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ticketPrintItemListener != null) {
                    ticketPrintItemListener.clickUnbind(model);
                }
            }
        });

        tvMofiy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ticketPrintItemListener != null) {
                    ticketPrintItemListener.clickContent(model);
                }
            }
        });

        // Copied into a local so the test handler reads this row's content view, since the field
        // is overwritten by every later bind.
        final TextView contentTv = tvContent;
        tvTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ticketPrintItemListener != null) {
                    ticketPrintItemListener.clickTest(model, contentTv.getText().toString().trim());
                }
            }
        });
    }

    private void setData(TitleCustomItem model) {
        boolean connected;//是否能连接
        boolean isBinded;//是否已绑定

        tvTitle.setText(model.title);
        tvContent.setText(model.itemValue);
        tvUnbind.setText(I18nUtils.getString(R.string.jie_bang));
        // Four branches: "005001_set" shows binding and connection state, "005001_in" shows a
        // switch, "005001_usb" shows test and unbind by device state, and any other key hides test
        // and unbind.
        switch (model.itemKey) {
            case "005001_set":
                addPrintTv.setText(I18nUtils.getString(R.string.setting));
                boolean isBleConnect = TicketPrintHelps.isBleTicketConnect();//是否是蓝牙
                // Bound means a Bluetooth printer address is stored when the connection kind is
                // Bluetooth, otherwise that a network print host is stored.
                if (isBleConnect) {
                    isBinded = !TextUtils.isEmpty(TicketPrintHelps.getBlePrintMac());
                } else {
                    isBinded = !TextUtils.isEmpty(TicketPrintHelps.getTicketHost());
                }
                if (isBleConnect) {
                    // Connected is the Bluetooth link state, or whether the network print status
                    // manager reports the stored host as usable.
                    connected = BleManager.getInstance().isConnected();
                } else {
                    connected = NetPrintStatusManager.getInstance().getPrintCanUse(TicketPrintHelps.getTicketHost());
                }

                isConnectStatusTv.setText(I18nUtils.getString(connected ? R.string.ok_connect : R.string.no_connect));

                isConnectStatusTv.setSelected(connected);

                // INVISIBLE rather than GONE keeps the status label's space in the layout when
                // nothing is bound.
                isConnectStatusTv.setVisibility(isBinded ? View.VISIBLE : View.INVISIBLE);

                // Defaults for an unbound printer show the add button and hide the bottom area and
                // content; once bound, the block below swaps in the content and bottom area.
                bottomRl.setVisibility(View.GONE);
                addPrintTv.setVisibility(View.VISIBLE);
                tvUnbind.setVisibility(View.VISIBLE);
                tvMofiy.setVisibility(View.VISIBLE);
                switchPrinter.setVisibility(View.GONE);

                tvContent.setVisibility(View.INVISIBLE);

                if (isBinded) {
                    addPrintTv.setVisibility(View.GONE);
                    tvContent.setVisibility(View.VISIBLE);
                    bottomRl.setVisibility(View.VISIBLE);
                }
                break;
            case "005001_in":
                isConnectStatusTv.setVisibility(View.GONE);
                tvContent.setVisibility(View.GONE);
                addPrintTv.setVisibility(View.GONE);
                tvTest.setVisibility(View.VISIBLE);
                tvUnbind.setVisibility(View.GONE);
                tvMofiy.setVisibility(View.GONE);
                switchPrinter.setVisibility(View.VISIBLE);
                // Clearing the listener before setChecked keeps the restore of the saved state
                // from being written back through TicketPrintHelps.
                switchPrinter.setOnCheckedChangeListener(null);
                switchPrinter.setChecked(TicketPrintHelps.isTicketInCanUse());
                bottomRl.setVisibility(View.VISIBLE);

                final View rowBottom = bottomRl;
                switchPrinter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Switching off hides the bottom area and persists false, while switching
                        // on shows it and persists true.
                        rowBottom.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        TicketPrintHelps.setTicketInCanUse(isChecked);
                    }
                });

                break;

            case "005001_usb":
                tvTest.setVisibility(View.GONE);
                tvUnbind.setVisibility(View.GONE);
                // Test and unbind start hidden and are shown only when SystemConfigHelp reports
                // the USB device as on or as added, respectively.
                if (SystemConfigHelp.isDeviceOn(model)) {
                    //如果USB支持打印则显示测试打印
                    tvTest.setVisibility(View.VISIBLE);
                }
                if (SystemConfigHelp.isDeviceAdded(model)) {
                    tvUnbind.setVisibility(View.VISIBLE);
                }
                break;
            default:
                tvTest.setVisibility(View.GONE);
                tvUnbind.setVisibility(View.GONE);
                break;
        }
    }
}
