/*
 * Shows a confirmation summary for a single payment described by a PayCouponListModel, with its
 * titles, total original price and a list of fee rows. initView looks up the views, attaches
 * CouponFeeAdapter and then calls updateInfo. updateInfo fills the texts and builds
 * maitonCouponInfoList from the model's coupon info list. When the pay price is positive, it adds
 * one extra row labelled with R.string.wei_kuan. The cancel and confirm buttons report false or
 * true to the listener and then dismiss.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.fragment.BaseDialogFragment;
import com.talvatia.pay.saas.jarmodel.MaitonInfoModel;
import com.talvatia.pay.saas.jarmodel.PayCouponListModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderOnePayInfoDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * May be null; both buttons still dismiss the dialog.
     */
    OnOrderOnePayInfoListener onOrderOnePayInfoListener;
    /**
     * Set in initView; CouponFeeAdapter.getView inflates rows with it, so rows cannot be built
     * before initView runs.
     */
    private LayoutInflater inflater;
    TextView titleTv;
    TextView dealTitleTv;
    TextView totalAmtTv;
    ListView listView;
    /**
     * Backing data for CouponFeeAdapter, which reads this field directly; only updateInfo fills
     * it.
     */
    List<MaitonInfoModel.MaitonCouponInfo> maitonCouponInfoList = new ArrayList<>(5);
    Button cancelBtn;
    Button confirmBtn;
    PayCouponListModel listModel;
    CouponFeeAdapter feeAdapter;


    public interface OnOrderOnePayInfoListener {
        void onOrderOnePayInfo(OrderOnePayInfoDialog dialog, boolean isConfirm);
    }

    boolean isConfirm = false;

    public OrderOnePayInfoDialog(PayCouponListModel listModel, OnOrderOnePayInfoListener onOrderOnePayInfoListener) {
        isCanKeyBoard = false;
        this.listModel = listModel;
        this.onOrderOnePayInfoListener = onOrderOnePayInfoListener;
    }


    @Override
    protected int contentViewId() {
        return R.layout.dialog_order_one_pay_info_layout;
    }

    @Override
    protected void initView() {
        inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        titleTv = findViewById(R.id.titleTv);
        dealTitleTv = findViewById(R.id.dealTitleTv);
        cancelBtn = findViewById(R.id.cancelBtn);
        confirmBtn = findViewById(R.id.confirmBtn);
        totalAmtTv = findViewById(R.id.totalAmtTv);
        listView = findViewById(R.id.listView);
        feeAdapter = new CouponFeeAdapter();
        listView.setAdapter(feeAdapter);
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        // Must run last, because updateInfo writes to the views and the adapter created above.
        updateInfo();
    }

    private void updateInfo() {
        cancelBtn.setText(I18nUtils.getString(R.string.zhong_xin_shu_ru));
        confirmBtn.setText(I18nUtils.getString(R.string.que_ren_xiao_fei));
        titleTv.setText(listModel.getCouponTypeTitle());
        dealTitleTv.setText(listModel.getDealTitle());
        totalAmtTv.setText(StringHelp.formatSymbolMoneyFen(listModel.getMaitonInfoModel().getTotalOriginalPrice()));
        // addAll appends rather than replaces; updateInfo is called once from initView.
        maitonCouponInfoList.addAll(listModel.getMaitonInfoModel().getMaitonCouponInfoList());
        // The extra row is added only for a positive pay price. For example, 0 leaves only the
        // coupon rows, while 500 appends one row with the value 500.
        if (listModel.getMaitonInfoModel().getMaitonPayPrice() > 0) {
            maitonCouponInfoList.add(new MaitonInfoModel.MaitonCouponInfo(I18nUtils.getString(R.string.wei_kuan), listModel.getMaitonInfoModel().getMaitonPayPrice()));
        }
        // Tells the ListView that rows were added, so it re-reads the count and redraws.
        feeAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        // Ignores quick repeated taps, so the listener is not told twice.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            if (onOrderOnePayInfoListener != null) {
                // The listener runs before dismiss, so the dialog is still showing while the
                // listener runs.
                onOrderOnePayInfoListener.onOrderOnePayInfo(this, false);
            }
            dismiss();
        } else if (id == R.id.confirmBtn) {
            if (onOrderOnePayInfoListener != null) {
                onOrderOnePayInfoListener.onOrderOnePayInfo(this, true);
            }
            dismiss();
        }
    }


    private class CouponFeeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list is treated as empty, which gives zero rows.
            return maitonCouponInfoList == null ? 0 : maitonCouponInfoList.size();
        }

        @Override
        public Object getItem(int position) {
            return maitonCouponInfoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The row is read from the shared list by position, so the list must not shrink while
            // the ListView is showing it.
            MaitonInfoModel.MaitonCouponInfo item = maitonCouponInfoList.get(position);
            if (convertView == null) {
                // Reuses a recycled row when given one and inflates a new one without a parent
                // only when none is passed.
                convertView = inflater.inflate(R.layout.item_coupon_pay_fee_layout, null);
            }
            TextView name = convertView.findViewById(R.id.nameTv);
            name.setText(item.getShowTitle());
            TextView value = convertView.findViewById(R.id.valueTv);
            // The value column shows the entry's total face value, formatted by
            // StringHelp.formatSymbolMoneyFen.
            value.setText(StringHelp.formatSymbolMoneyFen(item.getTotalFaceValue()));
            return convertView;
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }
}
