/*
 * Shows the sales statistics of goods for a shift. On start it reads a time range and a query type
 * from the launching intent and asks DataManager for a SalesGoodsStatisModel. It fills a
 * three-column grid with six totals and a list of spec rows. Taps on the column headers switch
 * between a channel view (each tap toggles merged or split rows), a group filter and a spec
 * filter; the filters are picked in SalesListSelectDialog, which calls back into onSubmit or
 * onEmpty here. The radio group switches between detail and summary rows and reapplies whichever
 * view is current. The loaded model stays as the source, while a second model copies its totals
 * and holds the filtered list on screen; printing uses that second model when it exists.
 */
package com.talvatia.pay.saas.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.util.HiStatusBar;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.shiftchange.ShiftChangeActivity;
import com.talvatia.pay.saas.activity.shiftchange.ShiftChangeBaseActivity;
import com.talvatia.pay.saas.adapter.SalesGoodsAdapter;
import com.talvatia.pay.saas.adapter.SalesGoodsTopStaticAdapter;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.SalesListSelectDialog;
import com.talvatia.pay.saas.listener.OnSalesListSelectDialogSubmitListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.model.SalesGoodsSpacModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.saas.model.SalesGoodsTopStaticModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class SalesGoodsListActivity extends BaseActivity implements OnSalesListSelectDialogSubmitListener, RadioGroup.OnCheckedChangeListener {

    private static final String TAG = "SalesGoodsListActivity";

    private TextView groupSalesGoodsItemTv;
    private TextView goodsNameSalesGoodsItemTv;
    private TextView specSalesGoodsItemTv;

    private RecyclerView topStaticRv;
    private RecyclerView salesGoodsListRv;
    private SalesGoodsAdapter bottomDetailsAdapter;
    private SalesGoodsTopStaticAdapter topStaticAdapter;

    /**
     * Spec filter dialog; the group dialog below is separate so each keeps its own state. Both are
     * built on first use and reused afterwards.
     */
    private SalesListSelectDialog dialog;
    private SalesListSelectDialog groupListSelectDialog;

    /**
     * Model as delivered by the data callback, null until a load succeeds; every list view is
     * derived from it, and the dialog guards test it before opening.
     */
    private SalesGoodsStatisModel salesGoodsStatisModel = null;
    /**
     * Built lazily by handleNullData from the loaded model's totals; its specDataList is replaced
     * by whichever filtered or channel list is currently shown.
     */
    private SalesGoodsStatisModel sortSalesGoodsStatisModel = null;

    /**
     * In the channel view, the value passed to showMergeChannelList; showUIByType flips it on each
     * goods-name header tap before using it.
     */
    private boolean isMerge = true;
    /**
     * Overwritten in initData from the intent; handlePrint compares it with LOCAL_QUERY to tell
     * the printer whether this is a local query.
     */
    private String queryType = DataConstants.ShiftChangeType.LOCAL_QUERY.param;
    /**
     * Driven by the radio group and passed to every list builder and to the printer.
     */
    private boolean isShowDetail = true;
    /**
     * Starts as TYPE_GROUP, but showDefaultUI sets TYPE_CHANNEL as soon as data arrives; onSubmit
     * sets group or spec.
     */
    private int curType = 1;

    private static final int TYPE_CHANNEL = 0;
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_SPEC = 2;

    /**
     * Sums of the rows flagged isStatis, filled by showSelectStaticInfo in select mode;
     * handlePrint prints them instead of the model totals while a group or spec filter is active.
     */
    private long totalSelectNumber = 0;
    private long totalSelectPrice = 0;

    private RadioGroup salesCheckRg;
    private RadioButton allRb;
    private RadioButton detailRb;
    /**
     * Labels for the free and returned cells of the grid, reloaded by initStaticText every time
     * the grid is rebuilt.
     */
    private String freeCountStr = "";
    private String freeAmtStr = "";
    private String backCountStr = "";
    private String backAmtStr = "";

    private List<SalesGoodsTopStaticModel> topStaticModels = new ArrayList<>() ;
    /**
     * Only handleNullData reads or increments this counter.
     */
    private int loadDataTime = 0;//加载数据的次数;数据为空时只重新加载一次

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_goods_list);
        freeCountStr =getString(R.string.shift_change_sales_free_num) ;
        freeAmtStr = getString(R.string.shift_change_sales_free_amt);
        backCountStr = getString(R.string.shift_change_sales_back_num);
        backAmtStr=getString(R.string.shift_change_sales_back_amt);
    }

    private View printLl;

    @Override
    protected void initViews() {
        // White status bar, then the title through I18nUtils so it follows the app's chosen
        // language.
        HiStatusBar.INSTANCE.setStatusBar(this, true, Color.WHITE, false);
        setTitle(I18nUtils.getString(R.string.shift_change_sales_title));
        printLl = findViewById(R.id.printLl);
        goodsNameSalesGoodsItemTv = findViewById(R.id.goodsNameSalesGoodsItemTv);
        topStaticRv = findViewById(R.id.topStaticRv);
        salesGoodsListRv = findViewById(R.id.salesGoodsListRv);
        specSalesGoodsItemTv = findViewById(R.id.specSalesGoodsItemTv);
        // Retail builds hide the whole spec column, so the spec filter header cannot be reached
        // there.
        if (LMAppConfig.isRetailApp()) {
            findViewById(R.id.specSalesGoodsItemLayout).setVisibility(View.GONE);
        }
        groupSalesGoodsItemTv = findViewById(R.id.groupSalesGoodsItemTv);
        salesCheckRg = findViewById(R.id.salesCheckRg);
        allRb = findViewById(R.id.allRb);
        detailRb = findViewById(R.id.detailRb);
        topStaticAdapter = new SalesGoodsTopStaticAdapter(new ArrayList(), R.layout.item_layout_sales_goods_top_static);
        // Three columns, so the six cells added in statisticsUI form two rows: counts on the first
        // row, amounts on the second.
        topStaticRv.setLayoutManager(new GridLayoutManager(this, 3));
        topStaticRv.setAdapter(topStaticAdapter);
        bottomDetailsAdapter = new SalesGoodsAdapter(new ArrayList(), R.layout.item_layout_sales_goods);
        salesGoodsListRv.setLayoutManager(new LinearLayoutManager(this));
        salesGoodsListRv.setAdapter(bottomDetailsAdapter);
        // Checked before setListener registers the change listener, so this does not trigger
        // onCheckedChanged or rebuild anything.
        detailRb.setChecked(true);
        handleViewShowByBusi();
        initData();
        setListener();
    }

    private void handleViewShowByBusi() {
        switch (LoginCtrl.getInstance().getUserModel().getBusiModel()) {

        }
    }


    private void setListener() {
        printLl.setOnClickListener(this);
        specSalesGoodsItemTv.setOnClickListener(this);
        groupSalesGoodsItemTv.setOnClickListener(this);
        goodsNameSalesGoodsItemTv.setOnClickListener(this);
        salesCheckRg.setOnCheckedChangeListener(this);
    }

    /**
     * Starts the asynchronous load. On success it keeps the model and rebuilds the whole screen;
     * on failure it hands the status to ActivityManager. handleNullData may call this once more if
     * data is still missing.
     */
    private void initData() {
        String beginTime = getIntent().getStringExtra("beginTime");
        String endTime = getIntent().getStringExtra("endTime");
        // If the extra is absent (toThere skips it when empty), getStringExtra gives null, and
        // printing then reports a non-local query.
        queryType = getIntent().getStringExtra(ShiftChangeBaseActivity.QUERY_TYPE) ;
        DataManager.getInstance().getSalesGoodsSpacList(queryType, beginTime, endTime, new OnDataListener<SalesGoodsStatisModel>() {
            @Override
            public void callBack(HttpStatus<SalesGoodsStatisModel> status) {
                if (status.success) {
                    salesGoodsStatisModel = status.obj;
                    statisticsUI(status.obj);
                } else {
                    ActivityManager.getInstance().handleHttpError(status);
                }
            }
        });
    }

    /**
     * Rebuilds the grid from the full-shift totals, with amounts in fen formatted by
     * formatSymbolMoneyFen. It then resets to the default channel view, which replaces the list
     * just set with the channel list.
     */
    private void statisticsUI(SalesGoodsStatisModel obj) {
        topStaticModels.clear();
        initStaticText();
        topStaticModels.add(new SalesGoodsTopStaticModel(I18nUtils.getString(R.string.zong_shu_liang),  (obj.totalNumber + I18nUtils.getString(R.string.shift_change_sales_goods_unit))));
        topStaticModels.add(new SalesGoodsTopStaticModel(freeCountStr, obj.totalFreeNum + ""));
        topStaticModels.add(new SalesGoodsTopStaticModel(backCountStr, obj.totalBackNum + ""));
        topStaticModels.add(new SalesGoodsTopStaticModel(I18nUtils.getString(R.string.zong_jia), StringHelp.formatSymbolMoneyFen(obj.totalSaleAmt)));
        topStaticModels.add(new SalesGoodsTopStaticModel(freeAmtStr, StringHelp.formatSymbolMoneyFen(obj.totalFreeAmt)));
        topStaticModels.add(new SalesGoodsTopStaticModel(backAmtStr, StringHelp.formatSymbolMoneyFen(obj.totalBackAmt)));
        topStaticAdapter.setData(topStaticModels);
        bottomDetailsAdapter.setData(obj.specDataList);
        showDefaultUI();
        showSelectStaticInfo(obj,false);
    }

    /**
     * Both branches read the same four string resources through I18nUtils; this is called before
     * each grid rebuild.
     */
    private void initStaticText(){
        if (!LoginCtrl.getInstance().getUserModel().isRetailBusi() && !LMAppConfig.isRetailApp()) {
            freeCountStr =  I18nUtils.getString(R.string.shift_change_sales_free_num)  ;
            freeAmtStr = I18nUtils.getString(R.string.shift_change_sales_free_amt) ;
            backCountStr = I18nUtils.getString(R.string.shift_change_sales_back_num) ;
            backAmtStr = I18nUtils.getString(R.string.shift_change_sales_back_amt) ;
        } else {
            freeCountStr = I18nUtils.getString(R.string.shift_change_sales_free_num) ;
            freeAmtStr = I18nUtils.getString(R.string.shift_change_sales_free_amt) ;
            backCountStr = I18nUtils.getString(R.string.shift_change_sales_back_num) ;
            backAmtStr =I18nUtils.getString(R.string.shift_change_sales_back_amt) ;
        }
    }
    /**
     * isMerge is set to true because showUIByType(true) flips it. The default view therefore ends
     * up with split channel rows and an orange goods-name header.
     */
    private void showDefaultUI() {
        curType = TYPE_CHANNEL;
        isMerge = true;
        showUIByType(true);
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first; the branches below add this screen's actions.
        super.onClick(view);
        int id = view.getId();
        if (id == com.talvatia.pay.saas.R.id.firstTitleRl) {
            finish();
        } else if (id == com.talvatia.pay.saas.R.id.goodsNameSalesGoodsItemTv) {
            // Each tap on the goods-name header returns to the channel view and toggles merged or
            // split rows.
            curType = TYPE_CHANNEL;
            showUIByType(true);
        } else if (id == R.id.printLl) {
            // Prefers the model holding the list on screen; falls back to the loaded model before
            // any view was built; prints nothing if neither exists yet.
            if (sortSalesGoodsStatisModel != null) {
                handlePrint(sortSalesGoodsStatisModel);
            } else if (salesGoodsStatisModel != null) {
                handlePrint(salesGoodsStatisModel);
            }
        } else if (id == R.id.specSalesGoodsItemTv) {
            showSpecDialog();
        } else if (id == R.id.groupSalesGoodsItemTv) {
            showGroupDialog();
        }
    }

    /**
     * Starts from the model's totals; in group or spec mode it swaps in the selected sums.
     * Example: two flagged rows of 3 and 5 goods at 1200 and 800 fen print as 8 goods and 2000
     * fen.
     */
    private void handlePrint(SalesGoodsStatisModel salesGoodsStatisModel) {
        double number = salesGoodsStatisModel.totalNumber;
        long price = salesGoodsStatisModel.totalSaleAmt;
        if(curType == TYPE_GROUP || curType == TYPE_SPEC){
            number = totalSelectNumber;
            price = totalSelectPrice;
        }
        PrintManager.getInstance().printSalesGoodsSpacStatis(salesGoodsStatisModel, TextUtils.equals(queryType, DataConstants.ShiftChangeType.LOCAL_QUERY.param), isShowDetail, number ,price );

    }

    /**
     * clickAction true means a header tap: the channel case toggles the merge state and recolours
     * the header, while the group and spec cases open their dialog. false means a detail or
     * summary change: channel keeps its merge state, and group or spec reapply the last selection
     * through onSubmit without showing a dialog.
     */
    private void showUIByType(boolean clickAction) {
        switch (curType) {
            case TYPE_CHANNEL:
                if (clickAction) {
                    btnInit();
                    if (isMerge) {
                        isMerge = false;
                        goodsNameSalesGoodsItemTv.setTextColor(ContextCompat.getColor(this, R.color.orange));
                    } else {
                        isMerge = true;
                        goodsNameSalesGoodsItemTv.setTextColor(ContextCompat.getColor(this, R.color.blue));
                    }
                }
                showMergeChannelList(isMerge, isShowDetail);
                break;
            case TYPE_GROUP:
                if (clickAction) {
                    showGroupDialog();
                }else{
                    onSubmit(true);
                }
                break;
            case TYPE_SPEC:
                if (clickAction) {
                    showSpecDialog();
                }else{
                    onSubmit(false);
                }
                break;
        }
    }

    /**
     * Shows a toast and stops when there are no spec choices. Otherwise it greys all headers and
     * sets isMerge to true, so the next goods-name tap starts again from split rows.
     */
    private void showSpecDialog() {
        if (salesGoodsStatisModel == null || salesGoodsStatisModel.getSpecCheckModels() == null || salesGoodsStatisModel.getSpecCheckModels().size() == 0) {
            toast(I18nUtils.getString(R.string.shift_change_sales_no_spec)) ;
            return;
        }
        btnInit();
        isMerge = true;
        if (dialog == null) {
            dialog = new SalesListSelectDialog(getActivity(), com.talvatia.pay.saas.R.style.Dialog);
            dialog.setOnSpecSelectDialogSubmitListener(this);
        }
        // The second argument is false for specs and true in the group dialog below, matching the
        // flag onSubmit receives.
        dialog.setData(salesGoodsStatisModel, false);
        dialog.show();

    }


    /**
     * Same flow as showSpecDialog, but for groups and with its own dialog instance.
     */
    private void showGroupDialog() {
        if (salesGoodsStatisModel == null || salesGoodsStatisModel.getGroupCheckModels() == null || salesGoodsStatisModel.getGroupCheckModels().size() == 0) {
            toast(I18nUtils.getString(R.string.shift_change_sales_no_group));
            return;
        }
        btnInit();
        isMerge = true;
        if (groupListSelectDialog == null) {
            groupListSelectDialog = new SalesListSelectDialog(getActivity(), com.talvatia.pay.saas.R.style.Dialog);
            groupListSelectDialog.setOnSpecSelectDialogSubmitListener(this);
        }
        groupListSelectDialog.setData(salesGoodsStatisModel, true);
        groupListSelectDialog.show();

    }


    /**
     * @param isMerge
     *            是否合并 不用渠道名称分开
     */
    private void showMergeChannelList(boolean isMerge, boolean isShowDetail) {
        // The list is rebuilt from the loaded model, so the top grid shows the unfiltered totals.
        if (!handleNullData()) {
            return;
        }
        sortSalesGoodsStatisModel.specDataList = salesGoodsStatisModel.getChannelSpecDataList(isMerge, isShowDetail);
        bottomDetailsAdapter.setData(sortSalesGoodsStatisModel.specDataList);
        showSelectStaticInfo(sortSalesGoodsStatisModel,false);
    }

    /**
     * Returns false while no data is loaded. Only the first such call starts one reload, so
     * repeated taps do not queue more requests. The second model is made once, with totals only;
     * callers set its list.
     */
    private boolean handleNullData() {
        if (salesGoodsStatisModel == null) {
            if(loadDataTime > 0){
                return false;
            }
            initData();
            loadDataTime++ ;
            return false;
        }
        if (sortSalesGoodsStatisModel == null) {
            sortSalesGoodsStatisModel = new SalesGoodsStatisModel();
            sortSalesGoodsStatisModel.totalNumber = salesGoodsStatisModel.totalNumber;
            sortSalesGoodsStatisModel.logoutTimeStr = salesGoodsStatisModel.logoutTimeStr;
            sortSalesGoodsStatisModel.loginTimeStr = salesGoodsStatisModel.loginTimeStr;

            sortSalesGoodsStatisModel.totalSaleAmt = salesGoodsStatisModel.totalSaleAmt;

            sortSalesGoodsStatisModel.totalFreeNum = salesGoodsStatisModel.totalFreeNum;
            sortSalesGoodsStatisModel.totalFreeAmt = salesGoodsStatisModel.totalFreeAmt;
            sortSalesGoodsStatisModel.totalBackNum = salesGoodsStatisModel.totalBackNum;
            sortSalesGoodsStatisModel.totalBackAmt = salesGoodsStatisModel.totalBackAmt;
        }
        return true;
    }

    /**
     * Called by both dialogs: true means group, false means spec. Setting curType here makes later
     * detail or summary switches and printing follow the filter. The active header turns orange
     * and the other filter header turns grey, and the grid shows the sums of the selected rows.
     */
    @Override
    public void onSubmit(boolean groupOrSpecSubmit) {
        if (!handleNullData()) {
            return;
        }
        curType = groupOrSpecSubmit ? TYPE_GROUP : TYPE_SPEC;
        if(groupOrSpecSubmit){
            sortSalesGoodsStatisModel.specDataList = salesGoodsStatisModel.getCheckedGroupDataList(isShowDetail);
            groupSalesGoodsItemTv.setTextColor(ContextCompat.getColor(this, R.color.orange));
            specSalesGoodsItemTv.setTextColor(ContextCompat.getColor(this, R.color.color_c10));
            bottomDetailsAdapter.setData(sortSalesGoodsStatisModel.specDataList);
            showSelectStaticInfo(sortSalesGoodsStatisModel,true);
        }else{
            sortSalesGoodsStatisModel.specDataList = salesGoodsStatisModel.getCheckedSpecDataList(isShowDetail);
            bottomDetailsAdapter.setData(sortSalesGoodsStatisModel.specDataList);
            specSalesGoodsItemTv.setTextColor(ContextCompat.getColor(this, R.color.orange));
            groupSalesGoodsItemTv.setTextColor(ContextCompat.getColor(this, R.color.color_c10));
            showSelectStaticInfo(sortSalesGoodsStatisModel,true);
        }

    }

    /**
     * Clears the group or spec selection in the loaded model, then returns to the default channel
     * view.
     */
    @Override
    public void onEmpty(boolean group) {
        if (!handleNullData()) {
            return;
        }
        salesGoodsStatisModel.empty(group);
        showDefaultUI();
    }

    /**
     * Greys all three headers; callers then colour the one that is active.
     */
    private void btnInit() {
        goodsNameSalesGoodsItemTv.setTextColor(ContextCompat.getColor(this, R.color.color_c10));
        groupSalesGoodsItemTv.setTextColor(ContextCompat.getColor(this, R.color.color_c10));
        specSalesGoodsItemTv.setTextColor(ContextCompat.getColor(this, R.color.color_c10));
    }


    /**
     * Launch helper; the query type extra is added only when it is non-empty.
     */
    public static void toThere(Context context, String beginTime, String endTime ,String queryType) {
        Intent intent = new Intent(context, SalesGoodsListActivity.class);
        intent.putExtra("beginTime", beginTime);
        intent.putExtra("endTime", endTime);
        if(!TextUtils.isEmpty(queryType)) {
            intent.putExtra(ShiftChangeActivity.QUERY_TYPE, queryType);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the flag changes; the current view, its merge state and its filter are reapplied by
        // showUIByType(false).
        if (checkedId == R.id.allRb) {
            isShowDetail = false;
            showUIByType(false);
        } else if (checkedId == R.id.detailRb) {
            isShowDetail = true;
            showUIByType(false);
        }
    }

    /**
     * With showSelect, only the count and total-price cells reflect the flagged rows, while the
     * free and returned cells keep whole-shift values. Example: rows (flagged, 2, 500),
     * (unflagged, 4, 900) and (flagged, 1, 300) give 3 goods and 800 fen. If no row is flagged the
     * grid is left unchanged, but both selected totals stay 0, and that is what handlePrint uses.
     */
    private void showSelectStaticInfo(SalesGoodsStatisModel statisModel, boolean showSelect){
        if(showSelect ){
            totalSelectNumber = 0;
            totalSelectPrice = 0;
            boolean hasSelect = false;
            if(statisModel != null  && statisModel.specDataList != null && statisModel.specDataList.size() > 0){
                for(SalesGoodsSpacModel spacModel : statisModel.specDataList){
                    if(spacModel != null ){
                        if(spacModel.isStatis){
                            hasSelect = true ;
                            totalSelectNumber += spacModel.goodsNumber;
                            totalSelectPrice += spacModel.totalGoodsPrice;
                        }

                    }
                }
            }

            if(hasSelect) {
                topStaticModels.clear();
                initStaticText();
                topStaticModels.add(new SalesGoodsTopStaticModel(I18nUtils.getString(R.string.zong_shu_liang), (totalSelectNumber + I18nUtils.getString(R.string.shift_change_sales_goods_unit))));
                topStaticModels.add(new SalesGoodsTopStaticModel(freeCountStr, statisModel.totalFreeNum + ""));
                topStaticModels.add(new SalesGoodsTopStaticModel(backCountStr, statisModel.totalBackNum + ""));
                topStaticModels.add(new SalesGoodsTopStaticModel(I18nUtils.getString(R.string.zong_jia), StringHelp.formatSymbolMoneyFen(totalSelectPrice)));
                topStaticModels.add(new SalesGoodsTopStaticModel(freeAmtStr, StringHelp.formatSymbolMoneyFen(statisModel.totalFreeAmt)));
                topStaticModels.add(new SalesGoodsTopStaticModel(backAmtStr, StringHelp.formatSymbolMoneyFen(statisModel.totalBackAmt)));
                topStaticAdapter.setData(topStaticModels);
            }
        }else{
            // Without a selection, all six cells come straight from the model's totals.
            topStaticModels.clear();
            initStaticText();
            topStaticModels.add(new SalesGoodsTopStaticModel(I18nUtils.getString(R.string.zong_shu_liang), (statisModel.totalNumber + I18nUtils.getString(R.string.shift_change_sales_goods_unit))));
            topStaticModels.add(new SalesGoodsTopStaticModel(freeCountStr, statisModel.totalFreeNum + ""));
            topStaticModels.add(new SalesGoodsTopStaticModel(backCountStr, statisModel.totalBackNum + ""));
            topStaticModels.add(new SalesGoodsTopStaticModel(I18nUtils.getString(R.string.zong_jia), StringHelp.formatSymbolMoneyFen(statisModel.totalSaleAmt)));
            topStaticModels.add(new SalesGoodsTopStaticModel(freeAmtStr, StringHelp.formatSymbolMoneyFen(statisModel.totalFreeAmt)));
            topStaticModels.add(new SalesGoodsTopStaticModel(backAmtStr,StringHelp.formatSymbolMoneyFen(statisModel.totalBackAmt)));
            topStaticAdapter.setData(topStaticModels);
        }

    }

}
