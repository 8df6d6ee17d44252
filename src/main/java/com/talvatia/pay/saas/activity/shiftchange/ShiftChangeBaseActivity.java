/*
 * Base screen for shift statistics: onCreate sets the shared layout, and initViews looks up its
 * views, routes their clicks to this activity and attaches a ShiftChangeAdapter to the
 * RecyclerView, so it must run after setContentView. Subclasses load a CashierShiftStatisticsModel
 * and pass it to showCashierShiftInfo, which flattens it into an ordered list of title rows and
 * per-channel rows and hands that list to the adapter. isShiftChange selects between the shift
 * summary and the by-channel summary, and the oil-app build swaps the shift summary for oil row
 * models and a top total amount. queryType holds the shop or local scope shared with subclasses.
 */
package com.talvatia.pay.saas.activity.shiftchange;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.util.HiStatusBar;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.adapter.ShiftChangeAdapter;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.OilAmtModel;
import com.talvatia.pay.saas.model.OilRechargeModel;
import com.talvatia.pay.saas.model.OilTopModel;
import com.talvatia.pay.saas.model.OilYPModel;
import com.talvatia.pay.saas.model.ShiftChangeStaticModel;
import com.talvatia.pay.saas.model.ShiftChangeTitleModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.ShiftTimeSelectView;
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;
import com.talvatia.pay.saas.constants.MenuId;

public abstract class ShiftChangeBaseActivity extends BaseActivity {

    public static String QUERY_TYPE = "queryType";
    private static final String SPACE = "   ";

    protected TextView shAmtTv;
    protected TextView buttonTv, dayLimitTv, spaceTv;
    protected View logoutBtn;
    protected View printLl;
    protected Group hasShiftPermissionGroup;
    protected ShiftTimeSelectView shiftTimeSelectView;
    protected NoDataView noPermissionView;
    protected TextView queryShopOrLoaclTv;
    protected View queryShopOrLoaclTypeLl;
    protected EditText beginTimeEt, endTimeEt;
    protected RecyclerView contentRv;
    protected TextView goodsListTv;
    /**
     * Scope sent with the statistics, logout and goods list calls in ShiftChangeActivity; starts
     * as the local query param.
     */
    protected String queryType = DataConstants.ShiftChangeType.LOCAL_QUERY.param;
    /**
     * Current time formatted by DateFormatUtils.long2Str, taken once when the activity object is
     * constructed.
     */
    protected String loginData = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
    /**
     * Chooses the layout in showCashierShiftInfo: true for the shift summary, false for the
     * by-channel summary.
     */
    protected boolean isShiftChange = true;
    protected ShiftChangeAdapter shiftChangeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HiStatusBar.INSTANCE.setStatusBar(this, true, Color.WHITE, false);

        setContentView(R.layout.activity_base_shift_change);
    }

    @Override
    protected void initViews() {
        shAmtTv = findViewById(R.id.shAmtTv);
        buttonTv = findViewById(R.id.buttonTv);
        dayLimitTv = findViewById(R.id.dayLimitTv);
        goodsListTv = findViewById(R.id.goodsListShift);
        logoutBtn = findViewById(R.id.logoutShift);
        printLl = findViewById(R.id.printLl);

        shiftTimeSelectView = findViewById(R.id.shiftTimeSelectView);
        hasShiftPermissionGroup = findViewById(R.id.hasShiftPermissionGroup);
        noPermissionView = findViewById(R.id.emptyDataView);
        queryShopOrLoaclTv = findViewById(R.id.queryShopOrLoaclTv);
        queryShopOrLoaclTypeLl = findViewById(R.id.queryShopOrLoaclTypeLl);
        contentRv = findViewById(R.id.contentRv);
        beginTimeEt = findViewById(R.id.beginTimeEt);
        endTimeEt = findViewById(R.id.endTimeEt);
        spaceTv = findViewById(R.id.spaceTv);

        goodsListTv.setOnClickListener(this);
        logoutBtn.setOnClickListener(this);
        buttonTv.setOnClickListener(this);
        printLl.setOnClickListener(this);
        queryShopOrLoaclTypeLl.setOnClickListener(this);
        beginTimeEt.setOnClickListener(this);
        endTimeEt.setOnClickListener(this);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        // Created with null data; rows arrive later through setData from the two builders below.
        shiftChangeAdapter = new ShiftChangeAdapter(null, this);
        contentRv.setAdapter(shiftChangeAdapter);

        // Reset to the shift summary and hide buttonTv by default; the oil-app branch below shows
        // it again.
        isShiftChange = true;
        buttonTv.setVisibility(View.GONE);

        // Oil-app layout: the goods list is removed, logout is made INVISIBLE so it still takes
        // its space, and the top amount block that handleShiftChange fills is shown.
        if (LMAppConfig.isOilApp()) {
            goodsListTv.setVisibility(View.GONE);
            logoutBtn.setVisibility(View.INVISIBLE);
            LinearLayout topAmtLl = findViewById(R.id.topAmtLl);
            topAmtLl.setVisibility(View.VISIBLE);
            buttonTv.setVisibility(View.VISIBLE);
        }
    }

    private void titleInit() {
    }

    protected void showCashierShiftInfo(CashierShiftStatisticsModel cashierShiftStatisticsModel) {
        // Each call rebuilds the whole row list from the given model, so switching tabs needs no
        // new request.
        if (isShiftChange) {
            handleShiftChange(cashierShiftStatisticsModel);
        } else {
            handleChannelStatic(cashierShiftStatisticsModel);
        }
    }

    /**
     * 按支付方式统计
     */
    private void handleChannelStatic(CashierShiftStatisticsModel cashierShiftStatisticsModel) {
        // The raw list mixes row model types in display order: a ShiftChangeStaticModel header,
        // then five sections, each a ShiftChangeTitleModel with its total followed by that
        // section's per-channel rows.
        List list = new ArrayList();
        list.add(new ShiftChangeStaticModel(cashierShiftStatisticsModel));
        //显示原单单价统计
        cashierShiftStatisticsModel.getChannelOriginlAmtList();
        // Money totals in the title rows go through StringHelp.formatSymbolMoneyFen, while the
        // order count total below is appended as plain text.
        list.add(new ShiftChangeTitleModel(I18nUtils.getString(R.string.yuan_dan_jia_ge), StringHelp.formatSymbolMoneyFen(cashierShiftStatisticsModel.totalOrderDisAmt)));
        list.addAll(cashierShiftStatisticsModel.getChannelOriginlAmtList());

        //显示按支付方式统计
        cashierShiftStatisticsModel.getChannelCountList();
        list.add(new ShiftChangeTitleModel(I18nUtils.getString(R.string.shift_change_total_order), cashierShiftStatisticsModel.totalCount + ""));
        list.addAll(cashierShiftStatisticsModel.getChannelCountList());

        //显示按支付方式统计金额
        cashierShiftStatisticsModel.getChannelSaleAmtList();
        list.add(new ShiftChangeTitleModel(I18nUtils.getString(R.string.shift_change_total_sale), StringHelp.formatSymbolMoneyFen(cashierShiftStatisticsModel.totalAmt)));
        list.addAll(cashierShiftStatisticsModel.getChannelSaleAmtList());

        //显示按支付方式统计平均金额
        cashierShiftStatisticsModel.getChannelAvgList();
        // Integer average of totalAmt over totalCount, truncated: for example 1000 and 3 give 333.
        // When totalCount is 0 the division throws ArithmeticException, which the catch absorbs,
        // leaving avgAmt at 0.
        long avgAmt = 0;
        try {
            avgAmt = cashierShiftStatisticsModel.totalAmt / cashierShiftStatisticsModel.totalCount;
        } catch (Exception e) {
            e.printStackTrace();
        }
        list.add(new ShiftChangeTitleModel(I18nUtils.getString(R.string.shift_change_activity_count_avge), StringHelp.formatSymbolMoneyFen(avgAmt)));
        list.addAll(cashierShiftStatisticsModel.getChannelAvgList());

        cashierShiftStatisticsModel.getChannelDiscountList();
        // The title total for this section is totalOrderDisAmt minus totalAmt, e.g. 1200 - 1000 =
        // 200; it is negative if totalAmt is larger.
        long youhuijine = cashierShiftStatisticsModel.totalOrderDisAmt - cashierShiftStatisticsModel.totalAmt;
        list.add(new ShiftChangeTitleModel(I18nUtils.getString(R.string.you_hui_jin_e), StringHelp.formatSymbolMoneyFen(youhuijine)));
        list.addAll(cashierShiftStatisticsModel.getChannelDiscountList());
        shiftChangeAdapter.setData(list);
    }

    /**
     * 交接班数据统计
     */
    private void handleShiftChange(CashierShiftStatisticsModel cashierShiftStatisticsModel) {
        List list = new ArrayList();
        // Oil-app builds show five fixed rows and fill shAmtTv with totalAmt instead of the
        // per-channel sections.
        if (LMAppConfig.isOilApp()) {
            shAmtTv.setText(StringHelp.formatSymbolMoneyFen(cashierShiftStatisticsModel.totalAmt));
            list.add(new OilTopModel(cashierShiftStatisticsModel));
            // parseOilData runs after OilTopModel is built and before the other four oil rows are
            // built from the same model.
            cashierShiftStatisticsModel.parseOilData();
            list.add(new OilYPModel(cashierShiftStatisticsModel, 0));
            list.add(new OilYPModel(cashierShiftStatisticsModel, 1));
            list.add(new OilAmtModel(cashierShiftStatisticsModel));
            list.add(new OilRechargeModel(cashierShiftStatisticsModel));
            shiftChangeAdapter.setData(list);
        } else {
            // Non-oil shift summary: header, then count, amount, rate and discount sections, and
            // an optional recharge section, each a title row followed by the model's rows.
            list.add(new ShiftChangeStaticModel(cashierShiftStatisticsModel));
            //显示按支付方式统计
            cashierShiftStatisticsModel.getCountList();
            list.add(new ShiftChangeTitleModel(I18nUtils.getString(R.string.shift_change_total_order), cashierShiftStatisticsModel.totalCount + ""));
            list.addAll(cashierShiftStatisticsModel.getCountList());

            //显示按支付方式统计金额
            cashierShiftStatisticsModel.getAmtList();
            list.add(new ShiftChangeTitleModel(I18nUtils.getString(R.string.shift_change_total_sale), StringHelp.formatSymbolMoneyFen(cashierShiftStatisticsModel.totalAmt)));
            list.addAll(cashierShiftStatisticsModel.getAmtList());

            //显示按支付方式统计金额占比
            cashierShiftStatisticsModel.getRateList();
            // totalRate is shown as-is with a percent sign appended, with no rounding here.
            list.add(new ShiftChangeTitleModel(I18nUtils.getString(R.string.shift_change_total_cash), cashierShiftStatisticsModel.totalRate + "%"));
            list.addAll(cashierShiftStatisticsModel.getRateList());

            //显示按支付方式统计优惠金额
            cashierShiftStatisticsModel.getDiscountList();
            list.add(new ShiftChangeTitleModel(I18nUtils.getString(R.string.you_hui_jin_e), StringHelp.formatSymbolMoneyFen(cashierShiftStatisticsModel.discountAmt)));
            list.addAll(cashierShiftStatisticsModel.getDiscountList());

            //影藏充值金额
            if (AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_PA_SHIFT_CHANGE_RECHARGE_ID)
                    && cashierShiftStatisticsModel.getRechargeList().size() > 0) {
                cashierShiftStatisticsModel.getRechargeList();
                list.add(new ShiftChangeTitleModel(I18nUtils.getString(R.string.chong_zhi_jin_e), StringHelp.formatSymbolMoneyFen(cashierShiftStatisticsModel.rechargeTotalAmt)));
                list.addAll(cashierShiftStatisticsModel.getRechargeList());
            }
            shiftChangeAdapter.setData(list);
        }
    }

    /**
     * Tab callbacks for the shift and by-channel views; ShiftChangeActivity redraws its cached
     * model through showCashierShiftInfo or starts a load when none is cached.
     */
    protected abstract void onCheckedShiftChangeRb();

    protected abstract void onCheckedChannelRb();

}
