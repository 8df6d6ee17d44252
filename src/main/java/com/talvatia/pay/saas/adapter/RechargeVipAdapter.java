/*
 * Fills one row of a member recharge list from a RechargeModel, using the project's recyclerview
 * BaseAdapter. The constructor hands the list and the row layout id to the base class.
 * bindItemView is the per-row hook that looks up the nine text views by id and writes the model's
 * fields into them. The balance, charge and free amounts are formatted through
 * StringHelp.formatSymbolMoneyFen, while the other fields are shown as the model returns them. The
 * row's print button is wired on each bind.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.RechargeModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.List;

/**
 * @描述: 充值会员列表  recycleView
 */

public class RechargeVipAdapter extends BaseAdapter<RechargeModel> {
    private LayoutInflater inflater;
    private List<RechargeModel> mList;
    private Context mContext;
    /**
     * The list and layout id are passed unchanged to the base class. The mList, mContext and
     * inflater fields are left unset here.
     */
    public RechargeVipAdapter(List<RechargeModel> list, int layoutId) {
        super(list, layoutId);

    }

    @Override
    protected void bindItemView(int position, BaseHolder<RechargeModel> holder, RechargeModel model) {
        TextView vipNameTxt = holder.getView(R.id.vipNameTv);
        TextView vipBalanceTxt = holder.getView(R.id.vipBalacneTv);
        TextView vipChargeAmtTxt = holder.getView(R.id.vipChargeAmtTv);
        TextView vipPayTypeTxt = holder.getView(R.id.vipChargePayTypeTv);
        TextView vipFreeAmtTxt = holder.getView(R.id.vipChargeFreeAmtTv);
        TextView vipPhoneTxt = holder.getView(R.id.vipPhoneTv);
        TextView vipTimeTxt = holder.getView(R.id.vipChargeTimeTv);
        TextView vipTGTxt = holder.getView(R.id.vipTGTv);
        TextView vipFYTraceTxt = holder.getView(R.id.vipFYTv);

        // The three amount getters all go through the same formatter, so every money value on the
        // row is shown in one consistent style.
        vipBalanceTxt.setText(StringHelp.formatSymbolMoneyFen(model.getBalance()));
        vipChargeAmtTxt.setText(StringHelp.formatSymbolMoneyFen(model.getChargeAmt()));
        vipNameTxt.setText(model.getUserName());
        vipPayTypeTxt.setText(model.getPayTypeStr());
        vipPhoneTxt.setText(model.getPhone());
        vipFreeAmtTxt.setText(StringHelp.formatSymbolMoneyFen(model.getFreeAmt()));
        vipTGTxt.setText(model.getPromoterNameTxt());
        vipFYTraceTxt.setText(model.getFyTraceNo());
        vipTimeTxt.setText(model.getPayTimeStr());
        // Both sizes are applied in sp on every bind, so they follow the user's font scale. Each
        // row ends up at 11sp whatever size the layout declares.
        vipTimeTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        vipFYTraceTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);

        // A fresh listener replaces the previous row's one on each bind. A tap returns at once
        // when ClickUtils reports it as a fast repeat click.
        holder.getView(R.id.printBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
            }
        });

    }

}
