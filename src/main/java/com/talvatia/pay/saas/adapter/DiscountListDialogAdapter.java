/*
 * Backs a ListView of discount coupons in a dialog, one row per DiscountItemModel with minus and
 * plus buttons for the count to use. getView reuses row views through their tag and rebinds the
 * holder's model, so the buttons act on the row's current item. Each button works out a new count
 * and hands it to willChangeCount, which records it as the temp count and asks the
 * DiscountListDialog listener whether the change is allowed. Only an accepted count is written to
 * the model and the count field, and update builds the face value and per-coupon limit text from
 * the same model.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.DiscountListDialog;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * 优惠券列表
 */
public class DiscountListDialogAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    List<DiscountItemModel> dataList;
    DiscountListDialog.OnDiscountListener onDiscountListener;


    public DiscountListDialogAdapter(Context context) {
        this.mContext = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setDataList(List<DiscountItemModel> data) {
        dataList = data;
        notifyDataSetChanged();
    }

    public void setOnDiscountListener(DiscountListDialog.OnDiscountListener discountListener) {
        this.onDiscountListener = discountListener;
    }

    @Override
    public int getCount() {
        return (dataList == null) ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {

        // A new row is inflated only when there is no view to reuse; its holder is kept in the
        // view tag and read back on later calls.
        HolderView holderView;
        if (v == null) {
            v = inflater.inflate(R.layout.item_layout_discount_list, null);
            holderView = new HolderView(v);
            v.setTag(holderView);
        } else {
            holderView = (HolderView) v.getTag();
        }
        holderView.model = dataList.get(position);
        holderView.update();
        return v;
    }

    private class HolderView extends RecyclerView.ViewHolder {

        LinearLayout discountItemCountLl;
        TextView discountItemContentTv;//内容
        TextView discountItemMaxCountTv;//张数
        ImageView discountItemRemoveCountIv;//去除
        EditText discountItemCountTv;//实际使用数量
        ImageView discountItemAddCountIv;//增加
        /**
         * Item currently bound to this row, replaced on every getView; the click handlers read it
         * at click time.
         */
        DiscountItemModel model;

        public HolderView(View v) {
            super(v);
            discountItemCountLl = v.findViewById(R.id.discountItemCountLl);
            discountItemContentTv = v.findViewById(R.id.discountItemContentTv);
            discountItemMaxCountTv = v.findViewById(R.id.discountItemMaxCountTv);
            discountItemRemoveCountIv = v.findViewById(R.id.discountItemRemoveCountIv);
            discountItemCountTv = v.findViewById(R.id.discountItemCountTv);
            discountItemAddCountIv = v.findViewById(R.id.discountItemAddCountIv);

            discountItemRemoveCountIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int cout = model.getSelectCount();
                    cout = cout-1;
                    // The count never goes below 0: from 0 a press computes 0 - 1 = -1, which is
                    // clamped to 0 and requested again.
                    if (cout < 0) cout = 0;
                    willChangeCount(cout);
                }
            });

            discountItemAddCountIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A limit of 0 or less blocks any increase with a toast before the listener is
                    // consulted.
                    if (model.maxCount <= 0) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_tuan_gou_quan_bu_ke_yong_i));
                        return;
                    }

                    int cout = model.getSelectCount();
                    // The listener in willChangeCount decides whether the raised count, e.g. 3 + 1
                    // = 4, is accepted.
                    cout = cout + 1;
                    willChangeCount(cout);
                }
            });

        }

        private void willChangeCount(int count){
            // The requested count is stored as the temp count first, so the listener can read it
            // from the model while getSelectCount still returns the old value passed as the second
            // argument.
            model.setTempCount(count);
            if (onDiscountListener != null) {
                // The listener gets the model, the current count and the requested one; true
                // commits the count to both the text field and the model, false leaves both
                // unchanged.
                if (onDiscountListener.onDiscountWillClick(model, model.getSelectCount(), count)) {
                    discountItemCountTv.setText("" + (count));
                    model.setSelectCount(count);
                } else {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_shi_yong_quan_de_mian_zhi_yi_jing_da_yu_ding_dan_jin_e_dwu_xu_zeng_jia_i));
                }
            } else {
                // Without a listener no change is ever committed, and the same toast as a
                // rejection is shown.
                AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_shi_yong_quan_de_mian_zhi_yi_jing_da_yu_ding_dan_jin_e_dwu_xu_zeng_jia_i));
            }
        }

        public void update() {
            discountItemCountTv.setText("" + model.getSelectCount());
            discountItemContentTv.setText(model.getDisName());

            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

            stringBuilder.append(I18nUtils.getString(R.string.mian_zhi_b));
            StringHelp.hignStr(stringBuilder, StringHelp.formatSymbolMoneyFen(model.getFaceValue()), Color.RED);

            // A negative limit shows only a red notice in place of the limit; 0 prints the limit
            // as plain text and a positive limit highlights it in red, e.g. 2 appears red between
            // the two fixed labels.
            if (model.maxCount < 0) {
                StringHelp.hignStr(stringBuilder, I18nUtils.getString(R.string.dang_qian_bu_ke_yong), Color.RED);
            } else {
                stringBuilder.append(I18nUtils.getString(R.string.dan_zhang_zui_da_ke_yong));
                String count = "" + model.maxCount;
                if (model.maxCount > 0) {
                    StringHelp.hignStr(stringBuilder, count, Color.RED);
                } else {
                    stringBuilder.append(count);
                }
                stringBuilder.append(I18nUtils.getString(R.string.zhang_10));
            }
            discountItemMaxCountTv.setText(stringBuilder);
        }
    }

}
