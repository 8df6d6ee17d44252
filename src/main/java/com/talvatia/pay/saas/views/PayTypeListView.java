package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.PayTypeAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * The pay types a member purchase (recharge, card, gift pack) can be paid with: cash and scan
 * payment from the shop's pay types, plus any the screen adds (such as the member's balance).
 * Exactly one is selected; cash is chosen at first.
 */
public class PayTypeListView extends LinearLayout {

    private final List<PayTypeModel> payTypeModels = new ArrayList<>();
    private PayTypeAdapter adapter;
    private OnPayTypeChangeListener onPayTypeChangeListener;

    public PayTypeListView(Context context) {
        this(context, null);
    }

    public PayTypeListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayTypeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_pay_type_list, this, true);
        RecyclerView payTypeRw = findViewById(R.id.payTypeRw);
        RecyclerViewUitl.setVertcal(payTypeRw);
        payTypeRw.setNestedScrollingEnabled(false);
        adapter = new PayTypeAdapter();
        payTypeRw.setAdapter(adapter);
        adapter.setDataList(payTypeModels);
        adapter.setOnItemClickListener((position, a) -> {
            if (position < 0 || position >= payTypeModels.size()) {
                return;
            }
            select(payTypeModels.get(position));
        });
        loadPayTypes();
    }

    /**
     * Reloads the shop's cash and scan pay types, keeping any added ones.
     */
    public void loadPayTypes() {
        List<PayTypeModel> added = new ArrayList<>();
        for (PayTypeModel model : payTypeModels) {
            if (!model.isCashPay() && !"scte".equals(model.getPayType())) {
                added.add(model);
            }
        }
        payTypeModels.clear();
        List<PayTypeModel> shopTypes = DataManager.getInstance().getPayTypeList();
        if (shopTypes != null) {
            for (PayTypeModel model : shopTypes) {
                if (model.isCashPay() || "scte".equals(model.getPayType())) {
                    model.check = false;
                    model.isClickEnable = true;
                    payTypeModels.add(model);
                }
            }
        }
        payTypeModels.addAll(0, added);
        ensureSelection();
        adapter.notifyDataSetChanged();
    }

    private void ensureSelection() {
        if (getCurrentPayType() != null || payTypeModels.isEmpty()) {
            return;
        }
        for (PayTypeModel model : payTypeModels) {
            if (model.isCashPay()) {
                model.check = true;
                return;
            }
        }
        payTypeModels.get(0).check = true;
    }

    private void select(PayTypeModel selected) {
        if (!selected.isClickEnable) {
            return;
        }
        for (PayTypeModel model : payTypeModels) {
            model.check = model == selected;
        }
        adapter.notifyDataSetChanged();
        if (onPayTypeChangeListener != null) {
            onPayTypeChangeListener.onPayTypeChange(selected);
        }
    }

    /**
     * The selected pay type, or null when there is none.
     */
    public PayTypeModel getCurrentPayType() {
        for (PayTypeModel model : payTypeModels) {
            if (model.check) {
                return model;
            }
        }
        return null;
    }

    /**
     * Adds the pay type at the top of the list (add) or takes it out; a pay type with the same id
     * is not added twice. Taking out the selected one selects cash again.
     */
    public void addOrDeletePayType(PayTypeModel payTypeModel, boolean add) {
        if (payTypeModel == null) {
            return;
        }
        PayTypeModel existing = null;
        for (PayTypeModel model : payTypeModels) {
            if (model == payTypeModel || (!TextUtils.isEmpty(model.getPayId()) && model.getPayId().equals(payTypeModel.getPayId()))) {
                existing = model;
                break;
            }
        }
        if (add) {
            if (existing == null) {
                payTypeModel.check = false;
                payTypeModels.add(0, payTypeModel);
            }
        } else if (existing != null) {
            payTypeModels.remove(existing);
            existing.check = false;
        }
        ensureSelection();
        adapter.notifyDataSetChanged();
    }

    public List<PayTypeModel> getPayTypeModels() {
        return payTypeModels;
    }

    public void setOnPayTypeChangeListener(OnPayTypeChangeListener listener) {
        this.onPayTypeChangeListener = listener;
    }

    public interface OnPayTypeChangeListener {
        void onPayTypeChange(PayTypeModel payTypeModel);
    }
}
