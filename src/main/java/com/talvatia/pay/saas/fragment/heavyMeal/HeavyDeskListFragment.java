/*
 * Table screen that opens a table on tap. At start, an attached OpenDeskModel makes it look up
 * that table and mark it as coming from a reservation. The model's cashier id and seat count are
 * copied onto the table before it goes to heavyActionDelegate.hasChildTableList. Taps and
 * DESK_SELECT messages take the same delegate path through onClickModel.
 */
package com.talvatia.pay.saas.fragment.heavyMeal;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.OpenDeskModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.translate.I18nUtils;

public class HeavyDeskListFragment extends BaseDeskListFragment {


    @Override
    protected void initView() {
        super.initView();
        // No model means a plain start; a term id not found in SQLite is ignored.
        OpenDeskModel openDeskModel = (OpenDeskModel) getModel();
        if (openDeskModel != null) {
            DeskInfoModel item = SqliteProductManager.getInstance().findDeskInfo(openDeskModel.getTermId());
            if (item == null) {
                return;
            }
            item.openCashierId = openDeskModel.getOpenCashierId();
            item.isFromReserve = true;
            item.setSeatNum(openDeskModel.getSeatNum());
            heavyActionDelegate.hasChildTableList(null, item);
        }
    }

    @Override
    protected void onClickModel(DeskInfoModel deskInfoModel) {
        if (ClickUtils.isFastDoubleClick()) return;
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        // A null user passes; only a logged-in user whose bound device is not the main cashier is
        // blocked by the dialog.
        if (userModel != null && !userModel.dcbBindDeviceIsMainCashier()) {
            //绑定的收银机不是接单收银机时提示修改绑定
            CommomDialog commomDialog = new CommomDialog(requireActivity(), I18nUtils.getString(R.string.dang_qian_bang_ding_shou_yin_ji_fei_jie_dan_shou_yin_ji_dqing_zai_geng_duo_fzhang_hao_xin_xi_zhong_xiu_gai_bang_ding_shou_yin_ji));
            commomDialog.setNegativeButton(I18nUtils.getString(R.string.zhi_dao_le));
            commomDialog.show();
            return;
        }
        //每次点击桌台重置收银员信息
        DeskActionWorkManager.getInstance().resetCashier();
        DataManager.getInstance().getCashierInfoList();
        heavyActionDelegate.hasChildTableList(null, deskInfoModel);
    }

    @Override
    public void onEventMainThread(BaseMessage message) {
        // The base class handles the shared desk messages first.
        super.onEventMainThread(message);
        switch (message.what) {

            case MessageType.DESK_SELECT://重新操作预约
                if (message instanceof ModelMessage) {
                    ModelMessage modelMessage = (ModelMessage) message;
                    // Re-runs the tap path, including the double-click throttle and the
                    // main-cashier check.
                    onClickModel((DeskInfoModel) modelMessage.model);
                }
                break;


        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Auto-refreshes when shown again, but only when visible, alive, logged in and with a
        // bound view.
        if (!isFragmentHide && isAlive() && LoginCtrl.getInstance().isLogin() && binding != null) {

            binding.srf.autoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
