/*
 * Shows a list of discount items in a dialog 90% of the screen wide and 80% high, and reports the
 * ones the user selected. The constructor copies the items. show() switches between the list and a
 * no-data view, then gives the items to the adapter on a later UI pass. Confirm passes 1 to the
 * optional click listener, sends items with selectCount above zero to OnDiscountListener with
 * justCalc false, and dismisses. setResp can be called before or after onCreate, and its
 * description shows as soon as both the view and the response exist.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.DiscountListDialogAdapter;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.groupon.CheckGrouponDisResp;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 折扣选择弹出框
 */
public class DiscountListDialog extends Dialog {

    private ListView discountListListView;
    private TextView discountListCancelBtn, discountListConfirmBtn, discountListTitleTv,infoMsgTv;
    private NoDataView discountListNoDataView;
    /**
     * Only the list is copied, not the items; confirm reads selectCount from the same item objects
     * the adapter is given.
     */
    private List<DiscountItemModel> models = new ArrayList<>();
    private DiscountListDialogAdapter adapter;
    private Context context;
    private DialogInterface.OnClickListener onClickListener;
    private OnDiscountListener onDiscountListener;
    CheckGrouponDisResp resp;

    public DiscountListDialog(Context context, List<DiscountItemModel> models) {
        super(context);
        this.context = context;
        this.models.clear();
        if (models != null) {
            this.models.addAll(models);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_discount_list);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Height is 80% of ViewHelps.heightPs and width 90% of ViewHelps.widthPs.
        params.height = (int)(ViewHelps.heightPs*0.8);
        params.width = (int)(ViewHelps.widthPs * 0.9);
        getWindow().setAttributes(params);
        initView();
        initData();
        setListener();
    }

    private void setListener() {
        discountListCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        discountListConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps repeated within ClickUtils' double-click window are ignored.
                if(ClickUtils.isFastDoubleClick()){
                    return;
                }
                if (onClickListener != null) {
                    onClickListener.onClick(DiscountListDialog.this, 1);
                }
                if (onDiscountListener != null) {
                    //获取选中的折扣对象所有数据
                    List<DiscountItemModel> selectDisList = new ArrayList<DiscountItemModel>(models.size());
                    for (DiscountItemModel discountItemModel : models) {
                        if (discountItemModel.getSelectCount() > 0) {
                            selectDisList.add(discountItemModel);
                        }
                    }
                    // Passing false for justCalc marks this as the final confirmation.
                    onDiscountListener.onDiscountList(selectDisList, false);
                }
                dismiss();
            }
        });
    }

    public void setResp(CheckGrouponDisResp resp) {
        this.resp = resp;
        updateResp();
    }
    /**
     * Runs from both setResp and initView, and does nothing until both the text view and resp
     * exist, so whichever comes last fills the text.
     */
    private void updateResp(){
        if(infoMsgTv != null&& resp !=null){
            String desc = resp.getDesc();
            if (!TextUtils.isEmpty(desc)) {
                // Each occurrence of the localized yuan text is replaced with the logged-in money
                // unit; a null or empty description is shown as it is.
                desc = desc.replace(I18nUtils.getString(R.string.yuan), LoginCtrl.getInstance().getMoneyUint());
            }
            infoMsgTv.setText(desc);
        }
    }
    private void initView() {
        infoMsgTv  =findViewById(R.id.infoMsgTv);
        discountListListView = (ListView) findViewById(R.id.discountListListView);
        discountListCancelBtn = (TextView) findViewById(R.id.discountListCancelBtn);
        discountListConfirmBtn = (TextView) findViewById(R.id.discountListConfirmBtn);
        discountListTitleTv = (TextView) findViewById(R.id.discountListTitleTv);
        discountListNoDataView = (NoDataView) findViewById(R.id.discountListNoDataView);
        discountListNoDataView.setNoDataTv(I18nUtils.getString(R.string.no_data));
        adapter = new DiscountListDialogAdapter(context);
        discountListListView.setAdapter(adapter);

        updateResp();
    }

    public void setOnDiscountListener(OnDiscountListener onDiscountListener) {
        this.onDiscountListener = onDiscountListener;
        // The adapter only exists after onCreate, so show() passes the listener to it again.
        if(adapter!=null){
            adapter.setOnDiscountListener(onDiscountListener);
        }
    }

    @Override
    public void show() {
        super.show();
        // super.show() runs onCreate the first time, so the views used here already exist.
        if (models.size() > 0) {
            discountListListView.setVisibility(View.VISIBLE);
            discountListNoDataView.setVisibility(View.GONE);
            // Data is bound to the adapter on the list view's message queue, after the current UI
            // pass.
            discountListListView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.setDataList(models);
                    adapter.setOnDiscountListener(onDiscountListener);
                }
            });
        } else {
            discountListListView.setVisibility(View.GONE);
            discountListNoDataView.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {

    }


    /**
     * 折扣选择监听器
     */
    public interface OnDiscountListener {
        /**
         * 返回选中的折扣 都在这里
         * @param discountList
         * @param justCalc
         */
        void onDiscountList(List<DiscountItemModel> discountList, boolean justCalc);

        //这个折扣点击前 回调一下外层是否修改这个item模型
        boolean onDiscountWillClick(DiscountItemModel item,int position,int start);
    }
}
