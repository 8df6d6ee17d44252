/*
 * Lets the user pick a business mode from a three-column grid and reports the choice through a
 * Callback. init builds the options from one of two sources: the selectable modes for this app
 * flavor when creating a shop, or else the logged-in user's supported modes, with the user's
 * current mode preselected. Tapping an item updates busiType and busiTypeModel, and updateUI
 * passes busiType to the adapter so it can highlight the item. On submit, the pick is compared
 * with the user's stored mode to decide whether the callback fires.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.BusiModelAdapter;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.BusiTypeModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.recyclerview.GridItemDecoration;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class BusiModelDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "BusiModelDialog";
    private Callback<BusiTypeModel> callback;
    /**
     * Set through setFirstSetting before submit; when true, submitting the unchanged stored mode
     * still fires the callback.
     */
    private boolean firstSetting = false;
    RecyclerView busiGridView;
    Button cancelBtn, submitBtn;
    BusiModelAdapter adapter;
    boolean isCreateShop;//是否新建门店（新建门店时 需要选择经营模式，选择后值赋值）
    /**
     * Type code of the highlighted mode; it stays null in new-shop mode, so nothing is preselected
     * until a tap.
     */
    private String busiType;

    List<BusiTypeModel> list = new ArrayList<>();
    /**
     * Currently picked model; while it is null, submit shows a toast and returns.
     */
    BusiTypeModel busiTypeModel;

    public BusiModelDialog(Context context) {
        super(context, R.style.fullDialog);
        isCreateShop = false;
    }

    public BusiModelDialog(Context context, boolean isCreateShop) {
        super(context, R.style.fullDialog);
        this.isCreateShop = isCreateShop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_busi_model_layout);
        init();
    }

    private void init() {
        // Neither back nor outside touches close the dialog, so only the two buttons end it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        busiGridView = findViewById(R.id.busiGridView);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        busiGridView.setLayoutManager(layoutManager);
        GridItemDecoration decoration = new GridItemDecoration(getContext(), ContextCompat.getDrawable(getContext(),R.drawable.product_driver_line));
        busiGridView.addItemDecoration(decoration);
        cancelBtn = findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(this);
        submitBtn = findViewById(R.id.submitBtn);
        submitBtn.setOnClickListener(this);
        list.clear();
        if (isCreateShop) {
            // New-shop mode lists the selectable modes for the current app flavor, each labelled
            // through ConstHelps.getBusiStr.
            for (String s : AppConst.BusiModel.Companion.getSelectList(LMAppConfig.isQsbApp())) {
                BusiTypeModel busiTypeModel = new BusiTypeModel(ConstHelps.getBusiStr(s), s);
                list.add(busiTypeModel);
            }
        } else {
            if (LoginCtrl.getInstance().getUserModel().getSupportBusiModelList() != null) {
                list.addAll(LoginCtrl.getInstance().getUserModel().getSupportBusiModelList());
            }
            //根据当前用户登录后的经营模式设定设定
            busiType = LoginCtrl.getInstance().getUserModel().getBusiModel();
            // Modes in the other-light list are shown as mode "1", so a user in such a mode sees
            // "1" preselected.
            if (AppConst.BusiModel.Companion.getOTHERLIGHT_BUSI_LIST().contains(busiType)) {
                busiType = "1";
            }
        }

        adapter = new BusiModelAdapter(getContext());
        busiGridView.setAdapter(adapter);
        adapter.setDataList(list);
        // Preselects the first model whose type equals busiType; when busiType is null, equals
        // never matches and busiTypeModel stays null.
        for (BusiTypeModel model : list) {
            if (model.getBusiModelType().equals(busiType)) {
                busiTypeModel = model;
                break;
            }
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerView.Adapter adapter) {
                // position indexes list, the same data that was handed to the adapter.
                busiTypeModel = list.get(position);
                busiType = busiTypeModel.getBusiModelType();
                updateUI();
            }
        });
    }


    public void setFirstSetting(boolean firstSetting) {
        this.firstSetting = firstSetting;
    }

    public void updateUI() {
        adapter.setType(busiType);
    }

    public void setCallback(Callback<BusiTypeModel> callback) {
        this.callback = callback;
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show, which performs onCreate on the first show, so the adapter already
        // exists.
        updateUI();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.submitBtn) {
            if (busiTypeModel == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_jing_ying_mo_shi));
                return;
            }
            // Compares against the stored mode, not the mapped busiType: a user whose stored mode
            // is in the other-light list and who submits the preselected "1" counts as a change,
            // so the callback fires.
            if (!isCreateShop && LoginCtrl.getInstance().getUserModel().getBusiModel().equals(busiTypeModel.getBusiModelType())) {
                if (firstSetting) {//首次设置时，模式未变也回调一次，传值不变
                    if (callback != null) {
                        callback.onCallback(true, I18nUtils.getString(R.string.success), busiTypeModel);
                    }
                }
                dismiss();

            } else {
                if (callback != null) {
                    callback.onCallback(true, I18nUtils.getString(R.string.success), busiTypeModel);
                    dismiss();
                }
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
