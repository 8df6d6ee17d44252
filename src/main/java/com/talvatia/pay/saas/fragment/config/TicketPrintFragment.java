/*
 * Settings screen for receipt printers that lists the configured ticket printers in a
 * pull-to-refresh list, lets the user configure, test, bind or unbind each entry, and picks
 * between 58 and 80 paper width. onViewCreated binds the layout, hooks the shared print listener
 * and calls initView(View), which builds the adapter and runs initData. initData reloads the
 * printer entries, pings the network printer status and syncs the width toggles with the stored
 * ticket config. Reloads also come from a pull gesture, the set dialog's success callback or an
 * EventBus message, all going through refreshData. The chosen width is written to SSAppConfig on
 * each tap and saved as JSON through AppSettingManager in onDetach.
 */
package com.talvatia.pay.saas.fragment.config;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.help.TicketPrintHelps;
import com.talvatia.pay.device.listener.OnPrintListener;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.CfgTicketPrintAdapter;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.item.BaseItem;
import com.talvatia.pay.saas.config.item.TitleCustomItem;
import com.talvatia.pay.saas.databinding.FragmentCfgTicketPrintBinding;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.TicketPrinterSetDialog;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.AppSettingManager;
import com.talvatia.pay.saas.manager.NetPrintStatusManager;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.NetPrintSatusModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.saas.config.SettingConst;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class TicketPrintFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Created in initView(View) and refilled in place by initData, so initData must not run before
     * initView(View) has set it.
     */
    private List<TitleCustomItem> list = null;
    private List<BaseItem> titleItems = new ArrayList<>();
    private CfgTicketPrintAdapter mAdapter;
    FragmentCfgTicketPrintBinding binding;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentCfgTicketPrintBinding.bind(view);
        titleItems.clear();
        // Print outcomes from the device manager's ticket task arrive here. A nonzero error code
        // shows a toast only when the user is logged in and the POS service flag is set. The
        // bean-based result is posted on EventBus as a NO_PAPER message whether or not it
        // succeeded.
        SSDeviceManager.getInstance().getTicketTask().setOnPrintListener(new OnPrintListener() {
            @Override
            public void onPrintResult(int errorCode, String message) {
                XLog.i("打印   errorCode  ： " + errorCode + "     message ： " + message);

                if (errorCode != 0 && LoginCtrl.getInstance().isLogin() && LMAppConfig.IS_CONNECT_POS_SERVICE) {
                    toast(message);
                }
            }

            @Override
            public void onPrintResult(boolean b, TicketPrintBean ticketPrintBean) {
                XLog.i("打印  onPrintResult  success  ： " + b);
                EventBus.getDefault().post(new ModelMessage<>(MessageType.NO_PAPER, ticketPrintBean));
            }
        });
        initView(view);
    }

    @Override
    protected Object contentViewId() {
        return R.layout.fragment_cfg_ticket_print;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
    }

    protected void initView(View view) {
        list = new ArrayList<>();
        binding.cfgTicketPrintRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.cfgTicketPrintRecyclerView.addItemDecoration(new RecycleViewDivider(requireContext(), LinearLayoutManager.VERTICAL));
        // The adapter is built once and kept across view recreation; initData passes it the
        // current list through setData.
        if (mAdapter == null) {
            mAdapter = new CfgTicketPrintAdapter(list, R.layout.recycler_cfg_ticket_print_item, new CfgTicketPrintAdapter.TicketPrintItemListener() {
                @Override
                public void clickContent(TitleCustomItem titleCustomItem) {
                    handleClickContent(titleCustomItem);
                }

                @Override
                public void clickTest(TitleCustomItem titleCustomItem, String data) {
                    handleClickTest(titleCustomItem, data);
                }

                @Override
                public void clickUnbind(TitleCustomItem titleCustomItem) {
                    handleClickUnbind(titleCustomItem);
                }
            });

        }
        binding.cfgTicketPrintRecyclerView.setAdapter(mAdapter);

        binding.cfgTicketPrintSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });

        // Load-more is disabled because initData fetches every entry in one call.
        binding.cfgTicketPrintSmartRefreshLayout.setEnableRefresh(true);
        binding.cfgTicketPrintSmartRefreshLayout.setEnableLoadMore(false);

        binding.select58Ll.setOnClickListener(this);
        binding.select80Ll.setOnClickListener(this);


        initData();

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Repeated rapid taps are dropped so the width is not toggled twice.
        if (ClickUtils.isFastDoubleClick())
            return;
        int id = v.getId();
        if (id == R.id.select_58_ll) {
            selectPagerSize(true);
        } else if (id == R.id.select_80_ll) {
            selectPagerSize(false);
        }
    }

    /**
     * Writes the width to the ticket config first, then mirrors it in the views: true highlights
     * the 58 row and shows its check icon, false does the same for 80. INVISIBLE keeps the hidden
     * icon's space so the rows don't shift.
     */
    private void selectPagerSize(boolean is58) {
        SSAppConfig.getTicketConfig().setWidth(is58 ? SettingConst.TicketWidth.WIDTH_58 : SettingConst.TicketWidth.WIDTH_80);
        binding.select58Iv.setSelected(is58);
        binding.select58Tv.setSelected(is58);
        binding.select58Ll.setSelected(is58);
        binding.selected58Iv.setVisibility(is58 ? View.VISIBLE: View.INVISIBLE);


        binding.select80Ll.setSelected(!is58);
        binding.select80Iv.setSelected(!is58);
        binding.select80Tv.setSelected(!is58);
        binding.selected80Iv.setVisibility(is58 ? View.INVISIBLE: View.VISIBLE);
    }

    /**
     * 获取数据
     */
    public void initData() {
        // Cleared and refilled in place so the adapter's list reference stays the same one the
        // fragment holds.
        list.clear();
        list.addAll(TicketPrintHelps.getTicketPrintDatas(CustomApplicaiton.isPosDevice));

        // The status ping and the adapter update only happen when at least one printer entry
        // exists.
        if(!list.isEmpty()) {
            NetPrintSatusModel netPrinterModel = NetPrintSatusModel.getNetTicketPrintStatus();
            NetPrintStatusManager.getInstance().pingPrintIp(netPrinterModel);

            showContent();
            mAdapter.setData(list);
        }
        // Finishing the refresh runs even with no entries, so the spinner from a pull or from
        // autoRefresh always stops.
        binding.cfgTicketPrintSmartRefreshLayout.finishRefresh(true);
        binding.cfgTicketPrintSmartRefreshLayout.finishLoadMore(true);

        // Any stored width other than WIDTH_80 selects 58; because selectPagerSize writes back, an
        // unset or unknown value is saved as WIDTH_58.
        if(SSAppConfig.getTicketConfig().getWidth() != SettingConst.TicketWidth.WIDTH_80) {
            selectPagerSize(true);
        }else {
            selectPagerSize(false);
        }
    }

    public void refreshData() {
        // Starts the layout's refresh, which calls the refresh listener set in initView and so
        // runs initData.
        binding.cfgTicketPrintSmartRefreshLayout.autoRefresh();
    }

    private void showContent() {
        binding.cfgTicketPrintSmartRefreshLayout.setVisibility(View.VISIBLE);
    }

    private void showNoData() {
        binding.cfgTicketPrintSmartRefreshLayout.setVisibility(View.GONE);
    }

    public void handleClickContent(TitleCustomItem item) {
        // The "005001_set" entry opens the printer settings dialog; every other key opens the bind
        // dialog for that key.
        switch (item.itemKey) {
            case "005001_set":
                showTicketPrinterSetDialog();
                break;
            default:
                DialogUtils.showBindDeviceDialog(requireActivity(), item.itemKey);
                break;
        }
    }

    /***************************************************** 票据打印相关 *****************************************************/
    private void showTicketPrinterSetDialog() {
        // A successful save in the dialog reloads the list so the new connection shows.
        new TicketPrinterSetDialog(getMainActivity(), new TicketPrinterSetDialog.OnTicketSetListener() {
            @Override
            public void onSetSuccess(String s) {
                refreshData();
            }
        }).show();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage model) {
        // Only a message whose what equals 31 triggers a reload; all other messages are ignored.
        switch (model.what) {
            case 31:
                refreshData();
                break;
        }

    }

    /**
     * 点击测试
     *
     * @param titleCustomItem
     */
    private void handleClickTest(TitleCustomItem titleCustomItem, String str) {
        try {
            // "005001_set" tests the configured BLE or network printer, "005001_in" the built-in
            // printer and "005001_usb" a USB printer; other keys do nothing.
            switch (titleCustomItem.itemKey) {
                /***************************************************** 票据打印相关 *****************************************************/
                case "005001_set":
                    testTicketPrint();
                    break;
                case "005001_in":
                    PrintManager.getInstance().testTicketPrint(DeviceConnectType.IN_DEVICE);
                    break;

                case "005001_usb":
                    PrintManager.getInstance().testTicketPrint(DeviceConnectType.USB);
                    break;
                default:
                    break;
            }


        } catch (Exception e) {
            // Exceptions from a test print are logged and swallowed so the settings screen stays
            // open.
            e.printStackTrace();
        }
    }

    // 票据打印

    private void testTicketPrint() {
        // A BLE connection needs a stored MAC and a network connection needs a stored host; if the
        // one in use is empty, a toast asks the user to configure it first.
        if (TicketPrintHelps.isBleTicketConnect()) {
            if (TextUtils.isEmpty(TicketPrintHelps.getBlePrintMac())) {
                toast(I18nUtils.getString(R.string.wei_pei_zhi_lian_jie_fang_shi_qing_xian_pei_zhi));
            } else {
                PrintManager.getInstance().testTicketPrint(DeviceConnectType.BLE_DEVICE);
            }

        } else {
            if (TextUtils.isEmpty(TicketPrintHelps.getTicketHost())) {
                toast(I18nUtils.getString(R.string.wei_pei_zhi_lian_jie_fang_shi_qing_xian_pei_zhi));
            } else {
                NetworkTicketPrint networkTicketPrint = SSDeviceManager.getInstance().getNetworkTicketPrint();
                // If no network printer object exists, the test is skipped without a message.
                if (networkTicketPrint != null) {
                    PrintManager.getInstance().testPrint(networkTicketPrint);
                }
            }
        }
    }


    private void handleClickUnbind(TitleCustomItem item) {
        // Only the "005001_set" entry can be unbound from here.
        switch (item.itemKey) {
            case "005001_set":
                DialogUtils.showUnBindDeviceDialog(requireActivity(), item.itemKey);
                break;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Saves the width as {"receiptSetInfo":{"width":...}}, using whatever selectPagerSize last
        // wrote to the config. Building the JSON happens after super.onDetach, and a JSONException
        // is rethrown unchecked rather than skipping the save silently.
        JSONObject receiptsInfoObj = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            params.put("width", SSAppConfig.getTicketConfig().getWidth());
            receiptsInfoObj.put("receiptSetInfo", params);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        AppSettingManager.INSTANCE.saveData(receiptsInfoObj);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView() so the fragment stops getting messages once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

}
