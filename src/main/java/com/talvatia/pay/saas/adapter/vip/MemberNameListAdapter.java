/*
 * Lists members to choose from, fed by one of two lists: QueryShortPhoneVipInfoModel results or
 * MemberInfoModel entries. Setting either list clears the other, and memberDataList takes
 * precedence in getCount and getView whenever it is non-null. selectIndex marks the chosen row,
 * which gets a different background. getSelectModel and getSelectMemberModel read that row back
 * from the matching list. Each bind sets the matching model on the holder and nulls the other, so
 * update draws from one source only.
 */
package com.talvatia.pay.saas.adapter.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.vip.QueryShortPhoneVipInfoModel;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

public class MemberNameListAdapter extends BaseAdapter {
    List<QueryShortPhoneVipInfoModel> dataList;
    List<MemberInfoModel> memberDataList;
    private Context context;
    private LayoutInflater inflater;

    public MemberNameListAdapter(  Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setDataList(List<QueryShortPhoneVipInfoModel> dataList) {
        this.dataList = dataList;
        // Clearing the other list keeps the two sources exclusive; otherwise a leftover
        // memberDataList would keep taking priority over the new data.
        this.memberDataList = null;
        this.notifyDataSetChanged();
    }

    public void setMemberDataList(List<MemberInfoModel> dataList) {
        this.memberDataList = dataList;
        this.dataList = null;
        this.notifyDataSetChanged();
    }

    /**
     * Starts at 0, so the first row shows as selected until setSelectIndex is called. Replacing a
     * list does not reset it.
     */
    int selectIndex = 0;

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // Redrawing the whole list refreshes the backgrounds of both the old and the new selected
        // row.
        this.notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    public int getCount() {
        if (memberDataList!=null){
            return memberDataList.size();
        }
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberNameHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_member_name_list_layout, null);
            holder = new MemberNameHolder(convertView);
        } else {
            holder = (MemberNameHolder) convertView.getTag();
        }
        holder.index = position;
        if (memberDataList!=null){
            holder.memberModel = memberDataList.get(position);
            holder.model = null;
        }else {
            holder.model = dataList.get(position);
            holder.memberModel = null;
        }
        holder.update();
        return convertView;
    }

    /**
     * Reads from dataList, so setDataList must be the last list set and selectIndex must be within
     * its size; after setMemberDataList, dataList is null.
     */
    public QueryShortPhoneVipInfoModel getSelectModel() {
        return dataList.get(selectIndex);
    }

    /**
     * Reads from memberDataList, so setMemberDataList must be the last list set and selectIndex
     * must be within its size; after setDataList, memberDataList is null.
     */
    public MemberInfoModel getSelectMemberModel() {
        return memberDataList.get(selectIndex);
    }

    private class MemberNameHolder extends RecyclerView.ViewHolder {
        View contentLayout ;
        TextView nameTv;
        TextView phoneTv;
        TextView balanceTv;
        TextView levelNameTv;
        ImageView logoIv;
        QueryShortPhoneVipInfoModel model;
        MemberInfoModel memberModel;
        int index;

        public MemberNameHolder(View view) {
            super(view);
            view.setTag(this);
            contentLayout = view.findViewById(R.id.contentLayout);
            nameTv = (TextView) view.findViewById(R.id.nameTv);
            phoneTv = (TextView) view.findViewById(R.id.phoneTv);
            balanceTv = (TextView) view.findViewById(R.id.balanceTv);
            levelNameTv = (TextView) view.findViewById(R.id.levelNameTv);
            logoIv = (ImageView) view.findViewById(R.id.logoIv);
        }

        public void update() {
            // The row at selectIndex gets style_line_tran_round_bg; every other row gets
            // round_all_whilte_gray_line_bg.
            contentLayout.setBackgroundResource(selectIndex == index ? R.drawable.style_line_tran_round_bg : R.drawable.round_all_whilte_gray_line_bg);
            if (memberModel!=null){
                // The shown name depends on the logged-in user's isAbroadMchntFlag. The phone goes
                // through keepPhoneScreat with true, and the avatar loads without animation as a
                // circle with default_head as placeholder.
                nameTv.setText(memberModel.getShowName(LoginCtrl.getInstance().getUserModel().isAbroadMchntFlag()));
                phoneTv.setText(StringHelp.keepPhoneScreat(memberModel.getPhone(), true));
                GlideHelp.requestManager().load(memberModel.getImgUrl()).placeholder(R.mipmap.default_head).dontAnimate().circleCrop().into(logoIv);
                levelNameTv.setText(memberModel.getLevelName());
                balanceTv.setText(StringHelp.formatSymbolMoneyFen(memberModel.getBalance()));
            }else if (model!=null){
                // A null balance sets empty text, so a recycled view does not keep the previous
                // member's balance.
                if (model.balance != null) {
                    balanceTv.setText(StringHelp.formatSymbolMoneyFen(model.balance.longValue()));
                } else {
                    balanceTv.setText("");
                }
                levelNameTv.setText(model.levelName);
                phoneTv.setText(StringHelp.keepPhoneScreat(model.phone));
                nameTv.setText(model.getShowVipName());
                phoneTv.setText(StringHelp.keepPhoneScreat(model.phone, true));
                GlideHelp.requestManager().load(model.imgUrl).placeholder(R.mipmap.default_head).dontAnimate().circleCrop().into(logoIv);
            }
        }
    }
}
