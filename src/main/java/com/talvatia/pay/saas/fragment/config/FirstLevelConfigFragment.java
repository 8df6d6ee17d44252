/*
 * Shows a list of first-level settings for the chosen title item, with a sync button whose label
 * depends on that item's key. updata stores the list and title item, and initView applies whatever
 * was stored, so data given before the views exist still appears. Item clicks go to the listener
 * set through setOnItemClickListener, which setListener copies into the adapter during initView,
 * so it must be set before the view is built. Sync clicks go to OnSyncBtnListener along with the
 * current title item.
 */
package com.talvatia.pay.saas.fragment.config;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.Tools;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.CfgFirstItemAdapter;
import com.talvatia.pay.saas.config.item.BaseItem;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class FirstLevelConfigFragment extends BaseFragment {

    private ListView listView;
    private CfgFirstItemAdapter mAdapter;
    /**
     * Starts as an empty list, so initView can fill the adapter even if updata has not been called
     * yet.
     */
    private List<BaseItem> datas = new ArrayList<>();
    private CfgFirstItemAdapter.OnItemClickListener onItemClickListener;
    private TextView syncBtn;
    private TextView checkSecondScreenBtn;
    private TextView syncPrintTemplateBtn;
    private TitleItem titleItem;
    private OnSyncBtnListener onSyncBtnListener;

    public void setOnItemClickListener(CfgFirstItemAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void updata(List<BaseItem> datas, TitleItem item) {
        try {
            this.titleItem = item;
            this.datas = datas;
            // The adapter is created here or in initView, whichever runs first, so both use one
            // instance.
            if (mAdapter == null) {
                mAdapter = new CfgFirstItemAdapter(requireActivity());
            }
            mAdapter.setDataList(datas, item);
            showBtn(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every button is hidden first, so each call starts from the same state; without a shop id or
     * without an item, all of them stay hidden.
     */
    private void showBtn(TitleItem item) {
        syncBtn.setVisibility(View.GONE);
        checkSecondScreenBtn.setVisibility(View.GONE);
        syncPrintTemplateBtn.setVisibility(View.GONE);
        if (LoginCtrl.getInstance().getUserModel() == null || TextUtils.isEmpty(LoginCtrl.getInstance().getUserModel().getShopId())) {
            return;
        }
        if (item == null) {

            return;
        }

        // The key is first mapped to an index, and the second switch picks a button from that
        // index: "010" gives 0 (table sync), "002" gives 1 (product sync), "009" gives 2 (store
        // sync) and "006" gives 3 (second-screen check). Keys mapped to 4 or 5, and any unlisted
        // key, leave every button hidden.
        int i = -1;
        switch (item.itemKey) {
            case "002":
                i = 1;
                break;
            case "003":
                i = 4;
                break;
            case "004":
                i = 5;
                break;
            case "006":
                i = 3;
                break;
            case "009":
                i = 2;
                break;
            case "010":
                i = 0;
                break;

            default:
                break;
        }

        switch (i) {
            case 0:
                syncBtn.setText(I18nUtils.getString(R.string.tong_bu_zhuo_tai_shu_ju));
                syncBtn.setVisibility(View.VISIBLE);
                break;
            case 1:
                syncBtn.setText(I18nUtils.getString(R.string.tong_bu_shang_pin_shu_ju));
                syncBtn.setVisibility(View.VISIBLE);
                break;
            case 2:
                syncBtn.setText(I18nUtils.getString(R.string.tong_bu_men_dian_shu_ju));
                syncBtn.setVisibility(View.VISIBLE);
                break;
            case 3:
                checkSecondScreenBtn.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    @Override
    protected Object contentViewId() {
        return R.layout.fragment_first_level_config;
    }

    @Override
    protected void initView() {
        listView = findViewById(R.id.first_level_lv_list);
        syncBtn = findViewById(R.id.syncBtn);
        checkSecondScreenBtn = findViewById(R.id.checkSecondScreenBtn);
        syncPrintTemplateBtn = findViewById(R.id.syncPrintTemplateBtn);
        // Reuses an adapter that updata may already have created, and fills it with the stored
        // list and title item.
        if (mAdapter == null) {
            mAdapter = new CfgFirstItemAdapter(requireActivity());
        }
        mAdapter.setDataList(datas, titleItem);
        listView.setAdapter(mAdapter);
        setListener();
        showBtn(titleItem);
    }

    private void setListener() {
        // Copies the current item listener into the adapter; a listener set after this point does
        // not reach the adapter.
        mAdapter.setOnItemClickListener(onItemClickListener);
        syncBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Tools.isFastClick(200)) {
                    return;
                }
                // Sends the title item stored at click time, so the host knows which section's
                // data to sync.
                if (onSyncBtnListener != null) {
                    onSyncBtnListener.onSyncClick(titleItem);
                }
            }
        });
        checkSecondScreenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        syncPrintTemplateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a success toast, or else the server message; adding "" makes a null
                // message show as the text "null".
                DataManager.getInstance().queryPrintTemplate(true, null, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus result) {
                        if (result.success) {
                            toast(I18nUtils.getString(R.string.tong_bu_da_yin_mo_ban_cheng_gong));
                        } else {
                            toast(result.msg + "");
                        }
                    }
                });
            }
        });
    }

    public void setOnSyncBtnListener(OnSyncBtnListener onSyncBtnListener) {
        this.onSyncBtnListener = onSyncBtnListener;
    }

    /**
     * Callback for the sync button, given the title item of the section on screen.
     */
    public interface OnSyncBtnListener {
        void onSyncClick(TitleItem item);
    }
}
