/*
 * Lets the user pick product practices across three tabs, with groups in a left list and each
 * group's details in a right grid, and keeps the selection inside the ProductPracticeListModel
 * given to setPracticeListModel. A tab change loads that tab's groups, highlights one group and
 * fills the grid with its details behind built-in clear and handwritten entries. Tapping a detail
 * toggles its checked flag; in single-choice groups the other details are unchecked first.
 * updateCheckInfo then pushes the tab's selection into the list model and shows its summary text.
 * The list model must be set before the first show, because onCreate and show both run initView,
 * which reads it immediately.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ProductPracticeListModel;
import com.talvatia.pay.saas.model.ProductPracticeModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品商品操作
 */
public class ProductPracticeDialog extends BaseDialog implements View.OnClickListener {

    SegmentTabLayout tabLayout;
    TextView descInfoTv;
    RecyclerView leftListView;
    RecyclerView rightListView;
    GridLayoutManager gridLayoutManager;
    /**
     * Source of each tab's group list, the shared handwritten detail and the summary text; it must
     * be set before any show.
     */
    ProductPracticeListModel practiceListModel;
    ProcticeGroupAdapter leftAdapter;
    ProcticeItemAdapter rightAdapter;
    /**
     * Group currently highlighted on the left. Its multi-choice flag decides how detail taps
     * behave, and it is unchecked when another group is chosen. initView does not reset it, so it
     * carries over between shows.
     */
    private ProductPracticeModel selectPracticeModel;

    public ProductPracticeDialog(Context context) {
        super(context);
    }

    public ProductPracticeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ProductPracticeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The dialog spans the full screen width and 80 percent of the screen height.
        lp.height = (int) (ViewHelps.heightPs * 0.8);
        lp.width = ViewHelps.widthPs;
        getWindow().setAttributes(lp);
        setContentView(R.layout.dialog_product_practice);
        descInfoTv = (TextView) findViewById(R.id.descInfoTv);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        setCancelable(false);
        // show also runs initView; on the first show super.show calls onCreate first, so initView
        // runs twice and builds fresh adapters each time.
        initView();
    }

    /**
     * 商品做法集合
     *
     * @param practiceListModel
     */
    public void setPracticeListModel(ProductPracticeListModel practiceListModel) {
        this.practiceListModel = practiceListModel;
    }

    public void initView() {
        tabLayout = (SegmentTabLayout) findViewById(R.id.tabLayout);
        leftListView = (RecyclerView) findViewById(R.id.leftListView);
        rightListView = (RecyclerView) findViewById(R.id.rightListView);


        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        leftListView.setLayoutManager(layoutManager);
        // Both adapters start with no data; loadGroupInfo at the end of initView fills them.
        leftListView.setAdapter(leftAdapter = new ProcticeGroupAdapter(null, R.layout.item_practice_group_layout));
        leftAdapter.setOnItemClick(new BaseAdapter.OnItemClickListener<ProductPracticeModel>() {
            @Override
            public void onItemClick(int position, View view, ProductPracticeModel itemInfo) {
                onSelectGroupInfo(itemInfo);
            }
        });

        // Kept in a field so the tab listener can switch the grid between 3 and 4 columns.
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rightListView.setLayoutManager(gridLayoutManager);
        rightListView.setAdapter(rightAdapter = new ProcticeItemAdapter(null, R.layout.item_practice_item_layout));
        rightAdapter.setOnItemClick(new BaseAdapter.OnItemClickListener<ProductPracticeModel.PracticeDetailModel>() {
            @Override
            public void onItemClick(int position, View view, ProductPracticeModel.PracticeDetailModel itemInfo) {
                onSelectItemInfo(itemInfo);
            }
        });

        tabLayout.setTabData(new String[]{I18nUtils.getString(R.string.zuo_fa_4), I18nUtils.getString(R.string.kou_wei), I18nUtils.getString(R.string.bu_wei)});
        tabLayout.setCurrentTab(0);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The third tab hides the group list and uses 4 grid columns; the other tabs show
                // the list with 3 columns.
                if (position == 2) {
                    leftListView.setVisibility(View.GONE);
                    gridLayoutManager.setSpanCount(4);
                } else {
                    leftListView.setVisibility(View.VISIBLE);
                    gridLayoutManager.setSpanCount(3);
                }
                loadGroupInfo();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Built-in entries, rebuilt on each initView: clear with id TYPE_CLEAR, then handwritten
        // with id TYPE_CUSTOM. The order matters because rightUpdateList takes index 0 as clear.
        defaultDetailList = new ArrayList<>(5);
        ProductPracticeModel.PracticeDetailModel model = new ProductPracticeModel.PracticeDetailModel();
        model.setDetailName(I18nUtils.getString(R.string.qing_chu));
        model.setDetailId(TYPE_CLEAR);
        defaultDetailList.add(model);

        ProductPracticeModel.PracticeDetailModel model2 = new ProductPracticeModel.PracticeDetailModel();
        model2.setDetailName(I18nUtils.getString(R.string.shou_xie_zuo_fa));
        model2.setDetailId(TYPE_CUSTOM);
        defaultDetailList.add(model2);

        loadGroupInfo();

    }

    private List<ProductPracticeModel.PracticeDetailModel> defaultDetailList;//默认呈现 例如清除   手写做法

    @Override
    public void show() {
        super.show();
        // Rebuilds the lists from practiceListModel and resets the first tab as current on every
        // show, so changes made to the model between shows are picked up.
        initView();
        updateInfoTxt();
    }

    public void loadGroupInfo() {

        // Tab index 0, 1 and 2 map to the common, taste and position group lists; any other index
        // leaves the adapter's data unchanged.
        switch (tabLayout.getCurrentTab()) {

            case 0:
                leftAdapter.setData(practiceListModel.commonCustomPracticeInfos);
                break;
            case 1:
                leftAdapter.setData(practiceListModel.tasteCustomPracticeInfos);
                break;
            case 2:
                leftAdapter.setData(practiceListModel.positionCustomPracticeInfos);
                break;
        }
        loadDetailInfo();
    }

    private void loadDetailInfo() {
        // When this tab has no groups, the grid still shows the built-in entries.
        if (leftAdapter.getItemCount() == 0) {
            rightUpdateList(null);
        } else {
            ProductPracticeModel info = null;
            // Reuses the first group flagged checked and falls back to the first group, so a group
            // is always highlighted when the tab has any.
            for (ProductPracticeModel productPracticeModel : leftAdapter.getData()) {
                if (productPracticeModel.checked) {
                    info = productPracticeModel;
                    break;
                }
            }
            if (info == null) {
                info = leftAdapter.getData().get(0);
            }

            info.checked = false;//默认首选项不选中
            onSelectGroupInfo(info);
        }
    }

    private void onSelectGroupInfo(ProductPracticeModel itemInfo) {

        // At most one group stays checked across all tabs, because the previous selection is
        // unchecked even when it belongs to another tab's list.
        if (selectPracticeModel != null) {
            selectPracticeModel.checked = false;
        }
        itemInfo.checked = true;
        selectPracticeModel = itemInfo;
        leftAdapter.notifyDataSetChanged();

        rightUpdateList(selectPracticeModel.getDetails());
    }

    private void rightUpdateList(List<ProductPracticeModel.PracticeDetailModel> details) {
        // Null or empty details give the grid both built-in entries on every tab. Otherwise, for
        // example, three details on tab 0 become [clear, handwritten, d1, d2, d3], while on tabs 1
        // and 2 they become [clear, d1, d2, d3]. The details are copied into a new list, so the
        // group's own list is not modified.
        if (details == null || details.size() == 0) {
            rightAdapter.setData(defaultDetailList);
        } else {
            List<ProductPracticeModel.PracticeDetailModel> detailList = new ArrayList<>(details.size() + 5);
            detailList.addAll(details);
            if (tabLayout.getCurrentTab() == 0) {
                detailList.addAll(0, defaultDetailList);
            } else {
                detailList.add(0, defaultDetailList.get(0));
            }
            rightAdapter.setData(detailList);
        }
    }

    /**
     * 用户选择了 子项
     *
     * @param itemInfo
     */
    private void onSelectItemInfo(ProductPracticeModel.PracticeDetailModel itemInfo) {

        // Clearing empties the shared handwritten detail and unchecks every entry shown in the
        // grid before the list model is updated.
        if (itemInfo.getDetailId() == TYPE_CLEAR) {//清除
            if (practiceListModel.commonCustomModel != null) {
                practiceListModel.commonCustomModel.clear();
            }

            for (ProductPracticeModel.PracticeDetailModel practiceDetailModel : rightAdapter.getData()) {
                practiceDetailModel.checked = false;
            }

        } else if (itemInfo.getDetailId() == TYPE_CUSTOM) {//手写做法 自定义做法
            // The handwritten detail is created on first use and shared by all tabs; the custom
            // dialog edits this object in place.
            if (practiceListModel.commonCustomModel == null) {
                practiceListModel.commonCustomModel = new ProductPracticeModel.PracticeDetailModel();
            }
            showCustomPracticeDialog(practiceListModel.commonCustomModel);
        } else {

            // A second tap on a checked detail unchecks it, in single-choice and multi-choice
            // groups alike.
            if (itemInfo.checked) {
                itemInfo.checked = false;
            } else {

                // With no group selected, the tap behaves as in a multi-choice group.
                if (selectPracticeModel != null && !selectPracticeModel.isMultiChoice()) {//多选 不需要 从自己手动取消 但单选 需要刷新 界面
                    for (ProductPracticeModel.PracticeDetailModel practiceDetailModel : rightAdapter.getData()) {
                        practiceDetailModel.checked = false;
                    }
                }
                itemInfo.checked = true;
            }
        }

        //更新当前的状态
        updateCheckInfo();
    }


    /**
     * Order matters: the grid redraws the new flags, practiceSelect updates the list model for the
     * current tab, and only then is the summary text read.
     */
    private void updateCheckInfo() {
        rightAdapter.notifyDataSetChanged();
        practiceListModel.practiceSelect(tabLayout.getCurrentTab());
        updateInfoTxt();
    }

    /**
     * 选择做法
     *
     * @param model
     */
    private void showCustomPracticeDialog(ProductPracticeModel.PracticeDetailModel model) {
        ProductPracticeCustomDialog customDialog = new ProductPracticeCustomDialog(ActivityManager.getInstance().getCurrentActivity());
        customDialog.setModel(model);
        // The custom dialog calls this only on confirm, after it has written the edits into the
        // shared detail; cancelling it leaves the selection as it was.
        customDialog.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                updateCheckInfo();
            }
        });
        customDialog.show();
    }

    /**
     * Sentinel detail ids for the built-in entries; onSelectItemInfo and the item adapter check
     * for them before treating an entry as a real detail.
     */
    public static final long TYPE_CLEAR = -1;
    public static final long TYPE_CUSTOM = 0;

    private void updateInfoTxt() {
        // The summary comes from practiceListModel.getPracticeParams and is read on show and after
        // every selection change.
        descInfoTv.setText(practiceListModel.getPracticeParams().practiceTxt);
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel closes without calling the listener, but any checked flags already changed on the
        // models stay changed.
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.removeBtn || id == R.id.confirmBtn) {

            if (onClickListener != null) {
                // which is 1 for confirm and 0 for remove; the dialog is dismissed either way.
                onClickListener.onClick(ProductPracticeDialog.this, v.getId() == R.id.confirmBtn ? 1 : 0);
            }
            dismiss();

        }
    }


    private class ProcticeGroupAdapter extends BaseAdapter<ProductPracticeModel> {

        public ProcticeGroupAdapter(List<ProductPracticeModel> data, int itemLayoutId) {
            super(data, itemLayoutId);
        }

        @Override
        protected void bindItemView(int position, BaseHolder<ProductPracticeModel> viewHolder, ProductPracticeModel itemInfo) {
            TextView nameTv = (TextView) viewHolder.getView(R.id.nameTv);
            nameTv.setText(itemInfo.getGroupName());
            // The checked group gets white text on the selected background; the others use the nav
            // color on the unselected background.
            if (itemInfo.checked) {
                nameTv.setTextColor(nameTv.getResources().getColor(R.color.white));
                nameTv.setBackgroundResource(R.drawable.bg_practice_selected);
            } else {
                nameTv.setTextColor(nameTv.getResources().getColor(R.color.nav_color));
                nameTv.setBackgroundResource(R.drawable.bg_practice_unselected);
            }
        }

    }


    private class ProcticeItemAdapter extends BaseAdapter<ProductPracticeModel.PracticeDetailModel> {

        public ProcticeItemAdapter(List<ProductPracticeModel.PracticeDetailModel> data, int itemLayoutId) {
            super(data, itemLayoutId);
        }

        @Override
        protected void bindItemView(int position, BaseHolder<ProductPracticeModel.PracticeDetailModel> viewHolder,
                                    ProductPracticeModel.PracticeDetailModel itemInfo) {
            TextView nameTv = (TextView) viewHolder.getView(R.id.nameTv);
            // A price above zero adds a second line with "+" and the formatted amount; a zero or
            // negative price shows the name only.
            nameTv.setText(itemInfo.getDetailName() + (itemInfo.getPrice() > 0 ? ("\n+" + StringHelp.formatSymbolMoneyFen(itemInfo.getPrice())) : ""));
            // Clear is always gray, and the handwritten entry always uses the selected style
            // whatever its checked flag; all other details follow their checked flag.
            if (itemInfo.getDetailId() == TYPE_CLEAR) {//清除
                nameTv.setTextColor(nameTv.getResources().getColor(R.color.white));
                nameTv.setBackgroundResource(R.drawable.gray_btn);
            } else if (itemInfo.checked || itemInfo.getDetailId() == TYPE_CUSTOM) {//选中 或者 手写做法 采用选中颜色
                nameTv.setTextColor(nameTv.getResources().getColor(R.color.white));
                nameTv.setBackgroundResource(R.drawable.bg_practice_item_selected);
            } else {
                nameTv.setTextColor(nameTv.getResources().getColor(R.color.desk_state_open));
                nameTv.setBackgroundResource(R.drawable.bg_practice_item_unselected);
            }
        }

    }
}
