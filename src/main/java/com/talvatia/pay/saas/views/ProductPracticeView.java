/*
 * Edits the list of preparation-method entries ("practices") for one cart product and shows them
 * in a vertical RecyclerView with add, edit and delete. initView must run first: it fetches the
 * shared ProductPracticeListModel from DataManager. If that model is null, initView inflates
 * nothing, setProductModel and setProductCount return early, and hasProctice reports false.
 * setProductModel binds the product's practiceParamList, which the adapter displays. Adding or
 * tapping an entry loads it into the shared model and opens ProductPracticeDialog, and the
 * dialog's confirm result is written back into the list. Each edit or deletion is reported through
 * OnChangePracitceListener.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.dialog.ProductPracticeDialog;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductPracticeListModel;
import com.talvatia.pay.saas.params.SfOrderGoodsPracticeParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品做法
 */
public class ProductPracticeView extends RelativeLayout {
    View rootView;
    Button addBtn;

    RecyclerView selectPracticeListView;
    SelectProcticeAdapter selectAdapter;

    int cartIndex;
    ProductModel infoProductModel;//当前产品信息
    ProductPracticeListModel practiceListModel;
    double productCount = 1;

    public ProductPracticeView(Context context) {
        super(context);
    }

    public ProductPracticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductPracticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProductPracticeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void initView() {
        practiceListModel = DataManager.getInstance().getProductPracticeListModel();
        if (practiceListModel == null) {
            return;
        }
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_product_practice_info_view, this);

        addBtn = rootView.findViewById(R.id.addBtn);
        addBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caps the list at 30 entries; at the limit a toast is shown and nothing is added.
                if (infoProductModel.practiceParamList.size() >= 30) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.zuo_fa_tian_jia_shang_xian_le_i));
                    return;
                }
                addPracticeParam(true);
            }
        });

        selectPracticeListView = findViewById(R.id.selectPracticeListView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        selectPracticeListView.setLayoutManager(manager);
        selectAdapter = new SelectProcticeAdapter(null, R.layout.item_practice_select_layout);
        selectPracticeListView.setAdapter(selectAdapter);

        selectAdapter.setOnItemClick(new BaseAdapter.OnItemClickListener<SfOrderGoodsPracticeParams>() {
            @Override
            public void onItemClick(int position, View v, SfOrderGoodsPracticeParams item) {
                // The tapped row becomes the selection, highlighted on the refresh, and showDialog
                // then edits the entry at that index.
                selectAdapter.selectIndex = position;
                selectAdapter.notifyDataSetChanged();
                showDialog();
            }
        });
    }

    /**
     * 显示做法编辑弹窗
     */
    private void showDialog() {
        // The dialog works on a copy, so dismissing it leaves the stored entry unchanged; only the
        // confirm callback below replaces it.
        SfOrderGoodsPracticeParams params = infoProductModel.practiceParamList.get(selectAdapter.selectIndex).copyNewParams();
        practiceListModel.setPracticeParams(params);
        ProductPracticeDialog dialog = new ProductPracticeDialog(getContext());
        dialog.setPracticeListModel(practiceListModel);
        dialog.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SfOrderGoodsPracticeParams params = practiceListModel.packageParams();
                // Replaces the entry at the selected index with the model's packaged result, then
                // redraws the rows and notifies the listener.
                infoProductModel.practiceParamList.set(selectAdapter.selectIndex, params);
                updateSelectList();
                notifyUpdate();
            }
        });
        dialog.show();
    }

    private void notifyUpdate() {
        if (onChangePracitceListener != null) {
            onChangePracitceListener.onChangePractice();
        }
    }

    //设置当前产品
    public void setProductModel(int cartIndex, ProductModel productModel) {
        if (practiceListModel == null) {
            return;
        }
        this.cartIndex = cartIndex;
        this.infoProductModel = productModel;
        // A missing list is created and an empty one gets a first default entry, so the view never
        // starts with no rows.
        if (infoProductModel.practiceParamList == null) {
            infoProductModel.practiceParamList = new ArrayList<>(6);
        }
        if (infoProductModel.practiceParamList.size() == 0) {
            addPracticeParam(false);
        } else {
            // With existing entries the shared model is loaded with the first one rather than
            // adding a new entry.
            this.practiceListModel.setPracticeParams(infoProductModel.practiceParamList.get(0));
            updateSelectList();
        }
    }

    /**
     * Appends a default entry named with the product_add_make_way text plus a number, selects it,
     * scrolls to it and, when openDialog is true, opens the editor on it.
     */
    private void addPracticeParam(boolean openDialog) {
        int size = infoProductModel.practiceParamList.size();
        int index = 1;
        if (size > 0) {
            // 新做法的序号取上一个做法名称中的序号加一
            try {
                // If the last name minus that text is not a plain integer, for example after a
                // rename, the exception is swallowed and the number stays 1, so duplicate names
                // can occur. A last name ending in 3 gives 4.
                String indexStr = infoProductModel.practiceParamList.get(size - 1).pracName.replace(I18nUtils.getString(R.string.product_add_make_way), "");
                index = Integer.parseInt(indexStr) + 1;
            } catch (Exception e) {

            }
        }
        infoProductModel.practiceParamList.add(new SfOrderGoodsPracticeParams(I18nUtils.getString(R.string.product_add_make_way) + index));
        // size is the count before adding, which is the index of the entry just appended at the
        // end.
        practiceListModel.setPracticeParams(infoProductModel.practiceParamList.get(size));
        selectAdapter.selectIndex = size;
        updateSelectList();
        selectPracticeListView.scrollToPosition(size);
        if (openDialog) {
            showDialog();
        }
    }

    private void updateSelectList() {
        // Hands the product's own list to the adapter, so the rows reflect that list as it stands
        // when bound.
        selectAdapter.setData(infoProductModel.practiceParamList);
    }

    /**
     * 做法信息列表
     */
    public class SelectProcticeAdapter extends BaseAdapter<SfOrderGoodsPracticeParams> {
        /**
         * Index of the highlighted row; the click, add and delete paths set it.
         */
        public int selectIndex;

        public SelectProcticeAdapter(List<SfOrderGoodsPracticeParams> mData, int mLayoutId) {
            super(mData, mLayoutId);
        }

        @Override
        protected void bindItemView(final int position, BaseHolder<SfOrderGoodsPracticeParams> holder, SfOrderGoodsPracticeParams item) {
            TextView nameTv = (TextView) holder.getView(R.id.nameTv);
            TextView descInfoTv = (TextView) holder.getView(R.id.descInfoTv);
            ImageView deleteBtn = (ImageView) holder.getView(R.id.deleteBtn);
            // A new delete listener is attached on every bind and captures that bind's position.
            deleteBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDeleteIndex(position);
                }
            });
            // Rows are labelled 1-based, e.g. position 0 named N shows "1、N".
            nameTv.setText((position + 1) + "、" + item.pracName);
            descInfoTv.setText(item.practiceTxt);
            // Entries without practice text show a prompt in the lighter gray_60; entries with
            // text show it in gray_80.
            if (TextUtils.isEmpty(item.practiceTxt)) {
                descInfoTv.setText(I18nUtils.getString(R.string.dian_ji_xuan_ze_zuo_fa_xin_xi));
                descInfoTv.setTextColor(nameTv.getResources().getColor(R.color.gray_60));
            } else {
                descInfoTv.setTextColor(nameTv.getResources().getColor(R.color.gray_80));
            }
            if (selectIndex == position) {
                holder.itemView.setBackgroundColor(nameTv.getResources().getColor(R.color.main_bg));
            } else {
                holder.itemView.setBackgroundColor(nameTv.getResources().getColor(R.color.tran));
            }
        }
    }

    //去掉指定位置的做法
    public void onDeleteIndex(int index) {
        // After removal the selection resets to the first row and the list scrolls to the top; the
        // shared model is not reloaded here.
        infoProductModel.practiceParamList.remove(index);
        selectAdapter.selectIndex = 0;
        selectPracticeListView.scrollToPosition(0);
        selectAdapter.notifyDataSetChanged();
        notifyUpdate();
    }

    public ProductModel getInfoProductModel() {
        return infoProductModel;
    }

    /**
     * Dropping the shared model makes hasProctice return false, and later setProductModel and
     * setProductCount calls skip their model work.
     */
    public void release() {
        practiceListModel = null;
    }

    public boolean hasProctice() {
        return practiceListModel != null;
    }

    /**
     * The count is stored even without a model, then forwarded to the model with the flag true and
     * the rows are redrawn.
     */
    public void setProductCount(double count) {
        this.productCount = count;
        if (practiceListModel == null) {
            return;
        }
        practiceListModel.setProductCount(productCount, true);
        updateSelectList();
    }


    private OnChangePracitceListener onChangePracitceListener;

    public void setOnChangePracitceListener(OnChangePracitceListener onChangePracitceListener) {
        this.onChangePracitceListener = onChangePracitceListener;
    }

    public interface OnChangePracitceListener {
        void onChangePractice();
    }
}
