/*
 * Binds a list of tax entries to rows of a RecyclerView, each showing a tax name and a money
 * amount, with an arrow view that both signals and gates a detail click. The adapter hands each
 * row its entry and the shared detail flag, and the holder builds the texts and routes clicks to
 * the registered listener. The listener is passed to each holder when it is created, so it should
 * be set before rows are first laid out.
 */
package com.talvatia.pay.saas.adapter;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.LanguageUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.saas.order.client.tax.model.TaxInfo;

import java.util.List;

public class TaxFeeAdapter extends RecyclerView.Adapter<TaxFeeAdapter.TaxFeeHolder> {
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(TaxInfo info);
    }

    private List<TaxInfo> dataList;

    /**
     * When false, every row hides its arrow, which also blocks row clicks.
     */
    private boolean detailEnabled = true;

    public TaxFeeAdapter(List<TaxInfo> list) {
        this.dataList = list;
    }

    /**
     * Rebinds all rows so the arrow visibility and the click gate change at once.
     */
    public void setDetailEnabled(boolean detailEnabled) {
        this.detailEnabled = detailEnabled;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A null list is accepted and shows no rows, since the item count treats null as zero.
     */
    public void setData(List<TaxInfo> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }

    @Override
    public TaxFeeAdapter.TaxFeeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders keep the listener current at creation, so one set later does not reach holders
        // already made.
        return new TaxFeeAdapter.TaxFeeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tax_fee, parent, false), onItemClickListener);
    }


    @Override
    public void onBindViewHolder(TaxFeeAdapter.TaxFeeHolder holder, int position) {
        // The entry is stored on the holder so that the click handler reports the entry currently
        // bound, not the one bound first.
        holder.model = dataList.get(position);
        holder.update(detailEnabled);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class TaxFeeHolder extends RecyclerView.ViewHolder {

        private OnItemClickListener onItemClickListener;
        private TextView nameTv, amtTv;
        private View detailArrowIv;
        TaxInfo model;

        public TaxFeeHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            this.onItemClickListener = listener;
            this.nameTv = itemView.findViewById(R.id.nameTv);
            this.amtTv = itemView.findViewById(R.id.amtTv);
            this.detailArrowIv = itemView.findViewById(R.id.detailArrowIv);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rapid repeat taps are dropped before the listener is called.
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    // Arrow visibility doubles as the enabled check, so a disabled row ignores
                    // clicks even with a listener set.
                    if (detailArrowIv.getVisibility() == View.VISIBLE && onItemClickListener != null) {
                        onItemClickListener.onItemClick(model);
                    }
                }
            });
        }


        public void update(boolean enabled) {
            // INVISIBLE rather than GONE keeps the arrow's space, so row layout does not shift
            // when details are toggled.
            detailArrowIv.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Only entries whose tax type equals "01" get a green bracketed label at size 12
            // placed before the name.
            if ("01".equals(model.getTaxType())) {
                StringHelp.hignStr(builder, "[" + ConstHelps.getTaxFreeTypePrintStr(model.getTaxType()) + "]", LanguageUtils.getColor(R.color.green), 12);
            }
            builder.append(model.getTaxTypeName());
            nameTv.setText(builder);
            amtTv.setText(StringHelp.formatSymbolMoneyFen(model.getTaxAmount()));
        }

    }

}
