/*
 * Lists the entries of a "more" menu and routes each tap by the entry's type string. Binding
 * caches the row's views in fields, fills the icon and title, then installs a click listener.
 * Depending on the type, the listener opens the settlement-account page, triggers a function-menu
 * action, starts check-in, or starts table binding; any other type falls back to MoreSetActivity.
 * Table binding runs a table picker, asks for confirmation, saves the chosen table and notifies
 * other screens before closing the current activity.
 */
package com.talvatia.pay.saas.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.dialog.models.MoreItemModel;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.CheckInActivity;
import com.talvatia.pay.saas.activity.MoreSetActivity;
import com.talvatia.pay.saas.activity.SupportFuncMenuModel;
import com.talvatia.pay.saas.activity.webviewAc.WebViewFuncActivity;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.PickTableDialog;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.FuncMenuManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.params.InitDiglogParams;
import com.talvatia.pay.saas.route.FyRoute;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.saas.constants.AppConst;

import java.util.List;

public class MoreRvAdapter extends BaseAdapter<MoreItemModel> {
    private Context context;
    public MoreRvAdapter(Context context, List<MoreItemModel> models, int layoutID) {
        super(models, layoutID);
        this.context=context;
    }

    @Override
    protected void bindItemView(int position, BaseHolder<MoreItemModel> holder, MoreItemModel model) {
        // These fields are overwritten for each bound row. setData and setListener run right
        // after, while the fields still point at this row's views.
        moreItemLl = (LinearLayout) holder.getView(R.id.moreItemLl);
        moreItemTitleTv = (TextView) holder.getView(R.id.moreItemTitleTv);
        iconIv=(ImageView) holder.getView(R.id.iconIv);
        iconIv.setImageResource(model.iconResId);
        LoginCtrl.getInstance().getUserModel();
        setData(model);
        setListener(model);
    }

    private ImageView iconIv;
    private LinearLayout moreItemLl;
    private TextView moreItemTitleTv;

    private void setListener(MoreItemModel model) {
        moreItemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and each one returns, so only one action fires per tap;
                // unmatched types reach MoreSetActivity with the type.
                if("TYPE_SETTLEMENT_ACCOUNT".equals(model.type)){
                    // The KM OEM build opens the wallet mini program instead of the H5 page.
                    if(LMAppConfig.isOEMKMApp()){
                       FyRoute.INSTANCE.startMiniApp(AppUtils.unwrap(context), FyRoute.WXMiniApp.KM_WALLET);
                        return;
                    }
                    StringBuilder h5Url=new StringBuilder();
                    h5Url.append(LMAppConfig.getH5URL());
                    h5Url.append("settlementAccount?back=true&shortcut=true");
                    // Only UAT and TEST add an ENV parameter. For example, a UAT build opens the
                    // H5 base URL followed by settlementAccount?back=true&shortcut=true&ENV=uat.
                    if(LMAppConfig.getUrlDataType()==AppConst.FyUrlDataType.UAT){
                        h5Url.append("&ENV=uat");
                    }else if(LMAppConfig.getUrlDataType()==AppConst.FyUrlDataType.TEST){
                        h5Url.append("&ENV=test");
                    }
                    WebViewFuncActivity.Companion.toThere(AppUtils.unwrap(context), h5Url.toString(), "");
                    return;
                }
                if("TYPE_GOODS".equals(model.type)){
                    FuncMenuManager.INSTANCE.funcAction(SupportFuncMenuModel.PRODUCT_SHOW_SETTING, context);
                    return;
                }
                if("TYPE_SHOP".equals(model.type)){
                    FuncMenuManager.INSTANCE.funcAction(SupportFuncMenuModel.TAKE_TICKETS_SETTING, context);
                    return;
                }
                if("TYPE_DESK".equals(model.type)){
                    FuncMenuManager.INSTANCE.funcAction(SupportFuncMenuModel.TABLE_SETTING, context);
                    return;
                }
                if("TYPE_CHECK_IN".equals(model.type)){
                    CheckInActivity.Companion.toThere();
                    return;
                }

                if ("TYPE_TQ_TABLE".equals(model.type)){
                    selectTable();
                    return;
                }
                MoreSetActivity.actionStart(context, model.type);
            }
        });
    }
    /**
     * context must be an Activity, because the confirmation dialog and the final finish cast it.
     */
    private void selectTable(){
        PickTableDialog pickTableDialog=new PickTableDialog(context,new InitDiglogParams(6, null));
        pickTableDialog.setOnConfrimListener((deskList, status, forCheck, modyfyPeople, backCar)->{
            // An empty pick does nothing; when several tables come back, only the first is bound.
            if(deskList.isEmpty()) {
                return;
            }
            DeskInfoModel model = deskList.get(0);
            DialogUtils.showWarnDialog((Activity) context, I18nUtils.getString(R.string.que_ding_bang_ding) + model.getTableNm() + I18nUtils.getString(R.string.zhuo_tai_ma_j), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The chosen table is stored as JSON under TQ_BIND_TABLE, and the posted event
                    // then tells listening screens to reload the binding.
                    MmkvUtil.put("TQ_BIND_TABLE", ObjectJsonMapper.toJson(model));
                    // 通知主页面更新绑定状态
                    EventBusHelp.post(new BaseMessage(MessageType.TQ_TABLE_INFO_UPDATE));
                        //关闭当前界面
                    ((Activity) context).finish();
                }
            });
        });
        pickTableDialog.show();



    }



    private void setData(MoreItemModel model) {
        // Concatenating with "" produces the string form of name, whatever its type.
        moreItemTitleTv.setText(""+model.name);
    }

}
