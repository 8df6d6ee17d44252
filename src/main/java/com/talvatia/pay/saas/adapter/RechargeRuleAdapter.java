/*
 * Shows recharge rules as a list and highlights at most one chosen entry. setSelectIndex stores
 * the chosen position and redraws the list. getView reuses each row through a holder kept in the
 * view tag, and picks the selected or unselected background and text colours. It hides the gift
 * text when it is empty, and builds the charge label from localized prefix and suffix strings
 * around the formatted charge.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.RechargeRuleModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class RechargeRuleAdapter extends BaseAdapter {
    private List<RechargeRuleModel> rechargeRuleModels;
    /**
     * -1 matches no position, so no row is highlighted until setSelectIndex is called.
     */
    private int selectIndex = -1;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Resolved once in the constructor: white text for the selected row, orange text for the
     * others.
     */
    private int selectColor,noSelectColor;
    public RechargeRuleAdapter(List<RechargeRuleModel> rechargeRuleModels,Context context) {
        this.rechargeRuleModels = rechargeRuleModels;
        this.context = context;
        selectColor = context.getResources().getColor(R.color.white);
        noSelectColor = context.getResources().getColor(R.color.orange_hign );
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return rechargeRuleModels.size();
    }

    @Override
    public Object getItem(int i) {
        // Rows never come through this method; getView reads rechargeRuleModels by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // Rebinding every visible row clears the old highlight and draws the new one.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        RechargeRuleModel model =   rechargeRuleModels.get(i);
        RuleHoder hoder = null;
        // A fresh row is inflated only when there is no view to reuse; the holder is stored in the
        // tag so the child lookups run once per row view.
        if(view == null){
            view = inflater.inflate(R.layout.item_recharge,null);
            hoder = new RuleHoder(view);
            view.setTag(hoder);
        }else{
            hoder = (RuleHoder) view.getTag();
        }
        // Both branches set the background and both text colours, because a reused row still
        // carries the look of the position it showed before.
        if(selectIndex == i){
            hoder.rechagreRuleLy.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_charge_select));
            hoder.rechagreTv.setTextColor(selectColor);
            hoder.giveTxtTv.setTextColor(selectColor);
        }else{
            hoder.rechagreRuleLy.setSelected(false);
            hoder.rechagreRuleLy.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_charge_un_select));
            hoder.rechagreTv.setTextColor( noSelectColor);
            hoder.giveTxtTv.setTextColor( noSelectColor);

        }
        // Null or empty gift text hides the view entirely (GONE), so the row shrinks instead of
        // leaving a blank line.
        if(TextUtils.isEmpty(model.getGvieTxt())){
            hoder.giveTxtTv.setVisibility(View.GONE);
        }else{
            hoder.giveTxtTv.setVisibility(View.VISIBLE);
            hoder.giveTxtTv.setText(model.getGvieTxt());
        }
        // Label is the localized prefix, then the charge formatted by StringHelp.formatMoneyFen,
        // then the localized suffix.
        hoder.rechagreTv.setText(I18nUtils.getString(R.string.chong)+ StringHelp.formatMoneyFen(model.getCharge())+I18nUtils.getString(R.string.yuan));
        return view;
    }
    /**
     * Serves here only as a container for the three child views; it is attached to the row through
     * setTag, not through a RecyclerView.
     */
    private class RuleHoder extends RecyclerView.ViewHolder {
        TextView rechagreTv;
        TextView giveTxtTv;
        View rechagreRuleLy;
        public RuleHoder(View itemView) {
            super(itemView);
            rechagreTv = itemView.findViewById(R.id.rechagreTv);
            giveTxtTv = itemView.findViewById(R.id.giveTxtTv);
            rechagreRuleLy = itemView.findViewById(R.id.rechagreRuleLy);
        }
    }

}
