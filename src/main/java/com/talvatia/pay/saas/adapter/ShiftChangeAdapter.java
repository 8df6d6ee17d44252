/*
 * Builds the shift-handover screen as one RecyclerView that mixes several row kinds: summary
 * totals, section titles, progress-bar statistics, fuel gun and fuel grade tables, payment details
 * and top-up details. Each model in mList carries a type number. getItemViewType returns that
 * number, onCreateViewHolder turns it into a layout and a matching holder class, and
 * onBindViewHolder picks a branch by holder class and casts the model at the same position to the
 * class that branch expects. A model's type must therefore agree with its class. An empty list
 * still shows one placeholder row.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.OilAmtModel;
import com.talvatia.pay.saas.model.OilRechargeModel;
import com.talvatia.pay.saas.model.OilTopModel;
import com.talvatia.pay.saas.model.OilYPModel;
import com.talvatia.pay.saas.model.ShiftChangeBaseItemModel;
import com.talvatia.pay.saas.model.ShiftChangeItemModel;
import com.talvatia.pay.saas.model.ShiftChangeStaticModel;
import com.talvatia.pay.saas.model.ShiftChangeTitleModel;
import com.talvatia.pay.saas.model.ShiftNewModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.ListViewForScrollView;
import com.talvatia.pay.translate.I18nUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 交班
 */

public class ShiftChangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Zero matches none of the cases 1 to 7 in onCreateViewHolder, so it falls to the default
     * branch and builds the placeholder row.
     */
    private int EMPTY_ITEM = 0;
    /**
     * Never null. The constructor keeps this empty list when given null, and setData swaps null
     * for a new empty list.
     */
    private List<ShiftChangeBaseItemModel> mList = new ArrayList<>();
    private Context context;

    public ShiftChangeAdapter(List<ShiftChangeBaseItemModel> list, Context context) {
        if (list != null) {
            // The caller's list is kept by reference, so later changes to it show up here only
            // after setData or another notify call.
            this.mList = list;
        }
        this.context = context;
    }

    public void setData(List<ShiftChangeBaseItemModel> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        this.mList = data;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // With no data, the single row that getItemCount reports is given the placeholder type.
        if (mList.size() == 0) {
            return EMPTY_ITEM;
        }
        if (mList.size() > 0) {
            return mList.get(position).type;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView;

        // Each case gives a layout and a holder class. onBindViewHolder chooses its branch by that
        // class, so a new type needs a case here and a branch there.
        switch (viewType) {
            case 1://静态信息
                itemView = LayoutInflater.from(context).inflate(R.layout.item_shift_change_static, parent, false);
                return new StaticHolder(itemView);
            case 2:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_shift_change_title, parent, false);
                return new TitleHolder(itemView);
            case 3:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_layout_statistics, parent, false);
                return new ItemHolder(itemView);
            case 4://油枪
                itemView = LayoutInflater.from(context).inflate(R.layout.item_shift_change_oil_top, parent, false);
                return new OilTopHolder(itemView);
            case 5://油品或者油的型号
                itemView = LayoutInflater.from(context).inflate(R.layout.item_shift_change_oil_yp, parent, false);
                return new OilYpHolder(itemView);
            case 6://收款详情
                // Payment details reuse the fuel grade layout, because OilAmtHolder looks up the
                // same view ids as OilYpHolder.
                itemView = LayoutInflater.from(context).inflate(R.layout.item_shift_change_oil_yp, parent, false);
                return new OilAmtHolder(itemView);
            case 7://充值
                itemView = LayoutInflater.from(context).inflate(R.layout.item_shift_oil_recharge, parent, false);
                return new OilRechargeHolder(itemView);
            default:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_shift_change_empty, parent, false);
                return new EmptyHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder row has no model, because the list is empty, so it must return before
        // any mList.get(position).
        if (holder instanceof EmptyHolder) {
            ; // no data, do nothing
            return;
        }

        if (holder instanceof StaticHolder) {//静态
            StaticHolder staticHolder = (StaticHolder) holder;
            ShiftChangeStaticModel model = (ShiftChangeStaticModel) mList.get(position);
            staticHolder.priceTv.setText(StringHelp.formatSymbolMoneyFen(model.model.totalOrderDisAmt));
            staticHolder.amtTv.setText(StringHelp.formatSymbolMoneyFen(model.model.totalAmt));
            staticHolder.refundNumTv.setText(model.model.refundCount + "");
            staticHolder.refundAmtTv.setText(StringHelp.formatMoneyFen(model.model.refundAmt));
            // The cashier id comes from the logged-in user held by LoginCtrl, not from the shift
            // model.
            staticHolder.userTv.setText(LoginCtrl.getInstance().getUserModel().getCashierId());

            // Businesses without tables count orders and show the average per order. Table
            // businesses count guests and show the per-guest average that the model already
            // carries.
            if (!LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
                staticHolder.peopleTitleTv.setText(I18nUtils.getString(R.string.dan_shu));
                staticHolder.peopleAmtTitleTv.setText(I18nUtils.getString(R.string.shift_change_activity_count_avge));
                staticHolder.peopleTv.setText(String.valueOf(model.model.totalCount));
                String avge;
                // The zero check prevents a divide by zero. Otherwise the average is total amount
                // over order count, for example 1000 over 4 orders gives 250.
                if (model.model.totalCount == 0) {
                    avge = StringHelp.formatSymbolMoneyFen(0);
                } else {
                    avge = StringHelp.formatSymbolMoneyFen(model.model.totalAmt / model.model.totalCount);
                }
                staticHolder.peopleAmtTv.setText(avge);
            } else {//桌台业务按人数统计
                staticHolder.peopleTitleTv.setText(I18nUtils.getString(R.string.ren_shu));
                staticHolder.peopleAmtTitleTv.setText(I18nUtils.getString(R.string.ren_jun_jia));
                staticHolder.peopleTv.setText(String.valueOf(model.model.totalGuestsCount));
                //使用返回的人均金额字段
                staticHolder.peopleAmtTv.setText(StringHelp.formatSymbolMoneyFen(model.model.avgGuestsAmt));
            }

        } else if (holder instanceof OilTopHolder) {//油库信息
            OilTopHolder staticHolder = (OilTopHolder) holder;
            OilTopModel model = (OilTopModel) mList.get(position);

            staticHolder.priceTv.setText(StringHelp.formatSymbolMoneyFen(model.model.totalOrderDisAmt));
            staticHolder.amtTv.setText(StringHelp.formatSymbolMoneyFen(model.model.totalAmt));
            staticHolder.shopNameTv.setText(LoginCtrl.getInstance().getUserModel().getShopName() + "");
            staticHolder.refundAmtTv.setText(StringHelp.formatSymbolMoneyFen(model.model.refundAmt));

            // Discount is the pre-discount order amount minus the amount received, for example
            // 1200 - 1000 = 200. It is a long and is not clamped, so it can be negative.
            long dicount = model.model.totalOrderDisAmt - model.model.totalAmt;
            staticHolder.discountAmtTv.setText(StringHelp.formatSymbolMoneyFen(dicount));


        } else if (holder instanceof OilYpHolder) {//油品
            OilYpHolder staticHolder = (OilYpHolder) holder;
            OilYPModel model = (OilYPModel) mList.get(position);
            // A new inner adapter is made on every bind, so a recycled row never keeps the
            // previous row's list.
            OilAdapter adapter = new OilAdapter(context, model.oilType);
            // oilType 1 fills the card with fuel gun totals and gun rows. Any other value fills it
            // with fuel grade totals and grade rows. The titles change to match.
            if (model.oilType == 1) {
                staticHolder.titleTv.setText(I18nUtils.getString(R.string.you_qiang_tong_ji));
                staticHolder.title1Tv.setText(I18nUtils.getString(R.string.you_qiang_hao));
                staticHolder.title2Tv.setText(I18nUtils.getString(R.string.count));
                staticHolder.title3Tv.setText(I18nUtils.getString(R.string.amount));
                staticHolder.totalOilSTV.setText(model.model.totalOilGunVolume + "");
                staticHolder.totalOilAmtTV.setText(StringHelp.formatSymbolMoneyFen(model.model.totalOilGunAmount));
                adapter.setList(model.model.tableDataList);
            } else {
                staticHolder.titleTv.setText(I18nUtils.getString(R.string.you_pin_tong_ji));
                staticHolder.title1Tv.setText(I18nUtils.getString(R.string.you_pin));
                staticHolder.title2Tv.setText(I18nUtils.getString(R.string.count));
                staticHolder.title3Tv.setText(I18nUtils.getString(R.string.yuan_dan_jin_e_gshi_shou_jin_e));
                staticHolder.totalOilSTV.setText(model.model.totalOilVarietyVolume + "");
                staticHolder.totalOilAmtTV.setText(StringHelp.formatSymbolMoneyFen(model.model.totalOilVarietyAmount));
                adapter.setList(model.model.oilVarietyList);
            }

            // The adapter is attached only after setList, so the inner list is first drawn with
            // this row's data.
            staticHolder.oilListView.setAdapter(adapter);
        } else if (holder instanceof OilAmtHolder) {//收款详情
            OilAmtHolder staticHolder = (OilAmtHolder) holder;
            OilAmtModel model = (OilAmtModel) mList.get(position);
            OilAmtAdapter adapter = new OilAmtAdapter(context);
            staticHolder.titleTv.setText(I18nUtils.getString(R.string.shou_kuan_xiang_qing));
            staticHolder.title1Tv.setText(I18nUtils.getString(R.string.zhi_fu_fang_shi));
            staticHolder.title2Tv.setText(I18nUtils.getString(R.string.bi_shu));
            staticHolder.title3Tv.setText(I18nUtils.getString(R.string.shi_shou_1));
            staticHolder.totalOilSTV.setText(model.model.totalCount + "");
            staticHolder.totalOilAmtTV.setText(StringHelp.formatSymbolMoneyFen(model.model.totalAmt));
            adapter.setList(model.model.getNewShiftData());
            staticHolder.oilListView.setAdapter(adapter);
        } else if (holder instanceof OilRechargeHolder) {//充值信息
            OilRechargeHolder staticHolder = (OilRechargeHolder) holder;
            OilRechargeModel model = (OilRechargeModel) mList.get(position);
            OilAmtAdapter adapter = new OilAmtAdapter(context);

            // The top-up summary comes from the model's first summary entry: its count, its amount
            // and its name fill the three header labels. The detail rows come from a separate
            // list.
            ShiftNewModel one = model.model.getNewRechargeOneData();

            staticHolder.rechargeTotCountTv.setText(one.count + "");
            staticHolder.rechargeGiftAmtTv.setText(StringHelp.formatSymbolMoneyFen(one.amt));
            staticHolder.rechargeTotAmtTv.setText(one.name);
            adapter.setList(model.model.getNewRechargeDetailData());
            staticHolder.oilListView.setAdapter(adapter);
        } else if (holder instanceof TitleHolder) {
            TitleHolder staticHolder = (TitleHolder) holder;
            ShiftChangeTitleModel model = (ShiftChangeTitleModel) mList.get(position);
            staticHolder.typeNameTv.setText(model.name);
            staticHolder.typeValueTv.setText(model.value);
        } else if (holder instanceof ItemHolder) {
            ItemHolder staticHolder = (ItemHolder) holder;
            ShiftChangeItemModel model = (ShiftChangeItemModel) mList.get(position);
            staticHolder.name.setText(model.name);
            // num and total are cast to Long for counts (1) and amounts (2), so the model must
            // hold Long values for those kinds. For kind 3 they are formatted as numbers. Any
            // other modelType sets only the name.
            switch (model.modelType) {
                case 1:
                    staticHolder.num.setText(model.num + "");
                    // The progress bar takes int bounds, so the long values are narrowed with
                    // intValue before use.
                    staticHolder.progress.setMax(((Long) model.total).intValue());
                    staticHolder.progress.setProgress(((Long) model.num).intValue());
                    break;
                case 2:
                    // Kind 2 shows num as a money amount through formatMoneyFen, while the bar
                    // still uses the raw values.
                    staticHolder.num.setText(StringHelp.formatMoneyFen((Long) model.num));
                    staticHolder.progress.setMax(((Long) model.total).intValue());
                    staticHolder.progress.setProgress(((Long) model.num).intValue());
                    break;
                case 3:
                    // Kind 3 is a percentage. DecimalFormat("0") rounds to a whole number string
                    // that parseInt reads back, for example 37.6 becomes "38" and then 38, because
                    // the progress bar takes only ints.
                    staticHolder.num.setText(model.num + "%");
                    DecimalFormat maxNum = new DecimalFormat("0");
                    //最大占比
                    staticHolder.progress.setMax(Integer.parseInt(maxNum.format(model.total)));
                    //当前占比
                    DecimalFormat df = new DecimalFormat("0");
                    staticHolder.progress.setProgress(Integer.parseInt(df.format(model.num)));
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row, so the placeholder from the default view type is
        // shown.
        if (mList.size() > 0) {
            return mList.size();
        } else {
            return 1;
        }
    }


    /**
     * The row shown when there is no shift data. It holds no views because nothing is bound into
     * it.
     */
    public class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Summary card: amount before discount, amount received, refund count and amount, cashier, and
     * a count with its average. The count's title changes with the business kind.
     */
    public class StaticHolder extends RecyclerView.ViewHolder {
        private TextView priceTv;
        private TextView amtTv;
        private TextView refundNumTv;
        private TextView refundAmtTv;
        private TextView userTv;
        private TextView peopleTv;
        private TextView peopleAmtTv;
        private TextView peopleTitleTv;
        private TextView peopleAmtTitleTv;

        public StaticHolder(View itemView) {
            super(itemView);
            peopleTitleTv = itemView.findViewById(R.id.peopleTitleTv);
            peopleAmtTitleTv = itemView.findViewById(R.id.peopleAmtTitleTv);
            priceTv = itemView.findViewById(R.id.priceTv);
            amtTv = itemView.findViewById(R.id.amtTv);
            peopleTv = itemView.findViewById(R.id.peopleTv);
            peopleAmtTv = itemView.findViewById(R.id.peopleAmtTv);
            refundNumTv = itemView.findViewById(R.id.refundNumTv);
            refundAmtTv = itemView.findViewById(R.id.refundAmtTv);
            userTv = itemView.findViewById(R.id.userTv);

        }
    }

    /**
     * A section header row showing a name and a value.
     */
    public class TitleHolder extends RecyclerView.ViewHolder {
        private TextView typeNameTv;
        private TextView typeValueTv;

        public TitleHolder(View itemView) {
            super(itemView);
            typeNameTv = itemView.findViewById(R.id.typeNameTv);
            typeValueTv = itemView.findViewById(R.id.typeValueTv);
        }
    }

    //油库的油枪
    public class OilTopHolder extends RecyclerView.ViewHolder {
        private TextView shopNameTv;
        private TextView priceTv;
        private TextView amtTv;
        private TextView discountAmtTv;
        private TextView refundAmtTv;
        private TextView oidAmtTv;


        public OilTopHolder(View itemView) {
            super(itemView);
            shopNameTv = itemView.findViewById(R.id.shopNameTv);
            oidAmtTv = itemView.findViewById(R.id.oidAmtTv);
            priceTv = itemView.findViewById(R.id.priceTv);
            amtTv = itemView.findViewById(R.id.amtTv);
            discountAmtTv = itemView.findViewById(R.id.discountAmtTv);
            refundAmtTv = itemView.findViewById(R.id.refundAmtTv);

        }
    }

    //油枪或者油品
    public class OilYpHolder extends RecyclerView.ViewHolder {
        private TextView titleTv;
        private TextView title1Tv;
        private TextView title2Tv;
        private TextView title3Tv;
        private TextView totalOilSTV;
        private TextView totalOilAmtTV;
        private ListViewForScrollView oilListView;

        public OilYpHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.titleTv);
            title1Tv = itemView.findViewById(R.id.title1Tv);
            title2Tv = itemView.findViewById(R.id.title2Tv);
            title3Tv = itemView.findViewById(R.id.title3Tv);
            oilListView = itemView.findViewById(R.id.oilListView);

            totalOilAmtTV = itemView.findViewById(R.id.totalOilAmtTV);
            totalOilSTV = itemView.findViewById(R.id.totalOilSTV);

        }
    }

    //收款详情
    public class OilAmtHolder extends RecyclerView.ViewHolder {
        private TextView titleTv;
        private TextView title1Tv;
        private TextView title2Tv;
        private TextView title3Tv;
        private TextView totalOilSTV;
        private TextView totalOilAmtTV;
        private ListViewForScrollView oilListView;

        public OilAmtHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.titleTv);
            title1Tv = itemView.findViewById(R.id.title1Tv);
            title2Tv = itemView.findViewById(R.id.title2Tv);
            title3Tv = itemView.findViewById(R.id.title3Tv);
            oilListView = itemView.findViewById(R.id.oilListView);
            totalOilAmtTV = itemView.findViewById(R.id.totalOilAmtTV);
            totalOilSTV = itemView.findViewById(R.id.totalOilSTV);

        }
    }

    //充值
    public class OilRechargeHolder extends RecyclerView.ViewHolder {
        private TextView rechargeTotAmtTv;
        private TextView rechargeTotCountTv;
        private TextView rechargeGiftAmtTv;

        private ListViewForScrollView oilListView;

        public OilRechargeHolder(View itemView) {
            super(itemView);
            rechargeTotAmtTv = itemView.findViewById(R.id.rechargeTotAmtTv);

            rechargeTotCountTv = itemView.findViewById(R.id.rechargeTotCountTv);

            rechargeGiftAmtTv = itemView.findViewById(R.id.rechargeGiftAmtTv);
            oilListView = itemView.findViewById(R.id.oilListView);
        }
    }

    /**
     * Statistic row with a name, a value label and a progress bar whose maximum and progress are
     * set per modelType.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        private ProgressBar progress;
        private TextView num;
        private TextView name;

        public ItemHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            num = itemView.findViewById(R.id.num);
            progress = itemView.findViewById(R.id.progress);
        }
    }

}
