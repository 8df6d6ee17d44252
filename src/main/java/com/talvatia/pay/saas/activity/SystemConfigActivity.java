/*
 * Runs the system settings screen: a list of top-level config categories on the left and, in the
 * right-hand container, the page for the selected category, with second-level pages layered over
 * it. On start the config is loaded through SystemConfigSyncManager, and initDataView then builds
 * the category list from SSAppConfig. Tapping a category goes through showFirstLevelFragment, and
 * tapping an entry goes through showSecondFragment; both share currentTitleItem, nowPosition,
 * showingSecondFragment and the static titleItems. Every navigation step first passes
 * inputDataIsLegal. Leaving via the title or back uploads the config and closes the screen in the
 * upload callback.
 */
package com.talvatia.pay.saas.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.device.help.SystemConfigHelp;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.CfgFirstItemAdapter;
import com.talvatia.pay.saas.adapter.CfgTitleItemAdapter;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.config.item.BaseItem;
import com.talvatia.pay.saas.config.item.TitleInputItem;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.config.item.TitleRadioItem;
import com.talvatia.pay.saas.config.item.childitem.RadioModel;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.config.AboutUsFragment;
import com.talvatia.pay.saas.fragment.config.AccountSetFragment;
import com.talvatia.pay.saas.fragment.config.FirstLevelConfigFragment;
import com.talvatia.pay.saas.fragment.config.InputFragment;
import com.talvatia.pay.saas.fragment.config.NetPrintFragment;
import com.talvatia.pay.saas.fragment.config.RadioFragment;
import com.talvatia.pay.saas.fragment.config.TicketPrintFragment;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.saas.manager.SystemConfigSyncManager;
import com.talvatia.pay.saas.message.DeviceBindMessage;
import com.talvatia.pay.saas.utils.Logger;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SystemConfigActivity extends BaseActivity implements View.OnClickListener, SettingConst.SystemConfigType {
    /**
     * Stops a second upload from starting while one is running; the title click and onBackAction
     * set it, and onStart clears it.
     */
    public boolean isUploading = false;
    private FragmentManager mFragmentManager;
    private TitleItem currentTitleItem;
    /**
     * Index into titleItems of the selected category. It starts at 0, so the first category is
     * shown after loading, and showFirstLevelFragment reads it to pick the fragment.
     */
    private int nowPosition = 0;
    /**
     * True while the first config load is pending; the upload callbacks check it to rebuild the
     * views instead of finishing the screen.
     */
    private boolean firstLoad = false;
    /**
     * Counts handled load successes; OnLoadSuccess returns early once it is above zero, so the
     * views are built only once even if the listener fires again.
     */
    private int loadDataTime = 0; // 加载数据次数

    private FirstLevelConfigFragment firstLevelConfigFragment;
    private AccountSetFragment accountSetFragment;
    private AboutUsFragment aboutUsFragment;
    private RecyclerView titlesRv;
    private TextView titleItemTitleTv;
    private TextView secondBackTv;
    private TextView helpTv;

    /**
     * Last second-level fragment put on screen, or null before any; removeSecondFragment and
     * inputDataIsLegal both depend on it.
     */
    private Fragment showingSecondFragment;

    private RadioFragment radioFragment;
    private InputFragment inputFragment;
    private TicketPrintFragment ticketPrintFragment;
    private NetPrintFragment netPrintFragment;

    /**
     * Filled by initDataView; it stays null until the first load callback runs, and the code that
     * indexes it relies on that having happened.
     */
    public static List<TitleItem> titleItems = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_config);
    }

    @Override
    protected void initViews() {
        titleBarLayout.setLeftTitle("系统设置");
        titleItemTitleTv = (TextView) findViewById(R.id.config_fragment_title);
        secondBackTv = (TextView) findViewById(R.id.config_tv_back);
        helpTv = (TextView) findViewById(R.id.config_tv_help);
        findViewById(R.id.config_tv_title).setOnClickListener(this);
        secondBackTv.setOnClickListener(this);
        helpTv.setOnClickListener(this);

        firstLevelConfigFragment = new FirstLevelConfigFragment();
        accountSetFragment = new AccountSetFragment();
        aboutUsFragment = new AboutUsFragment();

        mFragmentManager = getSupportFragmentManager();
        // Puts the first-level page into the container before any data arrives; it is filled later
        // by showFirstLevelFragment.
        FragmentTransaction beginTransaction = mFragmentManager.beginTransaction();
        beginTransaction.replace(R.id.config_ll_fragment, firstLevelConfigFragment);
        beginTransaction.commitAllowingStateLoss();

        titlesRv = (RecyclerView) findViewById(R.id.config_recycler_configs);
        titlesRv.setLayoutManager(new LinearLayoutManager(this));
        // Opening a second-level page is refused while an open input page holds data that can't be
        // saved.
        firstLevelConfigFragment.setOnItemClickListener(new CfgFirstItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, BaseItem baseItem) {
                // 判断输入框是否正确
                if (!inputDataIsLegal())
                    return;
                showSecondFragment(baseItem);
            }
        });

        firstLevelConfigFragment.setOnSyncBtnListener(new FirstLevelConfigFragment.OnSyncBtnListener() {
            @Override
            public void onSyncClick(TitleItem itemKey) {
                // Key "002" syncs products and "009" syncs shop info; any other key does nothing.
                switch (itemKey.itemKey) {
                    case "002":
                        syncProduct();
                        break;
                    case "009":
                        syncShopInfo();
                        break;
                }
            }
        });

        // Set before configLoad so that upload callbacks arriving during the load rebuild the
        // views rather than finishing the screen.
        firstLoad = true;
        showProgress();
        SystemConfigSyncManager.getIntance().configLoad(new SystemConfigSyncManager.OnLoadListener() {
            @Override
            public void OnLoadSuccess() {
                if (loadDataTime > 0) return;
                // First success only: clears firstLoad, builds the list, hides progress and bumps
                // the counter that blocks later repeats.
                firstLoad = false;
                initDataView();
                dismissProgress();
                loadDataTime++;
            }

            @Override
            public void OnLoadFail(String respDesc) {
                // On failure the message is shown, but the views are still built from whatever
                // SSAppConfig already holds; the counter is not bumped here.
                firstLoad = false;
                toast(NullCheck.getString(respDesc));
                dismissProgress();
                initDataView();
            }
        });
    }


    /**
     * On success it posts UPDATE_CELL_COUNT, toasts, and finishes; on failure it toasts and
     * finishes. In both cases, while firstLoad is still true, it rebuilds the views and clears the
     * flag instead.
     */
    private void systemConfigUpload() {
        showProgress();
        SystemConfigSyncManager.getIntance().configUpload(new SystemConfigSyncManager.OnUploadListener() {
            @Override
            public void OnUploadSuccess() {
                dismissProgress();
                if (firstLoad) {
                    initDataView();
                    firstLoad = false;
                } else {
                    EventBus.getDefault().post(new BaseMessage(MessageType.UPDATE_CELL_COUNT));
                    toast("保存成功");
                    finish();
                }
            }

            @Override
            public void OnUploadFail(String respDesc) {
                dismissProgress();
                if (firstLoad) {
                    initDataView();
                    firstLoad = false;
                } else {
                    toast("保存失败");
                    finish();
                }
            }
        });
    }

    /**
     * Refuses to start while ProductSyncManager reports a sync in progress; otherwise it opens the
     * product update dialog, whose callback does nothing here.
     */
    void syncProduct() {
        if (ProductSyncManager.getInstance().isSync()) {
            toast("有商品正在同步中");
            return;
        }
        DialogUtils.updateProduct(getActivity(), true, new Callback() {
            @Override
            public void onCallback(boolean success, String data, Object obj) {

            }
        });
    }

    /**
     * The shared dialog from ActivityManager is shown before the request and dismissed in the
     * callback for both success and failure, while errors go to handleHttpError.
     */
    void syncShopInfo() {
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().syncShopInfo(true, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    toast("同步门店数据成功！");
                } else {
                    ActivityManager.getInstance().handleHttpError(status);
                }
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Clearing the flag here lets a save start again after the screen comes back to the
        // foreground.
        isUploading = false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 显示主页的fragment
     */
    private void showFirstLevelFragment(TitleItem titleItem) {
        // The fragment is picked from titleItems at nowPosition, but the page data comes from the
        // titleItem argument. For example, a tap on position 2 sets nowPosition to 2 and passes
        // item 2, so both agree.
        this.currentTitleItem = titleItem;
        removeSecondFragment();
        setTitlesSelector(titleItem);
        TitleItem tmpTitleItem = titleItems.get(nowPosition);
        Fragment tmpFragment = null;

        if (tmpTitleItem != null) {
            // 更新一下小票打印机可用数量
            SystemConfigHelp.refreshTicketPrintCanUseNum(titleItems);
            // Key "008" shows the about page and "007" the account page; every other key uses the
            // shared first-level page.
            if (tmpTitleItem.itemKey.equals("008")) {
                tmpFragment = aboutUsFragment;
            } else if (tmpTitleItem.itemKey.equals("007")) {
                tmpFragment = accountSetFragment;
            } else {
                tmpFragment = firstLevelConfigFragment;
            }
            titleItemTitleTv.setText(tmpTitleItem.title);
            secondBackTv.setVisibility(View.GONE);
        }

        // Only the first-level page is given the category's child items through updata, after its
        // replace is committed.
        if (tmpFragment == firstLevelConfigFragment) {
            FragmentTransaction beginTransaction = mFragmentManager.beginTransaction();
            beginTransaction.replace(R.id.config_ll_fragment, tmpFragment);
            beginTransaction.commitAllowingStateLoss();
            ((FirstLevelConfigFragment) tmpFragment).updata(titleItem.itemValue, this.currentTitleItem);
        } else {
            FragmentTransaction beginTransaction = mFragmentManager.beginTransaction();
            beginTransaction.replace(R.id.config_ll_fragment, tmpFragment);
            beginTransaction.commitAllowingStateLoss();
        }
    }


    // 展示第二层的Fragment
    private void showSecondFragment(BaseItem baseItem) {
        switch (baseItem.getItemType()) {
            case 3:
                initRadioFragment();
                transactionFragment(radioFragment);
                secondBackTv.setVisibility(View.VISIBLE);
                showingSecondFragment = radioFragment;
                radioFragment.setData((TitleRadioItem) baseItem, currentTitleItem);
                break;
            case 5:
                initInputFragment();
                transactionFragment(inputFragment);
                secondBackTv.setVisibility(View.VISIBLE);
                showingSecondFragment = inputFragment;
                inputFragment.setData((TitleInputItem) baseItem, currentTitleItem);
                break;
            case 4:
                initRadioFragment();
                transactionFragment(radioFragment);
                secondBackTv.setVisibility(View.VISIBLE);
                showingSecondFragment = radioFragment;
                radioFragment.setData((TitleRadioItem) baseItem, currentTitleItem);
                break;
            case 1:
                // 小票打印机  后厨打印机 桌台打印机
                if (baseItem.itemKey.equals("005003_net")) {
                    titleItemTitleTv.setText("后厨打印机");
                    initNetPrintFragment();
                    netPrintFragment.setType("005003_net");
                    transactionFragment(netPrintFragment);
                    secondBackTv.setVisibility(View.VISIBLE);
                    showingSecondFragment = netPrintFragment;
                } else if (baseItem.itemKey.equals("005003_table")) {
                    titleItemTitleTv.setText("桌台打印机");
                    initNetPrintFragment();
                    netPrintFragment.setType("005003_table");
                    transactionFragment(netPrintFragment);
                    secondBackTv.setVisibility(View.VISIBLE);
                    showingSecondFragment = netPrintFragment;
                } else if (baseItem.itemKey.equals("005001")) {
                    titleItemTitleTv.setText("小票打印机");
                    initTicketPrintFragment();
                    transactionFragment(ticketPrintFragment);
                    secondBackTv.setVisibility(View.VISIBLE);
                    showingSecondFragment = ticketPrintFragment;
                } else {
                    // Unknown device keys open the bind dialog; a successful bind comes back as a
                    // DEVICE_BIND_SUCCESS event handled in onEventMainThread.
                    DialogUtils.showBindDeviceDialog(this, baseItem.itemKey);
                }
                break;
        }
        // Type 1 branches set their own fixed header text, or leave it unchanged when only a
        // dialog opens.
        if (baseItem.getItemType() != 1) {
            titleItemTitleTv.setText(baseItem.title);
        }
    }

    /**
     * 显示或者执行Fragment的事务
     */
    private void transactionFragment(Fragment fragment) {
        // Flushing pending transactions first makes isAdded reflect the commits made just before.
        // An added fragment is only shown. Otherwise any stale entry is removed and the fragment
        // is added over the hidden first-level page.
        mFragmentManager.executePendingTransactions();
        if (fragment.isAdded()) {
            mFragmentManager.beginTransaction().show(fragment).commit();
        } else {
            mFragmentManager.beginTransaction().remove(fragment).commit();
            mFragmentManager.beginTransaction().add(R.id.config_ll_fragment, fragment).hide(firstLevelConfigFragment).
                    show(fragment).
                    commit();
        }
    }

    @Override
    public void onClick(View v) {
        // The help, back and title texts are the only views registered with this listener in
        // initViews.
        switch (v.getId()) {
            case R.id.config_tv_help:
                helpToast();
                break;
            case R.id.config_tv_back:
                // 判断输入框是否正确
                if (!inputDataIsLegal())
                    return;

                // 直接返回
                removeSecondFragment();
                // Refreshes the first-level page with the current category's items so changes made
                // on the second level appear.
                firstLevelConfigFragment.updata(currentTitleItem.itemValue, currentTitleItem);
                break;
            case R.id.config_tv_title:
                // 判断输入框是否正确
                if (!inputDataIsLegal())
                    return;
                // The flag is set before the upload call, so repeated taps before the callback do
                // not start a second upload.
                if (!isUploading) {
                    isUploading = true;
                    systemConfigUpload();
                }
                break;

        }
    }

    private void removeSecondFragment() {
        // Nothing to do when no second-level page has been opened yet.
        if (null == showingSecondFragment) return;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // The first-level page has to be shown again because transactionFragment hid it when the
        // second level was added.
        transaction.show(firstLevelConfigFragment);
        transaction.remove(showingSecondFragment);
        transaction.commitAllowingStateLoss();
        secondBackTv.setVisibility(View.GONE);
        // The header goes back to the category title, with NullCheck covering a null title.
        String title = NullCheck.getString(currentTitleItem.title);
        titleItemTitleTv.setText(title);
    }

    /**
     * The fragment and its listener are created once and reused. Choosing an option closes the
     * radio page and refreshes the first level from the item list passed back.
     */
    private void initRadioFragment() {
        if (radioFragment == null) {
            radioFragment = new RadioFragment();
            radioFragment.setOnRadioItemClickListener(new RadioFragment.OnRadioItemClickListener() {
                @Override
                public void onRadioItemClick(TitleRadioItem clickTitleRadioItem, RadioModel clickRadioModel, TitleItem data) {
                    removeSecondFragment();
                    firstLevelConfigFragment.updata(data.itemValue, currentTitleItem);
                }
            });
        }
    }


    private void initInputFragment() {
        if (inputFragment == null) {
            inputFragment = new InputFragment();
        }
    }

    private void initTicketPrintFragment() {
        if (ticketPrintFragment == null) {
            ticketPrintFragment = new TicketPrintFragment();
        }
    }

    private void initNetPrintFragment() {
        if (netPrintFragment == null) {
            netPrintFragment = new NetPrintFragment();
        }
    }

    /**
     * Reads the config list from SSAppConfig, appends the locally defined categories, and binds a
     * new adapter. It then shows the category at nowPosition. It runs again on CONFIG_SYNC_SUCCESS
     * and in the first-load upload callbacks.
     */
    private void initDataView() {
        Logger.d(getClass().getName(), "initDataView");
        titleItems = SSAppConfig.getInstance().getConfigInfos();
        SystemConfigHelp.addNativeTitleItem(titleItems);
        CfgTitleItemAdapter adapter = new CfgTitleItemAdapter(titleItems, R.layout.recycler_config_title_item);
        titlesRv.setAdapter(adapter);
        showFirstLevelFragment(titleItems.get(nowPosition));
        adapter.notifyDataSetChanged();
        adapter.setOnItemClick(new BaseAdapter.OnItemClickListener<TitleItem>() {
            @Override
            public void onItemClick(int position, View view, TitleItem item) {
                // 判断输入框是否正确
                if (!inputDataIsLegal())
                    return;
                // Stored before the call because showFirstLevelFragment reads nowPosition to pick
                // the fragment.
                nowPosition = position;
                TitleItem titleItem = item;
                if (titleItem != null) {
                    showFirstLevelFragment(titleItem);
                    // Redraws the list so the selector flags set by setTitlesSelector show on
                    // every row.
                    adapter.notifyDataSetChanged();
                }

            }
        });
        // Overwrites the header set by showFirstLevelFragment with the first category's title.
        titleItemTitleTv.setText(titleItems.get(0).title);
    }

    /**
     * Marks every item whose key equals the chosen one and clears all others, so duplicate keys
     * would all be marked.
     */
    private void setTitlesSelector(TitleItem selectorItem) {
        if (titleItems != null && titleItems.size() > 0) {
            for (TitleItem item : titleItems) {
                if (item.itemKey.equals(selectorItem.itemKey)) {
                    item.selector = true;
                } else {
                    item.selector = false;
                }
            }
        }
    }

    @Override
    protected boolean onBackAction() {
        Logger.d(SystemConfigActivity.class.getName(), "onBackAction");
        // 判断输入框是否正确
        if (!inputDataIsLegal())
            return false;
        if (!isUploading) {
            systemConfigUpload();
            isUploading = true;
        }

        return false;
    }

    /**
     * 判断当前输入框的数据是否正确
     *
     * @return true 数据正确  false 表示输入框中的数据不能正常保存
     */
    private boolean inputDataIsLegal() {
        // Only the input page can block navigation; with any other page showing, the data counts
        // as valid.
        if (inputFragment != null && showingSecondFragment == inputFragment) {
            return inputFragment.dataIsLegal();
        } else {
            return true;
        }
    }

    @Override
    public void onEventMainThread(BaseMessage event) {
        super.onEventMainThread(event);
        switch (event.what) {
            // Marks the bound device as added and redraws the current category so the new value
            // shows.
            case MessageType.DEVICE_BIND_SUCCESS:
                DeviceBindMessage deviceBindMessage = (DeviceBindMessage) event;
                setDeviceInfo(deviceBindMessage.deviceType, deviceBindMessage.deviceValue);
                showFirstLevelFragment(currentTitleItem);
                break;
            case MessageType.TICKET_PRINT_CAN_USE_NUM:
                // Keeps the printer count in titleItems current when another part of the app
                // reports a change.
                SystemConfigHelp.refreshTicketPrintCanUseNum(titleItems);
                break;
            case MessageType.CONFIG_SYNC_SUCCESS:
                // A finished background sync rebuilds the whole list from the fresh config.
                initDataView();
                break;
            case MessageType.ADD_SELL_OUT_RPODUCT:
                // Redraws the current category so its items are re-read.
                showFirstLevelFragment(currentTitleItem);
                break;
        }
    }

    /**
     * Scans only category "005" and sets the display value of each child whose key equals keyId;
     * other categories and keys are left unchanged.
     */
    private void setDeviceInfo(String keyId, String deviceValue) {
        List<TitleItem> items = titleItems;
        for (int i = 0; i < items.size(); i++) {
            TitleItem item = items.get(i);
            if (item.itemKey.equals("005")) {
                List<BaseItem> value = item.itemValue;
                for (BaseItem baseItem : value) {
                    if (baseItem.itemKey.equals(keyId)) {
                        baseItem.itemValue = "已添加";
                    }
                }
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
