/*
 * Shows the discounts that DataManager returns for an amount as a row of single-choice tags, and
 * on submit reports the checked one, or null, through OnSelectDiscount. Callers set the amount
 * with setAmt and may set the current selection with setDiscountItemModel before showing. Each
 * time the dialog is shown, the list is fetched again for that amount, and the tag whose id
 * matches the current selection starts checked. Tag taps change the checked flags on the shared
 * DiscountItemModel objects, and submit reads those flags back from mDisList.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.translate.I18nUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectDiscontDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView titleTv;
    private NoDataView noDataView;
    TagFlowLayout tagFlowLayout;
    /**
     * Holds the same DiscountItemModel objects that the tag adapter shows, so checked flags set by
     * taps are visible here when submit scans it.
     */
    private List<DiscountItemModel> mDisList = new ArrayList<>();
    /**
     * Stays 0 unless setAmt is called; it is turned into a BigDecimal with valueOf when the
     * discount list is requested.
     */
    private long amt = 0;//金额

    public SelectDiscontDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;


    }

    public SelectDiscontDialog(Context context) {
        this(context, R.style.fullDialog);
    }

    /**
     * titleTv is assigned only in initView during onCreate, so this must be called after the
     * dialog has been created.
     */
    public void setTitle(String title) {
        titleTv.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_discount);
        this.initView();
        shopCartManager = ShopCartManager.getInstance();
        // onCreate runs only once per dialog instance, while this listener runs on every show, so
        // each show fetches the list for whatever amt holds at that moment.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                updateDiscountModel(amt);
            }
        });

    }

    /**
     * 设置金额
     *
     * @param amt
     */
    public void setAmt(long amt) {
        this.amt = amt;
    }

    /**
     * Refills mDisList in place rather than replacing it, then shows the empty view only when no
     * discount applies for the amount.
     */
    private void updateDiscountModel(long amt) {
        List<DiscountItemModel> discountItemModels = DataManager.getInstance().getDiscountList(BigDecimal.valueOf(amt));
        mDisList.clear();
        mDisList.addAll(discountItemModels);
        noDataView.setVisibility(mDisList.isEmpty() ? View.VISIBLE : View.GONE);
        setList(discountItemModels);
    }

    public void setDiscountItemModel(DiscountItemModel discountItemModel) {
        this.discountItemModel = discountItemModel;
    }

    private DiscountItemModel discountItemModel;
    ScrollView cashierSv;
    ShopCartManager shopCartManager;

    /**
     * Rebuilds the tags for list. The checked flags are reset first: only the entry whose getDisId
     * matches the preset discountItemModel is checked, and with no preset all are unchecked. A
     * null list returns without touching the adapter or the click listener.
     */
    public void setList(final List<DiscountItemModel> list) {
        if (list == null) {
            return;
        }


        for (DiscountItemModel disModel : list) {
            if (discountItemModel != null && discountItemModel.getDisId() == disModel.getDisId()) {
                disModel.checked = true;
            } else {
                disModel.checked = false;
            }
        }
        final LayoutInflater mInflater = LayoutInflater.from(getContext());
        // Each tag view is inflated from item_text_tag and copies its checked state from the
        // model, so notifyDataChanged after a flag change redraws the selection.
        tagFlowLayout.setAdapter(new TagAdapter<DiscountItemModel>(list) {
            @Override
            public View getView(FlowLayout parent, int position, DiscountItemModel o) {
                CheckedTextView tv = (CheckedTextView) mInflater.inflate(R.layout.item_text_tag,
                        tagFlowLayout, false);
                tv.setText(o.getDisName());
                tv.setChecked(o.checked);
                return tv;
            }
        });


        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tap that comes too soon after the last one is ignored.
                if (ClickUtils.isFastDoubleClick()) {
                    return false;
                }
                DiscountItemModel model = list.get(position);
                if (model.isOpenDialog() && !model.checked) {
                    List<Long> selectedIds = new ArrayList<>();
                    if (model.isUnDisKey()) {
                        selectedIds.addAll(model.getUnDiscountGoodsIdList());
                    }


                } else {
                    // Tags that are not isOpenDialog, or are already checked, go straight to the
                    // toggle logic, so a checked tag can always be unchecked here.
                    tagClick(model, list);
                }


                return false;
            }

        });

    }


    /**
     * Keeps the selection single-choice. Tapping a checked tag clears it and leaves nothing
     * checked; tapping an unchecked one clears every tag in list and then checks it. For example,
     * with A checked, tapping B gives A false and B true, and tapping B again leaves both false.
     * If checkModel returns false, the tapped model is forced unchecked.
     */
    private void tagClick(DiscountItemModel model, List<DiscountItemModel> list) {
        boolean ok = checkModel(model);
        if (ok) {
            if (model.checked) {
                model.checked = false;
            } else {
                for (DiscountItemModel disModel : list) {
                    disModel.checked = false;
                }
                model.checked = true;
            }

        } else {
            model.checked = false;
        }

        // Runs getView again for every tag so the views match the new flags.
        tagFlowLayout.getAdapter().notifyDataChanged();
    }

    /**
     * 判断提示
     *
     * @param model
     * @return
     */
    private boolean checkModel(DiscountItemModel model) {
        boolean canDo = true;
        List<String> errMsg = new ArrayList<>();


        if (!errMsg.isEmpty()) {
            canDo = false;
        }

        return canDo;
    }


    private void initView() {
        tagFlowLayout = findViewById(R.id.tagFlowLayout);
        cashierSv = findViewById(R.id.cashierSv);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleTv = findViewById(R.id.titleTv);
        noDataView = findViewById(R.id.noDataView);
        // The empty-state text is set once here; updateDiscountModel switches the view's
        // visibility on each show.
        noDataView.setNoDataTv(I18nUtils.getString(R.string.zan_wu_zhe_kou_jian_wei));


        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Takes the checked entry from mDisList; tagClick keeps at most one checked, and if
        // several were checked the last one would win. With none checked, discountItemModel is
        // cleared and the listener receives null. Because the field is overwritten, a later show
        // of the same dialog starts with the submitted choice checked.
        if (id == R.id.submit) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            boolean isSelect = false;
            for (DiscountItemModel model : mDisList) {
                if (model.checked) {
                    isSelect = true;
                    discountItemModel = model;
                }
            }
            if (!isSelect) {
                discountItemModel = null;
            }

            if (onSelectDiscount != null) {
                onSelectDiscount.selectDisCount(discountItemModel);
            }
            dismiss();

        } else if (id == R.id.cancel) {
            // Cancel closes without calling the listener and leaves discountItemModel as it was,
            // so the next show restores the flags from it.
            dismiss();
        }
    }


    /**
     * Receives the submitted discount, or null when no tag was checked.
     */
    public interface OnSelectDiscount {
        void selectDisCount(DiscountItemModel discountItemModel);
    }

    private OnSelectDiscount onSelectDiscount;

    public void setOnSelectDiscount(OnSelectDiscount onSelectDiscount) {
        this.onSelectDiscount = onSelectDiscount;
    }
}
