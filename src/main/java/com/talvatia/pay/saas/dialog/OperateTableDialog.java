/*
 * Shows a full-screen dialog for picking one or more dining tables, grouped by area tabs, for
 * several table operations chosen by dialogType. The constructor copies the desk list, area list
 * and counts from InitDiglogParams and filters the desk list; initView then sets up both
 * RecyclerViews and adapts buttons and selection mode to dialogType. Clicking an area tab reloads
 * deskList from SqliteProductManager and restores earlier selections. Clicking a desk either keeps
 * a single selection or toggles it in selectList. Confirm hands selectModel, the count and flags
 * to OnConfrimListener, and dismiss clears the selection flags on the desk models.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.DisplayUtil;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.DeskNameAdapter;
import com.talvatia.pay.saas.adapter.DeskTypeSimpleAdapter;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.params.InitDiglogParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.recyclerview.GridItemDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OperateTableDialog extends Dialog {

    private TextView tvCancel,tvConfrim;
    private RecyclerView deskTypeListView,deskGridView;
    private NoDataView noDataView;
    private OnConfrimListener onConfrimListener;
    private DeskTypeSimpleAdapter deskTypeAdapter;
    private DeskNameAdapter deskNameAdapter;
    private List<DeskInfoModel> deskList;
    private List<DeskAreaModel> deskTypelList;
    private GridLayoutManager gridLayoutManager;
    /**
     * Also supplies the termId used when an area tab reloads desks, and the eating model that
     * merge mode compares against.
     */
    private DeskInfoModel tagertModel;//绑定的桌台
    /**
     * Null until a desk is clicked; in multi-select modes it tracks the most recently selected
     * desk still in selectList.
     */
    private DeskInfoModel selectModel;
    private TextView addCountTv, removeCountTv;
    private View addLy;
    private EditText countEt;
    private TextView goodsNameTv;
    private KeyBoardDialog keyBoardDialog = null;
    private Context context;
    /**
     * 0 picks one table, 2 merges, 3 moves dishes with a count, 4 clones to several tables; 1 and
     * any other value change the table.
     */
    private int dialogType = 1;
    /**
     * Quantity to confirm; starts at initCount and is changed by the plus/minus buttons or by
     * typing in countEt.
     */
    private double count = 0;

    /**
     * Used only when isChangeTable is false; keeps clicked desks in click order.
     */
    private List<DeskInfoModel> selectList = new ArrayList<>();
    private boolean isChangeTable = true;//用于切换桌台还是deskGridView多选
    private long areaId = 0;//区域id
    private String [] deskStatus;//列表展示的状态
    private String toastTxt = "";//未选桌台时的提示
    private double initCount = 0;//操作数量
    private String goodsName = "";

    /**
     * Set while an area tab reloads the desk list, so a second tab click during the reload is
     * ignored.
     */
    private boolean refresh = false;

    private boolean isPartCount = true;
    CheckBox printCb;
    private View printCheckLl;

    private boolean singleSelect = true;
    private boolean isBatch = false;

    private boolean showChild = false;

    public void setOnConfrimListener(OnConfrimListener onConfrimListener) {
        this.onConfrimListener = onConfrimListener;
    }

    public OperateTableDialog(Context context,InitDiglogParams params) {
        this(context,params,R.style.fullDialog);
    }

    /**
     * deskList is the same list object as params.deskList, so the merge filter below and later tab
     * reloads change the caller's list too.
     */
    public OperateTableDialog(Context context,InitDiglogParams params,int themeResId) {
        super(context, themeResId);
        deskTypelList = params.deskTypelList;
        for (DeskAreaModel deskAreaModel : deskTypelList) {
            XLog.d("name:"+deskAreaModel.getAreaName());
        }
        deskList = params.deskList;
        dialogType = params.dialogType;
        deskStatus = params.getDeskStatus();
        tagertModel = params.currentModel;
        count = params.count;
        initCount = params.count;
        this.context = context;
        goodsName = params.str;
        isPartCount = params.isPartCount;
        isBatch = params.isBatch;

        // Filters before onCreate, so the grid's first display already excludes desks that fail
        // the merge rules.
        moveDishTableCheck();
        mergeTableCheck();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which looks up every view in this layout.
        setContentView(R.layout.dialog_change_desk_new);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView(){
        tvCancel = findViewById(R.id.cancelTv);
        tvConfrim = findViewById(R.id.confrimTv);
        noDataView = findViewById(R.id.noDataView);
        addLy = findViewById(R.id.addLy);
        goodsNameTv = findViewById(R.id.goodsNameTv);
        noDataView.setNoDataTv("暂无可选桌台");
        tvConfrim.setOnClickListener(onClickListener);
        tvCancel.setOnClickListener(onClickListener);
        tvConfrim.setSelected(false);
        printCheckLl = findViewById(R.id.printCheckLl);

        removeCountTv = findViewById(R.id.removeCountTv);
        addCountTv = findViewById(R.id.addCountTv);
        countEt = findViewById(R.id.countEt);
        countEt.setOnTouchListener(onTouchListener);
        addCountTv.setOnClickListener(onClickListener);
        removeCountTv.setOnClickListener(onClickListener);
        printCb = findViewById(R.id.printCb);

        printCheckLl.setVisibility(View.GONE);

        // Sets the mode: isChangeTable true keeps a single selection in onItemClick, false toggles
        // desks in selectList.
        switch (dialogType){
            case 0:
                tvConfrim.setText("确定");
                addLy.setVisibility(View.GONE);
                isChangeTable = false;
                singleSelect = true;
                toastTxt = "请选择桌台";
                break;
            case 1:
            // Unknown dialogType values fall into this table-change setup.
            default:
                addLy.setVisibility(View.INVISIBLE);
                isChangeTable = true;
                toastTxt = "请选空闲桌位";
                tvConfrim.setText(getContext().getString(R.string.confirm_change_table));
                printCheckLl.setVisibility(View.VISIBLE);
                printCb.setChecked(true);
                break;
            case 2:
                tvConfrim.setText(getContext().getString(R.string.confirm_merge_order));
                addLy.setVisibility(View.GONE);
                isChangeTable = false;
                singleSelect = false;
                toastTxt = "请选择合单桌台";
                showChild = true;
                break;
            case 3:
                addLy.setVisibility(View.VISIBLE);
                goodsNameTv.setText(goodsName);
                countEt.addTextChangedListener(onTextChangeListener);
                // The watcher is added before setText, so this initial text already sets count
                // through onTextChangeListener.
                countEt.setText(StringHelp.formatDoubleCount(Double.valueOf(initCount)));
                toastTxt = "请选择桌台";
                isChangeTable = true;
                tvConfrim.setText(getContext().getString(R.string.confirm_move_table));
                // Case 3 leaves singleSelect at its default of true.
                showChild = true;
                break;
            case 4:
                tvConfrim.setText(getContext().getString(R.string.confirm_desk_clone));
                addLy.setVisibility(View.GONE);
                isChangeTable = false;
                singleSelect = false;
                toastTxt = "请选择复制的桌台（可多选）";
                break;
        }
        deskTypeListView = findViewById(R.id.deskTypeListView);
        deskGridView = findViewById(R.id.deskGridView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        deskTypeListView.setLayoutManager(linearLayoutManager);
        deskTypeAdapter = new DeskTypeSimpleAdapter(getContext());
        deskTypeListView.setAdapter(deskTypeAdapter);
        deskTypeAdapter.setDataList(deskTypelList);
        deskTypeAdapter.setOnPositionClickListener(positionClickListener);

        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        deskGridView.setLayoutManager(gridLayoutManager);
        deskGridView.addItemDecoration(new GridItemDecoration(getContext(), ContextCompat.getDrawable(getContext(), R.drawable.product_driver_line_new)));
        deskNameAdapter = new DeskNameAdapter(getContext(), deskList);
        deskGridView.setAdapter(deskNameAdapter);
        deskNameAdapter.setOnItemClickListener(onItemClickListener);
        showOrHideView();
        // When only the whole quantity may be moved, the count cannot be edited; in batch mode the
        // count is hidden too.
        if (!isPartCount){
            countEt.setEnabled(false);
            addCountTv.setVisibility(View.INVISIBLE);
            removeCountTv.setVisibility(View.INVISIBLE);
            if (isBatch) {
                countEt.setVisibility(View.INVISIBLE);
            }
        }
        findViewById(R.id.printCheckLl).setOnClickListener(onClickListener);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.addCountTv:
                    // Caps the count at initCount; with initCount 3 and count 3, a tap changes
                    // nothing.
                    if (count >= initCount) {
                        break;
                    }
                    count++;
                    countEt.setText(StringHelp.formatDoubleCount(Double.valueOf(count)));
                    break;
                case R.id.removeCountTv:
                    // Never lowers below 1; at count 1 the text is simply rewritten as 1.
                    if (count > 1) {
                        count--;
                    }
                    countEt.setText(StringHelp.formatDoubleCount(Double.valueOf(count)));
                    break;
                case R.id.cancelTv:
                    if (ClickUtils.isFastDoubleClick()) {
                        break;
                    }
                    dismiss();
                    break;
                case R.id.confrimTv:
                    if (ClickUtils.isFastDoubleClick()) {
                        break;
                    }
                    // Without a listener, confirm does nothing at all.
                    if (onConfrimListener != null){
                        if (selectModel == null){
                            AppInfoUtils.toast(toastTxt);
                            return;
                        }
                        // Only a single dish move in case 3 needs a count check; an empty field
                        // also leaves count at 0 via onTextChangeListener.
                        if (dialogType == 3 && !isBatch) {
                            if (TextUtils.isEmpty(countEt.getText())) {
                                AppInfoUtils.toast("请输入转菜数量");
                                return;
                            }
                            if (count == 0) {
                                AppInfoUtils.toast("转菜数量不能为0");
                                return;
                            }
                        }
                        // The third argument reports a partial quantity: with initCount 5 and
                        // count 3 it is true, with count 5 or in batch mode it is false.
                        onConfrimListener.onConfirm(selectModel, count, !isBatch && count != initCount,isBatch,printCb.isChecked());
                        // Disabled after one confirm so the same choice is not sent twice; the
                        // dialog does not dismiss itself here.
                        tvConfrim.setEnabled(false);
                    }
                    break;
                case R.id.printCheckLl:
                    if (printCb.isChecked()) {
                        printCb.setChecked(false);
                    }else {
                        printCb.setChecked(true);
                    }
                    break;
            }
        }
    };

    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returns false so the EditText still handles the touch as usual, while the custom
            // keyboard pops up on press.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                switch (v.getId()) {
                    case R.id.countEt:
                        if (keyBoardDialog == null) {
                            // Created once and reused; the cast needs the dialog to have been
                            // built with an Activity context.
                            keyBoardDialog = new KeyBoardDialog((Activity) context, countEt, SceneType.NORMAL);
                        }
                        countEt.setFocusable(true);
                        // The keyboard limits input to the range 0 through initCount.
                        keyBoardDialog.setEtCurrentShow(countEt).setMaxNumber(StringHelp.formatDoubleCount(initCount)).
                                setMinNumber("0").setEtFirstSelected(true).changeSceneType(SceneType.NORMAL)
                                .creat(KeyBoardDialogType.POP_BUBBLE).setInDialog(true).setStockInput(true).setGravity(Gravity.TOP).setBubbleOffset(DisplayUtil.dp2px(165)).show();
                        break;
                }
            }
            return false;
        }
    };

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int postion, RecyclerView.Adapter adapter) {
            // The position indexes deskList, which the grid adapter displays.
            selectModel = deskList.get(postion);
            for (DeskInfoModel deskInfoModel : deskList) {
                // Only the entry with the clicked tableId gets the selection change; in single
                // mode each other entry is cleared.
                if (deskInfoModel.getTableId() == selectModel.getTableId()) {
                    if (isChangeTable) {
                        selectModel.setSelect(true);
                        tvConfrim.setSelected(true);
                    } else {
                        if (selectList.contains(selectModel)) {
                            selectList.remove(selectModel);
                            selectModel.setSelect(false);
                        } else {
                            selectModel.setSelect(true);
                            selectList.add(selectModel);
                        }
                        // The confirm button looks active only while at least one desk stays
                        // selected.
                        tvConfrim.setSelected(selectList.size() > 0);
                    }
                    continue;
                }
                if (isChangeTable) deskInfoModel.setSelect(false);
            }
            // After a desk is deselected, selectModel falls back to the last desk still in
            // selectList, or null when it is empty.
            if (!isChangeTable && !selectModel.isSelect()) {
                selectModel = selectList.isEmpty() ? null : selectList.get(selectList.size() - 1);
            }
            // Rebinds the adapter so changed selection flags show.
            deskNameAdapter.setDataList(deskList);
        }
    };

    DeskTypeSimpleAdapter.OnPositionClickListener positionClickListener = new DeskTypeSimpleAdapter.OnPositionClickListener() {
        @Override
        public void onPositionClick(int position) {
            // Ignores positions beyond the area list.
            if (position >= deskTypelList.size()){
                return;
            }
            if (refresh){
                return;
            }
            refresh = true;
            deskTypeAdapter.setSelectIndex(position);
            areaId = 0;
            // Position 0 queries with areaId 0; other tabs use that area's id.
            if (position > 0){
                areaId = deskTypelList.get(position).getId();
            }
            // Cleared and refilled in place, so the adapter built on this same list sees the new
            // desks.
            deskList.clear();
            String termId = null;
            if (tagertModel != null){
                termId = tagertModel.getTermId();
            }

            deskList.addAll( SqliteProductManager.getInstance().
                    findDeskInfoList(showChild,areaId,termId,"0",deskStatus));
            // Reapplies the merge filter to the freshly loaded desks, as in the constructor.
            moveDishTableCheck();
            mergeTableCheck();
            if (!deskList.isEmpty()) {
                // Earlier picks are matched by id, not by object, to mark them selected again in
                // the reloaded list.
                if (!selectList.isEmpty()) {
                    for (DeskInfoModel list : deskList) {
                        for (DeskInfoModel deskInfoModel : selectList) {
                            if (deskInfoModel.getId() == list.getId()) {
                                list.setSelect(true);
                                break;
                            }
                        }
                    }
                }
                // In single-select mode the current choice is marked again the same way when it is
                // in the new area.
                if (selectModel != null && selectModel.isSelect()) {
                    for (DeskInfoModel list : deskList) {
                        if (selectModel.getId() == list.getId()) {
                            list.setSelect(true);
                            break;
                        }
                    }
                }
            }
            showOrHideView();
            deskNameAdapter.notifyDataSetChanged();
            refresh = false;
        }
    };

    OnTextChangeListener onTextChangeListener = new OnTextChangeListener() {
        @Override
        public void onTextChange(String s) {
            // An empty field counts as 0, which confirm rejects in case 3.
            if (TextUtils.isEmpty(s)){
                count = 0;
                return;
            }
            count = Double.valueOf(s);
        }
    };

    /**
     * Returns the live list, not a copy, so callers see later clicks.
     */
    public List<DeskInfoModel> getSelectList() {
        return selectList;
    }

    @Override
    public void dismiss() {
        // Clears the flags on the desk models, which belong to the caller's list, so a later
        // dialog over the same list starts unselected.
        for (DeskInfoModel deskInfoModel:deskList){
            deskInfoModel.setSelect(false);
        }
        super.dismiss();
    }

    private void moveDishTableCheck(){
        if (3==dialogType&&deskList.size()>=1&&tagertModel==null) {
        }
    }
    /**
     * Merge mode only: removes desks that have service charges or whose eating model differs from
     * the bound table's.
     */
    private void mergeTableCheck(){
        if (2 ==dialogType&&deskList.size()>=1){
            try {
                // 只保留无服务费且就餐模式与绑定桌台一致的桌台
                Iterator<DeskInfoModel> iterator = deskList.iterator();
                while (iterator.hasNext()) {
                    DeskInfoModel model = iterator.next();
                    if ((model.getServiceChargeList()==null || model.getServiceChargeList().isEmpty()) &&
                            model.getEatingModel().equals(tagertModel.getEatingModel())) {

                    } else {
                        iterator.remove();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the empty-state view in place of the grid when no desks are left.
     */
    private void showOrHideView(){
        noDataView.setVisibility(deskList.size()>0?View.GONE:View.VISIBLE);
        deskGridView.setVisibility(deskList.size()>0?View.VISIBLE:View.GONE);
    }

    public interface OnConfrimListener{
        /**
         * isPartCount is true only for a non-batch count below or above initCount; isPrint
         * reflects the print checkbox, which is shown only in table-change mode.
         */
        void onConfirm(DeskInfoModel item, double count, boolean isPartCount, boolean isBatch, boolean isPrint);
    }
}
