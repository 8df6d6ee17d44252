/*
 * Desk-selection list screen built on the shared desk-list base. On view setup, an OpenDeskModel
 * supplied to the fragment is matched to a stored desk, which is marked as coming from a
 * reservation and passed to the heavy-meal delegate. Tapping a desk asks for confirmation, then
 * saves that desk as JSON under "TQ_BIND_TABLE" and closes the host activity. Showing the fragment
 * again triggers a pull-to-refresh.
 */
package com.talvatia.pay.saas.fragment.zztq;

import android.app.Activity;
import android.content.DialogInterface;

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.heavyMeal.BaseDeskListFragment;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.OpenDeskModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 选择桌号列表
 */
public class TQDeskListFragment extends BaseDeskListFragment {

    @Override
    protected void initView() {
        super.initView();
        // The model must be an OpenDeskModel or null, because any other type would fail this cast.
        OpenDeskModel openDeskModel = (OpenDeskModel) getModel();
        if (openDeskModel != null) {
            // The model's term id is used as the table key here; nothing is opened when no table
            // matches it.
            DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(openDeskModel.getTermId());
            if (deskInfoModel == null) {
                return;
            }
            // The cashier id and seat count are copied onto the stored desk before it is handed to
            // the delegate.
            deskInfoModel.openCashierId = openDeskModel.getOpenCashierId();
            deskInfoModel.isFromReserve = true;
            deskInfoModel.setSeatNum(openDeskModel.getSeatNum());
            heavyActionDelegate.hasChildTableList(null, deskInfoModel);
        }
    }

    @Override
    protected void onClickModel(DeskInfoModel model) {
        // Repeated taps in quick succession are ignored, so only one confirmation dialog opens.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // The prompt is the first string, then the table name, then the second string. Both casts
        // require mContext to be an Activity.
        DialogUtils.showWarnDialog((Activity) mContext, I18nUtils.getString(R.string.que_ding_bang_ding) + model.getTableNm() + I18nUtils.getString(R.string.zhuo_tai_ma_j), (DialogInterface.OnClickListener) (dialog, which) -> {
            // Any desk stored earlier under this key is overwritten.
            MmkvUtil.put("TQ_BIND_TABLE",ObjectJsonMapper.toJson(model));
            ((Activity) mContext).finish();
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The refresh runs only while the fragment is visible, alive and logged in, and once the
        // view binding exists.
        if (!isFragmentHide && isAlive() && LoginCtrl.getInstance().isLogin() && binding != null) {
            binding.srf.autoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
