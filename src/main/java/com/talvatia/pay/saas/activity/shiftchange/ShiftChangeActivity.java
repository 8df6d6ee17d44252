/*
 * Shows the cashier shift statistics screen on top of ShiftChangeBaseActivity. initViews sets the
 * title and the shop/local scope switch according to permission, then initData requests a
 * CashierShiftStatisticsModel for the current queryType. A successful result is cached and drawn
 * through showCashierShiftInfo. The two tab handlers redraw from that cache and only request again
 * while nothing has loaded. Clicks open the goods list with the same queryType, log out, or flip
 * the scope and reload; logout ends the session and opens the login activity whether or not the
 * request succeeded.
 */
package com.talvatia.pay.saas.activity.shiftchange;

import android.view.View;

import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.dialog.utils.Tools;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.SalesGoodsListActivity;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.saas.constants.MenuId;

public class ShiftChangeActivity extends ShiftChangeBaseActivity {

    /**
     * Last successfully loaded statistics; stays null until initData gets a success, and a failed
     * request leaves the previous value in place.
     */
    CashierShiftStatisticsModel mCashierShiftStatisticsModel;

    @Override
    protected void initViews() {
        super.initViews();
        titleBarLayout.setLeftTitle(I18nUtils.getString(R.string.jiao_jie_ban));
        setTitle("");

        // With this permission the user can switch between shop-wide and local query; the label
        // names the scope a tap switches to, so it starts on shop while queryType starts local.
        // Without it the switch is hidden and the label stays local.
        if (AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_PA_SHIFT_CHANGE_ID)) {
            queryShopOrLoaclTv.setText(DataConstants.ShiftChangeType.SHOP_QUERY.name);
            queryShopOrLoaclTypeLl.setVisibility(View.VISIBLE);
        } else {
            queryShopOrLoaclTv.setText(DataConstants.ShiftChangeType.LOCAL_QUERY.name);
            queryShopOrLoaclTypeLl.setVisibility(View.GONE);
        }

        // The first load uses the base class's default queryType, the local query param.
        initData();
    }

    @Override
    protected void onCheckedShiftChangeRb() {
        // Redraws without a request when data is cached; showCashierShiftInfo chooses the layout
        // from isShiftChange.
        if (mCashierShiftStatisticsModel != null) {
            showCashierShiftInfo(mCashierShiftStatisticsModel);
        } else {
            initData();
        }
    }

    @Override
    protected void onCheckedChannelRb() {
        // Same rule as the shift tab: cached data is redrawn, otherwise a load is started.
        if (mCashierShiftStatisticsModel != null) {
            showCashierShiftInfo(mCashierShiftStatisticsModel);
        } else {
            initData();
        }
    }

    private void logout() {
        DataManager.getInstance().logout(queryType,"1", new OnDataListener<CashierShiftStatisticsModel>() {
            @Override
            public void callBack(HttpStatus<CashierShiftStatisticsModel> httpStatus) {
                // Errors are only reported here; the session is cleared, this screen finished and
                // the login screen started in every case.
                if (!httpStatus.success) {
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
                LoginCtrl.getInstance().setLogin(false);
                finish();
                startActivity(AppGlobals.INSTANCE.getLoginAct());
            }
        });
    }

    protected void initData() {
        DataManager.getInstance().cashierShiftInfo(queryType, new OnDataListener<CashierShiftStatisticsModel>() {
            @Override
            public void callBack(HttpStatus<CashierShiftStatisticsModel> httpStatus) {
                if (httpStatus.success) {
                    mCashierShiftStatisticsModel = httpStatus.obj;
                    showCashierShiftInfo(mCashierShiftStatisticsModel);
                } else {
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.goodsListShift) {
            // The goods list is opened with the current queryType so it covers the same shop or
            // local scope.
            SalesGoodsListActivity.toThere(this, null,null,queryType);
        } else if (i == R.id.logoutShift) {
            // The tap is handled only when Tools.isFastClick(500) returns true; otherwise it is
            // dropped.
            if (!Tools.isFastClick(500)) {
                return;
            }
            logout();
        } else if (i == R.id.queryShopOrLoaclTypeLl) {
            if (!Tools.isFastClick(500)) {
                return;
            }
            // Flips between shop and local query, keeping the label one step ahead of queryType,
            // then reloads.
            if (DataConstants.ShiftChangeType.LOCAL_QUERY.name.equals(queryShopOrLoaclTv.getText().toString())) {
                queryShopOrLoaclTv.setText(DataConstants.ShiftChangeType.SHOP_QUERY.name);
                queryType = DataConstants.ShiftChangeType.LOCAL_QUERY.param;
            } else {
                queryShopOrLoaclTv.setText(DataConstants.ShiftChangeType.LOCAL_QUERY.name);
                queryType = DataConstants.ShiftChangeType.SHOP_QUERY.param;
            }
            // Reload with the new queryType; the label has already flipped, and on failure the
            // cached model from the old scope is kept and the error goes to handleHttpError.
            initData();
        }
    }
}
